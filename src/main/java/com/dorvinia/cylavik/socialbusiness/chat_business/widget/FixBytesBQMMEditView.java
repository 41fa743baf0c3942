/*
 * Text input that limits its content by a byte budget and paints the remaining character count in
 * its bottom-right corner. A text watcher added in initView recomputes leftWords from the byte
 * length on each change and turns the paint red once the count goes negative. onDraw then paints
 * that number with the paint and margins set up in initView. The setters change the budget, extra
 * bytes and flags, which take effect on the next text change or redraw.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.valnezo.store.widget.DTStoreEditView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IFixBytesEditText;

import app.display.DisplayUtils;

public class FixBytesBQMMEditView extends DTStoreEditView implements IFixBytesEditText {

    public Paint paint;
    public int marginRight;
    public int marginBottom;

    /**
     * The budget is in bytes, and three bytes count as one character, so the default allows 100
     * characters.
     */
    public int maxBytes = 300;//最大允许字数
    public int leftWords = maxBytes / 3;//剩余字数
    /**
     * Added to the budget in the watcher, so a positive value lets the text go past maxBytes; it
     * is read only on the next text change.
     */
    public int extraBytes = 0;

    public boolean showLeftWords = true;
    /**
     * When true, onDraw hides the count while leftWords is positive and shows it only at zero or
     * below.
     */
    public boolean showLeftWordsWhenLessThanZero = false;

    public FixBytesBQMMEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FixBytesBQMMEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        MethodTracer.enter(124687);
        paint = new Paint();
        paint.setTextSize(DisplayUtils.dpToPx(context, 12.0F));
        paint.setColor(Color.rgb(0xAA, 0xAA, 0xAA));

        //获取显示字数的偏移位置
        marginRight = DisplayUtils.dpToPx(context, 28.0F);
        marginBottom = DisplayUtils.dpToPx(context, 5.0F);
        // Right padding reserves the margin plus the width of a three-digit number, so typed text
        // stays clear of the drawn count.
        setPadding(getPaddingLeft(), getPaddingTop(), marginRight + (int) paint.measureText("100"), getPaddingBottom());

        if (attrs != null) {
            //最大字数
            maxBytes = attrs.getAttributeIntValue(null, "maxBytes", 300);
            leftWords = maxBytes / 3;
        }
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodTracer.enter(124686);
                // Byte length uses the default charset, UTF-8 on Android, so a CJK character costs
                // three bytes and an ASCII letter one; e.g. a budget of 300 with 298 bytes leaves
                // 2, shown as 0.
                int leftWord = maxBytes - s.toString().getBytes().length + extraBytes;
                // Java division truncates toward zero, so a negative non-multiple is lowered first
                // to round toward minus infinity: -2 becomes -5, giving -1 instead of 0, so even
                // one byte over shows as over the limit.
                if (leftWord < 0 && leftWord % 3 != 0) {
                    leftWord -= 3;
                }
                leftWords = leftWord / 3;
                if (leftWords >= 0) {
                    paint.setColor(Color.rgb(0xAA, 0xAA, 0xAA));
                } else {
                    paint.setColor(Color.RED);
                }
                MethodTracer.exit(124686);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        MethodTracer.exit(124687);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        MethodTracer.enter(124688);
        super.addTextChangedListener(watcher);
        MethodTracer.exit(124688);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.enter(124689);
        super.onDraw(canvas);
        if (showLeftWords && !(showLeftWordsWhenLessThanZero && leftWords > 0)) {
            //获取要显示的剩余字数
            String leftWordDis = String.valueOf(leftWords);
            //计算绘制的位置参数
            float width = paint.measureText(leftWordDis);
            // Adding the scroll offset keeps the count pinned to the visible corner, since the
            // canvas is translated by the scroll while the text scrolls.
            float x = canvas.getWidth() + getScrollX() - marginRight - width;
            int y = (int) (canvas.getHeight() + getScrollY() - marginBottom);
            //画上右下角的剩余字符数
            canvas.drawText(leftWordDis, x, y, paint);
        }
        MethodTracer.exit(124689);
    }

    @Override
    public void setExtraBytes(int extraBytes) {
        this.extraBytes = extraBytes;
    }

    @Override
    public void setShowLeftWords(boolean showLeftWords) {
        this.showLeftWords = showLeftWords;
    }

    @Override
    public void setShowLeftWordsWhenLessThanZero(boolean showLeftWordsWhenLessThanZero) {
        this.showLeftWordsWhenLessThanZero = showLeftWordsWhenLessThanZero;
    }

    /**
     * 根据需要设置可输入的最大bytes数，实际可用字数为bytes/3
     */
    @Override
    public void setMaxBytes(int maxBytes) {
        this.maxBytes = maxBytes;
        // Resets leftWords to the full budget without counting the current text; the watcher
        // corrects it on the next change.
        leftWords = this.maxBytes / 3;
    }

    @Override
    public int getMaxBytes() {
        return maxBytes;
    }

    @Override
    public int getMaxWordsCount() {
        return maxBytes / 3;
    }

    /**
     * 更改文字右边距
     */
    @Override
    public void setMarginRight(int marginRightPx) {
        MethodTracer.enter(124690);
        this.marginRight = marginRightPx;
        // Padding is recomputed for the new margin, and invalidate redraws the count at its new
        // position.
        setPadding(getPaddingLeft(), getPaddingTop(), marginRight + (int) paint.measureText("100"), getPaddingBottom());
        invalidate();
        MethodTracer.exit(124690);
    }

    /**
     * @return 剩余可输入的字数
     */
    @Override
    public int getLeftWordsCount() {
        return leftWords;
    }
}
