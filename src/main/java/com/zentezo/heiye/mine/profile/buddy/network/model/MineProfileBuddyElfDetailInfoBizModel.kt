/*
 * Converts a protocol ElfInfo into a mutable model that can serve as an ItemBean in a multi-type
 * adapter list. from copies each field, turns null numbers into 0 and passes rank and skin to
 * their own converters, which yield null when the source is absent.
 */
package com.zentezo.heiye.mine.profile.buddy.network.model

import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.asset.protocol.ElfInfo

/**
 * 精灵详情业务data模型
 */
class MineProfileBuddyElfDetailInfoBizModel : ItemBean {

    companion object {

        const val TAG = "MineProfileBuddyElfDetailInfoBizModel"

        fun from(data: ElfInfo): MineProfileBuddyElfDetailInfoBizModel {
            // Each call builds a fresh instance, so ownerList starts empty and holds only this
            // source's owners.
            return MineProfileBuddyElfDetailInfoBizModel().also { bizModel ->
                bizModel.elfId = data.elfId ?: 0L
                bizModel.name = data.name
                bizModel.currentGuardValues = data.currentGuardValues ?: 0L
                bizModel.rankInfo = MineProfileBuddyElfDetailRankInfoBizModel.from(data.rankInfo)
                bizModel.remainTime = data.remainTime ?: 0L
                bizModel.currentSkinInfo = MineProfileBuddyElfDetailSkinInfoBizModel.from(data.currentSkinInfo)
                bizModel.bondUrl = data.bondUrl
                // A null owner list leaves ownerList empty; otherwise each entry is converted with
                // BasicUserInfo.from and appended in source order.
                data.ownerList?.forEach {
                    bizModel.ownerList.add(BasicUserInfo.from(it))
                }
                bizModel.quoteType = data.quoteType ?: 0
            }
        }

    }

    /** 精灵id */
    var elfId: Long = 0L

    /** 精灵昵称 */
    var name: String? = null

    /** 当前守护值 */
    var currentGuardValues: Long = 0L

    /** 等级 */
    var rankInfo: MineProfileBuddyElfDetailRankInfoBizModel? = null

    /** 有效时间 */
    var remainTime: Long = 0L

    /** 正常使用的皮肤 */
    var currentSkinInfo: MineProfileBuddyElfDetailSkinInfoBizModel? = null

    /** 羁绊url */
    var bondUrl: String? = null

    /** 属于谁的 */
    val ownerList: MutableList<BasicUserInfo> by lazy { mutableListOf() }

    /** 引用类型 */
    var quoteType: Int = 0

}
