/*
 * Shows a centered confirmation dialog with two buttons. One button only closes it. The other
 * closes it and posts a HomeGotoSignEvent on the default EventBus, so a subscriber elsewhere can
 * start the sign flow. The static show entry builds the dialog only when given a FragmentActivity.
 */
package com.zentezo.heiye.home.ui.dialog

import android.content.Context
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.event.HomeGotoSignEvent
import com.zalnera.base.ext.limitClick
import com.zalnera.base.widgets.SimpleCenterDialog

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import org.greenrobot.eventbus.EventBus

class HomeSignPreCheckDialog(activity: FragmentActivity) : SimpleCenterDialog(activity) {
    companion object {
        fun show(context: Context) {
            MethodTracer.d(75615)
            // A Context that is not a FragmentActivity matches no branch, so nothing is shown and
            // no error is raised.
            when (context) {
                is FragmentActivity -> {
                    HomeSignPreCheckDialog(context).showDialog()
                }
            }
            MethodTracer.e(75615)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_dialog_sign_pre_check
    }

    override fun initView() {
        MethodTracer.d(51757)
        findViewById<TextView>(R.id.tvDismiss).limitClick {
            MethodTracer.d(71927)
            dismiss()
            MethodTracer.e(71927)
        }
        findViewById<TextView>(R.id.tvGotoSign).limitClick {
            MethodTracer.d(35329)
            // The dialog closes before the event is posted; it does not run the sign flow itself
            // and only announces the choice.
            dismiss()
            EventBus.getDefault().post(HomeGotoSignEvent())
            MethodTracer.e(35329)
        }
        MethodTracer.e(51757)
    }

    override fun afterShowDialog() {
    }
}
