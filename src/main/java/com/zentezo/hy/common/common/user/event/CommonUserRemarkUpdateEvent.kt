/*
 * Immutable event payload pairing a target user id with new remark text.
 */
package com.zentezo.hy.common.common.user.event

import androidx.annotation.Keep

@Keep
class CommonUserRemarkUpdateEvent(val targetUserId: Long, val remark: String) {
    companion object {
        const val TAG = "CommonUserRemarkUpdateEvent"
    }
}
