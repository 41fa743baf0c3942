// Stand-in for the zoloz toyger SgomInfoManager (device security info): no security info or token is
// available here, so the getters answer "".
package com.alipay.zoloz.toyger;

public final class SgomInfoManager {
    private static volatile boolean simpleFlagsDetect;

    private SgomInfoManager() {
    }

    public static void updateToken() {
    }

    public static String updateSgomInfo(int type, Object extra) {
        return "";
    }

    public static String getTokenResult(String token) {
        return "";
    }

    public static void setSimpleFlagsDetect(boolean detect) {
        simpleFlagsDetect = detect;
    }
}
