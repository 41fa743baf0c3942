/*
 * Builds a two-column home page of scene tiles and player rows, with pull-to-refresh and a "not
 * open" panel for when the service is closed. The view model is scoped to the host activity. Its
 * LiveData feeds the observers set up in onObserver, which fill the adapter, toggle visibility and
 * load header images. Item clicks pass CallGuard and then call view-model actions; the observed
 * results start voice calls or trigger a refresh. EventBus is registered in initView and
 * unregistered in onDestroyView. Visibility changes and style-config updates both go through
 * adjustPlayerView to shift the floating live player.
 */
package com.zalnera.goodnightplan.ui.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.base.track.EventTracker

import com.bumptech.glide.Glide
import com.zalnera.base.ext.isVisible
import com.zalnera.common.events.GoodNightTabClickEvent
import com.zentezo.hy.common.glide.ImageViewBitmapTarget
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.config.GNHConfigStore
import com.zalnera.goodnightplan.engines.GNPVoiceCallManager
import com.zalnera.goodnightplan.helper.CallGuard
import com.zalnera.goodnightplan.helper.GNPVoiceMatchNavigator
import com.zalnera.goodnightplan.model.bean.GNHPlayerModuleBean
import com.zalnera.goodnightplan.model.bean.GNHSceneModuleBean
import com.zalnera.goodnightplan.ui.activitys.LantaRenCreateActivity
import com.zalnera.goodnightplan.ui.providers.GNHEmptyTitleProvider
import com.zalnera.goodnightplan.ui.providers.GNHModuleTitleProvider
import com.zalnera.goodnightplan.ui.providers.GNHMoreTitleProvider
import com.zalnera.goodnightplan.ui.providers.GNHPlayTitleProvider
import com.zalnera.goodnightplan.ui.providers.GNHPlayerModuleProvider
import com.zalnera.goodnightplan.ui.providers.GNHSceneModuleProvider
import com.zalnera.goodnightplan.ui.weights.GNHUnOpenStatusView
import com.zalnera.goodnightplan.viewmodel.GNHViewModel
import com.zalnera.goodnightplan.viewmodel.VRCreateViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dorvinia.cylavik.common.base.events.UserWalletUpdateEvent
import com.dorvinia.cylavik.common.base.modules.AppRouter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.dorvinia.cylavik.common.managers.lifecycle.AppLifecycleManager
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 晚睡计划主页
 */
class GoodNightPlanHomeFragment : VmV2BaseFragment<GNHViewModel>() {

    /**
     * Plain factory with no arguments; it returns a fresh instance with no bundle.
     */
    companion object {
        fun createFragment(): GoodNightPlanHomeFragment {
            return GoodNightPlanHomeFragment()
        }
    }

    /**
     * Scoped to the host activity through activity!!, so other fragments in the same activity
     * share it and it outlives this fragment's view. The first access throws if the fragment is
     * not attached.
     */
    override val viewModel: GNHViewModel by lazy {
        ViewModelProviders.of(activity!!).get(GNHViewModel::class.java)
    }

    /**
     * Also activity-scoped; only its createLantaRenResult is observed, in onObserver.
     */
    private val vrCreateViewModel: VRCreateViewModel by lazy {
        ViewModelProviders.of(activity!!)[VRCreateViewModel::class.java]
    }

    /**
     * Cache for the view inflated from the ViewStub. It stays null until unOpenLayout is first
     * read, and onDestroyView resets it so the next view inflates its own copy.
     */
    private var unOpenLayoutView: GNHUnOpenStatusView? = null

    /**
     * Inflates the stub on first access and caches the result. After inflation the stub is removed
     * from the hierarchy, so a second findViewById would return null; the cache keeps this getter
     * from inflating again. Needs a live view (requireView).
     */
    private val unOpenLayout: GNHUnOpenStatusView
        get() = unOpenLayoutView ?: (requireView().findViewById<ViewStub>(R.id.vsServiceCloseGooNightHome).inflate() as GNHUnOpenStatusView).also {
            unOpenLayoutView = it
        }

