/*
 * Decides, one item at a time, whether a view-type-2 item's title and extra row fit beside its
 * image. It does this by laying them out in a hidden copy of the single-image layout added over
 * the activity content. show calls back at once for an empty list, returns without calling back
 * for an invalid activity, and otherwise adds the fragment. From processNewsAt(0) the items are
 * walked in order: each unhandled type-2 item is measured after layout, set to type 2 or -2 and
 * marked handled. Past the last item the fragment removes itself and calls back.
 */
package com.lantarix.news.news.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.NewsSingleImageBinding;
import com.lantarix.news.App;
import com.lantarix.news.callback.Callback;
import com.lantarix.news.model.News;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.DeviceUtils;

import java.util.List;

public final class HandleNewsViewTypeFragment extends Fragment {

    private List<News> newsList;
    private NewsSingleImageBinding binding;
    private Callback<Void> callback;
    /**
     * 4dp converted to pixels, added between the title and extra heights in the fit test.
     */
    private float spacing = DensityUtils.dip2px(App.getContext(), 4.0F);

    public static void show(FragmentActivity activity, List<News> newsList,
                            @NonNull Callback<Void> callback) {
        if (DeviceUtils.isEmpty(newsList)) {
            callback.callback(null);
            return;
        }
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }

        HandleNewsViewTypeFragment newsViewTypeFragment = new HandleNewsViewTypeFragment();
        // The list and callback are fields, not arguments, so a fragment recreated by the system
        // has both null. processNewsAt then removes it at once without calling back.
        newsViewTypeFragment.newsList = newsList;
        newsViewTypeFragment.callback = callback;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(android.R.id.content, newsViewTypeFragment)
                .commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.item_news_single_image, container, false);
        // INVISIBLE rather than GONE, so the layout is still measured while the user cannot see
        // it.
        binding.getRoot().setVisibility(View.INVISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        processNewsAt(0);
    }

    private void processNewsAt(int index) {
        if (newsList == null || index >= newsList.size()) {
            getParentFragmentManager().beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
            if (callback != null) {
                callback.callback(null);
            }
            return;
        }
        News news = newsList.get(index);
        // Items that are already handled, or whose type is not 2, are skipped by moving to the
        // next index.
        if (news.isHasHandleViewType() || news.getViewType() != 2) {
            processNewsAt(index + 1);
            return;
        }
        binding.layoutExtra.setNews(news);
        binding.title.setText(news.getTitle());
        // Posting waits for layout, so the heights read in checkTitleFit reflect the new title.
        binding.title.post(() -> checkTitleFit(news, index));
    }

    private void checkTitleFit(News news, int index) {
        // If the title changed before the posted check ran, the same index is laid out and checked
        // again.
        if (!TextUtils.equals(news.getTitle(), binding.title.getText().toString())) {
            processNewsAt(index);
            return;
        }

        float imageHeight = binding.image.getHeight();
        float titleHeight = binding.title.getHeight();
        float extraHeight = binding.layoutExtra.extraView.getHeight();
        // Example: image 120px, title 80px, spacing 8px and extra 30px gives 118, which is at most
        // 120, so the type stays 2. A title of 90px gives 128, which is over 120, so the type
        // becomes -2.
        if (titleHeight + spacing + extraHeight > imageHeight) {
            news.setViewType(-2);
        } else {
            news.setViewType(2);
        }
        news.setHasHandleViewType(true);
        processNewsAt(index + 1);
    }
}
