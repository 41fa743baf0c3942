/*
 * Runs the cover status request as a net scene. onDoScene asks the shared protocol for its request
 * body and dispatches the protocol with this object as the response handler. When the reply
 * arrives, onResponse ends the scene. getCmdId reports the protocol's operation code, so the scene
 * and the protocol always carry the same command.
 */
package app.live.coverstatus;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;

public class MyLiveCoverStatusRequest extends NetScene implements ResponseHandle {

    public MyLiveCoverStatusProtocol protocol = new MyLiveCoverStatusProtocol();

    public MyLiveCoverStatusRequest() {

    }

    @Override
    public int onDoScene() {
        MethodTracer.i(17052);
        MyLiveCoverStatusRequestPacket requestPacket = (MyLiveCoverStatusRequestPacket) protocol.createRequest();
        // The tag returned by dispatch is passed back as the result of onDoScene.
        int tag = dispatch(protocol, this);
        MethodTracer.o(17052);
        return tag;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(17054);
        int opType = protocol.getOP();
        MethodTracer.o(17054);
        return opType;
    }

    @Override
    public void onResponse(int respType, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        MethodTracer.i(17053);
        // Passes the error values through unchanged. The scene listener receives this scene and can read
        // protocol.responsePacket.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(17053);
    }
}
