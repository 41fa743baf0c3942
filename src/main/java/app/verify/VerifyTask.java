/*
 * Runs one face verification request: optional file uploads, then a zimValidate call through
 * FaceNetProxyChain, with every result fanned out to the registered callbacks. bindParams stores
 * the request map and replaces any caller callback under "zimValidateCallback" with dispatcher, so
 * validation results reach the callbacks list. start() hands uploadFiles to AsyncTaskRunner when
 * the batch has entries, otherwise it validates at once; after uploads, the listener's onFinish
 * validates unless a callback asks to stop. A static priority-ordered pendingTasks list is shared
 * by all instances.
 */
package app.verify;

import android.text.TextUtils;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.callback.ZimValidateCallback;
import com.dtf.face.network.upload.FileUploadManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.face.proxy.FaceNetProxyChain;
import face.verify.FaceVerifySession;
import face.verify.VerifyConstants;
import task.AsyncTaskRunner;

public class VerifyTask {
    /**
     * Set by bindParams; validate() sends it, and the upload listener writes an ossErrorRetry flag
     * into it.
     */
    public Map params;
    /**
     * Defaults to -1 and is never changed here; enqueue orders tasks by it.
     */
    public int priority = -1;
    /**
     * Copy-on-write, so callbacks added during a dispatch loop do not break the iteration.
     */
    public List<ZimValidateCallback> callbacks = new CopyOnWriteArrayList<>();
    public UploadBatch uploadBatch;
    /**
     * Shared by all instances; enqueue keeps it sorted by descending priority and clearPending
     * empties it.
     */
    public static volatile List<VerifyTask> pendingTasks = new CopyOnWriteArrayList<>();

    /**
     * Adds two hooks that ZimValidateCallback lacks; dispatcher forwards them only to callbacks
     * extending this class, and the defaults do nothing and answer false.
     */
    public static abstract class CallbackAdapter implements ZimValidateCallback {
        public void onComplete() {
        }

        public boolean onRetryCheck(VerifyTask task, List<String> failedFiles) {
            return false;
        }
    }

    /**
     * Placed into params by bindParams, so each result on the validation path is replayed, in
     * insertion order, to every entry in callbacks.
     */
    public CallbackAdapter dispatcher = new CallbackAdapter() {

        @Override
        public void onNextVerify(int code, String resultCode) {
            MethodTracer.i(137546);
            for (ZimValidateCallback callback : callbacks) {
                callback.onNextVerify(code, resultCode);
            }
            MethodTracer.o(137546);
        }

        @Override
        public void onSuccess() {
            MethodTracer.i(137543);
            for (ZimValidateCallback callback : callbacks) {
                callback.onSuccess();
            }
            MethodTracer.o(137543);
        }

        @Override
        public void onValidateFail(String faceId, String imgUrl, String auditUrl) {
            MethodTracer.i(137544);
            for (ZimValidateCallback callback : callbacks) {
                callback.onValidateFail(faceId, imgUrl, auditUrl);
            }
            MethodTracer.o(137544);
        }

        @Override
        public void onServerError(String errorCode, String errorMsg) {
            MethodTracer.i(137545);
            for (ZimValidateCallback callback : callbacks) {
                callback.onServerError(errorCode, errorMsg);
            }
            MethodTracer.o(137545);
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            MethodTracer.i(137547);
            for (ZimValidateCallback callback : callbacks) {
                callback.onError(errorCode, errorMsg);
            }
            MethodTracer.o(137547);
        }

        @Override
        public void onComplete() {
            MethodTracer.i(137551);
            for (ZimValidateCallback callback : callbacks) {
                if (callback instanceof CallbackAdapter) {
                    ((CallbackAdapter) callback).onComplete();
                }
            }
            MethodTracer.o(137551);
        }

        @Override
        public boolean onRetryCheck(VerifyTask task, List<String> failedFiles) {
            MethodTracer.i(137550);
            // Each adapter is asked in turn and res keeps only the last answer: adapters answering
            // true then false give false, and with no adapters it stays false.
            boolean res = false;
            for (ZimValidateCallback callback : callbacks) {
                if (callback instanceof CallbackAdapter) {
                    // The owning task is passed rather than the task argument.
                    res = ((CallbackAdapter) callback).onRetryCheck(VerifyTask.this, failedFiles);
                }
            }
            MethodTracer.o(137550);
            return res;
        }
    };

    public int getPriority() {
        return priority;
    }

    public Map getParams() {
        return params;
    }

    public static void enqueue(VerifyTask live) {
        MethodTracer.i(137578);
        if (live == null) {
            MethodTracer.o(137578);
            return;
        }
        pendingTasks.add(live);
        // Sorting only happens once two or more tasks are queued. The comparator computes o2 minus
        // o1, so higher priority comes first: priorities 3, -1, 7 end as 7, 3, -1, and the stable
        // sort keeps equal priorities in arrival order.
        if (pendingTasks.size() > 1) {
            Collections.sort(pendingTasks, new Comparator<VerifyTask>() {
                @Override
                public int compare(VerifyTask o1, VerifyTask o2) {
                    MethodTracer.i(137541);
                    int diff = o2.getPriority() - o1.getPriority();
                    MethodTracer.o(137541);
                    return diff;
                }
            });
        }
        MethodTracer.o(137578);
    }


