/*
 * Converts a red-dot response into RedDotManager's LiveData flags. It then clears the manager's
 * loading flag, so releaseLegacy can start another request.
 */
package com.lantarix.news.data;

import androidx.annotation.NonNull;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.RedDot;
import com.lantarix.news.model.response.HttpResponse;

class RedDotCallback implements ResponseCallback<RedDot> {

    final RedDotManager manager;

    RedDotCallback(RedDotManager redDotManager) {
        manager = redDotManager;
    }

    @Override
    public void onSuccess(@NonNull HttpResponse<RedDot> response) {
        if (response.isDataValid()) {
            RedDot dot = response.getData();

            // The message dot is shown when any of the comment, friend-notice or like counts is
            // positive, or when the message entry reports isAvailable. For example, comment 0 and
            // like 3 gives true.
            manager.hasMessageDot.setValue(dot != null && (
                dot.getComment() > 0 ||
                dot.getFriendNotice() > 0 ||
                dot.getMessage().isAvailable() ||
                dot.getLike() > 0
            ));
            manager.hasTweetDot.setValue(dot != null && dot.getTweet() > 0);

            manager.redDot.setValue(response.getData());
        }
        // Runs whether or not the data was valid. Invalid data leaves the earlier dot values
        // unchanged.
        manager.loading = false;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        manager.loading = false;
    }
}
