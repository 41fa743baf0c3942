/*
 * Shows one interaction row's remark text on a rounded panel with a left-to-right gradient
 * background. The background is built and set once in init, while the child layout is inflated
 * lazily the first time bindRemark touches the binding. The view has no animations, so the pause
 * and replay callbacks do nothing.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalLiveCardInteractStatusEViewBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import shape.ShapeUtils

class HomeRoomFeedHorizontalLiveCardInteractStatusEView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel> {

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) = Unit

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) = Unit


    /**
     * Replaced on each bindRemark call, so the view always holds the scroll-state source from its
     * latest bind.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null
    /**
     * Inflates the layout into this view only on first access.
     */
    private val bindingLazy = lazy {
        HomeRoomFeedHorizontalLiveCardInteractStatusEViewBinding.inflate(LayoutInflater.from(context), this)
    }
    private val backgroundDrawableLazy: Lazy<Drawable> = lazy {
        ShapeUtils.getShape(0)
            .gradientColors("#E4F3FF", "#00000000")
            .gradientOrientation("LEFT_RIGHT")
            .cornerRadius(5f)
            .build()
    }

    private val binding by bindingLazy

    private val backgroundDrawable: Drawable by backgroundDrawableLazy

    /**
     * Reading the delegate here builds the gradient drawable during construction.
     */
    init {
        background = backgroundDrawable
    }

    /**
     * Call before the view is shown; it also stores the caller's scroll-state source.
     */
    fun bindRemark(data: HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?) {
        this.scrollState = scrollState
        binding.desc.text = data.remark
    }

    companion object
}
