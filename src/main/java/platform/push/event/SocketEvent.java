/*
 * Long-connection socket states. IMReconnectManager reacts to the failure and disconnect
 * constants.
 */
package platform.push.event;

/**
 * 长连接 socket 的状态
 */
public enum SocketEvent {
    NONE,
    CONNECTING_MSG_SERVER,
    CONNECT_MSG_SERVER_SUCCESS,
    CONNECT_MSG_SERVER_FAILED,
    // 登录请求失败或超时
    REQ_MSG_SERVER_ADDRS_FAILED,
    MSG_SERVER_DISCONNECTED
}
