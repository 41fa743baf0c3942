/*
 * Describes one download: the target file or folder, file name, notification visibility,
 * resumability, category, unique tag, storage-permission need, expected md5 and scannable flag.
 * DownloadRequestBuilder collects these through chained setters. build() fills in a missing title
 * from the tag, then copies the values into a new request, which DownloadManager.download keys by
 * its tag.
 */
package com.dorvinia.cylavik.download;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

import util.TitleGenerator;

public class DownloadRequest {
    public CharSequence title;
    public CharSequence description;
    public String fileName;
    public File file;
    public boolean isVisible;
    public boolean isResumable;
    public String category;
    public String tag; // 唯一标识
    public boolean permissionRequired;
    public String md5;
    public boolean scannable;

    public DownloadRequest(String tag, File file, CharSequence title, CharSequence description, boolean isVisible, boolean isResumable, String category, String fileName, boolean permissionRequired) {
        this.tag = tag;
        this.file = file;
        this.title = title;
        this.description = description;
        this.isVisible = isVisible;
        this.isResumable = isResumable;
        this.category = category;
        this.fileName = fileName;
        this.permissionRequired = permissionRequired;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public boolean isResumable() {
        return isResumable;
    }

    /**
     * DownloadManager.startDownload reads this to choose between the permission prompt and an
     * immediate start.
     */
    public boolean isPermissionRequired() {
        return permissionRequired;
    }

    /**
     * The fields are public, so they can also be assigned directly before build().
     */
    public static class DownloadRequestBuilder {
        public CharSequence title;
        public CharSequence description;
        public String fileName;
        public File file;
        /**
         * False unless setShowNotification turns it on.
         */
        public boolean isVisible;
        public boolean isResumable;
        public String category;
        public String tag; // 唯一标识
        /**
         * Defaults to true, so DownloadManager asks for the storage permission group before
         * starting unless setPermissionRequired(false) is called.
         */
        public boolean permissionRequired = true;
        public String md5;
        public boolean scannable;

        public DownloadRequestBuilder setShowNotification(boolean showNotification) {
            this.isVisible = showNotification;
            return this;
        }

        /** The folder the file is saved in, under fileName. */
        public DownloadRequestBuilder setFolder(File folder) {
            // Writes the same field as setFile, so whichever of the two is called last decides the
            // value.
            this.file = folder;
            return this;
        }

        /** The url is the request's tag, as in DownloadManager.download(url, listener). */
        public DownloadRequestBuilder setUrl(String url) {
            this.tag = url;
            return this;
        }

        public DownloadRequestBuilder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public DownloadRequestBuilder setScannable(boolean scannable) {
            this.scannable = scannable;
            return this;
        }

        public DownloadRequestBuilder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public DownloadRequestBuilder setFile(File file) {
            this.file = file;
            return this;
        }

        public DownloadRequestBuilder setFileName(String filename) {
            this.fileName = filename;
            return this;
        }

        public DownloadRequestBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }


        public DownloadRequestBuilder setResumable(boolean resumable) {
            this.isResumable = resumable;
            return this;
        }

        public DownloadRequestBuilder setCategory(String category) {
            this.category = category;
            return this;
        }


        public DownloadRequestBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Unlike the other setters it returns nothing, so it cannot sit in the middle of a chain.
         */
        public void setPermissionRequired(boolean permissionRequired) {
            this.permissionRequired = permissionRequired;
        }

        public DownloadRequest build() {
            MethodTracer.i(90465);
            // TextUtils.isEmpty treats a null title and a zero-length title alike, so any request
            // without a title gets one generated from the tag.
            if (TextUtils.isEmpty(title)) {
                title = TitleGenerator.generateTitle(tag);
            }
            DownloadRequest result = new DownloadRequest(tag, file, title, description, isVisible, isResumable, category, fileName, permissionRequired);
            // Assigned after construction because the constructor takes no md5 or scannable
            // argument.
            result.md5 = md5;
            result.scannable = scannable;
            MethodTracer.o(90465);
            return result;
        }
    }


}
