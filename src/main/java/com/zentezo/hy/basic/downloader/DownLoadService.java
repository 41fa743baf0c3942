package com.zentezo.hy.basic.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.TraceBlock;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * Service that exposes a DownloadBinder. The binder is built in onCreate, so onBind always has one
 * to return.
 */
public class DownLoadService extends Service {
    public DownloadBinder binder;

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        TraceBlock.begin(96298);
        Logz.x("onBind.....");
        IBinder asBinder = this.binder.asBinder();
        TraceBlock.end(96298);
        return asBinder;
    }

    @Override // android.app.Service
    public void onCreate() {
        TraceBlock.begin(96295);
        Logz.x("onCreate.....");
        super.onCreate();
        this.binder = new DownloadBinder();
        TraceBlock.end(96295);
    }

    @Override // android.app.Service
    public void onDestroy() {
        TraceBlock.begin(96297);
        Logz.x("onDestroy.....");
        DownloadBinder downloadBinder = this.binder;
        if (downloadBinder != null) {
            // The binder must be torn down before the process is killed below.
            downloadBinder.destroy();
        }
        // Ends the whole process this service runs in, so code after this call may not run.
        Process.killProcess(Process.myPid());
        super.onDestroy();
        TraceBlock.end(96297);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        TraceBlock.begin(96299);
        Logz.x("onStartCommand.....");
        int onStartCommand = super.onStartCommand(intent, flags, startId);
        TraceBlock.end(96299);
        return onStartCommand;
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        TraceBlock.begin(96296);
        Logz.x("onUnbind.....");
        DownloadBinder downloadBinder = this.binder;
        if (downloadBinder != null) {
            // Lets the binder react to the last client unbinding before the framework decides on
            // rebinding.
            downloadBinder.unbind();
        }
        boolean onUnbind = super.onUnbind(intent);
        TraceBlock.end(96296);
        return onUnbind;
    }
}
