/*
 * Plays a per-seat emotion animation and then shows its result image. `play` looks up the user's
 * `SeatEmotion` in `SeatEmotionCache` and sizes the SVGA view. It then takes a cached
 * `SVGAVideoEntity`, or parses one through `SvgaParseCallback`, and posts `startAnimation` 100 ms
 * later. When the animation finishes, `setStopImage` loads the image for `resultIndex`. After
 * `STOP_DELAY_MS` it hides the view and calls the listener. `playSeq`, `startRunnable` and
 * `stopRunnable` are the shared state that `stop`, a newer `play` and a detach from a finishing
 * Activity use to cancel pending work.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import app.display.DisplayUtils;
import com.dorvinia.cylavik.common.base.utils.svga.SvgaCache;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.managers.cache.SeatEmotionCache;
import com.dorvinia.cylavik.livebusiness.common.models.bean.EmotionInfo;
import com.dorvinia.cylavik.livebusiness.common.models.bean.SeatEmotion;
import com.dorvinia.cylavik.livebusiness.common.utils.EmotionUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.zentezo.component.itnet.base.utils.LogUtils;

public class FunSeatItemEmotionView extends LinearLayout implements ICustomLayout {

    /**
     * Size bound passed to `EmotionUtils.scaleSize` for both the animation view and the result
     * image.
     */
    private static final int IMAGE_SIZE_PX = DisplayUtils.dpToPx(16f);
    /**
     * Time the result image stays visible before the view is hidden and `emotionFinish` fires.
     */
    private static final int STOP_DELAY_MS = 3000;
    @BindView(R2.id.svga_imageview)
    SVGAImageView mLiveSvgaImageView;
    /**
     * Pending delayed start task; at most one is kept, since each new post first removes the
     * previous one. Assigned by `play` on a cache hit and by `SvgaParseCallback.onComplete`.
     */
    Runnable startRunnable;
    /**
     * Pending hide task posted by `setStopImage`; removed by `startAnimation`, `stop` and a detach
     * while finishing.
     */
    private Runnable stopRunnable;
    /**
     * Created on the first `play` that finds seat info, then reused.
     */
    private SVGAParser svgaParser;
    private emotionListener listener;
    /**
     * User of the latest `play`; `setStopImage` ignores finishes belonging to any other user.
     */
    private long userId;
    // Bumped by every play and stop; a parse started under an older value does not start its
    // animation.
    private int playSeq;

    public FunSeatItemEmotionView(Context context) {
        this(context, null);
    }


    public FunSeatItemEmotionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunSeatItemEmotionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FunSeatItemEmotionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_guest_emotion;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleId) {
        // Binding must follow inflation: the generated binding requires `svga_imageview` among the
        // inflated children and fails if it is absent.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        LayoutParams params = generateDefaultLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Cleanup runs only when the context is an Activity that is finishing; any other
            // detach cancels nothing here.
            if (getContext() != null && getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
                Logz.d("isFinishing onDetachedFromWindow....");
                if (getHandler() != null && startRunnable != null) {
                    getHandler().removeCallbacks(startRunnable);
                }
                if (getHandler() != null && stopRunnable != null) {
                    getHandler().removeCallbacks(stopRunnable);
                }

                if (mLiveSvgaImageView != null) {
                    mLiveSvgaImageView.setCallback(null);
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    public void setEmotionListener(FunSeatItemEmotionView.emotionListener listener) {
        this.listener = listener;
    }

    /**
     * Null info, or no `SeatEmotionCache` entry for the user, makes this a no-op; `userId` and
     * `playSeq` then stay unchanged.
     */
    public void play(EmotionInfo emotionInfo) {
        if (emotionInfo == null) {
            return;
        }
        final SeatEmotion seatInfo = SeatEmotionCache.getInstance().get(emotionInfo.userId);
        if (seatInfo != null) {
            userId = emotionInfo.userId;
            // Invalidates any parse still running from an earlier play, so its `onComplete` only
            // fills the cache.
            playSeq++;
            // The view is sized, shown and cleared before the entity is ready.
            setSvgaParam(seatInfo);
            if (svgaParser == null) {
                svgaParser = new SVGAParser(getContext());
            }

            // Cache hit skips parsing, but the start is still posted with the same 100 ms delay as
            // after a parse.
            SVGAVideoEntity cachedEntity = getCachedEntity(seatInfo);
            if (cachedEntity != null) {
                if (getHandler() != null && startRunnable != null) {
                    getHandler().removeCallbacks(startRunnable);
                }
                // Without a handler nothing is scheduled and the method still returns, so no
                // animation starts for this call.
                if (getHandler() != null) {
                    startRunnable = new Runnable() {
                        @Override
                        public void run() {
                            startAnimation(emotionInfo, cachedEntity);
                        }
                    };
                    getHandler().postDelayed(startRunnable, 100);
                }
                return;
            }
            // Cache miss; the callback snapshots `playSeq` as it is after the increment above.
            EmotionUtils.parseSvga(svgaParser, seatInfo, new SvgaParseCallback(this, seatInfo, emotionInfo));
        }
    }

    /**
     * Clearing the SVGA callback keeps `onFinished` from reaching `setStopImage` after a stop.
     */
    public void stop() {
        playSeq++;
        if (getHandler() != null && startRunnable != null) {
            getHandler().removeCallbacks(startRunnable);
        }
        if (mLiveSvgaImageView != null) {
            mLiveSvgaImageView.setCallback(null);
            if (mLiveSvgaImageView.isAnimating()) {
                mLiveSvgaImageView.clearAnimation();
                mLiveSvgaImageView.stopAnimation();
            }
            mLiveSvgaImageView.setVisibility(GONE);
            mLiveSvgaImageView.setImageDrawable(null);
            // Removing the hide task here means `emotionFinish` is not called for a stopped play.
            if (getHandler() != null && stopRunnable != null) {
                getHandler().removeCallbacks(stopRunnable);
            }
        }
    }

    /**
     * Key rule: a positive `svgaId` uses the `EmotionUtils` key, otherwise an SVGA URL is the key,
     * else `null` forces a parse. `cacheEntity` must use the same rule or cached entries are never
     * found.
     */
    private SVGAVideoEntity getCachedEntity(SeatEmotion seatInfo) {
        if (seatInfo != null) {
            if (seatInfo.svgaId > 0) {
                String cacheKey = EmotionUtils.getSvgaCacheKey(seatInfo.svgaId);
                if (!TextUtils.isEmpty(cacheKey)) {
                    return SvgaCache.getInstance().get(cacheKey);
                }
            } else if (seatInfo.isSvga() && !TextUtils.isEmpty(seatInfo.svgaUrl)) {
                return SvgaCache.getInstance().get(seatInfo.svgaUrl);
            }
        }

        return null;
    }

    /**
     * Stores under the same key `getCachedEntity` reads; seat info with neither key is not cached.
     */
    private void cacheEntity(SeatEmotion seatInfo, SVGAVideoEntity entity) {
        if (seatInfo != null) {
            if (seatInfo.svgaId > 0) {
                String cacheKey = EmotionUtils.getSvgaCacheKey(seatInfo.svgaId);
                if (!TextUtils.isEmpty(cacheKey)) {
                    SvgaCache.getInstance().put(cacheKey, entity);
                }
            } else if (seatInfo.isSvga() && !TextUtils.isEmpty(seatInfo.svgaUrl)) {
                SvgaCache.getInstance().put(seatInfo.svgaUrl, entity);
            }
        }
    }

    /**
     * Seat info is read again when the task runs; if it has left the cache by then, nothing is
     * shown.
     */
    private void startAnimation(final EmotionInfo info, SVGAVideoEntity videoEntity) {
        final SeatEmotion seatInfo = SeatEmotionCache.getInstance().get(info.userId);
        if (seatInfo != null) {
            mLiveSvgaImageView.clearAnimation();
            mLiveSvgaImageView.stopAnimation();
            mLiveSvgaImageView.setVideoItem(videoEntity);
            mLiveSvgaImageView.setVisibility(VISIBLE);
            seatInfo.status = 1;
            // 结果索引为 -1 时循环播放10次，否则播放1次
            if (info.resultIndex == -1) {
                mLiveSvgaImageView.setLoops(10);
            } else {
                mLiveSvgaImageView.setLoops(1);
            }
            // 开始播放前取消待执行的停止任务
            if (getHandler() != null) {
                getHandler().removeCallbacks(stopRunnable);
            }
            mLiveSvgaImageView.startAnimation();
            LogUtils.d("emotion - startAnimation", new Object[0]);
            // With `resultIndex -1`, 10 loops play and then `setStopImage` returns early because
            // the index is below 0. No result image or hide task follows, so the listener is not
            // notified.
            mLiveSvgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                    LogUtils.i("onPause ------------------------");
                }

                @Override
                public void onFinished() {
                    LogUtils.i("onFinished ------------------------");
                    setStopImage(info);
                }

                @Override
                public void onRepeat() {
                    LogUtils.i(0 + "onRepeat ------------------------");
                }

                @Override
                public void onStep(int i, double v) {
                    LogUtils.i("onStep------------------------" + " i " + i + " v " + v);
                }
            });
        }
    }

    /**
     * Loads the result image into the same SVGA view, then schedules the hide.
     */
    private void setStopImage(final EmotionInfo info) {
        if (info != null && userId == info.userId) {
            final SeatEmotion seatInfo = SeatEmotionCache.getInstance().get(info.userId);
            int index = info.resultIndex;
            // For example, with `resultIndex 2`, three `imageUrls` load the third URL. Two URLs
            // load nothing, but the hide is still scheduled.
            if (seatInfo == null || index < 0) {
                return;
            }
            final int[] widthHeight = EmotionUtils.scaleSize(seatInfo.width, seatInfo.height, IMAGE_SIZE_PX);
            ImageLoaderOptions.Builder options = new ImageLoaderOptions.Builder()
                    .centerCrop()
                    .dontAnimate()
                    .resize(widthHeight[0], widthHeight[1])
                    .placeholder(R.drawable.default_image);
            if (index < seatInfo.imageUrls.size()) {
                String url = seatInfo.imageUrls.get(index);
                LZImageLoader.getInstance().displayImageWithoutChangeUrl(url, mLiveSvgaImageView, options.build());
            }
            // Keeps at most one hide task pending.
            if (getHandler() != null) {
                getHandler().removeCallbacks(stopRunnable);
            }
            stopRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mLiveSvgaImageView != null) {
                        mLiveSvgaImageView.setVisibility(GONE);
                        mLiveSvgaImageView.setImageDrawable(null);
                    }
                    if (listener != null) {
                        listener.emotionFinish();
                    }
                }
            };
            if (getHandler() != null) {
                getHandler().postDelayed(stopRunnable, STOP_DELAY_MS);
            }
        }
    }

    /**
     * `scaleSize` turns the seat's width and height into the view's exact layout size using the
     * shared bound.
     */
    private void setSvgaParam(SeatEmotion seatInfo) {
        int[] widthHeight = EmotionUtils.scaleSize(seatInfo.width, seatInfo.height, IMAGE_SIZE_PX);
        LayoutParams svgaParams = new LayoutParams(widthHeight[0], widthHeight[1]);
        mLiveSvgaImageView.setLayoutParams(svgaParams);
        mLiveSvgaImageView.setVisibility(VISIBLE);
        mLiveSvgaImageView.setImageDrawable(null);
    }

    /**
     * Holds the view strongly along with the `playSeq` value at creation; the view compares the
     * two on completion to drop stale results.
     */
    static class SvgaParseCallback implements SVGAParser.ParseCompletion {

        final FunSeatItemEmotionView view;
        final SeatEmotion seatInfo;
        final EmotionInfo emotionInfo;
        final int seq;

        SvgaParseCallback(FunSeatItemEmotionView view, SeatEmotion seatInfo, EmotionInfo emotionInfo) {
            this.view = view;
            this.seq = view.playSeq;
            this.seatInfo = seatInfo;
            this.emotionInfo = emotionInfo;
        }

        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            // The cache is filled before the sequence check, so even a discarded parse speeds up
            // later plays.
            view.cacheEntity(seatInfo, videoItem);
            // A newer play or a stop happened since this parse began; only the cache is updated.
            if (seq != view.playSeq) {
                return;
            }
            // Replaces any pending start so only this parse's animation runs.
            if (view.getHandler() != null && view.startRunnable != null) {
                view.getHandler().removeCallbacks(view.startRunnable);
            }

            if (view.getHandler() != null) {
                view.startRunnable = new StartAnimationRunnable(this, videoItem);
                view.getHandler().postDelayed(view.startRunnable, 100);
            }
        }

        @Override
        public void onError() {
        }

        /**
         * Does not recheck the sequence itself; `stop` and a newer `play` remove it through
         * `startRunnable` instead.
         */
        static class StartAnimationRunnable implements Runnable {

            final SvgaParseCallback callback;
            final SVGAVideoEntity entity;

            StartAnimationRunnable(SvgaParseCallback callback, SVGAVideoEntity videoItem) {
                this.callback = callback;
                this.entity = videoItem;
            }

            @Override
            public void run() {
                callback.view.startAnimation(callback.emotionInfo, entity);
            }
        }
    }

    /**
     * `emotionFinish` is called only from the hide task, after the result image has been shown for
     * `STOP_DELAY_MS`.
     */
    public interface emotionListener {
        void emotionFinish();
    }

}
