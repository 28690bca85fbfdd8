// Stand-in for the AndroidX data binding runtime (not served by any registry): View binding adapters.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setPaddingBottom(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), px(padding));
    }

    public static void setPaddingStart(View view, float padding) {
        view.setPaddingRelative(px(padding), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingEnd(View view, float padding) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), px(padding), view.getPaddingBottom());
    }

    /** Rounds like a dimension pixel size: a non-zero value never becomes 0. */
    private static int px(float pixels) {
        int result = (int) (pixels + 0.5f);
        return result != 0 || pixels == 0 ? result : (pixels > 0 ? 1 : -1);
    }
}
