/*
 * DSL entry point: applies init to a fresh builder, returns bean.
 */
@file:JvmName("SpiderDialogTextStyleBeanKt")

package com.zentezo.spider.dialog.common.bean

inline fun textStyle(init: SpiderDialogTextStyleBeanBuilder.() -> Unit) =
    SpiderDialogTextStyleBeanBuilder().apply(init).build()
