/*
 * Holds one match card in the feed and passes rendering and visibility changes to the inner item
 * view. bind stores the model and tab name, starts the inner effect, and marks the card visible.
 * Detaching and pauseAllAnimEffect set it hidden, and replayAllAnimEffect sets it visible again. A
 * visible flag lets only real changes through, so exposure is reported once per hidden-to-visible
 * change. A click sends the stored match to an activity-scoped HomeMatchRoomViewModel and logs a
 * click event with the tab name.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.home.databinding.HomeRoomFeedSingleMatchCardItemViewBinding
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomViewModel
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerSingleMatchInfoBizModel
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil

/**
 * @Description 单匹配卡片样式
 */
class HomeRoomFeedSingleMatchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    BasicSupportScrollStateChangeObserver<HomeRoomFeedMatchBannerSingleMatchInfoBizModel> {

    companion object {
        private const val TAG = "HomeRoomFeedSingleMatchCardView"
    }

    /**
     * Inflated lazily; the first access comes from bind or updateVisibleHint, not from init.
     */
    private val binding by lazy {
        HomeRoomFeedSingleMatchCardItemViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private var matchInfo: HomeRoomFeedMatchBannerSingleMatchInfoBizModel? = null
    private var tabName: String? = null
    /**
     * Starts false, so the updateVisibleHint(true) inside the first bind gets through and reports
     * exposure.
     */
    private var visible: Boolean = false

    /**
     * The context is cast to FragmentActivity, so a host of any other type throws
     * ClassCastException on the first click; the instance is shared across the activity.
     */
    private val viewModel: HomeMatchRoomViewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity)
            .get(HomeMatchRoomViewModel::class.java)
    }

    init {
        initListener()
    }

    private fun initListener() {
        this.limitClick {
            // A click before any bind finds matchInfo null and does nothing.
            matchInfo?.let { item ->
                viewModel.onMusicRoomCardMatch(item.matchId, item.title)
                HomeRoomFeedMatchCardLanvoTixService.get()
                    .onFeedMatchCardAppClickEvent(tabName, item.title)
            }
        }
    }

    /**
     * fragment 可见性变化
     *
     * @param visibleToUser Boolean
     */
    fun updateVisibleHint(visibleToUser: Boolean) {
        // 幂等判断
        if (visible == visibleToUser) return

        HomeRoomMainLogUtil.getLogProvider().e(
            TAG,
            "onVisibleHint",
            "visibleToUser = $visibleToUser"
        )

        // The flag is updated before forwarding. For example, two binds in a row give one
        // exposure, because the second call with true returns early. Rebinding a new model while
        // already visible reports nothing for it until the card is hidden and shown again.
        visible = visibleToUser

        binding.singleMatchCardItemView.onVisibleHint(visibleToUser)
    }

    /**
     * 设置数据
     *
     * @param data  HomeRoomFeedMatchBannerSingleMatchInfoBizModel
     * @param tabName  发现TabName
     * @param isSettling  是否滚动
     */
    fun bind(
        data: HomeRoomFeedMatchBannerSingleMatchInfoBizModel,
        tabName: String,
        isSettling: Boolean,
        matchCardExposureListener: ((bizModel: HomeRoomFeedMatchBannerSingleMatchInfoBizModel) -> Unit)?
    ) {
        matchInfo = data
        this.tabName = tabName
        // The item view treats the card as settling when the caller says so or when the
        // scrollState supplier, if one is set, reports a settling state.
        binding.singleMatchCardItemView.bind(
            data,
            isSettling || BasicItemProviderUtil.get()
                .isSettling(scrollState?.invoke()),
            matchCardExposureListener
        )
        updateVisibleHint(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Marks the card hidden so its effect pauses; the next bind or replayAllAnimEffect then
        // reports exposure again.
        updateVisibleHint(false)
    }

    /**
     * Null until it is assigned from outside; it is read only in bind.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /**
     * The scheduler is not used; the pause goes through updateVisibleHint so that the same repeat
     * check applies.
     */
    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        updateVisibleHint(false)
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // Reports exposure only if the card was hidden before this call.
        updateVisibleHint(true)
    }

}
