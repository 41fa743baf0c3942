/*
 * A frame view that shows a band string with a tip beneath it. Tapping the view copies the band to
 * the clipboard and shows a toast. The copy reads tvBand's current text, so it copies whatever
 * setBand last wrote there. Before setBand is called, it copies the layout's default text.
 */
package com.zentezo.heiye.accompany.market.order.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.FontManager
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyMarketOrderViewBandCopyBinding
import com.zentezo.spider.toast.manager.toastShort
import app.rx.util.ClipboardHelper

class AccompanyMarketOrderBandCopyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: AccompanyMarketOrderViewBandCopyBinding

    init {
        binding =
            AccompanyMarketOrderViewBandCopyBinding.inflate(LayoutInflater.from(context), this, true)
        initCopy()
    }

    /**
     * This method is public. Calling it again reapplies the fonts and replaces the click listener.
     */
    fun initCopy() {
        FontManager.applyProductSansTypeface(binding.tvBand)
        FontManager.applyProductSansTypeface(binding.tvTip)
        setOnClickListener {
            copyBand()
        }
    }

    private fun copyBand() {
        val band = binding.tvBand.text.toString()
        // The toast appears only when copyText returns true.
        ClipboardHelper.copyText(band).takeIf { it }?.apply {
            R.string.accompany_band_copy_tips.toastShort()
        }
    }

    fun setBand(band : String){
        binding.tvBand.text = band
    }
}
