/*
 * Edit field that inserts bracketed emoji codes at the cursor. It keeps a stack of the Emoji
 * objects added, so the most recent one can be removed by replacing its text. On each insertion it
 * re-applies unicode emoji image spans to the inserted characters. A selection that cuts through
 * exactly one image span is widened to cover that span whole. The span size ratio and the conflict
 * span classes set on this view are read on every text change.
 */
package com.valnezo.store.widget;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.EditText;

import com.valnezo.sdk.widget.BaseEditText;
import com.valnezo.store.internal.listener.KeyboardVisibilityListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.bqmmsdk.bean.Emoji;
import com.melink.bqmmsdk.span.SPImageSpanUnicode;
import com.melink.bqmmsdk.span.image.SPImageSpan;
import com.melink.bqmmsdk.utils.EmojiSpanHelper;

import java.util.ArrayList;
import java.util.List;

public class DTStoreEditView extends BaseEditText implements MenuItem.OnMenuItemClickListener {


    public DTStoreEditView(Context context) {
        super(context);
    }

    public DTStoreEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DTStoreEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the code enclosed in square brackets, e.g. "smile" becomes "[smile]"; deleteEmoji
     * uses it to build the exact text to strip.
     */
    private String wrapInBrackets(String code) {
        MethodTracer.enter(82287);
        String emoji = "[" + code + "]";
        MethodTracer.exit(82287);
        return emoji;
    }

    /**
     * Same bracketed form as wrapInBrackets but built as a StringBuilder, which addEmoji and
     * addFace pass as the CharSequence to insert.
     */
    private StringBuilder buildBracketed(String code) {
        MethodTracer.enter(82294);
        StringBuilder emoji = new StringBuilder().append("[").append(code).append("]");
        MethodTracer.exit(82294);
        return emoji;
    }

    /**
     * Emoji added through addEmoji(Emoji) or addFace, in insertion order; deleteEmoji pops from
     * the end. Text typed, pasted or added through addEmoji(CharSequence) is not recorded here.
     */
    private List<Emoji> emojis = new ArrayList<Emoji>();

    /**
     * Records the emoji, then inserts its bracketed code at the cursor, replacing any selected
     * text.
     */
    public void addEmoji(Emoji emoji) {
        MethodTracer.enter(82288);
        emojis.add(emoji);
        insertAtCursor(buildBracketed(emoji.getEmoCode()), this);
        MethodTracer.exit(82288);
    }

    /**
     * Same steps as addEmoji(Emoji): record the emoji, then insert its bracketed code.
     */
    public void addFace(Emoji emoji) {
        MethodTracer.enter(82289);
        emojis.add(emoji);
        insertAtCursor(buildBracketed(emoji.getEmoCode()), this);
        MethodTracer.exit(82289);
    }

    /**
     * Removes the most recently recorded emoji; with an empty list it returns without touching the
     * text.
     */
    public void deleteEmoji() {
        MethodTracer.enter(82291);
        if (emojis.size() <= 0) {
            MethodTracer.exit(82291);
            return;
        }
        String emo = wrapInBrackets(emojis.get(emojis.size() - 1).getEmoCode());
        emojis.remove(emojis.size() - 1);
        // String.replace strips every occurrence of the code, so with text "[a]x[a]" and last
        // emoji a the result is "x". setText then replaces the whole content, which runs
        // onTextChanged again over the new text.
        setText(getText().toString().replace(emo, ""));
        MethodTracer.exit(82291);
    }

