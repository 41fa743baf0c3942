/*
 * Provides queue handling for upload engines: a LinkedList of pending BaseUpload items plus a
 * static currentUpload, which pollUpload takes from the head of the queue. Lookups and removals
 * match items by uploadId and check currentUpload before the queue. removeAll pauses and reports
 * each queued item before clearing the list. removeUpload first calls the subclass's pause and
 * then drops the first queued item with a matching id.
 */
package app.upload3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.uploadlibrary.listener.OnUploadStatusListener;
import com.dorvinia.cylavik.uploadlibrary.model.IUploadEngine;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.util.Iterator;
import java.util.LinkedList;

import app.common.Logger2;
import app.upload.UploadManager2;

/**
 * <p>
 * BaseUploadManager:  上传引擎管理类
 * </p>
 */
public abstract class BaseUploadManager implements IUploadEngine {

    /**
     * Static, so every engine instance and subclass reads and writes the same current upload.
     */
    public static BaseUpload currentUpload;

    public LinkedList uploadQueue = new LinkedList();

    public BaseUpload pollUpload() {
        MethodTracer.i(73147);

        // poll returns null on an empty queue, so an empty queue also clears currentUpload.
        currentUpload = (BaseUpload) uploadQueue.poll();

        MethodTracer.o(73147);

        return currentUpload;
    }

    public BaseUpload findUpload(BaseUpload upload) {
        MethodTracer.i(73144);

        // upload's uploadId is read whenever currentUpload or any queued item exists, so the
        // argument must be non-null in those cases.
        if (currentUpload != null && currentUpload.uploadId == upload.uploadId) {

            MethodTracer.o(73144);

            return currentUpload;
        }

        Iterator iterator = uploadQueue.iterator();
        while (iterator.hasNext()) {
            BaseUpload target = (BaseUpload) iterator.next();
            if (target.uploadId == upload.uploadId) {

                MethodTracer.o(73144);

                return target;
            }
        }

        MethodTracer.o(73144);

        return null;
    }

    /**
     * 返回上传队列
     */
    public LinkedList getUploadQueue() {
        // Returns the live list, not a copy, so changes made by callers alter this manager's
        // queue.
        return uploadQueue;
    }

    public synchronized void removeAll() {
        MethodTracer.i(73143);

        Logger2.log("LzUploadManager removeAll");

        Iterator iterator = uploadQueue.iterator();
        while (iterator.hasNext()) {
            BaseUpload upload = (BaseUpload) iterator.next();
            // Each queued item is paused and reported through onPause before the whole list is
            // cleared in one step.
            upload.pauseUpload();
            final OnUploadStatusListener listener = UploadManager2.statusListener;
            if (listener != null) {
                listener.onPause(upload);
            }
        }
        uploadQueue.clear();

        MethodTracer.o(73143);
    }

    @Override
    public void removeUpload(BaseUpload removeUpload) {
        MethodTracer.i(73145);

        // pause runs first, so the subclass can stop any running work for this id even when the id
        // is not queued.
        pause(removeUpload);

        Iterator iterator = uploadQueue.iterator();
        while (iterator.hasNext()) {
            BaseUpload upload = (BaseUpload) iterator.next();
            if (upload.uploadId == removeUpload.uploadId) {
                // The argument is paused and reported, not the queued match; the two share an id
                // but may be different objects.
                removeUpload.pauseUpload();

                final OnUploadStatusListener listener = UploadManager2.statusListener;
                if (listener != null) {
                    listener.onPause(removeUpload);
                }

                Logger2.logFormat("LzUploadManager remove for uploadId=%s", upload.uploadId);

                // The loop breaks right after remove(Object). Continuing with the iterator after
                // changing the list directly would throw ConcurrentModificationException.
                uploadQueue.remove(upload);

                break;
            }
        }

        MethodTracer.o(73145);
    }
}
