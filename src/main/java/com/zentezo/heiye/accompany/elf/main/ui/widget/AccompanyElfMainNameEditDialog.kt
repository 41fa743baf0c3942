/*
 * A centered dialog for entering a name. It can be prefilled through setName and shows a live
 * "length/10" counter. Back presses and outside taps do not close it. Cancel reports (false, "").
 * Save reports (true, name) only when the name is non-empty; otherwise it shows a toast. This
 * class does not dismiss itself on either button, so the callback decides what happens next.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainDialogEditBinding
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.spider.toast.manager.toastShort

class AccompanyElfMainNameEditDialog(activity: FragmentActivity) :
    SimpleCenterDialog(activity) {

    private lateinit var mBinding: AccompanyElfMainDialogEditBinding
    private var callback: ((confirm: Boolean, name: String) -> Unit)? = null

    /**
     * Holds the prefill from setName, then tracks the field's latest text through the watcher.
     */
    private var name = ""


    override fun createContentView(): View {
        mBinding = AccompanyElfMainDialogEditBinding.inflate(LayoutInflater.from(context))

        return mBinding.root
    }

    override fun onBeforeShow() {

    }

    override fun initViews() {
        // setName must be called before initViews runs for the prefill to appear. Without a
        // prefill, the counter keeps the layout's initial text.
        if (name.isNotEmpty()) {
            mBinding.contentEdit.setText(name)
            mBinding.totalNumText.text = "${mBinding.contentEdit.length()}/10"
        }

        mBinding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The 10 is fixed display text here. This watcher updates the counter but does not cap
            // the length.
            override fun afterTextChanged(editable: Editable) {
                mBinding.totalNumText.text = "${editable.length}/10"
                // Whitespace-only input is non-empty, so it passes the save check.
                name = mBinding.contentEdit.text.toString()
            }
        })

        mBinding.cancelText.click {
            callback?.invoke(false, "")
        }

        mBinding.saveText.click {
            if (name.isEmpty()){
                toastShort(R.string.accompany_elf_main_dialog_empty_tips)
                return@click
            }
            callback?.invoke(true, name)
        }
    }


    override fun isBackCancelable(): Boolean {
        return false
    }

    override fun isOutsideCancelable(): Boolean {
        return false
    }


    override fun showDialog() {
        super.showDialog()
        // The mask color is set after super.showDialog.
        setMaskBackground(R.color.standard_black_60)
    }

    fun setCallback(callback: ((confirm: Boolean, name: String) -> Unit)?) {
        this.callback = callback
    }

    fun setName(name: String) {
        this.name = name
    }
}
