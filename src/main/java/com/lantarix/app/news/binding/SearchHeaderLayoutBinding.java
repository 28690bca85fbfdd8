/*
 * Abstract data binding for include_search_heard_layout that exposes sixteen views as final public
 * fields, plus one bindable FindPageViewModel. The fields cover three recycler views, a carousel,
 * five text labels, four dividers, a text switch view and two guidelines. All static inflate
 * overloads end in DataBindingUtil.inflate with this layout id, using the default
 * DataBindingComponent when none is given, and bind attaches to a view already inflated from it.
 * setViewModel is abstract, so the subclass decides how the model's state reaches the views;
 * getViewModel only returns the stored reference.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.lantarix.news.search.viewmodel.FindPageViewModel;

public abstract class SearchHeaderLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Last view model passed to setViewModel, possibly null; the subclass reads it each time it
     * rebinds.
     */
    @Bindable
    protected FindPageViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewMiddle;
    @NonNull
    public final com.midenia.common.widget.scrollview.discretescrollview.DiscreteScrollView carousel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewBottom;
    @NonNull
    public final android.widget.TextView searchHistoryLabel;
    @NonNull
    public final android.widget.TextView hotSearchLabel;
    @NonNull
    public final android.widget.TextView resultsLabel;
    @NonNull
    public final android.widget.TextView emptyLabel;
    @NonNull
    public final com.lantarix.news.view.TextSwitchView switchView;
    @NonNull
    public final android.widget.TextView suggestLabel;
    @NonNull
    public final android.view.View suggestDivider;
    @NonNull
    public final android.view.View historyDivider;
    @NonNull
    public final android.view.View hotDivider;
    @NonNull
    public final android.view.View resultsDivider;
    /**
     * Stores the views resolved by the subclass; _localFieldCount goes to ViewDataBinding, which
     * sizes its observer slots from it.
     */
    protected SearchHeaderLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerViewTop
        , androidx.constraintlayout.widget.Guideline leftGuideline
        , androidx.constraintlayout.widget.Guideline rightGuideline
        , androidx.recyclerview.widget.RecyclerView recyclerViewMiddle
        , com.midenia.common.widget.scrollview.discretescrollview.DiscreteScrollView carousel
        , androidx.recyclerview.widget.RecyclerView recyclerViewBottom
        , android.widget.TextView searchHistoryLabel
        , android.widget.TextView hotSearchLabel
        , android.widget.TextView resultsLabel
        , android.widget.TextView emptyLabel
        , com.lantarix.news.view.TextSwitchView switchView
        , android.widget.TextView suggestLabel
        , android.view.View suggestDivider
        , android.view.View historyDivider
        , android.view.View hotDivider
        , android.view.View resultsDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewTop = recyclerViewTop;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.recyclerViewMiddle = recyclerViewMiddle;
        this.carousel = carousel;
        this.recyclerViewBottom = recyclerViewBottom;
        this.searchHistoryLabel = searchHistoryLabel;
        this.hotSearchLabel = hotSearchLabel;
        this.resultsLabel = resultsLabel;
        this.emptyLabel = emptyLabel;
        this.switchView = switchView;
        this.suggestLabel = suggestLabel;
        this.suggestDivider = suggestDivider;
        this.historyDivider = historyDivider;
        this.hotDivider = hotDivider;
        this.resultsDivider = resultsDivider;
    }
    public abstract void setViewModel(@Nullable FindPageViewModel ViewModel);
    @Nullable
    public FindPageViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned root is detached and the caller
     * must add it to a hierarchy.
     */
    @NonNull
    public static SearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<SearchHeaderLayoutBinding>inflate(inflater, com.lantarix.app.news.R.layout.include_search_heard_layout, null, false, bindingComponent);
    }
    @NonNull
    public static SearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a non-null root and attachToRoot false, the parent supplies layout parameters only, as
     * with LayoutInflater.
     */
    @NonNull
    public static SearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<SearchHeaderLayoutBinding>inflate(inflater, com.lantarix.app.news.R.layout.include_search_heard_layout, root, attachToRoot, bindingComponent);
    }
    public static SearchHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from include_search_heard_layout instead of inflating a new
     * one.
     */
    public static SearchHeaderLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SearchHeaderLayoutBinding)bind(bindingComponent, view, com.lantarix.app.news.R.layout.include_search_heard_layout);
    }
}
