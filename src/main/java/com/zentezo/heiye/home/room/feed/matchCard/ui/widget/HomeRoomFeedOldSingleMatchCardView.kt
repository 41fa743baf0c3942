/*
 * Shows one feed match banner as an image and reports its exposure and clicks. bindData stores the
 * match info, tab name and exposure callback, then marks the view visible. The callback fires only
 * when the visible flag changes from false to true, and detaching resets that flag. A click starts
 * a match through an activity-scoped view model and logs a click event. After the image loads, the
 * view is resized to a fixed width and keeps the image's aspect ratio.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dorvinia.socket.network.util.ApplicationUtils
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomViewModel
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import ui.util.ScreenUtils

/**
 * @Description Feed对战banner卡片布局
 */
class HomeRoomFeedOldSingleMatchCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Starts false, so the first bindData counts as a change and fires exposure.
     */
    private var visibleToUser = false

    /**
     * Null until bindData runs, so clicks and visible hints before binding report nothing.
     */
    private var matchInfo: HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel? = null

    private var exposureListener: ((data: HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel) -> Unit)? = null

    private var tabName: String? = null

    /**
     * Scoped to the hosting activity, so the view's context must be a FragmentActivity; it is
     * resolved on the first click with bound data.
     */
    private val mMatchCardViewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity)
            .get(HomeMatchRoomViewModel::class.java)
    }

    init {
        initListener()
    }

    private fun initListener() {
        limitClick {
            matchInfo?.let {
                mMatchCardViewModel.onMatch(
                    it.categoryId.toString(),
                    it.title.toString(),
                    it.cardId
                )
                HomeRoomFeedMatchCardLanvoTixService.get()
                    .onFeedMatchCardAppClickEvent(tabName.toString(), it.title.toString())
            }
        }
    }

    /**
     * Screen width minus twice 16.getDp(); e.g. 1080 px screen with 16.getDp() = 48 gives 1080 -
     * 96 = 984.
     */
    private fun getItemWidthFromLayout(): Int {
        return ScreenUtils.getScreenWidth(ApplicationUtils.getContext()) - 16.getDp() * 2
    }

    fun dispatchVisibleHint(visibleToUser: Boolean) {
        // Repeated hints with the same value are dropped.
        if (this.visibleToUser == visibleToUser) {
            return
        }
        HomeRoomMainLogUtil.getLogProvider()
            .e(
                "HomeRoomFeedOldSingleMatchCardView",
                "onVisibleHint",
                "visibleToUser = $visibleToUser"
            )
        this.visibleToUser = visibleToUser
        if (visibleToUser) {
            matchInfo?.let {
                exposureListener?.invoke(it)
            }
        }
    }

    fun bindData(
        data: HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel,
        tabName: String,
        matchCardExposureListener: ((data: HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel) -> Unit)?
    ) {
        this.matchInfo = data
        this.tabName = tabName
        this.exposureListener = matchCardExposureListener
        // Runs after the fields are set so exposure reports this data, but only if the view was
        // not already marked visible.
        dispatchVisibleHint(true)
        CommSvgaResEasyUtil.loadImage(
            context, this@HomeRoomFeedOldSingleMatchCardView, data.backgroundURL,
            object : CommSvgaResEasyUtil.ILoadCallback {
                override fun onResult(succeed: Boolean, width: Int, height: Int) {
                    // A failed load or a zero size keeps the current layout and avoids dividing by
                    // zero below.
                    if (!succeed || width == 0 || height == 0) {
                        return
                    }
                    val layoutParams = this@HomeRoomFeedOldSingleMatchCardView.layoutParams as ViewGroup.MarginLayoutParams? ?: return
                    val itemWidth = getItemWidthFromLayout()
                    layoutParams.width = itemWidth
                    // Integer division keeps the aspect ratio: a 750x300 image at width 984 gets
                    // height 984*300/750 = 393.
                    layoutParams.height = itemWidth * height / width
                    this@HomeRoomFeedOldSingleMatchCardView.layoutParams = layoutParams
                }
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resets the flag so exposure is reported again on the next bind after a reattach.
        dispatchVisibleHint(false)
    }
}
