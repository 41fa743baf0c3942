/*
 * Binds operation code 12387 to a PPLogoutRequest and PPLogoutResponse created once in the
 * constructor, returning those same instances from buildRequest and buildResponse; getUri gives
 * null and, unlike the other tasks here, reqRespFlag is not overridden, so the BaseReqResp value
 * applies.
 */
package app.protocol;

import app.netbase.BaseReqResp;
import app.protocol.response.PPLogoutResponse;
import request.RequestBody2;
import response.ResponseBody2;
import protocol.request.PPLogoutRequest;

public class Op12387Task extends BaseReqResp {


    public PPLogoutRequest request;

    public PPLogoutResponse response;

    public Op12387Task() {
        this.request=new PPLogoutRequest();
        this.response=new PPLogoutResponse();
    }

    @Override
    public int getOP() {
        return 12387;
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
