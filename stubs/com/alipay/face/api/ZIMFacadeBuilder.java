// Stand-in for the zoloz face SDK's ZIMFacadeBuilder: hands out the stand-in ZIMFacade.
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
