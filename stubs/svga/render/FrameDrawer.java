// Stand-in for the SVGA animation player's canvas drawer that SVGADrawable draws each frame with:
// the stand-in entities hold no sprites, so there is nothing to draw.
package svga.render;

import android.graphics.Canvas;
import android.widget.ImageView;
import com.opensource.svgaplayer.DynamicItem;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class FrameDrawer {
    private final SVGAVideoEntity videoItem;
    private final DynamicItem dynamicItem;

    public FrameDrawer(SVGAVideoEntity videoItem, DynamicItem dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public void drawFrame(Canvas canvas, int frameIndex, ImageView.ScaleType scaleType) {
    }
}
