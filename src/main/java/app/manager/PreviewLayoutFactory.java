/*
 * Builds WindowManager layout parameters for a picture preview window, with width and height from
 * dimension resources, fixed format, flags and gravity, and x and y offsets derived from 16 and
 * 250.
 */
package app.manager;

import android.content.Context;
import android.util.TypedValue;
import android.view.WindowManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class PreviewLayoutFactory {

    public static WindowManager.LayoutParams buildPreviewLayoutParams(Context context) {
        MethodTracer.i(48203);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.format = 1;
        lp.flags = 40;
        lp.width = (int) context.getResources().getDimension(R.dimen.pic_preview_layout_width);
        lp.height = (int) context.getResources().getDimension(R.dimen.pic_preview_layout_height);
        lp.gravity = 53;
        // applyDimension scales the raw 16 and 250 using the display metrics, so the pixel offsets
        // differ between devices, and the int casts drop fractions.
        lp.x = (int) TypedValue.applyDimension(1, 16.0F, context.getResources().getDisplayMetrics());
        lp.y = (int) TypedValue.applyDimension(1, 250.0F, context.getResources().getDisplayMetrics());
        MethodTracer.o(48203);
        return lp;
    }
}
