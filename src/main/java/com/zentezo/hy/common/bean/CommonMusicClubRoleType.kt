/*
 * Integer codes for music club roles, from unknown (0) to fans (4), which
 * CommonMusicClubRelationBizModel compares against.
 */
package com.zentezo.hy.common.bean

object CommonMusicClubRoleType {

    /**
     * 音乐团的角色
     */
    const val ROLE_MUSIC_CLUB_UNKNOWN = 0
    const val ROLE_MUSIC_CLUB_MANAGER = 1
    const val ROLE_MUSIC_CLUB_SUB_MANAGER = 2
    const val ROLE_MUSIC_CLUB_MUSICIAN = 3
    const val ROLE_MUSIC_CLUB_FANS = 4

}
