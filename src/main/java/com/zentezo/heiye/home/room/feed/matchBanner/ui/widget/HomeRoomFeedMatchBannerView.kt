/*
 * Shows one feed item made of a single match card and a banner carousel, both held in a layout
 * that is inflated into this view. bindData stores the tab name and the match-card exposure
 * callback, then renders the match card and the banner list from the given model. One visibility
 * flag goes to both child views when the view is attached to or detached from the window, and when
 * the feed scheduler pauses or replays animation effects. The view model is looked up only when
 * the context is a FragmentActivity.
 */
package com.zentezo.heiye.home.room.feed.matchBanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchBannerViewBinding
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomViewModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerBannerCardBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerBannerCardDetailItemBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerCarouseInfoBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerSingleMatchInfoBizModel
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil

class HomeRoomFeedMatchBannerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr), BasicSupportScrollStateChangeObserver<HomeRoomFeedMatchBannerCarouseInfoBizModel> {

    companion object {
        private const val TAG = "HomeRoomFeedMatchBannerView"
    }

    /**
     * Inflated with this view as parent, so the first access adds the layout's children to this
     * ConstraintLayout; that first access can come from updateVisibility on attach, before any
     * data is bound.
     */
    private val mBinding: HomeRoomFeedMatchBannerViewBinding by lazy {
        HomeRoomFeedMatchBannerViewBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Stays null unless the view was created with a FragmentActivity context.
     */
    private var viewModel: HomeMatchRoomViewModel? = null
    /**
     * The next three fields are set by bindData; tabName and the listener are kept so
     * bindMatchCard can be called again later with the values from the last bindData.
     */
    private var carouselInfo: HomeRoomFeedMatchBannerCarouseInfoBizModel? = null
    private var tabName: String? = null
    private var matchCardExposureListener: ((matchInfo: HomeRoomFeedMatchBannerSingleMatchInfoBizModel) -> Unit)? = null
    /**
     * Provided by the host list; it is read each time a match card is bound, so the card gets the
     * scroll state at that moment.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    init {
        bindViewModel(context)
    }

    private fun bindViewModel(context: Context?) {
        MethodTracer.i(31782)
        if (context is FragmentActivity){
            // Scoped to the activity, so every view and fragment that asks the same activity gets
            // the same HomeMatchRoomViewModel instance.
            viewModel = ViewModelProviders.of(context).get(HomeMatchRoomViewModel::class.java)
        }
        MethodTracer.o(31782)
    }

    private fun bindBannerCard(bannerCard: HomeRoomFeedMatchBannerBannerCardBizModel?, tabName: String, bannerCardExposureListener: ((matchInfo: HomeRoomFeedMatchBannerBannerCardDetailItemBizModel) -> Unit)?) {
        MethodTracer.i(31784)
        // A null bannerCard leaves the banner view showing whatever it rendered before.
        bannerCard?.let {
            mBinding.bannerView.renderData(0, it.bannerList, tabName, bannerCardExposureListener)
        }
        MethodTracer.o(31784)
    }

    /**
     * Called on attach and detach and from pauseAllAnimEffect and replayAllAnimEffect, so both
     * children start or stop together.
     */
    fun updateVisibility(visibleToUser: Boolean) {
        MethodTracer.i(31781)
        HomeRoomMainLogUtil.getLogProvider().e(TAG,"onVisibleHint", "visibleToUser = $visibleToUser")
        mBinding.bannerView.updateVisibility(visibleToUser)
        mBinding.singleMatchCardView.updateVisibleHint(visibleToUser)
        MethodTracer.o(31781)
    }

    fun bindMatchCard(matchCard: HomeRoomFeedMatchBannerSingleMatchInfoBizModel?) {
        MethodTracer.i(31783)
        matchCard?.let {
            // If bindData has not run yet, tabName is null and toString() passes the text "null".
            // A null scrollState also makes isSettling receive null.
            mBinding.singleMatchCardView.bind(it,tabName.toString(), BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
                matchCardExposureListener)
        }
        MethodTracer.o(31783)
    }

    fun bindData(data: HomeRoomFeedMatchBannerCarouseInfoBizModel, tabName: String, matchCardExposureListener: ((matchInfo: HomeRoomFeedMatchBannerSingleMatchInfoBizModel) -> Unit)?, bannerCardExposureListener: ((matchInfo: HomeRoomFeedMatchBannerBannerCardDetailItemBizModel) -> Unit)?) {
        MethodTracer.i(31780)
        // These fields are stored before bindMatchCard because that method reads tabName and
        // matchCardExposureListener from them.
        this.carouselInfo = data
        this.tabName = tabName
        this.matchCardExposureListener = matchCardExposureListener
        bindMatchCard(data.matchInfo)
        bindBannerCard(data.bannerInfo, tabName, bannerCardExposureListener)
        MethodTracer.o(31780)
    }

    override fun onAttachedToWindow() {
        MethodTracer.i(31776)
        super.onAttachedToWindow()
        // Attaching counts as visible and detaching as hidden; super runs first in both cases.
        updateVisibility(true)
        MethodTracer.o(31776)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(31777)
        super.onDetachedFromWindow()
        updateVisibility(false)
        MethodTracer.o(31777)
    }

    override fun onPageVisible(pageVisible: Boolean, scheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(31785)
        // Adds nothing beyond the interface's default handling apart from tracing.
        super.onPageVisible(pageVisible, scheduler)
        MethodTracer.o(31785)
    }

    override fun onScrollStateChange(model: HomeRoomFeedMatchBannerCarouseInfoBizModel?, preState: BasicRecyclerViewItemViewScrollState, newState: BasicRecyclerViewItemViewScrollState, scheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(31786)
        super.onScrollStateChange(model, preState, newState, scheduler)
        MethodTracer.o(31786)
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(31778)
        // Pausing hides both children and replaying shows them, using the same path as detach and
        // attach.
        updateVisibility(false)
        MethodTracer.o(31778)
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(31779)
        updateVisibility(true)
        MethodTracer.o(31779)
    }
}
