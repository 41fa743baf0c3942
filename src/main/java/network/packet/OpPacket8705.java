/*
 * Pairs the phone country code request and response bodies under operation code 8705 for the
 * BaseReqResp network layer. The constructor builds both bodies at once, and buildRequest and
 * buildResponse return those same objects. createResponse and getResponse both go through
 * typedResponse, which takes the base class result and casts it to PhoneCountryCodeResponse.
 */
package network.packet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.login.request.PhoneCountryCodeRequest;
import app.login.response.PhoneCountryCodeResponse;
import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class OpPacket8705 extends BaseReqResp {
    public PhoneCountryCodeRequest request;
    public PhoneCountryCodeResponse response;

    public OpPacket8705() {
        request = new PhoneCountryCodeRequest();
        response = new PhoneCountryCodeResponse();
    }

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    public PhoneCountryCodeResponse typedResponse() {
        MethodTracer.onMethodEnter(95152);
        // This must call the BaseReqResp version through super, because this class's
        // createResponse calls typedResponse and would recurse forever.
        PhoneCountryCodeResponse result = (PhoneCountryCodeResponse) super.createResponse();
        MethodTracer.onMethodExit(95152);
        return result;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.onMethodEnter(95153);
        PhoneCountryCodeResponse result = typedResponse();
        MethodTracer.onMethodExit(95153);
        return result;
    }

    @Override
    public int getOP() {
        return 8705;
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
        MethodTracer.onMethodEnter(95154);
        PhoneCountryCodeResponse result = typedResponse();
        MethodTracer.onMethodExit(95154);
        return result;
    }
}
