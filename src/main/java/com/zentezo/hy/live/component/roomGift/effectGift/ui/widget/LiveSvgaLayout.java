/*
 * Plays a live room's full-screen SVGA gift effects with a gift-tip text showing a running "x"
 * count, and hides itself when an effect ends or fails. loadAnim is the entry point. Effects with
 * id 0 and a blank configUrl go to mountSvgaView through SvgaLoader. Other effects parse the local
 * SVGA file, then load a layout config (cached by configUrl, or read as JSON on an IO thread),
 * bind images and text, apply constraints and start playback. svgaCallback.onFinished replays the
 * animation, raising currentCount by propStep until propCount is reached, then hides the view and
 * reports closeSvgaView to the presenter. effect, showing, currentCount and constraintSet are
 * shared by all these steps, and presenter must be set before loadAnim because several paths call
 * it without a null check.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.bean.LiveGiftEffectLayoutBean;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.GiftEffectCounterCache;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftVibrationController;
import com.zentezo.hy.live.component.roomGift.effectGift.mvp.contract.LiveGiftEffectContract;
import com.zentezo.hy.live.component.roomGift.effectGift.provider.LiveBigEffectConfigParser;
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.spider.core.SpiderCoreComponent;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.zentezo.dorvinia.svga.bean.ConfigBuild;
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener;
import com.dorvinia.cylavik.svga.widget.LiveSvgaImageView;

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

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import schedulers.IoSchedulers;
import io.reactivex.Observable;
import scheduler.SchedulerProvider;
import ui.util.ScreenUtils;
import common.StringUtils;
import image.loader.SvgaLoader;
import app.user2.LiveUserCache;

/**
 * <p>直播间礼物特效动画画布，大礼物动画结束后显示礼物发送次数的动画画布。</p>
 */
public class LiveSvgaLayout extends ConstraintLayout implements LiveGiftEffectContract.IView {

    /**
     * Count shown in the tip as "x" plus this value; startTextAnimation sets it from the counter
     * cache or propBase, and onFinished and triggerDoubleHit advance it by propStep.
     */
    public int currentCount;

    /**
     * True while an effect is displayed; isAppendAnimEffect and triggerDoubleHit act only when it
     * is set, and setShowState(false) is the usual way it is cleared.
     */
    public boolean showing;

    /**
     * Bottom margin of the tip for remote effects whose textPosition is not 5, converted with
     * dpToPx; local sends use the fixed 140 dp in constrainTextView instead.
     */
    public float bottomMarginDp = 70.0F;

    /**
     * Set by bindSvgaEntity from the parsed video size; updateLayoutConstraints divides screen
     * width by it and multiplies screen height by it.
     */
    public double videoRatio = 1;

    /**
     * Read once in initView from cloud config. When true, effect data is cleared before each load,
     * after the last round and on release, the image view clears after stop and detach, and the
     * parser's last argument becomes false.
     */
    public boolean memoryOptEnabled = false;

    /**
     * Keyed by configUrl and synchronized because parseConfig writes it from an IO thread while
     * reads happen on the calling thread. Only configs read from an existing file are stored, so a
     * missing file is checked again on every load.
     */
    public Map<String, LiveGiftEffectLayoutBean> configCache = Collections.synchronizedMap(new HashMap<>());

    /**
     * Views come from the layout inflated in initView. The tip layout shows sender, receiver and
     * count, the mount view plays SvgaLoader effects, and svgaImageView plays parsed gift files
     * and drives svgaCallback.
     */
    public LiveGiftEffectContentLayout giftTipsLayout;
    public SVGAImageView mountSvgaView;
    public LiveSvgaImageView svgaImageView;

    public SVGAParser svgaParser;
    /**
     * Replaced with a new set for every non-mount load in loadAnim. updateLayoutConstraints and
     * constrainTextView dereference it, so they run only after that step.
     */
    public ConstraintSet constraintSet;
    /**
     * Created lazily on the first mount load and reused after that; each mount load overwrites its
     * text size, avatar and content.
     */
    public ConfigBuild configBuild;
    /**
     * The latest drawable built by bindSvgaEntity, kept so clearEffectData can clear its audio and
     * detach its callback.
     */
    public SVGADrawable svgaDrawable;
    /**
     * Rebuilt on every bindSvgaEntity, so dynamic texts and images never carry over from an
     * earlier effect.
     */
    public SVGADynamicEntity dynamicItem;

