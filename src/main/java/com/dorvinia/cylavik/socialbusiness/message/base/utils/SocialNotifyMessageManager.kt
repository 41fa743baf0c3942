/*
 * Shows in-app notifications at the top of the screen one at a time, taken from a sorted queue and
 * drawn through the SingleTopToastTop view of the current foreground activity. enqueue adds the
 * message, sorts the queue and shows the head at once, unless the view already on screen reports a
 * higher widget value than the new message's priority. processQueue removes the head, hands it to
 * the Rong IM handler or the voice-call handler by payload type, and reschedules itself through
 * loopTask while messages remain. A dismissed view or any resumed activity also pulls the next
 * message.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import app.common.AppContextHolder
import app.manager.ActivityStack
import app.text.JsonUtils2
import com.zentezo.hy.basic.common.BasicNotifyMessage
import com.zentezo.hy.basic.common.VoiceCallNotifyMessage
import com.zentezo.hy.basic.router.ModuleServiceUtil.AIService
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.notification.toppush.SingleTopToastTop
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.NewChatTopPushMessageView
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserIntimacyRelationshipMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.LinkedList

// 定义常量
private const val DISMISS_DELAY_MS = 5_000 // 通知显示时长（5秒）
/**
 * This delay is used both as the gap before the next queued message and as the wait after an
 * activity resumes.
 */
private const val MESSAGE_COMPLETION_DELAY_MS = 1_000L // 每次显示一个消息之间的间隔时长

class SocialNotifyMessageManager {

    companion object {
        /**
         * The first get() builds the instance and registers the lifecycle callbacks, so
         * AppContextHolder must already hold an Application by then.
         */
        private val instance: SocialNotifyMessageManager by lazy { SocialNotifyMessageManager() }

        fun get(): SocialNotifyMessageManager = instance
    }

    /**
     * The queue is ordered by BasicNotifyMessage's own compareTo, because sort() runs on every
     * enqueue; peek and poll take the first element after sorting.
     */
    private val messageQueue: LinkedList<BasicNotifyMessage> = LinkedList()

    /**
     * This holds the message most recently taken off the queue by processQueue.
     */
    private var currentMessage: BasicNotifyMessage? = null

