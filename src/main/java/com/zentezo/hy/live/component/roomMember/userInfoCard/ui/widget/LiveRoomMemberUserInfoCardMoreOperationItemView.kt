/*
 * Displays one entry of a more-operations list: an optional icon and a styled name taken from the
 * item bean. bindData applies the icon first and then the text style and name, and the layout is
 * inflated on the first bindData call.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.live.component.roomMember.userInfoCard.bean.LiveRoomMemberUserInfoCardMoreOperateContentItemBean
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardMoreOperationItemViewBinding

class LiveRoomMemberUserInfoCardMoreOperationItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayoutCompat(context, attr) {

    private val mBinding by lazy {
        MethodTracer.i(4611)
        MethodTracer.i(4610)
        // Inflated with attachToRoot true, so the item layout becomes a child of this view.
        LiveRoomMemberUserInfoCardMoreOperationItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
            .also {
                MethodTracer.o(4610)
                MethodTracer.o(4611)
            }
    }

    fun bindData(itemData: LiveRoomMemberUserInfoCardMoreOperateContentItemBean) {
        MethodTracer.i(4613)
        bindIcon(itemData)
        bindNameStyle(itemData)
        MethodTracer.o(4613)
    }

    private fun bindIcon(itemData: LiveRoomMemberUserInfoCardMoreOperateContentItemBean) {
        MethodTracer.i(4614)
        // An iconResId of 0 means no icon, so the image view is hidden.
        val hasIcon = itemData.iconResId != 0
        mBinding.ivIcon.quickVisible(hasIcon)
        if (hasIcon) {
            // If setting the resource throws, for example on an id that does not resolve, the icon
            // is hidden and the failure does not propagate.
            runCatching {
                mBinding.ivIcon.setImageResource(itemData.iconResId)
            }.onFailure {
                mBinding.ivIcon.setGone()
            }
        }
        MethodTracer.o(4614)
    }

    private fun bindNameStyle(itemData: LiveRoomMemberUserInfoCardMoreOperateContentItemBean) {
        MethodTracer.i(4615)
        mBinding.tvContent.run {
            // Each style field is applied only when non-null; a null field leaves whatever the
            // TextView already has. The textSize property takes scaled pixels.
            itemData.nameTextStyle.textSize?.let {
                textSize = it
            }
            itemData.nameTextStyle.textColor?.let {
                setTextColor(it)
            }
            itemData.nameTextStyle.gravity?.let {
                gravity = it
            }
        }
        mBinding.tvContent.text = itemData.getItemName()
        MethodTracer.o(4615)
    }
}
