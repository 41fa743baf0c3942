/*
 * Turns server prompts into UI feedback. Both prompt message types are converted to
 * LZModelsPtlbuf.Prompt, and the entry points down to showPromptAsync post onto
 * MainThread2.mainHandler before reaching showPromptByType. That method picks by type code: 3 runs
 * the attached action directly, 1 shows a one-button confirm dialog, 2 a cancel/confirm dialog,
 * and any other code a toast. Two flags from the HYView module service decide whether dialogs and
 * toasts first test the target activity with SpiderPageKtxKt.isNext and then move to another
 * activity or retry after a delay.
 */
package com.zentezo.hy.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.hyView.BasicIHYViewModuleService;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.spider.core.SpiderCoreComponent;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.page.ext.SpiderPageKtxKt;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import fm.lizhi.hy.common.protocol.Prompt;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.MainThread2;
import app.manager.ActivityStack;

public class PromptUtil {
    public interface Type {
    }

    public static volatile PromptUtil instance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance, and the second null check inside the lock stops two threads from each
     * creating one.
     */
    public static PromptUtil getInstance() {
        PromptUtil promptUtil;
        MethodTracer.i(51043);
        if (instance != null) {
            promptUtil = instance;
        } else {
            synchronized (PromptUtil.class) {
                if (instance == null) {
                    instance = new PromptUtil();
                }
                promptUtil = instance;
            }
        }
        MethodTracer.o(51043);
        return promptUtil;
    }

    /**
     * Copies the type, and msg and action only when non-null, into a builder that
     * showPromptFromBuilder builds later on the main thread; toastBizType is kept, so a nonzero
     * value gives a long toast.
     */
    public void showPromptFromProtoOnMain(Prompt mPrompt, int toastBizType) {
        MethodTracer.i(51045);
        if (mPrompt == null) {
            MethodTracer.o(51045);
            return;
        }
        LZModelsPtlbuf.Prompt.Builder mBuilder = LZModelsPtlbuf.Prompt.newBuilder();
        mBuilder.setType(mPrompt.type);
        if (mPrompt.msg != null) {
            mBuilder.setMsg(mPrompt.msg);
        }
        if (mPrompt.action != null) {
            mBuilder.setAction(mPrompt.action);
        }
        MainThread2.mainHandler.post(() -> showPromptFromBuilder(mBuilder, toastBizType));
        MethodTracer.o(51045);
    }


    /**
     * Same copy as showPromptFromProtoOnMain, but it builds at once and goes through
     * showPromptSimple, so the application context and toastBizType 0 (short toast) are used.
     */
    public void showPromptFromProto(Prompt mPrompt) {
        MethodTracer.i(51044);
        if (mPrompt == null) {
            MethodTracer.o(51044);
            return;
        }
        LZModelsPtlbuf.Prompt.Builder mBuilder = LZModelsPtlbuf.Prompt.newBuilder();
        mBuilder.setType(mPrompt.type);
        if (mPrompt.msg != null) {
            mBuilder.setMsg(mPrompt.msg);
        }
        if (mPrompt.action != null) {
            mBuilder.setAction(mPrompt.action);
        }
        showPromptSimple(mBuilder.build());
        MethodTracer.o(51044);
    }

    /**
     * The showPrompt, handlePrompt and parsePrompt overloads only forward: proto Prompt arguments
     * go to showPromptFromProto, the rest to the matching LZModelsPtlbuf path.
     */
    public void showPrompt(LZModelsPtlbuf.Prompt prompt) {
        showPromptSimple(prompt);
    }

    public void showPrompt(Prompt prompt) {
        showPromptFromProto(prompt);
    }

    public void showPrompt(LZModelsPtlbuf.Prompt prompt, Context context) {
        showPromptWithContext(prompt, context);
    }

    public void showPrompt(LZModelsPtlbuf.Prompt prompt, Runnable rbConfirm) {
        showPromptWithCallback(prompt, rbConfirm);
    }

    public void handlePrompt(LZModelsPtlbuf.Prompt prompt) {
        showPromptSimple(prompt);
    }

    public void handlePrompt(Prompt prompt) {
        showPromptFromProto(prompt);
    }

    public void parsePrompt(LZModelsPtlbuf.Prompt prompt) {
        showPromptSimple(prompt);
    }

