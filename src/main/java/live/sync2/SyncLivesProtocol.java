/*
 * Binds the sync-lives request and response bodies to the shared request/response base, with getOP
 * returning 369 and getUri returning null. buildRequest and buildResponse return the two field
 * instances. createResponse and getResponse both go through getTypedResponse.
 */
package live.sync2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class SyncLivesProtocol extends BaseReqResp {
    public SyncLivesResponse response = new SyncLivesResponse();
    public SyncLivesRequest request = new SyncLivesRequest();

    @Override
    public int getOP() {
        return 369;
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
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(14035);
        SyncLivesResponse typedResponse = getTypedResponse();
        MethodTracer.o(14035);
        return typedResponse;
    }

    public SyncLivesResponse getTypedResponse() {
        MethodTracer.i(14034);
        // The cast assumes the base createResponse produces a SyncLivesResponse; any other type
        // throws ClassCastException.
        SyncLivesResponse typedResponse = (SyncLivesResponse) super.createResponse();
        MethodTracer.o(14034);
        return typedResponse;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(14036);
        SyncLivesResponse typedResponse = getTypedResponse();
        MethodTracer.o(14036);
        return typedResponse;
    }
}
