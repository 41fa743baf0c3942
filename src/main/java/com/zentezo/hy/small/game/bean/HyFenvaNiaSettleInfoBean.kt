package com.zentezo.hy.small.game.bean

import app.text.JsonUtils2 as JsonUtils

class HyFenvaNiaSettleInfoBean {

    var gameRoundId: String = ""

    var gameMode: Int = 0

    /**
     * Defaults to empty, so the bean built from a null json has no results.
     */
    var results: List<HYFenvaNiaSettleItemBean> = listOf()

    companion object {
        const val TAG = "HyFenvaNiaSettleInfoBean"

        // A null json yields an empty bean; a failed parse yields null
        fun from(dataJson: String?): HyFenvaNiaSettleInfoBean? =
            if (dataJson != null) JsonUtils.fromJson(dataJson, HyFenvaNiaSettleInfoBean::class.java)
            else HyFenvaNiaSettleInfoBean()
    }
}
