/*
 * Shows one line of text in either of two styles that callers switch between. setDescText gives
 * plain text with no background, a hidden delete icon and no left margin, while setLabel gives a
 * drawable background, a visible delete icon and a 10dp left margin. Delete taps reach the
 * OperationListener through limitClick, and the listener is dropped when the view detaches.
 */
package com.zentezo.heiye.mine.profile.modifyInfo.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileModifyInfoViewLabelShowBinding
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.drawable
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible

class MineProfileModifyInfoLabelShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    //标签删除样式回调
    interface OperationListener {
        //删除标签
        fun onDelete()
    }

    /**
     * Assigned in init with attachToParent true, so the inflated layout becomes this view's child.
     */
    private val binding: MineProfileModifyInfoViewLabelShowBinding

    private var operationListener: OperationListener? = null

    /**
     * Resolved on the first setLabel call and reused for later labels.
     */
    private val mLabelDrawable: Drawable? by lazy {
        R.drawable.mine_home_main_shape_rect_20dp_solid_white_20.drawable()
    }

    init {
        binding = MineProfileModifyInfoViewLabelShowBinding.inflate(LayoutInflater.from(context), this, true)
        initDeleteListener()
    }

    private fun initDeleteListener() {
        binding.iftvDlete.limitClick {
            operationListener?.onDelete()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, delete taps do nothing until setOperationListener is called again.
        operationListener = null
    }

    //设置普通描述文字
    fun setDescText(content: String) {
        binding.tvLabel.text = content
        binding.iftvDlete.setGone()
        binding.rootLayout.run {
            background = null
            // Resolves to LinearLayout.LayoutParams, so the root's parent must be a LinearLayout.
            val layoutParams = layoutParams as LayoutParams
            layoutParams.leftMargin = 0
            setLayoutParams(layoutParams)
        }
    }

    //设置标签
    fun setLabel(label: String?) {
        // A null label leaves the text, icon and style as they were.
        label?.run {
            binding.tvLabel.text = this
            binding.iftvDlete.setVisible()
            binding.rootLayout.run {
                background = mLabelDrawable
                val layoutParams = layoutParams as LayoutParams
                layoutParams.leftMargin = 10.dp
                setLayoutParams(layoutParams)
            }
        }
    }

    //设置标签样式回调
    fun setOperationListener(listener: OperationListener) {
        operationListener = listener
    }

}
