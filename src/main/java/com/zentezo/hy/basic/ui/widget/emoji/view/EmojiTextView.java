/*
 * AppCompatTextView subclass whose setEmojiText sets a plain string as the text, wrapped in tracer
 * markers.
 */
package com.zentezo.hy.basic.ui.widget.emoji.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class EmojiTextView extends AppCompatTextView {


    public EmojiTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public EmojiTextView(Context paramContext) {
        super(paramContext);
    }

    /**
     * No span conversion happens here; the string is shown as given.
     */
    public void setEmojiText(String paramStr) {
        MethodTracer.i(49938);
        setText(paramStr);
        MethodTracer.o(49938);
    }

}
