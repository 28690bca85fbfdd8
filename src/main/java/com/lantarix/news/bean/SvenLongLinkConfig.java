/*
 * Subclasses LongLinkConfig without adding fields or behavior of its own.
 */
package com.lantarix.news.bean;

import platform.push.entity.LongLinkConfig;

public class SvenLongLinkConfig extends LongLinkConfig {

}
