/*
 * Loads a user cover into an ImageView as a circular, center-cropped bitmap, showing the default
 * cover while loading and on error; a null view does nothing.
 */
package image.loader;

import android.widget.ImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import app.effect3.ImageLoaderHelper;

public class UserCoverLoader {
    public static void loadUserCover(String imageUrl, ImageView imageView) {
        MethodTracer.i(51261);
        if (imageView == null) {
            MethodTracer.o(51261);
        } else {
            ImageLoaderHelper.newBuilder().load(imageUrl).circle().centerCrop().asBitmap().placeholder(R.drawable.base_default_user_cover).error(R.drawable.base_default_user_cover).into(imageView);
            MethodTracer.o(51261);
        }
    }
}
