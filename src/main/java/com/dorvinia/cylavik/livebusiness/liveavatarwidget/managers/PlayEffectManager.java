/*
 * Plays an SVGA animation once in a given SVGAImageView. It takes the entity from SvgaCache when
 * present, and otherwise parses it from an http(s) URL or a local file. When the PlayEffectConfig
 * is dynamic, applyDynamicContent binds images and styled text to named keys on the drawable
 * before it is shown. The view is read through a WeakReference and skipped if it has been cleared.
 * Newly parsed entities are stored through SvgaPlayManager.cacheEntity.
 */
package com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvinia.cylavik.common.base.utils.SVGAUtil;
import com.dorvinia.cylavik.common.base.utils.svga.SvgaCache;
import com.dorvinia.cylavik.livebusiness.common.models.bean.ImageEffect;
import com.dorvinia.cylavik.livebusiness.common.models.bean.PlayEffectConfig;
import com.dorvinia.cylavik.livebusiness.common.models.bean.TextEffect;
import common.StringUtils;
import app.common.Logger2;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class PlayEffectManager {


  private static final PlayEffectManager instance = new PlayEffectManager();

  public static PlayEffectManager getInstance() {
    return instance;
  }

  /**
   * svgaUrl is the SvgaCache key. id is used only as the cache key when parsing a local file.
   */
  public void playEffect(long id, SVGAImageView view, String svgaUrl, PlayEffectConfig config) {
    WeakReference<SVGAImageView> viewRef = new WeakReference<>(view);
    SVGAVideoEntity videoItem = SvgaCache.getInstance().get(svgaUrl);
    if (videoItem != null) {
      SVGADrawable drawable = new SVGADrawable(videoItem);
      if (config != null && config.isDynamic()) {
        applyDynamicContent(drawable, config);
      }
      if (viewRef.get() != null) {
        viewRef.get().setVisibility(View.VISIBLE);
        viewRef.get().setImageDrawable(drawable);
        viewRef.get().setLoops(1);
        viewRef.get().c();
      }
    } else {
      // view.getContext() is called directly here, so view must be non-null on this path.
      loadSvgaFile(view.getContext(), id, svgaUrl, new SVGAUtil.OnSvgaDrawableLoadListener() {
        @Override
        public void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoItem) {
          if (config != null && config.isDynamic()) {
            applyDynamicContent(drawable, config);
          }
          // cacheEntity does not overwrite an existing entry for the same URL.
          SvgaPlayManager.getInstance(view.getContext())
              .cacheEntity(svgaUrl, videoItem);
          if (viewRef.get() != null) {
            viewRef.get().setVisibility(View.VISIBLE);
            viewRef.get().setImageDrawable(drawable);
            viewRef.get().setLoops(1);
            viewRef.get().c();
          }
        }

        @Override
        public void onLoadFailed() {

        }
      });
    }
  }


  /**
   * Image entries with an empty key or url are skipped, and so are text entries with an empty key
   * or text or a null style.
   */
  private void applyDynamicContent(SVGADrawable drawable, PlayEffectConfig config) {
    if (config.hasImages()) {
      for (ImageEffect image : config.getImages()) {
        if (!StringUtils.isEmpty(image.key) && !StringUtils.isEmpty(image.url)) {
          drawable.c().a(image.url, image.key);
        }
      }
    }

    if (config.hasTexts()) {
      for (TextEffect text : config.getTexts()) {
        if (!StringUtils.isEmpty(text.key) && text.style != null && !StringUtils
            .isEmpty(text.style.text)) {
          SpannableStringBuilder spb = new SpannableStringBuilder();
          spb.append(text.style.text);
          int spbLen = spb.length();
          spb.setSpan(new ForegroundColorSpan((int) text.style.color), 0, spbLen,
              Spanned.SPAN_INCLUSIVE_INCLUSIVE);
          // Font size is scaled by 1.65 and truncated. Example: style size 20 gives a 33px span.
          spb.setSpan(new AbsoluteSizeSpan((int) (1.65f * text.style.size)),
              0, spbLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
          // The paint's white color and size 22 apply only where the spans, which cover the whole
          // text, do not.
          TextPaint textPaint = new TextPaint();
          textPaint.setColor(Color.WHITE);
          textPaint.setTextSize(22);
          StaticLayout mStaticLayout = new StaticLayout(spb, 0, spb.length(), textPaint, 0,
              Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
          drawable.c().a(mStaticLayout, text.key);
        }
      }
    }
  }

  private void loadSvgaFile(final Context context, final long id, final String svgaUrl, final SVGAUtil.OnSvgaDrawableLoadListener listener) {
    SVGAParser parser = new SVGAParser(context);
    SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
      @Override
      public void onComplete(@NotNull SVGAVideoEntity videoItem) {
        Logger2.info("SVGAUtil loadSvgaAnimation onComplete....");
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

    // A null path does nothing, and the listener is never called.
    if (svgaUrl != null) {
      // Strings starting with "http" are parsed as URLs. Anything else is treated as a file path.
      if (svgaUrl.startsWith("http") || svgaUrl.startsWith("https")) {
        try {
          parser.b(new URL(svgaUrl), callback);
        } catch (MalformedURLException e) {
          Logger2.exception(e);
        }
      } else {
        File file = new File(svgaUrl);
        // A missing path or a directory reports onLoadFailed at once.
        if (file.exists() && file.isFile()) {
          try {
            parser.a(new FileInputStream(file), String.valueOf(id), callback, true);
          } catch (FileNotFoundException e) {
            Logger2.exception(e);
            listener.onLoadFailed();
          }
        } else {
          listener.onLoadFailed();
        }
      }
    }
  }


  public interface OnPlayEffectListenter {

  }
}
