/*
 * Mutable settlement row for one player, filled field by field and usable as a list adapter item.
 */
package com.zentezo.hy.small.game.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import app.text.JsonUtils2 as JsonUtils

class HYFenvaNiaSettleItemBean : ItemBean {

    var userName: String = ""

    var avatarUrl: String = ""

    var uid: Long = 0

    var rank: Int = 0

    var isWin: Int = 0

    var score: Int = 0

    var isAI: Int = 0

    var isEscaped: Int = 0

    var killerId: String = ""

    var award: Int = 0

    var extras: String = ""

    /**
     * Parses extras as JSON on every call; a null parse result or a missing kill value yields 0.
     */
    fun getKillCount(): Int {
        return JsonUtils.fromJson(extras, ExtraInfo::class.java)?.kill ?: 0
    }


    companion object {
        const val TAG = "HYFenvaNiaSettleItemBean"
        const val TYPE_LOSE = 1
        const val TYPE_WIN = 2
        const val TYPE_DRAW = 3
    }
}
