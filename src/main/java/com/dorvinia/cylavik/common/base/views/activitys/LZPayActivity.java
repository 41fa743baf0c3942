/*
 * Abstract activity base that adds only method tracing around onCreate and onDestroy to its parent
 * and gives network-scene results an empty end handler.
 */
package com.dorvinia.cylavik.common.base.views.activitys;

import android.os.Bundle;

import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;

import app.netbase.NetScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 支付activity
 */

public abstract class LZPayActivity extends BaseLiveAnimActivity implements ITNetSceneEnd {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(86030);
        super.onCreate(savedInstanceState);
        MethodTracer.exit(86030);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(86033);
        super.onDestroy();
        MethodTracer.exit(86033);
    }

    /**
     * Ignores every result; a subclass overrides it to react to finished scenes.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
    }


}
