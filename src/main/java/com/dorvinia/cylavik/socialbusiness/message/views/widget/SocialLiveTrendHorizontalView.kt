/*
 * Shows a horizontal strip of followed-streamer live trend items, backed by
 * FollowLiveTrendViewModel. The constructor first binds to the given fragment, or else to a
 * FragmentActivity context, to get the view model and register as a lifecycle observer. It then
 * inflates the layout, registers with EventBus, builds the two-provider adapter and observes the
 * view model's LiveData. Data is fetched only through requestLiveTrend, which runs from
 * refreshIfVisible, from a message tab event or from outside callers, and each emission replaces
 * the adapter list and toggles visibility. Detaching from the window unregisters from EventBus and
 * runs onDestroy, which drops the lifecycle observers.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.mvp.lifecycle.LiveILifecycleView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel.FollowLiveTrendViewModel
import com.dorvinia.cylavik.socialbusiness.databinding.SocialLiveTrendHorizontalViewBinding
import com.dorvinia.cylavik.socialbusiness.message.views.provider.SocialLiveTrendItemProvider
import com.dorvinia.cylavik.socialbusiness.message.views.provider.SocialOpenLiveItemProvider
import app.navhome.MessageTabEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * There is only a programmatic constructor, taking an optional fragment, so the lint check for
 * view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class SocialLiveTrendHorizontalView constructor(context: Context, fragment: Fragment? = null) :
    FrameLayout(context), LiveILifecycleView {

    /**
     * 关注直播动态数据列表
     */
    private var items: List<ItemBean> = mutableListOf()

    /**
     * 当前页面
     */
    private var type = 1

    private lateinit var mBinding: SocialLiveTrendHorizontalViewBinding

    /**
     * 关注主播动态数据接口拉取
     */
    private var viewModel: FollowLiveTrendViewModel? = null

    /**
     * Fragment whose lifecycle this view observes, if any
     */
    private var attachedFragment: Fragment? = null

    /**
     * 多item适配器
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    init {
        // A non-null fragment wins, and the activity path runs only when the fragment is null; if
        // neither applies, viewModel stays null and every later request or observation does
        // nothing. This must run before observeFollowLiveInfo, which reads viewModel.
        fragment?.run(::attachToFragment) ?: run { (context as? FragmentActivity)?.run(::attachToActivity) }
        mBinding = SocialLiveTrendHorizontalViewBinding.inflate(LayoutInflater.from(context), this, true)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        initView()
        observeFollowLiveInfo()
    }

    /**
     * 关注直播动态数据
     */
    private fun observeFollowLiveInfo() {
        // The observer uses the activity as lifecycle owner even when a fragment was attached;
        // with a non-activity context no observer is added at all.
        context.let {
            if (it is FragmentActivity) {
                viewModel?.followLiveInfoLiveData?.observe(it, {
                    adapter?.setNewData(it)
                    // A null or empty list calls setGone and any other list calls setVisible.
                    if (it.isNullOrEmpty().not()) setVisible() else setGone()
                })
            }
        }
    }

    private fun initView() {
        // The view starts gone and stays so until the first non-empty emission.
        setGone()
        val socialLiveTrendItemProvider = SocialLiveTrendItemProvider { _, _ ->
        }
        val socialOpenLiveItemProvider = SocialOpenLiveItemProvider { _, _ ->
        }
        adapter = LzMultipleItemAdapter(
            mBinding.recyclerView,
            socialLiveTrendItemProvider,
            socialOpenLiveItemProvider
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // For example, with 3 items index 0 gets the left inset and index 2 the right one;
                // a single item gets only the left inset because of the else-if.
                val index = parent.getChildAdapterPosition(view)
                if (index == 0) {
                    outRect.left = 14.getDp()
                } else if (index == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.right = 6.getDp()
                }
                // Top and bottom insets apply to every item.
                outRect.top = 2.getDp()
                outRect.bottom = 16.getDp()
            }
        })
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Fragment 依附
     */
    fun attachToFragment(fragment: Fragment) {
        // The fragment is kept so removeLifecycleObserver can unregister from its lifecycle later.
        fragment.lifecycle.addObserver(this@SocialLiveTrendHorizontalView)
        attachedFragment = fragment
        // The view model is scoped to the fragment, so repeat calls with the same fragment get the
        // same instance.
        viewModel = ViewModelProviders.of(fragment).get(FollowLiveTrendViewModel::class.java)
    }

    /**
     * Activity 依附
     */
    fun attachToActivity(activity: FragmentActivity) {
        // The activity is not stored; it is released later only through the context check in
        // removeLifecycleObserver.
        activity.lifecycle.addObserver(this@SocialLiveTrendHorizontalView)
        viewModel = ViewModelProviders.of(activity).get(FollowLiveTrendViewModel::class.java)
    }

    /**
     * 页面类型
     */
    fun setType(type: Int) {
        this.type = type
    }

    /**
     * 请求关注主播动态数据
     */
    fun requestLiveTrend() {
        viewModel?.requestFollowLiveTrend()
    }

    fun refreshIfVisible(isLifecycleResumed: Boolean) {
        // Requests only while the caller reports a resumed lifecycle.
        if (isLifecycleResumed) {
            requestLiveTrend()
        }
    }

    fun removeLifecycleObserver() {
        // Both the context's lifecycle and any attached fragment's lifecycle are released.
        context.let {
            if (it is LifecycleOwner) it.lifecycle.removeObserver(this)
        }
        attachedFragment?.lifecycle?.removeObserver(this)
        // Clearing the reference makes a repeat call skip the fragment step.
        attachedFragment = null
    }

    /**
     * This is also reached from onDetachedFromWindow, and removing an observer that is not
     * registered does nothing.
     */
    override fun onDestroy() {
        removeLifecycleObserver()
        viewModel?.clearLifecycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        onDestroy()
    }

    /**
     * 消息 Tab 点击后重新请求关注主播动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageTabClickEvent(event: MessageTabEvent) {
        // Delivered on the main thread because of ThreadMode.MAIN.
        requestLiveTrend()
    }

    companion object {

    }
}
