/*
 * Uncaught-exception handler that writes a plain-text crash report and then ends the process.
 * uncaughtException builds the report in one StringBuilder in a fixed order: device header and
 * fields first, then exception fields and stack trace. It saves the report as a timestamped file
 * under a "log" directory and kills its own process in a finally block, whether or not saving
 * succeeded.
 */
package com.lantarix.news.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常捕捉
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    /**
     * Every report line ends with CRLF.
     */
    private static final String LINE_SEPARATOR = "\r\n";
    private final Context context;

    public CrashHandler(@NonNull Context context) {
        // Keeps the application context rather than the one passed in, so this handler does not
        // hold an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 添加信息字段
     */
    private static void appendField(StringBuilder sb, String key, String value) {
        // Writes one "key: value" line; a null value, such as a missing exception message, appears
        // as the text null.
        sb.append(key).append(": ").append(value).append(LINE_SEPARATOR);
    }

    @Override
    public void uncaughtException(Thread t, Throwable throwable) {
        Date date = new Date();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            appendDeviceInfo(stringBuilder);
            appendCrashInfo(stringBuilder, date, t, throwable);
            saveLogFile(stringBuilder, date);
        } catch (Exception e) {

        } finally {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void saveLogFile(StringBuilder stringBuilder, Date date) throws IOException {
        // Millisecond precision keeps crashes within the same second from sharing a file name.
        final String timeString = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(date);
        final String fileName = "error-" + timeString + ".log";
        File logDir = context.getExternalFilesDir("log");
        // External app storage can be unavailable and return null, in which case the report goes
        // to internal storage. If the directory cannot be created, the report is dropped.
        if (logDir == null) {
            logDir = new File(context.getFilesDir(), "log");
        }
        if (!logDir.exists() && !logDir.mkdirs()) {
            return;
        }
        try (FileOutputStream fos = new FileOutputStream(new File(logDir, fileName))) {
            fos.write(stringBuilder.toString().getBytes(Charset.forName("utf-8")));
        }
    }

    private void appendCrashInfo(StringBuilder stringBuilder, Date date, Thread t, Throwable throwable) {
        String name = throwable.getClass().getSimpleName();
        String message = throwable.getMessage();
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
        // crash_in_page is always written empty.
        String currentPage = "";

        appendField(stringBuilder, "exception_name", name);
        appendField(stringBuilder, "exception_message", message);
        appendField(stringBuilder, "crash_in_page", currentPage);
        appendField(stringBuilder, "crash_time", timeStr);

        Log.e(TAG, name + LINE_SEPARATOR + message);

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // printStackTrace writes the full trace, including any causes, into the string.
        throwable.printStackTrace(printWriter);
        String stackTraceString = stringWriter.toString();

        stringBuilder.append("stack_trace").append(": ").append(LINE_SEPARATOR);
        stringBuilder.append(stackTraceString);
        Log.e(TAG, stackTraceString);
    }

    private void appendDeviceInfo(StringBuilder stringBuilder) {
        String deviceModel = Build.MANUFACTURER + "-" + Build.MODEL;
        String cpuAbi = Build.CPU_ABI;
        String systemVersion = Build.VERSION.RELEASE;
        int systemVersionCode = Build.VERSION.SDK_INT;

        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        long versionCode = 0;
        if (packageInfo != null) {
            // getLongVersionCode exists from API 28; older releases read the int field. A failed
            // lookup leaves 0.
            versionCode = systemVersionCode >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        }

        stringBuilder.append("示例").append(" Android ").append(context.getPackageName()).append(" ").append(versionCode);
        stringBuilder.append(LINE_SEPARATOR);
        stringBuilder.append(deviceModel).append(" SDK ").append(systemVersionCode).append(LINE_SEPARATOR);
        stringBuilder.append(LINE_SEPARATOR);

        appendField(stringBuilder, "device_model", deviceModel);
        appendField(stringBuilder, "cpu", cpuAbi);
        appendField(stringBuilder, "system_type", "Android");
        appendField(stringBuilder, "system_version", systemVersion);
    }
}
