/*
 * Binds operation code 20 to an H5ParamsRequest and H5ParamsResponse created once in the
 * constructor; buildRequest and buildResponse return those same instances on every call, so state
 * set on them is shared with the base layer, while reqRespFlag reports 0, not 1, and getUri gives
 * null.
 */
package app.protocol;

import app.netbase.BaseReqResp;
import app.protocol.response.H5ParamsResponse;
import request.RequestBody2;
import response.ResponseBody2;
import protocol.request.H5ParamsRequest;

public class Op20Task extends BaseReqResp {


    public H5ParamsRequest request;

    public H5ParamsResponse response;

    public Op20Task() {
        this.request=new H5ParamsRequest();
        this.response=new H5ParamsResponse();
    }
    @Override
    public int reqRespFlag() {
        return 0;
    }

    @Override
    public int getOP() {
        return 20;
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
