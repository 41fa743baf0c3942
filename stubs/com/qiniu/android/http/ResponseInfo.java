// Stand-in for the Qiniu upload SDK's ResponseInfo: the outcome of one local upload.
package com.qiniu.android.http;

public final class ResponseInfo {
    public static final int STATUS_OK = 200;
    public static final int STATUS_CANCELLED = -2;
    public static final int STATUS_LOCAL_IO_ERROR = -7;

    public final int statusCode;
    public final String key;
    public final String error;

    public ResponseInfo(int statusCode, String key, String error) {
        this.statusCode = statusCode;
        this.key = key;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == STATUS_OK && error == null;
    }

    public boolean isCancelled() {
        return statusCode == STATUS_CANCELLED;
    }

    @Override
    public String toString() {
        return "{ResponseInfo statusCode:" + statusCode + ", key:" + key + ", error:" + error + "}";
    }
}
