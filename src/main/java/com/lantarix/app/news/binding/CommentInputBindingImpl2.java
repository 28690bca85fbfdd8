/*
 * Binds the news comment input bar. Seven nullable variables can be set. Four of them (replyMode,
 * sendEnabled, expressionMode, hint) mark bits in mDirtyFlags and request a rebind, while newsId,
 * replyToName and content are only stored. executeBindings later snapshots the bits, works out
 * which groups of views depend on what changed, and updates the send button, the EmoticonEditText
 * and the expression button from the current values. Bit 0x4 is replyMode, 0x10 sendEnabled, 0x20
 * expressionMode, 0x40 hint and 0x80 a full refresh; each mask tested in executeBindings is an OR
 * of these, and the higher bits are set only on the local copy during one pass.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantarix.app.news.R;

public class CommentInputBindingImpl2 extends NewsDetailCommentBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings finds all five views through their
     * binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80. It is read
     * and written under synchronized(this), so a setter that races a rebind lands either in the
     * current snapshot or in the next pass.
     */
    private long mDirtyFlags = -1L;

    public CommentInputBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views into the array that the private constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommentInputBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; the casts follow the mapped indexes: 3 expression button,
        // 2 edit text, 4 panel, 0 root layout, 1 send button.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.lantarix.news.view.EmoticonEditText) bindings[2]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[4]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that located the views; setRootTag then links this binding to
        // the root so it can be looked up from the view, and invalidateAll schedules the first
        // full bind.
        this.expressionButton.setTag(null);
        this.editText.setTag(null);
        this.panelLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit: every mask that guards a view update includes it,
                // so the next pass recomputes all views whatever was set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, which clears all of them in one
            // step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generated variable id to its typed setter; an unmatched id returns false so
        // the caller can tell this layout has no such variable. A value of the wrong type fails
        // with ClassCastException at the cast.
        boolean variableSet = true;
        if (31 == variableId) {
            setNewsId((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setReplyToName((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setReplyMode((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setSendEnabled((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setExpressionMode((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsId(@Nullable java.lang.String NewsId) {
        // Stored only: no dirty bit, no rebind, and executeBindings never reads it, so setting it
        // changes no view.
        this.newsId = NewsId;
    }
    @Override
    public void setReplyToName(@Nullable java.lang.String ReplyToName) {
        // Like newsId, kept in the field without touching any view.
        this.replyToName = ReplyToName;
    }
    @Override
    public void setReplyMode(@Nullable java.lang.Boolean ReplyMode) {
        // Marks bit 0x4, notifies observers of property 24, then schedules a rebind; replyMode
        // feeds every view group except the enabled state.
        this.replyMode = ReplyMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.String Content) {
        // Stored only; no view in this binding is driven by content.
        this.content = Content;
    }
    @Override
    public void setSendEnabled(@Nullable java.lang.Boolean SendEnabled) {
        // Bit 0x10 drives the enabled state and, together with replyMode, the edit text's hint and
        // left drawable.
        this.sendEnabled = SendEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setExpressionMode(@Nullable java.lang.Boolean ExpressionMode) {
        // Bit 0x20 affects only the expression button icon, and only while reply mode is on.
        this.expressionMode = ExpressionMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        // Bit 0x40: the value becomes the send button's text outside reply mode, not the edit
        // text's hint.
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the bits under the lock; a setter that fires while views are being
            // updated sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works on one consistent set of values.
        java.lang.Boolean replyMode = this.replyMode;
        java.lang.Boolean sendEnabled = this.sendEnabled;
        java.lang.Boolean expressionMode = this.expressionMode;
        java.lang.String hint = this.hint;
        float sendButtonPadding = 0;
        boolean notExpressionMode = false;
        boolean replyModeValue;
        float sendButtonTextSize;
        Drawable sendButtonDrawableLeft;
        boolean notReplyMode;

        // 0xf4 means replyMode, sendEnabled, expressionMode, hint or a full refresh changed;
        // safeUnbox turns a null Boolean into false, so an unset replyMode behaves as not
        // replying.
        if ((dirtyFlags & 0xf4L) != 0) {
            replyModeValue = ViewDataBinding.safeUnbox(replyMode);
            // The bits ORed in below only record which branch replyMode took, for later tests in
            // this pass; they never reach mDirtyFlags.
            if ((dirtyFlags & 0x84L) != 0) {
                if (replyModeValue) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (replyModeValue) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (replyModeValue) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Bit 0x400000, set when not replying, is what later makes the pass compute the edit
            // text's flag drawable.
            if ((dirtyFlags & 0x94L) != 0) {
                if (replyModeValue) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0) {
                // Send button styling: reply mode gets padding dp_15, text size large and no left
                // drawable; otherwise padding marginVertical, text size small and the pinglun
                // drawable. getDimension returns pixels, and the same float is used for both start
                // and end padding.
                sendButtonPadding = replyModeValue ? sendButton.getResources().getDimension(R.dimen.dp_15) : sendButton.getResources().getDimension(R.dimen.marginVertical);
                sendButtonTextSize = replyModeValue ? sendButton.getResources().getDimension(R.dimen.large) : sendButton.getResources().getDimension(R.dimen.small);
                sendButtonDrawableLeft = replyModeValue ? null : getDrawableFromResource(sendButton, R.drawable.pinglun);
            }
            else {
                sendButtonDrawableLeft = null;
                sendButtonTextSize = 0;
            }
            // Bit 0x100 is set only in reply mode, and it alone makes the pass read expressionMode
            // below.
            if ((dirtyFlags & 0xa4L) != 0) {
                notReplyMode = !replyModeValue;
                if (notReplyMode) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            else {
                notReplyMode = false;
            }
        }
        else {
            sendButtonDrawableLeft = null;
            replyModeValue = false;
            sendButtonTextSize = 0;
            notReplyMode = false;
        }

        boolean sendEnabledValue;
        if ((dirtyFlags & 0x94L) != 0) {
            // A null sendEnabled unboxes to false, so the input stays disabled until a true value
            // is set; bit 0x20000 marks the enabled case, which alone selects the reply or talk
            // hint below.
            sendEnabledValue = ViewDataBinding.safeUnbox(sendEnabled);
            if (sendEnabledValue) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (sendEnabledValue) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        else {
            sendEnabledValue = false;
        }

        java.lang.String editTextHint = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            // Enabled input: reply mode gets hint_news_comment, otherwise hint_news_talk.
            editTextHint = replyModeValue ? editText.getResources().getString(R.string.hint_news_comment) : editText.getResources().getString(R.string.hint_news_talk);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            notExpressionMode = !ViewDataBinding.safeUnbox(expressionMode);
        }
        Drawable editTextFlagDrawable = null;
        if ((dirtyFlags & 0x400000L) != 0) {
            // Computed only when not replying (bit 0x400000): edit_flag when enabled,
            // comment_edit_flag_disable when disabled.
            editTextFlagDrawable = sendEnabledValue ? getDrawableFromResource(editText, R.drawable.edit_flag) : getDrawableFromResource(editText, R.drawable.comment_edit_flag_disable);
        }
        Drawable expressionButtonDrawable = null;
        if ((dirtyFlags & 0xa4L) != 0) {
            // outside reply mode the emotion icon is always shown
            boolean showEmotionIcon = true;
            // Worked case: replyMode true and expressionMode true give notExpressionMode false, so
            // the keyboard icon is shown; with expressionMode false or null it shows
            // keyboard_emotion.
            if (!notReplyMode) {
                showEmotionIcon = notExpressionMode;
            }
            if (showEmotionIcon) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
            expressionButtonDrawable = showEmotionIcon ? getDrawableFromResource(expressionButton, R.drawable.keyboard_emotion) : getDrawableFromResource(expressionButton, R.drawable.keyboard);
        }
        // in reply mode the send button shows the send label instead of the bound text
        if ((dirtyFlags & 0xc4L) != 0) {
            if (replyModeValue) {
                // Outside reply mode the bound hint string is left in place, so the button shows
                // whatever hint holds.
                hint = sendButton.getResources().getString(R.string.send);
            }
        }
        else {
            hint = null;
        }
        Drawable editTextDrawableLeft;
        if ((dirtyFlags & 0x94L) != 0) {
            // A disabled input overrides the hint chosen above with hint_news_comment_disable,
            // whatever the reply mode.
            if (!sendEnabledValue) {
                editTextHint = editText.getResources().getString(R.string.hint_news_comment_disable);
            }
            // In reply mode the edit text has no left drawable; otherwise it takes the flag
            // drawable picked from sendEnabled.
            editTextDrawableLeft = replyModeValue ? null : editTextFlagDrawable;
        }
        else {
            editTextDrawableLeft = null;
            editTextHint = null;
        }

        if ((dirtyFlags & 0x90L) != 0) {
            // sendEnabled gates the whole input: when false, the expression button stops taking
            // clicks and focus and the edit text is disabled.
            this.expressionButton.setClickable(sendEnabledValue);
            this.expressionButton.setFocusable(sendEnabledValue);
            this.editText.setEnabled(sendEnabledValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.expressionButton, expressionButtonDrawable);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.editText, editTextDrawableLeft);
            this.editText.setHint(editTextHint);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.sendButton, sendButtonDrawableLeft);
            ViewBindingAdapter.setPaddingStart(this.sendButton, sendButtonPadding);
            ViewBindingAdapter.setPaddingEnd(this.sendButton, sendButtonPadding);
            TextViewBindingAdapter.setTextSize(this.sendButton, sendButtonTextSize);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Written only when replyMode, hint or a full refresh changed; hint here holds either
            // the send label or the bound value.
            TextViewBindingAdapter.setText(this.sendButton, hint);
        }
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