    /**
     * Assigned in initView; the observers, span lookup and item decoration all read it, so
     * initView must run before any of them fire.
     */
    private lateinit var adapter : LzMultipleItemAdapter<ItemBean>

    /**
     * Last visibility passed to onVisibleToUserChange; used to skip repeated notifications with
     * the same value.
     */
    private var visibleToUser = false
    /**
     * Kept so a refresh result can clear the provider's exposure state before the list is
     * replaced.
     */
    private var playerModuleProvider: GNHPlayerModuleProvider? = null
    /**
     * Set while the -34dp offset is applied, so offsetLivePlayer is called once per
     * visible-and-entrance-shown period rather than on every adjustPlayerView call.
     */
    private var readyMoveLivePlayer = false

    /**
     * Moves the live player up 34dp only while the open-entrance image is visible and the page is
     * visible to the user. Otherwise it resets the offset to 0. Callers are refreshVisibleState
     * and the style-config observer.
     */
    private fun adjustPlayerView() {

        val itemGNHOpenServiceView = this.requireView().findViewById<ImageView>(R.id.ivGoodNightHomeOpenEntrance)
        if (itemGNHOpenServiceView.isVisible && visibleToUser) {
            if (!readyMoveLivePlayer) {
                readyMoveLivePlayer = true
                AppLifecycleManager.getInstance().offsetLivePlayer(-DensityUtils.dp2px(34f))
            }
        } else {
            // The reset runs on every call in this branch, even when no offset was applied.
            readyMoveLivePlayer = false
            AppLifecycleManager.getInstance().offsetLivePlayer(0)
        }


    }

    /**
     * Pushes the title image below the status bar, sizes the top image to the screen width and
     * wires the three header click listeners. Runs once at the end of initView.
     */
    private fun setupViews() {
        var statusBarHeight = 0//单位是px
        val ctx = context!!
        try {
            // getIdentifier returns 0 when the dimen is missing, so statusBarHeight stays 0 and
            // the margin is unchanged; any exception has the same effect.
            val sbHeightId =
                ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (sbHeightId > 0) {
                statusBarHeight = ctx.resources.getDimensionPixelSize(sbHeightId)
            }
        } catch (ignore: Exception) {
        }

        // A failed cast of layoutParams inside this block is swallowed, which skips both the
        // margin and the top-image sizing.
        runCatching {
            // The margin is added with +=, so running this twice on the same view would add the
            // status bar height twice.
            this@GoodNightPlanHomeFragment.requireView().findViewById<ImageView>(R.id.ivGoodNightHomeTitleImage).let {

                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusBarHeight


            this@GoodNightPlanHomeFragment.requireView().findViewById<ImageView>(R.id.ivGoodNightHomeTopImage).apply {
                layoutParams?.let {
                    it.width = DensityUtils.getScreenWidth(ctx)
                    // Fixed aspect ratio taken from the width; for example, a 1080 px wide screen
                    // gives (1080 * 1.1706667).toInt() = 1264 px.
                    it.height = (it.width * 1.1706667f).toInt()
                    }
                }
            }

        }

        // Tapping the time text opens voice matching with foldSource "1" and source 1, then
        // reports two click events.
        this@GoodNightPlanHomeFragment.requireView().findViewById<TextView>(R.id.tvGoodNightHomeTime)?.setOnClickListener{
                context?.let{
                    GNPVoiceMatchNavigator.startVoiceMatch(it, 0, foldSource = "1", source = 1)
                }
                EventTracker.reportClick("", page = "")

                EventTracker.reportElementClick("", "", source = "")
            }

        // The create screen opens only when CallGuard.canCall() allows it; otherwise the tap does
        // nothing.
        this@GoodNightPlanHomeFragment.requireView().findViewById<ImageView>(R.id.ivGoodNightHomeOpenEntrance)?.setOnClickListener{
                context?.let {

                    if (CallGuard.canCall()) {

                        LantaRenCreateActivity.start(it)
                    }
                }
            }

            // The current unread flag is read and sent to the router as the string "true" or
            // "false" before it is cleared. Swapping these two lines would always pass "false".
            // The unread badge is then hidden locally.
            this@GoodNightPlanHomeFragment.requireView().findViewById<FrameLayout>(R.id.flGoodNightHomeTitleHistory)?.setOnClickListener(){

                    AppRouter.AppRouterHolder.appRouter?.jumpToActionGroup(this@GoodNightPlanHomeFragment.context, "lantaRenHistory", "${GNHConfigStore.getHistoryUnreadFlag()}")
                    GNHConfigStore.setHistoryUnreadFlag(false)
                this@GoodNightPlanHomeFragment.requireView().findViewById<ShapeTvTextView>(R.id.tvGoodNightHomeTitleUnread)?.setVisibility(View.GONE)
                }
    }

