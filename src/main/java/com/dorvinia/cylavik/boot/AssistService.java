/*
 * Keeps a helper service that other services bind to. bindAssistService stores the caller's
 * notification choice in a static flag and then binds with BIND_AUTO_CREATE, so the system creates
 * the service if needed. onBind hands back an empty binder. When the service is also started,
 * onStartCommand reads the flag and leaves foreground state if no notification is wanted.
 */
package com.dorvinia.cylavik.boot;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;

/**
 * 辅助服务，由其他 Service 绑定；不需要通知时退出前台状态
 */
public class AssistService extends Service {

    /**
     * Static and shared by every caller: bindAssistService writes it and onStartCommand reads it,
     * so the most recent bind decides.
     */
    public static boolean showNotification = false;

    /**
     * Both callbacks are empty; the connection object exists only because bindService requires
     * one.
     */
    public static class AssistConnection implements ServiceConnection {

        public Service service;

        public AssistConnection(Service service) {
            this.service = service;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public static void bindAssistService(Service demoService, boolean hasNotification) {
        MethodTracer.i(146167);
        showNotification = hasNotification;
        AssistConnection mAssistConnection = new AssistConnection(demoService);
        // BIND_AUTO_CREATE makes the system create AssistService if it is not running, so binding
        // alone brings it up.
        demoService.bindService(
                new Intent(demoService, AssistService.class),
                mAssistConnection, Service.BIND_AUTO_CREATE);
        MethodTracer.o(146167);
    }

    @Override
    public IBinder onBind(Intent intent) {
        MethodTracer.i(146165);
        IBinder iBinder = new AssistBinder();
        MethodTracer.o(146165);
        return iBinder;
    }

    public class AssistBinder extends Binder {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodTracer.i(146166);
        Logger2.debug("onStartCommand~~~threadID:%s,showNotification:%s", Thread.currentThread(), showNotification);
        super.onStart(intent, startId);
        if (!showNotification) {
            // Passing true also removes the foreground notification.
            stopForeground(true);
        }
        MethodTracer.o(146166);
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start arrives.
        return START_NOT_STICKY;
    }
}
