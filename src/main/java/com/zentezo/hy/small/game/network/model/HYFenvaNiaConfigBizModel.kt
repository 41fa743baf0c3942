/*
 * Maps a FenvaNiaMainConfigInfo message into a mutable game config model, and parses its init
 * config string as JSON on demand. In from, each missing numeric field becomes 0, and the strings
 * are copied as they are, nulls included.
 */
package com.zentezo.hy.small.game.network.model

import fm.lizhi.hy.live.protocol.FenvaNiaMainConfigInfo
import org.json.JSONObject

class HYFenvaNiaConfigBizModel {

    var gameType: Int = 0

    var channel: String? = null

    /**
     * 该字段2.0之后不再使用，通过接口getFenvaNiaSkinInfo获取，后续考虑移除
     */
    @Deprecated("该字段2.0之后不再使用，通过接口getFenvaNiaSkinInfo获取，后续考虑移除")
    var gameUICustomConfig: String? = null

    var gameUIInitConfig: String? = null

    var gameMaxPlayNum: Int = 0   //游戏房间最大人数

    var gameMiniPlayNum: Int = 0  //游戏开始最小人数

    companion object {

        const val TAG = "HYFenvaNiaConfigBizModel"

        fun from(data: FenvaNiaMainConfigInfo): HYFenvaNiaConfigBizModel {
            return HYFenvaNiaConfigBizModel().apply {
                gameType = data.gameType?.toInt() ?: 0
                channel = data.channel
                gameMaxPlayNum = data.gameMaxPlayNum?.toInt() ?: 0
                gameMiniPlayNum = data.gameMiniPlayNum?.toInt() ?: 0
                gameUIInitConfig = data.gameUIInitConfig
                gameUICustomConfig = data.gameUICustomConfig
            }
        }
    }

    fun getGameUIInitConfigJSONObject(): JSONObject {
        // A null or empty init config returns a new empty JSONObject through the early return. Any
        // other text is parsed, so malformed JSON throws JSONException.
        return JSONObject(gameUIInitConfig?.takeIf { it.isNotEmpty() } ?: return JSONObject())
    }

}