    public void showPromptSimple(LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(51046);
        showPromptWithContext(prompt, AppContextHolder.getContext());
        MethodTracer.o(51046);
    }

    /**
     * Bypasses the HYView gray flags: showDefaultPrompt passes true for both compat checks and
     * uses the application context.
     */
    public void showPromptOnMain(LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(51047);
        MainThread2.mainHandler.post(() -> showDefaultPrompt(prompt));
        MethodTracer.o(51047);
    }

    /**
     * Posts to handleDialogPrompt, so only type 2 prompts are shown, with rbReject wired to the
     * cancel button.
     */
    public void showPromptOnMainWithCallbacks(LZModelsPtlbuf.Prompt prompt, Runnable rbConfirm, Runnable rbReject) {
        MethodTracer.i(51050);
        MainThread2.mainHandler.post(() -> showPromptWithCallbacks(prompt, rbConfirm, rbReject));
        MethodTracer.o(51050);
    }

    public void showPromptWithContext(LZModelsPtlbuf.Prompt prompt, Context context) {
        MethodTracer.i(51048);
        showPromptAsync(null, prompt, context, null);
        MethodTracer.o(51048);
    }

    public void showPromptWithCallback(LZModelsPtlbuf.Prompt prompt, Runnable rbConfirm) {
        MethodTracer.i(51049);
        showPromptAsync(null, prompt, AppContextHolder.getContext(), rbConfirm);
        MethodTracer.o(51049);
    }

    public void showPromptWithContextAndCallback(LZModelsPtlbuf.Prompt prompt, Context context, Runnable rbConfirm) {
        MethodTracer.i(51052);
        showPromptAsync(null, prompt, context, rbConfirm);
        MethodTracer.o(51052);
    }

    public void showPromptWithDefaultContext(String title, LZModelsPtlbuf.Prompt prompt, Runnable rbConfirm) {
        MethodTracer.i(51051);
        showPromptAsync(title, prompt, AppContextHolder.getContext(), rbConfirm);
        MethodTracer.o(51051);
    }

    /**
     * Common funnel for the context and callback variants; because it posts, the prompt appears
     * after the current main-thread message even when called on the main thread, and toastBizType
     * is 0.
     */
    public void showPromptAsync(String title, LZModelsPtlbuf.Prompt prompt, Context context, Runnable rbConfirm) {
        MethodTracer.i(51053);
        MainThread2.mainHandler.post(() -> showPromptInContext(title, prompt, context, rbConfirm));
        MethodTracer.o(51053);
    }

    public final void showPromptInContext(String title, LZModelsPtlbuf.Prompt prompt, Context context, Runnable rbConfirm) {
        MethodTracer.i(51064);
        showPromptWithCompat(title, prompt, context, rbConfirm, 0);
        MethodTracer.o(51064);
    }

    public final void showPromptWithCompat(String title, LZModelsPtlbuf.Prompt prompt, Context ctx,
                                                     Runnable rbConfirm, int toastBizType) {
        MethodTracer.i(51055);
        // Both gray flags are read from the module service each time a prompt is shown, not
        // cached.
        BasicIHYViewModuleService hy = ModuleServiceUtil.HYViewService.service;
        showPromptByType(title, prompt, ctx, rbConfirm, null, toastBizType,
                hy.isHitGray4DialogCompat(),
                hy.isHitGray4ToastCompat());
        MethodTracer.o(51055);
    }

    public final void showDefaultPrompt(LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(51066);
        showPromptByType(null, prompt, AppContextHolder.getContext(), null, null, 0, true, true);
        MethodTracer.o(51066);
    }

    public final void showPromptWithCallbacks(LZModelsPtlbuf.Prompt prompt,
                                         Runnable rbConfirm, Runnable rbReject) {
        MethodTracer.i(51065);
        handleDialogPrompt(prompt, AppContextHolder.getContext(), rbConfirm, rbReject);
        MethodTracer.o(51065);
    }

    public final void handleDialogPrompt(LZModelsPtlbuf.Prompt prompt, Context context,
                                    Runnable rbConfirm, Runnable rbReject) {
        MethodTracer.i(51054);
        // Any type other than 2 is dropped below without running rbConfirm.
        if (prompt == null || !prompt.hasType() || context == null) {
            MethodTracer.o(51054);
            return;
        }
        if (2 == prompt.getType()) {
            showPromptByType(null, prompt, context, rbConfirm, rbReject, 0, true, true);
        }
        MethodTracer.o(51054);
    }

