/*
 * Pairs one DalmeToDataRequest with one DalmeToDataResponse for a single network exchange. The
 * request is handed out by buildRequest and the response by buildResponse. The base class's
 * createResponse is then narrowed to the concrete response type by getResponseBody. Both
 * createResponse and getResponse route through that one method, so all callers see the same typed
 * object.
 */
package dalmeto;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class DalmeToDataPacket extends BaseReqResp {
    public DalmeToDataRequest request = new DalmeToDataRequest();
    public DalmeToDataResponse response = new DalmeToDataResponse();

    @Override // app.netbase.BaseReqResp
    public RequestBody2 buildRequest() {
        return this.request;
    }

    @Override // app.netbase.BaseReqResp
    public ResponseBody2 buildResponse() {
        return this.response;
    }

    @Override // app.netbase.BaseReqResp
    public ResponseBody2 createResponse() {
        MethodTracer.i(13998);
        // This calls super.createResponse inside getResponseBody rather than this override, so it
        // does not recurse.
        DalmeToDataResponse responseBody = getResponseBody();
        MethodTracer.o(13998);
        return responseBody;
    }

    public DalmeToDataResponse getResponseBody() {
        MethodTracer.i(13997);
        // Whatever the base createResponse yields is cast. It must be a DalmeToDataResponse, or
        // this throws ClassCastException.
        DalmeToDataResponse dalmeToDataResponse = (DalmeToDataResponse) super.createResponse();
        MethodTracer.o(13997);
        return dalmeToDataResponse;
    }

    @Override
    public int getOP() {
        // The command id. DalmeToDataScene.getCmdId reads it from here.
        return 4617;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(13999);
        DalmeToDataResponse responseBody = getResponseBody();
        MethodTracer.o(13999);
        return responseBody;
    }

    @Override
    public String getUri() {
        // No URI is given, so the exchange is identified only by the command id.
        return null;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }
}
