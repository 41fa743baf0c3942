package com.zentezo.bizarch.dolphin.vocalcore.enums

import com.dorvinia.cylavik.audio.BaseKTVRoleType

/** A user's part in KTV singing, mirroring the engine's KTV roles; GUEST when not singing. */
enum class DolphinKTVRoleType {
    GUEST,
    LEADER_SINGER,
    SOLO_SINGER,
    CHORUS_SINGER;

    fun toDoreKTVRole(): BaseKTVRoleType = when (this) {
        GUEST -> BaseKTVRoleType.guest
        LEADER_SINGER -> BaseKTVRoleType.leaderSinger
        SOLO_SINGER -> BaseKTVRoleType.soloSinger
        CHORUS_SINGER -> BaseKTVRoleType.chorusSinger
    }

    companion object {
        /** The role for the engine's KTV role; null counts as GUEST. */
        fun fromDoreKTVRole(role: BaseKTVRoleType?): DolphinKTVRoleType = when (role) {
            BaseKTVRoleType.leaderSinger -> LEADER_SINGER
            BaseKTVRoleType.soloSinger -> SOLO_SINGER
            BaseKTVRoleType.chorusSinger -> CHORUS_SINGER
            BaseKTVRoleType.guest, null -> GUEST
        }
    }
}
