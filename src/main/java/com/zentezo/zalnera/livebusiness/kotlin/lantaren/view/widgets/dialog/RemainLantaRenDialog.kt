/*
 * Shows a dialog with a remaining-time tip and follow and cancel buttons, and forwards each tap to
 * an optional listener that is read at tap time. The views exist only after onCreate has run, so
 * setLastRemainTime changes the text only once the content has been set.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.dorvinia.cylavik.livebusiness.R

class RemainLantaRenDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    private var mOnRemainLantaRenDialogClickListenter: OnRemainLantaRenDialogClickListenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_voice_room_remain)

        findViewById<TextView>(R.id.remainDialogFollow).setOnClickListener {
            mOnRemainLantaRenDialogClickListenter?.onFollowClick()
        }

        findViewById<TextView>(R.id.remainDialogCancel).setOnClickListener {
            mOnRemainLantaRenDialogClickListenter?.onCancelClick()
        }
    }

    fun setOnRemainLantaRenDialogClickListenter(listenter: OnRemainLantaRenDialogClickListenter) {
        mOnRemainLantaRenDialogClickListenter = listenter
    }

    fun setLastRemainTime(time: Int) {
        val format = context.getString(R.string.lantaren_dialog_remain_tip)
        // String.format uses the default locale, so the digits follow that locale.
        val s = String.format(format, time)
        // The safe call skips the update when the tip view cannot be found, such as before the
        // content view is set.
        findViewById<TextView>(R.id.remainDialogTip)?.text = s
    }

    interface OnRemainLantaRenDialogClickListenter {
        fun onFollowClick()
        fun onCancelClick()
    }

}
