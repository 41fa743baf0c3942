/*
 * Shows a feed of square trend posts with pull-to-refresh, paging, a banner row and a button to
 * publish. onViewCreated builds the views and an adapter whose trend providers all share one
 * exposure callback. Pull-to-refresh asks the presenter for the first page, and the adapter's
 * load-more listener asks for later pages. The presenter answers through onTrendListResponse or
 * onError. EventBus events scroll the list to the top or insert the user's new post. Login
 * notifications and visibility changes also force a refresh, and mExposeSet keeps card exposure
 * reports from repeating within one list load.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zentezo.zalnera.socialbusiness.kotlin.trends.TrendPostPermission
import com.zentezo.zalnera.socialbusiness.kotlin.trends.events.PublicTrendSuccessEvent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.data.storage.TrendStorage
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel.TrendSayHiViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.trends.components.ITrendListComponent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.holders.BaseSquareTrendHolder
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import com.zentezo.heiye.trend.provider.SquareTrendListPresenter
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendImageProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendShareProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendTextProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendVideoProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendVoiceProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendItemAnimation
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.safeString
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.widget.svga.AspectSVGAImageView
import com.zalnera.common.manager.PPMainPageManager
import com.zalnera.common.widget.item.providers.PPBannerProvider
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.events.BottomNavTrendClickNotifyEvent
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import app.notification.NotificationCenter
import com.zentezo.hy.basic.notification.NotificationObserver
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * 动态广场列表
 */
class SquareTrendListFragment : BaseRefreshFragment(), ITrendListComponent.ISquareView, NotificationObserver {

    companion object {
        /**
         * 5 * 60 * 1000 = 300000 ms. onUserVisible compares the time since markTime against this
         * value to decide whether to refresh.
         */
        private const val autoRefreshIntervalMs = 5 * 60 * 1000L
        @JvmStatic
        fun newInstance(): SquareTrendListFragment {
            return SquareTrendListFragment()
        }
    }

    /**
     * Created in onViewCreated. Callers use ?. on it, so responses that arrive before the view
     * exists change nothing.
     */
    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    /**
     * The presenter gets this fragment as its view and reports results back through
     * onTrendListResponse and onError.
     */
    private val mPresenter =  SquareTrendListPresenter(this)
    private var mTrendViewModel = TrendSayHiViewModel()
    /**
     * Set once, by the first refresh that returns rows. onDestroyView does not reset it, so
     * startMotion on visible holders runs only once per fragment instance.
     */
    private var isAnimated = false

    /**
     * Kept in a field so that each refresh response can reset the banner provider.
     */
    private var mPPBannerProvider: PPBannerProvider? = null

    override fun getObserverContext(): Context? {
        return context
    }

    /**
     * The first load happens when the fragment is lazily shown: autoRefresh fires the
     * OnRefreshListener set in onViewCreated, and that listener calls the presenter. Both login
     * keys are observed, but onNotify acts only on the login one.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        requestRefresh()
        NotificationCenter.getInstance().addNotificationObserver("notifiLogOutOk", this)
        NotificationCenter.getInstance().addNotificationObserver("notifiLoginOk", this)
    }

    /**
     * Starts at 0, so the first onUserVisible(true) always finds at least 300000 ms elapsed and
     * calls toTop.
     */
    private var markTime = 0L

