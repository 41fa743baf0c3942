package com.zentezo.bizarch.dolphin.commonui.pitchview.zego;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dolphin.pitchline.PitchPoint;

/**
 * Scrolling pitch line: the standard pitches of the song move from right to left past a vertical
 * divider that marks the current time (at 4/15 of the width). The singer's pitch is shown as an
 * indicator on the divider; where it matches the standard pitch under the divider, the matched
 * stretch of that bar is drawn in the hit colour. Listeners get the indicator position on each
 * progress update and a call while a hit run lasts longer than LONG_HIT_MS.
 */
public class ZegoPitchView extends View {

    /** Receives the divider x, the indicator y and the y of the standard pitch now playing (null when none). */
    public interface OnPitchIndicatorPositionListener {
        void onPitchIndicatorPosition(float targetX, float targetY, Float staticTargetY);
    }

    /** Receives the divider x and the indicator y while the singer keeps hitting the standard pitch. */
    public interface OnLongHitListener {
        void onLongHit(float targetX, float targetY);
    }

    private static final float DIVIDER_RATIO = 0.26666668f;
    /** Milliseconds shown right of the divider; the left part shows the same scale of the past. */
    private static final long FUTURE_SPAN_MS = 2200L;
    /** A sung pitch within this distance of the standard pitch counts as a hit. */
    private static final int HIT_TOLERANCE = 2;
    private static final long LONG_HIT_MS = 300L;
    private static final long SCORE_SHOW_MS = 1000L;
    private static final int STAFF_LINES = 5;
    private static final float DEFAULT_BAR_HEIGHT_DP = 4f;
    private static final float INDICATOR_RADIUS_DP = 4f;
    private static final float SCORE_TEXT_SIZE_SP = 12f;

    private ZegoPitchViewUIConfig uiConfig = new ZegoPitchViewUIConfig();
    private final List<PitchPoint> standardPitches = new ArrayList<>();
    /** Hit stretches as {beginMs, endMs, value} in song time. */
    private final List<long[]> hitRanges = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private OnPitchIndicatorPositionListener positionListener;
    private OnLongHitListener longHitListener;

    private int minPitch;
    private int maxPitch;
    private long progressMs;
    private long lastProgressMs = -1L;
    private float indicatorY = Float.NaN;
    private long hitRunStartMs = -1L;
    private int lastScore;
    private long scoreShownAt;

    public ZegoPitchView(Context context) {
        this(context, null);
    }

    public ZegoPitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPitchIndicatorPositionListener(OnPitchIndicatorPositionListener listener) {
        this.positionListener = listener;
    }

    public void setOnLongHitListener(OnLongHitListener listener) {
        this.longHitListener = listener;
    }

    public void setUIConfig(ZegoPitchViewUIConfig config) {
        if (config != null) {
            this.uiConfig = config;
            invalidate();
        }
    }

    /** The x of the divider that marks the current time; 0 before the first layout. */
    public float getIndicatorDividerX() {
        return getWidth() * DIVIDER_RATIO;
    }

    /** Replaces the standard pitches; the vertical range follows their lowest and highest value. */
    public void setStandardPitch(List<PitchPoint> pitches) {
        standardPitches.clear();
        hitRanges.clear();
        if (pitches != null) {
            for (PitchPoint point : pitches) {
                if (point != null) {
                    standardPitches.add(point);
                }
            }
        }
        minPitch = Integer.MAX_VALUE;
        maxPitch = Integer.MIN_VALUE;
        for (PitchPoint point : standardPitches) {
            minPitch = Math.min(minPitch, point.getValue());
            maxPitch = Math.max(maxPitch, point.getValue());
        }
        if (standardPitches.isEmpty()) {
            minPitch = 0;
            maxPitch = 0;
        }
        invalidate();
    }

    /** Moves to [progressMs] of the song with the pitch just sung (0 or less when silent). */
    public void setCurrentSongProgress(long progressMs, int pitch) {
        updateProgress(progressMs, pitch);
    }

    /**
     * Progress of an accompaniment clip: the clip starts at [segmentBeginMs] of the song and the
     * lyric times are shifted by [krcFormatOffset], so the song time is
     * progress + segmentBeginMs - krcFormatOffset.
     */
    public void setAccompanimentClipCurrentSongProgress(long progressMs, int pitch, long segmentBeginMs, long krcFormatOffset) {
        updateProgress(progressMs + segmentBeginMs - krcFormatOffset, pitch);
    }

    /** Shows "+score" above the divider for a second. */
    public void addScore(int score) {
        lastScore = score;
        scoreShownAt = SystemClock.uptimeMillis();
        invalidate();
        postDelayed(this::invalidate, SCORE_SHOW_MS);
    }

    public void clearHitPitch() {
        hitRanges.clear();
        hitRunStartMs = -1L;
        invalidate();
    }

    public void reset() {
        standardPitches.clear();
        hitRanges.clear();
        minPitch = 0;
        maxPitch = 0;
        progressMs = 0L;
        lastProgressMs = -1L;
        indicatorY = Float.NaN;
        hitRunStartMs = -1L;
        scoreShownAt = 0L;
        invalidate();
    }

