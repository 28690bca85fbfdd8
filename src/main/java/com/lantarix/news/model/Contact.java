package com.lantarix.news.model;

/**
 * 通讯录联系人
 */
public class Contact {
}
