package com.zentezo.hy.basic.router.provider.host;

import android.content.Context;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;

/**
 * What other modules need of the host for push, its entry classes and patching: the push token
 * and notices, the entry, web view, RDS event and notify classes, and starting a patch.
 */
public interface IConnectBridgeService extends IBaseService {

    void againPushTokenToServer();

    void pushHandleNotifyAction(Context context);

    boolean isCloudTest();

    void onNotifyPushType2(Context context, PushMessage2 message);

    void onNotifyPushType4(Context context, String msg);

    void pushLogout();

    Class getEntryPointActivityClass();

    Class getWebViewActivityClass();

    Class getRDSEventServiceClass();

    Class getNotifyServiceClass();

    void tinkerPatchStart(String patchPath);
}
