/*
 * Sends a server-config request carrying a package name, config id and timestamp, and on a
 * successful reply copies whichever of config id, timestamp and extend JSON the reply holds into
 * the shared ServerConfigManager singleton. onDoScene fills the body created by the Op21Task and
 * dispatches it with this object as the response handler. onResponse parses the reply and then
 * always finishes with sceneEnd.end.
 */
package app.network2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;

import app.common.Logger2;
import app.netbase.NetScene;
import app.protocol.Op21Task;
import app.protocol.response.ServerConfigResponse;
import com.zentezo.hy.common.manager.ServerConfigManager;
import protocol.request.ServerConfigRequest;

public class ServerConfigScene extends NetScene implements ResponseHandle {

    public String pkg;
    public long configId;
    public int timeStamp;

    /**
     * The same task object is filled in onDoScene and queried in getCmdId, so the reported command
     * id always matches the request that was sent.
     */
    public Op21Task request = new Op21Task();

    public ServerConfigScene(String pkg, long configId, int timeStamp) {
        this.pkg = pkg;
        this.configId = configId;
        this.timeStamp = timeStamp;
        Logger2.debug("ITRequestServerConfigScene pkg=%s,configId=%s,timpStamp=%s", pkg, configId, timeStamp);
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(44916);
        ServerConfigRequest request1 = (ServerConfigRequest) request.createRequest();
        request1.packageName = pkg;
        request1.configId = configId;
        request1.timeStamp = timeStamp;
        int rcode = dispatch(request, this);
        MethodTracer.o(44916);
        return rcode;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(44917);
        int op = request.getOP();
        MethodTracer.o(44917);
        return op;
    }

    @Override
    public void onResponse(int type, int errType, int errCode, String errMsg, ITReqResp scene) {
        MethodTracer.i(44918);
        Logger2.info("ITRequestServerConfigScene onResponse errType=%s,errCode=%s", errType, errCode);
        // Parsing happens only when the transport reports errType 0 and a reply packet exists;
        // every other case skips straight to sceneEnd.end.
        if (errType == 0 && scene != null) {
            ServerConfigResponse response = (ServerConfigResponse) scene.getResponse();
            LZUserCommonPtlbuf.ResponseServerConfig responseInfo = response.response;
            if (responseInfo != null) {
                int rCode = responseInfo.getRcode();
                // Only a server rcode of 0 touches the manager; any other code leaves the stored
                // config as it was.
                if (rCode == 0) {
                    ServerConfigManager serverConfigManager = ServerConfigManager.getInstance();
                    // Each field is copied only if present in the reply, so an absent field keeps
                    // its previous value in the manager.
                    if (responseInfo.hasConfigId()) {
                        serverConfigManager.setConfigId(responseInfo.getConfigId());
                    }
                    if (responseInfo.hasTimeStamp()) {
                        serverConfigManager.setTimeStamp(responseInfo.getTimeStamp());
                    }
                    if (responseInfo.hasExtend()) {
                        Logger2.debug("wangrunxiang hasExtend");
                        serverConfigManager.setExtendJson(responseInfo.getExtend());
                        Logger2.debug("NetCheckTaskManager getExtend = %s", responseInfo.getExtend());
                    }
                }
            }
        }
        // Runs on every path, including errors and rejected replies, so the caller is told once
        // per response whatever the outcome.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(44918);
    }
}
