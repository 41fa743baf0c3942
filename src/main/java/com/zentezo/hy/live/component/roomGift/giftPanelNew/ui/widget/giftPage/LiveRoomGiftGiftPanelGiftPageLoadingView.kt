/*
 * Inflates the loading layout into this FrameLayout and toggles it. showLoading shows the
 * container and spinner and hides the refresh area. hideLoading hides the container and spinner.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelGiftPageLoadingViewBinding

class LiveRoomGiftGiftPanelGiftPageLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views end up inside this FrameLayout when
     * it is constructed.
     */
    private var binding: LiveRoomGiftGiftPanelGiftPageLoadingViewBinding =
        LiveRoomGiftGiftPanelGiftPageLoadingViewBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this
        )

    fun showLoading() {
        setVisible()
        binding.liveGiftPopLoading.setVisible()
        binding.llRefreshLoading.setGone()
    }

    /**
     * The refresh area keeps its visibility, but it is not drawn while this container is gone.
     */
    fun hideLoading() {
        setGone()
        binding.liveGiftPopLoading.setGone()
    }

    companion object

}
