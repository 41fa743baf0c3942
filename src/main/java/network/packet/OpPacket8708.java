/*
 * Couples the register request and response bodies with operation code 8708 for the BaseReqResp
 * layer. Both bodies are built when the packet is constructed and returned unchanged by
 * buildRequest and buildResponse. createResponse and getResponse each forward to typedResponse,
 * which casts the base class's createResponse result to RegisterResponse.
 */
package network.packet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.login.request.RegisterRequest;
import app.login.response.RegisterResponse;
import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class OpPacket8708 extends BaseReqResp {
    public RegisterRequest request;
    public RegisterResponse response;

    public OpPacket8708() {
        request = new RegisterRequest();
        response = new RegisterResponse();
    }

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    public RegisterResponse typedResponse() {
        MethodTracer.onMethodEnter(95146);
        // This goes to the base class through super because the override below calls
        // typedResponse, and a direct call would recurse without stopping.
        RegisterResponse result = (RegisterResponse) super.createResponse();
        MethodTracer.onMethodExit(95146);
        return result;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.onMethodEnter(95147);
        RegisterResponse result = typedResponse();
        MethodTracer.onMethodExit(95147);
        return result;
    }

    @Override
    public int getOP() {
        return 8708;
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
        MethodTracer.onMethodEnter(95148);
        RegisterResponse result = typedResponse();
        MethodTracer.onMethodExit(95148);
        return result;
    }
}
