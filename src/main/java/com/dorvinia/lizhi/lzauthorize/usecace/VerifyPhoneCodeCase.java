/*
 * Sends a phone number, region and verification code to the server and reports through one
 * listener whether the code was accepted. register subscribes this object under 8712,
 * verifyPhoneCode stores the listener and sends the request, and end turns the response rcode into
 * a success call or a failure with a localized message. unregister removes the subscription and
 * clears the listener.
 */
package com.dorvinia.lizhi.lzauthorize.usecace;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;
import com.dorvinia.lizhi.lzauthorize.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.common.AppContextHolder;
import app.common.Logger2;

import login.request.ResetPasswordRequest;

import app.session2.SessionHolder;

import app.netbase.NetScene;

public class VerifyPhoneCodeCase implements ITNetSceneEnd {

    /**
     * Replaced by each verifyPhoneCode call and cleared by unregister; end does nothing while it
     * is null.
     */
    public VerifyPhoneCodeListener listener;

    /**
     * 检测验证码
     *
     * @param phone 手机号码
     * @param region 区域Id
     * @param code 验证码
     */
    public void verifyPhoneCode(String phone, String region, String code, VerifyPhoneCodeListener listener) {
        MethodTracer.i(95245);
        this.listener = listener;
        ResetPasswordRequest request = new ResetPasswordRequest(phone, region, code);
        SessionHolder.getSessionManager().send(request);
        MethodTracer.o(95245);
    }

    public void register() {
        MethodTracer.i(95246);
        // Must match the value unregister removes.
        SessionHolder.getSessionManager().addNetSceneEndListener(8712, this);
        MethodTracer.o(95246);
    }

    /**
     * 根据错误码返回错误信息
     *
     * @param errCode 错误码
     */
    private String getErrorMessage(int errCode) {
        MethodTracer.i(95249);
        String msg = "";
        // rcode 1, 2 and 3 select the wrong-code, expired and busy messages, and any other code
        // shows the timeout text; end calls this only for nonzero rcodes.
        switch (errCode) {
            case 1:
                msg = AppContextHolder.getContext()
                        .getString(R.string.component_verify_code_err_msg_error);
                break;
            case 2:
                msg = AppContextHolder.getContext().getString(R.string.component_verify_code_err_msg_expire);
                break;
            case 3:
                msg = AppContextHolder.getContext()
                        .getString(R.string.component_verify_code_err_msg_busy);
                break;
            default:
                msg = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_time_out);
                break;
        }
        MethodTracer.o(95249);
        return msg;
    }

    public void unregister() {
        MethodTracer.i(95247);
        SessionHolder.getSessionManager().removeNetSceneEndListener(8712, this);
        this.listener = null;
        MethodTracer.o(95247);
    }

    @Override
    public void end(final int cmdId, final int errType, final String errMsg, final NetScene scene) {
        MethodTracer.i(95248);
        Logger2.log("LZAuthorize CheckAccountExistListener errCode=%d, errMsg=%s",
                errType, errMsg);
        // Without a listener the reply is only logged, and the closing MethodTracer call is made
        // before returning, as on the normal path.
        if (listener == null) {
            MethodTracer.o(95248);
            return;
        }
        //请求成功
        if (errType == 0) {
            ResetPasswordRequest passwordLoginRequest = (ResetPasswordRequest) scene;
            LKitPassport.ResponseLKitVerifyPhoneCode response =
                    passwordLoginRequest.request.typedResponse().pbResp;
            //判断响应是否为空
            if (response != null && response.hasRcode()) {
                // rcode 0 is success; any other rcode, for example 2, becomes a failure carrying
                // the expired-code message.
                if (response.getRcode() == 0) {
                    listener.onVerifyCodeSuccess();
                } else {
                    // errType is 0 on this path, so the failure is told apart by its message
                    // rather than by the code argument.
                    listener.onVerifyCodeFail(errType, getErrorMessage(response.getRcode()));
                }
            }
        } else {
            // Request failures pass the raw errType and errMsg through the same failure callback.
            listener.onVerifyCodeFail(errType, errMsg);
        }
        MethodTracer.o(95248);
    }

    public interface VerifyPhoneCodeListener {

        /**
         * 检验用户验证码成功
         */
        void onVerifyCodeSuccess();

        /**
         * 检验用户验证码失败
         *
         * @param errType   错误类型
         * @param errorMessage  错误信息
         */
        void onVerifyCodeFail(int errType, String errorMessage);
    }
}
