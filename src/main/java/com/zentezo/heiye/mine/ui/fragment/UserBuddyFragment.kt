/*
 * Shows a user's buddy page as a three-column grid. onViewCreated creates the ViewModel, then
 * waits for the name lookup that bindUserDataInfo started. After that it builds the filters,
 * adapter and RecyclerView, and subscribes to the ViewModel before asking it for the page. Each
 * non-empty item list replaces the adapter contents, and keyword events go to both
 * FilterController and FilterHelper. Those two filter objects are shared state that a tap on the
 * list, onPause and leaving the home tab all dismiss. bindUserDataInfo must run before
 * onViewCreated; otherwise userId stays 0 and nothing is awaited.
 */
package com.zentezo.heiye.mine.ui.fragment

import buddy.BuddyInfoProvider
import buddy.BuddyStateHolder
import buddy.FilterController
import buddy.FilterHelper
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.mvvm.viewmodel.UserCloseFriendInfoViewModel
import com.zentezo.heiye.mine.ui.provider.UserBuddyInviteProvider
import com.zentezo.hy.basic.ext.dpToPx
import com.zentezo.hy.basic.ext.isNotNull
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionStorage
import kotlinx.android.synthetic.main.user_fragment_buddy_page.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storage.UserStorage
import kotlin.math.abs

class UserBuddyFragment : BaseLazyFragment(), IBaseHomeNavChildFragment, NotificationObserver {

  companion object {
    /**
     * Takes no arguments; the user is supplied afterwards through bindUserDataInfo.
     */
    fun newInstance(): UserBuddyFragment {
      MethodTracer.enter(76304)
      val fragment = UserBuddyFragment()
      MethodTracer.exit(76304)
      return fragment
    }
  }

  /**
   * 记录当前子页面是否可见
   */
  var visibleHint = false

  private var viewModel: UserCloseFriendInfoViewModel? = null
  private var adapter: LzMultipleItemAdapter<ItemBean>? = null
  private var itemDecoration: RecyclerView.ItemDecoration? = null
  private var filterController: FilterController? = null
  private var filterHelper: FilterHelper? = null
  /**
   * Nullable because handleKeywordChanged stores whatever the LiveData emits; it is passed to both
   * filters when they are constructed.
   */
  private var keyword: String? = ""
  /**
   * Stays 0 until bindUserDataInfo runs, and it is sent as-is in the page request.
   */
  private var userId: Long = 0L
  /**
   * Set only in onViewCreated and only when a session exists; initViewModel reads it to decide the
   * top margin.
   */
  private var isSelf = false
  /**
   * Position of the last ACTION_DOWN, compared against the ACTION_UP position to tell a tap from a
   * scroll.
   */
  private var touchDownX: Float = 0F
  private var touchDownY: Float = 0F
  /**
   * Remains empty if storage has no such user.
   */
  private var userName: String = ""
  private var userNameJob: Job? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    MethodTracer.enter(76404)
    // Inflated without a parent, so the layout's root layout_ attributes are not resolved against
    // the container.
    val view = inflater.inflate(R.layout.user_fragment_buddy_page, null)
    MethodTracer.exit(76404)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    MethodTracer.enter(76405)
    super.onViewCreated(view, savedInstanceState)
    // With no session, isSelf keeps its previous value (false by default).
    if (SessionStorage.getCurrentSession() != null) {
      isSelf = userId == SessionStorage.getCurrentSession().userId
    }

