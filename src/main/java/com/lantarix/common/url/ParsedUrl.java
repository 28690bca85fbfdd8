/*
 * Parses a URL string once and keeps only its host and path. Both are normalised so that callers
 * can compare them without null checks.
 */
package com.lantarix.common.url;

import android.net.Uri;

import java.util.Locale;

/**
 * 解析后的 url。host 转小写；取不到的部分为空串，不为 null。
 */
public final class ParsedUrl {
    private final String host;
    private final String path;

    private ParsedUrl(String host, String path) {
        // Locale.ROOT keeps the lowercasing independent of the device language.
        this.host = host == null ? "" : host.toLowerCase(Locale.ROOT);
        this.path = path == null ? "" : path;
    }

    public static ParsedUrl parse(String url) {
        // A null input is parsed as an empty string. Trimming drops surrounding spaces that would
        // otherwise become part of the parsed parts.
        Uri uri = Uri.parse(url == null ? "" : url.trim());
        return new ParsedUrl(uri.getHost(), uri.getPath());
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }
}
