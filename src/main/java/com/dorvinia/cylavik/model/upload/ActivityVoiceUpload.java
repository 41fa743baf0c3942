/*
 * Describes a recorded activity voice clip queued for upload, and on deletion removes its files
 * from disk along with the base upload record. deleteUpload starts a background thread for the
 * file work and at once returns the result of the inherited deletion. getUploadStorage gives the
 * base class the storage that AppComponent returns.
 */
package com.dorvinia.cylavik.model.upload;

import com.dorvinia.cylavik.AppComponent;
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.io.File;

/**
 * 活动录音上传
 */

public class ActivityVoiceUpload extends BaseUpload {
    public int activityType;
    public int duration; //音频时长

    public static final int VOICE_CHECK_CARD = 1;//语音打卡活动标识

    public ActivityVoiceUpload() {
        mediaType = 2;
    }

    @Override
    public boolean deleteUpload() {
        // File deletion runs on a new thread that is never joined, so the files may still exist
        // when this method returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (uploadPath != null) {
                    File f = new File(uploadPath);
                    if (f.exists()) {
                        f.delete();
                    }
                }
                // The properties file is named by createTime in the prop directory. It is deleted
                // even when uploadPath is null, because the null return comes after this step.
                File propFile = new File(AppComponent.get().getPropDir() + "" + createTime + ".prop");
                if (propFile.exists()) {
                    propFile.delete();
                }
                if (uploadPath == null) {
                    return;
                }
                // Derived paths: for an uploadPath of /a/b.aac this removes /a/b, and two steps
                // later /a/b.cfg. replace removes every occurrence of the suffix, not only a
                // trailing one.
                File wavFile = new File(uploadPath.replace(".aac", ""));
                if (wavFile.exists()) {
                    wavFile.delete();
                }
                File wavCfgFile = new File(uploadPath.replace(".cfg", ""));
                if (wavCfgFile.exists()) {
                    wavCfgFile.delete();
                }
                File cfgFile = new File(uploadPath.replace(".aac", "") + ".cfg");
                if (cfgFile.exists()) {
                    cfgFile.delete();
                }
            }
        }).start();
        // The base deletion runs at once on the calling thread, and its result is what the caller
        // receives.
        return super.deleteUpload();
    }

    @Override
    public AbsUploadStorage<ActivityVoiceUpload> getUploadStorage() {
        return AppComponent.get().getUploadStorage();
    }
}
