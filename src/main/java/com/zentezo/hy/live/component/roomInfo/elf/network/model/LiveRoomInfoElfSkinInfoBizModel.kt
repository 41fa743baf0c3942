/*
 * Copies an elf skin record's resource urls, wear status and type into a model; a null record
 * leaves the urls null and both numbers at -1.
 */
package com.zentezo.hy.live.component.roomInfo.elf.network.model

import fm.lizhi.hy.asset.protocol.ElfSkinInfo

class LiveRoomInfoElfSkinInfoBizModel {

    companion object {
        fun from(info: ElfSkinInfo?): LiveRoomInfoElfSkinInfoBizModel {
            val model = LiveRoomInfoElfSkinInfoBizModel()
            if (info != null) {
                model.effectResourceUrl = info.effectResourceUrl
                model.staticResourceUrl = info.staticResourceUrl
                // The source field wearStatus is stored under the name wearState.
                model.wearState = info.wearStatus
                model.type = info.type
            }
            return model
        }
    }

    var effectResourceUrl: String? = null
    var staticResourceUrl: String? = null
    var wearState: Int? = -1
    var type: Int? = -1
}
