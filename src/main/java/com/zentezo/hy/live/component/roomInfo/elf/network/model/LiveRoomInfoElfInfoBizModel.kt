/*
 * Converts the protocol elf record into a model of nullable fields; nested rank and skin data go
 * through their own from factories, and owners become BasicUserInfo objects.
 */
package com.zentezo.hy.live.component.roomInfo.elf.network.model

import com.zentezo.hy.basic.bean.BasicUserInfo
import fm.lizhi.hy.asset.protocol.ElfInfo

/**
 * 用户精灵相关的model
 */
class LiveRoomInfoElfInfoBizModel {

    companion object {

        fun from(elfInfo: ElfInfo?): LiveRoomInfoElfInfoBizModel {
            val model = LiveRoomInfoElfInfoBizModel()
            if (elfInfo != null) {
                model.elfId = elfInfo.elfId
                model.name = elfInfo.name
                model.currentGuardValues = elfInfo.currentGuardValues
                // The nested factories never return null, so rankInfo and currentSkinInfo are set
                // whenever elfInfo is present, holding defaults if that part of the source is
                // null.
                model.rankInfo = LiveRoomInfoElfRankInfoBizModel.from(elfInfo.rankInfo)
                model.remainTime = elfInfo.remainTime
                model.currentSkinInfo = LiveRoomInfoElfSkinInfoBizModel.from(elfInfo.currentSkinInfo)
                model.bondUrl = elfInfo.bondUrl
                // A null owner list stays null rather than becoming empty.
                model.ownerList = elfInfo.ownerList?.map {
                    BasicUserInfo.from(it)
                }
            }
            return model
        }

    }

    var elfId: Long? = 0L
    var name: String? = null
    var currentGuardValues: Long? = null
    var rankInfo: LiveRoomInfoElfRankInfoBizModel? = null
    var remainTime: Long? = 0L
    var currentSkinInfo: LiveRoomInfoElfSkinInfoBizModel? = null
    var bondUrl: String? = null
    var ownerList: List<BasicUserInfo>? = null
}
