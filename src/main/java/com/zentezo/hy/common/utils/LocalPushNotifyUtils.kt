/*
 * Shows an in-app pop-up for a live trend push message, or a system notification when the app is
 * in the background. A foreground/background listener, registered in init, keeps isAppInBackground
 * current. showTopLocalPushNotify converts the raw message to a LiveTrendMessageBean, asks
 * shouldShowTopPush whether to proceed, and shows a FollowPlayerUpMicPushMessageView through
 * ToastTop on the current activity. Both the pop-up click and the system notification turn the
 * bean's action JSON into an Intent through the host module, and both need ActivityStack to report
 * a current activity.
 */
package com.zentezo.hy.common.utils

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zentezo.hy.common.common.live.bean.LiveTrendMessageBean
import com.zentezo.hy.common.common.social.ui.widget.FollowPlayerUpMicPushMessageView
import com.zentezo.hy.common.common.user.manager.UserSettingManager
import com.zentezo.hy.common.notification.toppush.ToastTop
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserMsgAction
import com.dorvinia.cylavik.commonbusiness.R
import app.common.ResourceStrings
import app.manager.ActivityStack
import app.notification.NotificationHelper
import org.json.JSONException
import org.json.JSONObject

object LocalPushNotifyUtils {

    /**
     * init runs on the object's first access, so background transitions before then are not seen,
     * and this stays false until the first background callback.
     */
    private var isAppInBackground = false

    init {
        AppRunStatusListenerDelegate.getInstance()
            .addRunStatusListener(object : AppRunStatusListenerDelegate.OnRunStatusListener {
                override fun onAppForeground() {
                    MethodTracer.i(43963)
                    isAppInBackground = false
                    MethodTracer.o(43963)
                }

                override fun onAppBackground() {
                    MethodTracer.i(43964)
                    isAppInBackground = true
                    MethodTracer.o(43964)
                }
            })
    }

    /**
     * Returns true only when the pop-up should be shown, but it has a side effect. When a
     * logged-in user has the app in the background, it posts the system notification itself and
     * returns false. The order of checks matters: a BaseActivity whose isShowInternalLivePush is
     * false, or a logged-out user, blocks both the pop-up and the system notification.
     */
    private fun shouldShowTopPush(bean: LiveTrendMessageBean): Boolean {
        MethodTracer.i(43968)
        val currentActivity = getCurrentActivity()
        if (currentActivity != null && currentActivity is BaseActivity) {
            if (!currentActivity.isShowInternalLivePush()) {
                MethodTracer.o(43968)
                return false
            }
        }

        if (!UserSettingManager.get().isUserLoggedIn()) {
            MethodTracer.o(43968)
            return false
        }

        // 应用在后台时改发系统通知
        if (isAppInBackground) {
            showSystemNotification(bean)
            MethodTracer.o(43968)
            return false
        }
        MethodTracer.o(43968)
        return true
    }

    fun showTopLocalPushNotify(pushData: structPPUserMsgAction) {
        MethodTracer.i(43967)
        // The bean is built before any check because shouldShowTopPush may need it for the system
        // notification.
        val bean = LiveTrendMessageBean.copyFrom(pushData)
        if (!shouldShowTopPush(bean)) {
            MethodTracer.o(43967)
            return
        }

        val currentActivity = getCurrentActivity()
        // With no current activity nothing is shown, even though shouldShowTopPush returned true.
        if (currentActivity != null) {
            FollowPlayerUpMicPushMessageView(currentActivity).apply {
                bindMessage(bean)
                setCustomClickListener {
                    MethodTracer.i(43965)

                    // The click looks up the current activity again instead of using
                    // currentActivity, so the intent starts from whatever activity is on top when
                    // tapped. A null activity or a null intent makes the tap do nothing.
                    getCurrentActivity()?.let { activity ->
                        buildIntentFromAction(bean.getAction())?.let {
                            activity.startActivity(it)
                        }
                    }
                    MethodTracer.o(43965)
                }
            }.let {
                ToastTop.createWithMode(currentActivity, ToastTop.ToastTopMode.MODE_POP)
                    .setView(it)
                    .show()
            }
        }
        MethodTracer.o(43967)
    }

    private fun showSystemNotification(bean: LiveTrendMessageBean) {
        MethodTracer.i(43969)
        // Without an intent no notification is posted; the early return still calls MethodTracer.o
        // before leaving.
        val buildIntentFromAction = buildIntentFromAction(bean.getAction()) ?: run { MethodTracer.o(43969); return }
        val simpleUser = bean.getSimpleUser()
        val notifyContent = ResourceStrings.getString(
            R.string.common_live_trend_desc,
            if (simpleUser != null && simpleUser.gender == 0) "\u4ed6" else "\u5979"
        )
        // A current activity is needed as the context, so none means no notification. The fixed
        // notification id replaces any earlier notification posted here. A fixed request code with
        // FLAG_UPDATE_CURRENT makes an equal earlier PendingIntent take the new extras.
        getCurrentActivity()?.let { activity ->
            createNotificationBuilder(
                activity,
                4,
                notifyContent,
                notifyContent,
                System.currentTimeMillis(),
                R.drawable.base_icon_small,
                true,
                ResourceStrings.getString(R.string.app_name),
                PendingIntent.getActivity(
                    activity,
                    1002,
                    buildIntentFromAction,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVibrate(longArrayOf(100, 200, 100, 200, 100))
                .build().apply {
                    (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                        1663,
                        this
                    )
                }
        }
        MethodTracer.o(43969)
    }

    /**
     * Passes every argument unchanged to NotificationHelper.buildNotification; the caller then
     * adds priority and vibration to the returned builder.
     */
    private fun createNotificationBuilder(
        context: Context,
        type: Int,
        title: CharSequence,
        content: CharSequence,
        timestamp: Long,
        iconResId: Int,
        autoCancel: Boolean,
        subText: CharSequence,
        intent: PendingIntent
    ): NotificationCompat.Builder {
        MethodTracer.i(43971)
        val buildNotification = NotificationHelper.buildNotification(
            context,
            type,
            title,
            content,
            timestamp,
            iconResId,
            autoCancel,
            subText,
            intent
        )
        MethodTracer.o(43971)
        return buildNotification
    }

    /**
     * Only JSONException is caught, so other exceptions from Action.parseJson or getActionIntent
     * reach the caller.
     */
    private fun buildIntentFromAction(actionStr: String): Intent? {
        MethodTracer.i(43970)
        // A malformed action string throws JSONException here, which yields a null intent.
        val parseJson = try {
            Action.parseJson(JSONObject(actionStr), "")
        } catch (e: JSONException) {
            MethodTracer.o(43970)
            return null
        }
        // The intent is resolved against the activity current at call time, which may be null.
        val actionIntent = ModuleServiceUtil.HostService.module.getActionIntent(
            parseJson,
            getCurrentActivity(),
            "",
            0,
            0
        )
        MethodTracer.o(43970)
        return actionIntent
    }

    fun getCurrentActivity(): Activity? {
        MethodTracer.i(43973)
        val currentActivity = ActivityStack.getInstance().getCurrentActivity()
        MethodTracer.o(43973)
        return currentActivity
    }

}
