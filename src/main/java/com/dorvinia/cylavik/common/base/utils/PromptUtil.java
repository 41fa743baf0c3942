/*
 * Turns a protocol Prompt into user feedback on the main thread. Depending on its type, it shows a
 * confirm dialog, shows a cancel/confirm dialog, runs its action directly, or shows a toast and
 * then runs the action. Public entry points convert or wrap the prompt and post to
 * MainThread2.mainHandler, where showPromptWithType or showPromptDialog chooses the presentation.
 * Dialogs need an Activity, taken from the given context or else from ActivityStack's current
 * activity. Each action path ends in showActionPrompt, which runs the caller's callback and then
 * parses the action JSON for the host action service.
 */
package com.dorvinia.cylavik.common.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zalnera.base.maven.LtUiKtxKt;
import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import fm.lizhi.hy.common.protocol.Prompt;

import app.manager.ActivityStack;
import com.dorvinia.cylavik.common.base.views.dialogs.ActionSheetDialog;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.MainThread2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prompt util
 */
public class PromptUtil {

    /**
     * Compared against prompt.getType(). NONE, and any number not listed here, falls to the toast
     * branch of showPromptWithType.
     */
    public interface Type {
        int NONE = 0;
        int CONFIRM = 1;
        int CANCEL_CONFIRM = 2;
        /**
         * action 处理
         */
        int ACTION = 3;
    }


    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile PromptUtil instance;

