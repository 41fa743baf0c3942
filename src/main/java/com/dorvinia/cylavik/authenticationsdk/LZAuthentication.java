/*
 * Process-wide singleton holding the verification flow's state: user and business ids, record id,
 * the identity being entered, config URI and the last reported verification state. startAuth and
 * resumeVerify set the ids and open the entry or status screen, and BelreDexActivity reads and
 * writes the public fields directly. State updates arrive through a wrapper around the caller's
 * listener, registered with a VerifyDispatcher that also holds per-business listeners.
 */
package com.dorvinia.cylavik.authenticationsdk;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dorvinia.cylavik.authenticationsdk.beans.IdentityInfo;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;

public final class LZAuthentication {
    private static final String TAG = "LZAuthentication";

    public static final int TYPE_NONE = 0;
    public static final int TYPE_ALT = 1;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private volatile static LZAuthentication instance;

    private StateListenerWrapper stateListener;
    public IdentityInfo identity;
    /**
     * -1 means no state has been reported yet; resumeVerify stops with a toast until the wrapper
     * records one.
     */
    private int verifyState;
    public String configUri;
    private VerifyDispatcher dispatcher;
    public long userId;
    public int businessId;
    public long recordId;
    public String minorTip;
    public String extraInfo;

    public static LZAuthentication getInstance(){
        //双重检查锁校验，是null才synchronize
        if (instance == null){
            synchronized (LZAuthentication.class) {
                if (instance == null){
                    instance = new LZAuthentication();
                }
            }
        }
        return instance;
    }

    private LZAuthentication() {
        verifyState = -1;
        identity = new IdentityInfo();
        // businessId starts at -1, so before startAuth or resumeVerify a cached record matches
        // only if its businessID is also -1.
        businessId = -1;
        dispatcher = new VerifyDispatcher();
        minorTip = "";
        extraInfo = "";
    }

    public void setConfigUri(@NonNull String uri){
        configUri = uri;
    }

    /**
     * 开始认证
     *
     * @param activity   宿主Activity
     * @param uid        用户id
     * @param businessId 业务方
     */
    public void startAuth(@NonNull Activity activity, long uid, int businessId){
        // Despite the annotation a null activity is checked and returns early, leaving the ids
        // untouched.
        if (activity == null){
            return;
        }
        userId = uid;
        this.businessId = businessId;
        // The ids are set before launching because BelreDexActivity matches cached records against
        // them.
        BelreDexActivity.start(activity);
    }

    public void setStateListener(@NonNull MyVerifyStateListener listener){
        if (listener == null){
            return;
        }
        // Each call replaces the wrapper, so only the latest listener is wired to the dispatcher.
        stateListener = new StateListenerWrapper(listener);
        dispatcher.setStateListener(stateListener);
    }

    /**
     * 继续认证：状态为0或3时重新进入认证，否则展示认证状态
     */
    public void resumeVerify(@NonNull Activity activity, long uid){
        if (activity == null){
            return;
        }
        if (verifyState == -1){
            ToastUtils.show(AppContextHolder.getContext(), R.string.component_authentication_please_check_my_verify);
            return;
        }
        userId = uid;
        // A resumed flow always runs under business 0, replacing whatever startAuth set.
        businessId = 0;
        // States 0 and 3 reopen the entry screen; any other state, such as 1 or 2, opens
        // MyVerifyStateActivity with that state.
        if (verifyState == 3 || verifyState == 0){
            BelreDexActivity.start(activity);
        }else{
            MyVerifyStateActivity.start(activity, verifyState);
        }
    }

    public void registerBusinessListener(int businessId, BusinessVerifiedListener listener){
        if (listener == null){
            return;
        }
        dispatcher.registerBusinessListener(businessId, listener);
    }

    /**
     * Records each reported state and identity into the singleton before passing them on; the
     * delegate is cleared after its first call, so the caller hears only the first report while
     * later ones still update verifyState.
     */
    private class StateListenerWrapper implements MyVerifyStateListener {

        private MyVerifyStateListener delegate;

        public StateListenerWrapper(MyVerifyStateListener listener) {
            delegate = listener;
        }

        @Override
        public void onState(int state, IdentityInfo identity, String minorTipValue) {
            verifyState = state;
            // The reported identity replaces the singleton's, even when null; the log below is
            // guarded for that case.
            LZAuthentication.this.identity = identity;
            if (delegate != null){
                delegate.onState(state, identity, minorTipValue);
                delegate = null;
            }
            if (LZAuthentication.this.identity != null){
                Logz.tag("Lzauthentication").i("MyVerifyStateListenerWrapper mIdentity=%s", LZAuthentication.this.identity.toString());
            }
        }
    }

    /**
     * Registered per business id with the dispatcher through registerBusinessListener; a null
     * listener is ignored there.
     */
    public interface BusinessVerifiedListener {
        void onResult(int businessId, String view);
    }

    public interface MyVerifyStateListener{
        void onState(int authState, IdentityInfo identityInfo, String minorTip);
    }
}
