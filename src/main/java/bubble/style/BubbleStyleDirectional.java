/*
 * Bubble style whose horizontal layout depends on the config's direction value: direction 1 gives
 * one layout and every other value the mirror image. Padding falls back to shares of the bitmap
 * size, and the stretch strips are placed at shares of the given width and height.
 */
package bubble.style;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.bubble.bean.HYBubbleConfig;
import com.zentezo.spider.bubble.bean.HYBubbleNineDrawablePatchChunk;
import com.zentezo.spider.bubble.utils.HYBubbleUtil;

import bubble.NineDrawableBubbleTransform;

public class BubbleStyleDirectional extends NineDrawableBubbleTransform{

    @Override
    public int getTargetWidth(HYBubbleConfig hyBubbleConfig) {
        MethodTracer.i(91493);
        // A positive config height wins; otherwise it falls back to 54 dp.
        int height = hyBubbleConfig.getMDefaultHeight() > 0 ? hyBubbleConfig.getMDefaultHeight() : HYBubbleUtil.INSTANCE.dpToPx(54);
        MethodTracer.o(91493);
        return height;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Padding buildPadding(HYBubbleConfig hyBubbleConfig, Bitmap resource) {
        MethodTracer.i(91490);
        // With direction 1 the fallback is 24% of the bitmap width on the left and 44% on the
        // right; any other direction swaps them. For a 200-pixel-wide bitmap, direction 1 gives
        // left 48 and right 88, otherwise left 88 and right 48.
        int paddingLeft = hyBubbleConfig.getMLeftPadding() > 0 ? hyBubbleConfig.getMLeftPadding() : (int) (hyBubbleConfig.getMDirection() == 1 ? 0.24f * resource.getWidth() : 0.44f * resource.getWidth());
        int paddingRight = hyBubbleConfig.getMRightPadding() > 0 ? hyBubbleConfig.getMRightPadding() : hyBubbleConfig.getMDirection() == 1 ? (int) (0.44f * resource.getWidth()) : (int) (0.24f * resource.getWidth());
        // Top and bottom fall back to 33.4% of the bitmap height whatever the direction.
        int paddingTop = hyBubbleConfig.getMTopPadding() > 0 ? hyBubbleConfig.getMTopPadding() : (int) (0.334f * resource.getHeight());
        int paddingBottom = hyBubbleConfig.getMBottomPadding() > 0 ? hyBubbleConfig.getMBottomPadding() : (int) (0.334f * resource.getHeight());

        HYBubbleNineDrawablePatchChunk.Padding padding = new HYBubbleNineDrawablePatchChunk.Padding(paddingLeft, paddingRight, paddingTop, paddingBottom);
        MethodTracer.o(91490);
        return padding;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Div[] buildDivX(HYBubbleConfig config, int width) {
        MethodTracer.i(91491);
        // The single horizontal strip sits at 40% of the width for direction 1 and at 60%
        // otherwise; width 100 gives Div(40, 42) or Div(60, 62).
        int start = (int) (config.getMDirection() == 1 ? 0.4f * width : 0.6f * width);
        HYBubbleNineDrawablePatchChunk.Div[] divXArr = new HYBubbleNineDrawablePatchChunk.Div[1];
        divXArr[0] = new HYBubbleNineDrawablePatchChunk.Div(start, start + 2);
        MethodTracer.o(91491);
        return divXArr;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Div[] buildDivY(HYBubbleConfig config, int height) {
        MethodTracer.i(91492);
        int start = (int) (0.5f * height);
        HYBubbleNineDrawablePatchChunk.Div[] divYArr = new HYBubbleNineDrawablePatchChunk.Div[1];
        divYArr[0] = new HYBubbleNineDrawablePatchChunk.Div(start, start + 2);
        MethodTracer.o(91492);
        return divYArr;
    }
}
