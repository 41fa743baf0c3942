/*
 * Pairs the gift polling request and response packets for the network layer. The constructor
 * creates one of each, and buildRequest and buildResponse return those instances. createResponse
 * and getResponse both go through obtainResponse, which casts what the base class's createResponse
 * returns. getOP supplies the operation code that GiftPollingScene reports as its command id.
 */
package live.gift;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class GiftPollingProtocol extends BaseReqResp {
    public GiftPollingRequestPacket requestPacket;
    public GiftPollingResponsePacket responsePacket;

    public GiftPollingProtocol() {
        requestPacket = new GiftPollingRequestPacket();
        responsePacket = new GiftPollingResponsePacket();
    }

    @Override
    public RequestBody2 buildRequest() {
        return requestPacket;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.onMethodEnter(15328);
        GiftPollingResponsePacket responsePacket = obtainResponse();
        MethodTracer.onMethodExit(15328);
        return responsePacket;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responsePacket;
    }

    public GiftPollingResponsePacket obtainResponse() {
        MethodTracer.onMethodEnter(15327);
        // The base class must produce a GiftPollingResponsePacket here; any other type makes this
        // cast throw ClassCastException.
        GiftPollingResponsePacket responsePacket = (GiftPollingResponsePacket) super.createResponse();
        MethodTracer.onMethodExit(15327);
        return responsePacket;
    }

    @Override
    public int getOP() {
        return 4693;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.onMethodEnter(15329);
        GiftPollingResponsePacket responsePacket = obtainResponse();
        MethodTracer.onMethodExit(15329);
        return responsePacket;
    }

    @Override
    public String getUri() {
        return null;
    }
}