    /**
     * A null prompt, a prompt without a type or a null context returns without showing anything or
     * running rbConfirm.
     */
    public final void showPromptByType(String title, LZModelsPtlbuf.Prompt prompt, Context ctx,
                                  Runnable rbConfirm, Runnable rbReject, int toastBizType,
                                  boolean useDialogCompat, boolean useToastCompat) {
        MethodTracer.i(51056);
        if (prompt == null || !prompt.hasType() || ctx == null) {
            MethodTracer.o(51056);
            return;
        }
        switch (prompt.getType()) {
            case 3:
                // Type 3 shows nothing: rbConfirm and the action run right away.
                runPromptAction(ctx, prompt.getAction(), prompt.getMsg(), rbConfirm);
                break;
            case 1:
            case 2:
                // With dialog compat the dialog may land on a different activity than ctx; if the
                // resolved context is not a FragmentActivity (null included), nothing is shown and
                // neither callback runs.
                Context context = resolveContext(ctx, useDialogCompat);
                if (context instanceof FragmentActivity) {
                    DialogFragment dialog;
                    // Null or empty title and message become "" before reaching the dialog.
                    title = TextUtils.isEmpty(title) ? "" : title;
                    String msg = TextUtils.isEmpty(prompt.getMsg()) ? "" : prompt.getMsg();
                    if (1 == prompt.getType()) {
                        // Type 1: the single confirm button runs rbConfirm, then the action.
                        dialog = CommonDialog.createConfirmFragment(
                                context, title, msg,
                                ctx.getString(R.string.confirm),
                                () -> onDialogConfirm(context, prompt, rbConfirm),
                                false);
                    } else {
                        Runnable rejectCb = rbReject;
                        // Type 2: cancel runs rbReject as given, which may be null; confirm runs
                        // rbConfirm, then the action.
                        dialog = CommonDialog.showTwoButtonConfirmDialog(
                                context, title, msg,
                                ctx.getString(R.string.cancel), rejectCb,
                                ctx.getString(R.string.confirm),
                                () -> onDialogAltConfirm(context, prompt, rbConfirm));
                    }
                    showDialogFragment((FragmentActivity) context, dialog);
                    break;
                }
                break;
            default:
                // Without toast compat the toast is shown at once on ctx.
                if (!useToastCompat) {
                    showToastPrompt(prompt, ctx, rbConfirm, toastBizType);
                    break;
                }
                Context resolved = resolveContext(ctx, false);
                // A non-Activity ctx is replaced by ActivityStack's active activity, which may be
                // absent; any result that is not an Activity falls back to an immediate toast on
                // ctx.
                if (!(resolved instanceof Activity)) {
                    showToastPrompt(prompt, ctx, rbConfirm, toastBizType);
                    break;
                }
                Activity act = (Activity) resolved;
                // If isNext is false the toast is retried once after 300 ms; the WeakReference
                // keeps the delayed task from holding ctx alive.
                if (!SpiderPageKtxKt.isNext(act)) {
                    WeakReference<Context> ref = new WeakReference<>(ctx);
                    SpiderCoreComponent.Companion.get().getMainHandler()
                            .postDelayed(() -> showPromptIfAttached(ref, prompt, rbConfirm, toastBizType), 300L);
                    break;
                }
                showToastPrompt(prompt, ctx, rbConfirm, toastBizType);
                break;
        }
        MethodTracer.o(51056);
    }

    /**
     * Second and last try: if the context is still an Activity failing isNext, the prompt is
     * dropped, toast, rbConfirm and action included; if the context was collected, the application
     * context is used.
     */
    public final void showPromptIfAttached(WeakReference<Context> ref, LZModelsPtlbuf.Prompt prompt,
                                      Runnable rbConfirm, int toastBizType) {
        MethodTracer.i(51061);
        Context context = ref.get();
        if (context instanceof Activity && !SpiderPageKtxKt.isNext((Activity) context)) {
            MethodTracer.o(51061);
            return;
        }
        Context resolvedContext = context == null ? AppContextHolder.getContext() : context;
        showToastPrompt(prompt, resolvedContext, rbConfirm, toastBizType);
        MethodTracer.o(51061);
    }

