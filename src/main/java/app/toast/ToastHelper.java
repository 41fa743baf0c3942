/*
 * Shows a long toast for non-empty text, and null or empty text shows nothing.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ToastHelper {
    public static void showToast(Context context, String text) {
        MethodTracer.i(73289);
        if (text != null && text.length() > 0) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
        MethodTracer.o(73289);
    }
}
