/*
 * Names the integer codes 0 to 3 for trend message kinds; with source retention, this annotation
 * is not kept in compiled classes.
 */
package com.zentezo.heiye.square.trend.message.define

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class SquareTrendMessageType {
    companion object {
        //未知
        const val UNKNOWN = 0
        //点赞
        const val LIKE = 1
        //评论
        const val COMMENT = 2
        //at
        const val AT_USER = 3

    }
}
