package com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans

/**
 * One card of the game room grid: an empty placeholder, the "create room" card that follows the
 * rooms, or a game room with its background color, name, online count and image.
 */
class GameRoomCard {
    var isEmptyCard: Boolean = false
    var isCreateCard: Boolean = false
    var bgColor: Long = 0L
    var name: String? = null
    var onlineCount: Int = 0
    var imageUrl: String? = null

    companion object {
        /**
         * The "create room" card shown after the rooms.
         */
        @JvmStatic
        fun createExtraCard(): GameRoomCard = GameRoomCard().apply { isCreateCard = true }
    }
}
