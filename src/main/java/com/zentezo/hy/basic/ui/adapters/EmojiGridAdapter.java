/*
 * Feeds a grid with one cell per Emoji, inflating base_item_emoji and reusing cells through an
 * EmojiHolder kept in the view tag. Each cell takes one of three looks: the delete icon with no
 * background, a blank cell for an emoji with empty UTF-16 text, or the emoji image over the
 * layout's own background.
 */
package com.zentezo.hy.basic.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Emoji;
import com.dorvinia.cylavik.common.R;

import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {
    /**
     * 表情个数
     */
    public int count = 0;

    /**
     * Caches the icon view and the background the layout had when it was inflated, so a recycled
     * cell can get that background back after an earlier bind cleared it.
     */
    public class EmojiHolder {
        public ImageView icon;
        public Drawable background;

    }

    public LayoutInflater inflater;
    public List emojis;

    /**
     * count is set only here, from the list size, and stays 0 for a null list; later changes to
     * the list do not reach getCount.
     */
    public EmojiGridAdapter(Context context, List<Emoji> faces) {
        inflater = LayoutInflater.from(context);
        emojis = faces;
        if (faces != null) {
            count = faces.size();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        MethodTracer.onMethodEnter(49061);
        Object obj = emojis.get(i);
        MethodTracer.onMethodExit(49061);
        return obj;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MethodTracer.onMethodEnter(49062);
        Emoji emoji = (Emoji) emojis.get(i);
        EmojiHolder holder = null;
        if (view == null) {
            holder = new EmojiHolder();
            view = inflater.inflate(R.layout.base_item_emoji, null);
            holder.icon = view.findViewById(R.id.item_iv_face);
            holder.background = view.getBackground();
            view.setTag(holder);
        } else {
            holder = (EmojiHolder) view.getTag();
        }
        // A null emoji leaves a recycled cell showing whatever it showed before.
        if (emoji != null) {
            // The delete key is recognised by its drawable id and is drawn without the cell
            // background.
            if (emoji.getId() == R.drawable.base_face_del_icon) {
                view.setBackgroundDrawable(null);
                holder.icon.setImageResource(emoji.getId());
            } else {
                // Empty UTF-16 text gives a cell with no image and no background.
                if (TextUtils.isEmpty(emoji.getUtf16())) {
                    view.setBackgroundDrawable(null);
                    holder.icon.setImageDrawable(null);
                } else {
                    view.setBackgroundDrawable(holder.background);
                    holder.icon.setImageResource(emoji.getId());
                }
            }
        }
        MethodTracer.onMethodExit(49062);
        return view;
    }
}
