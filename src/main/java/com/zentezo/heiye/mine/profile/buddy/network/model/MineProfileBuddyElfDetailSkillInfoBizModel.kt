/*
 * Maps an ElfSkillInfo to a skill model holding type and url, with a null type read as 0. Unlike
 * the rank and skin converters, from takes a non-null source and never returns null.
 */
package com.zentezo.heiye.mine.profile.buddy.network.model

import fm.lizhi.hy.asset.protocol.ElfSkillInfo

class MineProfileBuddyElfDetailSkillInfoBizModel {

    companion object {

        const val TAG = "MineProfileBuddyElfDetailSkillInfoBizModel"

        fun from(data: ElfSkillInfo): MineProfileBuddyElfDetailSkillInfoBizModel {
            return MineProfileBuddyElfDetailSkillInfoBizModel().also { bizModel ->
                bizModel.type = data.type ?: 0
                bizModel.url = data.url
            }
        }

    }

    /** 技能类型 */
    var type: Int = 0

    /** 技能url */
    var url: String? = null

}
