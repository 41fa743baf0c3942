// Stand-in for the face verification SDK's ZimValidateCallback: the outcomes of a verify request.
package com.dtf.face.network.callback;

public interface ZimValidateCallback {
    void onSuccess();

    void onNextVerify(int code, String resultCode);

    void onValidateFail(String faceId, String imgUrl, String auditUrl);

    void onServerError(String errorCode, String errorMsg);

    void onError(String errorCode, String errorMsg);
}
