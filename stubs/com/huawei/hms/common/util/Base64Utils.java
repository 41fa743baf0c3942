// Stand-in for the HMS common Base64Utils: URL-safe Base64 of the given bytes.
package com.huawei.hms.common.util;

import java.util.Base64;

public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encodeUrlSafe(byte[] data) {
        return data == null ? null : Base64.getUrlEncoder().encodeToString(data);
    }
}
