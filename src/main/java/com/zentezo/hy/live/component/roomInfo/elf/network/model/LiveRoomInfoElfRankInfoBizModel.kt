/*
 * Copies an elf rank record's type, url and title; a null record gives a model with type -1 and
 * null strings.
 */
package com.zentezo.hy.live.component.roomInfo.elf.network.model

import fm.lizhi.hy.asset.protocol.ElfRankInfo

class LiveRoomInfoElfRankInfoBizModel {

    companion object {
        fun from(info: ElfRankInfo?): LiveRoomInfoElfRankInfoBizModel {
            val model = LiveRoomInfoElfRankInfoBizModel()
            if (info != null) {
                model.type = info.type
                model.url = info.url
                model.title = info.title
            }
            return model
        }
    }

    /**
     * Stays -1 only when no source record is given.
     */
    var type: Int? = -1
    var url: String? = null
    var title: String? = null
}
