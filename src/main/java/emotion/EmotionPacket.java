/*
 * Puts one EmotionRequestBody and one EmotionResponseBody into a single request/response packet
 * under OP_LIVE_EMOTIONS. EmotionRequest fills in the request's performanceId before it dispatches
 * the packet, then reads the parsed reply back through getResponse.
 */
package emotion;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class EmotionPacket extends BaseReqResp {
    // op code not given in the tree
    public static final int OP_LIVE_EMOTIONS = 0;

    public EmotionRequestBody request = new EmotionRequestBody();
    public EmotionResponseBody response = new EmotionResponseBody();

    @Override // app.netbase.BaseReqResp
    public RequestBody2 buildRequest() {
        return this.request;
    }

    @Override // app.netbase.BaseReqResp
    public ResponseBody2 buildResponse() {
        return this.response;
    }

    /**
     * The result is the base createResponse cast to EmotionResponseBody, so any other body type
     * there fails with ClassCastException.
     */
    @Override
    public EmotionResponseBody getResponse() {
        return (EmotionResponseBody) super.createResponse();
    }

    @Override
    public int getOP() {
        return OP_LIVE_EMOTIONS;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }
}
