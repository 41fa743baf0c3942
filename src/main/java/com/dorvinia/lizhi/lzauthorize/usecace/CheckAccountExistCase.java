/*
 * Asks the server whether a phone number with a country code already has an account, and reports
 * the answer through one listener. Callers first call register so this object is subscribed under
 * 8711, then checkAccountExist, which stores the listener and sends the request. end reads the
 * response rcode and picks at most one listener callback. unregister removes the subscription and
 * clears the listener, after which end only logs replies.
 */
package com.dorvinia.lizhi.lzauthorize.usecace;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;
import com.dorvinia.lizhi.lzauthorize.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.common.AppContextHolder;
import app.common.Logger2;

import app.session2.SessionHolder;

import login.request.PasswordLoginRequest;

import app.netbase.NetScene;

public class CheckAccountExistCase implements ITNetSceneEnd {

    /**
     * Holds only the listener from the latest checkAccountExist call, so a second call before the
     * reply arrives replaces it and the reply goes to the newer listener.
     */
    public CheckAccountExistListener listener;

    public void register() {
        MethodTracer.i(95204);
        // Must use the same value that unregister passes, or the subscription cannot be removed.
        SessionHolder.getSessionManager().addNetSceneEndListener(8711, this);
        MethodTracer.o(95204);
    }

    /**
     * 检查账号是否存在
     *
     * @param phone         手机号码
     * @param countryCode   区号
     * @param listener      监听
     */
    public void checkAccountExist(String phone, String countryCode, CheckAccountExistListener listener) {
        MethodTracer.i(95203);
        this.listener = listener;
        PasswordLoginRequest request = new PasswordLoginRequest(phone, countryCode);
        // Nothing is returned here; outcomes reach the listener only from end.
        SessionHolder.getSessionManager().send(request);
        MethodTracer.o(95203);
    }

    /**
     * 根据错误码返回错误信息
     *
     * @param errCode 错误码
     */
    public final String getErrorMessage(int errCode) {
        MethodTracer.i(95207);
        String msg = "";
        // rcode 2 and 3 have their own strings, and any other code, including 0 and 1, falls back
        // to the timeout message; for example getErrorMessage(3) returns the account appeal
        // string.
        switch (errCode) {
            case 2:
                msg = AppContextHolder.getContext()
                        .getString(R.string.component_oauth_err_msg_account_format_error);
                break;
            case 3:
                msg = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_account_appeal);
                break;
            default:
                msg = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_time_out);
                break;
        }
        MethodTracer.o(95207);
        return msg;
    }

    public void unregister() {
        MethodTracer.i(95205);
        SessionHolder.getSessionManager().removeNetSceneEndListener(8711, this);
        this.listener = null;
        MethodTracer.o(95205);
    }

    @Override
    public void end(final int cmdId, final int errType, final String errMsg, final NetScene scene) {
        MethodTracer.i(95206);
        Logger2.log("LZAuthorize CheckAccountExistListener errCode=%d, errMsg=%s",
                errType, errMsg);
        // Before any check or after unregister the listener is null and the reply is only logged;
        // the closing MethodTracer call is repeated so this exit makes it too.
        if (listener == null) {
            MethodTracer.o(95206);
            return;
        }
        //请求成功
        if (errType == 0) {
            // A zero errType means the request succeeded, so the scene is cast back to the request
            // type sent in checkAccountExist to reach its typed response.
            PasswordLoginRequest passwordLoginRequest = (PasswordLoginRequest) scene;
            LKitPassport.ResponseLKitCheckAccountExist response =
                    passwordLoginRequest.request.typedResponse().pbResp;
            //判断响应是否为空
            if (response != null && response.hasRcode()) {
                // rcode 0 means no account, 1 means the account exists, and 2 or 3 are failures
                // passed on with their message; any other rcode calls nothing.
                switch (response.getRcode()) {
                    case 0:
                        listener.onCheckAccountNotExist();
                        break;
                    case 1:
                        listener.onCheckAccountExist();
                        break;
                    case 2:
                    case 3:
                        listener.onCheckAccountExistFail(response.getRcode(), getErrorMessage(response.getRcode()));
                        break;
                }
            }
        } else {
            // On a request failure the cmdId, errType and errMsg are forwarded unchanged.
            listener.onConnectionError(cmdId, errType, errMsg);
        }
        MethodTracer.o(95206);
    }

    /**
     * At most one of these methods is called for each reply handled by end, and only while a
     * listener is set.
     */
    public interface CheckAccountExistListener {

        /**
         * 网络错误
         *
         * @param cmdId         命令Id
         * @param errorType     错误码
         * @param errorMessage  错误信息
         */
        void onConnectionError(int cmdId, int errorType, String errorMessage);

        /**
         * 检查账号是否存在错误
         *
         * @param errCode       错误码
         * @param errMsg        错误信息
         */
        void onCheckAccountExistFail(int errCode, String errMsg);

        /**
         * 账号存在
         */
        void onCheckAccountExist();

        /**
         * 账号不存在
         */
        void onCheckAccountNotExist();

    }
}
