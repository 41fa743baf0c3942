/*
 * Turns an anonymous-data response into a map of per-user info keyed by user ID.
 */
package com.zentezo.hy.live.component.roomFramework.anonymous.network.model

import fm.lizhi.hy.live.protocol.service.ResponseGetAnonymousData

class LiveRoomFrameworkAnonymousDataBizModel {
    companion object {
        private const val TAG = "LiveRoomFrameworkAnonymousDataBizModel"

        /**
         * A null response gives an empty model rather than null, so callers always receive a map.
         */
        fun from(data: ResponseGetAnonymousData?): LiveRoomFrameworkAnonymousDataBizModel {
            if (data == null) {
                return LiveRoomFrameworkAnonymousDataBizModel()
            }
            return LiveRoomFrameworkAnonymousDataBizModel().apply {
                // Insertion order follows userInfoList. If an ID repeats, the later entry replaces
                // the earlier value but keeps its position. Entries that convert to null are
                // skipped.
                anonymousUserInfoMap = LinkedHashMap<Long, LiveRoomFrameworkAnonymousUserInfoBizModel>().apply {
                    data.userInfoList?.forEach { userInfo ->
                        LiveRoomFrameworkAnonymousUserInfoBizModel.from(userInfo)?.let { put(it.userID, it) }
                    }
                }
            }
        }
    }

    var anonymousUserInfoMap: Map<Long, LiveRoomFrameworkAnonymousUserInfoBizModel> = emptyMap()
}
