/*
 * Overlays a seat with a status text and an optional choice mark image, whose picture either
 * follows a gender flag or is passed in directly.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaSeatChoiceStatusBinding

class MiteViaSeatChoiceStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: MiteViaSeatChoiceStatusBinding =
        MiteViaSeatChoiceStatusBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 隐藏status
     */
    fun hideMark() {
        // 隐藏status
        binding.ivSelectMark.setGone()
    }

    /**
     * 设置文字大小
     */
    fun setTextSize(complexUnitSp:Int, size:Float) {
        // The unit is a TypedValue complex unit constant such as COMPLEX_UNIT_SP, and size is read
        // in that unit.
        binding.tvSelectStatus.setTextSize(
          complexUnitSp,
          size
        )
    }

    /**
     * 展示 默认男
     */
    fun showMark(gender: Int = 0, markRes: Int = 0) {
        binding.ivSelectMark.setVisible()
        // When markRes is 0, gender picks the image: 0 gives the male drawable and any other value
        // the female one. A non-zero markRes always takes precedence over gender.
        if (markRes == 0) {
            binding.ivSelectMark.setImageResource(
                if (gender == 0)
                    R.drawable.live_dating_masking_choiced_male else R.drawable.live_dating_masking_choiced_female
            )
        } else {
            binding.ivSelectMark.setImageResource(markRes)
        }
    }

    /**
     * 设置文案
     */
    fun setText(txt: String) {
        binding.tvSelectStatus.text = txt
    }

    /**
     * 设置文案
     */
    fun setText(@StringRes txtRes: Int) {
        binding.tvSelectStatus.setText(txtRes)
    }
}
