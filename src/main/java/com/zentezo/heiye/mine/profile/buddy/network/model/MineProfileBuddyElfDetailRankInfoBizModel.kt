/*
 * Wraps an ElfRankInfo as the level model of an elf's details; from returns null when no rank is
 * sent, otherwise copies type, with null read as 0, plus url and title.
 */
package com.zentezo.heiye.mine.profile.buddy.network.model

import fm.lizhi.hy.asset.protocol.ElfRankInfo

class MineProfileBuddyElfDetailRankInfoBizModel {

    companion object {

        const val TAG = "MineProfileBuddyElfDetailRankInfoBizModel"

        fun from(data: ElfRankInfo?): MineProfileBuddyElfDetailRankInfoBizModel? {
            // This null is what leaves rankInfo unset on the detail model.
            if (data == null) return null
            return MineProfileBuddyElfDetailRankInfoBizModel().also { bizModel ->
                bizModel.type = data.type ?: 0
                bizModel.url = data.url
                bizModel.title = data.title
            }
        }

    }

    /** 等级类型 */
    var type: Int = 0

    /** 等级url */
    var url: String? = null

    /** 标题 */
    var title: String? = null

}
