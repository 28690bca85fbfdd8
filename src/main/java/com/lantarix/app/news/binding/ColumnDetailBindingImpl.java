/*
 * Fills the column detail screen from a ColumnDetailViewModel. The constructor collects the
 * layout's views into slots. setViewModel and the LiveData callbacks set bits in mDirtyFlags and
 * ask for a rebind, and executeBindings later consumes those bits to push text, backgrounds and
 * visibility onto the views. The only observed data is the view model's column LiveData,
 * registered under local field 0, so a new Column value re-runs the bindings without another
 * setViewModel call. Bit 0x1 marks a column change, 0x2 a new view model and 0x4 a full
 * invalidation; every view update is guarded by the mask 0x7 that covers all three.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.app.news.R;
import com.lantarix.news.model.Column;
import com.lantarix.news.my.viewmodel.ColumnDetailViewModel;
import com.lantarix.news.util.BindingAdapters;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.view.ViewPagerCompatSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ColumnDetailBindingImpl extends ColumnDetailBinding  {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 4 are not
        // listed here; they hold the root and the four views whose tags the constructor clears.
        sViewsWithIds.put(R.id.bar, 5);
        sViewsWithIds.put(R.id.titlebarlayout, 6);
        sViewsWithIds.put(R.id.image_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.image_bg, 11);
        sViewsWithIds.put(R.id.flag, 12);
        sViewsWithIds.put(R.id.category, 13);
        sViewsWithIds.put(R.id.flag_small, 14);
        sViewsWithIds.put(R.id.avatar, 15);
        sViewsWithIds.put(R.id.introduction, 16);
        sViewsWithIds.put(R.id.tabs, 17);
        sViewsWithIds.put(R.id.pagers, 18);
    }

    // Binding Class Members
    @NonNull
    private final ConstraintLayout rootLayout;

    // Pending rebind flags
    private long mDirtyFlags = -1L;

    public ColumnDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 19 slots is the highest index listed in sViewsWithIds, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
                                                 sIncludes, sViewsWithIds));
    }

    private ColumnDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 1 is the number of observable local fields, which is only the column LiveData.
        // Arguments are positional, so each slot lands in the superclass field at the same
        // parameter position whatever its view id. For example, slot 12 (R.id.flag) is stored as
        // imageBack and slot 7 (R.id.image_back) as flag.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[10]
                , (CircleImageView) bindings[15]
                , (Toolbar) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[3]
                , (ViewPager) bindings[18]
                , (ViewPagerCompatSwipeRefreshLayout) bindings[9]
                , (TabLayout) bindings[17]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
        );
        // Clears the binding tags that mapBindings used to locate the slot 0 to 4 views, now that
        // the views are held in fields.
        this.titleText.setTag(null);
        this.categoryIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.introText.setTag(null);
        this.followButton.setTag(null);
        // Stores this binding on the root view so that later bind lookups find it. invalidateAll
        // then replaces the initial all-ones flags with 0x4 and schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because executeBindings tests only the mask 0x7, so any of the
            // three low bits forces a full recompute.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setViewModel((ColumnDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ColumnDetailViewModel viewModel) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model. notifyPropertyChanged(1) tells observers of this binding that its id-1
        // property changed.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the column LiveData registered in executeBindings. Other ids return
        // false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0 :
                return onColumnChanged((MutableLiveData<Column>) object, fieldId);
        }
        return false;
    }
    private boolean onColumnChanged(MutableLiveData<Column> Column, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a new LiveData value. Setting 0x1 falls inside mask 0x7, so the next
            // pass rereads the column.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColumnDetailViewModel viewModel = this.viewModel;
        boolean notMe = false;
        Drawable titleTextBackground = null;
        long columnFlags = dirtyFlags & 0x7L;
        boolean me;
        String columnName;
        String titleTextLabel;
        String followButtonLabel;
        Drawable followButtonBackground;
        if (columnFlags != 0) {
            MutableLiveData<Column> column = viewModel != null ? viewModel.column : null;
            // Registering on every pass keeps observation pointed at the current model's LiveData.
            // With a null view model, null is registered and the views fall back to the defaults
            // below.
            updateLiveDataRegistration(0, column);
            Column columnValue = column != null ? column.getValue() : null;
            int isFocus;
            boolean authorMe;
            if (columnValue != null) {
                me = columnValue.isMe();
                isFocus = columnValue.getIsFocus();
                authorMe = columnValue.isMe();
                columnName = columnValue.getName();
            } else {
                columnName = null;
                me = false;
                isFocus = 0;
                authorMe = false;
            }
            // Example: with no Column, isFocus is 0 and is passed to DeviceUtils.isFalse. Whenever
            // that returns true, titleText and followButton both get bg_shape_btn_save and
            // R.string.attention; otherwise they get bg_shape_btn_attend and R.string.attentioned.
            boolean notFollowed = DeviceUtils.isFalse(isFocus);
            // notMe becomes true whenever authorMe is false, so a null Column also counts as not
            // mine and shows both buttons.
            if (!authorMe) {
                notMe = true;
            }
            if (notFollowed) {
                // These extra bits only record which branch was taken. Nothing below tests them,
                // so they do not change which views update.
                dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L;
            } else {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x200L;
            }
            titleTextBackground = notFollowed ? getDrawableFromResource(titleText, R.drawable.bg_shape_btn_save)
                    : getDrawableFromResource(titleText, R.drawable.bg_shape_btn_attend);
            followButtonBackground = notFollowed ? getDrawableFromResource(followButton, R.drawable.bg_shape_btn_save)
                    : getDrawableFromResource(followButton, R.drawable.bg_shape_btn_attend);
            titleTextLabel = notFollowed ? titleText.getResources().getString(R.string.attention)
                    : titleText.getResources().getString(R.string.attentioned);
            followButtonLabel = notFollowed ? followButton.getResources().getString(R.string.attention)
                    : followButton.getResources().getString(R.string.attentioned);
        } else {
            columnName = null;
            followButtonBackground = null;
            followButtonLabel = null;
            titleTextLabel = null;
            me = false;
        }

        // This is the same mask as the computing branch, so views are written only when their
        // values were just computed. A Column where isMe() is true hides titleText and
        // followButton and shows categoryIcon, and introText always receives the column name.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, titleTextBackground);
            TextViewBindingAdapter.setText(this.titleText, titleTextLabel);
            BindingAdapters.setVisibility(this.titleText, notMe);
            BindingAdapters.setVisibility(this.categoryIcon, me);
            TextViewBindingAdapter.setText(this.introText, columnName);
            ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
            TextViewBindingAdapter.setText(this.followButton, followButtonLabel);
            BindingAdapters.setVisibility(this.followButton, notMe);
        }
    }
}
