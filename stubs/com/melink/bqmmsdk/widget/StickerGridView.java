// Stand-in for the emoji store SDK's StickerGridView: an empty grid; stickers and GIFs are not loaded.
package com.melink.bqmmsdk.widget;

import android.content.Context;
import android.widget.GridView;

import org.json.JSONArray;

public class StickerGridView extends GridView {
    private int itemSize;

    public StickerGridView(Context context) {
        super(context);
    }

    /** Shows nothing. */
    public void setStickers(JSONArray stickers) {
    }

    public void setItemSize(int size) {
        this.itemSize = size;
    }

    /** Shows nothing. */
    public void loadGif(String gifId, String url, int width, int height, int count) {
    }
}
