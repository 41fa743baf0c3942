/*
 * Holds one quick-reply phrase, an id and its text, as a list item. The two factory functions
 * build it from either protocol object. Both tolerate null input and keep the defaults, 0 and "",
 * wherever the source field is missing or invalid.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.bean

import android.text.TextUtils
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.asset.protocol.Quickrecovery
import fm.lizhi.hy.social.protocol.service.ResponseQuickrecoveryUpdate

class QuickReplyBean(
    var id: Long = 0,
    var content: String = "",
) : ItemBean {

    companion object {
        fun copyFromQuickRecovery(item: Quickrecovery?) =
            QuickReplyBean().apply {
                item?.let {
                    // Only a positive quickrecoveryId replaces the default, so an incoming id of 0
                    // or -1 leaves id at 0. Empty content likewise leaves content as "".
                    if (it.quickrecoveryId > 0) {
                        id = it.quickrecoveryId
                    }

                    if (!TextUtils.isEmpty(item.content)) {
                        content = item.content
                    }

                }
            }

        /**
         * Applies the same positive-id and non-empty-content rules as copyFromQuickRecovery,
         * reading from the update response instead.
         */
        fun copyFromQuickUpdate(item: ResponseQuickrecoveryUpdate?) =
            QuickReplyBean().apply {
                item?.let {
                    if (it.quickrecoveryId > 0) {
                        id = it.quickrecoveryId
                    }

                    if (!TextUtils.isEmpty(it.content)) {
                        content = it.content
                    }

                }
            }
    }
}
