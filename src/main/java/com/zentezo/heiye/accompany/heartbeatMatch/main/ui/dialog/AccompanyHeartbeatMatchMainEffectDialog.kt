/*
 * A centred dialog that plays an effect animation from a URL over a 60% black mask, and is
 * dismissed by tapping either the background or the tip text. `setUrl` must be called before
 * showing, because `onBeforeShow` reads `url` then. `mBinding` is lateinit and assigned only in
 * `createContentView`.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyDialogHeartbeatMatchGuideBinding
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import effect2.EffectState

class AccompanyHeartbeatMatchMainEffectDialog(activity: FragmentActivity) : SimpleCenterDialog(activity) {
    lateinit var mBinding: AccompanyDialogHeartbeatMatchGuideBinding

    /**
     * Read only in `onBeforeShow`, so changing it affects the next show.
     */
    private var url: String = ""
    override fun createContentView(): View {
        mBinding = AccompanyDialogHeartbeatMatchGuideBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun initViews() {
        mBinding.bgView.setOnClickListener {
            dismiss()
        }
        mBinding.tipText.setOnClickListener {
            dismiss()
        }
    }

    override fun onBeforeShow() {
        // A fresh EffectState is built from the current url on every show, with repeatCount 1.
        mBinding.guideEffectView.playAnim(params = EffectState(url).apply {
            pending = true
            repeatCount = 1
            enabled = false
        })
    }

    override fun showDialog() {
        super.showDialog()
        // Applied after the base show, on each call.
        setMaskBackground(R.color.standard_black_60)
    }

    fun setUrl(url: String) {
        this.url = url
    }

    companion object
}