    private void updateProgress(long progress, int pitch) {
        // A jump back (seek or restart) starts a new hit run.
        if (progress < lastProgressMs) {
            hitRunStartMs = -1L;
            lastProgressMs = -1L;
        }
        this.progressMs = progress;
        PitchPoint standard = standardAt(progress);
        if (pitch > 0) {
            indicatorY = yOf(pitch);
        } else if (Float.isNaN(indicatorY)) {
            indicatorY = getHeight();
        }
        boolean hit = standard != null && pitch > 0 && Math.abs(pitch - standard.getValue()) <= HIT_TOLERANCE;
        if (hit) {
            long from = lastProgressMs >= standard.getBeginTime() ? lastProgressMs : standard.getBeginTime();
            hitRanges.add(new long[]{from, progress, standard.getValue()});
            if (hitRunStartMs < 0L) {
                hitRunStartMs = progress;
            }
        } else {
            hitRunStartMs = -1L;
        }
        lastProgressMs = progress;
        float dividerX = getIndicatorDividerX();
        if (positionListener != null) {
            positionListener.onPitchIndicatorPosition(dividerX, indicatorY, standard == null ? null : yOf(standard.getValue()));
        }
        if (hit && progress - hitRunStartMs >= LONG_HIT_MS && longHitListener != null) {
            longHitListener.onLongHit(dividerX, indicatorY);
        }
        invalidate();
    }

    private PitchPoint standardAt(long timeMs) {
        for (PitchPoint point : standardPitches) {
            if (timeMs >= point.getBeginTime() && timeMs < point.getBeginTime() + point.getDuration()) {
                return point;
            }
        }
        return null;
    }

    /** The y of a pitch value: the lowest value at the bottom, the highest at the top. */
    private float yOf(int value) {
        float barHeight = barHeightPx();
        float top = barHeight;
        float bottom = getHeight() - barHeight;
        if (maxPitch <= minPitch) {
            return (top + bottom) / 2f;
        }
        float ratio = (value - minPitch) / (float) (maxPitch - minPitch);
        ratio = Math.max(0f, Math.min(1f, ratio));
        return bottom - ratio * (bottom - top);
    }

    private float xOf(long timeMs) {
        float dividerX = getIndicatorDividerX();
        float pxPerMs = (getWidth() - dividerX) / (float) FUTURE_SPAN_MS;
        return dividerX + (timeMs - progressMs) * pxPerMs;
    }

    private float barHeightPx() {
        float dp = uiConfig.getPitchBarHeightDp() > 0f ? uiConfig.getPitchBarHeightDp() : DEFAULT_BAR_HEIGHT_DP;
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);

        // Staff lines, evenly spaced over the height.
        paint.setColor(uiConfig.getStaffColor());
        paint.setStrokeWidth(density);
        for (int i = 1; i <= STAFF_LINES; i++) {
            float y = height * i / (float) (STAFF_LINES + 1);
            canvas.drawLine(0f, y, width, y, paint);
        }

        float barHeight = barHeightPx();
        float half = barHeight / 2f;
        // Standard pitches in view.
        paint.setColor(uiConfig.getStandardPitchColor());
        for (PitchPoint point : standardPitches) {
            float left = xOf(point.getBeginTime());
            float right = xOf(point.getBeginTime() + point.getDuration());
            if (right < 0f || left > width) {
                continue;
            }
            float y = yOf(point.getValue());
            rect.set(left, y - half, right, y + half);
            canvas.drawRoundRect(rect, half, half, paint);
        }

        // Hit stretches over their bars, with the border when one is set.
        float borderWidth = uiConfig.getHitPitchBorderWidthDp() * density;
        for (long[] range : hitRanges) {
            float left = xOf(range[0]);
            float right = xOf(range[1]);
            if (right < 0f || left > width) {
                continue;
            }
            float y = yOf((int) range[2]);
            rect.set(left, y - half, right, y + half);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(uiConfig.getHitPitchColor());
            canvas.drawRoundRect(rect, half, half, paint);
            if (borderWidth > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(borderWidth);
                paint.setColor(uiConfig.getHitPitchBorderColor());
                canvas.drawRoundRect(rect, half, half, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);

        // Divider at the current time.
        float dividerX = getIndicatorDividerX();
        paint.setColor(uiConfig.getVerticalLineColor());
        paint.setStrokeWidth(density);
        canvas.drawLine(dividerX, 0f, dividerX, height, paint);

        // Indicator of the sung pitch.
        if (uiConfig.isShowPitchIndicator() && !Float.isNaN(indicatorY)) {
            paint.setColor(uiConfig.getPitchIndicatorColor());
            canvas.drawCircle(dividerX, indicatorY, INDICATOR_RADIUS_DP * density, paint);
        }

        // Score of the last line, for a second after addScore.
        if (scoreShownAt > 0L && SystemClock.uptimeMillis() - scoreShownAt < SCORE_SHOW_MS) {
            paint.setColor(uiConfig.getScoreTextColor());
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, SCORE_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            float y = Float.isNaN(indicatorY) ? height / 2f : indicatorY;
            canvas.drawText("+" + lastScore, dividerX, Math.max(paint.getTextSize(), y - INDICATOR_RADIUS_DP * density * 2), paint);
        }
    }
}