    /**
     * autoRefresh shows the header and triggers the refresh listener. It does nothing if the view
     * is already gone.
     */
    override fun requestRefresh() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
    }

    override fun toTop() {
        view?.findViewById<RecyclerView>(R.id.recyclerview)?.scrollToPosition(0)
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recommend_trend_list, container, false)
    }

    private val mExposeSet = hashSetOf<Long>()
    /**
     * Each provider calls this with a card and its trend. A report is sent only when a session
     * exists, the author is not the current user, and the trend id is not yet in mExposeSet. For
     * example, if trend 42 from another user binds twice, only the first bind sends a report.
     */
    private val mCallBack: (View, TrendInfo) -> Unit = { view , trendInfo ->
        val userId = trendInfo.user?.userId
        if (LzSession.getSession().hasSession() && userId != LzSession.getSession().sessionUid && !mExposeSet.contains(trendInfo.trendId)) {
            // Passes the event code and a source value as given. The trend id is converted to a
            // string for the map.
            mTrendViewModel.requestUserAppEventReport(
                11,
                mapOf("trendId" to trendInfo.trendId.toString(), "source" to "1")
            )
            // The JSON payload carries momentId and a momentType derived from the trend's type
            // through TrendInfo.getMomentType.
            val map = mutableMapOf<String, Any>()
            map["momentId"] = trendInfo.trendId.toString()
            map["momentType"] = TrendInfo.getMomentType(trendInfo.type).toString()
            // Any Throwable from Gson or UmsAgent is swallowed, so reporting cannot break item
            // binding. The id is still recorded afterwards.
            try {
                val params = Gson().toJson(map).toString()
                UmsAgent.a(
                    AppContextHolder.getContext(),
                    "EVENT_MOMENT_MOMENTSQUARE_CARD_EXPOSURE",
                    params, 1, 0
                )
            } catch (e: Throwable) {
            }
            mExposeSet.add(trendInfo.trendId)
        }
    }

    /**
     * Clears the exposure set and unregisters from EventBus, pairing with the guarded register in
     * onViewCreated. The isRegistered check keeps a repeated call from unregistering twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mExposeSet.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A failed refresh stops the header animation, and a failed page marks the adapter footer as
     * failed. In both cases a network-error toast is shown.
     */
    override fun onError(isRefresh: Boolean) {
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        } else {
            mAdapter?.loadMoreFail()
        }
        ToastUtils.showToast(context, getString(R.string.list_empty_net_error))
    }

    /**
     * Runs on the main thread because toTop touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabClickNotifyEvent(event: BottomNavTrendClickNotifyEvent) {
        toTop()
    }

    override fun onNotify(key: String?, obj: Any?) {
        // After login, the old list is dropped and a refresh starts. The null is cast to
        // List<ItemBean>? so the call resolves to the list overload of setNewData.
        if (key == "notifiLoginOk") {
            mAdapter?.setNewData(null as List<ItemBean>?)
            requestRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Lets the adapter pause whatever its visible rows are running while the fragment is
        // paused.
        view?.findViewById<RecyclerView>(R.id.recyclerview)?.let { LzMultipleItemAdapter.pauseVisibleItems(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublicTrendSuccessEvent(event: PublicTrendSuccessEvent) {
        // For type 1 only, the newest stored trend of the current user is wrapped as a
        // TrendSquareInfo and inserted at position 0, after scrolling to the top. Nothing is
        // inserted if there is no session or the user has no stored trends.
        if (event.type == 1) {
            if (LzSession.getSession().hasSession()) {
                val trendInfo = TrendStorage.getInstance().getTrendsByUser(LzSession.getSession().sessionUid).firstOrNull()
                trendInfo?.let {
                    val trendSquareInfo = TrendSquareInfo(1, it as TrendInfo)
                    requireView().findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(0)
                    mAdapter?.insertData(0, trendSquareInfo)
                }
            }
        }
    }

    override fun onTrendListResponse(
        isRefresh: Boolean,
        isLastPage: Boolean,
        datas: MutableList<ItemBean>
    ) {
        // If the adapter is null, the whole response is ignored.
        mAdapter?.let {
            // A refresh resets the exposure set and banner, stops the header, shows the empty view
            // only for zero rows, and then replaces all data. A page appends instead.
            if (isRefresh) {
                mExposeSet.clear()
                mPPBannerProvider?.reset()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                if (datas.isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visible()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).gone()
                    if (!isAnimated) {
                        isAnimated = true
                        // Posting defers the call until after setNewData and layout, so the
                        // RecyclerView has child views for refreshVisibleHolders to walk.
                        requireView().findViewById<RecyclerView>(R.id.recyclerview).post {
                            refreshVisibleHolders()
                        }
                    }
                }
                it.setNewData(datas)
            } else {
                it.addData(datas)
            }
            // loadMoreEnd(false) runs when the presenter says this was the last page. Otherwise
            // loadMoreComplete lets the adapter request the next page.
            if (isLastPage) {
                it.loadMoreEnd(false)
            } else {
                it.loadMoreComplete()
            }
        }
    }

    /**
     * Walks only the child views currently attached to the RecyclerView, that is, the on-screen
     * rows. It starts motion on those whose holder is a BaseSquareTrendHolder, and other holders
     * such as the banner are skipped.
     */
    private fun refreshVisibleHolders() {
        val layoutManager =
            requireView().findViewById<RecyclerView>(R.id.recyclerview)
        for (i in 0 until layoutManager.childCount) {
            val itemView = layoutManager.getChildAt(i)
            val holder = layoutManager.getChildViewHolder(itemView)
            if (holder is BaseSquareTrendHolder) {
                holder.startMotion()
                continue
            }
        }
    }

    /**
     * Looks up the system status_bar_height dimen. If the lookup throws or the id is not positive,
     * the top margin stays 0. The cast requires ll_root's parent to be a FrameLayout. The params
     * object is changed in place before the first layout pass.
     */
    private fun initStatusBar(){
        var statusBarHeight = 0
        try {
            requireContext().run {
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    //根据资源ID获取响应的尺寸值
                    statusBarHeight = resources.getDimensionPixelSize(resourceId)
                }
            }
        } catch (e: Exception) {
        }
        val params = requireView().findViewById<LinearLayout>(R.id.ll_root).layoutParams as FrameLayout.LayoutParams
        params.topMargin = statusBarHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard pairs with onDestroyView, so recreating the view does not register this
        // fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 根布局顶部留出状态栏高度
        initStatusBar()

        val header = ClassicsHeader(context)
        // The refresh header receives R.color.black through its a method before it is installed.
        header.a(ContextCompat.getColor(requireContext(), R.color.black))
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(header)
        // Load-more is off on the refresh layout because paging goes through the adapter's own
        // load-more listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        // The title comes from the name of the first main-page tab. If there are no tabs, the
        // layout's text stays.
        val categoryList = PPMainPageManager.getInstance().getTabList()
        val trendPPMainPageTabData = categoryList.firstOrNull()

        trendPPMainPageTabData?.run {
            requireView().findViewById<TextView>(R.id.tv_title).text = safeString(trendPPMainPageTabData.name)
        }

        val layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            layoutManager
        // The banner config values are passed to PPBannerProvider as given, two of them converted
        // from dp.
        mPPBannerProvider = PPBannerProvider(
            PPBannerProvider.BannerConfig.create(
                0,
                0,
                DensityUtils.dp2px(4f),
                DensityUtils.dp2px(24f)
            ).withStyle(PPBannerProvider.defaultStyle())
        )


        // The five trend providers share mCallBack, so exposure reporting behaves the same for
        // text, image, video, voice and share cards.
        mAdapter = LzMultipleItemAdapter(
            requireView().findViewById<RecyclerView>(R.id.recyclerview), arrayOf(
                TrendTextProvider(mCallBack),
                TrendImageProvider(mCallBack),
                TrendVideoProvider(mCallBack),
                TrendVoiceProvider(mCallBack),
                TrendShareProvider(mCallBack),
                mPPBannerProvider
            )
        ).apply {
            // The 0.3 ratio matches the threshold passed to attachVisibleTracker below.
            setVisibleRatio(0.3f)
            setEnableLoadMore(true)
            openLoadAnimation(TrendItemAnimation())
            setOnLoadMoreListener(object :
                BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // Page results come back through onTrendListResponse with isRefresh false.
                    mPresenter.loadMoreTrendList()
                }
            }, requireView().findViewById<RecyclerView>(R.id.recyclerview))
        }

        LzMultipleItemAdapter.attachVisibleTracker(
            layoutManager,
            requireView().findViewById(R.id.recyclerview),
            0.3f
        )

        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        // Adds 16 dp of space above and to the left and right of every item, and none below. For
        // example, at density 2.75 that is 16 * 2.75 = 44 px.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = (16 * requireContext().resources.displayMetrics.density).roundToInt()
                outRect.left = (16 * requireContext().resources.displayMetrics.density).roundToInt()
                outRect.right = (16 * requireContext().resources.displayMetrics.density).roundToInt()
            }
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    // Adapter paging is switched off before the presenter is asked for the first
                    // page.
                    mAdapter?.setEnableLoadMore(false)
                    mPresenter.refreshTrendList()
                }
            })
        // Reports the click with page "2", then opens the publish screen with argument 1. A
        // reporting failure does not stop the launch.
        requireView().findViewById<TextView>(R.id.tv_post_trend).setOnClickListener {
            // 发送动态
            val map = mutableMapOf<String, Any>()
            map["page"] = "2"
            try {
                val params = Gson().toJson(map).toString()
                UmsAgent.a(
                    AppContextHolder.getContext(),
                    "EVENT_MY_USERHOME_SNED_MOMENT_CLICK",
                    params, 1, 0
                )
            } catch (e: Throwable) {
            }
            ReadyPublicTrendActivity.launch(requireContext(), 1)
        }
        // The back icon and the title both finish the host activity.
        requireView().findViewById<IconFontTextView>(R.id.st_tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_title).setOnClickListener {
            activity?.finish()
        }
        // TrendPostPermission decides whether the post button shows. onUserVisible checks it again
        // on every visibility change.
        requireView().findViewById<TextView>(R.id.tv_post_trend)?.visibility = if (!TrendPostPermission.canPostTrend()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The background animation is loaded by resource key into the SVGA view.
        PPResxManager.loadSvga(
            requireView().findViewById<AspectSVGAImageView>(R.id.trend_svga_bg),
            "key_svga_trend_bg"
        )
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        // When the fragment is shown, it reports exposure and refreshes if at least 300000 ms have
        // passed since markTime. For example, shown 301000 ms after being hidden it scrolls up and
        // refreshes, but shown after 120000 ms it does not.
        if (isVisibleToUser) {
            try {
                UmsAgent.a(
                    AppContextHolder.getContext(),
                    "EVENT_PUBLIC_HOME_MOMENTS_EXPOSURE", 0
                )
            } catch (e: Throwable) {
            }
            if (System.currentTimeMillis() - markTime >= autoRefreshIntervalMs) {
                toTop()
            }
        }
        // Forwards the visibility change to the adapter's tracking of visible items for this
        // RecyclerView.
        view?.findViewById<RecyclerView>(R.id.recyclerview)?.let { LzMultipleItemAdapter.onVisibleChanged(isVisibleToUser, it) }
        view?.findViewById<TextView>(R.id.tv_post_trend)?.visibility = if (!TrendPostPermission.canPostTrend()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // markTime is stamped on both show and hide, and only after the comparison above. The next
        // interval is therefore measured from the most recent visibility change.
        markTime = System.currentTimeMillis()
    }

}
