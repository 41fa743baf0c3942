/*
 * Shows the two rooms' cover images behind the cross-room PK seat panel. A poll result is split
 * into the own room's cover (left) and the target room's cover (right), and each one is loaded or
 * hidden on its own. Unlike the avatar item, the layout is inflated as soon as the view is
 * constructed.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding

/**
 * 底部背景内容
 *
 */
class LiveLanmeBexCrossRoomPKSeatPanelBottomLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : RelativeLayout(context, attrs) {

    companion object {}

    /**
     * This is filled in during construction, so both cover ImageViews exist before any bind call.
     */
    private val MBinding: LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding =
        LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 加载直播间封面（统一处理 null / 空字符串）
     * @param url 封面地址，null 或空则隐藏 ImageView
     * @param imageView 目标 ImageView
     */
    fun loadRoomCover(url: String?, imageView: ImageView) {
        // Null, empty and whitespace-only URLs all take this path, and the view is set gone rather
        // than keeping an older image.
        if (url.isNullOrBlank()) {
            imageView.setGone()
            return
        }
        imageView.setVisible()
        // The view is made visible again first, because an earlier blank URL may have hidden it.
        GlideImageLoader.loadRoundedImage(context, url, imageView, 50f.dp)
    }

    /**
     * 展示数据
     */
    fun bindPollData(
        bizModel: LiveRoomOperationCrossRoomPKPollBizModel?,
    ) {
        // A null model skips both sides, so the covers keep whatever the last call set.
        bizModel?.run {

            // If pkData or one side's live data is null, that side gets a null URL and is hidden,
            // while the other side still loads.
            val leftCover = pkData?.myPkLiveData?.liveCover
            loadRoomCover(leftCover, MBinding.ivLeftRoomCover)

            val rightCover = pkData?.targetPkLiveData?.liveCover
            loadRoomCover(rightCover, MBinding.ivRightRoomCover)

        }
    }


}
