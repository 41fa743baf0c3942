/*
 * Ties the give-gift request and response bodies into one network packet. buildRequest and
 * buildResponse return the two field objects. createResponse and getResponse both obtain the
 * superclass's response and cast it to GiveGiftResponseData. getResponseData reads the parsed
 * protobuf from the response field.
 */
package live.gift2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.network.base.IBaseLiveResponse;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class GiveGiftPacket extends BaseReqResp implements IBaseLiveResponse {

    public GiveGiftRequest request = new GiveGiftRequest();

    public GiveGiftResponseData response = new GiveGiftResponseData();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }


    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(15343);
        GiveGiftResponseData responseBean = getResponseBean();
        MethodTracer.o(15343);
        return responseBean;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    public GiveGiftResponseData getResponseBean() {
        MethodTracer.i(15342);
        // Throws ClassCastException if the superclass produces any other response type.
        GiveGiftResponseData responseBean = (GiveGiftResponseData) super.createResponse();
        MethodTracer.o(15342);
        return responseBean;
    }


    public LZLiveBusinessPtlbuf.ResponseLiveGiveGift getGiftResponse() {
        // Stays null until parseLength succeeds on this field's object.
        return response.proto;
    }

    @Override
    public int getOP() {
        // Fixed operation code that the network layer reads for this packet.
        return 4689;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(15344);
        GiveGiftResponseData responseBean = getResponseBean();
        MethodTracer.o(15344);
        return responseBean;
    }

    @Override
    public Object getResponseData() {
        MethodTracer.i(15345);
        LZLiveBusinessPtlbuf.ResponseLiveGiveGift giftResponse = getGiftResponse();
        MethodTracer.o(15345);
        return giftResponse;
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
