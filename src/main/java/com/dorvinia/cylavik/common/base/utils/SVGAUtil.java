/*
 * Loads SVGA animations into SVGADrawable objects. A URL starting with "http" is parsed as a
 * java.net.URL; any other string is parsed as a plain string. loadDrawable first checks the shared
 * SvgaCache, and on a miss it parses with SVGAParser and caches the result.
 * loadAnimationWithListener builds on loadDrawable: it puts the drawable into an SVGAImageView and
 * then forwards success or failure. loadAnimation and loadAnimationClearing add a listener only
 * when autoPlay is true. On a cache hit the callbacks run at once on the calling thread; otherwise
 * they run from the parser's completion callback.
 */
package com.dorvinia.cylavik.common.base.utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvinia.cylavik.common.base.utils.svga.SvgaCache;
import app.common.Logger2;

import org.jetbrains.annotations.NotNull;

import java.net.MalformedURLException;
import java.net.URL;

public class SVGAUtil {

    public interface OnSvgaDrawableLoadListener {
        void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoEntity);

        void onLoadFailed();
    }

    public interface OnSvgaAnimationLoadListener {
        void onLoadSuccess(SVGAImageView imageView, SVGAVideoEntity videoEntity);

        void onLoadFailed(SVGAImageView imageView);
    }

    /**
     * When autoPlay is false no listener is passed, so the drawable is only set on the view. When
     * it is true, the success handler calls c() on the view and then applies the given
     * clearsAfterStop. Failures are ignored in both cases.
     */
    public static void loadAnimationClearing(final SVGAImageView imageView, String url, boolean autoPlay, final boolean clearsAfterStop) {
        loadAnimationWithListener(imageView, url, autoPlay ? new OnSvgaAnimationLoadListener() {
            @Override
            public void onLoadSuccess(SVGAImageView loadedImageView, SVGAVideoEntity videoEntity) {
                loadedImageView.c();
                loadedImageView.setClearsAfterStop(clearsAfterStop);
            }

            @Override
            public void onLoadFailed(SVGAImageView imageView) {
            }
        } : null);
    }

    /**
     * Behaves like loadAnimationClearing with clearsAfterStop fixed at true.
     */
    public static void loadAnimation(SVGAImageView imageView, String url, boolean autoPlay) {
        loadAnimationWithListener(imageView, url,
                autoPlay ? new OnSvgaAnimationLoadListener() {
                    @Override
                    public void onLoadSuccess(SVGAImageView imageView, SVGAVideoEntity videoEntity) {
                        imageView.c();
                        imageView.setClearsAfterStop(true);
                    }

                    @Override
                    public void onLoadFailed(SVGAImageView imageView) {
                    }
                } : null);
    }

    /**
     * The parsing context comes from the view. The drawable is set on the view before the optional
     * listener runs. With a null listener nothing beyond setting the drawable happens, on success
     * or failure.
     */
    public static void loadAnimationWithListener(final SVGAImageView imageView, String url, final OnSvgaAnimationLoadListener animationListener) {
        loadDrawable(imageView.getContext(), url, new OnSvgaDrawableLoadListener() {
            @Override
            public void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoEntity) {
                imageView.setImageDrawable(drawable);
                if (animationListener != null) {
                    animationListener.onLoadSuccess(imageView, videoEntity);
                }
            }

            @Override
            public void onLoadFailed() {
                if (animationListener != null) {
                    animationListener.onLoadFailed(imageView);
                }
            }
        });
    }

    /**
     * 加载assets目录中的svga文件映射为SVGADrawable
     */
    public static void loadDrawable(Context context, final String url, final OnSvgaDrawableLoadListener listener) {
        // On a cache hit, a fresh drawable is wrapped around the cached entity and success is
        // reported at once, without creating a parser.
        SVGAVideoEntity videoCache = SvgaCache.getInstance().get(url);
        if (videoCache != null) {
            SVGADrawable drawable = new SVGADrawable(videoCache);
            if (listener != null) {
                listener.onLoadSuccess(drawable, videoCache);
            }
        } else {
            SVGAParser parser = new SVGAParser(context);
            SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    Logger2.info("SVGAUtil loadSvgaAnimation onComplete....");
                    //放进缓存
                    SvgaCache.getInstance().put(url,videoItem);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    if (listener != null) {
                        listener.onLoadSuccess(drawable, videoItem);
                    }
                }

                @Override
                public void onError() {
                    Logger2.error("SVGAUtil loadSvgaAnimation onError....");
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }
            };
            // With a null url nothing is parsed and the listener is never called, so neither
            // callback fires.
            if (url != null) {
                if(url.startsWith("http") || url.startsWith("https")){
                    try {
                        parser.b(new URL(url), parseCompletion);
                    }catch (MalformedURLException exception){
                        Logger2.error(exception);
                        parseCompletion.onError();
                    }
                }else{
                    parser.b(url, parseCompletion);
                }
            }
        }
    }
}
