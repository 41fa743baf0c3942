/*
 * TriggerExecutor that passes a service binder to its DownloadServiceConnection when executed, so
 * onServiceConnected can schedule the binder setup through a scheduler instead of doing it inside
 * that callback; execute always returns false.
 */
package com.zentezo.hy.basic.downloader;

import android.os.IBinder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

public class BinderExecutor implements TriggerExecutor {
    public final DownloadServiceConnection connection;

    public final IBinder binder;

    public BinderExecutor(DownloadServiceConnection downloadServiceConnection, IBinder iBinder) {
        this.connection = downloadServiceConnection;
        this.binder = iBinder;
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor
    public boolean execute() {
        MethodTracer.begin(96352);
        this.connection.onBinderReady(this.binder);
        MethodTracer.end(96352);
        return false;
    }
}
