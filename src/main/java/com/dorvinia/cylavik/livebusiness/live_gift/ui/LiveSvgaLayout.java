/*
 * Shows a big-gift or mount animation over a dimmed background. It plays an SVGA file from a local
 * path together with a tip line naming the sender, the receiver, the gift and a running count. A
 * presenter calls loadAnim, which takes one of two paths: it hands a mount effect to SvgaPlayUtil
 * on the mount view, or it parses the SVGA file, loads an optional JSON layout config (cached by
 * path), lays out the image and tip with a ConstraintSet, fills dynamic images and starts
 * playback. Each finished play advances the shown count by propStep until propCount is reached,
 * and isAppendAnimEffect and triggerDoubleHit can raise or jump that target mid-play. The effect,
 * showState and currentCount fields are shared by these callbacks, and every failure or final
 * finish hides the view and reports closeSvgaView to the presenter.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.ui;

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

import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.spider.core.SpiderCoreComponent;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveSvgaGiftTipLayout;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveBigGiftContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener;
import com.dorvinia.cylavik.svga.widget.LiveSvgaImageView;

import app.basic.common.live.base.data.bean.LiveSvgaConfig;
import com.dorvinia.cylavik.livebusiness.common.managers.LiveUserManager;
import app.basic.common.live.base.util.DensityUtil;
import app.basic.common.live.gift.logic.manager.LiveGiftManager;
import app.basic.common.svga.options.SvgaLoadOptions;
import app.basic.common.utils.text.TextUtil;
import platform.ScreenUtil;
import app.platform.ui.common.utils.svga.SvgaPlayUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import k.d.e_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播大礼物svga动画与文本共同对外展示的view
 */
public class LiveSvgaLayout extends ConstraintLayout implements LiveBigGiftContract.IView {
    /**
     * Duration handed to the image view for each replay that still has counts left to show; the
     * last replay passes 0 instead.
     */
    public static final int GIVEN_DURATION = 3000;
    public static final int DEFAULT_DURATION = 3000;
    /**
     * Effect being shown; set by loadAnim and cleared by closeView, and the asynchronous parse and
     * image callbacks check it for null before using it.
     */
    private LiveWebAnimEffect effect;

    private SVGADrawable svgaDrawable;
    private SVGADynamicEntity svgaDynamic;
    /**
     * Tip bottom margin in dp for effects that are not local sends; the local-send path uses 140
     * dp in setupTipsConstraints.
     */
    private float tipBottomMargin = 70f;
    /**
     * While false, isAppendAnimEffect and triggerDoubleHit do nothing.
     */
    private boolean showState;
    /**
     * Count shown in the tip after an "x", advanced by propStep on each replay.
     */
    private int currentCount;
    /**
     * Created anew by loadAnim on the SVGA path and shared by setupTipsConstraints and layoutSvga,
     * which each apply it to this layout.
     */
    private ConstraintSet constraintSet;

    /**
     * Ratio taken from the parsed video size in applyConfig and handed to layoutSvga.
     */
    private double scale = 1;

    private LiveBigGiftContract.IPresenter presenter;
    private SvgaLoadOptions loadOptions;

    /**
     * Screen size in pixels, read once in initView; used for the 30 percent frame size and as the
     * layout bounds in layoutSvga.
     */
    private int frameWidth;
    private int frameHeight;

    public SVGAParser parser;

    @BindView(R2.id.svgaImageView)
    public LiveSvgaImageView mSvgaImageView;

    @BindView(R2.id.svga_mount)
    public SVGAImageView mSVGAMount;

    @BindView(R2.id.gift_Tips)
    public LiveSvgaGiftTipLayout mLayoutTips;

    /**
     * Keyed by configUrl and synchronized because entries are written from the worker that reads
     * the file and read on the main thread. Only configs read from an existing file are stored, so
     * a missing file is looked up again on every effect.
     */
    private Map<String, LiveSvgaConfig> configCache = Collections.synchronizedMap(new HashMap<>());//反序列化的缓存

    public LiveSvgaLayout(Context context) {
        this(context, null);
    }

