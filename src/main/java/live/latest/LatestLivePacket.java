/*
 * Describes the user-latest-live call to the network layer. It owns one request and one response
 * body, hands them out through buildRequest and buildResponse, and reports op 4613 with a null
 * URI. createResponse and getResponse both route through typedResponse, so every caller sees the
 * same typed body.
 */
package live.latest;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class LatestLivePacket extends BaseReqResp {

    public LatestLiveRequest request = new LatestLiveRequest();
    public LatestLiveResponse response = new LatestLiveResponse();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(14011);
        LatestLiveResponse latestLiveResponse = typedResponse();
        MethodTracer.o(14011);
        return latestLiveResponse;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    /**
     * Casts the superclass createResponse result, so a body of another type throws
     * ClassCastException. Null passes through, and LatestLiveTask checks for it.
     */
    public LatestLiveResponse typedResponse() {
        MethodTracer.i(14010);
        LatestLiveResponse latestLiveResponse = (LatestLiveResponse) super.createResponse();
        MethodTracer.o(14010);
        return latestLiveResponse;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(14012);
        LatestLiveResponse latestLiveResponse = typedResponse();
        MethodTracer.o(14012);
        return latestLiveResponse;
    }

    @Override
    public int getOP() {
        return 4613;
    }

}
