/*
 * Carries the arguments of a scene end so NetSceneQueue.end can post them to a scheduler. Running
 * it notifies, through NetSceneQueue.dispatchEnd, the listeners registered for the scene's command
 * id.
 */
package app.netbase;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class EndRunnable implements Runnable {
    public final int errCode;
    public final int errType;
    public final String errMsg;
    public final NetScene scene;
    public final NetSceneQueue queue;


    public EndRunnable(NetSceneQueue queue, int errType, int errCode, String errMsg, NetScene scene) {
        this.queue = queue;
        this.errType = errType;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.scene = scene;
    }

    public static Runnable create(NetSceneQueue queue, int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(73352);
        EndRunnable endRunnable = new EndRunnable(queue, errType, errCode, errMsg, scene);
        MethodTracer.o(73352);
        return endRunnable;
    }

    @Override
    public void run() {
        MethodTracer.i(73351);
        // Runs whenever the scheduler executes it, after end has already marked the scene canceled
        // and removed its watchdog.
        NetSceneQueue.dispatchEnd(this.queue, this.errType, this.errCode, this.errMsg, this.scene);
        MethodTracer.o(73351);
    }
}
