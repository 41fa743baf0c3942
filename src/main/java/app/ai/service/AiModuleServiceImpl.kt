/*
 * Implements IAIModuleService with fixed results and no state. Every query returns false, 0 or
 * null. Every action method has an empty body, so calls have no effect. Callers get the disabled
 * AI and voice-call answers without any checks of their own.
 */
package app.ai.service

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.registry.AccompanyModuleBase

import com.zentezo.hy.basic.common.VoiceCallNotifyMessage
import com.zentezo.hy.basic.router.provider.ai.IAIModuleService
import com.zentezo.zalnera.ZalneRaBusiness

@Suppress("unused")
class AiModuleServiceImpl : AccompanyModuleBase(), IAIModuleService {

    override fun isAIFunEnable(): Boolean = false

    /**
     * A new empty Fragment is built on each call and never cached, so two calls never return the
     * same instance.
     */
    override fun getAiFragment(): Fragment = Fragment()

    override fun gotoAITalkPage(context: Context, page: String?): Boolean {
        return false
    }

    override fun refreshAIConfig() {
    }

    /**
     * Always 0, since no call id is ever stored, and clearVoiceCallId has nothing to reset.
     */
    override fun getVoiceCallId(): Long {
        return 0
    }

    override fun clearVoiceCallId() {
    }

    override fun reportVoiceCallLeaveStatus(callId: Long) {
    }

    /**
     * No view is created, so callers must handle a null answer view.
     */
    override fun createVoiceCallAnswerMessageView(
        context: Context,
        message: VoiceCallNotifyMessage?
    ): View? {
        return null
    }

    override fun renderVoiceCallNotifyViewData(view: View, message: VoiceCallNotifyMessage?): View? {
        return null
    }

    override fun startVoiceCall(targetIdentify: Long, callType: Long) {

    }

    override fun isVoiceCallNotifyView(view: View?): Boolean {
        return false
    }

    override fun isPageVoiceCalling(): Boolean {
        return false
    }

    override fun isVoiceCallActivity(activity: FragmentActivity): Boolean {
        return false
    }

    override fun postRdsVoiceCallAnswerNotify(notifyMessage: VoiceCallNotifyMessage) {

    }

    override fun voiceCallAnswerStatusPushData(data: ZalneRaBusiness.structVoiceCallOrderInfo) {

    }

    override fun voiceCallStatusInfoPushData(structInfo: ZalneRaBusiness.structVoiceCallLoopInfo?) {
    }
}
