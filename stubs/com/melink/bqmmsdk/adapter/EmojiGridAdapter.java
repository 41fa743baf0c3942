// Stand-in for the emoji store SDK's EmojiGridAdapter: one empty cell per emoji of the list it was built with.
package com.melink.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melink.bqmmsdk.bean.Emoji;

import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {
    private final List<Emoji> emojis;
    private final Context context;
    private final boolean isEmoji;

    public EmojiGridAdapter(List<Emoji> emojis, Context context, boolean isEmoji) {
        this.emojis = emojis;
        this.context = context;
        this.isEmoji = isEmoji;
    }

    @Override
    public int getCount() {
        return emojis == null ? 0 : emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each cell is a blank View, where the SDK's adapter draws the emoji.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }
}
