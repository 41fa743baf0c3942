/*
 * Hosts the followed page: a pull-to-refresh layout whose refresh starts two BaseRefreshFragment
 * children, and each child reports back through refreshFinished. Refreshes come from the first
 * lazy load, a login notification, ToggleState events, and becoming visible when flagged or after
 * five minutes. EventBus and the login observer are registered in onViewCreated and removed in
 * onDestroyView.
 */
package com.zentezo.heiye.home.ui.fragment.homepage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.navhome.ToggleState
import app.notification.NotificationCenter
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeFragmentHomeFollowedBinding
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ext.quickCobub
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.spider.page.ext.isNext
import com.scwang.smart.refresh.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页 - 关注
 */
class PPHomeFollowedFragment : BaseLazyFragment(), BaseRefreshFragment.OnRefreshFinishedListener, NotificationObserver {
    companion object {
        fun newInstance(): PPHomeFollowedFragment {
            return PPHomeFollowedFragment()
        }
    }

    /**
     * Inflated on first access and reused; onCreateView returns this same root every time.
     */
    val binding: HomeFragmentHomeFollowedBinding by lazy {
        HomeFragmentHomeFollowedBinding.inflate(LayoutInflater.from(context))
    }

    private var primaryFragment: BaseRefreshFragment? = null
    private var secondaryFragment: BaseRefreshFragment? = null
    /**
     * Milliseconds of the last visibility change, updated whether the page became visible or
     * hidden.
     */
    private var lastResumeTime: Long = 0
    /**
     * Set by an enabled ToggleState received while hidden, read on the next visible
     * propagateVisibility and cleared by refreshAll.
     */
    private var needsRefresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters only when registered, matching the guarded register in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        unregisterLoginObserver()
    }


    private fun registerLoginObserver() {
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this)
    }

    private fun unregisterLoginObserver() {
        NotificationCenter.getInstance().removeObserver("notifiLoginOk", this)
    }

    override fun getObserverContext(): Context {
        // Throws NullPointerException if called while the fragment has no context.
        return context!!
    }

    override fun onNotify(key: String?, obj: Any?) {
        if ("notifiLoginOk" == key) {
            refreshAll()
        }
    }

    /**
     * Delivered on the main thread, so touching the refresh layout here runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUserTrendNotifyEvent(event: ToggleState) {
        // Enabled while visible refreshes now; enabled while hidden defers to the next visibility;
        // disabled clears the flag.
        if (event.enabled && userVisibleHint) {
            refreshAll()
        } else {
            needsRefresh = event.enabled
        }
    }

    private fun refreshAll() {
        // Cleared first so that a later visibility change does not refresh again for the same
        // event.
        needsRefresh = false
        secondaryFragment?.stopRefresh()
        primaryFragment?.stopRefresh()
        // Posted so the refresh starts after the current main-thread message, once the children's
        // refreshes have been stopped.
        binding.refreshLayout.post { binding.refreshLayout.autoRefresh() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Places the refresh layout below the status bar plus a band of 44 converted by dp2px.
        val topMargin =
            view.dp2px(44) + context!!.getStatusBarHeight()
        (binding.refreshLayout.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
        // 添加关注动态 Fragment
        childFragmentManager.beginTransaction().apply {
            // The transaction is committed even when there is nothing to add.
            secondaryFragment?.let {
                add(R.id.fl_follow_trend, it)
            }
        }.commit()
        val header = ClassicsHeader(context).apply {
            setAccentColor(ContextCompat.getColor(context!!, R.color.black))
        }
        binding.refreshLayout.setRefreshHeader(header)
        binding.refreshLayout.setEnableLoadMore(false)
        // 初始化刷新控制
        binding.refreshLayout.setOnRefreshListener {
            primaryFragment?.startRefresh()
            secondaryFragment?.startRefresh()
        }
        registerLoginObserver()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first lazy load shows the header and fires the refresh listener above.
        binding.refreshLayout.autoRefresh()
    }

    override fun propagateVisibility(isVisibleToUser: Boolean) {
        super.propagateVisibility(isVisibleToUser)
        if (this.isNext() && isVisibleToUser) {
            quickCobub("EVENT_PUBLIC_HOME_FOLLOW_EXPOSURE")
            // Example: visible 360000 ms after the last change, and 360000 ≥ 300000, so it
            // refreshes; at 120000 ms it refreshes only if needsRefresh; lastResumeTime starts at
            // 0, so the first visible call always refreshes.
            if (needsRefresh || System.currentTimeMillis() - lastResumeTime >= 5 * 60 * 1_000) {
                refreshAll()
            }
        }
        // Also updated on hide, so the five minutes count from the most recent change either way.
        lastResumeTime = System.currentTimeMillis()
    }

    override fun refreshFinished(fragment: BaseRefreshFragment) {
        if (primaryFragment == fragment) {
            if (fragment.canRefresh()) {
                // The secondary child's mode is chosen from the primary child's canRefresh: 1 when
                // true, 0 otherwise.
                secondaryFragment?.setRefreshMode(1)
            } else {
                secondaryFragment?.setRefreshMode(0)
            }
        } else if (secondaryFragment == fragment) {

        }
        // Whichever child reports first finishes the header.
        binding.refreshLayout.finishRefresh()
        // This fragment also receives the event it posts, through onFollowUserTrendNotifyEvent,
        // while it is registered.
        EventBus.getDefault().post(ToggleState())
    }

}
