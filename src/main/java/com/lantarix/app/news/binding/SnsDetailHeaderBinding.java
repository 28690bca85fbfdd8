/*
 * Declares the typed view holder for include_sns_detail_header_layout: public final fields expose
 * the header's views, and a nullable viewModel holds the SnsDetailsViewModel whose values are
 * pushed into them. Each static inflate and bind overload ends in DataBindingUtil or the base bind
 * call with that one layout id, then casts the result to this type, so callers get a concrete
 * subclass without naming it. The view model is written only through the abstract setViewModel, so
 * the subclass can mark the binding dirty and schedule a rebind.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.sns.viewmodel.SnsDetailsViewModel;
import com.lantarix.news.view.user.UserInfoView;

public abstract class SnsDetailHeaderBinding extends ViewDataBinding {
    /**
     * ViewStubProxy wraps a stub that may not be inflated yet, so its view and binding can be
     * absent and code reading them must handle that.
     */
    @NonNull
    public final ViewStubProxy forwardImageStub;
    @NonNull
    public final PostContentView postContent;
    @NonNull
    public final Guideline guidePostEnd;
    @NonNull
    public final Guideline guidePostStart;
    @NonNull
    public final ViewStubProxy imgLayoutStub;
    @NonNull
    public final TextView likedUserFlag;
    @NonNull
    public final LinearLayout forwardLayout;
    @NonNull
    public final ConstraintLayout imgLayout;
    @NonNull
    public final View line;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView configTag;
    @NonNull
    public final TextView likeView;
    @NonNull
    public final PostContentView contentView;
    @NonNull
    public final TextView mineFlag;
    @NonNull
    public final TextView likeUserName;
    @NonNull
    public final TextView shareAmount;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final UserInfoView userInfo;
    @Bindable
    protected SnsDetailsViewModel viewModel;

    /**
     * Receives every view already resolved from the inflated hierarchy and stores each in its
     * matching final field; _localFieldCount tells the base class how many observable sources this
     * binding may watch.
     */
    protected SnsDetailHeaderBinding(DataBindingComponent _bindingComponent, View _root,
                                     int _localFieldCount, ViewStubProxy forwardImageStub, PostContentView postContent,
                                     Guideline guidePostEnd, Guideline guidePostStart, ViewStubProxy imgLayoutStub,
                                     TextView likedUserFlag, LinearLayout forwardLayout,
                                     ConstraintLayout imgLayout, View line, TextView title,
                                     TextView configTag, TextView likeView, PostContentView contentView,
                                     TextView mineFlag, TextView likeUserName, TextView shareAmount,
                                     TextView timeText, UserInfoView userInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forwardImageStub = forwardImageStub;
        this.postContent = postContent;
        this.guidePostEnd = guidePostEnd;
        this.guidePostStart = guidePostStart;
        this.imgLayoutStub = imgLayoutStub;
        this.likedUserFlag = likedUserFlag;
        this.forwardLayout = forwardLayout;
        this.imgLayout = imgLayout;
        this.line = line;
        this.title = title;
        this.configTag = configTag;
        this.likeView = likeView;
        this.contentView = contentView;
        this.mineFlag = mineFlag;
        this.likeUserName = likeUserName;
        this.shareAmount = shareAmount;
        this.timeText = timeText;
        this.userInfo = userInfo;
    }

    /**
     * Subclasses store the model here and schedule a rebind; null is accepted and leads the views
     * to their default values.
     */
    public abstract void setViewModel(@Nullable SnsDetailsViewModel viewModel);

    @Nullable
    public SnsDetailsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the process-wide default DataBindingComponent; attachToRoot follows LayoutInflater
     * rules for whether the new view is added to root.
     */
    @NonNull
    public static SnsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the layout id is this header's layout, whose binding class extends
     * this type.
     */
    @NonNull
    public static SnsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return ((SnsDetailHeaderBinding) (DataBindingUtil.inflate(inflater, com.lantarix.app.news.R.layout.include_sns_detail_header_layout, root, attachToRoot, component)));
    }

    /**
     * Inflates with no parent, so the new view is not attached anywhere until the caller adds it.
     */
    @NonNull
    public static SnsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SnsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((SnsDetailHeaderBinding) (DataBindingUtil.inflate(inflater, com.lantarix.app.news.R.layout.include_sns_detail_header_layout, null, false, component)));
    }

    /**
     * Wraps a view already inflated from include_sns_detail_header_layout instead of inflating a
     * new one; a view from another layout would not yield this type.
     */
    public static SnsDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SnsDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return ((SnsDetailHeaderBinding) (bind(component, view, com.lantarix.app.news.R.layout.include_sns_detail_header_layout)));
    }
}
