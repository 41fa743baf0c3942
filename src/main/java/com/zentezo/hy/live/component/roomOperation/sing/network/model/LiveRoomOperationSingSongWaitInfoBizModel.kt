/*
 * Builds one row of the waiting-song list from either a protocol SingRecord or a MelnoRixRecord.
 * It copies the record id and passes the singer, ordering user, gift and song parts to each part
 * model's own from() converter. As an ItemBean the row can sit in a multi-type adapter list, and
 * toString prints every part for logging.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord
import fm.lizhi.hy.live.protocol.SingRecord

/**
 * @Description 房间--直播间等待点唱歌曲业务层
 */
class LiveRoomOperationSingSongWaitInfoBizModel : ItemBean {

    companion object {
        const val TAG = "LiveRoomOperationSingOrderInfoBizModel"

        fun from(singRecord: SingRecord?) : LiveRoomOperationSingSongWaitInfoBizModel {
            return LiveRoomOperationSingSongWaitInfoBizModel().apply {
                // A null record returns the bare model: recordId stays 0 and all four parts stay
                // null, so callers must null-check the parts, not the result.
                singRecord ?: return@apply
                // A record that is present but has a null id also gets 0, the same value a null
                // record leaves.
                recordId = singRecord.recordId?.toLong() ?: 0L
                singerUserInfo = LiveRoomOperationSingUserInfoBizModel.from(singRecord.singer)
                orderSongUser = LiveRoomOperationSingUserInfoBizModel.from(singRecord.user)
                giftInfo = LiveRoomOperationSingSongGiftInfoBizModel.from(singRecord.gift)
                songInfo = LiveRoomOperationSingSongInfoBizModel.from(singRecord.song)
            }
        }

        /**
         * Mirrors the SingRecord overload field for field, so rows built from either source carry
         * the same fields.
         */
        fun from(singRecord: MelnoRixRecord?) : LiveRoomOperationSingSongWaitInfoBizModel {
            return LiveRoomOperationSingSongWaitInfoBizModel().apply {
                singRecord ?: return@apply
                recordId = singRecord.recordId?.toLong() ?: 0L
                singerUserInfo = LiveRoomOperationSingUserInfoBizModel.from(singRecord.singer)
                orderSongUser = LiveRoomOperationSingUserInfoBizModel.from(singRecord.user)
                giftInfo = LiveRoomOperationSingSongGiftInfoBizModel.from(singRecord.gift)
                songInfo = LiveRoomOperationSingSongInfoBizModel.from(singRecord.song)
            }
        }

    }

    var recordId : Long = 0L

    // 主唱人
    var singerUserInfo: LiveRoomOperationSingUserInfoBizModel? = null

    // 点歌人
    var orderSongUser: LiveRoomOperationSingUserInfoBizModel? = null

    // 歌曲礼物
    var giftInfo : LiveRoomOperationSingSongGiftInfoBizModel? = null

    // 歌曲
    var songInfo : LiveRoomOperationSingSongInfoBizModel? = null

    override fun toString(): String {
        return "$TAG(recordId=$recordId, singer=${singerUserInfo?.toString()}, user=${orderSongUser?.toString()}, song=${songInfo?.toString()}, gift=${giftInfo?.toString()})"
    }
}
