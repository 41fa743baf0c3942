/*
 * Pools ImageViews for reuse. recycleView detaches a view from its pending load and blanks it
 * before queuing a weak reference, and obtainView hands back the oldest queued view or a new one.
 * The weak references let pooled views be garbage collected.
 */
package image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class ImageViewRecycler {
    public static LinkedList<WeakReference<ImageView>> recycledViews = new LinkedList();

    public ImageViewRecycler() {
    }

    public static void recycleView(ImageView imageView) {
        MethodTracer.i(51292);
        if (imageView != null) {
            try {
                // A failure to cancel the load is logged, and the view is still blanked and
                // pooled.
                LZImageLoader.getInstance().clearTask(imageView);
            } catch (Exception e) {
                Logz.e(e);
            }

            imageView.setImageBitmap(null);
            imageView.setBackgroundResource(0);
            recycledViews.add(new WeakReference(imageView));
        }

        MethodTracer.o(51292);
    }

    public static void clearRecycledViews() {
        MethodTracer.i(51293);
        if (recycledViews != null && recycledViews.size() > 0) {
            recycledViews.clear();
        }

        MethodTracer.o(51293);
    }

    public static ImageView obtainView(Context context) {
        MethodTracer.i(51291);
        ImageView view = null;
        WeakReference<ImageView> imageViewWeakReference;
        // Only the first entry is tried. If its view was collected, that entry is dropped and a
        // new ImageView is built from context.
        if (!recycledViews.isEmpty()) {
            imageViewWeakReference = (WeakReference) recycledViews.removeFirst();
            if (imageViewWeakReference != null) {
                view = imageViewWeakReference.get();
            }
        }

        ImageView result;
        if (view == null) {
            result = new ImageView(context);
        } else {
            result = view;
        }

        MethodTracer.o(51291);
        return result;
    }
}
