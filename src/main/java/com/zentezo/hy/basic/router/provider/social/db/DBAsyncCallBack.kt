/*
 * Delivers an asynchronous query result through success, whose data may be null.
 */
package com.zentezo.hy.basic.router.provider.social.db

/**
 * desc: 异步数据查询回调
 */
interface DBAsyncCallBack<T> {
    fun success(data: T?)
}
