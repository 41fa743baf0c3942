/*
 * Watchdog executor that NetSceneQueue.pushScene arms for each scene; when it fires,
 * NetSceneQueue.cancelUnreturned cancels the scene and ends it as failed.
 */
package app.netbase;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

public final class CancelTrigger implements TriggerExecutor {
    public final NetSceneQueue queue;
    public final NetScene scene;

    public CancelTrigger(NetSceneQueue queue, NetScene scene) {
        this.queue = queue;
        this.scene = scene;
    }

    public static TriggerExecutor create(NetSceneQueue queue, NetScene scene) {
        MethodTracer.i(73350);
        CancelTrigger cancelTrigger = new CancelTrigger(queue, scene);
        MethodTracer.o(73350);
        return cancelTrigger;
    }

    @Override
    public boolean execute() {
        MethodTracer.i(73349);
        // cancelUnreturned always returns false, so execute does too.
        boolean cancelUnreturned = NetSceneQueue.cancelUnreturned(this.queue, this.scene);
        MethodTracer.o(73349);
        return cancelUnreturned;
    }
}
