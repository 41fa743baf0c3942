/*
 * Checks that three icon-font text views from three packages each paint their stroke colour at the
 * outer edge when a 4 px stroke and a fill colour are both set. Each view gets the same red ring
 * and blue fill, is laid out at 40 by 40, is drawn into a bitmap and is sampled inside the ring.
 * Native graphics mode makes the draw produce real pixels for getPixel to read.
 */
package com.zentezo.hy.basic.ui.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** An icon text view with a ring and a fill shows the ring around the fill. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconFontTextViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The colour halfway across the 4 px ring of a 40 px view. */
    private static int ringColour(TextView view) {
        // Layout comes before draw; a view that has not been laid out has zero size and puts
        // nothing into the bitmap.
        view.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // y = 20 is mid-height, which keeps the sample away from the corners.
        return bitmap.getPixel(2, 20);
    }

    @Test
    public void theRingShowsAroundTheFill() {
        IconFontTextView view = new IconFontTextView(context);
        view.strokeColor = Color.RED;
        view.strokeWidth = 4;
        view.fillColor = Color.BLUE;
        // The stroke and fill are set straight on the fields, so each view has to read them when
        // it draws.
        com.dorvinia.cylavik.common.base.views.widget.IconFontTextView common = new com.dorvinia.cylavik.common.base.views.widget.IconFontTextView(context);
        common.strokeColor = Color.RED;
        common.strokeWidth = 4;
        common.fillColor = Color.BLUE;
        com.dorvinia.lizhi.lzauthorize.widgets.IconFontTextView authorize = new com.dorvinia.lizhi.lzauthorize.widgets.IconFontTextView(context);
        authorize.strokeColor = Color.RED;
        authorize.strokeWidth = 4;
        authorize.fillColor = Color.BLUE;

        // A blue pixel here would mean the fill was painted over the ring; all three classes must
        // give the same red.
        assertEquals(Color.RED, ringColour(view));
        assertEquals(Color.RED, ringColour(common));
        assertEquals(Color.RED, ringColour(authorize));
    }
}
