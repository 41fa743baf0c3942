/*
 * Process-wide singleton that starts and binds DownLoadService and forwards AnimEffect downloads
 * to its IGiftDownInterface. service stays null until DownloadServiceConnection sets it, together
 * with mIsBinding, after the bind completes. startDownload calls the interface directly when it is
 * set; otherwise it calls initService with a listener that repeats the same download once binding
 * succeeds. The helper and the connection share state through public fields.
 */
package com.zentezo.hy.basic.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.loach.download.bean.AnimEffect;
import com.dorvinia.cylavik.common.IGiftDownInterface;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;

public class DownloadHelper {
    /**
     * Created lazily by getInstance.
     */
    public static DownloadHelper instance;
    public Context context;
    public ServiceConnection mConnection;
    /**
     * Set to true by DownloadServiceConnection once service is ready; set to false on disconnect,
     * on bind failure or when setup throws.
     */
    public boolean mIsBinding;
    public IGiftDownInterface service;

    /**
     * Outcome of a bind attempt, reported by initService or by DownloadServiceConnection.
     */
    public interface OnInitServiceListner {
        void onFail();

        void onSuccess();
    }

    public DownloadHelper() {
        this.mIsBinding = false;
        Logz.d("DownloadHelper init");
    }

    /**
     * Checks instance once without the lock and again inside it, so only the first callers pay for
     * locking; the catch ends the trace before rethrowing so that begin and end stay paired.
     */
    public static DownloadHelper getInstance() {
        MethodTracer.begin(96383);
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                try {
                    if (instance == null) {
                        instance = new DownloadHelper();
                    }
                } catch (Throwable throwable) {
                    MethodTracer.end(96383);
                    throw throwable;
                }
            }
        }
        DownloadHelper downloadHelper = instance;
        MethodTracer.end(96383);
        return downloadHelper;
    }

    public void startDownload(final AnimEffect animEffect) {
        MethodTracer.begin(96387);
        IGiftDownInterface iGiftDownInterface = this.service;
        if (iGiftDownInterface != null) {
            try {
                // A RemoteException is only logged, and the method returns normally.
                iGiftDownInterface.startDownLoadToTop(animEffect);
            } catch (RemoteException e) {
                Logz.d(e);
            }
        } else {
            Logz.d("DownloadHelper sevice is not init...");
            // The effect is captured by the listener so the same download can be sent when
            // onSuccess runs.
            initService(new OnInitServiceListner() {
                @Override // com.zentezo.hy.basic.downloader.DownloadHelper.OnInitServiceListner
                public void onFail() {
                    MethodTracer.begin(96375);
                    Logz.d("DownloadHelper sevice int failed...");
                    MethodTracer.end(96375);
                }

                @Override // com.zentezo.hy.basic.downloader.DownloadHelper.OnInitServiceListner
                public void onSuccess() {
                    MethodTracer.begin(96374);
                    Logz.d("DownloadHelper sevice int successed...");
                    try {
                        DownloadHelper.this.service.startDownLoadToTop(animEffect);
                    } catch (RemoteException ex) {
                        Logz.d(ex);
                    }
                    MethodTracer.end(96374);
                }
            });
        }
        MethodTracer.end(96387);
    }

    public void initService(OnInitServiceListner onInitServiceListner) {
        MethodTracer.begin(96382);
        Logz.d(" DownloadHelper initDownLoadService mIsBinding = %s", this.service);
        // When service is already set, nothing is done and the listener is never called.
        if (this.service == null) {
            // When mIsBinding is already true, success is reported at once and no new bind starts.
            if (this.mIsBinding) {
                if (onInitServiceListner != null) {
                    onInitServiceListner.onSuccess();
                }
                MethodTracer.end(96382);
                return;
            }
            // The application context is used so the binding does not depend on any activity.
            this.context = AppContextHolder.get();
            try {
                Intent intent = new Intent(this.context, DownLoadService.class);
                // setPackage limits the intent to this app's own package.
                intent.setPackage(this.context.getPackageName());
                this.mConnection = new DownloadServiceConnection(this, onInitServiceListner);
                // The service is started before it is bound so it keeps running after unbinding;
                // flag 1 in bindService is Context.BIND_AUTO_CREATE.
                this.context.startService(intent);
                this.context.bindService(intent, this.mConnection, 1);
            } catch (Exception e) {
                // If starting or binding throws, the flag is cleared and the listener gets onFail.
                Logz.d(e);
                this.mIsBinding = false;
                if (onInitServiceListner != null) {
                    onInitServiceListner.onFail();
                }
            }
        }
        MethodTracer.end(96382);
    }
}
