/*
 * Drives the message center screen from its MessageCenterViewModel. The two LiveData fields,
 * messageCenter and loading, are observed through slots 0 and 1, and each change sets a dirty bit
 * and asks for a rebind. executeBindings uses those bits to choose what to recompute: three counts
 * feed each badge's visibility, its text (capped at "99+") and its text size, while loading
 * toggles the two empty-state views. Bit 0x1 stands for messageCenter, 0x2 for loading, 0x4 for a
 * new view model and 0x8 for invalidateAll, so the last two refresh everything.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allenliu.badgeview.BadgeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lantarix.app.news.R;
import com.lantarix.news.model.MessageCenter;
import com.lantarix.news.my.viewmodel.MessageCenterViewModel;
import com.lantarix.news.view.TitleBar;

public class MessageCenterActivityBindingImpl extends MessageCenterActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only views without bindings need an id mapping: slots 6 to 9 are the title bar, refresh
   * layout, app bar and comment label. Slots 1 to 5 are the bound views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titlebar, 6);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
    sViewsWithIds.put(R.id.appbar, 8);
    sViewsWithIds.put(R.id.sns_comment_list, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public MessageCenterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0, the bound views at 1 to 5 and the id-mapped views at 6 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MessageCenterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local observable slots, one for each LiveData the bindings watch.
    super(bindingComponent, root, 2
        , (AppBarLayout) bindings[8]
        , (BadgeView) bindings[3]
        , (TextView) bindings[1]
        , (BadgeView) bindings[2]
        , (TextView) bindings[4]
        , (BadgeView) bindings[5]
        , (TextView) bindings[9]
        , (SwipeRefreshLayout) bindings[7]
        , (TitleBar) bindings[6]
        );
    // Clears the binding tags on the bound views and the root after mapping, and setRootTag then
    // ties root to this binding.
    this.friendMessagesBadge.setTag(null);
    this.emptyViewLeft.setTag(null);
    this.notificationsBadge.setTag(null);
    this.emptyViewRight.setTag(null);
    this.likesBadge.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone falls inside both the 0xd badge mask and the 0xe empty-view mask, so the next
        // pass recomputes every view.
        mDirtyFlags = 0x8L;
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
    if (1 == variableId) {
      setViewModel((MessageCenterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MessageCenterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 also falls inside both masks, so the next pass re-registers observers on the new
        // model's LiveData and redraws all views.
        mDirtyFlags |= 0x4L;
    }
    // Notifies with id 1, the same id setVariable accepts for the view model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for messageCenter and 1 for
    // loading.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMessageCenter((MutableLiveData<MessageCenter>) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessageCenter(MutableLiveData<MessageCenter> viewModelMessageCenter, int fieldId) {
    // A LiveData change always arrives as fieldId 0. Returning true lets the base class schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 falls only in mask 0xd, so the next pass updates just the badges.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 falls only in mask 0xe, so just the empty-state views are updated.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a change that arrives mid-pass sets fresh bits and
      // triggers another rebind instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessageCenterViewModel viewModel = mViewModel;
    long likesCount;
    long friendMessagesCount;
    long friendNotificationsCount;
    boolean likesOver99;
    boolean friendMessagesOver99;
    boolean friendNotificationsOver99;
    float likesTextSize;
    float friendMessagesTextSize;
    float friendNotificationsTextSize;
    int likesVisibility;
    int friendMessagesVisibility;
    int friendNotificationsVisibility;
    int emptyViewVisibility;

    // 0xf covers the four input bits. If none is set, every local gets a placeholder and no view
    // is touched.
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is messageCenter, view model and invalidateAll, so a change to loading alone skips all
      // badge work.
      long messageCenterDirtyFlags = dirtyFlags & 0xdL;
      if (messageCenterDirtyFlags != 0) {
        MutableLiveData<MessageCenter> viewModelMessageCenter = null;
        if (viewModel != null) {
          viewModelMessageCenter = viewModel.messageCenter;
        }
        // Re-registering on each qualifying pass moves the observer to the current model's
        // LiveData, or drops it when the model or field is null.
        updateLiveDataRegistration(0, viewModelMessageCenter);
        MessageCenter viewModelMessageCenterValue = null;
        if (viewModelMessageCenter != null) {
          viewModelMessageCenterValue = viewModelMessageCenter.getValue();
        }
        if (viewModelMessageCenterValue != null) {
          likesCount = viewModelMessageCenterValue.getLikesCount();
          friendMessagesCount = viewModelMessageCenterValue.getFriendMessagesCount();
          friendNotificationsCount = viewModelMessageCenterValue.getFriendNotificationsCount();
        } else {
          // A null model or null value is treated as all counts zero, which hides all three
          // badges.
          friendNotificationsCount = 0;
          likesCount = 0;
          friendMessagesCount = 0;
        }
        // Example: likesCount 150 makes likesOver99 and hasLikes true, so the badge is visible and
        // shows "99+" at the font_11 size. A count of 5 gives a visible "5" at the normal size,
        // and 0 gives GONE.
        likesOver99 = likesCount > 99;
        boolean hasLikes = likesCount > 0;
        boolean hasFriendMessages = friendMessagesCount > 0;
        friendMessagesOver99 = friendMessagesCount > 99;
        boolean hasFriendNotifications = friendNotificationsCount > 0;
        friendNotificationsOver99 = friendNotificationsCount > 99;
        // These bits record which branch each value took. Of them, 0x100, 0x1000 and 0x4000 are
        // read below to decide whether plain count text is built.
        if (messageCenterDirtyFlags != 0) {
          if (likesOver99) {
            dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
          } else {
            dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
          }
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (hasLikes) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (hasFriendMessages) {
            dirtyFlags |= 0x80000L;
          } else {
            dirtyFlags |= 0x40000L;
          }
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (friendMessagesOver99) {
            dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
          } else {
            dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
          }
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (hasFriendNotifications) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (friendNotificationsOver99) {
            dirtyFlags = dirtyFlags | 0x200L | 0x800000L;
          } else {
            dirtyFlags = dirtyFlags | 0x100L | 0x400000L;
          }
        }
        // Text size switches to the font_11 dimension exactly when the label becomes "99+".
        likesTextSize = likesOver99 ? likesBadge.getResources().getDimension(R.dimen.font_11)
            : likesBadge.getResources().getDimension(R.dimen.normal);
        likesVisibility = hasLikes ? View.VISIBLE : View.GONE;
        friendMessagesVisibility = hasFriendMessages ? View.VISIBLE : View.GONE;
        friendMessagesTextSize = friendMessagesOver99 ? friendMessagesBadge.getResources().getDimension(R.dimen.font_11)
            : friendMessagesBadge.getResources().getDimension(R.dimen.normal);
        friendNotificationsVisibility = hasFriendNotifications ? View.VISIBLE : View.GONE;
        friendNotificationsTextSize = friendNotificationsOver99 ? notificationsBadge.getResources().getDimension(R.dimen.font_11)
            : notificationsBadge.getResources().getDimension(R.dimen.normal);
      } else {
        // Placeholders only; nothing reads them, because the badge updates below run under the
        // same 0xd mask.
        friendNotificationsCount = 0;
        likesCount = 0;
        friendMessagesCount = 0;
        friendNotificationsTextSize = 0f;
        likesTextSize = 0f;
        friendNotificationsOver99 = false;
        friendMessagesTextSize = 0f;
        friendNotificationsVisibility = 0;
        likesOver99 = false;
        likesVisibility = 0;
        friendMessagesVisibility = 0;
        friendMessagesOver99 = false;
      }
      // 0xe is loading, view model and invalidateAll.
      long loadingDirtyFlags = dirtyFlags & 0xeL;
      if (loadingDirtyFlags != 0) {
        MutableLiveData<Boolean> viewModelLoading = null;
        if (viewModel != null) {
          viewModelLoading = viewModel.loading;
        }
        updateLiveDataRegistration(1, viewModelLoading);
        // safeUnbox turns a null Boolean, from a missing model or an unset value, into false, so
        // the empty views show.
        boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        if (loadingDirtyFlags != 0) {
          if (viewModelLoadingValue) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        // Example: loading true hides both empty-state labels, while false or null shows them.
        emptyViewVisibility = viewModelLoadingValue ? View.GONE : View.VISIBLE;
      } else {
        emptyViewVisibility = 0;
      }
    } else {
      friendNotificationsCount = 0;
      likesCount = 0;
      friendMessagesCount = 0;
      likesVisibility = 0;
      friendNotificationsTextSize = 0f;
      likesTextSize = 0f;
      friendNotificationsOver99 = false;
      friendMessagesVisibility = 0;
      friendMessagesTextSize = 0f;
      friendNotificationsVisibility = 0;
      likesOver99 = false;
      emptyViewVisibility = 0;
      friendMessagesOver99 = false;
    }
    // Count text is built only when the bits above say the count is 99 or less; otherwise it stays
    // null and "99+" takes its place.
    String friendNotificationsCountText = (dirtyFlags & 0x100L) != 0 ? String.valueOf(friendNotificationsCount) : null;
    String likesCountText = (dirtyFlags & 0x1000L) != 0 ? String.valueOf(likesCount) : null;
    String friendMessagesCountText = (dirtyFlags & 0x4000L) != 0 ? String.valueOf(friendMessagesCount) : null;
    String friendMessagesBadgeText = null;
    String likesBadgeText = null;
    String friendNotificationsBadgeText = null;
    // Counts above 99 are shown as "99+"
    if ((dirtyFlags & 0xdL) != 0) {
      friendMessagesBadgeText = friendMessagesOver99 ? "99+" : friendMessagesCountText;
      likesBadgeText = likesOver99 ? "99+" : likesCountText;
      friendNotificationsBadgeText = friendNotificationsOver99 ? "99+" : friendNotificationsCountText;
    }
    // Each badge's visibility, text and size are all set in one pass from the same snapshot of
    // counts.
    if ((dirtyFlags & 0xdL) != 0) {
        this.friendMessagesBadge.setVisibility(friendMessagesVisibility);
        BadgeView.setText(this.friendMessagesBadge, friendMessagesBadgeText);
        BadgeView.setTextSize(this.friendMessagesBadge, friendMessagesTextSize);
        this.notificationsBadge.setVisibility(friendNotificationsVisibility);
        BadgeView.setText(this.notificationsBadge, friendNotificationsBadgeText);
        BadgeView.setTextSize(this.notificationsBadge, friendNotificationsTextSize);
        this.likesBadge.setVisibility(likesVisibility);
        BadgeView.setText(this.likesBadge, likesBadgeText);
        BadgeView.setTextSize(this.likesBadge, likesTextSize);
    }
    // Both empty-state TextViews share one visibility, driven only by loading.
    if ((dirtyFlags & 0xeL) != 0) {
        this.emptyViewLeft.setVisibility(emptyViewVisibility);
        this.emptyViewRight.setVisibility(emptyViewVisibility);
    }
  }
  /**
   * Every bit set at start, so hasPendingBindings is true until the constructor's invalidateAll
   * replaces the value with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