    /**
     * toastBizType 0 gives a short toast, any other value a long one; an empty message skips the
     * toast, yet rbConfirm and the action still run.
     */
    public final void showToastPrompt(LZModelsPtlbuf.Prompt prompt, Context context, Runnable runnable, int toastBizType) {
        MethodTracer.i(51058);
        if (!TextUtils.isEmpty(prompt.getMsg())) {
            if (toastBizType == 0) {
                SpiderToastManagerKt.toastShort(prompt.getMsg());
            } else {
                SpiderToastManagerKt.toastLong(prompt.getMsg());
            }
        }
        runPromptAction(context, prompt.getAction(), prompt.getMsg(), runnable);
        MethodTracer.o(51058);
    }

    /**
     * Non-Activity input becomes the active activity. With dialog compat, a FragmentActivity
     * failing isNext is swapped: non-Activity input moves to the previous activity, Activity input
     * to the active activity. Example: the application context while the active activity fails
     * isNext resolves to the previous activity. Without compat, Activity input is returned
     * unchanged.
     */
    public final Context resolveContext(Context originalContext, boolean useDialogCompat) {
        MethodTracer.i(51060);
        Context resolved = originalContext;
        boolean isOriginalActivity = originalContext instanceof Activity;
        if (!isOriginalActivity) {
            resolved = ActivityStack.getInstance().getActiveActivity();
        }
        if (useDialogCompat) {
            Context adjOption = resolved;
            if (adjOption instanceof FragmentActivity && !SpiderPageKtxKt.isNext((FragmentActivity) adjOption)) {
                if (!isOriginalActivity) {
                    resolved = ActivityStack.getInstance().getPreviousActivity();
                } else {
                    resolved = ActivityStack.getInstance().getActiveActivity();
                }
            }
        }
        MethodTracer.o(51060);
        return resolved;
    }

    public final void showDialogFragment(FragmentActivity activity, DialogFragment fragment) {
        MethodTracer.i(51057);
        // When isNext is false the dialog is silently not shown and its button callbacks never
        // run.
        if (SpiderPageKtxKt.isNext(activity)) {
            fragment.show(activity.getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        }
        MethodTracer.o(51057);
    }

    /**
     * Both dialog confirm handlers delegate to runPromptAction in the same way.
     */
    public final void onDialogConfirm(Context context, LZModelsPtlbuf.Prompt prompt, Runnable runnable) {
        MethodTracer.i(51063);
        runPromptAction(context, prompt.getAction(), prompt.getMsg(), runnable);
        MethodTracer.o(51063);
    }

    public final void onDialogAltConfirm(Context context, LZModelsPtlbuf.Prompt prompt, Runnable runnable) {
        MethodTracer.i(51062);
        runPromptAction(context, prompt.getAction(), prompt.getMsg(), runnable);
        MethodTracer.o(51062);
    }

    /**
     * The callback runs first, before the action is checked, so it runs even when actionJson is
     * empty or unparsable. Invalid JSON is logged and swallowed. An empty message is passed as ""
     * to both Action.parseJson and the host action service.
     */
    public final void runPromptAction(Context context, String actionJson, String message, Runnable runnable) {
        MethodTracer.i(51059);
        if (runnable != null) {
            runnable.run();
        }
        if (TextUtils.isEmpty(actionJson)) {
            MethodTracer.o(51059);
            return;
        }
        try {
            Action action = Action.parseJson(new JSONObject(actionJson), TextUtils.isEmpty(message) ? "" : message);
            ModuleServiceUtil.HostService.actionService.action(action, context, TextUtils.isEmpty(message) ? "" : message);
        } catch (JSONException e2) {
            Logger2.d(e2);
        }
        MethodTracer.o(51059);
    }

    /**
     * Builds the prompt on the main thread and takes the gray-flag path with the application
     * context and no callback.
     */
    public final void showPromptFromBuilder(LZModelsPtlbuf.Prompt.Builder builder, int toastBizType) {
        MethodTracer.i(51067);
        showPromptWithCompat(null, builder.build(), AppContextHolder.getContext(), null, toastBizType);
        MethodTracer.o(51067);
    }
}
