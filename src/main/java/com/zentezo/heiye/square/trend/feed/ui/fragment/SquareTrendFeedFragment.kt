/*
 * Shows a scrollable trend feed inside a pull-to-refresh layout and serves several entry points: a
 * square tab, a topic, a user page and a music club. A factory method stores an entry code and ids
 * in the arguments, and onBundleReady reads them back. initData3 then configures the framework use
 * case, builds the views and adapter, and binds the refresh and load-more listeners. onObserver
 * receives view-model states and either replaces the adapter data (refresh) or appends to it (load
 * more). Visibility changes, passed through onChildVisibleHint, trigger the one-time auto refresh,
 * reset exposure tracking, stop voice playback and toggle card animations, and EventBus events can
 * scroll the list back to the top and refresh it.
 */
package com.zentezo.heiye.square.trend.feed.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.BasicMultiAdapterElementExposureScrollListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.event.CommonProfileMainRefreshTrendEvent
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import com.zentezo.hy.common.video.manager.HYVideoPlayerManager
import com.zentezo.hy.common.video.preload.bean.HYVideoPreloadBean
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendMainFeedFragmentBinding
import com.zentezo.heiye.square.cloudConfig.manager.SquareMiddlewareCloudConfigManager
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailActivity
import com.zentezo.heiye.square.trend.feed.controller.SquareTrendFeedCardItemAnimStateController
import com.zentezo.heiye.square.trend.feed.controller.SquareTrendFeedViewHolderPreheater
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.mvvm.viewModel.SquareTrendFeedViewModel
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedFooterItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedHeadCardItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedImageTrendItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedNormalTrendItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedVideoTrendItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedVoiceTrendItemProvider
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedFrameworkUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedHeadGroupUiState
import com.zentezo.heiye.square.trend.feed.useCase.SquareTrendFeedFrameworkUseCase
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLanvoTixUtil
import com.zentezo.heiye.square.trend.main.ui.fragment.SquareTrendFeedRecycledViewPoolProvider
import com.zentezo.heiye.square.trend.main.util.SquareTrendMainLogUtil
import com.zentezo.heiye.square.trend.tabBar.network.model.SquareTrendTabBarParentTabBizModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.text.JsonUtils2
import app.event2.EventBusHelper
import square.trend.event.MusicClubRefreshHeadInfoEvent
import square.trend.event.TopicRefreshFeedHeadInfoEvent
import square.SquareTabClickEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SquareTrendFeedFragment : CommonBaseViewModelFragment<SquareTrendMainFeedFragmentBinding, SquareTrendFeedViewModel>(),
    IBaseHomeNavChildFragment, SquareTrendFeedCardOnItemEventListener {

    companion object {
        /**
         * Builds a square-tab feed (entry 1), with the tab model stored under "key_data" so
         * onBundleReady can recover it.
         */
        fun newSquareTrendFeedFragment(data: SquareTrendTabBarParentTabBizModel): SquareTrendFeedFragment {
            MethodTracer.i(36886)
            val fragment = SquareTrendFeedFragment::class.java.newInstance()
            val bundle = Bundle().apply {
                putInt("KEY_ENTRY", 1)
                putSerializable("key_data", data)
            }
            fragment.arguments = bundle
            MethodTracer.o(36886)
            return fragment
        }

        /**
         * Builds a user-page feed (entry 3). That entry is the only one that uses the direct
         * view-model refresh path and disables pull-to-refresh.
         */
        fun newUserInfoFeedFragment(targetUserId: Long): SquareTrendFeedFragment {
            MethodTracer.i(36887)
            val fragment = SquareTrendFeedFragment::class.java.newInstance()
            val bundle = Bundle().apply {
                putInt("KEY_ENTRY", 3)
                putLong("KEY_TARGET_USER_ID", targetUserId)
            }
            fragment.arguments = bundle
            MethodTracer.o(36887)
            return fragment
        }

        /**
         * Builds a topic feed (entry 2). By default nested scrolling is switched off for the list.
         */
        fun newTopicFeedFragment(topicId: Long, keepNestedScrollingForParent: Boolean = false): SquareTrendFeedFragment {
            MethodTracer.i(36888)
            val fragment = SquareTrendFeedFragment::class.java.newInstance()
            val bundle = Bundle().apply {
                putInt("KEY_ENTRY", 2)
                putLong("KEY_TOPIC_ID", topicId)
                putBoolean("KEY_KEEP_NESTED_SCROLLING_FOR_PARENT", keepNestedScrollingForParent)
            }
            fragment.arguments = bundle
            MethodTracer.o(36888)
            return fragment
        }

        /**
         * Builds a music-club feed (entry 5). Unlike the topic factory, this one keeps nested
         * scrolling for the parent by default.
         */
        fun newMusicClubFeedFragment(musicClubId: Long, keepNestedScrollingForParent: Boolean = true): SquareTrendFeedFragment {
            MethodTracer.i(36890)
            val fragment = SquareTrendFeedFragment::class.java.newInstance()
            val bundle = Bundle().apply {
                putInt("KEY_ENTRY", 5)
                putLong("KEY_MUSIC_CLUB_ID", musicClubId)
                putBoolean("KEY_KEEP_NESTED_SCROLLING_FOR_PARENT", keepNestedScrollingForParent)
            }
            fragment.arguments = bundle
            MethodTracer.o(36890)
            return fragment
        }

        // ViewHolder 预热配置
        private val preheatConfig = mapOf(
            1 to 2,
            2 to 2,
            4 to 2,
            5 to 2
        )
    }

    // 入口：1 广场动态，2 话题，3 用户主页，5 音乐俱乐部
    private var entry: Int = 1
    /**
     * These ids default to 0 when the bundle lacks their key, so 0 means "not set". A positive
     * musicClubId is later used to lock pull-to-refresh.
     */
    private var targetUserId: Long = 0
    private var topicId: Long = 0
    private var musicClubId: Long = 0
    private var tabData: SquareTrendTabBarParentTabBizModel? = null

    /**
     * Created in initFrameworkUseCase. Its content supplies the last item provider given to the
     * adapter in setupViews.
     */
    private var frameworkUiState: SquareTrendFeedFrameworkUiState? = null
    /**
     * Assigned in setupViews. List states delivered to onObserver before that assignment would
     * find it uninitialized.
     */
    private lateinit var mFeedCardItemAdapter: LzMultipleItemAdapter<ItemBean>

    /**
     * Set only by onChildVisibleHint. It gates the square-tab click handler so that only the
     * visible feed reacts.
     */
    private var visibleToUser = false
    /**
     * Becomes true on the first list state. After that, becoming visible also checks for updates
     * and re-runs exposure checks.
     */
    private var listLoaded = false
    private var noMore = false

    /**
     * Starts true so that the first time the fragment becomes visible it refreshes.
     * autoRefreshOnce clears it, and resetAutoRefresh arms it again.
     */
    private var autoRefreshPending = true
    private var keepNestedScrollingForParent = false
    // 是否命中视频预加载优化灰度
    private var grayVideoPreloadOpt = false

    /**
     * Configured in initFrameworkUseCase and handed to the view model, so both sides see the same
     * entry and ids.
     */
    val mFeedFrameworkUseCase by lazy {
        SquareTrendFeedFrameworkUseCase()
    }

    /**
     * Attached to the recycler in setupViews and detached in onDestroyView. It is enabled only
     * while the fragment is visible and is exposed to item providers through
     * getNineGridItemViewAnimController.
     */
    private var cardItemAnimStateController = SquareTrendFeedCardItemAnimStateController()

    /**
     * Tracks which item tags have been exposed. It is cleared on pull refresh, when the fragment
     * is hidden, and on the profile refresh event, so items can report again afterwards.
     */
    private val mLanvoTixScrollListener: BasicMultiAdapterElementExposureScrollListener by lazy {
        BasicMultiAdapterElementExposureScrollListener()
    }

    /**
     * Started with preheatConfig at the end of setupViews and released in onDestroyView.
     */
    val mViewHolderPreheater: SquareTrendFeedViewHolderPreheater by lazy {
        SquareTrendFeedViewHolderPreheater()
    }

    fun inflateBinding() = SquareTrendMainFeedFragmentBinding.inflate(layoutInflater)

    override fun createBinding(): SquareTrendMainFeedFragmentBinding {
        MethodTracer.i(36936)
        val squareTrendMainFeedFragmentBinding = inflateBinding()
        MethodTracer.o(36936)
        return squareTrendMainFeedFragmentBinding
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData3() {
        MethodTracer.i(36915)
        initFrameworkUseCase()
        setupViews()
        bindListeners()
        MethodTracer.o(36915)
    }

    /**
     * Reads the same keys that onSaveInstanceState writes, so a restored fragment comes back with
     * the same entry and ids. The cloud-config flag is read here so the idle-scroll preload is set
     * before the views are built.
     */
    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        MethodTracer.i(36913)
        super.onBundleReady(isRestore, bundle)
        grayVideoPreloadOpt = SquareMiddlewareCloudConfigManager.get().isHitGrayVideoPreloadOpt()
        with(bundle) {
            getSerializable("key_data")?.let {
                tabData = it as SquareTrendTabBarParentTabBizModel
            }
            entry = getInt("KEY_ENTRY", 1)
            targetUserId = getLong("KEY_TARGET_USER_ID", 0)
            topicId = getLong("KEY_TOPIC_ID", 0)
            musicClubId = getLong("KEY_MUSIC_CLUB_ID", 0)
            keepNestedScrollingForParent = getBoolean("KEY_KEEP_NESTED_SCROLLING_FOR_PARENT", false)
        }
        MethodTracer.o(36913)
    }

    /**
     * Runs at most once per arming. Non-user-page feeds go through the layout's autoRefresh, which
     * shows the header and reaches viewModel.onRefresh through the listener set in bindListeners.
     * The user-page feed has pull-to-refresh disabled in setupViews, so it calls the view model
     * directly.
     */
    fun autoRefreshOnce() {
        MethodTracer.i(36926)
        // The early return still closes the tracer pair before leaving.
        if (!autoRefreshPending) {
            MethodTracer.o(36926)
            return
        }
        autoRefreshPending = false
        binding.recyclerView.scrollToPosition(0)
        if (mFeedFrameworkUseCase.isNotUserInfoFeed()) {
            binding.refreshLayout.autoRefresh()
        } else {
            viewModel.onRefresh()
        }
        MethodTracer.o(36926)
    }

    fun resetAutoRefresh() {
        autoRefreshPending = true
    }

    override fun createViewModel(): SquareTrendFeedViewModel {
        MethodTracer.i(36937)
        val baseViewModel = obtainViewModel()
        MethodTracer.o(36937)
        return baseViewModel
    }

    fun obtainViewModel(): SquareTrendFeedViewModel {
        MethodTracer.i(36912)
        val squareTrendHomeFeedViewModel = ViewModelProviders.of(this)[SquareTrendFeedViewModel::class.java]
        MethodTracer.o(36912)
        return squareTrendHomeFeedViewModel
    }

    /**
     * A state with moreAvailable true replaces the whole list and ends the refresh animation.
     * Otherwise its items are appended and the load-more animation ends. state.loaded then
     * switches load-more off. Example: a first page of 20 items with moreAvailable true and loaded
     * false replaces the data and keeps load-more on. A later page with moreAvailable false and
     * loaded true appends its items and disables load-more.
     */
    override fun onObserver() {
        MethodTracer.i(36916)
        viewModel.getSquareTrendFeedListLiveData().observe(this) { state ->
            MethodTracer.i(36900)
            listLoaded = true
            if (state.moreAvailable) {
                // Elements that are not ItemBean are dropped before they reach the adapter.
                mFeedCardItemAdapter.setNewData(state.items.filterIsInstance<ItemBean>())
                binding.refreshLayout.finishRefresh()
                // Posting runs the nudge after the new data has been laid out. The two scrolls
                // cancel out, so the offset ends where it was.
                binding.recyclerView.post {
                    MethodTracer.i(36901)
                    // 微微移动触发一下滚动监听
                    binding.recyclerView.scrollBy(0, 5)
                    binding.recyclerView.scrollBy(0, -5)
                    MethodTracer.o(36901)
                }
                // The topic and music-club heads are refreshed from each replacing state through
                // these events.
                if (2 == entry) {
                    EventBusHelper.post(
                        TopicRefreshFeedHeadInfoEvent(
                            state.topic
                        )
                    )
                }
                if (5 == entry) {
                    EventBusHelper.post(
                        MusicClubRefreshHeadInfoEvent(
                            state.musicClub
                        )
                    )
                }
                // Once a music-club feed has loaded a first page, pull-to-refresh is turned off.
                // The square-tab click handler can turn it back on.
                if (musicClubId > 0) {
                    binding.refreshLayout.setEnableRefresh(false)
                }
            } else {
                // An empty page appends nothing, but finishLoadMore still runs so the footer stops
                // spinning.
                state.items.takeIf { it.isNotEmpty() }?.let {
                    mFeedCardItemAdapter.addData(it.filterIsInstance<ItemBean>())
                }
                binding.refreshLayout.finishLoadMore()
            }
            noMore = state.loaded
            binding.refreshLayout.setEnableLoadMore(!state.loaded)
        }
        // A true failure value stops both the refresh and the load-more animations. A false value
        // changes nothing.
        viewModel.getFetchSquareTrendFeedListFailureMutableLiveData().observe(this) {
            MethodTracer.i(36903)
            if (it) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
            MethodTracer.o(36903)
        }
        MethodTracer.o(36916)
    }

    /**
     * Must run before setupViews, which reads isNotUserInfoFeed and frameworkUiState. For entries
     * with no tab model, tabData?.tabId.toString() yields the string "null".
     */
    private fun initFrameworkUseCase() {
        MethodTracer.i(36929)
        mFeedFrameworkUseCase.configure(
            tabData?.tabId.toString(),
            targetUserId,
            topicId,
            musicClubId,
            entry
        )
        viewModel.setFeedFrameworkUseCase(mFeedFrameworkUseCase)
        frameworkUiState = mFeedFrameworkUseCase.createFrameworkState(entry)
        MethodTracer.o(36929)
    }

    /**
     * Configures the header and footer, the shared view pool, the adapter, the layout manager, the
     * item decoration, the animation controller and the video preload listener, then starts the
     * preheater.
     */
    private fun setupViews() {
        MethodTracer.i(36927)
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            val classicsFooter = ClassicsFooter(context).apply {
                // Moves the footer's arrow and progress views off vertical centring and centres
                // the title only horizontally, with 4dp top and 80dp bottom padding. A view that
                // is not found is skipped. Any thrown error is logged instead of crashing view
                // setup.
                runCatching {
                    findViewById<ImageView>(R.id.srl_classics_arrow)
                        ?.apply {
                            (layoutParams as? RelativeLayout.LayoutParams)?.let { lp ->
                                lp.removeRule(RelativeLayout.CENTER_VERTICAL)
                                layoutParams = lp
                            }
                        }
                    findViewById<ImageView>(R.id.srl_classics_progress)
                        ?.apply {
                            (layoutParams as? RelativeLayout.LayoutParams)?.let { lp ->
                                lp.removeRule(RelativeLayout.CENTER_VERTICAL)
                                layoutParams = lp
                            }
                        }
                    findViewById<TextView>(R.id.srl_classics_title)
                        ?.apply {
                            (layoutParams as? RelativeLayout.LayoutParams)?.let { lp ->
                                lp.removeRule(RelativeLayout.CENTER_IN_PARENT)
                                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                layoutParams = lp
                            }
                        }
                    setPadding(
                        paddingLeft,
                        4.dp,
                        paddingRight,
                        80.dp,
                    )
                }.onFailure {
                    SquareTrendMainLogUtil.getMainLogProvider().e(
                        "SquareTrendMainFeedFragment",
                        "initView",
                        "上拉加载更多布局规则调整异常，reason = ${it.message}"
                    )
                }
            }
            setRefreshFooter(classicsFooter)
            // Pull-to-refresh is offered to every feed except the user page, whose refreshes come
            // from autoRefreshOnce or the profile event.
            if (mFeedFrameworkUseCase.isNotUserInfoFeed()) {
                binding.refreshLayout.setEnableRefresh(true)
            } else {
                binding.refreshLayout.setEnableRefresh(false)
            }
            setEnableLoadMore(true)
        }
        // Uses the nearest ancestor's pool when one exists. Otherwise the list keeps its own pool.
        binding.recyclerView.apply(::applySharedRecycledViewPool)

        // Each provider receives this fragment as its item event listener, except the footer,
        // which gets the entry and target user id. The last provider comes from the framework
        // state.
        mFeedCardItemAdapter = LzMultipleItemAdapter(
            binding.recyclerView,
            *arrayOf(
                SquareTrendFeedHeadCardItemProvider(this),
                SquareTrendFeedNormalTrendItemProvider(this),
                SquareTrendFeedImageTrendItemProvider(this),
                SquareTrendFeedVideoTrendItemProvider(this),
                SquareTrendFeedVoiceTrendItemProvider(this),
                SquareTrendFeedFooterItemProvider(entry, targetUserId),
                frameworkUiState?.content
            ) as Array<ItemProvider>
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Example: a topic feed with the default flag gets nested scrolling disabled. A
            // music-club feed with the default true keeps it, and the user-page feed always keeps
            // it.
            if (mFeedFrameworkUseCase.isNotUserInfoFeed() && !keepNestedScrollingForParent) {
                isNestedScrollingEnabled = false
            }
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            adapter = mFeedCardItemAdapter
            // Example: a head-group item gets 16dp left and right and 10dp bottom. Any other card
            // gets 2dp left, 8dp right and 12dp bottom. A view whose position is -1 or past the
            // data also gets 12dp bottom. Position 0 adds 5dp top except in the topic feed.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    MethodTracer.i(36892)
                    super.getItemOffsets(outRect, view, parent, state)
                    val index: Int = parent.getChildAdapterPosition(view)
                    outRect.left = 2.dp
                    outRect.right = 8.dp
                    if(index>=0&&index<mFeedCardItemAdapter.getData().size){
                        if(mFeedCardItemAdapter.getData()[index] is SquareTrendFeedHeadGroupUiState){
                            outRect.left = 16.dp
                            outRect.right = 16.dp
                            outRect.bottom = 10.dp
                        }else{
                            outRect.bottom = 12.dp
                        }
                    }else{
                        outRect.bottom = 12.dp
                    }
                    if(index==0&&entry != 2){
                        outRect.top = 5.dp
                    }
                    MethodTracer.o(36892)
                }
            })
            cardItemAnimStateController.attach(this)
            // Only when the flag is on and scrolling stops are the visible cards queued for video
            // preload. Example: first 3 and last 5 preload 3, 4 and 5. When position 0 is visible,
            // or only one item shows, nothing is queued.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    MethodTracer.i(36893)
                    super.onScrollStateChanged(recyclerView, newState)
                    if (grayVideoPreloadOpt && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.also { layoutManager ->
                            val firstItem = layoutManager.findFirstVisibleItemPosition()
                            val lastItem = layoutManager.findLastVisibleItemPosition()
                            if (firstItem > 0 && lastItem > 0 && firstItem < lastItem) {
                                (firstItem..lastItem).forEach { index ->
                                    preloadVideo(index)
                                }
                            }
                        }
                    }
                    MethodTracer.o(36893)
                }
            })
        }
        // The config map is passed unchanged.
        mViewHolderPreheater.start(binding.recyclerView, preheatConfig)
        MethodTracer.o(36927)
    }

    /**
     * The index must be inside the adapter data, because the list lookup throws otherwise. Only
     * card states whose resourceType is 4 and that carry video info add a preload task for their
     * URL.
     */
    fun preloadVideo(index: Int) {
        MethodTracer.i(36928);
        (mFeedCardItemAdapter.getData()[index] as? ItemBean)?.let { itemBean ->
            // 4 为视频动态
            if (itemBean is SquareTrendFeedCardItemUiState && itemBean.resourceType == 4) {
                itemBean.videoInfo?.also { videoInfo ->
                    (HYVideoPlayerManager.get().getPreloadService()).addPreloadTask(
                        HYVideoPreloadBean(videoInfo.videoURL, 3)
                    )
                }
            }
        }
        MethodTracer.o(36928);
    }

    private fun applySharedRecycledViewPool(recyclerView: RecyclerView) {
        MethodTracer.i(36932)
        findRecycledViewPoolProvider()?.let { recyclerView.setRecycledViewPool(it.feedRecycledViewPool) }
        MethodTracer.o(36932)
    }

    /**
     * Walks up the parentFragment chain and returns the first ancestor implementing the provider.
     * It returns null when none does.
     */
    fun findRecycledViewPoolProvider(): SquareTrendFeedRecycledViewPoolProvider? {
        MethodTracer.i(36933)
        var currentParent = parentFragment
        while (currentParent != null) {
            if (currentParent is SquareTrendFeedRecycledViewPoolProvider) {
                MethodTracer.o(36933)
                return currentParent
            }
            currentParent = currentParent.parentFragment
        }
        MethodTracer.o(36933)
        return null
    }


    /**
     * A pull refresh clears exposure records before reloading, so refreshed items can be reported
     * again.
     */
    private fun bindListeners() {
        MethodTracer.i(36930)
        binding.refreshLayout.apply {
            setOnRefreshListener {
                mLanvoTixScrollListener.clearExposureList()
                viewModel.onRefresh()
            }
            setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }
        binding.recyclerView.addOnScrollListener(mLanvoTixScrollListener)
        MethodTracer.o(36930)
    }

    /**
     * The page name is chosen from the entry code by the utility.
     */
    override fun getLanvoTixEntryType(): String {
        MethodTracer.i(36920)
        val pageName = SquareTrendFeedLanvoTixUtil.get().getPageName(entry)
        MethodTracer.o(36920)
        return pageName
    }

    override fun getNineGridItemViewAnimController(): SquareTrendFeedCardItemAnimStateController {
        return cardItemAnimStateController
    }

    /**
     * Subtracts the offset carried by the latest list state. Example: adapter position 3 with
     * offset 1 gives 2. With no state yet, the position is returned unchanged.
     */
    override fun getTrendRealPosition(position: Int): Int {
        MethodTracer.i(36922)
        val orEmpty = viewModel.getSquareTrendFeedListLiveData().value
        val position2 = position - (orEmpty?.position ?: 0)
        MethodTracer.o(36922)
        return position2
    }

    /**
     * Item providers ask through this method. The scroll listener decides, based on the tags it
     * has already recorded.
     */
    override fun itemViewCanExpose(tag: String): Boolean {
        MethodTracer.i(36921)
        val markExposed = mLanvoTixScrollListener.markExposed(tag)
        MethodTracer.o(36921)
        return markExposed
    }

    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        MethodTracer.i(36917)
        super.onUserVisibilityChanged(isVisibleToUser)
        val currentEntry: Int = entry
        // The topic, user page and music club feeds forward visibility here. A square tab feed
        // (entry 1) is told by the square page holding it, unless it is the home's tab itself.
        if (currentEntry == 3 || currentEntry == 2 || currentEntry == 5 || parentFragment == null) {
            onChildVisibleHint(isVisibleToUser)
        }
        MethodTracer.o(36917)
    }

    /**
     * Becoming visible first spends the pending auto refresh. If a list has already loaded, it
     * also asks the view model to check for updates and re-runs the exposure check. Becoming
     * hidden forgets exposures and ends voice playback. Card animations follow visibility in both
     * cases.
     */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.i(36918)
        SquareTrendMainLogUtil.getMainLogProvider().e(
            "SquareTrendMainFeedFragment",
            "onChildVisibleHint",
            "isVisibleToUser = $isVisibleToUser, mTabData = ${JsonUtils2.toJson(tabData)}"
        )
        visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            autoRefreshOnce()
        }
        if (!isVisibleToUser) {
            mLanvoTixScrollListener.clearExposureList()
            CommonVoicePlayManager.get().finishPlayback()
        }
        if (listLoaded && isVisibleToUser) {
            viewModel.checkSquareTrendFeedListUpdate()
            mLanvoTixScrollListener.postExposureCheck(binding.recyclerView)
        }
        cardItemAnimStateController.setAnimEnabled(isVisibleToUser)

        MethodTracer.o(36918)
    }

    /**
     * Opens the detail page only while the fragment has a context. It passes the card state along
     * with the trend id.
     */
    override fun onItemClick(data: SquareTrendFeedCardItemUiState, position: Int) {
        MethodTracer.i(36919)
        context?.also { context ->
            SquareTrendDetailActivity.start(context, data.trendID, data = data)
        }
        MethodTracer.o(36919)
    }

    override fun reportVoiceListen(trendID: Long, duration: Int, trendUserID: Long) {
        MethodTracer.i(36923)
        viewModel.reportVoiceListen(trendID, duration, trendUserID)
        MethodTracer.o(36923)
    }

    /**
     * The controller and the preheater are released together with the view that they were attached
     * to in setupViews.
     */
    override fun onDestroyView() {
        MethodTracer.i(36931)
        super.onDestroyView()
        cardItemAnimStateController.detach()
        mViewHolderPreheater.release()
        MethodTracer.o(36931)
    }


    /**
     * Only the visible feed reacts. It scrolls to the top and re-enables pull-to-refresh before
     * refreshing, so this also applies to feeds where refresh had been switched off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareTabClickEvent(event: SquareTabClickEvent) {
        MethodTracer.i(36924)
        if (visibleToUser) {
            binding.recyclerView.scrollToPosition(0)
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.autoRefresh()
        }
        MethodTracer.o(36924)
    }

    /**
     * Writes the same keys that the factories set, so onBundleReady can rebuild the fragment's
     * state after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(36914)
        super.onSaveInstanceState(outState)
        with(outState) {
            putSerializable("key_data", tabData)
            putInt("KEY_ENTRY", entry)
            putLong("KEY_TARGET_USER_ID", targetUserId)
            putLong("KEY_TOPIC_ID", topicId)
            putLong("KEY_MUSIC_CLUB_ID", musicClubId)
            putBoolean("KEY_KEEP_NESTED_SCROLLING_FOR_PARENT", keepNestedScrollingForParent)
        }
        MethodTracer.o(36914)
    }

    /**
     * Acts only while the visibility hint is set and only for the user-page feed. It clears
     * exposures and reloads through the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonProfileMainRefreshTrendEvent(event: CommonProfileMainRefreshTrendEvent) {
        MethodTracer.i(36925)
        if (visibilityHint) {
            if (entry != 3){
                MethodTracer.o(36925)
                return
            }
            mLanvoTixScrollListener.clearExposureList()
            viewModel.onRefresh()
        }
        MethodTracer.o(36925)
    }
}
