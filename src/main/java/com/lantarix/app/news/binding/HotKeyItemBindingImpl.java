/*
 * Shows one search keyword and forwards clicks on it to a SearchViewModel. Dirty bits 0x1 (key
 * changed), 0x2 (handler changed) and 0x4 (full rebind) live in one synchronized long.
 * executeBindings rewrites the text when 0x1 or 0x4 is set and attaches the click listener only on
 * 0x4. A click passes through a listener object created once in the constructor and reaches
 * _internalCallbackOnClick, which reads the current handler and key at that moment.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.generated.callback.OnClickListener;

public class HotKeyItemBindingImpl extends HotKeyItemBinding implements com.lantarix.app.news.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: the single binding slot holds the keyword TextView, which is also the
     * layout's root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final OnClickListener mCallback316;

    public HotKeyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root TextView is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HotKeyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.keywordText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback316 = new com.lantarix.app.news.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 attaches the listener, so a full invalidate installs it; setting a
                // handler alone does not.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 1 route to the key and the handler; any other id returns false.
        if (21 == variableId) {
            setSearchKey((com.lantarix.news.model.find.SearchKey) variable);
        }
        else if (1 == variableId) {
            setClickHandler((com.lantarix.news.search.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchKey(@Nullable com.lantarix.news.model.find.SearchKey SearchKey) {
        this.mSearchKey = SearchKey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.lantarix.news.search.viewmodel.SearchViewModel ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No view depends on bit 0x2, so this rebind changes nothing on screen; the new
            // handler is used at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchKeyGetWord = null;
        com.lantarix.news.model.find.SearchKey searchKey = mSearchKey;
        com.lantarix.news.search.viewmodel.SearchViewModel clickHandler = mClickHandler;

        // Bit 0x4 is part of the mask, so the text is bound on the first pass even if no key was
        // set; a null key binds null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (searchKey != null) {
                    // read searchKey.word
                    searchKeyGetWord = searchKey.getWord();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.keywordText.setOnClickListener(mCallback316);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordText, searchKeyGetWord);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // clickHandler
        com.lantarix.news.search.viewmodel.SearchViewModel clickHandler = mClickHandler;
        // searchKey
        com.lantarix.news.model.find.SearchKey searchKey = mSearchKey;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // A click before any handler is set does nothing; the key is passed as it is, even when
        // null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            // The handler gets the root view's context along with the key read at click time.
            clickHandler.onSearchKeyClick(getRoot().getContext(), searchKey);
        }
    }
}
