package com.lantarix.news.my;

/**
 * 旧的会话入口, 网页相关代码仍在使用; 会话由 SessionManager 管理
 */
public class UserManager {

    public static SessionManager getInstance() {
        return SessionManager.getInstance();
    }
}
