/*
 * Declares the view handles and the static entry points for the fragment_web_page_settings layout.
 * A concrete subclass finds each view and passes it to the protected constructor, which stores
 * them in final fields so callers can reach the views without lookups. Each inflate or bindView
 * overload that lacks a DataBindingComponent fills in DataBindingUtil's default component. It then
 * delegates to the full overload, which passes the layout id to DataBindingUtil.inflate or
 * ViewDataBinding.bind. The class holds no bindable variables, so it declares no setters.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.view.FontResizeView;

public abstract class WebPageSettingsBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final FontResizeView fontResizeView;

    @NonNull
    public final FrameLayout fragmentShareMenus;

    @NonNull
    public final Group groupBrightness;

    @NonNull
    public final Group groupCollectCopy;

    @NonNull
    public final Group groupFontSize;

    @NonNull
    public final ImageView imageCollect;

    @NonNull
    public final ImageView imageCopy;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView leftL;

    @NonNull
    public final ImageView leftN;

    @NonNull
    public final Guideline lineLeft;

    @NonNull
    public final Guideline lineRight;

    @NonNull
    public final ImageView rightB;

    @NonNull
    public final ImageView rightD;

    @NonNull
    public final SeekBar seekbarChangeBrightness;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvCopy;

    /**
     * The view parameters come in alphabetical order of field name, not in layout order, and a
     * subclass must pass its views in exactly this sequence. _localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected WebPageSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , FontResizeView fontResizeView
        , FrameLayout fragmentShareMenus
        , Group groupBrightness
        , Group groupCollectCopy
        , Group groupFontSize
        , ImageView imageCollect
        , ImageView imageCopy
        , ConstraintLayout layout
        , ImageView leftL
        , ImageView leftN
        , Guideline lineLeft
        , Guideline lineRight
        , ImageView rightB
        , ImageView rightD
        , SeekBar seekbarChangeBrightness
        , TextView tvCollect
        , TextView tvCopy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.fontResizeView = fontResizeView;
        this.fragmentShareMenus = fragmentShareMenus;
        this.groupBrightness = groupBrightness;
        this.groupCollectCopy = groupCollectCopy;
        this.groupFontSize = groupFontSize;
        this.imageCollect = imageCollect;
        this.imageCopy = imageCopy;
        this.layout = layout;
        this.leftL = leftL;
        this.leftN = leftN;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.rightB = rightB;
        this.rightD = rightD;
        this.seekbarChangeBrightness = seekbarChangeBrightness;
        this.tvCollect = tvCollect;
        this.tvCopy = tvCopy;
    }

    @NonNull
    public static WebPageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was registered through DataBindingUtil.setDefaultComponent; if
        // none was registered, it passes null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebPageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // LayoutInflater semantics apply. When attachToRoot is false, root only supplies layout
        // params and the new view is not added to it.
        return (WebPageSettingsBinding)DataBindingUtil.<WebPageSettingsBinding>inflate(inflater, R.layout.fragment_web_page_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WebPageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebPageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated view gets no parent layout
        // params and stays detached.
        return (WebPageSettingsBinding)DataBindingUtil.<WebPageSettingsBinding>inflate(inflater, R.layout.fragment_web_page_settings, null, false, bindingComponent);
    }

    public static WebPageSettingsBinding bindView(@NonNull View view) {
        // Wraps a view of this layout that is already inflated, rather than building a new tree.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static WebPageSettingsBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind is given the layout id so it can produce the binding class
        // registered for fragment_web_page_settings.
        return (WebPageSettingsBinding)bind(bindingComponent, view, R.layout.fragment_web_page_settings);
    }
}
