// Stand-in for the QQ connect SDK's IUiListener: the callback the callers implement.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
