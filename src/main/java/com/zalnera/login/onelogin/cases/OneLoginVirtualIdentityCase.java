/*
 * The operator's one-tap result goes to the auth SDK, and the "code" from its JSON reply is sent
 * to UserServiceClient.virtualLogin. A success gives an app user token, and anything else is
 * reported as a failure or an exception. The only state is a nullable callback from setCallback,
 * which release clears. Nothing is cancelled, so requests already sent still finish, but their
 * results reach no one. Failures come in two kinds. SDK errors and refused logins give
 * onVirtualLoginFail with a message, while a reply without a code and transport errors give
 * onException.
 */
package com.zalnera.login.onelogin.cases;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.itnet.lthrift.service.ITResponse;
import com.zentezo.itnet.lthrift.service.MethodCallback;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;
import fm.lizhi.hy.user.protocol.service.RequestVirtualLogin;
import fm.lizhi.hy.user.protocol.service.ResponseVirtualLogin;
import fm.lizhi.hy.user.protocol.service.UserServiceClient;
import login.helper.AuthorizeInfoFactory;

import org.json.JSONObject;

/**
 * 一键登录的虚拟登录：运营商返回的 process_id、token、authcode 先经授权 SDK 换成 code，再用 code
 * 做虚拟登录，成功时得到 appUserToken。
 */
public class OneLoginVirtualIdentityCase {
    private static final String TAG = "OneLoginLog";

    /**
     * Null before setCallback and after release; every use checks it.
     */
    private OneLoginIdentityCaseCallback callback;

    public void startLogin(String processId, String token, String authCode) {
        Logz.tag(TAG).i("start one login virtual");
        AuthorizeInfoBean authorizeInfo = new AuthorizeInfoBean();
        authorizeInfo.account = processId;
        authorizeInfo.password = token;
        authorizeInfo.setAuthCode(authCode);
        authorizeInfo.network = AuthorizeInfoFactory.defaultNetwork;
        LzAuthManager.getInstance().authentication(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(),
                authorizeInfo, new OnLZAuthAccountListener() {
                    @Override
                    public void onSuccess(String responseInfo, AuthorizeInfoBean authorizeInfoBean) {
                        try {
                            JSONObject jo = new JSONObject(responseInfo);
                            // A JSON reply without "code", or text that is not JSON, falls through
                            // to onException below.
                            if (jo.has("code")) {
                                requestVirtualLogin(jo.getString("code"));
                                return;
                            }
                            Logz.tag(TAG).i("authorize code is null!!");
                        } catch (Exception ex) {
                            Logz.tag(TAG).i("authorize error");
                        }
                        if (callback != null) {
                            callback.onException();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Logz.tag(TAG).i("authorize error , code:%s", errorCode);
                        if (callback != null) {
                            // Unlike the parse failures above, an SDK error passes the SDK's own
                            // message to onVirtualLoginFail.
                            callback.onVirtualLoginFail(errorMsg);
                        }
                    }
                });
    }

    private void requestVirtualLogin(String code) {
        // A new client is made for each call and configured through withConfig, with all three
        // extra arguments null.
        UserServiceClient client = IDLHeaderHelperKt.withConfig(new UserServiceClient(), null, null, null);
        client.virtualLogin(new RequestVirtualLogin(code), new MethodCallback<ITResponse<ResponseVirtualLogin>>() {
            @Override
            public void onSuccess(ITResponse<ResponseVirtualLogin> response) {
                // After release, the reply is dropped entirely, and its prompt is not shown
                // either.
                if (callback == null) {
                    return;
                }
                // Code 0 is success; a success without a token counts as a failure.
                String appUserToken = response.data != null ? response.data.appUserToken : null;
                // For example, code 0 with an empty token, or code 0 with no data at all, takes
                // the failure branch.
                if (response.code == 0 && appUserToken != null && !appUserToken.isEmpty()) {
                    callback.onVirtualLoginSuccess(appUserToken);
                } else {
                    if (response.data != null) {
                        // The server's prompt is shown only when the reply has data to take it
                        // from.
                        PromptUtil.getInstance().showPromptFromProto(response.data.prompt);
                    }
                    // The server's msg from the reply is passed as the failure message.
                    callback.onVirtualLoginFail(response.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                // Transport errors end in onException, not onVirtualLoginFail.
                Logz.tag(TAG).e("virtualLogin onError:%s", e);
                if (callback != null) {
                    callback.onException();
                }
            }
        });
    }

    public void release() {
        // Only drops the callback; a request already sent still completes, but the null checks
        // drop its result.
        callback = null;
    }

    /**
     * Must come before startLogin; results that arrive while the callback is null are dropped.
     */
    public void setCallback(OneLoginIdentityCaseCallback callback) {
        this.callback = callback;
    }

    public interface OneLoginIdentityCaseCallback {

        void onException();

        void onVirtualLoginFail(String msg);

        void onVirtualLoginSuccess(String value);
    }
}
