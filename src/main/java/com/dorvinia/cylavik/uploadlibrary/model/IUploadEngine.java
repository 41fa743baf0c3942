package com.dorvinia.cylavik.uploadlibrary.model;

import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

/**
 * An engine that sends upload records to one platform.
 */
public interface IUploadEngine {
    void upload(BaseUpload upload);

    void pause(BaseUpload upload);

    void stop(BaseUpload upload);

    void cancel(BaseUpload upload, boolean isDeleteOnServer);

    void removeUpload(BaseUpload upload);
}
