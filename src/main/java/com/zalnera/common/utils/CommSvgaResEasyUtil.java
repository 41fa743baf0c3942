/*
 * Loads either a GIF through Glide or an SVGA animation into an SVGAImageView, picking the path
 * from the URL. Both load overloads check for a blank URL, then a GIF, then an SVGA file; the
 * first match wins, and the view is shown only when a loader was started, otherwise it is hidden
 * with GONE. The radius overload uses GlideImageLoader shapes, while the callback overload goes
 * through loadImage or loadSvga, whose targets report success and size through ILoadCallback.
 */
package com.zalnera.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.base.maven.LtUiKtxKt;
import com.zentezo.hy.common.glide.GlideImageLoader;
import com.dorvinia.cylavik.commonbusiness.R;

import image.loader.SvgaLoader;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.effect.EffectUtils;
import com.dorvinia.cylavik.plugin.imagepicker.utils.ImageUtils;

import kotlin.text.StringsKt;

/**
 * 多个站位资源加载，用于通用加载，包含sagan 和 imageLoader，sagna需要具体的目标view，imageLoader需要context
 */
public final class CommSvgaResEasyUtil {

    public static final CommSvgaResEasyUtil INSTANCE = new CommSvgaResEasyUtil();


    /**
     * Returns true when a GIF or SVGA load was started, false for blank or unrecognised URLs.
     * Example: radius -1 crops to a circle, 0 loads unshaped, 12 rounds the corners by 12.
     */
    public final boolean load(
        Context context,
        SVGAImageView svgaIv,
        String url,
        int radius // 圆角，小于0为圆形，0为正方形，大于0为设置圆角
    ) {
        MethodTracer.begin(93398);
        boolean resultForMine = false;
        boolean isHide = true;
        // Blank URLs clear both image sources before the view is hidden; a URL that is neither GIF
        // nor SVGA is hidden without clearing.
        if (url == null || StringsKt.isBlank(url)) {
            svgaIv.setImageDrawable(null);
            svgaIv.setImageBitmap(null);
        } else if (ImageUtils.isGif(url)) {
            resultForMine = true;
            isHide = false;
            if (radius < 0) {
                GlideImageLoader.INSTANCE.loadCircleCrop(context, url, svgaIv);
            } else if (radius == 0) {
                GlideImageLoader.INSTANCE.loadImage(context, url, svgaIv);
            } else {
                GlideImageLoader.INSTANCE.loadImage(context, url, svgaIv, radius);
            }
        } else if (EffectUtils.isSvgaFile(url)) {
            resultForMine = true;

            isHide = false;
            // Loop count 0 makes the SVGA player repeat the animation without end.
            svgaIv.setLoops(0);
            SvgaLoader.load(svgaIv, url, true);
        }
        svgaIv.setVisibility(isHide ? View.GONE : View.VISIBLE);
        MethodTracer.end(93398);
        return resultForMine;
    }

    /**
     * Same branching as the radius overload but without shaping; the callback is only invoked on
     * the GIF and SVGA paths, never for blank or unrecognised URLs.
     */
    public final boolean load(
        Context context,
        SVGAImageView svgaIv,
        String url,
        ILoadCallback callback
    ) {
        MethodTracer.begin(93400);
        boolean resultForMine = false;
        boolean isHide = true;
        if (url == null || StringsKt.isBlank(url)) {
            svgaIv.setImageDrawable(null);
            svgaIv.setImageBitmap(null);
        } else if (ImageUtils.isGif(url)) {
            resultForMine = true;
            isHide = false;
            loadImage(context, svgaIv, url, callback);
        } else if (EffectUtils.isSvgaFile(url)) {
            resultForMine = true;
            isHide = false;
            svgaIv.setLoops(0);
            loadSvga(svgaIv, url, callback);
        }
        svgaIv.setVisibility(isHide ? View.GONE : View.VISIBLE);
        MethodTracer.end(93400);
        return resultForMine;
    }


    public final void loadSvga(
        SVGAImageView svgaIv,
        String url,
        ILoadCallback callback
    ) {
        MethodTracer.begin(93402);
        // SvgaLoadListener starts playback and forwards the result to the callback.
        SvgaLoader.loadSvga(svgaIv, url, new SvgaLoadListener(callback));
        MethodTracer.end(93402);
    }

    public final void loadImage(Context context, ImageView imageView, String url, ILoadCallback callback) {
        MethodTracer.begin(93404);
        try {
            if (context instanceof Activity) {
                // A frozen Activity skips loading entirely and the callback is never called; end
                // is traced before returning so each begin stays paired.
                if (LtUiKtxKt.isFrozen((Activity) context)) {
                    MethodTracer.end(93404);
                    return;
                }
            }
            // URLs starting with http are wrapped by createSizeModel; others, such as a local file
            // path, go to Glide unchanged as plain strings. Any exception is swallowed, in which
            // case the callback is not called.
            Glide.with(context).asBitmap().load(
                (url == null || StringsKt.isBlank(url) || !url.startsWith("http"))
                    ? url
                    : GlideImageLoader.INSTANCE.createSizeModel(url)
            )
                .placeholder(R.drawable.base_default_image)
                .error(R.drawable.base_default_image)
                .into(new BitmapLoadTarget(callback, imageView));
        } catch (Throwable ignored) {
            // 加载异常直接忽略
        }
        MethodTracer.end(93404);
    }

    /**
     * The shown loaders report failure with width and height 0.
     */
    public interface ILoadCallback {
        void onResult(boolean isSuccess, int width, int height);
    }
}
