/*
 * Shows one user's trend feed, for the id taken from the fragment arguments, in a paged
 * RecyclerView with pull-to-refresh. initView builds the refresh header, the presenters and the
 * adapter, then asks UserTrendListPresenter for the first page. The presenter answers through
 * onTrendListResponse, onTrendListEmpty, onIsLastPage and onError. A fresh page replaces the list,
 * and unpublished trends from TrendStorage go first unless a signed-in user views someone else's
 * page. Later pages are appended, and isLastPage blocks further load-more requests until a refresh
 * resets it. EventBus events for publishing, deleting and refreshing re-request or edit the list,
 * and the item menu can delete a trend on the server and in local storage.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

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
import com.google.gson.Gson
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel.TrendSayHiViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.trends.components.IDelectTrendComponent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.components.ITrendInfoComponent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.components.ITrendListComponent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.events.PublicTrendSuccessEvent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.events.TrendDeleteEvent
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.db.TrendStorage
import com.zentezo.heiye.trend.provider.DeleteTrendPresenter
import com.zentezo.heiye.trend.provider.TrendInfoPresenter
import com.zentezo.heiye.trend.provider.UserTrendListPresenter
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingPhotosProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingShareProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingVideoProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingVoicePhotoProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingVoicePhotosProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.provider.TrendingVoiceProvider
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.BaseTrendItemView
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendLoadMoreView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.temp.trend.ui.fragment.BaseUserTrendListFragment
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.common.base.events.RefreshTrendListEvent
import com.dorvinia.cylavik.socialbusiness.dialog.TrendDialogHelper
import com.dorvinia.cylavik.socialbusiness.trends.listeners.OnTrendMoreDialogClickListener
import com.dorvinia.cylavik.socialbusiness.trends.views.TrendEmojiMsgEditor
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 备注：个人动态
 */
class UserTrendListFragment : BaseUserTrendListFragment(), ITrendListComponent.IView {

    /**
     * The user whose trends are listed. It is read from the USER_ID argument in preInit and
     * compared with the session uid to tell the user's own page from someone else's. It stays 0 if
     * the argument is missing.
     */
    var userId: Long = 0L
    /**
     * Created in initView and released in onDestroyView. Every use goes through a null check or a
     * let block.
     */
    var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    /**
     * Paging presenter that gets this fragment as its view. It is destroyed in onDestroy.
     */
    var mUserTrendListener: UserTrendListPresenter? = null
    var mDeleteTrendPresenter: DeleteTrendPresenter? = null
    var mTrendInfoPresenter: TrendInfoPresenter? = null
    var mTrendEmojiMsgEditor: TrendEmojiMsgEditor? = null
    /**
     * Inflated from a ViewStub that is found in the host activity, not in this fragment's layout.
     * It stays null until an empty list is first shown on someone else's page.
     */
    var otherEmptyView: View? = null
    private val mTrendViewModel = TrendSayHiViewModel()
    /**
     * Trend ids already reported as exposed, so scrolling back over a card does not report it
     * twice. It is cleared whenever a fresh page replaces the list, so after a refresh every card
     * can be reported again.
     */
    private val mExposedSet = mutableSetOf<Long>()
    var mClickListener: ClickListener = ClickListener()
    /**
     * Assigning true scrolls the list to the top at once through NeedScrollToTopObservable.
     */
    var mNeedScrollToTop: Boolean by NeedScrollToTopObservable(false, this)
    /**
     * Set by onIsLastPage and reset to false before each request sent with 1. While it is true,
     * load-more triggers send nothing and every list update ends with d(false).
     */
    var isLastPage: Boolean by IsLastPageObservable(false, this)

    override fun getLayoutId(): Int {
        return R.layout.fragment_social_user_trend_fragment
    }

    override fun initView(container: View?) {
        super.initView(container)
        // Order matters here. The presenter and adapter must exist before the first request,
        // because the response callbacks reach the list only through mAdapter and would drop the
        // data if it were null.
        initRefresh()
        intPresenter()
        initRecycleView()
        isLastPage = false;
        // Sends 1, as refresh and publish do; load-more sends 2.
        mUserTrendListener?.requestTrendList(userId, 1)

    }




