// Stand-in for the SVGA animation player's SVGADynamicEntity (replacement images and texts for
// named layers of an animation): records what callers put in and passes it on to the tree's
// DynamicItem, which SVGADrawable draws from.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.TextPaint;
import java.util.HashMap;

public class SVGADynamicEntity {
    private final HashMap<String, Bitmap> images = new HashMap<>();
    private final HashMap<String, String> texts = new HashMap<>();
    private final DynamicItem dynamicItem = new DynamicItem();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
        if (bitmap != null && forKey != null) {
            dynamicItem.putBitmap(bitmap, forKey);
        }
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
        if (text != null && textPaint != null && forKey != null) {
            dynamicItem.putText(text, textPaint, forKey);
        }
    }

    /** The same entries as the DynamicItem the drawable reads. */
    public DynamicItem getDynamicItem() {
        return dynamicItem;
    }
}
