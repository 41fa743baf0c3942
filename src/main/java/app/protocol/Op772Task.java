/*
 * Binds operation code 772 to a VerifyShareCodeRequest and VerifyShareCodeResponse built in the
 * constructor, with reqRespFlag 1 and a null URI. Response creation is redirected: createResponse
 * and getResponse both route through getTypedResponse, which asks the BaseReqResp implementation
 * for the response and casts it, each step wrapped in paired MethodTracer enter and exit calls.
 */
package app.protocol;

import app.netbase.BaseReqResp;
import app.protocol.response.VerifyShareCodeResponse;
import request.RequestBody2;
import response.ResponseBody2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import protocol.request.VerifyShareCodeRequest;

public class Op772Task extends BaseReqResp {

    public VerifyShareCodeRequest request;

    public VerifyShareCodeResponse response;
    public Op772Task() {
        this.request=new VerifyShareCodeRequest();
        this.response=new VerifyShareCodeResponse();
    }

    @Override
    public RequestBody2 buildRequest() {
        return this.request;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public int getOP() {
        return 772;
    }

    @Override
    public String getUri() {
        return null;
    }
    @Override
    public ResponseBody2 buildResponse() {
        return this.response;
    }

    /**
     * Calls super.createResponse rather than this.createResponse, since the override below
     * delegates here and would otherwise recurse without end; the cast throws if the base returns
     * another type.
     */
    public VerifyShareCodeResponse getTypedResponse() {
        MethodTracer.i(44897);
        VerifyShareCodeResponse typedResponse = (VerifyShareCodeResponse)super.createResponse();
        MethodTracer.o(44897);
        return typedResponse;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(44898);
        VerifyShareCodeResponse typedResponse = this.getTypedResponse();
        MethodTracer.o(44898);
        return typedResponse;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(44899);
        VerifyShareCodeResponse typedResponse = this.getTypedResponse();
        MethodTracer.o(44899);
        return typedResponse;
    }
}
