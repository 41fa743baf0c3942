// Stand-in for the QQ connect SDK's UserInfo: the QQ service is unavailable here, so the user info
// request always ends in onError.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ service unavailable", null));
        }
    }
}
