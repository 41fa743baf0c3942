/*
 * Sends one sync-lives request for a list of live ids and pushes the returned live properties into
 * the player service and the live card cache. onDoScene copies the constructor's ids and type into
 * the protocol's request and dispatches it with this scene as the handler. onResponse reports
 * completion through sceneEnd first, then applies the data.
 */
package live.sync2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.utils.LiveCardCache;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import java.util.List;

import app.common.Logger2;
import app.netbase.NetScene;

/**
 * 拉取liveId列表对应直播间的直播间信息，相当于批量拉取直播间信息进行更新
 */
public class SyncLivesScene extends NetScene implements ResponseHandle {

    public SyncLivesProtocol protocol = new SyncLivesProtocol();
    /**
     * This raw List holds the constructor's List<Long> and is assigned to request.lives without a
     * check.
     */
    public List lives;
    public int type;

    public SyncLivesScene(List<Long> liveIds, int type) {
        this.lives = liveIds;
        this.type = type;
    }


    @Override
    public int onDoScene() {
        MethodTracer.i(14038);
        // The cast assumes the protocol's createRequest yields a SyncLivesRequest.
        SyncLivesRequest request = (SyncLivesRequest) protocol.createRequest();
        request.lives = lives;
        request.type = type;
        int id = dispatch(protocol, this);
        MethodTracer.o(14038);
        return id;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(14039);
        int id = protocol.getOP();
        MethodTracer.o(14039);
        return id;
    }

    @Override
    public void onResponse(int respId, int errType, int errCode, String errMsg, ITReqResp request) {
        MethodTracer.i(14040);
        Logger2.debug("ITRequestSyncLivesScene onResponse errType=%s,errCode=%s", errType, errCode);
        // sceneEnd is notified before the response is inspected, so its listener runs even when
        // the property update below is skipped.
        sceneEnd.end(errType, errCode, errMsg, this);
        if (errType == 0 && request != null) {
            SyncLivesResponse response = (SyncLivesResponse) request.getResponse();
            if (response.syncLives != null) {
                LZLivePtlbuf.ResponseSyncLives rSyncLives = response.syncLives;
                // Properties are applied only when there is no error type, the parsed message
                // exists, rcode is present and equals 0, and at least one property came back. Both
                // stores receive the same list.
                if (rSyncLives.hasRcode() && rSyncLives.getRcode() == 0) {
                    Logger2.debug("ITRequestSyncLivesScene onResponse count=%s", rSyncLives.getPropertiesCount());
                    if (rSyncLives.getPropertiesCount() > 0) {
                        ModuleServiceUtil.LiveService.livePlayerService.updateLiveProperties(rSyncLives.getPropertiesList());
                        LiveCardCache.getInstance().updateLiveProperties(rSyncLives.getPropertiesList());
                    }
                }
            }
        }
        MethodTracer.o(14040);
    }

}
