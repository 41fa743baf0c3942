/*
 * Decides when to open the rating guide dialog and how to send the user to a store rating page. On
 * each activity resume it takes a pending guide model, which is loaded from
 * AppMarketScoreGuideCache only on the first resume, and passes it to scheduleGuide. If the user
 * is in a live room, has no positive user id or is on the cashier page, scheduleGuide keeps the
 * model in memory and cache. Otherwise it clears the model and opens the dialog activity 500 ms
 * later. Separately, launchScoreChannel walks the store channel providers that were registered at
 * construction.
 */
package com.zentezo.hy.common.appMarketScore.manager

import app.ui.action.ActivityAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zentezo.component.cashier.page.CashierActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.appMarketScore.network.bizModel.CommonAppMarketScoreGuideBizModel
import com.zentezo.hy.common.appMarketScore.provider.CommonAppMarketScoreHonorChannelProvider
import com.zentezo.hy.common.appMarketScore.provider.CommonAppMarketScoreHuaweiChannelProvider
import com.zentezo.hy.common.appMarketScore.provider.CommonAppMarketScoreOppoChannelProvider
import com.zentezo.hy.common.appMarketScore.provider.CommonAppMarketScoreVivoChannelProvider
import com.zentezo.hy.common.appMarketScore.provider.CommonAppMarketScoreXiaomiChannelProvider
import com.zentezo.hy.common.appMarketScore.ui.activity.CommonAppMarketScoreGuideDialogActivity
import com.zentezo.spider.permission.intent.ext.isNext
import app.session.SessionUserChecker
import app.manager.ActivityStack

class CommonAppMarketScoreManager private constructor() {

    /**
     * Holds the guide waiting to be shown; it is set when display is deferred, cleared when the
     * delayed launch is scheduled and cleared again when that launch runs.
     */
    private var pendingGuideModel: CommonAppMarketScoreGuideBizModel? = null
    /**
     * Only records that the cache has been read, not that a dialog appeared; it never returns to
     * false.
     */
    private var guideShown: Boolean = false

    private val channelProviderList: MutableList<ActivityAction> by lazy {
        MethodTracer.i(41296)
        mutableListOf<ActivityAction>().also {
            MethodTracer.o(41296)
        }
    }


    /**
     * The listener is added here, so resumes that happen before the first get() call creates the
     * instance are not seen.
     */
    init {
        getChannelProviders().add(CommonAppMarketScoreOppoChannelProvider())
        getChannelProviders().add(CommonAppMarketScoreVivoChannelProvider())
        getChannelProviders().add(CommonAppMarketScoreHonorChannelProvider())
        getChannelProviders().add(CommonAppMarketScoreXiaomiChannelProvider())
        getChannelProviders().add(CommonAppMarketScoreHuaweiChannelProvider())
        AppRunStatusListenerDelegate.getInstance().addActivityLifeStateListener(object : AppRunStatusListenerDelegate.OnActivityLifeStateListener {
            override fun onActivityResumed() {
                MethodTracer.i(41290)
                showPendingGuide()
                MethodTracer.o(41290)
            }
        })
    }

    fun showPendingGuide() {
        MethodTracer.i(41302)
        // The cached guide model is read only once, on the first resume
        if (!guideShown) {
            pendingGuideModel = AppMarketScoreGuideCache.instance.getGuideModel()
            guideShown = true
        }
        // Later resumes reuse the in-memory model; it stays set until a delayed launch is scheduled.
        pendingGuideModel?.let {
            scheduleGuide(it)
        }
        MethodTracer.o(41302)
    }

    /**
     * Returns the held list itself, so additions made by callers are seen by isAnyChannelAvailable
     * and launchScoreChannel.
     */
    fun getChannelProviders(): MutableList<ActivityAction> {
        MethodTracer.i(41297)
        return this.channelProviderList.also {
            MethodTracer.o(41297)
        }
    }


    fun isNotInCashierPage(): Boolean {
        MethodTracer.i(41301)
        // With no active activity, null !is CashierActivity is true, so that case counts as being
        // outside the cashier page.
        return (ActivityStack.getInstance().getActiveActivity() !is CashierActivity).also {
            MethodTracer.o(41301)
        }
    }

    fun isAnyChannelAvailable(): Boolean {
        MethodTracer.i(41299)
        // Returns true as soon as one provider is active, and the trace exit call is made on both
        // return paths.
        getChannelProviders().forEach { provider ->
            if (provider.isActive()) {
                MethodTracer.o(41299)
                return true
            }
        }
        MethodTracer.o(41299)
        return false
    }

    fun launchScoreChannel(activity: Activity?) {
        MethodTracer.i(41298)
        // Every active provider is handled, in registration order, not just the first one;
        // inactive providers are skipped.
        getChannelProviders().forEach { action ->
            val hasFailed = runCatching {
                if (action.isActive()) {
                    action.handleActivity(activity)
                }
            }.isFailure
            // Fall back to the generic market details page when a channel fails
            if (hasFailed && activity != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=${activity.packageName}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
        MethodTracer.o(41298)
    }


    fun scheduleGuide(model: CommonAppMarketScoreGuideBizModel) {
        MethodTracer.i(41300)
        // This is the defer case, for example a user id of 0 or the cashier on top: the model is
        // kept in memory and cache so the next resume retries it.
        if (ModuleServiceUtil.LiveService.liveModuleService.isInLiveRoom() || SessionUserChecker.currentUserId() <= 0L || !isNotInCashierPage()) {
            pendingGuideModel = model
            AppMarketScoreGuideCache.instance.saveGuideModel(model)
        } else {
            // The model is cleared before the delay, so a resume within the 500 ms finds nothing
            // and does not schedule a second dialog.
            pendingGuideModel = null
            TaskExecutor.executeDelayed(Runnable {
                showGuideDialog(this, model)
            }, 500L)
        }
        MethodTracer.o(41300)
    }

    companion object {

        private val instanceLazy: Lazy<CommonAppMarketScoreManager> = lazy {
            MethodTracer.i(41292)
            CommonAppMarketScoreManager().also {
                MethodTracer.o(41292)
            }
        }

        private fun getInstance(): CommonAppMarketScoreManager {
            MethodTracer.i(41293)
            return instanceLazy.value.also {
                MethodTracer.o(41293)
            }
        }

        @JvmStatic
        fun get(): CommonAppMarketScoreManager {
            MethodTracer.i(41294)
            return getInstance().also {
                MethodTracer.o(41294)
            }
        }

        private fun showGuideDialog(
            manager: CommonAppMarketScoreManager,
            model: CommonAppMarketScoreGuideBizModel,
        ) {
            MethodTracer.i(41303)
            // If there is no active activity or isNext is false, no dialog starts, yet the model
            // and cache are still cleared below, so this guide is dropped.
            ActivityStack.getInstance().getActiveActivity()?.takeIf { it.isNext() }
                ?.let { activity ->
                    CommonAppMarketScoreGuideDialogActivity.start(activity, model)
                }
            manager.pendingGuideModel = null
            AppMarketScoreGuideCache.instance.clearGuideModel()
            MethodTracer.o(41303)
        }
    }
}
