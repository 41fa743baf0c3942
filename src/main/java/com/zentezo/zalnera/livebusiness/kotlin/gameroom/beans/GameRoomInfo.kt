package com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans

import me.drakeet.multitype.Item

/**
 * One game of the open-game-room list: its background image, its name, and whether it is the
 * game picked.
 */
class GameRoomInfo : Item {
    var backgroundUrl: String? = null
    var gameName: String? = null
    var isSelected: Boolean = false
}
