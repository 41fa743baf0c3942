/*
 * Binds the live cover status request and its reply into one protocol object for operation code
 * 4645. The request and response packets are created once with the protocol. buildRequest and
 * buildResponse return those same instances, so every caller shares them. createResponse and
 * getResponse both go through castResponsePacket, which narrows the inherited createResponse
 * result to the cover status reply type.
 */
package app.live.coverstatus;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class MyLiveCoverStatusProtocol extends BaseReqResp {

    public MyLiveCoverStatusRequestPacket requestPacket = new MyLiveCoverStatusRequestPacket();
    public MyLiveCoverStatusResponsePacket responsePacket = new MyLiveCoverStatusResponsePacket();

    @Override
    public RequestBody2 buildRequest() {
        return requestPacket;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responsePacket;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(17056);
        MyLiveCoverStatusResponsePacket packet = castResponsePacket();
        MethodTracer.o(17056);
        return packet;
    }

    public MyLiveCoverStatusResponsePacket castResponsePacket() {
        MethodTracer.i(17055);
        // The cast succeeds only when the inherited createResponse yields a
        // MyLiveCoverStatusResponsePacket; otherwise it throws ClassCastException.
        MyLiveCoverStatusResponsePacket packet = (MyLiveCoverStatusResponsePacket) super.createResponse();
        MethodTracer.o(17055);
        return packet;
    }

    @Override
    public int getOP() {
        return 4645;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(17057);
        MyLiveCoverStatusResponsePacket packet = castResponsePacket();
        MethodTracer.o(17057);
        return packet;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int reqRespFlag() {
        return 0;
    }
}
