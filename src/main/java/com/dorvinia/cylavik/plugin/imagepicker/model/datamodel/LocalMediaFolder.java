/*
 * A serializable record for one picker album: bucket id, display name, first image path, and the
 * list of media grouped into it. isMain marks the aggregate all-images folder. post counts the
 * media appended so far and is used as the MediaStore row offset for the next page. isEnd records
 * that no further page is expected.
 */
package com.dorvinia.cylavik.plugin.imagepicker.model.datamodel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder implements Serializable {
    public boolean isMain;
    /**
     * Starts at 1 when a folder is created from its first image and grows by one per appended
     * image. It is also passed as the query offset for the following page.
     */
    public int post;
    public boolean isEnd;
    private List<BaseMedia> images = new ArrayList<>();
    private String name;
    private String path;
    private String firstImagePath;
    private int folderId;
    /**
     * getImageNum does not read this field, so setImageNum has no effect on the reported count.
     */
    private int imageNum;

    public String getFirstImagePath() {
        return this.firstImagePath;
    }

    public int getFolderId() {
        return this.folderId;
    }

    public int getImageNum() {
        MethodTracer.i(95527);
        // The count is taken from the list itself. A list set to null reports 0.
        int result = this.images != null ? this.images.size() : 0;
        MethodTracer.o(95527);
        return result;
    }

    public List<BaseMedia> getImages() {
        return this.images;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public int getPost() {
        return this.post;
    }

    public boolean isMain() {
        return this.isMain;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public void setImages(List<BaseMedia> images) {
        this.images = images;
    }

    public void setMain(boolean main) {
        this.isMain = main;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPost(int post) {
        this.post = post;
    }
}
