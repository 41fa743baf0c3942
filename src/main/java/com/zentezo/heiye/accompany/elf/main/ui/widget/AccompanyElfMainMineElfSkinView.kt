/*
 * A card that shows one owned elf skin. It loads the skin image, sets the status label's text and
 * opacity from the skin's status, and sets the background tint from the skin's type. Taps on the
 * label or on the expand area go through a settable callback. After its first layout, the view
 * fixes its height at a set multiple of its width. renderData can run again on the same view to
 * show a different skin.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainItemElfSkinBinding
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.common.glide.GlideImageLoader
import app.common.ResourceStrings

class AccompanyElfMainMineElfSkinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: AccompanyElfMainItemElfSkinBinding
    /**
     * A null callback means taps do nothing. The click lambdas read this field when the tap
     * happens, so the callback can be set before or after renderData.
     */
    private var equipSkinCallback: ((skinInfo: AccompanyElfMainSkinInfoBizModel) -> Unit)? = null

    init {
        binding = AccompanyElfMainItemElfSkinBinding.inflate(LayoutInflater.from(context), this, true)
        setupLayoutListener()
    }

    // 设置布局监听器，按宽度比例设置高度
    private fun setupLayoutListener() {
        // The label starts at the same 0.6 opacity that renderData uses for the Normal status.
        binding.statusText.alpha = 0.6f
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the height is applied only once. If width
                // is still 0 on that first pass, the height is never set.
                viewTreeObserver?.removeOnGlobalLayoutListener(this)
                
                if (width != 0) {
                    // 高度为宽度的固定倍数
                    val maxHeight = (width * 1.5360825f)
                    // Example: width 100 gives 153.60825, and toInt truncates this to 153.
                    // Reassigning layoutParams makes the new height take effect.
                    layoutParams = layoutParams.apply {
                        height = maxHeight.toInt()
                    }
                }
            }
        })
    }

    fun renderData(skinInfo: AccompanyElfMainSkinInfoBizModel) {
        GlideImageLoader.loadUrlWithError(context, binding.skinImage, skinInfo.staticResourceUrl, R.drawable.accompany_elf_main_icon_empty, R.drawable.accompany_elf_main_icon_empty)

        // Both tap targets capture this call's skinInfo. They report it only when the status is
        // not Normal, so tapping an equipped skin does nothing.
        binding.statusText.click {
            if (skinInfo.status != Normal) {
                equipSkinCallback?.invoke(skinInfo)
            }
        }

        binding.clickExpandView.click {
            if (skinInfo.status != Normal) {
                equipSkinCallback?.invoke(skinInfo)
            }
        }

        // Status values other than 1 and 2 leave the text and alpha from the previous render.
        when(skinInfo.status) {
            Normal -> {
                binding.statusText.alpha = 0.6f
                binding.statusText.text = ResourceStrings.getString(R.string.accompany_elf_main_mine_panel_skin_equipped)
            }
            SkinNormal -> {
                binding.statusText.alpha = 1f
                binding.statusText.text = ResourceStrings.getString(R.string.accompany_elf_main_mine_panel_skin_to_equip)
            }
        }

        // A type outside 1 to 3 leaves both backgrounds as they were.
        when(skinInfo.type) {
            NORMAL -> {
                binding.bgView.setBackgroundResource(R.drawable.accompany_elf_main_bg_skin_blue)
                binding.statusText.setBackgroundResource(R.drawable.accompany_elf_main_bg_mine_elf_skin_blue)
            }
            ULTIMATE -> {
                binding.bgView.setBackgroundResource(R.drawable.accompany_elf_main_bg_skin_purple)
                binding.statusText.setBackgroundResource(R.drawable.accompany_elf_main_bg_mine_elf_skin_purple)
            }
            THEME -> {
                binding.bgView.setBackgroundResource(R.drawable.accompany_elf_main_bg_skin_yellow)
                binding.statusText.setBackgroundResource(R.drawable.accompany_elf_main_bg_mine_elf_skin_yellow)
            }
        }
    }

    fun setOnEquipSkinCallback(callback: ((skinInfo: AccompanyElfMainSkinInfoBizModel) -> Unit)?) {
        equipSkinCallback = callback
    }

    /**
     * Type constants (upper case) and status constants share the values 1 and 2 and differ only by
     * case, so mixing them up still compiles.
     */
    companion object {
        const val NORMAL = 1
        const val ULTIMATE = 2
        const val THEME = 3

        const val Normal = 1
        const val SkinNormal = 2
    }
}
