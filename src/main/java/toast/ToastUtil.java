package toast;

import android.content.Context;

import com.dorvinia.cylavik.common.base.utils.ToastUtils;

/**
 * Short toasts for plain messages, shown through ToastUtils.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Shows the text for the short duration.
     */
    public static void show(Context context, CharSequence text) {
        ToastUtils.show(context, text);
    }

    public static void showShortToastMessage(Context context, CharSequence text) {
        show(context, text);
    }
}
