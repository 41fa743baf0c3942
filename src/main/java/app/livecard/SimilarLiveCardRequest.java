/*
 * Pairs the similar-live-card request body with its response body for the network layer.
 * buildRequest and buildResponse return the two instances held in fields, and getOP supplies the
 * command id that SimilarLiveCardTask.getCmdId reports.
 */
package app.livecard;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class SimilarLiveCardRequest  extends BaseReqResp {

    /**
     * The same instance is returned on every buildRequest call, so values written into it stay
     * until they are overwritten.
     */
    public SimilarLiveCardRequestBody bodyRequest = new SimilarLiveCardRequestBody();
    public SimilarLiveCardResponseBody responseBody = new SimilarLiveCardResponseBody();

    @Override
    public RequestBody2 buildRequest() {
        return bodyRequest;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int getOP() {
        return 4608;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }
}
