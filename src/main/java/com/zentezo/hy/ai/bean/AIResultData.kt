/*
 * Pairs an optional payload with a load state; default construction gives no data and STATE_INIT.
 */
package com.zentezo.hy.ai.bean

class AIResultData<T>(val data: T? = null, val state: Int = STATE_INIT) {
    companion object {
        //初始化，还没有开始加载数据
        const val STATE_INIT = 0

        //正在加载数据中。
        const val STATE_LOADING = 1

        //获取数据失败
        const val STATE_FAILED = 2

        //获取数据成功
        const val STATE_SUCCESS = 3
    }
}
