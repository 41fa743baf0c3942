package com.zentezo.hy.common.mvvm.life.base

/**
 * desc : 生命周期 部分相关
 */
interface ILifeCycle {
    /**
     * Called once by the holder at teardown; the holder then drops this listener.
     */
    fun onLifeDestroyCycle()
}
