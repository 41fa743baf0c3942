/*
 * Runs a phone-number and identity-code login, optionally carrying a bound third-party platform
 * record, through the session manager, and turns the reply into an activity result, a navigation
 * or a toast. A caller registers this object as the listener under id 8707 and then calls doLogin
 * or sendLoginRequest. sendLoginRequest stores the phone, code, token, openId, platform type and
 * bind info in fields before sending. end later reads the reply together with those same fields.
 * The loading indicator shown when sending is dismissed in end whatever the outcome.
 */
package app.login.helper;

import android.app.Activity;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;
import com.dorvinia.lizhi.lzauthorize.LZAuthorize;
import com.dorvinia.lizhi.lzauthorize.R;
import com.dorvinia.lizhi.lzauthorize.bean.AuthReType;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.lizhi.lzauthorize.contract.PhoneIdentityContract;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.netbase.NetScene;
import app.passport.ui.LoadingHelper;
import app.passport.ui.PassportNavigator;
import app.passport.ui.PhoneValidator;
import app.session2.SessionHolder;
import login.request.BindPlatformLoginRequest;

public class IdentityCodeLoginCase implements ITNetSceneEnd {
    public Activity activity;
    public BindPlatformInfo bindInfo;
    public String identityCode;
    public String openId;
    public PhoneIdentityContract.View view;
    public String authToken;
    public String phone;
    public int platformType;

    public IdentityCodeLoginCase(Activity activity) {
        this.activity = activity;
    }

