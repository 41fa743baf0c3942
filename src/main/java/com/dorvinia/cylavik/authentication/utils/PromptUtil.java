/*
 * Shows a server prompt on the main thread according to its type, then runs the caller's callback.
 * Every entry point funnels into postPrompt, which posts showPrompt to the main handler.
 * showPrompt switches on the type to show a toast, a one- or two-button dialog, or nothing, and
 * executeAction runs the callback. For dialog types the callback runs only when confirm is
 * pressed; for the other types it runs right after the optional toast.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.ui.dialogs.CommonDialog;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import dialog.DialogShower;

/**按服务端返回的Prompt类型，展示提示语或弹窗的公共样式。
 * 很多服务端返回的Prompt都需要处理类似的UI行为。*/
public class PromptUtil {
    public interface Type {
    }
    public static volatile PromptUtil instance;
    /**
     * Double-checked locking on a volatile field creates one instance even when the first calls
     * are concurrent.
     */
    public static PromptUtil getInstance() {
        MethodTracer.i(63435);
        if (instance == null) {
            synchronized (PromptUtil.class) {
                if (instance == null) {
                    instance = new PromptUtil();
                }
            }
        }
        PromptUtil promptUtil = instance;
        MethodTracer.o(63435);
        return promptUtil;
    }

    /**提示语发到主线程展示。*/
    public void showPromptDefault(LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(63436);
        // The application context is not an Activity, so dialog types fall back to
        // ActivityTracker's current activity.
        showPromptInContext(prompt, AppContextHolder.getContext());
        MethodTracer.o(63436);
    }

    /**使用传入的上下文显示。*/
    public void showPromptInContext(LZModelsPtlbuf.Prompt prompt, Context context) {
        MethodTracer.i(63438);
        // Passes no title and no callback, so dialog types show an empty title and nothing runs
        // after the action.
        postPrompt(null, prompt, context, null);
        MethodTracer.o(63438);
    }

    /**发到主线程展示*/
    public void postPrompt(final String title, final LZModelsPtlbuf.Prompt prompt, final Context context, final Runnable callback) {
        MethodTracer.i(63442);
        // Posting defers the prompt even when already on the main thread, so it appears after the
        // current message finishes.
        AppContextHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(63432);
                showPrompt(title, prompt, context, callback);
                MethodTracer.o(63432);
            }
        });
        MethodTracer.o(63442);
    }

    public final void showPrompt(String title, LZModelsPtlbuf.Prompt prompt, Context context, Runnable callback) {
        MethodTracer.i(63443);
        // A null prompt, a prompt without a type, or a null context shows nothing and does not run
        // the callback.
        if (prompt != null && prompt.hasType() && context != null) {
            int promptType = prompt.getType();
            String action = prompt.getAction();
            Logz.tag("Lzauthentication").i("prompt type:%d,action:%s", promptType, action);
            switch (promptType) {
                // Type 0 and unknown types behave alike: they toast the message if present and
                // then run the callback at once.
                case 0:
                    if (!TextUtils.isEmpty(prompt.getMsg())) {
                        ToastUtil.showNonEmptyToast(context, prompt.getMsg());
                    }
                    executeAction(context, action, prompt.getMsg(), callback);
                    break;

                // 双按钮弹窗，确认后执行action
                case 2: {
                    Activity activity;
                    // A non-Activity context uses the activity last given to ActivityTracker; if
                    // that is null or already collected, the break skips the dialog and the
                    // callback never runs.
                    Activity topActivity = context instanceof Activity ? (Activity) context : ActivityTracker.getInstance().getTopActivity();
                    if (topActivity instanceof Activity) {
                        activity = topActivity;
                    } else {
                        break;
                    }
                    // Empty title or message become "" so the dialog gets no null text; the cancel
                    // button has no action, so cancelling skips the callback.
                    Dialog dialog = CommonDialog.showTwoButtonDialog(activity,
                            TextUtils.isEmpty(title) ? "" : title,
                            TextUtils.isEmpty(prompt.getMsg()) ? "" : prompt.getMsg(),
                            context.getString(R.string.authentication_cancel), null,
                            context.getString(R.string.authentication_confirm), new Runnable() {
                                @Override
                                public void run() {
                                    MethodTracer.i(63434);
                                    executeAction(context, prompt.getAction(), prompt.getMsg(), callback);
                                    MethodTracer.o(63434);
                                }
                            });
                    showDialog(activity, dialog);
                    break;
                }
                // 单按钮弹窗，确认后执行action
                case 1: {
                    Activity activity;
                    Activity topActivity = context instanceof Activity ? (Activity)context : ActivityTracker.getInstance().getTopActivity();
                    if (topActivity instanceof Activity) {
                        activity = topActivity;
                    } else {
                        break;
                    }
                    Dialog dialog = CommonDialog.buildCancelableConfirmDialog(activity,
                            TextUtils.isEmpty(title) ? "" : title,
                            TextUtils.isEmpty(prompt.getMsg()) ? "" : prompt.getMsg(),
                            context.getString(R.string.authentication_confirm),
                            new Runnable() {
                                @Override
                                public void run() {
                                    MethodTracer.i(63433);
                                    executeAction(context, prompt.getAction(), prompt.getMsg(), callback);
                                    MethodTracer.o(63433);
                                }
                            }, false);
                    showDialog(activity, dialog);
                    break;
                }
                // 不提示，只执行action
                case 3:
                    executeAction(context, prompt.getAction(), prompt.getMsg(), callback);
                    break;
                default:
                    if (!TextUtils.isEmpty(prompt.getMsg())) {
                        ToastUtil.showNonEmptyToast(context, prompt.getMsg());
                    }
                    executeAction(context, prompt.getAction(), prompt.getMsg(), callback);
                    break;
            }
        }
        MethodTracer.o(63443);
    }

    public final void showDialog(Activity activity, Dialog dialog) {
        MethodTracer.i(63444);
        if (activity instanceof AppCompatActivity) {
            new DialogShower(activity, dialog).show();
        } else {
            dialog.show();
        }
        MethodTracer.o(63444);
    }

    public final void executeAction(Context context, String action, String message, Runnable callback) {
        MethodTracer.i(63445);
        // The callback runs before the action is examined, and within this class it always runs on
        // the main thread, from the posted runnable or a dialog button.
        if (callback != null) {
            callback.run();
        }
        if (TextUtils.isEmpty(action)) {
            MethodTracer.o(63445);
            return;
        }
        MethodTracer.o(63445);
    }
}
