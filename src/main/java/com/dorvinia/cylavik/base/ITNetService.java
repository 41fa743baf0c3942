package com.dorvinia.cylavik.base;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.dorvinia.cylavik.base.websocket.observer.CallbackHandle;
import com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle;
import com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver;
import com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle;

import java.util.List;

/**
 * What the long-link service (its binder) offers: tasks to send and cancel, network and auth
 * state, notifications, and the websocket push channel. Tasks travel as ITNetTaskWrapper, which is
 * no binder, so the interface is served to callers of the service's own process: asInterface
 * returns the local service and gives null for a binder of another process.
 */
public interface ITNetService extends IInterface {

    void activateNet(boolean enable);

    int send(ITNetTaskWrapper taskWrapper, Bundle taskProp);

    void cancel(int taskId);

    void reset(boolean closeTcp);

    void onForeground(boolean isForeground);

    void setAuthStatus(int status);

    void registerNetNotify(ITNetNotify notify);

    void unregisterNetNotify(ITNetNotify notify);

    void registerWeakNetNotify(ITWeakNetNotify notify);

    void unregisterWeakNetNotify(ITWeakNetNotify notify);

    void startProxyTest();

    void cancleProxyCheck();

    void cleanProxyCache();

    void syncCloudConfig(String json);

    void syncRdsConf(String bid, String userId, String traceId);

    void connect(Bundle confige);

    void disConnect(String appId);

    void addConnStatusObserver(String appId, ConnStatusObserverHandle observer);

    void addPushObserver(String appId, PushObserverHandle observer);

    void addTopicsObserver(String appId, ITopicsObserver observer);

    void removeTopicsObserver(String appId, ITopicsObserver observer);

    void subscribeTopic(String appId, String topic);

    void unsubscribeTopic(String appId, String topic);

    void setAlias(String appId, List<String> alias, CallbackHandle callback);

    void clearAlias(String appId, CallbackHandle callback);

    abstract class Stub extends Binder implements ITNetService {
        private static final String DESCRIPTOR = "com.dorvinia.cylavik.base.ITNetService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITNetService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITNetService) {
                return (ITNetService) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
