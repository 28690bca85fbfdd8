/*
 * Shows four guide images in a ViewPager, each built as a GifImageView, then closes itself and
 * stores showGuide as false. Closing happens either when the last page is tapped or 5000 ms after
 * the last page is selected, if the user stays there; selecting any page cancels a pending close.
 * On setup it also opens the service agreement dialog unless agreedToTOS is stored as true, and
 * the back key does nothing, so the guide can only be left by these two routes.
 */
package com.lantarix.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.lanjing.R;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GuideActivity extends BaseActivity {

    private static final int AUTO_ADVANCE_DELAY_MS = 5000;

    private ViewPager viewPager;
    private GuidePagerAdapter pagerAdapter;

    /**
     * Bound to the main looper, so the delayed close runs on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        viewPager = findViewById(R.id.guide_viewpager);
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        ArrayList<View> list = new ArrayList<>();
        int[] imageIds = new int[]{R.drawable.vs_guide_1, R.drawable.vs_guide_2, R.drawable.vs_guide_3, R.drawable.vs_guide_4};
        for (int i = 0, j = imageIds.length; i < j; i++) {
            int id = imageIds[i];

            GifImageView imageView = new GifImageView(this);
            imageView.setImageResource(id);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            list.add(imageView);


            // Only the last image closes the guide on tap.
            if (i == imageIds.length - 1) {
                imageView.setOnClickListener(this::onLastPageClick);
            }

        }
        pagerAdapter = new GuidePagerAdapter(list);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears any pending close, so swiping back from the last page before 5000 ms
                // keeps the guide open.
                uiHandler.removeCallbacksAndMessages(null);
                if (position == imageIds.length - 1) {
                    uiHandler.postDelayed(this::finishIfInactive, AUTO_ADVANCE_DELAY_MS);
                }
            }

            private void finishIfInactive() {
                // The delayed close is skipped when ActivityUtils reports the activity as invalid,
                // for example after it already finished.
                if (!ActivityUtils.isActivityInvalid(GuideActivity.this)) {
                    SharedPrefsHelper.getInstance().putBoolean2("showGuide", false);
                    GuideActivity.this.finish();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 协议同意
        checkServiceAgreement();
    }

    private void onLastPageClick(View v) {
        SharedPrefsHelper.getInstance().putBoolean2("showGuide", false);
        GuideActivity.this.finish();
    }

    /**
     * Shows the agreement dialog only when agreedToTOS is not stored as true; false is the
     * default.
     */
    private void checkServiceAgreement() {
        boolean result = SharedPrefsHelper.getInstance().getBoolean("agreedToTOS", false);
        if (!result) {
            ServiceAgreementFragment.showAgreementDialog(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }


    private class GuidePagerAdapter extends PagerAdapter {

        /**
         * Holds every page view for the adapter's lifetime; pages are never rebuilt.
         */
        private final List<View> pages;

        GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page view is its own key, since instantiateItem returns the view it adds.
            return view == o;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pages.get(position));
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returns no saved state, and restoreState ignores what it is given.
            return null;
        }

    }

    /**
     * Leaving super uncalled makes the back key do nothing.
     */
    @Override
    public void onBackPressed() {

    }
}