    init {
        val app = AppContextHolder.get() as Application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            // Cancelling before reposting leaves at most one pending loopTask run, and it gives
            // messages that stalled while no usable activity existed a chance to show one second
            // after the resume.
            override fun onActivityResumed(activity: Activity) {
                if (messageQueue.isNotEmpty()) {
                    TaskExecutor.cancel(loopTask)
                    TaskExecutor.postDelayedToMain(loopTask, MESSAGE_COMPLETION_DELAY_MS)
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * The result is LinkedList.add's Boolean, which is true for a successful add; apply runs the
     * sort and the show attempt without changing that value.
     */
    fun enqueue(message: BasicNotifyMessage): Boolean {
        return messageQueue.add(message)
            .apply {
                messageQueue.sort()
                // The priority check looks at the new message, but processQueue then shows the
                // sorted head, which may be a different message.
                showIfAllowed(message)
            }
    }

    private fun showIfAllowed(message: BasicNotifyMessage) {
        val activity = getTopActivityOrNull() ?: return
        val currentView = SingleTopToastTop.getInstance(activity).getView()
        // A missing view counts as widget 0. For example, an on-screen widget of 2 and a message
        // priority of 1 give 2 > 1, so the message stays queued; a priority of 2 or more lets
        // processQueue run and possibly replace the view.
        if ((currentView?.getWidget() ?: 0) > message.priority) {
            Logz.tag("SocialNotifyMessageManager")
                .d("消息权限低，不显示，view.widget=${currentView?.getWidget()}, message.widget=${message.priority}")
            return
        }
        processQueue()
    }

    private fun getTopActivityOrNull(): Activity? {
        // A finishing or destroyed activity is treated as absent, so callers get null and skip
        // showing.
        return ActivityStack.getInstance().activeActivity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }
    }

    /**
     * The same Runnable instance is passed to cancel and to postDelayedToMain, so each cancel
     * removes exactly the pending queue run.
     */
    private val loopTask: Runnable = Runnable { processQueue() }

    private fun dismissListener(view: View) {
        val activity = getTopActivityOrNull()
        // Only dismissing the view that SingleTopToastTop currently holds moves the queue forward;
        // a dismiss from a view already replaced is ignored.
        if (activity != null && view == SingleTopToastTop.getInstance(activity).getView()) {
            Logz.tag("SocialNotifyMessageManager").d(
                "dismissListener(), 播放下一个通知，queue.size = ${messageQueue.size}"
            )
            processQueue()
        }
    }

    private fun handleRongMessage(activity: Activity, message: Message?) {
        // The flag is true only for group conversations; a null message takes the false branch.
        val description = if (message?.conversationType == Conversation.ConversationType.GROUP) {
            RYMessageUtil.getNotificationText(message, true)
        } else {
            RYMessageUtil.getNotificationText(message, false)
        }
        message ?: return
        val currentView = SingleTopToastTop.getInstance(activity).getView()
        // 只展示对方尚未同意的亲密关系消息
        if (RYMessageUtil.resolveMessageType(message) == 30) {
            if (!(message.content as UserIntimacyRelationshipMessage).userIntimacyRelationshipBean.isAgree()) {
                // A NewChatTopPushMessageView already on screen is reused in place; any other view
                // is dismissed and replaced, so only one top view stays up.
                val topPushView = when (currentView) {
                    is NewChatTopPushMessageView -> {
                        currentView
                    }
                    else -> {
                        currentView?.dismiss()
                        NewChatTopPushMessageView(activity)
                    }
                }
                topPushView.showMessage(description!!, message)
                topPushView.tag = message
                // The listener routes the dismiss back into dismissListener, which loads the next
                // queued message.
                topPushView.addDismissListener { view -> dismissListener(view) }
                Logz.tag("SocialNotifyMessageManager").d("创建 NewChatTopPushMessageView 成功")
                SingleTopToastTop.getInstance(activity)
                    .setView(topPushView)
                    .setDuration(DISMISS_DELAY_MS)
                    .show(1)
            }
        }
    }

    private fun handleVoiceCallNotifyMessage(activity: Activity, message: VoiceCallNotifyMessage?) {
        val currentView = SingleTopToastTop.getInstance(activity).getView()
        // This follows the same reuse-or-replace pattern, but the AI module service decides
        // whether the current view can be reused and refreshes its data.
        val voiceCallAnswerView = if (currentView is View &&
            AIService.aiModuleService.isVoiceCallNotifyView(currentView)
        ) {
            currentView.apply { AIService.aiModuleService.renderVoiceCallNotifyViewData(this, message) }
        } else {
            currentView?.dismiss()
            AIService.aiModuleService.createVoiceCallAnswerMessageView(activity, message)
        }

        Logz.tag("SocialNotifyMessageManager")
            .d("创建 voiceCallAnswerView 成功")
        // The view is shown only when the service returns an ITopPushView and the message is
        // non-null; countDown is in seconds, so for example 15 becomes a 15000 ms duration.
        if (voiceCallAnswerView is ITopPushView && message != null) {
            voiceCallAnswerView.addDismissListener { view -> dismissListener(view) }
            SingleTopToastTop.getInstance(activity)
                .setView(voiceCallAnswerView)
                .setDuration(message.countDown * 1000)
                .show(2)
        }
    }

    private fun processQueue() {
        Logz.tag("SocialNotifyMessageManager")
            .d("loop msgQueue = ${JsonUtils2.toJson(messageQueue)}")
        val peek = messageQueue.peek()
        peek ?: return
        TaskExecutor.cancel(loopTask)
        // The head is polled only after a usable activity is found, so with no activity the
        // message stays queued. Because loopTask was already cancelled, the queue then waits for
        // onActivityResumed or another enqueue.
        val activity = getTopActivityOrNull()
        activity ?: return
        messageQueue.poll()

        currentMessage = peek
        // A payload that is neither type has already been polled, so it is dropped without being
        // shown.
        when (peek.payload) {
            is Message -> {
                Logz.tag("SocialNotifyMessageManager").d(" dispatch rongMessage")
                handleRongMessage(activity, peek.payload as? Message)
            }
            is VoiceCallNotifyMessage -> {
                Logz.tag("SocialNotifyMessageManager")
                    .d(" dispatch voiceCallNotifyMessage")
                handleVoiceCallNotifyMessage(activity, peek.payload as? VoiceCallNotifyMessage)
            }
        }
        // This timed path calls processQueue directly, without the widget-versus-priority check
        // that showIfAllowed performs.
        if (messageQueue.isNotEmpty()) {
            TaskExecutor.postDelayedToMain(loopTask, MESSAGE_COMPLETION_DELAY_MS)
        }
    }
}
