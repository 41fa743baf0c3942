/*
 * Implements IAIModuleService for the AI module. It reports whether the AI feature is enabled,
 * opens pages from JSON action strings, and creates the AI fragment and voice-call notify views.
 * It also turns server pushes into calls on AiVoiceCallManager or into EventBus events. The only
 * state it owns is the voice-call id kept in CommonPrefs under KEY_AI_CALLING, where 0 means no
 * id. getVoiceCallId reads that id, while clearVoiceCallId and the callback in
 * reportVoiceCallLeaveStatus reset it.
 */
package com.zentezo.hy.ai.router

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.manager.ActivityStack
import app.text.JsonUtils2
import common.prefs.CommonPrefs
import common.value.CallOrderHolder
import converter.AiVoiceCallLoopInfoConverter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ai.bean.AiVoiceCallOrderNotValidData
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.ai.network.AiVoiceCallNetworkService
import com.zentezo.hy.ai.rds.AiVoiceCallRdsUtil
import com.zentezo.hy.ai.ui.AiVoiceCallActivity
import com.zentezo.hy.ai.ui.dialog.AiVoiceCallOrderSureDialog
import com.zentezo.hy.ai.ui.fragment.AIVirtualHumanFragment
import com.zentezo.hy.ai.utils.AiVoiceCallLogUtil
import com.zentezo.hy.ai.widget.AiVoiceCallNotifyView
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.common.VoiceCallNotifyMessage
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.basic.router.provider.ai.IAIModuleService
import com.zentezo.hy.common.common.home.manager.PageAppManager
import com.zentezo.zalnera.ZalneRaBusiness.structVoiceCallLoopInfo
import com.zentezo.zalnera.ZalneRaBusiness.structVoiceCallOrderInfo
import com.dorvinia.cylavik.lzlogan.Logz
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AIModuleServiceImpl : IAIModuleService {


    /**
     * Reads the flag from PageAppManager on every call, so the answer is never cached here.
     */
    override fun isAIFunEnable(): Boolean {
        MethodTracer.i(39085)
        val isAIFunEnable = PageAppManager.get().isTab19Enabled()
        MethodTracer.o(39085)
        return isAIFunEnable
    }

    /**
     * strUrl must hold a JSON object that Action.parseJson accepts. Null or empty input returns
     * false without parsing, and any exception from parsing or dispatch is logged and also gives
     * false. Otherwise the result is whatever HostService's action returns.
     */
    override fun gotoAITalkPage(context: Context, strUrl: String?): Boolean {
        MethodTracer.i(39086)
        try {
            if (!strUrl.isNullOrEmpty()){
                val action = Action.parseJson(JSONObject(strUrl), "")
                Logz.tag("IAIModuleService").d("gotoAITalkPage: ${action.url}")
                val result =  HostService.service.action(action,context)
                // The trace is closed on this early return as well as at the bottom.
                MethodTracer.o(39086)
                return result
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.o(39086)
        return false
    }

    override fun getAiFragment(): Fragment {
        MethodTracer.i(39084)
        return AIVirtualHumanFragment().also {
            MethodTracer.o(39084)
        }
    }

    override fun refreshAIConfig() {

    }

    /**
     * A null message yields null; otherwise the returned view is new and already bound to the
     * message.
     */
    override fun createVoiceCallAnswerMessageView(
        context: Context,
        notifyMessage: VoiceCallNotifyMessage?
    ): View? {
        MethodTracer.i(39087)
        return if (notifyMessage != null) {
            AiVoiceCallNotifyView(context).also {
                it.bindMessage(notifyMessage)
                MethodTracer.o(39087)
            }
        } else {
            MethodTracer.o(39087)
            null
        }
    }

    /**
     * Binds only when the view is an AiVoiceCallNotifyView and the message is non-null; any other
     * view comes back unchanged, so callers may pass any View.
     */
    override fun renderVoiceCallNotifyViewData(
        view: View,
        message: VoiceCallNotifyMessage?
    ): View {
        MethodTracer.i(39090)
        // The cast below holds because isVoiceCallNotifyView has just checked the type.
        if (isVoiceCallNotifyView(view) && message != null) {
            (view as AiVoiceCallNotifyView).bindMessage(message)
        }
        return view.also {
            MethodTracer.o(39090)
        }
    }

    override fun isVoiceCallNotifyView(view: View?): Boolean {
        return view != null && view is AiVoiceCallNotifyView
    }

    override fun postRdsVoiceCallAnswerNotify(notifyMessage: VoiceCallNotifyMessage) {
        MethodTracer.i(39096)
        AiVoiceCallRdsUtil.get().reportAnswerNotify(
            notifyMessage.callId,
            notifyMessage.agentId,
            notifyMessage.userId
        )
        MethodTracer.o(39096)
    }

    /**
     * Only the current activity on ActivityStack is used. If it is missing, is not a
     * FragmentActivity, or is destroyed or finishing, no dialog is shown and nothing else happens.
     */
    override fun startVoiceCall(id: Long, agentUserId: Long) {
        MethodTracer.i(39088)
        val activity = ActivityStack.getInstance().currentActivity
        if (activity != null && activity is FragmentActivity){
            if (!activity.isDestroyed && !activity.isFinishing){
                AiVoiceCallOrderSureDialog(activity, id, agentUserId, "im").showDialog()
            }
        }
        MethodTracer.o(39088)
    }

    /**
     * A null push is ignored. Otherwise the converted data is logged as JSON together with the
     * current thread, then passed to AiVoiceCallManager.onLoopInfoUpdate.
     */
    override fun voiceCallStatusInfoPushData(structVoiceCallLoopInfo: structVoiceCallLoopInfo?) {
        MethodTracer.i(39089)
        structVoiceCallLoopInfo?.let {
            val aiVoiceCallLoopInfoData = AiVoiceCallLoopInfoConverter.convert(it)
            AiVoiceCallLogUtil.get().logDebug(" 语音通话推送数据 pushData=${JsonUtils2.toJson(aiVoiceCallLoopInfoData)}" + " ,thread=${Thread.currentThread()}")
            AiVoiceCallManager.get().onLoopInfoUpdate(aiVoiceCallLoopInfoData, 1)
        }
        MethodTracer.o(39089)
    }

    /**
     * Copies callId, code and msg into an AiVoiceCallOrderNotValidData, logs it and posts it
     * wrapped in CallOrderHolder on the default EventBus; the manager is not called here.
     */
    override fun voiceCallAnswerStatusPushData(structVoiceCallOrderInfo: structVoiceCallOrderInfo) {
        MethodTracer.i(39091)
        val aiVoiceCallAnswerStatusData = AiVoiceCallOrderNotValidData().apply {
            this.callId = structVoiceCallOrderInfo.getCallId()
            this.code = structVoiceCallOrderInfo.code
            this.msg = structVoiceCallOrderInfo.msg
        }
        AiVoiceCallLogUtil.get().logDebug("接听推送状态，aiVoiceCallAnswerStatusData=${JsonUtils2.toJson(aiVoiceCallAnswerStatusData)}")
        aiVoiceCallAnswerStatusData.let {
            EventBus.getDefault().post(CallOrderHolder(it))
        }
        MethodTracer.o(39091)
    }

    /**
     * Returns 0 when nothing was stored, the same value clearVoiceCallId writes, so 0 means no
     * call id either way.
     */
    override fun getVoiceCallId(): Long {
        MethodTracer.i(39092)
        val fLong = CommonPrefs.getLong(KEY_AI_CALLING, 0L)
        MethodTracer.o(39092)
        return fLong
    }

    override fun clearVoiceCallId() {
        MethodTracer.i(39093)
        CommonPrefs.putLong(KEY_AI_CALLING, 0L)
        MethodTracer.o(39093)
    }

    /**
     * The stored id is cleared only from the callback handed to the network service, not directly
     * by this method.
     */
    override fun reportVoiceCallLeaveStatus(id: Long) {
        MethodTracer.i(39094)
        AiVoiceCallNetworkService().fetchReportVoiceCallLeaveStatus(id){
            clearVoiceCallId()
        }
        MethodTracer.o(39094)
    }

    override fun isPageVoiceCalling(): Boolean {
        MethodTracer.i(39095)
        val isPageVoiceCalling =  AiVoiceCallManager.get().isCallActive
        MethodTracer.o(39095)
        return isPageVoiceCalling
    }

    /**
     * True for AiVoiceCallActivity and any subclass of it.
     */
    override fun isVoiceCallActivity(activity: FragmentActivity): Boolean {
        MethodTracer.i(39097)
        val isVoiceCallActivit = activity is AiVoiceCallActivity
        MethodTracer.o(39097)
        return isVoiceCallActivit
    }

    companion object {
        const val KEY_AI_CALLING = "KEY_AI_CALLING"
    }
}
