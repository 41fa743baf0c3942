/*
 * Turns incoming RongCloud messages into user alerts. notifyRYMessage filters by message type on a
 * background dispatcher, maps the message to a Conversation on IO, then switches to Main, where
 * notifyConversation picks a path by conversation messageType. When the app is in background,
 * showNotification posts a system notification whose tap intent comes from
 * createConversationIntent. Otherwise showTopPushNotify shows an in-app top banner or queues type
 * 30 messages. Three mutable fields, set from outside through the setters, decide which alerts are
 * suppressed.
 */
package com.zentezo.heiye.social.conversation.main.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.zentezo.heiye.hychat.conversation.HYChatPushNotificationLevel
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.common.BasicNotifyMessage
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zentezo.hy.common.common.user.manager.UserSettingManager
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.ChatTopTipMessageView
import com.zentezo.spider.permission.intent.ext.isNext
import com.zentezo.spider.top.banner.manager.SpiderTopBannerManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ImEventTracker
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity.SocialGroupChatActivity
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialNotifyMessageManager
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.AppContextHolder
import app.common.IntentBuilder
import app.manager.ActivityStack
import app.notification.NotificationHelper

/**
 * 系统消息通知工具类
 */
object SocialConversationMainMessageNotificationUtil {

    /**
     * GlobalScope ties launched jobs to no screen lifecycle, so a job started here keeps running
     * after the caller is gone.
     */
    private val scope: CoroutineScope = GlobalScope

    /**
     * Starts at 0L and is compared with conversation.id in showNotification.
     */
    private var currentConversationId = 0L
    /**
     * Read only by showTopPushNotify, so turning it off silences the in-app banner but not the
     * system notification.
     */
    private var notifyEnabled = true
    private var isChatForeground = false

    private fun notifyConversation(
        conversation: Conversation,
        message: Message,
        messageTips: String?
    ) {
        val context = AppContextHolder.getContext()
        // Types 6 and 7 always go on to showNotification. Type 5 does only when its
        // notificationLevel is below the mention level. Any other type shows nothing.
        when (conversation.messageType) {
            6, 7 -> showNotification(context!!, conversation, message, messageTips)
            5 -> {
                // This early return also skips the exposure report below, unlike the other cases.
                if (conversation.notificationLevel >= HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION.value) return
                showNotification(context!!, conversation, message, messageTips)
            }
        }

        // Runs for every path that reaches it, including types with no branch and alerts that
        // showNotification later suppresses.
        ImEventTracker.reportPushNotificationExposure(
            message.uId.toString(),
            "-1",
            "",
            1,
            1,
            0L,
            "融云"
        )
    }

    /**
     * The launch targets the host's entry activity; the chat screen is named only in the
     * component_name extra, next to user_id and the push source tag.
     */
    fun createPrivateChatIntent(context: Context, targetId: Long): Intent {
        val builder = IntentBuilder(
            context,
            ModuleServiceUtil.HostService.module.getEntryPointActivityClass()
        )
        builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        builder.putParcelable(
            "component_name",
            ComponentName(AppContextHolder.getPackageName(), PrivateChatActivity::class.java.name)
        )
        builder.putLong("user_id", targetId)
        builder.putString("where_from_str", "push")
        return builder.build()
    }

    fun createConversationIntent(
        context: Context,
        targetId: Long,
        message: Message
    ): Intent {
        val builder = IntentBuilder(
            context,
            ModuleServiceUtil.HostService.module.getEntryPointActivityClass()
        )
        builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Group chats send targetId as a String under groupId; private chats send it as a Long
        // under user_id, plus the sender id. Other types add no component_name, leaving just the
        // entry activity and the flag.
        when (message.conversationType) {
            ConversationType.GROUP -> {
                builder.putParcelable(
                    "component_name",
                    ComponentName(AppContextHolder.getPackageName(), SocialGroupChatActivity::class.java.name)
                )
                builder.putString("groupId", targetId.toString())
                builder.putString("source", "push")
            }
            ConversationType.PRIVATE -> {
                builder.putParcelable(
                    "component_name",
                    ComponentName(AppContextHolder.getPackageName(), PrivateChatActivity::class.java.name)
                )
                builder.putLong("user_id", targetId)
                builder.putString("where_from_str", "push")
                builder.putString("from_notify", message.uId)
            }
            else -> {}
        }
        return builder.build()
    }

