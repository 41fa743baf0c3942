/*
 * Shows a pull-to-refresh, three-column grid of close friends, with an acolyte panel above it and
 * two empty-state layouts, all driven by three LiveData lists from
 * SocialCloseFriendInfoPageViewModel. onViewCreated wires the views, refresh layout, view model,
 * grid adapter and observers, then draws the empty recommendation state until data arrives. Every
 * observer first ends a running refresh, then picks which panel or empty layout to show; buddy and
 * recommendation lists both end up in the same adapter through renderGridData. Pull-to-refresh and
 * the first visible hint call requestData again, and cached item views in the item provider are
 * cleared on taps, pauses, hiding and header or footer binds.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.fragments

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.bean.AppConfig
import com.app.module.report.social.buddy.event.BuddyExposureReporter
import com.base.router.action.dispatch.ActionRouter
import com.base.util.display.DisplayUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.SocialBuddyInfo
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.SocialRecommendBuddyInfo
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.zentezo.hy.common.webview.json.WebViewActivity
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.SocialCloseFriendInfoPageViewModel
import com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter.SocialBuddyFooterProvider
import com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter.SocialBuddyHeaderProvider
import com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter.SocialBuddyItemProvider
import com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter.SocialBuddyRecommendProvider
import com.dorvinia.cylavik.socialbusiness.user_business.widget.SocialAcolytePanel
import com.dorvinia.cylavik.socialbusiness.user_business.widget.SocialBuddyItemView
import kotlin.math.abs
import kotlin.math.roundToInt

class BuddyFragment : BaseLazyFragment(), IBaseHomeNavChildFragment, NotificationObserver,
    SocialBuddyItemView.EditStateClickListener {
    /**
     * Created in initRecyclerView and kept here so that touch, visibility, pause and header or
     * footer bind handlers can all call clearCachedItemView on the same provider.
     */
    private var socialBuddyItemProvider: SocialBuddyItemProvider? = null
    private var socialAcolytePanel: SocialAcolytePanel? = null
    private var mOtherBuddyEmpty: RelativeLayout? = null
    private var mBuddyEmpty: RelativeLayout? = null
    /**
     * Shared by the buddy and recommendation streams: renderGridData replaces its whole contents,
     * so whichever list arrives last is the one on screen.
     */
    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    /**
     * Holds the exact decoration instance added in initRecyclerView, because removeItemDecoration
     * in showRecommendBuddy needs that same object.
     */
    private var mItemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Assigned in initView only when a context exists; every use is null-safe, so calls made
     * before that do nothing.
     */
    private var mViewModel: SocialCloseFriendInfoPageViewModel? = null
    /**
     * Latest value from onChildVisibleHint; recommendation exposure is reported only while this is
     * true.
     */
    private var mIsVisibleToUser = false

    /// 第一次显示时刷新当前页
    private var mIsFirstVisibleToUser = true

    /**
     * Asks for confirmation before lifting a relation: the buddy's userName (possibly null) is
     * formatted into the content text, and only the confirm action sends the request, while cancel
     * does nothing.
     */
    override fun liftRelation(buddyInfo: SocialBuddyInfo?) {
        MethodTracer.enter(73749)
        val title: String =
            getString(R.string.social_buddy_lift_relation_title)
        val content: String = getString(R.string.social_buddy_lift_relation_des, buddyInfo?.userName)
        val liftRelationTips: String =
            getString(R.string.social_buddy_lift_relation_tips)
        val okText: String =
            getString(R.string.social_buddy_lift_relation_ok)
        val cancelText: String =
            getString(R.string.social_buddy_lift_relation_cancel)
        showPosiNaviDialog(
            title,
            content,
            liftRelationTips,
            okText,
            cancelText,
            {
                // The closeFriendRelationId is converted to Long and sent with the lift operation;
                // a null buddy or a null id skips the request.
                buddyInfo?.closeFriendRelationId?.toLong()?.let { userId ->
                    mViewModel?.operateRelation(userId, SocialCloseFriendInfoPageViewModel.RelationOperation.liftType())
                }
            },
            {},
            true
        )
        MethodTracer.exit(73749)
    }

    /**
     * Unlike lifting, recovering sends the operation to the view model at once, with no dialog.
     */
    override fun recoverRelation(closeFriendRelationId: Long, position: Int) {
        MethodTracer.enter(73750)
        mViewModel?.operateRelation(closeFriendRelationId, SocialCloseFriendInfoPageViewModel.RelationOperation.recoverType())
        MethodTracer.exit(73750)
    }

    override fun editDeclaration(closeFriendRelationId: Long) {
    }

    /**
     * Runs on every visibility change of this child page: each show reports page exposure, the
     * first show triggers a refresh, and each hide drops cached item views.
     */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.enter(73747)
        mIsVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            BuddyExposureReporter.reportPageExposure()
        }
        // 第一次切换
        if (mIsFirstVisibleToUser && isVisibleToUser) {
            // autoRefresh animates the header and fires the listener set in initRefreshLayout,
            // which calls requestData; if the view doesn't exist yet nothing refreshes, yet the
            // flag below is still cleared.
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
            mIsFirstVisibleToUser = false
        }
        if (!mIsVisibleToUser) {
            socialBuddyItemProvider?.clearCachedItemView()
        }
        MethodTracer.exit(73747)
    }

    override fun onNotify(key: String?, obj: Any?) {
    }

    /**
     * Returns the current context, which is null while the fragment is detached.
     */
    override fun getObserverContext(): Context? {
        MethodTracer.enter(73748)
        return context.also {
            MethodTracer.exit(73748)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        MethodTracer.enter(73724)
        return inflater.inflate(R.layout.social_fragment_buddy_page, null).also {
            MethodTracer.exit(73724)
        }
    }

    override fun onDestroyView() {
        MethodTracer.enter(73746)
        super.onDestroyView()
        // Observers are bound to viewLifecycleOwner and stop by themselves; the view model gets an
        // explicit release here.
        mViewModel?.release()
        MethodTracer.exit(73746)
    }

    /**
     * Order matters: initView creates mViewModel, initRecyclerView creates mAdapter, and both must
     * exist before initObserver registers observers and calls requestData. LiveData delivers only
     * once the view lifecycle is started, so the empty state from renderInitialState is drawn
     * first and later replaced.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.enter(73725)
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initRecyclerView()
        initObserver()
        renderInitialState()
        MethodTracer.exit(73725)
    }

    private fun initView(view: View) {
        MethodTracer.enter(73726)
        context?.let { context ->
            initRefreshLayout(context)
            // The view model is scoped to this fragment instance.
            mViewModel = ViewModelProviders.of(this)[SocialCloseFriendInfoPageViewModel::class.java]
        }
        // 计算列表距离顶部的距离：68dp + 状态栏高度
        val requiredContext = requireContext()
        // Stays 0 if the platform dimension is missing or the lookup throws, and then the list
        // sits 68dp below the top.
        var statusBarHeight = 0
        try {
            val resourceId = requiredContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = requiredContext.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }
        // For example, at density 3.0 with a 72 px status bar, 68 × 3.0 = 204 px, plus 72 gives a
        // 276 px top margin.
        val mCardTopPadding =
            (68 * view.resources.displayMetrics.density).roundToInt() + statusBarHeight
        socialAcolytePanel = view.findViewById<SocialAcolytePanel>(R.id.userAcolytePanel)
        mOtherBuddyEmpty = view.findViewById<RelativeLayout>(R.id.other_buddy_empty)
        mBuddyEmpty = view.findViewById<RelativeLayout>(R.id.all_buddy_empty)
        // The cast requires the refresh layout's parent to be a RelativeLayout; any other parent
        // throws ClassCastException here.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .let {
                (it.layoutParams as RelativeLayout.LayoutParams).topMargin = mCardTopPadding
            }
        socialAcolytePanel?.setOnClickListener {
            jumpToMyCloseFriends()
        }
        MethodTracer.exit(73726)
    }

    // 打开配置中为伙伴面板指定的页面
    private fun jumpToMyCloseFriends() {
        MethodTracer.enter(73753)
        ActionRouter.startAction(AppConfig.getInstance().getAcolytePanelAction())
        MethodTracer.exit(73753)
    }

    /**
     * Allows pull-down refresh only, with load-more off; the spinner started here ends only when
     * an observer calls stopRefresh.
     */
    private fun initRefreshLayout(context: Context) {
        MethodTracer.enter(73734)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).let {
            it.setRefreshHeader(ClassicsHeader(context))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).let {
            it.setRefreshFooter(ClassicsFooter(context))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).let {
            it.setEnableRefresh(true)
            it.setEnableLoadMore(false)
            it.setOnRefreshListener { refreshLayout: RefreshLayout ->
                mViewModel?.requestData()
                // Each manual refresh also updates the shared subscribe time.
                SubscribeTimeManage.getInstance().updateSubscribeTime()
            }
        }
        MethodTracer.exit(73734)
    }

    private fun initObserver() {
        MethodTracer.enter(73730)
        // An empty acolyte list only hides the panel. A non-empty list shows and fills the panel,
        // shows the other-buddy empty layout and hides the all-buddy empty layout.
        mViewModel?.getAcolyteList()?.observe(viewLifecycleOwner) { list ->
            MethodTracer.enter(73754)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).also {
                if (it?.isRefreshing == true) {
                    stopRefresh()
                }
            }
            if (list.isNullOrEmpty()) {
                hideAcolytePanel()
                MethodTracer.exit(73754)
                return@observe
            }
            showAcolytePanel()
            socialAcolytePanel?.setAcolyteInfo(list)
            // The visible result depends on arrival order: a non-empty buddy list delivered
            // afterwards hides this layout again through renderGridData.
            showOtherBuddyEmpty()
            hideRecommendBuddy()
            MethodTracer.exit(73754)
        }
        mViewModel?.getBuddyList()?.observe(viewLifecycleOwner) { list ->
            MethodTracer.enter(73755)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).also {
                if (it.isRefreshing) {
                    stopRefresh()
                }
            }
            // An empty buddy list clears the grid but leaves both empty layouts and the panel as
            // they were.
            if (list.isNullOrEmpty()) {
                mAdapter?.removeAllData()
                MethodTracer.exit(73755)
                return@observe
            }
            renderGridData(list)
            MethodTracer.exit(73755)
        }
        mViewModel?.getRecommendBuddyList()?.observe(viewLifecycleOwner) {
            MethodTracer.enter(73756)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).also {
                if (it.isRefreshing) {
                    stopRefresh()
                }
            }
            // An empty recommendation list changes nothing on screen.
            if (it.isNullOrEmpty()) {
                MethodTracer.exit(73756)
                return@observe
            }
            showRecommendBuddy(it)
            MethodTracer.exit(73756)
        }
        // Issued after all three observers are registered, so none of them misses the first
        // results.
        mViewModel?.requestData()
        MethodTracer.exit(73730)
    }

    private fun initRecyclerView() {
        MethodTracer.enter(73731)
        // 亲密好友列表
        socialBuddyItemProvider = SocialBuddyItemProvider(this)
        // View types in this adapter are layout resource ids, which is what the span lookup below
        // compares against.
        mAdapter = LzMultipleItemAdapter(
            requireView().findViewById(R.id.recyclerviewBuddy),
            socialBuddyItemProvider,
            SocialBuddyHeaderProvider { itemBean, position ->
                MethodTracer.enter(82198)
                socialBuddyItemProvider?.clearCachedItemView()
                MethodTracer.exit(82198)
            },
            SocialBuddyFooterProvider { itemBean, position ->
                MethodTracer.enter(81839)
                socialBuddyItemProvider?.clearCachedItemView()
                MethodTracer.exit(81839)
            },
            SocialBuddyRecommendProvider { itemBean, position ->
                MethodTracer.enter(80718)
                reportBuddyRecommendAppExposure(itemBean, position)
                MethodTracer.exit(80718)
            }
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerviewBuddy).adapter = mAdapter
        val layoutManager =
            GridLayoutManager(context, SPAN_COUNT, GridLayoutManager.VERTICAL, false).apply {
                // Header, recommendation, acolyte header and footer rows take 3 spans, equal to
                // SPAN_COUNT, so they fill a row; all other items take 1. With a header at 0,
                // items 1 to 3 share the next row.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        MethodTracer.enter(81716)
                        // mAdapter is assigned above before this layout manager is attached, so it
                        // is not null when layout asks for span sizes.
                        val itemType = mAdapter!!.getItemViewType(position)
                        val result: Int
                        if (
                            itemType == R.layout.social_item_group_header ||
                            itemType == R.layout.social_view_recommend ||
                            itemType == R.layout.social_item_acolyte_header ||
                            itemType == R.layout.social_item_group_footer
                        ) {
                            // 占满一行
                            result = 3
                        } else {
                            result = 1
                        }
                        MethodTracer.exit(81716)
                        return result
                    }
                }
            }
        requireView().findViewById<RecyclerView>(R.id.recyclerviewBuddy).layoutManager =
            layoutManager
        // Each cell gets 6dp above and below and 5dp at each side, so neighbouring cells end up
        // 10dp apart across and 12dp apart down; only adapter position 0 uses 4dp on top.
        mItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                MethodTracer.enter(81327)
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(view)
                outRect.top = DisplayUtil.dp2px(6)
                outRect.bottom = DisplayUtil.dp2px(6)
                outRect.left = DisplayUtil.dp2px(5)
                outRect.right = DisplayUtil.dp2px(5)
                if (pos == 0) {
                    outRect.top = DisplayUtil.dp2px(4)
                }
                MethodTracer.exit(81327)
            }
        }
        mItemDecoration?.let {
            requireView().findViewById<RecyclerView>(R.id.recyclerviewBuddy).addItemDecoration(it)
        }
        setOnTouchListener()
        MethodTracer.exit(73731)
    }

    /**
     * Touch-down position in pixels relative to the RecyclerView, compared on touch-up to tell a
     * tap from a scroll.
     */
    private var scrollX = 0f
    private var scrollY = 0f

    // 轻触列表（未滑动）时清除缓存的条目视图
    private fun setOnTouchListener() {
        MethodTracer.enter(73732)
        requireView().findViewById<RecyclerView>(R.id.recyclerviewBuddy)
            .let {
                it.setOnTouchListener { v, event ->
                    MethodTracer.enter(73757)
                    // Returning false from this listener lets the RecyclerView still handle
                    // scrolling and item clicks itself.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        scrollX = event.x //获取相对滑动控件的x坐标
                        scrollY = event.y
                    }
                    if (event.action == MotionEvent.ACTION_UP) {
                        // A tap means at most 5 px of movement on each axis: a down at (100, 200)
                        // and an up at (103, 204) clears the cache, while an up at (100, 210) does
                        // not.
                        if (v.id != 0 && (abs(scrollX - event.x) <= 5) && (abs(scrollY - event.y) <= 5)) {
                            socialBuddyItemProvider?.clearCachedItemView()
                        }
                    }
                    MethodTracer.exit(73757)
                    return@setOnTouchListener false
                }
            }
        MethodTracer.exit(73732)
    }

    /**
     * Does nothing when the view is gone or no refresh is running, so all three observers can call
     * it whatever the state.
     */
    private fun stopRefresh() {
        MethodTracer.enter(73735)
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let {
            if (it.isRefreshing) {
                it.finishRefresh()
            }
        }
        MethodTracer.exit(73735)
    }

    /**
     * Only SocialRecommendBuddyInfo items are reported, and only while the page is visible, so
     * binds that happen while hidden are not counted.
     */
    private fun reportBuddyRecommendAppExposure(itemBean: ItemBean, position: Int) {
        MethodTracer.enter(73736)
        if (itemBean is SocialRecommendBuddyInfo) {
            if (mIsVisibleToUser) {
                BuddyExposureReporter.reportRecommendExposure(itemBean.userId.toString())
            }
        }
        MethodTracer.exit(73736)
    }

    /**
     * Replaces the grid's whole contents and hides both empty layouts; used for buddy and
     * recommendation lists alike.
     */
    private fun renderGridData(buddyList: List<ItemBean>) {
        MethodTracer.enter(73737)
        hideRecommendBuddy()
        hideOtherBuddyEmpty()
        mAdapter?.removeAllData()
        mAdapter?.addData(buddyList)
        MethodTracer.exit(73737)
    }

    /**
     * Hides the all-buddy empty layout, which showRecommendBuddy shows.
     */
    private fun hideRecommendBuddy() {
        MethodTracer.enter(73739)
        mBuddyEmpty?.visibility = View.GONE
        MethodTracer.exit(73739)
    }

    private fun hideAcolytePanel() {
        MethodTracer.enter(73745)
        socialAcolytePanel?.gone()
        MethodTracer.exit(73745)
    }

    private fun showAcolytePanel() {
        MethodTracer.enter(73744)
        socialAcolytePanel?.visible()
        MethodTracer.exit(73744)
    }

    private fun hideOtherBuddyEmpty() {
        MethodTracer.enter(73743)
        mOtherBuddyEmpty?.visibility = View.GONE
        MethodTracer.exit(73743)
    }

    /**
     * Reattaches the guide icon's click listener on every call.
     */
    private fun showOtherBuddyEmpty() {
        MethodTracer.enter(73741)
        mOtherBuddyEmpty?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivGuideIcon).let {
            it.setOnClickListener {
                jumpToBuddyIntroduction()
            }
        }
        MethodTracer.exit(73741)
    }

    /**
     * A non-empty list first drops the grid decoration and renders into the grid; then, whether or
     * not the list is empty, the panel and the other-buddy layout are hidden and the all-buddy
     * empty layout is shown. Because renderGridData hides that layout first, the final step shows
     * it again over the recommendations.
     */
    private fun showRecommendBuddy(buddyList: List<ItemBean>) {
        MethodTracer.enter(73738)
        if (buddyList.isNotEmpty()) {
            // Nothing in this class adds the decoration back, so the grid keeps zero offsets for
            // the rest of this view's life.
            mItemDecoration?.let {
                // 先把 Item Decoration 清除
                requireView().findViewById<RecyclerView>(R.id.recyclerviewBuddy)
                    .removeItemDecoration(it)
            }
            renderGridData(buddyList)
        }
        hideAcolytePanel()
        hideOtherBuddyEmpty()
        // 显示空页面
        mBuddyEmpty?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivIcon).let {
            it.setOnClickListener {
                jumpToBuddyIntroduction()
            }
        }
        MethodTracer.exit(73738)
    }

    /**
     * Opens the introduction page in WebViewActivity with an empty title; nothing happens while
     * the fragment is detached.
     */
    private fun jumpToBuddyIntroduction() {
        MethodTracer.enter(73751)
        val webViewUrl = "https://events.example/static/activity/5277124498064153727/index.html"
        activity?.let {
            it.startActivity(WebViewActivity.intentFor(activity, webViewUrl, ""))
        }
        MethodTracer.exit(73751)
    }

    /**
     * An empty list takes only the always-run branch of showRecommendBuddy: the panel and the
     * other-buddy layout are hidden and the all-buddy empty layout is shown.
     */
    private fun renderInitialState() {
        MethodTracer.enter(73728)
        showRecommendBuddy(listOf())
        MethodTracer.exit(73728)
    }

    override fun onPause() {
        MethodTracer.enter(73752)
        super.onPause()
        // Cached item views are dropped on every pause, just as when the page is hidden.
        socialBuddyItemProvider?.clearCachedItemView()
        MethodTracer.exit(73752)
    }

    companion object {
        fun newInstance(): BuddyFragment {
            MethodTracer.enter(81068)
            return BuddyFragment().also {
                MethodTracer.exit(81068)
            }
        }

        /**
         * Column count for the grid; the full-width span of 3 in getSpanSize matches it.
         */
        const val SPAN_COUNT = 3
    }
}