    /**
     * Receives onStartWithPlayEffect, closeSvgaView and postEffectLayerCheckRunnable; set through
     * setPresenter.
     */
    public LiveGiftEffectContract.IPresenter presenter;

    // 大动画 动态item的 配置项加载解析器
    public final LiveBigEffectConfigParser configParser = new LiveBigEffectConfigParser();

    // 当前大动画的数据
    public LiveWebAnimEffect effect;

    // 震动管理器
    public final LiveGiftVibrationController vibrationManager = new LiveGiftVibrationController();

    /**
     * Registered on svgaImageView in initView and removed in releaseView; only onFinished has
     * logic, and svgaImageView plays one loop per start, so it runs once per round.
     */
    public SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {
            MethodTracer.i(15087);
            Logz.e("onPause=======");
            MethodTracer.o(15087);
        }

        @Override
        public void onFinished() {
            MethodTracer.i(15088);
            Logz.e("LiveSvgaLayout onFinished======= " + currentCount + "  mLiveWebAnimEffect.propCount="
                    + (effect != null ? effect.propCount : null));
            //多触的要特殊处理
            if (effect != null && currentCount < effect.propCount) {
                Logz.e("LiveSvgaLayout =======" + " mLiveWebAnimEffect.propCount" + effect.propCount);
                // Example: propCount 10, propStep 3, currentCount 4 gives 7, which is still below
                // 10, so the round replays at 3000. The next finish gives 10 and a final round at
                // 0. The finish after that goes to the closing branch.
                currentCount = currentCount + effect.propStep;
                Logz.e("LiveSvgaLayout =======" + " 2 " + currentCount);
                giftTipsLayout.bindGiftTip(effect.senderName,
                        effect.receiverName,
                        effect.giftName,
                        "x" + currentCount,
                        effect.extendEffectText,
                        effect.effectDescRichTextList,
                        effect.isLocalSend,
                        effect.vibrationData.hasVibratingConfig());
                // 判断当前是否已经是最大也数量了
                if (currentCount < effect.propCount) {
                    // The given duration must be set before startSvgaPlayback, because
                    // triggerVibration reads it inside that call.
                    svgaImageView.setGivenDuration(3000);
                    startSvgaPlayback(false);
                } else {
                    svgaImageView.setGivenDuration(0);
                    startSvgaPlayback(false);
                }
            } else {
                // Reached when there is no effect or the count has reached propCount; nothing
                // closes while presenter is null.
                Logz.e("LiveSvgaLayout ======= mPresenter");
                if (presenter != null) {
                    // Checked before setShowState(false) below, because that call clears showing
                    // and the check would then always fail.
                    if (isShowState()) {
                        svgaImageView.v(true);
                    }
                    setShowState(false);
                    Logz.e("LiveSvgaLayout ======= closeSvgaView");
                    presenter.closeSvgaView(true, null);
                    // Data is cleared only after the presenter has been told about the close.
                    if (memoryOptEnabled) {
                        clearEffectData();
                    }
                }
            }
            MethodTracer.o(15088);
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    };

    /**
     * All constructors chain to the three-argument one, so initView runs exactly once whichever
     * one inflation uses.
     */
    public LiveSvgaLayout(Context context) {
        this(context, null);
    }

    public LiveSvgaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSvgaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int screenWidth;

    public int screenHeight;

    /**
     * 初始化view
     *
     * @param context context
     */
    private void initView(Context context) {
        MethodTracer.i(15102);
        inflate(context, R.layout.live_layout_svga_content, this);
        svgaImageView = findViewById(R.id.svgaImageView);
        mountSvgaView = findViewById(R.id.svga_mount);
        giftTipsLayout = findViewById(R.id.gift_Tips);
        svgaParser = new SVGAParser(context);

        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        // Example: a 1080 x 2340 screen gives a 324 x 702 frame, which is passed to the parser and
        // to the image view's frame width and height.
        int giftMsgWidth = (int) (screenWidth * 0.3);
        int giftMsgHeight = (int) (screenHeight * 0.3);
        svgaParser.M(giftMsgWidth, giftMsgHeight);
        svgaImageView.setFrameWidth(giftMsgWidth);
        svgaImageView.setFrameHeight(giftMsgHeight);
        svgaImageView.setCallback(svgaCallback);
        setBackgroundColor(getResources().getColor(R.color.color_80000000));
        // Starts hidden, with both SVGA views gone, until an effect loads.
        setShowState(false);
        // Read once per instance, so later cloud config changes are not seen by this view.
        memoryOptEnabled = LiveMiddlewareCloudConfigManager.get().isHitGray4MemoryPerformanceOpt();
        MethodTracer.o(15102);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(15103);
        super.onAttachedToWindow();
        MethodTracer.o(15103);
    }

