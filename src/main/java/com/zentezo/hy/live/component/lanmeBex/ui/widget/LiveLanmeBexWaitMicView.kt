/*
 * A ConstraintLayout that holds the wait-for-mic controls. It fills them from its view binding,
 * shows a title with an optional subtitle, and switches the mic button between two rounded
 * backgrounds: a left-to-right gradient for the apply state and a solid fill for the cancel state.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexWaitMicViewBinding
import shape.ShapeUtils

class LiveLanmeBexWaitMicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    companion object {
    }

    /**
     * Passing this as the parent attaches the inflated views directly to this layout.
     */
    private val binding = LiveLanmeBexWaitMicViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both backgrounds are built the first time they are used, then reused on every later call to
     * updateMicBackground.
     */
    private val cancelMicBackground by lazy {
        ShapeUtils.getShape(0)
            .solidColor(R.color.standard_white_15)
            .cornerRadius(90.getDp())
            .build()
    }

    private val applyMicBackground by lazy {
        ShapeUtils.getShape(0)
            .solidColor(R.color.transparent)
            .gradientColor(R.color.common_color_8248ff, R.color.common_color_fdabff)
            .gradientOrientation("LEFT_RIGHT")
            .cornerRadius(90.getDp())
            .build()
    }

    fun setTitles(title: String, subTitle: String?) {
        binding.tvTitle.text = title
        // A null subtitle and an empty subtitle both hide the subtitle view instead of leaving a
        // blank line.
        if (subTitle.isNullOrEmpty()) {
            binding.tvSubTitle.setGone()
        } else {
            binding.tvSubTitle.text = subTitle
            binding.tvSubTitle.setVisible()
        }
    }

    fun updateMicBackground(isApplyMic: Boolean) {
        if (isApplyMic) {
            binding.viewMicBackground.background = applyMicBackground
        } else {
            binding.viewMicBackground.background = cancelMicBackground
        }
    }
}
