/*
 * Binds operation code 771 to an H5VerifySignRequest and H5VerifySignResponse created once in the
 * constructor; buildRequest and buildResponse return those same instances on every call, so state
 * set on them is shared with the BaseReqResp layer, while reqRespFlag reports 1 and getUri gives
 * null.
 */
package app.protocol;

import app.netbase.BaseReqResp;
import app.protocol.response.H5VerifySignResponse;
import request.RequestBody2;
import response.ResponseBody2;
import protocol.request.H5VerifySignRequest;

public class Op771Task extends BaseReqResp {


    public H5VerifySignRequest request;

    public H5VerifySignResponse response;

    public Op771Task() {
        this.request=new H5VerifySignRequest();
        this.response=new H5VerifySignResponse();
    }
    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public int getOP() {
        return 771;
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
