/*
 * Maps an ElfSkinInfo to the model used as an elf's current skin, or returns null when none is
 * sent. A missing type becomes 0 and a missing wear status becomes 2. A converted model can
 * therefore differ from a bare constructor, whose wearState stays 0. Static and effect resource
 * URLs are copied as given.
 */
package com.zentezo.heiye.mine.profile.buddy.network.model

import com.zentezo.heiye.mine.profile.buddy.define.MineProfileBuddyElfStyle
import fm.lizhi.hy.asset.protocol.ElfSkinInfo

class MineProfileBuddyElfDetailSkinInfoBizModel {

    companion object {

        const val TAG = "MineProfileBuddyElfDetailSkinInfoBizModel"

        fun from(data: ElfSkinInfo?): MineProfileBuddyElfDetailSkinInfoBizModel? {
            if (data == null) return null
            return MineProfileBuddyElfDetailSkinInfoBizModel().also { bizModel ->
                bizModel.effectResourceUrl = data.effectResourceUrl
                bizModel.staticResourceUrl = data.staticResourceUrl
                // 未下发穿戴状态时默认为 2
                bizModel.wearState = data.wearStatus ?: 2
                bizModel.type = data.type ?: 0
            }
        }

    }

    /** 皮肤样式 */
    @MineProfileBuddyElfStyle
    var type: Int = 0

    /** 穿戴状态 */
    var wearState: Int = 0

    /** 静态资源 */
    var staticResourceUrl: String? = null

    /** 特效资源 */
    var effectResourceUrl: String? = null

}
