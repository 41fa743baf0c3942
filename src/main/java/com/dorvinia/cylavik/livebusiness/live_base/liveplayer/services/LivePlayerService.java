/*
 * A service that cannot be bound. It asks to be recreated after being killed, and when destroyed
 * it removes its foreground notification and ends the hosting process. Each traced lifecycle
 * method brackets its body with MethodTracer calls that share one id.
 */
package com.dorvinia.cylavik.livebusiness.live_base.liveplayer.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LivePlayerService extends Service
{
    public static final String TAG    = "LivePlayerService";
    public static final int NOTIFICATION_ID = 19081;

    @Override
    public void onCreate() {
        MethodTracer.d(104234);
        super.onCreate();
        MethodTracer.e(104234);
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after its process dies, calling this
        // again with a null intent; nothing here reads the intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        MethodTracer.d(104236);
        super.onDestroy();
        Logger2.a(TAG + " LivePlayerService onDestroy..... hide live notification");
        stopForeground(true);
        // Ends the whole process hosting this service
        Process.killProcess(Process.myPid());
        MethodTracer.e(104236);
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        MethodTracer.d(104235);
        Logger2.a(TAG + " LivePlayerService onUnbind.....");
        MethodTracer.e(104235);
        return true;
    }
}
