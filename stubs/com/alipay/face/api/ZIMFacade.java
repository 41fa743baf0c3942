// Stand-in for the zoloz face SDK's ZIMFacade. No face verification runs here: verify answers the
// callback at once with a response whose code is ZIMResponse.CODE_NOT_PASSED (verification did not
// pass); the meta info is an empty JSON object.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacade {
    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "{}";
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        if (callback != null) {
            callback.response(new ZIMResponse(ZIMResponse.CODE_NOT_PASSED, "verification not passed",
                    "face verification unavailable"));
        }
    }
}
