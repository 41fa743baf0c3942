/*
 * Pairs a PrivateMsgReportRequest with a PrivateMsgReportResponse under the fixed op value 12354.
 * Both packets are created once in the constructor, and buildRequest and buildResponse return
 * those same instances every time. getResponse and createResponse both go through
 * getResponsePacket, which casts whatever the base createResponse yields. Any change to what the
 * base returns must keep it a PrivateMsgReportResponse. getUri gives null.
 */
package app.network3;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;
import app.privatemsg.report.PrivateMsgReportRequest;
import app.privatemsg.response.PrivateMsgReportResponse;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

public class NetworkRequest2 extends BaseReqResp {

    public PrivateMsgReportRequest requestPacket;

    public PrivateMsgReportResponse responsePacket;

    public NetworkRequest2() {
        requestPacket = new PrivateMsgReportRequest();
        responsePacket = new PrivateMsgReportResponse();

    }

    @Override
    public int getOP() {
        return 12354;
    }

    @Override
    public RequestBody2 buildRequest() {
        return requestPacket;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responsePacket;
    }

    @Override
    public int reqRespFlag() {
        // Returns a flag value of 0 for the base class.
        return 0;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(23455);
        PrivateMsgReportResponse __ = getResponsePacket();
        MethodTracer.o(23455);
        return __;

    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(23454);
        PrivateMsgReportResponse __ = getResponsePacket();
        MethodTracer.o(23454);
        return __;
    }

    public PrivateMsgReportResponse getResponsePacket() {
        MethodTracer.i(23453);
        // Casts the base class result, so a non-matching type throws ClassCastException here.
        PrivateMsgReportResponse __ = (PrivateMsgReportResponse) super.createResponse();
        MethodTracer.o(23453);
        return __;
    }

    @Override
    public String getUri() {
        return null;
    }
}