    public static PromptUtil getInstance() {
        MethodTracer.enter(54170);
        // The outer check avoids locking after the first call. The inner check stops two threads
        // that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PromptUtil.class) {
                if (instance == null) {
                    instance = new PromptUtil();
                }
            }
        }
        PromptUtil promptUtil = instance;
        MethodTracer.exit(54170);
        return promptUtil;
    }

    /**
     * Copies the Prompt into an LZModelsPtlbuf.Prompt: type is always set, while msg and action
     * are set only when non-null, so absent fields stay unset. The result is then shown with the
     * application context.
     */
    public void sendPrompt(final Prompt prompt) {
        MethodTracer.enter(54171);
        if (prompt == null) {
            MethodTracer.exit(54171);
            return;
        }
        final LZModelsPtlbuf.Prompt.Builder builder = LZModelsPtlbuf.Prompt.newBuilder();
        builder.setType(prompt.type);
        if (prompt.msg != null) {
            builder.setMsg(prompt.msg);
        }
        if (prompt.action != null) {
            builder.setAction(prompt.action);
        }
        showPrompt(builder.build());
        MethodTracer.exit(54171);
    }


    /**
     * Posts the prompt to the main handler and shows it there with the given toast mode.
     */
    public void sendPromptDelayed(final Prompt prompt, final int mode) {
        MethodTracer.enter(54172);
        if (prompt == null) {
            MethodTracer.exit(54172);
            return;
        }
        final LZModelsPtlbuf.Prompt.Builder builder = LZModelsPtlbuf.Prompt.newBuilder();
        builder.setType(prompt.type);
        if (prompt.msg != null) {
            builder.setMsg(prompt.msg);
        }
        if (prompt.action != null) {
            builder.setAction(prompt.action);
        }
        // mode becomes the toast length. Only Toast.LENGTH_SHORT gives a short toast, and any
        // other value gives a long one.
        MainThread2.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(72020);
                showPromptWithType(null, builder.build(), AppContextHolder.getContext(), null, mode);
                MethodTracer.exit(72020);
            }
        });
        MethodTracer.exit(54172);
    }

    /**
     * Uses the application context, so the dialog types appear on whatever activity ActivityStack
     * reports as current.
     */
    public void showPrompt(LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.enter(54173);
        showPromptInContext(prompt, AppContextHolder.getContext());
        MethodTracer.exit(54173);
    }

    public void showPromptWithContext(int requestCode, LZModelsPtlbuf.Prompt prompt, Context context) {
        MethodTracer.enter(54174);
        showPromptInContext(prompt, context);
        MethodTracer.exit(54174);
    }

    public void showPromptInContext(LZModelsPtlbuf.Prompt prompt, Context context) {
        MethodTracer.enter(54175);
        showPromptWithTitleAndContext(null, prompt, context, null);
        MethodTracer.exit(54175);
    }

    public void showPromptWithCallback(LZModelsPtlbuf.Prompt prompt, Runnable runnabe) {
        MethodTracer.enter(54176);
        showPromptWithTitleAndContext(null, prompt, AppContextHolder.getContext(), runnabe);
        MethodTracer.exit(54176);
    }

    /**
     * Posts to showPromptDialog, which handles only CANCEL_CONFIRM, so for any other type nothing
     * is shown and neither callback runs. onCancel is bound to the cancel button, and onConfirm
     * runs after the confirm click.
     */
    public void showPromptWithCallbacks(final LZModelsPtlbuf.Prompt prompt, final Runnable onConfirm,
                                        final Runnable onCancel) {
        MethodTracer.enter(54177);
        MainThread2.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(95204);
                showPromptDialog(null, prompt, AppContextHolder.getContext(), onConfirm, onCancel);
                MethodTracer.exit(95204);
            }
        });
        MethodTracer.exit(54177);
    }

    public void showPromptWithTitle(String title, LZModelsPtlbuf.Prompt prompt, Runnable runnabe) {
        MethodTracer.enter(54178);
        showPromptWithTitleAndContext(title, prompt, AppContextHolder.getContext(), runnabe);
        MethodTracer.exit(54178);
    }

    public void showPromptWithRunnable(LZModelsPtlbuf.Prompt prompt, Context context, Runnable runnabe) {
        MethodTracer.enter(54179);
        showPromptWithTitleAndContext(null, prompt, context, runnabe);
        MethodTracer.exit(54179);
    }


    /**
     * Every single-callback entry point funnels here, always with a short toast. The work is
     * posted even when the caller is already on the main thread, so the prompt appears only after
     * the current message finishes.
     */
    public void showPromptWithTitleAndContext(final String title, final LZModelsPtlbuf.Prompt prompt,
                                              final Context context, final Runnable runnable) {
        MethodTracer.enter(54180);
        MainThread2.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(85400);
                showPromptWithType(title, prompt, context, runnable, Toast.LENGTH_SHORT);
                MethodTracer.exit(85400);
            }
        });
        MethodTracer.exit(54180);
    }


    private void showPromptDialog(final String title, final LZModelsPtlbuf.Prompt prompt,
                                  final Context context, final Runnable onComplete,
                                  final Runnable onCancel) {
        MethodTracer.enter(54181);
        // A prompt without a type, or a null context, is dropped silently, and no callback runs.
        if (prompt == null || !prompt.hasType() || context == null) {
            MethodTracer.exit(54181);
            return;
        }
        if (prompt.getType() == Type.CANCEL_CONFIRM) {
            Context activityContext = context;
            // A non-Activity context such as the application context cannot host a dialog, so the
            // current activity is looked up instead. If that is not an Activity (a null fails
            // instanceof), nothing is shown.
            if (!(context instanceof Activity)) {
                activityContext = ActivityStack.getInstance().getCurrentActivity();
            }
            if (!(activityContext instanceof Activity)) {
                MethodTracer.exit(54181);
                return;
            }
            // Button labels are read from the original context, while the dialog is attached to
            // the resolved activity.
            final Dialog dialog = CommonDialog.showTwoButtonDialog(activityContext,
                    TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(prompt.getMsg()) ? "" : prompt.getMsg(),
                    context.getString(R.string.cancel),
                    onCancel,
                    context.getString(R.string.confirm),
                    new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.enter(85371);
                            showActionPrompt(context, prompt.getAction(), prompt.getMsg(), onComplete);
                            MethodTracer.exit(85371);
                        }
                    });
            Activity activity = (Activity) activityContext;
            // Here a finishing activity is skipped before showDialog. The showPromptWithType
            // branches rely only on the checks inside showDialog.
            if (!activity.isFinishing()) {
                showDialog(activity, dialog);
            }
        }
        MethodTracer.exit(54181);
    }

    private void showPromptWithType(final String title, final LZModelsPtlbuf.Prompt prompt,
                                    final Context context, final Runnable onComplete, int toastLength) {
        MethodTracer.enter(54182);
        if (prompt == null || !prompt.hasType() || context == null) {
            MethodTracer.exit(54182);
            return;
        }

        // onComplete runs at once for ACTION and the default branch. For the dialog types it runs
        // only after confirm is pressed, and it never runs on cancel or when no activity is found.
        switch (prompt.getType()) {
            case Type.CONFIRM: {
                Context activityContext = context;
                if (!(context instanceof Activity)) {
                    activityContext = ActivityStack.getInstance().getCurrentActivity();
                }
                if (!(activityContext instanceof Activity)) {
                    break;
                }
                final Dialog dialog = CommonDialog.showDialogWithCancelable(activityContext,
                        TextUtils.isEmpty(title) ? "" : title,
                        TextUtils.isEmpty(prompt.getMsg()) ? "" : prompt.getMsg(),
                        context.getString(R.string.confirm),
                        new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.enter(30569);
                                showActionPrompt(context, prompt.getAction(), prompt.getMsg(), onComplete);
                                MethodTracer.exit(30569);
                            }
                        },
                        false);
                showDialog((Activity) activityContext, dialog);
                break;
            }
            case Type.CANCEL_CONFIRM: {
                Context activityContext = context;
                if (!(context instanceof Activity)) {
                    activityContext = ActivityStack.getInstance().getCurrentActivity();
                }
                if (!(activityContext instanceof Activity)) {
                    break;
                }
                // The cancel button gets a null runnable, so no caller code runs on cancel in this
                // path.
                final Dialog dialog = CommonDialog.showTwoButtonDialog(activityContext,
                        TextUtils.isEmpty(title) ? "" : title,
                        TextUtils.isEmpty(prompt.getMsg()) ? "" : prompt.getMsg(),
                        context.getString(R.string.cancel),
                        null,
                        context.getString(R.string.confirm),
                        new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.enter(95504);
                                showActionPrompt(context, prompt.getAction(), prompt.getMsg(), onComplete);
                                MethodTracer.exit(95504);
                            }
                        });

                showDialog((Activity) activityContext, dialog);
                break;
            }
            // No UI at all: the action runs immediately.
            case Type.ACTION: {
                showActionPrompt(context, prompt.getAction(), prompt.getMsg(), onComplete);
                break;
            }
            // Covers NONE and unknown types: a non-empty message is toasted first, then the action
            // path runs. For example, type 0 with msg "x" and an empty action shows the toast and
            // only runs onComplete.
            default:
                if (!TextUtils.isEmpty(prompt.getMsg())) {
                    if (toastLength == Toast.LENGTH_SHORT) {
                        SpiderToastManagerKt.showShortToast(prompt.getMsg());
                    } else {
                        SpiderToastManagerKt.showLongToast(prompt.getMsg());
                    }
                }
                showActionPrompt(context, prompt.getAction(), prompt.getMsg(), onComplete);
        }
        MethodTracer.exit(54182);
    }


    /**
     * For a BaseActivity, the dialog is wrapped in ActionSheetDialog and shown without an alive
     * check. For other activities, it is shown directly only if isActivityAlive passes; otherwise
     * it is dropped.
     */
    private void showDialog(Activity activity, Dialog dialog) {
        MethodTracer.enter(54183);
        if (activity instanceof BaseActivity) {
            new ActionSheetDialog((BaseActivity) activity, dialog).show();
        } else if (LtUiKtxKt.isActivityAlive(activity)) {
            dialog.show();
        }
        MethodTracer.exit(54183);
    }


    private void showActionPrompt(Context context, String actionStr, String monologue, Runnable runnable) {
        MethodTracer.enter(54184);
        // The callback runs before the action is inspected, so it fires even when the action
        // string is empty or not valid JSON.
        if (runnable != null) {
            runnable.run();
        }
        if (TextUtils.isEmpty(actionStr)) {
            MethodTracer.exit(54184);
            return;
        }
        try {
            JSONObject actionObj = new JSONObject(actionStr);
            // A null or empty monologue is passed as an empty string to both Action.parseJson and
            // the action service.
            Action action = Action.parseJson(actionObj, TextUtils.isEmpty(monologue) ? "" : monologue);
            ModuleServiceUtil.HostService.actionService.action(action, context, TextUtils.isEmpty(monologue) ? "" : monologue);
        } catch (JSONException e) {
            Logger2.d(e);
        }
        MethodTracer.exit(54184);
    }
}
