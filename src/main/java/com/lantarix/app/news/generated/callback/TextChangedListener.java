/*
 * Wraps the data-binding OnTextChanged event so it reaches a TextChangedCallback. The int fixed at
 * construction is put in front of the four text-change arguments, which lets one callback serve
 * many text fields.
 */
package com.lantarix.app.news.generated.callback;

public final class TextChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final TextChangedCallback callback;
    final int position;

    public TextChangedListener(TextChangedCallback callback, int index) {
        this.callback = callback;
        this.position = index;
    }

    @Override
    public void onTextChanged(java.lang.CharSequence charSequence, int index, int primitive, int count) {
        callback.invoke(position, charSequence, index, primitive, count);
    }

    public interface TextChangedCallback {
        void invoke(int position, java.lang.CharSequence charSequence, int index, int primitive, int count);
    }
}
