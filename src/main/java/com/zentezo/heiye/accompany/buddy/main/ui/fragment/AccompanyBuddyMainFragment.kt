/*
 * Shows a user's close-friend cards in a three-column grid and lets the page owner reorder them by
 * drag. Data from the view model's LiveData goes through updateBuddyList into two lists.
 * mBuddyCardOriginList is the last accepted snapshot, and mBuddyCardSourceList is the list handed
 * to the adapter. Sort mode starts from the permission check result. Saving sends relation ids in
 * source-list order, and restoreAfterSort rebuilds both lists from the reply; cancelling copies
 * the origin list back into the source list. onViewCreated must run initView before
 * initRecyclerView and initObserver, because initView creates the view model that the observers
 * and requests use.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.lanvoTix.AccompanyBuddyMainLanvoTixService
import com.zentezo.heiye.accompany.buddy.main.mvvm.viewModel.AccompanyBuddMainViewModel
import com.zentezo.heiye.accompany.buddy.main.network.model.AccompanyBuddyMainCheckDragSortPermissionBizModel
import com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider.AccompanyBuddyMainBuddyCardInviteProvider
import com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider.AccompanyBuddyMainCpItemProvider
import com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider.AccompanyBuddyMainInviteProvider
import com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider.AccompanyBuddyMainItemProvider
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainItemView
import com.zentezo.heiye.accompany.databinding.AccompanyBuddyMainFragmentBuddyPageBinding
import com.zentezo.heiye.accompany.home.main.ui.fragment.AccompanyHomeMainFragment
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setMarginBottom
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.BasicMultipleTypeItemTouchCallback
import com.zentezo.hy.basic.ui.multiadapter.BasicMultipleTypeItemTouchDragAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.bean.CommonEmptyItemBean
import com.zentezo.hy.common.event.CommonProfileMainRefreshTrendEvent
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.zentezo.hy.common.webview.json.WebViewActivity
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zentezo.spider.toast.manager.toastShort
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.accompany.buddy.AccompanyBuddyDividerProvider
import effect2.EffectState as EffectConfig
import app.event2.EventBusHelper
import com.zentezo.hy.common.provider.CommonEmptyItemProvider as ExpandItemProvider
import common.prefs.CommonPrefs
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Also serves as the card views' edit listener, receiving lift, recover and declaration callbacks
 * through the EditStateClickListener overrides below.
 */
