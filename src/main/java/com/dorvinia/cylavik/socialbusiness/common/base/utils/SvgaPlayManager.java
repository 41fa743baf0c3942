/*
 * Plays SVGA animations into SVGAImageView widgets and keeps parsed drawables in a memory cache
 * keyed by URL. Both play paths look the URL up in the cache first and parse only on a miss.
 * loadSvga builds a drawable from the parsed entity, which is cached and shown if the view still
 * wants that URL. Each view's tag under social_image_svga records the URL it was last asked for,
 * which decides whether a call reloads or just restarts what is shown. playWithListener also
 * installs a callback that reports start and finish and clears the view when the animation
 * finishes.
 */
package com.dorvinia.cylavik.socialbusiness.common.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvinia.cylavik.common.base.utils.SVGAUtil;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 播放 svga 动画的辅助类，带内存缓存
 */
public class SvgaPlayManager {
    /**
     * Created lazily by getInstance; the constructor is public too, so each separately built
     * manager gets its own cache.
     */
    private static SvgaPlayManager instance;
    
    private LruCache<String, com.opensource.svgaplayer.SVGADrawable> drawableCache;

    private Context mContext;
    
    private int maxCacheSizeKb;
    
    private int cacheSizeKb;

    public SvgaPlayManager(Context context) {
        // Capacity is an eighth of the heap limit in KB: a 256 MB limit gives 262144 KB and a
        // 32768 KB cache.
        maxCacheSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        cacheSizeKb = maxCacheSizeKb / 8;
        drawableCache = new LruCache<String, com.opensource.svgaplayer.SVGADrawable>(cacheSizeKb) {
            @Override
            protected int sizeOf(String key, com.opensource.svgaplayer.SVGADrawable value) {
                // Each drawable weighs its animation's bitmaps in KB, to match the capacity.
                long bytes = 0;
                for (Bitmap bitmap : value.getVideoItem().getImageMap().values()) {
                    bytes += bitmap.getByteCount();
                }
                // Integer division rounds down, so an animation with under 1 KB of bitmaps weighs
                // zero.
                return (int) (bytes / 1024);
            }
        };
        // Only the application context is held, so the long-lived instance does not keep an
        // activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * 播放开始与结束的回调
     */
    public interface OnSvgaPerformListener {
        void onStart();

        void onFinish();
    }

    /**
     * synchronized keeps concurrent first calls from creating two instances; the context from the
     * first call is the one kept.
     */
    public static final synchronized SvgaPlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new SvgaPlayManager(context);
        }
        return instance;
    }

    /**
     * 播放动画
     *
     * @param imageView
     * @param url svga 文件的地址
     */
    public void play(SVGAImageView imageView, String url) {
        playWithListener(imageView, url, null);
    }

    /**
     * 播放动画并且添加监听
     *
     * @param svgap
     * @param svgURL
     * @param listener
     */
    public void playWithListener(final SVGAImageView svgap, String svgURL, final OnSvgaPerformListener listener) {
        final String svgaUrl = svgURL;
        svgap.setClearsAfterStop(true);
        // A new load happens when the view shows nothing or was tagged with a different URL. A
        // view that has a drawable and either no tag or the same URL is only restarted below.
        if (svgap.getDrawable() == null || (svgap.getTag(R.id.social_image_svga) != null && !svgaUrl.equals(svgap.getTag(R.id.social_image_svga)))) {
            com.opensource.svgaplayer.SVGADrawable svgDrawable = getCachedDrawable(svgaUrl);
            if (svgDrawable != null) {
                svgap.setImageDrawable(svgDrawable);
                svgap.startAnimation();
                Logger2.debug("[dev] svgaplayer play from cache", new Object[0]);
            } else {
                loadSvga(mContext, svgaUrl, new SVGAUtil.OnSvgaDrawableLoadListener() {
                    @Override
                    public void onLoadSuccess(com.opensource.svgaplayer.SVGADrawable drawable, SVGAVideoEntity videoItem) {
                        if (drawable != null) {
                            cacheDrawable(svgaUrl, drawable);
                            // The tag may have changed while parsing, so a drawable for a URL the
                            // view no longer wants is cached but not shown.
                            if (svgaUrl.equals(svgap.getTag(R.id.social_image_svga))) {
                                svgap.setImageDrawable(drawable);
                                svgap.startAnimation();
                                Logger2.debug("[dev] svgaplayer play from load", new Object[0]);
                            }
                        }
                    }

                    // A failed load leaves the view without a drawable, so the next call for any
                    // URL tries again.
                    @Override
                    public void onLoadFailed() {

                    }
                });
            }
            
            // Records the requested URL; load completions and later calls compare against it.
            svgap.setTag(R.id.social_image_svga, svgaUrl);
            svgap.setCallback(new SVGACallback() {
                // When the animation finishes, the listener hears first. The view is then stopped
                // and emptied and the callback removed, so the next play call finds no drawable
                // and fetches again, from the cache if it still holds the URL.
                @Override
                public void onFinished() {
                    if (listener != null) {
                        listener.onFinish();
                    }
                    svgap.stopAnimation(true);
                    svgap.setImageDrawable(null);
                    svgap.setCallback(null);
                    svgap.clearAnimation();
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {
                    // The listener's onStart fires from the frame-0 step, so it is reported when
                    // frames begin rather than when play is called.
                    if (frame == 0) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                }
            });
        } else {
            if (!svgap.isAnimating()) {
                svgap.startAnimation();
                Logger2.debug("[dev] svgaplayer startAnimation", new Object[0]);
            }
        }
    }
    
    public void showSvga(SVGAImageView imageView, final String svgaUrl) {
        // Unlike playWithListener, this installs no callback, so nothing empties the view when the
        // animation stops.
        imageView.setLoops(0);
        if (imageView.getDrawable() == null || (imageView.getTag(R.id.social_image_svga) != null && !svgaUrl.equals(imageView.getTag(R.id.social_image_svga)))) {
            com.opensource.svgaplayer.SVGADrawable svgDrawable = getCachedDrawable(svgaUrl);
            if (svgDrawable != null) {
                imageView.setImageDrawable(svgDrawable);
                imageView.startAnimation();
                Logger2.debug("[dev] svgaplayer play from cache", new Object[0]);
            } else {
                loadSvga(mContext, svgaUrl, new SVGAUtil.OnSvgaDrawableLoadListener() {
                    @Override
                    public void onLoadSuccess(com.opensource.svgaplayer.SVGADrawable drawable, SVGAVideoEntity videoItem) {
                        if (drawable != null) {
                            cacheDrawable(svgaUrl, drawable);
                            if (svgaUrl.equals(imageView.getTag(R.id.social_image_svga))) {
                                imageView.setImageDrawable(drawable);
                                imageView.startAnimation();
                                Logger2.debug("[dev] svgaplayer play from load", new Object[0]);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed() {

                    }
                });
            }

            imageView.setTag(R.id.social_image_svga, svgaUrl);
        } else {
            if (!imageView.isAnimating()) {
                imageView.startAnimation();
                Logger2.debug("[dev] svgaplayer startAnimation", new Object[0]);
            }
        }
    }

    private com.opensource.svgaplayer.SVGADrawable getCachedDrawable(String svgaUrl) {
        return drawableCache.get(svgaUrl);
    }

    private void cacheDrawable(String svgaUrl, com.opensource.svgaplayer.SVGADrawable drawable) {
        // The first drawable stored for a URL is kept; a later load of the same URL does not
        // replace it.
        if (getCachedDrawable(svgaUrl) == null) {
            drawableCache.put(svgaUrl, drawable);
        }
    }

    /**
     * Drops one URL's drawable so that its next play parses it afresh.
     */
    public void evictCachedDrawable(String svgaUrl) {
        if (getCachedDrawable(svgaUrl) != null) {
            drawableCache.remove(svgaUrl);
        }
    }

    private void loadSvga(Context context, String svgUrl, SVGAUtil.OnSvgaDrawableLoadListener drawableListener){
        SVGAParser parser = new SVGAParser(context);
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity svgaVideoEntity) {
                Logger2.info("SVGAUtil loadSvgaAnimation onComplete....");
                com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(svgaVideoEntity);
                if (drawableListener != null) {
                    drawableListener.onLoadSuccess(drawable, svgaVideoEntity);
                }
            }

            @Override
            public void onError() {
                Logger2.error("SVGAUtil loadSvgaAnimation onError....");
                if (drawableListener != null) {
                    drawableListener.onLoadFailed();
                }
            }
        };
        // A null URL does nothing, and the listener is never called.
        if (svgUrl != null) {
            // 网络地址按 URL 解析，其余按本地资源名解析
            if (svgUrl.startsWith("http") || svgUrl.startsWith("https")) {
                // A malformed URL is logged and reported to the listener as a failed load.
                try {
                    URL url = new URL(svgUrl);
                    parser.b(url, parseCompletion);
                } catch (MalformedURLException e) {
                    Logger2.error(e);
                    parseCompletion.onError();
                }
            } else {
                parser.b(svgUrl, parseCompletion);
            }
        }
    }
}
