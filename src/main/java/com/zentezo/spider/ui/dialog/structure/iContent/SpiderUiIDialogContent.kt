package com.zentezo.spider.ui.dialog.structure.iContent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.spider.ui.dialog.SpiderUiDialog
import com.zentezo.spider.ui.dialog.structure.iFooter.SpiderUiIDialogFooter
import com.zentezo.spider.ui.dialog.structure.iTitle.SpiderUiIDialogTitle

/**
 * Content part of a [SpiderUiDialog]: the dialog hands it itself and the other parts, then asks
 * for its view.
 */
interface SpiderUiIDialogContent {

    /**
     * Creates the content view.
     */
    fun getView(ctx: Context, parent: ViewGroup): View

    fun getDialogFooter(footer: SpiderUiIDialogFooter?) {}

    fun getDialogTitle(title: SpiderUiIDialogTitle?) {}

    fun getDialog(dialog: SpiderUiDialog) {}
}
