/*
 * Tracks resumed activities to decide when to show notification guides: one after leaving chat
 * screens and one after a live studio session. Lifecycle callbacks added by registerCallbacks
 * drive everything. Each resume stores the activity weakly, then runs the chat check before the
 * pending live check. State lives in flags on this singleton, which other code sets through
 * updatePending and checkLiveStudioActive. Each guide is posted at most once per 24 hours, using
 * timestamps kept in AppSettings.
 */
package app.tips

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.manager.ActivityStack
import app.notification.NotificationHelper
import app.prefs.AppSettings
import com.zentezo.hy.basic.buried.BasicLanvoTixServiceManager
import com.zentezo.hy.basic.router.ModuleServiceUtil
import java.lang.ref.WeakReference

internal object ActivityTipTracker {
    /**
     * Held weakly so the tracker does not keep a finished activity from being garbage collected.
     */
    private var currentRef: WeakReference<Activity>? = null
    /**
     * Set when the private chat screen resumes and cleared by the next resume of any other screen,
     * so it counts only if the nav bar comes straight after.
     */
    private var privateChatTipShown = false
    /**
     * Survives other screens and is cleared only when the nav bar resumes.
     */
    private var strangerTipShown = false
    private var liveStudioActive = false
    private var pending = false

    fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(LifecycleCallbacks(application))
    }

    fun updatePending(value: Boolean) {
        pending = value
    }

    private class LifecycleCallbacks(private val application: Application) :
        Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            // When areNotificationsEnabled2 reports true, tracking stops here and no guide is
            // considered.
            if (application.applicationContext.isPermittedFor()) return

            if (currentRef?.get() !== activity) {
                currentRef = WeakReference(activity)
            }
            checkActivityTips()
            showPendingTips()
        }
    }

    private fun Context.isPermittedFor(): Boolean {
        return NotificationHelper.areNotificationsEnabled2(this)
    }

    fun checkLiveStudioActive() {
        ModuleServiceUtil.LiveService.liveModuleService?.let {
            val liveStudioActivities = ActivityStack.getInstance().getActivities(
                it.liveStudioActivityClass
            )
            // Only sets the flag, which showPendingTips clears rather than this method.
            if (!liveStudioActivities.isNullOrEmpty()) {
                liveStudioActive = true
            }
        }
    }

    private const val ONE_DAY_MS = 24L * 60 * 60 * 1000

    private fun Long.isOlderThanOneDay(): Boolean {
        val now = System.currentTimeMillis()
        // The comparison is strictly greater, so a timestamp exactly 86,400,000 ms old still
        // blocks the guide, while one 25 hours old allows it.
        return (now - this) > ONE_DAY_MS
    }

    // Shows the chat notification guide when returning to the nav bar page from a chat page, at most once a day.
    private fun checkActivityTips() {
        val socialService = ModuleServiceUtil.SocialService.socialModuleService
        val privateChatActivity = socialService.privateChatActivityClass
        // Screens are matched by simple class name, not by class identity.
        if (privateChatActivity.simpleName == currentRef?.get()?.javaClass?.simpleName) {
            privateChatTipShown = true
            return
        }
        val conversationActivity = socialService.strangerConversationActivityClass
        val navBarActivity = ModuleServiceUtil.HostService.hostModuleService.navBarActivityClass
        if (conversationActivity.simpleName == currentRef?.get()?.javaClass?.simpleName) {
            strangerTipShown = true
        } else if (navBarActivity.simpleName == currentRef?.get()?.javaClass?.simpleName) {
            if (strangerTipShown || privateChatTipShown) {
                // Recording the time before posting starts the next 24-hour window.
                if (AppSettings.getHomeNotificationGuidFromChat().isOlderThanOneDay()) {
                    AppSettings.recordChatNotificationGuid()
                    BasicLanvoTixServiceManager.get().getBasicLanvoTixServiceContract()
                        .postNotificationTipsShow(true)
                }
            }
            strangerTipShown = false
        }
        privateChatTipShown = false
    }

    // Shows the live notification guide once a pending check was requested, at most once a day.
    private fun showPendingTips() {
        if (!pending) return

        if (liveStudioActive) {
            if (AppSettings.getHomeNotificationGuidFromLive().isOlderThanOneDay()) {
                AppSettings.recordLiveNotificationGuid()
                BasicLanvoTixServiceManager.get().getBasicLanvoTixServiceContract()
                    .postNotificationTipsShow(false)
            }
        }
        // Both flags reset after any pending check, whether or not a guide was shown.
        liveStudioActive = false
        pending = false
    }
}
