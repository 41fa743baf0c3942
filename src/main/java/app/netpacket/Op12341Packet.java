/*
 * Pairs op 12341 with a TransactionRecordsRequest and a TransactionRecordsScene in public fields,
 * handed out by buildRequest and buildResponse. createResponse and getResponse both go through
 * typedResponse, which casts the base class's createResponse result, with MethodTracer enter and
 * exit calls around each step.
 */
package app.netpacket;

import app.netbase.BaseReqResp;
import app.protocol.zalnera.TransactionRecordsRequest;
import app.protocol.zalnera.TransactionRecordsScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import request.RequestBody2;
import response.ResponseBody2;

public class Op12341Packet extends BaseReqResp {
    public TransactionRecordsRequest requestBody = new TransactionRecordsRequest();
    public TransactionRecordsScene responseBody = new TransactionRecordsScene();
    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(48336);
        TransactionRecordsScene scene = typedResponse();
        MethodTracer.o(48336);
        return scene;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public TransactionRecordsScene typedResponse() {
        MethodTracer.i(48335);
        // Calling super keeps this off the createResponse override, which calls back here; a wrong
        // type raises ClassCastException.
        TransactionRecordsScene scene = (TransactionRecordsScene) super.createResponse();
        MethodTracer.o(48335);
        return scene;
    }

    @Override
    public int getOP() {
        return 12341;
    }

    /**
     * Narrows the return type to TransactionRecordsScene, so callers of this class get the typed
     * scene without casting.
     */
    @Override
    public TransactionRecordsScene getResponse() {
        MethodTracer.i(48337);
        TransactionRecordsScene scene = typedResponse();
        MethodTracer.o(48337);
        return scene;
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
