/*
 * Builds dialog content by running the caller's init block on a new builder, then returning the
 * object that build() produces.
 */
package com.zalnera.common.views.dialog.content

import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent

/** 创建包含 message 的 view */
inline fun simpleContent(crossinline init: SimpleDialogContent.SimpleDialogContentBuilder.() -> Unit): SpiderDialogIContent {
    val simpleDialogContentBuilder = SimpleDialogContent.SimpleDialogContentBuilder()
    simpleDialogContentBuilder.apply { init() }
    return simpleDialogContentBuilder.build()
}
