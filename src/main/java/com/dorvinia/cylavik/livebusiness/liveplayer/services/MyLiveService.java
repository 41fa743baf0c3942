/*
 * Android Service that only logs its lifecycle. It asks to be restarted by returning START_STICKY,
 * stops itself once unbound, and returns no binder from onBind.
 */
package com.dorvinia.cylavik.livebusiness.liveplayer.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.common.Logger2;

public class MyLiveService extends Service {

    public static String  TAG               = "MyLiveService";
    public static final int    PORT             = 49814;
    public static final int TYPE_DIRECT = 1;
    public static final int TYPE_CLOUD = 2;


    //直接链接和云加速逻辑
    public static final String CONNECT_TYPE_KEY = "connectType";
    public static final String CONNECT_CLOUD_KEY = "connectCloud";

    public MyLiveService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.log("onCreate.....");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log("onDestroy.....");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.log("onStartCommand.....");
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger2.log("onUnbind.....");
        // Stopping here ends the service once clients unbind, unless a start request keeps it
        // running.
        stopSelf();
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives binding clients no interface to call.
        return null;
    }
}
