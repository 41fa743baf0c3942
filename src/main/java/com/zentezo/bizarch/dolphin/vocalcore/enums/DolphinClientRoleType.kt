package com.zentezo.bizarch.dolphin.vocalcore.enums

import com.dorvinia.cylavik.audio.BaseRoleType

/** Role of the local client in the channel: sending audio, or only listening. */
enum class DolphinClientRoleType {
    BROADCASTER,
    AUDIENCE;

    companion object {
        /** The role for the engine's role; anything but broadcaster counts as AUDIENCE. */
        fun fromDoreRole(role: BaseRoleType?): DolphinClientRoleType =
            if (role == BaseRoleType.broadcaster) BROADCASTER else AUDIENCE
    }
}
