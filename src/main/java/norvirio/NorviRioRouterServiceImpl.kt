/*
 * Reacts to call push events by showing top banners and a ringing notification, and opens the
 * outgoing call page. Pending-order and ringing pushes are converted to beans, logged as JSON,
 * bound to banner views and shown through SpiderTopBannerManager. Both handlers skip the banner
 * while a call is already in progress or no activity is active. Ringing banners are cached per
 * callId in NorviRioWaitingAnswerTopBannerCacheManager, so a later status-2 push for the same call
 * can dismiss that exact banner.
 */
package norvirio

import app.manager.ActivityStack
import android.app.Activity
import android.content.Context
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.router.provider.norvirio.BasicIHYCallModuleService
import com.zentezo.hy.call.R
import com.zentezo.hy.call.bean.NorviRioCallInfoBean
import com.zentezo.hy.call.bean.NorviRioNotifyCallWaitingAnswerBean
import com.zentezo.hy.call.bean.NorviRioNotifyOrderPendingBean
import com.zentezo.hy.call.manager.NorviRioManager
import com.zentezo.hy.call.manager.NorviRioWaitingAnswerTopBannerCacheManager
import com.zentezo.hy.call.ui.activity.NorviRioCallMainActivity
import com.zentezo.hy.call.ui.widget.NorviRioNotifyCallWaitingAnswerView
import com.zentezo.hy.call.ui.widget.NorviRioNotifyOrderPendingView
import com.zentezo.hy.common.call.bean.CommonCallNotificationBean
import com.zentezo.hy.common.call.manager.CommonCallInNotifyManager
import com.zentezo.hy.common.call.manager.CommonCallNotificationManager
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.spider.top.banner.manager.SpiderTopBannerManager
import com.dorvinia.cylavik.lzlogan.Logz
import app.text.JsonUtils2

class NorviRioRouterServiceImpl : BasicIHYCallModuleService {
    override fun handleCallOrderPending(data: ZalneRaBusiness.structPushVoiceCallPending) {
        // No pending-order banner is shown while a call is already in progress.
        if (CommonMultiCallBizManager.get().isInCall) {
            return
        }
        // Skips the banner if no activity is active, since the banner view needs one.
        val activity: Activity = ActivityStack.getInstance().activeActivity ?: return
        val callNotifyOrderPendingView = NorviRioNotifyOrderPendingView(activity)
        val callInfo = NorviRioNotifyOrderPendingBean.from(data)
        Logz.tag("NorviRioRouterServiceImpl")
            .i("handleCallOrderPending callInfo = ${JsonUtils2.toJson(callInfo)}")
        callNotifyOrderPendingView.bindBean(callInfo)
        // The banner's duration comes from the view's countdown, converted to milliseconds; a
        // countdown of 30 seconds becomes 30000 ms.
        SpiderTopBannerManager.get().createProvider
            .setView(callNotifyOrderPendingView)
            .setDuration(callNotifyOrderPendingView.mTotalCountTimeSecond * 1000L)
            .show()
    }

    /**
     * Status 1 starts ringing, posts a system notification and shows a cached banner. Status 2
     * dismisses the banner cached for that callId. Any other status is only logged.
     */
    override fun handleCallWaitingAnswer(data: ZalneRaBusiness.structPushVoiceCallRings) {
        // The activity is nullable here rather than returning early, because a status-2 push must
        // still dismiss its banner when no activity is active.
        val activity: Activity? = ActivityStack.getInstance().activeActivity
        val callInfo = NorviRioNotifyCallWaitingAnswerBean.from(data)
        Logz.tag("NorviRioRouterServiceImpl")
            .i("handleCallWaitingAnswer callInfo = ${JsonUtils2.toJson(callInfo)}")
        when (callInfo.status) {
            1 -> {
                if (CommonMultiCallBizManager.get().isInCall || activity == null) {
                    return
                }
                CommonCallInNotifyManager.get().startRinging()
                CommonCallNotificationManager.get().showNotification(
                    activity!!, CommonCallNotificationBean().apply {
                        title = callInfo.nickName.orEmpty()
                        content = getString(R.string.hy_call_new_order_msg_view_more_detail)
                        // requestCode keeps the low 32 bits of callId, while notifyId uses
                        // Long.hashCode. For callId 5 both are 5, but they can differ once callId
                        // exceeds the Int range.
                        requestCode = callInfo.callId.toInt()
                        notifyId = callInfo.callId.hashCode()
                    }
                )
                val callNotifyCallWaitingAnswerView =
                    NorviRioNotifyCallWaitingAnswerView(activity)
                callNotifyCallWaitingAnswerView.bindBean(callInfo)
                val provider = SpiderTopBannerManager.get().createProvider
                    .setView(callNotifyCallWaitingAnswerView)
                    .setDuration(callNotifyCallWaitingAnswerView.mTotalCountTimeSecond * 1000L)
                // The banner is stored under callId so the matching status-2 push can find and
                // dismiss it.
                NorviRioWaitingAnswerTopBannerCacheManager.get()
                    .putBanner(callInfo.callId, provider)
                provider.show()
            }
            2 -> {
                NorviRioWaitingAnswerTopBannerCacheManager.get()
                    .dismissBanner(callInfo.callId)
            }
        }
    }

    /**
     * Opens the call page in the caller role, with callRole 1 and the literal 1 passed to
     * startActivity. The context may be null and is passed on as is.
     */
    override fun startCallOutPage(
        context: Context?,
        bizType: Int,
        callId: Long,
        mineUserId: Long,
        oppositeSideUserId: Long
    ) {
        NorviRioCallMainActivity.startActivity(
            context,
            1,
            NorviRioCallInfoBean().apply {
                callRole = 1
                this.bizType = bizType
                this.callId = callId
                this.oppositeSideUserId = oppositeSideUserId
                this.mineUserId = mineUserId
            },
        )
    }

    override fun hasAccompanyCalling(): Boolean {
        // Reports an ongoing call whenever NorviRioManager holds a timestamp.
        return NorviRioManager.get().hasTimestamp()
    }
}
