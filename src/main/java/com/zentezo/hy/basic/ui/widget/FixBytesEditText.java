/*
 * Counts the text's encoded length, from String.getBytes() in the default charset, against a byte
 * budget (maxBytes, 300 by default). It turns the remaining bytes into a count of three-byte units
 * and draws that count in the bottom-right corner, inside a right padding it reserves. A
 * TextWatcher, added once when the view is first attached, recomputes leftWordsCount on every
 * edit, notifies the listener and recolours the counter grey or red. When beyondStayBefore is set,
 * it also cuts the text back to what came before the edit. leftWordsCount and paint are shared by
 * the watcher, the setters and onDraw, so any of them can change what the next draw shows.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class FixBytesEditText extends AppCompatEditText implements IFixBytesEditText {
    
    /**
     * Budget in bytes; with the default 300 the initial leftWordsCount is 300 / 3 = 100.
     */
    public int maxBytes = 300;
    /**
     * Remaining count before any text arrives; the constructor attribute, setMaxBytes, the watcher
     * and setTextAndLeftWords all rewrite it.
     */
    public int leftWordsCount = (maxBytes-0) / 3;
    /**
     * Added to the remaining bytes before dividing by 3, so 6 extra bytes raise the count by two.
     * Setting it does not recompute; it applies from the next edit or setTextAndLeftWords call.
     */
    public int extraBytes = 0;
    public Paint paint;
    /**
     * Keeps a second watcher from being registered when the view is detached and attached again.
     */
    private boolean textWatcherAdded = false;

    public boolean showLeftWords = true;
    public int marginRight;
    public int bottomOffset;
    public boolean beyondStayBefore = false; //超出最大字数时是否截断超出部分
    public boolean showLeftWordsWhenLessThanZero = false; //为true时仅在剩余字数不大于0时显示
    public FixBytesEditText.OnLeftWordChangeListener leftWordChangeListener;
    public FixBytesEditText.OnOverInputTipListener overInputTipListener;
    public FixBytesEditText(Context context) {
        this(context,null);
    }

    public FixBytesEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setTextSize(DensityUtils.dpToPx(context, 12f));
        paint.setColor(Color.rgb(0xaa, 0xaa, 0xaa));
        marginRight = DensityUtils.dpToPx(context, 16f);
        bottomOffset = DensityUtils.dpToPx(context, 15f);
        // Reserves room on the right for marginRight plus the width of "100" in the counter paint,
        // so typed text does not run under the counter; the paint's text size must already be set
        // for this width to be right.
        setPadding(getPaddingLeft(), getPaddingTop(), marginRight+
                (int)paint.measureText("100"), getPaddingBottom());
        if(attrs != null){
            // Reads an unnamespaced "maxBytes" attribute, falling back to 300, and recomputes the
            // initial count from it.
            maxBytes = attrs.getAttributeIntValue(null, "maxBytes", 300);
            leftWordsCount = ((maxBytes-0) / 3);
        }
    }

    /**
     * 获取剩余单词数量
     */
    @Override
    public int getLeftWordsCount() {
        return leftWordsCount;
    }

    /**
     * 最大字节数
     */
    @Override
    public int getMaxBytes() {
        return maxBytes;
    }

    @Override
    public int getMaxWordsCount() {
        // Integer division, so 300 and 301 both give 100.
        return maxBytes / 3;
    }

    public interface OnLeftWordChangeListener{
        void onChange(int leftWords);
    }
    public interface OnOverInputTipListener{
        void onOverInputTip();
    }

    public void setOnLeftWordChangeListener(FixBytesEditText.OnLeftWordChangeListener leftWordChangeListener) {
        this.leftWordChangeListener = leftWordChangeListener;
    }
    public void setOnOverInputTipListener(FixBytesEditText.OnOverInputTipListener overInputTipListener) {
        this.overInputTipListener = overInputTipListener;
    }
    
    /**
     * Removes one trailing char per call and recurses until the byte length is within maxBytes;
     * e.g. 302 one-byte chars against a budget of 300 take two nested calls and return 300 chars.
     * Any exception, including a null argument, is logged and the current string is returned.
     */
    public String subStringByBytes(String string){
        MethodTracer.i(49620);
        try {
            if(string.toString().getBytes().length > maxBytes){
                String tmp = string.substring(0,string.length()-1);
                string = subStringByBytes(tmp);
            }
        } catch (Exception e) {
            Logz.d("subStringByBetes");
        }
        MethodTracer.o(49620);
        return string;
    }

    /**
     * Has no effect in this view; it exists to satisfy IFixBytesEditText.
     */
    @Override
    public void setUnicodeEmojiSpanSizeRatio(float ratio) {

    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(49619);
        super.onAttachedToWindow();
        if (!textWatcherAdded) {
            textWatcherAdded = true;
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    MethodTracer.i(49616);
                    Logz.d("beforeTextChanged = %s,start = %s,count = %s,after = %s", s, start,count,after);
                    MethodTracer.o(49616);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    MethodTracer.i(49615);

                    // Length of the whole text, not just the changed range.
                    int length = s.toString().getBytes().length;
                    leftWordsCount = (maxBytes-length); 
                    
                    int leftBytes = leftWordsCount+extraBytes;
                    // Java integer division truncates toward zero, so a negative value that is not
                    // a multiple of 3 is first lowered by 3 to round down instead. For example, -4
                    // becomes -7, and -7 / 3 = -2, which is floor(-4/3); -3 stays -3 and gives -1,
                    // and 5 gives 1.
                    if(leftBytes < 0 && (leftBytes%3 != 0)){
                        leftBytes -= 3;
                    }
                    leftWordsCount = (leftBytes / 3);
                    
                    if(leftWordChangeListener != null) {
                        leftWordChangeListener.onChange(leftWordsCount);
                    }
                    // Grey while the count is zero or more, red once it is negative.
                    if(leftWordsCount>=0){
                        paint.setColor(Color.rgb(0xaa, 0xaa, 0xaa));
                    } else{
                        paint.setColor(0xffff0000);
                        // Keeps only the text before start, which drops both the inserted text and
                        // anything after the insertion point. The setText call runs this watcher
                        // again on the shortened text, which recomputes the count.
                        if (beyondStayBefore) {
                            Logz.d("onTextChanged = %s,index = %s,before = %s,count = %s", s, start, before, count);
                            try {
                                if(overInputTipListener != null) {
                                    overInputTipListener.onOverInputTip();
                                }
                                //小于0之后截断超出部分
                                String beforeStr = s.toString().substring(0, start);
                                FixBytesEditText.this.setText(beforeStr);

                                // Posting moves the cursor to the end of the kept text only after
                                // the current text change and its setText have finished.
                                FixBytesEditText.this.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        MethodTracer.i(49614);
                                        FixBytesEditText.this.setSelection(beforeStr.length());
                                        MethodTracer.o(49614);
                                    }
                                });
                            } catch (Exception e) {
                                Logz.e(e);
                            }
                        }
                    }
                    MethodTracer.o(49615);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        MethodTracer.o(49619);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(49621);
        super.onDraw(canvas);
        // Draws when showLeftWords is on, and either the "only at zero or below" mode is off or
        // the count is at most 0.
        if(showLeftWords && (!showLeftWordsWhenLessThanZero||leftWordsCount<=0)) {
            String leftWordStr = String.valueOf(this.leftWordsCount);
            float textWidth = paint.measureText(leftWordStr);
            // Adding the scroll offsets keeps the counter fixed at the visible bottom-right while
            // the content scrolls; subtracting textWidth right-aligns the number marginRight from
            // the edge, with its baseline bottomOffset above the bottom.
            canvas.drawText(leftWordStr,canvas.getWidth()+getScrollX()-marginRight-textWidth,
                    canvas.getHeight()+getScrollY()-bottomOffset,paint);
        }
        MethodTracer.o(49621);
    }

    /**
     * 设置超出最大字数时是否截断超出部分
     */
    public void setBeyondStayBefore(boolean beyondStayBefore) {
        this.beyondStayBefore = beyondStayBefore;
    }

    public void setExtraBytes(int extraBytes) {
        this.extraBytes = extraBytes;
    }

    /**
     * Same as setRightMargin, but also invalidates so the counter is redrawn at the new position.
     */
    @Override
    public void setMarginRight(int marginRight) {
        MethodTracer.i(49622);
        this.marginRight = marginRight;
        setPadding(getPaddingLeft(), getPaddingTop(), this.marginRight+
                (int)paint.measureText("100"), getPaddingBottom());
        invalidate();
        MethodTracer.o(49622);
    }

    /**
     * Resets the count to maxBytes / 3 without regard to the current text or extraBytes; the next
     * edit recomputes it properly.
     */
    @Override
    public void setMaxBytes(int maxBytes) {
        this.maxBytes = maxBytes;
        this.leftWordsCount = (maxBytes-0) / 3;
    }

    /**
     * 编辑框右侧避让距离
     */
    public void setRightMargin(int marginRight) {
        MethodTracer.i(49617);
        this.marginRight = marginRight;
        setPadding(getPaddingLeft(), getPaddingTop(), this.marginRight+
                (int)paint.measureText("100"), getPaddingBottom());
        MethodTracer.o(49617);
    }

    /**
     * 设置text和leftWordsCount值
     * @param text 文本内容
     */
    public void setTextAndLeftWords(CharSequence text) {
        // Computes the count directly with the same rounding as the watcher, so the value is right
        // even before attach, when no watcher is registered yet; a null text changes nothing.
        MethodTracer.i(49618);
        if (text == null)
        {
            MethodTracer.o(49618);
            return;
        }

        setText(text);

        int leftWords = (maxBytes-text.toString().getBytes().length);
        leftWords += extraBytes;
        if(leftWords < 0 && (leftWords%3 != 0)){
            leftWords -= 3;
        }
        leftWordsCount = (leftWords / 3);
        MethodTracer.o(49618);
    }

    /**
     * 是否显示剩余字数
     */
    public void setShowLeftWords(boolean showLeftWords) {
        this.showLeftWords = showLeftWords;
    }

    /**
     * 是否字数不大于0时才显示
     */
    public void setShowLeftWordsWhenLessThanZero(boolean showLeftWordsWhenLessThanZero) {
        this.showLeftWordsWhenLessThanZero = showLeftWordsWhenLessThanZero;
    }
}
