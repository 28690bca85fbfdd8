/*
 * Header for outgoing requests, with version preset to 1.
 */
package platform.push.network.data;

/**
 * 发送请求用的帧头，带当前协议版本
 */
public class DefaultHeader extends Header {
    public static final byte VERSION = 1;

    public DefaultHeader() {
        version = VERSION;
    }
}
