/*
 * Shows a pull-to-refresh, paged feed of square trend cards in a RecyclerView, using a multi-type
 * adapter with text, image, video, voice, recommend and banner providers. Pull-to-refresh and
 * load-more go to SquareTrendListPresenter, which answers through onTrendListResponse or onError.
 * Each provider shares mCallBack, which reports a card's exposure once per trend id by way of
 * mExposeSet; that set is cleared on every refresh and when the view is destroyed. onLazyLoad
 * starts the first refresh and subscribes to login notifications. onViewCreated registers for
 * EventBus and onDestroyView unregisters, so a published trend can be inserted at the top while
 * the view exists.
 */
package com.zentezo.heiye.trend.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import com.zentezo.heiye.trend.bean.local.cache.TrendCache
import com.zentezo.heiye.trend.event.PublicTrendSuccessEvent
import com.zentezo.heiye.trend.mvvm.component.ITrendListComponent
import com.zentezo.heiye.trend.mvvm.viewmodel.SayHiViewModel
import com.zentezo.heiye.trend.provider.SquareTrendListPresenter
import com.zentezo.zalnera.socialbusiness.kotlin.trends.holders.BaseSquareTrendHolder
import com.zentezo.heiye.trend.ui.provider.TrendImageProvider
import com.zentezo.heiye.trend.ui.provider.TrendRecommendProvider
import com.zentezo.heiye.trend.ui.provider.TrendTextProvider
import com.zentezo.heiye.trend.ui.provider.TrendVideoProvider
import com.zentezo.heiye.trend.ui.provider.TrendVoiceProvider
import com.zentezo.heiye.trend.ui.widget.TrendLoadFooter
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.show
import app.notification.NotificationCenter
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.router.module.LiveRouter
import com.zentezo.component.basetool.common.TextUtils
import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.common.common.home.manager.PageAppManager
import com.zalnera.common.widget.item.providers.PPBannerProvider
import com.zentezo.hy.config.image.ImageOptions
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.scwang.smart.refresh.header.ClassicsHeader

import kotlinx.android.synthetic.main.fragment_recommend_trend_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import kotlin.math.roundToInt

class SquareTrendListFragment : BaseRefreshFragment(), ITrendListComponent.ISquareView, NotificationObserver {

    companion object {
        /**
         * Interval in milliseconds (five minutes) that the fragment must have been out of view
         * before becoming visible forces a scroll to top and refresh.
         */
        const val REFRESH_INTERVAL = 300000L

        @JvmStatic
        fun newInstance(): SquareTrendListFragment = SquareTrendListFragment()
    }

    /**
     * Ensures the entry motion on visible cards runs only once per fragment instance; it is not
     * reset when the view is destroyed.
     */
    private var isAnimated = false

    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null

    /**
     * Time of the last visibility change; starting at 0 means the first visible call always passes
     * the interval check.
     */
    private var markTime: Long = 0

    private var mPPBannerProvider: PPBannerProvider? = null

    private var mTrendViewModel: SayHiViewModel = SayHiViewModel()

    /**
     * Ids of trends whose exposure has already been reported, used to skip repeat reports for the
     * same card.
     */
    private val mExposeSet = HashSet<Long>()

    /**
     * The presenter is given this fragment as its view, so its results come back through
     * onTrendListResponse and onError.
     */
    private val mPresenter = SquareTrendListPresenter(this)

    // Reports the exposure of a trend card once per trend, skipping the user's own trends
    private val mCallBack: (View, TrendInfo) -> Unit = { _, trendInfo ->
        if (SessionManager.getInstance().isLogin) {
            val uid = SessionManager.getInstance().sessionUid
            val user = trendInfo.user
            // A trend with a null user counts as someone else's and is reported.
            val isSelf = user != null && uid == user.userId
            if (!isSelf && !mExposeSet.contains(trendInfo.trendId)) {
                mTrendViewModel.requestUserAppEventReport(
                    11,
                    mapOf("trendId" to trendInfo.trendId.toString(), "source" to "1")
                )
                val params = mapOf(
                    "momentId" to trendInfo.trendId.toString(),
                    "momentType" to TrendInfo.getMomentType(trendInfo.trendType).toString()
                )
                // A failure in the analytics report is swallowed, so the id below is still
                // recorded and the card is not retried.
                runCatching {
                    SpiderLanvoTixManager.instance.reportEvent(
                        "EVENT_MOMENT_MOMENTSQUARE_CARD_EXPOSURE",
                        JSONObject(params),
                        false
                    )
                }
                // Recorded only after both reports, so scrolling the same trend back into view
                // sends nothing until the set is cleared.
                mExposeSet.add(trendInfo.trendId)
            }
        }
    }

