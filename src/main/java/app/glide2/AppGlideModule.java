/*
 * Registers this app's image loading pieces with Glide when Glide builds its registry. Loaders for
 * CustomImageSizeModel and String models go ahead of existing ones, an InputStream encoder is
 * appended, and every existing LzGlideUrl loader is swapped out.
 */
package app.glide2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.StreamEncoder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.glide.loader.LzGlideUrl;
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel;

import java.io.InputStream;

import app.image.glide3.OkHttpUrlLoader;
import app.image.glide3.ResizeUrlLoader;
import app.image.model.CustomImageSizeLoaderFactory;

public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        MethodTracer.i(96275);
        // prepend places this factory before any loader already registered for the same model and
        // data types, so it is tried first.
        registry.prepend(CustomImageSizeModel.class, InputStream.class, new CustomImageSizeLoaderFactory());
        registry.prepend(String.class, InputStream.class, new ResizeUrlLoader.Factory());
        registry.append(InputStream.class, new StreamEncoder(glide.getArrayPool()));
        // replace drops all loaders previously registered for LzGlideUrl to InputStream, leaving
        // the OkHttp-based factory as the only one.
        registry.replace(LzGlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
        MethodTracer.o(96275);
    }
}
