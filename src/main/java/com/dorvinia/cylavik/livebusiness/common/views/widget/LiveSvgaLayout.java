/*
 * Plays live-room gift and mount SVGA animations and shows the sender, receiver, gift and
 * combo-count tip over them. loadAnim routes mount effects (id 0 with a blank configUrl) to
 * SvgaPlayManager on mSVGAMount. Other SVGA effects are decoded from a local file, with entities
 * cached in svgaManager, and their JSON layout config is read on an IO thread and cached by
 * configUrl. playSvga then lays out the views, loads the placeholder images and starts playback,
 * and svgaCallback replays the animation until currentCount reaches animEffect.propCount. Closing
 * always goes through presenter.closeSvgaView, so setPresenter must be called before loadAnim.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect;
import com.dorvinia.cylavik.common.base.report.error.ErrorReporter;
import ui.util.ScreenUtils;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.cache.user.LiveUserCache;
import com.dorvinia.cylavik.livebusiness.common.component.LiveBigGiftComponent;
import com.dorvinia.cylavik.livebusiness.common.managers.svgalayout.SvgaLayoutManager;
import com.dorvinia.cylavik.livebusiness.common.models.bean.SvgaConfig;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.livebusiness.gift.managers.LiveGiftManager;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers.SvgaPlayManager;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.svga.LiveSvgaDrawable;
import com.dorvinia.cylavik.svga.LiveSvgaImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放礼物动画
 */
public class LiveSvgaLayout extends ConstraintLayout implements LiveBigGiftComponent.IView {

  /**
   * Bound by ButterKnife in initView; plays non-mount gift animations, and each finished pass
   * reaches svgaCallback, which drives the combo replays.
   */
  @BindView(R2.id.svga_image_view)
  LiveSvgaImageView mSvgaImageView;

  /**
   * Tip bar that shows sender, receiver, gift name and the "x" count; placed by constrainTips or
   * applyLayout.
   */
  @BindView(R2.id.layout_svga_gift_tip)
  LiveSvgaGiftTipLayout mLayoutTips;

  /**
   * Separate view used only for mount animations, which play through SvgaPlayManager rather than
   * through svgaCallback.
   */
  @BindView(R2.id.easy_svga_mount)
  SVGAImageView mSVGAMount;

  /**
   * A new set is created for each non-mount effect in loadAnim; constrainTips and applyLayout both
   * add to it and apply it, so neither may run before loadAnim creates it.
   */
  private ConstraintSet constraintSet;
  private SVGAParser svgaParser;//解析svga的框架
  /**
   * Set true when a mount starts or startTextAnimation passes its gate, and set false through
   * setShowState, which also hides the layout; isAppendAnimEffect and triggerDoubleHit act only
   * while it is true.
   */
  private boolean showState;//是否正在展示
  /**
   * Effect currently playing; closeView sets it to null, and the parse, finish and image callbacks
   * check for null before using it.
   */
  private LiveWebAnimEffect animEffect;
  private LiveBigGiftComponent.IPresenter presenter;
  /**
   * Created on the first mount effect and reused by later ones.
   */
  private SvgaPlayManager.SvgaPlayConfig playConfig;

  /**
   * Gap in dp between the tips and the animation view, used by the tipsAlign cases in applyLayout.
   */
  private int tipMargin = 20;
  /**
   * Screen size read once in initView; applyLayout sizes the animation view from it.
   */
  private int screenWidth;
  private int screenHeight;
  /**
   * Set per effect in playSvga and passed to applyLayout.
   */
  private double videoRatio = 1;

  /**
   * Durations in ms given to setGivenDuration: the default for local sends and double hits, the
   * short one for intermediate combo replays; remote effects and final combo steps use 0.
   */
  private static final int defaultDuration = 3000;
  private static final int shortDuration = 1000;
  /**
   * Replaced in every playSvga call; loadKeyImages fills its images asynchronously after the
   * drawable is built.
   */
  private SVGADynamicEntity dynamicEntity;
  private LiveSvgaDrawable svgaDrawable;

  /**
   * Configs keyed by configUrl; only configs actually read from a file are stored, so default
   * configs for missing files are not cached.
   */
  private Map<String, SvgaConfig> configCache = new HashMap<>();

  /**
   * Caches parsed entities by url and reports the paused state checked before each startSvga;
   * released on detach.
   */
  private SvgaLayoutManager svgaManager = new SvgaLayoutManager();

