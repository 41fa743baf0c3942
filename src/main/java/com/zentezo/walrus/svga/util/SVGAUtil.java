/*
 * Loads an SVGA animation from a url or another string, wraps the parsed result in an SVGADrawable
 * and can place it on an SVGAImageView. The isPlay overloads decide what happens after a
 * successful load. They pass their callback to the listener overload, which sets the drawable on
 * the view and then forwards the result. That overload in turn calls the Context overload, which
 * builds a new SVGAParser and reports through OnSvgaDrawableLoadListener. A null listener at any
 * level only suppresses callbacks; the load itself still runs.
 */
package com.zentezo.walrus.svga.util;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.walrus.common.utils.LogHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

/**
 * SVGA动画加载及绘制
 */
public class SVGAUtil {
    private static final String TAG = "SVGAUtil";

    /**
     * 通过url加载Svga动画
     */
    public static void loadSvgaAnimation(SVGAImageView svgaImageView, String url, boolean isPlay) {
        MethodTracer.enter(31631);
        // When isPlay is false a null listener is passed, so the drawable is still set but q() is
        // not called and the view's clears-after-stop setting is left as it was.
        loadSvgaAnimation(svgaImageView, url, isPlay ? new OnSvgaAnimationLoadListener() {
            @Override
            public void onLoadSuccess(SVGAImageView svgaImageView, SVGAVideoEntity videoItem) {
                MethodTracer.enter(31619);
                // After q() runs, clears-after-stop is forced to true; the overload below takes
                // this flag from its caller instead.
                svgaImageView.q();
                svgaImageView.setClearsAfterStop(true);
                MethodTracer.exit(31619);
            }

            @Override
            public void onLoadFailed(SVGAImageView svgaImageView) {

            }
        } : null);
        MethodTracer.exit(31631);
    }

    /**
     * 通过url加载Svga动画
     *
     * @param clearsAfterStop 是否在停止时清空动画对象和清屏
     */
    public static void loadSvgaAnimation(SVGAImageView svgaImageView, String url, boolean isPlay, boolean clearsAfterStop) {
        MethodTracer.enter(31632);
        loadSvgaAnimation(svgaImageView, url, isPlay ? new OnSvgaAnimationLoadListener() {
            @Override
            public void onLoadSuccess(SVGAImageView svgaImageView, SVGAVideoEntity videoItem) {
                MethodTracer.enter(31620);
                svgaImageView.q();
                // Uses the clearsAfterStop value captured from the enclosing call.
                svgaImageView.setClearsAfterStop(clearsAfterStop);
                MethodTracer.exit(31620);
            }

            @Override
            public void onLoadFailed(SVGAImageView svgaImageView) {

            }
        } : null);
        MethodTracer.exit(31632);
    }

    public static void loadSvgaAnimation(SVGAImageView svgaImageView, String url, OnSvgaAnimationLoadListener loadListener) {
        MethodTracer.enter(31633);
        // The view's own Context is used to build the parser.
        loadSvgaAnimation(
                svgaImageView.getContext(),
                url,
                new OnSvgaDrawableLoadListener() {
                    @Override
                    public void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoItem) {
                        MethodTracer.enter(31621);

                        // The drawable is set before the caller's listener runs, so the listener
                        // sees it already in place.
                        svgaImageView.setImageDrawable(drawable);
                        if (loadListener != null) {
                            loadListener.onLoadSuccess(svgaImageView, videoItem);
                        }

                        MethodTracer.exit(31621);
                    }

                    @Override
                    public void onLoadFailed() {
                        MethodTracer.enter(31622);
                        if (loadListener != null) {
                            // On failure the view keeps its current drawable; only the listener is
                            // told.
                            loadListener.onLoadFailed(svgaImageView);
                        }
                        MethodTracer.exit(31622);
                    }
                }
        );
        MethodTracer.exit(31633);
    }

    public static void loadSvgaAnimation(Context context, String url, OnSvgaDrawableLoadListener loadListener) {
        MethodTracer.enter(31634);
        // A new parser is made for each call and is reachable only through the listener passed to
        // M or L.
        SVGAParser svgaParser = new SVGAParser(context);
        SVGAParser.ParseCompletion listener = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                MethodTracer.enter(31625);

                LogHelper.INSTANCE.info(TAG, "SVGAUtil loadSvgaAnimation onComplete....");

                // Each successful parse gets a fresh SVGADrawable built from the parsed entity.
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);

                if (loadListener != null) {
                    loadListener.onLoadSuccess(drawable, svgaVideoEntity);
                }

                MethodTracer.exit(31625);
            }

            @Override
            public void onError() {
                MethodTracer.enter(31626);
                LogHelper.INSTANCE.d(TAG, "SVGAUtil loadSvgaAnimation onError....");
                if (loadListener != null) {
                    loadListener.onLoadFailed();
                }
                MethodTracer.exit(31626);
            }

        };
        // A null url returns without calling either callback, so a caller waiting on the listener
        // gets no signal at all.
        if (url != null) {
            // http地址或者https地址
            if (url.startsWith("http") || url.startsWith("https")) {
                try {
                    svgaParser.M(new URL(url), listener);
                } catch (MalformedURLException e) {
                    LogHelper.INSTANCE.e(TAG, e.getMessage(), e);
                    listener.onError();
                }
            } else {
                // Every other string is passed unchanged to L together with the same listener.
                svgaParser.L(url, listener);
            }
        }
        MethodTracer.exit(31634);
    }

    /**
     * Callback for the view-level loader; the view passed back is the one given to
     * loadSvgaAnimation.
     */
    public interface OnSvgaAnimationLoadListener {
        void onLoadSuccess(SVGAImageView svgaImageView, SVGAVideoEntity videoItem);

        void onLoadFailed(SVGAImageView svgaImageView);
    }

    /**
     * Callback for the Context-level loader; a failure carries no detail about its cause.
     */
    public interface OnSvgaDrawableLoadListener {
        void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoItem);

        void onLoadFailed();
    }
}
