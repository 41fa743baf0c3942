// Stand-in for the ByteDance AppLog convert IPIDProvider: no client id or IPv6 address is available here.
package com.bytedance.applog.convert;

public final class IPIDProvider {
    private IPIDProvider() {
    }

    public static String getClientAnpi() {
        return "";
    }

    public static String getAllIPV6Address() {
        return "";
    }
}
