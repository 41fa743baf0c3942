/*
 * Binds a single wallet-sync request and response pair to operation code 12289 for the network
 * layer; ITWalletObreNor dispatches it and reports that code from getCmdId.
 */
package com.zentezo.zalnera.managers.syncstate.network.reqresp;

import com.zentezo.zalnera.managers.syncstate.network.clientpackets.ITRequestWalletSync;
import com.zentezo.zalnera.managers.syncstate.network.serverpackets.ITResponseWalletSync;
import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class ITReqRespWalletSync extends BaseReqResp {


    private ITRequestWalletSync req;
    private ITResponseWalletSync resp;

    /**
     * Each instance owns one request and one response, reused by every buildRequest and
     * buildResponse call.
     */
    public ITReqRespWalletSync() {
        req = new ITRequestWalletSync();
        resp = new ITResponseWalletSync();
    }

    @Override
    public RequestBody2 buildRequest() {
        return req;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return resp;
    }

    @Override
    public ITResponseWalletSync getResponse() {
        // Casts the base class's response, which is expected to be an ITResponseWalletSync.
        return (ITResponseWalletSync) super.getResponse();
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
}
