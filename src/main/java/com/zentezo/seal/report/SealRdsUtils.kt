/*
 * Builds analytics events for the seal game flow and posts them through RDSAgent. createParam
 * seeds every event with the app id, the user id and a fixed version, then adds game fields when
 * game params are present. postEvent lets a caller add its own fields before the param map is
 * sent. The report helpers wrap postEvent, and the two RdsParam extensions write the same three
 * error keys.
 */
package com.zentezo.seal.report

import com.zentezo.seal.SealManager
import com.zentezo.seal.extensions.logI
import com.zentezo.seal.utils.SealErrorException
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.rds.RdsParam
import app.seal.params.SealInnerParams
import app.seal.log.SealLogger

object SealRdsUtils {

    fun RdsParam.putSealError(reason: String, code: Int, message: String) {
        put("sealReason", reason)
        put("sealErrorCode", code)
        put("sealErrorMessage", message)
    }
    fun RdsParam.putExceptionError(reason:String, code: Int, excep: Throwable?) {
        put("sealReason", reason)
        put("sealErrorCode", code)
        put("sealErrorMessage", excep?.message)
    }

    private fun putGameInfo(param: RdsParam, gameInfo: SealInnerParams) {
        param.put("sealGroupId", gameInfo.groupId)
        param.put("sealGameId", gameInfo.gameId)
        param.put("sealLanguage", gameInfo.language)
        // True only when role equals 1; any other role value is reported as false.
        param.put("sealIsRoomOwner", gameInfo.role == 1)
        param.put("sealChannelConfig", gameInfo.gameConfig)
        param.put("sealChannel", gameInfo.channel)
        param.put("sealChannelGameId", gameInfo.channelGameId)
        param.put("sealGameUrl", gameInfo.webGameUrl)
        param.put("sealGameNeedReady", gameInfo.isLoaded)
    }

    fun createParam(): RdsParam {
        val param = SealManager.let {
            RdsParam.create("sealAppId", it.appId)
                .put("sealUserId", it.getUserId2())
                .put("sealVersion", "10903")
        }
        // Game fields are added only when both sealInfo and its gameParams are non-null; otherwise
        // the event carries just the base fields.
        SealManager.sealInfo?.gameParams?.let {
            putGameInfo(param, it)
        }
        return param
    }
    fun postEvent(eventName: String, prepare: (RdsParam.() -> Unit)? = null){
        val param = createParam()
        // prepare runs on the already seeded param before sending, so its fields travel with the
        // base ones; a null prepare sends the base fields only.
        prepare?.invoke(param)
        RDSAgent.postEvent(eventName, param.params)
    }

    fun reportCall(method: String, data: String? = null) {
        postEvent("EVENT_SEAL_GAME_CALL_COMPLETED") {
            put("sealReason", method)
            // A null data is sent as an empty string rather than left out.
            put("sealDataJson", data ?: "")
        }
        // The event is posted whether or not logging is enabled.
        if (SealLogger.instance.isLogEnabled()) logI("method=$method, $data")
    }

    fun reportCallBack(method: String, data: String? = null) {
        postEvent("EVENT_SEAL_GAME_CALLBACK_COMPLETED") {
            put("sealReason", method)
            put("sealDataJson", data ?: "")
        }
        if (SealLogger.instance.isLogEnabled()) logI("callback=$method, $data")
    }

    fun reportLoadGameError(errorCode: Int, e: Exception) {
        // Map the load error code to the event it is reported under
        val event = when(errorCode) {
            // For example, 110002 maps to the game detail failure, while 110006 or any unlisted
            // code falls through to the generic load failure.
            110001, 110002 -> {
                "EVENT_SEAL_GAMEDETAIL_FAILED"
            }
            110003, 110004, 110005 -> {
                "EVENT_SEAL_CHECK_GAME_PARAMS_FAILED"
            }
            110007 -> {
                "EVENT_SEAL_GET_GAME_TOKEN_FAILED"
            }
            else -> {
                "EVENT_SEAL_LOAD_GAME_FAILED"
            }
        }
        postEvent(event) {
            // Only a SealErrorException supplies a reason; any other exception reports an empty
            // reason, and the message comes from e.message.
            putExceptionError((e as? SealErrorException)?.reason ?: "", errorCode, e)
        }
    }
}
