/*
 * Describes a voice upload whose record lives in the account data store and whose deletion also
 * removes the recorded audio and its side files. deleteUpload starts a background thread for the
 * file cleanup and then returns super.deleteUpload() at once. The record removal and the file
 * deletions therefore run at the same time, and the returned result reflects only the superclass
 * step.
 */
package com.zentezo.hy.common.upload.model;

import app.account.ActivityVoiceUploadStorage;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.io.File;

import app.core.AppCore;

public class ActivityVoiceUpload extends BaseUpload {
    public int duration;

    /**
     * Every instance starts with mediaType 2, and the constructor sets no other field.
     */
    public ActivityVoiceUpload() {
        this.mediaType = 2;
    }

    @Override
    public AbsUploadStorage getUploadStorage() {
        MethodTracer.i(45172);
        ActivityVoiceUploadStorage activityVoiceUploadStorage = AppCore.getAccountStorage().getDataStore();
        MethodTracer.o(45172);
        return activityVoiceUploadStorage;
    }

    @Override
    public boolean deleteUpload() {
        MethodTracer.i(45173);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(45171);
                String path = ActivityVoiceUpload.this.uploadPath;
                if (path != null) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // The .prop file is keyed by createTime under getUploadPath2(), so it is removed
                // even when uploadPath is null.
                File file = new File(AppCore.getAccountStorage().getUploadPath2() + ActivityVoiceUpload.this.createTime + ".prop");
                if (file.exists()) {
                    file.delete();
                }
                if (path == null) {
                    MethodTracer.o(45171);
                    return;
                }
                // String.replace swaps every match. For a path of /x/123.aac, the three steps
                // below target /x/123, then /x/123.aac again (there is no .cfg to strip, and that
                // file is already gone), then /x/123.cfg.
                File file2 = new File(path.replace(".aac", ""));
                if (file2.exists()) {
                    file2.delete();
                }
                File file3 = new File(path.replace(".cfg", ""));
                if (file3.exists()) {
                    file3.delete();
                }
                File file4 = new File(path.replace(".aac", "") + ".cfg");
                if (file4.exists()) {
                    file4.delete();
                }
                MethodTracer.o(45171);
            }
        }).start();
        boolean deleteUpload = super.deleteUpload();
        MethodTracer.o(45173);
        return deleteUpload;
    }
}
