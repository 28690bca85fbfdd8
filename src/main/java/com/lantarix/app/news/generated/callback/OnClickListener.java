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
}
