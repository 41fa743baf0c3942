/*
 * The operator's one-tap result goes to the auth SDK, which answers asynchronously with a JSON
 * string. The value under its "code" key is passed to PhoneBindModel.requestPPBind, and the
 * server's rcode decides which callback method is called. The callback is fixed in the constructor
 * and there is no release step. A bind started after the owner is gone still reports to the same
 * callback.
 */
package com.zalnera.login.onelogin.cases;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;
import login.helper.AuthorizeInfoFactory;
import loginmodel.PhoneBindModel;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import org.json.JSONObject;

/**
 * 一键绑定：运营商返回的 process_id、token、authcode 先经授权 SDK 换成 code，再用 code 绑定手机号。
 */
public class OneLoginBindCase {
    private static final String TAG = "OneLoginLog";

    /**
     * Must not be null: every result path calls it without a check.
     */
    private final onOneLoginBindCaseCallback callback;
    private final PhoneBindModel model = new PhoneBindModel();

    public OneLoginBindCase(onOneLoginBindCaseCallback callback) {
        this.callback = callback;
    }

    /**
     * Authenticates the operator's one-tap result with the auth SDK, then binds the returned code.
     * Every failure path ends in callback.onBindResult(false), except a bind refused with a tip,
     * which ends in callback.onShowBindResult(tip).
     */
    public void bind(String processId, String token, String authCode) {
        Logz.tag(TAG).i("start one login bind");
        AuthorizeInfoBean authorizeInfo = new AuthorizeInfoBean();
        // The SDK bean carries the operator's values in its own fields: the process id goes in as
        // account and the token as password.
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
                            // A JSON reply without "code", or text that is not JSON (the
                            // JSONException is caught), falls through to onBindResult(false). For
                            // example, {"code":"abc"} leads to requestPPBind("abc").
                            if (jo.has("code")) {
                                requestPPBind(jo.getString("code"));
                                // The return skips the failure callback below, because the result
                                // now comes from the bind request.
                                return;
                            }
                            Logz.tag(TAG).i("authorize code is null!!");
                        } catch (Exception ex) {
                            Logz.tag(TAG).i("authorize error");
                        }
                        callback.onBindResult(false);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Logz.tag(TAG).i("authorize error , code:%s", errorCode);
                        callback.onBindResult(false);
                    }
                });
    }

    private void requestPPBind(String code) {
        model.requestPPBind(code).subscribe(new BaseSubscriber<ZalneRaBusiness.ResponsePPSaveBinding>() {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponsePPSaveBinding response) {
                // The prompt is shown before rcode is checked, so the server's prompt also appears
                // when the bind then counts as a failure.
                if (response != null && response.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(response.getPrompt());
                }
                if (response == null || !response.hasRcode()) {
                    callback.onBindResult(false);
                    return;
                }
                int rCode = response.getRcode();
                Logz.tag(TAG).i("ResponsePPSaveBinding rcode:%s", rCode);
                // rcode 0 means bound. rcode 1 with a tip shows that tip through onShowBindResult.
                // rcode 1 without a tip, or any other value such as 2, ends in
                // onBindResult(false).
                if (rCode == 0) {
                    callback.onBindResult(true);
                } else if (rCode == 1 && response.hasBindResultTip()) {
                    callback.onShowBindResult(response.getBindResultTip());
                } else {
                    callback.onBindResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, then the failure is logged and
                // reported.
                super.onError(e);
                Logz.tag(TAG).e("ResponsePPSaveBinding onError:%s", e);
                callback.onBindResult(false);
            }
        });
    }

    public interface onOneLoginBindCaseCallback {

        void onBindResult(boolean isSuccess);

        void onShowBindResult(String tip);
    }
}
