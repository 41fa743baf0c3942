/*
 * Draws a circular player button: a round cover bitmap that can spin, a ring around it, and two
 * fixed arcs for buffered and played progress. Playback input arrives through the
 * CirclePlayerViewStrategy methods, which turn positions into degrees on a 0..maxProgress scale,
 * clamp them and request a redraw. Rotation is a Handler loop that adds rotateStep every
 * rotateDelay ms while rotating is set, invalidating the view on each tick. progress,
 * buffProgress, duration, cover, coverId, defaultCover and the cover rects are static, so every
 * instance reads and writes the same values.
 */
package com.zentezo.hy.basic.ui.widget.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import app.common.Logger2;
import app.player.helper.CirclePlayerHelper;

import com.dorvinia.cylavik.common.R;

import od.DensityUtils2;

public class CirclePlayerView extends View implements CirclePlayerViewStrategy {
    /**
     * Tick period in ms and degrees added per tick; at 0.3 degrees every 16 ms a full turn takes
     * 1200 ticks, about 19 s plus handler delay.
     */
    public static int rotateDelay = 16;
    public static float rotateStep = 0.3f;
    // 当前播放进度
    public static int progress = 0;
    // 缓冲进度
    public static int buffProgress = 0;
    // 最大进度
    public static int maxProgress = 360;
    // 当前歌曲总时长，用来换算进度圈具体显示的位置
    public static long duration = 0;
    // 当前播放位置
    public static long curPosition = 0;
    // 当前缓冲位置
    public static long buffPosition = 0;
    // 默认播放封面图
    public static Bitmap defaultCover = null;

    // CirclePlayerHelper辅助类
    public CirclePlayerHelper playerHelper;

    // 默认宽高
    public int circleWidth, circleHeight;
    /**
     * Filled from the dimens only in the first init, because the check runs only while
     * defaultHeight <= 0; later views reuse these values.
     */
    public static int defaultWidth = 0, defaultHeight = 0;

    // 进度条相关画笔
    public Paint buffPaint, progressPaint;
    // 进度条颜色
    public int buffColor = 0x3AFFFFFF;
    /**
     * Defaults, replaced in init when the buffProgressColor or playerProgressColor attribute is
     * set.
     */
    public int progressColor = 0xFFEC344E;
    // 外边界画笔
    public Paint boundPaint;
    // 封面画笔
    public Paint coverPaint;
    // 进度条弧度区域
    public RectF progressRect;
    // 外边界弧度区域
    public RectF boundRect;

    /**
     * Pixel defaults, replaced in init by the matching dimension attributes; progressRadius sets
     * how far the progress arcs sit from the centre.
     */
    public float progressLineWidth = 2;
    public float progressRadius = 80;
    public float boundLineWidth = 2;

    // 当前旋转角度
    public float rotation;
    // 旋转任务调度
    public Handler rotateHandler;
    /**
     * Re-posts itself only while rotating is true, so clearing that flag ends the loop on the next
     * tick.
     */
    public Runnable rotateRunnable;
    // 中点x坐标
    public float centerX;
    // 中点y坐标
    public float centerY;

