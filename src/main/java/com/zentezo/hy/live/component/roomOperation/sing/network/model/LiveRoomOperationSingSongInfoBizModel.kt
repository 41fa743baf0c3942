/*
 * Wraps a song's id and name as a multi-adapter list item, with companion factories that convert
 * either the protocol SingSong or the service MelnoRixSong into it.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixSong
import fm.lizhi.hy.live.protocol.SingSong

class LiveRoomOperationSingSongInfoBizModel: ItemBean {
    // 歌单id
    var songId: Long = 0L
    // 歌单名字
    var name: String = ""

    override fun toString(): String {
        return "LiveRoomOperationSingSongInfoBizModel(songId=$songId, name=$name)"
    }

    companion object {
        const val TAG = "LiveRoomOperationSingSongInfoBizModel"

        /**
         * Null input or null fields give songId 0 and an empty name, so callers get a non-null
         * model with default values.
         */
        fun from(songInfo: SingSong?): LiveRoomOperationSingSongInfoBizModel{
            val bizModel = LiveRoomOperationSingSongInfoBizModel()
            if(null != songInfo){
                bizModel.songId = songInfo.songId ?: 0L
                bizModel.name = songInfo.name ?: ""
            }
            return bizModel
        }

        /**
         * Applies the same mapping and the same defaults as the SingSong overload.
         */
        fun from(songInfo: MelnoRixSong?): LiveRoomOperationSingSongInfoBizModel{
            val bizModel = LiveRoomOperationSingSongInfoBizModel()
            if(null != songInfo){
                bizModel.songId = songInfo.songId ?: 0L
                bizModel.name = songInfo.name ?: ""
            }
            return bizModel
        }
    }

}
