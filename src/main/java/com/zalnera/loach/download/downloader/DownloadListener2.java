/*
 * Abstract base listener for download events whose callbacks are all empty, so subclasses override
 * only the ones they need.
 */
package com.zalnera.loach.download.downloader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class DownloadListener2 {
    public void onStart(String path) {
        MethodTracer.i(87329);
        MethodTracer.o(87329);
    }

    public void onError(int code, String message) {
    }

    public void onStop() {
    }
}