  /**
   * Combo number shown as "x" + currentCount; startTextAnimation sets its start value, and
   * onFinished and triggerDoubleHit raise it by propStep.
   */
  private int currentCount;


  /**
   * Only onFinished does work; setLoops(1) in playSvga makes it fire after every single pass.
   */
  private SVGACallback svgaCallback = new SVGACallback() {
    @Override
    public void onPause() {
    }

    // Ends or continues the combo after each pass. Example with propBase 1, propStep 1, propCount
    // 3: first finish gives 2, replayed at 1000 ms; next finish gives 3, not below 3, so it is
    // replayed with duration 0; the finish after that sees 3 >= 3 and closes.
    @Override
    public void onFinished() {
      Logger2.log("LiveSvgaLayout onFinished======= " + currentCount);
      // A null effect means closeView ran, so this closes too; with no presenter set nothing
      // happens and the view stays as it is.
      if (animEffect == null || currentCount >= animEffect.propCount) {
        Logger2.log("LiveSvgaLayout ======= mPresenter");
        if (presenter != null) {

          setShowState(false);
          Logger2.log("LiveSvgaLayout ======= closeSvgaView");
          presenter.closeSvgaView();
        }
      } else {
        Logger2.log("LiveSvgaLayout ======= mLiveWebAnimEffect.propCount" + animEffect.propCount);
        currentCount += animEffect.propStep;
        Logger2.log("LiveSvgaLayout ======= 2 " + currentCount);
        // Steps still below the target use the short duration; the step that reaches or passes
        // propCount plays with duration 0.
        if (currentCount < animEffect.propCount) {
          mLayoutTips.setTips(animEffect.senderName, animEffect.receiverName, animEffect.giftName, "x" + currentCount);
          // While paused the tip count still advances, but playback is not restarted.
          if (!svgaManager.isPaused()) {
            mSvgaImageView.setGivenDuration(shortDuration);
            mSvgaImageView.startSvga();
          }
        } else {
          mLayoutTips.setTips(animEffect.senderName, animEffect.receiverName, animEffect.giftName, "x" + currentCount);
          if (!svgaManager.isPaused()) {
            mSvgaImageView.setGivenDuration(0);
            mSvgaImageView.startSvga();
          }
        }
      }
    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onStep(int i, double v) {

    }
  };


  public LiveSvgaLayout(Context context) {
    this(context, null);
  }

  public LiveSvgaLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The shorter constructors delegate here, so initView runs for every way the view is created.
   */
  public LiveSvgaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }


  private void initView(final Context context) {
    // Inflation must come before ButterKnife.bind, which looks the bound views up in the inflated
    // layout.
    inflate(context, R.layout.layout_live_svga_content, this);
    ButterKnife.bind(this);
    svgaParser = new SVGAParser(context);
    screenWidth = ScreenUtils.getScreenWidth(getContext());
    screenHeight = ScreenUtils.getScreenHeight(LiveSvgaLayout.this.getContext());
    // Without this callback, finished passes would neither advance the combo nor close the view.
    mSvgaImageView.setCallback(svgaCallback);
    setBackgroundColor(getResources().getColor(R.color.color_80000000));
    // The layout starts hidden; it becomes visible only when a mount starts or startTextAnimation
    // passes its gate.
    setShowState(false);
  }

