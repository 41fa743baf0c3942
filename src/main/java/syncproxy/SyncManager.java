/*
 * Static helpers that turn sync input into NetSceneSync scenes. handleBuffer parses a byte buffer
 * into a response object and builds a scene with the service as its end callback. dispatchSelector
 * stores a nonzero selector when a session exists and pushes a new sync scene.
 */
package syncproxy;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.core.AppCore;

import app.protocol.zalnera.UserObreNor;

import app.common.Logger2;

import app.request.NetSceneSync;

public class SyncManager {

    public static void handleBuffer(final byte[] buffer) {
        MethodTracer.i(146204);
        UserObreNor userObreNor = new UserObreNor();
        userObreNor.parseLength(buffer);
        // A null buffer is logged as size 0.
        Logger2.log("NewSyncMgr bufToResp using protobuf ok ,data size=%s", buffer == null ? 0 : buffer.length);

        NetSceneSync netSceneSync = new NetSceneSync(userObreNor, 1);
        netSceneSync.setEndCallback(AppCore.getService());
        MethodTracer.o(146204);
    }

    /**
     * @param isFromEvent 是否来自事件
     */
    public static void dispatchSelector(long selector, int type, boolean isFromEvent) {
        MethodTracer.i(146205);
        Logger2.log("NewSyncMgr dealWithSelector, selector = %d,type=%s,isFromEvent=%s", selector, type, isFromEvent);
        // A zero selector stores nothing and pushes no scene.
        if (selector != 0) {

            // The selector is saved under key 17 only when a session exists. The scene is pushed
            // either way.
            if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
                AppCore.getAccountStorage().getSessionDbHelper().storeValue(17, selector);
            }

            // Only event-driven calls clear the service's pending-kill flag, and they do so before
            // the scene is pushed.
            if (isFromEvent) {
                AppCore.getService().setKillPending(false);
            }
            AppCore.getService().pushScene(new NetSceneSync(type, isFromEvent));
        }
        MethodTracer.o(146205);
    }
}
