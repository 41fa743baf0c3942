package com.dorvinia.cylavik.socialbusiness.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

/**
 * The text bubble body of a chat message: emoji-capable text that wraps inside the bubble. The
 * renderer sets its size, colour and text; clicks and long presses are left to the message item
 * that holds it.
 */
public class ChatTextView extends EmojiTextView {

    public ChatTextView(Context context) {
        super(context);
    }

    public ChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
