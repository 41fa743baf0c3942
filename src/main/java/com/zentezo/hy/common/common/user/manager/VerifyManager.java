/*
 * An eagerly created singleton that forwards face verification, identity verification, state
 * queries and navigation to the authentication library's shared instance. The face-verify and
 * query methods first check that a session DB helper exists and reports logged in. If it does not,
 * they return without touching the listener, so the caller gets no callback. goToVerify also
 * routes users who are not logged in to phone binding.
 */
package com.zentezo.hy.common.common.user.manager;

import android.app.Activity;
import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.common.user.utils.UserAuthHelper;
import com.dorvinia.cylavik.authentication.LZAuthentication;
import com.dorvinia.cylavik.authentication.manager.IBusinessVerifyStateListener;
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.core.AppCore;
import app.manager.ActivityStack;

public class VerifyManager {

    public static VerifyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Assigned during class initialisation, so getInstance returns it even though it is declared
     * later.
     */
    public static VerifyManager INSTANCE = new VerifyManager();


    /**
     * 后台返回刷脸 验证token
     * @param verifyToken 后台返回 校检token
     */
    public void startFaceVerify(Context context, String verifyToken, IVerifyStateListener iVerifyStateListener) {
        MethodTracer.i(44661);
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
            // The uid comes from the session manager's helper, not from the sessionDBHelper just
            // checked.
            LZAuthentication.obtainInstance().faceVerify(context, SessionManager.getSessionHelper().getUid(), verifyToken, iVerifyStateListener);
        }
        MethodTracer.o(44661);
    }


    /**
     * 实名认证
     *
     * @param realName  真实姓名
     * @param idCard   身份证号码
     */
    public void verifyFaceIdentity(Activity activity, Long userId, String realName, String idCard, IVerifyStateListener iVerifyStateListener) {
        MethodTracer.i(44662);
        // There is no login check here. The caller supplies the user id, and an empty string is
        // passed as the fifth argument.
        LZAuthentication.obtainInstance().faceIdentityVerify(activity, userId, realName, idCard, "", iVerifyStateListener);
        MethodTracer.o(44662);
    }


    /**
     * 查询后台返回刷脸状态
     */
    public void queryVerifyState(IVerifyStateListener iVerifyStateListener) {
        MethodTracer.i(44658);
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
            LZAuthentication.obtainInstance().fetchVerifyState(iVerifyStateListener);
        }
        MethodTracer.o(44658);
    }

    public void goToVerify(Context context) {
        MethodTracer.i(44659);
        // A null context falls back to the active activity, which may itself be null.
        context = context != null ? context : ActivityStack.getInstance().getActiveActivity();
        // Phone binding is chosen only when the user is not logged in, a context exists and the
        // login service is registered. If the service is missing, the method falls through to the
        // session check below, which opens nothing unless that session reports logged in.
        if (!UserAuthHelper.Companion.get().isLoggedIn() && context != null && ModuleServiceUtil.LoginService.service != null) {
            // 未登录、需绑定手机号
            ModuleServiceUtil.LoginService.service.startBindPhone(context, 4);
            MethodTracer.o(44659);
            return;
        }
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
            // Without a context, the verify page is not opened.
            if (context != null) {
                LZAuthentication.obtainInstance().goToVerifyPage(context, sessionDBHelper.getUid());
            }
        }
        MethodTracer.o(44659);
    }

    /**
     * 厂商审核状态查询
     */
    public void queryBusinessVerify(int type, IBusinessVerifyStateListener listener) {
        MethodTracer.i(44660);
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
            LZAuthentication.obtainInstance().fetchBusinessVerifyResult(type, listener);
        }
        MethodTracer.o(44660);
    }
}
