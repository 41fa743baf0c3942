/*
 * Sends two network requests for a performance id, one for the emotion list and one for bubble
 * effects. For emotions, an inline block checks the result code, converts the protobuf response
 * with LiveChatConverter and only then calls the caller's lambda. For effects, BubbleEffectBlock
 * unwraps the response body and passes it with the raw error fields to the caller's block. Each
 * method pairs MethodTracer.i and MethodTracer.o with the same number around its work.
 */
package comment

import app.live.convert2.LiveChatConverter
import app.response2.IntervalListResponse
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.base.LiveBaseNetworkService
import com.zentezo.hy.live.component.common.contract.LiveIReqSceneBlock
import com.zentezo.hy.live.service.roomChat.network.contract.LiveICommentNetworkService
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import galdario.GaldaRioEffectsScene
import emotion.EmotionRequest

class CommentNetworkService : LiveBaseNetworkService(), LiveICommentNetworkService {

    override fun fetchEmotionList(performanceId: String, callback: (data: IntervalListResponse?) -> Unit) {
        MethodTracer.i(11248)
        sendRequest(
            EmotionRequest(performanceId),
            object : LiveIReqSceneBlock<EmotionRequest> {
                override fun onResp(errType: Int, errCode: Int, errMsg: String?, scene: EmotionRequest) {
                    MethodTracer.i(11243)
                    // The callback runs only when checkResultCode passes and pbResp is non-null;
                    // on any failure it is never invoked, so callers get no error signal and must
                    // not wait on it.
                    if (checkResultCode(errType, errCode)) {
                        scene.reqResp.getResponse().pbResp?.let {
                            callback.invoke(LiveChatConverter.toLiveEmotionsResponse(it))
                        }
                    }
                    MethodTracer.o(11243)
                }
            }
        )
        MethodTracer.o(11248)
    }

    override fun fetchLiveGaldaRioEffect(
        performanceId: String,
        callback: LiveIReqSceneBlock<LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects?>
    ) {
        MethodTracer.i(11247)
        sendRequest(GaldaRioEffectsScene(performanceId), BubbleEffectBlock(callback))
        MethodTracer.o(11247)
    }

    // Hands the raw bubble effect response on to the caller's block, whatever the result code.
    class BubbleEffectBlock(
        private val mDelegate: LiveIReqSceneBlock<LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects?>
    ) : LiveIReqSceneBlock<GaldaRioEffectsScene> {
        override fun onResp(errType: Int, errCode: Int, errMsg: String?, scene: GaldaRioEffectsScene) {
            MethodTracer.i(11245)
            // errType, errCode and errMsg pass through unchanged, so the delegate has to judge
            // success itself before trusting the response, which may be null.
            mDelegate.onResp(errType, errCode, errMsg, scene.packet.getResponseBody().response)
            MethodTracer.o(11245)
        }
    }
}
