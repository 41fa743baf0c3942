/*
 * Binds the phone code send request and response bodies to operation code 8706 for BaseReqResp.
 * Both bodies are created in the constructor and returned as is by buildRequest and buildResponse.
 * createResponse and getResponse both delegate to typedResponse, which casts the base class's
 * createResponse result to PhoneCodeSendResponse.
 */
package network.packet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.login.request.PhoneCodeSendRequest;
import app.login.response.PhoneCodeSendResponse;
import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class OpPacket8706 extends BaseReqResp {
    public PhoneCodeSendRequest request;
    public PhoneCodeSendResponse response;

    public OpPacket8706() {
        request = new PhoneCodeSendRequest();
        response = new PhoneCodeSendResponse();
    }

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    public PhoneCodeSendResponse typedResponse() {
        MethodTracer.onMethodEnter(95149);
        // Uses super on purpose: the overridden createResponse calls typedResponse, so calling it
        // here would loop without end.
        PhoneCodeSendResponse result = (PhoneCodeSendResponse) super.createResponse();
        MethodTracer.onMethodExit(95149);
        return result;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.onMethodEnter(95150);
        PhoneCodeSendResponse result = typedResponse();
        MethodTracer.onMethodExit(95150);
        return result;
    }

    @Override
    public int getOP() {
        return 8706;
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
        MethodTracer.onMethodEnter(95151);
        PhoneCodeSendResponse result = typedResponse();
        MethodTracer.onMethodExit(95151);
        return result;
    }
}
