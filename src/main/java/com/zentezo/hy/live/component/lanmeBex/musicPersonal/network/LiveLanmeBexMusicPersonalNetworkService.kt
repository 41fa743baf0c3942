/*
 * Fetches a user's music personal decorate data through the live service client and turns the
 * reply into a business model. One configured client per instance is reused for every call. After
 * the call, the reply is logged and prompt-checked. Its code then picks the result: zero maps the
 * reply data, and any other code yields an empty model.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.network

import com.zentezo.hy.common.idl.CommonIDLLogUtil
import com.zentezo.hy.common.idl.checkPromptField
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.contract.LiveLanmeBexMusicPersonalNetworkContract
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalResponseBizModel
import app.text.JsonUtils2
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestMusicPersonalDecorate
import fm.lizhi.hy.live.protocol.service.ResponseMusicPersonalDecorate

class LiveLanmeBexMusicPersonalNetworkService :
    LiveLanmeBexMusicPersonalNetworkContract {

    companion object {}

    /**
     * The cast assumes withConfig returns a LiveServiceClient. If it does not, constructing this
     * service throws ClassCastException.
     */
    private val serviceClient = LiveServiceClient().withConfig() as LiveServiceClient

    override suspend fun getMusicPersonalDecorate(userID: Long): LiveLanmeBexMusicPersonalResponseBizModel? {
        val request = RequestMusicPersonalDecorate(userID)
        // Exceptions from this call are not caught here and reach the caller, since runCatching
        // only wraps the logging below.
        val response = serviceClient.getMusicPersonalDecorate(request)

        // Log the response and check its prompt field; failures here are ignored
        runCatching {
            CommonIDLLogUtil.getLogProvider().info("CommonIDLMethodCallback", "onSuccess") {
                val simpleName = response.data?.javaClass?.simpleName ?: ""
                "fetch idl $simpleName info: rCode = ${response.code}, data = ${JsonUtils2.toJson(response.data)}"
            }
            response.data?.checkPromptField()
        }
        // Only code 0 counts as success. The reply data may still be null and is passed to from as
        // is.
        if (response.code == 0) {
            return LiveLanmeBexMusicPersonalResponseBizModel.from(response.data as ResponseMusicPersonalDecorate?)
        }
        // Any nonzero code, such as 1, gives the caller a default-constructed model rather than
        // null.
        return LiveLanmeBexMusicPersonalResponseBizModel()
    }
}
