/*
 * Shows one user's list of trends with pull-to-refresh, paging, exposure reporting and deletion.
 * newInstance stores the user id in the arguments, and preInit reads it back and registers for
 * EventBus. initView then sets up the refresh header, the presenters and the RecyclerView before
 * it requests the first page. UserTrendListPresenter answers through onTrendListResponse,
 * onTrendListEmpty, onError and onIsLastPage, and isLastPage is the shared flag that decides
 * whether load-more asks for another page. Published and deleted trends arrive as EventBus events,
 * and the more-options dialog leads to deletion through DeleteTrendPresenter and the local
 * TrendStorage.
 */
package com.zentezo.heiye.trend.ui.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.storage.TrendStorage
import com.zentezo.heiye.trend.event.PublicTrendSuccessEvent
import com.zentezo.heiye.trend.event.RefreshTrendListEvent
import com.zentezo.heiye.trend.event.TrendDeleteEvent
import com.zentezo.heiye.trend.helper.TrendMoreDialogHelper
import com.dorvinia.cylavik.socialbusiness.trends.listeners.OnTrendMoreDialogClickListener
import com.zentezo.heiye.trend.mvvm.component.IDelectTrendComponent
import com.zentezo.heiye.trend.mvvm.component.ITrendInfoComponent
import com.zentezo.heiye.trend.mvvm.component.ITrendListComponent
import com.zentezo.heiye.trend.mvvm.viewmodel.SayHiViewModel
import com.zentezo.heiye.trend.provider.DeleteTrendPresenter
import com.zentezo.heiye.trend.provider.TrendInfoPresenter
import com.zentezo.heiye.trend.provider.UserTrendListPresenter
import com.zentezo.heiye.trend.ui.provider.TrendingPhotosProvider
import com.zentezo.heiye.trend.ui.provider.TrendingShareProvider
import com.zentezo.heiye.trend.ui.provider.TrendingVideoProvider
import com.zentezo.heiye.trend.ui.provider.TrendingVoicePhotoProvider
import com.zentezo.heiye.trend.ui.provider.TrendingVoicePhotosProvider
import com.zentezo.heiye.trend.ui.provider.TrendingVoiceProvider
import com.zentezo.heiye.trend.ui.view.BaseTrendItemView
import com.dorvinia.cylavik.socialbusiness.trends.views.TrendEmojiMsgEditor
import com.zentezo.heiye.trend.ui.view.TrendLoadMoreView
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.dialog.presenter.CommentMoreDialogPresenter
import com.zentezo.hy.basic.router.module.LiveRouter
import com.zentezo.hy.basic.temp.trend.ui.fragment.BaseUserTrendListFragment
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class UserTrendListFragment : BaseUserTrendListFragment(), ITrendListComponent.IView {

    /**
     * newInstance is how callers pass the profile owner's id: it goes into the arguments under
     * USER_ID_KEY, and preInit reads it back with a default of 0.
     */
    companion object {
        const val USER_ID_KEY = "user_id"
        fun newInstance(userId: Long): UserTrendListFragment {
            MethodTracer.enter(52506)
            val fragment = UserTrendListFragment()
            val args = Bundle()
            args.putLong(USER_ID_KEY, userId)
            fragment.arguments = args
            MethodTracer.exit(52506)
            return fragment
        }
    }

    /**
     * Id of the user whose trends are listed, compared with the session uid to choose between the
     * own and the other-user behaviour; it stays 0 when the arguments carry no id.
     */
    var userId: Long = 0
    var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    var mUserTrendListener: UserTrendListPresenter? = null
    var mDeleteTrendPresenter: DeleteTrendPresenter? = null
    var mTrendEmojiMsgEditor: TrendEmojiMsgEditor? = null
    var mTrendInfoPresenter: TrendInfoPresenter? = null
    var otherEmptyView: View? = null
    /**
     * Used here only to send the exposure report from the reportEvent callback.
     */
    private val mTrendViewModel = SayHiViewModel()
    /**
     * Trend ids whose exposure has already been reported, so each item is reported at most once
     * while the same data is shown; every setNewData call clears it, so after a refresh each item
     * can be reported again.
     */
    private val mExposedSet = mutableSetOf<Long>()

    /**
     * One instance is shared by all six item providers, so every trend card sends its more,
     * comment and content clicks here.
     */
    var mClickListener = ClickListener()

    override fun getLayoutId(): Int {
        return R.layout.fragment_social_user_trend_fragment
    }

    override fun preInit() {
        MethodTracer.enter(65316)
        EventBus.getDefault().register(this)
        arguments?.let {
            //初始化用户ID
            userId = it.getLong(USER_ID_KEY, 0)
        }
        MethodTracer.exit(65316)
    }

    /**
     * Inflates the other-user empty view at most once. A ViewStub can only be inflated once and
     * leaves the hierarchy afterwards, so the null check keeps later calls from looking it up
     * again; if the stub is not found, otherEmptyView stays null and the safe calls of callers do
     * nothing.
     */
    private fun inFlateAtherEmptyView() {
        MethodTracer.enter(65305)
        if (otherEmptyView == null) {
            val viewStub = getRootView().findViewById<ViewStub>(R.id.view_stub_home_empty)
            otherEmptyView = viewStub?.inflate()
        }
        MethodTracer.exit(65305)
    }

    /**
     * The pull gesture goes through refreshListFragment, so it resets isLastPage and reloads page
     * 1 just like a refresh started in code.
     */
    private fun initRefresh() {
        MethodTracer.enter(65318)
        val classicsHeader = ClassicsHeader(context)
        context?.let {
            classicsHeader.a_5(ContextCompat.getColor(it, R.color.black))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setRefreshHeader(classicsHeader)
            setEnableRefresh(true)
            setOnRefreshListener {
                MethodTracer.enter(65332)
                refreshListFragment()
                MethodTracer.exit(65332)
            }
        }
        MethodTracer.exit(65318)
    }

    /**
     * Must run before initRecycleView and before the first request in initView, because the
     * load-more listener and the refresh paths read mUserTrendListener; passing this lets the
     * presenter call back into onTrendListResponse and the other IView methods.
     */
    private fun intPresenter() {
        MethodTracer.enter(65319)
        mUserTrendListener = UserTrendListPresenter(this)
        mDeleteTrendPresenter = DeleteTrendPresenter()
        mTrendInfoPresenter = TrendInfoPresenter()
        MethodTracer.exit(65319)
    }

    private fun initRecycleView() {
        MethodTracer.enter(65320)
        // Exposure reporting is wired only when a logged-in viewer looks at someone else's list.
        // The check runs once while the adapter is built, so a later login or logout does not
        // change which providers got the callback until the view is created again.
        val isLogin = SessionManager.getInstance().isLogin()
        // Providers call this with an item view and its trend. If the id is not yet in mExposedSet
        // and DensityUtils.isViewVisible accepts the view at 1f, it sends one view-model report
        // and one tracker event, then records the id. For example, trend 42 is reported the first
        // time it passes the check, and scrolling back to it does nothing until a refresh clears
        // the set.
        val reportEvent: ((View, TrendInfo) -> Unit)? = { view, info ->
            MethodTracer.enter(66834)
            if (!mExposedSet.contains(info.id)) {
                if (DensityUtils.isViewVisible(view, 1f)) {
                    mTrendViewModel.requestUserAppEventReport(
                        11,
                        mapOf(
                            "trendId" to info.id.toString(),
                            "source" to "2"
                        )
                    )
                    val properties = mapOf(
                        "momentId" to info.id.toString(),
                        "momentType" to TrendInfo.TrendType.getMomentType(info.type).toString()
                    )
                    // runCatching swallows a tracker exception, so the id is still recorded below
                    // and the report is not repeated on the next bind.
                    runCatching {
                        SpiderLanvoTixManager.getInstance().track(
                            "EVENT_MOMENT_FEED_OTHER_MOMENT_EXPOSURE",
                            JSONObject(properties),
                            false
                        )
                    }
                    mExposedSet.add(info.id)
                }
            }
            MethodTracer.exit(66834)
        }
        // Six providers share identical setup: the down arrow is shown, clicks go to
        // mClickListener and the page code is 2. The share provider gets no exposure callback, so
        // shared trends are never reported from this list.
        mAdapter = LzMultipleItemAdapter<ItemBean>(
            requireView().findViewById(R.id.recyclerView),
            TrendingPhotosProvider({
                MethodTracer.enter(50749)
                it.setHideDownArrow(false)
                it.setOnMoreItemClickListener(mClickListener)
                it.setPageCode(2)
                MethodTracer.exit(50749)
            }, if (isLogin && SessionManager.getInstance().getSessionUid() != userId) reportEvent else null),
            TrendingShareProvider({
                MethodTracer.enter(66911)
                it.setHideDownArrow(false)
                it.setOnMoreItemClickListener(mClickListener)
                it.setPageCode(2)
                MethodTracer.exit(66911)
            }),
            TrendingVideoProvider({
                MethodTracer.enter(45131)
                it.setHideDownArrow(false)
                it.setOnMoreItemClickListener(mClickListener)
                it.setPageCode(2)
                MethodTracer.exit(45131)
            }, if (isLogin && SessionManager.getInstance().getSessionUid() != userId) reportEvent else null),
            TrendingVoicePhotoProvider({
                MethodTracer.enter(58939)
                it.setHideDownArrow(false)
                it.setOnMoreItemClickListener(mClickListener)
                it.setPageCode(2)
                MethodTracer.exit(58939)
            }, if (isLogin && SessionManager.getInstance().getSessionUid() != userId) reportEvent else null),
            TrendingVoicePhotosProvider({
                MethodTracer.enter(53856)
                it.setHideDownArrow(false)
                it.setOnMoreItemClickListener(mClickListener)
                it.setPageCode(2)
                MethodTracer.exit(53856)
            }, if (isLogin && SessionManager.getInstance().getSessionUid() != userId) reportEvent else null),
            TrendingVoiceProvider({
                MethodTracer.enter(42199)
                it.setHideDownArrow(false)
                it.setOnMoreItemClickListener(mClickListener)
                it.setPageCode(2)
                MethodTracer.exit(42199)
            }, if (isLogin && SessionManager.getInstance().getSessionUid() != userId) reportEvent else null)
        )
        mAdapter?.apply {
            setLoadMoreView(TrendLoadMoreView())
            // Load-more asks for the next page with argument 2 unless isLastPage is set.
            // onIsLastPage sets the flag, and the initial load and every refresh clear it while
            // asking again with 1.
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                MethodTracer.enter(65333)
                if (!isLastPage) {
                    mUserTrendListener?.requestTrendList(userId, 2)
                }
                MethodTracer.exit(65333)
            }, requireView().findViewById<RecyclerView>(R.id.recyclerView))
        }

        (requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            layoutManager

        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        // Runs after the layout manager and the adapter have both been set on the same
        // RecyclerView.
        LzMultipleItemAdapter.bindLayoutManager(
            layoutManager,
            requireView().findViewById<RecyclerView>(R.id.recyclerView)
        )

        // Only the six trend card root ids get spacing and a divider; any other row (for example
        // the load-more footer) gets neither.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val rect = Rect()
            private val paint = Paint().apply {
                // context!! needs the fragment to be attached, which holds while initView builds
                // this decoration.
                setColor(context!!.resources.getColor(R.color.color_f8f8f8))
                isAntiAlias = true
            }

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                MethodTracer.enter(67905)
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a bottom gap of 53dp. For example, at density 2 this is 106px under each
                // trend card.
                when (view.id) {
                    R.id.view_image_and_text, R.id.view_share_trend, R.id.view_video_trend, R.id.view_voice_photo_trend, R.id.view_voice_photos_trend, R.id.view_voice_trend -> {
                        //设置底部偏移高度，空出来一部分
                        outRect.bottom = (view.resources.displayMetrics.density * 53).roundToInt()
                    }
                }
                MethodTracer.exit(67905)
            }

            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                MethodTracer.enter(67904)
                super.onDraw(canvas, parent, state)
                // For each visible trend card, draws a divider 1dp high that starts 32dp below the
                // card, with a 16dp inset on the left, up to the parent's right edge. At density
                // 3, a child bottom of 600 gives top 696, bottom 699 and left parent.left+48. The
                // divider ends 33dp below the card, inside the 53dp offset, so it never overlaps
                // the next row.
                val childCount = parent.childCount
                if (childCount > 0) {
                    var i = 0
                    // The do-while is reached only when childCount > 0, so getChildAt(0) is never
                    // called on an empty parent.
                    do {
                        val child = parent.getChildAt(i)
                        when (child.id) {
                            R.id.view_image_and_text, R.id.view_share_trend, R.id.view_video_trend, R.id.view_voice_photo_trend, R.id.view_voice_photos_trend, R.id.view_voice_trend -> {
                                // 确定分割线位置
                                val top = child.bottom + (child.resources.displayMetrics.density * 32).roundToInt()
                                // 分割线宽高提前申明
                                val bottom = top + (child.resources.displayMetrics.density * 1).roundToInt()
                                rect.set(
                                    parent.left + (child.resources.displayMetrics.density * 16).roundToInt(),
                                    top,
                                    parent.right,
                                    bottom
                                )
                                // 绘制分割线
                                canvas.drawRect(rect, paint)
                            }
                        }
                        i++
                    } while (i < childCount)
                }
                MethodTracer.exit(67904)
            }
        })
        MethodTracer.exit(65320)
    }

    /**
     * Rebinds every row from the data the adapter already holds; nothing is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleRefreshTrendListEvent(refreshTrendListEvent: RefreshTrendListEvent) {
        MethodTracer.enter(65325)
        Logz.d("handleRefreshTrendListEvent")
        mAdapter?.notifyDataSetChanged()
        MethodTracer.exit(65325)
    }

    /**
     * True only when a user is logged in and the session uid equals userId; a logged-out viewer
     * always counts as someone else.
     */
    private fun isSelf(): Boolean {
        MethodTracer.enter(65304)
        if (SessionManager.getInstance().isLogin() && SessionManager.getInstance().getSessionUid() == userId) {
            MethodTracer.exit(65304)
            return true
        }
        MethodTracer.exit(65304)
        return false
    }

    /**
     * The afterChange of the delegate runs on every assignment. Assigning true smooth-scrolls the
     * list to position 0 when the view exists, and false does nothing.
     */
    var mNeedScrollToTop: Boolean by MNeedScrollToTopObserver(this)
    private class MNeedScrollToTopObserver(private val fragment: UserTrendListFragment) :
        ObservableProperty<Boolean>(false) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            MethodTracer.enter(67878)
            if (newValue) {
                fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(0)
            }
            MethodTracer.exit(67878)
        }
    }

    /**
     * Only resets the flag to false; the observer ignores false, so no scrolling happens here.
     */
    private fun scrollToTop() {
        MethodTracer.enter(65307)
        mNeedScrollToTop = false
        MethodTracer.exit(65307)
    }

    /**
     * Iterates over a copy made by toList because removeItem changes the data of the adapter, and
     * removing from the live list during iteration would throw ConcurrentModificationException.
     * Each TrendInfo whose id matches is passed to removeItem, and when that returns true
     * onTrendListEmpty runs; that method only shows an empty view if no rows are left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteTrendSuccessEvent(trendDeleteEvent: TrendDeleteEvent) {
        MethodTracer.enter(65328)
        mAdapter?.let { adapter ->
            val delectTrendId = trendDeleteEvent.trendId
            adapter.getData()?.toList()?.forEach {
                if (it is TrendInfo) {
                    if (delectTrendId == it.id && adapter.removeItem(it)) {
                        onTrendListEmpty()
                    }
                }
            }
        }
        MethodTracer.exit(65328)
    }

    /**
     * Gate for load-more: true stops further page requests, and the response and empty handlers
     * turn it into loadMoreEnd.
     */
    var isLastPage: Boolean by LastPageObserver(this)
    private class LastPageObserver(private val fragment: UserTrendListFragment) :
        ObservableProperty<Boolean>(false) {
            // Only logs each assignment; it does not touch the adapter.
            override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            MethodTracer.enter(38774)
            Logz.tag(fragment.javaClass.simpleName).d("observable isLastPage = $newValue")
            MethodTracer.exit(38774)
        }
    }

    private fun getTrendEmojiMsgEditor(): TrendEmojiMsgEditor? {
        MethodTracer.enter(65330)
        if (mTrendEmojiMsgEditor == null && getRootView() != null && isAdded) {
            (findView(R.id.viewstub_trend_card_chat_toolbar) as ViewStub).inflate()
            mTrendEmojiMsgEditor = findView(R.id.trend_card_chat_toolbar) as TrendEmojiMsgEditor?
        }
        val trendEmojiMsgEditor = mTrendEmojiMsgEditor
        MethodTracer.exit(65330)
        return trendEmojiMsgEditor
    }

    /**
     * Undoes the EventBus registration made in preInit and releases the three presenters that
     * intPresenter created.
     */
    override fun onDestroy() {
        MethodTracer.enter(65329)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mUserTrendListener?.onDestroy()
        mDeleteTrendPresenter?.onDestroy()
        mTrendInfoPresenter?.onDestroy()
        MethodTracer.exit(65329)
    }

    /**
     * The order matters: the refresh header, then the presenters, then the list that uses them.
     * isLastPage is cleared before page 1 is requested, so the first response can set it again
     * through onIsLastPage.
     */
    override fun initView(container: View?) {
        MethodTracer.enter(65317)
        super.initView(container)
        initRefresh()
        intPresenter()
        initRecycleView()
        isLastPage = false
        mUserTrendListener?.requestTrendList(userId, 1)
        MethodTracer.exit(65317)
    }

    /**
     * Passes the pause on to the adapter's static helper; the safe call skips it when no view
     * exists.
     */
    override fun onPause() {
        MethodTracer.enter(65323)
        super.onPause()
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            LzMultipleItemAdapter.onPause(it)
        }
        MethodTracer.exit(65323)
    }

    /**
     * Releases the adapter together with the view it was bound to.
     */
    override fun onDestroyView() {
        MethodTracer.enter(65302)
        super.onDestroyView()
        mAdapter?.onDestroy()
        MethodTracer.exit(65302)
    }

    /**
     * Passes the visibility change on to the adapter's static helper with the list view, and skips
     * it when no view exists.
     */
    override fun onUserVisible(isVisibleToUser: Boolean) {
        MethodTracer.enter(65301)
        super.onUserVisible(isVisibleToUser)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            LzMultipleItemAdapter.onUserVisible(isVisibleToUser, it)
        }
        MethodTracer.exit(65301)
    }

    /**
     * After a trend is published, reloads page 1 and asks for a scroll to the top. The scroll
     * starts at once, before the new response arrives, and onTrendListResponse later resets the
     * flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublicTrendSuccessEvent(refreshTrendListEvent: PublicTrendSuccessEvent) {
        MethodTracer.enter(65326)
        Logz.d("onPublicTrendSuccessEvent")
        isLastPage = false
        mUserTrendListener?.requestTrendList(userId, 1)
        mNeedScrollToTop = true
        MethodTracer.exit(65326)
    }

    /**
     * Starts both pull-to-refresh and the refresh callers trigger from outside. Clearing
     * isLastPage lets load-more work again after page 1 returns.
     */
    override fun refreshListFragment() {
        MethodTracer.enter(65300)
        Logz.e("refreshListFragment......")
        isLastPage = false
        mUserTrendListener?.requestTrendList(userId, 1)
        MethodTracer.exit(65300)
    }

    /**
     * Hides both empty views first, since data has arrived. A fresh response ends the pull
     * refresh, clears mExposedSet and replaces the list; otherwise the page is appended.
     * loadMoreEnd(false) follows only if isLastPage is already true, so onIsLastPage must run
     * before this response for the footer to show the end state.
     */
    override fun onTrendListResponse(isFresh: Boolean, datas: List<TrendInfo>) {
        MethodTracer.enter(65306)
        requireView().findViewById<RelativeLayout>(R.id.social_empty_trend_view).visibility = View.GONE
        otherEmptyView?.visibility = View.GONE
        if (isFresh) {
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            mAdapter?.let {
                mExposedSet.clear()
                it.setNewData(datas)
                getOnfreshListFinishListener()?.onRefreshFinished()
                it.loadMoreComplete()
                if (isLastPage) {
                    it.loadMoreEnd(false)
                }
            }
        } else {
            mAdapter?.addData(datas)
            getOnfreshListFinishListener()?.onRefreshFinished()
            mAdapter?.loadMoreComplete()
            if (isLastPage) {
                mAdapter?.loadMoreEnd(false)
            }
        }
        // Resets mNeedScrollToTop to false after every response.
        scrollToTop()
        MethodTracer.exit(65306)
    }

    /**
     * Chooses the empty view only when the adapter holds no rows. For example, viewer 100 on
     * profile 100 sees social_empty_trend_view, while viewer 100 on profile 200, or a logged-out
     * viewer, gets the lazily inflated other-user view.
     */
    override fun onTrendListEmpty() {
        MethodTracer.enter(65303)
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        // When rows remain, as after an empty extra page or a deletion that left other items, only
        // the pull refresh is finished; load-more is not completed on this path.
        if (mAdapter?.getData()?.isNotEmpty() == true) {
            MethodTracer.exit(65303)
            return
        }
        if (isSelf()) {
            //没有数据显示空白视图
            requireView().findViewById<RelativeLayout>(R.id.social_empty_trend_view).visibility = View.VISIBLE
            otherEmptyView?.visibility = View.GONE
        } else {
            inFlateAtherEmptyView()
            otherEmptyView?.visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.social_empty_trend_view).visibility = View.GONE
        }
        mAdapter?.apply {
            loadMoreComplete()
            if (isLastPage) {
                loadMoreEnd(false)
            }
        }
        mOnfreshListFinishListener?.onRefreshFinished()
        MethodTracer.exit(65303)
    }

    /**
     * A failed request ends the pull refresh and completes load-more, so the footer can ask again;
     * the existing rows stay.
     */
    override fun onError() {
        MethodTracer.enter(65309)
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        ToastUtils.showToast(context, getString(R.string.list_empty_net_error))
        mAdapter?.loadMoreComplete()
        MethodTracer.exit(65309)
    }

    /**
     * Only sets the flag; the next response or empty callback turns it into loadMoreEnd.
     */
    override fun onIsLastPage() {
        MethodTracer.enter(65310)
        isLastPage = true
        MethodTracer.exit(65310)
    }

    private fun checkLocalSendingTrend(datas: List<TrendInfo>) {
        MethodTracer.enter(65308)
        if (SessionManager.getInstance().isLogin() && SessionManager.getInstance().getSessionUid() != userId) {
            Logz.i("UserTrendListFragment,不是自己的,不用检查数据库")
            mAdapter?.let {
                mExposedSet.clear()
                it.setNewData(datas)
                getOnfreshListFinishListener()?.onRefreshFinished()
                it.loadMoreComplete()
                if (isLastPage) {
                    it.loadMoreEnd(false)
                }
            }
            MethodTracer.exit(65308)
            return
        }
        RxDB.asyncGet(object : RxDB.RxGetDBDataListener<List<ItemBean>> {

            override fun getData(): List<ItemBean> {
                MethodTracer.enter(51954)
                val itemList = TrendStorage.get().getTrendCardList(userId)
                Logz.i("TrendStorage.get().getTrendCardList = %s", itemList.toString())
                //删除数据库中，已经显示在数据流中的内容
                datas.forEach { trendBody ->
                    itemList.forEach { trend ->
                        if (trend.id == trendBody.id) {
                            TrendStorage.get().deleteTrendCard(trend.id, userId)
                        }
                    }
                }
                val result = ArrayList<ItemBean>()
                TrendStorage.get().getTrendCardList(userId).forEach {
                    result.add(it)
                }
                MethodTracer.exit(51954)
                return result
            }

            override fun onSucceed(result: List<ItemBean>?) {
                MethodTracer.enter(51952)
                Logz.i("TrendStorage.get().getTrendCardList not public item= %s", result.toString())
                mAdapter?.let {
                    val data: MutableList<ItemBean> = ArrayList()
                    if (!result.isNullOrEmpty()) {
                        data.addAll(result)
                    }
                    data.addAll(datas)
                    mExposedSet.clear()
                    it.setNewData(data)
                    getOnfreshListFinishListener()?.onRefreshFinished()
                    it.loadMoreComplete()
                    if (isLastPage) {
                        it.loadMoreEnd(false)
                    }
                }
                MethodTracer.exit(51952)
            }

            override fun onFail() {
                MethodTracer.enter(51953)
                Logz.i("TrendStorage.get().getTrendCardList not public onFail()")
                MethodTracer.exit(51953)
            }
        })
        MethodTracer.exit(65308)
    }

    /**
     * The local database record is removed before the server request, whatever that request
     * returns. On success the same TrendInfo object is removed from the adapter, and the empty
     * view may appear; on failure only a toast is shown and the row stays.
     */
    private fun onDeleteClicked(trendInfo: TrendInfo) {
        MethodTracer.enter(65321)
        Logz.d("onDeleteClicked = %s", trendInfo.toString())
        delectLocalTrend(trendInfo)
        showProgressDialog("", true, null)
        mDeleteTrendPresenter?.requestDeleteTrend(
            trendInfo.id,
            object : IDelectTrendComponent.onDelectCallBack {
                override fun onDeleteTrendSucessed(delectTrendId: Long) {
                    MethodTracer.enter(42906)
                    dismissProgressDialog()
                    ToastUtils.showToast(context, getString(R.string.social_delect_trend_success))
                    mAdapter?.apply {
                        if (removeItem(trendInfo)) {
                            onTrendListEmpty()
                        }
                    }
                    MethodTracer.exit(42906)
                }

                override fun onDeleteTrendFail(delectTrendId: Long) {
                    MethodTracer.enter(42907)
                    dismissProgressDialog()
                    ToastUtils.showToast(context, getString(R.string.social_delect_trend_error))
                    MethodTracer.exit(42907)
                }
            })
        MethodTracer.exit(65321)
    }

    /**
     * Only trends with isLocal touch TrendStorage; the delete runs through RxDB.asyncRun as a
     * TrendDbUpdateTask.
     */
    private fun delectLocalTrend(trendInfo: TrendInfo) {
        MethodTracer.enter(65322)
        if (trendInfo.isLocal) {
            //本地动态，同步删除数据库中的记录
            RxDB.asyncRun(
                TrendDbUpdateTask(
                    trendInfo,
                    this
                )
            )
        }
        MethodTracer.exit(65322)

    }

    /**
     * Holds the fragment so that userId is read when the task executes, together with the trend
     * id; execute always returns true.
     */
    private class TrendDbUpdateTask internal constructor(
        private val mTrendInfo: TrendInfo,
        private val fragment: UserTrendListFragment
    ) : RxDB.Task<Boolean>() {

        override fun execute(): Boolean {
            MethodTracer.enter(57089)
            TrendStorage.get().deleteTrendCard(mTrendInfo.id, fragment.userId)
            MethodTracer.exit(57089)
            return true
        }
    }

    /**
     * An inner class, so it reads the presenters and context of the fragment directly; each
     * handler does nothing when trendInfo or the context is null.
     */
    inner class ClickListener : BaseTrendItemView.OnOperationClickListener {
        override fun onShareClick(trendInfo: TrendInfo?) {
            MethodTracer.enter(66134)
            Logz.d("onShareClick....")
            MethodTracer.exit(66134)
        }

        /**
         * Opens the detail screen with 0L and a last flag that is true only when fromPlatform ==
         * 0.
         */
        override fun onCommentBtnClick(trendInfo: TrendInfo?) {
            MethodTracer.enter(66136)
            context?.let { ctx ->
                trendInfo?.let {
                    LiveRouter.startTrendInfoActivity(
                        ctx,
                        it.id, 0L, it.fromPlatform == 0
                    )
                }
            }
            MethodTracer.exit(66136)
        }

        /**
         * Local trends are first checked through TrendInfoPresenter, and TrendInfoCheckCallback
         * decides whether to navigate; other trends open the detail screen at once with the flag
         * false.
         */
        override fun onContentClick(trendInfo: TrendInfo?) {
            MethodTracer.enter(66135)
            context?.let { ctx ->
                trendInfo?.let { info ->
                    if ((info.isLocal)) {
                        mTrendInfoPresenter?.requestTrendInfo(
                            info.id,
                            TrendInfoCheckCallback(ctx, info)
                        )
                    } else {
                        LiveRouter.startTrendInfoActivity(
                            ctx,
                            info.id, 0L, false
                        )
                    }
                }
            }
            MethodTracer.exit(66135)
        }

        /**
         * The cast needs the host context to be a BaseActivity or null; any other non-null type
         * throws ClassCastException.
         */
        override fun onMoreItemClick(trendInfo: TrendInfo?) {
            MethodTracer.enter(66137)
            val commentMoreDialog: Dialog? =
                TrendMoreDialogHelper.getInstance()
                    .createMoreDialog(activity, trendInfo, TrendMoreDialogListener(this@UserTrendListFragment))
            val mTrendMorePresenter =
                CommentMoreDialogPresenter(context as BaseActivity?, commentMoreDialog)
            mTrendMorePresenter.showDialog()
            MethodTracer.exit(66137)
        }

        /**
         * Gets the fragment passed in and uses that reference to reach its dialogs and
         * onDeleteClicked.
         */
        internal inner class TrendMoreDialogListener(private val fragment: UserTrendListFragment) :
            OnTrendMoreDialogClickListener {

            /**
             * Asks for confirmation first; only the confirm action runs onDeleteClicked.
             */
            override fun onDelete(trendInfo: TrendInfo) {
                MethodTracer.enter(52976)
                fragment.showConfirmDialog(fragment.getString(R.string.tips),
                    fragment.getString(R.string.trend_info_more_options_delete_content),
                    Runnable { fragment.onDeleteClicked(trendInfo) })
                MethodTracer.exit(52976)
            }

            override fun onReport(trendInfo: TrendInfo) {
                MethodTracer.enter(52975)
                Logz.d("onReport = %s", trendInfo.toString())
                fragment.showProgressDialog("", true, null)
                MethodTracer.exit(52975)
            }
        }

        /**
         * Receives the result of requestTrendInfo for a local trend: isPublic opens the detail
         * screen with the flag false, and isNotPublc shows a waiting toast without navigating.
         */
        private inner class TrendInfoCheckCallback constructor(
            private val context: Context,
            private val trendInfo: TrendInfo
        ) : ITrendInfoComponent.OnCheckTrendInfoCallBack {

            override fun isPublic() {
                MethodTracer.enter(62071)
                LiveRouter.startTrendInfoActivity(
                    context,
                    trendInfo.id, 0L, false
                )
                MethodTracer.exit(62071)
            }

            override fun isNotPublc() {
                MethodTracer.enter(62070)
                ToastUtils.showToast(context,
                    context.resources.getString(R.string.social_trend_list_trend_sending_waiting))
                MethodTracer.exit(62070)
            }
        }
    }
}
