// Stand-in for the emoji store SDK's EmojiManager: holds the input view and the unicode emoji providers handed to it (the stand-in draws no emoji).
package com.melink.bqmmsdk.manager;

import android.view.View;

public class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();

    private View inputView;
    private Object unicodeEmojiDrawableProvider;
    private Object unicodeEmojiTabIconProvider;

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    /** The registered input view, or null when none is. */
    public View getInputView() {
        return inputView;
    }

    public void setInputView(View inputView) {
        this.inputView = inputView;
    }

    public void setUnicodeEmojiDrawableProvider(Object provider) {
        this.unicodeEmojiDrawableProvider = provider;
    }

    public void setUnicodeEmojiTabIconProvider(Object provider) {
        this.unicodeEmojiTabIconProvider = provider;
    }
}
