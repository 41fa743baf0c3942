package com.dorvinia.lizhi.miletro;

import android.app.Activity;

import com.dorvinia.lizhi.miletro.bean.LZSUserIfo;
import com.dorvinia.lizhi.miletro.network.model.AuthorizeResult;
import com.dorvinia.lizhi.miletro.views.listener.OnLZSCloseListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the entry point of the contract-signing service (authorization of the signer's
 * identity and bank card, signing a contract). The service and its protocol are not in this tree
 * and are not rebuilt: the settings are kept, authorize reports the service unavailable through the
 * listener's error path, and no signing page is ever opened, so nothing is signed or authorized.
 */
public class MileTro {

    public static final int ERROR_SERVICE_UNAVAILABLE = -1;
    public static final String MSG_SERVICE_UNAVAILABLE = "signing service unavailable";

    public enum LZSServiceEnv {
        TEST,
        PRE,
        OFFICIAL
    }

    public interface LZSGetAuthorizeStatusListener {
        void onResult(LZSAuthStatus userInfoResult, LZSAuthStatus bankCardResult, AuthorizeResult dataInfoResult);

        void onError(int errorType, String message);
    }

    private static final MileTro INSTANCE = new MileTro();

    private final CopyOnWriteArrayList<OnLZSCloseListener> closeListeners = new CopyOnWriteArrayList<>();
    private String appKey;
    private LZSServiceEnv serviceEnv = LZSServiceEnv.OFFICIAL;
    private String returnUrl;
    private LZSUserIfo userInfo;

    private MileTro() {
    }

    public static MileTro getInstance() {
        return INSTANCE;
    }

    public void init(String appKey) {
        this.appKey = appKey;
    }

    public LZSServiceEnv getServiceEnv() {
        return serviceEnv;
    }

    public void setServiceEnv(LZSServiceEnv serviceEnv) {
        this.serviceEnv = serviceEnv;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setUserInfo(LZSUserIfo userInfo) {
        this.userInfo = userInfo;
    }

    public void authorize(Activity activity, LZSGetAuthorizeStatusListener listener) {
        if (listener != null) {
            listener.onError(ERROR_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE);
        }
    }

    /**
     * Opens no signing page: the service is unavailable.
     */
    public void sign(Activity activity, String contractId) {
    }

    /**
     * No signing page is ever open, so there is nothing to close.
     */
    public void dismiss() {
    }

    public void addOnLZSCloseListener(OnLZSCloseListener listener) {
        if (listener != null && !closeListeners.contains(listener)) {
            closeListeners.add(listener);
        }
    }

    public void removeOnLZSCloseListener(OnLZSCloseListener listener) {
        closeListeners.remove(listener);
    }
}
