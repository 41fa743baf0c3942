/*
 * Builds centered toasts from an inflated custom layout and shows them on the main thread.
 * makeText puts the text into the layout's message view and attaches that view to a platform
 * toast. It returns the toast wrapped in SpiderToastWrapper. show() calls makeText inside
 * runOnMainThread.
 */
package com.zentezo.spider.toast.impl

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.toast.R
import com.zentezo.spider.toast.contract.SpiderToastIContract
import app.toast2.SpiderToastWrapper

class SpiderToastInnerImpl : SpiderToastIContract {

    override fun makeText(text: CharSequence, duration: Int): Toast {
        MethodTracer.i(94051)
        val application = SpiderCoreComponent.get().getApplication()
        val contentView = LayoutInflater.from(application).inflate(R.layout.spider_toast_inner_view, null)
        val toastMsg = contentView.findViewById<TextView>(R.id.tvToastMsg)!!
        toastMsg.text = text

        // The text is empty because the custom view set below is what the toast displays.
        val toast = Toast.makeText(application, "", duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = contentView
        val toast2 = SpiderToastWrapper(application, toast)
        MethodTracer.o(94051)
        return toast2
    }

    override fun show(msg: CharSequence?, duration: Int) {
        MethodTracer.i(94052)
        // A null message posts nothing.
        msg?.also {
            SpiderCoreComponent.get().runOnMainThread {
                MethodTracer.i(94049)
                MethodTracer.i(94050)
                makeText(it, duration).show()
                MethodTracer.o(94050)
                MethodTracer.o(94049)
            }
        }
        MethodTracer.o(94052)
    }

}
