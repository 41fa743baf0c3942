// Stand-in for the emoji store SDK's obfuscated message text view h.h: a TextView showing a message's plain text through the text hook; stickers and emoji images are not drawn.
package com.melink.bqmmsdk.h;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONArray;

public class h_2 extends TextView {
    /** Hook that may change each text before it is shown. */
    public interface b_2 {
        CharSequence onSetText(CharSequence charSequence);
    }

    private b_2 textHook;
    private Class[] conflictSpanClasses;
    private int stickerSize;
    private int emojiSize;
    private boolean scrolling;
    private float unicodeEmojiSpanSizeRatio = 1f;

    public h_2(Context context) {
        super(context);
    }

    public void a(b_2 hook) {
        this.textHook = hook;
    }

    public void a(Class[] classes) {
        this.conflictSpanClasses = classes;
    }

    /** Sticker size in pixels. */
    public void a(int size) {
        this.stickerSize = size;
    }

    /** Emoji size in pixels. */
    public void b(int size) {
        this.emojiSize = size;
    }

    public void a(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void a(float ratio) {
        this.unicodeEmojiSpanSizeRatio = ratio;
    }

    /** Shows the message's plain text, passed through the hook when one is set. */
    public void a(String text, String viewType, JSONArray content) {
        CharSequence shown = text;
        if (textHook != null) {
            shown = textHook.onSetText(shown);
        }
        setText(shown);
    }

    /** The emoji code behind the shown message; null, as no sticker is ever shown. */
    public String a() {
        return null;
    }

    /** Whether the last sticker load succeeded; false, as none loads. */
    public boolean b() {
        return false;
    }
}
