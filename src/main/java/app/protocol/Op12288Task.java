/*
 * Binds operation code 12288 to one PPACDataRequest and one PPACDataResponse created in the
 * constructor; buildRequest and buildResponse hand back those same instances on every call, so
 * state set on them is what the BaseReqResp layer sees, while reqRespFlag reports 1 and getUri
 * supplies null.
 */
package app.protocol;

import app.netbase.BaseReqResp;
import app.protocol.response.PPACDataResponse;
import request.RequestBody2;
import response.ResponseBody2;
import protocol.request.PPACDataRequest;

public class Op12288Task extends BaseReqResp {

    public PPACDataRequest request;

    public PPACDataResponse response;

    public Op12288Task() {
        this.request = new PPACDataRequest();
        this.response = new PPACDataResponse();
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public int getOP() {
        return 12288;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public RequestBody2 buildRequest() {
        return this.request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return this.response;
    }
}
