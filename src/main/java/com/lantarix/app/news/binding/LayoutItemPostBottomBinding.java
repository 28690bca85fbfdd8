/*
 * Another pass-through abstract level with no fields or logic, below ItemPostBottomBinding. One
 * concrete subclass is therefore at once a LayoutItemPostBottomBinding, an ItemPostBottomBinding
 * and a PostBottomBinding.
 */
package com.lantarix.app.news.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lantarix.news.view.EmoticonTextView;

/**
 * layout_item_post_bottom under the name that the forwarded posts use for it. PostBottomBindingImpl
 * extends this, so it can be cast to every name of the layout.
 */
public abstract class LayoutItemPostBottomBinding extends ItemPostBottomBinding {

    /**
     * Passes its arguments straight to ItemPostBottomBinding, which passes them on again. A change
     * to the view list has to be made at each level of the chain, in the same order.
     */
    protected LayoutItemPostBottomBinding(DataBindingComponent component, View root, int localFieldCount,
            Barrier barrierPostTime, TextView postTimeText, TextView likeFlagView,
            ConstraintLayout likeLayout, ConstraintLayout replyLayout, TextView likeCountText,
            TextView likedUsersText, EmoticonTextView contentText, EmoticonTextView quoteText,
            EmoticonTextView commentText, EmoticonTextView replyContentText,
            EmoticonTextView forwardContentText, TextView replyCountText, TextView replyFlagText,
            TextView shareCountText, TextView timeText) {
        super(component, root, localFieldCount, barrierPostTime, postTimeText, likeFlagView, likeLayout,
                replyLayout, likeCountText, likedUsersText, contentText, quoteText, commentText,
                replyContentText, forwardContentText, replyCountText, replyFlagText, shareCountText, timeText);
    }
}
