/*
 * Shows a centered confirm dialog with a title, a confirm button and an optional cancel button,
 * and passes button taps to a CustomClickListener. The constructor only stores its arguments.
 * onCreate inflates the layout, sizes the window to wrap its content and then calls initView,
 * which binds the stored texts and the click handlers. Callers use showDialog so that nothing is
 * shown once the host activity is finishing.
 */
package com.zalnera.goodnightplan.ui.weights

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zalnera.goodnightplan.R
import common.StringUtils

class EndOfCallDialog(context: Activity, title: String, sureStr: String, cancelStr: String) :
    Dialog(context, R.style.NormalDialogTheme) {
    private var listener: CustomClickListener? = null
    private var activity: Activity? = null
    private var titleView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var viewLine: View? = null
    private var title = ""
    private var sureText = ""
    private var cancelText = ""
    init {
        this.activity = context
        this.title = title
        this.sureText = sureStr
        this.cancelText = cancelStr
    }

    /**
     * Must run after setContentView, because every lookup here searches the inflated layout. An
     * empty cancel text hides both the cancel button and the divider, which leaves the confirm
     * button on its own.
     */
    private fun initView() {
        viewLine = findViewById(R.id.viewLine)
        titleView = findViewById(R.id.tv_title)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        titleView?.text = title
        confirmView?.text = sureText
        if (StringUtils.isEmpty(cancelText)) {
            cancelView?.gone()
            viewLine?.gone()
        } else {
            cancelView?.visible()
            viewLine?.visible()
            cancelView?.text = cancelText
        }

        // Both handlers read listener at tap time, so it can be set before or after the dialog is
        // shown. The dialog dismisses itself whether or not a listener is set.
        confirmView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (listener != null) {
                    listener?.onConfirm(view)
                }
                dismiss()
            }
        })

        cancelView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (listener != null) {
                    listener?.onCancel(view)
                }
                dismiss()
            }
        })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.good_night_plan_dialog_confim)
        // A back press or a tap outside closes the dialog without calling either listener method.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window: Window = window
        window.setGravity(Gravity.CENTER)
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(attributes)
        initView()
    }

    fun showDialog() {
        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // request is dropped.
        if (activity?.isFinishing == true) {
            return
        }
        show()
    }

    interface CustomClickListener {
        fun onCancel(view: View)
        fun onConfirm(view: View)
    }

    fun setCustomClickListener(listener: CustomClickListener) {
        this.listener = listener
    }
}
