/*
 * Pairs one user-sync request object with one response object for the network layer, and names the
 * operation code that ITUserObreNor reports from getCmdId.
 */
package com.zentezo.zalnera.managers.syncstate.network.reqresp;

import com.zentezo.zalnera.managers.syncstate.network.clientpackets.ITRequestUserSync;
import com.zentezo.zalnera.managers.syncstate.network.serverpackets.ITResponseUserSync;
import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class ITReqRespUserSync extends BaseReqResp {


    private ITRequestUserSync req;
    private ITResponseUserSync resp;

    /**
     * Both bodies are created once here; buildRequest and buildResponse return these same
     * instances on every call.
     */
    public ITReqRespUserSync() {
        req = new ITRequestUserSync();
        resp = new ITResponseUserSync();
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
    public ITResponseUserSync getResponse() {
        // The cast expects the response held by the base class to be an ITResponseUserSync.
        return (ITResponseUserSync) super.getResponse();
    }

    @Override
    public int getOP() {
        return 12291;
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
