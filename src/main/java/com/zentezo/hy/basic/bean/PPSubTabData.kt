/*
 * Sub-tab model built from a structSubTabData, copying each field only when the message reports it
 * as present; type then marks a game room (1) or a match room (2).
 */
package com.zentezo.hy.basic.bean

import com.zentezo.zalnera.ZalneRaBusiness

class PPSubTabData {
    var name: String? = null
    var icon: String? = null
    var type: Int = 0

    constructor(
        data: ZalneRaBusiness.structSubTabData,
    ) {
        if (data.hasName()) {
            name = data.name
        }
        if (data.hasIcon()) {
            icon = data.icon
        }
        if (data.hasType()) {
            type = data.type
        }
    }

    companion object {
        val TYPE_GAME_ROOM = 1

        val TYPE_MATCH_ROOM = 2
    }

    fun isGameType(): Boolean {
        return type == TYPE_GAME_ROOM
    }

    fun isMatchType(): Boolean {
        return type == TYPE_MATCH_ROOM
    }

    /**
     * Any other type is invalid, including the default 0 left when the message has no type.
     */
    fun isVaild(): Boolean {
        return type == TYPE_GAME_ROOM || type == TYPE_MATCH_ROOM
    }
}
