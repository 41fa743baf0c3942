/*
 * Shows one room-home tab as a two-column grid feed with pull-to-refresh and load-more, and swaps
 * to a placeholder view when there is nothing to list. The tab id and name arrive in the argument
 * bundle, are read back in onBundleReady and are written again in onSaveInstanceState; the id is
 * passed to every view-model request. The view model's LiveData drive the UI: one stream ends the
 * refresh header and footer, one replaces or appends adapter items, and one shows failure toasts.
 * Lifecycle and EventBus callbacks feed onVisibilityChanged, which relays page visibility to the
 * adapter, the animation controllers and the quick-enter view. An item decoration computes each
 * card's margins from its span and its type.
 */
package com.zentezo.heiye.home.room.main.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.push.PushSwitchEvent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.databinding.HomeRoomMainFeedCardFragmentBinding
import com.zentezo.heiye.home.livehome.mvp.ui.fragment.HomeRoomMainFeedRecycledViewPoolProvider
import com.zentezo.heiye.home.room.feed.banner.bean.HomeRoomFeedBannerGroupBean
import com.zentezo.heiye.home.room.feed.banner.ui.adapter.itemProvider.HomeRoomFeedBannerItemProvider
import com.zentezo.heiye.home.room.feed.contestRank.ui.adapter.itemProvider.HomeRoomFeedContestRankItemProvider
import com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.adapter.itemProvider.HomeRoomFeedHorizontalHeartbeatSoundItemProvider
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.itemProvider.HomeRoomFeedLiveCardPersonalItemProvider
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.itemProvider.HomeRoomFeedLiveCardRecommendItemProvider
import com.zentezo.heiye.home.room.feed.liveCard.controller.HoeRoomFeedViewHolderPreheater
import com.zentezo.heiye.home.room.feed.liveCard.ui.adapter.HomeRoomFeedLiveCardHorizontalItemProvider
import com.zentezo.heiye.home.room.feed.matchBanner.ui.adapter.itemProvider.HomeRoomFeedMatchBannerCombinationBannerItemProvider
import com.zentezo.heiye.home.room.feed.matchBanner.ui.adapter.itemProvider.HomeRoomFeedMatchBannerItemProvider
import com.zentezo.heiye.home.room.feed.matchCard.manager.HomeRoomFeedMatchCardAnimController
import com.zentezo.heiye.home.room.feed.matchCard.ui.adapter.itemProvider.HomeRoomFeedMatchCardGroupItemProvider
import com.zentezo.heiye.home.room.feed.matchCard.ui.adapter.itemProvider.HomeRoomFeedOldSingleMatchCardItemProvider
import com.zentezo.heiye.home.room.feed.matchCard.ui.adapter.itemProvider.HomeRoomFeedSingleMatchCardItemProvider
import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardNewGroupBean
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.adapter.itemProvider.HomeRoomFeedMatchCardNewGroupItemProvider
import com.zentezo.heiye.home.room.feed.placeHolder.network.model.HomeRoomFeedPlaceHolderBizModel
import com.zentezo.heiye.home.room.feed.recommend.bean.HomeRoomFeedRecommendCardPanelBean
import com.zentezo.heiye.home.room.feed.recommend.ui.adapter.itemProvider.HomeRoomFeedRecommendPanelItemProvider
import com.zentezo.heiye.home.room.feed.topFixedCard.network.model.HomeRoomFeedTopFixedCardGroupBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainFeedTitleBean
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainFooterBean
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.heiye.home.room.main.manager.HomeRoomMainCardMarkAnimController
import com.zentezo.heiye.home.room.main.mvvm.viewModel.HomeRoomMainFeedCardViewModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalHeartbeatSoundBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardItemBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel
import com.zentezo.heiye.home.room.main.ui.adapter.itemProvider.HomeRoomMainTitleItemProvider
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.heiye.home.room.quickEnterRoom.ui.widget.HomeRoomQuickEnterRoomView
import com.zentezo.heiye.home.room.tabBar.utils.RoomTabBarRecommendChecker
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.BasicMultiAdapterElementExposureScrollListener
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.spider.view.core.ext.setGone
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import homeroom.feedlivecard.FeedLiveCardItem
import home.feed.resource.ActivityResourceCardProvider
import home.room.footer.RoomMainFooterItem
import app.home.heartbeat.HomeRoomHeartbeatSoundProvider
import common.StringUtils
import hometab.HomeTabClickEvent
import ui.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间首页，feed卡片列表fragment
 */
