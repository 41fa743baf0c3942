/*
 * Binds the close-live request body and response body to op code 12617 for the network layer.
 * buildRequest hands out requestData, while createResponse, getResponse and getResponseData all
 * return the base class createResponse result cast to CloseLiveResponse.
 */
package syvano;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class CloseLiveRequest extends BaseReqResp {

    public CloseLiveRequestBody requestData = new CloseLiveRequestBody();
    public CloseLiveResponse responseData = new CloseLiveResponse();

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int getOP() {
        // CloseLiveScene.getCmdId returns this value, so the scene and request agree on the
        // command.
        return 12617;
    }

    @Override
    public RequestBody2 buildRequest() {
        return requestData;
    }

    @Override
    public int reqRespFlag() {
        return 0;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(14006);
        CloseLiveResponse res = getResponseData();
        MethodTracer.o(14006);
        return res;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseData;
    }

    public CloseLiveResponse getResponseData() {
        MethodTracer.i(14005);
        // The cast requires the base class to produce a CloseLiveResponse; any other type throws
        // ClassCastException here and in both callers.
        CloseLiveResponse responseData = (CloseLiveResponse) super.createResponse();
        MethodTracer.o(14005);
        return responseData;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(14007);
        CloseLiveResponse responseData = getResponseData();
        MethodTracer.o(14007);
        return responseData;
    }
}
