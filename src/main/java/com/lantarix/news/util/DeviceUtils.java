/*
 * Assorted static helpers: vendor checks that read system properties through the getprop shell
 * command, soft-keyboard and clipboard actions via system services, and lenient number parsing
 * that falls back to a default. The 1/0 flag tests are built on that parsing. There is also a
 * binary size formatter, process identity checks against ActivityManager and an MD5 hex digest of
 * a file. The methods share no state; each takes what it needs as arguments.
 */
package com.lantarix.news.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenia.framework.util.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceUtils {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_BUILD_DISPLAY_ID = "ro.build.display.id";
    /**
     * Integer flags compared by isTrue and isFalse; any value other than these two is neither true
     * nor false.
     */
    public static final int TRUE = 1;
    public static final int FALSE = 0;

    /**
     * 判断是否为小米MIUI系统
     */
    public static boolean isMiui() {
        String property = getSystemProperty(KEY_MIUI_VERSION_NAME);
        return !TextUtils.isEmpty(property);
    }

    /**
     * 判断当前手机是否为魅族且为 flyme 系统
     */
    public static boolean isFlyme() {
        String property = getSystemProperty(KEY_BUILD_DISPLAY_ID);
        // Case-insensitive substring test on the display id, so any build id containing the word
        // in any case matches.
        return !TextUtils.isEmpty(property) && property.toLowerCase().contains("flyme");
    }

    @Nullable
    private static String getSystemProperty(String propName) {
        String line = null;
        BufferedReader input = null;
        try {
            // Starts a getprop child process and reads only its first output line; any failure
            // yields null. Callers check the result with TextUtils.isEmpty, which treats null and
            // empty alike.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
        } catch (Exception ignored) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
        return line;
    }

    public static boolean isEmpty(@Nullable Collection sourceCollection) {
        return sourceCollection == null || sourceCollection.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Collection sourceCollection) {
        return !isEmpty(sourceCollection);
    }

    public static void hideKeyboard(Context context, @NonNull View window) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(window.getWindowToken(), 0);
    }

    public static void hideActivityKeyboard(Activity context, View currentView) {
        if (currentView == null) {
            // With no view given, the keyboard is hidden from whatever view holds focus; nothing
            // happens when no view has focus.
            View currentFocus = context.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            ((InputMethodManager) (context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)))
                    .hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus is requested first so the view can receive the implicit show request.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    public static boolean isTrueString(String text) {
        // Text that does not parse counts as 0, so only text that parses to 1 is true, e.g. "1" is
        // true while "true" and null are false.
        return isTrue(parseInt(text));
    }

    public static boolean isTrue(int status) {
        return status == TRUE;
    }

    public static boolean isNotTrue(int status) {
        return !isTrue(status);
    }

    public static boolean isFalse(int status) {
        return status == FALSE;
    }

    public static boolean isNotFalse(int status) {
        return !isFalse(status);
    }

    public static String formatFileSize(long size) {
        // Picks the unit from the highest set bit: each 10 bits is one step in "BKMGTPE". For 1536
        // the highest bit is 10, so unit is 1, giving 1536/1024 = "1.50K"; 0 gives unit 0 and
        // "0.00B".
        final int unit = (63 - Long.numberOfLeadingZeros(size)) / 10;
        final String format = "BKMGTPE";
        return String.format(Locale.US, "%.2f%s", (double)size / (1L << unit * 10), format.charAt(unit));
    }

    @Deprecated
    public static String formatTimeFromSeconds(long seconds) {
        return DateUtils.formatTime(seconds * 1000, "");
    }

    public static int parseInt(String str) {
        return parseInt(str, 0);
    }

    public static int parseInt(String str, int defaultValue) {
        int result = defaultValue;
        try {
            // A null or malformed string throws NumberFormatException, which leaves the default in
            // place; the same holds in parseLongOrDefault.
            result = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            // 不做任何操作
        }
        return result;
    }

    public static long parseLong(String str) {
        return parseLongOrDefault(str, 0);
    }

    public static long parseLongOrDefault(String str, long defaultValue) {
        long result = defaultValue;
        try {
            result = Long.parseLong(str);
        } catch (NumberFormatException e) {
            // 不做任何操作
        }
        return result;
    }

    /**
     * 是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        final ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        // The main process is the one named after the package; both the name and this process's
        // pid must match.
        String mainProcessName = context.getApplicationInfo().packageName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            if (TextUtils.equals(info.processName, mainProcessName) && info.pid == myPid) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取进程名
     */
    @NonNull
    public static String getProcessName(Context context) {
        final ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) return "";
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            // Matches on pid only; an empty string means this pid was not in the list.
            if (info.pid == myPid) {
                return info.processName;
            }
        }
        return "";
    }

    @Nullable
    public static String getFileMd5(File file) {
        // Non-files and unreadable files return null without opening a stream; any read or digest
        // failure also returns null.
        if (!file.isFile() || !file.canRead()) return null;
        MessageDigest digest;
        FileInputStream inputStream = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            // Feeds the file in 1024-byte chunks, passing only the bytes actually read to the
            // digest.
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            inputStream.close();
        } catch (Exception e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }

        return bytesToHexString(digest.digest());
    }

    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte b : src) {
            // Masking turns the signed byte into 0–255, and single hex digits get a leading zero,
            // e.g. 10 becomes "0a", so each byte becomes two characters (32 for an MD5 digest).
            int v = b & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * puts param into data map if it's not null or empty
     */
    public static void putIfNotEmpty(Map<String, Object> source, String key, Object value) {
        // Only the key is tested for emptiness; an empty string value is still stored.
        if (source != null && !TextUtils.isEmpty(key) && value != null) {
            source.put(key, value);
        }
    }

    public static void copyToClipboard(Context context, CharSequence text) {
        // Copies with no label.
        copyToClipboardWithLabel(context, null, text);
    }

    public static void copyToClipboardWithLabel(Context context, CharSequence label, CharSequence text) {
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cbm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void copyLinesToClipboard(@NonNull Context context, String... lines) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Joins the lines with \n and no trailing newline, e.g. ("a", "b") becomes "a\nb"; a null
        // element appears as the text null.
        for (int i = 0; i < lines.length; i++) {
            sb.append(lines[i]);
            if (i != (lines.length - 1)) {
                sb.append("\n");
            }
        }
        final String text = sb.toString();
        // With no lines, or only empty ones, nothing is copied and no toast is shown.
        if (!TextUtils.isEmpty(text)) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("示例新闻", text));
            ToastUtil.showToast("复制成功");
        }
    }

}
