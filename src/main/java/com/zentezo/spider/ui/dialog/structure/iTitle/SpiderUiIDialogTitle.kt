package com.zentezo.spider.ui.dialog.structure.iTitle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.spider.ui.dialog.SpiderUiDialog
import com.zentezo.spider.ui.dialog.structure.iContent.SpiderUiIDialogContent
import com.zentezo.spider.ui.dialog.structure.iFooter.SpiderUiIDialogFooter

/**
 * Title part of a [SpiderUiDialog]: the dialog hands it itself and the other parts, then asks for
 * its view.
 */
interface SpiderUiIDialogTitle {

    /**
     * Creates the title view; it must carry layout params.
     */
    fun getView(ctx: Context, parent: ViewGroup): View

    fun getDialogFooter(footer: SpiderUiIDialogFooter?) {}

    fun getDialogContent(content: SpiderUiIDialogContent?) {}

    fun getDialog(dialog: SpiderUiDialog) {}
}
