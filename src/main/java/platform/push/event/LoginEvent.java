/*
 * Enum with a single constant reporting a successful long-connection login.
 */
package platform.push.event;

/**
 * 长连接登录结果
 */
public enum LoginEvent {
    LOGIN_OK
}
