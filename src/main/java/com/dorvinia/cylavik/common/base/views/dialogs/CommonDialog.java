/*
 * Builds Android Dialog objects for confirmations, prompts, single-choice and multi-choice lists,
 * and loading indicators. Most builders inflate a layout resource and fill its title, message and
 * button labels from the arguments, which fall back to the layout's own text when absent. Many
 * public methods are thin wrappers that fix one or more arguments (a null action, a null label, a
 * cancelable flag) and delegate down a chain, such as showOkDialog to showDialogWithCancelable to
 * showDialogWithDismissCallback. No method here calls show(); each returns the configured dialog
 * and the caller must show it. Fourteen builders end in applyDialogStyle, which centres the window
 * at 85% of the screen width and sizes the buttons from that width. Each method and click handler
 * wraps its body in MethodTracer.enter and exit calls with a fixed id, and an exception thrown
 * between the two skips the exit call.
 */
package com.dorvinia.cylavik.common.base.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.hy.basic.maven.widget.LtLoadingDialog;
import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import com.dorvinia.cylavik.common.base.views.dialogs.ActionSheetDialog;
import app.common.AppContextHolder;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

/**
 * 通用弹框工具类
 */
public final class CommonDialog {

  
    // 带hint的弹窗
    public static final Dialog showConfirmDialogWithGravity(final BaseActivity activity, final String title, final String hint, final int gravity, final Runnable okAction) {
        // Builds a confirm dialog from base_confirm_dialog whose message text takes the caller's
        // gravity, for example Gravity.START for left-aligned text; the gravity has no effect when
        // hint is empty because the message view is then hidden. The BaseActivity parameter is
        // passed to the ActionSheetDialog that the OK handler creates, so a plain Context is not
        // enough here.
        MethodTracer.enter(71053);
        // The layout set on the next line must contain dialog_title, dialog_message, dialog_ok and
        // dialog_close, because each is looked up and then cast or given a listener with no null
        // check.
        final Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_confirm_dialog);
        // When isNullOrNil reports the title as missing, the title view is neither set nor hidden,
        // so it keeps whatever text the layout gives it.
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }

        // An empty hint hides the message view with GONE, so it takes no space in the layout.
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setGravity(gravity);
        }
        // The OK handler calls dismiss on a new ActionSheetDialog built from the activity and this
        // dialog, and only then runs okAction. A null okAction just skips that step, leaving the
        // click report as the only other effect.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // vtime is taken before the handler's work, so the time reported to
                // CobraClickReport includes the dismissal and okAction.
                MethodTracer.enter(79169);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                new ActionSheetDialog(activity, dialog).dismiss();
                if (null != okAction) {
                    okAction.run();
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(79169);
            }
        });

        // The close button runs no caller code, and it dismisses with a plain dialog.dismiss()
        // call rather than through ActionSheetDialog.
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(50725);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();

                if (null != dialog) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(50725);
            }
        });

        // Styling runs after setContentView so that applyButtonHeight can find dialog_ok in the
        // inflated content. Example: on a screen 1080 px wide, the window becomes 918 px wide.
        applyDialogStyle(dialog);
        MethodTracer.exit(71053);
        return dialog;

    }

    // 带hint的弹窗
    public static final Dialog showBaseDialog(final BaseActivity activity, final String title, final String hint, final Runnable okAction) {
        // Two-button variant on base_dialog with OK and cancel buttons. Both buttons dismiss
        // through an ActionSheetDialog, but only OK runs caller code. Neither button label can be
        // changed through this method.
        MethodTracer.enter(71057);
        final Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }

        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        // The order is: ActionSheetDialog dismissal, then okAction, then the click report. If
        // okAction throws, the report and MethodTracer.exit are skipped.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(82517);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                new ActionSheetDialog(activity, dialog).dismiss();
                if (null != okAction) {
                    okAction.run();
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(82517);
            }
        });

        // This variant has no cancel action parameter, so the cancel button's only effects are the
        // ActionSheetDialog dismissal and the click report.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(89878);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                new ActionSheetDialog(activity, dialog).dismiss();
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(89878);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71057);
        return dialog;

    }

    // 带hint的弹窗
    public static final Dialog showWeakDialog(final BaseActivity activity, final String title, final String okBtn, final Runnable okAction) {
        // Single-message variant on base_weak_dialog. The title argument fills the dialog_message
        // view rather than a title view, and an empty title hides that view. okBtn is always
        // written to the OK button, even when empty, so the layout's own label is always replaced.
        MethodTracer.enter(71058);
        final Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_weak_dialog);
        if (StringUtils.isEmpty(title)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(title);
        }
        ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okBtn);
        // OK follows the same order as showBaseDialog: ActionSheetDialog dismissal first, then
        // okAction.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(91391);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                new ActionSheetDialog(activity, dialog).dismiss();
                if (null != okAction) {
                    okAction.run();
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(91391);
            }
        });

        // Cancel shares the ActionSheetDialog dismissal but runs nothing else.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(63966);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                new ActionSheetDialog(activity, dialog).dismiss();
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(63966);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71058);
        return dialog;
    }

    public static final Dialog showTitledDialog(final Context context, final String title, final String hint, final String okStr,
                                                final Runnable okAction) {
        // Two-button dialog on base_dialog. Unlike showBaseDialog, it accepts any Context and
        // dismisses with a plain dialog.dismiss(). okStr replaces the OK label only when
        // non-empty; showSimpleDialog passes null to keep the layout's label.
        MethodTracer.enter(71059);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        if (!StringUtils.isEmpty(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }
        // Here okAction runs before dismiss, so if okAction throws, the dialog stays on screen and
        // the click report is skipped.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(66989);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != okAction) {
                    okAction.run();
                }
                if (null != dialog) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(66989);
            }
        });
        // Cancel only dismisses; this variant has no cancel callback.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(71216);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != dialog) {
                    dialog.dismiss();
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(71216);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71059);
        return dialog;
    }

    /**
     * Callback used by the showListenerDialog buttons. It receives the dialog itself, so the
     * handler decides whether to dismiss it, and a content string that both call sites in this
     * class pass as an empty string.
     */
    public interface OnCommonDialogClickListener {
        void onClick(Dialog dialog, final String content);
    }

    /**
     * 带标题的dialog
     *
     * @param context   上下文对象
     * @param title     标题
     * @param hint      内容
     * @param okStr     OK文字显示
     * @param okAction  ok点击后正常操作
     * @return
     */
    public static final Dialog showOkDialog(final Context context, final String title, final String hint, final String okStr,
                                            final Runnable okAction) {
        // Delegates with isCancelable true, so the back key can close the result. The chain ends
        // in showDialogWithDismissCallback with a null dismiss action.
        MethodTracer.enter(71061);
        Dialog dialog = showDialogWithCancelable(context, title, hint, okStr, okAction, true);
        MethodTracer.exit(71061);
        return dialog;
    }

    public static final Dialog showConfirmDialog(final BaseActivity activity, final String title, final String hint, final Runnable okAction) {
        // Same layout and handlers as showConfirmDialogWithGravity, but the message keeps the
        // gravity the layout sets.
        MethodTracer.enter(71054);
        final Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_confirm_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        // OK dismisses through ActionSheetDialog and then runs okAction, as in
        // showConfirmDialogWithGravity.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(69040);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                new ActionSheetDialog(activity, dialog).dismiss();
                if (null != okAction) {
                    okAction.run();
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(69040);
            }
        });

        // Close dismisses directly and runs no caller code.
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(85693);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != dialog) {
                    dialog.dismiss();
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(85693);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71054);
        return dialog;

    }

    /**
     * Callback for the multiselect dialog's OK footer button. indexs holds the positions whose
     * state entry is true, in ascending order, and is a zero-length array when nothing is checked.
     */
    public interface OnMultiselectClickListener {
        void onClick(Dialog dialog, final int[] indexs);
    }

    public static final Dialog showMatchDialog(final Context context, final String title, final String okStr, final String leftTxt,
                                               final Runnable rightAction, final Runnable leftAction, final boolean isCancelable) {
        // Two-button dialog on base_match_dialog in which tv_sure runs rightAction and tv_cancle
        // runs leftAction. Their labels fall back to the layout when okStr or leftTxt is empty.
        // The window width comes from the dialog_layout_width dimension through setDialogWidth
        // instead of the 85% screen rule, and applyButtonHeight is not applied.
        MethodTracer.enter(71067);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_match_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (!StringUtils.isEmpty(okStr)) {
            ((TextView) dialog.findViewById(R.id.tv_sure)).setText(okStr);
        }
        if (!StringUtils.isEmpty(leftTxt)) {
            ((TextView) dialog.findViewById(R.id.tv_cancle)).setText(leftTxt);
        }
        // tv_sure runs rightAction first and dismisses afterwards.
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(48235);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != rightAction) {
                    rightAction.run();
                }
                if (null != dialog) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(48235);
            }
        });
        // tv_cancle reverses that order: it dismisses first and then runs leftAction.
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(80639);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != leftAction) {
                    leftAction.run();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(80639);
            }
        });

        // isCancelable governs only whether the back key can close the dialog; both buttons
        // dismiss regardless of it.
        dialog.setCancelable(isCancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        // getDimension returns a float pixel size for the current density, which the cast
        // truncates. The resources are read from the context held by AppContextHolder, not from
        // the context argument.
        setDialogWidth(dialog, (int) AppContextHolder.getContext().getResources().getDimension(R.dimen.dialog_layout_width));

        MethodTracer.exit(71067);
        return dialog;
    }

    /**
     * 没有取消功能的dialog,默认是ok文字的
     *
     * @param context
     * @param title
     * @param hint
     * @param okStr
     * @param okAction
     */
    public static final Dialog showOkOnlyDialog(final Context context, final String title, final String hint, final String okStr,
                                                final Runnable okAction) {
        // Dialog on base_confirm_dialog with OK and close buttons. okAction runs before dismiss,
        // the reverse of the ActionSheetDialog-based builders above. An empty hint hides the
        // message view, while a missing title leaves the title view untouched.
        MethodTracer.enter(71055);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_confirm_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        if (!StringUtils.isEmpty(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
            // Reached only for a non-empty okStr, so relabelling OK also blocks the back key.
            // Example: showOkOnlyDialog(ctx, t, h, "OK", r) cannot be closed with back, while
            // showMessageDialog(ctx, t, h) passes null okStr and leaves Dialog's default
            // cancelable state.
            dialog.setCancelable(false);
        }
        // If okAction throws, dismiss and the click report do not run.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(86711);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != okAction) {
                    okAction.run();
                }
                if (null != dialog) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(86711);
            }
        });

        // The close button still dismisses after setCancelable(false), because that flag covers
        // the back key and outside touches, not direct dismiss() calls.
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(94943);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != dialog) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(94943);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71055);
        return dialog;
    }

    public static final Dialog showTwoButtonDialog(final Context context, final String title, final String hint, final String cancelStr,
                                                   final Runnable cancelAction, final String okStr, final Runnable okAction) {
        // Fixes isCancelable to true and delegates through showTwoButtonCancelableDialog to
        // showTwoButtonDismissDialog with no dismiss action.
        MethodTracer.enter(71069);
        final Dialog dialog = showTwoButtonCancelableDialog(context, title, hint, cancelStr, cancelAction, okStr, okAction, true);
        MethodTracer.exit(71069);
        return dialog;
    }

    // 提示框，只有一个确定按钮，确定按钮确认即可
    public static final Dialog showMessageDialog(final Context context, final String title, final String hint) {
        // Passes null for both okStr and okAction, so OK only dismisses, the layout's OK label
        // stays, and the dialog keeps its default cancelable state.
        MethodTracer.enter(71056);
        final Dialog dialog = showOkOnlyDialog(context, title, hint, null, null);
        MethodTracer.exit(71056);
        return dialog;
    }

    /**
     * dialog有取消和确定的任务
     *
     * @param context
     * @param title
     * @param hint
     * @param okStr
     * @param okAction
     * @param cancelAction
     */
    public static final Dialog showDialogWithCancel(final Context context, final String title, final String hint, final String okStr,
                                                    final Runnable okAction, final Runnable cancelAction) {
        // Two-button dialog on base_dialog in which each button runs its Runnable, if non-null,
        // before dismissing. The cancelable flag is left at Dialog's default.
        MethodTracer.enter(71060);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        if (!StringUtils.isEmpty(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }

        // okAction comes before dismiss, so the dialog is still showing while okAction runs.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(78747);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != okAction) {
                    okAction.run();
                }
                if (null != dialog) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(78747);
            }
        });
        // Cancel mirrors OK: cancelAction first, then dismiss. Closing with the back key does not
        // run cancelAction, because no cancel listener is registered on this dialog.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(77366);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != cancelAction) {
                    cancelAction.run();
                }
                if (null != dialog) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(77366);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71060);
        return dialog;
    }

    /**
     * 带标题dialog
     *
     * @param context     上下文对象
     * @param title       标题
     * @param hint        内容
     * @param okStr       OK文字显示
     * @param okAction    ok点击后正常操作
     * @param isCancelable
     */
    public static final Dialog showDialogWithCancelable(final Context context, final String title, final String hint, final String okStr,
                                                        final Runnable okAction, final boolean isCancelable) {
        // Supplies a null dismissAction and forwards isCancelable unchanged.
        MethodTracer.enter(71062);
        Dialog dialog = showDialogWithDismissCallback(context, title, hint, okStr, okAction, null, isCancelable);
        MethodTracer.exit(71062);
        return dialog;
    }

    public static final Dialog showDialogWithCloseOption(final Context context, final String title, final String hint, final String okStr,
                                                         final Runnable okAction, final boolean isCancelable, final boolean isShowClose) {
        // Builds the same dialog as showDialogWithCancelable and then, if asked, reveals
        // dialog_close, whose click listener is already attached inside
        // showDialogWithDismissCallback. With isShowClose false, that view keeps the visibility
        // the layout gives it.
        MethodTracer.enter(71063);
        Dialog dialog = showDialogWithDismissCallback(context, title, hint, okStr, okAction, null, isCancelable);
        // The view null check makes the reveal do nothing when the layout has no dialog_close
        // view.
        if (isShowClose && null != dialog) {
            View v = dialog.findViewById(R.id.dialog_close);
            if (null != v) {
                v.setVisibility(View.VISIBLE);
            }
        }
        MethodTracer.exit(71063);
        return dialog;
    }

    /**
     * 带标题dialog
     *
     * @param context       上下文对象
     * @param title         标题
     * @param hint          内容
     * @param okStr         OK文字显示
     * @param okAction      ok点击后正常操作
     * @param isCancelable
     */
    public static final Dialog showDialogWithDismissCallback(final Context context, final String title, final String hint, final String okStr, final Runnable okAction,
                                                             final Runnable dismissAction, final boolean isCancelable) {
        // Core builder for the single-action confirm dialogs. Unlike most builders in this class,
        // it hides the title view with GONE when the title is missing. dismissAction is attached
        // as an OnDismissListener, so it runs for every dismissal: OK, close, a back-key cancel
        // when cancelable, or a dismiss() call from other code.
        MethodTracer.enter(71064);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_confirm_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        if (!StringUtils.isEmpty(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }
        // okAction runs before the dismiss call. dismissAction is not called here; it comes from
        // the dismiss listener, so it follows okAction. Example with both set: okAction first,
        // then dismissAction.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(74335);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != okAction) {
                    okAction.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(74335);
            }
        });

        // Close dismisses without running okAction, but dismissAction still runs through the
        // listener.
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(74793);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != dialog) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(74793);
            }
        });

        // isCancelable decides whether the back key can close the dialog. A back-key cancel also
        // ends in a dismissal, so dismissAction runs then too.
        dialog.setCancelable(isCancelable);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodTracer.enter(44899);
                if (null != dismissAction) {
                    dismissAction.run();
                }
                MethodTracer.exit(44899);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71064);
        return dialog;
    }

    public static final Dialog showSimpleCancelableDialog(final Context context, final String title, final String okStr,
                                                          final Runnable okAction, final boolean isCancelable) {
        // Variant of showCountdownDialog with a null dismissAction.
        MethodTracer.enter(71065);
        Dialog dialog = showCountdownDialog(context, title, okStr, okAction, null, isCancelable);
        MethodTracer.exit(71065);
        return dialog;
    }

    public static final Dialog showCountdownDialog(final Context context, final String title, final String okStr, final Runnable okAction, final Runnable dismissAction,
                                                   final boolean isCancelable) {
        // Builds a title-and-OK dialog on base_countdown_dialog. There is no message parameter,
        // and OK is the only button handler wired here. OK runs okAction and then dismisses, and
        // the label falls back to the layout when okStr is empty.
        MethodTracer.enter(71066);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_countdown_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (!StringUtils.isEmpty(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(93107);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != okAction) {
                    okAction.run();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(93107);
            }
        });

        dialog.setCancelable(isCancelable);

        // dismissAction runs after any dismissal of this dialog, including a back-key cancel when
        // isCancelable is true.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodTracer.enter(44113);
                if (null != dismissAction) {
                    dismissAction.run();
                }
                MethodTracer.exit(44113);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71066);
        return dialog;
    }

    public static final Dialog showSimpleDialog(final Context context, final String title, final String hint, final Runnable okAction) {
        // Keeps the layout's OK label by passing a null okStr to showTitledDialog.
        MethodTracer.enter(71068);
        Dialog dialog = showTitledDialog(context, title, hint, null, okAction);
        MethodTracer.exit(71068);
        return dialog;
    }

    /**
     * Dialog有两个按钮，并且是可以自定义文字的dialog框
     *
     * @param context      上下文对象
     * @param title        标题
     * @param hint         内容
     * @param cancelStr    取消文字显示
     * @param cancelAction 取消后正常操作
     * @param okStr        OK文字显示
     * @param okAction     ok点击后正常操作
     */
    public static final Dialog showTwoButtonCancelableDialog(final Context context, final String title, final String hint, final String cancelStr,
                                                             final Runnable cancelAction, final String okStr, final Runnable okAction, final boolean isCancelable) {
        // Forwards every argument to showTwoButtonDismissDialog with a null dismissAction.
        MethodTracer.enter(71070);
        final Dialog dialog = showTwoButtonDismissDialog(context, title, hint, cancelStr, cancelAction, okStr, okAction, null, isCancelable);
        MethodTracer.exit(71070);
        return dialog;
    }

    /**
     * Dialog有两个按钮，并且是可以自定义文字的dialog框 带关闭方式
     *
     * @param context      上下文对象
     * @param title        标题
     * @param hint         内容
     * @param cancelStr    取消文字显示
     * @param cancelAction 取消后正常操作
     * @param okStr        OK文字显示
     * @param okAction     ok点击后正常操作
     */
    public static final Dialog showTwoButtonCloseDialog(final Context context, final String title, final String hint, final String cancelStr, final Runnable cancelAction, final String okStr,
                                                        final Runnable okAction, final boolean isCancelable, final boolean isShowClose) {
        // Builds through showTwoButtonDismissDialog with no dismiss action. When isShowClose is
        // true, it also reveals dialog_close and gives it a handler that dismisses without running
        // cancelAction or okAction.
        MethodTracer.enter(71071);
        final Dialog dialog = showTwoButtonDismissDialog(context, title, hint, cancelStr, cancelAction, okStr, okAction, null, isCancelable);
        if (isShowClose) {
            dialog.findViewById(R.id.dialog_close).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(49345);
                    // 点击的脚印
                    long vtime = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                    // 统计
                    CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                    MethodTracer.exit(49345);
                }
            });
        }
        MethodTracer.exit(71071);
        return dialog;
    }

    public static final Dialog showTwoButtonDismissDialog(final Context context, final String title, final String hint, final String cancelStr,
                                                          final Runnable cancelAction, final String okStr, final Runnable okAction, final Runnable dismissAction, final boolean isCancelable) {
        // The fullest two-button builder on base_dialog. A missing title hides the title view, an
        // empty hint hides the message, and okStr and cancelStr replace the button labels only
        // when isNullOrNil reports them present. Each button runs its Runnable and then dismisses,
        // and dismissAction runs from the dismiss listener after either button, a back-key cancel,
        // or an outside dismiss() call.
        MethodTracer.enter(71072);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        } else{
            dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        if (!StringUtils.isNullOrNil(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(86758);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                // okAction runs before dismiss, so dismissAction, which the dismissal triggers,
                // always follows it.
                if (null != okAction) {
                    okAction.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(86758);
            }
        });

        if (!StringUtils.isNullOrNil(cancelStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_cancel)).setText(cancelStr);
        }

        // cancelAction runs only for the cancel button. A back-key cancel skips it and reaches
        // only dismissAction.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(55677);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != cancelAction) {
                    cancelAction.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(55677);
            }
        });

        // The cancelable flag is set before styling and has no effect on the two button handlers.
        dialog.setCancelable(isCancelable);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodTracer.enter(95708);
                if (null != dismissAction) {
                    dismissAction.run();
                }
                MethodTracer.exit(95708);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71072);
        return dialog;
    }

    /**
     * Dialog有两个按钮，并且是可以自定义文字的dialog框
     *
     * @param context        上下文对象
     * @param title          标题
     * @param hint           内容
     * @param cancelStr      取消文字显示
     * @param cancelAction   取消后正常操作
     * @param okStr          OK文字显示
     * @param okAction       ok点击后正常操作
     * @param cancelListener
     */
    public static final Dialog showTwoButtonCancelListenerDialog(final Context context, final String title, final String hint, final String cancelStr,
                                                                 final Runnable cancelAction, final String okStr, final Runnable okAction, final Runnable cancelListener) {
        // Two-button dialog that keeps the cancel button apart from a system cancel. cancelAction
        // runs for the button, and cancelListener runs from the OnCancelListener when the dialog
        // is cancelled, for example by the back key. There is no dismiss callback.
        MethodTracer.enter(71073);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        if (!StringUtils.isNullOrNil(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(67127);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != okAction) {
                    okAction.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(67127);
            }
        });

        if (!StringUtils.isNullOrNil(cancelStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_cancel)).setText(cancelStr);
        }

        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(86623);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != cancelAction) {
                    cancelAction.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(86623);
            }
        });

        // Always cancelable, with no parameter to change that, so the back key can reach
        // cancelListener.
        dialog.setCancelable(true);
        // The listener's own dialog parameter hides the outer variable, and cancelListener runs
        // before that dismiss call. The cancel button calls dismiss rather than cancel, so a
        // button press never reaches this listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                MethodTracer.enter(64957);
                if (null != cancelListener) {
                    cancelListener.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                MethodTracer.exit(64957);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71073);
        return dialog;
    }

    /**
     * 带标题的dialog
     *
     * @param context        上下文对象
     * @param title          标题
     * @param hint           内容
     * @param cancelStr      取消文字显示
     * @param cancelListener 取消后正常操作
     * @param okStr          OK文字显示
     * @param okListener     ok点击后正常操作
     * @param isCancelable
     */
    public static final Dialog showListenerDialog(final Context context, final String title, final String hint, final String cancelStr,
                                                  final OnCommonDialogClickListener cancelListener, final String okStr,
                                                  final OnCommonDialogClickListener okListener, final boolean isCancelable) {
        // Two-button dialog whose buttons call OnCommonDialogClickListener instead of a Runnable,
        // and neither button dismisses on its own. A listener must call dialog.dismiss() itself,
        // and with a null listener a tap only produces the click report.
        MethodTracer.enter(71074);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        if (!StringUtils.isNullOrNil(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(65922);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                // The listener receives this dialog, so it can dismiss it or keep it open.
                if (null != okListener) {
                    okListener.onClick(dialog, "");
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(65922);
            }
        });

        if (!StringUtils.isNullOrNil(cancelStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_cancel)).setText(cancelStr);
        }

        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(83220);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                // The cancel button has the same contract: no built-in dismissal.
                if (null != cancelListener) {
                    cancelListener.onClick(dialog, "");
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(83220);
            }
        });

        // If isCancelable is false and neither listener dismisses, the dialog stays open until
        // other code calls dismiss().
        dialog.setCancelable(isCancelable);

        applyDialogStyle(dialog);
        MethodTracer.exit(71074);
        return dialog;
    }

    /**
     * 带双标题的dialog
     *
     * @param context        上下文对象
     * @param title          标题
     * @param subTitle       第二行标题
     * @param desc           内容
     * @param okStr          OK文字显示
     * @param cancelStr      取消文字显示
     * @param okAction       ok点击后正常操作
     * @param cancelAction   取消后正常操作
     * @param isCancelable
     */
    public static final Dialog showMultipleTitleDialog(final Context context, final String title, final String subTitle, final String desc, final String okStr,
                                                       final String cancelStr,
                                                       final Runnable okAction, final Runnable cancelAction, final boolean isCancelable) {
        // Dialog on base_dialog_multiple_title with a title, a second title line and a
        // description, each hidden with GONE when empty. An empty cancelStr hides both the cancel
        // button and the viewLine divider, leaving a single OK button.
        MethodTracer.enter(71075);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_dialog_multiple_title);
        // The title check uses isNullOrNil, while subTitle, desc and the button labels use
        // isEmpty.
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
        } else {
            ((TextView) dialog.findViewById(R.id.title)).setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(subTitle)) {
            ((TextView) dialog.findViewById(R.id.subTitle)).setText(subTitle);
        } else {
            ((TextView) dialog.findViewById(R.id.subTitle)).setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(desc)) {
            ((TextView) dialog.findViewById(R.id.tvDesc)).setText(desc);
        } else {
            ((TextView) dialog.findViewById(R.id.tvDesc)).setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }

        // When cancelStr is empty, the cancel listener below is still attached, but the hidden
        // button cannot be tapped.
        if (!StringUtils.isEmpty(cancelStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_cancel)).setText(cancelStr);
        } else {
            dialog.findViewById(R.id.viewLine).setVisibility(View.GONE);
            ((TextView) dialog.findViewById(R.id.dialog_cancel)).setVisibility(View.GONE);
        }
        // These two handlers do no CobraClickReport reporting. Each runs its action and then
        // dismisses.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(view -> {
            MethodTracer.enter(71096);
            if (okAction != null) {
                okAction.run();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            MethodTracer.exit(71096);
        });

        // Cancel mirrors OK: cancelAction first, then dismiss.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(view -> {
            MethodTracer.enter(71094);
            if (cancelAction != null) {
                cancelAction.run();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            MethodTracer.exit(71094);
        });

        // isCancelable affects only the back key; both buttons dismiss regardless of it.
        dialog.setCancelable(isCancelable);

        applyDialogStyle(dialog);
        MethodTracer.exit(71075);
        return dialog;
    }



    /**
     * 带标题的dialog
     *
     * @param context        上下文对象
     * @param title          标题
     * @param hint           内容
     * @param clickListener 点击监听
     */
    public static final Dialog showClickListenerDialog(final Context context, final String title, final String hint,
                                                  final View.OnClickListener clickListener) {
        // Two-button dialog on base_dialog whose OK forwards the tapped View to a
        // View.OnClickListener. The handler therefore receives the OK button as its argument, and
        // cancel only dismisses. The dialog's cancelable flag is left at its default.
        MethodTracer.enter(71076);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (StringUtils.isEmpty(hint)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(hint);
        }
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(83005);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                // clickListener runs before dismiss and gets v, the OK button itself.
                if (null != clickListener) {
                    clickListener.onClick(v);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(83005);
            }
        });

        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(82641);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != dialog) {
                    dialog.dismiss();
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(82641);
            }
        });

        applyDialogStyle(dialog);
        MethodTracer.exit(71076);
        return dialog;
    }

  

    public static final Dialog showLoadingDialog(final Context context, final int theme, final String msg, final boolean cancelable, final Runnable onCancel) {
        // Passes width 0, which makes showLoadingDialogWithWidth keep the window's existing width.
        MethodTracer.enter(71077);
        Dialog dialog = showLoadingDialogWithWidth(context, 0, theme, msg, cancelable, onCancel);
        MethodTracer.exit(71077);
        return dialog;
    }

    /**
     * 带进度的loading对话框
     *
     * @param context
     * @param width
     * @param theme
     * @param msg
     * @param cancelable
     * @param onCancel
     */
    public static final Dialog showLoadingDialogWithWidth(final Context context, int width, final int theme, final String msg, final boolean cancelable, final Runnable onCancel) {
        // Creates an LtLoadingDialog rather than a layout-backed Dialog, sets its message field,
        // optionally narrows the window, and attaches an optional cancel callback.
        MethodTracer.enter(71078);
        final LtLoadingDialog dialog = new LtLoadingDialog(context);
        dialog.setCancelable(cancelable);
        // Outside touches never cancel this dialog. With cancelable true, the back key can, and
        // that reaches onCancel.
        dialog.setCanceledOnTouchOutside(false);

        // Only a positive width is applied; 0 or a negative value leaves the window's width alone.
        // Example: width 600 sets LayoutParams.width to 600 px and pushes it with setAttributes.
        if (width > 0) {
            Window dialogWindow = dialog.getWindow();
            // A null window skips the width change rather than failing.
            if (null != dialogWindow) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = width;
                dialogWindow.setAttributes(lp);
            }
        }

        // The message goes straight into a field of LtLoadingDialog rather than through a setter
        // call.
        dialog.message = msg;
        // With onCancel null, the cancel listener is set to null explicitly, so a cancel runs no
        // callback from this method.
        if (onCancel != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    MethodTracer.enter(84021);
                    onCancel.run();
                    MethodTracer.exit(84021);
                }
            });
        } else {
            dialog.setOnCancelListener(null);
        }

        MethodTracer.exit(71078);
        return dialog;
    }

    public static final Dialog showListDialog(final Context context, final String title, final String[] items, final DialogInterface.OnClickListener listener) {
        // Passes checkedItem -1, so no row shows a check mark, and a null cancelListener. The
        // chain ends in buildSingleChoiceDialog with showBottomCancelBtn true, so the list still
        // gets the cancel footer.
        MethodTracer.enter(71079);
        final Dialog dialog = showSingleChoiceCancelDialog(context, title, items, -1, listener, null);
        MethodTracer.exit(71079);
        return dialog;
    }

    public static final Dialog showSingleChoiceDialog(final Context context, final String title, final String[] items, int checkedItem, final DialogInterface.OnClickListener listener) {
        // Same chain as showListDialog but with a caller-chosen checked row; for example,
        // checkedItem 1 marks the second row.
        MethodTracer.enter(71080);
        final Dialog dialog = showSingleChoiceCancelDialog(context, title, items, checkedItem, listener, null);
        MethodTracer.exit(71080);
        return dialog;
    }

    public static final Dialog showSingleChoiceCancelDialog(final Context context, final String title, final String[] items, int checkedItem, final DialogInterface.OnClickListener listener, final DialogInterface.OnCancelListener cancelListener) {
        // Adds a cancel callback and passes a null message to showSingleChoiceMessageDialog.
        MethodTracer.enter(71082);
        final Dialog dialog = showSingleChoiceMessageDialog(context, title, null, items, checkedItem, listener, cancelListener);
        MethodTracer.exit(71082);
        return dialog;
    }

    public static final Dialog showSingleChoiceMessageDialog(final Context context, final String title, final String message, final String[] items, int checkedItem, final DialogInterface.OnClickListener listener, final DialogInterface.OnCancelListener cancelListener) {
        // Fixes showBottomCancelBtn to true before building.
        MethodTracer.enter(71083);
        final Dialog dialog = buildSingleChoiceDialog(context, title, message, items, true, checkedItem, listener, cancelListener);
        MethodTracer.exit(71083);
        return dialog;
    }

    public static final Dialog buildSingleChoiceDialog(final Context context, final String title, final String message, final String[] items, final boolean showBottomCancelBtn, int checkedItem, final DialogInterface.OnClickListener listener, final DialogInterface.OnCancelListener cancelListener) {
        // Builds a list dialog on base_list_dialog in which tapping a row dismisses and reports
        // the row's position to listener. Without a title it switches to the CommonDialogNoTitle
        // style, hides the title and its divider line, and ignores message. With a title, message
        // is shown only when non-empty. cancelListener is reached both through the optional footer
        // button and through a system cancel such as the back key.
        MethodTracer.enter(71084);
        final Dialog dialog;
        if (StringUtils.isNullOrNil(title)) {
            dialog = new Dialog(context, R.style.CommonDialogNoTitle);
            // requestWindowFeature has to come before setContentView, because Android throws when
            // a window feature is requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.base_list_dialog);
            dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
            dialog.findViewById(R.id.common_dialog_title_line).setVisibility(View.GONE);
        } else {
            dialog = new Dialog(context, R.style.CommonDialog);
            dialog.setContentView(R.layout.base_list_dialog);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
            // message is consulted only in this titled branch.
            if (StringUtils.isEmpty(message)) {
                dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            }
        }
        final Dialog listDialog = dialog;
        ListView listView = (ListView) listDialog.findViewById(R.id.dialog_list);
        // Footer dividers are disabled, so no divider line is drawn above the footer view.
        listView.setFooterDividersEnabled(false);
        if (showBottomCancelBtn) {
            // The footer is inflated with a null parent, so its root layout parameters from XML
            // are not applied by the inflater.
            View footerView = LayoutInflater.from(context).inflate(R.layout.base_dialog_list_footer_view, null);
            // The footer is added before setAdapter, so the ListView places it after the data
            // rows, at position items.length.
            listView.addFooterView(footerView, null, true);
            // The footer button dismisses and then calls cancelListener directly, because
            // dismiss() does not fire the OnCancelListener registered below. The callback
            // therefore runs once per footer tap.
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(93586);
                    // 点击的脚印
                    long vtime = SystemClock.elapsedRealtime();
                    listDialog.dismiss();
                    if (null != cancelListener) {
                        cancelListener.onCancel(listDialog);
                    }
                    // 统计
                    CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                    MethodTracer.exit(93586);
                }
            });
        }

        // getView inflates base_list_dialog_item itself so it can add side padding and control the
        // check mark; items supplies the row text through getItem.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(context, R.layout.base_list_dialog_item, R.id.common_list_dialog_item,
                items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MethodTracer.enter(86867);
                // Padding from dialog_layout_left and dialog_layout_right is applied only to
                // freshly inflated rows; recycled rows already carry it.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.base_list_dialog_item, parent, false);
                    convertView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dialog_layout_left), 0,
                            context.getResources().getDimensionPixelOffset(R.dimen.dialog_layout_right), 0);
                }

                ((TextView) convertView.findViewById(R.id.common_list_dialog_item)).setText(getItem(position));

               // Both branches set the mark's visibility because rows are recycled, and a reused
               // row may still show the mark from another position. INVISIBLE keeps the mark's
               // space, so row layout is the same whether checked or not. Example: with
               // checkedItem 2, only position 2 shows it.
               if (checkedItem >= 0 && position == checkedItem) {
                    convertView.findViewById(R.id.common_list_dialog_item_checkbox).setVisibility(View.VISIBLE);
                } else {
                    convertView.findViewById(R.id.common_list_dialog_item_checkbox).setVisibility(View.INVISIBLE);
                }
               MethodTracer.exit(86867);
                return convertView;
            }
        };
        listView.setAdapter(listAdapter);

        // A row tap dismisses the dialog even when the position lies outside the items, but
        // listener receives the position only for 0 through items.length - 1. Example: with 3
        // items, the footer row would be position 3 and is filtered out.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodTracer.enter(84461);
                listDialog.dismiss();
                if (null != listener && position >= 0 && position < items.length) {
                    listener.onClick(listDialog, position);
                }
                MethodTracer.exit(84461);
            }
        });

       // A system cancel, such as the back key, runs cancelListener here. Row taps and the footer
       // button only dismiss, so they never pass through this listener.
       listDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                MethodTracer.enter(82472);
                if (null != cancelListener) {
                    cancelListener.onCancel(dialog);
                }
                MethodTracer.exit(82472);
            }
        });
        MethodTracer.exit(71084);
        return dialog;
    }

    public static final Dialog showMultiselectDialog(final Context context, final String title, final String[] items, final int[] checkedItems, final OnMultiselectClickListener listener, final DialogInterface.OnCancelListener cancelListener) {
        // Converts checked indices into a boolean array sized to items. Example: 4 items with
        // checkedItems {1, 3} gives [false, true, false, true]. Duplicate indices just set the
        // same entry twice, while an index below 0 or at least items.length throws
        // ArrayIndexOutOfBoundsException.
        MethodTracer.enter(71085);
        boolean[] selectedAry = new boolean[items.length];
        for (int index : checkedItems) {
            selectedAry[index] = true;
        }
        // selectedAry already has items.length entries, so buildMultiselectDialog will not pad it.
        final Dialog dialog = buildMultiselectDialog(context, title, items, selectedAry, listener, cancelListener);
        MethodTracer.exit(71085);
        return dialog;
    }

    public static final Dialog buildMultiselectDialog(final Context context, final String title, final String[] items, boolean[] selecteds, final OnMultiselectClickListener listener, final DialogInterface.OnCancelListener cancelListener) {
        // Builds a checklist dialog whose rows toggle entries in a boolean array and whose footer
        // holds cancel and OK buttons. Row taps only flip an entry and redraw, and nothing reaches
        // the caller until a footer button or a system cancel. OK dismisses and passes the checked
        // positions; cancel dismisses and calls cancelListener.
        MethodTracer.enter(71086);
        // A shorter selecteds array is copied into a new array of items.length, with the extra
        // entries false. Example: [true, false] with 4 items becomes [true, false, false, false].
        // When selecteds is long enough it is used as is, so row taps write into the caller's own
        // array.
        if (selecteds.length < items.length) {
            boolean[] tmp = selecteds;
            selecteds = new boolean[items.length];
            System.arraycopy(tmp, 0, selecteds, 0, tmp.length);
        }
        final Dialog dialog;
        if (StringUtils.isNullOrNil(title)) {
            dialog = new Dialog(context, R.style.CommonDialogNoTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Unlike buildSingleChoiceDialog, there is no message parameter, and the titled branch
            // only sets the title.
            dialog.setContentView(R.layout.base_multiselect_list_dialog);
            dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
            dialog.findViewById(R.id.common_dialog_title_line).setVisibility(View.GONE);
        } else {
            dialog = new Dialog(context, R.style.CommonDialog);
            dialog.setContentView(R.layout.base_multiselect_list_dialog);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        final Dialog listDialog = dialog;
        ListView listView = (ListView) listDialog.findViewById(R.id.dialog_list);
        listView.setFooterDividersEnabled(false);
        // The footer is always added here, since its OK button is the only path that delivers the
        // selection to listener.
        View footerView = LayoutInflater.from(context).inflate(R.layout.base_dialog_multiseleter_list_footer_view, null);
        listView.addFooterView(footerView, null, true);

        // state is the single source of check marks for both getView and the OK handler. It is
        // declared final because selecteds may be reassigned above, and anonymous classes can only
        // capture final or effectively final locals.
        final boolean[] state = selecteds;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.base_list_dialog_item, R.id.common_list_dialog_item,
                items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MethodTracer.enter(992);
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.base_list_dialog_item, parent, false);
                    convertView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dialog_layout_left), 0,
                            context.getResources().getDimensionPixelOffset(R.dimen.dialog_layout_right), 0);
                }

                ((TextView) convertView.findViewById(R.id.common_list_dialog_item)).setText(getItem(position));
                TextView itemCheckBox = (TextView)convertView.findViewById(R.id.common_list_dialog_item_checkbox);
                // The mark is a text glyph from string resources: ic_s_finish in color_fe5353 when
                // checked, ic_unselected_check_box in color_66625b when not. Both branches run
                // because recycled rows carry the previous row's mark.
                if (state[position]) {
                    itemCheckBox.setText(R.string.ic_s_finish);
                    itemCheckBox.setTextColor(context.getResources().getColor(R.color.color_fe5353));
                } else {
                    itemCheckBox.setText(R.string.ic_unselected_check_box);
                    itemCheckBox.setTextColor(context.getResources().getColor(R.color.color_66625b));
                }
                MethodTracer.exit(992);
                return convertView;
            }
        };
        final BaseAdapter ad = adapter;
        listView.setAdapter(ad);

        // Cancel dismisses and calls cancelListener itself, since dismiss() does not fire the
        // OnCancelListener. Toggles made so far remain in state, which is the caller's array when
        // no padding copy was made.
        footerView.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(21503);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                listDialog.dismiss();
                if (null != cancelListener) {
                    cancelListener.onCancel(listDialog);
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(21503);
            }
        });
        // OK dismisses first. Then, if listener is set, it collects checked positions in two
        // passes: one counts them to size the result, and the other fills it in ascending order.
        // Example: state [true, false, true] gives count 2 and indices [0, 2].
        footerView.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(24066);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                listDialog.dismiss();
                if (null != listener) {
                    int selectedCount = 0;
                    for (boolean s : state) {
                        if (s) {
                            ++selectedCount;
                        }
                    }
                    int j = 0;
                    int[] selectedItems = new int[selectedCount];
                    for (int i = 0; i < state.length; i++) {
                        if (state[i]) {
                            selectedItems[j++] = i;
                        }
                    }

                    listener.onClick(listDialog, selectedItems);
                }
                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(24066);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodTracer.enter(92999);
                // With state sized to items, the footer's position, items.length, fails this range
                // check, so tapping the footer area toggles nothing. A valid tap flips the entry,
                // and notifyDataSetChanged redraws the marks.
                if (0 <= position && position < state.length) {
                    state[position] = !state[position];
                    ad.notifyDataSetChanged();
                }
                MethodTracer.exit(92999);
            }
        });

        // A back-key cancel ends here, calling cancelListener and leaving any toggles in state.
        listDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                MethodTracer.enter(93691);
                if (null != cancelListener) {
                    cancelListener.onCancel(dialog);
                }
                MethodTracer.exit(93691);
            }
        });
        MethodTracer.exit(71086);
        return listDialog;
    }

    public static final Dialog showListDialogByResId(final Context context, final String title, final int item, final DialogInterface.OnClickListener listener) {
        // item is a string-array resource id; getStringArray loads it and throws
        // Resources.NotFoundException for an id with no such array.
        MethodTracer.enter(71087);
        Dialog dialog = showListDialog(context, title, context.getResources().getStringArray(item), listener);
        MethodTracer.exit(71087);
        return dialog;
    }

    public static final Dialog showUpdateVersionDialog(final Context context, final String title, final String messageTitle, final String messageContent, final String cancelStr,
                                                       final Runnable cancelAction, final String okStr, final Runnable okAction) {
        // Two-button dialog on base_update_version_dialog_view with separate message-title and
        // message-content views. Each text is set only when present, otherwise the view keeps the
        // layout's text, and no view is hidden. The method calls neither applyDialogStyle nor
        // setCancelable, so width, button heights and cancelability come from the style and
        // layout.
        MethodTracer.enter(71088);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_update_version_dialog_view);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (!StringUtils.isNullOrNil(messageTitle)) {
            ((TextView) dialog.findViewById(R.id.dialog_message_title)).setText(messageTitle);
        }
        if (!StringUtils.isNullOrNil(messageContent)) {
            ((TextView) dialog.findViewById(R.id.dialog_message_content)).setText(messageContent);
        }
        if (!StringUtils.isNullOrNil(okStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }
        // OK runs okAction before dismissing; the back key runs neither action.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(90946);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != okAction) {
                    okAction.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(90946);
            }
        });

        if (!StringUtils.isNullOrNil(cancelStr)) {
            ((TextView) dialog.findViewById(R.id.dialog_cancel)).setText(cancelStr);
        }

        // Cancel runs cancelAction before dismissing.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(48240);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != cancelAction) {
                    cancelAction.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(48240);
            }
        });

        MethodTracer.exit(71088);
        return dialog;
    }

    public static final Dialog showCarDialog(final Context context, final String title, final String message, final String cancelStr,
                                             final Runnable cancelAction, final String okStr, final Runnable okAction) {
        // Same shape as showUpdateVersionDialog, on base_car_dialog with a single message view.
        // The OK and cancel views are cast to Button, so the layout must provide Button views
        // there or the cast throws ClassCastException. Width and cancelability are again left to
        // the style.
        MethodTracer.enter(71089);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_car_dialog);
        if (!StringUtils.isNullOrNil(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (!StringUtils.isNullOrNil(message)) {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        }
        if (!StringUtils.isNullOrNil(okStr)) {
            ((Button) dialog.findViewById(R.id.dialog_ok)).setText(okStr);
        }
        ((Button) dialog.findViewById(R.id.dialog_ok)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(78937);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != okAction) {
                    okAction.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(78937);
            }
        });

        if (!StringUtils.isNullOrNil(cancelStr)) {
            ((Button) dialog.findViewById(R.id.dialog_cancel)).setText(cancelStr);
        }
        ((Button) dialog.findViewById(R.id.dialog_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(96322);
                // 点击的脚印
                long vtime = SystemClock.elapsedRealtime();
                if (null != cancelAction) {
                    cancelAction.run();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // 统计
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - vtime, 0);
                MethodTracer.exit(96322);
            }
        });

        MethodTracer.exit(71089);
        return dialog;
    }

    /**
     * Centres the window and sets its width to 85% of the screen width reported by DimenUtils for
     * the application context. Example: a 1080 px screen gives (int) 918.0 = 918 px. That width is
     * then passed on to applyButtonHeight.
     */
    public static void applyDialogStyle(final Dialog dialog) {
        MethodTracer.enter(71090);
        Window window = dialog.getWindow();
        // lp is modified in place, and the new width and gravity reach the window through the
        // setAttributes call below.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = (int) ((DimenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.85));
        window.setAttributes(lp);
        // Passes lp.width, the pixel width just set, rather than a re-measured value.
        applyButtonHeight(lp.width, dialog);
        MethodTracer.exit(71090);
    }

    /**
     * Sets the heights of dialog_ok and dialog_cancel to 12% of dialogWidth, truncated. Example:
     * 918 px gives (int) 110.16 = 110 px. A width of 0 or less skips the change, and a missing
     * button is skipped. Any exception, such as from a view with no layout params, is logged
     * through Logz instead of propagating.
     */
    public static void applyButtonHeight(final int dialogWidth, final Dialog dialog) {
        MethodTracer.enter(71091);
        try {
            if (dialogWidth > 0) {
                View okView = dialog.findViewById(R.id.dialog_ok);
                if (okView != null) {
                    // The height is written into the existing LayoutParams without a
                    // setLayoutParams call, so it applies the next time the view is laid out. For
                    // a dialog that has not been shown yet, that is its first layout.
                    ViewGroup.LayoutParams okLp = okView.getLayoutParams();
                    okLp.height = (int) (dialogWidth * 0.12);
                }

                View cancelView = dialog.findViewById(R.id.dialog_cancel);
                if (cancelView != null) {
                    ViewGroup.LayoutParams cancelLp = cancelView.getLayoutParams();
                    cancelLp.height = (int) (dialogWidth * 0.12);
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.exit(71091);
    }

    /**
     * Centres the window and sets an explicit pixel width without calling applyButtonHeight;
     * showMatchDialog uses it with the dialog_layout_width dimension.
     */
    public static void setDialogWidth(final Dialog dialog, final int width) {
        MethodTracer.enter(71092);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = width;
        window.setAttributes(lp);
        MethodTracer.exit(71092);
    }

    /**
     * Converts dp to pixels using the display density, adding 0.5 before the int cast so positive
     * results round to nearest. Example: 7 dp at density 2.75 is 19.25, plus 0.5 is 19.75, giving
     * 19. 9 dp at density 2.75 is 24.75, plus 0.5 is 25.25, giving 25.
     */
    public static int dpToPx(Context context, float dp) {
        MethodTracer.enter(71093);
        float density = context.getResources().getDisplayMetrics().density;
        int i = (int) ((dp * density) + 0.5f);
        MethodTracer.exit(71093);
        return i;
    }
}