    public static void clearPending() {
        MethodTracer.i(137580);
        // The leftover count is logged only when tasks remain; the list is emptied either way.
        if (pendingTasks.size() > 0) {
            RecordService.getInstance().recordEvent(
                    RecordLevel.LOG_INFO,
                    "VerifyTask",
                    "leftTask", String.valueOf(pendingTasks.size()));
        }
        pendingTasks.clear();
        MethodTracer.o(137580);
    }

    public void start() {
        MethodTracer.i(137588);
        // With uploads, validation is reached only through the upload listener; with no batch or
        // an empty uploads list, validate() runs directly on the calling thread.
        if (uploadBatch != null && uploadBatch.getUploads() != null && uploadBatch.getUploads().size() > 0) {
            AsyncTaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(137561);
                    startUpload(VerifyTask.this);
                    MethodTracer.o(137561);
                }
            });
        } else {
            validate();
        }
        MethodTracer.o(137588);
    }

    public VerifyTask setUploadBatch(UploadBatch uploadBatch) {
        this.uploadBatch = uploadBatch;
        return this;
    }

    /**
     * Mutates the given map: the caller's callback under zimValidateCallback is removed and added
     * to callbacks, then dispatcher takes that key.
     */
    public VerifyTask bindParams(Map workingParams) {
        MethodTracer.i(137587);
        this.params = workingParams;
        // move callback
        try {
            if (workingParams.containsKey("zimValidateCallback")) {
                // If the value is not a ZimValidateCallback it is still removed, the
                // ClassCastException is only recorded, and dispatcher is put in anyway.
                ZimValidateCallback back = (ZimValidateCallback) workingParams.remove("zimValidateCallback");
                addCallback(back);
            }
        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }

        // make callback dispatcher
        workingParams.put("zimValidateCallback", dispatcher);
        MethodTracer.o(137587);
        return this;
    }

    public VerifyTask addCallback(ZimValidateCallback callback) {
        MethodTracer.i(137586);
        callbacks.add(callback);
        MethodTracer.o(137586);
        return this;
    }

    public final void uploadFiles() {
        MethodTracer.i(137581);
        // Without a batch nothing uploads and validation is never reached, so no callback fires.
        if (null == uploadBatch) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "VerifyTask", "errMsg", "uploadOSSContentNull");
            MethodTracer.o(137581);
            return;
        }

        FileUploadManager.e().h();
        if (null != uploadBatch.getUploads() && uploadBatch.getUploads().size() > 0) {
            for (FileUploadManager.b_2 upload : uploadBatch.getUploads()) {
                FileUploadManager.e().c(upload);
            }
        }

        // Entries in failedUploads are passed to c too, after the regular ones, but only when the
        // batch is marked finished.
        if (uploadBatch.isFinished() && null != uploadBatch.getFailedUploads() && uploadBatch.getFailedUploads().size() > 0) {
            for (FileUploadManager.b_2 upload : uploadBatch.getFailedUploads()) {
                FileUploadManager.e().c(upload);
            }
        }

        // The listener drives what follows: onUploadError records each failure, and onFinish
        // either ends with an error or calls validateTask.
        FileUploadManager.e().i(FaceVerifySession.getInstance().getContext(), new FileUploadManager.IUploadListener() {
            // Starts as ERROR_FILE_READ and is overwritten by every onUploadError, so onFinish
            // reports the last failure's code.
            public String errorCode = VerifyConstants.ERROR_FILE_READ;
            // Holds "/bucket/fileName" for each failure, for onRetryCheck.
            public List<String> failedFiles = new ArrayList<>();

            @Override
            public void onFinish(int success, int total) {
                MethodTracer.i(137577);
                // Full success fires onComplete and clears ossErrorRetry in both the batch config
                // and params; the batch must have a config set, or getConfig() returns null here.
                if (success == total) {
                    RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                            "ossUploadFileSuccess", "count", "" + total);
                    dispatcherOf(VerifyTask.this).onComplete();
                    uploadBatch.getConfig().setOssErrorRetry(false);
                    if (paramsOf(VerifyTask.this) != null) {
                        paramsOf(VerifyTask.this).put("ossErrorRetry", false);
                    }
                } else {
                    // 没有全部上传成功
                    RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                            "ossUploadFileFailed", "count", "" + total, "code", errorCode);
                    // 回调可决定直接报错结束，不再校验
                    if (dispatcherOf(VerifyTask.this).onRetryCheck(VerifyTask.this, failedFiles)) {
                        // A true answer from the last CallbackAdapter ends the task with the last
                        // error code and skips validation.
                        dispatcherOf(VerifyTask.this).onError(errorCode, null);
                        MethodTracer.o(137577);
                        return;
                    }

                    // Any failure code except ERROR_CHAMELEON_UPLOAD sets ossErrorRetry to true in
                    // config and params before validating.
                    if (!VerifyConstants.ERROR_CHAMELEON_UPLOAD.equals(errorCode)) {
                        uploadBatch.getConfig().setOssErrorRetry(true);
                        if (paramsOf(VerifyTask.this) != null) {
                            paramsOf(VerifyTask.this).put("ossErrorRetry", true);
                        }
                    }
                }
                // Reached on full success and on failures not stopped by onRetryCheck.
                validateTask(VerifyTask.this);
                MethodTracer.o(137577);
            }

            @Override
            public boolean onUploadError(int index, String bucket, String fileName, String errorMsg) {
                MethodTracer.i(137576);
                // The failing entry's index is mapped through getErrorMessage, so for example
                // index 6 gives ERROR_OSS_PUT.
                errorCode = lookupErrorMessage(VerifyTask.this, index);
                String name = "/" + bucket + "/" + fileName;
                failedFiles.add(name);
                OSSConfig config = FaceVerifySession.getInstance().getDtOssConfig();
                // A file name starting with the configured chameleon prefix overrides the code; a
                // null file name, missing config or empty prefix skips this check.
                if (fileName != null && config != null && !TextUtils.isEmpty(config.chameleonFileNamePrefix) &&
                        fileName.startsWith(config.chameleonFileNamePrefix)) {
                    errorCode = VerifyConstants.ERROR_CHAMELEON_UPLOAD;
                }

                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                        "ossUploadFileError",
                        "idx", "" + index,
                        "fileName", fileName,
                        "errMsg", errorMsg,
                        "errCode", errorCode);
                // An InvalidAccessKeyId message, matched ignoring case, reports
                // ERROR_INVALID_ACCESS_KEY to the callbacks at once and returns true; other errors
                // return false.
                if ("InvalidAccessKeyId".equalsIgnoreCase(errorMsg)) {
                    dispatcherOf(VerifyTask.this).onError(VerifyConstants.ERROR_INVALID_ACCESS_KEY, errorMsg);
                    MethodTracer.o(137576);
                    return true;
                }
                MethodTracer.o(137576);
                return false;
            }

            @Override
            public boolean onUploadSuccess(int index, String bucket, String fileName) {
                return false;
            }
        });

        MethodTracer.o(137581);
    }

    public final void validate() {
        MethodTracer.i(137582);
        // Without params, every callback gets ERROR_VERIFY_PARAMS_NULL and no request is sent.
        if (params == null) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "VerifyTask", "msg", "verifyNull");
            dispatcher.onError(VerifyConstants.ERROR_VERIFY_PARAMS_NULL, null);
            MethodTracer.o(137582);
            return;
        }
        // The APICallback is read from the map's "callback" entry; dispatcher travels in the same
        // map under zimValidateCallback.
        FaceNetProxyChain.getInstance().zimValidate(params, (APICallback) params.get("callback"));
        MethodTracer.o(137582);
    }

    /**
     * Index 0 gives ERROR_FILE_READ, 1 ERROR_FILE_PARAMS, 2 ERROR_OSS_READ, 5 ERROR_OSS_BUILD and
     * 6 ERROR_OSS_PUT; 3, 4, negatives and anything above 6 give ERROR_UPLOAD_OTHER.
     */
    public final String getErrorMessage(int index) {
        if (index == 0) {
            return VerifyConstants.ERROR_FILE_READ;
        } else if (index == 2) {
            return VerifyConstants.ERROR_OSS_READ;
        } else if (index == 1) {
            return VerifyConstants.ERROR_FILE_PARAMS;
        } else if (index == 5) {
            return VerifyConstants.ERROR_OSS_BUILD;
        } else if (index == 6) {
            return VerifyConstants.ERROR_OSS_PUT;
        } else {
            return VerifyConstants.ERROR_UPLOAD_OTHER;
        }
    }

    /**
     * These static helpers let the anonymous runnable and upload listener reach this task's fields
     * and methods.
     */
    public static CallbackAdapter dispatcherOf(VerifyTask verifyTask) {
        return verifyTask.dispatcher;
    }

    public static Map paramsOf(VerifyTask verifyTask) {
        return verifyTask.params;
    }

    public static void validateTask(VerifyTask verifyTask) {
        MethodTracer.i(137585);
        verifyTask.validate();
        MethodTracer.o(137585);
    }

    public static void startUpload(VerifyTask verifyTask) {
        MethodTracer.i(137583);
        verifyTask.uploadFiles();
        MethodTracer.o(137583);
    }

    public static String lookupErrorMessage(VerifyTask verifyTask, int index) {
        MethodTracer.i(137584);
        String str = verifyTask.getErrorMessage(index);
        MethodTracer.o(137584);
        return str;
    }

    public static List callbacksOf(VerifyTask verifyTask) {
        return verifyTask.callbacks;
    }
}
