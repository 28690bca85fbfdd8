/*
 * Binds a Message onto the message-center row: the content, time and user display name go into
 * text views, and the unread flag decides the badge's visibility. setMessage sets bit 0x1 and
 * invalidateAll sets 0x2 in mDirtyFlags, and each requests a rebind. executeBindings takes and
 * clears the bits under the lock and, if either was set, recomputes every value from the current
 * message. Nothing in the row is observed, so later changes inside a Message reach the views only
 * through another setMessage or invalidateAll.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Message;

public class ItemMessageCenterBindingImpl extends ItemMessageCenterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The avatar, slot 5, is found by its id instead of a binding tag, which is why it is the only
    // bound view whose tag is not cleared below.
    sViewsWithIds.put(R.id.iv_item_message_center_user_avatar, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits start set until the constructor's invalidateAll narrows this to 0x2.
   */
  private long mDirtyFlags = -1;
  public ItemMessageCenterBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMessageCenterBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Local field count 0: no observable is registered, which matches onFieldChange always
    // returning false.
    super(component, root, 0
        , (com.allenliu.badgeview.BadgeView) bindings[4]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
        , (com.lantarix.news.view.EmoticonTextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.unreadBadge.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.content.setTag(null);
    this.time.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
    // Guarantees one bind pass for a new row even before any message is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // 2 is the variable id of message
      if (2 == variableId) {
          setMessage((Message) variable);
      }
      else {
        // Unknown ids return false so callers can tell this layout lacks the variable.
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setMessage(@Nullable Message message) {
    this.mMessage = message;
    synchronized(this) {
      // ORs in the bit so a pending full invalidation (0x2) is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setMessage racing with this pass keeps its bit for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentMessage = null;
    boolean msgUnRead = false;
    java.lang.String formatTimeMessage = null;
    java.lang.String displayNameUser = null;
    com.lantarix.news.model.Message message = mMessage;
    com.lantarix.news.model.User user = null;
    int msgUnReadVISIBLEVISIBLEGONE = 0;

    // 0x3 is the union of the message bit 0x1 and the invalidate bit 0x2, so either one recomputes
    // all four outputs.
    if ((dirtyFlags & 0x3L) != 0) {
        if(message != null) {
            // read message.content
            contentMessage = message.getContent();
            // read message.formatTime
            formatTimeMessage = message.getFormatTime();
            // read message.msgUnRead
            msgUnRead = message.isMsgUnRead();
            // read message.user
            user = message.getUser();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(msgUnRead) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // A null message leaves msgUnRead false, so the badge gets GONE; it gets VISIBLE only when
        // the message reports unread.
        msgUnReadVISIBLEVISIBLEGONE = (msgUnRead) ? android.view.View.VISIBLE : android.view.View.GONE;

        // displayNameUser stays null when the message or its user is null, and the name text is
        // then set to null.
        if(user != null) {
            // read message.user.displayName
            displayNameUser = user.getDisplayName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.unreadBadge.setVisibility(msgUnReadVISIBLEVISIBLEGONE);
        // Texts are set unconditionally inside this block, so a recycled row with a null message
        // gets null texts instead of the previous message's.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentMessage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, formatTimeMessage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, displayNameUser);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
