/*
 * Shows one turntable type as a rounded card with its title, and on a tap reports the click and
 * opens the operate screen. The click listener is set once in init and reads the model and liveId
 * that bind stores later. Until bind is first called, typeInfo is null and taps do nothing.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.ui.adapter.itemView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.turntable.lanvoTix.LiveRoomOperationTurntableLanvoTixService
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableTypeInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.ui.activity.LiveRoomOperationTurntableOperateActivity
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationTurntableViewTypeItemBinding
import shape.ShapeUtils

class LiveRoomOperationTurntableTypeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    /**
     * Room id from the latest bind, which is 0 before any bind; it is handed to the operate
     * activity.
     */
    private var liveId:Long = 0


    private var typeInfo: LiveRoomOperationTurntableTypeInfoBizModel? = null

    /**
     * The binding is first used in bind, so the child views are inflated and attached to this
     * layout only when the view is first bound.
     */
    private val mBinding: LiveRoomOperationTurntableViewTypeItemBinding by lazy {
        LiveRoomOperationTurntableViewTypeItemBinding.inflate(LayoutInflater.from(context), this)
    }

    private val mBackgroundDrawable: Drawable by lazy {
        // 圆角矩形背景
        ShapeUtils.getShape(0)
            .radius(8f)
            .solidColor(R.color.standard_white_5)
            .build()
    }

    companion object {}

    /**
     * This runs once per view instance, so a recycled view keeps its listener and only bind
     * changes the data that the listener reads.
     */
    init {
        background = mBackgroundDrawable
        limitClick {
            typeInfo?.let {turntableTypeInfo->

                val currentChannelId = LivePlayerHelper.getInstance().channelId

                LiveRoomOperationTurntableLanvoTixService.get().reportTurntableTypeItemAppClick(
                    turntableTypeInfo.turntableId, currentChannelId
                )

                // A new info object is built on each tap and carries only the type.
                val info = LiveRoomOperationTurntableInfoBizModel()
                info.turntableTypeInfo = turntableTypeInfo
                LiveRoomOperationTurntableOperateActivity.start(context, liveId, info, 0)
            }
        }
    }

    /**
     * Each call overwrites the previous values, so a reused view always clicks through to the row
     * it is bound to now.
     */
    fun bind(data: LiveRoomOperationTurntableTypeInfoBizModel, liveId: Long) {
        this.liveId = liveId
        this.typeInfo = data
        mBinding.tvTitle.text = data.title
    }

}
