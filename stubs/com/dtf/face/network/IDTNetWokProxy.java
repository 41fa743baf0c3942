// Stand-in for the face verification SDK's IDTNetWokProxy: the network calls of a verification; each answers whether it took the request.
package com.dtf.face.network;

import android.content.Context;

import java.util.Map;

public interface IDTNetWokProxy {
    void initNetwork(Context context, Map config);

    boolean zimInit(Map parameter, APICallback callback);

    boolean zimValidate(Map parameter, APICallback callback);

    boolean zimNfcVerify(Map parameter, APICallback callback);

    boolean zimOCRIdentify(Map parameter, APICallback callback);

    boolean zimAugOCRIdentify(Map parameter, APICallback callback);

    boolean zimOCRConfirm(Map parameter, APICallback callback);

    boolean zimFileUpload(Map parameter, APICallback callback);

    boolean zimUploadLog(Map parameter, APICallback callback);

    boolean checkSMSCode(Map parameter, APICallback callback);

    boolean requestSMSVerifyCode(Map parameter, APICallback callback);
}
