/*
 * Holds one push log provider, created on first use by PushLogProviderFactory; getProvider returns
 * that same instance.
 */
package com.zentezo.heiye.push

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 三方推送打印工具类
 */
object AppPushLogUtil {

    // 三方推送打印模块
    val appPush: BasicAbstractLogProvider by lazy(PushLogProviderFactory)

    fun getProvider(): BasicAbstractLogProvider = appPush
}