    override fun preInit() {
        // Paired with unregister in onDestroy, so the @Subscribe handlers stay active for the
        // fragment's whole life, not just while its view exists.
        EventBus.getDefault().register(this)
        arguments?.let {
            userId = it.getLong(USER_ID)
        }
    }

    /**
     * Inflates the chat toolbar stub on the first call, but only when an activity is present and
     * the fragment is added. Otherwise it returns null and tries again on the next call.
     */
    private fun getTrendEmojiMsgEditor(): TrendEmojiMsgEditor? {
        if (mTrendEmojiMsgEditor == null) {
            if (getBaseActivity() != null && isAdded) {
                val viewStub = findViewById(R.id.viewstub_trend_card_chat_toolbar) as ViewStub
                viewStub.inflate()
                mTrendEmojiMsgEditor = findViewById(R.id.trend_card_chat_toolbar) as TrendEmojiMsgEditor?
            }
        }
        return mTrendEmojiMsgEditor
    }

    /**
     * Inflates at most once. If the activity has no such stub, otherEmptyView stays null and every
     * visibility change on it is skipped.
     */
    private fun inFlateAtherEmptyView() {
        if (otherEmptyView == null) {
            var viewStub = getBaseActivity().findViewById<ViewStub>(R.id.view_stub_home_empty)
            otherEmptyView = viewStub?.inflate()
        }
    }

