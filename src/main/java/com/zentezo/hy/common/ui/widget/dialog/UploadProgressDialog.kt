/*
 * Shows upload progress as a fraction from 0 to 1 in a fixed-size centered dialog. setProgress
 * drives the circular view and the percent text, and switches to a completion state at exactly 1.
 * The callback gets true when cancelText is tapped and false on every dismiss, through the
 * listener set in onCreate. Tapping cancelText does not close the dialog by itself, so a callback
 * that dismisses on that tap is then called a second time with false. dismiss resets progress to 0
 * first, so a reshown dialog starts empty.
 */
package com.zentezo.hy.common.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp2px
import com.zalnera.base.ext.formatText
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonDialogUploadProgressBinding

class UploadProgressDialog(context: Context) : Dialog(context, R.style.Dialog_upload) {

    private var callback: ((dialog: UploadProgressDialog, cancel: Boolean) -> Unit)? = null

    /**
     * Inflated at construction, so setMessage and setProgress work before the dialog is first
     * shown.
     */
    private val binding = CommonDialogUploadProgressBinding.inflate(LayoutInflater.from(context))
    

    override fun dismiss() {
        MethodTracer.i(43778)
        setProgress(0f)
        super.dismiss()
        MethodTracer.o(43778)
    }

    fun setCallback(callback: (dialog: UploadProgressDialog, cancel: Boolean) -> Unit) {
        MethodTracer.i(43777)
        this.callback = callback
        MethodTracer.o(43777)
    }

    fun setMessage(text: String) {
        MethodTracer.i(43776)
        // Blank text is ignored, which keeps the label already on cancelText.
        if (text.isBlank()) {
            MethodTracer.o(43776)
            return
        }
        binding.cancelText.text = text
        MethodTracer.o(43776)
    }

    fun setProgress(v: Float) {
        MethodTracer.i(43779)
        // Truncates toward zero, so 0.456 becomes 45 percent.
        val progress = (v * 100).toInt()
        binding.cpv.setProgress(v)
        // Only exactly 1f selects the completion state; 0.999f stays in progress mode and shows
        // 99.
        if (v == 1f) {
            binding.completeIcon.setVisible()
            binding.progressText.setGone()
            binding.cancelText.setGone()
            binding.completeTipsText.setVisible()
        } else {
            binding.completeTipsText.setGone()
            binding.cancelText.setVisible()
            binding.completeIcon.setGone()
            binding.progressText.setVisible()
            binding.progressText.formatText(R.string.common_str_upload_percent, progress)
        }
        MethodTracer.o(43779)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(43775)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The back key can still cancel, which dismisses the dialog and calls the callback with
        // false, while outside touches are blocked below.
        setCancelable(true)

        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.width = context.dp2px(255)
        lp?.height = context.dp2px(154)

        this.setCanceledOnTouchOutside(false)
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.attributes = lp

        binding.cpv.setProgress(0f)

        setOnDismissListener { handleDismiss(it) }

        binding.cancelText.setOnClickListener { view -> handleConfirmClick(view) }
        MethodTracer.o(43775)
    }

    private fun handleDismiss(dialog: DialogInterface) {
        MethodTracer.i(43780)
        callback?.invoke(this, false)
        MethodTracer.o(43780)
    }

    private fun handleConfirmClick(view: View) {
        MethodTracer.i(43781)
        CobraClickReport.startTrace(view)
        callback?.invoke(this, true)
        CobraClickReport.reportSafely(0)
        MethodTracer.o(43781)
    }
}
