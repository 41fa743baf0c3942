/*
 * Shows a paged feed of trends from followed users in a RecyclerView, with an empty-state panel in
 * its place when there are none. The fragment builds a multi-type adapter from one provider per
 * trend layout plus a banner provider, and leaves paging to FollowTrendListPresenter, which
 * reports back through onTrendListResponse, onTrendListEmpty, onError and onIsLastPage. A refresh
 * clears exposedSet and resets the banner provider so exposure reporting starts over, while a
 * later page is appended to the current list. Item clicks go through one shared ClickListener,
 * which opens trend details either directly or after a check by TrendInfoPresenter.
 */
package com.zentezo.heiye.trend.ui.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.mvvm.component.IFollowTrendListComponent
import com.zentezo.heiye.trend.mvvm.component.ITrendInfoComponent
import com.zentezo.heiye.trend.mvvm.viewmodel.SayHiViewModel
import com.zentezo.heiye.trend.provider.FollowTrendListPresenter
import com.zentezo.heiye.trend.provider.TrendInfoPresenter
import com.zentezo.heiye.trend.ui.provider.TrendingPhotosProvider
import com.zentezo.heiye.trend.ui.provider.TrendingSingleImageProvider
import com.zentezo.heiye.trend.ui.provider.TrendingVideoProvider
import com.zentezo.heiye.trend.ui.provider.TrendingVoicePhotoProvider
import com.zentezo.heiye.trend.ui.provider.TrendingVoicePhotosProvider
import com.zentezo.heiye.trend.ui.provider.TrendingVoiceProvider
import com.zentezo.heiye.trend.ui.view.BaseTrendItemView
import com.zentezo.heiye.trend.ui.widget.LoadingFooterProvider
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.common.router.module.LiveRouter
import com.zalnera.common.widget.item.providers.PPBannerProvider
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.lzlogan.Logz
import org.json.JSONObject
import kotlin.math.roundToInt

class FollowedTrendListFragment : BaseRefreshFragment(), IFollowTrendListComponent.IView {

    private var isLastPage: Boolean = false
    /**
     * Null until initRecycleView runs in onViewCreated; every presenter callback uses a safe call,
     * so a result that arrives without an adapter changes nothing in the list.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    /**
     * Backs isEmpty(): set true only by onTrendListEmpty and reset to false by any data response;
     * onError leaves it as it was.
     */
    private var isEmptyList: Boolean = false
    /**
     * Captured through apply while the adapter is built, so a refresh can reset the same banner
     * provider instance the adapter holds.
     */
    private var bannerProvider: PPBannerProvider? = null
    /**
     * Used here only to send the exposure report from the item expose listener.
     */
    private val trendViewModel: SayHiViewModel = SayHiViewModel()
    /**
     * Checks trends flagged isCheckRequired before their detail page is opened.
     */
    private val trendInfoPresenter: TrendInfoPresenter = TrendInfoPresenter()
    /**
     * One instance is shared by every trend item view through viewClickListener.
     */
    private var clickListener = ClickListener()

    /**
     * Created on first use, which is the first refresh or load-more request, and given this
     * fragment as the view that receives the list callbacks.
     */
    private val presenter: FollowTrendListPresenter by lazy {
        MethodTracer.enter(63685)
        val trendListPresenter = FollowTrendListPresenter(this)
        MethodTracer.exit(63685)
        return@lazy trendListPresenter
    }

    // ids of trends whose exposure has already been reported
    private val exposedSet: MutableSet<Long> = mutableSetOf()

