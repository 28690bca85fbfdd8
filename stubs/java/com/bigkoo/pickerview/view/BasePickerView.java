// Stand-in for Android-PickerView (not served by any registry): a dialog with cancel, title and submit above a row of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    private Dialog dialog;
    private final LinearLayout container;
    private final LinearLayout wheels;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(options.textContentCancel, v -> dialog.dismiss()));
        TextView title = button(options.textContentTitle, null);
        title.setTextColor(Color.BLACK);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(options.textContentConfirm, v -> {
            onSubmit(v);
            dialog.dismiss();
        }));
        container.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        container.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        container.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.setCanceledOnTouchOutside(options.cancelable);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView view = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }

    /** Adds one wheel, with an optional label after it. */
    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below Android 10 these wheels keep the platform's own text color and size, unlike the
        // library, whose wheel view applies textColorCenter and textSizeContent on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(options.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    options.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker);
        if (label != null) {
            TextView labelView = new TextView(options.context);
            labelView.setText(label);
            labelView.setTextColor(options.textColorCenter);
            wheels.addView(labelView);
        }
        return picker;
    }

    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        // Without isDialog the picker still opens in a Dialog here, only pinned to the bottom at
        // full width; the library instead adds its view to the activity's decor view.
        if (!options.isDialog && window != null) {
            // 非对话框样式: 贴底全宽
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The dialog, only in dialog style (isDialog(true)); null otherwise. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
