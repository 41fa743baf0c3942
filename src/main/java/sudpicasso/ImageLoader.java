package sudpicasso;

import android.os.Handler;
import android.os.Looper;

/**
 * The image loader; HANDLER runs its work on the main thread.
 */
public class ImageLoader {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
