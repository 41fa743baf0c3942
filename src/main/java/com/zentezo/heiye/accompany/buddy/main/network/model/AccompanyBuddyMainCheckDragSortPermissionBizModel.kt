/*
 * Holds the result of the drag-sort permission check, copying a protocol response into plain
 * fields whose defaults deny sorting.
 */
package com.zentezo.heiye.accompany.buddy.main.network.model

import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddyMainUserNobleInfo
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.social.protocol.service.ResponseCloseFriendSortPermissionCheck

class AccompanyBuddyMainCheckDragSortPermissionBizModel {

    /**
     * 1:有排序权限;2:无排序权限
     */
    var permissionState = STATUS_NOT_PERMISSION
    /**
     * 1:启用拖拽排序功能；2:关闭排序功能
     */
    var sortVisibility = SORT_INVISIBILITY

    var prompt: Prompt? = null  // 提示

    /**
     * 贵族信息
     */
    var userNobleInfo: AccompanyBuddyMainUserNobleInfo? = null

    companion object {
        const val STATUS_HAS_PERMISSION = 1
        const val STATUS_NOT_PERMISSION = 2
        const val SORT_INVISIBILITY = 2
        const val SORT_VISIBILITY = 1
        /**
         * A null response, or a null permissionState or sortVisibility, leaves that field at 2,
         * which means no permission or sorting turned off; userNobleInfo is converted through its
         * own from, and only when the response is non-null.
         */
        fun from(data: ResponseCloseFriendSortPermissionCheck?): AccompanyBuddyMainCheckDragSortPermissionBizModel {
            val model = AccompanyBuddyMainCheckDragSortPermissionBizModel()
            data?.let {
                model.permissionState = data.permissionState ?: STATUS_NOT_PERMISSION
                model.sortVisibility = data.sortVisibility ?: SORT_INVISIBILITY
                model.prompt = data.prompt
                model.userNobleInfo = AccompanyBuddyMainUserNobleInfo.from(data.userNobleInfo)
            }
            return model
        }

    }
}
