/*
 * Sends the effects request for the given performanceId. onDoScene fills the packet's request and
 * dispatches it. onResponse only forwards the outcome to sceneEnd.
 */
package galdario;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;

public class GaldaRioEffectsScene extends NetScene implements ResponseHandle {
    public GaldaRioEffectsPacket packet = new GaldaRioEffectsPacket();
    public String performanceId;

    public GaldaRioEffectsScene(String performanceId) {
        this.performanceId = performanceId;
    }

    @Override // app.netbase.NetScene
    public int getCmdId() {
        MethodTracer.i(16994);
        int op = this.packet.getOP();
        MethodTracer.o(16994);
        return op;
    }

    @Override // app.netbase.NetScene
    public int onDoScene() {
        MethodTracer.i(16992);
        ((GaldaRioEffectsRequest) this.packet.getRequest()).performanceId = this.performanceId;
        int dispatch = dispatch(this.packet, this);
        MethodTracer.o(16992);
        return dispatch;
    }

    @Override // com.dorvinia.cylavik.itnet.network.ResponseHandle
    public void onResponse(int sceneType, int errType, int errCode, String msg, ITReqResp reqResp) {
        MethodTracer.i(16993);
        // The reply body is not read here. Callers that need it must take it from the packet.
        this.sceneEnd.end(errType, errCode, msg, this);
        MethodTracer.o(16993);
    }
}
