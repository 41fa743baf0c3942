/*
 * Maps each TYPE to a NinePatchProcessor and uses it to decode a bitmap into a NinePatchDrawable.
 * A processor is created on first use for its type and kept in the static drawerCache, so later
 * calls with the same type reuse that one instance. The method is synchronized so the lookup and
 * insert on that HashMap happen as one step, even when called from a background thread as
 * NineDrawableTool does.
 */
package com.zentezo.hy.basic.utils.nineParsers;

import app.imagecrop.DefaultPatchLayout;
import app.imagecrop.WidePatchLayout;
import app.imagecrop.FixedPatchLayout;
import app.imagecrop.NinePatchProcessor;
import app.imagecrop.ScaledPatchLayout;
import app.imagecrop.CenterCrop2;
import app.imagecrop.OffsetPatchLayout;
import app.imagecrop.CompactPatchLayout;
import app.imagecrop.PaddedCrop;
import app.imagecrop.InsetCrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import java.util.HashMap;
import java.util.Map;

public class NinePathSupport {

    /**
     * Each constant needs a case in getNinePatchDrawable. A constant without one reaches default,
     * gets no processor, and the method returns null for it.
     */
    public enum TYPE {
        COMMENT_BUBBLE,
        LIVE_BARRAGE,//弹幕
        ENTER_ROOM_NOICE,
        FIND_PLAYER_SKILL,
        CHAT_LEFT_BUBBLE,
        CHAT_RIGHT_BUBBLE,
        LIVE_FLOAT_COMMENT_BUBBLE,//悬浮评论
        RICH_TEXT_BUBBLE,//文本的九宫格图
        LIVE_COMMENT_BACKGROUND, // 房间评论消息背景
    }

    public static synchronized NinePatchDrawable getNinePatchDrawable(TYPE type, Context context, Bitmap bitmap) {

        NinePatchProcessor layout = null;

        // A cached processor skips the switch, so after its first call a type always maps to the
        // same instance.
        if (null != drawerCache && drawerCache.containsKey(type)) {
            layout = (NinePatchProcessor) drawerCache.get(type);
        } else {
            switch (type) {
                case LIVE_BARRAGE:
                    layout = new ScaledPatchLayout();
                    break;
                case COMMENT_BUBBLE:
                    layout = new OffsetPatchLayout();
                    break;
                case ENTER_ROOM_NOICE:
                    layout = new CompactPatchLayout();
                    break;
                case FIND_PLAYER_SKILL:
                    layout = new FixedPatchLayout();
                    break;
                case CHAT_LEFT_BUBBLE:
                    layout = new DefaultPatchLayout();
                    break;
                case CHAT_RIGHT_BUBBLE:
                    layout = new WidePatchLayout();
                    break;
                case LIVE_FLOAT_COMMENT_BUBBLE:
                    layout = new PaddedCrop();
                    break;
                case RICH_TEXT_BUBBLE:
                    layout = new InsetCrop();
                    break;
                case LIVE_COMMENT_BACKGROUND:
                    layout = new CenterCrop2();
                default:
                    break;
            }
            if (layout != null) {
                drawerCache.put(type, layout);
            }
        }
        if (layout != null) {
            // Decoding runs through the processor on every call. Only the processor is cached,
            // never the resulting drawable.
            return layout.decodeDrawable(context, bitmap);
        }
        return null;
    }

    public static Map drawerCache = new HashMap();

}
