/*
 * Format checks for network URLs, mainland mobile numbers, email addresses and any regex. The
 * email check and the regex check both count null as a failure.
 */
package com.lantarix.news.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.util.regex.Pattern;

/**
 * 链接、手机号、邮箱格式校验
 */
public class UrlUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * An http or https URL with a host.
     */
    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url) && !TextUtils.isEmpty(Uri.parse(url).getHost());
    }

    /**
     * 11-digit mainland mobile number.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isInvalidEmail(String email) {
        return email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean notMatch(String text, String regex) {
        // Pattern.matches needs the whole text to match, not just a part of it, and it compiles
        // the regex again on every call.
        return text == null || !Pattern.matches(regex, text);
    }
}
