/*
 * Shows a paged list of trends from followed users and relays taps and exposure events. A
 * FollowTrendListPresenter does the loading: requestRefresh calls refresh, and scrolling near the
 * end calls loadMore. The presenter answers through the view callbacks, which swap between the
 * list and the empty layout, fill or extend the adapter, and turn load-more on or off. Each trend
 * id is reported as exposed at most once until the next refresh clears mExposedSet. onSignal
 * changes the empty layout and tip text, and pause, visibility and destroy events are passed on to
 * LzMultipleItemAdapter.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.zentezo.heiye.trend.provider.FollowTrendListPresenter
import com.zentezo.heiye.trend.provider.TrendInfoPresenter
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel.TrendSayHiViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.trends.components.IFollowTrendListComponent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.components.ITrendInfoComponent
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingPhotosProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingShareProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingVideoProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingVoicePhotoProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingVoicePhotosProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingVoiceProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.BaseTrendItemView
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendLoadMoreView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment
import com.zalnera.common.widget.item.providers.PPBannerProvider
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.socialbusiness.R
import kotlinx.android.synthetic.main.fragment_followed_trend.*
import kotlin.math.roundToInt

class FollowedTrendListFragment : BaseRefreshFragment(), IFollowTrendListComponent.IView {

    /**
     * Stays null until initRecycleView runs in onViewCreated, so every later use goes through a
     * null-safe call.
     */
    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    private val mTrendViewModel = TrendSayHiViewModel()
    /**
     * Set to true only by onTrendListEmpty and back to false by onTrendListResponse; isEmpty()
     * returns it.
     */
    private var isEmpty = false
    private var isLastPage = false
    private var mPPBannerProvider: PPBannerProvider? = null
    private val mTrendInfoPresenter = TrendInfoPresenter()
    private var mClickListener = ClickListener()
    /**
     * Trend ids already reported as exposed. Entries are added after reporting and cleared only on
     * a refresh response, so a trend is reported again after a refresh.
     */
    private val mExposedSet = mutableSetOf<Long>()
    /**
     * Built on first use with this fragment as its view, so its results come back through the
     * IView callbacks below.
     */
    private val mPresenter: FollowTrendListPresenter by lazy {
        FollowTrendListPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_followed_trend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        initEmptyView()
        // Both the list and the empty layout start hidden; the first presenter callback decides
        // which one becomes visible.
        recyclerView.gone()
        ll_empty.gone()
    }

    private fun initEmptyView() {
        tv_follow_empty_btn.setOnClickListener {
            // A user who is not logged in goes to the login entrance with request code 4098; a
            // logged-in user goes to the square trend list.
            if (!SessionManager.getInstance().isLogin()) {
                // 跳转到登录页面
                AppRouter.AppConfigHolder.hostService.loginEntranceUtilStartActivityForResult(
                    activity,
                    4098
                )
            } else {
                activity?.let { SquareTrendListActivity.start(it) }
            }
        }
    }

    private fun initRecycleView() {
        // Called by the item providers for each bound trend view. A report is sent only when the
        // id is not yet in mExposedSet and isViewVisible passes with a threshold of 1f.
        val onImageItemExposeListener = { view: View, trendInfo: TrendInfo ->
            //cobub_id_public_follow_moment_exposure
            if (!mExposedSet.contains(trendInfo.trendId) && DensityUtils.isViewVisible(view, 1f)) {
                // Sends app event 11 with the trend id and source "3", both as strings.
                mTrendViewModel.requestUserAppEventReport(
                    11, mapOf(
                        "trendId" to trendInfo.trendId.toString(),
                        "source" to "3"
                    )
                )
                val eventParams = mapOf(
                    "momentId" to trendInfo.trendId.toString(),
                    "momentType" to TrendInfo.toMomentType(trendInfo.type).toString()
                )
                // runCatching swallows any exception from Gson or UmsAgent, so a failed analytics
                // call cannot break binding. The id is still added to mExposedSet afterwards.
                runCatching {
                    val json: String? = Gson().toJson(eventParams)
                    // If toJson returns null, the event is sent without a parameter payload.
                    if (json != null) {
                        UmsAgent.onEvent(
                            AppContextHolder.getContext(),
                            "EVENT_PUBLIC_FOLLOW_MOMENT_EXPOSURE",
                            json,
                            1,
                            0
                        )
                    } else {
                        UmsAgent.onEvent(
                            AppContextHolder.getContext(),
                            "EVENT_PUBLIC_FOLLOW_MOMENT_EXPOSURE",
                            0
                        )
                    }
                }
                mExposedSet.add(trendInfo.trendId)
            }
        }
        // Every provider applies this to its item views: live state shown, the shared
        // ClickListener attached, page code 1.
        val initItem = { item: BaseTrendItemView ->
            item.setHideLiveState(false)
            item.setOnMoreItemClickListener(mClickListener)
            item.setPageCode(1)
        }
        // Margins are converted from dp to pixels. The provider is kept in mPPBannerProvider so a
        // refresh response can reset it.
        val bannerProviders = PPBannerProvider(
            PPBannerProvider.BannerConfig.create(
                DensityUtils.dp2px(16F),
                DensityUtils.dp2px(16F),
                DensityUtils.dp2px(12F),
                DensityUtils.dp2px(20f)
            ).setBannerSize(PPBannerProvider.defaultBannerSize())
        )
        mPPBannerProvider = bannerProviders
        // Every trend provider except TrendingShareProvider receives the exposure listener, so
        // share trends never pass through it.
        mAdapter = LzMultipleItemAdapter(
            recyclerView, TrendingPhotosProvider(
                initItem, onImageItemExposeListener
            ), TrendingShareProvider(
                initItem
            ), TrendingVideoProvider(
                initItem, onImageItemExposeListener
            ), TrendingVoicePhotoProvider(
                initItem, onImageItemExposeListener
            ), TrendingVoicePhotosProvider(
                initItem, onImageItemExposeListener
            ), TrendingVoiceProvider(
                initItem, onImageItemExposeListener
            ),
            bannerProviders
        )
        mAdapter?.setEnableLoadMore(true)
        mAdapter?.setLoadMoreView(TrendLoadMoreView())
        mAdapter?.run {
            // On load-more the presenter fetches the next page. The posted block runs after the
            // next layout pass and only logs the list height.
            setOnLoadMoreListener({
                mPresenter.loadMore()
                    recyclerView.post {
                        Logz.tag(this@FollowedTrendListFragment.javaClass.simpleName)
                            .d("height = ${recyclerView.height}")

                    }
            }, recyclerView)
        }
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAdapter
        // Called after the layout manager and adapter are set on the recycler view.
        LzMultipleItemAdapter.bindRecyclerView(layoutManager, recyclerView)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            val paint = Paint().apply {
                color = context!!.resources.getColor(R.color.color_f8f8f8)
                isAntiAlias = true
            }

            val rect = Rect()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the root ids of trend item views get the gap; banners, the load-more view
                // and any other items keep the default offsets.
                when (view.id) {
                    R.id.view_image_and_text,
                    R.id.view_share_trend,
                    R.id.view_video_trend,
                    R.id.view_voice_photo_trend,
                    R.id.view_voice_photos_trend,
                    R.id.view_voice_trend
                    -> outRect.bottom = (view.resources.displayMetrics.density * 53).roundToInt()
                    else -> {
                    }
                }
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                // Only the attached children are iterated, so dividers are drawn for on-screen
                // items only.
                for (index in (0 until parent.childCount)) {
                    val childAt = parent.getChildAt(index)
                    when (childAt.id) {
                        R.id.view_image_and_text,
                        R.id.view_share_trend,
                        R.id.view_video_trend,
                        R.id.view_voice_photo_trend,
                        R.id.view_voice_photos_trend,
                        R.id.view_voice_trend
                        -> {
                            // Pixel sizes are rounded from density times dp, the same way
                            // getItemOffsets computes them.
                            val top =
                                childAt.bottom + (childAt.resources.displayMetrics.density * 32).roundToInt()
                            rect.set(
                                parent.left + (childAt.resources.displayMetrics.density * 16).roundToInt(),
                                top,
                                parent.right,
                                top + (childAt.resources.displayMetrics.density * 1).roundToInt()
                            )
                            c.drawRect(rect, paint)
                        }
                        else -> {
                        }
                    }
                }
            }

        })
    }


    override fun onPause() {
        super.onPause()
        recyclerView?.let {
            LzMultipleItemAdapter.onPause(it)
        }
    }

    /**
     * Shows the empty layout in place of the list, marks the fragment empty and tells the refresh
     * host the refresh has finished.
     */
    override fun onTrendListEmpty() {
        // 当前list为空，展示空界面
        recyclerView?.gone()
        ll_empty?.visible()
        isEmpty = true
        onRefreshFinishedListener?.refreshFinished(this)
    }

    /**
     * A refresh clears the exposure set, resets the banner provider and replaces the data; any
     * other response appends. In both cases load-more is re-enabled and the pending load is marked
     * complete.
     */
    override fun onTrendListResponse(isReFresh: Boolean, datas: List<ItemBean>) {
        // 当前拉取数据成功，无论有无数据，更换为加载界面
        ll_empty?.gone()
        recyclerView?.visible()
        isEmpty = false
        mAdapter?.run {
            if (isReFresh) {
                mExposedSet.clear()
                mPPBannerProvider?.reset()
                setNewData(datas)
            } else {
                addData(datas)
            }
            setEnableLoadMore(true)
            loadMoreComplete()
        }
        onRefreshFinishedListener?.refreshFinished(this)
    }

    override fun isEmpty(): Boolean {
        return isEmpty
    }

    /**
     * After a toast, load-more is re-enabled and completed so scrolling can trigger another
     * attempt, and the refresh host is told the refresh has finished.
     */
    override fun onError() {
        // 网络异常
        ToastUtils.showToast(context, getString(R.string.list_empty_net_error))
        mAdapter?.run {
            setEnableLoadMore(true)
            loadMoreComplete()
        }
        onRefreshFinishedListener?.refreshFinished(this)
    }

    /**
     * Tells the adapter there is nothing more to load, passing false to loadMoreEnd.
     */
    override fun onIsLastPage() {
        isLastPage = true
        mAdapter?.loadMoreEnd(false)
    }

    /**
     * Load-more is turned off while a refresh runs and turned back on in onTrendListResponse or
     * onError.
     */
    override fun requestRefresh() {
        // 请求刷新数据
        mPresenter.refresh()
        mAdapter?.setEnableLoadMore(false)
    }

    override fun toTop() {
        // 滚动至顶部
        recyclerView?.scrollToPosition(0)
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        recyclerView?.let {
            LzMultipleItemAdapter.onUserVisible(isVisibleToUser, it)
        }
    }

    /**
     * Code 1 centers the follow-specific tip. Any other code pins the empty layout near the top,
     * with top padding of emptyTopRatio times the root height; a 1000px root gives 158px.
     */
    override fun onSignal(code: Int) {
        super.onSignal(code)
        // 切换为广场
        if (code != 1) {
            ll_empty.gravity = Gravity.CENTER_HORIZONTAL
            ll_empty.setPadding(0, (fl_root.height * emptyTopRatio).toInt(), 0, 0)
            tv_empty_tips.text = context!!.resources.getString(R.string.str_trend_empty)
        } else { // 切换为关注
            tv_empty_tips.text = context!!.resources.getString(R.string.str_trend_follow_empty)
            ll_empty.gravity = Gravity.CENTER
            ll_empty.setPadding(0, 0, 0, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the adapter release its own resources when the view is torn down.
        mAdapter?.onDestroy()
    }

    /**
     * Handles taps on trend items. The more and share callbacks do nothing; comment and content
     * taps open the trend detail screen.
     */
    inner class ClickListener : BaseTrendItemView.OnOperationClickListener {
        override fun onMoreItemClick(trendInfo: TrendInfo?) {
        }

        override fun onShareClick(trendInfo: TrendInfo?) {
        }

        override fun onCommentBtnClick(trendInfo: TrendInfo?) {
            context?.let { ctx ->
                trendInfo?.let {
                    // The last argument is true only when the trend has no comments yet.
                    TrendInfoActivity.start(ctx, it.trendId, 0L, it.commentCount == 0)
                }
            }
        }


        override fun onContentClick(trendInfo: TrendInfo?) {
            context?.let { ctx ->
                trendInfo?.let {
                    // Trends flagged needCheckPublic are checked through the presenter first, and
                    // CheckTrendInfoCallback either opens the detail screen or shows a waiting
                    // toast. Other trends open directly.
                    if (it.needCheckPublic) {
                        mTrendInfoPresenter.requestTrendInfo(it.trendId,
                            CheckTrendInfoCallback(
                                ctx,
                                it
                            )
                        )
                    } else {
                        TrendInfoActivity.start(ctx, it.trendId, 0L, false)
                    }
                }
            }
        }

        /**
         * Holds the context and trend from the moment of the tap, so the reply acts on that trend
         * even if the list changed meanwhile.
         */
        inner class CheckTrendInfoCallback(
            private val context: Context,
            private val trendInfo: TrendInfo
        ) : ITrendInfoComponent.OnCheckTrendInfoCallBack {
            override fun isNotPublc() {
                ToastUtils.showToast(
                    context,
                    context.resources.getString(R.string.social_trend_list_trend_sending_waiting)
                )
            }

            override fun isPublic() {
                TrendInfoActivity.start(
                    context,
                    trendInfo.trendId,
                    0L,
                    false
                )
            }
        }
    }

    companion object {
        /**
         * Share of fl_root's height that onSignal uses as the empty layout's top padding for
         * non-follow codes.
         */
        const val emptyTopRatio = 0.158F

        @JvmStatic
        fun newInstance() = FollowedTrendListFragment()

    }
}
