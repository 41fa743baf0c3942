/*
 * Runs a find-player home screen: a collapsing header with a grid of player-type tiles, above a
 * two-column list of user cards, dividers and banners that supports pull-to-refresh and paging.
 * onMounted reads the stored gender, creates the card view model, registers for EventBus and
 * builds the refresh layout and list; onLazyLoad then asks for the player types. Their result
 * rebuilds the tiles and asks the card view model for a fresh card list, and card results either
 * replace or extend the adapter data. A gender change from the dialog or from events scrolls to
 * the top and auto-refreshes, and if the fragment is hidden the needRefreshNow flag holds the
 * refresh until it becomes visible. Scroll callbacks auto-play one fully visible card and tell
 * holders whether they are on screen.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.analytics.sdk.EventTracker
import com.google.android.material.appbar.AppBarLayout
import com.zentezo.base.arch.viewmodel.event.PlayerCardEvent
import com.zentezo.base.arch.viewmodel.event.PlayerCardEventType
import com.zentezo.base.arch.viewmodel.provider.ViewModelHelper
import app.manager.ActivityStack
import com.zentezo.base.common.storage.prefs.UserPreferences
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.common.common.home.manager.PageAppManager
import com.zentezo.hy.common.mvvm.model.ListResult
import com.zentezo.hy.common.mvvm.view.VmBaseFragment
import com.zalnera.common.widget.item.providers.PPBannerProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.FindPlayerUpdateGenderEvent
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.SocialPlaySexChooseChangeEvent
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.SocialPlayTabClickNotifyEvent
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerType
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel.FindPlayerHomeViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel.PlayerListCardViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.player.stats.PlayerStatsHelper
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.PlayerHelper
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.activitys.PlayListCardActivity
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayUserCardProvider
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayerDividerProvider
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders.PlayUserCardHolder
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders.PlayerPopularCardHolder
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.dialogs.PlayerSexChooseDialog
import app.common.AppContextHolder
import com.platform.core.social.base.track.helper.SocialTrackHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import kotlinx.android.synthetic.main.social_fragment_find_player_home_v2.*
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 找玩家首页
 */
class FindPlayerHomeFragmentV2 : VmBaseFragment<FindPlayerHomeViewModel>() {


    /**
     * Stays null until initCardVM runs, and every use is null-safe, so card requests made before
     * onMounted do nothing.
     */
    private var mCardViewModel: PlayerListCardViewModel? = null
    /**
     * Created in initRecycleView; onCardListResult drops results while this is still null.
     */
    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    /**
     * The two-span grid that the span lookup, item decoration and scroll listeners read positions
     * from.
     */
    private var mLayoutManager: GridLayoutManager? = null
    /**
     * Set when a gender update arrives while the fragment is hidden, and cleared in
     * setUserVisibleHint(true). Several updates while hidden still lead to one refresh.
     */
    private var needRefreshNow: Boolean = false


    /**
     * Kept so that refreshes and hiding can reset card playback, and so the scroll listener can
     * ask which adapter positions have card data.
     */
    private var mPlayUserCardProvider: PlayUserCardProvider? = null

    /**
     * Captured inside apply while the adapter is built, so a refresh can reset the banner.
     */
    private var mPPBannerProvider: PPBannerProvider? = null
    /**
     * Gender code sent with every card refresh and load-more request. setSexTipText maps -1, 1 and
     * 0 to tips; it is seeded in onMounted and replaced by the dialog choice.
     */
    private var mGender: Int = 0
    /**
     * Records the last value passed to setUserVisibleHint.
     */
    private var mVisibleToUser: Boolean = false

    companion object {

        /**
         * Creates the fragment with no arguments bundle; all of its state is built in onMounted.
         */
        @JvmStatic
        fun newInstance(): Fragment {
            MethodTracer.begin(112334)
            val fragment = FindPlayerHomeFragmentV2()
            MethodTracer.end(112334)
            return fragment
        }
    }

    /**
     * Tells the base class which view model type to supply as viewModel.
     */
    override fun bindViewModel(): Class<FindPlayerHomeViewModel> {
        return FindPlayerHomeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_find_player_home_v2
    }

