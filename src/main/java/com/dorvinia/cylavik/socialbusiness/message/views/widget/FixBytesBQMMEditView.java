/*
 * Edit text that draws a remaining count in its bottom right corner. The count is measured in
 * 3-byte units of the text's encoded length against a byte budget. A text watcher recomputes the
 * count and its color on every change, and onDraw paints it inside right padding reserved for it.
 * maxBytes comes from an unnamespaced "maxBytes" XML attribute or from setMaxBytes, and extraBytes
 * shifts the budget.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.valnezo.store.widget.DTStoreEditView;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class FixBytesBQMMEditView extends DTStoreEditView {

    /**
     * Bytes per counted word, so the default 300-byte budget starts the count at 100.
     */
    private static final int CHARACTER_BYTES = 3;

    private Paint paint;
    private int maxBytes = 300;
    private int leftWords = maxBytes/CHARACTER_BYTES;
    private int marginRight;
    private int extraBytes = 0;// additional bytes
    private boolean showLeftWords = true;
    private boolean showLeftWordsWhenLessThanZero = false;
    private int bottomOffset;


    public FixBytesBQMMEditView(Context context) {
        super(context);
        init(context, null);
    }

    public FixBytesBQMMEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FixBytesBQMMEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setTextSize(DensityUtils.dipToPx(context, 12));
        paint.setColor(Color.rgb(0xaa, 0xaa, 0xaa));

        marginRight = DensityUtils.dipToPx(context, 28);
        bottomOffset = DensityUtils.dipToPx(context, 5);

        // Right padding reserves room for the counter: the 28 dp margin plus the width of "100", a
        // three-digit sample, so typed text does not run under it.
        setPadding(getPaddingLeft(), getPaddingTop(), marginRight + (int) paint.measureText("100"), getPaddingBottom());

        if (attrs != null) {
            maxBytes = attrs.getAttributeIntValue(null, "maxBytes", 300);
            leftWords = maxBytes / CHARACTER_BYTES;
        }

        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // getBytes uses the platform default charset, which is UTF-8 on Android. A
                // positive extraBytes raises the budget and a negative one lowers it.
                int bytesLeft = maxBytes - s.toString().getBytes().length + extraBytes;

                // Java division truncates toward zero, so a negative remainder is first pushed
                // down one unit to round the count toward negative infinity. With 304 bytes
                // against a 300 budget, bytesLeft -4 becomes -7 and the count -2, where -4/3 alone
                // would give -1.
                if (bytesLeft < 0) {
                    if (bytesLeft % CHARACTER_BYTES != 0) {
                        bytesLeft -= CHARACTER_BYTES;
                    }
                }

                leftWords = bytesLeft / CHARACTER_BYTES;
                // Gray while within budget and red once over it; onDraw uses whichever color the
                // latest change set.
                if (leftWords >= 0) {
                    paint.setColor(Color.rgb(0xaa, 0xaa, 0xaa));
                } else {
                    paint.setColor(Color.RED);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }

    /**
     * Unlike setRightMargin, this also invalidates, so the counter moves at once.
     */
    public void setMarginRight(int margin) {
        setPadding(getPaddingLeft(), getPaddingTop(), (int)paint.measureText("100") + margin, getPaddingBottom());
        this.marginRight = margin;
        invalidate();
    }

    public void setRightMargin(int margin) {
        setPadding(getPaddingLeft(), getPaddingTop(), (int)paint.measureText("100") + margin, getPaddingBottom());
        this.marginRight = margin;
    }

    /**
     * Gets left words count
     *
     * @return
     */
    public int getLeftWordsCount() {
        return leftWords;
    }

    /**
     * Gets max words count
     *
     * @return
     */
    public int getMaxWordsCount() {
        return maxBytes / CHARACTER_BYTES;
    }

    /**
     * Sets max bytes
     * @param maxBytes
     */
    public void setMaxBytes(int maxBytes) {
        // Resets the count to the full budget without checking the current text or extraBytes; the
        // next text change recomputes it.
        this.maxBytes = maxBytes;
        leftWords = this.maxBytes / CHARACTER_BYTES;
    }

    public void setShowLeftWords(boolean showLeftWords) {
        this.showLeftWords = showLeftWords;
    }

    public void setShowLeftWordsWhenLessThanZero(boolean showLeftWordsWhenLessThanZero) {
        this.showLeftWordsWhenLessThanZero = showLeftWordsWhenLessThanZero;
    }

    public void setExtraBytes(int extraBytes) {
        this.extraBytes = extraBytes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showLeftWords) {
            // In this mode the counter is drawn only at zero or below, once no words are left.
            if (showLeftWordsWhenLessThanZero) {
                if (leftWords > 0) {
                    return;
                }
            }
            String text = String.valueOf(leftWords);
            float textWidth = paint.measureText(text);
            // Adding the scroll offsets keeps the counter pinned to the visible bottom right
            // corner while the text scrolls; subtracting its own width right-aligns it.
            canvas.drawText(text, canvas.getWidth() + getScrollX() - marginRight - textWidth,
                    canvas.getHeight() + getScrollY() - bottomOffset, paint);
        }
    }

}
