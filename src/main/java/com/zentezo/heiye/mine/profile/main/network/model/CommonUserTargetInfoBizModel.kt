/*
 * Converts a ResponsePPUserTargetInfo reply about another user into a mutable model of online
 * state, level and medal lists, family data and music club relation. The companion from() fills
 * it: it copies the three online fields, maps each level and each medal through MedalBean.from,
 * and sets familyInfo and musicClubRelation only when the reply carries them.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.common.bean.CommonMusicClubRelationBizModel
import com.zentezo.hy.view.familyInfo.bean.HYViewFamilyInfoBean
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo

/**
 *@描述 查看指定用户target info的返回基类对象
 */
class CommonUserTargetInfoBizModel {

    /**
     * 用户等级列表
     */
    var userLevelList: List<MedalBean>? = null
    /**
     * 徽章 列表
     */
    var medalList: List<MedalBean>? = null
    /**
     * 用户是否在线
     */
    var isOnline: Boolean = false
    /**
     * target info的在线状态描述
     */
    var onlineStatusDesc: String = ""

    /**
     * 用户的在线状态（用户主动设置的）
     */
    var userOnLineStatus: Int = 0
    /**
     * 家族信息
     */
    var familyInfo: HYViewFamilyInfoBean? = null
    /**
     * 是否是隐身状态
     */
    val isInvisibleState
        get() = 3 == userOnLineStatus

    /**
     * Stays null unless the reply reports a music club relation.
     */
    var musicClubRelation: CommonMusicClubRelationBizModel? = null

    companion object{

        /**
         * 从ResponsePPUserTargetInfo 构建 CommonUserTargetInfoBizModel
         */
        fun from(userTargetInfo: ResponsePPUserTargetInfo,userId:Long): CommonUserTargetInfoBizModel {
            // The model starts from its defaults, so any field the reply does not fill stays null,
            // false, empty or 0.
            val bizModel = CommonUserTargetInfoBizModel()
            userTargetInfo.run {
                bizModel.isOnline = onlineStatus
                bizModel.onlineStatusDesc = onlineStatusDesc
                bizModel.userOnLineStatus = userOnlineStatus
                // 填充用户等级列表
                val mutableList = mutableListOf<MedalBean>()
                // Levels keep the reply's order; an empty levels list gives an empty, not null,
                // userLevelList.
                userLevels.levelsList.forEach {
                    mutableList.add(MedalBean.from(it))
                }
                bizModel.userLevelList = mutableList

                // 填充徽章列表
                val medalBeans = mutableListOf<MedalBean>()
                medalsList.forEach {
                    // Unlike levels, each medal is mapped together with the viewed user's id.
                    medalBeans.add(MedalBean.from(it,userId))
                }
                bizModel.medalList = medalBeans

                // 填充家族数据
                if (userTargetInfo.hasUser() && userTargetInfo.user.hasFamilyInfo()) {
                    bizModel.familyInfo = HYViewFamilyInfoBean.from(userTargetInfo.user.familyInfo)
                }

                if (hasMusicClubRelation()) {
                    bizModel.musicClubRelation = CommonMusicClubRelationBizModel.from(musicClubRelation)
                }
            }
            return bizModel
        }
    }
}
