/*
 * Maps each TYPE to a NinePatchProcessor and uses that processor to decode a bitmap into a
 * NinePatchDrawable. A processor is created the first time its type is requested and kept in a
 * shared map, so later calls for that type reuse the same instance.
 */
package com.dorvinia.cylavik.common.base.utils.nineParsers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import app.imagecrop.DefaultPatchLayout;
import app.imagecrop.WidePatchLayout;
import app.imagecrop.FixedPatchLayout;
import app.imagecrop.NinePatchProcessor;
import app.imagecrop.ScaledPatchLayout;
import app.imagecrop.OffsetPatchLayout;
import app.imagecrop.CompactPatchLayout;
import app.imagecrop.PaddedCrop;
import app.imagecrop.InsetCrop;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashMap;
import java.util.Map;

public class NinePathSupport {
    /**
     * Written only inside the class lock in getNinePatchDrawable; holds at most one processor per
     * TYPE.
     */
    public static Map<TYPE, NinePatchProcessor> drawerCache = new HashMap<>();

    public enum TYPE {
        COMMENT_BUBBLE,
        LIVE_BARRAGE,
        ENTER_ROOM_NOICE,
        FIND_PLAYER_SKILL,
        CHAT_LEFT_BUBBLE,
        CHAT_RIGHT_BUBBLE,
        LIVE_FLOAT_COMMENT_BUBBLE,
        RICH_TEXT_BUBBLE
    }

    public static NinePatchDrawable getNinePatchDrawable(NinePathSupport.TYPE type, Context context, Bitmap bitmap) {
        MethodTracer.begin(25667);
        NinePatchProcessor ninePathDrawer = null;
        // The lock makes the lookup and the put one step, so two threads that ask for a new type
        // at the same time still end up sharing one processor.
        synchronized (NinePathSupport.class) {
            if (drawerCache != null && drawerCache.containsKey(type)) {
                ninePathDrawer = drawerCache.get(type);
            } else {
                // Each of the eight constants has a case, so any non-null type gets a processor; a
                // null type throws NullPointerException here, as a switch on a null enum does.
                switch (type) {
                    case COMMENT_BUBBLE:
                        ninePathDrawer = new OffsetPatchLayout();
                        break;
                    case LIVE_BARRAGE:
                        ninePathDrawer = new ScaledPatchLayout();
                        break;
                    case ENTER_ROOM_NOICE:
                        ninePathDrawer = new CompactPatchLayout();
                        break;
                    case FIND_PLAYER_SKILL:
                        ninePathDrawer = new FixedPatchLayout();
                        break;
                    case CHAT_LEFT_BUBBLE:
                        ninePathDrawer = new DefaultPatchLayout();
                        break;
                    case CHAT_RIGHT_BUBBLE:
                        ninePathDrawer = new WidePatchLayout();
                        break;
                    case LIVE_FLOAT_COMMENT_BUBBLE:
                        ninePathDrawer = new PaddedCrop();
                        break;
                    case RICH_TEXT_BUBBLE:
                        ninePathDrawer = new InsetCrop();
                        break;
                }
                if (ninePathDrawer != null) {
                    drawerCache.put(type, ninePathDrawer);
                }
            }
        }
        // decodeDrawable runs outside the lock, so calls from several io threads can decode at the
        // same time, even with the same processor instance.
        if (ninePathDrawer != null) {
            NinePatchDrawable drawable = ninePathDrawer.decodeDrawable(context, bitmap);
            MethodTracer.end(25667);
            return drawable;
        }
        MethodTracer.end(25667);
        return null;
    }
}
