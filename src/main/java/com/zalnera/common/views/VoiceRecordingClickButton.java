package com.zalnera.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import com.dorvinia.cylavik.commonbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0010\n\u0002\u0018\u0002\n\u0002\b5\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0007\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0013\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001:\u0004\u008c\u0001\u008d\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0019\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007B!\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u000f\u0010~\u001a\u00020\u007f2\u0007\u0010\u0080\u0001\u001a\u00020kJ\u0010\u0010\u0081\u0001\u001a\u00020\u007f2\u0007\u0010\u0080\u0001\u001a\u00020iJ\u0013\u0010\u0082\u0001\u001a\u00020\u007f2\b\u0010\u0083\u0001\u001a\u00030\u0084\u0001H\u0014J\u0010\u0010\u0085\u0001\u001a\u00020\u007f2\u0007\u0010\u0086\u0001\u001a\u00020SJ\u0013\u0010\u0087\u0001\u001a\u00020S2\b\u0010\u0088\u0001\u001a\u00030\u0089\u0001H\u0016J\u0010\u0010\u008a\u0001\u001a\u00020\u007f2\u0007\u0010\u0080\u0001\u001a\u00020iJ\u0010\u0010\u008b\u0001\u001a\u00020\u007f2\u0007\u0010\u0080\u0001\u001a\u00020kR\u001a\u0010\u000b\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001a\u0010\u0016\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0017\u0010\u0013\"\u0004\b\u0018\u0010\u0015R\u001a\u0010\u0019\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u001a\u0010\u0013\"\u0004\b\u001b\u0010\u0015R\u001c\u0010\u001c\u001a\u0004\u0018\u00010\u001dX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R\u001e\u0010\"\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b#\u0010\u0013\"\u0004\b$\u0010\u0015R\u001e\u0010%\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b&\u0010\u0013\"\u0004\b\'\u0010\u0015R\u001a\u0010(\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b)\u0010\u000e\"\u0004\b*\u0010\u0010R\u001a\u0010+\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b,\u0010\u000e\"\u0004\b-\u0010\u0010R\u001e\u0010.\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b/\u0010\u0013\"\u0004\b0\u0010\u0015R\u001e\u00101\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b2\u0010\u0013\"\u0004\b3\u0010\u0015R\u001a\u00104\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b5\u0010\u000e\"\u0004\b6\u0010\u0010R\u001a\u00107\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b8\u0010\u0013\"\u0004\b9\u0010\u0015R\u001c\u0010:\u001a\u0004\u0018\u00010\u001dX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b;\u0010\u001f\"\u0004\b<\u0010!R\u001a\u0010=\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b>\u0010\u0013\"\u0004\b?\u0010\u0015R\u001e\u0010@\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bA\u0010\u0013\"\u0004\bB\u0010\u0015R\u001a\u0010C\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bD\u0010\u0013\"\u0004\bE\u0010\u0015R\u001e\u0010F\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bG\u0010\u0013\"\u0004\bH\u0010\u0015R\u001a\u0010I\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bJ\u0010\u000e\"\u0004\bK\u0010\u0010R\u001a\u0010L\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bM\u0010\u0013\"\u0004\bN\u0010\u0015R\u001a\u0010O\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bP\u0010\u0013\"\u0004\bQ\u0010\u0015R\u000e\u0010R\u001a\u00020SX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010T\u001a\u00020SX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010U\u001a\u00020VX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010W\u001a\u00020XX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010Y\u001a\u00020XX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010Z\u001a\u00020XX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010[\u001a\u00020\\X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010]\u001a\u00020VX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010^\u001a\u00020\\X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001e\u0010_\u001a\u00020X8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b`\u0010a\"\u0004\bb\u0010cR\u001a\u0010d\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\be\u0010\u000e\"\u0004\bf\u0010\u0010R\u0014\u0010g\u001a\b\u0012\u0004\u0012\u00020i0hX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0014\u0010j\u001a\b\u0012\u0004\u0012\u00020k0hX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001e\u0010l\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bm\u0010\u0013\"\u0004\bn\u0010\u0015R\u001e\u0010o\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bp\u0010\u0013\"\u0004\bq\u0010\u0015R\u001a\u0010r\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bs\u0010\u000e\"\u0004\bt\u0010\u0010R\u001a\u0010u\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\bv\u0010\u0013\"\u0004\bw\u0010\u0015R\u001a\u0010x\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\by\u0010\u0013\"\u0004\bz\u0010\u0015R\u001a\u0010{\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b|\u0010\u0013\"\u0004\b}\u0010\u0015\u00a8\u0006\u008e\u0001"}, d2 = {"Lcom/zalnera/common/views/VoiceRecordingClickButton;", "Landroid/view/View;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "bitmapPaint", "Landroid/graphics/Paint;", "getBitmapPaint", "()Landroid/graphics/Paint;", "setBitmapPaint", "(Landroid/graphics/Paint;)V", "cancelBitmapHeight", "getCancelBitmapHeight", "()I", "setCancelBitmapHeight", "(I)V", "cancelBitmapWidth", "getCancelBitmapWidth", "setCancelBitmapWidth", "cancelBottleNeck", "getCancelBottleNeck", "setCancelBottleNeck", "cancelCenterBitmap", "Landroid/graphics/Bitmap;", "getCancelCenterBitmap", "()Landroid/graphics/Bitmap;", "setCancelCenterBitmap", "(Landroid/graphics/Bitmap;)V", "cancelCenterBitmapRes", "getCancelCenterBitmapRes", "setCancelCenterBitmapRes", "cancelCircleColor", "getCancelCircleColor", "setCancelCircleColor", "cancelCirclePaint", "getCancelCirclePaint", "setCancelCirclePaint", "cancelProgressPaint", "getCancelProgressPaint", "setCancelProgressPaint", "cancelRecordingProgressColor", "getCancelRecordingProgressColor", "setCancelRecordingProgressColor", "cancelRingColor", "getCancelRingColor", "setCancelRingColor", "cancelRingPaint", "getCancelRingPaint", "setCancelRingPaint", "cancelTrigger", "getCancelTrigger", "setCancelTrigger", "centerBitmap", "getCenterBitmap", "setCenterBitmap", "centerBitmapHeight", "getCenterBitmapHeight", "setCenterBitmapHeight", "centerBitmapRes", "getCenterBitmapRes", "setCenterBitmapRes", "centerBitmapWidth", "getCenterBitmapWidth", "setCenterBitmapWidth", "centerCircleColor", "getCenterCircleColor", "setCenterCircleColor", "circlePaint", "getCirclePaint", "setCirclePaint", "circleRadius", "getCircleRadius", "setCircleRadius", "circleTransformSpeed", "getCircleTransformSpeed", "setCircleTransformSpeed", "isCancel", "", "isClicked", "mBitmapRect", "Landroid/graphics/RectF;", "mCacheOffset", "", "mCacheTouchX", "mCacheTouchY", "mProgressPath", "Landroid/graphics/Path;", "mProgressRect", "mRingPath", "progress", "getProgress", "()F", "setProgress", "(F)V", "progressPaint", "getProgressPaint", "setProgressPaint", "recordCancelListener", "", "Lcom/zalnera/common/views/VoiceRecordingClickButton$OnRecordingDragListener;", "recordClickListener", "Lcom/zalnera/common/views/VoiceRecordingClickButton$OnRecordingClickListener;", "recordingProgressColor", "getRecordingProgressColor", "setRecordingProgressColor", "ringColor", "getRingColor", "setRingColor", "ringPaint", "getRingPaint", "setRingPaint", "ringProgressThinness", "getRingProgressThinness", "setRingProgressThinness", "ringRadius", "getRingRadius", "setRingRadius", "ringThinness", "getRingThinness", "setRingThinness", "addOnRecordingClickListener", "", "listener", "addOnRecordingDragCancelListener", "onDraw", "canvas", "Landroid/graphics/Canvas;", "onSwitchClick", "start", "onTouchEvent", "event", "Landroid/view/MotionEvent;", "removeOnRecordingDragCancelListener", "removeRecordingClickListener", "OnRecordingClickListener", "OnRecordingDragListener", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class VoiceRecordingClickButton extends View {

    public int circleTransformSpeed;

    public int centerBitmapWidth;

    public int centerBitmapHeight;

    public int cancelBitmapHeight;

    public int cancelBitmapWidth;

    @FloatRange(from = 0.0d, to = 1.0d)
    public float progress;

    public boolean isCancel;

    public boolean isClicked;

    public float mCacheTouchY;

    public float mCacheTouchX;

    public float mCacheOffset;

    @ColorInt
    public int ringColor;

    @ColorInt
    public int cancelRingColor;

    @ColorInt
    public int recordingProgressColor;

    @ColorInt
    public int cancelRecordingProgressColor;

    @ColorInt
    public int centerCircleColor;

    @ColorInt
    public int cancelCircleColor;

    @DrawableRes
    public int centerBitmapRes;

    @DrawableRes
    public int cancelCenterBitmapRes;

    public int ringRadius;
    public int ringThinness;
    public int circleRadius;
    public int ringProgressThinness;
    public int cancelBottleNeck;
    public int cancelTrigger;

    @NotNull
    public final Path mRingPath = new Path();

    @NotNull
    public final Path mProgressPath = new Path();

    @NotNull
    public RectF mProgressRect = new RectF();

    @NotNull
    public RectF mBitmapRect = new RectF();

    @NotNull
    public List<OnRecordingDragListener> recordCancelListener = new ArrayList();

    @NotNull
    public final List<OnRecordingClickListener> recordClickListener = new ArrayList();

    @NotNull
    public Paint ringPaint;

    @NotNull
    public Paint cancelRingPaint;

    @NotNull
    public Paint cancelProgressPaint;

    @NotNull
    public Paint progressPaint;

    @NotNull
    public Paint cancelCirclePaint;

    @NotNull
    public Paint circlePaint;

    @Nullable
    public Bitmap centerBitmap;

    @Nullable
    public Bitmap cancelCenterBitmap;

    @NotNull
    public Paint bitmapPaint;

    @Metadata(d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0018\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\b\u001a\u00020\tH&J\u0010\u0010\n\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u000b"}, d2 = {"Lcom/zalnera/common/views/VoiceRecordingClickButton$OnRecordingDragListener;", "", "onCancel", "", "view", "Landroid/view/View;", "onDone", "onReachBottle", "reach", "", "onStarted", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface OnRecordingDragListener {
        void onCancel(@NotNull View view);

        void onDone(@NotNull View view);

        void onReachBottle(@NotNull View view, boolean reach);

        void onStarted(@NotNull View view);
    }

    public VoiceRecordingClickButton(@NotNull Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }


    public final void addOnRecordingDragCancelListener(@NotNull OnRecordingDragListener onRecordingDragListener) {
        MethodTracer.enter(83198);
        Intrinsics.checkNotNullParameter(onRecordingDragListener, "listener");
        this.recordCancelListener.add(onRecordingDragListener);
        MethodTracer.exit(83198);
    }

    public final void removeOnRecordingDragCancelListener(@NotNull OnRecordingDragListener onRecordingDragListener) {
        MethodTracer.enter(83199);
        Intrinsics.checkNotNullParameter(onRecordingDragListener, "listener");
        this.recordCancelListener.remove(onRecordingDragListener);
        MethodTracer.exit(83199);
    }

    @NotNull
    public final Paint getBitmapPaint() {
        return this.bitmapPaint;
    }

    public final int getCancelBitmapHeight() {
        return this.cancelBitmapHeight;
    }

    public final int getCancelBitmapWidth() {
        return this.cancelBitmapWidth;
    }

    public final int getCancelBottleNeck() {
        return this.cancelBottleNeck;
    }

    @Nullable
    public final Bitmap getCancelCenterBitmap() {
        return this.cancelCenterBitmap;
    }

    public final int getCancelCenterBitmapRes() {
        return this.cancelCenterBitmapRes;
    }

    public final int getCancelCircleColor() {
        return this.cancelCircleColor;
    }

    @NotNull
    public final Paint getCancelCirclePaint() {
        return this.cancelCirclePaint;
    }

    @NotNull
    public final Paint getCancelProgressPaint() {
        return this.cancelProgressPaint;
    }

    public final int getCancelRecordingProgressColor() {
        return this.cancelRecordingProgressColor;
    }

    public final int getCancelRingColor() {
        return this.cancelRingColor;
    }

    @NotNull
    public final Paint getCancelRingPaint() {
        return this.cancelRingPaint;
    }

    public final int getCancelTrigger() {
        return this.cancelTrigger;
    }

    @Nullable
    public final Bitmap getCenterBitmap() {
        return this.centerBitmap;
    }

    public final int getCenterBitmapHeight() {
        return this.centerBitmapHeight;
    }

    public final int getCenterBitmapRes() {
        return this.centerBitmapRes;
    }

    public final int getCenterBitmapWidth() {
        return this.centerBitmapWidth;
    }

    public final int getCenterCircleColor() {
        return this.centerCircleColor;
    }

    @NotNull
    public final Paint getCirclePaint() {
        return this.circlePaint;
    }

    public final int getCircleRadius() {
        return this.circleRadius;
    }

    public final int getCircleTransformSpeed() {
        return this.circleTransformSpeed;
    }

    public final float getProgress() {
        return this.progress;
    }

    @NotNull
    public final Paint getProgressPaint() {
        return this.progressPaint;
    }

    public final int getRecordingProgressColor() {
        return this.recordingProgressColor;
    }

    public final int getRingColor() {
        return this.ringColor;
    }

    @NotNull
    public final Paint getRingPaint() {
        return this.ringPaint;
    }

    public final int getRingProgressThinness() {
        return this.ringProgressThinness;
    }

    public final int getRingRadius() {
        return this.ringRadius;
    }

    public final int getRingThinness() {
        return this.ringThinness;
    }

    @Override // android.view.View
    public void onDraw(@NotNull Canvas canvas) {
        MethodTracer.enter(83197);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawCircle(centerX, centerY, this.circleRadius, this.circlePaint);
        this.mRingPath.reset();
        this.mRingPath.addCircle(centerX, centerY, this.ringRadius, Path.Direction.CCW);
        float diameter = this.ringRadius * 2;
        float progressLeft = (getWidth() - diameter) / 2;
        float progressTop = (getHeight() - diameter) / 2;
        this.mProgressRect.set(progressLeft, progressTop, progressLeft + diameter, progressTop + diameter);
        this.mProgressPath.reset();
        this.mProgressPath.addArc(this.mProgressRect, -90.0f, this.progress * 360);
        RectF bitmapRect = this.mBitmapRect;
        if (this.isCancel) {
            float cancelBitmapLeft = centerX - (getCancelBitmapWidth() / 2);
            float cancelBitmapTop = centerY - (getCancelBitmapHeight() / 2);
            bitmapRect.set(cancelBitmapLeft, cancelBitmapTop, getCancelBitmapWidth() + cancelBitmapLeft, getCancelBitmapHeight() + cancelBitmapTop);
        } else {
            float centerBitmapLeft = centerX - (getCenterBitmapWidth() / 2);
            float centerBitmapTop = centerY - (getCenterBitmapHeight() / 2);
            bitmapRect.set(centerBitmapLeft, centerBitmapTop, getCenterBitmapWidth() + centerBitmapLeft, getCenterBitmapHeight() + centerBitmapTop);
        }
        if (!(this.isCancel)) {
            Bitmap bitmap = this.centerBitmap;
            canvas.drawPath(this.mProgressPath, this.cancelProgressPaint);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, this.mBitmapRect, getBitmapPaint());
            }
        } else {
            if (this.progress > 0.0f) {
                canvas.drawPath(this.mRingPath, this.cancelRingPaint);
            }
            Bitmap cancelBitmap = this.cancelCenterBitmap;
            canvas.drawPath(this.mProgressPath, this.progressPaint);
            if (cancelBitmap != null) {
                canvas.drawBitmap(cancelBitmap, null, this.mBitmapRect, getBitmapPaint());
            }
        }
        // Redraws continuously so progress changes show up without an explicit refresh
        invalidate();
        MethodTracer.exit(83197);
    }

    @Override // android.view.View
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        MethodTracer.enter(83202);
        Intrinsics.checkNotNullParameter(event, "event");
        event.getRawY();
        event.getRawX();
        int action = event.getAction();
        if (action != 0) {
            // Releasing the finger toggles between started and released
            if (action == 1) {
                if (this.isClicked) {
                    this.isCancel = false;
                    this.isClicked = false;
                    Iterator<OnRecordingClickListener> it = this.recordClickListener.iterator();
                    while (it.hasNext()) {
                        it.next().onRelease(this);
                    }
                } else {
                    this.isClicked = true;
                    this.isCancel = true;
                    Iterator<OnRecordingClickListener> it2 = this.recordClickListener.iterator();
                    while (it2.hasNext()) {
                        it2.next().onStarted(this);
                    }
                }
                MethodTracer.exit(83202);
                return false;
            }
        } else {
            MethodTracer.exit(83202);
            return true;
        }
        boolean onTouchEvent = super.onTouchEvent(event);
        MethodTracer.exit(83202);
        return onTouchEvent;
    }

    public final void setBitmapPaint(@NotNull Paint paint) {
        MethodTracer.enter(83195);
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.bitmapPaint = paint;
        MethodTracer.exit(83195);
    }

    public final void setCancelBitmapHeight(int cancelBitmapHeight) {
        this.cancelBitmapHeight = cancelBitmapHeight;
    }

    public final void setCancelBitmapWidth(int cancelBitmapWidth) {
        this.cancelBitmapWidth = cancelBitmapWidth;
    }

    public final void setCancelBottleNeck(int cancelBottleNeck) {
        this.cancelBottleNeck = cancelBottleNeck;
    }

    public final void setCancelCenterBitmap(@Nullable Bitmap bitmap) {
        this.cancelCenterBitmap = bitmap;
    }

    public final void setCancelCenterBitmapRes(int cancelCenterBitmapRes) {
        this.cancelCenterBitmapRes = cancelCenterBitmapRes;
    }

    public final void setCancelCircleColor(int cancelCircleColor) {
        this.cancelCircleColor = cancelCircleColor;
    }

    public final void setCancelCirclePaint(@NotNull Paint paint) {
        MethodTracer.enter(83196);
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.cancelCirclePaint = paint;
        MethodTracer.exit(83196);
    }

    public final void setCancelProgressPaint(@NotNull Paint paint) {
        MethodTracer.enter(83192);
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.cancelProgressPaint = paint;
        MethodTracer.exit(83192);
    }

    public final void setCancelRecordingProgressColor(int cancelRecordingProgressColor) {
        this.cancelRecordingProgressColor = cancelRecordingProgressColor;
    }

    public final void setCancelRingColor(int cancelRingColor) {
        this.cancelRingColor = cancelRingColor;
    }

    public final void setCancelRingPaint(@NotNull Paint paint) {
        MethodTracer.enter(83194);
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.cancelRingPaint = paint;
        MethodTracer.exit(83194);
    }

    public final void setCancelTrigger(int cancelTrigger) {
        this.cancelTrigger = cancelTrigger;
    }

    public final void setCenterBitmap(@Nullable Bitmap bitmap) {
        this.centerBitmap = bitmap;
    }

    public final void setCenterBitmapHeight(int centerBitmapHeight) {
        this.centerBitmapHeight = centerBitmapHeight;
    }

    public final void setCenterBitmapRes(int centerBitmapRes) {
        this.centerBitmapRes = centerBitmapRes;
    }

    public final void setCenterBitmapWidth(int centerBitmapWidth) {
        this.centerBitmapWidth = centerBitmapWidth;
    }

    public final void setCenterCircleColor(int centerCircleColor) {
        this.centerCircleColor = centerCircleColor;
    }

    public final void setCirclePaint(@NotNull Paint paint) {
        MethodTracer.enter(83193);
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.circlePaint = paint;
        MethodTracer.exit(83193);
    }

    public final void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public final void setCircleTransformSpeed(int circleTransformSpeed) {
        this.circleTransformSpeed = circleTransformSpeed;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }

    public final void setProgressPaint(@NotNull Paint paint) {
        MethodTracer.enter(83191);
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.progressPaint = paint;
        MethodTracer.exit(83191);
    }

    public final void setRecordingProgressColor(int recordingProgressColor) {
        this.recordingProgressColor = recordingProgressColor;
    }

    public final void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public final void setRingPaint(@NotNull Paint paint) {
        MethodTracer.enter(83190);
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.ringPaint = paint;
        MethodTracer.exit(83190);
    }

    public final void setRingProgressThinness(int ringProgressThinness) {
        this.ringProgressThinness = ringProgressThinness;
    }

    public final void setRingRadius(int ringRadius) {
        this.ringRadius = ringRadius;
    }

    public final void setRingThinness(int ringThinness) {
        this.ringThinness = ringThinness;
    }

    @Metadata(d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0007"}, d2 = {"Lcom/zalnera/common/views/VoiceRecordingClickButton$OnRecordingClickListener;", "", "onRelease", "", "view", "Landroid/view/View;", "onStarted", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface OnRecordingClickListener {
        void onRelease(@NotNull View view);

        void onStarted(@NotNull View view);
    }

    public VoiceRecordingClickButton(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void addOnRecordingClickListener(@NotNull OnRecordingClickListener onRecordingClickListener) {
        MethodTracer.enter(83200);
        Intrinsics.checkNotNullParameter(onRecordingClickListener, "listener");
        this.recordClickListener.add(onRecordingClickListener);
        MethodTracer.exit(83200);
    }

    public final void removeRecordingClickListener(@NotNull OnRecordingClickListener onRecordingClickListener) {
        MethodTracer.enter(83201);
        Intrinsics.checkNotNullParameter(onRecordingClickListener, "listener");
        this.recordClickListener.remove(onRecordingClickListener);
        MethodTracer.exit(83201);
    }

    public VoiceRecordingClickButton(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CommonRecordingButton, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026defStyleAttr, 0\n        )");
        setRingColor(obtainStyledAttributes.getColor(R.styleable.CommonRecordingButton_rb_ring_color, 0));
        setRecordingProgressColor(obtainStyledAttributes.getColor(R.styleable.CommonRecordingButton_rb_recording_progress_color, 0));
        setCancelRecordingProgressColor(obtainStyledAttributes.getColor(R.styleable.CommonRecordingButton_rb_cancel_recording_progress_color, 0));
        setCenterCircleColor(obtainStyledAttributes.getColor(R.styleable.CommonRecordingButton_rb_center_circle_color, 0));
        setCenterBitmapRes(obtainStyledAttributes.getResourceId(R.styleable.CommonRecordingButton_rb_center_bitmap, 0));
        setRingRadius(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_radius, 0));
        setCircleRadius(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_circle_radius, 0));
        setRingThinness(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_thinness, 0));
        setRingProgressThinness(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_progress_thinness, 0));
        setCancelRingColor(obtainStyledAttributes.getColor(R.styleable.CommonRecordingButton_rb_ring_cancel_color, 0));
        setCancelCenterBitmapRes(obtainStyledAttributes.getResourceId(R.styleable.CommonRecordingButton_rb_cancel_center_bitmap, 0));
        setCenterBitmapHeight(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_center_bitmap_height, 0));
        setCenterBitmapWidth(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_center_bitmap_width, 0));
        setCancelBitmapHeight(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bitmap_height, 0));
        setCancelBitmapWidth(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bitmap_width, 0));
        setCancelBottleNeck(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bottle_neck, 0));
        setCancelCircleColor(obtainStyledAttributes.getColor(R.styleable.CommonRecordingButton_rb_cancel_circle_color, 0));
        setCancelTrigger(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_trigger, 0));
        setCircleTransformSpeed(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_transform_time, 0));
        obtainStyledAttributes.recycle();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getCancelCircleColor());
        Unit unit = Unit.INSTANCE;
        this.cancelCirclePaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(getCancelRingColor());
        paint2.setStrokeWidth(getRingThinness());
        paint2.setStyle(Paint.Style.STROKE);
        Unit unit2 = Unit.INSTANCE;
        this.cancelRingPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(getRingColor());
        paint3.setStrokeWidth(getRingThinness());
        paint3.setStyle(Paint.Style.STROKE);
        Unit unit3 = Unit.INSTANCE;
        this.ringPaint = paint3;
        Paint paint4 = new Paint();
        paint4.setAntiAlias(true);
        paint4.setColor(getRecordingProgressColor());
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(getRingProgressThinness());
        paint4.setStrokeCap(Paint.Cap.ROUND);
        Unit unit4 = Unit.INSTANCE;
        this.progressPaint = paint4;
        Paint paint5 = new Paint();
        paint5.setAntiAlias(true);
        paint5.setColor(getCancelRecordingProgressColor());
        paint5.setStyle(Paint.Style.STROKE);
        paint5.setStrokeWidth(getRingProgressThinness());
        Unit unit5 = Unit.INSTANCE;
        this.cancelProgressPaint = paint5;
        Paint paint6 = new Paint();
        paint6.setAntiAlias(true);
        paint6.setFilterBitmap(true);
        paint6.setColor(getCenterCircleColor());
        Unit unit6 = Unit.INSTANCE;
        this.circlePaint = paint6;
        if (this.centerBitmapRes > 0) {
            this.centerBitmap = BitmapFactory.decodeResource(getResources(), this.centerBitmapRes);
        }
        if (this.cancelCenterBitmapRes > 0) {
            this.cancelCenterBitmap = BitmapFactory.decodeResource(getResources(), this.cancelCenterBitmapRes);
        }
        Paint paint7 = new Paint();
        paint7.setAntiAlias(true);
        paint7.setFilterBitmap(true);
        Unit unit7 = Unit.INSTANCE;
        this.bitmapPaint = paint7;
    }

    public final void onSwitchClick(boolean start) {
        MethodTracer.enter(83203);
        if (start) {
            this.isClicked = true;
            this.isCancel = true;
            Iterator<OnRecordingClickListener> it = this.recordClickListener.iterator();
            while (it.hasNext()) {
                it.next().onStarted(this);
            }
        } else {
            this.isCancel = false;
            this.isClicked = false;
            Iterator<OnRecordingClickListener> it2 = this.recordClickListener.iterator();
            while (it2.hasNext()) {
                it2.next().onRelease(this);
            }
        }
        MethodTracer.exit(83203);
    }

    public void onRecordingReset() {
    }
}
