/*
 * Defines the gift count list exchange, with a GiftCountRequest as the request body, a
 * GiftCountResponse as the reply and the command id from getOP. createResponse and getResponse
 * both go through getGiftCountResponse, which casts the result of the base class's createResponse.
 */
package live.giftcount;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class GiftCountProtocol extends BaseReqResp {

    public GiftCountRequest request = new GiftCountRequest();

    public GiftCountResponse response = new GiftCountResponse();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(15317);
        GiftCountResponse giftCountResponse = getGiftCountResponse();
        MethodTracer.o(15317);
        return giftCountResponse;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }


    @Override
    public int getOP() {
        return 4692;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(15318);
        GiftCountResponse giftCountResponse = getGiftCountResponse();
        MethodTracer.o(15318);
        return giftCountResponse;
    }

    @Override
    public String getUri() {
        return null;
    }

    /**
     * Uses super.createResponse because the createResponse override calls this method, so calling
     * the override here would loop forever. The cast throws if the base returns another body type.
     */
    public GiftCountResponse getGiftCountResponse() {
        MethodTracer.i(15316);
        GiftCountResponse giftCountResponse = (GiftCountResponse) super.createResponse();
        MethodTracer.o(15316);
        return giftCountResponse;
    }


    /**
     * Returns 1, where SendFansNotifyProtocol and MyLivesProtocol return 0.
     */
    @Override
    public int reqRespFlag() {
        return 1;
    }
}
