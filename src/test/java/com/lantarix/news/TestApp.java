package com.lantarix.news;

import com.lantarix.news.server.NewsServer;

/** The app as tests and the launcher run it: the stand-in server on this machine is started first and the API points at it. */
public class TestApp extends App {
    static NewsServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            try {
                server = NewsServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("lantarix.api.baseUrl", server.baseUrl());
        System.setProperty("lantarix.captchaUrl", server.baseUrl() + "captcha");
        super.onCreate();
        com.lantarix.news.push.PushHost.install(this);   // the platform's side of binding IMService
    }
}
