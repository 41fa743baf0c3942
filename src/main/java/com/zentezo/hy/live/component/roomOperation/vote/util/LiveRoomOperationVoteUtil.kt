/*
 * Helpers for the vote feature: mm:ss duration text, the saved last-used vote settings, and the
 * list of candidates taken from room seats. getLastRecord and saveLastRecord share one preferences
 * key, made of a fixed prefix plus the device id, and store the record as JSON. Saving merges into
 * the stored record, so anchor settings and topic settings each survive when the other type is
 * saved. Failures are absorbed: reading returns a fresh record, saving logs the error, and the
 * anchor list comes back empty.
 */
package com.zentezo.hy.live.component.roomOperation.vote.util

import app.text.JsonUtils2
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.common.utils.AppPreferences
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteAnchorBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteLastRecordBean
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.lzlogan.Logz

object LiveRoomOperationVoteUtil {

    fun formatDuration(duration: Long): String {
        // Minutes are not wrapped into hours: 125 gives "02:05" and 3600 gives "60:00".
        return String.format("%02d:%02d", duration / 60, duration % 60)
    }

    fun getLastRecord(): LiveRoomOperationVoteLastRecordBean {
        return try {
            val deviceId = DeviceIdUtils.getDeviceId()
            val tempString = AppPreferences.getString("KEY_LIVE_ROOM_SEATING_VOTE_RECORD_NEW" + deviceId)
            // Unparseable or missing JSON gives a default record instead of null.
            JsonUtils2.fromJson(tempString, LiveRoomOperationVoteLastRecordBean::class.java) ?: LiveRoomOperationVoteLastRecordBean()
        } catch (e: Throwable) {
            LiveRoomOperationVoteLastRecordBean()
        }
    }

    fun saveLastRecord(state: LiveRoomOperationVoteLastRecordBean) {
        try {
            val deviceId = DeviceIdUtils.getDeviceId()
            val tempString = AppPreferences.getString("KEY_LIVE_ROOM_SEATING_VOTE_RECORD_NEW" + deviceId)
            // With nothing stored yet, the new state is written as it is.
            val json = if (tempString.isEmpty()) {
                JsonUtils2.toJson(state)
            } else {
                val voteBean = JsonUtils2.fromJson(tempString, LiveRoomOperationVoteLastRecordBean::class.java)
                voteBean?.apply {
                    this.voteSettingType = state.voteSettingType
                    // Only the fields of the incoming type are overwritten, so saving a topic vote
                    // keeps the earlier anchor duration and announcement; any other type updates
                    // only voteSettingType.
                    when (this.voteSettingType) {
                        1 -> {
                            this.lastAnchorDurationId = state.lastAnchorDurationId
                            this.lastAnchorAnnouncement = state.lastAnchorAnnouncement
                        }
                        2 -> {
                            this.lastTopicDurationId = state.lastTopicDurationId
                            this.lastTopicTitle = state.lastTopicTitle
                            this.lastTopicConditionId = state.lastTopicConditionId
                            // Clearing first replaces the options instead of appending to them,
                            // and options change only on topic saves.
                            this.optionList.clear()
                            this.optionList.addAll(state.optionList)
                        }
                    }
                }?.run {
                    JsonUtils2.toJson(this)
                } ?: JsonUtils2.toJson(state)
            }
            AppPreferences.putString("KEY_LIVE_ROOM_SEATING_VOTE_RECORD_NEW" + DeviceIdUtils.getDeviceId(), json)
        } catch (e: Throwable) {
            Logz.tag("LiveRoomOperationVoteUtil").e(e)
        }
    }

    /**
     * 获取主播列表
     */
    fun getAnchorList(loginUserId: Long): List<LiveRoomOperationVoteAnchorBean> {
        // Returns candidates in seat-list order, with seat 0 moved to the front in modes six, zero
        // and seven; errors are logged and give an empty list.
        return try {
            val anchorList = ArrayList<LiveRoomOperationVoteAnchorBean>()
            val liveFunLiveData = LiveRoomSeatManager.getInstance().getLiveData(loginUserId)
            val list = liveFunLiveData?.seats
            val isModeNine = LiveRoomSeatManager.getInstance().isModeNine()
            val userPlus = LivePlayerHelper.getInstance().userInfo
            val ownerId = userPlus.user.userId
            // 这些模式下0号麦位的用户排在首位
            val isSeatZeroFirst = LiveRoomSeatManager.getInstance().isModeSix() || LiveRoomSeatManager.getInstance().isModeZero() || LiveRoomSeatManager.getInstance().isModeSeven()
            // Null seats and seats with a userId of 0 or less are skipped.
            list?.forEach { seat ->
                if (seat == null) {
                    return@forEach
                }
                if (seat.userId > 0) {
                    // The owner's seat is dropped in mode nine, and when seat mode is 2 in mode
                    // zero; in mode nine the owner is added back at the front below.
                    if (ownerId != seat.userId || !(isModeNine || (LiveRoomSeatManager.getInstance().getSeatMode() == 2 && LiveRoomSeatManager.getInstance().isModeZero()))) {
                        // isSquare is passed only for the seat-0 entry; other seats use the
                        // default from().
                        val isSquare = (LiveRoomSeatManager.getInstance().getLayoutType() != 1 && LiveRoomSeatManager.getInstance().getSeatMode() != 2) || !LiveRoomSeatManager.getInstance().isModeZero()
                        if (seat.seat == 0 && isSeatZeroFirst) {
                            anchorList.add(0, LiveRoomOperationVoteAnchorBean.from(seat, isSquare))
                        } else {
                            anchorList.add(LiveRoomOperationVoteAnchorBean.from(seat))// 添加麦位上的用户
                        }
                    }
                }
            }
            // 9宫格必须将自己加进去
            if (isModeNine) {
                // Inserted at index 0 after the loop, so in mode nine this user comes before a
                // seat-0 entry.
                anchorList.add(0, LiveRoomOperationVoteAnchorBean.from(userPlus))
            }

            anchorList
        } catch (throwable: Throwable) {
            LiveRoomOperationVoteLogUtil.getLogProvider().logErrorWithArgs("LiveRoomOperationVoteUtil", "getAnchorList", "getAnchorList $throwable")
            emptyList()
        }
    }
}