    initViewModel()
    // Runs on the view's lifecycle scope, so it is cancelled if the view is destroyed first. A
    // null userNameJob skips the wait and leaves userName empty.
    viewLifecycleOwner.lifecycleScope.launch {
      userNameJob?.join()
      initRecyclerView()
      observeViewModel()
    }
    MethodTracer.exit(76405)
  }

  /**
   * 初始化ViewModel
   */
  private fun initViewModel() {
    MethodTracer.enter(76406)
    if (context != null) {
      // Scoped to the fragment, not its view. If context is null, viewModel stays null and every
      // later viewModel?. call does nothing.
      viewModel = ViewModelProviders.of(this)
        .get(UserCloseFriendInfoViewModel::class.java)
    }
    // Touches the synthetic llRootView, so this must run after the view is inflated; another
    // user's page is pushed down 80dp.
    if (!isSelf) {
      llRootView.setMarginTop(80.dpToPx())
    }
    MethodTracer.exit(76406)
  }

  /**
   * 绑定用户 id，并异步读取该用户的昵称
   */
  fun bindUserDataInfo(userId: Long) {
    MethodTracer.enter(76407)
    this.userId = userId
    // The name arrives asynchronously. onViewCreated waits for this lookup before
    // initRecyclerView hands userName to BuddyInfoProvider.
    userNameJob = lifecycleScope.launch(Dispatchers.b()) {
      UserStorage.getInstance().getUser(userId)?.let {
        userName = it.name
      }
    }
    MethodTracer.exit(76407)
  }

  /**
   * 监听ViewModel的数据和事件
   */
  private fun observeViewModel() {
    MethodTracer.enter(76408)
    // Observing with viewLifecycleOwner detaches both observers in onDestroyView.
    viewModel?.items?.observe(viewLifecycleOwner, Observer { items ->
      handleBuddyList(items)
    })

    viewModel?.taskAction?.observe(viewLifecycleOwner, Observer { keyword ->
      handleKeywordChanged(keyword)
    })

    // Sent only after both observers are attached.
    viewModel?.requestCloseFriendInfoPage(userId)
    MethodTracer.exit(76408)
  }

  private fun handleBuddyList(items: List<ItemBean>?) {
    MethodTracer.enter(76419)
    // A null or empty list is ignored, so the adapter keeps showing its previous items instead of
    // clearing.
    if (items == null || items.isEmpty()) {
      MethodTracer.exit(76419)
      return
    }
    updateBuddyList(items)
    MethodTracer.exit(76419)
  }

  private fun handleKeywordChanged(keyword: String?) {
    MethodTracer.enter(76420)
    // The filters are created before the observers in initRecyclerView, so they exist by the time
    // keyword events arrive.
    this@UserBuddyFragment.keyword = keyword
    filterController?.updateKeyword(keyword)
    filterHelper?.updateKeyword(keyword)
    MethodTracer.exit(76420)
  }

  /**
   * 初始化RecyclerView
   */
  private fun initRecyclerView() {
    MethodTracer.enter(76409)

    // Recomputed from the session and the current userId; this local shadows the isSelf field for
    // the rest of this method.
    val isSelf = SessionStorage.getCurrentSession().isNotNull() &&
      SessionStorage.getCurrentSession().userId == userId

    // 初始化Filter
    filterController = FilterController(isSelf, keyword)
    filterHelper = FilterHelper(isSelf, keyword)

    adapter = LzMultipleItemAdapter(
        recyclerviewBuddy,
        filterController,
        UserBuddyInviteProvider(userId, isSelf),
        filterHelper,
        BuddyInfoProvider(userId, userName),
        BuddyStateHolder()
    )
    recyclerviewBuddy.adapter = adapter

    // Three spans per row. Example: a cp container, a divider or an acplyte container uses all 3
    // spans, while any other item uses 1, so three ordinary items share a row.
    val layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false).apply {
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          MethodTracer.enter(76357)
          val viewType = adapter?.getItemViewType(position)
          return when {
            viewType == R.layout.user_item_relation_cp_container -> 3
            viewType == R.layout.user_item_divider -> 3
            viewType == R.layout.user_item_relation_acplyte_container -> 3
            else -> 1
          }.apply { MethodTracer.exit(76357) }
        }
      }
    }

    recyclerviewBuddy.layoutManager = layoutManager
    itemDecoration = object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
      ) {
        MethodTracer.enter(76381)
        super.getItemOffsets(outRect, view, parent, state)

        // The item's view type picks its padding. Ordinary cells get 5dp on each side, so two
        // neighbours are 10dp apart.
        when (parent.getChildAdapterPosition(view).let { adapter?.getItemViewType(it) }) {
          R.layout.user_item_relation_cp_container -> {
            // CP容器左右各留8dp
            outRect.left = 8.dpToPx()
            outRect.top = 0.dpToPx()
            outRect.right = 8.dpToPx()
            outRect.bottom = 0.dpToPx()
          }

          R.layout.user_item_relation_acplyte_container -> {
            // 左右各留6dp，上方留16dp
            outRect.left = 6.dpToPx()
            outRect.top = 16.dpToPx()
            outRect.right = 6.dpToPx()
            outRect.bottom = 0.dpToPx()
          }

          R.layout.user_item_divider -> {
            // 间隔线左右不留白
            outRect.left = 0.dpToPx()
            // 间隔线上方留11dp，下方留10dp
            outRect.top = 11.dpToPx()
            outRect.right = 0.dpToPx()
            outRect.bottom = 10.dpToPx()
          }

          else -> {
            // 常规item左右各留5dp
            outRect.left = 5.dpToPx()
            // 常规item上方留16dp
            outRect.top = 16.dpToPx()
            outRect.right = 5.dpToPx()
            outRect.bottom = 0.dpToPx()
          }
        }
        MethodTracer.exit(76381)
      }
    }
    // Kept in a field as well as added to the list.
    recyclerviewBuddy.addItemDecoration(itemDecoration!!)
    // 初始化RecyclerView 触摸监听事件
    initTouchListener()
    MethodTracer.exit(76409)
  }

  /**
   * 更新列表
   */
  private fun updateBuddyList(data: List<ItemBean>) {
    MethodTracer.enter(76411)
    adapter?.clearData()
    adapter?.addData(data)
    MethodTracer.exit(76411)
  }

  /**
   * 触摸监听
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun initTouchListener() {
    MethodTracer.enter(76410)
    recyclerviewBuddy.setOnTouchListener { view, event ->
      handleTouch(view, event)
    }
    MethodTracer.exit(76410)
  }

  private fun handleTouch(view: View, event: MotionEvent): Boolean {
    MethodTracer.enter(76421)
    if (event.action == MotionEvent.ACTION_DOWN) {
      touchDownX = event.x
      touchDownY = event.y
    }
    //不滑动点击算作点选事件
    if (event.action == MotionEvent.ACTION_UP && view.id != 0 && abs(touchDownX - event.x) <= 5 && abs(
            touchDownY - event.y
        ) <= 5
    ) {
      filterController?.dismiss()
      filterHelper?.dismiss()
    }
    MethodTracer.exit(76421)
    // Returning false leaves scrolling and child clicks to the RecyclerView.
    return false
  }

  /**
   * 提供观察者使用的Context
   */
  override fun getObserverContext(): Context? {
    MethodTracer.enter(76414)
    // Returns null while the fragment is not attached.
    val context = context
    MethodTracer.exit(76414)
    return context
  }

  override fun onNotify(action: String?, data: Any?) {
  }

  override fun onPause() {
    MethodTracer.enter(76415)
    super.onPause()
    // Dismisses both filters when the page pauses.
    filterController?.dismiss()
    filterHelper?.dismiss()
    MethodTracer.exit(76415)
  }

  /**
   *  监听首页切换
   */
  override fun onChildVisibleHint(visibleHint: Boolean) {
    MethodTracer.enter(76413)
    // Only a change to hidden dismisses the filters; becoming visible just records the flag.
    this@UserBuddyFragment.visibleHint = visibleHint
    // 不可见时收起
    if (!visibleHint) {
      filterController?.dismiss()
      filterHelper?.dismiss()
    }
    MethodTracer.exit(76413)
  }

  override fun onDestroyView() {
    MethodTracer.enter(76412)
    super.onDestroyView()
    // The ViewModel outlives the view, but release is called each time the view is torn down.
    viewModel?.release()
    MethodTracer.exit(76412)
  }
}
