/*
 * Process-wide queue that sends NetScenes, guards each with a timeout, and passes completion to
 * listeners grouped by command id. pushScene arms a PeriodicTrigger watchdog for the scene, then
 * calls its doScene with this queue as the end listener, so both a response and a failed start
 * reach end. end removes the watchdog and posts an EndRunnable, which later calls notifyListeners.
 * If the watchdog fires first, CancelTrigger cancels and ends the scene; separately,
 * setKillPending arms a timer that resets the network proxy.
 */
package app.netbase;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.remote.AbstractTaskWrapper;
import com.dorvinia.cylavik.itnet.remote.ITNetSvcProxy;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import app.common.PeriodicTrigger;
import app.common.SystemUtils;
import scheduler.SchedulerProvider;
import net.renvotor.NetEventLog;

public class NetSceneQueue implements ITNetSceneEnd {
    /**
     * Listeners per command id in registration order; a listener added twice sits in its queue
     * twice and is notified twice.
     */
    public ConcurrentHashMap<Integer, LinkedBlockingQueue<ITNetSceneEnd>> sceneListeners;
    /**
     * Watchdog of each scene pushed and not yet ended or cancelled.
     */
    public ConcurrentHashMap<NetScene, PeriodicTrigger> tasks;
    public boolean background;
    public boolean killPending;
    public PeriodicTrigger killTimer;

    public static NetSceneQueue getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public NetSceneQueue() {
        this.tasks = new ConcurrentHashMap();
        this.sceneListeners = new ConcurrentHashMap();
        // Fires ResetTrigger, which resets ITNetSvcProxy, when armed by setKillPending.
        this.killTimer = new PeriodicTrigger(ResetTrigger.getInstance(), false, false);
    }

    /**
     * Synchronized with notifyListeners and removeListener, so concurrent first registrations for
     * a command id share one queue.
     */
    public synchronized void addListener(int cmdId, ITNetSceneEnd listener) {
        MethodTracer.i(73359);
        LinkedBlockingQueue<ITNetSceneEnd> listenerQueue = (LinkedBlockingQueue) sceneListeners.get(Integer.valueOf(cmdId));
        if (listenerQueue == null) {
            listenerQueue = new LinkedBlockingQueue();
            listenerQueue.add(listener);
            sceneListeners.put(Integer.valueOf(cmdId), listenerQueue);
        } else {
            listenerQueue.add(listener);
        }
        MethodTracer.o(73359);
    }

    /**
     * Null is ignored; cancels the in-flight task, then drops the watchdog, without notifying
     * listeners.
     */
    public void cancelScene(NetScene scene) {
        MethodTracer.i(73357);
        if (scene != null) {
            scene.cancelCurrent();
            removeTask(scene);
        }
        MethodTracer.o(73357);
    }

    public void resetIfNeeded(boolean shouldReset) {
        MethodTracer.i(73363);
        if (shouldReset) {
            reset();
        }
        MethodTracer.o(73363);
    }

    public final void sendScene(NetScene scene) {
        MethodTracer.i(73355);
        ReqRespTaskWrapper.LOG.info("sending scene cmdId={}", Integer.valueOf(scene.getCmdId()));
        // A negative doScene result is reported as errType 3, errCode -1, the same end a timed-out
        // scene gets.
        if (scene.doScene(null, this) < 0) {
            end(3, -1, "doScene failed", scene);
        }
        MethodTracer.o(73355);
    }

    /**
     * Calls each listener for the scene's command id on the calling thread, in the order added,
     * while holding the queue's lock.
     */
    public final synchronized void notifyListeners(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(73354);
        LinkedBlockingQueue listenerQueue = (LinkedBlockingQueue) sceneListeners.get(Integer.valueOf(scene.getCmdId()));
        if (listenerQueue != null) {
            Iterator it = listenerQueue.iterator();
            while (it.hasNext()) {
                ((ITNetSceneEnd) it.next()).end(errType, errCode, errMsg, scene);
            }
        }
        MethodTracer.o(73354);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(73358);
        // Marking the scene canceled first means a later cancelCurrent on it drops its task
        // instead of re-queuing it.
        scene.canceled = true;
        ReqRespTaskWrapper.LOG.info("ITNetSceneQueue end: cmdId={}, time={}, errType={}, errCode={}, errMsg={}", Integer.valueOf(scene.getCmdId()), Long.valueOf(SystemUtils.getElapsedRealtime() - scene.startTime), Integer.valueOf(errType), Integer.valueOf(errCode), errMsg);
        // Harmless when the watchdog is already gone, e.g. after cancelUnreturned removed it.
        removeTask(scene);
        // Listeners hear of the end later, when the scheduler runs the EndRunnable, not inside
        // this call.
        NetEventLog.subscribeOnScheduler(SchedulerProvider.getScheduler(), EndRunnable.create(this, errType, errCode, errMsg, scene));
        MethodTracer.o(73358);
    }