    public LiveSvgaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSvgaLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates and binds the child views before any of them is used, then passes 30 percent of the
     * screen in each direction to the parser and the image view; a 1080 by 2340 screen gives 324
     * by 702.
     */
    private void initView(Context context) {
        inflate(context, R.layout.live_layout_svga_content, this);
        ButterKnife.bind(this);
        parser = new SVGAParser(context);
        frameWidth = ScreenUtil.getScreenWidth(getContext());
        frameHeight = ScreenUtil.getScreenHeight(getContext());
        parser.a((int) (frameWidth * 0.3), (int) (frameHeight * 0.3));
        mSvgaImageView.setFrameWidth((int) (frameWidth * 0.3));
        mSvgaImageView.setFrameHeight((int) (frameHeight * 0.3));
        mSvgaImageView.setCallback(svgaCallback);
        setBackgroundColor(getResources().getColor(R.color.color_80000000));
        // Starts hidden; the views become visible only once a playback or the tip text starts.
        setShowState(false);
    }

    public boolean isRunning() {
        boolean isRunning = mSvgaImageView.e();
        return isRunning;
    }

    /**
     * Makes the SVGA view visible and starts it; the flag picks between the two start calls, and
     * only triggerDoubleHit passes true.
     */
    private void showSvga(boolean showText) {
        mSvgaImageView.setVisibility(VISIBLE);
        if (showText) {
            mSvgaImageView.j();
        } else {
            mSvgaImageView.h();
        }
    }

    /**
     * Only the false case changes views, hiding this layout and both animation views. Passing true
     * just records the flag, and visibility is then set by the start callbacks or by
     * startTextAnimation.
     */
    public void setShowState(boolean showState) {
        this.showState = showState;
        Logz.e("LiveSvgaLayout = setVisibility " + this.showState);
        if (this.showState == false) {
            setVisibility(GONE);
            mSVGAMount.setVisibility(GONE);
            mSvgaImageView.setVisibility(GONE);
        }
    }

    /**
     * Installed on the main image view in initView and removed by release.
     */
    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {
            Logz.e("onPause=======");
        }

