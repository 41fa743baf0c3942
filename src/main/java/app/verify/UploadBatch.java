/*
 * Holds one verification's upload entries, keyed by an integer index, in an uploads list and a
 * failedUploads list, together with the verification config and a finished flag. VerifyTask reads
 * both lists to queue uploads and reads the config to record retry state.
 */
package app.verify;

import android.text.TextUtils;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.network.upload.FileUploadManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import config.VerifyConfig;

/**
 * 一次性上传的OSS文件
 */
public class UploadBatch {

    public VerifyConfig config;
    public String bizId;
    public String token;
    public List<FileUploadManager.b_2> uploads;
    public List<FileUploadManager.b_2> failedUploads;
    /**
     * No method here sets it; VerifyTask passes failedUploads on again only when it is true.
     */
    public boolean finished;

    public UploadBatch(String bizId, String token) {
        // A null or empty bizId returns early, leaving every field and both lists null, so
        // addUpload must not be called on such a batch; the getters and getUrlByIndex tolerate the
        // null lists.
        if (TextUtils.isEmpty(bizId)) {
            return;
        }
        this.bizId = bizId;
        this.token = token;

        // Copy-on-write lists allow iteration while other threads add entries, without
        // ConcurrentModificationException.
        uploads = new CopyOnWriteArrayList<>();
        failedUploads = new CopyOnWriteArrayList<>();
    }

    public String getUrlByIndex(int index) {
        MethodTracer.i(137566);
        if (null != uploads) {
            // uploads is searched before failedUploads, so an index present in both resolves from
            // uploads; no match yields an empty string.
            for (FileUploadManager.b_2 upload : uploads) {
                if (upload.a == index) {
                    MethodTracer.o(137566);
                    return upload.c;
                }
            }
        }
        if (null != failedUploads) {
            for (FileUploadManager.b_2 upload : failedUploads) {
                if (upload.a == index) {
                    MethodTracer.o(137566);
                    return upload.c;
                }
            }
        }
        MethodTracer.o(137566);
        return "";
    }

    public List<FileUploadManager.b_2> getFailedUploads() {
        return failedUploads;
    }

    public void addUpload(int index, String bucket, String target, byte[] bytes, OSSConfig ossConfig) {
        MethodTracer.i(137563);
        uploads.add(new FileUploadManager.b_2(index, bucket, target, bytes, ossConfig));
        MethodTracer.o(137563);
    }

    public List<FileUploadManager.b_2> getUploads() {
        return uploads;
    }

    public UploadBatch setConfig(VerifyConfig config) {
        this.config = config;
        return this;
    }

    public VerifyConfig getConfig() {
        return config;
    }

    public boolean isFinished() {
        return finished;
    }

}
