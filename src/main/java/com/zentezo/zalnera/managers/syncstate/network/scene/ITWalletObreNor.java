/*
 * Runs one wallet-sync exchange: onDoScene puts the stored targets on the request and dispatches
 * it with this scene as handler, and onResponse ends the scene.
 */
package com.zentezo.zalnera.managers.syncstate.network.scene;

import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.zalnera.managers.syncstate.network.clientpackets.ITRequestWalletSync;
import com.zentezo.zalnera.managers.syncstate.network.reqresp.ITReqRespWalletSync;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import app.netbase.NetScene;

import java.util.List;

public class ITWalletObreNor extends NetScene implements ResponseHandle {

    public ITReqRespWalletSync reqResp = new ITReqRespWalletSync();

    public List<SyncTarget> syncTargets;

    public ITWalletObreNor(List<SyncTarget> syncTargets){
        this.syncTargets =syncTargets;
    }

    @Override
    public int onDoScene() {
        // The cast expects getRequest to return the ITRequestWalletSync body.
        ITRequestWalletSync requestUserSync = (ITRequestWalletSync) reqResp.getRequest();
        requestUserSync.syncTargets = syncTargets;
        return dispatch(reqResp, this);
    }

    @Override
    public int getCmdId() {
        return reqResp.getOP();
    }


    @Override
    public void onResponse(int taskId, int errType, int errCode, String errMsg, ITReqResp iTReqResp) {
        // Ends the scene with the raw error values and no result-code handling, unlike
        // ITUserObreNor.
        sceneEnd.end(errType, errCode, errMsg,this);
    }
}
