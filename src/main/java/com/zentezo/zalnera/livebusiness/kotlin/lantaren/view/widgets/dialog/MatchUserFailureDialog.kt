/*
 * Shows a dialog without a background that offers to match again or to close, and forwards each
 * button tap to an optional listener. The buttons are wired in onCreate, and the listener field is
 * read at tap time, so the listener can be set before or after the dialog is shown.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.livebusiness.R

class MatchUserFailureDialog(context: Context) : Dialog(context, R.style.CommonDialogNoBackground) {

    private var mOnMatchUserFailureDialogClickListenter: OnMatchUserFailureDialogClickListenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_match_user_faild)

        // Neither handler dismisses the dialog, and with no listener set a tap does nothing.
        findViewById<LinearLayout>(R.id.llMatchChatBtn).setOnClickListener {
            mOnMatchUserFailureDialogClickListenter?.onMatchClick()
        }
        findViewById<IconFontTextView>(R.id.tvMatchUserClose).setOnClickListener {
            mOnMatchUserFailureDialogClickListenter?.onCloseClick()
        }
    }

    fun setOnMatchUserFailureDialogClickListenter(listenter: OnMatchUserFailureDialogClickListenter) {
        mOnMatchUserFailureDialogClickListenter = listenter
    }

    interface OnMatchUserFailureDialogClickListenter {
        fun onMatchClick()
        fun onCloseClick()
    }

}
