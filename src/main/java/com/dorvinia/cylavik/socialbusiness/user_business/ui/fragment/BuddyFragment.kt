/*
 * Shows the user's buddy (close-friend) relations in a pull-to-refresh grid and keeps it in step
 * with a page view model. onViewCreated builds the view model, the list, and the observers in that
 * order. The view model's list LiveData then feeds the adapter. A jump-action LiveData is pushed
 * into the two edit-capable item providers. Visibility changes, pauses, and tap-like touches on
 * the list take those providers out of edit state, and visibility also resumes or pauses effects
 * on the bound item views. Lifting a relation goes through a confirm dialog, while recovering one
 * is sent straight to the view model.
 */
package com.dorvinia.cylavik.socialbusiness.user_business.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.zentezo.hy.common.ui.shape.ShapeBuilder
import resource.ResourceHelper
import com.zentezo.hy.common.webview.json.WebViewActivity
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.SocialBuddyInfo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dorvinia.cylavik.common.base.models.account.session.LoginSessionManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.SocialCloseFriendInfoPageViewModel
import com.dorvinia.cylavik.socialbusiness.common.base.report.RelationStat
import com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter.SocialBuddyAcolyteItemProvider
import com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter.SocialBuddyCpItemProvider
import com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter.SocialBuddyDividerItemProvider
import com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter.SocialBuddyEmptyItemProvider
import com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter.SocialBuddyItemProvider
import com.dorvinia.cylavik.socialbusiness.user_business.widget.SocialBuddyItemView
import kotlin.math.roundToInt

