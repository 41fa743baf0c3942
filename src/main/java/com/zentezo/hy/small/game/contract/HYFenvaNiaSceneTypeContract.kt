/*
 * Supplies an integer scene type, the same kind of key HYFenvaNiaMiddleConfigContract uses to
 * register providers.
 */
package com.zentezo.hy.small.game.contract

interface HYFenvaNiaSceneTypeContract {

    /**
     * 获取场景类型
     */
    fun getSceneType(): Int

}
