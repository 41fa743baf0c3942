/*
 * Holds mini-game room state copied from a LiveFenvaNia protocol object and turns the numeric game
 * type into a display name from string resources. Callers build instances through from, which
 * replaces missing protocol fields with defaults, and read gameName afterwards. The class is open
 * and all of its fields are mutable.
 */
package com.zentezo.hy.small.game.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.small.game.R
import fm.lizhi.hy.live.protocol.LiveFenvaNia

/**
 * 当前小游戏房间信息
 */
open class HYFenvaNiaData {
    companion object {
        const val TAG = "HYFenvaNiaData"

        fun from(data: LiveFenvaNia?): HYFenvaNiaData? {
            MethodTracer.i(39527)
            // A null input yields null rather than an empty object, and the tracer exit is still
            // recorded first.
            if (data == null) {
                MethodTracer.o(39527)
                return null
            }

            val result = HYFenvaNiaData().apply {
                // Missing numeric fields fall back to zero; a gameType of 0 then reads as the
                // unknown game name.
                gameType = data.gameType?.toInt() ?: 0
                sceneType = data.sceneType?.toInt() ?: 0
                gameId = data.gameId
                gameRoomId = data.gameRoomId?.toLong() ?: 0L
                bizId = data.bizId?.toLong() ?: 0L
                // String templating turns a null channel into the text "null" instead of leaving
                // the field null.
                this.channel = "${data.channel}"
                roundId = data.roundId
            }
            MethodTracer.o(39527)
            return result
        }
    }

    var gameType: Int = 0
    var sceneType: Int = 0
    var gameId: String? = null
    var gameRoomId: Long = 0L
    var bizId: Long = 0L
    var channel: String? = null
    var roundId: String? = null

    val gameName: String
        get() {
            MethodTracer.i(39528)
            // Only types 1 to 9 have names; any other value, such as 0 or 10, uses the
            // unknown-type string.
            val name = when (gameType) {
                1 -> getString(R.string.hy_small_game_type_you_draw_i_guess)
                2 -> getString(R.string.hy_small_game_type_who_is_spy)
                3 -> getString(R.string.hy_small_game_type_happy_eliminate)
                4 -> getString(R.string.hy_small_game_type_american_8_ball)
                5 -> getString(R.string.hy_small_game_type_find_fault)
                6 -> getString(R.string.hy_small_game_type_bump_around)
                7 -> getString(R.string.hy_small_game_type_snake_adventure)
                8 -> getString(R.string.hy_small_game_type_miner_gold_fight)
                9 -> getString(R.string.hy_small_game_type_football_baby)
                else -> getString(R.string.hy_small_game_type_unknown)
            }
            MethodTracer.o(39528)
            return name
        }
}
