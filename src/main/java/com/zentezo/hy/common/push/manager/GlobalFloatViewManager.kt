/*
 * Displays global float-screen messages on whichever activity is currently attached, using one
 * shared instance. On creation it registers a listener with GlobalFloatMessageManager. Each
 * BroadcastComment it receives is stored in comment, rendered if an activity is attached, and
 * reported as an exposure. attachActivity swaps the target activity and inserts the bridge's view
 * into that activity's root, replaying any comment that is still held. When the animation ends,
 * success is reported back to the message manager and the comment is cleared. stopPushing hands
 * the in-flight comment to the manager's onStop and detaches the view; attachActivity must be
 * called again before anything is shown.
 */
package com.zentezo.hy.common.push.manager

import app.analytics2.AnalyticsReporter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zentezo.hy.basic.common.contract.BasicFloatScreenAnimListenerContract
import com.zentezo.hy.basic.common.contract.BasicFloatScreenCustomViewBridgeContract
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.bean.BroadcastComment
import app.session.SessionUserChecker

/**
 * 全局飘屏消息显示管理器
 *
 * 负责将全局消息显示到 UI 层面（显示飘屏效果）
 * 与 GlobalFloatMessageManager 配合，实现完整的消息推送和显示流程
 *
 * 职责：
 * - 渲染飘屏消息到 UI
 * - 管理飘屏动画播放
 * - 处理消息显示完成后的回调
 */
class GlobalFloatViewManager {

    /**
     * 当前展示评论
     */
    private var comment: BroadcastComment? = null

    /**
     * 当前页面 Activity
     */
    private var activity: AppCompatActivity? = null

    /**
     * 当前显示的飘屏消息视图
     */
    private var floatView: View? = null

    /**
     * 飘屏显示装饰类
     */
    private var viewBridge: BasicFloatScreenCustomViewBridgeContract? = null

    companion object {
        @JvmStatic
        fun getManager(): GlobalFloatViewManager = getInstance()

        const val DEFAULT_CAPACITY = 8

        /**
         * This instance is created when the class is first loaded, so the init block registers its
         * push listener only once.
         */
        private val instance = GlobalFloatViewManager()

        @JvmStatic
        fun getInstance(): GlobalFloatViewManager {
            return instance
        }
    }

    /**
     * 初始化，监听消息队列
     */
    init {
        // A task is rendered only when an activity is attached; otherwise it stays in comment for
        // addFloatView to replay. The exposure is reported either way, and tasks that are not
        // BroadcastComment are ignored.
        GlobalFloatMessageManager.getInstance().onStartPushLoop(object :
            MessageTaskPushListener {
            override fun executeMessageTask(messagePushTask: FloatMessageTask) {
                // 处理全服消息任务
                if (messagePushTask is BroadcastComment) {
                    comment = messagePushTask
                    activity?.let {
                        renderComment(it, comment)
                    }
                    AnalyticsReporter.trackElementExposure(
                        elementName = "飘屏",
                        elementBusinessType = "全服",
                        elementBusinessId = messagePushTask.tag.orEmpty(),
                        exclusiveId = "EE2025061401",
                        encryptType = 1
                    )
                }
            }

        })
    }

    /**
     * Null is ignored. For the activity that is already attached, setActivity changes nothing and
     * addFloatView skips work if a view exists.
     */
    public fun attachActivity(activity: AppCompatActivity?) {
        if (activity != null) {
            setActivity(activity)
            addFloatView(activity)
        }
    }

    /**
     * 设置Activity,用于控制当前需要显示飘屏的页面
     * 更换时会移除上一个页面上的飘屏视图
     */
    private fun setActivity(newActivity: AppCompatActivity?): Boolean {
        // Activities are compared by reference. A different activity first removes the view from
        // the old root, which also clears viewBridge, so addFloatView builds a fresh one.
        return if (newActivity != activity) {
            removeFloatView()
            activity = newActivity
            true
        } else {
            false
        }
    }

    /**
     * 获取rootview
     */
    private fun getRootView2(activity: AppCompatActivity?): FrameLayout? {
        return if (activity != null) {
            // BaseActivity supplies its own root view, while any other activity's decor view is
            // cast to FrameLayout.
            return if (activity is BaseActivity) activity.getRootView() else activity.window.decorView as FrameLayout
        } else {
            null
        }
    }

    /**
     * 添加飘屏视图
     */
    private fun addFloatView(activity: AppCompatActivity) {
        // This guard keeps a single float view per attachment, and only removeFloatView resets it.
        if (floatView == null) {
            getRootView2(this.activity)?.let { rootView ->
                viewBridge = LiveService.floatScreenService
                    .getBasicFloatScreenViewBridgeContract(rootView.context)
                viewBridge?.let {
                    floatView = it.targetView
                    val layoutParams =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // Places the banner 44dp below the top of the root view.
                    layoutParams.topMargin = getDp(44)
                    floatView?.let { view ->
                        view.layoutParams = layoutParams
                    }
                    getRootView2(activity)?.addView(floatView)
                    // Replays a comment that arrived while no activity was attached.
                    comment?.let { renderComment(activity, it) }

                }
            }
        }
    }

    /**
     * 判断当前是否在播放飘屏动画
     */
    fun isAnimating(): Boolean {
        return viewBridge?.isPlayAnimating() == true
    }

    /**
     * 渲染全服飘屏
     */
    private fun renderComment(context: Context, comment: BroadcastComment?) {
        // If LiveService reports the current user as singer, nothing is rendered and no result is
        // sent, so the comment stays held.
        if (LiveService.singService
                .isBizSingStatusSinger(SessionUserChecker.currentUserId())
        ) {
            return
        }
        comment?.let {
            viewBridge?.renderView(comment.to(), object :
                BasicFloatScreenAnimListenerContract {
                override fun onPlayAnimStart() {}

                // The comment field is reported, not the captured parameter, and then cleared so
                // that a later addFloatView does not replay it.
                override fun onPlayAnimEnd() {
                    //消息展示完成
                    GlobalFloatMessageManager.getInstance()
                        .pushFloatMessageResult(this@GlobalFloatViewManager.comment, true,
                            "全局飘屏任务推送成功"
                        )
                    this@GlobalFloatViewManager.comment = null
                }
            })
        }
    }

    /**
     * 停止出现飘屏
     */
    fun stopPushing() {
        // The manager receives the comment before it is cleared.
        GlobalFloatMessageManager.getInstance().onStop(comment)
        comment = null
        removeFloatView()
    }

    /**
     * 移除飘屏视图
     */
    private fun removeFloatView() {
        floatView?.let {
            getRootView2(activity)?.removeView(it)
            floatView = null
        }
        activity = null
        viewBridge = null
    }
}
