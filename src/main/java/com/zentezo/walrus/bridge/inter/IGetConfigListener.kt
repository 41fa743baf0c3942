package com.zentezo.walrus.bridge.inter

/**
 * Callback delivering one configuration entry as an integer type and value.
 */
interface IGetConfigListener {
    /**
     * 获取配置回调
     * @param type 配置对应的类型
     * @param value 配置对应的值
     */
    fun onConfigGet(type: Int, value: Int)
}
