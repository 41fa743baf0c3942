/*
 * Surfaces a live-trend user message either as a banner over the top activity or, while the app is
 * in the background, as a system notification. showTopLocalPushNotify converts the message and
 * lets canShowPush filter it on the top activity's opt-out flag and the network state. When the
 * app is backgrounded, canShowPush posts the notification itself and returns false, so no banner
 * appears. Both paths turn the message's action JSON into an intent through getActionIntent. The
 * isBackground flag is kept current by a run status listener registered when this object is first
 * initialized.
 */
package com.zalnera.common.utils

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.base.utils.AppRunStatusListenerDelegate
import com.zentezo.hy.common.common.live.bean.LiveTrendMessageBean
import com.zalnera.common.notification.toppush.ToastTop
import com.zentezo.hy.common.common.social.ui.widget.FollowPlayerUpMicPushMessageView
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.commonbusiness.R
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.basetool.common.NetStateWatcher as NetworkStateHolder
import com.zentezo.hy.basic.router.ModuleServiceUtil
import app.manager.ActivityStack as ActivityHolder
import com.zentezo.hy.common.utils.NotificationHelper as NotificationBuilders
import app.common.ResourceStrings
import org.json.JSONException
import org.json.JSONObject

object LocalPushNotifyUtils {

    /**
     * The id is fixed, so each new notification replaces the previous one, and clearNotification
     * cancels the latest.
     */
    private const val LOCAL_PUSH_NOTIFICATION_ID = 1663

    /**
     * Starts false, so until the first background callback every message is treated as foreground.
     */
    private var isBackground = false



    init {
        // Runs once, on first access to this object, and the listener stays registered afterwards.
        AppRunStatusListenerDelegate.getInstance()
            .addListener(object : AppRunStatusListenerDelegate.OnRunStatusListener {
                override fun onAppForeground() {
                    MethodTracer.d(55887)
                    isBackground = false
                    MethodTracer.e(55887)
                }

                override fun onAppBackground() {
                    MethodTracer.d(55888)
                    isBackground = true
                    MethodTracer.e(55888)
                }
            })
    }



    private fun getActionIntent(string: String):Intent?{
        MethodTracer.d(52919)
        // A malformed action string throws JSONException, which yields a null intent.
        val action = try {
            Action.parseJson(JSONObject(string), "")
        } catch (e: JSONException) {
            MethodTracer.e(52919)
            return null
        }
        // The intent is resolved against the current top activity, which may be null.
        var  intent = ModuleServiceUtil.HostService.actionService.getActionIntent(
            action,
            getTopActivity(),
            "",
            0,
            0
        )
        MethodTracer.e(52919)
        return intent
    }

    private  fun sendLocalNotification(messageBean: LiveTrendMessageBean){

        MethodTracer.d(52918)
        // Without an intent, nothing is posted.
        var intent = getActionIntent(messageBean.getAction()) ?: run { MethodTracer.e(52918); return }
        // A gender of 0 selects 他 for the description, while any other value or a missing user
        // selects 她.
        var contextText =
            ResourceStrings.getString(R.string.common_live_trend_desc, if (messageBean?.getSimpleUser()?.gender == 0) "他" else "她")
        // A notification is posted only while some activity is available to supply the context.
        getTopActivity()?.let {
            // The same text serves as ticker and body. Request code 1002 with FLAG_UPDATE_CURRENT
            // makes each post refresh the extras of one shared pending intent. The vibration waits
            // 100 ms, then runs 200 ms on and 100 ms off, twice.
            createBuilder2(
                it,
                Notification.DEFAULT_LIGHTS,
                contextText,
                contextText,
                System.currentTimeMillis(),
                R.drawable.base_icon_small,
                true,
                ResourceStrings.getString(R.string.app_name),
                PendingIntent.getActivity(it, 1002, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            ).setPriority(NotificationCompat.PRIORITY_MAX)
                .setVibrate(longArrayOf(100, 200, 100, 200, 100))
                .build().apply {
                    val notificationManager =
                        it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.notify(LOCAL_PUSH_NOTIFICATION_ID, this)
                }
        }
        MethodTracer.e(52918)
    }


    fun showTopLocalPushNotify(struct: ZalneRaBusiness.structPPUserMsgAction){
        MethodTracer.d(52916)
        // canShowPush may post a system notification as a side effect before returning false.
        val messageBean = LiveTrendMessageBean.copyFrom(struct)
        if (!canShowPush(messageBean)) {
            MethodTracer.e(52916)
            return
        }

        getTopActivity()?.let {
            var pushView = FollowPlayerUpMicPushMessageView(it)
            pushView.bindMessage(messageBean)
            // The top activity and intent are looked up again at click time, since the banner can
            // outlive the activity it was shown over.
            pushView.setCustomClickListener {
                MethodTracer.d(94675)
                getTopActivity()?.let {
                    getActionIntent(messageBean.getAction())?.let { intent ->
                        it.startActivity(intent)
                    }
                }
                MethodTracer.e(94675)
            }
            ToastTop.with(it,ToastTop.ToastTopMode.MODE_POP)
                .setView(pushView)
                .show()
        }
        MethodTracer.e(52916)
    }

    private  fun canShowPush(messageBean: LiveTrendMessageBean): Boolean {
        MethodTracer.d(52917)
        getTopActivity()?.let {
            // Only BaseActivity subclasses can opt out of live pushes; other activities always
            // allow them.
            if(it is BaseActivity && !it.isShowInternalLivePush){
                MethodTracer.e(52917)
                return false
            }
        }
        // This check comes before the background check, so an offline message is dropped entirely,
        // with no system notification either.
        if (!NetworkStateHolder.isConnected) {
            MethodTracer.e(52917)
            return false
        }
        // In the background the message becomes a system notification and the banner is
        // suppressed.
        if (isBackground) {
            sendLocalNotification(messageBean)
            MethodTracer.e(52917)
            return false
        }
        MethodTracer.e(52917)
        return true
    }

    private fun clearNotification() {
        MethodTracer.d(52921)
        getTopActivity()?.let {
            val notificationManager =
                it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Nothing is cancelled when there is no top activity.
            notificationManager.cancel(LOCAL_PUSH_NOTIFICATION_ID)
        }
        MethodTracer.e(52921)
    }

    private fun createBuilder2(
        context: Context,
        defaults: Int,
        tickerText: CharSequence,
        text: CharSequence,
        `when`: Long,
        smallIcon: Int,
        autoCancel: Boolean,
        title: CharSequence,
        intent: PendingIntent
    ): NotificationCompat.Builder {
        MethodTracer.d(52920)
        // Passes every argument through unchanged, in the same order, to the shared builder
        // helper.
        var builder =
            NotificationBuilders.createBuilder(
                context,
                defaults,
                tickerText,
                text,
                `when`,
                smallIcon,
                autoCancel,
                title,
                intent
            )
        MethodTracer.e(52920)
        return builder
    }

    fun getTopActivity(): Activity? {
        MethodTracer.d(52922)
        // The result may be null; the other methods here skip their work when it is, except
        // getActionIntent, which passes it on.
        val activity = ActivityHolder.getInstance().getTopActivity()
        MethodTracer.e(52922)
        return activity
    }

}