    /**
     * Applies the player offset on every visibility change, but refreshes stale data and reports a
     * page view only when the page becomes visible.
     */
    private fun refreshVisibleState() {
        adjustPlayerView()
        if (visibleToUser) {
            viewModel?.refreshIfStale()
            EventTracker.reportPageView(page = "")
        }
    }

    /**
     * The first lazy load triggers a full refresh and reads the stored good-night time.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        viewModel.onRefresh()
        loadGoodNightTime()
    }

    /**
     * Clearing the cached stub view matters because the next onCreateView gives a new hierarchy
     * with an uninflated stub. The isRegistered check avoids unregistering twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unOpenLayoutView = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A tab click counts only while this page is visible: it jumps to the top and calls
     * autoRefresh, which runs the refresh listener set in initView and so viewModel.onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodNightTabClickEvent(event: GoodNightTabClickEvent) {
        if (visibleToUser) {
            this@GoodNightPlanHomeFragment.requireView().findViewById<RecyclerView>(R.id.rvGoodNightHomeList)?.scrollToPosition(0)
            this@GoodNightPlanHomeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshGooNightHome)?.autoRefresh()
        }
    }

    /**
     * Ignores wallet updates that do not change the plan's open state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletUpdateEvent(event: UserWalletUpdateEvent) {
        if (event.isGoodNightPlanChanged()) {
            renderOpenState(event.goodNightPlanOpen)
        }
    }

    override val layoutResId: Int
        get() = R.layout.good_night_plan_fragment_home

    /**
     * The register guard prevents a double registration if initView runs again before
     * onDestroyView. The adapter is built with six providers in a fixed order, followed by the
     * grid, the decoration, the refresh layout and finally setupViews.
     */
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        this@GoodNightPlanHomeFragment.requireView().findViewById<RecyclerView>(R.id.rvGoodNightHomeList).apply {
            this@GoodNightPlanHomeFragment.adapter = LzMultipleItemAdapter(
                this,
                arrayOf(
                    GNHPlayTitleProvider(),
                    GNHSceneModuleProvider().also {
                        // Scene taps start room matching only if CallGuard allows it; the result
                        // arrives through sceneMatchResult.
                        it.setOnItemClickListener(
                            object : ItemProvider.OnItemClickListener<GNHSceneModuleBean> {
                                override fun onClick(
                                    context: Context,
                                    view: View,
                                    data: GNHSceneModuleBean,
                                    position: Int
                                ) {
                                    if (CallGuard.canCall()) {
                                        viewModel?.onStartRoomMatch(data)
                                        EventTracker.reportElementClick("", "", contentId = data.sceneId)
                                    }
                                }
                            })
                    },
                    GNHModuleTitleProvider(),
                    GNHPlayerModuleProvider().also { playerModuleProvider ->
                        this@GoodNightPlanHomeFragment.playerModuleProvider = playerModuleProvider
                        // The provider is captured in the field before the listener is set; a link
                        // tap joins that player's room through lantaRenLineResult.
                        playerModuleProvider.setOnGNHPlayerModuleProviderListenter(object : GNHPlayerModuleProvider.OnGNHPlayerModuleProviderListenter {
                            override fun onPlayerLinkClick(data: GNHPlayerModuleBean) {
                                if (CallGuard.canCall()) {
                                    viewModel?.onJoinRoom(data.roomId, data.userId)
                                    // Reported position is 1-based: a bean with position 0 is sent
                                    // as "1".
                                    EventTracker.reportElementClick("", "", userId = "${data.userId}", position = "${data.position.plus(1)}")
                                }
                            }

                        })
                    },
                    GNHMoreTitleProvider(),
                    GNHEmptyTitleProvider()
                )
            )
            // Inside apply, a bare adapter means RecyclerView.adapter, so the fragment field is
            // qualified explicitly.
            adapter = this@GoodNightPlanHomeFragment.adapter

            // 单行模式，均分模式
            layoutManager = GridLayoutManager(this@GoodNightPlanHomeFragment.context,2,RecyclerView.VERTICAL,false).apply {
                // Title, player and empty rows span both columns. Scene content, and any type not
                // listed, takes one column, so scene tiles sit two per row.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when(this@GoodNightPlanHomeFragment.adapter.getItemViewType(position)) {
                            R.layout.good_night_plan_item_scene_title -> 2
                            R.layout.good_night_plan_item_player_title -> 2
                            R.layout.good_night_plan_item_player_content -> 2
                            R.layout.good_night_plan_item_player_content_empty -> 2
                            R.layout.good_night_plan_item_player_empty -> 2
                            R.layout.good_night_plan_item_scene_content -> 1
                            else -> 1
                        }
                    }
                }
            }
            addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {

                    // The view type is looked up by adapter position to choose the spacing for
                    // this child.
                    val position = parent.getChildAdapterPosition(view)
                    val layoutType = this@GoodNightPlanHomeFragment.adapter.getItemViewType(position)

                    when (layoutType) {
                        // Player rows get only a 16dp bottom gap.
                        R.layout.good_night_plan_item_player_content -> {
                        outRect.bottom = DensityUtils.dp2px(16f)
                    }
                        R.layout.good_night_plan_item_scene_content -> {
                            // Parity is of the absolute adapter position, title rows included.
                            // Position 2 gets 6.5dp left and 16dp right; position 3 gets 16dp left
                            // and 6.5dp right.
                            if(position % 2 == 0){
                                outRect.left = DensityUtils.dp2px(6.5f)
                                outRect.right = DensityUtils.dp2px(16f)
                            }else{
                                outRect.right = DensityUtils.dp2px(6.5f)
                                outRect.left = DensityUtils.dp2px(16f)
                            }
                            outRect.bottom = DensityUtils.dp2px(11f)
                        }
                    }
                }
            })
            LzMultipleItemAdapter.setupGridLayoutManager(layoutManager as GridLayoutManager, this)
        }

        // Load-more starts disabled and is switched on by the playerListResult observer only when
        // the page is not the last.
        this@GoodNightPlanHomeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshGooNightHome).apply {
            //设置头部
            setRefreshHeader(ClassicsHeader(this@GoodNightPlanHomeFragment.context).apply {
                a(
                    ColorUtils.getColor(R.color.white)
                )
            })
            //设置尾部
            setRefreshFooter(ClassicsFooter(this@GoodNightPlanHomeFragment.context))
            //尾部开关
            setEnableLoadMore(false)
            //整体下拉刷新开关
            setEnableRefresh(true)
            // Pull-down reloads from the first page through the view model.
            setOnRefreshListener {
                Logz.tag("").i("onRefresh...")
                viewModel.onRefresh()
            }
            // Fires only after the observer has enabled load-more.
            setOnLoadMoreListener {
                Logz.tag("").i("onLoadMore...")
                viewModel.loadMore()
            }
        }
        setupViews()
    }

    override fun onObserver() {
        // Each result ends both the refresh and load-more animations, then enables load-more
        // unless this was the last page. A refresh result clears exposure tracking and replaces
        // the list; any other result appends to it.
        viewModel.playerListResult.observe(this, androidx.lifecycle.Observer {
            this@GoodNightPlanHomeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshGooNightHome).finishRefresh()
            this@GoodNightPlanHomeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshGooNightHome).finishLoadMore()
            this@GoodNightPlanHomeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshGooNightHome).setEnableLoadMore(it.isLastPage.not())

            if(!it.isRefresh){
                adapter.addData(it.data)
            }else {
                playerModuleProvider?.clearExposure()
                adapter.setNewData(it.data)
            }
        })

        // Open state comes from two places: this LiveData and the wallet-update event.
        viewModel.openServiceStatusLive?.observe(this,androidx.lifecycle.Observer{
            renderOpenState(it)
        })
        // Reading unOpenLayout here inflates the stub as soon as config arrives, even while the
        // service is open.
        viewModel.unOpenConfigLive?.observe(this,androidx.lifecycle.Observer {
            unOpenLayout?.setGNHUnOpenMessageBean(it)
        })
        // Each image loads only for a non-empty URL, so a missing URL keeps the current image.
        // Visibility of the history button, unread badge and entrance is then set from flags, and
        // adjustPlayerView runs last because the entrance visibility decides the player offset.
        viewModel.styleConfigLive?.observe(this,androidx.lifecycle.Observer { styleConfig ->
            styleConfig.topImageUrl?.takeIf { it.isNullOrEmpty().not()}?.also{
                LZImageLoader.getInstance().displayImage( styleConfig.topImageUrl,
                    this@GoodNightPlanHomeFragment.requireView().findViewById<ImageView>(R.id.ivGoodNightHomeTopImage)
                )
            }
            styleConfig.titleImageUrl?.takeIf { it.isNullOrEmpty().not()}?.also{
                Glide.with(this@GoodNightPlanHomeFragment.context!!)
                    .asBitmap()
                    .load(styleConfig.titleImageUrl)
                    .into(
                        ImageViewBitmapTarget(
                            this@GoodNightPlanHomeFragment.requireView().findViewById<ImageView>(R.id.ivGoodNightHomeTitleImage)
                        )
                    )
            }
            this@GoodNightPlanHomeFragment.requireView().findViewById<FrameLayout>(R.id.flGoodNightHomeTitleHistory).setVisibility(if (styleConfig.isShowHistory) View.VISIBLE else View.GONE)
            this@GoodNightPlanHomeFragment.requireView().findViewById<ShapeTvTextView>(R.id.tvGoodNightHomeTitleUnread).setVisibility(if (styleConfig.isShowUnread) View.VISIBLE else View.GONE)

            this@GoodNightPlanHomeFragment.requireView().findViewById<ImageView>(R.id.ivGoodNightHomeOpenEntrance).setVisibility(if (styleConfig.isShowOpenEntrance) View.VISIBLE else View.GONE)
            adjustPlayerView()
        })

        // A successful line lookup starts a call tagged src 1. On failure the list is refreshed
        // instead.
        viewModel.lantaRenLineResult.observe(this) {
            if (it.isSuccess) {
                GNPVoiceCallManager.startVoiceCall(
                    lantaRenLineData = it.data,
                    src = 1
                )
            } else {
                viewModel?.onRefresh()
            }
        }
        // Same flow for scene matching, tagged src 2.
        viewModel.sceneMatchResult.observe(this) {
            if (it.isSuccess) {
                GNPVoiceCallManager.startVoiceCall(
                    sceneModuleData = it.data,
                    src = 2
                )
            } else {
                viewModel?.onRefresh()
            }
        }
        // Any emission opens voice matching with foldSource "3" and source 4; the emitted value
        // itself is not read.
        viewModel.messageResult.observe(this) {

            context?.also{
                GNPVoiceMatchNavigator.startVoiceMatch(it, 0, foldSource = "3", source = 4)
            }

            EventTracker.reportClick("", page = "")
        }

        // Passes the created id on only when the call succeeded and the data is non-null.
        vrCreateViewModel.createLantaRenResult.observe(this, Observer {
            if (it.isSuccess) {
                it.data?.let { id -> GNPVoiceCallManager.onCreateLantaRen(id) }
            }
        })
    }

    /**
     * When open and the list is already visible, nothing happens, so repeated true values are
     * no-ops. Otherwise it shows the list and top image, hides the panel and sets a white
     * background. When closed it hides both views, shows the panel with its background and
     * attaches a countdown listener.
     */
    private fun renderOpenState(it:Boolean){
        if(it){
            if(!this@GoodNightPlanHomeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshGooNightHome).isVisible){
                this@GoodNightPlanHomeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshGooNightHome).setVisibility(View.VISIBLE)
                this@GoodNightPlanHomeFragment.requireView().findViewById<ImageView>(R.id.ivGoodNightHomeTopImage).setVisibility(View.VISIBLE)
                unOpenLayout.setVisibility(View.GONE)
                this@GoodNightPlanHomeFragment.requireView().findViewById<ConstraintLayout>(R.id.ivGoodNightHomebgRoot).setBackgroundColor(
                    Color.WHITE
                )
            }
        }else{
            this@GoodNightPlanHomeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshGooNightHome).setVisibility(View.GONE)
            this@GoodNightPlanHomeFragment.requireView().findViewById<ImageView>(R.id.ivGoodNightHomeTopImage).setVisibility(View.GONE)
            unOpenLayout.setVisibility(View.VISIBLE)
            unOpenLayout.setOnOpenStatusTimeOutChangeListenter(object : GNHUnOpenStatusView.OnOpenStatusTimeOutChangeListenter {
                override fun onTimeRefresh(time: Int) {
                    // Only the countdown reaching 0 reloads data, which may then report the
                    // service as open.
                    if (time == 0) {
                        Logz.tag("").i("GNHUnOpenStatusView onTimeRefresh...")
                        viewModel.onRefresh()
                    }
                }
            })
            this@GoodNightPlanHomeFragment.requireView().findViewById<ConstraintLayout>(R.id.ivGoodNightHomebgRoot).setBackgroundResource(R.drawable.good_night_plan_unopen_bg)
        }
    }

   /**
    * Acts only on real changes in visibility, so refreshIfStale and the page-view report run once
    * per transition.
    */
   override fun onVisibleToUserChange(isVisibleToUser: Boolean) {
        super.onVisibleToUserChange(isVisibleToUser)
        if (isVisibleToUser != visibleToUser) {
            visibleToUser = isVisibleToUser
            refreshVisibleState()
        }
    }

    // 设置标题时间
    private fun loadGoodNightTime() {
        // RxDB.exec runs getData and hands its result to onSucceed. A null hour leaves the time
        // layout as it was, and a failure is ignored.
        RxDB.exec(object : RxDB.RxGetDBDataListener<Int?> {
            override fun getData(): Int? {
                return com.dorvinia.cylavik.common.managers.GoodNightTimeManager.getGoodNightTime()
            }

            override fun onSucceed(hour: Int?) {
                if (hour != null) {
                    renderGoodNightTime(hour)
                }
            }

            override fun onFail() {}
        })
        // Runs right after exec is issued, without waiting for the read to finish.
        AppRouter.AppRouterHolder.appRouter?.updateGoodNightTime()
    }

    /**
     * Shows the time row and writes the plain hour number; for example, 23 is shown as "23".
     */
    private fun renderGoodNightTime(clockHourInt: Int) {

        this@GoodNightPlanHomeFragment.requireView().findViewById<LinearLayout>(R.id.llGoodNightHomeTimeLayout)?.setVisibility(View.VISIBLE)

        this@GoodNightPlanHomeFragment.requireView().findViewById<TextView>(R.id.tvGoodNightHomeTime).text = "$clockHourInt"

    }


}
