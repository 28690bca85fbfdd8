/*
 * Holds reply callbacks together with the creation time. ListenerQueue compares the current time
 * against that time plus timeout.
 */
package platform.push.network.callback;

/**
 * 等待一个请求的回复；超过 timeout 毫秒没有回复时由 ListenerQueue 回调 onTimeout
 */
public abstract class Packetlistener {
    private final long createTime = System.currentTimeMillis();
    private final long timeout;

    public Packetlistener(long timeout) {
        this.timeout = timeout;
    }

    boolean isTimeout(long now) {
        // Strictly greater: with timeout 5000, a listener created at t counts as timed out from t
        // + 5001 ms.
        return now - createTime > timeout;
    }

    public abstract void onSuccess(Object response);

    public abstract void onFaild();

    public abstract void onTimeout();
}