    /**
     * 点击复制,粘贴,全选弹出框中的按钮时,回调
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MethodTracer.enter(82296);
        // Passes the item id to the standard context-menu handler, so copy, paste and select-all
        // act as in a plain EditText; the result says whether the item was handled.
        boolean isMenuItemClick = onTextContextMenuItem(item.getItemId());

        MethodTracer.exit(82296);
        return isMenuItemClick;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        MethodTracer.enter(82290);
        super.onSelectionChanged(selStart, selEnd);
        // A bare cursor (empty selection) is never widened.
        if (selStart == selEnd) {
            MethodTracer.exit(82290);
            return;
        }
        // 检测是否包含emoji的选择,如有且不全部包含,则必须包含所有emoji
        SPImageSpanUnicode[] spans = getText().getSpans(selStart, selEnd, SPImageSpanUnicode.class);
        SPImageSpan[] extra = getText().getSpans(selStart, selEnd, SPImageSpan.class);
        int count = spans.length + extra.length;
        // Only a selection touching exactly one span is adjusted; with none or with several, the
        // selection stays as made.
        if (count > 1 || count == 0) {
            MethodTracer.exit(82290);
            return;
        }
        for (SPImageSpanUnicode span : spans) {
            int start = getText().getSpanStart(span);
            int end = getText().getSpanEnd(span);
            // If the span starts before the selection and runs into it, the start moves back to
            // the span start; e.g. span 4..6 with selection 5..9 becomes 4..9. The end check
            // mirrors this on the right.
            if (start < selStart && end > selStart) {
                selStart = start;
            }
            if (end > selEnd && start < selEnd) {
                selEnd = end;
            }
        }
        for (SPImageSpan span : extra) {
            int start = getText().getSpanStart(span);
            int end = getText().getSpanEnd(span);
            if (start < selStart && end > selStart) {
                selStart = start;
            }
            if (end > selEnd && start < selEnd) {
                selEnd = end;
            }
        }
        // Applies the widened range; if nothing overlapped, the same range is set again.
        setSelection(selStart, selEnd);
        MethodTracer.exit(82290);
    }

    // 有重复的Span
    @Override
    public void onTextChanged(final CharSequence s, final int start,
                              final int before, final int count) {
        MethodTracer.enter(82295);
        Spannable spannable;
        // Span work runs only when characters were inserted; a pure deletion has count 0.
        if (count != 0) {
            spannable = (Spannable) s;
            // Existing unicode spans in the inserted range are removed first, so the helper does
            // not stack a second span on the same characters.
            SPImageSpanUnicode[] oldSpans = spannable.getSpans(start, start + count,
                    SPImageSpanUnicode.class);
            for (SPImageSpanUnicode span : oldSpans) {
                spannable.removeSpan(span);
            }
            // Until setUnicodeEmojiSpanSizeRatio has been called, a ratio of 1.0 is used.
            float ratio = ratioSet ? unicodeEmojiSpanSizeRatio : 1.0f;
            EmojiSpanHelper.addUnicodeEmojiSpans(spannable, start, count, ratio, getPaint(), conflictSpanClasses);
        }
        super.onTextChanged(s, start, before, count);
        MethodTracer.exit(82295);
    }

    /**
     * Span types passed to the helper on every insertion; null unless setConflictSpanClasses was
     * called.
     */
    private Class[] conflictSpanClasses = null;

    public void setConflictSpanClasses(Class[] conflictSpanClasses) {
        this.conflictSpanClasses = conflictSpanClasses;
    }

    /**
     * Height of an emoji span relative to the text height, applied by onTextChanged.
     */
    private float unicodeEmojiSpanSizeRatio = 1.0f;

    // Stays false while the superclass constructor runs, before field initializers.
    private boolean ratioSet;

    /**
     * 设置emoji表情文本在textview中占用的高度占文字高度的比率
     * <p>
     * 注意：调用此方法还需要在这之前或者之后调用editView的setText方法;
     *
     * @param ratio
     */
    public void setUnicodeEmojiSpanSizeRatio(float ratio) {
        // Only text inserted after this call picks up the new ratio, because onTextChanged reads
        // it per insertion.
        unicodeEmojiSpanSizeRatio = ratio;
        ratioSet = true;
    }

    /**
     * Deletes any selected range first; min and max handle a selection made backwards. The insert
     * then goes at the collapsed selection end, where the deleted range began.
     */
    private void insertAtCursor(CharSequence cs, EditText editText) {
        MethodTracer.enter(82293);

        int start = Selection.getSelectionStart(editText.getText());
        int end = Selection.getSelectionEnd(editText.getText());
        if (start != end) {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), "");
        }

        int pos = Selection.getSelectionEnd(editText.getText());
        editText.getText().insert(pos, cs);
        MethodTracer.exit(82293);
    }

    /**
     * Inserts arbitrary text at the cursor without recording it, so deleteEmoji cannot remove it.
     */
    public void addEmoji(CharSequence emoji) {
        MethodTracer.enter(82297);
        insertAtCursor(emoji, this);
        MethodTracer.exit(82297);
    }

    KeyboardVisibilityListener listener;

}