    companion object {
        // Fraction of the root FrameLayout height used as top padding of the empty panel when
        // onSignal gets a code other than 1; a 1000 px root gives 158 px.
        const val emptyTopRatio = 0.158F

        @JvmStatic
        fun newInstance(): FollowedTrendListFragment {
            MethodTracer.enter(62040)
            val followedTrendListFragment = FollowedTrendListFragment()
            MethodTracer.exit(62040)
            return followedTrendListFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MethodTracer.enter(67605)
        val view = inflater.inflate(R.layout.fragment_followed_trend, container, false)
        MethodTracer.exit(67605)
        return view
    }

    /**
     * initRecycleView and initEmptyView both call requireView, so they can only run once
     * onCreateView has returned a view. The list and the empty panel both start hidden, and
     * neither shows until the presenter's first result picks one of them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.enter(67608)
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        initEmptyView()
        view.findViewById<View>(R.id.recyclerView).hide()
        view.findViewById<View>(R.id.ll_empty).hide()
        MethodTracer.exit(67608)
    }

    /**
     * Code 1 centers the empty panel with no padding and shows the follow-empty text; any other
     * code aligns it horizontally and pads it from the top. The root height is read at call time,
     * so before layout it is 0 and the padding comes out as 0.
     */
    override fun onSignal(code: Int) {
        MethodTracer.enter(67613)
        super.onSignal(code)
        if (code == 1) {
            requireView().findViewById<TextView>(R.id.tv_empty_tips).text = requireContext().resources.getString(R.string.str_trend_follow_empty)
            requireView().findViewById<LinearLayout>(R.id.ll_empty).gravity = Gravity.CENTER
            requireView().findViewById<LinearLayout>(R.id.ll_empty).setPadding(0, 0, 0, 0)
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_empty).gravity = Gravity.CENTER_HORIZONTAL
            requireView().findViewById<LinearLayout>(R.id.ll_empty).setPadding(0, (requireView().findViewById<FrameLayout>(R.id.fl_root).height * emptyTopRatio).toInt(), 0, 0)
            requireView().findViewById<TextView>(R.id.tv_empty_tips).text = requireContext().resources.getString(R.string.str_trend_empty)
        }
        MethodTracer.exit(67613)
    }

    /**
     * The adapter field keeps its old instance after this; a new view goes through onViewCreated,
     * which builds and assigns a fresh adapter.
     */
    override fun onDestroyView() {
        MethodTracer.enter(67611)
        super.onDestroyView()
        adapter?.onDestroy()
        MethodTracer.exit(67611)
    }

    private fun initEmptyView() {
        MethodTracer.enter(67616)
        // A user who is not logged in is sent to login; a logged-in user gets the follow guide,
        // but only while the fragment is still attached to an activity.
        requireView().findViewById<TextView>(R.id.tv_follow_empty_btn).setOnClickListener {
            MethodTracer.enter(67641)
            val walletManager = SessionManager.getInstance()
            if (!walletManager.isLogin()) {
                LiveRouter.LoginRouter.startLogin(activity, 4098)
            } else {
                activity?.let {
                    LiveRouter.TrendRouter.startFollowGuide(it)
                }
            }
            MethodTracer.exit(67641)
        }
        MethodTracer.exit(67616)
    }

