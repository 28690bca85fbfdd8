/*
 * Shows only the empty-comment layout; CommentMainActivity places it in the pager slot for a list
 * the configuration turns off.
 */
package com.lantarix.news.sns.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.news.ui.BaseFragment;

public class CommentNoDataFragment extends BaseFragment {

    public static CommentNoDataFragment newInstance() {
        return new CommentNoDataFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the container attaches the returned view.
        View view = inflater.inflate(R.layout.empty_view_comment, container, false);

        return view;
    }
}
