/*
 * Posts a call notification only while the app is in the background; in the foreground,
 * showNotification does nothing. showNotification builds a launcher intent for the host's entry
 * activity and wraps it in a PendingIntent keyed by the bean's requestCode. It then builds the
 * notification through buildNotification and posts it under the bean's notifyId. Posting again
 * with the same notifyId replaces the earlier notification rather than adding a second one.
 */
package com.zentezo.hy.common.call.manager

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.notification.NotificationHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zentezo.hy.common.call.bean.CommonCallNotificationBean
import com.dorvinia.cylavik.commonbusiness.R

/**
 * 功能:
 * <p>
 *     请求通知栏
 */
class CommonCallNotificationManager {
    companion object {
        private val instance by lazy {
            MethodTracer.i(41627)
            val instance = CommonCallNotificationManager()
            MethodTracer.o(41627)
            instance
        }

        @JvmStatic
        fun get(): CommonCallNotificationManager {
            MethodTracer.i(41630)
            val get = instance
            MethodTracer.o(41630)
            return get
        }
    }

    /**
     * @param context 构建是调用
     * @param title 提示标题
     * @param content 提示内容
     * @param intent 点击执行内容
     */
    fun buildNotification(context: Context, title: CharSequence, content: CharSequence, intent: PendingIntent): Notification {
        MethodTracer.i(41632)
        // FLAG_INSISTENT is combined with the helper's default flags. The content fills both text
        // arguments, and the title and intent are passed last.
        val builder = NotificationHelper.buildNotification(context, NotificationHelper.getDefaultsFlags() or Notification.FLAG_INSISTENT,
            content, content,
            System.currentTimeMillis(), R.drawable.base_icon_small, true, title, intent)

        val build = builder.build()
        MethodTracer.o(41632)
        return build
    }


    fun showNotification(context: Context, notificationBean: CommonCallNotificationBean) {
        MethodTracer.i(41631)
        val title = notificationBean.title
        val content = notificationBean.content
        if (AppRunStatusListenerDelegate.instance.isBackground) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.setClassName(context, ModuleServiceUtil.HostService.service.getEntryPointActivityClass().getName())
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // A context that is not an Activity has no task to start into, so NEW_TASK is needed
            // to launch from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val id = notificationBean.requestCode
            // With FLAG_UPDATE_CURRENT, a later call with the same requestCode reuses the existing
            // PendingIntent and updates it. FLAG_IMMUTABLE stops the sender's intent from being
            // changed.
            val pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notify = buildNotification(context, title, content, pendingIntent);
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(notificationBean.notifyId, notify)
        }
        MethodTracer.o(41631)
    }
}