  /**
   * Entry point for a new effect. Empty urls and non-SVGA types close at once; otherwise the
   * effect becomes animEffect and takes the mount or the gift path.
   */
  @Override
  public void loadAnim(final LiveWebAnimEffect liveWebAnimEffect) {
    // A null effect or an empty url closes the view immediately and calls presenter without a null
    // check.
    if (null == liveWebAnimEffect || StringUtils.isEmpty(liveWebAnimEffect.url)) {
      setShowState(false);
      presenter.closeSvgaView();
      Logger2.logFormat("LiveSvgaLayout mPresenter.closeSvgaView() causeby liveWebAnimEffect == null or liveWebAnimEffect.url is empty");
      //动画地址为空
      return;
    }
    // 目前仅处理svga
    if (liveWebAnimEffect.giftResourceType != 3) {
      setShowState(false);
      presenter.closeSvgaView();
      Logger2.logFormat("LiveSvgaLayout mPresenter.closeSvgaView() causeby liveWebAnimEffect.giftResourceType isnt svga");
      return;
    }

    // Stored before branching so that the callbacks below and svgaCallback read this effect.
    animEffect = liveWebAnimEffect;
    //坐骑
    if (liveWebAnimEffect.id == 0 && StringUtils.isBlank(liveWebAnimEffect.configUrl)) {
      // Mount path: showState is set directly, skipping the LiveGiftManager count gate in
      // startTextAnimation; text size 28 and the mount text and sender cover go into the play
      // config.
      showState = true;
      if (playConfig == null) {
        playConfig = new SvgaPlayManager.SvgaPlayConfig();
      }
      playConfig.setTextSize(28).setTextValue(animEffect.mountContent).setHeadUrl(animEffect.senderCover);
      SvgaPlayManager.getInstance(getContext()).playWithConfig(mSVGAMount, animEffect.url, playConfig, new SvgaPlayManager.OnSvgaPerformListener() {
        @Override
        public void onFinish() {
          Logger2.logFormat("[live enter room] LiveSvgaLayout  onFinish:%s", animEffect != null ? animEffect.mountContent : "mountContent empty");
          //延迟300毫秒后关闭
          Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {  // 延时
            @Override
            public void accept(Long aLong) {
              // Tips were hidden in onStart; they are made visible again before closing so the
              // next gift effect can show them.
              mLayoutTips.setVisibility(View.VISIBLE);
              setShowState(false);
              presenter.closeSvgaView();
            }
          });
        }

        @Override
        public void onStart() {
          // Tips are hidden for mounts, and the layout is shown only once playback actually
          // starts.
          mLayoutTips.setVisibility(View.GONE);
          setVisibility(View.VISIBLE);
          Logger2.logFormat("[live enter room] LiveSvgaLayout  onStart:%s", animEffect != null ? animEffect.mountContent : "mountContent empty");
        }
      });
    } else {
      constraintSet = new ConstraintSet();
      // Local sends show their tips and count at once, before parsing, with the default duration;
      // remote ones get their text in startAnimation after the config is ready.
      if (liveWebAnimEffect.isLocalSend) {
        mSvgaImageView.setGivenDuration(defaultDuration);
        constrainTips();
        startTextAnimation(liveWebAnimEffect);
        Logger2.logFormat("LiveSvgaLayout start local Text animation");
      }
      svgaManager.reset();
      // A cached entity skips file decoding and goes straight to the config step.
      if (svgaManager.getEntity(animEffect.url) != null) {
        loadConfig(svgaManager.getEntity(animEffect.url), liveWebAnimEffect);
      } else {
        Logger2.logFormat("LiveSvgaLayout parseSvga");
        parseSvga(new SVGAParser.ParseCompletion() {
          @Override
          public void onComplete(SVGAVideoEntity videoItem) {
            // If closeView ran during decoding, the result is neither cached nor played.
            if (animEffect != null) {
              svgaManager.putEntity(animEffect.url, videoItem);
              loadConfig(videoItem, liveWebAnimEffect);
              Logger2.logFormat("LiveSvgaLayout parseSvga onComplete");
            }

          }

          @Override
          public void onError() {
            // 对异常类型进行统计
            setShowState(false);
            presenter.closeSvgaView();
            ErrorReporter.getInstance().report(liveWebAnimEffect.id + "", 1001, "parseSvga onError");
            Logger2.logFormat("LiveSvgaLayout mPresenter.closeSvgaView() causeby parseSvga onError()");
          }
        });
      }
    }
  }


  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  /**
   * Releases svgaManager's cached entities and state when the view leaves the window.
   */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (svgaManager != null) {
      svgaManager.release();
    }
  }

  public LiveBigGiftComponent.IPresenter getPresenter() {
    return presenter;
  }

  public void setPresenter(LiveBigGiftComponent.IPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Only hides; callers that show the layout set VISIBLE themselves.
   */
  public void setShowState(boolean show) {
    this.showState = show;
    Logger2.log("LiveSvgaLayout = setVisibility " + showState);
    if (!show) {
      setVisibility(GONE);
    }
  }

  /**
   * False when no effect is loaded; otherwise reports whether the current effect was sent locally.
   */
  public boolean isLocalAnim() {
    if (animEffect == null) {
      return false;
    } else {
      return animEffect.isLocalSend;
    }
  }

  public boolean isShowing() {
    return showState;
  }

  /**
   * Sets animEffect to null so that pending parse and finish callbacks stop, then stops both
   * animation views; the parameter is not read, and showState and visibility are left unchanged.
   */
  @Override
  public void closeView(boolean isCloseDynamicViewInvisible) {
    animEffect = null;
    if (mSvgaImageView != null) {
      mSvgaImageView.stopSvga(true);
    }

    if (mSVGAMount != null) {
      mSVGAMount.stopAnimation(true);
    }
  }

  /**
   * Merges a repeat of the current gift into the running animation. Example: while showing
   * propCount 3, a new effect with the same userType and transactionId and propCount 10 returns
   * true, and onFinished keeps replaying up to 10.
   */
  @Override
  public boolean isAppendAnimEffect(LiveWebAnimEffect newAnimEffect) {
    if (!showState || animEffect == null) {
      return false;
    }

    if (animEffect.userType == newAnimEffect.userType
        && animEffect.transactionId == newAnimEffect.transactionId) {
      Logger2.log("isAppendAnimEffect==effect.propStep====" + newAnimEffect.propStep);
      Logger2.log("isAppendAnimEffect==effect.propCount====" + newAnimEffect.propCount);
      animEffect.propStep = newAnimEffect.propStep;
      animEffect.propCount = newAnimEffect.propCount;
      return true;
    }
    return false;
  }

  public boolean isViewVisible() {
    return getVisibility() == VISIBLE;
  }

  /**
   * Acts only while currCount is below propCount; setting currCount to propCount means a second
   * call does nothing until propCount grows. Then it steps the count and replays at the default
   * duration.
   */
  @Override
  public void triggerDoubleHit() {
    Logger2.log("triggerDoubleHit====");
    if (animEffect == null || !showState) {
      return;
    }
    if (animEffect.currCount < animEffect.propCount) {
      animEffect.currCount = animEffect.propCount;
      currentCount += animEffect.propStep;
      mLayoutTips.setTips(animEffect.senderName, animEffect.receiverName, animEffect.giftName, "x" + currentCount);
      if (!svgaManager.isPaused()) {
        mSvgaImageView.setGivenDuration(defaultDuration);
        mSvgaImageView.startSvga();
      }
    }
  }

  /**
   * Centers the tips horizontally 180 dp above the bottom; used only for local sends, before the
   * config is known.
   */
  private void constrainTips() {
    mLayoutTips.setVisibility(View.VISIBLE);
    constraintSet.connect(mLayoutTips.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
    constraintSet.connect(mLayoutTips.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
    constraintSet.connect(mLayoutTips.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, DensityUtils.dpToPx(getContext(), 180));
    constraintSet.constrainHeight(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
    constraintSet.constrainWidth(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
    constraintSet.applyTo(this);
  }

  /**
   * Sizes the animation view from videoRatio. heightInWidth = screenWidth / ratio, e.g. 1080 / 0.5
   * = 2160; widthInHeight = screenHeight * ratio, e.g. 2340 * 0.5 = 1170. svgaAlign 1 pins it to
   * the top and 2 to the bottom, both at full width; 3 fills the height; any other value centers
   * it vertically.
   */
  public void applyLayout(SvgaConfig config, double videoRatio) {
    if (config == null) {
      return;
    }

    int heightInWidth = (int) (screenWidth / videoRatio);
    int widthInHeight = (int) (screenHeight * videoRatio);

    constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
    constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

    switch (config.svgaAlign) {
      case 1:
        constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.constrainHeight(mSvgaImageView.getId(), heightInWidth);
        constraintSet.constrainWidth(mSvgaImageView.getId(), screenWidth);
        break;
      case 2:
        constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.constrainHeight(mSvgaImageView.getId(), heightInWidth);
        constraintSet.constrainWidth(mSvgaImageView.getId(), screenWidth);
        break;
      case 3:
        constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.constrainHeight(mSvgaImageView.getId(), screenHeight);
        constraintSet.constrainWidth(mSvgaImageView.getId(), widthInHeight);
        break;
      default:
        constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.constrainHeight(mSvgaImageView.getId(), heightInWidth);
        constraintSet.constrainWidth(mSvgaImageView.getId(), screenWidth);
        break;
    }

    // Tips are placed here only for remote effects; local ones were already placed by
    // constrainTips.
    if (animEffect != null && !animEffect.isLocalSend) {
      // tipsAlign: 1 above the animation, 2 at the screen top, 3 180 dp above the bottom, 4
      // centered vertically, 5 hidden, 0 inside the animation's bottom edge, anything else below
      // it.
      switch (config.tipsAlign) {
        case 1:
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
          constraintSet.constrainHeight(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.constrainWidth(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.BOTTOM, mSvgaImageView.getId(), ConstraintSet.TOP, DensityUtils.dpToPx(getContext(), tipMargin));
          break;
        case 2:
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
          constraintSet.constrainHeight(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.constrainWidth(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, DensityUtils.dpToPx(getContext(), tipMargin));
          break;
        case 3:
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
          constraintSet.constrainHeight(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.constrainWidth(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, DensityUtils.dpToPx(getContext(), 180));
          break;
        case 4:
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
          constraintSet.constrainHeight(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.constrainWidth(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
          break;
        case 5:
          // startTextAnimation runs after this and makes the tips visible again when transactionId
          // is non-zero, so they stay hidden here only for transaction id 0.
          mLayoutTips.setVisibility(View.GONE);
          break;
        case 0:
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
          constraintSet.constrainHeight(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.constrainWidth(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.BOTTOM, mSvgaImageView.getId(), ConstraintSet.BOTTOM, DensityUtils.dpToPx(getContext(), tipMargin));
          break;
        default:
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
          constraintSet.constrainHeight(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.constrainWidth(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
          constraintSet.connect(mLayoutTips.getId(), ConstraintSet.TOP, mSvgaImageView.getId(), ConstraintSet.BOTTOM, DensityUtils.dpToPx(getContext(), tipMargin));
          break;

      }
    }

    constraintSet.applyTo(LiveSvgaLayout.this);
  }

  /**
   * A cached config plays at once. Otherwise the file is read on an IO thread and a missing file
   * becomes a default config with both aligns 0; results come back on the main thread, and read or
   * JSON errors reach onError, which also plays with defaults.
   */
  private void loadConfig(SVGAVideoEntity svgaVideoEntity, LiveWebAnimEffect liveWebAnimEffect) {
    Logger2.logFormat("LiveSvgaLayout start parseConfig");
    if (configCache.get(liveWebAnimEffect.configUrl) != null) {
      Logger2.logFormat("LiveSvgaLayout  parseConfig is cache");
      startAnimation(configCache.get(liveWebAnimEffect.configUrl), svgaVideoEntity, liveWebAnimEffect);
    } else {
      Observable
          .just(liveWebAnimEffect.configUrl) //原始的Observable中发射的是配置文件路径
          .subscribeOn(Schedulers.io()) // 在IO线程读取配置文件
          .map(new Function<String, SvgaConfig>() {//把文件路径转换成配置
            @Override
            public SvgaConfig apply(String path) throws Exception {
              SvgaConfig svgaConfig = readConfigFile(path);
              if (svgaConfig != null) {
                Logger2.logFormat("LiveSvgaLayout  readConfigFile not null");
                // Only successful reads are cached, so a missing file is checked again the next
                // time.
                configCache.put(liveWebAnimEffect.configUrl, svgaConfig);
              } else {
                Logger2.logFormat("LiveSvgaLayout  readConfigFile null");
                svgaConfig = new SvgaConfig();
                svgaConfig.svgaAlign = 0;
                svgaConfig.tipsAlign = 0;
              }
              return svgaConfig;
            }
          })
          .observeOn(AndroidSchedulers.mainThread())//切换到主线程
          .subscribe(new Observer<SvgaConfig>() { // 接收解析后的配置
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SvgaConfig keyImageIndexListBin) {
              startAnimation(keyImageIndexListBin, svgaVideoEntity, liveWebAnimEffect); // 主线程
              Logger2.logFormat("LiveSvgaLayout parseConfig onNext");
            }

            @Override
            public void onError(Throwable e) {
              Logger2.logError(e);
              Logger2.logFormat("LiveSvgaLayout parseConfig onError");
              SvgaConfig svgaConfig = new SvgaConfig();
              svgaConfig.svgaAlign = 0;
              svgaConfig.tipsAlign = 0;
              playSvga(svgaVideoEntity, svgaConfig);
              if (!liveWebAnimEffect.isLocalSend) {
                startTextAnimation(liveWebAnimEffect);
                mSvgaImageView.setGivenDuration(0);
              }

              if (!svgaManager.isPaused()) {
                mSvgaImageView.startSvga();
              }
            }

            @Override
            public void onComplete() {
            }
          });
    }

  }

  /**
   * playSvga sets the layout and drawable first; remote effects then get duration 0 and their tip
   * text. Playback starts unless svgaManager reports a pause.
   */
  private void startAnimation(SvgaConfig svgaConfig, final SVGAVideoEntity svgaVideoEntity, LiveWebAnimEffect liveAnimEffect) {
    playSvga(svgaVideoEntity, svgaConfig);
    if (!liveAnimEffect.isLocalSend) {
      Logger2.logFormat("LiveSvgaLayout startTextAnimAndSvgaAnim not localSend");
      mSvgaImageView.setGivenDuration(0);
      startTextAnimation(liveAnimEffect);
    }
    if (!svgaManager.isPaused()) {
      mSvgaImageView.startSvga();
    }
  }

  private void parseSvga(SVGAParser.ParseCompletion parseCompletion) {
    if (animEffect == null) {
      return;
    }
    // animEffect.url is treated as a local file path. Only an existing regular file is decoded;
    // otherwise the view is closed and neither parseCompletion method is called.
    File file = new File(animEffect.url);
    if (file.exists() && file.isFile()) {
      try {
        FileInputStream fileInputStream = new FileInputStream(file);
        // Results arrive through parseCompletion, which caches the entity under the effect url
        // before loading its config.
        svgaParser.decodeFromInputStream(fileInputStream, animEffect.id + "", parseCompletion, true);
      } catch (FileNotFoundException e) {
        Logger2.logError(e);
        setShowState(false);
        presenter.closeSvgaView();
      }
    } else {
      setShowState(false);
      presenter.closeSvgaView();
    }
  }

  /**
   * Gated by LiveGiftManager.canShow on transactionId and propCount; a refusal closes the view. On
   * success the layout is shown, the starting count is computed, and propCount is recorded for the
   * transaction.
   */
  private void startTextAnimation(final LiveWebAnimEffect liveWebAnimEffect) {
    if (!LiveGiftManager.newInstance().canShow(liveWebAnimEffect.transactionId, liveWebAnimEffect.propCount)) {// 判断是否播放过了最大传入次数
      setShowState(false);
      presenter.closeSvgaView();
      Logger2.logFormat("LiveSvgaLayout startTextAnimation setShowState(false) LiveGiftManager.newInstance().isShowedMaxSum");
      return;
    }
    showState = true;
    LiveSvgaLayout.this.setVisibility(View.VISIBLE);
    Logger2.logFormat("LiveSvgaLayout startTextAnimation setVisibility(VISIBLE)");
    // Restores tips hidden by tipsAlign 5 or by a mount, but only for non-zero transactions.
    if (liveWebAnimEffect.transactionId != 0 && mLayoutTips.getVisibility() == GONE) {
      mLayoutTips.setVisibility(View.VISIBLE);
    }

    // A prior count of 5 with propStep 1 starts at x6; with no prior count the display starts at
    // propBase.
    if (LiveGiftManager.newInstance().getShowedCount(liveWebAnimEffect.transactionId) != 0) {// 已有播放次数时在其基础上累加
      currentCount = LiveGiftManager.newInstance().getShowedCount(liveWebAnimEffect.transactionId) + liveWebAnimEffect.propStep;
    } else {
      currentCount = liveWebAnimEffect.propBase;
    }
    mLayoutTips.setTips(liveWebAnimEffect.senderName, liveWebAnimEffect.receiverName, liveWebAnimEffect.giftName, "x" + currentCount);
    LiveGiftManager.newInstance().recordShowed(liveWebAnimEffect.transactionId, liveWebAnimEffect.propCount);// 记录已播放次数

  }


  @Nullable
  private SvgaConfig readConfigFile(String path) throws IOException, JSONException {
    File configFile = new File(path);
    if (configFile.exists() && configFile.isFile()) {
      FileInputStream inputStream = null;
      try {
        inputStream = new FileInputStream(configFile);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
      InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
      BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
      String line;
      StringBuilder result = new StringBuilder();
      try {
        while ((line = bufferedReader.readLine()) != null) {
          result.append(line);
        }
      } finally {
        bufferedReader.close();
        inputStreamReader.close();
      }
      JSONObject json = new JSONObject(result.toString());
      return SvgaConfig.parse(json);
    } else {
      return null;
    }
  }

  /**
   * The layout is applied before the drawable is set, and a new dynamic entity is made before
   * loadKeyImages so that the images bind to this drawable; one loop per start lets onFinished
   * drive the combo.
   */
  private void playSvga(SVGAVideoEntity svgaVideoEntity, SvgaConfig svgaConfig) {
    // Ratio derived from the entity's video size and passed to applyLayout as videoRatio.
    videoRatio = svgaVideoEntity.getVideoSize().b() / svgaVideoEntity.getVideoSize().a();
    applyLayout(svgaConfig, videoRatio);
    svgaManager.setPlayingEntity(svgaVideoEntity);
    dynamicEntity = new SVGADynamicEntity();
    loadKeyImages(svgaConfig);
    svgaDrawable = new LiveSvgaDrawable(svgaVideoEntity, dynamicEntity);
    mSvgaImageView.setImageDrawable(svgaDrawable);
    mSvgaImageView.setLoops(1);
  }

  /**
   * Keys from the effect's svgaKeyImages are added to the config object itself, so a config from
   * configCache keeps them for later effects with the same configUrl. If no keys remain, nothing
   * is downloaded.
   */
  private void loadKeyImages(SvgaConfig svgaConfig) {
    if (animEffect == null) {
      return;
    }
    //补充礼物配置表中没有的占位符
    if (animEffect.svgaKeyImages != null && !animEffect.svgaKeyImages.isEmpty()) {
      if (svgaConfig.keyImages == null) {
        svgaConfig.keyImages = new ArraySet<>();
      }
      svgaConfig.keyImages.addAll(animEffect.svgaKeyImages.keySet());
    }
    //没有定义占位符就无需下图
    if (svgaConfig.keyImages == null) {
      return;
    }
    // imageOwners maps each url to its placeholder key so the async callback knows where to put
    // the bitmap; targetEntity pins the entity current at this call, so late bitmaps never reach a
    // later drawable.
    final Map<String, String> imageOwners = new HashMap<>();
    final SVGADynamicEntity targetEntity = dynamicEntity;
    for (String key : svgaConfig.keyImages) {
      String url = null;
      // "sender", "receiver" and "gift" are reserved keys; any other key takes its url from
      // svgaKeyImages. A receiver missing from LiveUserCache yields a null url and is skipped.
      if (key.equals("sender")) {
        url = animEffect.senderCover;
        imageOwners.put(url, "sender");
      } else if (key.equals("receiver")) {
        LiveUser user = LiveUserCache.getInstance().getUser(animEffect.receiverId);
        url = user != null ? user.portrait : null;
        imageOwners.put(url, "receiver");
      } else if (key.equals("gift")) {
        url = animEffect.image;
        imageOwners.put(url, "gift");
      } else if (animEffect.svgaKeyImages != null && !animEffect.svgaKeyImages.isEmpty()) {
        url = animEffect.svgaKeyImages.get(key);
        imageOwners.put(url, key);
      }

      if (url != null) {
        //修改url根据配置文件
        String newUrl = replaceImageSize(url, svgaConfig);
        if (newUrl != null) {
          imageOwners.put(newUrl, imageOwners.get(url));
          url = newUrl;
        }

        LZImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
          @Override
          public void onResourceReady(String url, View view, Bitmap bitmap) {
            Logger2.log(url);
            // Bitmaps for urls with no known owner are dropped.
            if (!StringUtils.isEmpty(imageOwners.get(url))) {
              targetEntity.setDynamicImage(bitmap, imageOwners.get(url));
            }
          }

          @Override
          public void onException(String url, View view, Exception e) {

          }
        });

      }
    }
  }

  /**
   * Rewrites every "_WxH." size segment to the configured size, e.g. "a_200x200.jpg" with
   * imageSize 120 becomes "a_120x120.jpg". Returns null when there is no config, the size is 0, or
   * the replacement throws, so the caller keeps the original url.
   */
  private String replaceImageSize(String url, SvgaConfig keyImageIndexListBin) {
    if (keyImageIndexListBin == null) {
      return null;
    }
    try {
      if (keyImageIndexListBin.imageSize == 0) {
        return null;
      } else {
        int targetSize = keyImageIndexListBin.imageSize;
        return url.replaceAll("_[\\d]*x+[\\d]*\\.", "_" + targetSize + "x" + targetSize + ".");
      }
    } catch (Exception e) {
      Logger2.logError(e);
      return null;
    }
  }

  /**
   * Detaches svgaCallback, so that later finished passes no longer advance the combo or close the
   * view.
   */
  public void clearCallback() {
    if (mSvgaImageView != null) {
      mSvgaImageView.setCallback(null);
    }
  }
}
