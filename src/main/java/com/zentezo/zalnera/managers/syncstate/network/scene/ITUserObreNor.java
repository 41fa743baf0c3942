/*
 * Runs one user-sync network exchange. The scene holds sync targets and possibly push settings,
 * copies them onto the request in onDoScene, dispatches it with itself as handler, and in
 * onResponse applies the server result code before ending the scene. Callers may change the public
 * fields until onDoScene runs.
 */
package com.zentezo.zalnera.managers.syncstate.network.scene;

import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.zalnera.managers.syncstate.model.syncparam.SyncPushConfig;
import com.zentezo.zalnera.managers.syncstate.network.clientpackets.ITRequestUserSync;
import com.zentezo.zalnera.managers.syncstate.network.reqresp.ITReqRespUserSync;
import com.zentezo.hy.basic.utils.ResponseCodeHelper;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetScene;

import java.util.ArrayList;
import java.util.List;

public class ITUserObreNor extends NetScene implements ResponseHandle {

    public ITReqRespUserSync reqResp = new ITReqRespUserSync();

    public List<SyncTarget> syncTargets;
    public SyncPushConfig pushConfig;

    /**
     * Builds a one-element target list from the parameter's target id; push settings are kept only
     * for a SyncPushConfig reporting target 2.
     */
    public ITUserObreNor(ISyncParam iSyncParam) {
        List<SyncTarget> syncTargets =new ArrayList<>();
        syncTargets.add(SyncTarget.parser(iSyncParam.belongToSyncTarget()));
        this.syncTargets =syncTargets;

        // 2 is the push config sync target
        if(iSyncParam.belongToSyncTarget() ==2
                &&iSyncParam instanceof SyncPushConfig){
            pushConfig = (SyncPushConfig) iSyncParam;
        }
    }

    /**
     * This path never sets pushConfig, so the request carries targets only.
     */
    public ITUserObreNor(List<SyncTarget> syncTargets){
        this.syncTargets =syncTargets;
    }

    @Override
    public int onDoScene() {
        ITRequestUserSync requestUserSync = (ITRequestUserSync) reqResp.getRequest();
        requestUserSync.syncTargets = syncTargets;

        if(pushConfig!=null){
            requestUserSync.pushConfig = pushConfig;
        }

        return dispatch(reqResp, this);
    }

    @Override
    public int getCmdId() {
        return reqResp.getOP();
    }

    @Override
    public void onResponse(int taskId, int errType, int errCode, String errMsg, ITReqResp iTReqResp) {

        try {
            // The result code is handled only when transport and server both succeeded and the
            // response carries one; any exception there is logged.
            if(ResponseCodeHelper.isResponseSuccess(errType, errCode) && reqResp.getResponse().pbResp.hasRcode()) {
                ResponseCodeHelper.handleRcode(reqResp.getResponse().pbResp.getRcode());
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        // Reached on every outcome, including failures and caught exceptions, so the scene always
        // ends.
        sceneEnd.end(errType, errCode, errMsg,this);
    }
}
