/*
 * Wraps a CompoundButton check-change event so it reaches a single CheckedChangeCallback, along
 * with the int fixed at construction, which lets one callback object serve many buttons and tell
 * them apart.
 */
package com.lantarix.app.news.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int position;

    public OnCheckedChangeListener(CheckedChangeCallback callback, int index) {
        this.callback = callback;
        this.position = index;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton view, boolean isChecked) {
        // Passes the stored position first, then the button and its new checked state, unchanged.
        callback.invoke(position, view, isChecked);
    }

    public interface CheckedChangeCallback {
        void invoke(int position, android.widget.CompoundButton view, boolean isChecked);
    }
}
