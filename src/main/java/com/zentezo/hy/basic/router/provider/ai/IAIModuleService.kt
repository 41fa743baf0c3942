package com.zentezo.hy.basic.router.provider.ai

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.common.VoiceCallNotifyMessage
import com.zentezo.hy.basic.router.provider.IBaseService
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * The AI module's service: its tab page, its talk page and the AI voice call (the stored call id,
 * the answer notice view, and the pushes about a call).
 */
interface IAIModuleService : IBaseService {

    fun isAIFunEnable(): Boolean

    fun getAiFragment(): Fragment

    fun gotoAITalkPage(context: Context, page: String?): Boolean

    fun refreshAIConfig()

    fun getVoiceCallId(): Long

    fun clearVoiceCallId()

    fun reportVoiceCallLeaveStatus(callId: Long)

    fun createVoiceCallAnswerMessageView(context: Context, message: VoiceCallNotifyMessage?): View?

    fun renderVoiceCallNotifyViewData(view: View, message: VoiceCallNotifyMessage?): View?

    fun startVoiceCall(targetIdentify: Long, callType: Long)

    fun isVoiceCallNotifyView(view: View?): Boolean

    fun isPageVoiceCalling(): Boolean

    fun isVoiceCallActivity(activity: FragmentActivity): Boolean

    fun postRdsVoiceCallAnswerNotify(notifyMessage: VoiceCallNotifyMessage)

    fun voiceCallAnswerStatusPushData(data: ZalneRaBusiness.structVoiceCallOrderInfo)

    fun voiceCallStatusInfoPushData(structInfo: ZalneRaBusiness.structVoiceCallLoopInfo?)
}
