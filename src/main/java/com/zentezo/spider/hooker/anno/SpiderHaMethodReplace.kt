package com.zentezo.spider.hooker.anno

import kotlin.reflect.KClass

/**
 * Marks a static method that stands in for a call of a platform method: calls of oriMethod on
 * oriClass are sent to the marked method instead, which gets the original receiver first and the
 * original arguments after it. oriAccess is the access flag word of the call replaced.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class SpiderHaMethodReplace(
    val oriClass: KClass<*>,
    val oriMethod: String,
    val oriAccess: Int
)
