/*
 * Builds a role snapshot of a music club relationship from a structMusicClubRelation and answers
 * role questions about it. from() fills the three fields, and the query methods compare them
 * against CommonMusicClubRoleType codes, so the source data must use that same numbering.
 */
package com.zentezo.hy.common.bean

import com.zentezo.zalnera.ZalneRaBusiness.structMusicClubRelation

/**
 * for [structMusicClubRelation]
 */
class CommonMusicClubRelationBizModel {
    companion object {
        private const val TAG = "CommonMusicClubRelationBizModel"

        /**
         * A null argument yields a model with every field at 0, which is ROLE_MUSIC_CLUB_UNKNOWN
         * for both role fields.
         */
        fun from(data: structMusicClubRelation?): CommonMusicClubRelationBizModel {
            val result = CommonMusicClubRelationBizModel()
            data?.run {
                // Each field is copied only when its has-check passes, so an absent value keeps
                // the default 0 rather than whatever the getter returns.
                if (hasTargetUserRoleType()) {
                    result.targetUserRoleType = targetUserRoleType
                }
                if (hasFromUserMusicClubId()) {
                    result.fromUserMusicClubId = fromUserMusicClubId
                }
                if (hasFromUserUserRoleType()) {
                    result.fromUserUserRoleType = fromUserUserRoleType
                }
            }
            return result
        }

    }

    var fromUserMusicClubId: Long = 0 // 我的主团id
    var fromUserUserRoleType: Int = 0 // 我在主团中的身份
    var targetUserRoleType: Int = 0 // 当前用户在主团中的身份

    fun isMineMusicClubManager() = fromUserUserRoleType == CommonMusicClubRoleType.ROLE_MUSIC_CLUB_MANAGER // 我是主团长

    fun isTargetUserMusicSubManager() = targetUserRoleType == CommonMusicClubRoleType.ROLE_MUSIC_CLUB_SUB_MANAGER // 当前用户在该团中是音乐副团长

    // 当前用户在该团的身份是否有效
    fun isValidTargetUserRole() = when (targetUserRoleType) {
        // Only unknown and manager count as invalid; any other value is valid, including codes
        // outside CommonMusicClubRoleType, so both 2 (sub-manager) and 7 give true.
        CommonMusicClubRoleType.ROLE_MUSIC_CLUB_UNKNOWN -> false
        CommonMusicClubRoleType.ROLE_MUSIC_CLUB_MANAGER -> false
        else -> true
    }
}