    private fun initRecycleView() {
        MethodTracer.enter(67618)
        // reports each trend once, when its view is fully visible
        val itemExposeListener: (View, TrendInfo) -> Unit = { view, trendInfo ->
            if (!exposedSet.contains(trendInfo.trendId) && DensityUtils.isViewVisible(view, 1f)) {
                // Both reports go out only on the first full visibility of a trend; the id is
                // added after them, so the same trend met again on rebinding or scrolling is
                // skipped until a refresh clears the set.
                trendViewModel.requestUserAppEventReport(11, mapOf("trendId" to trendInfo.trendId.toString(), "source" to "3"))
                val momentParams = mapOf("momentId" to trendInfo.trendId.toString(), "momentType" to TrendInfo.toMomentType(trendInfo.type).toString())
                // failures of the buried point report are ignored
                runCatching {
                    SpiderLanvoTixManager.getInstance().postEvent(
                        "EVENT_PUBLIC_FOLLOW_MOMENT_EXPOSURE",
                        JSONObject(momentParams),
                        false
                    )
                }
                exposedSet.add(trendInfo.trendId)
            }
        }
        // Applied to every trend item view the providers create: live state is shown, the shared
        // click listener is attached and the page code is set to 1. The single-image provider gets
        // no expose listener, so those trends are not reported by this fragment.
        val viewClickListener: (BaseTrendItemView) -> Unit = { view ->
            view.setHideLiveState(false)
            view.setOnMoreItemClickListener(clickListener)
            view.setPageCode(1)
        }
        val rv = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The banner provider is stored in bannerProvider through apply so the refresh path can
        // reset the exact instance the adapter uses.
        LzMultipleItemAdapter<ItemBean>(
            rv,
            TrendingPhotosProvider(viewClickListener, itemExposeListener),
            TrendingSingleImageProvider(viewClickListener),
            TrendingVideoProvider(viewClickListener, itemExposeListener),
            TrendingVoicePhotoProvider(viewClickListener, itemExposeListener),
            TrendingVoicePhotosProvider(viewClickListener, itemExposeListener),
            TrendingVoiceProvider(viewClickListener, itemExposeListener),
            PPBannerProvider(PPBannerProvider.Config.create(
                DensityUtils.dpToPx(16f),
                DensityUtils.dpToPx(16f),
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(20f)
            ).withStyle(PPBannerProvider.defaultStyle())).apply { bannerProvider = this }
        ).run {
            // Assigned before the RecyclerView setup below, because setAdapter reads the field
            // rather than the receiver.
            adapter = this
            e(true)
            a(LoadingFooterProvider())
            // Reaching the end of the list triggers loadMore, which asks the presenter for the
            // next page.
            a(BaseQuickAdapter.RequestLoadMoreListener {
                loadMore()
            }, requireView().findViewById<RecyclerView>(R.id.recyclerView))
            (rv.itemAnimator as SimpleItemAnimator).run {
                supportsChangeAnimations = false
            }
            val layoutManager: LinearLayoutManager = LinearLayoutManager(this@FollowedTrendListFragment.context)
            rv.run {
                setLayoutManager(layoutManager)
                setHasFixedSize(true)
                setAdapter(this@FollowedTrendListFragment.adapter)
                LzMultipleItemAdapter.attachLayoutManager(layoutManager, this)
                // extra bottom space and a divider line below every trend item
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val rect = Rect()
                    private val paint = Paint().apply {
                        color = requireContext().resources.getColor(R.color.color_f8f8f8)
                        isAntiAlias = true
                    }

                    // Only the six trend item layouts get extra bottom space, 53 dp; banner and
                    // footer rows get none. At density 3 the gap is 159 px.
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        MethodTracer.enter(36963)
                        super.getItemOffsets(outRect, view, parent, state)
                        when (view.id) {
                            R.id.view_image_and_text, R.id.view_share_trend, R.id.view_video_trend, R.id.view_voice_photo_trend,
                            R.id.view_voice_photos_trend, R.id.view_voice_trend ->
                                outRect.bottom = (view.resources.displayMetrics.density * 53).roundToInt()
                        }
                        MethodTracer.exit(36963)
                    }

                    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                        MethodTracer.enter(36962)
                        super.onDraw(canvas, parent, state)
                        parent.childCount.takeIf {
                            it > 0
                        }?.let { childCount ->
                            for (i in 0 until childCount) {
                                parent.getChildAt(i).run {
                                    when (id) {
                                        R.id.view_image_and_text, R.id.view_share_trend, R.id.view_video_trend, R.id.view_voice_photo_trend,
                                        R.id.view_voice_photos_trend, R.id.view_voice_trend -> {
                                            val top = bottom + (resources.displayMetrics.density * 32).roundToInt()
                                            rect.set(
                                                parent.left + (resources.displayMetrics.density * 16).roundToInt(),
                                                top,
                                                parent.right,
                                                top + (resources.displayMetrics.density * 1).roundToInt()
                                            )
                                            canvas.drawRect(rect, paint)
                                        }
                                    }
                                }
                            }
                        }
                        MethodTracer.exit(36962)
                    }
                })
            }
        }
        MethodTracer.exit(67618)
    }


    /**
     * Comment and content clicks both lead to the trend detail page; the content path may first
     * check the trend through TrendInfoPresenter.
     */
    inner class ClickListener : BaseTrendItemView.OnOperationClickListener {
        override fun onCommentBtnClick(trendInfo: TrendInfo?) {
            MethodTracer.enter(58825)
            context?.let {
                if (trendInfo != null) {
                    // The last argument is true only when the trend has no comments yet.
                    LiveRouter.TrendRouter.startTrendInfo(it, trendInfo.trendId, 0, trendInfo.commentCount == 0)
                }
            }
            MethodTracer.exit(58825)
        }

        override fun onContentClick(trendInfo: TrendInfo?) {
            MethodTracer.enter(58823)
            context?.let {
                if (trendInfo != null) {
                    // Trends flagged isCheckRequired are queried first, and the result decides in
                    // TrendInfoCallback whether the page opens; other trends open directly.
                    if (trendInfo.isCheckRequired) {
                        trendInfoPresenter.requestTrendInfo(trendInfo.trendId, TrendInfoCallback(it, trendInfo))
                    } else {
                        LiveRouter.TrendRouter.startTrendInfo(it, trendInfo.trendId, 0, false)
                    }
                }
            }
            MethodTracer.exit(58823)
        }

        override fun onShareClick(trendInfo: TrendInfo?) {
        }

        override fun onMoreItemClick(trendInfo: TrendInfo?) {

        }

        /**
         * Holds the context captured at click time and the clicked trend. isPublic opens the
         * detail page, and isNotPublc shows a waiting toast instead.
         */
        inner class TrendInfoCallback(private val context: Context, private val trendInfo: TrendInfo) : ITrendInfoComponent.OnCheckTrendInfoCallBack {
            override fun isNotPublc() {
                MethodTracer.enter(68231)
                ToastUtils.showToast(context, context.resources.getString(R.string.social_trend_list_trend_sending_waiting))
                MethodTracer.exit(68231)
            }

            override fun isPublic() {
                MethodTracer.enter(68232)
                LiveRouter.TrendRouter.startTrendInfo(context, trendInfo.trendId, 0, false)
                MethodTracer.exit(68232)
            }
        }
    }

    /**
     * The posted block runs after the request is sent and only logs the list height.
     */
    private fun loadMore() {
        MethodTracer.enter(67646)
        presenter.requestMoreTrendList()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.post {
                MethodTracer.enter(67644)
                Logz.tag(javaClass.simpleName).d("height = ${requireView().findViewById<RecyclerView>(R.id.recyclerView).height}")
                MethodTracer.exit(67644)
            }
        }
        MethodTracer.exit(67646)
    }

    override fun isEmpty(): Boolean {
        return isEmptyList
    }

    /**
     * The presenter request is sent first; onTrendListResponse and onError both call e(true) on
     * the adapter again when the result comes back.
     */
    override fun requestRefresh() {
        MethodTracer.enter(67628)
        presenter.requestRefreshTrendList()
        adapter?.e(false)
        MethodTracer.exit(67628)
    }

    /**
     * Safe calls make this a no-op when the fragment has no view.
     */
    override fun toTop() {
        MethodTracer.enter(67630)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
        MethodTracer.exit(67630)
    }

    /**
     * Passes the visibility change to the adapter's items only while a view exists.
     */
    override fun onUserVisible(isVisibleToUser: Boolean) {
        MethodTracer.enter(67623)
        super.onUserVisible(isVisibleToUser)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            LzMultipleItemAdapter.setUserVisible(isVisibleToUser, it)
        }
        MethodTracer.exit(67623)
    }

    /**
     * Any data response hides the empty panel and shows the list, undoing an earlier
     * onTrendListEmpty.
     */
    override fun onTrendListResponse(isReFresh: Boolean, datas: List<ItemBean>) {
        MethodTracer.enter(67634)
        view?.findViewById<LinearLayout>(R.id.ll_empty)?.let {
            it.hide()
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.show()
        }
        isEmptyList = false

        adapter?.run {
            // A refresh clears exposedSet so items on the new first page report exposure again,
            // and resets the banner before the data is passed in. The cast in the else branch
            // selects the Collection overload of a for a later page.
            if (isReFresh) {
                exposedSet.clear()
                bannerProvider?.reset()
                a(datas)
            } else {
                a(datas as Collection<ItemBean>)
            }
            e(true)
            this@run.A()
        }
        // The listener is told the refresh finished on data, on empty results and on errors.
        refreshFinishedListener?.refreshFinished(this@FollowedTrendListFragment)
        MethodTracer.exit(67634)
    }

    /**
     * Hides the list and shows the empty panel; isEmpty() then returns true until data arrives.
     */
    override fun onTrendListEmpty() {
        MethodTracer.enter(67632)
        view?.findViewById<View>(R.id.recyclerView)?.hide()
        view?.findViewById<View>(R.id.ll_empty)?.show()
        isEmptyList = true
        refreshFinishedListener?.refreshFinished(this@FollowedTrendListFragment)
        MethodTracer.exit(67632)
    }

    /**
     * Items in the list are paused whenever the fragment pauses, if a view exists.
     */
    override fun onPause() {
        MethodTracer.enter(67626)
        super.onPause()
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            LzMultipleItemAdapter.pauseItems(it)
        }
        MethodTracer.exit(67626)
    }

    /**
     * The current list and isEmptyList are left as they were; only a toast is shown, and the
     * adapter calls match the data path without new items.
     */
    override fun onError() {
        MethodTracer.enter(67636)
        ToastUtils.showToast(context, getString(R.string.list_empty_net_error))
        adapter?.run {
            e(true)
            A()
        }
        refreshFinishedListener?.refreshFinished(this@FollowedTrendListFragment)
        MethodTracer.exit(67636)
    }

    /**
     * Sets isLastPage and calls d(false) on the adapter.
     */
    override fun onIsLastPage() {
        MethodTracer.enter(67638)
        isLastPage = true
        adapter?.d(false)
        MethodTracer.exit(67638)
    }
}
