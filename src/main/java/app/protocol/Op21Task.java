/*
 * Binds operation code 21 to a ServerConfigRequest and ServerConfigResponse created once in the
 * constructor; buildRequest and buildResponse return those same instances on every call, so state
 * set on them is shared with the BaseReqResp layer, while reqRespFlag reports 1 and getUri gives
 * null.
 */
package app.protocol;

import app.netbase.BaseReqResp;
import app.protocol.response.ServerConfigResponse;
import request.RequestBody2;
import response.ResponseBody2;
import protocol.request.ServerConfigRequest;

public class Op21Task extends BaseReqResp {


    public ServerConfigRequest request;

    public ServerConfigResponse response;

    public Op21Task() {
        this.request=new ServerConfigRequest();
        this.response=new ServerConfigResponse();
    }
    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public int getOP() {
        return 21;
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
