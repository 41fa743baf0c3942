/*
 * Compact bubble style for the nine-patch bubble transform: it supplies the target size, the
 * content padding and one horizontal and one vertical stretch strip. Unlike the other styles, its
 * fallback padding is a fixed dp amount rather than a share of the bitmap, so the bitmap argument
 * is not read.
 */
package bubble.style;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.bubble.bean.HYBubbleConfig;
import com.zentezo.spider.bubble.bean.HYBubbleNineDrawablePatchChunk;
import com.zentezo.spider.bubble.utils.HYBubbleUtil;

import bubble.NineDrawableBubbleTransform;

public final class BubbleStyleCompact extends NineDrawableBubbleTransform {

    /**
     * Fallback paddings, converted from dp to pixels once when the instance is created: 16 dp at
     * the sides, 10 dp top and bottom.
     */
    public final int paddingLeft = HYBubbleUtil.INSTANCE.dpToPx(16);
    public final int paddingTop = HYBubbleUtil.INSTANCE.dpToPx(10);
    public final int paddingRight = HYBubbleUtil.INSTANCE.dpToPx(16);
    public final int paddingBottom = HYBubbleUtil.INSTANCE.dpToPx(10);

    @Override
    public int getTargetWidth(HYBubbleConfig hyBubbleConfig) {
        MethodTracer.i(91497);
        // A positive default height from the config wins; zero or a negative value falls back to
        // 40 dp.
        int height = (hyBubbleConfig.getMDefaultHeight() > 0 ? hyBubbleConfig.getMDefaultHeight() : HYBubbleUtil.INSTANCE.dpToPx(40));
        MethodTracer.o(91497);
        return height;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Padding buildPadding(HYBubbleConfig config, Bitmap resource) {
        MethodTracer.i(91494);
        int paddingLeft = config.getMLeftPadding() > 0 ? config.getMLeftPadding() : this.paddingLeft;
        int paddingTop = config.getMTopPadding() > 0 ? config.getMTopPadding() : this.paddingTop;
        int paddingRight = config.getMRightPadding() > 0 ? config.getMRightPadding() : this.paddingRight;
        int paddingBottom = config.getMBottomPadding() > 0 ? config.getMBottomPadding() : this.paddingBottom;

        // The Padding constructor takes left, right, top, bottom, which differs from the order the
        // locals are declared in.
        HYBubbleNineDrawablePatchChunk.Padding padding = new HYBubbleNineDrawablePatchChunk.Padding(paddingLeft, paddingRight, paddingTop, paddingBottom);
        MethodTracer.o(91494);
        return padding;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Div[] buildDivX(HYBubbleConfig config, int width) {
        MethodTracer.i(91495);
        // A single two-pixel stretch strip at the middle: for width 101, start is (int) 50.5 = 50,
        // giving Div(50, 52).
        int start = (int) (0.5f * width);
        HYBubbleNineDrawablePatchChunk.Div[] divXArr = new HYBubbleNineDrawablePatchChunk.Div[1];
        divXArr[0] = new HYBubbleNineDrawablePatchChunk.Div(start, start + 2);
        MethodTracer.o(91495);
        return divXArr;
    }

    @NonNull
    @Override
    public HYBubbleNineDrawablePatchChunk.Div[] buildDivY(HYBubbleConfig config, int height) {
        MethodTracer.i(91496);
        int start = (int) (0.5f * height);
        HYBubbleNineDrawablePatchChunk.Div[] divYArr = new HYBubbleNineDrawablePatchChunk.Div[1];
        divYArr[0] = new HYBubbleNineDrawablePatchChunk.Div(start, start + 2);
        MethodTracer.o(91496);
        return divYArr;
    }
}