    public void updateLayoutConstraints(LiveGiftEffectLayoutBean layoutBean, double videoRatio) {
        MethodTracer.i(15104);
        // 异常时不处理
        if (layoutBean == null) {
            MethodTracer.o(15104);
            return;
        }

        // Example: a 1080 x 2340 screen with ratio 0.5 gives a height of 2160 when filling the
        // width and a width of 1170 when filling the height.
        int videoHeightByFillWidth = (int) (screenWidth / videoRatio);
        int videoWidthByFillHeight = (int) (screenHeight * videoRatio);
        // 设置直播svga图片区域布局大小
        constraintSet.connect(svgaImageView.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
        constraintSet.connect(svgaImageView.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);

        // Mode 1 pins the view to the top and mode 2 to the bottom, both at full width. Mode 3
        // pins top and bottom at full screen height with a derived width. Any other value,
        // including the 0 of default beans, pins top and bottom at full width with a derived
        // height.
        switch (layoutBean.contentMode) {
            case 1:
                constraintSet.connect(svgaImageView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
                constraintSet.constrainHeight(svgaImageView.getId(), videoHeightByFillWidth);
                constraintSet.constrainWidth(svgaImageView.getId(), screenWidth);
                break;
            case 2:
                constraintSet.connect(svgaImageView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                constraintSet.constrainHeight(svgaImageView.getId(), videoHeightByFillWidth);
                constraintSet.constrainWidth(svgaImageView.getId(), screenWidth);
                break;
            case 3:
                constraintSet.connect(svgaImageView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                constraintSet.connect(svgaImageView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
                constraintSet.constrainHeight(svgaImageView.getId(), screenHeight);
                constraintSet.constrainWidth(svgaImageView.getId(), videoWidthByFillHeight);
                break;
            default:
                constraintSet.connect(svgaImageView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                constraintSet.connect(svgaImageView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
                constraintSet.constrainHeight(svgaImageView.getId(), videoHeightByFillWidth);
                constraintSet.constrainWidth(svgaImageView.getId(), screenWidth);
                break;
        }

        // Text constraints apply only to remote effects, because local ones were already placed by
        // constrainTextView in loadAnim. With a null effect the tip layout is left as it is.
        if (effect != null && !effect.isLocalSend) {
            // 文本区域本地发送时自己的文本区域
            if (layoutBean.textPosition != 5) {
                // 设置直播间文本布局大小
                constraintSet.connect(giftTipsLayout.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
                constraintSet.connect(giftTipsLayout.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);
                constraintSet.constrainHeight(giftTipsLayout.getId(), ConstraintSet.WRAP_CONTENT);
                constraintSet.constrainWidth(giftTipsLayout.getId(), ConstraintSet.WRAP_CONTENT);
                constraintSet.connect(giftTipsLayout.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, ScreenUtils.dpToPx(bottomMarginDp));
            } else {
                giftTipsLayout.setVisibility(GONE);
            }
        }
        // 刷新布局
        constraintSet.applyTo(this);
        MethodTracer.o(15104);
    }

    /**
     * Used only for local sends: it shows the tip 140 dp above the bottom and applies at once,
     * before the SVGA file has finished parsing.
     */
    private void constrainTextView() {
        MethodTracer.i(15108);
        giftTipsLayout.setVisibility(VISIBLE);
        constraintSet.connect(giftTipsLayout.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
        constraintSet.connect(giftTipsLayout.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);
        constraintSet.connect(giftTipsLayout.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, ScreenUtils.dpToPx(140));
        constraintSet.constrainHeight(giftTipsLayout.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainWidth(giftTipsLayout.getId(), ConstraintSet.WRAP_CONTENT);
        //刷新布局
        constraintSet.applyTo(this);
        MethodTracer.o(15108);
    }


    /**
     * 判断当前特效是否可以作为补充特效显示，即当前是否展示的是同一个用户类型，同一个送礼id。
     * 如果满足则更新当前动画增量数量
     *
     * @return 是否是补充动画
     */
    @Override
    public boolean isAppendAnimEffect(LiveWebAnimEffect effect) {
        MethodTracer.i(15113);
        // The argument shadows the field. A match means the same userType and transactionId as the
        // displayed effect. Copying propStep and propCount lets onFinished keep replaying; for
        // example, a raise from 5 to 8 adds rounds until currentCount reaches 8.
        if (showing
                && this.effect != null
                && this.effect.userType == effect.userType
                && this.effect.transactionId == effect.transactionId) {
            Logz.e("isAppendAnimEffect==" + "effect.propStep====" + effect.propStep);
            Logz.e("isAppendAnimEffect==" + "effect.propCount====" + effect.propCount);

            this.effect.propStep = effect.propStep;
            this.effect.propCount = effect.propCount;
            MethodTracer.o(15113);
            return true;
        }
        MethodTracer.o(15113);
        return false;
    }

    public boolean isRunning() {
        MethodTracer.i(15101);
        boolean isRunning = svgaImageView.h();
        MethodTracer.o(15101);
        return isRunning;
    }

    public boolean isShowState() {
        return showing;
    }

    @Override
    public void loadAnim(LiveWebAnimEffect effect) {
        MethodTracer.i(15105);
        // Both rejection checks hide the view and report a failed close with a reason, which calls
        // presenter directly.
        if (effect == null || StringUtils.isEmpty(effect.url)) {
            setShowState(false);
            presenter.closeSvgaView(false, "LiveSvgaLayout loadAnim liveWebAnimEffect == null or liveWebAnimEffect.url is empty");
            MethodTracer.o(15105);
            return;
        }
        if (effect.giftResourceType != 3) {
            setShowState(false);
            presenter.closeSvgaView(false, "LiveSvgaLayout loadAnim liveWebAnimEffect.giftResourceType is not svga");
            MethodTracer.o(15105);
            return;
        }

        // Old data is cleared before the field is replaced, while the previous drawable is still
        // referenced.
        if (memoryOptEnabled) {
            clearEffectData();
        }

        this.effect = effect;
        showing = true;
        // Id 0 with a blank configUrl selects the mount path on mountSvgaView; every other effect
        // takes the parsed gift path below.
        if (this.effect.id == 0 && StringUtils.isBlank(this.effect.configUrl)) {
            if (configBuild == null) {
                configBuild = new ConfigBuild();
            }
            configBuild
                    .setTextSize(28)
                    .setAvatar(this.effect.senderCover)
                    .setContent(this.effect.mountContent);
            presenter.onStartWithPlayEffect();
            SvgaLoader.loadSvga(mountSvgaView, this.effect.url, configBuild, new OnSvgaPerformListener() {
                @Override
                public void onStart() {
                    MethodTracer.i(15089);
                    // The tip is hidden so only the mount animation shows; closeMountEffect and
                    // onError restore it.
                    giftTipsLayout.setVisibility(GONE);
                    setVisibility(VISIBLE);
                    mountSvgaView.setVisibility(VISIBLE);
                    Logz.i("[live enter room] LiveSvgaLayout " + " onStart" + ":%s", LiveSvgaLayout.this.effect != null ? LiveSvgaLayout.this.effect.mountContent : "mountContent empty");
                    MethodTracer.o(15089);

                }

                @Override
                public void onEntityConfig(double width, double height) {

                }

                @Override
                public void onError(int i, String s) {
                    // UI changes are posted to the main handler, so they run on the main thread
                    // whichever thread reports the error.
                    SpiderCoreComponent.Companion.get().getMainHandler().post(() -> {
                        giftTipsLayout.setVisibility(VISIBLE);
                        setShowState(false);
                        presenter.closeSvgaView(false, "LiveSvgaLayout loadAnim mount onError " + i + " " + s);
                    });
                }

                @Override
                public void onFinish() {
                    MethodTracer.i(15090);
                    Logz.i("[live enter room] LiveSvgaLayout " + " onFinish" + ":%s", LiveSvgaLayout.this.effect != null ? LiveSvgaLayout.this.effect.mountContent : "mountContent empty");
                    // The close runs 300 ms after the loader reports finish and then reports a
                    // successful close.
                    SpiderCoreComponent.Companion.get().getMainHandler().postDelayed(() -> {
                        closeMountEffect();
                    }, 300);
                    MethodTracer.o(15090);
                }

                public final void closeMountEffect() {
                    MethodTracer.i(15091);
                    giftTipsLayout.setVisibility(VISIBLE);
                    setShowState(false);
                    presenter.closeSvgaView(true, null);
                    MethodTracer.o(15091);
                }
            });
            MethodTracer.o(15105);
            return;
        } else {
            // A fresh set per load, so constraints from an earlier effect are dropped.
            constraintSet = new ConstraintSet();
            // Local sends show the tip at once with a given duration of 0; remote sends start
            // their text only after parsing, in startAnimWithConfig or parseConfig's onError.
            if (effect.isLocalSend) {
                svgaImageView.setGivenDuration(0);
                constrainTextView();
                startTextAnimation(effect);
                Logz.d("LiveSvgaLayout start local Text animation");
            }

            Logz.d("LiveSvgaLayout parseSvga");
            presenter.onStartWithPlayEffect();
            parseSvgaFile(new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    MethodTracer.i(15092);
                    // If closeView cleared the field during parsing, the result is dropped;
                    // parseConfig otherwise receives the loadAnim argument, not the field.
                    if (LiveSvgaLayout.this.effect != null) {
                        parseConfig(videoItem, effect);
                        Logz.i("LiveSvgaLayout parseSvga onComplete");
                    }
                    MethodTracer.o(15092);
                }

                @Override
                public void onError() {
                    // Also reached when parseSvgaFile finds that url is not an existing file.
                    MethodTracer.i(15093);
                    setShowState(false);
                    presenter.closeSvgaView(false, "LiveSvgaLayout loadAnim parseSvga onError");
                    MethodTracer.o(15093);

                }
            });
        }
        MethodTracer.o(15105);
    }

    public final void startTextAnimation(LiveWebAnimEffect mLiveWebAnimEffect) {
        MethodTracer.i(15110);
        // The counter cache, keyed by transactionId and propCount, decides whether this effect may
        // show; a refusal hides the view and reports a failed close.
        boolean shouldShowSvga = GiftEffectCounterCache.getInstance().shouldRecordSecond(mLiveWebAnimEffect.transactionId,
                mLiveWebAnimEffect.propCount);
        if (!shouldShowSvga) {
            // APP动画已到达最大次数，如果还触发切换显示下个动画则不处理
            setShowState(false);
            String reason = String.format("LiveSvgaLayout startTextAnimation !LiveGiftManager.newInstance()" +
                            ".isShowedMaxSum(%s,%s))",
                    mLiveWebAnimEffect.transactionId,
                    mLiveWebAnimEffect.propCount);
            presenter.closeSvgaView(false, reason);
            MethodTracer.o(15110);
            return;
        }

        showing = true;
        setVisibility(VISIBLE);
        Logz.i("LiveSvgaLayout startTextAnimation setVisibility(VISIBLE)");
        // An effect with transactionId 0 does not bring back a tip that is gone.
        if (mLiveWebAnimEffect.transactionId != 0 && giftTipsLayout.getVisibility() == GONE) {
            giftTipsLayout.setVisibility(VISIBLE);
        }
        // A stored value of 0 counts as no record. Example: stored 5 with propStep 5 gives 10;
        // with no record, propBase is used.
        if (GiftEffectCounterCache.getInstance().getSecond(mLiveWebAnimEffect.transactionId) != 0) {
            currentCount = GiftEffectCounterCache.getInstance().getSecond(mLiveWebAnimEffect.transactionId) + mLiveWebAnimEffect.propStep;
        } else {
            currentCount = mLiveWebAnimEffect.propBase;
        }

        // The rich-text list is read from the argument, like the other tip fields.
        giftTipsLayout.bindGiftTip(mLiveWebAnimEffect.senderName,
                mLiveWebAnimEffect.receiverName,
                mLiveWebAnimEffect.giftName,
                "x" + currentCount,
                mLiveWebAnimEffect.extendEffectText,
                mLiveWebAnimEffect.effectDescRichTextList,
                mLiveWebAnimEffect.isLocalSend,
                mLiveWebAnimEffect.vibrationData.hasVibratingConfig());

        // Recorded after binding, so the next call for the same transaction starts from the
        // recorded value.
        GiftEffectCounterCache.getInstance().recordSecond(mLiveWebAnimEffect.transactionId, mLiveWebAnimEffect.propCount);
        Logz.i(String.format("LiveSvgaLayout startTextAnimation LiveGiftManager.newInstance()" +
                        ".addShowedMaxSum(%s,%s)",
                mLiveWebAnimEffect.transactionId,
                mLiveWebAnimEffect.extendEffectText,
                mLiveWebAnimEffect.propCount));
        MethodTracer.o(15110);
    }

    public void stopVibration() {
        MethodTracer.i(15120);
        vibrationManager.stopVibration();
        MethodTracer.o(15120);
    }

    /**
     * 关闭礼物特效，释放Svga图片资源占用内存
     */
    @Override
    public void closeView(boolean isDestroy) {
        // Clearing effect first makes a pending parse completion skip parseConfig and sends a
        // later onFinished into its closing branch.
        MethodTracer.i(15115);
        effect = null;
        if (svgaImageView != null) {
            svgaImageView.v(true);
        }
        if (mountSvgaView != null) {
            mountSvgaView.v(true);
        }
        MethodTracer.o(15115);
    }

    @Override
    public void triggerDoubleHit() {
        MethodTracer.i(15114);
        Logz.e("triggerDoubleHit====");
        // Setting currCount to propCount makes this run at most once per effect. Example:
        // currCount 0 and propCount 5 becomes 5, so a second call does nothing.
        if ((effect != null) && showing && effect.currCount < effect.propCount) {
            effect.currCount = effect.propCount;
            currentCount = currentCount + effect.propStep;
            giftTipsLayout.bindGiftTip(effect.senderName,
                    effect.receiverName,
                    effect.giftName,
                    "x" + currentCount,
                    effect.extendEffectText,
                    effect.effectDescRichTextList,
                    effect.isLocalSend,
                    effect.vibrationData.hasVibratingConfig());
            // Frames are kept after stop and detach so the restarted round does not begin from a
            // cleared view; passing true to startSvgaPlayback resets the animation and always
            // vibrates.
            svgaImageView.setGivenDuration(3000);
            svgaImageView.setClearsAfterStop(false);
            svgaImageView.setClearsAfterDetached(false);
            startSvgaPlayback(true);
        }
        MethodTracer.o(15114);
    }

    public LiveGiftEffectContract.IPresenter getPresenter() {
        return presenter;
    }

    /**
     * key is a file path. Returns null for anything that is not an existing regular file. The
     * lines are read as UTF-8 and joined without separators, then parsed as JSON. IOException and
     * JSONException reach the caller, which in parseConfig is the subscriber's onError.
     */
    public final LiveGiftEffectLayoutBean readConfigFile(String key) throws IOException, JSONException {
        MethodTracer.i(15111);
        File file = new File(key);
        if (!(file.exists() && file.isFile())) {
            MethodTracer.o(15111);
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
        BufferedReader br = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            // Closing the BufferedReader also closes the reader and stream beneath it.
            br.close();
            isr.close();
        }
        LiveGiftEffectLayoutBean config = LiveGiftEffectLayoutBean.fromJsonObject(new JSONObject(sb.toString()));
        MethodTracer.o(15111);
        return config;
    }

    /**
     * Only handles a url that is an existing local file. Otherwise the completion's onError runs.
     * The effect id is used as the cache key.
     */
    public final void parseSvgaFile(final SVGAParser.ParseCompletion parseCompletion) {
        MethodTracer.i(15109);
        // With a null effect this returns without calling either completion method, so no close is
        // reported from here.
        if (effect == null) {
            MethodTracer.o(15109);
            return;
        }
        final File file = new File(effect.url);
        // 处理本地的
        if (file.exists() && file.isFile()) {
            try {
                FileInputStream in = new FileInputStream(file);
                // The disk cache key comes from the memory cache manager, and the last argument is
                // the negated memory flag.
                String diskCacheKey = LiveMiddlewareEffectMemoryCacheManager.Companion.get().getGiftEffect();
                svgaParser.r(
                        in,
                        String.valueOf(effect.id),
                        parseCompletion,
                        true,
                        null,
                        "" + effect.id,
                        diskCacheKey,
                        !memoryOptEnabled);
            } catch (FileNotFoundException e) {
                // A missing file at this point closes the view directly instead of going through
                // the completion's onError.
                Logz.e(e);
                setShowState(false);
                presenter.closeSvgaView(false, "LiveSvgaLayout parseSvga FileNotFoundException");
            }
        } else {
            parseCompletion.onError();
        }
        MethodTracer.o(15109);
    }

    public final void startSvgaPlayback(boolean withShake) {
        MethodTracer.i(15100);
        // The vibration decision comes first and reads the current given duration, so callers set
        // the duration before this call.
        triggerVibration(withShake);
        svgaImageView.setVisibility(View.VISIBLE);
        if (withShake) {
            svgaImageView.resetAnimation();
        } else {
            svgaImageView.startAnimation();
        }
        if (presenter != null && effect != null) {
            // Posts the layer check only when a presenter and an effect exist, passing the
            // effect's resource type.
            presenter.postEffectLayerCheckRunnable(effect.giftResourceType);
        }
        MethodTracer.o(15100);
    }

    /**
     * release the SVGA callback and, with memory optimization on, the effect data
     */
    public void releaseView() {
        // With the callback removed, rounds that finish later no longer reach onFinished or the
        // presenter.
        MethodTracer.i(15116);
        if (svgaImageView != null) {
            svgaImageView.setCallback(null);
        }
        if (memoryOptEnabled) {
            clearEffectData();
        }
        MethodTracer.o(15116);
    }


    public void setShowState(boolean showState) {
        // Vibration always stops. true only sets the flag, and callers make the views visible
        // themselves; false hides the layout and both SVGA views.
        MethodTracer.i(15099);
        stopVibration();
        this.showing = showState;
        Logz.e("LiveSvgaLayout = setVisibility " + showing);
        if (!showing) {
            setVisibility(GONE);
            mountSvgaView.setVisibility(GONE);
            svgaImageView.setVisibility(GONE);
        }
        MethodTracer.o(15099);
    }

    /**
     * 清理效果的资源数据
     */
    public final void clearEffectData() {
        // The image view and drawable are cleared, but the fields still hold them until the next
        // bind replaces them.
        MethodTracer.i(15117);
        Logz.tag("LiveSvgaLayout").i("clearEffectData," + memoryOptEnabled);
        if (svgaImageView != null) {
            svgaImageView.clear();
        }
        if (svgaDrawable != null) {
            svgaDrawable.clearAudio();
            svgaDrawable.setCallback(null);
        }
        MethodTracer.o(15117);
    }

    public final void parseConfig(SVGAVideoEntity videoItem, final LiveWebAnimEffect effect) {
        MethodTracer.i(15106);
        Logz.i("LiveSvgaLayout start parseConfig");
        // A cached config starts playback at once on the calling thread. A miss reads the file in
        // map on the IO scheduler and delivers onNext on the provider scheduler.
        if (configCache.get(effect.configUrl) != null) {
            Logz.i("LiveSvgaLayout  parseConfig is cache");
            startAnimWithConfig(configCache.get(effect.configUrl), videoItem, effect);
        } else {
            Observable.just(effect.configUrl)
                    .observeOn(IoSchedulers.io())
                    .map(new Function<String, LiveGiftEffectLayoutBean>() {
                        @Override
                        public LiveGiftEffectLayoutBean apply(String configUrl) throws IOException, JSONException {
                            MethodTracer.i(15097);
                            LiveGiftEffectLayoutBean bean = readConfigFile(configUrl);
                            if (bean != null) {
                                Logz.i("LiveSvgaLayout  readConfigFile not null");
                                configCache.put(effect.configUrl, bean);
                            } else {
                                Logz.i("LiveSvgaLayout  readConfigFile null");
                                // A missing file yields a default bean with mode 0 and text
                                // position 0, which is not cached.
                                bean = new LiveGiftEffectLayoutBean();
                                bean.contentMode = 0;
                                bean.textPosition = 0;
                            }
                            MethodTracer.o(15097);
                            return bean;
                        }
                    })
                    .subscribeOn(SchedulerProvider.getScheduler())
                    .observeOn(SchedulerProvider.getScheduler())
                    .subscribe(new Observer<LiveGiftEffectLayoutBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(LiveGiftEffectLayoutBean layoutBean) {
                            MethodTracer.i(15094);
                            startAnimWithConfig(layoutBean, videoItem, effect);
                            Logz.i("LiveSvgaLayout parseConfig onNext");
                            MethodTracer.o(15094);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MethodTracer.i(15095);
                            Logz.e(e);
                            Logz.i("LiveSvgaLayout parseConfig onError");
                            // On read or parse errors the same default bean is used and playback
                            // starts, but the clear-after-stop flags are not set here, unlike
                            // startAnimWithConfig.
                            LiveGiftEffectLayoutBean liveGiftEffectLayoutBean = new LiveGiftEffectLayoutBean();
                            liveGiftEffectLayoutBean.contentMode = 0;
                            liveGiftEffectLayoutBean.textPosition = 0;
                            bindSvgaEntity(videoItem, liveGiftEffectLayoutBean);

                            if (!effect.isLocalSend) {
                                startTextAnimation(effect);
                                svgaImageView.setGivenDuration(0);
                            }
                            startSvgaPlayback(false);
                            MethodTracer.o(15095);

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        MethodTracer.o(15106);

    }

    public final void startAnimWithConfig(LiveGiftEffectLayoutBean layoutBean, SVGAVideoEntity videoItem, LiveWebAnimEffect effect) {
        MethodTracer.i(15107);
        // Binding comes first, so layout, drawable and dynamic content are ready before the text
        // animation and playback start.
        bindSvgaEntity(videoItem, layoutBean);

        if (!effect.isLocalSend) {
            Logz.i("LiveSvgaLayout startTextAnimAndSvgaAnim not localSend");

            // Remote effects start their first round with a given duration of 0, so
            // triggerVibration may vibrate on it.
            svgaImageView.setGivenDuration(0);
            startTextAnimation(effect);
        }

        // 根据配置来决定Svga文件播放完后要不要缓存其在内存中的数据
        if (memoryOptEnabled) {
            svgaImageView.setClearsAfterStop(true);
            svgaImageView.setClearsAfterDetached(true);
        } else {
            svgaImageView.setClearsAfterStop(false);
            svgaImageView.setClearsAfterDetached(false);
        }
        startSvgaPlayback(false);
        MethodTracer.o(15107);

    }

    public void setPresenter(LiveGiftEffectContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    public final void bindSvgaEntity(SVGAVideoEntity videoItem, LiveGiftEffectLayoutBean layoutBean) {
        MethodTracer.i(15112);
        // The ratio feeds updateLayoutConstraints straight away; the field effect, not a
        // parameter, supplies images and text below.
        videoRatio = videoItem.getVideoSize().b() / videoItem.getVideoSize().a();
        updateLayoutConstraints(layoutBean, videoRatio);
        dynamicItem = new SVGADynamicEntity();
        // A local copy is captured because the field may be replaced by a later bind, and bitmaps
        // must go to the entity this drawable uses.
        final SVGADynamicEntity entity = dynamicItem;

        // 填充各种Image
        configParser.readGiftImageKeys(effect, layoutBean, (imageKey, extraUrl, bitmap) -> onBitmapLoaded(entity, imageKey, extraUrl, bitmap));
        // 填充文本
        if (effect != null) {
            try {
                TextPaint paint = new TextPaint();
                paint.setTextSize(32f);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                dynamicItem.setDynamicText(effect.senderName, paint, "text1");
                // A cached user name for receiverId takes priority over the receiverName carried
                // by the effect.
                LiveUser liveUser = LiveUserCache.getInstance().getUser(effect.receiverId);
                if (liveUser != null) {
                    String toName = liveUser.name;
                    dynamicItem.setDynamicText(toName, paint, "text2");
                } else {
                    dynamicItem.setDynamicText(effect.receiverName, paint, "text2");
                }
            } catch (Exception e) {

            }
        }
        svgaDrawable = new SVGADrawable(videoItem, dynamicItem);
        svgaImageView.setImageDrawable(svgaDrawable);
        // One loop per start, so every round ends in onFinished, which drives the count and replay
        // loop.
        svgaImageView.setLoops(1);
        MethodTracer.o(15112);
    }

    /**
     * Puts each bitmap under its image key on the entity captured at bind time; returns
     * Unit.INSTANCE because it serves as the body of the Kotlin-typed callback given to
     * readGiftImageKeys.
     */
    public final Unit onBitmapLoaded(SVGADynamicEntity entity, String imageKey, String extraUrl, Bitmap bitmap) {
        MethodTracer.i(15121);
        entity.setDynamicImage(bitmap, imageKey);
        Unit u = Unit.INSTANCE;
        MethodTracer.o(15121);
        return u;
    }

    public void triggerVibration(boolean resetPlay) {
        MethodTracer.i(15119);
        // Any earlier vibration is stopped first, so at most one runs at a time.
        stopVibration();
        // Vibration starts only with a vibration config and either a given duration of 0 or less,
        // or resetPlay. So intermediate replays at 3000 do not vibrate again, the last replay at 0
        // does, and a double hit always does. Nothing starts when effect is null.
        if (effect != null && effect.vibrationData.hasVibratingConfig() && (svgaImageView.getGivenDuration() <= 0 || resetPlay)) {
            vibrationManager.startVibration(effect.vibrationData);
        }
        MethodTracer.o(15119);
    }
}
