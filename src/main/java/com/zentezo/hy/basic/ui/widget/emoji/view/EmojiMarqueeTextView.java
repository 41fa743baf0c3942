package com.zentezo.hy.basic.ui.widget.emoji.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class EmojiMarqueeTextView extends EmojiTextView {

    public EmojiMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiMarqueeTextView(Context context) {
        super(context);
    }

    /**
     * Always reports focused so the marquee scrolls without input focus; the override also adds
     * tracer entry and exit markers.
     */
    @Override
    public boolean isFocused() {
        MethodTracer.i(49906);
        boolean isFocused = true;
        MethodTracer.o(49906);
        return isFocused;
    }
}
