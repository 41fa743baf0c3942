/*
 * Turns failed network scene results into short toasts and forwards server prompts to PromptUtil.
 * showNetworkErrorDetail builds a hex suffix from the scene's command id, the error type and the
 * code, then picks a message by type and code. For type 4 it also uses the static shownErrorHashes
 * set, so each scene hash shows at most one type 4 message. The string toast helpers drop null or
 * empty text before calling the toast manager, and every prompt helper ends in showPromptDialog.
 */
package ui.util;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.AppContextHolder;
import app.netbase.NetScene;

import java.util.HashSet;

public abstract class NetworkErrorUtils {

    // hash codes of scenes whose type 4 error has already been shown
    public static HashSet shownErrorHashes = new HashSet();

    /**
     * This entry point always asks for deduplication, so a type 4 error reaches a toast only the
     * first time its scene's hash is seen.
     */
    public static void showNetworkError(Context context, int type, int code, String errorMsg, NetScene scene) {
        MethodTracer.i(51563);
        NetworkErrorUtils.showNetworkErrorDetail(context, true, type, code, errorMsg, scene);
        MethodTracer.o(51563);
    }

    public static void showNetworkErrorDetail(Context context, boolean needDedup, int type, int code, String errorMsg, NetScene scene) {
        MethodTracer.i(51564);
        // With a null context or a null scene, nothing is shown.
        if (context != null && scene != null) {
            StringBuilder errorCodeString = new StringBuilder();
            // The suffix is the command id in hex, followed by the type and the code as two hex
            // digits each; for example, command id 0x1234, type 4 and code -6 give "(0x123404fa)".
            errorCodeString.append("(0x").append(Integer.toHexString(scene.getCmdId()));
            errorCodeString.append(String.format("%02x", new Object[]{Integer.valueOf(type)}));
            // Adding 256 maps a negative byte-sized code into 0 to 255, so it prints as two
            // digits; for example, -1 becomes "ff". Codes below -256 or above 255 print with more
            // digits.
            errorCodeString.append(String.format("%02x)", new Object[]{Integer.valueOf(code < 0 ? code + 256 : code)}));
            switch (type) {
                // Type 1 shows the generic failure text with the suffix, then runs into the case 2
                // break. Type 2 and unknown types show nothing.
                case 1:
                    NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_fail) + errorCodeString);
                case 2:
                default:
                    break;
                // For type 3, codes -1 and 2 show the timeout text with the suffix, code 4 shows
                // the failure text without it, and any other code shows nothing.
                case 3:
                    if (code == -1) {
                        NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_time_out) + errorCodeString);
                    } else if (code == 2) {
                        NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_time_out) + errorCodeString);
                    } else if (code == 4) {
                        NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_fail));
                    }
                    break;
                case 4:
                    // This branch runs only when needDedup is true and the hash is new, so with
                    // needDedup false no type 4 message appears. The hash is recorded before the
                    // code is checked, so a code outside 246 to 255 also silences later type 4
                    // errors for scenes with that hash.
                    if ((needDedup && !shownErrorHashes.contains(scene.hashCode()))) {
                        shownErrorHashes.add(scene.hashCode());
                        // Codes 246 to 252 each have their own message, and 253 to 255 share the
                        // busy message; all of them carry the suffix.
                        switch (code) {
                            case 246:
                                NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_error_security) + errorCodeString);
                                break;
                            case 247:
                                NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_error_review) + errorCodeString);
                                break;
                            case 248:
                                NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_error_rule_breaked) + errorCodeString);
                                break;
                            case 249:
                                NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_error_parameter) + errorCodeString);
                                break;
                            case 250:
                                NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_invaild_permissions) + errorCodeString);
                                break;
                            case 251:
                                NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_invaild_auth) + errorCodeString);
                                break;
                            case 252:
                                NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_session_timeout) + errorCodeString);
                                break;
                            case 253:
                            case 254:
                            case 255:
                                NetworkErrorUtils.showShortToastMessage(context, context.getResources().getString(R.string.network_busy) + errorCodeString);
                        }
                    }
            }
        }

        MethodTracer.o(51564);
    }

    public static void showPromptWithResId(int resId, LZModelsPtlbuf.Prompt prompt, Runnable runnable) {
        MethodTracer.i(51570);
        // The resource id is resolved through the application context from AppContextHolder, not
        // through a caller context.
        NetworkErrorUtils.showPromptDialog(AppContextHolder.getContext().getResources().getString(resId), prompt, runnable);
        MethodTracer.o(51570);
    }

    public static void showPrompt(LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(51566);
        // Only the prompt is passed on, with no message text and no callback.
        NetworkErrorUtils.showPromptDialog(null, prompt, null);
        MethodTracer.o(51566);
    }

    public static void showPromptDialog(String msg, LZModelsPtlbuf.Prompt prompt, Runnable runnable) {
        MethodTracer.i(51571);
        // PromptUtil shows the dialog with its default context, so callers need no context of
        // their own.
        PromptUtil.getInstance().showPromptWithDefaultContext(msg, prompt, runnable);
        MethodTracer.o(51571);
    }

    public static void showLongToast(Context context, int resId) {
        MethodTracer.i(51557);
        // The resource id goes straight to the toast manager without the positive-id check that
        // showShortToast makes.
        SpiderToastManagerKt.toastLong(resId);
        MethodTracer.o(51557);
    }

    public static void showLongToastMessage(Context context, String msg) {
        MethodTracer.i(51558);
        // Null or empty text shows nothing.
        if ((msg != null) && (msg.length() > 0)) {
            SpiderToastManagerKt.toastLong(msg);
        }
        MethodTracer.o(51558);
    }

    public static void showShortToast(Context context, int resId) {
        MethodTracer.i(51559);
        // Resource ids of zero or less are skipped; others are resolved through the given context
        // and then pass the same empty-text check.
        if (resId > 0) {
            NetworkErrorUtils.showShortToastMessage(context, context.getString(resId));
        }
        MethodTracer.o(51559);
    }

    public static void showShortToastMessage(Context context, String msg) {
        MethodTracer.i(51560);
        // Every error toast above goes through here, so a message resolved to an empty string
        // produces no toast.
        if ((msg != null) && (msg.length() > 0)) {
            SpiderToastManagerKt.toastShort(msg);
        }
        MethodTracer.o(51560);
    }
}
