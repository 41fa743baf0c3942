package com.zentezo.hy.common.ui.widget

import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.confirmDialog.provider.ConfirmDialogContent

/**
 * Builds a ConfirmDialogContent. init configures a fresh ConfirmDialogContentBuilder before build runs.
 */
fun simplePolicyDialogContent(
    init: ConfirmDialogContent.ConfirmDialogContentBuilder.() -> Unit
): SpiderDialogIContent = ConfirmDialogContent.ConfirmDialogContentBuilder()
    .apply(init)
    .build()
