/*
 * Keeps a list of one-second listeners and starts SubscribeTimeTicker when a new listener is added
 * while the ticker is not running. Removing or clearing listeners does not stop the ticker here.
 * The list is a plain ArrayList returned directly by getListeners, so callers share it and may
 * change it.
 */
package com.zentezo.hy.common.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;

public class SubscribeTimeManage {

    public ArrayList<OnTimeListener> listeners = new ArrayList<>();

    public static abstract class InstanceHolder {
        public static final SubscribeTimeManage INSTANCE = new SubscribeTimeManage();
    }

    public static SubscribeTimeManage getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface OnTimeListener {
        void oneSecond();
    }


    public ArrayList<OnTimeListener> getListeners() {
        return listeners;
    }

    public void addListener(OnTimeListener listener) {
        MethodTracer.i(44838);
        // A listener already present by equals is ignored and does not touch the ticker; only a
        // newly added listener can start it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (!SubscribeTimeTicker.getInstance().isRunning()) {
                SubscribeTimeTicker.getInstance().start();
            }
        }
        MethodTracer.o(44838);
    }

    public void removeListener(OnTimeListener listener) {
        MethodTracer.i(44839);
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
        MethodTracer.o(44839);
    }

    public void clearListeners() {
        MethodTracer.i(44840);
        listeners.clear();
        MethodTracer.o(44840);
    }

}
