/*
 * Wraps a View click so it reaches a ClickCallback, along with the int fixed at construction,
 * which lets one callback serve many views and tell them apart by that id. The nested Listener
 * gives invoke a default body that forwards to _internalCallbackOnClick, so an implementer writes
 * only that one method.
 */
package com.lantarix.app.news.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public OnClickListener(ClickCallback callback, int index) {
        this.callback = callback;
        this.position = index;
    }

    @Override
    public void onClick(android.view.View view) {
        callback.invoke(position, view);
    }

    public interface ClickCallback {
        void invoke(int position, android.view.View view);
    }

    /** The form most bindings implement: the click comes in as _internalCallbackOnClick. */
    public interface Listener extends ClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);

        @Override
        default void invoke(int position, android.view.View view) {
            // The stored position arrives here as sourceId.
            _internalCallbackOnClick(position, view);
        }
    }
}
