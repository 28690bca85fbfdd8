/*
 * Wraps android.util.Log with a per-class tag and one level threshold, the static logLevel, which
 * every instance shares.
 */
package platform.push.util;

import android.util.Log;

/**
 * 推送模块的日志，低于 logLevel 的不输出。带参数时按 String.format 格式化。
 */
public class Logger {
    public static int logLevel = Log.VERBOSE;

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger("SvenPush-" + cls.getSimpleName());
    }

    public void v(String msg, Object... args) {
        log(Log.VERBOSE, msg, args);
    }

    public void d(String msg, Object... args) {
        log(Log.DEBUG, msg, args);
    }

    public void i(String msg, Object... args) {
        log(Log.INFO, msg, args);
    }

    public void w(String msg, Object... args) {
        log(Log.WARN, msg, args);
    }

    public void e(String msg, Object... args) {
        log(Log.ERROR, msg, args);
    }

    private void log(int level, String msg, Object... args) {
        // Android's levels rise from VERBOSE to ERROR, so with logLevel set to Log.WARN the v, d
        // and i calls print nothing.
        if (level < logLevel) {
            return;
        }
        // Without args the message is printed as is, so a literal % in it needs no escaping.
        Log.println(level, tag, args.length == 0 ? msg : String.format(msg, args));
    }
}
