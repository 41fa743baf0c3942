/*
 * Ties the login request and response bodies to operation code 8707 within the BaseReqResp
 * framework. The constructor creates both bodies, and buildRequest and buildResponse hand back
 * those same instances. createResponse and getResponse both route through typedResponse, which
 * casts what the base createResponse returns to LoginResponse.
 */
package network.packet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.login.request.LoginRequest;
import app.login.response.LoginResponse;
import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class OpPacket8707 extends BaseReqResp {
    public LoginRequest request;
    public LoginResponse response;

    public OpPacket8707() {
        request = new LoginRequest();
        response = new LoginResponse();
    }

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    public LoginResponse typedResponse() {
        MethodTracer.onMethodEnter(95143);
        // The super call is needed because the local createResponse override calls typedResponse,
        // so a plain call would recurse endlessly.
        LoginResponse result = (LoginResponse) super.createResponse();
        MethodTracer.onMethodExit(95143);
        return result;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.onMethodEnter(95144);
        LoginResponse result = typedResponse();
        MethodTracer.onMethodExit(95144);
        return result;
    }

    @Override
    public int getOP() {
        return 8707;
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
        MethodTracer.onMethodEnter(95145);
        LoginResponse result = typedResponse();
        MethodTracer.onMethodExit(95145);
        return result;
    }
}
