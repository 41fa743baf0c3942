package request;

import com.bumptech.glide.load.model.GlideUrl;
import com.dorvinia.cylavik.plugin.imagepicker.imageloader.progress.InputStreamReadCallback;

/**
 * The address of a picture to download, with the callback that watches the download's progress.
 */
public class ImageRequestModel extends GlideUrl {
    public final InputStreamReadCallback progressCallback;

    public ImageRequestModel(String url, InputStreamReadCallback progressCallback) {
        super(url);
        this.progressCallback = progressCallback;
    }
}
