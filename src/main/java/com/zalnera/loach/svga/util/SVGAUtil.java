/*
 * Loads an SVGA animation from a url or other string source and hands it to an SVGAImageView or to
 * a listener. loadAnimation and loadAnimationWithClearFlag both delegate to
 * loadAnimationWithListener, which in turn calls loadDrawable; each layer adapts the callback of
 * the layer below it. loadDrawable first checks the shared SvgaCacheManager and, on a hit, reports
 * success before it returns. On a miss it passes the source to an SVGAParser, and that parser's
 * completion caches the entity under the same url key before reporting.
 */
package com.zalnera.loach.svga.util;

import android.content.Context;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalnera.loach.svga.log.LoachSvgaLog;
import com.zalnera.loach.svga.manager.SvgaCacheManager;

import org.jetbrains.annotations.NotNull;

import java.net.MalformedURLException;
import java.net.URL;

public class SVGAUtil {

    private static final String TAG = "SVGAUtil";


    /**
     * Passes true for viewClearsAfterStop, so a false clearsAfterStop means no listener is
     * attached at all.
     */
    public static void loadAnimation(SVGAImageView svgaImageView, String url, boolean clearsAfterStop) {
        loadAnimationWithClearFlag(svgaImageView, url, clearsAfterStop, true);
    }

    /**
     * 加载完成后设置svga清理flag
     *
     * @param svgaImageView 播放控件
     * @param url 播放url
     * @param imageClearsAfterStop 加载成功后是否开始播放并设置清理flag
     * @param viewClearsAfterStop svgaImageView Playing完成后是否clear view
     */
    public static void loadAnimationWithClearFlag(SVGAImageView svgaImageView, String url, boolean imageClearsAfterStop, boolean viewClearsAfterStop) {

        // When imageClearsAfterStop is false the listener is null, so after the drawable is set
        // nothing else happens. viewClearsAfterStop only takes effect when imageClearsAfterStop is
        // true.
        loadAnimationWithListener(svgaImageView, url,
                imageClearsAfterStop ? new OnSvgaAnimationLoadListener() {
                    @Override
                    public void onLoadSuccess(SVGAImageView imageView, SVGAVideoEntity videoEntity) {
                        imageView.c();
                        imageView.setClearsAfterStop(viewClearsAfterStop);
                    }

                    @Override
                    public void onLoadFailed(SVGAImageView imageView) {
                    }
                } : null);
    }

    /**
     * The drawable is set on the view before the optional listener runs, so the listener sees the
     * view already holding the new animation. A null listener only skips the callbacks.
     */
    public static void loadAnimationWithListener(SVGAImageView svgaImageView, String url, OnSvgaAnimationLoadListener animationListener) {

        loadDrawable(svgaImageView.getContext(), url, new OnSvgaDrawableLoadListener() {
            @Override
            public void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoEntity) {
                svgaImageView.setImageDrawable(drawable);

                if (animationListener != null) {
                    animationListener.onLoadSuccess(svgaImageView, videoEntity);
                }
            }

            @Override
            public void onLoadFailed() {
                if (animationListener != null) {
                    animationListener.onLoadFailed(svgaImageView);
                }
            }
        });
    }


    public static void loadDrawable(Context context, final String url, final OnSvgaDrawableLoadListener listener) {

        // The lookup is keyed by the raw url string. On a hit there is no parsing, and the
        // listener is called before this method returns.
        SVGAVideoEntity videoEntity = SvgaCacheManager.getInstance().get(url);
        if (videoEntity != null) {
            SVGADrawable drawable = new SVGADrawable(videoEntity);
            if (listener != null) {
                listener.onLoadSuccess(drawable, videoEntity);
            }
            return;
        }

        SVGAParser svgaParser = new SVGAParser(context);
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                LoachSvgaLog.Companion.info(TAG,"SVGAUtil loadSvgaAnimation onComplete....");
                // The entity is cached before the listener runs, under the same key used for the
                // lookup above, so later loads of this url take the cache path.
                SvgaCacheManager.getInstance().put(url, videoItem);

                SVGADrawable drawable = new SVGADrawable(videoItem);
                if (listener != null) {
                    listener.onLoadSuccess(drawable, videoItem);
                }
            }

            @Override
            public void onError() {
                LoachSvgaLog.Companion.error(TAG,"SVGAUtil loadSvgaAnimation onError....");
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        };


        // With a null url nothing is handed to the parser, and neither listener callback ever
        // fires.
        if (url != null) {
            if (url.startsWith("http") || url.startsWith("https")) {
                try {
                    svgaParser.b(new URL(url), parseCompletion);
                } catch (MalformedURLException e) {
                    // A malformed URL is logged and reported to the listener as a failed load.
                    LoachSvgaLog.Companion.printException(TAG, e);
                    parseCompletion.onError();
                }
            } else {
                svgaParser.b(url, parseCompletion);
            }
        }
    }

    public interface OnSvgaAnimationLoadListener {
        void onLoadSuccess(SVGAImageView imageView, SVGAVideoEntity videoEntity);

        void onLoadFailed(SVGAImageView imageView);
    }

    public interface OnSvgaDrawableLoadListener {
        void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoEntity);

        void onLoadFailed();
    }
}
