/*
 * Adapts a list-of-configs callback to a single-config callback by passing only the first element
 * of a non-empty list. Null callbacks are ignored.
 */
package com.zentezo.hy.small.game.manager

import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel

/**
 * FirstGameConfigCallback
 * 用于处理首次游戏配置返回的回调
 */
internal class FirstGameConfigCallback(
    private val callback: ((HYFenvaNiaConfigBizModel) -> Unit)?
) : Function1<List<HYFenvaNiaConfigBizModel>, Unit> {
    override fun invoke(configList: List<HYFenvaNiaConfigBizModel>) {
        if (configList.isNotEmpty()) {
            callback?.invoke(configList.first())
        }
    }
}