    private fun buildNotification(
        context: Context,
        title: CharSequence,
        content: CharSequence,
        intent: PendingIntent
    ): Notification {
        return NotificationHelper.buildNotification(
            context,
            NotificationHelper.getDefaultsFlags() or Notification.DEFAULT_LIGHTS,
            content,
            content,
            System.currentTimeMillis(),
            R.drawable.base_icon_small,
            true,
            title,
            intent
        ).build()
    }

    fun notifyRYMessage(message: Message?, remark: String?) {
        if (message == null) return
        // Message type is resolved on Default, mapping runs on IO, and display runs on Main,
        // because the banner path builds a View.
        scope.launch(Dispatchers.Default) {
            // These message types never raise a notification
            val messageType = RYMessageUtil.resolveMessageType(message)
            if (messageType == 1 || messageType == 3 || messageType == 34) return@launch

            // A null mapping result ends the job with no alert and no exposure report.
            val conversation = withContext(Dispatchers.IO) {
                ConversationMessageMapper.fromRongMessage(message)
            } ?: return@launch

            withContext(Dispatchers.Main) {
                notifyConversation(conversation, message, remark)
            }
        }
    }

    /**
     * Suppression in showNotification needs this id to match and the foreground flag to be true; a
     * matching id alone leaves notifications on.
     */
    fun setCurrentConversationId(currentConversationId: Long) {
        this.currentConversationId = currentConversationId
    }

    fun setNotifyEnabled(notifyEnabled: Boolean) {
        this.notifyEnabled = notifyEnabled
    }

    fun setChatForeground(foreground: Boolean) {
        isChatForeground = foreground
    }

    private fun showNotification(
        context: Context,
        conversation: Conversation,
        message: Message,
        messageTips: String?
    ) {
        // Skips the alert when the open chat screen shows this same conversation.
        if (isChatForeground && currentConversationId == conversation.id) return
        if (AppRunStatusListenerDelegate.getInstance().isBackground) {
            // An empty or null tip falls back to the conversation title.
            val title = if (messageTips.isNullOrEmpty()) conversation.title else messageTips
            // The request code is the Long id's hashCode, for example 5 for id 5. Reusing it with
            // FLAG_UPDATE_CURRENT refreshes the extras of that conversation's earlier
            // PendingIntent instead of adding another. FLAG_IMMUTABLE is required from Android 12.
            val intent = PendingIntent.getActivity(
                context,
                conversation.id.hashCode(),
                createConversationIntent(context, conversation.id, message),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notification =
                buildNotification(context, title, conversation.content, intent!!)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The same hashed id is used, so a new message replaces the conversation's previous
            // notification instead of stacking.
            notificationManager.notify(conversation.id.hashCode(), notification)
        } else {
            showTopPushNotify(message, messageTips)
        }
    }

    private fun showTopPushNotify(message: Message, messageTips: String?) {
        if (!notifyEnabled) return
        if (!UserSettingManager.get().isUserLoggedIn()) return
        // Type 30 is queued before the activity checks, so it is queued even when no activity is
        // active.
        if (RYMessageUtil.resolveMessageType(message) == 30) {
            SocialNotifyMessageManager.get()
                .enqueue(BasicNotifyMessage(message, 0))
            return
        }
        val activity = ActivityStack.getInstance().activeActivity ?: return
        if (!activity.isNext()) return
        val contract = SpiderTopBannerManager.get().getContract()
        val text = RYMessageUtil.getNotificationText(
            message, message.conversationType == ConversationType.GROUP
        )
        val view = ChatTopTipMessageView(activity)
        // With null tips the banner is shown without postTip. text!! is only evaluated when tips
        // exist.
        if (messageTips != null) {
            view.postTip(text!!, message, messageTips)
        }
        view.tag = message
        // Lets the view close the banner through the same contract that shows it.
        view.dismissBlock = { contract.dismiss() }

        // Banner stays 3 × 1000 = 3000 ms.
        contract.setDuration(3 * 1000L)
            .setView(view)
            .show()
    }
}
