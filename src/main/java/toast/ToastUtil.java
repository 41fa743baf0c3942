package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short system toasts for plain messages.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Shows the text for the short duration.
     */
    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToastMessage(Context context, CharSequence text) {
        show(context, text);
    }
}
