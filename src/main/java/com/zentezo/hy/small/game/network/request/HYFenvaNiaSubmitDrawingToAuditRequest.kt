/*
 * Mutable holder for a drawing audit submission; every field starts null or zero.
 */
package com.zentezo.hy.small.game.network.request

class HYFenvaNiaSubmitDrawingToAuditRequest {
    var drawingUrl: String? = null

    var gameId: String? = null

    var word: String? = null

    var gameRoomId: Long = 0

    var bizId: Long = 0

    companion object
}
