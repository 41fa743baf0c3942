/*
 * Immutable holder of room and business ids, scene, name and optional channel.
 */
package com.zentezo.hy.small.game.bean

data class HYFenvaNiaRDSBasicData(
    val gameRoomId: Long,
    val gameBizId: Long,
    val sceneType: Int,
    val gameName: String,
    val channel: String?
)
