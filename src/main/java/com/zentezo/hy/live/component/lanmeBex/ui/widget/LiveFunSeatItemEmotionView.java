/*
 * Shows an emotion animation in a seat, then a still stop frame, then hides it. playEmotion resets
 * any earlier play, sizes the view from the emotion's aspect and factor, and starts an
 * asynchronous SVGA parse. On success, startAnimation is posted 100 ms later, but only if no newer
 * play has replaced this one. When the animation finishes, setStopImage loads the frame chosen by
 * repeatIndex and schedules hideEmotion 3 seconds later, which calls the listener. The three
 * Runnable fields hold the work pending on MainExecutor; resetEmotion, and detach from a finishing
 * Activity, remove it.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.utils.executor.MainExecutor;
import com.zentezo.hy.live.component.roomGift.effectGift.util.EffectGiftUtil;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import emotion.EmotionManager;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import play.EmotionPlayInfo;

public class LiveFunSeatItemEmotionView extends LinearLayout implements ICustomLayout {
    /**
     * A 16 dp bound in pixels. It is passed to EffectGiftUtil.calcSize with the emotion's aspect
     * and factor, both for the animation view's layout size and for the stop image's resize.
     */
    public static final int maxSize = DensityUtils.dpToPx(16.0F);
    // 动画播放控制相关
    public SVGAImageView svgaImageView;
    public SVGAParser svgaParser;
    public emotionListener listener;
    /**
     * Set in playEmotion only when the emotion is found, and never cleared by resetEmotion.
     * setStopImage ignores finish callbacks whose emotionId no longer matches it.
     */
    public long currentEmotionId;
    public Runnable stopImageRunnable;
    public Runnable startRunnable;
    public Runnable hideRunnable;
    /**
     * Compared by reference in the parse callback. If play A is followed by play B before A's
     * parse completes, A's result is dropped and only B animates.
     */
    private EmotionPlayInfo latestPlayInfo;

    public LiveFunSeatItemEmotionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFunSeatItemEmotionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs from stopImageRunnable, 3 seconds after the stop frame is set. It is the only place in
     * this view that calls listener.emotionFinish.
     */
    private void hideEmotion() {
        MethodTracer.begin(126629);
        if (svgaImageView != null) {
            svgaImageView.setVisibility(GONE);
            svgaImageView.setImageDrawable(null);
        }
        if (listener != null) {
            listener.emotionFinish();
        }
        MethodTracer.end(126629);
    }

    private void setStopImage(EmotionPlayInfo playInfo) {
        MethodTracer.begin(126625);
        // A finish from an earlier emotion arriving after a different one started is dropped here,
        // so it cannot overwrite the new view or schedule a hide.
        if (playInfo == null || currentEmotionId != playInfo.emotionId) {
            MethodTracer.end(126625);
            return;
        }
        LiveEmotion liveEmotion = EmotionManager.getInstance().getLiveEmotion(playInfo.emotionId);
        int repeatIndex = playInfo.repeatIndex;
        // When repeatIndex is -1 (the ten-loop case in startAnimation), no stop image is loaded
        // and no hide is scheduled, so the view stays as the animation left it and the listener is
        // not called from here.
        if (liveEmotion != null && repeatIndex >= 0) {
            int[] sizes = EffectGiftUtil.calcSize(liveEmotion.aspect, liveEmotion.factor, maxSize);
            ImageLoaderOptions.Builder providerOption =
                    new ImageLoaderOptions.Builder().centerCrop().dontAnimate().resize(sizes[0], sizes[1]);
            // An index past the list skips the image load, yet the hide is still scheduled. With 3
            // stop images and repeatIndex 3, nothing is drawn, and after 3 s the view hides and
            // the listener fires.
            if (repeatIndex < liveEmotion.repeatStopImages.size()) {
                String repeatImage = liveEmotion.repeatStopImages.get(repeatIndex);
                LZImageLoader.getInstance().displayImageWithoutChangeUrl(repeatImage, svgaImageView, providerOption.build());
            }
            // Removing the older pending hide leaves only one 3-second countdown, measured from
            // the latest finish.
            if (stopImageRunnable != null) {
                MainExecutor.INSTANCE.remove(stopImageRunnable);
            }
            // 停留帧展示 3 秒后隐藏
            stopImageRunnable = () -> {
                hideEmotion();
            };
            MainExecutor.INSTANCE.postDelayed(stopImageRunnable, 3 * 1000L);
        }
        MethodTracer.end(126625);
    }

    /**
     * calcSize returns width at index 0 and height at index 1. Clearing the drawable while the
     * view is visible keeps the previous emotion's last frame off screen during parsing.
     */
    private void setSvgaParam(LiveEmotion mLiveEmotion) {
        MethodTracer.begin(126623);
        int[] svgaSize = EffectGiftUtil.calcSize(mLiveEmotion.aspect, mLiveEmotion.factor, maxSize);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(svgaSize[0], svgaSize[1]);
        this.svgaImageView.setLayoutParams(lp);
        this.svgaImageView.setVisibility(View.VISIBLE);
        this.svgaImageView.setImageDrawable(null);
        MethodTracer.end(126623);
    }

    /**
     * The callback is detached before stopping, so that stopping the old run cannot reach
     * setStopImage. All pending runnables are then removed so that none of them acts on the next
     * play; the listener is not called.
     */
    public void resetEmotion() {
        MethodTracer.begin(126622);
        if (svgaImageView != null) {
            svgaImageView.setCallback(null);
            if (svgaImageView.isAnimating()) {
                svgaImageView.clearAnimation();
                svgaImageView.stopAnimation();
            }
            svgaImageView.setVisibility(View.GONE);
            svgaImageView.setImageDrawable(null);
        }
        if (hideRunnable != null) {
            MainExecutor.INSTANCE.remove(hideRunnable);
        }
        if (startRunnable != null) {
            MainExecutor.INSTANCE.remove(startRunnable);
        }
        if (stopImageRunnable != null) {
            MainExecutor.INSTANCE.remove(stopImageRunnable);
        }
        MethodTracer.end(126622);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_layout_guest_emotion;
    }

    /**
     * A null playInfo changes nothing. An emotion unknown to EmotionManager still gets the reset,
     * so the view ends hidden and nothing plays. The parser is created once and reused across
     * plays.
     */
    public void playEmotion(EmotionPlayInfo playInfo) {
        MethodTracer.begin(126621);
        if (playInfo == null) {
            MethodTracer.end(126621);
            return;
        }
        resetEmotion();
        latestPlayInfo = playInfo;
        LiveEmotion liveEmotion =
                EmotionManager.getInstance().getLiveEmotion(playInfo.emotionId);
        if (liveEmotion != null) {
            currentEmotionId = playInfo.emotionId;
            setSvgaParam(liveEmotion);
            if (svgaParser == null) {
                svgaParser = new SVGAParser(getContext());
            }
            EffectGiftUtil.parseSvga(svgaParser, liveEmotion, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    MethodTracer.begin(126615);
                    if (latestPlayInfo != playInfo) {
                        MethodTracer.end(126615);
                        return;
                    }
                    if (startRunnable != null) {
                        MainExecutor.INSTANCE.remove(startRunnable);
                    }
                    startRunnable = () -> startAnimation(playInfo, videoItem);
                    // Only one delayed start is pending at a time. A second parse completing
                    // within the 100 ms window replaces the first start.
                    MainExecutor.INSTANCE.postDelayed(startRunnable, 100);
                    MethodTracer.end(126615);
                }

                @Override
                public void onError() {
                }
            });
        }
        MethodTracer.end(126621);
    }

    /**
     * The emotion is looked up again because it may no longer be available by the time the delayed
     * start runs; in that case nothing changes.
     */
    public final void startAnimation(EmotionPlayInfo playInfo, SVGAVideoEntity videoItem) {
        MethodTracer.begin(126624);
        LiveEmotion liveEmotion =
                EmotionManager.getInstance().getLiveEmotion(playInfo.emotionId);
        if (liveEmotion != null) {
            svgaImageView.clearAnimation();
            svgaImageView.stopAnimation();
            svgaImageView.setVideoItem(videoItem);
            svgaImageView.setVisibility(View.VISIBLE);
            liveEmotion.repeatCount = 1;
            // The -1 index plays 10 loops, and its finish leads to no stop frame (see
            // setStopImage). Any other index plays once and then shows that index's stop image.
            if (playInfo.repeatIndex == -1) {
                svgaImageView.setLoops(10);
            } else {
                svgaImageView.setLoops(1);
            }
            // This cancels a hide still pending from a previous play, which would otherwise hide
            // this animation partway through.
            if (stopImageRunnable != null) {
                MainExecutor.INSTANCE.remove(stopImageRunnable);
            }
            svgaImageView.startAnimation();
            Logz.i("emotion - startAnimation");
            // Only onFinished affects state; it passes this run's playInfo to setStopImage. The
            // other callbacks only log.
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    MethodTracer.begin(126618);
                    Logz.d("onFinished ------------------------");
                    setStopImage(playInfo);
                    MethodTracer.end(126618);
                }

                @Override
                public void onPause() {
                    MethodTracer.begin(126617);
                    Logz.d("onPause ------------------------");
                    MethodTracer.end(126617);
                }

                @Override
                public void onRepeat() {
                    MethodTracer.begin(126619);
                    int repeatIndex = 0;
                    Logz.d(repeatIndex + "onRepeat ------------------------");
                    MethodTracer.end(126619);
                }

                @Override
                public void onStep(int i, double v) {
                    MethodTracer.begin(126620);
                    Logz.d("onStep------------------------ i " + i + " v " + v);
                    MethodTracer.end(126620);
                }
            });
        }
        MethodTracer.end(126624);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        MethodTracer.begin(126626);
        View view = View.inflate(context, getLayoutId(), this);
        svgaImageView = view.findViewById(R.id.svga_imageview);
        LayoutParams params = (LayoutParams) generateDefaultLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        MethodTracer.end(126626);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.begin(126627);
        super.onAttachedToWindow();
        MethodTracer.end(126627);
    }


    /**
     * Pending work is cleared only when the host Activity is finishing. A plain detach keeps the
     * scheduled start and hide, and they run later. Any exception during the check is logged and
     * not rethrown.
     */
    @Override
    public void onDetachedFromWindow() {
        MethodTracer.begin(126628);
        super.onDetachedFromWindow();
        try {
            if (getContext() != null && getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
                Logz.i("isFinishing onDetachedFromWindow....");
                if (startRunnable != null) {
                    MainExecutor.INSTANCE.remove(startRunnable);
                }
                if (stopImageRunnable != null) {
                    MainExecutor.INSTANCE.remove(stopImageRunnable);
                }
                if (svgaImageView != null) {
                    svgaImageView.setCallback(null);
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(126628);
    }

    /**
     * Holds one listener. A later call replaces the earlier one, and null stops notifications.
     */
    public void setEmotionListener(emotionListener listener) {
        this.listener = listener;
    }

    public interface emotionListener {
        void emotionFinish();
    }

}
