/*
 * Draws a speech-bubble background built from a Builder: the constructor copies the builder's
 * settings, sets up a fill paint (with a shadow layer when asked) and builds one outline path, and
 * draw fills that path in a single call. The outline is fixed once the drawable exists, so new
 * geometry needs a new drawable from the Builder. setAlpha and setColorFilter change only the
 * paint and redraw. The intrinsic size is the rect's size truncated to whole pixels.
 */
package com.zentezo.hy.basic.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 气泡背景：圆角矩形加一个三角箭头，可带阴影。
 * The arrow sits on the side named by the ArrowLocation and takes arrowWidth (left/right) or
 * arrowHeight (top/bottom) out of the rect; arrowPosition is its offset along that side, unless
 * arrowCenter centres it. The shadow is drawn with Paint.setShadowLayer, which needs a software
 * layer on the host view.
 */
public class BubbleDrawable extends Drawable {

    /**
     * The builder's RectF itself, not a copy; the path is built from it only once, so later edits
     * to that RectF change the intrinsic size but not the drawn shape.
     */
    private final RectF rect;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float arrowWidth;
    private final float arrowHeight;
    private final float radius;
    private final float arrowPosition;
    private final boolean arrowCenter;
    private final ArrowLocation arrowLocation;

    private BubbleDrawable(Builder builder) {
        rect = builder.rect;
        arrowWidth = builder.arrowWidth;
        arrowHeight = builder.arrowHeight;
        radius = builder.radius;
        arrowPosition = builder.arrowPosition;
        arrowCenter = builder.arrowCenter;
        arrowLocation = builder.arrowLocation;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.bubbleColor);
        // A shadow layer is set only for a positive radius; with the default radius 0 the shadow
        // colour and offsets have no effect.
        if (builder.shadowRadius > 0) {
            paint.setShadowLayer(builder.shadowRadius, builder.shadowDx, builder.shadowDy, builder.shadowColor);
        }
        buildPath();
    }

    private void buildPath() {
        path.reset();
        // body is the rect minus the strip the arrow occupies, worked on a copy so rect keeps the
        // outer bounds. For example, rect 0..200 wide with a LEFT arrow of width 25 gives
        // body.left 25, and the arrow tip reaches x 0.
        RectF body = new RectF(rect);
        switch (arrowLocation) {
            case LEFT:
                body.left += arrowWidth;
                break;
            case RIGHT:
                body.right -= arrowWidth;
                break;
            case TOP:
                body.top += arrowHeight;
                break;
            case BOTTOM:
                body.bottom -= arrowHeight;
                break;
            default:
                break;
        }
        path.addRoundRect(body, radius, radius, Path.Direction.CW);

        Path arrow = new Path();
        switch (arrowLocation) {
            case LEFT: {
                // Left and right arrows span arrowHeight along the side. Centred, with body 0..100
                // tall and arrowHeight 25, top is (0 + 100 - 25) / 2 = 37.5, so the arrow runs
                // 37.5..62.5 with its tip at 50; otherwise it starts arrowPosition (default 50)
                // below body.top.
                float top = arrowCenter ? (body.top + body.bottom - arrowHeight) / 2 : body.top + arrowPosition;
                arrow.moveTo(body.left, top);
                arrow.lineTo(rect.left, top + arrowHeight / 2);
                arrow.lineTo(body.left, top + arrowHeight);
                break;
            }
            case RIGHT: {
                float top = arrowCenter ? (body.top + body.bottom - arrowHeight) / 2 : body.top + arrowPosition;
                arrow.moveTo(body.right, top);
                arrow.lineTo(rect.right, top + arrowHeight / 2);
                arrow.lineTo(body.right, top + arrowHeight);
                break;
            }
            case TOP: {
                // Top and bottom arrows use arrowWidth along the side and arrowHeight as the depth
                // already cut from the body, so both sizes matter for every location.
                float left = arrowCenter ? (body.left + body.right - arrowWidth) / 2 : body.left + arrowPosition;
                arrow.moveTo(left, body.top);
                arrow.lineTo(left + arrowWidth / 2, rect.top);
                arrow.lineTo(left + arrowWidth, body.top);
                break;
            }
            case BOTTOM: {
                float left = arrowCenter ? (body.left + body.right - arrowWidth) / 2 : body.left + arrowPosition;
                arrow.moveTo(left, body.bottom);
                arrow.lineTo(left + arrowWidth / 2, rect.bottom);
                arrow.lineTo(left + arrowWidth, body.bottom);
                break;
            }
            default:
                break;
        }
        // The triangle is closed and merged into the rounded body, so the single drawPath fills
        // and shadows the bubble as one shape.
        arrow.close();
        path.op(arrow, Path.Op.UNION);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners and the space beside the arrow stay
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Truncated, not rounded: a rect 120.7 wide reports 120.
        return (int) rect.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) rect.height();
    }

    public enum ArrowLocation {
        LEFT(0), RIGHT(1), TOP(2), BOTTOM(3);

        private final int value;

        ArrowLocation(int value) {
            this.value = value;
        }

        /**
         * Maps the arrowLocation attribute; an unknown value gives LEFT.
         */
        public static ArrowLocation mapIntToValue(int value) {
            // Matches the int used by the arrowLocation attribute, 0 to 3 in declaration order.
            for (ArrowLocation location : values()) {
                if (location.value == value) {
                    return location;
                }
            }
            return LEFT;
        }
    }

    public enum BubbleType {
        COLOR
    }

    public static class Builder {
        /**
         * The defaults are in the same units as the rect, that is, canvas pixels.
         */
        public static final float DEFAULT_ARROW_WIDTH = 25;
        public static final float DEFAULT_ARROW_HEIGHT = 25;
        public static final float DEFAULT_RADIUS = 20;
        public static final float DEFAULT_ARROW_POSITION = 50;
        public static final int DEFAULT_BUBBLE_COLOR = Color.RED;
        public static final int DEFAULT_SHADOW_COLOR = Color.TRANSPARENT;
        public static final float DEFAULT_SHADOW_DX = 0;
        public static final float DEFAULT_SHADOW_DY = 0;
        public static final float DEFAULT_SHADOW_RADIUS = 0;

        /**
         * Without setRect the rect is empty, so the drawable has zero intrinsic size.
         */
        private RectF rect = new RectF();
        private float arrowWidth = DEFAULT_ARROW_WIDTH;
        private float arrowHeight = DEFAULT_ARROW_HEIGHT;
        private float radius = DEFAULT_RADIUS;
        private float arrowPosition = DEFAULT_ARROW_POSITION;
        private boolean arrowCenter;
        private int bubbleColor = DEFAULT_BUBBLE_COLOR;
        private int shadowColor = DEFAULT_SHADOW_COLOR;
        private float shadowDx = DEFAULT_SHADOW_DX;
        private float shadowDy = DEFAULT_SHADOW_DY;
        private float shadowRadius = DEFAULT_SHADOW_RADIUS;
        private ArrowLocation arrowLocation = ArrowLocation.LEFT;
        private BubbleType bubbleType = BubbleType.COLOR;

        /**
         * The RectF is kept by reference and passed on to the drawable as it is.
         */
        public Builder setRect(RectF rect) {
            this.rect = rect;
            return this;
        }

        public Builder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setArrowPosition(float arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Builder setArrowCenter(boolean arrowCenter) {
            this.arrowCenter = arrowCenter;
            return this;
        }

        public Builder setBubbleColor(int bubbleColor) {
            this.bubbleColor = bubbleColor;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowDx(float shadowDx) {
            this.shadowDx = shadowDx;
            return this;
        }

        public Builder setShadowDy(float shadowDy) {
            this.shadowDy = shadowDy;
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        /**
         * A null location is ignored and the previous one is kept, LEFT unless set before.
         */
        public Builder setArrowLocation(ArrowLocation arrowLocation) {
            if (arrowLocation != null) {
                this.arrowLocation = arrowLocation;
            }
            return this;
        }

        public Builder setBubbleType(BubbleType bubbleType) {
            this.bubbleType = bubbleType;
            return this;
        }

        public BubbleDrawable build() {
            return new BubbleDrawable(this);
        }
    }
}
