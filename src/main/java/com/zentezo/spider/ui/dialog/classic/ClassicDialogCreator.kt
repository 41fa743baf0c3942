package com.zentezo.spider.ui.dialog.classic

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zentezo.spider.ui.dialog.ISpiderUiDialogCreator

/**
 * Creates the centred dialog: an AlertDialog, so the dialog's margins reach it through setView.
 * Its window is made transparent on start, so only the content's own background shows.
 */
class ClassicDialogCreator : ISpiderUiDialogCreator {

    private var dialog: Dialog? = null

    private var contentView: View? = null

    override fun createDialog(context: Context, dialogStyle: Int): Dialog {
        val created = AlertDialog.Builder(context, dialogStyle).create()
        dialog = created
        return created
    }

    override fun setView(contentView: View?) {
        this.contentView = contentView
    }

    override fun onStart() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
