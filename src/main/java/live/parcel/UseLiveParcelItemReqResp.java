/*
 * Pairs a UseLiveParcelItemRequest and a UseLiveParcelItemResponse, both created once in the
 * constructor, and identifies the call to the network layer with operation code 4785. getResponse
 * and createResponse both route through getTypedResponse, which takes the base class's response
 * object and casts it to the typed response.
 */
package live.parcel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class UseLiveParcelItemReqResp extends BaseReqResp {

    public UseLiveParcelItemRequest request;
    public UseLiveParcelItemResponse response;

    public UseLiveParcelItemReqResp() {
        request = new UseLiveParcelItemRequest();
        response = new UseLiveParcelItemResponse();
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    public UseLiveParcelItemResponse getTypedResponse() {
        MethodTracer.i(15348);
        // This calls super.createResponse rather than the overridden createResponse. That override
        // calls back into this method, so calling it here would recurse without end.
        UseLiveParcelItemResponse response = (UseLiveParcelItemResponse) super.createResponse();
        MethodTracer.o(15348);
        return response;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(15350);
        UseLiveParcelItemResponse response = getTypedResponse();
        MethodTracer.o(15350);
        return response;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(15349);
        ResponseBody2 response = getTypedResponse();
        MethodTracer.o(15349);
        return response;
    }

    @Override
    public int getOP() {
        // UseLiveParcelItemTask.getCmdId reports this same value as its command id.
        return 4785;
    }

    @Override
    public int reqRespFlag() {
        return 0;
    }
}
