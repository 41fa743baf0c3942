/*
 * Outcome of a synchronous HTTP POST, either the raw response bytes or an exception.
 */
package com.dorvinia.cylavik.lzlogan.upload.http;

public interface OnPostSyncHttpRequest {
    void onPostSyncHttpSuccess(byte[] response);

    void onPostSyncHttpFail(Exception e);
}
