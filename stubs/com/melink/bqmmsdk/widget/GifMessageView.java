// Stand-in for the emoji store SDK's GifMessageView: an empty view; the stand-in has no stickers to show.
package com.melink.bqmmsdk.widget;

import android.content.Context;
import android.view.View;

import org.json.JSONArray;

public class GifMessageView extends View {
    private int stickerSize;
    private int emojiSize;

    public GifMessageView(Context context) {
        super(context);
    }

    public void setStickerSize(int size) {
        this.stickerSize = size;
    }

    public void setEmojiSize(int size) {
        this.emojiSize = size;
    }

    /** Shows nothing. */
    public void showMessage(JSONArray message) {
    }
}
