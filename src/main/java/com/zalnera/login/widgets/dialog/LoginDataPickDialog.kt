/*
 * A bottom dialog that hosts a LoginDataPickerWidget. createContentView inflates the layout and
 * wires the confirm button. Pressing confirm passes the widget's year, month, day and time in
 * milliseconds to onDataPickResult.
 */
package com.zalnera.login.widgets.dialog

import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.TextView
import com.zalnera.login.R
import com.zalnera.login.widgets.LoginDataPickerWidget
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog

class LoginDataPickDialog(context: FragmentActivity) : SimpleBottomDialog(context) {

    private var tvLoginPickConfirm: TextView? = null
    private var mLoginDataPickerWidget: LoginDataPickerWidget? = null
    /**
     * When this is null, pressing confirm reports nothing.
     */
    var onDataPickResult: OnDataPickResult? = null
    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.dialog_login_data_picker, null, false)
        // Both views stay null until this method runs, and the confirm handler and setTimeStamp
        // check for null first.
        mLoginDataPickerWidget = contentView.findViewById(R.id.loginDtaPick)
        tvLoginPickConfirm = contentView.findViewById(R.id.tvLoginPickConfirm)
        tvLoginPickConfirm?.setOnClickListener {
            mLoginDataPickerWidget?.let { pickerWidget ->
                onDataPickResult?.onPickResult(
                    pickerWidget.getYear(),
                    pickerWidget.getMonth(),
                    pickerWidget.getDay(),
                    pickerWidget.getTimeInMillis()
                )
            }
        }
        return contentView
    }

    /**
     * Has no effect before createContentView has set the picker widget.
     */
    fun setTimeStamp(time: Long) {
        mLoginDataPickerWidget?.setTimeInMillis(time)
    }

    /**
     * Receives the picked date parts along with the matching timestamp in milliseconds.
     */
    interface OnDataPickResult {
        fun onPickResult(year: Int, month: Int, day: Int, timeStamp: Long)
    }


}
