/*
 * Plays SVGA animations in SVGAImageViews. It reuses parsed entities from SvgaCache and parses
 * missing ones from a URL or another string path. Both play paths use the view tag
 * R.id.social_image_svga to remember the bound URL. A new drawable is built only when the view has
 * none or the tag holds a different URL; otherwise the current drawable is kept. The four-argument
 * play fills named layers from SvgaPlayConfig through applyDynamicConfig. It also sets a callback
 * that reports frame 0 as the start, and on finish clears the view and notifies
 * OnSvgaPerformListener. One shared TextPaint is reset for every config.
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

import androidx.annotation.IdRes;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvinia.cylavik.common.base.utils.SVGAUtil;
import com.dorvinia.cylavik.common.base.utils.svga.SvgaCache;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.dorvinia.svga.bean.SvgaImageLayer;
import com.zentezo.dorvinia.svga.bean.SvgaTextLayer;
import common.StringUtils;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import app.common.Logger2;

import org.jetbrains.annotations.NotNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SvgaPlayManager {

  /**
   * Holds the application context, never the caller's own context, and passes it to every parser
   * this class creates.
   */
  private Context appContext;
  /**
   * A single paint that applyDynamicConfig resets and reconfigures on every call.
   */
  private TextPaint textPaint;
  private static SvgaPlayManager instance;

  public SvgaPlayManager(Context context) {
    this.appContext = context.getApplicationContext();
    textPaint = new TextPaint();
  }

  /**
   * The first caller's context creates the instance, and later contexts are ignored. The public
   * constructor can still make separate instances.
   */
  public static final synchronized SvgaPlayManager getInstance(Context context) {
    if (instance == null) {
      instance = new SvgaPlayManager(context);
    }
    return instance;
  }


  public void play(SVGAImageView view, String url) {
    play(view, url, null);
  }

  public void play(SVGAImageView view, String svgaUrl, OnSvgaPerformListener listener) {
    play(view, svgaUrl, null, listener);
  }

  public void playSvga(SVGAImageView view, String svgaUrl) {
    // The loop count is set on every call, even when the existing drawable is kept.
    view.setLoops(0);
    // Example: tag "a.svga" and svgaUrl "b.svga" rebuild, while an existing drawable with a null
    // tag is kept. svgaUrl must be non-null for equals.
    if (view.getDrawable() == null || (view.getTag(R.id.social_image_svga) != null
        && !svgaUrl.equals(view.getTag(R.id.social_image_svga)))) {
      SVGAVideoEntity entity = getCachedEntity(svgaUrl);
      if (entity != null) {
        view.setImageDrawable(new SVGADrawable(entity));
        view.c();
        view.setVisibility(View.VISIBLE);
        Logger2.debug("[cgp] svgaplayer play from cache", new Object[0]);
      } else {
        loadSvgaFile(appContext, svgaUrl, new SVGAUtil.OnSvgaDrawableLoadListener() {
          @Override
          public void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoItem) {
            if (drawable != null) {
              cacheEntity(svgaUrl, videoItem);
              view.setImageDrawable(drawable);
              view.c();
              Logger2.debug("[cgp] svgaplayer play from load", new Object[0]);
            }
          }

          @Override
          public void onLoadFailed() {

          }
        });
      }
      // The tag is set before an async load finishes. If the view had no drawable, a repeat call
      // with the same URL still starts another load.
      view.setTag(R.id.social_image_svga, svgaUrl);
    } else {
      if (!view.a()) {
        view.c();
        Logger2.debug("[cgp] svgaplayer startAnimation", new Object[0]);
      }
    }
  }

  public void play(SVGAImageView view, String svgaUrl, SvgaPlayConfig config, OnSvgaPerformListener listener) {
    view.setClearsAfterStop(true);
    if (view.getDrawable() == null || (view.getTag(R.id.social_image_svga) != null
        && !svgaUrl.equals(view.getTag(R.id.social_image_svga)))) {
      SVGAVideoEntity entity = getCachedEntity(svgaUrl);
      if (entity != null) {
        SVGADrawable drawable = new SVGADrawable(entity);
        if (config != null) {
          applyDynamicConfig(drawable, config);
        }
        view.setImageDrawable(drawable);
        view.c();
        Logger2.debug("[cgp] svgaplayer play from cache", new Object[0]);
      } else {
        loadSvgaFile(appContext, svgaUrl, new SVGAUtil.OnSvgaDrawableLoadListener() {
          @Override
          public void onLoadSuccess(SVGADrawable drawable, SVGAVideoEntity videoItem) {
            // The load path gives the drawable a fresh dynamic entity and sets it on the view
            // before applying the config. The cache path applies the config first.
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            final SVGADrawable dynamicDrawable = new SVGADrawable(
                videoItem, dynamicEntity);
            view.setImageDrawable(dynamicDrawable);
            if (config != null) {
              applyDynamicConfig(dynamicDrawable, config);
            }
            view.c();
            cacheEntity(svgaUrl, videoItem);
            Logger2.debug("[cgp] svgaplayer play from load", new Object[0]);
          }

          @Override
          public void onLoadFailed() {

          }
        });
      }
      view.setTag(R.id.social_image_svga, svgaUrl);
      // The callback is set only when a drawable is rebuilt. A kept drawable keeps whatever
      // callback it already has.
      view.setCallback(new SVGACallback() {
        @Override
        public void onStep(int frame, double percentage) {
          // onStart fires on every step that reports frame 0.
          if (frame == 0) {
            if (listener != null) {
              listener.onStart();
            }
          }
        }

        @Override
        public void onFinished() {
          // Clearing the drawable means the next play call sees null and rebuilds from the cache
          // or the file.
          view.a(true);
          view.setImageDrawable(null);
          view.setCallback(null);
          view.clearAnimation();
          if (listener != null) {
            listener.onFinish();
          }
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onRepeat() {

        }
      });
    } else {
      if (!view.a()) {
        view.c();
        Logger2.debug("[cgp] svgaplayer startAnimation", new Object[0]);
      }
    }
  }


  /**
   * 获取cache中缓存的svga数据结构体
   *
   * @param url 用于查找数据缓存的key
   * @return 缓存的svga数据结构体，没有缓存时为null
   */
  public SVGAVideoEntity getCachedEntity(String url) {
    return SvgaCache.getInstance().get(url);
  }

  private void applyDynamicConfig(SVGADrawable drawable, SvgaPlayConfig config) {
    if (drawable != null && config != null) {
      // The shared paint is cleared of earlier settings, then given this config's size, bold flag
      // and color.
      if (textPaint != null) {
        textPaint.reset();
        textPaint.setTextSize(config.textSize);
        textPaint.setFakeBoldText(config.bold);
        textPaint.setColor(config.textColor);
      }
      //设置文字
      if (!StringUtils.isEmpty(config.textValue)) {
        // Plain text goes under the key "text" and the head image under "head".
        drawable.getDynamicItem().putText(config.textValue, textPaint, SvgaPlayConfig.TEXT);
      }

      //设置动画头部
      if (!StringUtils.isEmpty(config.headUrl)) {
        drawable.getDynamicItem().loadBitmapAsync(config.headUrl, SvgaPlayConfig.HEAD);
      }

      if (!CollectionUtils.isEmpty(config.imageItems)) {
        for (SvgaImageLayer item : config.imageItems) {
          drawable.getDynamicItem().loadBitmapAsync(item.getImageUrl(), item.getLayerName());
        }
      }
      if (!CollectionUtils.isEmpty(config.textLayers)) {
        for (SvgaTextLayer textLayer : config.textLayers) {
          SpannableStringBuilder spb = new SpannableStringBuilder();
          // Each piece gets spans over its own range only. Example: "Hi " then "Bob" give ranges
          // 0–3 and 3–6, and fontSize 14 gives size 23.
          for (SvgaTextLayer.Content textSpan : textLayer.getContents()) {
            spb.append(textSpan.getText());
            int spbLen = spb.length();
            spb.setSpan(new ForegroundColorSpan((int) textSpan.getColor()), spbLen - textSpan.getText().length(),
                spbLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spb.setSpan(new AbsoluteSizeSpan((int) (1.65f * textSpan.getFontSize())),
                spbLen - textSpan.getText().length(), spbLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
          }
          // This local paint hides the field and supplies a default of white at size 22 for the
          // layout.
          TextPaint textPaint = new TextPaint();
          textPaint.setColor(Color.WHITE);
          textPaint.setTextSize(22);
          StaticLayout mStaticLayout = new StaticLayout(spb, 0, spb.length(), textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
          drawable.getDynamicItem().putTextLayout(mStaticLayout, textLayer.getLayerName());
        }
      }
    }
  }

  /**
   * 将svg资源数据结构体缓存起来，已有缓存时不覆盖。
   *
   * @param key  为了唯一标识
   * @param item 需要被缓存的svg数据结构体
   */
  public void cacheEntity(String key, SVGAVideoEntity item) {
    // An existing entry is never replaced, so the first entity cached for a key wins.
    SVGAVideoEntity entity = getCachedEntity(key);
    if (entity == null) {
      SvgaCache.getInstance().put(key, item);
    }
  }

  public void removeCachedEntity(String key) {
    SVGAVideoEntity entity = getCachedEntity(key);
    if (entity != null) {
      SvgaCache.getInstance().remove(key);
    }
  }

  private void loadSvgaFile(final Context context, final String svgaUrl, final SVGAUtil.OnSvgaDrawableLoadListener listener) {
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

    // A null path returns without calling the callback.
    if (svgaUrl != null) {
      if (svgaUrl.startsWith("http") || svgaUrl.startsWith("https")) {
        try {
          parser.b(new URL(svgaUrl), callback);
        } catch (MalformedURLException e) {
          Logger2.exception(e);
          // Routing the error through the callback lets the listener's onLoadFailed run for a
          // malformed URL.
          callback.onError();
        }
      } else {
        // Non-null strings that do not start with "http" go to the parser's String overload.
        parser.b(svgaUrl, callback);
      }
    }
  }

  /**
   * Fluent options for play(). Each setter returns the same object. The list setters copy into
   * internal lists, so later changes to the caller's list are not seen. A null list makes addAll
   * throw.
   */
  public static class SvgaPlayConfig {

    private String headUrl;
    private String textValue;
    private String badgeUrl;
    private int textColor = Color.WHITE;
    public static final String TEXT = "text";
    public static final String HEAD = "head";
    public static final String BADGE = "badge";
    public static final String TEXT0 = "text0";
    public static final String TEXT1 = "text1";
    public static final String IMAGE0 = "image0";
    public static final String IMAGE1 = "image1";
    /**
     * Defaults are size 22, white and not bold. They are used whenever a config is passed.
     */
    private int textSize = 22;
    private boolean bold = false;
    private List<SvgaImageLayer> imageItems = new ArrayList<>();
    private List<SvgaTextLayer> textLayers = new ArrayList<>();

    public SvgaPlayConfig setHeadUrl(String headUrl) {
      this.headUrl = headUrl;
      return this;
    }

    public SvgaPlayConfig setTextValue(String textValue) {
      this.textValue = textValue;
      return this;
    }

    public SvgaPlayConfig setBadgeUrl(String badgeUrl) {
      this.badgeUrl = badgeUrl;
      return this;
    }

    public SvgaPlayConfig setTextColor(@IdRes int textColor) {
      this.textColor = textColor;
      return this;
    }

    public SvgaPlayConfig setTextSize(int textSize) {
      this.textSize = textSize;
      return this;
    }

    public SvgaPlayConfig setBold(boolean bold) {
      this.bold = bold;
      return this;
    }

    public SvgaPlayConfig setTextLayers(List<SvgaTextLayer> textLayers) {
      this.textLayers.clear();
      this.textLayers.addAll(textLayers);
      return this;
    }

    public SvgaPlayConfig setImageItems(List<SvgaImageLayer> imageItems) {
      this.imageItems.clear();
      this.imageItems.addAll(imageItems);
      return this;
    }
  }

  /**
   * Called only from the callback set in the four-argument play: onStart at frame 0, and onFinish
   * after the view has been cleared.
   */
  public interface OnSvgaPerformListener {

    void onStart();

    void onFinish();
  }

}
