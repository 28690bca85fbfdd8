/*
 * Holds the long-connection parameters: address, port, connection id and token. The fields are
 * public and also have setters.
 */
package platform.push.entity;

/**
 * 长连接配置：服务器下发的地址、端口、连接 id 和 token
 */
public class LongLinkConfig {
    public String ip;
    public int port;
    /**
     * conn_id and token are read by the heartbeat to build and sign its ConnectRequest.
     */
    public String conn_id;
    public String token;

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setConn_id(String conn_id) {
        this.conn_id = conn_id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
