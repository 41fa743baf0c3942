/*
 * Shows another user's (or the viewer's own) buddy entries in a three-column grid, with a tappable
 * banner that opens a web page. When the view is created, the fragment reads the target user id
 * from its arguments and compares it with the session uid to get isSelfProfile. It then builds the
 * providers and adapter and asks the view model to load the page. The view model's list LiveData
 * replaces the adapter contents, and its action LiveData is pushed into the main and cp providers.
 * Those two providers are told to release their transient views on pause, when the fragment is
 * hidden in its nav parent, and on a tap on the list.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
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
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileBuddyMainFragmentBinding
import com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel.MineProfileBuddyMainViewModel
import com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider.MineProfileBuddyCpItemProvider
import com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider.MineProfileBuddyInviteItemProvider
import com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider.MineProfileBuddyMainItemProvider
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.webview.json.WebViewActivity
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.buddy.BuddyAcolyteItemProvider
import app.buddy.BuddyDividerItemProvider
import shape.ShapeUtils
import app.storage2.UserStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 该类已废弃了，请使用 AccompanyBuddyMainFragment
 *
 */
@Deprecated("该类已废弃了，请使用 #AccompanyBuddyMainFragment")
class MineProfileBuddyMainFragment : BaseLazyFragment(), IBaseHomeNavChildFragment,NotificationObserver {

    @Suppress("DEPRECATION")
    companion object {
        /**
         * Stores the id under the same key that onViewCreated reads back; a fragment built without
         * this factory has no arguments, so its target id falls back to 0L.
         */
        fun newInstance(targetUserId: Long): MineProfileBuddyMainFragment {
            MethodTracer.i(26820)
            val fragment = MineProfileBuddyMainFragment::class.java.newInstance()
            val args = Bundle()
            args.putLong("KEY_TARGET_USER_ID", targetUserId)
            fragment.arguments = args
            MethodTracer.o(26820)
            return fragment
        }
    }

    /**
     * Set only from onChildVisibleHint, so it holds the last visibility the nav parent reported.
     */
    private var visibleToUser = false

    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    /**
     * Kept in a field so a repeated initRecyclerView can remove the previous decoration before
     * adding the new one; without that, the offsets would stack.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    private var viewModel: MineProfileBuddyMainViewModel? = null

    private var mainItemProvider: MineProfileBuddyMainItemProvider? = null

    private var cpItemProvider: MineProfileBuddyCpItemProvider? = null

    private var targetUserId = 0L

    /**
     * Stays false when there is no session helper, so such a profile is treated as someone else's.
     */
    private var isSelfProfile = false

    /**
     * Touch-down coordinates, compared on ACTION_UP to tell a tap from a drag.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Starts as "", and that is the value the providers get at construction; later values arrive
     * through actionLiveData.
     */
    private var action: String? = ""

    /**
     * Filled in asynchronously by bindUserDataInfo; it stays "" when the user is not found in
     * storage.
     */
    private var userName: String = ""

    /**
     * Inflated lazily without a parent and only once per fragment instance, so every onCreateView
     * call returns the same root view.
     */
    val mBinding: MineProfileBuddyMainFragmentBinding by lazy {
        MethodTracer.i(26829)
        MineProfileBuddyMainFragmentBinding.inflate(LayoutInflater.from(context)).also {
            MethodTracer.o(26829)
        }
    }

