/*
 * Abstract base activity that adds nothing beyond tracing: onCreate and onDestroy go straight to
 * BaseLiveAnimActivity between MethodTracer enter and exit calls.
 */
package com.zentezo.hy.basic.ui.activity;

import android.os.Bundle;

import app.netbase.NetScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

public abstract class LZPayActivity extends BaseLiveAnimActivity implements ITNetSceneEnd {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.onMethodEnter(49057);
        super.onCreate(savedInstanceState);
        MethodTracer.onMethodExit(49057);
    }

    @Override
    public void onDestroy() {
        MethodTracer.onMethodEnter(49058);
        super.onDestroy();
        MethodTracer.onMethodExit(49058);
    }

    /**
     * Network-scene completion callback left empty here, so a subclass that does not override it
     * ignores every result.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
    }
}