    private fun initRecycleView() {
        // exposure reporting only applies when viewing someone else's trends
        var exposureCallback = { view: View, data: TrendInfo ->
            if (!mExposedSet.contains(data.trendId)) {
                // Until a trend's id is in mExposedSet, each callback checks visibility with 1.0f.
                // Only a passing check sends the reports and records the id, so a card that fails
                // the check can still be reported on a later call.
                if (DensityUtils.isViewVisible(view, 1.0f)) {
                    mTrendViewModel.requestUserAppEventReport(11, mutableMapOf("trendId" to data.trendId.toString(), "source" to "2"))
                    var eventMap = mutableMapOf("momentId" to data.trendId.toString(), "momentType" to TrendInfo.getReportMomentType(data.momentType).toString())
                    // runCatching keeps a failure in JSON encoding or in the UmsAgent call from
                    // escaping the callback. The id is still added to mExposedSet afterwards.
                    kotlin.runCatching {
                        var gson = Gson().toJson(eventMap)
                        if (gson != null) {
                            UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_OTHER_MOMENT_EXPOSURE", gson, 1, 0);
                        } else {
                            UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_OTHER_MOMENT_EXPOSURE", 0)

                        }

                    }
                    mExposedSet.add(data.trendId)

                }

            }
        }
        // Exposure is reported only when a user is signed in and the page belongs to someone else;
        // otherwise the providers get null. TrendingShareProvider is never given this listener.
        var exposureListener = if (SessionManager.getSession().hasSession() && SessionManager.getSession().getSessionUid() != userId) {
            exposureCallback
        } else {
            null
        }
        // Every provider gets the same holder setup: setHideDownArrow(false), mClickListener for
        // the item operations, and setPageCode(2).
        mAdapter = LzMultipleItemAdapter<ItemBean>(requireView().findViewById<RecyclerView>(R.id.recyclerView), TrendingPhotosProvider({ holder ->
            holder.setHideDownArrow(false)
            holder.setOnMoreItemClickListener(mClickListener)
            holder.setPageCode(2)
        }, exposureListener), TrendingShareProvider({ holder ->
            holder.setHideDownArrow(false)
            holder.setOnMoreItemClickListener(mClickListener)
            holder.setPageCode(2)
        }), TrendingVideoProvider({ holder ->
            holder.setHideDownArrow(false)
            holder.setOnMoreItemClickListener(mClickListener)
            holder.setPageCode(2)

        }, exposureListener), TrendingVoicePhotoProvider({ holder ->
            holder.setHideDownArrow(false)
            holder.setOnMoreItemClickListener(mClickListener)
            holder.setPageCode(2)

        }, exposureListener), TrendingVoicePhotosProvider({ holder ->
            holder.setHideDownArrow(false)
            holder.setOnMoreItemClickListener(mClickListener)
            holder.setPageCode(2)

        }, exposureListener), TrendingVoiceProvider({ holder ->
            holder.setHideDownArrow(false)
            holder.setOnMoreItemClickListener(mClickListener)
            holder.setPageCode(2)
        }, exposureListener))
        mAdapter?.setLoadMoreView(TrendLoadMoreView())

        // Load-more requests send 2 and are skipped once isLastPage is true. Only
        // refreshListFragment, initView or a publish event set the flag back to false.
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (!isLastPage) {
                    mUserTrendListener?.requestTrendList(userId, 2)
                }
            }
        }, requireView().findViewById<RecyclerView>(R.id.recyclerView));


        (requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        var layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        LzMultipleItemAdapter.bindScrollListener(layoutManager, requireView().findViewById<RecyclerView>(R.id.recyclerView))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {

            val paint: Paint = Paint().apply {
                color = requireContext().resources.getColor(R.color.color_f8f8f8)
                isAntiAlias = true
            }

            val rect = Rect()

            // Reserves 53dp below each trend card, for example 106px at density 2.0. Views with
            // any other id keep the default offsets.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                when (view.id) {
                    R.id.view_image_and_text,
                    R.id.view_share_trend,
                    R.id.view_video_trend,
                    R.id.view_voice_photo_trend,
                    R.id.view_voice_photos_trend,
                    R.id.view_voice_trend -> outRect.bottom = (view.resources.displayMetrics.density * 53).roundToInt()
                }
            }

            // Draws a 1dp divider 32dp below each visible trend card, inside the 53dp gap, running
            // from 16dp right of the parent's left edge to its right edge. At density 2.0, a card
            // bottom of 400 gives the rect (left+32, 464, right, 466).
            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(canvas, parent, state)

                for (i in 0 until parent.childCount) {
                    val view = parent.getChildAt(i)

                    when (view.id) {
                        R.id.view_image_and_text,
                        R.id.view_share_trend,
                        R.id.view_video_trend,
                        R.id.view_voice_photo_trend,
                        R.id.view_voice_photos_trend,
                        R.id.view_voice_trend -> {
                            val top = view.bottom + (32 * view.resources.displayMetrics.density).roundToInt()
                            rect.set(parent.left + (16 * view.resources.displayMetrics.density).roundToInt(), top,
                                    parent.right, top + (1 * view.resources.displayMetrics.density).roundToInt())
                            canvas.drawRect(rect, paint)
                        }
                    }
                }
            }
        })

    }

    /**
     * Pull-to-refresh goes through refreshListFragment, which resets paging and asks for the first
     * page. header.a is called only while a context is attached.
     */
    private fun initRefresh() {
        val header = ClassicsHeader(context)
        context?.let {
            header.a(ContextCompat.getColor(it, R.color.black))
        }
         (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).apply {
            setRefreshHeader(header)
            setEnableRefresh(true)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    refreshListFragment()
                }
            })
        }
    }


    /**
     * Only UserTrendListPresenter receives this fragment as its view. The delete and info
     * presenters report through callbacks passed with each call.
     */
    private fun intPresenter() {
        mUserTrendListener = UserTrendListPresenter(this)
        mDeleteTrendPresenter = DeleteTrendPresenter()
        mTrendInfoPresenter = TrendInfoPresenter()
    }


    /**
     * Returns false when there is no session, so a signed-out viewer is treated as a visitor when
     * the empty view is chosen.
     */
    private fun isSelf(): Boolean {
        if (SessionManager.getSession().hasSession() && SessionManager.getSession().getSessionUid() == userId) {
            return true
        }
        return false
    }

    /**
     * Clears the flag after each list response. The scroll already happened when true was
     * assigned, and assigning false scrolls nothing.
     */
    private fun scrollToTop() {
        mNeedScrollToTop = false;
    }

    /**
     * Rebinds only the items already loaded; no new request is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRefreshTrendListEvent(refreshTrendListEvent: RefreshTrendListEvent) {
        Logz.d("handleRefreshTrendListEvent")
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * After a publish, this resets paging, asks for the first page and scrolls to the top at once,
     * before that page arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublicTrendSuccessEvent(refreshTrendListEvent: PublicTrendSuccessEvent) {
        Logz.d("onPublicTrendSuccessEvent")
        isLastPage = false
        mUserTrendListener?.requestTrendList(userId, 1)
        mNeedScrollToTop = true
    }

    /**
     * Removes every loaded TrendInfo with the deleted id. The loop runs over a toList copy, so
     * removing items does not disturb it. When removeItem returns true, onTrendListEmpty runs, and
     * it still returns early if items remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteTrendSuccessEvent(trendDeleteEvent: TrendDeleteEvent) {
        mAdapter?.let {
            val trendId = trendDeleteEvent.trendId

            for (bean in it.d()?.toList() ?: emptyList()) {
                if (bean is TrendInfo) {
                    if (trendId == bean.trendId) {
                        if (it.removeItem(bean)) {
                            onTrendListEmpty()
                        }
                    }
                }
            }
        }
    }

    /**
     * The presenters and the EventBus subscription last for the whole fragment, while the adapter
     * is tied to the view and released in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mUserTrendListener?.onDestroy()
        mDeleteTrendPresenter?.onDestroy()
        mTrendInfoPresenter?.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter?.onDestroy()
    }

    /**
     * The current list is kept; the refresh spinner stops, the load-more footer is released and a
     * toast is shown.
     */
    override fun onError() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        ToastUtils.showToast(this@UserTrendListFragment.context, getString(R.string.list_empty_net_error));
        mAdapter?.A()
    }

    /**
     * Only records the flag. It takes effect at the next list update, which then calls d(false),
     * and on later load-more triggers.
     */
    override fun onIsLastPage() {
        isLastPage = true
    }

    /**
     * Forwards the pause to the adapter's static helper for this RecyclerView; onUserVisible
     * forwards visibility changes the same way.
     */
    override fun onPause() {
        super.onPause()
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            LzMultipleItemAdapter.onPause(it);
        }
    }

    /**
     * Stops the spinner, then leaves the list alone if it still holds items. Only an empty list
     * swaps in an empty view: the layout's own view on the user's own page, or the activity-level
     * stub view for anyone else.
     */
    override fun onTrendListEmpty() {
        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout);
        refreshLayout?.finishRefresh();
        if (mAdapter?.d()?.size ?: 0 > 0) {
            return
        }
        if (isSelf()) {
            requireView().findViewById<RelativeLayout>(R.id.social_empty_trend_view)?.visibility = View.VISIBLE
            otherEmptyView?.visibility = View.GONE
        } else {
            inFlateAtherEmptyView()
            otherEmptyView?.visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.social_empty_trend_view)?.visibility = View.GONE
        }
        mAdapter?.apply {
            A()
            if (isLastPage) {
                d(false)
            }
        }
        mRefreshFinishListener?.onRefreshFinished()

    }

    /**
     * Hides both empty views first. A fresh page replaces the list through checkLocalSendingTrend,
     * which on the own page finishes later in the DB callback. Any other page is appended. In both
     * cases the scroll flag is cleared.
     */
    override fun onTrendListResponse(isFresh: Boolean, datas: List<TrendInfo>) {
        requireView().findViewById<RelativeLayout>(R.id.social_empty_trend_view)?.visibility = View.GONE
        otherEmptyView?.visibility = View.GONE

        if (isFresh) {
            val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            refreshLayout?.finishRefresh()
            checkLocalSendingTrend(datas)
        } else {
            mAdapter?.addItems(datas)
            getRefreshFinishListener()?.onRefreshFinished()
            mAdapter?.A()
            if (isLastPage) {
                mAdapter?.d(false)
            }
        }
        scrollToTop()

    }

    /**
     * Resets paging before requesting with 1, so load-more works again after isLastPage had
     * blocked it.
     */
    override fun refreshListFragment() {
        Logz.e("refreshListFragment......")
        isLastPage = false
        mUserTrendListener?.requestTrendList(userId, 1)
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            LzMultipleItemAdapter.onUserVisible(isVisibleToUser, it);
        }
    }

    /**
     * On the user's own page, locally stored trends that are not yet published are shown ahead of the server list.
     */
    private fun checkLocalSendingTrend(datas: List<TrendInfo>) {

        // Uses the same visitor test as the exposure listener: a signed-in viewer of someone
        // else's page gets only the server items. The user's own page, and a viewer with no
        // session, also load unsent local trends.
        if (SessionManager.getSession().hasSession() && SessionManager.getSession().getSessionUid() != userId) {
            Logz.i("UserTrendListFragment,不是自己的,不用检查数据库")
            mAdapter?.let {
                // Cleared because the list is being replaced, so every card can be reported as
                // exposed again.
                mExposedSet.clear()
                it.setNewItems(datas)
                getRefreshFinishListener()?.onRefreshFinished()
                it.A()
                if (isLastPage) {
                    it.d(false)
                }
            }
        } else {
            // getData trims and reads TrendStorage, and onSucceed puts the stored items ahead of
            // the server page. For example, with server [5, 6] and stored [6, 9], trend 6 is
            // deleted from storage and the list becomes [9, 5, 6].
            RxDB.getDBData(object : RxDB.RxGetDBDataListener<List<ItemBean>>() {
                override fun onSucceed(bean: List<ItemBean>?) {
                    Logz.i("TrendStorage.get().getTrendCardList not public item= %s", bean.toString())
                    val it = mAdapter
                    if (null != it) {
                        val items = mutableListOf<ItemBean>()
                        if (bean != null && !bean.isEmpty()) {
                            items.addAll(bean)
                        }
                        items.addAll(datas)
                        mExposedSet.clear()
                        it.setNewItems(items)

                        getRefreshFinishListener()?.onRefreshFinished()
                        it.A()
                        if (isLastPage) {
                            it.d(false)
                        }

                    }
                }

                // Only logs. The adapter keeps its old items, even though onTrendListResponse has
                // already stopped the refresh spinner.
                override fun onFail() {
                    Logz.i("TrendStorage.get().getTrendCardList not public onFail()")

                }

                override fun getData(): List<ItemBean> {
                    val cardList: List<TrendInfo> = TrendStorage.get().getTrendCardList(userId)
                    Logz.i("TrendStorage.get().getTrendCardList = %s", cardList.toString())

                    // drop local copies of trends that the server already returned
                    for (bean in datas) {
                        for (trendCard in cardList) {
                            if (trendCard.trendId == bean.trendId) {
                                TrendStorage.get().deleteTrend(trendCard.trendId, userId)
                            }
                        }
                    }

                    // Read again after the deletions, so the returned list holds only trends the
                    // server did not return.
                    var unPublicList = TrendStorage.get().getTrendCardList(userId)
                    val lists = mutableListOf<ItemBean>()

                    for (bean in unPublicList) {
                        lists.add(bean)
                    }
                    return lists
                }
            })

        }

    }

    /**
     * A local copy is deleted first, whatever the server later answers. The progress dialog then
     * stays up until the server delete reports success or failure.
     */
    private fun onDeleteClicked(trendInfo: TrendInfo) {
        Logz.d("onDeleteClicked = %s", trendInfo.toString())
        delectLocalTrend(trendInfo)
        showProgressDialog("",true,null)
        this.mDeleteTrendPresenter?.requestDeleteTrend(trendInfo.trendId, object : IDelectTrendComponent.onDelectCallBack {
            override fun onDeleteTrendFail(l: Long) {
                dismissProgressDialog();
                ToastUtils.showToast(this@UserTrendListFragment.context, getString(R.string.social_delect_trend_error))

            }

            // The item leaves the list only after the server confirms. A failure keeps it in the
            // list, even if its local copy was already deleted.
            override fun onDeleteTrendSucessed(l: Long) {
                dismissProgressDialog();
                ToastUtils.showToast(this@UserTrendListFragment.context, getString(R.string.social_delect_trend_success))

                val it = mAdapter
                it?.let {
                    if (it.removeItem(trendInfo)) {
                        onTrendListEmpty()
                    }
                }
            }

        })
    }

    private fun delectLocalTrend(trendInfo: TrendInfo?) {
        // Only trends flagged isLocal are deleted from TrendStorage. trendInfo must be non-null,
        // because the !! throws otherwise.
        if (trendInfo!!.isLocal) {
            RxDB.setDBData(object : RxDB.RxDBTask<Boolean>() {
                override fun setData(): Boolean {
                    TrendStorage.get().deleteTrend(trendInfo.trendId, userId)
                    return true
                }
            })
        }
    }

    companion object {
        private const val USER_ID = "user_id"
        /**
         * The only way to set the USER_ID argument that preInit reads; a fragment built any other
         * way lists userId 0.
         */
        fun newInstance(userId: Long): UserTrendListFragment {
            var fragment = UserTrendListFragment()
            var bundle = Bundle()
            bundle.putLong(USER_ID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Handles the presenter's answer for a local trend. While the trend is unpublished, only a
     * toast is shown; once it is public, the detail screen opens.
     */
    class TrendInfoCallback(private var context: Context, private var trendInfo: TrendInfo) : ITrendInfoComponent.OnCheckTrendInfoCallBack {
        override fun isNotPublc() {
            val resources = context.resources
            ToastUtils.showToast(context, resources.getString(R.string.social_trend_list_trend_sending_waiting))
        }

        override fun isPublic() {
            TrendInfoActivity.start(context, trendInfo.trendId, 0, false);

        }
    }

    /**
     * Operation callbacks from the trend item views. The comment and content clicks do nothing
     * without an attached context or a non-null trend.
     */
    inner class ClickListener : BaseTrendItemView.OnOperationClickListener {
        override fun onCommentBtnClick(trendInfo: TrendInfo?) {
            context?.let { ctx ->
                trendInfo?.let {
                    // The fourth argument is true only for trends whose status is 0; content
                    // clicks always pass false.
                    TrendInfoActivity.start(ctx, trendInfo.trendId, 0, trendInfo.status == 0)
                }
            }
        }

        override fun onContentClick(trendInfo: TrendInfo?) {
            context?.let { ctx ->
                trendInfo?.let {
                    // Local trends are first checked through TrendInfoPresenter, and
                    // TrendInfoCallback then decides whether to open the details.
                    if (it.isLocal) {
                        mTrendInfoPresenter?.requestTrendInfo(trendInfo.trendId, TrendInfoCallback(ctx, it))
                    } else {
                        TrendInfoActivity.start(ctx, trendInfo.trendId, 0, false)
                    }
                }
            }
        }

        override fun onMoreItemClick(trendInfo: TrendInfo?) {
            // Delete goes through a confirmation dialog before onDeleteClicked runs.
            var dialog = TrendDialogHelper.getInstance().createMoreDialog(activity, trendInfo, object : OnTrendMoreDialogClickListener {
                override fun onDelete(trendInfo: TrendInfo) {
                    this@UserTrendListFragment.showConfirmDialog(getString(R.string.tips), getString(R.string.trend_info_more_options_delete_content), {
                        this@UserTrendListFragment.onDeleteClicked(trendInfo)
                    });
                }

                override fun onReport(trendInfo: TrendInfo) {
                    Logz.d("onReport = %s", trendInfo.toString())
                    showProgressDialog("",true,null)

                }

            })
            // context is cast to BaseActivity?, so this expects the host activity to be a
            // BaseActivity.
            CommonDialogHelper(context as BaseActivity?, dialog).show();

        }

        override fun onShareClick(trendInfo: TrendInfo?) {
            Logz.d("onShareClick....")
        }

    }
}
