/*
 * Callbacks an upload engine makes as a record moves through its lifecycle, from queueing through
 * progress, retries and checks to success, failure, pause or cancellation.
 */
package com.dorvinia.cylavik.uploadlibrary.listener;

import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;
import com.google.protobuf.ByteString;

/**
 * Status callbacks of the upload engines, one per state change of a record.
 */
public interface OnUploadStatusListener {
    void onCancel(BaseUpload baseUpload, boolean isDelete);

    void onCheck(BaseUpload baseUpload);

    void onComplete(BaseUpload baseUpload);

    void onFailed(BaseUpload baseUpload, boolean isNetWorkError, String msg);

    void onPause(BaseUpload baseUpload);

    void onPending(BaseUpload baseUpload);

    void onProgress(BaseUpload baseUpload, float progress, float speed);

    void onRetry(BaseUpload baseUpload, int retryCount, boolean isPlatformChange);

    void onStart(BaseUpload baseUpload);

    void onSuccess(BaseUpload baseUpload);

    /**
     * Like the other onSuccess, but it also carries the server's reply as protobuf bytes.
     */
    void onSuccess(BaseUpload baseUpload, ByteString result);
}
