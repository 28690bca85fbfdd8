/*
 * Declares the typed view handle for the right-side chat message item. It has the same shape as
 * the left-side binding, except that the content is bounded by a start guideline instead of an end
 * one. Callers inflate or bind through the static methods, which build the concrete subclass via
 * DataBindingUtil. They then call setChatRecord, and the subclass pushes the content and time into
 * the views on the next rebind.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.ChatRecord;
import com.lantarix.news.view.EmoticonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemChatRightBinding extends ViewDataBinding {

    /**
     * Found by id rather than by binding tag and never written by the concrete binding, so its
     * image is set elsewhere.
     */
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final EmoticonTextView content;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Layout helper only; the concrete binding stores it but never changes it.
     */
    @NonNull
    public final Guideline guideItemContentStart;
    @NonNull
    public final ImageView triangleLeft;
    @NonNull
    public final TextView displayTime;
    /**
     * The most recent record given to setChatRecord, or null until the first call.
     */
    @Bindable
    protected ChatRecord chatRecord;

    protected ItemChatRightBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar, EmoticonTextView content, LinearLayout contentLayout, Guideline guideItemContentStart, ImageView triangleLeft, TextView displayTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.contentLayout = contentLayout;
        this.guideItemContentStart = guideItemContentStart;
        this.triangleLeft = triangleLeft;
        this.displayTime = displayTime;
    }

    /**
     * ItemChatRightBindingImpl stores the record, flags it dirty and requests a rebind. Passing
     * null clears the content and hides the time.
     */
    public abstract void setChatRecord(@Nullable ChatRecord chatRecord);

    @Nullable
    public ChatRecord getChatRecord() {
        return chatRecord;
    }

    @NonNull
    public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent so registered adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, the parent only provides layout params, and the caller adds the
        // returned root view itself.
        return DataBindingUtil.<ItemChatRightBinding>inflate(inflater, R.layout.item_chat_right, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so layout_ attributes on the layout's root element go unused.
        return DataBindingUtil.<ItemChatRightBinding>inflate(inflater, R.layout.item_chat_right, null, false, component);
    }

    public static ItemChatRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChatRightBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from item_chat_right; the cast depends on that layout's
        // binding type.
        return (ItemChatRightBinding) bind(component, view, R.layout.item_chat_right);
    }
}
