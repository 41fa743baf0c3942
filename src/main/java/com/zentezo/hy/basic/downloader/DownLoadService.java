/*
 * Android service that hands out a Downloader's binder and logs each lifecycle callback with Logz.
 * Unbinding tells the Downloader to detach, and destruction releases it and then kills the
 * service's own process. DownloadHelper both starts and binds this service.
 */
package com.zentezo.hy.basic.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * Service that exposes a Downloader. The binder is built in onCreate, so onBind always has one
 * to return.
 */
public class DownLoadService extends Service {
    public Downloader binder;

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        MethodTracer.begin(96298);
        Logz.d("onBind.....");
        // The Downloader's IBinder is returned; on the client side DownloadServiceConnection turns
        // it into an IGiftDownInterface.
        IBinder asBinder = this.binder.asBinder();
        MethodTracer.end(96298);
        return asBinder;
    }

    @Override // android.app.Service
    public void onCreate() {
        MethodTracer.begin(96295);
        Logz.d("onCreate.....");
        super.onCreate();
        this.binder = new Downloader();
        MethodTracer.end(96295);
    }

    @Override // android.app.Service
    public void onDestroy() {
        MethodTracer.begin(96297);
        Logz.d("onDestroy.....");
        Downloader downloadBinder = this.binder;
        if (downloadBinder != null) {
            downloadBinder.release();
        }
        // Release comes first so the Downloader's cleanup runs before the process that hosts the
        // service is killed.
        Process.killProcess(Process.myPid());
        super.onDestroy();
        MethodTracer.end(96297);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodTracer.begin(96299);
        Logz.d("onStartCommand.....");
        // The start mode is left to the Service default.
        int onStartCommand = super.onStartCommand(intent, flags, startId);
        MethodTracer.end(96299);
        return onStartCommand;
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        MethodTracer.begin(96296);
        Logz.d("onUnbind.....");
        Downloader downloadBinder = this.binder;
        if (downloadBinder != null) {
            // Only detaches the Downloader; releasing it is left to onDestroy.
            downloadBinder.onDetach();
        }
        boolean onUnbind = super.onUnbind(intent);
        MethodTracer.end(96296);
        return onUnbind;
    }
}
