package com.zentezo.heiye.accompany.market.main.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyMarketMainDialogEffectViewBinding
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import effect2.EffectState

/**
 * 描述：道具特效弹窗
 */
class AccompanyMarketMainEffectDialog(
    activity: FragmentActivity
) : SimpleCenterDialog(activity) {

    private lateinit var binding: AccompanyMarketMainDialogEffectViewBinding

    /**
     * Empty until setUrl is called. playEffect reads it in onBeforeShow, so set it before showing.
     */
    private var url: String = ""

    override fun createContentView(): View {
        binding =
            AccompanyMarketMainDialogEffectViewBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initViews() {
        // Tapping the background dismisses the dialog even while the effect is still playing.
        binding.ivBgView.setOnClickListener {
            dismiss()
        }
    }

    override fun onBeforeShow() {
        playEffect()
    }

    override fun showDialog() {
        super.showDialog()
        setMaskBackground(R.color.standard_black_60)
    }

     fun setUrl(url: String) {
        this.url = url
    }

    private fun playEffect() {
        quickVisible(binding.effectView, true)
        val effectState = EffectState(url)

        binding.effectView.playAnim(effectState)
        // When the animation ends, the view is cleared and hidden and the dialog closes itself.
        binding.effectView.setAnimListener(object : WalrusAnimListener {
            override fun onAnimationEnd() {
                binding.effectView.clear()
                quickVisible(binding.effectView, false)
                dismiss()
            }
        })
    }
}
