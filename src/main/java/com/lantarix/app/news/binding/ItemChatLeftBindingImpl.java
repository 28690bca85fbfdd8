/*
 * Concrete binding for the left-side chat item. It maps the item's views into slots when
 * constructed and follows the shared dirty-flag pattern: 0x1 for a new ChatRecord and 0x2 for
 * invalidate all. On each rebind it writes the record's content and display time into their text
 * views. It shows the time label only when the time string is non-empty. The avatar, triangle,
 * content layout and guideline are located but never written here.
 */
package com.lantarix.app.news.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.ChatRecord;
import com.lantarix.news.util.BindingAdapters;
import com.lantarix.news.view.EmoticonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemChatLeftBindingImpl extends ItemChatLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id instead of tag and take slots 3 to 6 in the bindings
        // array.
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.iv_chat_item_triangle_left, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.guide_item_content_end, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 when setChatRecord runs, 0x2 from invalidateAll. The initial -1 is overwritten in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemChatLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the tagged time label and content at 1 and 2, and the
        // id-mapped views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemChatLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CircleImageView) bindings[3],
                (EmoticonTextView) bindings[2],
                (LinearLayout) bindings[5],
                (Guideline) bindings[6],
                (ImageView) bindings[4],
                (TextView) bindings[1]);

        // Removes the tags that mapBindings used for lookup, leaving these views untagged.
        this.content.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.displayTime.setTag(null);
        // Associates the root with this binding for later lookups on the same view.
        setRootTag(root);
        // Requests the first full pass, which clears the texts and hides the time label until a
        // record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; other ids return false with no change.
        if (2 == variableId) {
            setChatRecord((ChatRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatRecord(@Nullable ChatRecord chatRecord) {
        this.chatRecord = chatRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id handled in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object a, int b) {
        // No observable fields are tracked, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a record set during this pass from being
            // lost; it triggers a further pass.
            mDirtyFlags = 0;
        }
        String contentText = null;
        String displayTimeText = null;
        boolean isDisplayTimeVisible = false;

        ChatRecord chatRecord = this.chatRecord;

        // Either dirty bit matches mask 3; for example, invalidateAll alone gives 0x2, and 0x2 & 3
        // = 2, so all views are rewritten.
        if ((dirtyFlags & 3L) != 0) if (chatRecord != null) {
            // read chat record
            contentText = chatRecord.getContent();
            // TextUtils.isEmpty is true for both null and a zero-length string, so either one
            // hides the time label.
            displayTimeText = chatRecord.getDisplayTime();
            // time is shown only when present
            isDisplayTimeVisible = !TextUtils.isEmpty(displayTimeText);
        }

        if ((dirtyFlags & 3L) != 0) {
            // bind to ui
            TextViewBindingAdapter.setText(this.content, contentText);
            TextViewBindingAdapter.setText(this.displayTime, displayTimeText);
            // Runs after setText, so a hidden label also holds no stale time.
            BindingAdapters.setVisibility(this.displayTime, isDisplayTimeVisible);
        }
    }
}
