/*
 * Routes each upload to one of two engines by platform: platforms 2 and 4 go to QiniuUploadEngine
 * and all others go to AsyncUploadEngine. addUpload validates the record and sends items with
 * status 64 to the Qiniu engine's enqueue. It places all other valid items in this instance's own
 * queue with status 1. upload, pause, cancel and stop each re-check the platform and dispatch to
 * one engine. currentUpload is static, so this class and both inner engines share it.
 */
package app.upload3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.uploadlibrary.listener.OnUploadStatusListener;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.io.File;

import app.upload.UploadManager2;

/**
 * <p>
 * MultipleUploadPlatformEngine: 多平台上传
 * 七牛
 * 异步上传
 * </p>
 */
public class MultipleUploadPlatformEngine extends BaseUploadManager {
    public QiniuUploadEngine qiniuEngine;
    public AsyncUploadEngine defaultEngine;

    /**
     * Both inner engines are created once, here, and reused for every call.
     */
    public MultipleUploadPlatformEngine() {
        this.qiniuEngine = new QiniuUploadEngine();
        this.defaultEngine = new AsyncUploadEngine();
    }

    @Override
    public void cancel(BaseUpload removeUpload, boolean isDeleteOnServer) {
        MethodTracer.i(73156);

        if (removeUpload == null) {
            MethodTracer.o(73156);
            return;
        }

        if (isQiniuPlatform(removeUpload)) {
            qiniuEngine.cancel(removeUpload, isDeleteOnServer);
        } else {
            defaultEngine.cancel(removeUpload, isDeleteOnServer);
        }

        MethodTracer.o(73156);
    }

    public boolean addUpload(BaseUpload addUpload) {
        MethodTracer.i(73154);

        // Validation may already have notified the listener and deleted the record when it returns
        // false.
        boolean isArgValid = isUploadArgValid(addUpload);

        Logz.tag("AsyncUpload").i("MultipleUploadPlatformEngine isArgEffective: %b", isArgValid);

        if (isArgValid) {
            // Items with status 64 are handed to the Qiniu engine, but the method still returns
            // false, because true is returned only from the else branch.
            if (addUpload.uploadStatus == 64) {
                qiniuEngine.enqueueUpload(addUpload);
            } else {
                //  add到队列中 等待上传引擎来调度
                addUpload.uploadStatus = 1;

                addUpload.replaceUpload();

                // Queuing does not start anything; the item waits until pollUpload takes it and
                // upload is called.
                uploadQueue.add(addUpload);

                MethodTracer.o(73154);
                return true;
            }
        }

        MethodTracer.o(73154);

        return false;
    }

    /**
     * 判断参数和文件是否有效
     */
    public final boolean isUploadArgValid(BaseUpload addUpload) {
        MethodTracer.i(73161);

        // contains relies on equals. An item that is already queued is treated like a missing
        // file: it is reported as "file not exist" and deleted. A null argument just returns false
        // with no callbacks.
        if (addUpload == null || uploadQueue.contains(addUpload)) {

            final OnUploadStatusListener listener = UploadManager2.statusListener;
            if (listener != null && addUpload != null) {
                listener.onFailed(addUpload, false, "file not exist");
                listener.onComplete(addUpload);
            }
            if (addUpload != null) {
                // 把需要上传的任务先干掉
                addUpload.deleteUpload();
            }

            MethodTracer.o(73161);
            return false;
        }

        //  判断文件是否存在
        File file = new File(addUpload.uploadPath);
        // The listener callbacks and the log line run only when a listener is set, but the record
        // is deleted either way.
        if (!file.exists()) {

            final OnUploadStatusListener listener = UploadManager2.statusListener;
            if (listener != null) {
                listener.onFailed(addUpload, false, "file not exist");
                listener.onComplete(addUpload);

                Logz.tag("AsyncUpload").i("MultipleUploadPlatformEngine addUpload: file not exist " + addUpload.uploadPath);
            }

            // 把需要上传的任务先干掉
            addUpload.deleteUpload();
            MethodTracer.o(73161);
            return false;
        }

        MethodTracer.o(73161);
        return true;
    }

    public final boolean isQiniuPlatform(BaseUpload addUpload) {
        MethodTracer.i(73160);

        //  平台 2 和 4 走七牛上传
        boolean isQiniuPlatform = addUpload.platform == 2L || addUpload.platform == 4L;

        Logz.tag("AsyncUpload").i("isQiniuUploadPlatform = " + isQiniuPlatform);

        MethodTracer.o(73160);

        return isQiniuPlatform;
    }

    @Override
    public void pause(BaseUpload pauseUpload) {
        MethodTracer.i(73158);
        if (pauseUpload == null) {
            MethodTracer.o(73158);
            return;
        }

        // The record is paused here first. When ids match, AsyncUploadEngine.pause also calls
        // pauseUpload on currentUpload.
        pauseUpload.pauseUpload();

        if (isQiniuPlatform(pauseUpload)) {
            qiniuEngine.pause(pauseUpload);
        } else {
            defaultEngine.pause(pauseUpload);
        }

        MethodTracer.o(73158);
    }

    @Override
    public void removeUpload(BaseUpload removeUpload) {
        MethodTracer.i(73159);
        // The base removeUpload calls this class's pause, which routes to an inner engine, and
        // then searches this instance's own queue.
        super.removeUpload(removeUpload);
        MethodTracer.o(73159);
    }

    //  还会删除原有任务 且更新队列
    @Override
    public void stop(BaseUpload stopUpload) {
        MethodTracer.i(73157);
        if (stopUpload == null) {
            MethodTracer.o(73157);
            return;
        }

        // The inner engine's stop clears that engine's queue, not the queue held by this instance.
        if (isQiniuPlatform(stopUpload)) {
            qiniuEngine.stop(stopUpload);
        } else {
            defaultEngine.stop(stopUpload);
        }

        MethodTracer.o(73157);
    }

    @Override
    public void upload(BaseUpload upload) {
        MethodTracer.i(73155);

        Logz.tag("AsyncUpload").i("MultipleUploadPlatformEngine add upload = " + upload);

        if (upload == null) {
            MethodTracer.o(73155);
            return;
        }

        //  立即执行上传任务 更改为上传中
        currentUpload.runUpload();

        if (isQiniuPlatform(upload)) {
            qiniuEngine.upload(upload);
        } else {
            defaultEngine.upload(upload);
        }

        MethodTracer.o(73155);
    }
}
