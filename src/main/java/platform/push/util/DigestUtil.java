/*
 * Builds a request signature: the map becomes sorted key=value pairs joined by &, hashed with MD5
 * into lowercase hex.
 */
package platform.push.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 长连接登录的签名
 */
public class DigestUtil {

    /**
     * 参数按 key 排序拼成 k=v&k=v，取 MD5 的小写十六进制
     */
    public static String calculateSign(Map<String, String> args) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, so {b=2, a=1} gives a=1&b=2 whatever the input map's
        // order. A null key throws, and a null value is written as null.
        for (Map.Entry<String, String> entry : new TreeMap<>(args).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff keeps the byte in 0..255 and %02x pads it, so 16 bytes give 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
