/*
 * Maps a song record from either the protocol layer or the service layer into one list-item model
 * holding a record id, singer, orderer, gift and song. Both from overloads share the same mapping,
 * so changing a field means editing both. A null record yields a model with recordId 0 and all
 * four parts null.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord
import fm.lizhi.hy.live.protocol.SingRecord

/**
 * Implements ItemBean so instances can be fed to the multi-type adapter as list items.
 */
class LiveRoomOperationSingInfoBizModel : ItemBean {
    /**
     * 记录ID
     */
    var recordId: Long = 0

    /**
     * 演唱者信息
     */
    var singerUserInfo: LiveRoomOperationSingUserInfoBizModel? = null

    /**
     * 点唱者信息
     */
    var orderSongUser: LiveRoomOperationSingUserInfoBizModel? = null

    /**
     * 送礼信息
     */
    var giftInfo: LiveRoomOperationSingSongGiftInfoBizModel? = null

    /**
     * 歌曲信息
     */
    var songInfo: LiveRoomOperationSingSongInfoBizModel? = null

    companion object {
        const val TAG = "LiveRoomOperationSingOrderInfoBizModel"

        fun from(record: SingRecord?): LiveRoomOperationSingInfoBizModel {
            MethodTracer.i(6127)
            val result = LiveRoomOperationSingInfoBizModel().apply {
                record?.let { rd ->
                    recordId = rd.recordId ?: 0L
                    /**
                     * Each sub-model is built through its own from, even when the source field is
                     * null; its result for a null input is decided there.
                     */
                    singerUserInfo = LiveRoomOperationSingUserInfoBizModel.from(rd.singer)
                    orderSongUser = LiveRoomOperationSingUserInfoBizModel.from(rd.user)
                    giftInfo = LiveRoomOperationSingSongGiftInfoBizModel.from(rd.gift)
                    songInfo = LiveRoomOperationSingSongInfoBizModel.from(rd.song)
                }
            }
            MethodTracer.o(6127)
            return result
        }

        /**
         * Same field mapping as the SingRecord overload, applied to the service-layer
         * MelnoRixRecord.
         */
        fun from(record: MelnoRixRecord?): LiveRoomOperationSingInfoBizModel {
            MethodTracer.i(6128)
            val result = LiveRoomOperationSingInfoBizModel().apply {
                record?.let { rd ->
                    recordId = rd.recordId ?: 0L
                    singerUserInfo = LiveRoomOperationSingUserInfoBizModel.from(rd.singer)
                    orderSongUser = LiveRoomOperationSingUserInfoBizModel.from(rd.user)
                    giftInfo = LiveRoomOperationSingSongGiftInfoBizModel.from(rd.gift)
                    songInfo = LiveRoomOperationSingSongInfoBizModel.from(rd.song)
                }
            }
            MethodTracer.o(6128)
            return result
        }
    }

    /**
     * Nested models print through their own toString, and a null one prints as the text null. An
     * empty model prints LiveRoomOperationSingInfoBizModel(recordId=0, singer=null, user=null,
     * song=null, gift=null), with song before gift.
     */
    override fun toString(): String {
        MethodTracer.i(6129)
        val sb = StringBuilder()
        sb.append("LiveRoomOperationSingInfoBizModel(")
            .append("recordId=").append(recordId).append(", ")
            .append("singer=").append(singerUserInfo?.toString()).append(", ")
            .append("user=").append(orderSongUser?.toString()).append(", ")
            .append("song=").append(songInfo?.toString()).append(", ")
            .append("gift=").append(giftInfo?.toString()).append(")")

        val result = sb.toString()
        MethodTracer.o(6129)
        return result
    }
}
