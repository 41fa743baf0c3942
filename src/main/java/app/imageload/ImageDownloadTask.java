/*
 * Holds one URL and context so an image can be downloaded synchronously through Glide and then
 * copied with ImageStorageUtils. GlideImageLoader.downloadImage emits a task and calls download on
 * an I/O scheduler, because the call blocks.
 */
package app.imageload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

import app.common.Logger2;
import app.picker.model.ImageFile;
import util.ImageStorageUtils;

/**
 * 图片下载task
 */

public class ImageDownloadTask {

    public String url;

    public Context context;

    public ImageDownloadTask(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    /**
     * Returns an ImageFile whose path is the URL and whose file is the copy, or whose file is null
     * when Glide returned none. Any exception makes the whole result null instead.
     */
    public ImageFile download() {
        MethodTracer.i(95508);
        ImageFile imageFile = new ImageFile();
        imageFile.path = url;
        try {
            File file;
            Logger2.debug("ImageDownloader start");
            file = Glide.with(context).download(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            if (file != null) {
                Logger2.debug("ImageDownloader copyToPhotoFile");
                file = ImageStorageUtils.copyToPhotoFile(file);
            } else {
                Logger2.debug("ImageDownloader file == null");
            }
            imageFile.file = file;
        } catch (Exception e) {
            Logger2.debug("ImageDownloader Exception =%s", e.getMessage());
            e.printStackTrace();
            MethodTracer.o(95508);
            return null;
        }
        MethodTracer.o(95508);
        return imageFile;
    }
}
