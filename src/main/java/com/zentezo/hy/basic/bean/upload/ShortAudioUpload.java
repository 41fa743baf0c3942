package com.zentezo.hy.basic.bean.upload;

import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import app.storage2.ShortAudioUploadStorage;

/**
 * The upload of a short audio clip (media type 4), kept in ShortAudioUploadStorage with its
 * duration.
 */
public class ShortAudioUpload extends BaseUpload {

    /** Length of the clip, in seconds. */
    public int duration;

    public ShortAudioUpload() {
        this.createTime = (int) (System.currentTimeMillis() / 1000);
        this.mediaType = 4;
    }

    @Override
    public AbsUploadStorage getUploadStorage() {
        return ShortAudioUploadStorage.getInstance();
    }
}
