package com.lantarix.news.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.InputFilter;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.app.lanjing.R;
import com.lantarix.news.view.webview.LJWebView;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Static view helpers. The only shared state is the last accepted click time and id, which every
 * caller of isFastDoubleClick shares.
 */
public class ViewUtils {
    private static long lastClickTime = 0;
    private static int lastClickId = -1;

    /**
     * 将view从父容器中移除
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a ViewGroup parent can remove a child. A view with no parent, or with any other
        // kind of parent, is left in place.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 根据 context 获取 Activity 实例
     */
    @Nullable
    @Deprecated
    public static Activity getActivity(Context context) {
        return ActivityUtils.getActivity(context);
    }

    /**
     * 根据 view 获取 Activity 实例
     */
    public static Activity getActivityFromView(View view) {
        return view == null ? null : ActivityUtils.getActivity(view.getContext());
    }

    /**
     * 设置 EditText 输入的最大长度，EditText 一般使用 xml 配置 maxLength 即可，
     * 此方法用于代码设置最大长度。
     */
    public static void setMaxLength(TextView view, @Size(min = 0) int maxLength) {
        if (view == null || maxLength < 0) {
            return;
        }
        // Existing filters other than LengthFilters are kept and the length filter is appended
        // last, so the earlier filters run first. Calling this again replaces any earlier
        // LengthFilter.
        InputFilter[] oldFilters = view.getFilters();
        int kept = 0;
        InputFilter[] newFilters = new InputFilter[(oldFilters != null ? oldFilters.length : 0) + 1];
        if (oldFilters != null) {
            for (InputFilter filter : oldFilters) {
                if (!(filter instanceof InputFilter.LengthFilter)) {
                    newFilters[kept++] = filter;
                }
            }
        }
        // Add the new filter
        newFilters[kept] = new InputFilter.LengthFilter(maxLength);
        view.setFilters(Arrays.copyOf(newFilters, kept + 1));
    }

    /**
     * 获取输入框允许输入的最大长度。
     * 未设置长度限制时返回 Integer.MAX_VALUE
     */
    public static int getMaxLength(TextView view) {
        // Returns the max of the first LengthFilter in filter order.
        for (InputFilter filter : view.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * 创建 WebView 实例并恢复其运行状态
     *
     * @param isLjWebView 是否使用自定义 webview 样式
     */
    public static WebView createWebView(Context context, boolean isLjWebView) {
        WebView webView;
        // Android 5.0 - 5.1 上创建 WebView 时可能抛出 Resources$NotFoundException，
        // 此时改用应用级 context 重新创建
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                webView = newWebView(context, isLjWebView);
            } catch (Resources.NotFoundException e) {
                webView = newWebView(context.getApplicationContext(), isLjWebView);
            }
        } else {
            webView = newWebView(context, isLjWebView);
        }
        if(webView != null){
            // A new instance is resumed so it runs right away. resumeTimers applies to every
            // WebView in the process, so it also undoes an earlier pauseTimers call from anywhere.
            webView.onResume();
            webView.resumeTimers();
        }
        return webView;
    }

    private static android.webkit.WebView newWebView(Context context, boolean isLantaRixWebView) {
        return isLantaRixWebView ? new LJWebView(context) : new WebView(context);
    }

    /**
     * 按指定宽度计算文本在 TextView 中显示的行数
     */
    public static int getLineCount2(TextView textView, int maxWidth, CharSequence content) {
        return createStaticLayout(textView, maxWidth, content).getLineCount();
    }

    /**
     * 创建静态文本布局
     *
     * @param sourceTextView : 被测量宽度(大小)的 TextView 控件，用于获取样式信息以及创建 TextPaint 实例
     * @param maxWidth       : 布局最大宽度
     * @param content        : 文本内容
     */
    public static StaticLayout createStaticLayout(@NonNull TextView sourceTextView, int maxWidth, CharSequence content) {
        // A negative width is clamped to 0 and null content is treated as empty, so a layout is
        // always built.
        maxWidth = maxWidth < 0 ? 0 : maxWidth;
        content = content == null ? "" : content;
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        // Alignment is copied from the view's current layout. Before the view has been laid out,
        // ALIGN_NORMAL is used.
        if (sourceTextView.getLayout() != null) {
            alignment = sourceTextView.getLayout().getAlignment();
        }
        // StaticLayout.Builder exists from API 23. The older constructor gets spacing multiplier 1
        // and extra 0, which match the builder defaults. Neither path applies the view's own line
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(content, 0, content.length(), sourceTextView.getPaint(), maxWidth)
                    .setAlignment(alignment)
                    .setIncludePad(sourceTextView.getIncludeFontPadding())
                    .build();
        } else {
            return new StaticLayout(content, sourceTextView.getPaint(), maxWidth,
                    alignment, 1, 0, sourceTextView.getIncludeFontPadding());
        }
    }

    /**
     * 通过反射设置输入框光标样式
     */
    public static void setCursorDrawable(EditText editText) {
        if (editText == null) {
            return;
        }
        try {
            // Writes a private TextView field by reflection. Any failure is swallowed and the
            // default cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, R.drawable.cursor);
        } catch (Exception ignored) {
        }
    }

    /**
     * 合并两张图片
     *
     * @param bitmap1 底图
     * @param bitmap2 上层图
     * @return 合并结果图
     */
    public static Bitmap mergeBitmaps(@NonNull Bitmap bitmap1, @NonNull Bitmap bitmap2) {
        int bitmap1Width = bitmap1.getWidth();
        int bitmap1Height = bitmap1.getHeight();
        int bitmap2Width = bitmap2.getWidth();
        int bitmap2Height = bitmap2.getHeight();

        // The result has bitmap1's size and config, and bitmap2 is drawn centred on it. For a
        // 100x80 base and a 40x20 overlay, the offset is (60>>1, 60>>1) = (30, 30).
        Bitmap newBitmap = Bitmap.createBitmap(bitmap1Width, bitmap1Height, bitmap1.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, (bitmap1Width - bitmap2Width) >> 1,
                (bitmap1Height - bitmap2Height) >> 1, null);
        return newBitmap;
    }

    /**
     * 判断同一 id 的控件是否在 1 秒内被重复点击
     */
    public static boolean isFastDoubleClick(int currentClickId) {
        // A click counts as a repeat only when the id matches and it comes within 1000 ms of the
        // last accepted click. Repeats do not move the timestamp. For id 5 accepted at 1000, a
        // click at 1500 is rejected and one at 2100 is accepted. lastClickTime > 0 keeps the very first
        // call from being a repeat.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastClickId == currentClickId && lastClickTime > 0 && timeD < 1000) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = time;
        lastClickId = currentClickId;
        return false;
    }
}
