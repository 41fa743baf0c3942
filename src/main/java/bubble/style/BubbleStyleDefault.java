/*
 * Default bubble style for the nine-patch transform. Its fallback padding scales with the source
 * bitmap, and it stretches horizontally at two points near the edges and vertically at one point
 * in the middle.
 */
package bubble.style;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.bubble.bean.HYBubbleConfig;
import com.zentezo.spider.bubble.bean.HYBubbleNineDrawablePatchChunk;
import com.zentezo.spider.bubble.utils.HYBubbleUtil;

import bubble.NineDrawableBubbleTransform;

public class BubbleStyleDefault extends NineDrawableBubbleTransform {

    @Override
    public int getTargetWidth(HYBubbleConfig hyBubbleConfig) {
        MethodTracer.i(91489);
        // Falls back to 70 dp when the config height is not positive.
        int height = hyBubbleConfig.getMDefaultHeight() > 0 ? hyBubbleConfig.getMDefaultHeight() : HYBubbleUtil.INSTANCE.dpToPx(70);
        MethodTracer.o(91489);
        return height;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Padding buildPadding(HYBubbleConfig config, Bitmap resource) {
        MethodTracer.i(91486);
        // Each side uses a positive config value, otherwise a share of the bitmap: 12% of the
        // width at the sides and 26% of the height top and bottom. For a 200x100 bitmap that is 24
        // and 26 pixels.
        int paddingLeft = config.getMLeftPadding() > 0 ? config.getMLeftPadding() : (int) (0.12f * resource.getWidth());
        int paddingTop = config.getMTopPadding() > 0 ? config.getMTopPadding() : (int) (0.26f * resource.getHeight());
        int paddingRight = config.getMRightPadding() > 0 ? config.getMRightPadding() : (int) (0.12f * resource.getWidth());
        int paddingBottom = config.getMBottomPadding() > 0 ? config.getMBottomPadding() : (int) (0.26f * resource.getHeight());

        // Argument order is left, right, top, bottom.
        HYBubbleNineDrawablePatchChunk.Padding padding = new HYBubbleNineDrawablePatchChunk.Padding(paddingLeft, paddingRight, paddingTop, paddingBottom);
        MethodTracer.o(91486);
        return padding;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Div[] buildDivX(HYBubbleConfig config, int width) {
        MethodTracer.i(91487);
        // Two two-pixel strips at 20% and 80% of the width: for width 150 they are Div(30, 32) and
        // Div(120, 122).
        int start = (int) (0.2f * width);
        int end = (int) (0.8f * width);
        HYBubbleNineDrawablePatchChunk.Div[] divXArr = new HYBubbleNineDrawablePatchChunk.Div[2];
        divXArr[0] = new HYBubbleNineDrawablePatchChunk.Div(start, start + 2);
        divXArr[1] = new HYBubbleNineDrawablePatchChunk.Div(end, end + 2);
        MethodTracer.o(91487);
        return divXArr;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Div[] buildDivY(HYBubbleConfig config, int height) {
        MethodTracer.i(91488);
        // One strip at half the height, as in the other styles.
        int start = (int) (0.5f * height);
        HYBubbleNineDrawablePatchChunk.Div[] divYArr = new HYBubbleNineDrawablePatchChunk.Div[1];
        divYArr[0] = new HYBubbleNineDrawablePatchChunk.Div(start, start + 2);
        MethodTracer.o(91488);
        return divYArr;
    }
}
