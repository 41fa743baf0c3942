/*
 * Both methods open the file by its path each time they are called, so the file must exist and be
 * readable whenever the viewer decodes, not only when the source is built.
 */
package decoder;

import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage.factory.BitmapDecoderFactory;

import java.io.File;
import java.io.IOException;

/**
 * A picture file for LargeImageView to decode.
 */
public class FileImageSource implements BitmapDecoderFactory {
    public final String path;

    public FileImageSource(String path) {
        this.path = path;
    }

    public FileImageSource(File file) {
        this(file.getAbsolutePath());
    }

    @Override
    public BitmapRegionDecoder made() throws IOException {
        return BitmapRegionDecoder.newInstance(path, false);
    }

    /**
     * The picture's width and height, read from the file's header.
     */
    @Override
    public int[] getImageInfo() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile returns no bitmap and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the file cannot be decoded, outWidth and outHeight stay at -1, so the caller gets
        // {-1, -1}.
        return new int[]{options.outWidth, options.outHeight};
    }
}
