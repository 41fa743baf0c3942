// Stand-in for the Qiniu upload SDK's UrlSafeBase64: URL-safe Base64 of the given bytes.
package com.qiniu.android.utils;

import java.util.Base64;

public final class UrlSafeBase64 {
    private UrlSafeBase64() {
    }

    public static String encodeToString(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
