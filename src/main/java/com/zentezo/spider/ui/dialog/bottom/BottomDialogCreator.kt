package com.zentezo.spider.ui.dialog.bottom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.zentezo.spider.ui.R
import com.zentezo.spider.ui.dialog.ISpiderUiDialogCreator

/**
 * Creates the bottom sheet dialog: on start its window sits at the bottom of the screen, as wide
 * as the screen, with a transparent background and the bottom slide animation.
 */
class BottomDialogCreator : ISpiderUiDialogCreator {

    private var dialog: Dialog? = null

    private var contentView: View? = null

    override fun createDialog(context: Context, dialogStyle: Int): Dialog {
        val created = Dialog(context, dialogStyle)
        dialog = created
        return created
    }

    override fun setView(contentView: View?) {
        this.contentView = contentView
    }

    override fun onStart() {
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setWindowAnimations(R.style.spider_ui_bottom_dialog_anim_style)
    }
}
