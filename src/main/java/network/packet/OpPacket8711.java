/*
 * Joins the check account exist request and response bodies to operation code 8711 for
 * BaseReqResp. The constructor makes both bodies once, and buildRequest and buildResponse return
 * them directly. createResponse and getResponse share typedResponse, which asks the base class's
 * createResponse for the result and casts it to CheckAccountExistResponse, so a different type
 * there would throw a ClassCastException.
 */
package network.packet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.login.request.CheckAccountExistRequest;
import app.login.response.CheckAccountExistResponse;
import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class OpPacket8711 extends BaseReqResp {
    public CheckAccountExistRequest request;
    public CheckAccountExistResponse response;

    public OpPacket8711() {
        request = new CheckAccountExistRequest();
        response = new CheckAccountExistResponse();
    }

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    public CheckAccountExistResponse typedResponse() {
        MethodTracer.onMethodEnter(95140);
        // Reaches the BaseReqResp method via super, since this class's own createResponse calls
        // typedResponse and would otherwise recurse forever.
        CheckAccountExistResponse result = (CheckAccountExistResponse) super.createResponse();
        MethodTracer.onMethodExit(95140);
        return result;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.onMethodEnter(95141);
        CheckAccountExistResponse result = typedResponse();
        MethodTracer.onMethodExit(95141);
        return result;
    }

    @Override
    public int getOP() {
        return 8711;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.onMethodEnter(95142);
        CheckAccountExistResponse result = typedResponse();
        MethodTracer.onMethodExit(95142);
        return result;
    }
}
