/*
 * Plays SVGA animations into an SVGAImageView by url and picks a source in a fixed order. It first
 * reuses the drawable the view already holds when the view's tag matches the url. Next it tries a
 * parsed entity from SvgaCacheManager, and last it runs a fresh SVGAParser parse, whose result is
 * then cached. playWithConfig also places dynamic text, images and styled text lines from a
 * SvgaPlayBuilder onto the drawable, and it reports size, start, finish and load failure to an
 * OnSvgaPerformListener. play and playWithListener delegate to playWithConfig. playLoop follows
 * the same source order with infinite loops and no callback, and one TextPaint field is reset and
 * reused for each builder applied.
 */
package com.zalnera.loach.svga.manager;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.IdRes;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalnera.loach.svga.R;
import com.zalnera.loach.svga.log.LoachSvgaLog;
import com.zalnera.loach.svga.model.SvgaImageEntry;
import com.zalnera.loach.svga.model.SvgaSpanContent;
import com.zalnera.loach.svga.model.SvgaTextLine;
import com.zalnera.loach.svga.util.SVGAUtil;
import com.dorvinia.cylavik.sdk.platformtools.CollectionUtil;
import com.dorvinia.cylavik.sdk.platformtools.TextUtil;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: svga 播放管理者
 */
public class SvgaPlayManager {

    private static final String TAG = "SvgaPlayManager";

    /**
     * Filled lazily by getInstance.
     */
    private static SvgaPlayManager instance;

    private TextPaint textPaint;

    private Context context;

    public SvgaPlayManager(Context context) {
        // Keeps the application context, so a long-lived manager does not hold on to an Activity
        // that was passed in.
        this.context = context.getApplicationContext();
        textPaint = new TextPaint();
    }

