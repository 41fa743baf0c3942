/*
 * Picks one ISvgaLayoutMemory strategy by API level when constructed: NormalSvgaLayoutMemory on
 * Android 8.0 (O) and above, LowSvgaLayoutMemory below. Every public method logs and forwards to
 * that delegate. Each call is guarded against a null delegate, and the null check reports true
 * when there is none.
 */
package com.zentezo.walrus.svga.memory;

import android.os.Build;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.walrus.common.utils.LogHelper;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class LiveSvgaLayoutMemory {
    public static final String TAG = "LiveSvgaLayoutMemory";
    private ISvgaLayoutMemory mISvgaLayoutMemory;

    private boolean lowTest = true;

    public LiveSvgaLayoutMemory() {
        // The choice is fixed for the object's lifetime. A device on API 26 or higher always gets
        // the Normal strategy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogHelper.Companion.i(TAG, "init NormalSvgaLayoutMemory");
            mISvgaLayoutMemory = new NormalSvgaLayoutMemory();
        }else {
            LogHelper.Companion.i(TAG, "init LowSvgaLayoutMemory");
            mISvgaLayoutMemory = new LowSvgaLayoutMemory();
        }
    }

    public void setMySVGAVideoEntity(SVGAVideoEntity mySVGAVideoEntity) {
        MethodTracer.begin(31609);
        LogHelper.Companion.i(TAG, "setMySVGAVideoEntity");
        if (mISvgaLayoutMemory != null){
            mISvgaLayoutMemory.setMySVGAVideoEntity(mySVGAVideoEntity);
        }
        MethodTracer.end(31609);
    }

    /**
     * Clears by passing null to the delegate's setter. This differs from clear(), which calls the
     * delegate's own clear method instead.
     */
    public void clearMySVGAVideoEntity() {
        MethodTracer.begin(31610);
        LogHelper.Companion.i(TAG, "clearMySVGAVideoEntity");
        if (mISvgaLayoutMemory != null){
            mISvgaLayoutMemory.setMySVGAVideoEntity(null);
        }
        MethodTracer.end(31610);
    }

    /**
     * A missing delegate counts as no entity held, so callers see true rather than an exception.
     */
    public boolean isMySVGAVideoEntityNull(){
        MethodTracer.begin(31611);
        if (mISvgaLayoutMemory == null){
            MethodTracer.end(31611);
            return true;
        }
        boolean isNull = mISvgaLayoutMemory.isMySVGAVideoEntityNull();
        MethodTracer.end(31611);
        return isNull;
    }

    public void clear() {
        MethodTracer.begin(31612);
        LogHelper.Companion.i(TAG, "clear");
        if (mISvgaLayoutMemory != null){
            mISvgaLayoutMemory.clear();
        }
        MethodTracer.end(31612);
    }
}
