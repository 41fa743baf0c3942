package com.zentezo.hy.basic.utils

import android.content.Context

/**
 * 时间展示格式化
 */
object TimeFormatUtil {

    /**
     * 发布时间展示（毫秒时间戳），与动态详情的发布时间同一规则。
     */
    @JvmStatic
    fun formatTime(context: Context, time: Long): String? = TimeFormatUtils2.formatPublishTime(context, time)
}
