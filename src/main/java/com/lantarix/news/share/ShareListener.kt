/*
 * Receives the share platform a user picked from the share menu.
 */
package com.lantarix.news.share

import com.app.lanjing.lib.share.ShareInfo

interface ShareListener {
    fun onItemClick(sharePlatform: ShareInfo.SharePlatform)
}
