/*
 * Runs the live-config fetch as a scene. onDoScene fills the packet's request body and dispatches
 * it with this object as response handler, and onResponse ends the scene with the error codes.
 * getConfigResponse then reads the parsed config from the packet. Unlike the comment request, no
 * prompt is shown and no error code is filtered on reply.
 */
package app.zalnera.config;

import com.google.protobuf.GeneratedMessageLite;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPLiveConfig;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.scene.SceneRequest;

/**
 *  获取直播配置接口
 *
 */
public class LiveConfigRequest extends SceneRequest implements ResponseHandle {
    public LiveConfigPacket packet = new LiveConfigPacket();
    public long configId;
    public String configKey;

    public LiveConfigRequest(long configId, String configKey) {
        this.configId = configId;
        this.configKey = configKey;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(14019);
        LiveConfigRequestBody request = (LiveConfigRequestBody) packet.createRequest();
        // configId is sent as the body's userId, and configKey as its source.
        request.userId = configId;
        request.source = configKey;
        int action = dispatch(packet, this);
        MethodTracer.o(14019);
        return action;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(14021);
        int or = packet.getOP();
        MethodTracer.o(14021);
        return or;
    }

    @Override
    public GeneratedMessageLite getResponse() {
        MethodTracer.i(14023);
        ResponseLZPPLiveConfig configResponse=getConfigResponse();
        MethodTracer.o(14023);
        return configResponse;
    }

    public ResponseLZPPLiveConfig getConfigResponse() {
        MethodTracer.i(14022);
        LiveConfigResponseBody response = packet.getResponseBody();
        // Null until a reply has been parsed successfully, so it is only meaningful after the
        // scene ends.
        ResponseLZPPLiveConfig responseLZPPLiveConfig=response.response;
        MethodTracer.o(14022);
        return responseLZPPLiveConfig;
    }

    @Override
    public void onResponse(int err, int errCode, int upErrCode, String msg, ITReqResp scene) {
        MethodTracer.i(14020);
        sceneEnd.end(errCode, upErrCode, msg, this);
        MethodTracer.o(14020);
    }
}
