/*
 * A started service with no binding interface that only logs its lifecycle callbacks. It brackets
 * each traced body with MethodTracer calls that share one id, and stops itself when its clients
 * unbind.
 */
package com.dorvinia.cylavik.livebusiness.live_base.liveplayer.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class MyLiveService extends Service
{
    public static final int NOTIFICATION_ID = 49814;

    public static String TAG = "MyLiveService";


    public static final int CONNECT_TYPE_ONE = 1;
    public static final int CONNECT_TYPE_TWO = 2;

    public static final String CONNECT_TYPE_KEY     = "connectType";
    public static final String CONNECT_CLOUD_KEY     = "connectCloud";

    @Override
    public void onCreate() {
        MethodTracer.d(110417);
        super.onCreate();
        Logger2.debug("onCreate.....");
        MethodTracer.e(110417);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodTracer.d(110419);
        Logger2.debug("onStartCommand.....");
        MethodTracer.e(110419);
        // The sticky return asks the system to recreate the service if its process is killed while
        // it is started.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        MethodTracer.d(110420);
        super.onDestroy();
        Logger2.debug("onDestroy.....");
        MethodTracer.e(110420);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        MethodTracer.d(110418);
        Logger2.debug("onUnbind.....");
        // stopSelf runs before the superclass call, so the service stops on every unbind. The
        // default result returned below is false, so onRebind will not be called.
        this.stopSelf();
        boolean result = super.onUnbind(intent);
        MethodTracer.e(110418);
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
