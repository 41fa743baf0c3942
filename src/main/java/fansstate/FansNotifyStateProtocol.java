/*
 * Puts one FansNotifyStateRequest and one FansNotifyStateResponse into a request/response packet
 * that FansNotifyStateScene dispatches. createResponse and getResponse both go through
 * getFansNotifyStateResponse, which casts the base class's createResponse result.
 */
package fansstate;

import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

/**
 * Binds the fan-notification state request and response bodies to operation code 4622.
 */
public class FansNotifyStateProtocol extends BaseReqResp {

    public FansNotifyStateRequest request = new FansNotifyStateRequest();

    public FansNotifyStateResponse response = new FansNotifyStateResponse();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    /**
     * This override only adds the cast. The body still comes from the base createResponse, so a
     * body of another type fails with ClassCastException.
     */
    @Override
    public ResponseBody2 createResponse() {
        return getFansNotifyStateResponse();
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    @Override
    public int getOP() {
        return 4622;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        return getFansNotifyStateResponse();
    }

    @Override
    public String getUri() {
        return null;
    }

    /**
     * This must call super.createResponse. Calling the overridden createResponse here would
     * recurse without end, because that override calls this method.
     */
    public FansNotifyStateResponse getFansNotifyStateResponse() {
        return (FansNotifyStateResponse) super.createResponse();
    }

    @Override
    public int reqRespFlag() {
        return 0;
    }
}