    /**
     * Only children currently attached to the RecyclerView are visited, and only
     * BaseSquareTrendHolder instances animate, so banner or footer rows are skipped.
     */
    private fun firstVisibleMotion() {
        val childCount = recyclerview.childCount
        for (i in 0 until childCount) {
            val child = recyclerview.getChildAt(i)
            val childViewHolder = recyclerview.getChildViewHolder(child)
            if (childViewHolder is BaseSquareTrendHolder) {
                childViewHolder.startMotion()
            }
        }
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            runCatching {
                SpiderLanvoTixManager.instance.reportEvent("EVENT_PUBLIC_HOME_MOMENTS_EXPOSURE", JSONObject(), false)
            }
            // Example: hidden at t and shown again at t + 299999 ms does nothing, while t + 300000
            // ms scrolls to top and auto-refreshes.
            if (System.currentTimeMillis() - markTime >= REFRESH_INTERVAL) {
                toTop()
            }
        }
        recyclerview?.let {
            LzMultipleItemAdapter.onVisibleChanged(isVisibleToUser, it)
        }
        tv_post_trend?.setVisible(ImageOptions.isShowPostTrend())
        // Updated on both showing and hiding, so the next visible check measures time since the
        // fragment was last hidden.
        markTime = System.currentTimeMillis()
    }

    override fun getObserverContext(): Context? {
        return context
    }

    /**
     * The first data load is deferred to here, together with subscribing to login and logout
     * notifications.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        requestRefresh()
        NotificationCenter.getInstance().addNotificationObserver("notifiLogOutOk", this)
        NotificationCenter.getInstance().addNotificationObserver("notifiLoginOk", this)
    }

    override fun requestRefresh() {
        refreshLayout?.autoRefresh()
    }

    /**
     * Scrolls first so the refresh header is reachable, then triggers the same refresh path as
     * pull-to-refresh.
     */
    override fun toTop() {
        recyclerview?.scrollToPosition(0)
        refreshLayout?.autoRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recommend_trend_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing lets a recreated view report exposures again for trends already seen.
        mExposeSet.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A failed refresh just closes the header, while a failed page marks the adapter's load-more
     * footer as failed; both show a network error toast.
     */
    override fun onError(isRefresh: Boolean) {
        if (isRefresh) {
            refreshLayout.finishRefresh()
        } else {
            mAdapter?.loadMoreFail()
        }
        ToastUtils.showToast(context, getString(R.string.list_empty_net_error))
    }

    override fun onNotify(key: String?, obj: Any?) {
        // After login the old list is emptied before refreshing so items from the previous session
        // are not shown; any other key, including logout, does nothing here.
        if (key == "notifiLoginOk") {
            mAdapter?.setNewData(null)
            requestRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        recyclerview?.let {
            LzMultipleItemAdapter.onPause(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublicTrendSuccessEvent(event: PublicTrendSuccessEvent) {
        // Only events of type 1 for a logged-in user are handled; the newest cached trend of the
        // current user is wrapped and put at position 0.
        if (event.type == 1 && SessionManager.getInstance().isLogin) {
            val trendInfo = TrendCache.getInstance().getUserTrendList(SessionManager.getInstance().sessionUid).firstOrNull()
            if (trendInfo != null) {
                val trendSquareInfo = TrendSquareInfo(1, trendInfo)
                recyclerview.scrollToPosition(0)
                mAdapter?.addData(0, trendSquareInfo)
            }
        }
    }

    override fun onTrendListResponse(isRefresh: Boolean, isLastPage: Boolean, datas: List<ItemBean>) {
        // Responses arriving before onViewCreated has built the adapter are dropped.
        val adapter = mAdapter ?: return
        if (isRefresh) {
            // A refresh starts a fresh exposure cycle and resets the banner before the new data
            // replaces the old.
            mExposeSet.clear()
            mPPBannerProvider?.resetBanner()
            refreshLayout.finishRefresh()
            if (datas.isEmpty()) {
                ll_empty.show()
            } else {
                ll_empty.hide()
                if (!isAnimated) {
                    isAnimated = true
                    // Posted so the motion starts after the new items have been laid out as
                    // children.
                    recyclerview.post { firstVisibleMotion() }
                }
            }
            adapter.setNewData(datas)
        } else {
            adapter.addData(datas)
        }
        // loadMoreEnd(false) shows the end state on the last page; otherwise the footer is readied
        // for the next page.
        if (isLastPage) {
            adapter.loadMoreEnd(false)
        } else {
            adapter.loadMoreComplete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Throws if the fragment is not attached to a context.
        val context = context!!
        // Push the content below the status bar
        val statusBarHeight = try {
            // Looks up the platform's status bar height resource; a missing identifier or any
            // exception leaves a top margin of 0.
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                context.resources.getDimensionPixelSize(identifier)
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
        (ll_root.layoutParams as FrameLayout.LayoutParams).topMargin = statusBarHeight

        val header = ClassicsHeader(this.context)
        header.a_5(ContextCompat.getColor(this.context!!, R.color.black))
        refreshLayout.setRefreshHeader(header)
        // The refresh layout's own load-more is off because paging is driven by the adapter's
        // load-more listener.
        refreshLayout.setEnableLoadMore(false)

        // The title comes from the name of the first tab entry, when there is one.
        PageAppManager.instance.tabDataList.firstOrNull()?.let {
            tv_title.text = TextUtils.safeString(it.name)
        }

        val manager = LinearLayoutManager(this.context)
        recyclerview.layoutManager = manager
        val adapter = LzMultipleItemAdapter<ItemBean>(
            recyclerview,
            TrendTextProvider(mCallBack),
            TrendImageProvider(mCallBack),
            TrendVideoProvider(mCallBack),
            TrendVoiceProvider(mCallBack),
            TrendRecommendProvider(mCallBack),
            PPBannerProvider(
                PPBannerProvider.Config.create(0, 0, DensityUtils.dp2px(4f), DensityUtils.dp2px(24f))
                    .setStyle(PPBannerProvider.defaultStyle())
            ).also { mPPBannerProvider = it }
        )
        // The same 0.3 ratio is given to the adapter and to attachExposure below.
        adapter.setExposeRatio(0.3f)
        mAdapter = adapter
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(TrendLoadFooter())
        // Reaching the end of the list asks the presenter for the next page, which returns through
        // onTrendListResponse with isRefresh false.
        adapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener { mPresenter.loadMoreTrendList() },
            recyclerview
        )
        LzMultipleItemAdapter.attachExposure(manager, recyclerview, 0.3f)
        recyclerview.adapter = mAdapter
        recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val space = 16
                // 16 dp converted to pixels; at density 3.0 this gives 48 px on top, left and
                // right, with no bottom offset.
                outRect.top = (context!!.resources.displayMetrics.density * space).roundToInt()
                outRect.left = (context!!.resources.displayMetrics.density * space).roundToInt()
                outRect.right = (context!!.resources.displayMetrics.density * space).roundToInt()
            }
        })

        refreshLayout.setOnRefreshListener {
            // Adapter load-more is turned off while the refresh runs so a page request does not
            // overlap it.
            mAdapter?.setEnableLoadMore(false)
            mPresenter.refreshTrendList()
        }
        tv_post_trend.setOnClickListener {
            val params = mapOf("page" to "2")
            // As with exposure reports, a failing click report does not stop the publish screen
            // from opening.
            runCatching {
                SpiderLanvoTixManager.instance.reportEvent(
                    "EVENT_MY_USERHOME_SNED_MOMENT_CLICK",
                    JSONObject(params),
                    false
                )
            }
            LiveRouter.Launcher.startPublishTrend(requireContext(), 1)
        }
        // The back button and the title both close the hosting activity.
        st_tv_back.setOnClickListener {
            activity?.finish()
        }
        tv_title.setOnClickListener {
            activity?.finish()
        }
        tv_post_trend?.setVisible(ImageOptions.isShowPostTrend())
        PPResxManager.loadSvga(trend_svga_bg, "key_svga_trend_bg")
    }

    /**
     * Always reports non-empty, whatever the adapter holds.
     */
    override fun isEmpty(): Boolean {
        return false
    }
}
