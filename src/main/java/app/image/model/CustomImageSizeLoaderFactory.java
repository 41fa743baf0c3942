package app.image.model;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.dorvinia.cylavik.library.glide.loader.LzGlideUrl;
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel;

import java.io.InputStream;

import app.image.glide3.CustomImageSizeLoader;

/**
 * Makes the loader that turns a CustomImageSizeModel into its sized URL and loads that through
 * whichever loader is registered for LzGlideUrl to InputStream. No URL cache is kept.
 */
public class CustomImageSizeLoaderFactory implements ModelLoaderFactory<CustomImageSizeModel, InputStream> {

    @Override
    public ModelLoader<CustomImageSizeModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new CustomImageSizeLoader(multiFactory.build(LzGlideUrl.class, InputStream.class), null);
    }

    @Override
    public void teardown() {
    }
}
