/*
 * Turns a gift wall info response and a target user id into a model for the gift wall header. The
 * model holds the level, the medal, the lit count, the H5 action, the lit gifts, the two state
 * codes and the empty-state text and icon. The user id is passed in separately because nothing in
 * the response is read for it.
 */
package com.zentezo.heiye.mine.profile.collect.network.model

import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectStyleItemBean
import fm.lizhi.hy.asset.protocol.service.ResponseGiftWallInfo

class MineProfileCollectGiftWallInfoBizModel : MineProfileCollectStyleItemBean() {
    companion object {
        const val TAG = "MineProfileCollectGiftWallInfoBizModel"
        fun from(
            data: ResponseGiftWallInfo,
            userId: Long
        ): MineProfileCollectGiftWallInfoBizModel {
            val temp = MineProfileCollectGiftWallInfoBizModel()
            temp.targetUserId = userId
            temp.level = data.level
            temp.medalUrl = data.medalUrl
            temp.name = data.name
            temp.lightenCount = data.lightenCount
            temp.h5Action = data.h5Action
            // Each gift entry is converted with no null check, unlike in the gem type mappers.
            data.giftInfoList.forEach {
                temp.giftInfoList.add(MineProfileCollectGiftWallInfoChildBizModel.from(it))
            }
            // A missing state becomes 0, the same as the field default, so the level state and the
            // wall state are never null.
            temp.giftWallLevelState = data.giftWallLevelState ?: 0
            temp.giftWallState = data.giftWallState ?: 0
            temp.giftWallEmptyText = data.giftWallEmptyText
            temp.giftWallEmptyIcon = data.giftWallEmptyIcon
            return temp
        }
    }

    var targetUserId: Long = 0 // 目标用户的userId
    var level: Int = 0 //等级值
    var medalUrl: String? = null // 勋章url
    var name: String? = null // 勋章名称
    var lightenCount: Int = 0 // 点亮数量
    var h5Action: String? = null // 跳转每个等级礼物

    var giftWallLevelState: Int = 0 // 用来控制展示哪个等级的礼物墙
    var giftWallState: Int = 0 // 用来控制礼物墙的展示逻辑
    var giftWallEmptyText: String? = null // 空状态的占位文案
    var giftWallEmptyIcon: String? = null // 空状态的占位图

    /**
     * Created on first access, and only from appends to it.
     */
    val giftInfoList: MutableList<MineProfileCollectGiftWallInfoChildBizModel> by lazy {
        mutableListOf() //已点亮礼物列表
    }
}
