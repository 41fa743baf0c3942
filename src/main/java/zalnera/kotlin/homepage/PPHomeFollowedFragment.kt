package zalnera.kotlin.homepage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zentezo.heiye.R
import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment
import com.zalnera.common.events.FollowUserTrendNotifyEvent
import com.scwang.smart.refresh.header.ClassicsHeader
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.utils.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import app.notification.NotificationCenter
import com.zentezo.hy.basic.notification.NotificationObserver
import app.common.AppContextHolder

import kotlinx.android.synthetic.main.fragment_home_followed.*

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PPHomeFollowedFragment : BaseLazyFragment(),
        BaseRefreshFragment.OnRefreshFinishedListener,
        NotificationObserver {
    private var followUserFragment: BaseRefreshFragment? = null
    private var followTrendFragment: BaseRefreshFragment? = null

    //上次切换可见状态的时间戳
    private var markTime = 0L

    //有未读关注动态信息
    private var unreadTrendStatus = false

    companion object {
        /**
         * 5 * 60 * 1000 = 300000 ms.
         */
        const val refreshInterval: Long = 5L * 60L * 1000L
        const val followExposureEvent = "EVENT_PUBLIC_HOME_FOLLOW_EXPOSURE"

        fun createInstance(): PPHomeFollowedFragment {
            return PPHomeFollowedFragment()
        }
    }

    private fun registerLoginObserver() {
        NotificationCenter.getInstance().addNotificationObserver(
            "notifiLoginOk",
            this
        )
    }

    private fun unregisterLoginObserver() {
        NotificationCenter.getInstance().removeNotificationObserver(
            "notifiLoginOk",
            this
        )
    }

    override fun getObserverContext(): Context {
        return context!!
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        refreshLayout.autoRefresh()
    }

    /**
     * 刷新所有子Tab
     */
    private fun refreshAllFragments() {
        unreadTrendStatus = false
        followTrendFragment?.resetRefreshState()
        followUserFragment?.resetRefreshState()
        // Posted so autoRefresh runs after the current main-thread work, once the child states
        // above have been reset.
        refreshLayout?.post {
            refreshLayout?.autoRefresh()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_followed, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        unregisterLoginObserver()
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUserTrendNotifyEvent(event: FollowUserTrendNotifyEvent) {
        // While visible, an unread notice refreshes at once; while hidden, it is only recorded and
        // acted on the next time the page becomes visible.
        if (event.unread) {
            if (userVisibleHint) {
                refreshAllFragments()
                return
            }
        }
        unreadTrendStatus = event.unread
    }

    override fun onNotify(key: String?, obj: Any?) {
        if ("notifiLoginOk" == key) {
            refreshAllFragments()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws on double registration, so check first; paired with the unregister in
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // 44dp bar height in pixels, e.g. density 3.0 gives 132 px.
        val tobBarExtend = (44 * view.resources.displayMetrics.density).roundToInt()
        val ctx = context!!
        // 状态栏高度，取不到时按0处理
        val statusBarHeight = try {
            val identifier = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) ctx.resources.getDimensionPixelSize(identifier) else 0
        } catch (e: Exception) {
            0
        }
        // Pushes the list below the status bar plus the 44dp bar.
        val topMargin = statusBarHeight + tobBarExtend
        (refreshLayout.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin

        //只保留关注列表动态
        val socialModule = ModuleServiceUtil.SocialService.module
        followTrendFragment = socialModule.followTrendFragment
        followTrendFragment?.listener = this
        childFragmentManager.beginTransaction().apply {
            followTrendFragment?.let { add(R.id.fl_follow_trend, it) }
        }.commit()

        val headerView = ClassicsHeader(context)
        headerView.a(ContextCompat.getColor(context!!, R.color.black))
        refreshLayout.setRefreshHeader(headerView)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            followUserFragment?.refreshData()
            followTrendFragment?.refreshData()
        }

        // Added per created view and removed in onDestroyView.
        registerLoginObserver()
    }

    /**
     * 列表刷新结束
     * @param fragment 列表
     */
    override fun refreshFinished(fragment: BaseRefreshFragment) {

        if (followUserFragment == fragment) {
            if (fragment.isEmpty()) {
                // 1 when the followed-user list came back empty, otherwise 0.
                followTrendFragment?.setFollowUserState(1)
            } else {
                followTrendFragment?.setFollowUserState(0)
            }
        } else if (followTrendFragment == fragment) {
        }

        // Ends the pull header started by autoRefresh or a user pull.
        refreshLayout.finishRefresh()
        EventBus.getDefault().post(FollowUserTrendNotifyEvent())
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            // An analytics failure must not skip the refresh check below.
            runCatching {
                UmsAgent.a(AppContextHolder.getContext(), followExposureEvent, 0)
            }

            // 有新的关注用户动态 / 或超时刷新
            if (unreadTrendStatus || System.currentTimeMillis() - markTime >= refreshInterval) {
                refreshAllFragments()
            }

        }
        // Updated on both show and hide, so the interval counts from the last toggle, not from the
        // last refresh.
        markTime = System.currentTimeMillis()
    }
}
