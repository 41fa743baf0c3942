package com.zentezo.hy.common.ui.widget

import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent

/**
 * Builds a ConfirmDialogContent. init configures a fresh Builder before build runs.
 */
fun simplePolicyDialogContent(
    init: ConfirmDialogContent.Builder.() -> Unit
): SpiderDialogIContent = ConfirmDialogContent.Builder()
    .apply(init)
    .build()
