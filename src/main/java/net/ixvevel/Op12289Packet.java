/*
 * Binds the wallet sync request body and parser to op code 12289. getResponse and createResponse
 * both go through getTypedResponse, which calls the base createResponse and casts the result to
 * WalletSyncParser. Callers therefore get the typed parser from either entry point.
 */
package net.ixvevel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;
import app.sync2.WalletSyncRequest;
import live.sync.WalletSyncParser;

// OP 12289 网络包
public class Op12289Packet extends BaseReqResp {
    public WalletSyncRequest requestBody;
    public WalletSyncParser responseBody;

    /**
     * Both bodies are created up front, so buildRequest and buildResponse return non-null unless
     * the public fields are reassigned.
     */
    public Op12289Packet() {
        this.requestBody = new WalletSyncRequest();
        this.responseBody = new WalletSyncParser();
    }

    @Override
    public int getOP() {
        return 12289;
    }

    @Override
    public int reqRespFlag() {
        return 0;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public RequestBody2 buildRequest() {
        return this.requestBody;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(44958);
        WalletSyncParser response = getTypedResponse();
        MethodTracer.o(44958);
        return response;
    }

    public WalletSyncParser getTypedResponse() {
        MethodTracer.i(44956);
        // Calls super explicitly, because this.createResponse would come back here through the
        // override and recurse without end; the cast throws ClassCastException if the base returns
        // another type.
        WalletSyncParser response = (WalletSyncParser) super.createResponse();
        MethodTracer.o(44956);
        return response;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(44957);
        WalletSyncParser response = getTypedResponse();
        MethodTracer.o(44957);
        return response;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return this.responseBody;
    }
}
