/*
 * Shows a centred confirm dialog with a title, body and two buttons whose labels and click actions
 * come from the constructor. createContentView inflates the binding and initViews fills it, so
 * initViews relies on createContentView having run first. isOutsideCancelable reports false to the
 * base dialog.
 */
package com.zentezo.hy.basic.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorvinia.cylavik.common.databinding.BaseDialogSimpleConfirmBinding

class SimpleConfirmDialog(
    activity: FragmentActivity,
    private val title: String,
    private val content: String,
    private val cancelTitle: String,
    private val confirmTitle: String,
    private val cancelCallback: (View) -> Unit,
    private val confirmCallback: (View) -> Unit
) : SimpleCenterDialog(activity) {

    private lateinit var binding: BaseDialogSimpleConfirmBinding

    override fun onBeforeShow() {}

    override fun createContentView(): View {
        binding = BaseDialogSimpleConfirmBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initViews() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvCancel.text = cancelTitle
        binding.tvConfirm.text = confirmTitle
        // Clicks only forward the view to the callbacks, and nothing here dismisses the dialog, so
        // callers close it themselves if needed.
        binding.tvCancel.setOnClickListener { onCancelClick(view = it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(view = it) }
    }

    override fun isOutsideCancelable(): Boolean {
        return false
    }

    private fun onCancelClick(view: View) = cancelCallback(view)

    private fun onConfirmClick(view: View) = confirmCallback(view)
}
