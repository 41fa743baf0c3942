package com.zentezo.hy.basic.downloader;

import android.os.IBinder;

import com.zentezo.component.tekiapm.tracer.block.TraceBlock;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

/**
 * Calls onBinderReady for a newly connected binder on the executor that TriggerScheduler runs it
 * on.
 */
public class BinderExecutor implements TriggerExecutor {
    public final DownloadServiceConnection connection;

    public final IBinder binder;

    public BinderExecutor(DownloadServiceConnection downloadServiceConnection, IBinder iBinder) {
        this.connection = downloadServiceConnection;
        this.binder = iBinder;
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor
    public boolean execute() {
        TraceBlock.begin(96352);
        this.connection.onBinderReady(this.binder);
        TraceBlock.end(96352);
        return false;
    }
}
