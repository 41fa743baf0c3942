// Stand-in for the IM SDK's DeviceUtils: only the switch that lets the SDK read the carrier code.
package io.rong.imlib.common;

public class DeviceUtils {
    private static volatile boolean allowGetMccMnc = true;

    public static void setAllowGetMccMnc(boolean allow) {
        allowGetMccMnc = allow;
    }
}
