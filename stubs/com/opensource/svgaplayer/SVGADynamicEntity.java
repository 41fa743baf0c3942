// Stand-in for the SVGA animation player's SVGADynamicEntity (replacement images and texts for
// named layers of an animation): records what callers put in; nothing draws it.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.TextPaint;
import java.util.HashMap;

public class SVGADynamicEntity {
    private final HashMap<String, Bitmap> images = new HashMap<>();
    private final HashMap<String, String> texts = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
    }
}