    // 绘制封面源区域
    public static Rect srcRect = new Rect();
    // 绘制封面目标区域
    public static Rect dstRect = new Rect();
    /**
     * No attribute overrides the bound ring colour; init applies this value to boundPaint.
     */
    public int boundColor = -1;
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);

    // 封面
    public static Bitmap cover = null;
    // 当前封面 id
    public static long coverId = 0;

    /**
     * 当前是否正在旋转
     */
    public boolean rotating = false;
    /**
     * view是否会旋转，由外层参数控制
     */
    public boolean wantRotate = false;
    /**
     * attach 前resume 标记
     */
    public boolean pendingResume = false;

    /**
     * @param context view外层activity 的context
     * @param attrs   application层定义好的View属性
     */
    public CirclePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CirclePlayerView(Context context) {
        this(context, null);
    }

    public void setMaxProgress(int maxProgress) {
        // Does not recompute progress; only later setCurPosition and setBuffPosition calls use the
        // new scale.
        this.maxProgress = maxProgress;
    }

    public void setDuration(long duration) {
        // While duration is 0, the position setters produce 0 progress.
        this.duration = duration;
    }

    public void setCurPosition(long curPosition) {
        Logger2.debug("setCurPosition curPosition=%s", Long.valueOf(curPosition));
        this.curPosition = curPosition;
        int progress = 0;
        if (this.duration > 0L) {
            // Example: duration 200000, curPosition 50000 and maxProgress 360 give 0.25 * 360 =
            // 90, a quarter arc; 1.0f forces float division, and the duration > 0 test avoids
            // dividing by zero.
            progress = (int) (1.0f * curPosition / duration * maxProgress);
        }
        setProgress(progress);
    }

    public void setBuffPosition(float percent) {
        // percent is a fraction of duration: 0.5 with duration 200000 gives buffPosition 100000
        // and buffProgress 180.
        this.buffPosition = (long) (this.duration * percent);
        int buffProgress = 0;
        if (this.duration > 0L) {
            buffProgress = (int) (1.0f * buffPosition / duration * maxProgress);
        }
        setBuffProgress(buffProgress);
    }

    public void setBuffProgress(int buffProgress) {
        if (buffProgress < 0) {
            buffProgress = 0;
        }

        this.buffProgress = (buffProgress > maxProgress) ? maxProgress : buffProgress;
        // While rotating, advanceRotation already invalidates on every tick, so the extra redraw
        // request is skipped.
        if (!rotating) {
            postInvalidate();
        }
    }

    /**
     * 设置当前播放进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }

        // Clamped to 0..maxProgress, e.g. -5 becomes 0 and 400 becomes 360 when maxProgress is
        // 360.
        this.progress = (progress > maxProgress) ? maxProgress : progress;
        if (!rotating) {
            postInvalidate();
        }
    }

    /**
     * 初始化自定义属性以及相关对象&常量
     *
     * @param context
     * @param attrs
     */
    public final void init(Context context, AttributeSet attrs) {

        // 给默认宽高赋值
        if (defaultHeight <= 0) {
            defaultHeight =
                    getResources().getDimensionPixelOffset(R.dimen.general_height_56dp);
            defaultWidth =
                    getResources().getDimensionPixelOffset(R.dimen.general_width_56dp);
        }

        // 获取View的自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BaseCirclePlayerView);
        int defaultCoverId = typedArray.getResourceId(
                R.styleable.BaseCirclePlayerView_defaultPlayerViewCover, 0);
        // Decoded once and shared by all instances; a later view skips loading even if its
        // attribute names another resource.
        if (defaultCoverId != 0 && defaultCover == null) {
            // 加载默认封面
            defaultCover = loadScaledBitmap(defaultCoverId,
                    defaultWidth,
                    defaultHeight);
        }
        buffColor = typedArray.getColor(
                R.styleable.BaseCirclePlayerView_buffProgressColor,
                buffColor);
        progressColor = typedArray.getColor(
                R.styleable.BaseCirclePlayerView_playerProgressColor,
                progressColor);

        // Defaults are cast to int, so a fractional field value loses its fraction when passed as
        // the fallback.
        progressLineWidth = typedArray.getDimensionPixelOffset(
                R.styleable.BaseCirclePlayerView_cirleProgressLineWidth,
                (int) progressLineWidth);
        progressRadius = typedArray.getDimensionPixelOffset(
                R.styleable.BaseCirclePlayerView_cirleProgressRadius,
                (int) progressRadius);
        boundLineWidth = typedArray.getDimensionPixelOffset(
                R.styleable.BaseCirclePlayerView_cirleBoundLineWidth,
                (int) boundLineWidth);
        // Recycled after the last read; the TypedArray must not be used past this point.
        typedArray.recycle();

        // 进度环相关
        // 建议开启抗锯齿
        buffPaint = new Paint();
        buffPaint.setAntiAlias(true);
        buffPaint.setColor(buffColor);
        buffPaint.setStyle(Paint.Style.STROKE);
        buffPaint.setStrokeWidth(progressLineWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressLineWidth);

        progressRect = new RectF();

        // 外边界进度环相关
        boundRect = new RectF();
        // Bound to the Looper of the thread running the constructor, which is where the rotation
        // ticks run.
        rotateHandler = new Handler();
        // 旋转任务
        rotateRunnable = new Runnable() {
            @Override
            public void run() {
                if (rotating) {
                    advanceRotation();
                    rotateHandler.postDelayed(rotateRunnable,
                            rotateDelay);
                }
            }
        };

        coverPaint = new Paint();
        coverPaint.setAntiAlias(true);
        coverPaint.setFilterBitmap(true);
        boundPaint = new Paint();
        // 开启抗锯齿
        boundPaint.setAntiAlias(true);
        boundPaint.setColor(boundColor);
        boundPaint.setStyle(Paint.Style.STROKE);
        boundPaint.setStrokeWidth(boundLineWidth);

        // 计算获取默认圆形View直径
        circleWidth = circleHeight = Math.min(defaultWidth, defaultHeight);
        centerX = centerY = circleWidth / 2.0f;
        // Inset by half the stroke so the ring stays inside the view. Example: boundLineWidth 2
        // gives inset = 0.4.
        float inset = boundLineWidth / 2.0f - 0.6f;
        boundRect.set(inset, inset, circleWidth - inset, circleHeight - inset);
        // Example: circleWidth 168 gives centerX 84; progressRadius 80 gives inset 4 and a rect
        // from 4 to 164, a circle of radius 80 around the centre.
        inset = centerX - progressRadius;
        progressRect.set(inset,
                inset,
                circleWidth - inset,
                circleHeight - inset);

        // With a null avatar, updateCover sets cover to defaultCover, so a view created before any
        // cover exists shows the default art.
        if (cover == null) {
            updateCover(null, null, circleWidth, circleHeight);
        }

        // playerHelper is still null during construction, so each new view registers itself as the
        // helper's strategy and clears its state.
        if (playerHelper == null) {
            playerHelper = CirclePlayerHelper.getInstance();
            playerHelper.setStrategy(this);
            playerHelper.clearState();
        }
    }

    // 计算获取当前圆形View宽高
    @Override
    public int getCircleViewWidth() {
        // Falls back to the static default when the computed diameter is not positive.
        if (circleWidth <= 0) {
            return defaultWidth;
        }
        return circleWidth;
    }

    @Override
    public int getCircleViewHeight() {
        if (circleHeight <= 0) {
            return defaultHeight;
        }
        return circleHeight;
    }

    /**
     * 从全局单例 bind 当前state
     */
    public void bindHelper() {
        // Unlike init, this always re-registers this view and also resumes the helper.
        if (playerHelper == null) {
            playerHelper = CirclePlayerHelper.getInstance();
        }
        Logger2.info("onActivityResume mCirclePlayerHelper bind view ");
        playerHelper.setStrategy(this);
        playerHelper.clearState();
        playerHelper.resume();
    }

    public void resumeHelper() {
        // Without a helper the resume is deferred; onSizeChanged performs it once the view gets a
        // size.
        if (playerHelper != null) {
            pendingResume = false;
            playerHelper.resume();
        } else {
            pendingResume = true;
        }
    }

    /**
     * 断开player绑定，清零所有状态
     */
    public void release() {
        // Resets the helper only when this view is its current strategy, so releasing an older
        // view does not disturb one bound later.
        if (playerHelper != null && this.equals(playerHelper.getStrategy())) {
            playerHelper.reset();
        }
        stopRotate();
    }

    /**
     * 修改旋转的角度，使圆形封面实时旋转
     */
    public void advanceRotation() {
        // Modulo keeps the angle below 360; e.g. 359.9 + 0.3 wraps to about 0.2.
        rotation = (rotation + rotateStep) % 360;
        invalidate();
    }

    public static boolean isCoverId(long coverId) {
        // Compares against the static coverId, so the answer is the same for every instance.
        return CirclePlayerView.coverId == coverId;
    }

    /**
     * 更新封面专辑
     *
     * @param oldCover 原封面
     * @param avatar   需要更新的图片
     * @param width    目标宽
     * @param height   目标高
     */
    public static void updateCover(Bitmap oldCover, Bitmap avatar, int width, int height) {
        // 判断图像宽高大于0
        if (width <= 0 || height <= 0) {
            // A non-positive size leaves both cover and oldCover untouched.
            return;
        }
        // 传入封面为空或者已被回收
        if ((avatar == null) || avatar.isRecycled()) {
            // recycleBitmap never recycles defaultCover, so the shared fallback survives this
            // swap.
            cover = defaultCover;
            recycleBitmap(oldCover);
            return;
        }

        // 构造 Rect 和 Bitmap
        srcRect.set(0, 0, avatar.getWidth(), avatar.getHeight());
        dstRect.set(0, 0, width, height);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // A filled circle is drawn first, then SRC_IN keeps avatar pixels only inside it, with the
        // whole avatar scaled into width by height.
        Bitmap o = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(o);
        c.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        float radius = width / 2;
        c.drawCircle(radius, height / 2, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(avatar, srcRect, dstRect, paint);
        // The new bitmap is assigned before the old one is recycled, so cover does not point at a
        // recycled bitmap afterwards.
        cover = o;
        recycleBitmap(oldCover);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Skips null bitmaps, defaultCover and bitmaps that are already recycled.
        if (bitmap != null
                && bitmap != defaultCover
                && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 加载资源图片并缩放到目标宽高
     *
     * @param id     图片对应的resourceId
     * @param width  目标宽
     * @param height 目标高
     */
    public final Bitmap loadScaledBitmap(int id, int width, int height) {
        // Decoding and scaling are delegated to DensityUtils2 with this view's resources.
        return DensityUtils2.decodeScaledBitmap(getResources(), id, width, height);
    }

    @Override
    public void onSizeChanged(int left, int top, int right, int bottom) {
        super.onSizeChanged(left, top, right, bottom);
        // Completes a resume deferred by resumeHelper.
        if (pendingResume) {
            pendingResume = false;
            if (playerHelper != null) {
                playerHelper.resume();
            }
        }
        // Restarts rotation requested earlier; startRotate posts no new tick if already rotating.
        if (wantRotate) {
            startRotate();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until a cover exists nothing is drawn, not even the progress arcs.
        if (cover == null) {
            return;
        }

        canvas.setDrawFilter(drawFilter);

        // The cover and bound ring are drawn in the rotated frame, so they spin together.
        canvas.rotate(rotation, centerX, centerY);
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, coverPaint);
        }
        canvas.drawArc(boundRect, 0, 360, false, boundPaint);

        // Rotating back keeps both arcs fixed, starting at the top (270 degrees) and sweeping
        // clockwise by their degree count; buffer is drawn first so played progress covers it.
        canvas.rotate(-rotation, centerX, centerY);
        canvas.drawArc(progressRect, 270, buffProgress, false, buffPaint);
        canvas.drawArc(progressRect, 270, progress, false, progressPaint);
    }

    @Override
    public void setBitmapCover(long coverId, final Bitmap cover) {
        //传进来的封面与当前的封面是同一张封面图
        if (cover != null && isCoverId(coverId)) {
            return;
        }

        this.coverId = coverId;
        // The current shared cover is passed as oldCover and recycled after the new one is built,
        // at the diameter computed in init.
        updateCover(CirclePlayerView.cover, cover, circleWidth, circleHeight);
        invalidate();
    }

    @Override
    public void stopRotate() {
        // Only flags are cleared; a queued tick sees rotating false and stops, and wantRotate
        // false keeps onSizeChanged from restarting rotation.
        wantRotate = false;
        rotating = false;
    }

    @Override
    public void startRotate() {
        if (!rotating) {
            rotating = true;

            // 一帧延时启动动画
            rotateHandler.removeCallbacksAndMessages(null);
            rotateHandler.postDelayed(rotateRunnable, rotateDelay);
        }
        // Set even when already rotating, so a later onSizeChanged calls startRotate again.
        wantRotate = true;
    }
}
