package app.glide2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.b_2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.glide.loader.LzGlideUrl;
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel;

import java.io.InputStream;

import app.image.encoder.StreamDataEncoder;
import app.image.glide3.OkHttpUrlLoader;
import app.image.glide3.ResizeUrlLoader;
import app.image.model.CustomImageSizeLoaderFactory;

public class AppGlideModule extends b_2 {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        MethodTracer.i(96275);
        registry.p(CustomImageSizeModel.class, InputStream.class, new CustomImageSizeLoaderFactory());
        registry.p(String.class, InputStream.class, new ResizeUrlLoader.Factory());
        registry.o(InputStream.class, new StreamDataEncoder(glide.f()));
        registry.t(LzGlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
        MethodTracer.o(96275);
    }
}
