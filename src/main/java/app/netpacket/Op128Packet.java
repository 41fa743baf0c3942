/*
 * Binds op 128 to a SyncNetScene request and a UserObreNor response, with no tracing and no typed
 * response accessors, so callers read the response through buildResponse or the public field.
 */
package app.netpacket;

import app.netbase.BaseReqResp;
import app.protocol.zalnera.UserObreNor;
import app.requestbody.SyncNetScene;
import request.RequestBody2;
import response.ResponseBody2;

public class Op128Packet extends BaseReqResp{
    public SyncNetScene requestBody = new SyncNetScene();
    public UserObreNor responseBody;

    public Op128Packet() {
        responseBody = new UserObreNor();
    }

    /**
     * Lets the caller supply the response object in place of a fresh empty one; it is stored
     * exactly as given, and buildResponse returns that same object.
     */
    public Op128Packet(UserObreNor responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    @Override
    public int getOP() {
        return 128;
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
