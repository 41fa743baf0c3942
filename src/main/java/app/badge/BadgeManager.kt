/*
 * Chooses one badge implementation for the device when the object is first used, then uses it to
 * decide how the launcher badge count is set and cleared. resetBadge sends a zero count either
 * through showBadgeNotification or straight to PushSdkManager.setBadgeNum, and then cancels
 * notification id 0. showBadgeNotification posts its count-bearing notification under that same id
 * 0, so the two methods share one notification slot. On Android 8 and later it first registers the
 * "lz_channel_default" channel that its builder refers to.
 */
package app.badge

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.zentezo.component.push.lzpushbase.badge.impl.DefaultBadge
import com.zentezo.component.push.lzpushbase.badge.impl.HtcBadge
import com.zentezo.component.push.lzpushbase.badge.impl.HuaweiBadge
import com.zentezo.component.push.lzpushbase.badge.impl.LGBadge
import com.zentezo.component.push.lzpushbase.badge.impl.LenovoBadge
import com.zentezo.component.push.lzpushbase.badge.impl.NovaBadge
import com.zentezo.component.push.lzpushbase.badge.impl.NubiaBadge
import com.zentezo.component.push.lzpushbase.badge.impl.OppoBadge
import com.zentezo.component.push.lzpushbase.badge.impl.SamsungBadge
import com.zentezo.component.push.lzpushbase.badge.impl.SonyBadge
import com.zentezo.component.push.lzpushbase.badge.impl.VivoBadge
import com.zentezo.component.push.lzpushbase.badge.impl.XiaoMiBadge
import com.zentezo.component.push.lzpushbase.badge.impl.ZTEBadge
import com.zentezo.component.push.lzpushbase.badge.impl.ZukBadge
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge
import com.zentezo.component.push.lzpushsdk.PushSdkManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.R
import app.common.AppContextHolder

object BadgeManager {

    /**
     * Order matters here, because the selection loop keeps the last entry that reports support.
     */
    private val badges = ArrayList<IBadge>()

    /**
     * Stays null if an isSupport call throws before the loop finishes, since runCatching then
     * skips the DefaultBadge fallback; it may also keep an earlier match.
     */
    var currentBadge: IBadge? = null

    init {
        // Example: if both HuaweiBadge and NovaBadge report support, NovaBadge is selected because
        // it is added later.
        badges.add(HuaweiBadge())
        badges.add(XiaoMiBadge())
        badges.add(OppoBadge())
        badges.add(VivoBadge())
        badges.add(SamsungBadge())
        badges.add(HtcBadge())
        badges.add(LenovoBadge())
        badges.add(SonyBadge())
        badges.add(ZTEBadge())
        badges.add(NubiaBadge())
        badges.add(NovaBadge())
        badges.add(ZukBadge())
        badges.add(LGBadge())
        // 取最后一个支持当前设备的实现，都不支持时使用默认实现
        runCatching {
            // The loop has no break, so every registered implementation is asked, even after a
            // match.
            for (badge in badges) {
                if (badge.isSupport(AppContextHolder.getContext())) {
                    currentBadge = badge
                }
            }
            if (currentBadge == null) {
                currentBadge = DefaultBadge()
            }
        }
    }

    /**
     * Removes the notification that showBadgeNotification posts under id 0.
     */
    fun cancelNotification(context: Context) {
        MethodTracer.i(145729)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(0)
        MethodTracer.o(145729)
    }

    /**
     * Only SamsungBadge on API 26+, DefaultBadge and XiaoMiBadge clear the count by posting a
     * notification with number 0. Every other case, including a null currentBadge, calls
     * setBadgeNum directly.
     */
    fun resetBadge() {
        MethodTracer.i(145730)
        if (currentBadge is SamsungBadge) {
            // On Samsung below API 26 the count is cleared directly, without a notification.
            if (Build.VERSION.SDK_INT >= 26) {
                var context = AppContextHolder.getContext()
                showBadgeNotification(context, 0)
            } else {
                PushSdkManager.getInstance().setBadgeNum(AppContextHolder.getContext(), 0)
            }
        } else if (currentBadge is DefaultBadge || currentBadge is XiaoMiBadge) {
            var context = AppContextHolder.getContext()
            showBadgeNotification(context, 0)
        } else {
            PushSdkManager.getInstance().setBadgeNum(AppContextHolder.getContext(), 0)
        }

        // This runs after every branch, so a zero-count notification just posted above is removed
        // again at once.
        var context = AppContextHolder.getContext()
        cancelNotification(context)
        MethodTracer.o(145730)
    }

    /**
     * The count travels both in setNumber on the notification and in the setBadgeNum call.
     */
    fun showBadgeNotification(context: Context, num: Int) {
        MethodTracer.i(145731)
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 on, the builder must name a channel, and it uses the id of the channel
        // created below.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, "lz_channel_default")
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setNumber(num)
                .setSmallIcon(R.drawable.common_icon)
        } else {
            Notification.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setNumber(num)
                .setSmallIcon(R.drawable.common_icon)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is built and registered on every call, with the same id the builder
            // uses.
            val channel: NotificationChannel = NotificationChannel(
                "lz_channel_default", getString(R.string.hy_channel_name_default),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setShowBadge(true) //显示角标
            channel.setBypassDnd(true) //设置绕过免打扰模式
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET //设置锁屏不可见
            channel.shouldShowLights()
            channel.enableLights(true) //通知出现时闪灯（如果手机支持）
            channel.enableVibration(true)
            mNotificationManager.createNotificationChannel(channel)
        }
        val notify = builder.build()
        // setBadgeNum gets the built notification before it is posted.
        PushSdkManager.getInstance().setBadgeNum(AppContextHolder.getContext(), notify, num)
        // A fixed id 0 means each call replaces the previous badge notification rather than adding
        // another.
        mNotificationManager.notify(0, notify)
        MethodTracer.o(145731)
    }

}
