package com.dorvinia.cylavik.network.scene;

import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;

/**
 * Asks for the coin products of the recharge grid (op 4695). Listeners read the answer from
 * reqResp.getResponse().pbResp.
 */
public class ITLiveProductsScene extends NetScene implements ResponseHandle {

    public ITReqRespLiveProducts reqResp = new ITReqRespLiveProducts();

    public int type;

    public int rFlag;

    public String performanceId;

    public ITLiveProductsScene(int type, int rFlag, String performanceId) {
        this.type = type;
        this.rFlag = rFlag;
        this.performanceId = performanceId;
    }

    /**
     * The arguments are copied into the request body only here.
     */
    @Override
    public int onDoScene() {
        ITRequestLiveProducts request = (ITRequestLiveProducts) reqResp.createRequest();
        request.type = type;
        request.rFlag = rFlag;
        request.performanceId = performanceId;
        return dispatch(reqResp, this);
    }

    @Override
    public int getCmdId() {
        return reqResp.getOP();
    }

    @Override
    public void onResponse(int respType, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        sceneEnd.end(errType, errCode, errMsg, this);
    }
}