    /**
     * Synchronized so that concurrent first calls still share one manager; the context argument
     * matters only on the first call.
     */
    public static final synchronized SvgaPlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new SvgaPlayManager(context);
        }
        return instance;
    }


    public void play(SVGAImageView svgaImageView, String url) {
        playWithListener(svgaImageView, url, null);
    }

    public void playWithListener(SVGAImageView svgaImageView, String url, OnSvgaPerformListener listener) {
        playWithConfig(svgaImageView, url, null, listener);
    }

    // loops 为 0 时无限循环播放
    public void playLoop(SVGAImageView svgaImageView, final String url) {

        svgaImageView.setLoops(0);

        // A drawable with no tag counts as matching any url, so a view whose drawable was set
        // elsewhere keeps it even for a new url; a matching tag means this animation is already
        // loaded.
        if (svgaImageView.getDrawable() != null &&
                (svgaImageView.getTag(R.id.loach_social_image_svga) == null || url.equals(svgaImageView.getTag(R.id.loach_social_image_svga)))) {
            if (!svgaImageView.a()) {
                svgaImageView.c();
                LoachSvgaLog.Companion.debug(TAG, "[tmw] svgaplayer startAnimation");
            }
        } else {
            SVGAVideoEntity cachedSvgaEntity = getCachedEntity(url);

            if (cachedSvgaEntity != null) {//具有缓存,从缓存中取
                svgaImageView.setImageDrawable(new SVGADrawable(cachedSvgaEntity));
                svgaImageView.c();
                // Only this cache path forces the view visible; the load path leaves visibility as
                // it is.
                svgaImageView.setVisibility(View.VISIBLE);
                LoachSvgaLog.Companion.debug(TAG, "[tmw] svgaplayer play from cache");
            } else {
                // On failure nothing is shown and nothing is reported, yet the tag below is still
                // set to url.
                loadEntity(context, url, new SVGAUtil.OnSvgaDrawableLoadListener() {
                    @Override
                    public void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoItem) {
                        if (drawable != null) {
                            // Cached before the drawable is set, so later calls for this url take
                            // the cache branch.
                            cacheEntity(url, videoItem);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.c();
                            LoachSvgaLog.Companion.debug(TAG, "[tmw] svgaplayer play from load");
                        }
                    }

                    @Override
                    public void onLoadFailed() {

                    }
                });
            }

            // The tag is written at once, before an asynchronous load completes, so it marks the
            // requested url rather than what is on screen.
            svgaImageView.setTag(R.id.loach_social_image_svga, url);
        }
    }

    public void playWithConfig(SVGAImageView svgaImageView, final String url, SvgaPlayBuilder svgaPlayBuilder, OnSvgaPerformListener listener) {

        // Makes the view drop its last frame when playback stops, in line with the cleanup in
        // onFinished below.
        svgaImageView.setClearsAfterStop(true);

        if (svgaImageView.getDrawable() != null &&
                (svgaImageView.getTag(R.id.loach_social_image_svga) == null || url.equals(svgaImageView.getTag(R.id.loach_social_image_svga)))) {
            if (!svgaImageView.a()) {
                svgaImageView.c();
                LoachSvgaLog.Companion.debug(TAG, "[tmw] svgaplayer startAnimation");
            }
        } else {
            SVGAVideoEntity cachedSvgaEntity = getCachedEntity(url);

            if (cachedSvgaEntity != null) {//具有缓存,从缓存中取
                // The video size's b() and a() are passed as width and height before the drawable
                // is installed, so the listener can size the view first.
                if(listener != null && cachedSvgaEntity != null && cachedSvgaEntity.getVideoSize()!=null){
                    listener.onEntityConfig(cachedSvgaEntity.getVideoSize().b(), cachedSvgaEntity.getVideoSize().a());
                }

                SVGADrawable drawable = new SVGADrawable(cachedSvgaEntity);

                // Builder content is applied to this drawable before the drawable is handed to the
                // view.
                if (svgaPlayBuilder != null) {
                    applyPlayConfig(drawable, svgaPlayBuilder);
                }
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.c();
                LoachSvgaLog.Companion.debug(TAG, "[tmw] svgaplayer play from cache");
            } else {
                loadEntity(context, url, new SVGAUtil.OnSvgaDrawableLoadListener() {
                    @Override
                    public void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoItem) {
                        if(listener != null && videoItem != null && videoItem.getVideoSize()!=null){
                            listener.onEntityConfig(videoItem.getVideoSize().b(), videoItem.getVideoSize().a());
                        }

                        // A fresh SVGADynamicEntity is paired with the loaded entity instead of
                        // using the plain drawable from loadEntity, and applyPlayConfig runs on
                        // this customDrawable after it is set.
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        SVGADrawable customDrawable = new SVGADrawable(videoItem, dynamicEntity);

                        svgaImageView.setImageDrawable(customDrawable);

                        if (svgaPlayBuilder != null) {
                            applyPlayConfig(customDrawable, svgaPlayBuilder);
                        }
                        svgaImageView.c();
                        // Caching happens after c() is called; cacheEntity ignores the entity if
                        // the url is already cached.
                        cacheEntity(url, videoItem);
                        LoachSvgaLog.Companion.debug(TAG, "[tmw] svgaplayer play from load");
                    }

                    @Override
                    public void onLoadFailed() {
                        if (listener != null) {
                            // Load failures reach onError here with the bridge's parse error code;
                            // this includes a malformed URL or an unreadable file.
                            listener.onError(com.zalnera.loach.bridge.service.BridgeErrorCode.Companion.getParseErrorCode(), "parser drawable exception");
                        }

                    }
                });
            }

            svgaImageView.setTag(R.id.loach_social_image_svga, url);

            // The callback is installed only on the cache and load paths; the reuse branch above
            // keeps whatever callback an earlier call left on the view.
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }


                @Override
                public void onFinished() {
                    // Clearing the drawable and the callback sends the next play call for this
                    // view to the cache or load branch, and onFinish runs only after this cleanup.
                    svgaImageView.a(true);
                    svgaImageView.setImageDrawable(null);
                    svgaImageView.setCallback(null);
                    svgaImageView.clearAnimation();
                    if (listener != null) {
                        listener.onFinish();
                    }
                }

                @Override
                public void onRepeat() {
                    //监听循环播放
                }

                @Override
                public void onStep(int frame, double percentage) {
                    // onStart fires on every step that reports frame 0.
                    if (frame == 0) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns null when nothing is stored for url, and callers treat null as a cache miss.
     */
    public SVGAVideoEntity getCachedEntity(String url) {
        return SvgaCacheManager.getInstance().getEntity(url);
    }

    private void applyPlayConfig(SVGADrawable drawable, SvgaPlayBuilder builder) {
        if (drawable != null && builder != null) {

            // The shared paint is reset first so settings from a previous builder do not carry
            // over; it then takes size, bold and color from this builder for the TEXT_KEY text.
            if (textPaint != null) {
                textPaint.reset();
                textPaint.setTextSize(builder.textSize);
                textPaint.setFakeBoldText(builder.bold);
                textPaint.setColor(builder.color);
            }

            // Strings that TextUtil reports as empty are skipped, which leaves those keys
            // untouched.
            if (!TextUtil.isEmpty(builder.text)) {
                drawable.c().a(builder.text, textPaint, SvgaPlayBuilder.TEXT_KEY);
            }

            if (!TextUtil.isEmpty(builder.head)) {
                drawable.c().a(builder.head, SvgaPlayBuilder.HEAD_KEY);
            }

            if (!CollectionUtil.isEmpty(builder.imageEntries)) {
                // Each image entry is applied under its own key, in list order.
                for (SvgaImageEntry imageEntry : builder.imageEntries) {
                    drawable.c().a(imageEntry.image, imageEntry.key);
                }
            }

            if (!CollectionUtil.isEmpty(builder.textLines)) {
                for (SvgaTextLine textLine : builder.textLines) {
                    // Each text line becomes one SpannableStringBuilder in which every span
                    // carries its own color and size.
                    SpannableStringBuilder spb = new SpannableStringBuilder();
                    for (SvgaSpanContent spanContent : textLine.spans) {
                        spb.append(spanContent.text);
                        int length = spb.length();
                        // startLength is where this span's text begins: appending "ab" and then
                        // "cde" gives the ranges 0–2 and 2–5.
                        int startLength = length - spanContent.text.length();
                        // span 标记颜色
                        ForegroundColorSpan span = new ForegroundColorSpan((int) spanContent.color);
                        spb.setSpan(span, startLength, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // Sizes are scaled by 1.65 and truncated to pixels by the int cast, so 20
                        // becomes 33 and 15 becomes 24 (from 24.75).
                        spb.setSpan(new AbsoluteSizeSpan((int) (spanContent.size * 1.65f)), startLength, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                    // A new paint per line, separate from the textPaint field; its white color and
                    // size 22 apply only where no span overrides them.
                    TextPaint textPaint=new TextPaint();;
                    textPaint.setColor(0xffffffff);
                    textPaint.setTextSize(22);

                    //这里可以自定义字符间距、对齐和行距
                    StaticLayout staticLayout = new StaticLayout(spb, 0, spb.length(), textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, false);
                    drawable.c().a(staticLayout, textLine.key);
                }

            }
        }
    }

    public void cacheEntity(String url, SVGAVideoEntity entity) {
        // Only the first entity stored for a url is kept; a later entity for the same url is
        // ignored until removeCachedEntity clears it.
        if (getCachedEntity(url) == null) {
            SvgaCacheManager.getInstance().putEntity(url, entity);
        }
    }

    public void removeCachedEntity(String url) {
        if (getCachedEntity(url) != null) {
            SvgaCacheManager.getInstance().removeEntity(url);
        }
    }

    private void loadEntity(Context context, String url, SVGAUtil.OnSvgaDrawableLoadListener listener) {
        // A new parser is made per call; callback turns onComplete into a plain SVGADrawable for
        // onLoadSuccess, and onError into onLoadFailed.
        final SVGAParser parser = new SVGAParser(context);
        SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity entity) {
                LoachSvgaLog.Companion.info(TAG, "SVGAUtil loadSvgaAnimation onComplete....");
                SVGADrawable drawable = new SVGADrawable(entity);
                if (listener != null) {
                    listener.onLoadSuccess(drawable, entity);
                }
            }

            @Override
            public void onError() {
                LoachSvgaLog.Companion.error(TAG, "SVGAUtil loadSvgaAnimation onError....");
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

        };
        // A null url returns without calling the listener, so neither success nor failure is
        // reported.
        if (url != null) {
            // Urls starting with http are parsed from a URL object; a MalformedURLException is
            // logged and routed through callback.onError, so it reaches onLoadFailed.
            if (url.startsWith("http") || url.startsWith("https")) {
                try {
                    parser.b(new URL(url), callback);
                } catch (MalformedURLException e) {
                    LoachSvgaLog.Companion.exception(TAG, e);
                    callback.onError();
                }
            } else if (url.startsWith("file")) {
                try {
                    // A file URI is turned into a File and opened as a stream for the parser; an
                    // unreadable file or a bad URI calls onLoadFailed directly and skips the error
                    // log in callback.
                    parser.a(new FileInputStream(new File(new URI(url))), "", callback, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }
            } else {
                // Any other string is handed to parser.b with the same callback.
                parser.b(url, callback);
            }
        }
    }

    /**
     * Playback events from playWithConfig: onEntityConfig comes before the drawable is set,
     * onStart at frame 0, and onFinish after the view is cleared.
     */
    public interface OnSvgaPerformListener {

        void onError(int errorCode,String message);

        void onStart();

        void onFinish();

        void onEntityConfig(double width, double height);
    }


    /**
     * Collects dynamic content and paint settings for applyPlayConfig; each setter returns the
     * builder so calls can be chained.
     */
    public static class SvgaPlayBuilder {

        public static final String TEXT_KEY = "text";
        public static final String HEAD_KEY = "head";
        public static final String BADGE_KEY = "badge";

        public static final String TEXT0_KEY = "text0";
        public static final String TEXT1_KEY = "text1";
        public static final String IMAGE0_KEY = "image0";
        public static final String IMAGE1_KEY = "image1";
        /**
         * Paint defaults for the TEXT_KEY text when the setters are not called: white, size 22,
         * not bold.
         */
        private int color = Color.WHITE;
        private int textSize = 22;
        private boolean bold = false;

        private String text;
        private String head;
        private String badge;

        private List<SvgaImageEntry> imageEntries = new ArrayList<>();
        private List<SvgaTextLine> textLines = new ArrayList<>();

        public SvgaPlayBuilder setHead(String link) {
            head = link;
            return this;
        }

        public SvgaPlayBuilder setText(String link) {
            text = link;
            return this;
        }

        public SvgaPlayBuilder setBadge(String link) {
            badge = link;
            return this;
        }

        public SvgaPlayBuilder setColor(@IdRes int color) {
            this.color = color;
            return this;
        }

        public SvgaPlayBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public SvgaPlayBuilder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public SvgaPlayBuilder setTextLines(List<SvgaTextLine> textLines) {
            // The entries are copied into the builder's own list, so later changes to the caller's
            // list have no effect; a null argument makes addAll throw.
            this.textLines.clear();
            this.textLines.addAll(textLines);
            return this;
        }

        public SvgaPlayBuilder setImageEntries(List<SvgaImageEntry> imageEntries) {
            this.imageEntries.clear();
            this.imageEntries.addAll(imageEntries);
            return this;
        }



    }
}
