/*
 * Fills a hot author row from one HotMen: the avatar, nickname and article count, a follow button
 * whose background and label follow isAttention, and two article slots. Each slot has a title, an
 * image and a group whose visibility depends on isArticleValid. setHotMen and invalidateAll set
 * bits in one synchronized dirty-flag long, and requestRebind schedules executeBindings. That pass
 * snapshots the flags, reads the model and writes every view. The slots come from positions 0 and
 * 1 of getArticle, so a shorter list leaves a slot with null title and image.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.find.HotMen;
import com.lantarix.news.util.BindingAdapters;

import java.util.List;

public class HotAuthorItemBindingImpl extends HotAuthorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression: the three guidelines and two image frames take
     * slots 11 to 15 of the binding array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_left, 11);
        sViewsWithIds.put(R.id.line_right, 12);
        sViewsWithIds.put(R.id.line_top, 13);
        sViewsWithIds.put(R.id.image_layout1, 14);
        sViewsWithIds.put(R.id.image_layout2, 15);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views not exposed by the base class are kept here by layout index: 3 is the article count
     * text, 5 and 7 the article images, 9 and 10 the article groups.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;

    public HotAuthorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 16 slots: 0 to 10 hold the bound views, 11 to 15 hold the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HotAuthorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, rebinding comes only from setHotMen or invalidateAll.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker used to locate that view during mapping.
        this.avatarImage.setTag(null);
        this.attentionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.firstArticleTitle.setTag(null);
        this.secondArticleTitle.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so after a full invalidate only bit 0x2 is
                // pending; the 0x3 checks in executeBindings accept it.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the only variable here; other ids return false and leave the binding untouched.
        if (2 == variableId) {
            setHotMen((com.lantarix.news.model.find.HotMen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotMen(@Nullable com.lantarix.news.model.find.HotMen HotMen) {
        // Null is accepted and binds the defaults: null texts and images, bg_shape_btn_attend with
        // the attentioned label, and both article groups INVISIBLE.
        this.mHotMen = HotMen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field of HotMen is observed for changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setHotMen made during this pass set new bits
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hotMenGetAvatarUrl = null;
        List<HotMen.Article> hotMenGetArticle = null;
        java.lang.String hotMenArticleCount = null;
        java.lang.String hotMenNickName = null;
        boolean hotMenIsAttention = false;
        boolean hotMenIsAttentionForText = false;
        Drawable attentionButtonBackground = null;
        java.lang.String attentionButtonText = null;
        HotMen.Article secondArticle = null;
        HotMen.Article firstArticle = null;
        java.lang.String secondArticleTitleStr = null;
        java.lang.String secondArticleImg = null;
        java.lang.String firstArticleTitleStr = null;
        java.lang.String firstArticleImg = null;
        boolean secondArticleValid = false;
        boolean firstArticleValid = false;
        int firstArticleVisibility = 0;
        int secondArticleVisibility = 0;
        HotMen hotMen = mHotMen;

        if ((dirtyFlags & 0x3L) != 0) {



                if (hotMen != null) {
                    // read hotMen.avatarUrl
                    hotMenGetAvatarUrl = hotMen.getAvatarUrl();
                    // read hotMen.article
                    hotMenGetArticle = hotMen.getArticle();
                    // read hotMen.articleCount
                    hotMenArticleCount = hotMen.getArticleCount();
                    // read hotMen.nickName
                    hotMenNickName = hotMen.getNickName();
                    // read hotMen.isAttention
                    hotMenIsAttention = hotMen.isAttention();
                    // isAttention is called twice, once to choose the background and once to
                    // choose the label.
                    hotMenIsAttentionForText = hotMen.isAttention();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(hotMenIsAttention) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hotMenIsAttentionForText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read hotMen.isAttention() ? @drawable/bg_shape_btn_save : @drawable/bg_shape_btn_attend
            attentionButtonBackground = ((hotMenIsAttention) ? (getDrawableFromResource(attentionButton, R.drawable.bg_shape_btn_save)) : (getDrawableFromResource(attentionButton, R.drawable.bg_shape_btn_attend)));
            // read hotMen.isAttention() ? @string/attention : @string/attentioned
            attentionButtonText = ((hotMenIsAttentionForText) ? (attentionButton.getResources().getString(R.string.attention)) : (attentionButton.getResources().getString(R.string.attentioned)));
            // getFromList returns null for an index outside the list. For example, a one-entry
            // list gives that entry as firstArticle and null as secondArticle, and a null list
            // leaves both null.
            if (hotMenGetArticle != null) {
                // read hotMen.getArticle(1)
                secondArticle = getFromList(hotMenGetArticle, 1);
                // read hotMen.getArticle(0)
                firstArticle = getFromList(hotMenGetArticle, 0);
            }
            if (secondArticle != null) {
                // read hotMen.getArticle(1).getTitle()
                secondArticleTitleStr = secondArticle.getTitle();
                // read hotMen.getArticle(1).getImg()
                secondArticleImg = secondArticle.getImg();
            }
            // Validity is asked of the model even when an article is null, so isArticleValid
            // decides how a missing article is shown; with no hotMen both flags stay false.
            if (hotMen != null) {
                // read hotMen.isArticleValid(hotMen.getArticle(1))
                secondArticleValid = hotMen.isArticleValid(secondArticle);
                // read hotMen.isArticleValid(hotMen.getArticle(0))
                firstArticleValid = hotMen.isArticleValid(firstArticle);
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(secondArticleValid) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(firstArticleValid) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (firstArticle != null) {
                // read hotMen.getArticle(0).getTitle()
                firstArticleTitleStr = firstArticle.getTitle();
                // read hotMen.getArticle(0).getImg()
                firstArticleImg = firstArticle.getImg();
            }
            // an invalid article is hidden but keeps its space
            firstArticleVisibility = ((!firstArticleValid) ? (View.INVISIBLE) : (View.VISIBLE));
            // Same rule as the first slot with the condition the other way round: valid gives
            // VISIBLE, anything else gives INVISIBLE.
            secondArticleVisibility = ((secondArticleValid) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Each pass carrying bit 0x1 or 0x2 rewrites every view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL is loaded with placeholder_avatar as its placeholder drawable, and
            // the remaining options are passed as null.
            BindingAdapters.loadImage(this.avatarImage, hotMenGetAvatarUrl, getDrawableFromResource(this.avatarImage, R.drawable.placeholder_avatar), (Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null);
            ViewBindingAdapter.setBackground(this.attentionButton, attentionButtonBackground);
            TextViewBindingAdapter.setText(this.attentionButton, attentionButtonText);
            // mboundView10 is the second article's group; mboundView9, set below, is the first
            // article's.
            this.mboundView10.setVisibility(secondArticleVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, hotMenArticleCount);
            // Both article images pass the same placeholder and the same integer option 2, so the
            // two slots load alike.
            BindingAdapters.loadImage(this.mboundView5, firstArticleImg, getDrawableFromResource(this.mboundView5, R.drawable.placeholder_news_single_image), (Drawable) null, (java.lang.Boolean) null, java.lang.Integer.valueOf(2), (java.lang.Boolean) null, (java.lang.Boolean) null);
            BindingAdapters.loadImage(this.mboundView7, secondArticleImg, getDrawableFromResource(this.mboundView7, R.drawable.placeholder_news_single_image), (Drawable) null, (java.lang.Boolean) null, java.lang.Integer.valueOf(2), (java.lang.Boolean) null, (java.lang.Boolean) null);
            this.mboundView9.setVisibility(firstArticleVisibility);
            TextViewBindingAdapter.setText(this.firstArticleTitle, firstArticleTitleStr);
            TextViewBindingAdapter.setText(this.secondArticleTitle, secondArticleTitleStr);
            TextViewBindingAdapter.setText(this.nickNameText, hotMenNickName);
        }
    }
}
