/*
 * Runs a once-per-second tick on a Handler: start() posts the first message, and each handled
 * message calls dispatchOneSecond(), which calls oneSecond() on a copy of SubscribeTimeManage's
 * listeners and then reposts itself while running stays true. When no listeners remain, running
 * turns false, the chain stops, and start() must be called again to resume.
 */
package com.zentezo.hy.common.manager;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SubscribeTimeTicker {
    public boolean running;
    public Handler tickHandler;
    public long tickStart;
    public long tickEnd;
    public final long INTERVAL_MS = 1000;

    /**
     * The shared instance is built when Holder is first initialized, which happens on the first
     * getInstance() call.
     */
    public abstract static class Holder {
        public static final SubscribeTimeTicker INSTANCE = new SubscribeTimeTicker();
    }

    public SubscribeTimeTicker() {
        this.running = false;
        // The no-argument Handler binds to the Looper of the thread that constructs this object,
        // so ticks run on that thread.
        this.tickHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                MethodTracer.i(44865);
                tickStart = System.currentTimeMillis();
                dispatchOneSecond();
                tickEnd = System.currentTimeMillis();
                if (running) {
                    // Subtract the time spent dispatching so ticks stay about one second apart
                    tickHandler.sendEmptyMessageDelayed(0, INTERVAL_MS - (tickEnd - tickStart));
                }
                MethodTracer.o(44865);
            }
        };
    }

    public static SubscribeTimeTicker getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isRunning() {
        return running;
    }

    public final void dispatchOneSecond() {
        MethodTracer.i(44867);
        // With no listeners, running is cleared so handleMessage does not reschedule, ending the
        // tick chain.
        if (SubscribeTimeManage.getInstance().getListeners().size() == 0) {
            running = false;
        } else {
            // Iterating over a copy lets listeners register or unregister inside oneSecond()
            // without disturbing this pass.
            List<SubscribeTimeManage.OnTimeListener> listeners = new ArrayList<>(SubscribeTimeManage.getInstance().getListeners());
            for (int i = 0; i < listeners.size(); i++) {
                SubscribeTimeManage.OnTimeListener onTimeListener = listeners.get(i);
                onTimeListener.oneSecond();
            }
        }
        MethodTracer.o(44867);
    }

    public void start() {
        MethodTracer.i(44866);
        // The guard keeps a second call from starting a parallel chain of messages, which would
        // double the tick rate.
        if (!running) {
            running = true;
            tickHandler.sendEmptyMessage(0);
        }
        MethodTracer.o(44866);
    }
}
