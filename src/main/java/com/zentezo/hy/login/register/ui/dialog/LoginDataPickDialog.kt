/*
 * Bottom dialog that shows a date picker widget and, when its confirm button is tapped, passes the
 * picked year, month, day and time in milliseconds to an optional listener.
 */
package com.zentezo.hy.login.register.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.zentezo.hy.login.register.ui.widget.LoginDataPickerWidget
import com.zalnera.login.R

class LoginDataPickDialog(context: FragmentActivity) : SimpleBottomDialog(context) {

    /**
     * These views are set only once createContentView inflates the layout and stay null until
     * then.
     */
    var pickerWidget: LoginDataPickerWidget? = null
    var confirmButton: TextView? = null
    var pickResultListener: OnDataPickResult? = null
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.login_dialog_data_picker, null, false)
        pickerWidget = view.findViewById(R.id.loginDtaPick)
        confirmButton = view.findViewById(R.id.tvLoginPickConfirm)
        confirmButton?.setOnClickListener {
            onConfirmClick(it)
        }
        return view
    }

    private fun onConfirmClick(view: View?) {
        // Nothing is reported when the widget or the listener is null, and the dialog is not
        // dismissed here.
        pickerWidget?.let {
            pickResultListener?.onPickResult(
                it.getYear(),
                it.getMonth(),
                it.getDay(),
                it.getTimeInMillis()
            )
        }
    }

    /**
     * Receives the widget's year, month and day values together with its time in milliseconds.
     */
    interface OnDataPickResult {
        fun onPickResult(year: Int, month: Int, day: Int, timeStamp: Long)
    }
}