    /**
     * Solid-colour background with only the left corners rounded by 15, applied to the banner in
     * initView.
     */
    val mBuddyEntranceBackgroundDrawable: Drawable by lazy {
        MethodTracer.i(26831)
        ShapeUtils.getShape(0)
            .solidColor(R.color.mine_color_faeaff)
            .topLeftRadius(15.0f)
            .bottomLeftRadius(15.0f)
            .build().also {
                MethodTracer.o(26831)
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MethodTracer.i(26835)
        return mBinding.root.also {
            MethodTracer.o(26835)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(26836)
        super.onViewCreated(view, savedInstanceState)
        // isSelfProfile must be computed before initRecyclerView, because the providers take it as
        // a constructor argument.
        targetUserId = arguments?.getLong("KEY_TARGET_USER_ID") ?: 0L
        if (SessionManager.getSessionHelper() != null) {
            isSelfProfile = targetUserId == SessionManager.getSessionHelper().getSessionUid()
        }
        bindUserDataInfo(targetUserId)
        // initView creates the view model, so it has to run before observeViewModel; otherwise
        // every viewModel?. call would be a no-op.
        initView()
        initRecyclerView()
        observeViewModel()
        MethodTracer.o(26836)
    }

    private fun initView() {
        MethodTracer.i(26837)
        mBinding.flBuddyIllustrate.background = mBuddyEntranceBackgroundDrawable
        mBinding.flBuddyIllustrate.limitClick {
            openWebPage()

        }

        // Without a context the view model is never created, and the list is never requested or
        // filled.
        if (context != null) {
            viewModel = ViewModelProviders.of(this)[MineProfileBuddyMainViewModel::class.java]
        }
        MethodTracer.o(26837)
    }

    private fun observeViewModel() {
        MethodTracer.i(26840)
        viewModel?.closeFriendInfoLiveData?.observe(viewLifecycleOwner) {
            // A null or empty result is ignored, so whatever the list already shows stays on
            // screen.
            if (!it.isNullOrEmpty()) {
                updateList(it)
            }
        }

        viewModel?.actionLiveData?.observe(viewLifecycleOwner) {
            action = it
            mainItemProvider?.actionName = action
            cpItemProvider?.action = action
        }

        // Issued after both observers are registered, so the response reaches them.
        viewModel?.requestCloseFriendInfoPage(targetUserId)
        MethodTracer.o(26840)
    }

    private fun initRecyclerView() {
        MethodTracer.i(26841)
        // Both providers are kept in fields so later action updates and release calls can reach
        // them.
        mainItemProvider = MineProfileBuddyMainItemProvider(isSelfProfile, action)
        cpItemProvider = MineProfileBuddyCpItemProvider(isSelfProfile, action)
        adapter = LzMultipleItemAdapter(
            mBinding.recyclerviewBuddy,
            mainItemProvider,
            MineProfileBuddyInviteItemProvider(targetUserId, isSelfProfile),
            cpItemProvider,
            BuddyAcolyteItemProvider(targetUserId, userName),
            BuddyDividerItemProvider()

        )
        mBinding.recyclerviewBuddy.adapter = adapter
        // With 3 spans, the cp, divider and acolyte layouts take a full row, while every other
        // type takes one span. Three main items therefore share a row, and a cp item stands alone.
        val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                MethodTracer.i(26825)
                val itemViewType = adapter?.getItemViewType(position)
                val spanSize = when (itemViewType) {
                    R.layout.mine_profile_buddy_cp_item_provider -> 3
                    R.layout.mine_profile_buddy_divider_item_provider -> 3
                    R.layout.mine_profile_buddy_acplyte_item_provider -> 3
                    else -> 1
                }
                MethodTracer.o(26825)
                return spanSize
            }
        }

        mBinding.recyclerviewBuddy.layoutManager = gridLayoutManager

        itemDecoration?.let { mBinding.recyclerviewBuddy.removeItemDecoration(it) }
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                MethodTracer.i(26826)
                super.getItemOffsets(outRect, view, parent, state)
                // The margins depend on the view type: cp rows get 8dp sides, acolyte rows 6dp,
                // dividers no sides with 11dp above and 10dp below, and all other items 5dp sides
                // with 16dp on top.
                var position = parent.getChildAdapterPosition(view)
                val viewType = adapter?.getItemViewType(position)
                when (viewType) {
                    R.layout.mine_profile_buddy_cp_item_provider -> {
                        outRect.left = 8.getDp()
                        outRect.top = 16.getDp()
                        outRect.right = 8.getDp()
                        outRect.bottom = 0.getDp()
                    }
                    R.layout.mine_profile_buddy_divider_item_provider -> {
                        outRect.left = 0.getDp()
                        outRect.top = 11.getDp()
                        outRect.right = 0.getDp()
                        outRect.bottom = 10.getDp()
                    }
                    R.layout.mine_profile_buddy_acplyte_item_provider -> {
                        outRect.left = 6.getDp()
                        outRect.top = 16.getDp()
                        outRect.right = 6.getDp()
                        outRect.bottom = 0.getDp()
                    }
                    else -> {
                        outRect.left = 5.getDp()
                        outRect.top = 16.getDp()
                        outRect.right = 5.getDp()
                        outRect.bottom = 0.getDp()
                    }
                }
                // After the increment, position equals the data size only for the last item. For
                // example, with 5 items, position 4 becomes 5, which matches. That item gets 80dp
                // of bottom space on another user's profile and 8dp on the viewer's own.
                position += 1
                adapter?.data?.let { list ->
                    if (position == list.size) {
                        if (!isSelfProfile) {
                            outRect.bottom = 80.getDp()
                        } else {
                            outRect.bottom = 8.getDp()
                        }
                    }
                }
                MethodTracer.o(26826)
            }
        }

        mBinding.recyclerviewBuddy.addItemDecoration(itemDecoration!!)

        initTouchListener()
        MethodTracer.o(26841)
    }

    private fun initTouchListener() {
        MethodTracer.i(26842)
        // a tap (no real movement) on the list releases the providers' views
        mBinding.recyclerviewBuddy.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.x
                downY = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                // Movement of at most 5 pixels on both axes counts as a tap.
                if (v.id != 0 && abs(downX - event.x) <= 5 && abs(downY - event.y) <= 5) {
                    mainItemProvider?.releaseView()
                    cpItemProvider?.resetContainer()
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // dispatches clicks.
            false
        }
        MethodTracer.o(26842)
    }

    /**
     * A full replacement: the items are cleared first and the new list is appended.
     */
    fun updateList(data: List<ItemBean>) {
        MethodTracer.i(26843)
        adapter?.resetItems()
        adapter?.addData(data)
        MethodTracer.o(26843)
    }

    override fun onDestroyView() {
        MethodTracer.i(26844)
        super.onDestroyView()
        // Runs when the view is torn down, while the fragment and its view model may outlive it.
        viewModel?.clearLifecycle()
        MethodTracer.o(26844)
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.i(26845)
        visibleToUser = isVisibleToUser
        // Only hiding triggers a release; becoming visible does nothing beyond recording the flag.
        if (!isVisibleToUser) {
            mainItemProvider?.releaseView()
            cpItemProvider?.resetContainer()
        }
        MethodTracer.o(26845)
    }

    /**
     * Returns null once the fragment is detached from its host.
     */
    override fun getObserverContext(): Context? {
        MethodTracer.i(26846)
        return context.also {
            MethodTracer.o(26846)
        }
    }

    override fun onNotify(key: String, any: Any?) {

    }

    override fun onPause() {
        MethodTracer.i(26847)
        super.onPause()
        // Releases the same provider views as a tap and as hiding, so nothing transient stays open
        // while the screen is paused.
        mainItemProvider?.releaseView()
        cpItemProvider?.resetContainer()
        MethodTracer.o(26847)
    }

    fun bindUserDataInfo(userId: Long) {
        MethodTracer.i(26839)
        // The storage read runs on the IO dispatcher inside lifecycleScope, so it is cancelled
        // with the fragment's lifecycle. The provider built in initRecyclerView receives userName
        // as it is at that moment.
        lifecycleScope.launch(Dispatchers.IO) {

            MethodTracer.i(26821)
            val user = UserStorage.getInstance().getUser(userId)

            user?.let {
                userName = user.name
            }
            MethodTracer.o(26821)
        }
        MethodTracer.o(26839)
    }

    /**
     * Opens a fixed page in WebViewActivity with an empty second argument; nothing happens when
     * the fragment has no activity.
     */
    private fun openWebPage() {
        MethodTracer.i(26838)
        activity?.startActivity(
            WebViewActivity.intentFor(
                activity,
                "https://activity.example/static/activity/5319801380423261823/index.html#/home",
                ""
            )
        )
        MethodTracer.o(26838)
    }
}