    /**
     * 用户卡片列表
     */
    private fun initCardVM() {
        // getViewModel may return null, and then no observer is attached and mCardViewModel stays
        // null. onBindLiveData attaches to mCardViewModel only if it is already set, so this has
        // to run before that binding.
        MethodTracer.begin(116965)
        mCardViewModel =
            ViewModelHelper.getViewModel(this, PlayerListCardViewModel::class.java)?.apply {
                // This stream carries loading, hide-loading and toast events, and
                // onPlayerCardEvent turns them into dialogs or toasts.
                getCardListLiveData().observe(this@FindPlayerHomeFragmentV2) {
                    onPlayerCardEvent(it)
                }
            }
        MethodTracer.end(116965)
    }

    /**
     * 初始化刷新库参数
     */
    private fun initRefresh() {
        MethodTracer.begin(116966)
        // The header accent colour is set only when a context is present; otherwise the header
        // keeps its default.
        val header = ClassicsHeader(this.context)
        val footer = ClassicsFooter(this.context)
        context?.let {
            header.setAccentColor(
                ContextCompat.getColor(
                    it,
                    com.dorvinia.cylavik.commonbusiness.R.color.black
                )
            )
        }
        refreshLayout.setRefreshHeader(header)
        refreshLayout.setRefreshFooter(footer)
        // Paging is driven by the adapter's load-more listener set in initRecycleView, so the
        // refresh layout's own footer loading stays off.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)
        // A pull calls onRefresh, which asks for the player types again; the card list refresh
        // follows from onPlayerTypeList.
        refreshLayout.setOnRefreshListener(::onRefresh)
        MethodTracer.end(116966)
    }

    /**
     * 回到顶部并自动刷新
     */
    private fun onHandlerUpdateGender() {
        MethodTracer.begin(116972)
        // Views are looked up on the current root view, so after the view is destroyed both calls
        // find nothing and do nothing.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
        // autoRefresh shows the header and fires the refresh listener, so the reload goes through
        // onRefresh.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        MethodTracer.end(116972)
    }

    override fun onLazyLoad() {
        MethodTracer.begin(116963)
        super.onLazyLoad()
        // The first load waits for the lazy-load callback. The chain runs player types, then
        // onPlayerTypeList, then the card list refresh.
        viewModel?.requestPlayerTypeList()
        MethodTracer.end(116963)
    }

    /**
     * 设置提示语
     */
    private fun renderSexTip() {
        MethodTracer.begin(116973)
        // Uses the stored mGender, so the tip follows whatever gender this fragment last read or
        // chose.
        setSexTipText(mGender)
        MethodTracer.end(116973)
    }

