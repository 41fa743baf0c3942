/*
 * Source-only annotation whose companion holds the integer game-type codes; the poll task compares
 * poll results against SMALL_GAME to decide mini-game mode.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.define

@Retention(AnnotationRetention.SOURCE)
annotation class LiveRoomOperationFenvaNiaBizGameType {
    companion object {
        /**
         * 未知
         */
        const val UNKNOWN = 0

        /**
         * 地雷
         */
        const val LAND_MINE = 1

        /**
         * 抢皇冠
         */
        const val GRAB_CROWN = 2

        /**
         * 小游戏
         */
        const val SMALL_GAME = 3
    }
}
