/*
 * Describes the latest-comments call to the network layer. It owns one request and one response
 * body, hands them out through buildRequest and buildResponse, and reports op 4618 with a null
 * URI. createResponse and getResponse both route through typedResponse, so every caller sees the
 * same typed body.
 */
package live.comments;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class LiveCommentsPacket extends BaseReqResp {

    public LiveCommentsRequest request = new LiveCommentsRequest();
    public LiveCommentsResponse response = new LiveCommentsResponse();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(17012);
        LiveCommentsResponse liveCommentsResponse = typedResponse();
        MethodTracer.o(17012);
        return liveCommentsResponse;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    /**
     * Takes whatever the superclass createResponse yields and casts it. A body of another type
     * would throw ClassCastException, while a null result passes through as null, which
     * LiveCommentsTask checks for.
     */
    public LiveCommentsResponse typedResponse() {
        MethodTracer.i(17011);
        LiveCommentsResponse liveCommentsResponse = (LiveCommentsResponse) super.createResponse();
        MethodTracer.o(17011);
        return liveCommentsResponse;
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
        MethodTracer.i(17013);
        LiveCommentsResponse liveCommentsResponse = typedResponse();
        MethodTracer.o(17013);
        return liveCommentsResponse;
    }

    @Override
    public int getOP() {
        return 4618;
    }

}