        @Override
        public void onFinished() {
            Logz.e("LiveSvgaLayout onFinished======= " + currentCount + "  mLiveWebAnimEffect.propCount=" + (effect !=null ? effect.propCount : null));
            // Worked example: propCount 10, propStep 3, currentCount 4 after the first play. The
            // first finish makes it 7, still below 10, so the tip shows x7 and replays with
            // GIVEN_DURATION. The second finish makes it 10, not below 10, so the tip shows x10
            // and replays with duration 0. The third finish fails the outer test and closes.
            if (effect != null && currentCount < effect.propCount) {
                Logz.e("LiveSvgaLayout ======= mLiveWebAnimEffect.propCount" + effect.propCount);
                currentCount += effect.propStep;
                Logz.e("LiveSvgaLayout ======= 2 " + currentCount);
                if (currentCount < effect.propCount) {
                    mLayoutTips.setContent(effect.senderName, effect.receiverName, effect.giftName, "x" + currentCount,
                            effect.extendEffectText, effect.isLocalSend);
                    mSvgaImageView.setGivenDuration(GIVEN_DURATION);
                    showSvga(false);
                } else {
                    mLayoutTips.setContent(effect.senderName, effect.receiverName, effect.giftName, "x" + currentCount,
                            effect.extendEffectText, effect.isLocalSend);
                    mSvgaImageView.setGivenDuration(0);
                    showSvga(false);
                }
            } else {
                Logz.e("LiveSvgaLayout ======= mPresenter");
                // Closing happens only when a presenter is set; without one the layout stays as it
                // is.
                if (presenter != null) {
                    // The extra call on the image view is made only while the layout still counts
                    // as showing, so it must come before setShowState clears the flag.
                    if (LiveSvgaLayout.this.isShowState()){
                        mSvgaImageView.a(true);
                    }
                    LiveSvgaLayout.this.setShowState(false);
                    Logz.e("LiveSvgaLayout ======= closeSvgaView");
                    // True reports a normal end, unlike the failure paths, which pass false with a
                    // reason string.
                    presenter.closeSvgaView(true, null);
                }
            }
        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int frame, double percentage) {
        }
    };

    //动画
    private void parseSvga(SVGAParser.ParseCompletion parseCompletion) {
        if (effect == null){
            return;
        }
        // effect.url is read as a local file path. If it does not exist or is not a regular file,
        // this reports a parse error through the callback.
        File file = new File(effect.url);
        if (file.exists() && file.isFile()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                parser.a(inputStream, String.valueOf(effect.id),
                        parseCompletion, true, null, effect.id + "",
                        "cacheLiveGiftEffect", true);
            } catch (FileNotFoundException e) {
                Logz.e(e);
                setShowState(false);
                presenter.closeSvgaView(false, "LiveSvgaLayout parseSvga FileNotFoundException");
            }
        } else {
            parseCompletion.onError();
        }
    }

    /**
     * Entry point from the presenter, which must be set beforehand. It rejects effects with no url
     * or with a resource type other than 3. An effect with id 0 and a blank configUrl plays as a
     * mount on mSVGAMount; any other effect is parsed here and laid out from its config.
     */
    @Override
    public void loadAnim(LiveWebAnimEffect liveWebAnimEffect) {
        if (liveWebAnimEffect == null || TextUtil.isEmpty(liveWebAnimEffect.url)) {
            /*liveWebAnimEffect如果为空则隐藏*/
            setShowState(false);
            presenter.closeSvgaView(false, "LiveSvgaLayout loadAnim liveWebAnimEffect == null or liveWebAnimEffect.url is empty");
            return;
        }
        if (liveWebAnimEffect.giftResourceType != 3) {
            //资源类型不为svga则隐藏
            setShowState(false);
            presenter.closeSvgaView(false, "LiveSvgaLayout loadAnim liveWebAnimEffect.giftResourceType is not svga");
            return;
        }
        effect = liveWebAnimEffect;
        // Marked as showing before any asynchronous work, so isAppendAnimEffect can merge repeats
        // of the same transaction in the meantime.
        showState = true;
        if (liveWebAnimEffect.id == 0 && TextUtil.isBlank(effect.configUrl)) {
            // The mount load options object is reused across calls; its text size, image and text
            // are overwritten on each call.
            if (loadOptions == null) {
                loadOptions = new SvgaLoadOptions();
            }
            loadOptions.setTextSize(28)
                    .setImageUrl(effect.senderCover)
                    .setText(effect.mountContent);
            // The presenter is told that playback is starting before loading begins, on both
            // paths.
            presenter.onStartWithPlayEffect();
            SvgaPlayUtil.play(mSVGAMount, effect.url, loadOptions, new OnSvgaPerformListener() {

                @Override
                public void onEntityConfig(double width, double height) {

                }

                @Override
                public void onError(int errorCode, @Nullable String errorMessage) {
                    // The work is posted to the main handler so views are touched on the main
                    // thread whatever thread reports the error. The tip is made visible again
                    // because onStart hides it.
                    SpiderCoreComponent.Companion.getInstance().getMainHandler().post(() -> {
                        mLayoutTips.setVisibility(VISIBLE);
                        setShowState(false);
                        presenter.closeSvgaView(false, "LiveSvgaLayout loadAnim mount onError " + errorCode + " " + errorMessage);
                    });
                }

                @Override
                public void onStart() {
                    // The tip is hidden while a mount plays; the mount content goes in through
                    // loadOptions instead.
                    mLayoutTips.setVisibility(GONE);
                    setVisibility(View.VISIBLE);
                    mSVGAMount.setVisibility(View.VISIBLE);
                    Logz.i("[live enter room] LiveSvgaLayout  onStart:%s", (effect != null ? effect.mountContent : "mountContent empty"));
                }

                @Override
                public void onFinish() {
                    Logz.i("[live enter room] LiveSvgaLayout  onFinish:%s", effect != null ? effect.mountContent : "mountContent empty");
                    // Closing waits 300 ms after the mount finishes, then restores the tip's
                    // visibility for the next effect and reports a normal end.
                    SpiderCoreComponent.Companion.getInstance().getMainHandler().postDelayed(() -> {
                        mLayoutTips.setVisibility(VISIBLE);
                        setShowState(false);
                        presenter.closeSvgaView(true, null);
                    }, 300);
                }
            });
            return;
        }
        // Each SVGA effect starts from a fresh ConstraintSet, which setupTipsConstraints and
        // layoutSvga then fill and apply.
        constraintSet = new ConstraintSet();
        // Local sends show the tip at once, while the file is still parsing. Remote sends get
        // their tip only after the config is read, in startTextAndSvgaAnim.
        if (liveWebAnimEffect.isLocalSend) {
            mSvgaImageView.setGivenDuration(0);
            setupTipsConstraints();
            //直接展示文本动画，接下来会展示SVGA动画或者隐藏
            startTextAnimation(liveWebAnimEffect);
            Logz.d("LiveSvgaLayout start local Text animation");
        }
        Logz.d("LiveSvgaLayout parseSvga");
        presenter.onStartWithPlayEffect();
        parseSvga(new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (effect != null) { //动画播放结束后effect会setnull，防止回调异常
                    parseConfig(videoItem, liveWebAnimEffect);
                    Logz.d("LiveSvgaLayout parseSvga onComplete");
                }
            }

            @Override
            public void onError() {
                setShowState(false);
                presenter.closeSvgaView(false, "LiveSvgaLayout loadAnim parseSvga onError");
            }
        });
    }

    /**
     * Supplies a LiveSvgaConfig and then starts playback, either from configCache or by reading
     * configUrl off the main thread. A missing file and a read or parse error both fall back to a
     * config with layoutType 0 and textType 0, which takes the default branch in layoutSvga.
     */
    private void parseConfig(SVGAVideoEntity entity, LiveWebAnimEffect liveWebAnimEffect) {
        Logz.d("LiveSvgaLayout start parseConfig");
        // On a cache hit, playback starts synchronously inside the parse completion.
        if (configCache.get(liveWebAnimEffect.configUrl) != null) {
            Logz.d("LiveSvgaLayout  parseConfig is cache");
            startTextAndSvgaAnim(configCache.get(liveWebAnimEffect.configUrl), entity, liveWebAnimEffect);
        } else {
            // 在后台线程读取配置文件，主线程回调
            e_2.l(liveWebAnimEffect.configUrl)
                    .c(k.d.s.a.b())
                    .v(new Function<String, LiveSvgaConfig>() {
                        @Override
                        public LiveSvgaConfig apply(String configFilePath) throws Exception {
                            LiveSvgaConfig config = readConfigFile(configFilePath);
                            if (config != null) {
                                Logz.d("LiveSvgaLayout  readConfigFile not null");
                                configCache.put(liveWebAnimEffect.configUrl, config);
                            } else {
                                Logz.d("LiveSvgaLayout  readConfigFile null");
                                // Default used when the file is missing; it is returned but not
                                // cached.
                                config = new LiveSvgaConfig();
                                config.layoutType = 0;
                                config.textType = 0;
                            }
                            return config;
                        }
                    })
                    .a(k.d.h.d.a.a())
                    .subscribe(new Observer<LiveSvgaConfig>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(LiveSvgaConfig config) {
                            //配置文案
                            startTextAndSvgaAnim(config, entity, liveWebAnimEffect);
                            Logz.d("LiveSvgaLayout parseConfig onNext");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Repeats the steps of startTextAndSvgaAnim with a default config,
                            // except that the clears-after flags are left unchanged.
                            Logz.e(e);
                            Logz.d("LiveSvgaLayout parseConfig onError");
                            LiveSvgaConfig config = new LiveSvgaConfig();
                            config.layoutType = 0;
                            config.textType = 0;
                            applyConfig(entity, config);
                            if (!liveWebAnimEffect.isLocalSend) {
                                startTextAnimation(liveWebAnimEffect);
                                mSvgaImageView.setGivenDuration(0);
                            }
                            showSvga(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Final step for both config sources. It lays out and fills the drawable, starts the tip text
     * only for remote sends (local sends did this in loadAnim), then starts one play.
     */
    private void startTextAndSvgaAnim(LiveSvgaConfig config, SVGAVideoEntity entity, LiveWebAnimEffect liveWebAnimEffect) {
        applyConfig(entity, config);
        if (!liveWebAnimEffect.isLocalSend) {
            Logz.d("LiveSvgaLayout startTextAnimAndSvgaAnim not localSend");
            mSvgaImageView.setGivenDuration(0);
            //开始文本动画
            startTextAnimation(liveWebAnimEffect);
        }
        // With both set to false, the drawable is not cleared when a play stops or the view
        // detaches, so the image stays up between the replays that onFinished starts.
        mSvgaImageView.setClearsAfterStop(false);
        mSvgaImageView.setClearsAfterDetached(false);
        //开始Svga动画
        showSvga(false);
    }

    /**
     * Shows the tip with the starting count for the transaction and registers propCount with
     * LiveGiftManager. It goes on only when isShowedMaxSum returns true for this transactionId and
     * propCount; on false it hides the layout and closes with a message naming both values.
     */
    private void startTextAnimation(LiveWebAnimEffect liveWebAnimEffect) {
        if (!LiveGiftManager.newInstance().isShowedMaxSum(liveWebAnimEffect.transactionId, liveWebAnimEffect.propCount)) {
            //判断是否是已经展示到最大，若是则直接隐藏并且下一个
            setShowState(false);
            String msg = String.format("LiveSvgaLayout startTextAnimation !LiveGiftManager.newInstance().isShowedMaxSum(%s,%s))", liveWebAnimEffect.transactionId, liveWebAnimEffect.propCount);
            presenter.closeSvgaView(false, msg);
            return;
        }
        showState = true;
        setVisibility(VISIBLE);
        Logz.d("LiveSvgaLayout startTextAnimation setVisibility(VISIBLE)");
        // A transaction id of 0 leaves the tip's visibility unchanged.
        if ((liveWebAnimEffect.transactionId != 0)) {
            if (mLayoutTips.getVisibility() == View.GONE) {
                mLayoutTips.setVisibility(View.VISIBLE);
            }
        }
        // A transaction already shown continues from where it was: with a showed sum of 5 and
        // propStep 1 the tip starts at x6, and with a showed sum of 0 it starts at propBase.
        if (LiveGiftManager.newInstance().getShowedSum(liveWebAnimEffect.transactionId) != 0) {
            currentCount = LiveGiftManager.newInstance().getShowedSum(liveWebAnimEffect.transactionId) + liveWebAnimEffect.propStep;
        } else {
            currentCount = liveWebAnimEffect.propBase;
        }
        mLayoutTips.setContent(liveWebAnimEffect.senderName, liveWebAnimEffect.receiverName, liveWebAnimEffect.giftName, "x" + currentCount, liveWebAnimEffect.extendEffectText, liveWebAnimEffect.isLocalSend);
        // Registered after the tip is set; later isShowedMaxSum and getShowedSum calls for this
        // transaction read this shared manager.
        LiveGiftManager.newInstance().addShowedMaxSum(liveWebAnimEffect.transactionId, liveWebAnimEffect.propCount);
        Logz.d(String.format("LiveSvgaLayout startTextAnimation LiveGiftManager.newInstance().addShowedMaxSum(%s,%s)", liveWebAnimEffect.transactionId, liveWebAnimEffect.propCount));
    }

    /**
     * Reads the whole file as UTF-8, joining the lines with no separator, and parses it as one
     * JSON object. It returns null only when the path is not an existing regular file; IO and JSON
     * errors propagate to the Rx chain, which sends them to onError.
     */
    @Nullable
    private LiveSvgaConfig readConfigFile(String configFilePath) throws IOException, JSONException {
        StringBuilder builder = new StringBuilder();
        File file = new File(configFilePath);
        if (file.exists() && file.isFile()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
            } finally {
                bufferedReader.close();
                inputStreamReader.close();
            }
        } else {
            return null;
        }
        LiveSvgaConfig config = LiveSvgaConfig.parse(new JSONObject(builder.toString()));
        return config;
    }

    /**
     * 根据svga图片的大小设置视图的大小，屏幕宽高会按照实际动画大小
     *
     * @param scale svga原始宽高比
     */
    public void layoutSvga(LiveSvgaConfig config, double scale) {
        if (config == null) {
            return;
        }
        // Worked example with a 1080 by 2340 screen and scale 0.5: height is 1080 / 0.5 = 2160 and
        // width is 2340 * 0.5 = 1170. Types 1, 2 and the default use the full screen width with
        // the derived height; type 3 uses the full screen height with the derived width.
        int height = (int) (frameWidth / scale);
        int width = (int) (frameHeight * scale);
        // Every layout type centers the image horizontally in the parent, whose id is 0 in
        // ConstraintSet.
        constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
        constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);
        // Type 1 pins the image to the top and type 2 to the bottom; type 3 and every other value
        // center it vertically between top and bottom.
        switch (config.layoutType) {
            case 1:
                constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
                constraintSet.constrainHeight(mSvgaImageView.getId(), height);
                constraintSet.constrainWidth(mSvgaImageView.getId(), frameWidth);
                break;
            case 2:
                constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                constraintSet.constrainHeight(mSvgaImageView.getId(), height);
                constraintSet.constrainWidth(mSvgaImageView.getId(), frameWidth);
                break;
            case 3:
                constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
                constraintSet.constrainHeight(mSvgaImageView.getId(), frameHeight);
                constraintSet.constrainWidth(mSvgaImageView.getId(), width);
                break;
            default:
                constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                constraintSet.connect(mSvgaImageView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
                constraintSet.constrainHeight(mSvgaImageView.getId(), height);
                constraintSet.constrainWidth(mSvgaImageView.getId(), frameWidth);
                break;
        }
        // Only remote sends place the tip here, because setupTipsConstraints already placed it for
        // local sends.
        if (effect != null) {
            if (!effect.isLocalSend) {
                // 文本类型为5时不展示提示文本
                if (config.textType != 5) {
                    constraintSet.connect(mLayoutTips.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
                    constraintSet.connect(mLayoutTips.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);
                    constraintSet.constrainHeight(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
                    constraintSet.constrainWidth(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
                    constraintSet.connect(mLayoutTips.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, DensityUtil.dp2px(getContext(),
                            tipBottomMargin));
                } else {
                    mLayoutTips.setVisibility(GONE);
                }
            }
        }
        // Applied once at the end, so the image and tip constraints take effect together.
        constraintSet.applyTo(this);
    }

    /**
     * 应用配置配置文件中的配置
     */
    private void applyConfig(SVGAVideoEntity entity, LiveSvgaConfig config) {
        // Ratio of the two video-size values of the parsed entity; it drives the sizes computed in
        // layoutSvga.
        scale = entity.getVideoSize().b() / entity.getVideoSize().a();
        layoutSvga(config, scale);
        // A new dynamic entity for each effect. applyKeyImages fills it, and images can arrive
        // after the drawable has been built because they load asynchronously.
        svgaDynamic = new SVGADynamicEntity();
        applyKeyImages(config);//设置动画中要使用到的图片
        svgaDrawable = new SVGADrawable(entity, svgaDynamic);
        mSvgaImageView.setImageDrawable(svgaDrawable);
        // One loop per play; repeats come from onFinished restarting playback, not from looping.
        mSvgaImageView.setLoops(1);
    }

    /**
     * 设置动画中所需要的图片资源
     */
    private void applyKeyImages(LiveSvgaConfig config) {
        if (effect == null) {
            return;
        }
        if (!(effect.svgaKeyImages == null) && !effect.svgaKeyImages.isEmpty()) {//合并其他动效类型的key
            if (config.imageKeys == null) {
                config.imageKeys = new ArraySet();
            }
            // The config may be the cached instance, so the merged keys remain in it for later
            // effects with the same configUrl.
            config.imageKeys.addAll(effect.svgaKeyImages.keySet());
        }
        if (config.imageKeys == null) {
            return;
        }
        // Maps each image url to the SVGA key it fills, so the shared load listener can find the
        // key from the url it gets back.
        Map<String, String> owners = new HashMap<>();
        final SVGADynamicEntity dynamicEntity = svgaDynamic;
        for (String key : config.imageKeys) {
            String url = null;
            if (key.equals("sender")) {
                url = effect.senderCover;
                owners.put(url, "sender");
            } else if (key.equals("receiver")) {
                // The receiver's portrait comes from the user manager; if the user is unknown, url
                // stays null and the key is skipped.
                LiveUser user = LiveUserManager.getInstance().getUser(effect.receiverId);
                //头像空时候的处理
                if (user != null) {
                    url = user.portrait;
                }
                owners.put(url, "receiver");
            } else if (key.equals("gift")) {
                url = effect.image;
                owners.put(url, "gift");
            } else {
                if (!(effect.svgaKeyImages == null) && !effect.svgaKeyImages.isEmpty()) {
                    url = effect.svgaKeyImages.get(key);
                    owners.put(url, key);
                }
            }
            if (url == null) {
                continue;
            }
            final String originUrl = url;
            // When the config sets an imageSize, the url is rewritten and the new url inherits the
            // same owner key, because that is the url the loader reports back.
            String compressImageUrl = resizeImageUrl(url, config);
            if (compressImageUrl != null) {
                url = compressImageUrl;
                owners.put(url, owners.get(originUrl));
            }
            // Loads run asynchronously and each result goes into the dynamic entity captured
            // above; failures are ignored.
            LZImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
                @Override
                public void onResourceReady(String url, View view, Bitmap resource) {
                    Logz.e(url);
                    if (!TextUtil.isEmpty(owners.get(url))) {
                        dynamicEntity.setDynamicImage(resource, owners.get(url));
                    }
                }

                @Override
                public void onException(String uri, View view, Exception e) {

                }
            });
        }
    }

    /**
     * Returns null, meaning the original url is kept, when there is no config or imageSize is 0.
     * Example with imageSize 200: "a_640x640.jpg" becomes "a_200x200.jpg", and every match of the
     * pattern is replaced.
     */
    private String resizeImageUrl(String originUrl, LiveSvgaConfig config) {
        if (config == null) {
            return null;
        }
        try {
            if (config.imageSize != 0) {
                String resizeUrl = originUrl.replaceAll("_[\\d]*x+[\\d]*\\.", "_" + config.imageSize + "x" + config.imageSize + ".");
                return resizeUrl;
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        return null;
    }

    /**
     * Reacts to a repeat hit while an effect is showing. If currCount is below propCount, it jumps
     * currCount to propCount, advances the shown count by one propStep and restarts playback with
     * GIVEN_DURATION and the true start flag; otherwise it does nothing.
     */
    @Override
    public void triggerDoubleHit() {
        Logz.e("triggerDoubleHit====");
        if (effect != null && showState) {
            if (effect.currCount < effect.propCount) {
                effect.currCount = effect.propCount;
                currentCount += effect.propStep;
                mLayoutTips.setContent(effect.senderName, effect.receiverName, effect.giftName, "x" + currentCount, effect.extendEffectText, effect.isLocalSend);
                mSvgaImageView.setGivenDuration(GIVEN_DURATION);
                mSvgaImageView.setClearsAfterStop(false);
                mSvgaImageView.setClearsAfterDetached(false);
                showSvga(true);
            }
        }

    }

    public boolean isShowState() {
        return showState;
    }

    /**
     * Detaches the finish callback, so onFinished no longer advances counts or closes through the
     * presenter.
     */
    public void release() {
        if (mSvgaImageView != null) {
            mSvgaImageView.setCallback(null);
        }
    }

    /**
     * Places the tip for local sends 140 dp above the bottom and applies the set at once, before
     * the SVGA config is known.
     */
    private void setupTipsConstraints() {
        mLayoutTips.setVisibility(VISIBLE);
        constraintSet.connect(mLayoutTips.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
        constraintSet.connect(mLayoutTips.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);
        constraintSet.connect(mLayoutTips.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, DensityUtil.dp2px(getContext(), 140));
        constraintSet.constrainHeight(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainWidth(mLayoutTips.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.applyTo(this);
    }

    public boolean isVisible() {
        boolean isVisibility = this.getVisibility() == VISIBLE;
        return isVisibility;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public LiveBigGiftContract.IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Must be called before loadAnim, which calls the presenter on every path.
     */
    public void setPresenter(LiveBigGiftContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clearing effect makes late parse and image callbacks return early. The force flag is not
     * read, and both animation views get the same call.
     */
    @Override
    public void closeView(boolean force) {
        effect = null;
        if (mSvgaImageView != null) {
            mSvgaImageView.a(true);
        }
        if (mSVGAMount != null) {
            mSVGAMount.a(true);
        }
    }

    /**
     * Merges a new effect into the one playing when both share userType and transactionId; only
     * propStep and propCount are copied over. Example: playing toward 10, a merge bringing 20
     * means finishing at x10 no longer closes, because 10 is below 20. Returns false when nothing
     * is showing.
     */
    @Override
    public boolean isAppendAnimEffect(LiveWebAnimEffect liveWebAnimEffect) {
        if (showState && effect != null &&
                effect.userType == liveWebAnimEffect.userType &&
                effect.transactionId == liveWebAnimEffect.transactionId) {
            Logz.e("isAppendAnimEffect==effect.propStep====" + liveWebAnimEffect.propStep);
            Logz.e("isAppendAnimEffect==effect.propCount====" + liveWebAnimEffect.propCount);
            effect.propStep = liveWebAnimEffect.propStep;
            effect.propCount = liveWebAnimEffect.propCount;
            return true;
        }
        return false;
    }
}
