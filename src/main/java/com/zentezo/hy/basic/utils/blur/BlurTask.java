/*
 * Pairs a source bitmap with a DefaultBlurProcess. blur(radius) hands both to the process, caches
 * the returned bitmap in blurredBitmap and returns it.
 */
package com.zentezo.hy.basic.utils.blur;

import android.graphics.Bitmap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <pre>
 * 模糊处理
 * <pre/>
 */
public class BlurTask {

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * One pool for the whole process, sized to the processor count when the class loads.
     */
    public static final ExecutorService threadPool = Executors.newFixedThreadPool(cpuCount);
    public final BlurProcess blurProcess;
    public final Bitmap sourceBitmap;
    public Bitmap blurredBitmap;

    public BlurTask(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        blurProcess = new DefaultBlurProcess();
    }


    public Bitmap blur(int radius) {
        MethodTracer.i(51207);
        // The int radius widens to the float the process takes.
        blurredBitmap = blurProcess.blur(sourceBitmap, radius);
        MethodTracer.o(51207);
        return blurredBitmap;
    }

}
