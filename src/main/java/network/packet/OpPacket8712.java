/*
 * Pairs the verify phone code request and response bodies under operation code 8712 for the
 * BaseReqResp network layer. Both bodies are created in the constructor, and buildRequest and
 * buildResponse return those same objects. createResponse and getResponse both funnel into
 * typedResponse, which casts the base class's createResponse result to VerifyPhoneCodeResponse.
 */
package network.packet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.login.request.VerifyPhoneCodeRequest;
import app.login.response.VerifyPhoneCodeResponse;
import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class OpPacket8712 extends BaseReqResp {
    public VerifyPhoneCodeRequest request;
    public VerifyPhoneCodeResponse response;

    public OpPacket8712() {
        request = new VerifyPhoneCodeRequest();
        response = new VerifyPhoneCodeResponse();
    }

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    public VerifyPhoneCodeResponse typedResponse() {
        MethodTracer.onMethodEnter(95155);
        // It must go through super, because the createResponse override here calls typedResponse
        // and a plain call would recurse endlessly.
        VerifyPhoneCodeResponse result = (VerifyPhoneCodeResponse) super.createResponse();
        MethodTracer.onMethodExit(95155);
        return result;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.onMethodEnter(95156);
        VerifyPhoneCodeResponse result = typedResponse();
        MethodTracer.onMethodExit(95156);
        return result;
    }

    @Override
    public int getOP() {
        return 8712;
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
        MethodTracer.onMethodEnter(95157);
        VerifyPhoneCodeResponse result = typedResponse();
        MethodTracer.onMethodExit(95157);
        return result;
    }
}
