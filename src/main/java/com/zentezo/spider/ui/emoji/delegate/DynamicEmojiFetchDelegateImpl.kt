/*
 * Wraps one network call: fetchDynamicEmojiGroupData packs type, version and performance into a
 * request, and the reply ends in one of the two caller callbacks. Both callbacks are optional; a
 * null one drops that outcome silently. The returned Future is the handle the service client gives
 * for the call.
 */
package com.zentezo.spider.ui.emoji.delegate

import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.spider.ui.emoji.bean.ResponseDynamicEmojiGroupInfo
import emoji.EmojiConverter
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGroupEmotionInfo
import fm.lizhi.hy.live.protocol.service.ResponseGroupEmotionInfo

/**
 * Fetches an emoji group through the live service's group emotion call and hands it over in the
 * emoji panel's own form; a non-zero code or a failed call goes to the fail callback.
 */
class DynamicEmojiFetchDelegateImpl : DynamicEmojiFetchDelegate {

    /**
     * Created and configured on the first fetch, then reused for every later call.
     */
    private val liveServiceClient by lazy { LiveServiceClient().withConfig<LiveServiceClient>() }

    override fun fetchDynamicEmojiGroupData(
        type: Int,
        version: Int,
        performance: String,
        successCallback: ((ResponseDynamicEmojiGroupInfo) -> Unit)?,
        failCallback: ((errorMsg: String) -> Unit)?
    ): Future {
        return liveServiceClient.getGroupEmotionInfo(RequestGroupEmotionInfo(type, version, performance),
            object : MethodCallback<ITResponse<ResponseGroupEmotionInfo>> {
                override fun onSuccess(result: ITResponse<ResponseGroupEmotionInfo>) {
                    // Only code 0 converts the data; any other code passes the server message on,
                    // or an empty message when it has none.
                    if (result.code == 0) {
                        successCallback?.invoke(EmojiConverter.toResponseDynamicEmojiGroupInfo(result.data))
                    } else {
                        failCallback?.invoke(result.msg ?: "")
                    }
                }

                override fun onError(e: Exception) {
                    // An exception without a message still reaches failCallback, with an empty
                    // message.
                    failCallback?.invoke(e.message ?: "")
                }
            })
    }
}
