/*
 * Holds only the token string that a register or login reply returns.
 */
package com.lantarix.news.model.response;

/**
 * 注册 / 登录返回的登录凭证
 */
public class RespRegeisterLogin {

    private String token;

    public String getToken() {
        return token;
    }
}
