// Stand-in for the native library's key store (not served by any registry): key and secret come from
// the settings lantarix.appKey / lantarix.appSecret, the sign is the MD5 hex of its input. Decodes nothing.
package com.midenia.nativeframework;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LJ {

    public static String getK() {
        return System.getProperty("lantarix.appKey", "");
    }

    public static String getS() {
        return System.getProperty("lantarix.appSecret", "");
    }

    public static String getT(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
