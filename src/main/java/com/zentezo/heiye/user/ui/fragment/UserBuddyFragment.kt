/*
 * Shows a user's close-friend page as a three-column grid, fed by UserCloseFriendInfoViewModel.
 * bindUserDataInfo records the user id and starts a background name lookup. onViewCreated decides
 * whether the page belongs to the signed-in user and sets up the view model. A coroutine then
 * waits for the name lookup, builds the adapter, layout and touch handling, and only then
 * subscribes to the view model and requests the page. Each grid update replaces the adapter's
 * items, and jump-action updates go to the two providers that own popups. Those popups are
 * dismissed on a tap, on pause and when the page is hidden.
 */
package com.zentezo.heiye.user.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.basekit.ui.utils.DensityUtils
import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.mvvm.viewmodel.UserCloseFriendInfoViewModel
import com.zentezo.heiye.user.ui.provider.UserBuddyCpItemProvider
import com.zentezo.heiye.user.ui.provider.UserBuddyDividerProvider
import com.zentezo.heiye.user.ui.provider.UserBuddyInviteProvider
import com.zentezo.heiye.user.ui.provider.UserBuddyItemProvider
import com.zentezo.heiye.user.ui.provider.UserBuddyRelationProvider
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.platform.common.user.data.storage.store.UserPlusStore
import com.zalnera.base.ext.setPaddingBottom
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.notification.NotificationObserver
import kotlinx.android.synthetic.main.user_fragment_buddy_page.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserBuddyFragment : BaseLazyFragment(), IBaseHomeNavChildFragment, NotificationObserver {

  companion object {
    /**
     * Column count of the grid; full-width rows take all 3 spans.
     */
    const val spanCount = 3

    fun newInstance(): UserBuddyFragment {
      MethodTracer.enter(53866)
      var fragment = UserBuddyFragment()
      MethodTracer.exit(53866)
      return fragment
    }
  }

  private var isVisibleToUser = false

  private var adapter: LzMultipleItemAdapter<ItemBean>? = null

  private var itemDecoration: RecyclerView.ItemDecoration? = null

  private var viewModel: UserCloseFriendInfoViewModel? = null

  private var userBuddyCpItemProvider: UserBuddyCpItemProvider? = null

  private var userBuddyItemProvider: UserBuddyItemProvider? = null

  /**
   * This value is passed to the providers when they are built; later values arrive through
   * setJumpAction.
   */
  private var jumpAction: String? = ""

  /**
   * Stays 0 until bindUserDataInfo runs, so that call must come before onViewCreated for mySelf
   * and the page request to use the right id.
   */
  private var userId = 0L

  private var userName = ""

  private var userNameJob: Job? = null

  private var mySelf = false

  /**
   * These hold the press coordinates of the current touch, not scroll offsets.
   */
  private var scrollX = 0f

  private var scrollY = 0f

  override fun onNotify(key: String?, obj: Any?) {
  }

  private fun initObserver() {
    MethodTracer.enter(74042)
    // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
    // destroyed.
    viewModel?.closeFriendInfoLiveData?.observe(viewLifecycleOwner) { list ->
      onGridDataChanged(list)
    }
    viewModel?.jumpActionLiveData?.observe(viewLifecycleOwner) {
      setJumpAction(it)
    }
    viewModel?.requestCloseFriendInfoPage(userId)
    MethodTracer.exit(74042)
  }

  private fun initRecyclerView() {
    MethodTracer.enter(74043)
    // This repeats the self check from onViewCreated, guarded against a missing session, because
    // the providers need it at construction.
    val isSelf = (DensityUtils.isNotNull(UserSessionManager.getInstance()) &&
      UserSessionManager.getInstance().getSessionUid() == userId)
    userBuddyCpItemProvider = UserBuddyCpItemProvider(isSelf, jumpAction)
    userBuddyItemProvider = UserBuddyItemProvider(isSelf, jumpAction)
    // UserBuddyRelationProvider receives the userName value as it stands now, which is why this
    // runs only after userNameJob completes.
    adapter = LzMultipleItemAdapter(recyclerviewBuddy,
      userBuddyCpItemProvider,
      UserBuddyInviteProvider(userId, isSelf),
      userBuddyItemProvider,
      UserBuddyRelationProvider(userId, userName),
      UserBuddyDividerProvider())
    recyclerviewBuddy.adapter = adapter
    val manager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
    // Relation containers and dividers span the whole row
    manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      // For example, a cp container, divider or acplyte container gets 3 spans and fills a row,
      // while any other item gets 1, giving three per row.
      override fun getSpanSize(position: Int): Int {
        MethodTracer.enter(67591)
        val viewType = adapter?.getItemViewType(position)
        var isBuddyCp = viewType == R.layout.user_item_relation_cp_container
        if (!isBuddyCp) {
          isBuddyCp = viewType == R.layout.user_item_divider
        }
        if (!isBuddyCp) {
          isBuddyCp = (viewType == R.layout.user_item_relation_acplyte_container)
        }
        val spancount = if (isBuddyCp) {
          spanCount
        } else {
          1
        }
        MethodTracer.exit(67591)
        return spancount
      }
    }
    recyclerviewBuddy.layoutManager = manager
    itemDecoration = object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        MethodTracer.enter(22127)
        super.getItemOffsets(rect, view, parent, state)
        val viewType = adapter?.getItemViewType(parent.getChildAdapterPosition(view))
        // Offsets are given in dp and converted to pixels. Cp containers get 8dp sides and acplyte
        // containers 6dp sides with 16dp top. Dividers get 11dp above and 10dp below, and other
        // cells get 5dp sides with 16dp top.
        if (viewType == R.layout.user_item_relation_cp_container) {
          rect.left = DensityUtils.dp2px(8)
          rect.top = DensityUtils.dp2px(0)
          rect.right = DensityUtils.dp2px(8)
          rect.bottom = DensityUtils.dp2px(0)
        } else if (viewType == R.layout.user_item_relation_acplyte_container) {
          rect.left = DensityUtils.dp2px(6)
          rect.top = DensityUtils.dp2px(16)
          rect.right = DensityUtils.dp2px(6)
          rect.bottom = DensityUtils.dp2px(0)
        } else if (viewType == R.layout.user_item_divider) {
          rect.left = DensityUtils.dp2px(0)
          rect.top = DensityUtils.dp2px(11)
          rect.right = DensityUtils.dp2px(0)
          rect.bottom = DensityUtils.dp2px(10)
        } else {
          rect.left = DensityUtils.dp2px(5)
          rect.top = DensityUtils.dp2px(16)
          rect.right = DensityUtils.dp2px(5)
          rect.bottom = DensityUtils.dp2px(0)
        }
        MethodTracer.exit(22127)
      }
    }
    recyclerviewBuddy.addItemDecoration(itemDecoration
      ?: throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.RecyclerView.ItemDecoration"))
    setOnTouchListener()
    MethodTracer.exit(74043)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun setOnTouchListener() {
    MethodTracer.enter(74044)
    // A tap (release within 5px of the press point) dismisses the providers' popups
    recyclerviewBuddy.setOnTouchListener { v, event ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        scrollX = event.x
        scrollY = event.y
      }
      // For example, a press at (100,200) released at (103,196) differs by 3 and 4, which counts
      // as a tap and dismisses popups. A release at (100,210) differs by 10, so it counts as a
      // drag and the popups stay.
      if (event.action == MotionEvent.ACTION_UP &&
        v.id != 0 &&
        Math.abs((scrollX - event.x)) <= 5f && Math.abs((scrollY - event.y)) <= 5f) {
        userBuddyCpItemProvider?.dismissPopup()
        userBuddyItemProvider?.dismissPopup()
      }
      // Returning false leaves the event unconsumed, so the RecyclerView's own touch handling
      // still runs.
      false
    }
    MethodTracer.exit(74044)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    MethodTracer.enter(74038)
    // The layout is inflated without a parent, so its root layout attributes are not resolved
    // against container.
    val view = inflater.inflate(R.layout.user_fragment_buddy_page, null)
    MethodTracer.exit(74038)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    MethodTracer.enter(74039)
    super.onViewCreated(view, savedInstanceState)
    // Without a session, mySelf stays false and initView applies the bottom padding.
    if (UserSessionManager.getInstance() != null) {
      mySelf = (userId == UserSessionManager.getInstance().getSessionUid())
    }
    initView(view)
    // This runs on the main thread in the view's scope and is cancelled if the view is destroyed
    // first. join returns at once when bindUserDataInfo was never called and userNameJob is null.
    viewLifecycleOwner.lifecycleScope.launch {
      userNameJob?.join()
      initRecyclerView()
      initObserver()
    }
    MethodTracer.exit(74039)
  }

  private fun initView(view: View) {
    MethodTracer.enter(74040)
    // The view model is only obtained while a context is attached. It is scoped to the fragment,
    // so it outlives a recreated view.
    context?.let {
      viewModel = ViewModelProviders.of(this).get(UserCloseFriendInfoViewModel::class.java)
    }
    // Pages of other users get 80dp of bottom padding.
    if(!mySelf){
      llRootView.setPaddingBottom(DensityUtils.dp2px(80))
    }
    MethodTracer.exit(74040)
  }

  fun bindUserDataInfo(id: Long) {
    MethodTracer.enter(74041)
    userId = id
    // userName is filled in on the IO dispatcher, while UserBuddyRelationProvider receives the
    // String value current when initRecyclerView runs. onViewCreated waits for this lookup
    // before building the providers.
    userNameJob = lifecycleScope.launch(Dispatchers.IO) {
      val userPlus = UserPlusStore.getInstance().getUser(id)
      userPlus?.let {
        userName = it.name
      }
    }
    MethodTracer.exit(74041)
  }

  private fun onGridDataChanged(list: List<ItemBean>?) {
    MethodTracer.enter(74050)
    // A null or empty list is ignored, so the grid keeps its previous items. MethodTracer.exit is
    // still called before returning, to keep it paired with enter.
    if (list.isNullOrEmpty()) {
      MethodTracer.exit(74050)
      return
    }
    renderGridData(list)
    MethodTracer.exit(74050)
  }

  private fun renderGridData(list: List<ItemBean>) {
    MethodTracer.enter(74045)
    // Clearing and then adding replaces the whole grid with the new list.
    adapter?.clearData()
    adapter?.addData(list)
    MethodTracer.exit(74045)
  }

  override fun onDestroyView() {
    MethodTracer.enter(74046)
    super.onDestroyView()
    viewModel?.clearLifecycle()
    MethodTracer.exit(74046)
  }

  /**
   * When the page is hidden, the flag is recorded and any open provider popups are closed.
   */
  override fun onChildVisibleHint(isVisibleToUser: Boolean) {
    MethodTracer.enter(74047)
    this.isVisibleToUser = isVisibleToUser
    if (!isVisibleToUser) {
      userBuddyCpItemProvider?.dismissPopup()
      userBuddyItemProvider?.dismissPopup()
    }
    MethodTracer.exit(74047)
  }

  /**
   * Returns the fragment's current context, which is null while it is detached.
   */
  override fun getObserverContext(): Context? {
    MethodTracer.enter(74048)
    var context = context
    MethodTracer.exit(74048)
    return context
  }

  override fun onPause() {
    MethodTracer.enter(74049)
    super.onPause()
    userBuddyCpItemProvider?.dismissPopup()
    userBuddyItemProvider?.dismissPopup()
    MethodTracer.exit(74049)
  }

  /**
   * The action is stored for providers built later and forwarded to those already built. Because
   * initObserver runs after initRecyclerView, both providers normally exist by the time this is
   * called.
   */
  private fun setJumpAction(action: String?) {
    MethodTracer.enter(74051)
    jumpAction = action
    userBuddyCpItemProvider?.setJumpAction(action)
    userBuddyItemProvider?.setJumpAction(action)
    MethodTracer.exit(74051)
  }
}