class BuddyFragment : BaseLazyFragment(), IBaseHomeNavChildFragment, NotificationObserver,
    SocialBuddyItemView.EditStateClickListener {


    /**
     * Last visibility reported to onChildVisibleHint; it decides whether item effects resume or
     * pause.
     */
    private var visibleToUser = false
    /**
     * Where the last ACTION_DOWN landed on the list, kept so ACTION_UP can tell a tap from a drag.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Kept as fields, not only inside the adapter, so edit state and jump action can be pushed to
     * these two providers later.
     */
    private var buddyCpItemProvider: SocialBuddyCpItemProvider? = null
    private var buddyItemProvider: SocialBuddyItemProvider? = null

    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    private var viewModel: SocialCloseFriendInfoPageViewModel? = null
    /**
     * Cleared after the first time the page becomes visible, so the automatic refresh runs only
     * once per fragment instance.
     */
    private var firstVisibleToUser = true//是否第一次可见
    /**
     * Starts empty and is handed to the providers when they are built; later values come from
     * saveDeclarationData through onJumpActionChanged.
     */
    private var jumpAction: String? = ""

    /**
     * Read once, on first use, from the current login session and then reused for the providers
     * and refresh requests.
     */
    private val userId: Long by lazy {
        MethodTracer.enter(104970)
        val id = LoginSessionManager.getSession().getUserId()
        MethodTracer.exit(104970)
        id
    }

    /**
     * Built once: a solid pill 20dp high whose corner radius equals its height, so both ends are
     * fully round.
     */
    private val relationInstructionsDrawable: Drawable by lazy {
        MethodTracer.enter(104802)
        val drawable = ShapeBuilder.create(0).solidColor(R.color.social_color_faeaff)
            .height(ResourceHelper.dp2px(20)).cornerRadius(ResourceHelper.dp2px(20).toFloat())
            .build()
        MethodTracer.exit(104802)
        drawable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MethodTracer.enter(105888)
        val view = inflater.inflate(R.layout.social_fragment_buddy_page, null)
        MethodTracer.exit(105888)
        return view
    }

    /**
     * Order matters here: initView creates the view model, setupRecyclerView creates the providers
     * and adapter, and only then observeViewModel subscribes and fires the first request, so
     * incoming data always finds an adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.enter(105889)
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        setupRecyclerView()
        observeViewModel()
        MethodTracer.exit(105889)
    }

    /**
     * The view model is only created when a context is present; every later use goes through
     * viewModel?, so a missing context makes requests silently skipped.
     */
    private fun initView(view: View) {
        MethodTracer.enter(105890)
        context?.let {
            initRefreshLayout(it)
            viewModel = ViewModelProviders.of(this).get(SocialCloseFriendInfoPageViewModel::class.java)
        }
        // The refresh area is pushed below a 56dp toolbar plus the status bar, e.g. density 3.0
        // gives 168px, plus a 72px status bar makes a 240px top margin.
        val toolBarHeight = (view.resources.displayMetrics.density * 56).roundToInt()
        val currentContext = requireContext()
        // 状态栏高度，取不到时为 0
        var statusBarHeight = 0
        try {
            // The status bar height is looked up as a system dimen; a missing resource or any
            // exception leaves it at 0.
            val identifier = currentContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                statusBarHeight = currentContext.resources.getDimensionPixelSize(identifier)
            }
        } catch (e: Exception) {
        }
        val top = toolBarHeight + statusBarHeight
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)

        // Assumes the refresh layout sits in a RelativeLayout, otherwise this cast throws; the
        // margin is changed on the existing params object in place.
        val layoutParams = refreshLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = top
        requireView().findViewById<LinearLayoutCompat>(R.id.llRelationInstructions)
            .setBackgroundDrawable(relationInstructionsDrawable)
        requireView().findViewById<LinearLayoutCompat>(R.id.llRelationInstructions).setOnClickListener {
            MethodTracer.enter(105904)
            jumpToBuddyIntroduction()
            MethodTracer.exit(105904)
        }
        MethodTracer.exit(105890)
    }

    /**
     * Refresh-only setup with load-more turned off, since the whole page comes in one request.
     */
    private fun initRefreshLayout(context: Context) {
        MethodTracer.enter(105894)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setEnableRefresh(true)
            setEnableLoadMore(false)
            // viewModel is read when the user pulls, not when the listener is set, so assigning it
            // after this call still works.
            setOnRefreshListener {
                MethodTracer.enter(105908)
                viewModel?.requestCloseFriendInfoPage(userId)
                SubscribeTimeManage.getInstance().refreshSubscribeTime()
                MethodTracer.exit(105908)
            }
        }

        MethodTracer.exit(105894)
    }

    private fun setupRecyclerView() {
        MethodTracer.enter(105892)

        // The CP provider also gets this fragment as its EditStateClickListener, which routes
        // liftRelation, recoverRelation and editDeclaration back here.
        buddyCpItemProvider = SocialBuddyCpItemProvider(userId, jumpAction, this)
        buddyItemProvider = SocialBuddyItemProvider(userId, jumpAction)

        requireView().findViewById<RecyclerView>(R.id.recyclerviewBuddy).apply {
            this@BuddyFragment.adapter = LzMultipleItemAdapter(
                this,
                buddyCpItemProvider,
                SocialBuddyAcolyteItemProvider(userId),
                buddyItemProvider,
                SocialBuddyEmptyItemProvider(userId),
                SocialBuddyDividerItemProvider()
            )

            this.adapter = this@BuddyFragment.adapter

            layoutManager = androidx.recyclerview.widget.GridLayoutManager(this@BuddyFragment.context, spanCount, RecyclerView.VERTICAL, false)
                .apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            MethodTracer.enter(107549)
                            // Full-width rows are the acolyte container, the CP container and the
                            // divider, which take all spanCount (3) columns. Every other view type
                            // takes 1, so plain buddy items sit three to a row.
                            val type = this@BuddyFragment.adapter!!.getItemViewType(position)
                            val spanSize = when (type) {
                                R.layout.social_item_relation_acplyte_container,
                                R.layout.social_item_relation_cp_container,
                                R.layout.social_item_divider -> {
                                    BuddyFragment.spanCount
                                }
                                else -> {
                                    1
                                }
                            }
                            MethodTracer.exit(107549)
                            return spanSize
                        }
                    }
                }
        }
        // Spacing is chosen by view type, in dp: CP container 8 left/right, acolyte container 6
        // sides plus 16 top, divider 11 top and 10 bottom, everything else 5 sides plus 16 top.
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                MethodTracer.enter(106001)
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(view)
                // For a view without an adapter position this still asks the adapter; only a null
                // type skips straight to the default branch.
                val type = adapter?.getItemViewType(pos)
                if (type != null && type == R.layout.social_item_relation_cp_container) {
                    outRect.left = ResourceHelper.dp2px(8)
                    outRect.top = ResourceHelper.dp2px(0)
                    outRect.right = ResourceHelper.dp2px(8)
                    outRect.bottom = ResourceHelper.dp2px(0)
                } else if (type != null && type == R.layout.social_item_relation_acplyte_container) {
                    outRect.left = ResourceHelper.dp2px(6)
                    outRect.top = ResourceHelper.dp2px(16)
                    outRect.right = ResourceHelper.dp2px(6)
                    outRect.bottom = ResourceHelper.dp2px(0)
                } else if (type != null && type == R.layout.social_item_divider) {
                    outRect.left = ResourceHelper.dp2px(0)
                    outRect.top = ResourceHelper.dp2px(11)
                    outRect.right = ResourceHelper.dp2px(0)
                    outRect.bottom = ResourceHelper.dp2px(10)
                } else {
                    outRect.left = ResourceHelper.dp2px(5)
                    outRect.top = ResourceHelper.dp2px(16)
                    outRect.right = ResourceHelper.dp2px(5)
                    outRect.bottom = ResourceHelper.dp2px(0)
                }
                MethodTracer.exit(106001)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerviewBuddy)
            .addItemDecoration(itemDecoration!!)

        bindTouchListener()

        MethodTracer.exit(105892)
    }

    /**
     * Opens a fixed introduction page in the in-app web view with an empty title; nothing happens
     * if the fragment has no activity.
     */
    private fun jumpToBuddyIntroduction() {
        MethodTracer.enter(105902)
        val url = "https://act.app.example/static/activity/5319801380423261823/index.html#/home"
        activity?.startActivity(WebViewActivity.intentFor(activity, url, ""))
        MethodTracer.exit(105902)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouchListener() {
        MethodTracer.enter(105893)
        // Records the down point and compares it on up. Movement of at most 5 px on both axes
        // counts as a tap on blank space and leaves edit state. Returning false lets the
        // RecyclerView still scroll and deliver clicks normally.
        requireView().findViewById<RecyclerView>(R.id.recyclerviewBuddy).setOnTouchListener { v, event ->
            MethodTracer.enter(105907)
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchDownX = event.x
                touchDownY = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                // 当手指抬起的位置与按下的位置差很小的时候则触发隐藏编辑（空白区域）
                if (v.id != 0 && Math.abs(touchDownX - event.x) <= 5 && Math.abs(touchDownY - event.y) <= 5) {
                    buddyCpItemProvider?.exitEditState()
                    buddyItemProvider?.exitEditState()
                }
            }
            MethodTracer.exit(105907)
            false
        }
        MethodTracer.exit(105893)
    }

    /**
     * Stops the refresh spinner first, if a pull or autoRefresh started it, then hands the list,
     * possibly null, to the adapter.
     */
    private fun onListChanged(list: List<*>?) {
        MethodTracer.enter(105905)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).let {
            if (it.isRefreshing) {
                finishRefreshing()
            }
        }

        adapter?.setData(list)

        MethodTracer.exit(105905)
    }

    private fun observeViewModel() {
        MethodTracer.enter(105891)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again if the view is recreated.
        viewModel?.closeFriendInfoLiveData?.observe(viewLifecycleOwner, Observer { list ->
            adapter.let {
                onListChanged(list)
            }
        })
        viewModel?.saveDeclarationData?.observe(viewLifecycleOwner, Observer {
            onJumpActionChanged(it)
        })

        // The first load is requested here directly; the autoRefresh on first visibility requests
        // again through the refresh listener.
        if (LoginSessionManager.getSession() != null) {
            viewModel?.requestCloseFriendInfoPage(LoginSessionManager.getSession().getUserId())
        }

        MethodTracer.exit(105891)
    }

    /**
     * The value is stored for later and also sent to both existing providers, so items already
     * created see the new action.
     */
    private fun onJumpActionChanged(action: String?) {
        MethodTracer.enter(105906)

        jumpAction = action
        buddyCpItemProvider?.updateJumpAction(jumpAction)
        buddyItemProvider?.updateJumpAction(jumpAction)

        MethodTracer.exit(105906)
    }

    private fun finishRefreshing() {
        MethodTracer.enter(105895)

        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            if (isRefreshing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }
        }

        MethodTracer.exit(105895)
    }

    /**
     * The view model is released after the base teardown, each time the view is destroyed.
     */
    override fun onDestroyView() {
        MethodTracer.enter(105896)

        super.onDestroyView()
        viewModel?.release()

        MethodTracer.exit(105896)
    }

    /**
     * Hands notification code the fragment's current context, which is null while the fragment is
     * detached.
     */
    override fun getObserverContext(): Context? {
        MethodTracer.enter(105899)

        val observerContext = context

        MethodTracer.exit(105899)
        return observerContext
    }

    /**
     * Each time the page becomes visible an exposure is reported, and only the first time does it
     * auto-refresh. Hiding it exits edit state, and in both cases item effects are resumed or
     * paused to match.
     */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.enter(105897)

        visibleToUser = isVisibleToUser
        if (visibleToUser) {
            RelationStat.instance.reportExposure()
        }

        if (firstVisibleToUser && visibleToUser) {
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
            firstVisibleToUser = false
        }

        if (!visibleToUser) {
            buddyCpItemProvider?.exitEditState()
            buddyItemProvider?.exitEditState()
        }

        updateItemEditState(visibleToUser)

        MethodTracer.exit(105897)
    }

    /**
     * Walks only the currently attached children of the list, from 0 to childCount - 1, calling
     * resumeEffect or pauseEffect on each SocialBuddyItemView. The childCount > 0 guard keeps the
     * loop from running on an empty list, and any throwable is swallowed.
     */
    private fun updateItemEditState(resumeEffect: Boolean) {
        MethodTracer.enter(105898)

        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerviewBuddy)
        if (recyclerView == null) {
            MethodTracer.exit(105898)
            return
        }
        try {
            val childCount = recyclerView.childCount
            var i = 0
            if (childCount > 0) {
                while (true) {
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                    if (holder is LzViewHolder && holder.itemView is SocialBuddyItemView) {
                        if (resumeEffect) {
                            (holder.itemView as SocialBuddyItemView).resumeEffect()
                        } else {
                            (holder.itemView as SocialBuddyItemView).pauseEffect()
                        }
                    }
                    if (++i >= childCount) {
                        break
                    }
                }
            }
        } catch (e: Throwable) {
        }

        MethodTracer.exit(105898)
    }

    override fun editDeclaration(closeFriendRelationId: Long) {
    }

    /**
     * Asks for confirmation with the buddy's name in the message; confirming sends a lift request
     * for relationId. If buddyInfo or its relationId is null, confirming does nothing, and cancel
     * does nothing.
     */
    override fun liftRelation(buddyInfo: SocialBuddyInfo?) {
        MethodTracer.enter(105900)

        this.showDialog(
            getString(R.string.social_buddy_lift_relation_title),
            getString(
                R.string.social_buddy_lift_relation_des,
                buddyInfo?.userName
            ),
            getString(R.string.social_buddy_lift_relation_tips),
            getString(R.string.social_buddy_lift_relation_ok),
            getString(R.string.social_buddy_lift_relation_cancel)
            , {
                MethodTracer.enter(105909)
                buddyInfo?.relationId?.toLong()?.let { relationId ->
                    viewModel?.requestOperateCloseFriendRelation(
                        relationId,
                        SocialCloseFriendInfoPageViewModel.OperateCloseFriendType.liftRelationType()
                    )
                }
                MethodTracer.exit(105909)
            }, {
            }, true
        )

        MethodTracer.exit(105900)
    }

    /**
     * Unlike lifting, recovery is sent to the view model at once, with no dialog.
     */
    override fun recoverRelation(closeFriendRelationId: Long, position: Int) {
        MethodTracer.enter(105901)

        viewModel?.requestOperateCloseFriendRelation(
            closeFriendRelationId,
            SocialCloseFriendInfoPageViewModel.OperateCloseFriendType.recoverRelationType()
        )

        MethodTracer.exit(105901)
    }


    /**
     * Leaving the screen also leaves edit state, so items are not left in edit mode when the user
     * returns.
     */
    override fun onPause() {
        MethodTracer.enter(105903)

        super.onPause()
        buddyCpItemProvider?.exitEditState()
        buddyItemProvider?.exitEditState()

        MethodTracer.exit(105903)
    }

    override fun onNotify(key: String?, obj: Any?) {
    }

    companion object {
        /**
         * Column count of the grid, also used as the span size of full-width rows.
         */
        const val spanCount = 3

        fun newInstance(): BuddyFragment {
            MethodTracer.enter(107594)
            return BuddyFragment().also {
                MethodTracer.exit(107594)
            }
        }
    }
}