    /**
     * Resets the proxy when this queue is collected.
     */
    @Override
    public void finalize() throws Throwable {
        MethodTracer.i(73365);
        reset();
        super.finalize();
        MethodTracer.o(73365);
    }

    public synchronized void removeListener(int cmdId, ITNetSceneEnd listener) {
        MethodTracer.i(73360);
        // Removes one occurrence of the listener; the queue stays in the map even when it becomes
        // empty.
        if (sceneListeners.get(Integer.valueOf(cmdId)) != null) {
            ((LinkedBlockingQueue) sceneListeners.get(Integer.valueOf(cmdId))).remove(listener);
        }
        MethodTracer.o(73360);
    }

    public final boolean removeTask(NetScene scene) {
        MethodTracer.i(73356);
        // True only if this scene had a live watchdog, which is then cancelled.
        PeriodicTrigger task = this.tasks.remove(scene);
        if (task != null) {
            task.cancel();
            MethodTracer.o(73356);
            return true;
        }
        MethodTracer.o(73356);
        return false;
    }

    public void reset() {
        MethodTracer.i(73364);
        ITNetSvcProxy.INSTANCE.reset();
        MethodTracer.o(73364);
    }

    public boolean pushScene(NetScene scene) {
        MethodTracer.i(73353);
        // Clears a watchdog from an earlier push of the same scene so only one timer is active.
        removeTask(scene);
        PeriodicTrigger task = new PeriodicTrigger(CancelTrigger.create(this, scene), false, false);
        this.tasks.put(scene, task);
        // Fires 1000 ms after AbstractTaskWrapper's safe timeout for the scene's getTimeout, which
        // defaults to 60000 ms.
        task.schedule(AbstractTaskWrapper.getSafeTimeout(scene.getTimeout()) + 1000L);
        // Sent after the watchdog is stored, so an immediate failure in sendScene finds and
        // removes it in end.
        sendScene(scene);
        MethodTracer.o(73353);
        return true;
    }

    /**
     * The names callers use: send, doScene and enqueue are pushScene (with its watchdog), cancel is
     * cancelScene; the end-listener forms (register/unregister among them) are
     * addListener/removeListener.
     */
    public boolean send(NetScene scene) {
        return pushScene(scene);
    }

    public boolean doScene(NetScene scene) {
        return pushScene(scene);
    }

    public boolean enqueue(NetScene scene) {
        return pushScene(scene);
    }

    public void cancel(NetScene scene) {
        cancelScene(scene);
    }

    public void register(int cmdId, ITNetSceneEnd listener) {
        addListener(cmdId, listener);
    }

    public void unregister(int cmdId, ITNetSceneEnd listener) {
        removeListener(cmdId, listener);
    }

    public void addSceneEndListener(int cmdId, ITNetSceneEnd listener) {
        addListener(cmdId, listener);
    }

    public void removeSceneEndListener(int cmdId, ITNetSceneEnd listener) {
        removeListener(cmdId, listener);
    }

    public void addNetSceneEndListener(int cmdId, ITNetSceneEnd listener) {
        addListener(cmdId, listener);
    }

    public void removeNetSceneEndListener(int cmdId, ITNetSceneEnd listener) {
        removeListener(cmdId, listener);
    }

    public void addEndListener(int cmdId, ITNetSceneEnd listener) {
        addListener(cmdId, listener);
    }

    public void removeEndListener(int cmdId, ITNetSceneEnd listener) {
        removeListener(cmdId, listener);
    }

    public void setBackground(boolean background) {
        MethodTracer.i(73362);
        this.background = background;
        ITNetSvcProxy.INSTANCE.configure(background);
        MethodTracer.o(73362);
    }

    public void setKillPending(boolean killPending) {
        MethodTracer.i(73361);
        this.killPending = killPending;
        if (killPending) {
            ReqRespTaskWrapper.LOG.info("the working process is ready to be killed");
            // 300000 ms is five minutes; clearing the flag cancels the timer.
            this.killTimer.schedule(300000L);
        } else {
            this.killTimer.cancel();
        }
        MethodTracer.o(73361);
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public abstract static class InstanceHolder {
        public static final NetSceneQueue INSTANCE = new NetSceneQueue();
    }

    public static void dispatchEnd(NetSceneQueue queue, int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(73366);
        queue.notifyListeners(errType, errCode, errMsg, scene);
        MethodTracer.o(73366);
    }

    public static boolean resetProxy() {
        MethodTracer.i(73368);
        ITNetSvcProxy.INSTANCE.reset();
        MethodTracer.o(73368);
        // Always false.
        return false;
    }

    public static boolean cancelUnreturned(NetSceneQueue queue, NetScene scene) {
        MethodTracer.i(73367);
        ReqRespTaskWrapper.LOG.info("scene not return, cmdId={}, canceled", Integer.valueOf(scene.getCmdId()));
        // cancelScene runs cancelCurrent before end marks the scene canceled, so a live task is
        // still handed back to the proxy.
        queue.cancelScene(scene);
        queue.end(3, -1, "doScene failed", scene);
        MethodTracer.o(73367);
        return false;
    }
}
