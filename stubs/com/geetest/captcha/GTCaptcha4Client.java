// Stand-in for the Geetest captcha SDK's GTCaptcha4Client. The captcha service is unavailable here:
// verifyWithCaptcha shows nothing and reports a failure to the failure listener, so callers take
// their own fallback.
package com.geetest.captcha;

import android.content.Context;

public class GTCaptcha4Client {
    public static final String ERROR_UNAVAILABLE = "captcha service unavailable";

    public interface OnSuccessListener {
        void onSuccess(boolean isSuccess, String response);
    }

    public interface OnFailureListener {
        void onFailure(String errorMsg);
    }

    public interface OnWebViewShowListener {
        void onWebViewShow();
    }

    private OnFailureListener failureListener;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        return this;
    }

    /**
     * The listener is dropped, so success is never reported, whereas the SDK calls it once the
     * user passes the captcha.
     */
    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnWebViewShowListener(OnWebViewShowListener listener) {
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        OnFailureListener listener = failureListener;
        if (listener != null) {
            listener.onFailure(ERROR_UNAVAILABLE);
        }
        return this;
    }

    public void cancel() {
    }

    public void destroy() {
        failureListener = null;
    }
}