class HomeRoomMainFeedCardFragment :
    CommonBaseViewModelFragment<HomeRoomMainFeedCardFragmentBinding, HomeRoomMainFeedCardViewModel>(),
    IBaseHomeNavChildFragment, HomeRoomMainCardOnItemEventListener {

    /**
     * Holds the layout-to-span table and the factory; the argument keys used there must match the
     * keys read in onBundleReady and written in onSaveInstanceState.
     */
    companion object {

        /**
         * Maps item layouts to a span count of 1 or 2, matching the two-column grid set up in
         * setupRefreshAndAdapter; the table is handed to the view holder preheater at the end of
         * that method.
         */
        private val SPAN_BY_LAYOUT = mapOf(
            R.layout.home_room_feed_match_card_new_group_item_provider to 1,
            R.layout.home_room_feed_recommend_view_panel to 1,
            R.layout.home_room_feed_short_live_card_item to 2,
            R.layout.home_room_feed_live_card_recommend_musician_item_provider to 1,
            R.layout.home_room_feed_heartbeat_sound_card_item_provider to 1,
            R.layout.home_room_feed_live_card_horizontal_item_provider to 2,
            R.layout.home_room_feed_live_card_personal_item_provider to 2
        )

        /**
         * 新建fragment
         * @param tabId 子tab的Id
         * @param tabName 子tab名字
         * @param isDefaultSelectedParentTab 是否默认选中父tab
         * @param defaultSelectedChildTabId 打点上报的默认选中子tabId
         */
        fun newInstance(
            tabId: String,
            tabName: String,
            isDefaultSelectedParentTab: Boolean,
            defaultSelectedChildTabId: String?,
        ): HomeRoomMainFeedCardFragment {
            MethodTracer.i(32327)
            val fragment = HomeRoomMainFeedCardFragment()
            val bundle = Bundle()
            // These four keys are the only place the arguments are named; renaming one here
            // without also renaming it in onBundleReady and onSaveInstanceState leaves that field
            // at its default after a restore.
            bundle.putString("KEY_TAB_ID", tabId)
            bundle.putString("KEY_TAB_NAME", tabName)
            bundle.putBoolean(
                "KEY_TAB_IS_DEFAULT_SELECTED_PARENT_TAB",
                isDefaultSelectedParentTab
            )
            // A null child tab id is stored as is; onBundleReady then reads it back as null, and
            // StringUtils.isEmpty treats it as empty when computing hasReportedScreen.
            bundle.putString(
                "KEY_TAB_DEFAULT_SELECTED_CHILD_TAB_ID",
                defaultSelectedChildTabId
            )
            fragment.arguments = bundle
            MethodTracer.o(32327)
            return fragment
        }
    }

    /**
     * Created only for the quick-enter tab (see addQuickEnterRoomView); it stays null on every
     * other tab, so each use goes through a safe call.
     */
    private var quickEnterRoomView: HomeRoomQuickEnterRoomView? = null
    /**
     * Set by a push-switch event on the recommend-titled tab; onResume consumes it once to scroll
     * to the top and auto-refresh.
     */
    private var needsRefreshOnResume = false
    /**
     * Assigned in setupRefreshAndAdapter; the LiveData observers, the decoration and
     * onVisibilityChanged read it, so they must not run before initViews.
     */
    private lateinit var mFeedCardItemAdapter: LzMultipleItemAdapter<HomeRoomMainBaseCardBean>
    /**
     * Guards the RecyclerView work in onResume and onVisibilityChanged, which can run before
     * onViewCreated has set up the list.
     */
    private var isViewCreated = false
    /**
     * Holds the result of autoRefreshAnimationOnly() from onViewCreated, so the first end of a
     * request closes the header even when isRefreshing reports false; the observer clears it after
     * that first use.
     */
    private var autoRefreshAnimationOnly = false

    /**
     * Pixel values: itemGap is split in half between two neighbouring grid cells, and sideMargin
     * is the outer edge margin; at 3x density they are 36 px and 48 px, so each inner half is 18
     * px.
     */
    var itemGap = ScreenUtils.dpToPx(12f)
    var sideMargin = ScreenUtils.dpToPx(16f)
    private var markAnimController = HomeRoomMainCardMarkAnimController()

    val mHomeRoomFeedMatchCardAnimController by lazy {
        MethodTracer.i(32331)
        HomeRoomFeedMatchCardAnimController()
            .also { MethodTracer.o(32331) }
    }
    val mLanvoTixScrollListener by lazy {
        MethodTracer.i(32329)
        BasicMultiAdapterElementExposureScrollListener()
            .also { MethodTracer.o(32329) }
    }
    val mViewHolderPreheater by lazy {
        MethodTracer.i(32333)
        HoeRoomFeedViewHolderPreheater()
            .also { MethodTracer.o(32333) }
    }
    /**
     * Filled in by onBundleReady; until then they stay empty, so isQuickEnterTab and
     * isRecommendTab return false and RoomTabBarRecommendChecker sees an empty name.
     */
    private var tabId = ""
    private var tabName = ""
    private var isDefaultSelectedParentTab = false
    private var defaultSelectedChildTabId: String? = null

    //是否查看其他tab时进行了埋点曝光(KEY_TAB_ID + KEY_TAB_DEFAULT_SELECTED_CHILD_TAB_ID)
    private var hasReportedScreen = false
    /**
     * Lets onBundleReady report the tab exposure at most once, and only when the page is already
     * visible at that moment.
     */
    private var isFirstTabResume = true
    /**
     * Written only by onVisibilityChanged and read when animations are scheduled after view
     * creation or a data refresh.
     */
    private var pageVisible = false

    /**
     * Returns the scroll listener's markExposed result for the tag, so item providers reach the
     * shared exposure state through this fragment.
     */
    override fun itemViewCanExpose(tag: String): Boolean {
        MethodTracer.i(32367)
        return mLanvoTixScrollListener.markExposed(tag)
            .also { MethodTracer.o(32367) }
    }

    override fun getTopAreaItemSize(): Int {
        MethodTracer.i(32368)
        return viewModel.getTopAreaItemSize()
            .also { MethodTracer.o(32368) }
    }

    /**
     * The pool is bound before any data arrives, so holders come from the shared pool right away.
     * Registration is guarded because the fragment can get a new view while staying registered,
     * and EventBus would fail on a second registration of the same subscriber.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(32354)
        super.onViewCreated(view, savedInstanceState)
        bindRecycledViewPool(binding.recyclerView)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        isViewCreated = true
        autoRefreshAnimationOnly = binding.refreshLayout.autoRefreshAnimationOnly()
        // Reads with the cache check enabled; onResume later asks again with the check disabled,
        // so the first display issues both requests.
        requestCardList(true)
        markAnimController.scheduleAnim(pageVisible)
        MethodTracer.o(32354)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(32350)
        super.onSaveInstanceState(outState)
        outState.putString("KEY_TAB_ID", tabId)
        outState.putString("KEY_TAB_NAME", tabName)
        outState.putBoolean(
            "KEY_TAB_IS_DEFAULT_SELECTED_PARENT_TAB",
            isDefaultSelectedParentTab
        )
        outState.putString(
            "KEY_TAB_DEFAULT_SELECTED_CHILD_TAB_ID",
            defaultSelectedChildTabId
        )
        MethodTracer.o(32350)
    }

    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        MethodTracer.i(32349)
        super.onBundleReady(isRestore, bundle)
        // Missing strings fall back to empty; a missing boolean falls back to false.
        tabId = bundle.getString("KEY_TAB_ID", "")
        tabName = bundle.getString("KEY_TAB_NAME", "")
        isDefaultSelectedParentTab =
            bundle.getBoolean("KEY_TAB_IS_DEFAULT_SELECTED_PARENT_TAB")
        defaultSelectedChildTabId =
            bundle.getString("KEY_TAB_DEFAULT_SELECTED_CHILD_TAB_ID")
        // Once true, the flag stays true. Otherwise it becomes true when the parent tab was not
        // selected by default, or when a non-empty default child id differs from this tab.
        // Example: parent selected by default, default child id "a", this tab "b", so true; with a
        // null child id it stays false.
        hasReportedScreen =
            if (!hasReportedScreen) {
                !isDefaultSelectedParentTab || ((defaultSelectedChildTabId != tabId) && !StringUtils.isEmpty(defaultSelectedChildTabId))
            } else {
                hasReportedScreen
            }
        // Reports only if onVisibilityChanged(true) has already run; later exposures come from
        // onResume.
        if (isFirstTabResume && pageVisible) {
            reportTabExposure(tabName)
            isFirstTabResume = false
        }

        MethodTracer.o(32349)
    }

    fun obtainViewModel(): HomeRoomMainFeedCardViewModel {
        MethodTracer.i(32352)
        // Scoped to this fragment, so the same view model instance outlives a configuration change
        // and keeps its loaded pages.
        return ViewModelProviders.of(this)
            .get(HomeRoomMainFeedCardViewModel::class.java)
            .also { MethodTracer.o(32352) }
    }


    override fun createBinding(): HomeRoomMainFeedCardFragmentBinding {
        MethodTracer.i(32351)
        return HomeRoomMainFeedCardFragmentBinding.inflate(
            layoutInflater
        ).also { MethodTracer.o(32351) }
    }

    override fun initViews() {
        MethodTracer.i(32353)
        setupRefreshAndAdapter()
        bindRefreshListeners()
        MethodTracer.o(32353)
    }

    override fun onObserver() {
        MethodTracer.i(32355)
        // Load-more is switched on here from canLoadMore on every emission, which is the only
        // place that turns it on after setupRefreshAndAdapter disabled it.
        viewModel.mIsRequestingLiveData.observe(this) { isRequesting ->
            MethodTracer.i(32335)
            binding.refreshLayout.setEnableLoadMore(viewModel.canLoadMore)
            if (!isRequesting) {
                if (autoRefreshAnimationOnly || binding.refreshLayout.isRefreshing) {
                    autoRefreshAnimationOnly = false
                    // Captured before the first finishRefresh: if the header was in
                    // RefreshReleased and that call leaves it in Refreshing, a second call ends
                    // it, so the spinner does not stay on screen.
                    val wasReleased =
                        binding.refreshLayout.state == RefreshState.RefreshReleased
                    binding.refreshLayout.finishRefresh()
                    if (wasReleased && binding.refreshLayout.state == RefreshState.Refreshing
                    ) {
                        binding.refreshLayout.finishRefresh()
                    }
                }
                // Only ends the footer when it is actually loading, so a refresh that finishes
                // does not touch the load-more state.
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore()
                }
            }

            MethodTracer.o(32335)
        }
        viewModel.mHomeRoomMainFeedCardInfoLiveData.observe(this) { bizBean ->
            MethodTracer.i(32337)
            // The top fixed card is rebound on every emission, including load-more pages, and may
            // receive null.
            bindTopFixedCard(bizBean.topFixedCardGroup)
            if (bizBean.isRefresh) {
                //需要做数据的重置
                mFeedCardItemAdapter.resetItems()
                mFeedCardItemAdapter.addData(bizBean.feedCardList)
                renderPlaceHolderView(mFeedCardItemAdapter.getData(), bizBean.placeHolderData)
                markAnimController.scheduleAnim(pageVisible)
                // Scrolling down 5 px and straight back up leaves the offset where it was, but
                // RecyclerView still sends onScrolled to its listeners, including the exposure
                // listener added in bindRefreshListeners, so the new cards get checked.
                binding.recyclerView.scrollBy(0, 5)
                binding.recyclerView.scrollBy(0, -5)
            } else {
                //加载更多数据时，数据不为空才添加
                if (bizBean.feedCardList.isNotEmpty()) {
                    mFeedCardItemAdapter.addData(bizBean.feedCardList)
                }
            }
            MethodTracer.o(32337)
        }
        viewModel.mFetchHomeCardListFailureLiveData.observe(this) { msg ->
            MethodTracer.i(32339)
            msg.toastShort()
            MethodTracer.o(32339)
        }
        MethodTracer.o(32355)
    }

    override fun createViewModel(): HomeRoomMainFeedCardViewModel {
        MethodTracer.i(32383)
        return obtainViewModel().also { MethodTracer.o(32383) }
    }

    fun bindTopFixedCard(bizModel: HomeRoomFeedTopFixedCardGroupBizModel?) {
        MethodTracer.i(32372)
        binding.topFixedCardGroupView.bindData(tabName, bizModel)
        MethodTracer.o(32372)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabClickNotifyEvent(event: HomeTabClickEvent?) {
        MethodTracer.i(32369)
        // Only the tab the user is looking at reacts; every other instance subscribed to the same
        // event ignores it.
        if (userVisibleHint) {
            scrollToTopAndRefresh()
        }
        MethodTracer.o(32369)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgPushSwitchChange(event: PushSwitchEvent) {
        MethodTracer.i(32370)
        // Does not refresh at once; the flag waits for the next onResume, so a tab in the
        // background does not reload.
        if (RoomTabBarRecommendChecker.isRecommendTitle(tabName)) {
            needsRefreshOnResume = true
        }
        MethodTracer.o(32370)
    }

    private fun bindRefreshListeners() {
        MethodTracer.i(32358)
        binding.refreshLayout.setOnRefreshListener {
            MethodTracer.i(32380)
            // When onRefresh returns true, a request was started: the recorded exposures are
            // dropped so the new list can be counted again. When it returns false, the header is
            // closed at once, since no request will end it through mIsRequestingLiveData.
            if (viewModel.onRefresh(tabId)) {
                mLanvoTixScrollListener.clearExposureList()
                quickEnterRoomView?.refresh()
            } else {
                binding.refreshLayout.finishRefresh()
            }
            MethodTracer.o(32380)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            MethodTracer.i(32381)
            // Same rule as refresh: if no request starts, the footer is closed here, otherwise the
            // request's end closes it.
            if (!viewModel.onLoadMore(tabId)) {
                binding.refreshLayout.finishLoadMore()
            }
            MethodTracer.o(32381)
        }
        binding.recyclerView.addOnScrollListener(mLanvoTixScrollListener)
        MethodTracer.o(32358)
    }

    override fun onResume() {
        MethodTracer.i(32359)
        super.onResume()
        // Cleared before the refresh runs, so one push-switch event causes at most one automatic
        // refresh.
        if (needsRefreshOnResume) {
            needsRefreshOnResume = false
            scrollToTopAndRefresh()
        }
        // Runs on every resume, so the exposure is reported each time the tab comes back; after
        // the first report hasReportedScreen is true.
        if (!StringUtils.isEmpty(tabName)) reportTabExposure(
            tabName
        )
        if (isViewCreated) {
            requestCardList(false)
            // Posts an exposure check for the rows on screen, since returning to the page does not
            // scroll the list.
            mLanvoTixScrollListener.postExposureCheck(binding.recyclerView)
        }
        onVisibilityChanged(true)
        MethodTracer.o(32359)
    }

    override fun onPause() {
        MethodTracer.i(32360)
        super.onPause()
        // Clears only the exposure entries under the id built from tabName and an empty string;
        // the other recorded exposures stay.
        mLanvoTixScrollListener.clearExposureList(
            BasicMultiAdapterElementExposureScrollListener.getMatchCardExposureId(
                tabName,
                ""
            )
        )
        onVisibilityChanged(false)
        MethodTracer.o(32360)
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        // 占位
    }

    /**
     * The single place visibility is spread out. The list-bound parts run only after the view
     * exists, while the match-card animation flag and the quick-enter view are updated every time.
     */
    fun onVisibilityChanged(isVisible: Boolean) {
        MethodTracer.i(32361)
        pageVisible = isVisible
        if (isViewCreated) {
            LzMultipleItemAdapter.applyToHolders(
                isVisible,
                binding.recyclerView
            )
            reportVisibleItems(isVisible)
            markAnimController.scheduleAnim(isVisible)
            mFeedCardItemAdapter.setPageVisible(isVisible)
        }
        // The lazy controller is created on first access, so it may be created here even before
        // setupRefreshAndAdapter has bound it to the list.
        mHomeRoomFeedMatchCardAnimController.setAnimEnabled(isVisible)
        // The second argument is true when the live player service reports a live id of 0.
        quickEnterRoomView?.onUserVisibleChanged(
            isVisible,
            LiveService.livePlayerService
                .liveId == 0L
        )
        MethodTracer.o(32361)
    }

    fun reportVisibleItems(pageVisible: Boolean) {
        MethodTracer.i(32363)
        (binding.recyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            if (firstVisiblePosition >= 0 && firstVisiblePosition <= lastVisiblePosition) {
                for (position in firstVisiblePosition..lastVisiblePosition) {
                    val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                }
            }
        }
        MethodTracer.o(32363)
    }

    fun reportTabExposure(tabName: String?) {
        MethodTracer.i(32362)
        // The current hasReportedScreen goes with the report, and is then set to true, so only the
        // first report of this instance can carry false.
        HomeLanvoTixServiceManager.get().getRoomPageContract()
            .reportHomeRoomAppViewScreen(tabName, hasReportedScreen)

        // 避免出现异常
        runCatching { binding.topFixedCardGroupView.trackExposure() }
        hasReportedScreen = true
        MethodTracer.o(32362)
    }

    private fun setupRefreshAndAdapter() {
        MethodTracer.i(32356)
        // Must run before the adapter is built, because it reads tabId to decide whether to add
        // the floating view.
        addQuickEnterRoomView()
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this.context))
            val footer = ClassicsFooter(this.context).apply {
                // The footer tweaks depend on view ids and layout params inside ClassicsFooter. If
                // any step fails, the error is logged and the footer is still installed with
                // whatever changes already went through.
                runCatching {
                    findViewById<ImageView>(R.id.srl_classics_arrow)?.let {
                        val params = it.layoutParams as? RelativeLayout.LayoutParams
                        params?.apply {
                            // Drops vertical centering from the arrow and progress icons and turns
                            // the title's full centering into horizontal only, so the 4dp top
                            // padding set below decides their vertical position.
                            removeRule(
                                RelativeLayout.CENTER_VERTICAL
                            )
                            it.layoutParams = this
                        }
                    }
                    findViewById<ImageView>(R.id.srl_classics_progress)?.let {
                        val params = it.layoutParams as? RelativeLayout.LayoutParams
                        params?.apply {
                            removeRule(
                                RelativeLayout.CENTER_VERTICAL
                            )
                            it.layoutParams = this
                        }
                    }

                    findViewById<TextView>(R.id.srl_classics_title)?.let {
                        val params = it.layoutParams as? RelativeLayout.LayoutParams
                        params?.apply {
                            removeRule(RelativeLayout.CENTER_IN_PARENT)
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                            it.layoutParams = this
                        }
                    }


                    // The 80dp bottom padding matches the 80dp bottom margin of the quick-enter
                    // view in addQuickEnterRoomView.
                    setPadding(paddingLeft, 4.getDp(), paddingRight, 80.getDp())
                }.onFailure {
                    HomeRoomMainLogUtil.getLogProvider()
                        .error(
                            "HomeRoomMainFeedCardFragment",
                            "initView",
                            "上拉加载更多布局规则调整异常，reason = ${it.message}"
                        )
                }
            }
            setRefreshFooter(footer)
            setEnableRefresh(true)
            //默认下拉更多需要隐藏，等数据都加载完毕，逻辑在下面数据加载回调进行了设置
            setEnableLoadMore(false)
            markAnimController.attachRecyclerView(binding.recyclerView)
            mHomeRoomFeedMatchCardAnimController.bindRecyclerView(binding.recyclerView)
        }
        // Each provider receives tabName as it is at this call, and most get this fragment as
        // their item event listener; a later change to tabName does not reach them.
        mFeedCardItemAdapter = LzMultipleItemAdapter<HomeRoomMainBaseCardBean>(
            true,
            binding.recyclerView,
            HomeRoomFeedMatchCardNewGroupItemProvider(
                tabName,
                this
            ),
            HomeRoomFeedRecommendPanelItemProvider(tabName),
            HomeRoomFeedMatchCardGroupItemProvider(
                tabName,
                this
            ),
            FeedLiveCardItem(
                tabName,
                this
            ),
            HomeRoomFeedLiveCardRecommendItemProvider(
                tabName,
                this
            ),
            HomeRoomFeedContestRankItemProvider(tabName, this),
            HomeRoomFeedBannerItemProvider(tabName, this),
            ActivityResourceCardProvider(tabName, this),
            HomeRoomHeartbeatSoundProvider(tabName, this),
            HomeRoomFeedMatchBannerItemProvider(tabName, this),
            HomeRoomFeedMatchBannerCombinationBannerItemProvider(tabName, this),
            HomeRoomFeedSingleMatchCardItemProvider(tabName, this),
            HomeRoomFeedOldSingleMatchCardItemProvider(tabName, this),
            HomeRoomFeedLiveCardHorizontalItemProvider(tabName, this),
            HomeRoomFeedHorizontalHeartbeatSoundItemProvider(tabName, this),
            HomeRoomFeedLiveCardPersonalItemProvider(tabName, this),
            RoomMainFooterItem(),
            HomeRoomMainTitleItemProvider()
        ).apply {
            // Single-line items take both grid columns (span 2) and all others take one. A
            // position at or past the data size, such as a footer slot, also gets 1.
            setSpanSizeLookup { _, position ->
                MethodTracer.i(32379)
                val spanSize = if (getData().size > position) {
                    val item: HomeRoomMainBaseCardBean? = getItem(position)
                    if (item?.isSingleLine() == true) {
                        2
                    } else {
                        1
                    }
                } else {
                    1
                }
                MethodTracer.o(32379)
                spanSize
            }
        }
        binding.recyclerView.apply {
            // Two columns; the spans above and the column math in the decoration below both assume
            // this count.
            layoutManager = GridLayoutManager(context, 2)
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            (this.itemAnimator as? DefaultItemAnimator)?.apply {
                this.supportsChangeAnimations = false
            }
            adapter = mFeedCardItemAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    MethodTracer.i(32328)
                    super.getItemOffsets(outRect, view, parent, state)
                    runCatching {
                        //返回视图在 ViewHolder 中的位置。若此视图当前未绑定到 ViewHolder 或它一直处于没有机会更新的状态，则返回 RecyclerView.NO_POSITION。

                        //若在布局过程中调用，则会返回在开始处理布局之前的位置。若因为预处理布局而仍然可以访问 ViewHolder，则会返回布局后的位置。
                        // 其他情况下，会直接返回适配器位置。若 ViewHolder 已由 Recycler 回收，则其适配器位置可能已经无意义，在这种情况下，将返回 RecyclerView.NO_POSITION。
                        val itemPosition = parent.getChildAdapterPosition(view)
                        // The return leaves getItemOffsets itself, because runCatching is inline,
                        // so the closing trace call has to be made here before it.
                        if (itemPosition == RecyclerView.NO_POSITION) {
                            MethodTracer.o(32328)
                            return
                        }
                        // Adapter positions include header views; subtracting the header count
                        // gives the index into the data list used by getItem and getItemProvider.
                        val dataPosition = itemPosition - mFeedCardItemAdapter.getHeaderLayoutCount()
                        mFeedCardItemAdapter.getItem(dataPosition)?.let { item ->
                            //非单行
                            if (!item.isSingleLine()) {
                                // The position is counted from the last single-line item, so each
                                // run of half-width cards starts on the same footing.
                                val adjustedPosition =
                                    if (dataPosition > item.lastSingleLinePosition) {
                                        //如果上一个非这一行的泛型不是单行，那么直接判断是在第0列还是第1列
                                        dataPosition - item.lastSingleLinePosition
                                    } else {
                                        //初始化或者上一行的泛型是单行，所以不需要减去上一次单行的行数
                                        dataPosition
                                    }
                                // With lastSingleLinePosition 3, dataPosition 4 gives adjusted 1,
                                // col 1: left sideMargin, right itemGap/2. dataPosition 5 gives
                                // adjusted 2, col 0: left itemGap/2, right sideMargin. Each pair
                                // is then sideMargin from both edges with one itemGap between.
                                val col = adjustedPosition % 2
                                outRect.top = 0
                                outRect.left = if (col == 0) itemGap / 2 else sideMargin
                                outRect.right = if (col == 0) sideMargin else itemGap / 2
                                outRect.bottom = itemGap
                            } else {
                                outRect.top = 0
                                // Full-width single-line items have no side margins. Others get
                                // sideMargin on the left, and on the right too, except for the
                                // recommend panel provider.
                                if (item.isFullWidth()) {
                                    outRect.left = 0
                                    outRect.right = 0
                                } else {
                                    outRect.left = sideMargin
                                    outRect.right =
                                        if (mFeedCardItemAdapter.getItemProvider(dataPosition) is HomeRoomFeedRecommendPanelItemProvider) {
                                            0
                                        } else {
                                            sideMargin
                                        }
                                }
                                // Picks the bottom gap by bean type. A few types also set a top
                                // gap when they are the first data item, and that gap is smaller
                                // on the recommend tab (6dp against 8dp or 10dp).
                                when (item) {
                                    is HomeRoomFeedBannerGroupBean -> {
                                        if (dataPosition == 0) {
                                            if (isRecommendTab())
                                                outRect.top = 6.getDp()  //推荐tab只有6间距；
                                            else
                                                outRect.top = 8.getDp()  // 距离顶部的间距
                                        }
                                        outRect.bottom = itemGap
                                    }
                                    is HomeRoomFeedMatchCardNewGroupBean -> {
                                        outRect.bottom = 4.getDp()
                                    }
                                    is HomeRoomMainFeedTitleBean -> {
                                        outRect.bottom = 8.getDp()
                                    }
                                    is HomeRoomFeedHorizontalLiveCardItemBizModel -> {
                                        if (dataPosition == 0) {
                                            if (isRecommendTab())
                                                outRect.top = 6.getDp()
                                            else
                                                outRect.top = 10.getDp()
                                        }
                                        outRect.bottom = itemGap
                                    }
                                    is HomeRoomFeedRecommendCardPanelBean -> {
                                        if (dataPosition == 0) {
                                            outRect.top = 0
                                        }
                                        outRect.bottom = 16.getDp()
                                    }
                                    is HomeRoomFeedHorizontalHeartbeatSoundBizModel -> {
                                        if (dataPosition == 0) {
                                            outRect.top = 0
                                        }
                                        outRect.bottom = itemGap
                                    }
                                    is HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel -> {
                                        if (dataPosition == 0) {
                                            if (isRecommendTab())
                                                outRect.top = 6.getDp()
                                            else
                                                outRect.top = 10.getDp()
                                        }
                                        outRect.bottom = itemGap
                                    }
                                    else -> {
                                        outRect.bottom = itemGap
                                    }
                                }
                            }
                        }
                    }.onFailure {
                        // On any failure the offsets keep whatever was set before the exception,
                        // and the call is only logged.
                        HomeRoomMainLogUtil.getLogProvider().warn(
                            "HomeRoomMainFeedCardFragment",
                            "getItemOffsets",
                            "行数边距转换异常${it.message}"
                        )
                    }
                    MethodTracer.o(32328)
                }
            })
        }
        mViewHolderPreheater.start(binding.recyclerView, SPAN_BY_LAYOUT)
        MethodTracer.o(32356)
    }

    /**
     * 沿父 fragment 链向上查找共享的 RecycledViewPool。
     */
    fun findRecycledViewPoolProvider(): HomeRoomMainFeedRecycledViewPoolProvider? {
        // The nearest ancestor that implements the provider wins; null means none exists, and the
        // list keeps its own pool.
        MethodTracer.i(32378)
        var parent = parentFragment
        while (parent != null) {
            if (parent is HomeRoomMainFeedRecycledViewPoolProvider) {
                MethodTracer.o(32378)
                return parent
            }
            parent = parent.parentFragment
        }
        MethodTracer.o(32378)
        return null
    }

    fun bindRecycledViewPool(recyclerView: RecyclerView) {
        MethodTracer.i(32377)
        findRecycledViewPoolProvider()?.let { provider ->
            recyclerView.setRecycledViewPool(provider.getFeedRecycledViewPool())
        }
        MethodTracer.o(32377)
    }

    fun addQuickEnterRoomView() {
        MethodTracer.i(32357)
        if (isQuickEnterTab()) {
            // tab 复用，不重复添加 view
            (quickEnterRoomView?.parent as? ViewGroup)?.removeView(quickEnterRoomView)
            // Kept across view recreation: built only once per fragment instance, then
            // re-initialised with the current list and refresh layout.
            if (quickEnterRoomView == null) {
                quickEnterRoomView = HomeRoomQuickEnterRoomView(requireContext())
            }
            quickEnterRoomView?.init(
                this,
                binding.recyclerView,
                binding.refreshLayout
            )
            binding.feedContainer.addView(quickEnterRoomView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = 80.getDp()
                gravity = Gravity.BOTTOM or Gravity.END
            })
            quickEnterRoomView?.refresh()
        }
        MethodTracer.o(32357)
    }

    fun requestCardList(checkCache: Boolean) {
        MethodTracer.i(32364)
        viewModel.checkCardListUpdate(tabId, checkCache)
        MethodTracer.o(32364)
    }

    fun scrollToTopAndRefresh() {
        MethodTracer.i(32371)
        binding.recyclerView.scrollToPosition(0)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.autoRefresh()
        MethodTracer.o(32371)
    }

    fun isQuickEnterTab(): Boolean {
        MethodTracer.i(32375)
        // The tab kind is decided only by an exact match on tabId; the name is not checked.
        return (tabId == "10009").also { MethodTracer.o(32375) }
    }

    fun isRecommendTab(): Boolean {
        MethodTracer.i(32374)
        return (tabId == "10020").also { MethodTracer.o(32374) }
    }

    fun renderPlaceHolderView(
        list: List<Any>,
        placeHolderData: HomeRoomFeedPlaceHolderBizModel?
    ) {
        MethodTracer.i(32373)
        // Real content means a non-empty list whose first item is not the footer bean. A list
        // holding only the footer counts as empty, so the placeholder is used when its data is
        // present.
        val shouldHidePlaceHolder = list.isNotEmpty() && list[0] !is HomeRoomMainFooterBean
        if (shouldHidePlaceHolder) {
            binding.placeholderView.setGone()
            binding.recyclerView.setVisible()
            MethodTracer.o(32373)
            return
        }
        // With no placeholder data the list stays visible even when empty, so there is never a
        // blank screen with both views hidden.
        if (placeHolderData != null) {
            binding.placeholderView.setVisible()
            binding.recyclerView.setGone()
            binding.placeholderView.setContent(placeHolderData.content)
            binding.placeholderView.setButtonText(placeHolderData.buttonText)
            binding.placeholderView.loadImage(placeHolderData.imageURL.orEmpty())
            // The listener is set on every render, so the click always runs the action of the
            // latest placeholder data.
            binding.placeholderView.setButtonClickListener {
                MethodTracer.i(32341)
                placeHolderData.buttonClickAction?.goAction(context)
                MethodTracer.o(32341)
            }
        } else {
            binding.placeholderView.setGone()
            binding.recyclerView.setVisible()
        }
        MethodTracer.o(32373)
    }

    override fun onItemClick(position: Int, liveId: Long) {
        MethodTracer.i(32366)
        // Entry to the room goes through the lock-room pre-enter check with only the live id; the
        // clicked position is not passed on.
        val context = requireContext()
        CommonLockRoomPreEnterCheckManager.checkPreEnterLive(context, liveId)
        MethodTracer.o(32366)
    }

    override fun onDestroy() {
        MethodTracer.i(32376)
        super.onDestroy()
        // Unregistered only here and not when the view is destroyed, so the subscriptions stay
        // active as long as this fragment instance exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mViewHolderPreheater.release()
        MethodTracer.o(32376)
    }
}
