/*
 * Centered skin-tip dialog that can be closed only with its knownText button, because outside taps
 * and the back key do not cancel it.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainDialogSkinTipsBinding
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog

/**
 * 新主题精灵 - 主题二次提示Dialog
 */
class AccompanyElfMainSkinTipsDialog(activity: FragmentActivity) : SimpleCenterDialog(activity) {

    companion object {}

    private lateinit var mBinding: AccompanyElfMainDialogSkinTipsBinding

    override fun onBeforeShow() {

    }

    override fun createContentView(): View {
        mBinding = AccompanyElfMainDialogSkinTipsBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun initViews() {
        // mBinding is lateinit, so this depends on createContentView having run first; otherwise
        // Kotlin throws UninitializedPropertyAccessException.
        mBinding.knownText.click {
            dismiss()
        }
    }

    override fun isOutsideCancelable(): Boolean = false

    override fun isBackCancelable(): Boolean = false

    override fun showDialog() {
        super.showDialog()
        // The mask is applied once the base dialog has been shown.
        setMaskBackground(R.color.standard_black_60)
    }
}
