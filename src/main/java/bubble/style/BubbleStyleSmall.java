/*
 * Small bubble style: like the default style, it pads by shares of the bitmap when the config
 * gives no positive value. It has one horizontal stretch strip, whose position depends on the
 * config's direction value, and one vertical strip.
 */
package bubble.style;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.bubble.bean.HYBubbleConfig;
import com.zentezo.spider.bubble.bean.HYBubbleNineDrawablePatchChunk;
import com.zentezo.spider.bubble.utils.HYBubbleUtil;

import bubble.NineDrawableBubbleTransform;

public final class BubbleStyleSmall extends NineDrawableBubbleTransform {

    @Override
    public int getTargetWidth(HYBubbleConfig hyBubbleConfig) {
        MethodTracer.i(91501);
        // A positive config height wins; otherwise it falls back to 38 dp.
        int width = hyBubbleConfig.getMDefaultHeight() > 0 ? hyBubbleConfig.getMDefaultHeight() : HYBubbleUtil.INSTANCE.dpToPx(38);
        MethodTracer.o(91501);
        return width;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Padding buildPadding(HYBubbleConfig hyBubbleConfig, Bitmap resource) {
        MethodTracer.i(91498);
        // The fallback is 12% of the bitmap width per side and 26% of its height top and bottom; a
        // 100x50 bitmap gives 12 and 13 pixels.
        int paddingLeft = hyBubbleConfig.getMLeftPadding() > 0 ? hyBubbleConfig.getMLeftPadding() : (int) (0.12f * resource.getWidth());
        int paddingTop = hyBubbleConfig.getMTopPadding() > 0 ? hyBubbleConfig.getMTopPadding() : (int) (0.26f * resource.getHeight());
        int paddingRight = hyBubbleConfig.getMRightPadding() > 0 ? hyBubbleConfig.getMRightPadding() : (int) (0.12f * resource.getWidth());
        int paddingBottom = hyBubbleConfig.getMBottomPadding() > 0 ? hyBubbleConfig.getMBottomPadding() : (int) (0.26f * resource.getHeight());

        // Argument order is left, right, top, bottom.
        HYBubbleNineDrawablePatchChunk.Padding padding = new HYBubbleNineDrawablePatchChunk.Padding(paddingLeft, paddingRight, paddingTop, paddingBottom);
        MethodTracer.o(91498);
        return padding;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Div[] buildDivX(HYBubbleConfig config, int width) {
        MethodTracer.i(91499);
        // Direction 1 puts the strip at 60% of the width and any other value at 40%, the reverse
        // of the directional style; width 200 gives Div(120, 122) or Div(80, 82).
        int start = (int) (config.getMDirection() == 1 ? 0.6f * width : 0.4f * width);
        HYBubbleNineDrawablePatchChunk.Div[] divXArr = new HYBubbleNineDrawablePatchChunk.Div[1];
        divXArr[0] = new HYBubbleNineDrawablePatchChunk.Div(start, start + 2);
        MethodTracer.o(91499);
        return divXArr;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Div[] buildDivY(HYBubbleConfig config, int height) {
        MethodTracer.i(91500);
        // Vertical strip at half the height, two pixels wide.
        int start = (int) (0.5f * height);
        HYBubbleNineDrawablePatchChunk.Div[] divYArr = new HYBubbleNineDrawablePatchChunk.Div[1];
        divYArr[0] = new HYBubbleNineDrawablePatchChunk.Div(start, start + 2);
        MethodTracer.o(91500);
        return divYArr;
    }
}
