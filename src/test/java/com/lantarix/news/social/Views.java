package com.lantarix.news.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.news.Screens;

/** Finds what the user sees: the shown list, a row or a view by its text. */
class Views {
    /** The first shown list under root. */
    static RecyclerView list(View root) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The shown view whose text contains text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Scrolls the lists under root until a row shows text and returns that row, or null. */
    static View row(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Screens.settle(100, () -> false);
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (text(list.getChildAt(c), text) != null) return list.getChildAt(c);
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View r = row(((ViewGroup) root).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Clicks the "load more" footer of the list that shows text. */
    static void loadMore(View root, String text) {
        RecyclerView list = (RecyclerView) row(root, text).getParent();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle(100, () -> false);
        text(list, "加载更多").performClick();
    }
}