    /**
     * Maps a server rcode to a localized message. Codes 1, 2, 3, 6 and 22 have their own strings,
     * and every other value, unknown ones included, falls back to the time-out text. Here 6 maps
     * to incorrect third-party information, while RegisterUserCase maps 6 to already registered.
     */
    private String getErrorMessage(int rcode) {
        String string;
        MethodTracer.i(95213);
        if (rcode == 1) {
            string = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_invalid_phone);
        } else if (rcode == 2) {
            string = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_invalid_identity_code);
        } else if (rcode == 3) {
            string = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_expired_identity_code);
        } else if (rcode != 6) {
            string = rcode != 22 ? AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_time_out) : AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_third_server_connect_fail);
        } else {
            string = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_incorrect_third_infomation);
        }
        MethodTracer.o(95213);
        return string;
    }

    /**
     * Plain phone login with an empty openId, platform type 20 and no bind info. Because bindInfo
     * ends up null, an rcode 4 reply leads end to the register-user screen rather than phone
     * identification.
     */
    public void doLogin() {
        MethodTracer.i(95208);
        sendLoginRequest("", 20, null);
        MethodTracer.o(95208);
    }

    /**
     * Adds this object under id 8707, the same id that unregisterListener removes; replies arrive
     * in end.
     */
    public void registerListener() {
        MethodTracer.i(95210);
        SessionHolder.getSessionManager().addListener(8707, this);
        MethodTracer.o(95210);
    }

    /**
     * Builds and sends one login request. The values go into fields first because end reads
     * bindInfo, openId, platformType, phone and identityCode again when the server answers rcode
     * 4.
     */
    public void sendLoginRequest(String openId, int platformType, BindPlatformInfo bindPlatformInfo) {
        LKitPassport.StructLKitBindPlatform structLKitBindPlatform;
        MethodTracer.i(95209);
        LoadingHelper.showLoading(this.activity);
        PhoneIdentityContract.View view = this.view;
        // Without a view, phone and identityCode are not refreshed and keep what an earlier call
        // or a direct assignment left, which is null at first.
        if (view != null) {
            this.phone = PhoneValidator.formatPhone(view.getPhoneCode(), this.view.getPhoneNumber());
            this.identityCode = this.view.getIdentityCode();
        }
        // The token is fetched again on every call, not cached from an earlier request.
        this.authToken = LZAuthorize.getToken();
        this.bindInfo = bindPlatformInfo;
        this.openId = openId;
        this.platformType = platformType;
        // A null bindPlatformInfo sends no bind struct, which is the plain phone-login case used
        // by doLogin.
        if (bindPlatformInfo != null) {
            structLKitBindPlatform = bindPlatformInfo.copyToStructLKitBindPlatform();
        } else {
            structLKitBindPlatform = null;
        }
        BindPlatformLoginRequest identityCodeLoginRequest = new BindPlatformLoginRequest(openId, this.phone, this.identityCode, this.authToken, 0, platformType, structLKitBindPlatform);
        SessionHolder.getSessionManager().send(identityCodeLoginRequest);
        MethodTracer.o(95209);
    }

    public void unregisterListener() {
        MethodTracer.i(95211);
        SessionHolder.getSessionManager().removeListener(8707, this);
        MethodTracer.o(95211);
    }

    /**
     * With a non-zero errCode the response is not read, and failure is reported with a generic
     * toast. With errCode 0 the rcode picks the outcome: 0 finishes the activity, 4 opens a
     * further screen with request code 183 without notifying the listener, and any other value
     * reports failure.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(95212);
        Logger2.log("LZAuthorize IdentityCodeLoginCase errCode=%d, errMsg=%s", Integer.valueOf(errCode), errMsg);
        LoadingHelper.dismissLoading();
        if (errCode == 0) {
            // The cast expects the scene to be the BindPlatformLoginRequest this class sent.
            LKitPassport.ResponseLKitLogin responseLKitLogin = ((BindPlatformLoginRequest) scene).request.typedResponse().pbResponse;
            int rcode = responseLKitLogin.getRcode();
            if (rcode == 0) {
                // The caller of the activity receives sessionKey and lizhiId as extras on the
                // result intent; -1 is Activity.RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("sessionKey", responseLKitLogin.getSessionKey());
                intent.putExtra("lizhiId", responseLKitLogin.getLizhiId());
                if (LZAuthorize.getInstance().getLkitListener() != null) {
                    LZAuthorize.getInstance().getLkitListener().authLoginResult(AuthReType.LoginState.TYPE_USER_LOGIN_SUCCESS);
                }
                this.activity.setResult(-1, intent);
                this.activity.finish();
            } else if (rcode == 4) {
                // bindInfo is the value stored by the last sendLoginRequest. When it is null, the
                // user goes to registration with the phone and code; otherwise to phone
                // identification with the bind details.
                if (this.bindInfo == null) {
                    PassportNavigator.openRegisterUser(this.activity, this.phone, this.identityCode, 183);
                } else {
                    PassportNavigator.openPhoneIdentificationWithInfo(this.openId, this.platformType, this.bindInfo, this.activity, 183);
                }
            } else {
                if (LZAuthorize.getInstance().getLkitListener() != null) {
                    LZAuthorize.getInstance().getLkitListener().authLoginResult(AuthReType.LoginState.TYPE_USER_LOGIN_FAIL);
                }
                // A non-empty server prompt takes priority over the local rcode mapping.
                if (responseLKitLogin.hasPrompt() && responseLKitLogin.getPrompt().hasMsg() && !responseLKitLogin.getPrompt().getMsg().isEmpty()) {
                    LoadingHelper.showToast(responseLKitLogin.getPrompt().getMsg());
                } else {
                    LoadingHelper.showToast(getErrorMessage(rcode));
                }
            }
        } else {
            if (LZAuthorize.getInstance().getLkitListener() != null) {
                LZAuthorize.getInstance().getLkitListener().authLoginResult(AuthReType.LoginState.TYPE_USER_LOGIN_FAIL);
            }
            LoadingHelper.showToast(AppContextHolder.getContext().getString(R.string.component_oauth_tips_account_exist_fail));
        }
        MethodTracer.o(95212);
    }

    /**
     * Only this constructor attaches a view. With the one-argument constructor, sendLoginRequest
     * cannot read the phone or the code from a view.
     */
    public IdentityCodeLoginCase(Activity activity, PhoneIdentityContract.View view) {
        this.activity = activity;
        this.view = view;
    }
}
