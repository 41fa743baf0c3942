/*
 * Builds the current user's profile header data from a ResponsePPUserPlusInfo reply. from() copies
 * the result code, takes user info, band and official flag from userPlus, and maps the pretty
 * band, close friend relations and extra properties through their own from() methods.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo

class MineProfileMainUserInfo(
    var resultCode: Int = 0,
    var userInfo: CommonUserInfo? = null,// 自己的信息
    var prettyBandBean: CommonPrettyBandBean? = null,
    var waveBand: String? = null,
    var isOfficial: Boolean = false,
    var needShowElfTab: Boolean = false,
    var relationInfoList: List<CommonCloseFriendRelationBizModel>? = null,
    var userPlusExtraProperty: CommonUserPlusExtraProperty? = null
) {

    /**
     * A result code of 0 is the only success value; any other code counts as failure.
     */
    val isSuccess: Boolean
        get() = resultCode == 0

    companion object {
        fun from(plusInfo: ResponsePPUserPlusInfo): MineProfileMainUserInfo {
            return plusInfo.run {
                // needShowElfTab becomes true only when the reply's integer is exactly 1, so 0, 2
                // or any other value give false.
                MineProfileMainUserInfo(
                    resultCode = rcode,
                    userInfo = CommonUserInfo.from(userPlus),
                    prettyBandBean = if (prettyBand != null) CommonPrettyBandBean.from(prettyBand) else null,
                    waveBand = userPlus.band,
                    isOfficial = userPlus.isOfficial,
                    needShowElfTab = this.needShowElfTab == 1,
                    relationInfoList = mutableListOf<CommonCloseFriendRelationBizModel>().apply {
                        // Each close friend entry is mapped in order; an empty list yields an
                        // empty relationInfoList, never null.
                        closeFriendRelation.closeFriendListList.forEach {
                            add(CommonCloseFriendRelationBizModel.from(it))
                        }
                    },
                    userPlusExtraProperty = if (userPlus.exProperty != null) CommonUserPlusExtraProperty.from(
                        userPlus.exProperty
                    ) else null
                )
            }
        }
    }
}
