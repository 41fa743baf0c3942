/*
 * Abstract activity on top of LZPayActivity that only wraps onCreate and the network-scene end
 * callback in MethodTracer enter and exit calls.
 */
package com.zentezo.hy.basic.ui.activity;

import android.os.Bundle;

import app.netbase.NetScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

public abstract class LZTradeActivity extends LZPayActivity implements ITNetSceneEnd {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.onMethodEnter(49059);
        super.onCreate(savedInstanceState);
        MethodTracer.onMethodExit(49059);
    }

    /**
     * Forwards to LZPayActivity.end, which is empty, so only the trace runs unless a subclass
     * overrides this.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        MethodTracer.onMethodEnter(49060);
        super.end(errType, errCode, errMsg, netScene);
        MethodTracer.onMethodExit(49060);
    }
}
