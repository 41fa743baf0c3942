/*
 * ServiceConnection that puts the bound IGiftDownInterface into its DownloadHelper and reports the
 * outcome to the listener given at bind time. onServiceConnected does no setup itself: it
 * schedules a BinderExecutor, which calls onBinderReady with the binder. onBinderReady converts
 * the binder, registers the DownloadCallback singleton as the download listener, sets mIsBinding
 * and calls onSuccess; a RemoteException clears the flag and calls onFail. A disconnect also
 * clears the flag and calls onFail on the same listener.
 */
package com.zentezo.hy.basic.downloader;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.IGiftDownInterface;

import threading.ExecutorProvider;
import threading.TaskScheduler;

public class DownloadServiceConnection implements ServiceConnection {
    public final DownloadHelper helper;
    public final DownloadHelper.OnInitServiceListner listener;

    public DownloadServiceConnection(DownloadHelper downloadHelper, DownloadHelper.OnInitServiceListner onInitServiceListner) {
        this.helper = downloadHelper;
        this.listener = onInitServiceListner;
    }

    public final void onBinderReady(IBinder iBinder) {
        MethodTracer.begin(96356);
        try {
            // service is assigned before the listener is registered, so if setOnDownLoadListener
            // throws, helper.service stays set while mIsBinding is false.
            this.helper.service = IGiftDownInterface.Stub.asInterface(iBinder);
            this.helper.service.setOnDownLoadListener(DownloadCallback.getInstance());
            // mIsBinding becomes true only after the download listener has been registered without
            // error.
            this.helper.mIsBinding = true;
            DownloadHelper.OnInitServiceListner onInitServiceListner = this.listener;
            if (onInitServiceListner != null) {
                onInitServiceListner.onSuccess();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            this.helper.mIsBinding = false;
            DownloadHelper.OnInitServiceListner onInitServiceListner2 = this.listener;
            if (onInitServiceListner2 != null) {
                onInitServiceListner2.onFail();
            }
        }
        MethodTracer.end(96356);
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        MethodTracer.begin(96354);
        // Setup runs through TaskScheduler on the default executor rather than in this callback.
        TaskScheduler.schedule(new BinderExecutor(this, iBinder), ExecutorProvider.defaultExecutor());
        MethodTracer.end(96354);
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName componentName) {
        MethodTracer.begin(96355);
        // Only the flag is cleared; helper.service keeps the interface it already had.
        this.helper.mIsBinding = false;
        DownloadHelper.OnInitServiceListner onInitServiceListner = this.listener;
        if (onInitServiceListner != null) {
            onInitServiceListner.onFail();
        }
        MethodTracer.end(96355);
    }
}
