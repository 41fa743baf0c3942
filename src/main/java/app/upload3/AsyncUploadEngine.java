/*
 * Runs uploads as AsyncUploadScene objects pushed to the session manager, and cancels them the
 * same way. upload first checks that the file exists. If it does not, upload reports the failure
 * and deletes the record; otherwise it builds a scene with argument 0 on a pool thread. cancel
 * finds the upload in the inherited currentUpload or queue and removes it, which also pauses it.
 * For platform-1 uploads that already have an id, it then pushes a scene with argument 2. pause
 * acts only on the upload whose id matches the shared currentUpload, and it tears down the running
 * scene.
 */
package app.upload3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.uploadlibrary.R;
import com.dorvinia.cylavik.uploadlibrary.listener.OnUploadStatusListener;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.session2.SessionHolder;
import app.upload.UploadManager2;
import upload.scene.AsyncUploadScene;

public class AsyncUploadEngine extends BaseUploadManager {

    public AsyncUploadScene uploadTask;

    public AsyncUploadScene cancelTask;

    /**
     * The cached pool creates threads on demand. Every scene built here receives this same
     * executor.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void cancel(BaseUpload removeUpload, boolean isDeleteOnServer) {
        MethodTracer.i(73150);

        // The lookup must run before removeUpload, because removal drops the item from the queue
        // and a later search would no longer find it.
        BaseUpload upload = findUpload(removeUpload);

        removeUpload(removeUpload);

        if (upload != null) {
            sendCancelAsyncUpload(upload, isDeleteOnServer);
        }

        MethodTracer.o(73150);
    }

    public final void sendCancelAsyncUpload(BaseUpload upload, boolean isDeleteOnServer) {
        MethodTracer.i(73153);

        if (upload != null) {
            Logz.tag("AsyncUpload").i("LzUploadManager sendCancelAsyncUploadScene delete=%s,uploadId=%s", isDeleteOnServer, upload.uploadId);
        }

        //  仅平台 1 且已有 uploadId 时发送取消请求
        if (upload.platform == 1L &&
                upload.uploadId != 0) {

            // cancelTask holds only the most recent cancel scene. The delete flag is passed
            // through so the scene can also remove the upload on the server.
            cancelTask = new AsyncUploadScene(upload, 2, isDeleteOnServer, executor);
            //  取消异步上传
            SessionHolder.getSessionManager().pushScene(cancelTask);
        }

        MethodTracer.o(73153);
    }

    @Override
    public void pause(BaseUpload pauseUpload) {
        MethodTracer.i(73152);
        // Matching is by uploadId, not identity, so a different BaseUpload object with the same id
        // still pauses the current upload.
        if (currentUpload != null && pauseUpload != null && currentUpload.uploadId == pauseUpload.uploadId) {
            currentUpload.pauseUpload();

            final OnUploadStatusListener listener = UploadManager2.statusListener;
            if (listener != null) {
                listener.onPause(currentUpload);
            }

            // The scene is cancelled, cancelled in the session manager, cancelled again through
            // cancel2 and then cleared. Clearing it means a second pause for the same upload skips
            // this block.
            if (uploadTask != null) {
                Logz.tag("AsyncUpload").i("LzUploadManager cancelUploadScene");

                uploadTask.cancel();
                SessionHolder.getSessionManager().cancelScene(uploadTask);
                uploadTask.cancel2();
                uploadTask = null;
            }
        }
        MethodTracer.o(73152);
    }

    @Override
    public void stop(BaseUpload stopUpload) {
        MethodTracer.i(73151);
        // removeAll pauses and reports every queued item and empties the queue. removeUpload then
        // finds nothing in the queue, so its only effect is calling pause on stopUpload.
        removeAll();
        removeUpload(stopUpload);
        MethodTracer.o(73151);
    }

    @Override
    public void upload(final BaseUpload upload) {
        MethodTracer.i(73149);
        if (upload != null) {
            Logz.tag("AsyncUpload").i("LZUploadEngine upload id=%d", upload.uploadId);
        }

        //  判断文件是否存在
        File uploadFile = new File(upload.uploadPath);
        // For a missing file, the listener gets onFailed and then onComplete, the record is
        // deleted and no scene is created.
        if (!uploadFile.exists()) {

            Logger2.logFormat("LZUploadManager uploadFile not exist");
            final OnUploadStatusListener listener = UploadManager2.statusListener;
            if (listener != null) {
                listener.onFailed(upload, false, AppContextHolder.getContext().getString(R.string.error_file_not_exist));
                listener.onComplete(upload);
            }
            upload.deleteUpload();

            MethodTracer.o(73149);
            return;
        }

        // The scene is built and pushed on a pool thread, so upload returns before uploadTask is
        // set. A pause that arrives immediately afterwards can still see null.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(73148);
                //  开始异步上传
                uploadTask = new AsyncUploadScene(upload, 0, false, executor);
                SessionHolder.getSessionManager().pushScene(uploadTask);
                MethodTracer.o(73148);
            }
        });

        MethodTracer.o(73149);
    }
}
