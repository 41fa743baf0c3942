/*
 * Sends a batch of sync targets as one wallet sync packet and ends the scene when the reply
 * arrives. The target list is set at construction and copied into the packet body when onDoScene
 * runs. The response body is never inspected.
 */
package syncstate;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;
import app.sync2.WalletSyncRequest;
import net.ixvevel.Op12289Packet;

import java.util.List;

/**
 * 支持批量更新
 */
public class SyncTargetRequest extends NetScene implements ResponseHandle {
    /**
     * Each request owns its own packet, created together with the object.
     */
    public Op12289Packet request = new Op12289Packet();
    public List<SyncTarget> targets;

    public SyncTargetRequest(List<SyncTarget> targets) {
        this.targets = targets;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(44962);
        ((WalletSyncRequest) request.getRequest()).targets = targets;
        int result = dispatch(request, this);
        MethodTracer.o(44962);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(44964);
        int cmdId = request.getOP();
        MethodTracer.o(44964);
        return cmdId;
    }

    @Override
    public void onResponse(int type, int errType, int errCode, String msg, ITReqResp itReqResp) {
        MethodTracer.i(44963);
        // Ends the scene with the network error values only; unlike SyncStateRequest, no rcode is
        // handled.
        sceneEnd.end(errType, errCode, msg, this);
        MethodTracer.o(44963);
    }
}
