/*
 * A list row that inflates its own binding and fills it from one room model: a cover image with a
 * default fallback, the room name, a family line, and either an invite button or a status text.
 * Callers pass a callback to setOnInviteClick and call setData for each room. The click listener
 * reads the callback field only when tapped, so the callback may be set before or after setData.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKRoomBizModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding

/**
 * @description 跨房PK房间邀请item view
 *
 */
class LiveRoomOperationCrossRoomPKRoomItemView(
    context: Context,
    attr: AttributeSet
) : ConstraintLayout(context, attr) {

    /**
     * The layout is inflated into this view, with attachToRoot true, the first time the property
     * is read, normally from setData.
     */
    val mBinding: LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding by lazy {
        LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * 邀请点击回调，入参为房间liveId
     */
    private var inviteClickCallback: ((liveId: Long) -> Unit)? = null

    /**
     * 给外部设置的点击回调
     */
    fun setOnInviteClick(callback: (liveId: Long) -> Unit) {
        this.inviteClickCallback = callback
    }

    /**
     * Every visibility and alpha is set in both branches below, so binding a new room leaves
     * nothing behind from the room shown before.
     */
    fun setData(roomGroup: LiveRoomOperationCrossRoomPKRoomBizModel) {
        GlideImageLoader.loadUrlWithError(
            context,
            mBinding.imgCover,
            roomGroup.liveCover,
            R.drawable.base_default_user_cover,
            R.drawable.base_default_user_cover
        )
        mBinding.tvRoomName.text = roomGroup.liveName
        mBinding.tvRoomNameSearch.text = roomGroup.liveName
        mBinding.tvFamilyName.text = string(R.string.live_room_operation_cross_room_pk_family_belong, roomGroup.familyName)
        // The listener captures this roomGroup; a tap on a room that can't be invited does
        // nothing, and so does a tap before any callback is set.
        mBinding.itemLayout.setOnClickListener {
            if (roomGroup.isCanInviteState4LiveRoom) {
                inviteClickCallback?.invoke(roomGroup.liveId)
            }
        }

        if (roomGroup.isCanInviteState4LiveRoom) {
            mBinding.tvInvite.setVisible()
            mBinding.tvStatus.setGone()
            mBinding.itemLayout.alpha = 1f
        } else {
            mBinding.tvInvite.setGone()
            mBinding.tvStatus.setVisible()
            mBinding.tvStatus.text = roomGroup.statusDesc
            mBinding.itemLayout.alpha = 0.4f
        }
        // Search results show the search name and the family line; other rows show only the plain
        // name.
        if (roomGroup.isFromSearch) {
            mBinding.tvRoomNameSearch.setVisible()
            mBinding.tvFamilyName.setVisible()
            mBinding.tvRoomName.setGone()
        } else {
            mBinding.tvRoomNameSearch.setGone()
            mBinding.tvFamilyName.setGone()
            mBinding.tvRoomName.setVisible()
        }
    }
}