    /**
     * 选中性别的改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePlaySexChooseChangeEvent(event: SocialPlaySexChooseChangeEvent) {
        // The event's content is not read and mGender is not changed here; only the tip text is
        // rendered again.
        MethodTracer.begin(116968)
        renderSexTip()
        MethodTracer.end(116968)
    }


    override fun onDestroyView() {
        MethodTracer.begin(116958)
        super.onDestroyView()
        // Pairs with the guarded register in onMounted, so registration stays balanced across view
        // create and destroy cycles.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MethodTracer.end(116958)
    }

    /**
     * 性别更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFindPlayerUpdateGenderEvent(event: FindPlayerUpdateGenderEvent) {
        MethodTracer.begin(116969)
        // When visible, scroll and refresh now; when hidden, defer until setUserVisibleHint(true)
        // sees needRefreshNow.
        if (userVisibleHint) {
            onHandlerUpdateGender()
        } else {
            needRefreshNow = true
        }
        MethodTracer.end(116969)
    }

    override fun onPause() {
        MethodTracer.begin(116960)
        super.onPause()
        // Lets the adapter pause its holders while the fragment is not in the foreground.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            LzMultipleItemAdapter.pauseHolders(it)
        }
        MethodTracer.end(116960)
    }


    /**
     * 用户点击了pp 组件的tab 组件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayTabClickNotifyEvent(event: SocialPlayTabClickNotifyEvent) {
        MethodTracer.begin(116970)
        // Unlike the gender update, a tab click while hidden is simply dropped and nothing is
        // deferred.
        if (userVisibleHint) {
            onHandlerUpdateGender()
        }
        MethodTracer.end(116970)
    }

    override fun onBindLiveData() {
        MethodTracer.begin(116962)
        super.onBindLiveData()

        // Player types go to onPlayerTypeList, card pages to onCardListResult, and the
        // load-finished signal stops the refresh spinner.
        viewModel?.onPlayerTypeResult?.observe(this) {
            onPlayerTypeList(it)
        }
        mCardViewModel?.onGetCardsLiveDataResult?.observe(this) {
            onCardListResult(it)
        }
        viewModel?.onPlayerLoadFinish?.observe(this) {
            onRefreshFinish(it)
        }
        MethodTracer.end(116962)
    }

    /**
     * 回到顶部并自动刷新
     */
    fun autoRefresh() {
        // Unlike onHandlerUpdateGender, this also turns pull-to-refresh back on before starting
        // the refresh.
        MethodTracer.begin(116971)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(true)
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        MethodTracer.end(116971)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.begin(116959)
        super.setUserVisibleHint(isVisibleToUser)
        mVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            // The exposure event fires on every switch to visible, not just the first.
            EventTracker.onEvent(
                AppContextHolder.getContext(),
                "EVENT_PUBLIC_HOME_TRENDING_EXPOSURE"
            )
            // Clear the flag before refreshing so a later show does not repeat the deferred
            // refresh.
            if (needRefreshNow) {
                needRefreshNow = false
                onHandlerUpdateGender()
            }
        } else {
            // Stops card playback when the page is hidden.
            mPlayUserCardProvider?.resetPlayState()
        }
        // Holders are told about both showing and hiding.
        onFragmentEnter(isVisibleToUser)
        MethodTracer.end(116959)
    }

    /**
     * 通知所有holder 当前页面的可见状态
     */
    private fun onFragmentEnter(enter: Boolean) {
        MethodTracer.begin(116964)
        // Only children currently attached to the RecyclerView are notified; recycled or detached
        // holders do not get the new state.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { recyclerView ->
            val childCount = recyclerView.childCount
            if (childCount > 0) {
                for (index in 0 until childCount) {
                    recyclerView.getChildViewHolder(recyclerView.getChildAt(index))?.let {
                        // Other holder types in the list are skipped.
                        if (it is DevViewHolder) {
                            it.setFragmentVisible(enter)
                        }
                    }
                }
            }
        }
        MethodTracer.end(116964)
    }

    override fun onMounted(view: View) {
        MethodTracer.begin(116961)
        // The gender must be set before renderSexTip and before any card request that passes
        // mGender.
        mGender = PlayerHelper.getGender(this)

        initCardVM()

        super.onMounted(view)
        // The guard keeps a second onMounted from registering twice.
        if (EventBus.getDefault()?.isRegistered(this) == false) {
            EventBus.getDefault().register(this)
        }

        // The status bar height comes from the platform dimen "status_bar_height" and falls back
        // to 0 when the id is missing or the lookup throws. It is added to the tab bar's top
        // margin; for example, a 72 px status bar turns a 10 px margin into 82 px.
        var statusbarHeight = 0
        context!!.let { ctx ->
            try {
                val resourceId =
                    ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                statusbarHeight = (if (resourceId > 0) {
                    ctx.resources.getDimensionPixelSize(resourceId)
                } else 0)
            } catch (e: Exception) {
            }
        }
        (ppTabsBarView.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.topMargin += statusbarHeight
        }

        initRefresh()
        initRecycleView()
        renderSexTip()
        // The tab bar shows the first main page tab's name, and the date hint shows that tab's
        // first sub-tab name. With empty lists both keep their layout text.
        val first = PageAppManager.getInstance().getMainPageTabList().let {
            if (it.isNotEmpty()) it[0] else null
        }
        first?.let {
            ppTabsBarView.text = it.name
            val second = it.mPPSubTabDatas.let {
                if (it.isNullOrEmpty()) null else it[0]
            }
            second?.let {
                tv_date_hint.text = it.name
            }
        }
        homeSex.setOnClickListener(::onHomeSexClick)
        // Turns the app bar offset into a collapse ratio from 1 (expanded) to 0 (collapsed over
        // height minus the toolbar's minimum height). For example, height 600, minimum 150 and
        // offset -225 give 1 - 225/450 = 0.5.
        home_appbar_layout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                MethodTracer.begin(114152)
                val offset = abs(verticalOffset).toFloat()
                val ratio =
                    1 - (offset.toFloat() / (home_appbar_layout.height - collapsing_tool_bar.minimumHeight))
                auto_tab.setCollapse(ratio)
                MethodTracer.end(114152)

            }
        })

        MethodTracer.end(116961)
    }

    /**
     * 点击了性别
     */
    private fun onHomeSexClick(v: View) {
        MethodTracer.begin(116975)
        // The dialog is shown only when a top activity exists. The chosen gender is stored, saved
        // to preferences and shown in the tip, and then the list scrolls to the top and refreshes.
        ActivityStack.getInstance().getTopActivity()?.let {
            PlayerSexChooseDialog(context!!).show(v, mGender) { realSex ->
                mGender = realSex
                UserPreferences.setPlayerGender(realSex)
                renderSexTip()
                onHandlerUpdateGender()
            }
        }
        MethodTracer.end(116975)
    }

    /**
     * A null result skips rebuilding the tiles, but the card list refresh below still runs.
     */
    private fun onPlayerTypeList(result: List<PlayerType?>?) {
        MethodTracer.begin(116977)
        result?.let {
            // Eight or fewer types give rows 4 and limitCount 8; nine or more give rows 5 and
            // limitCount 10.
            if (it.size <= 8) {
                auto_tab.rows = 4
                auto_tab.limitCount = 8
            } else {
                auto_tab.rows = 5
                auto_tab.limitCount = 10
            }

            // Old tiles are removed first so a refresh does not add duplicates.
            auto_tab.removeAllViews()

            for (item in it) {
                // Inflated with attachToRoot false and added explicitly below, so each tile is
                // added once.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.social_view_player_type, auto_tab, false)
                val title = view.findViewById<TextView>(R.id.tv_title)
                val icon = view.findViewById<ImageView>(R.id.iv_icon)
                // Entries are expected to be non-null here; the !! throws on a null entry.
                title.text = item!!.name
                LZImageLoader.getInstance().displayImage(item.icon, icon)
                view.setOnClickListener {
                    // The click passes the whole type list along with the item that was tapped.
                    onPlayerTypeClick(item, result, it)
                }
                auto_tab.addView(view)
            }
        }
        // 拿到 playerType 列表后刷新用户卡片列表
        mCardViewModel?.refreshIndexPlayerCardList(mGender)

        MethodTracer.end(116977)
    }

    /**
     * 点击了 职业类型item
     */
    private fun onPlayerTypeClick(item: PlayerType, list: List<PlayerType?>, v: View) {
        MethodTracer.begin(116976)
        SocialTrackHelper.onPlayerTypeClick(item.name)
        // Opens the card list screen with the tapped type's id and the full type list.
        PlayListCardActivity.Companion.start(context!!, item.id, list)
        MethodTracer.end(116976)
    }

    /**
     * 用户列表卡片的数据
     */
    private fun onCardListResult(result: ListResult<ItemBean>?) {
        MethodTracer.begin(116978)

        // A result is used only when all five values are present; otherwise it is ignored and the
        // spinner is left to onRefreshFinish.
        val isLastPage = result?.isLastPage
        val isRefresh = result?.isRefresh
        val data: List<ItemBean>? = result?.data
        val adapter = mAdapter
        val refreshLayout = view?.findViewById<View>(R.id.refreshLayout)
        if (isLastPage != null && isRefresh != null && data != null && adapter != null && refreshLayout != null) {
            // A refresh resets the stats refresh time, card playback and the banner, replaces all
            // items and stops the spinner. A further page is appended and its load-more is marked
            // complete.
            if (isRefresh) {
                PlayerStatsHelper.setRefreshTime(0L)
                mPlayUserCardProvider?.resetPlayState()
                mPPBannerProvider?.resetBanner()
                adapter.setNewData(data)
                // Load-more is turned back on only when the page is not the last, which undoes the
                // disabling in onRefresh and loadMore.
                adapter.setEnableLoadMore(!isLastPage)
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            } else {
                adapter.setEnableLoadMore(!isLastPage)
                adapter.addData(data)
                adapter.loadMoreComplete()
            }
        }

        MethodTracer.end(116978)
    }


    /**
     *
     * 设置提示性别的语句
     * */
    private fun setSexTipText(gender: Int) {
        MethodTracer.begin(116974)
        // Gender -1 shows the all tip, 1 the woman tip and 0 the man tip; any other code leaves
        // tip empty and the text unchanged.
        var tip = ""
        if (gender == -1) {
            tip = getString(R.string.social_player_find_all)
        }
        if (gender == 1) {
            tip = getString(R.string.social_player_find_woman)
        }
        if (gender == 0) {
            tip = getString(R.string.social_player_find_man)
        }
        if (!TextUtils.isEmpty(tip)) {
            val tvSex = view?.findViewById<TextView>(R.id.tvhomeSex)
            tvSex?.text = tip
        }
        MethodTracer.end(116974)
    }


    /**
     * 完成了刷新行为
     */
    private fun onRefreshFinish(boolean: Boolean?) {
        MethodTracer.begin(116979)
        // The spinner is stopped whatever value arrives, including null.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        MethodTracer.end(116979)
    }


    /**
     * 处理卡片数据的回调
     */
    private fun onPlayerCardEvent(e: PlayerCardEvent?) {
        MethodTracer.begin(116980)
        e?.let {
            // Any other event type is ignored.
            when (it.type) {
                PlayerCardEventType.TYPE_SHOW_LOADING,
                -> {
                    showProgressDialog(
                        it.message,
                        true,
                        null
                    )
                }
                PlayerCardEventType.TYPE_HIDE_LOADING -> {
                    dismissProgressDialog()
                }
                PlayerCardEventType.TYPE_TOAST -> {
                    ToastUtils.showToast(context, it.message)
                }
                else -> {
                }
            }
        }
        MethodTracer.end(116980)

    }

    /**
     * 请求刷新回调
     */
    private fun onRefresh(layout: RefreshLayout) {
        MethodTracer.begin(116981)
        // Load-more is blocked during a refresh so a page request cannot run alongside it;
        // onCardListResult turns it back on.
        mAdapter?.setEnableLoadMore(false)
        viewModel?.requestPlayerTypeList()
        MethodTracer.end(116981)

    }

    /**
     * 请求加载下一页数据
     */
    private fun loadMore(adapter: LzMultipleItemAdapter<ItemBean>) {
        MethodTracer.begin(116982)
        // Turned off until the next page result turns it back on based on isLastPage.
        adapter.setEnableLoadMore(false)
        mCardViewModel?.loadMoreIndexPlayerCardList(mGender)
        MethodTracer.end(116982)
    }

    /**
     * 初始化滚动列表
     */
    private fun initRecycleView() {
        MethodTracer.begin(116967)
        // Needs the view to exist; it is called from onMounted.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).let { recyclerView ->
            mPlayUserCardProvider = PlayUserCardProvider()
            // The adapter renders three item kinds: user cards, dividers and the banner.
            mAdapter = LzMultipleItemAdapter<ItemBean>(
                recyclerView,
                mPlayUserCardProvider!!,
                PlayerDividerProvider("", 0L),
                PPBannerProvider(
                    PPBannerProvider.Builder.newBuilder()
                        .setConfig(PPBannerProvider.defaultConfig())
                ).apply {
                    mPPBannerProvider = this
                }
            )
            mAdapter?.apply {
                setEnableLoadMore(true)
                // Reaching the end of the list calls loadMore with this adapter.
                setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadMore(this) }, recyclerView)
            }

            recyclerView.adapter = mAdapter

            mLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

            mLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    MethodTracer.begin(115116)
                    // Item view types are layout ids. User and popular cards take 1 of the 2
                    // spans, so two sit side by side, and every other item takes a full row.
                    var spanSize = 2
                    when (mAdapter!!.getItemViewType(position)) {
                        R.layout.social_view_play_user_card,
                        R.layout.social_view_popular_card,
                        -> {
                            spanSize = 1
                        }
                    }
                    MethodTracer.end(115116)
                    return spanSize
                }
            }
            recyclerView.layoutManager = mLayoutManager


            recyclerView.addItemDecoration(
                object : RecyclerView.ItemDecoration() {

                    // Decoded once for this decoration and reused on every draw.
                    private val crownBitmap = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.social_ic_crown_recommended
                    )
                    private val paint = Paint().apply {
                        isAntiAlias = true
                        isFilterBitmap = true
                    }
                    // One rect is reused so each frame does not allocate a new one.
                    private val tempRect = Rect()

                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        MethodTracer.begin(114287)
                        super.getItemOffsets(outRect, view, parent, state)
                        context!!.apply {
                            // Offsets are dp values converted to pixels; at density 3 they are top
                            // 12, left 18, right 18 and bottom 24 px.
                            outRect.top = (4 * resources.displayMetrics.density).roundToInt()
                        }
                        context!!.apply {
                            outRect.left = (6 * resources.displayMetrics.density).roundToInt()
                        }
                        context!!.apply {
                            outRect.right = (6 * resources.displayMetrics.density).roundToInt()
                        }
                        context!!.apply {
                            outRect.bottom = (8 * resources.displayMetrics.density).roundToInt()
                        }
                        MethodTracer.end(114287)
                    }

                    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                        MethodTracer.begin(114286)
                        super.onDrawOver(c, parent, state)
                        // Draws a crown above each popular card, 5 dp wider on each side, starting
                        // 12 dp above the card and 38 dp tall. At density 2, a card with left 100,
                        // right 400 and top 300 gets the rect (90, 276, 410, 352).
                        if (mLayoutManager != null) {
                            val innerRecyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
                            val childCount = innerRecyclerView.childCount
                            if (childCount > 0) {
                                for (index in 0 until childCount) {
                                    val childViewHolder =
                                        innerRecyclerView.getChildViewHolder(
                                            innerRecyclerView.getChildAt(
                                                index
                                            )
                                        )
                                    if (childViewHolder != null && childViewHolder is PlayerPopularCardHolder) {
                                        val topAdd =
                                            (12 * childViewHolder.itemView.resources.displayMetrics.density).roundToInt()
                                        val top = childViewHolder.itemView.top - topAdd
                                        val positionY =
                                            (childViewHolder.itemView.resources.displayMetrics.density * 38).roundToInt()
                                        tempRect.set(
                                            childViewHolder.itemView.left - (5 * childViewHolder.itemView.resources.displayMetrics.density).roundToInt(),
                                            top,
                                            childViewHolder.itemView.right + (5 * childViewHolder.itemView.resources.displayMetrics.density).roundToInt(),
                                            top + positionY
                                        )
                                        // Drawn in onDrawOver, so the crown sits on top of the
                                        // card views.
                                        c.drawBitmap(crownBitmap, null, tempRect, paint)
                                    }
                                }
                            }
                        }
                        MethodTracer.end(114286)
                    }

                }
            )


            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    MethodTracer.begin(113370)
                    super.onScrollStateChanged(recyclerView, newState)
                    val canScrollVertically = recyclerView.canScrollVertically(-1)
                    // Auto-play is decided only when scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mLayoutManager?.let { layoutManager ->
                                val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                                val cardViewHolderResult = mutableListOf<PlayUserCardHolder>()
                                val childCount = recyclerView.childCount
                                if (childCount > 0) {
                                    var startIndex = 0
                                    while (startIndex < childCount) {
                                        val childViewHolder =
                                            recyclerView.getChildViewHolder(recyclerView.getChildAt(startIndex))
                                        if (childViewHolder != null) {
                                            val adapterPosition = childViewHolder.adapterPosition
                                            if (firstVisiblePosition <= adapterPosition && adapterPosition <= lastVisiblePosition) {
                                                // Positions for which the card provider returns no
                                                // data are skipped.
                                                val data = mPlayUserCardProvider?.getItemData(adapterPosition)
                                                data?.let {
                                                    val cardHolder = childViewHolder as PlayUserCardHolder
                                                    if (cardHolder.canAutoPlay()) {
                                                        cardViewHolderResult.add(cardHolder)
                                                    }
                                                }
                                            }
                                        }
                                        ++startIndex
                                    }
                                }
                                // 从可见卡片中随机挑一个播放
                                if (cardViewHolderResult.size > 1) {
                                    cardViewHolderResult[Random.nextInt(0, cardViewHolderResult.size)].autoPlay()
                                } else {
                                    val fix = if (cardViewHolderResult.isEmpty()) {
                                        null
                                    } else {
                                        cardViewHolderResult[0]
                                    }
                                    fix?.autoPlay()
                                }
                        }
                    }
                    MethodTracer.end(113370)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    MethodTracer.begin(113369)
                    super.onScrolled(recyclerView, dx, dy)
                    mLayoutManager?.let { layoutManager ->
                            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                            val childCount = recyclerView.childCount
                            if (childCount > 0) {
                                var startIndex = 0
                                while (startIndex < childCount) {
                                    val holder =
                                        recyclerView.getChildViewHolder(recyclerView.getChildAt(startIndex))
                                    if (holder != null && holder is DevViewHolder) {
                                        val pos = holder.adapterPosition
                                        if (firstVisiblePosition <= pos && pos <= lastVisiblePosition) {
                                            if (DensityUtils.isViewVisible(holder.itemView, 1f)) {
                                                holder.onVisible()
                                            } else {
                                                holder.onInvisible()
                                            }
                                        } else {
                                            holder.onInvisible()
                                        }
                                    }
                                    ++startIndex
                                }
                            }
                        }
                    MethodTracer.end(113369)
                }
            })


        }
        MethodTracer.end(116967)
    }

}