class AccompanyBuddyMainFragment : BaseLazyFragment(), IBaseHomeNavChildFragment,
    NotificationObserver, AccompanyBuddyMainItemView.EditStateClickListener {
    /**
     * True when the session uid equals userId. It is set in onViewCreated before the providers are
     * built, so they receive the final value. Only the owner's taps put a card into edit status.
     */
    private var isSelfPage: kotlin.Boolean = false
    private lateinit var mBinding: AccompanyBuddyMainFragmentBuddyPageBinding
    /**
     * Last hint given to onChildVisibleHint. For entrance 3, a false value makes incoming list
     * data wait in pendingList instead of rendering.
     */
    private var isVisibleToUser: kotlin.Boolean = false
    /**
     * Down coordinates, compared on ACTION_UP in initTouchListener to tell a tap from a scroll or
     * drag.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    // region Item Components
    private var buddyItemProvider: AccompanyBuddyMainItemProvider? = null
    private var cpItemProvider: AccompanyBuddyMainCpItemProvider? = null
    private var expandProvider: ExpandItemProvider? = null
    private var inviteProvider: AccompanyBuddyMainInviteProvider? = null
    private var blankProvider: AccompanyBuddyDividerProvider? = null
    private var buddyCardInviteProvider: AccompanyBuddyMainBuddyCardInviteProvider? = null
    /**
     * Created in initRecyclerView and null until then, so every other use goes through a safe
     * call.
     */
    private var adapter: BasicMultipleTypeItemTouchDragAdapter<ItemBean>? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    // endregion
    private var viewModel: AccompanyBuddMainViewModel? = null

    // 待应用的列表数据（页面可见时再更新）
    private var pendingList: List<ItemBean>? = null

    /** 标记是否需要刷新数据（仅首次需要刷新） */
    private var needsRefresh: kotlin.Boolean = true
    /**
     * Read from the bundle with a default of 1. Values 1 and 2 map to the "message" and "mine"
     * sources. Value 3 is the embedded profile case, where pull-refresh is off, the sort icon
     * stays hidden and list updates wait for visibility.
     */
    private var entrance = 1
    /**
     * Adapter position of the card last put in edit status, -1 before any. It is not reset on
     * exit, so later exitEditMode calls just clear the flag at that index again.
     */
    private var editPosition: Int = -1
    /**
     * Overwritten in onBundleReady, where a missing key gives 0. initObserver only fires the first
     * request when the id is positive.
     */
    private var userId = -1L
    /**
     * Derived from entrance in onViewCreated and passed into the item providers' constructors.
     */
    private var source = ""

    /**
     * Rounded left-to-right gradient for the relation instructions button. It is built lazily on
     * first access in initView.
     */
    private val mRelationInstructionsDrawable: Drawable by lazy {
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(-0x322e3e, -0xc6ba9f)
        ).apply {
            cornerRadius = 18.getDp().toFloat()
        }
    }
    /**
     * Background of the sort toolbar's cancel button.
     */
    private val mDragSortCancelBg: Drawable by lazy {
        GradientDrawable().apply {
            cornerRadius = 18.getDp().toFloat()
            setColor(0x2bffffff)
        }
    }
    /**
     * Background of the sort toolbar's confirm button.
     */
    private val mDragSortSureBg: Drawable by lazy {
        GradientDrawable().apply {
            cornerRadius = 18.getDp().toFloat()
            setColor(0xFFFBA612.toInt())
        }
    }

    /**
     * Baseline list. The save button compares against it, cancel copies it back, and
     * handleCheckPermissionResult counts relation buddies in it.
     */
    private val mBuddyCardOriginList: MutableList<ItemBean> by lazy { mutableListOf() }
    /**
     * The exact list object passed to adapter.setNewData. exitEditMode indexes it,
     * collectRelationIds reads its order on save, and any difference from the origin list counts
     * as a reorder.
     */
    private val mBuddyCardSourceList: MutableList<ItemBean> by lazy { mutableListOf() }

    /**
     * On show, any parked list is applied first, then a page view is reported, and a single auto
     * refresh runs the first time. On hide, the edit card is cleared and the CP container
     * released. Either way, attached cards resume or pause their background effects.
     */
    override fun onChildVisibleHint(userVisibleHint: Boolean) {
        this.isVisibleToUser = userVisibleHint
        if (userVisibleHint) {
            pendingList?.let {
                // Cleared before applying, so a later visible hint cannot re-apply the same stale
                // list.
                pendingList = null
                updateBuddyList(it)
            }
            AccompanyBuddyMainLanvoTixService.get().reportBuddyAppPageView()
        }

        // needsRefresh drops to false after the first visible pass. Later loads come from
        // pull-refresh, profile events or the initial request.
        if (needsRefresh && userVisibleHint) {
            mBinding.refreshLayout.autoRefresh()
            needsRefresh = false
        }
        if (!userVisibleHint) {
            exitEditMode(editPosition)
            cpItemProvider?.releaseContainer()
        }
        updateItemEffects(userVisibleHint)
    }

    /**
     * Reads the keys that newInstance writes.
     */
    override fun onBundleReady(isRestore: kotlin.Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
        entrance = bundle.getInt("KEY_ENTRANCE", 1)
        userId = bundle.getLong("KEY_USER_ID", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Registered here and unregistered in onDestroyView, so onProfileRefreshEvent is only
        // delivered while the view exists.
        EventBusHelper.register2(this)
        mBinding = AccompanyBuddyMainFragmentBuddyPageBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    /**
     * Drops parked data. For entrance 3 it also resets visibility, so a recreated view keeps
     * parking data until the next visible hint.
     */
    override fun onDestroyView() {
        pendingList = null
        if (entrance == 3) {
            isVisibleToUser = false
        }
        super.onDestroyView()
        // The view model's lifecycle is cleared after super, then the event bus is unregistered.
        viewModel?.clearLifecycle()
        EventBusHelper.unregister2(this)
    }

    override fun onNotify(key: String?, obj: Any?) {
    }

    /**
     * Leaving the screen clears card edit status and releases the CP container, matching the
     * hidden branch of onChildVisibleHint.
     */
    override fun onPause() {
        super.onPause()
        exitEditMode(editPosition)
        cpItemProvider?.releaseContainer()
    }

    /**
     * Delivered on the main thread. It only refetches when the base fragment's visibilityHint is
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileRefreshEvent(event: CommonProfileMainRefreshTrendEvent) {
        if (visibilityHint) {
            requestCloseFriendInfo()
        }
    }
    /**
     * Context handed to the notification system for this observer.
     */
    override fun getObserverContext(): Context? {
        return context
    }

    /**
     * isSelfPage and source must be computed before initRecyclerView, because the providers take
     * them as constructor arguments. Example: entrance 3 with another user's id gives source
     * "homepage_ta"; with the session's own id it gives "homepage".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSelfPage = SessionManager.getInstance().getSessionUid() == userId
        source = when (entrance) {
            1 -> "message"
            2 -> "mine"
            3 -> if (!isSelfPage) "homepage_ta" else "homepage"
            else -> "homepage"
        }
        initView(view)
        initRecyclerView()
        initObserver()
    }

    /**
     * Connects four LiveData streams and fires the first page request. List results first finish
     * any running refresh. With entrance 3 and the page hidden, a snapshot copy is parked;
     * otherwise the list renders at once. The sort icon shows only when sortVisibility is 1 and
     * entrance is not 3.
     */
    private fun initObserver() {
        viewModel?.closeFriendInfoLiveData?.observe(viewLifecycleOwner) {
            if (mBinding.refreshLayout.isRefreshing) {
                finishRefreshIfNeeded()
            }
            if (entrance == 3 && !isVisibleToUser) {
                // ArrayList(it) keeps a separate copy to apply on the next visible hint.
                pendingList = ArrayList(it)
            } else {
                pendingList = null
                updateBuddyList(it)
            }
        }
        viewModel?.checkDragSortPermissionBizModelLiveData?.observe(viewLifecycleOwner) {
            handleCheckPermissionResult(it)
        }
        viewModel?.checkDragSortEntranceStatusLiveData?.observe(viewLifecycleOwner) {
            val sortVisibility = it.sortVisibility
            if (sortVisibility == 1 && entrance != 3) {
                mBinding.dragSortIcon.setVisible()
            } else {
                mBinding.dragSortIcon.setGone()
            }
        }
        // A completed sort request ends sort mode through restoreAfterSort.
        viewModel?.sortCloseFriendListLiveData?.observe(viewLifecycleOwner) {
            restoreAfterSort(it)
        }
        if (userId > 0) {
            viewModel?.requestCloseFriendInfoPage(userId)
        }
    }

    /**
     * The view model is created only inside the context block, and it stays null if the fragment
     * has no context. Outside entrance 3, the refresh layout is pushed down by 56dp plus the
     * status bar. Example: 56dp at density 3 is 168 px, plus a 72 px status bar gives a 240 px top
     * margin.
     */
    private fun initView(view: View) {
        context?.let { context ->
            initRefreshLayout(context)
            viewModel = ViewModelProviders.of(this).get(AccompanyBuddMainViewModel::class.java)
        }

        if (entrance != 3) {
            val height = view.dp2px(56)
            val inset = height + requireContext().getStatusBarHeight()
            (mBinding.refreshLayout.layoutParams as RelativeLayout.LayoutParams).topMargin = inset
        } else {
            // Entrance 3 has no pull-refresh. Data there comes from the initial request, profile
            // events and the first auto refresh.
            mBinding.refreshLayout.setEnableRefresh(false)
        }
        mBinding.relationInstructions.background = mRelationInstructionsDrawable
        // Entrance 1 lifts the sort toolbar 70dp, and entrance 2 lifts it 12dp and hides the sort
        // icon. Other entrances keep the layout's margin.
        when (entrance) {
            1 -> {
                (mBinding.dragSortToolBar.layoutParams as ViewGroup.MarginLayoutParams).setMarginBottom(
                    70.getDp()
                )
            }

            2 -> {
                mBinding.dragSortIcon.setGone()
                (mBinding.dragSortToolBar.layoutParams as ViewGroup.MarginLayoutParams).setMarginBottom(
                    12.getDp()
                )
            }
        }
        // The toolbar stays hidden until handleCheckPermissionResult grants sort mode.
        mBinding.dragSortToolBar.setGone()
        mBinding.dragSortCancel.background = mDragSortCancelBg
        mBinding.dragSortSure.background = mDragSortSureBg
        mBinding.relationInstructions.limitClick {
            openNobleWebPage()
        }
        // Reports the click with the noble level from the entrance-status value (0 when absent),
        // then asks for permission. The answer arrives through
        // checkDragSortPermissionBizModelLiveData.
        mBinding.dragSortIcon.limitClick {
            viewModel
                ?.checkDragSortEntranceStatusLiveData
                ?.value
                ?.let {
                    AccompanyBuddyMainLanvoTixService.get()
                        .reportBuddyCardSortEntranceAppClick(
                            it.userNobleInfo?.nobleLevel ?: 0
                        )
                }
            viewModel?.checkCloseFriendDragSortPermission()
        }
        mBinding.dragSortGuideView.limitClick {
            // Taps are ignored while the guide animation plays, so it can only be dismissed once
            // it stops.
            if (mBinding.dragSortGuideView.isRunning()) return@limitClick
            mBinding.dragSortGuideView.setGone()
            mBinding.dragSortGuideView.clear()
        }
        // A request is sent only when the source list differs from the origin list and yields at
        // least one relation id. The toolbar is hidden later by restoreAfterSort when the sort
        // reply arrives.
        mBinding.dragSortSure.limitClick {
            if (mBuddyCardOriginList != mBuddyCardSourceList) {
                showMessage("")
                val relationIds = collectRelationIds(mBuddyCardSourceList).ifEmpty { null }
                if (relationIds != null) {
                    viewModel?.sortCloseFriend(relationIds)
                }
            }
            viewModel
                ?.checkDragSortPermissionBizModelLiveData
                ?.value
                ?.let {
                    AccompanyBuddyMainLanvoTixService.get()
                        .reportBuddyCardSaveSortBtnAppClick(it.userNobleInfo?.nobleLevel ?: 0)
                }
        }
        // Undoes every change handleCheckPermissionResult made. Copying the origin list into the
        // source list discards the dragged order and brings back the item that sort mode removed.
        mBinding.dragSortCancel.limitClick {
            mBinding.refreshLayout.setEnableRefresh(true)
            adapter?.setDragEnabled(false)
            mBinding.dragSortToolBar.setGone()
            cpItemProvider?.setHidden(false)
            buddyItemProvider?.setEditMode(false)
            setParentScrollEnabled(true)
            mBinding.dragSortIcon.isClickable = true
            mBinding.relationInstructions.isClickable = true
            mBuddyCardSourceList.clear()
            mBuddyCardSourceList.addAll(mBuddyCardOriginList)
            updateListBottomMargin(false)
            adapter?.setNewData(mBuddyCardSourceList)
            mBinding.recyclerViewBg.alpha = 1.0f
            mBinding.relationInstructions.alpha = 1.0f
            mBinding.dragSortIcon.alpha = 1.0f
        }
    }

    /**
     * Load-more is off. A pull calls requestCloseFriendInfo, and the list observer finishes the
     * refresh when data returns.
     */
    private fun initRefreshLayout(context: Context) {
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { requestCloseFriendInfo() }
    }

    /**
     * The buddy provider gets a callback that clears the current edit card. The CP, invite,
     * divider and card-invite layouts are registered as not draggable, and drag mode is FREEDOM.
     */
    private fun initRecyclerView() {
        // region Item Components
        buddyItemProvider = AccompanyBuddyMainItemProvider(
            isSelfPage,
            this,
            source,
            { _, _ -> exitEditMode(editPosition) }
        )
        expandProvider = ExpandItemProvider()
        cpItemProvider = AccompanyBuddyMainCpItemProvider(isSelfPage, source)
        inviteProvider = AccompanyBuddyMainInviteProvider(source)
        blankProvider = AccompanyBuddyDividerProvider()
        buddyCardInviteProvider = AccompanyBuddyMainBuddyCardInviteProvider(userId)
        // endregion

        adapter = BasicMultipleTypeItemTouchDragAdapter<ItemBean>(
            mBinding.buddyRecyclerView,
            buddyItemProvider!!,
            cpItemProvider!!,
            inviteProvider!!,
            blankProvider!!,
            buddyCardInviteProvider!!,
            expandProvider!!
        ).apply {
            addNoDragViewTypes(
                mutableListOf(
                    cpItemProvider!!.layoutRes,
                    inviteProvider!!.layoutRes,
                    blankProvider!!.layoutRes,
                    buddyCardInviteProvider!!.layoutRes
                )
            )
            setItemDragMode(BasicMultipleTypeItemTouchCallback.ItemDragMode.FREEDOM)
        }

        mBinding.buddyRecyclerView.adapter = adapter
        mBinding.buddyRecyclerView.itemAnimator = DefaultItemAnimator().apply {
            // A zero change duration makes notifyItemChanged redraws, such as edit-status toggles,
            // appear at once.
            changeDuration = 0
        }

        // Three spans per row. The two container layouts, the empty item and the divider take all
        // three; every other type takes one. Example: a CP container followed by four buddy cards
        // lays out as the container alone, then three cards, then one card.
        mBinding.buddyRecyclerView.layoutManager =
            GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: kotlin.Int): kotlin.Int {
                        return when (adapter!!.getItemViewType(position)) {
                            R.layout.accompany_buddy_main_item_relation_acplyte_container,
                            R.layout.accompany_buddy_main_item_relation_cp_container,
                            R.layout.common_view_empty_item,
                            R.layout.accompany_buddy_main_item_divider -> {
                                3
                            }

                            else -> 1
                        }
                    }
                }
            }

        // region ItemDecoration
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                when (adapter?.getItemViewType(position)) {
                    R.layout.accompany_buddy_main_item_relation_cp_container -> {
                        outRect.left = 8.getDp()
                        outRect.top = 0.getDp()
                        outRect.right = 8.getDp()
                        outRect.bottom = 0.getDp()
                    }

                    R.layout.accompany_buddy_main_item_divider -> {
                        outRect.left = 0.getDp()
                        outRect.top = 11.getDp()
                        outRect.right = 0.getDp()
                        outRect.bottom = 10.getDp()
                    }

                    else -> {
                        outRect.left = 5.getDp()
                        outRect.top = 16.getDp()
                        outRect.right = 5.getDp()
                        outRect.bottom = 0.getDp()
                    }
                }
            }
        }
        mBinding.buddyRecyclerView.addItemDecoration(itemDecoration!!)
        // endregion

        adapter?.setItemDragReleaseListener { _ -> }

        // Only on the owner's page, and only for buddy cards, a tap clears the previous edit card
        // and puts the tapped one into edit status.
        adapter?.setItemClickListener { viewHolder, itemBean, position ->
            context?.let {
                if (viewHolder is LzViewHolder<*> && itemBean is AccompanyBuddMainBuddyInfo) {
                    if (isSelfPage) {
                        exitEditMode(editPosition)
                        enterEditMode(itemBean, position)
                    }
                }
            }
        }
        initTouchListener()
    }

    /**
     * Sets the bean's flag and redraws only that row. The stored position lets later exitEditMode
     * calls find it.
     */
    fun enterEditMode(itemBean: AccompanyBuddMainBuddyInfo, position: Int) {
        itemBean.isEditStatus = true
        editPosition = position
        adapter?.notifyItemChanged(position)
    }

    /**
     * Bounds are checked against the source list, so -1 or a position beyond a shrunk list does
     * nothing. This relies on adapter positions matching source-list indices.
     */
    fun exitEditMode(position: Int) {
        if (position >= 0 && position < mBuddyCardSourceList.size) {
            (mBuddyCardSourceList[position] as? AccompanyBuddMainBuddyInfo)?.isEditStatus = false
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Keeps source-list order and skips non-buddy items, other styles and null ids. Example: [CP,
     * A id 7, B id null, C id 3, empty] returns [7, 3].
     */
    fun collectRelationIds(buddyCardSourceList: List<ItemBean>): List<Long> {
        val relationIds = ArrayList<Long>()
        for (bean in buddyCardSourceList) {
            if (bean is AccompanyBuddMainBuddyInfo &&
                bean.style == AccompanyBuddMainBuddyInfo.ItemStyle.ITEM_RELATION_BUDDY &&
                bean.closeFriendRelationId != null
            ) {
                relationIds.add(bean.closeFriendRelationId!!)
            }
        }
        return relationIds
    }

    /**
     * An up event within 5 px of the down point on both axes counts as a tap. Example: down at
     * (100, 200) and up at (103, 196) gives deltas 3 and 4, so the edit card is cleared and the CP
     * container released.
     */
    fun initTouchListener() {
        mBinding.buddyRecyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchDownX = event.x
                touchDownY = event.y
            }
            if (event.action == MotionEvent.ACTION_UP && v.id != 0) {
                if (abs(touchDownX - event.x) <= 5 && abs(touchDownY - event.y) <= 5) {
                    // 进行点击事件处理
                    exitEditMode(editPosition)
                    cpItemProvider?.releaseContainer()
                }
            }
            // 返回 false 让 RecyclerView 正常处理触摸事件
            false
        }
    }

    /**
     * Both lists get the same content, so save sees no change until the user drags. The adapter
     * receives the source list.
     */
    fun updateBuddyList(resultList: List<ItemBean>) {
        mBuddyCardOriginList.clear()
        mBuddyCardOriginList.addAll(resultList)
        mBuddyCardSourceList.clear()
        mBuddyCardSourceList.addAll(resultList)
        adapter?.setNewData(mBuddyCardSourceList)
    }

    /**
     * Counts cards with the relation-buddy style. Sort mode needs at least two.
     */
    fun countRelationBuddies(list: List<ItemBean>): Int {
        return list.count { it is AccompanyBuddMainBuddyInfo &&
                it.style == AccompanyBuddMainBuddyInfo.ItemStyle.ITEM_RELATION_BUDDY }
    }

    /**
     * Leaves sort mode the way cancel does, then rebuilds the origin list with the server's order.
     * Relation cards and empty placeholders are removed, the last remaining item is taken off, the
     * returned data is appended, and that item and a new empty placeholder go back at the end.
     * Example: [CP, A, B, C, invite, empty] becomes [CP, invite], then [CP], then [CP, C, A, B,
     * invite, empty].
     */
    fun restoreAfterSort(data: List<ItemBean>) {
        dismissDialog()
        mBinding.refreshLayout.setEnableRefresh(true)
        adapter?.setDragEnabled(false)
        mBuddyCardOriginList.removeIf {
            it is AccompanyBuddMainBuddyInfo && it.style == AccompanyBuddMainBuddyInfo.ItemStyle.ITEM_RELATION_BUDDY ||
                it is CommonEmptyItemBean
        }
        cpItemProvider?.setHidden(false)
        buddyItemProvider?.setEditMode(false)
        setParentScrollEnabled(true)
        mBinding.dragSortIcon.isClickable = true
        mBinding.relationInstructions.isClickable = true
        updateListBottomMargin(false)
        mBinding.recyclerViewBg.alpha = 1.0f
        mBinding.relationInstructions.alpha = 1.0f
        mBinding.dragSortIcon.alpha = 1.0f
        val lastItem = mBuddyCardOriginList.removeLast()
        mBuddyCardOriginList.addAll(data)
        mBuddyCardOriginList.add(lastItem)
        mBuddyCardOriginList.add(CommonEmptyItemBean())
        mBuddyCardSourceList.clear()
        mBuddyCardSourceList.addAll(mBuddyCardOriginList)
        adapter?.setNewData(mBuddyCardSourceList)
        mBinding.dragSortToolBar.setGone()
    }

    /**
     * Entering sort adds 57dp (entrance 2) or 45dp to the current margin. Leaving always sets
     * 12dp. Example: entrance 1 starting at 12dp goes to 57dp, then back to 12dp.
     */
    fun updateListBottomMargin(isSortEditStatus: kotlin.Boolean) {
        (mBinding.buddyRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = if (isSortEditStatus) {
                it.bottomMargin + (if (entrance == 2) 57.getDp() else 45.getDp())
            } else {
                12.getDp()
            }
        }
    }

    /**
     * State 1 enters sort mode, and state 2 offers a noble upgrade dialog whose confirm runs
     * openNobleAction. Any other state does nothing.
     */
    fun handleCheckPermissionResult(
        checkResult: AccompanyBuddyMainCheckDragSortPermissionBizModel,
    ) {
        if (checkResult.permissionState == 1) {
            // Example: with exactly one relation buddy, only the toast appears and nothing else
            // changes.
            if (countRelationBuddies(mBuddyCardOriginList) <= 1) {
                toastShort(R.string.accompany_buddy_main_close_friends_not_enough_tips)
                return
            }
            // The guide shows only while the preference is still true, and showDragSortGuide sets
            // it to false.
            if (CommonPrefs.getBoolean("KEY_MMKV_BUDDY_DRAG_SORT_GUIDE", true)) {
                showDragSortGuide()
            }
            mBinding.dragSortToolBar.setVisible()
            mBinding.refreshLayout.setEnableRefresh(false)
            adapter?.setDragEnabled(true)
            cpItemProvider?.setHidden(true)
            buddyItemProvider?.setEditMode(true)
            setParentScrollEnabled(false)
            mBinding.dragSortIcon.isClickable = false
            mBinding.relationInstructions.isClickable = false
            updateListBottomMargin(true)
            // Drops the second-to-last item from the rendered list only. The origin list keeps it,
            // so cancel and restoreAfterSort restore it.
            mBuddyCardSourceList.removeAt(mBuddyCardSourceList.size - 2)
            adapter?.setNewData(mBuddyCardSourceList)
            mBinding.recyclerViewBg.alpha = 0.2f
            mBinding.relationInstructions.alpha = 0.2f
            mBinding.dragSortIcon.alpha = 0.2f
        } else if (checkResult.permissionState == 2) {
            SpiderDialogConfirmDialogBuilder().apply {
                setTitle(getString(R.string.base_alert))
                setMessage(R.string.accompany_buddy_main_noble_open_tips.getString())
                setMessageGravity(Gravity.CENTER)
                setConfirmText(getString(R.string.accompany_buddy_main_noble_open))
                setCancelText(getString(R.string.cancel))
                setOnConfirm { // 开通贵族
                    openNobleAction(checkResult)
                }
                setConfirmStyle(SpiderDialogTextStyleBean(Color.WHITE))
            }.buildDialog().show(childFragmentManager, SpiderDialogUtil.formatNow())
        }
    }

    /**
     * The preference is written before playing, so the guide shows once even if the animation is
     * interrupted. It plays a single repeat.
     */
    fun showDragSortGuide() {
        CommonPrefs.putBoolean("KEY_MMKV_BUDDY_DRAG_SORT_GUIDE", false)
        mBinding.dragSortGuideView.setVisible()
        val effectConfig = EffectConfig("svga/accompany_buddy_drag_sort_guide.svga")
        effectConfig.setPending(true)
        effectConfig.setRepeatCount(1)
        effectConfig.setEnabled(false)
        mBinding.dragSortGuideView.playAnim(effectConfig)
    }

    /**
     * Asks for confirmation, naming the user. Confirming sends a lift request only when the
     * relation id is non-null; cancel does nothing.
     */
    override fun liftRelation(buddyInfo: AccompanyBuddMainBuddyInfo?) {
        showCustomDialog(
            getString(R.string.accompany_buddy_lift_relation_title),
            getString(R.string.accompany_buddy_lift_relation_des, buddyInfo?.userName),
            getString(R.string.accompany_buddy_lift_relation_tips),
            getString(R.string.accompany_buddy_lift_relation_ok),
            getString(R.string.accompany_buddy_lift_relation_cancel),
            {
                val closeFriendRelationId = buddyInfo?.closeFriendRelationId ?: return@showCustomDialog
                viewModel?.requestOperateCloseFriendRelation(
                    closeFriendRelationId,
                    AccompanyBuddMainViewModel.OperateCloseFriendType.RELATION_LIFT
                )
            },
            {
            },
            true
        )
    }

    /**
     * Sends the recover request at once, with no confirmation. The position argument is not used.
     */
    override fun recoverRelation(closeFriendRelationId: kotlin.Long, position: kotlin.Int) {
        viewModel?.requestOperateCloseFriendRelation(
            closeFriendRelationId,
            AccompanyBuddMainViewModel.OperateCloseFriendType.RELATION_RECOVER
        )
    }

    override fun editDeclaration(closeFriendRelationId: Long) {}

    /**
     * Toggles the parent's pager swiping only when hosted by AccompanyHomeMainFragment; otherwise
     * it does nothing.
     */
    fun setParentScrollEnabled(isCanScroll: kotlin.Boolean) {
        if (parentFragment is AccompanyHomeMainFragment) {
            (parentFragment as AccompanyHomeMainFragment).setViewPagerScrollable(isCanScroll)
        }
    }

    /**
     * Only views currently attached to the RecyclerView are visited. Any exception thrown during
     * the walk is swallowed by runCatching.
     */
    fun updateItemEffects(resumeEffect: kotlin.Boolean) {
        runCatching {
            with(mBinding.buddyRecyclerView) {
                for (i in 0 until childCount) {
                    ((getChildViewHolder(getChildAt(i)) as? LzViewHolder<*>)?.itemView as? AccompanyBuddyMainItemView)?.also {
                        if (resumeEffect) {
                            it.replayBackgroundEffect()
                        } else {
                            it.pauseBackgroundEffect()
                        }
                    }
                }
            }
        }
    }

    fun finishRefreshIfNeeded() {
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Requests the same page as the initial load, then clears SubscribeTimeManage's listeners.
     */
    fun requestCloseFriendInfo() {
        viewModel?.requestCloseFriendInfoPage(userId)
        SubscribeTimeManage.getInstance().clearListeners()
    }

    /**
     * Opens a fixed web page in WebViewActivity with an empty second argument.
     */
    fun openNobleWebPage() {
        activity?.startActivity(
            WebViewActivity.intentFor(
                activity,
                "https://activity.example/static/activity/5319801380423261823/index.html#/home",
                ""
            )
        )
    }

    fun openNobleAction(checkResult: AccompanyBuddyMainCheckDragSortPermissionBizModel) {
        checkResult.userNobleInfo?.nobleAction?.let {
            Action.parseJson(JSONObject(it), "").let { action ->
                action.url = Uri.parse(action.url)
                    .buildUpon()
                    .appendQueryParameter("source", "6")
                    .build()
                    .toString()
                HostService.instance.action(action, context)
            }
        }
    }

    /**
     * newInstance writes the two bundle keys that onBundleReady reads. Entrance defaults to 1.
     */
    companion object {
        fun newInstance(userId: Long, entrance: Int = 1) =
            AccompanyBuddyMainFragment().apply {
                val bundle = Bundle()
                bundle.putInt("KEY_ENTRANCE", entrance)
                bundle.putLong("KEY_USER_ID", userId)
                arguments = bundle
            }
    }
}
