package com.zentezo.hy.basic.bean.file;

import app.common.FileUtils2;
import app.common.StorageConstants;

/**
 * The app's file folders, all under the external Files and Caches folders of StorageConstants.
 * Every path ends with a slash, so callers append file names directly. initFile creates the
 * folders; the getters create a folder again if it went missing since.
 */
public class FileModel {
    public static final String filePath = StorageConstants.filesPath;
    public static final String cachePath = StorageConstants.cachesPath;

    private static final String uploadPath = filePath + "upload/";
    private static final String imagePath = cachePath + "image/";
    private static final String tempPath = cachePath + "temp/";
    private static final String adMediaSplashPath = filePath + "ad/splash/";
    private static final String dorimeFilePath = filePath + "dorime/";

    private static volatile FileModel instance;

    private FileModel() {
    }

    public static FileModel getInstance() {
        if (instance == null) {
            synchronized (FileModel.class) {
                if (instance == null) {
                    instance = new FileModel();
                }
            }
        }
        return instance;
    }

    public void initFile() {
        FileUtils2.createDir(filePath);
        FileUtils2.createDir(cachePath);
        FileUtils2.createDir(uploadPath);
        FileUtils2.createDir(imagePath);
        FileUtils2.createDir(tempPath);
        FileUtils2.createDir(adMediaSplashPath);
        FileUtils2.createDir(dorimeFilePath);
    }

    public String getUploadPath() {
        FileUtils2.createDir(uploadPath);
        return uploadPath;
    }

    public String getImagePath() {
        FileUtils2.createDir(imagePath);
        return imagePath;
    }

    public String getTempPath() {
        FileUtils2.createDir(tempPath);
        return tempPath;
    }

    public String getAdMediaSplashPath() {
        FileUtils2.createDir(adMediaSplashPath);
        return adMediaSplashPath;
    }

    public String getDorimeFilePath() {
        FileUtils2.createDir(dorimeFilePath);
        return dorimeFilePath;
    }
}
