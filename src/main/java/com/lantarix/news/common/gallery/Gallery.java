/*
 * Shows a list of image URIs as full-screen swipeable pages, one fragment per image, with a
 * position-of-total indicator, a back button and a save button. The static start methods check the
 * list and clamp the start position before launching the activity with the list and index as
 * extras. initView builds the pager around the imageUris list, and initData then fills that same
 * list from the intent and selects the start page. Saving is delegated to the current page's
 * fragment, reached through weak references the adapter keeps.
 */
package com.lantarix.news.common.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.lanjing.R;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.LegacyUtils;
import com.lantarix.news.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 图片画廊。
 */
public class Gallery extends BaseActivity {

    /**
     * 参数：画廊图片地址。
     */
    public static final String EXTRA_URIS = "uris";

    /**
     * 参数：画廊默认索引。
     */
    public static final String EXTRA_DEFAULT_POSITION = "defaultPosition";

    private ArrayList<String> imageUris = new ArrayList<>();
    private TextView indicatorView;
    private ViewPager viewPager;
    private GalleryAdapter adapter;

    /**
     * Opens at the first image; a null or empty argument list is ignored without a message.
     */
    public static void start(Context context, String... uris) {
        startAt(context, 0, uris);
    }
    /**
     * Unlike startAtPosition, a null or empty varargs returns silently with no toast; an
     * out-of-range pos is reset to 0 downstream.
     */
    public static void startAt(Context context, @Size(min = 0) int pos, String... uris) {
        if (uris == null || uris.length == 0) {
            return;
        }
        startAtPosition(context, new ArrayList<>(Arrays.asList(uris)), pos);
    }

    public static void start(Context context, List<String> uris) {
        startAtPosition(context, uris, 0);
    }

    /**
     * A position outside 0..size-1 becomes 0, so 5 for a 3-item list opens the first image. Lists
     * that are not ArrayLists are copied because the extra is put as an ArrayList.
     */
    public static void startAtPosition(Context context, List<String> uris, @Size(min = 0) int position) {
        if (DeviceUtils.isEmpty(uris)) {
            LegacyUtils.showToast(context.getString(R.string.args_miss_gallery));
            return;
        }
        if (position < 0 || position >= uris.size()) {
            position = 0;
        }
        Intent intent = new Intent(context, Gallery.class);
        if (uris instanceof ArrayList) {
            intent.putExtra(EXTRA_URIS, (ArrayList) uris);
        } else {
            intent.putExtra(EXTRA_URIS, new ArrayList<>(uris));
        }
        intent.putExtra(EXTRA_DEFAULT_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On MIUI and Flyme devices running Android 9 or later, the window may draw into the
        // display cutout on the short edges; on older versions the attributes are set back
        // unchanged.
        if (DeviceUtils.isMiui() || DeviceUtils.isFlyme()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(params);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        indicatorView = (TextView) findViewById(R.id.gallery_indicator);
        findViewById(R.id.gallery_save).setOnClickListener(this::onSaveClicked);
        viewPager = (ViewPager) findViewById(R.id.gallery);
        // The adapter keeps a reference to imageUris itself, so a later addAll on that list
        // changes the page count once notifyDataSetChanged is called.
        adapter = new GalleryAdapter(getSupportFragmentManager(), imageUris);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });
    }

    private void onSaveClicked(View v) {
        save();
    }

    /**
     * Relies on adapter and viewPager already set by initView. The list is read from getIntent(),
     * not from the intentData argument.
     */
    @Override
    protected void initData(@NonNull Intent intentData, @Nullable Bundle savedInstanceState) {
        ArrayList<String> uris = getIntent().getStringArrayListExtra(EXTRA_URIS);
        if (DeviceUtils.isEmpty(uris)) {
            LegacyUtils.showToast(getString(R.string.args_miss_gallery));
            finish();
            return;
        }
        imageUris.addAll(uris);
        // Needed because the adapter was created while imageUris was still empty.
        adapter.notifyDataSetChanged();
        int defaultPosition = getIntent().getIntExtra(EXTRA_DEFAULT_POSITION, 0);
        // The index is not range-checked here; startAtPosition clamps it for intents built by the
        // static methods.
        viewPager.setCurrentItem(defaultPosition);
        updateIndicator(defaultPosition);
    }

    /**
     * The resource format receives a 1-based index and the total, so position 0 of 5 images passes
     * 1 and 5.
     */
    private void updateIndicator(int position) {
        if (indicatorView != null) {
            indicatorView.setText(String.format(
                    Locale.getDefault(),
                    ResourceUtils.getString(R.string.text_gallery_indicator),
                    position + 1,
                    imageUris.size()));
        }
    }

    /**
     * Does nothing if the current page's fragment was never cached or its weak reference has been
     * cleared.
     */
    private void save() {
        GalleryItemFragment fragment = adapter.getCachedFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.saveImage();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applied every time the window regains focus, since focus changes can bring system
        // bars back.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gallery;
    }

    /**
     * Creates one GalleryItemFragment per URI and remembers each through a weak reference keyed by
     * position, so the activity can reach the current page without keeping pages alive.
     */
    private static class GalleryAdapter extends FragmentStatePagerAdapter {

        private final List<String> uris;
        private final SparseArray<WeakReference<GalleryItemFragment>> fragmentRefs;

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @SuppressLint("WrongConstant")
        GalleryAdapter(@NonNull FragmentManager fm, List<String> uris) {
            // With this behavior only the current page fragment is resumed; the others stay
            // started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.uris = uris;
            this.fragmentRefs = new SparseArray<>();
        }

        @NonNull
        public GalleryItemFragment createFragment(int position) {
            GalleryItemFragment fragment = GalleryItemFragment.newInstance(uris.get(position));
            // Replaces any earlier reference at the same position when the pager recreates a page.
            fragmentRefs.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            // Drops the entry so getCachedFragment returns null for pages the pager has destroyed.
            fragmentRefs.remove(position);
        }

        @Override
        public int getCount() {
            return uris.size();
        }

        @Nullable
        GalleryItemFragment getCachedFragment(int position) {
            WeakReference<GalleryItemFragment> ref = fragmentRefs.get(position);
            return (ref == null) ? null : ref.get();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
