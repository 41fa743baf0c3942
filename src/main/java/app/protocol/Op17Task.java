/*
 * Binds operation code 17 to an ACDataRequest and ACDataResponse created once in the constructor;
 * buildRequest and buildResponse return those same instances on every call, so state set on them
 * is shared with the base layer, reqRespFlag reports 1 and getUri gives null.
 */
package app.protocol;

import app.netbase.BaseReqResp;
import app.protocol.response.ACDataResponse;
import request.RequestBody2;
import response.ResponseBody2;
import protocol.request.ACDataRequest;

public class Op17Task extends BaseReqResp {


    public ACDataRequest request;

    public ACDataResponse response;

    public Op17Task() {
        this.request=new ACDataRequest();
        this.response=new ACDataResponse();
    }
    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public int getOP() {
        return 17;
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
