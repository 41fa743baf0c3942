/*
 * Builds and sends a user sync-state network request and reports its outcome through the scene
 * pipeline. A request is built either from one ISyncParam, which yields a single parsed target and
 * possibly a push config, or from a ready list of targets. onDoScene copies these into the
 * packet's UserSyncRequest body and dispatches it with this object as the response handler.
 * onResponse applies the server rcode only on success, then always ends the scene.
 */
package syncstate;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.ResponseCodeHelper;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.hy.common.syncstate.model.syncparam.SyncPushConfig;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.netbase.NetScene;
import app.sync2.UserSyncRequest;
import net.ixvevel.Op12291Packet;

import java.util.ArrayList;
import java.util.List;

public class SyncStateRequest extends NetScene implements ResponseHandle {
    public Op12291Packet request;
    public List<SyncTarget> targets;

    public SyncPushConfig pushConfig;

    public SyncStateRequest(ISyncParam param) {
        this.request = new Op12291Packet();

        List<SyncTarget> targets = new ArrayList<>();
        // The param's target code is parsed into a one-element target list.
        SyncTarget target = SyncTarget.parser(param.belongToSyncTarget());
        targets.add(target);

        this.targets = targets;

        //处理推送配置的情况
        if (param.belongToSyncTarget() == 2 && param instanceof SyncPushConfig) {
            this.pushConfig = (SyncPushConfig) param;
        }
    }

    /**
     * A request built from a list never carries a push config, and the list is stored as given,
     * not copied.
     */
    public SyncStateRequest(List<SyncTarget> targets) {
        request = new Op12291Packet();

        this.targets = targets;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(44959);
        // Targets and push config are written into the packet body only now, so changes made to
        // the targets list before onDoScene still go out.
        UserSyncRequest syncRequest = (UserSyncRequest) request.getRequest();
        syncRequest.targets = targets;
        if (pushConfig != null) {
            //添加推送同步参数
            syncRequest.pushConfig = pushConfig;
        }
        // Passing this as the handler routes the network reply to onResponse below.
        int result = dispatch(request, this);
        MethodTracer.o(44959);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(44961);
        int cmdid = request.getOP();
        MethodTracer.o(44961);
        return cmdid;
    }

    @Override
    public void onResponse(int type, int errType, int errCode, String msg, ITReqResp itReqResp) {
        MethodTracer.i(44960);
        try {
            // The rcode is handled only when the call succeeded and the response carries one. Any
            // exception here is logged, so the scene is still ended below.
            if (ResponseCodeHelper.isResponseSuccess(errType, errCode)
                    && request.getTypedResponse().response.hasRcode()) {
                ResponseCodeHelper.handleRcode(request.getTypedResponse().response.getRcode());
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        // Runs on every reply, success or failure, passing on the network error type, code and
        // message.
        sceneEnd.end(errType, errCode, msg, this);
        MethodTracer.o(44960);
    }
}
