/*
 * Shows server-supplied Prompt messages as a toast, a one-button dialog or a two-button dialog, or
 * just runs a follow-up, depending on the prompt's type. Every public entry point ends in
 * postPrompt, which posts the work to DebugConfig.handler, so the prompt is handled after the
 * caller returns. handlePrompt picks an Activity to host dialogs and reads the message and action.
 * runPromptAction then runs the caller's optional Runnable. In the dialog cases the Runnable runs
 * only when the confirm button's callback fires, not when the dialog is dismissed any other way.
 */
package com.dorvinia.cylavik.authenticationsdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authenticationsdk.dialogs.AuthDialog;
import com.dorvinia.cylavik.authenticationsdk.dialogs.CommonDialog;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.authentication.utils.ActivityTracker;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;

public class PromptUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile PromptUtil instance;

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static PromptUtil getInstance() {
        if (instance == null) {
            synchronized (PromptUtil.class) {
                if (instance == null) {
                    instance = new PromptUtil();
                }
            }
        }
        return instance;
    }

    public void showPrompt(LZModelsPtlbuf.Prompt prompt) {
        // Uses the application context, so dialog types must fall back to the tracked top
        // Activity.
        showPromptInContext(prompt, AppContextHolder.getContext());
    }

    /**
     * rCode is accepted but not used; the call behaves exactly like showPromptInContext.
     */
    public void showPromptWithCode(int rCode, LZModelsPtlbuf.Prompt prompt, Context context) {
        showPromptInContext(prompt, context);
    }


    public void showPromptInContext(LZModelsPtlbuf.Prompt prompt, Context context) {
        postPrompt(null, prompt, context, null);
    }

    public void showPromptThen(LZModelsPtlbuf.Prompt prompt, Runnable runnable) {
        postPrompt(null, prompt, AppContextHolder.getContext(), runnable);
    }

    public void showPromptWithTitleThen(String title, LZModelsPtlbuf.Prompt prompt, Runnable runnable) {
        postPrompt(title, prompt, AppContextHolder.getContext(), runnable);
    }

    public void showPromptInContextThen(LZModelsPtlbuf.Prompt prompt, Context context, Runnable runnable) {
        postPrompt(null, prompt, context, runnable);
    }

    /**
     * Posting rather than calling directly means null checks and type dispatch happen later on the
     * handler's thread. The final parameters let the anonymous Runnable capture them.
     */
    public void postPrompt(final String title, final LZModelsPtlbuf.Prompt prompt, final Context context, final Runnable runnable) {
        DebugConfig.handler.post(new Runnable() {
            @Override
            public void run() {
                handlePrompt(title, prompt, context, runnable);
            }
        });
    }

    private PromptUtil() {
    }

    /**
     * 解析服务端返回的信息
     * 确保prompt和context不为空
     */
    private void handlePrompt(final String title, final LZModelsPtlbuf.Prompt prompt, final Context context, final Runnable runnable) {
        // Silently drops a null prompt, a prompt with no type, or a null context; any runnable is
        // then never run.
        if (prompt == null || !prompt.hasType() || context == null) {
            return;
        }
        int type = prompt.getType();
        final String action = prompt.getAction();
        Logz.tag("Lzauthentication").i("prompt type:%d,action:%s",type,action);
        switch (type) {
            // Type 0 toasts only a non-empty message, then runs the follow-up at once.
            case Type.toastOnly:
                if (!TextUtils.isEmpty(prompt.getMsg())) {
                    ToastUtils.showToast(context, prompt.getMsg());
                }
                runPromptAction(context, prompt.getAction(), prompt.getMsg(), runnable);
                break;
            case Type.confirmDialog: {
                Context finalContext = null;
                // A non-Activity context cannot host a dialog, so the tracker's top Activity is
                // used instead. If that is not an Activity (for example null), no dialog is shown
                // and the runnable never runs.
                if(!(context instanceof Activity)) {
                    finalContext = ActivityTracker.getInstance().getTopActivity();
                }
                else {
                    finalContext = context;
                }
                if(finalContext instanceof Activity) {
                    Dialog dialog = CommonDialog.create(finalContext,
                            TextUtils.isEmpty(title) ? "" : title,
                            TextUtils.isEmpty(prompt.getMsg()) ? "" : prompt.getMsg(),
                            context.getString(R.string.component_authentication_confirm),
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Runs only from the confirm button, which the trailing false
                                    // argument passes to CommonDialog.create.
                                    runPromptAction(context, prompt.getAction(), prompt.getMsg(), runnable);
                                }
                            }, false);
                    showDialog((Activity) finalContext, dialog);
                }
            }
            break;
            case Type.cancelConfirmDialog: {
                Context finalContext = null;
                // Same host selection as the one-button dialog, with the same silent skip when no
                // Activity is found.
                if(!(context instanceof Activity)) {
                    finalContext = ActivityTracker.getInstance().getTopActivity();
                }
                else {
                    finalContext = context;
                }
                if(finalContext instanceof Activity) {
                    Dialog dialog = CommonDialog.create(finalContext,
                            TextUtils.isEmpty(title) ? "" : title,
                            TextUtils.isEmpty(prompt.getMsg()) ? "" : prompt.getMsg(),
                            context.getString(R.string.component_authentication_cancel),
                            null,
                            context.getString(R.string.component_authentication_confirm),
                            new Runnable() {
                                @Override
                                public void run() {
                                    runPromptAction(context, prompt.getAction(), prompt.getMsg(), runnable);
                                }
                            });
                    showDialog((Activity) finalContext, dialog);
                }
            }
            break;
            // Type 3 shows nothing and only runs the follow-up.
            case Type.directAction:
                runPromptAction(context, prompt.getAction(), prompt.getMsg(), runnable);
                break;
            // Unknown types are handled like type 0; for example, type 7 with message "x" toasts
            // "x" and then runs the follow-up.
            default:
                if (!TextUtils.isEmpty(prompt.getMsg())) {
                    ToastUtils.showToast(context, prompt.getMsg());
                }
                runPromptAction(context, action, prompt.getMsg(), runnable);
                break;
        }
    }

    private void showDialog(Activity context, Dialog dialog) {
        // AppCompatActivity hosts get the dialog wrapped in AuthDialog; other Activities show the
        // raw Dialog.
        if(context instanceof AppCompatActivity){
            AuthDialog authDialog = new AuthDialog(context, dialog);
            authDialog.show();
        }else {
            dialog.show();
        }
    }

    /**
     * 跳转行为区分的常量
     */
    private interface Type {
        /**
         * These values must match the type numbers in the server's Prompt, since handlePrompt
         * switches on them directly.
         */
        int toastOnly = 0;
        int confirmDialog = 1;
        int cancelConfirmDialog = 2;
        int directAction = 3;
    }

    /**
     * 跳转动作
     */
    private void runPromptAction(Context context, String action, String msg, Runnable runnable) {
        // The caller's runnable runs first and only when non-null. The action and msg parameters
        // do not change what runs here.
        if(runnable != null){
            runnable.run();
        }
        if (TextUtils.isEmpty(action)) {
            return;
        }
    }


}
