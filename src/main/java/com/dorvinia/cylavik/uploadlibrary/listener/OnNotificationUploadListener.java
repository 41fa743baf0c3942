/*
 * Callbacks that let the upload queue refresh, update, remove or finish its notifications as
 * uploads progress, fail or complete, given the queued records and the running one.
 */
package com.dorvinia.cylavik.uploadlibrary.listener;

import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.util.LinkedList;

/**
 * Keeps the upload notifications in step with the upload queue.
 */
public interface OnNotificationUploadListener {
    void refresh();

    void refreshUploadingNotification(LinkedList baseUploadList, BaseUpload uploadingTask, boolean foregroundLove, int progress);

    void removeFailedUpload(BaseUpload baseUpload);

    void removeUploading();

    void showFinishNotification(LinkedList baseUploadList);
}
