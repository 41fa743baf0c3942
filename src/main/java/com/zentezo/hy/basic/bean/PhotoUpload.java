/*
 * An upload task for one photo, extending BaseUpload with size, format and photo-group fields.
 * Static helpers build the protobuf upload request. The constructor tags the task with the
 * logged-in user's uid, or 0 otherwise. Deleting removes a temp file on a background thread and
 * the group entry before delegating. Success delegates first and then removes the group entry.
 * Both go through the PhotoUploadStorage singleton.
 */
package com.zentezo.hy.basic.bean;

import com.zentezo.hy.basic.bean.file.FileModel;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.io.File;

import common.StringUtils;

import app.storage2.PhotoGroupListStorage;
import app.storage2.PhotoUploadStorage;

public class PhotoUpload extends BaseUpload {

    public static final String FORMAT_JPG = "jpg";
    public static final String FORMAT_PNG = "png";

    private static final int UPLOAD_PHOTO_FLAG_ORIGIN = 1;

    public int flag;
    public int width;
    public int height;
    public String format;
    public long photoGroupId;// 图片分组id

    public int galleryId;


    public static LZModelsPtlbuf.photoReqUpload.Builder toProtoBufPhotoUpload(int length, int width, int height, String format) {
        // The short form sends a non-origin request with supported platforms 1.
        return toProtoBufPhotoUpload(length, width, height, format, false, 1L);
    }

    public static LZModelsPtlbuf.photoReqUpload.Builder toProtoBufPhotoUpload(int length, int width, int height, String format, boolean isOrigin, long supportPlaltFrom) {
        LZModelsPtlbuf.photoReqUpload.Builder builder = LZModelsPtlbuf.photoReqUpload.newBuilder();
        builder.setSize(length);
        builder.setWidth(width);
        builder.setHeight(height);
        // Format is left unset when null or empty.
        if (!StringUtils.isEmpty(format)) {
            builder.setFormat(format);
        }
        // The flag is set only for origin uploads; otherwise the protobuf field stays unset.
        if (isOrigin) {
            builder.setFlag(UPLOAD_PHOTO_FLAG_ORIGIN);
        }
        builder.setSupportPlatforms(supportPlaltFrom);
        return builder;
    }

    public PhotoUpload() {
        super();
        SessionDBHelper sessionDB = SessionManager.getSessionHelper();
        // jockey gets 0 when no session is logged in.
        jockey = sessionDB.isLoggedIn() ? sessionDB.getUid() : 0;

        mediaType = 0;
    }

    /**
     * 删除任务
     *
     * @return 是否执行成功
     */
    @Override
    public boolean deleteUpload() {
        //异步删除创建的Temp文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Path is the upload folder plus createTime plus ".prop". The deletion runs on its
                // own thread, so it may finish after deleteUpload returns, and its result is
                // ignored.
                File fileTempFolder = new File(FileModel.getInstance().getUploadPath() + createTime + ".prop");
                if (fileTempFolder.exists()) {
                    fileTempFolder.delete();
                }
            }
        }).start();
        //删除临时数据
        PhotoGroupListStorage.getInstance().deleteById(photoGroupId);
        // The group entry is removed synchronously before the base deletion runs.
        return super.deleteUpload();
    }

    @Override
    public boolean successUpload() {
        boolean result = super.successUpload();
        // The lookup uses photoGroupId while the delete uses the found row's localId; nothing is
        // deleted when the lookup finds no row. The base result is returned either way.
        Picture temp = PhotoGroupListStorage.getInstance().queryById(photoGroupId);
        if (temp != null) {
            PhotoGroupListStorage.getInstance().deleteById(temp.localId);
        }
        return result;
    }

    @Override
    public AbsUploadStorage getUploadStorage() {
        return PhotoUploadStorage.getInstance();
    }

    @Override
    public String toString() {
        return "PhotoUpload{" +
                "flag=" + flag +
                ", width=" + width +
                ", height=" + height +
                ", format='" + format + '\'' +
                ", photoGroupId=" + photoGroupId +
                ", galleryId=" + galleryId +
                ", uploadId=" + uploadId +
                '}';
    }
}
