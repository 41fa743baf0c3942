/*
 * Shows one user's presence as a small rounded pill. The pill is either an online pair (status
 * text plus label) on a tinted background, or an offline pair (icon plus text) on a light
 * background. setStatus compares the given type with four status constants and switches to the
 * matching pair, hiding the other pair. It then sets that pair's text, colour, background shape
 * and alpha, and returns early. A type that matches no constant only resets the area's alpha to 1,
 * so the visibility, texts and colours from the previous call stay on screen.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomInfo.onlineUser.bean.LiveRoomInfoOnlineUserStatus
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoOnlineUserViewOnlineStatusBinding
import app.common.ResourceStrings
import shape.ShapeUtils

/**
 * 在线状态
 */
class LiveRoomInfoOnlineUserStatusView(
    context: Context,
    attrs: AttributeSet
) :ConstraintLayout(context, attrs){

    /**
     * Passing `this` as the parent attaches the inflated views directly to this ConstraintLayout.
     * The binding keeps them for every later setStatus call.
     */
    private val binding = LiveRoomInfoOnlineUserViewOnlineStatusBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 设置状态
     */
    fun setStatus(type: Int) {

        // This reset runs before any branch, so an unmatched type still leaves the area fully
        // opaque. Each matched branch then sets its own alpha.
        binding.statusArea.alpha = 1f

        /**
         * 连麦状态
         */
        if (type == LiveRoomInfoOnlineUserStatus.USER_STATUS_ON_MIC) {
            // 隐藏离线状态布局
            binding.offlineIcon.setGone()
            binding.offlineStatusText.setGone()

            // 显示在线状态布局
            binding.onlineStatusText.setVisible()
            binding.onlineStatusLabel.setVisible()

            // The text and the label get the same colour, so the two read as one status. Only the
            // string resources and colours differ from the in-room branch.
            binding.onlineStatusText.run {
                text = getString(R.string.live_room_info_online_user_online_status_on_mic)
                setTextColor(ResourceStrings.getColor(R.color.live_color_E1CAFF))
            }

            binding.onlineStatusLabel.run {
                text = getString(R.string.live_room_info_online_user_online_status_on_mic_text)
                setTextColor(ResourceStrings.getColor(R.color.live_color_E1CAFF))
            }

            // The background is rebuilt on every call as a shape with corner radius 11 and a solid
            // colour. The 0.2 alpha then applies to the whole statusArea view, not just the fill.
            binding.statusArea.run {
                setBackground(
                    ShapeUtils.getShape(0).setCornerRadius(11f)
                        .solidColorRes(R.color.live_color_CC9167FF).build()
                )
                alpha = 0.2f
            }

            // The else-if chain already stops later branches from running, so this return only
            // ends the method early.
            return
        }

        /**
         * 在房间状态
         */
        else if (type == LiveRoomInfoOnlineUserStatus.USER_STATUS_ON_ROOM) {
            // 隐藏离线状态布局
            binding.offlineIcon.setGone()
            binding.offlineStatusText.setGone()

            // 显示在线状态布局
            binding.onlineStatusText.setVisible()
            binding.onlineStatusLabel.setVisible()

            binding.onlineStatusText.run {
                text = getString(R.string.live_room_info_online_user_online_status_in_room)
                setTextColor(ResourceStrings.getColor(R.color.live_color_F5B6FF))
            }

            binding.onlineStatusLabel.run {
                text = getString(R.string.live_room_info_online_user_online_status_in_room_text)
                setTextColor(ResourceStrings.getColor(R.color.live_color_F5B6FF))
            }

            // This is the same layout as the on-mic branch, with a different colour resource for
            // the text, the label and the fill.
            binding.statusArea.run {
                setBackground(
                    ShapeUtils.getShape(0).setCornerRadius(11f)
                        .solidColorRes(R.color.live_color_CCEA67FF).build()
                )
                alpha = 0.2f
            }

            return
        }

        /**
         * 刚刚在线
         */
        else if (type == LiveRoomInfoOnlineUserStatus.USER_STATUS_ONLINE_COME_RECENTLY) {
            // 显示离线状态布局
            binding.offlineIcon.setVisible()
            binding.offlineStatusText.setVisible()

            // 隐藏在线状态布局
            binding.onlineStatusText.setGone()
            binding.onlineStatusLabel.setGone()

            // Unlike the online states at 0.2, the area here goes back to full opacity on a
            // white_10 fill. The fill and alpha must be set again because an earlier call may have
            // left other values.
            binding.statusArea.run {
                setBackground(
                    ShapeUtils.getShape(0).setCornerRadius(11f)
                        .solidColorRes(R.color.standard_white_10).build()
                )
                alpha = 1f
            }

            // The icon gets its own filled shape as a background. Only its colour resource tells
            // this case apart from the just-offline one.
            binding.offlineIcon.run {
                setBackground(ShapeUtils.getShape(1).solidColorRes(R.color.live_color_50E3C2).build())
                alpha = 1f
            }

            binding.offlineStatusText.run {
                // The just-offline branch uses this same string. The two cases differ only in icon
                // colour and in the 0.4 alpha.
                text = getString(R.string.live_room_info_online_user_online_status_come_recently)
                alpha = 1f
            }

            return
        }

        /**
         * 刚刚离线
         */
        else if (type == LiveRoomInfoOnlineUserStatus.USER_STATUS_OFFLINE_COME_RECENTLY) {
            // 显示离线状态布局
            binding.offlineIcon.setVisible()
            binding.offlineStatusText.setVisible()

            // 隐藏在线状态布局
            binding.onlineStatusText.setGone()
            binding.onlineStatusLabel.setGone()

            binding.statusArea.run {
                setBackground(
                    ShapeUtils.getShape(0).setCornerRadius(11f)
                        .solidColorRes(R.color.standard_white_10).build()
                )
                // The same 0.4 is applied to the area, the icon and the text, which dims the whole
                // pill evenly.
                alpha = 0.4f
            }

            binding.offlineIcon.run {
                setBackground(ShapeUtils.getShape(1).solidColorRes(R.color.live_color_F5F5F5).build())
                alpha = 0.4f
            }

            binding.offlineStatusText.run {
                text = getString(R.string.live_room_info_online_user_online_status_come_recently)
                alpha = 0.4f
            }

            return
        }

    }

    companion object
}
