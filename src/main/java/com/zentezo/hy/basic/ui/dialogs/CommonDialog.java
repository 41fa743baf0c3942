/*
 * CommonDialog builds dialogs but never shows them: each factory creates a new object, wires its
 * listeners and returns it, and the caller must call show(), even for methods named show*.
 * Layout-based screens are platform Dialog instances themed with R.style.CommonDialog, loading
 * uses SpiderDialogLoadingDialog, and confirm screens are SpiderDialog fragments made by
 * SpiderDialogConfirmDialogBuilder. Many overloads funnel into three core builders:
 * createMultiTitleDialog, buildListDialog and the private createConfirmDialogWithOptions. Button
 * clicks pass through static handlers that start a click trace, run the caller's Runnable, dismiss
 * and report. Builder callbacks pass through Unit-returning wrappers that ignore a null Runnable,
 * and window sizing goes through adjustDialogWidth or setDialogWidth.
 */
package com.zentezo.hy.basic.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder;
import com.zentezo.spider.dialog.loadingDialog.ui.dialog.SpiderDialogLoadingDialog;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.dialog.DialogHolder;

import kotlin.Unit;

import app.common.AppContextHolder;
import common.StringUtils;
import ui.util.ScreenUtils;

/**
 * 通用弹出对话框工具类
 * <p>
 * 包含以下几类弹窗：
 * 1. 确认对话框（ConfirmDialog）- 基于 SpiderDialog 构建
 * 2. 列表对话框（ListDialog）
 * 3. 加载对话框（LoadingDialog）
 * 4. 自定义布局对话框（MatchDialog、WeakDialog、CountdownDialog等）
 * </p>
 */
public final class CommonDialog {

    /**
     * 普通对话框点击事件监听器
     */
    public interface OnCommonDialogClickListener {
        void onClick(Dialog dialog, String content);
    }

    /**
     * 多选项对话框点击事件监听器
     */
    public interface OnMultiselectClickListener {
        void onClick(Dialog dialog, int[] selectedIndices);
    }

    // ======================== 版本更新对话框 ========================

    /**
     * 创建版本更新对话框
     */
    public static Dialog createUpdateVersionDialog(Context context, String title, String messageTitle,
                                                   String messageContent, String cancelLabel,
                                                   Runnable onCancel, String okLabel, Runnable onOk) {
        // MethodTracer.i and MethodTracer.o bracket most methods with the same numeric id. Any
        // early return added here should also call MethodTracer.o(49131) so the pair stays
        // matched.
        MethodTracer.i(49131);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        // The content view must be set before any findViewById below; otherwise every lookup
        // returns null and the casts and setText calls throw.
        dialog.setContentView(R.layout.base_update_version_dialog_view);

        // A blank title, message title or message leaves the layout's own text in place. Unlike
        // the multi-title dialog, nothing is hidden here.
        if (!StringUtils.isBlank(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (!StringUtils.isBlank(messageTitle)) {
            ((TextView) dialog.findViewById(R.id.dialog_message_title)).setText(messageTitle);
        }
        if (!StringUtils.isBlank(messageContent)) {
            ((TextView) dialog.findViewById(R.id.dialog_message_content)).setText(messageContent);
        }
        if (!StringUtils.isBlank(okLabel)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okLabel);
        }
        // The OK listener is attached even when okLabel is blank. onOkClick runs onOk first and
        // then dismisses, so a null onOk just closes the dialog.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(v -> onOkClick(onOk, dialog, v));
        if (!StringUtils.isBlank(cancelLabel)) {
            ((TextView) dialog.findViewById(R.id.dialog_cancel)).setText(cancelLabel);
        }
        // Neither setCancelable nor adjustDialogWidth is called for this dialog, so the platform's
        // default cancel behaviour and the width from the theme and layout apply.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(v -> onCancelClick(onCancel, dialog, v));

        MethodTracer.o(49131);
        return dialog;
    }

    // ======================== 多标题对话框 ========================

    /**
     * 创建多标题对话框（指定文字颜色）
     */
    public static Dialog createMultiTitleDialog(Context context, String mainTitle, String subTitle,
                                                int descTextColor, String content, String okLabel,
                                                String cancelLabel, Runnable onOk,
                                                Runnable onCancel, boolean cancelable) {
        MethodTracer.i(49123);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_dialog_multiple_title);

        // The title is tested with isBlank while the subtitle, content and labels use isEmpty, so
        // each empty field is hidden with GONE and its space collapses.
        if (!StringUtils.isBlank(mainTitle)) {
            ((TextView) dialog.findViewById(R.id.title)).setText(mainTitle);
        } else {
            ((TextView) dialog.findViewById(R.id.title)).setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(subTitle)) {
            ((TextView) dialog.findViewById(R.id.subTitle)).setText(subTitle);
        } else {
            ((TextView) dialog.findViewById(R.id.subTitle)).setVisibility(View.GONE);
        }

        // The colour is applied only when content is shown; with empty content the tvDesc view is
        // simply hidden and the colour argument has no effect.
        if (!StringUtils.isEmpty(content)) {
            ((TextView) dialog.findViewById(R.id.tvDesc)).setText(content);
            ((TextView) dialog.findViewById(R.id.tvDesc)).setTextColor(descTextColor);
        } else {
            ((TextView) dialog.findViewById(R.id.tvDesc)).setVisibility(View.GONE);
        }

        // An empty okLabel keeps the button text defined in base_dialog_multiple_title.
        if (!StringUtils.isEmpty(okLabel)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okLabel);
        }
        if (!StringUtils.isEmpty(cancelLabel)) {
            ((TextView) dialog.findViewById(R.id.dialog_cancel)).setText(cancelLabel);
        } else {
            // With no cancel label, both the divider and the cancel button are hidden, giving a
            // single-button dialog. The cancel listener below is still attached to the hidden
            // view.
            dialog.findViewById(R.id.viewLine).setVisibility(View.GONE);
            ((TextView) dialog.findViewById(R.id.dialog_cancel)).setVisibility(View.GONE);
        }
        // onMultiOkClick and onMultiCancelClick both run the callback before dismissing. If the
        // callback throws, the dialog stays open and the click report is skipped.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(v -> onMultiOkClick(onOk, dialog, v));
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(v -> onMultiCancelClick(onCancel, dialog, v));
        // The flag controls whether the back key can close the dialog. Button clicks always
        // dismiss through the click handlers whatever its value.
        dialog.setCancelable(cancelable);
        // Sizing must follow setContentView, because adjustDialogWidth also looks up dialog_ok and
        // dialog_cancel to resize them.
        adjustDialogWidth(dialog);

        MethodTracer.o(49123);
        return dialog;
    }

    /**
     * 创建多标题对话框（默认黑色文字）
     */
    public static Dialog createMultiTitleDialogDefaultColor(Context context, String mainTitle,
                                                            String subTitle, String content,
                                                            String okLabel, String cancelLabel,
                                                            Runnable onOk, Runnable onCancel,
                                                            boolean cancelable) {
        MethodTracer.i(49122);
        // The black_30 colour is resolved from the caller's context, then passed as descTextColor
        // to the colour-taking overload.
        Dialog result = createMultiTitleDialog(
                context, mainTitle, subTitle,
                ContextCompat.getColor(context, R.color.black_30),
                content, okLabel, cancelLabel, onOk, onCancel, cancelable
        );
        MethodTracer.o(49122);
        return result;
    }

    /**
     * 创建多标题确认对话框（默认文字颜色），与 createMultiTitleDialogDefaultColor 相同
     */
    public static Dialog createConfirmDialog(Context context, String mainTitle, String subTitle,
                                             String content, String okLabel, String cancelLabel,
                                             Runnable onOk, Runnable onCancel, boolean cancelable) {
        // This is a pure alias of createMultiTitleDialogDefaultColor; it has no tracer markers of
        // its own.
        return createMultiTitleDialogDefaultColor(context, mainTitle, subTitle, content, okLabel,
                cancelLabel, onOk, onCancel, cancelable);
    }

    /**
     * 创建多标题对话框（默认文字颜色），与 createMultiTitleDialogDefaultColor 相同
     */
    public static Dialog createDialog(Context context, String mainTitle, String subTitle,
                                      String content, String okLabel, String cancelLabel,
                                      Runnable onOk, Runnable onCancel, boolean cancelable) {
        // This is the same alias under another name, so both return identical multi-title dialogs
        // for identical arguments.
        return createMultiTitleDialogDefaultColor(context, mainTitle, subTitle, content, okLabel,
                cancelLabel, onOk, onCancel, cancelable);
    }

    /**
     * 创建单按钮确认对话框：只有确认按钮，取消按钮不显示
     */
    public static DialogFragment createConfirmDialog(Context context, String title, String content,
                                                     String customConfirmText, Runnable onConfirm,
                                                     boolean cancelableExternal) {
        // This builds a single-button SpiderDialog fragment; the context argument is not passed to
        // the builder.
        SpiderDialogConfirmDialogBuilder builder = new SpiderDialogConfirmDialogBuilder();
        if (!StringUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        if (!StringUtils.isBlank(content)) {
            builder.setMessage(content);
        }
        // A blank customConfirmText leaves the builder's default confirm label.
        if (!StringUtils.isBlank(customConfirmText)) {
            builder.setConfirmText(customConfirmText);
        }
        // The cancel button is hidden, so confirm is the only button action offered.
        builder.setShowCancelButton(false);
        // One flag drives both back-key cancel and outside-touch cancel. For example, false makes
        // the dialog closable only through confirm.
        builder.setCancelable(cancelableExternal);
        builder.setCanceledOnTouchOutside(cancelableExternal);
        // The builder's confirm callback receives a String and must return Unit;
        // runStringCallbackFourth ignores the string, runs onConfirm if non-null and returns null.
        builder.setOnConfirm(s -> runStringCallbackFourth(onConfirm, s));
        // The returned SpiderDialog is a DialogFragment, which is why it can be returned under
        // that type.
        return builder.buildDialog();
    }

    /**
     * 创建双按钮确认对话框，与 createConfirmDialogWithCancelable 相同
     */
    public static DialogFragment createConfirmDialog(Context context, String title, String content,
                                                     String customDismissText, Runnable onDismiss,
                                                     String customConfirmText, Runnable onConfirm,
                                                     boolean cancelableExternal) {
        // This delegates to the two-button confirm path, which uses the same flag for back-key and
        // outside-touch cancel.
        return createConfirmDialogWithCancelable(context, title, content, customDismissText,
                onDismiss, customConfirmText, onConfirm, cancelableExternal);
    }

    /**
     * 创建双按钮确认对话框，与 createConfirmDialogWithCancelable 相同
     */
    public static DialogFragment createDialog(Context context, String title, String content,
                                              String customDismissText, Runnable onDismiss,
                                              String customConfirmText, Runnable onConfirm,
                                              boolean cancelableExternal) {
        // This is identical to the overload above, under a different name.
        return createConfirmDialogWithCancelable(context, title, content, customDismissText,
                onDismiss, customConfirmText, onConfirm, cancelableExternal);
    }

    /**
     * 创建只有消息和一个按钮的对话框（无标题）；消息显示在 R.id.dialog_message，调用方可在显示前后更新它
     */
    public static Dialog createMessageDialog(Context context, String message, String okLabel,
                                             Runnable onOk, boolean cancelable) {
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_confirm_dialog);
        // The title view is always hidden here, so only the message and the single OK button show.
        dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        if (!StringUtils.isEmpty(okLabel)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okLabel);
        }
        // OK runs onOk, then dismisses through onOkClick; there is no cancel button in this
        // dialog.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(v -> onOkClick(onOk, dialog, v));
        dialog.setCancelable(cancelable);
        // The dialog becomes 85% of the screen width and the OK button height follows from that
        // width.
        adjustDialogWidth(dialog);
        return dialog;
    }

    // ======================== 加载对话框 ========================

    /**
     * 创建加载对话框（指定宽度）
     */
    public static Dialog createLoadingDialog(Context context,
                                             int containerWidth,
                                             int borderDp,
                                             String message,
                                             boolean cancelable,
                                             Runnable onCancel) {
        MethodTracer.i(49125);
        SpiderDialogLoadingDialog loadingDialog = new SpiderDialogLoadingDialog(context);
        loadingDialog.setCancelable(cancelable);
        // Touching outside never cancels the loading dialog, even when cancelable is true; only
        // the back key can, and only if cancelable is true.
        loadingDialog.setCanceledOnTouchOutside(false);

        // A width of zero or less keeps the window's existing width;
        // createLoadingDialogDefaultWidth relies on this by passing 0. A positive value is taken
        // as pixels.
        if (containerWidth > 0) {
            Window window = loadingDialog.getWindow();
            // getWindow can return null, so the width is only applied when a window exists.
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = containerWidth;
                window.setAttributes(params);
            }
        }

        loadingDialog.setLoadingIcon(R.drawable.base_dialog_icon_loading);
        loadingDialog.setLoadingText(message);

        // This branch is what keeps onLoadingCancel from calling run on null, because that method
        // does not check its callback itself.
        if (onCancel != null) {
            loadingDialog.setOnCancelListener(dialog -> onLoadingCancel(onCancel, dialog));
        } else {
            // Passing null clears any cancel listener, so cancelling just closes the dialog.
            loadingDialog.setOnCancelListener(null);
        }

        MethodTracer.o(49125);
        return loadingDialog;
    }

    /**
     * 创建加载对话框（默认宽度）
     */
    public static Dialog createLoadingDialogDefaultWidth(Context context,
                                                         int borderDp,
                                                         String message,
                                                         boolean cancelable,
                                                         Runnable onCancel) {
        MethodTracer.i(49124);
        Dialog result = createLoadingDialog(context, 0, borderDp, message, cancelable, onCancel);
        MethodTracer.o(49124);
        return result;
    }
    // ======================== 列表对话框 ========================

    /**
     * 显示简单列表对话框
     */
    public static Dialog showListDialog(Context context, String title, String[] itemList,
                                        DialogInterface.OnClickListener clickCallback) {
        MethodTracer.i(49126);
        // -1 means no row shows a check mark, and a null cancel callback means the footer and back
        // key only close the dialog.
        Dialog result = showListDialogWithCancel(context, title, itemList, -1, clickCallback, null);
        MethodTracer.o(49126);
        return result;
    }

    /**
     * 显示带选中状态的列表对话框
     */
    public static Dialog showListDialogWithSelection(Context context, String title, String[] itemList,
                                                     int selectedIndex, DialogInterface.OnClickListener clickCallback) {
        MethodTracer.i(49127);
        // The index is passed through unchanged; a negative value marks no row.
        Dialog result = showListDialogWithCancel(context, title, itemList, selectedIndex, clickCallback, null);
        MethodTracer.o(49127);
        return result;
    }

    /**
     * 显示带选中状态和取消回调的列表对话框
     */
    public static Dialog showListDialogWithCancel(Context context, String title, String[] itemList,
                                                  int selectedIndex, DialogInterface.OnClickListener clickCallback,
                                                  DialogInterface.OnCancelListener cancelCallback) {
        MethodTracer.i(49128);
        // Content is null here, so when a title is given the message view is hidden.
        Dialog result = createListDialogWithSelection(context, title, null, itemList, selectedIndex, clickCallback, cancelCallback);
        MethodTracer.o(49128);
        return result;
    }

    /**
     * 创建列表对话框（带选中状态）
     */
    public static Dialog createListDialogWithSelection(Context context, String title, String content,
                                                       String[] itemList, int selectedIndex,
                                                       DialogInterface.OnClickListener clickCallback,
                                                       DialogInterface.OnCancelListener cancelCallback) {
        MethodTracer.i(49129);
        // The footer row is always added on this path, because showFooter is passed as true.
        Dialog result = buildListDialog(context, title, content, itemList, true, selectedIndex, clickCallback, cancelCallback);
        MethodTracer.o(49129);
        return result;
    }
    // ======================== 构建方法 ========================

    /**
     * 构建列表对话框的核心方法
     */
    public static Dialog buildListDialog(Context context, String title, String content,
                                         String[] itemList, boolean showFooter, int selectedIndex,
                                         DialogInterface.OnClickListener clickCallback,
                                         DialogInterface.OnCancelListener cancelCallback) {
        MethodTracer.i(49130);
        final Dialog resultDialog;

        // A blank title selects the no-title style and hides the title view and title divider. In
        // this branch the content argument is ignored and dialog_message keeps its layout state.
        if (StringUtils.isBlank(title)) {
            resultDialog = new Dialog(context, R.style.CommonDialogNoTitle);
            // requestWindowFeature must run before setContentView; the platform rejects window
            // feature requests after content has been added.
            resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            resultDialog.setContentView(R.layout.base_list_dialog);
            resultDialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
            resultDialog.findViewById(R.id.common_dialog_title_line).setVisibility(View.GONE);
        } else {
            resultDialog = new Dialog(context, R.style.CommonDialog);
            resultDialog.setContentView(R.layout.base_list_dialog);
            ((TextView) resultDialog.findViewById(R.id.dialog_title)).setText(title);
            // With a title, empty content hides the message view; any other content is shown above
            // the list.
            if (StringUtils.isEmpty(content)) {
                resultDialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
            } else {
                resultDialog.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
                ((TextView) resultDialog.findViewById(R.id.dialog_message)).setText(content);
            }
        }

        ListView listView = resultDialog.findViewById(R.id.dialog_list);
        listView.setFooterDividersEnabled(false);

        // The footer acts as a cancel row below the items. It is added before the adapter is set,
        // and it is inflated with a null parent, so its root layout params from the XML are not
        // applied.
        if (showFooter) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View footerView = inflater.inflate(R.layout.base_dialog_list_footer_view, null);
            listView.addFooterView(footerView, null, true);
            // dismiss() does not fire the dialog's OnCancelListener, so the footer calls
            // cancelCallback itself after closing. This gives the footer the same outcome as the
            // back key without calling it twice.
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodTracer.i(49099);
                    CobraClickReport.startTrace(view);
                    resultDialog.dismiss();
                    if (cancelCallback != null) {
                        cancelCallback.onCancel(resultDialog);
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(49099);
                }
            });
        }

        // Rows use base_list_dialog_item with common_list_dialog_item as the text view; getView is
        // overridden to add padding and the check mark.
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.base_list_dialog_item,
                R.id.common_list_dialog_item, itemList) {
            @Override
            public View getView(int index, View convertView, ViewGroup parent) {
                MethodTracer.i(49100);
                // Padding is set only when a row is newly inflated. Recycled rows already carry it
                // from their first inflation.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.base_list_dialog_item, parent, false);
                    convertView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dialog_layout_left), 0,
                            context.getResources().getDimensionPixelOffset(R.dimen.dialog_layout_right), 0);
                }
                TextView textView = (TextView) convertView.findViewById(R.id.common_list_dialog_item);
                textView.setText(getItem(index));

                // Both branches set the check mark because recycled rows keep their last state.
                // For example, with selectedIndex 2 only the third row shows the mark, and all
                // other rows use INVISIBLE so their text stays aligned.
                if (selectedIndex >= 0 && index == selectedIndex) {
                    convertView.findViewById(R.id.common_list_dialog_item_checkbox).setVisibility(View.VISIBLE);
                } else {
                    convertView.findViewById(R.id.common_list_dialog_item_checkbox).setVisibility(View.INVISIBLE);
                }
                MethodTracer.o(49100);
                return convertView;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodTracer.i(49101);
                // The dialog closes before the callback runs, so the callback receives an
                // already-dismissed dialog and the item index.
                resultDialog.dismiss();
                // The bounds check keeps non-item positions from reaching the callback. With three
                // items the footer sits at position 3, which fails position < itemList.length.
                if (clickCallback != null && position >= 0 && position < itemList.length) {
                    clickCallback.onClick(resultDialog, position);
                }
                MethodTracer.o(49101);
            }
        });

        // This listener covers back-key and outside-touch cancels; footer clicks reach
        // cancelCallback through their own path instead.
        resultDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                MethodTracer.i(49102);
                if (cancelCallback != null) {
                    cancelCallback.onCancel(dialog);
                }
                MethodTracer.o(49102);
            }
        });
        MethodTracer.o(49130);
        return resultDialog;
    }
    // 点击事件处理方法
    public static void onOkClick(Runnable callback, Dialog dialog, View v) {
        // OK handler for the update and message dialogs: trace the click, run the callback, then
        // dismiss. A throwing callback skips the dismiss and the report.
        MethodTracer.i(49137);
        CobraClickReport.startTrace(v);
        if (callback != null) {
            callback.run();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(49137);
    }

    /**
     * Cancel handler for the update dialog, with the same order as onOkClick: callback first, then
     * dismiss.
     */
    public static void onCancelClick(Runnable callback, Dialog dialog, View v) {
        MethodTracer.i(49136);
        CobraClickReport.startTrace(v);
        if (callback != null) {
            callback.run();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(49136);
    }

    /**
     * OK handler for the multi-title dialog; it differs from onOkClick only in its tracer id.
     */
    public static void onMultiOkClick(Runnable callback, Dialog dialog, View v) {
        MethodTracer.i(49140);
        CobraClickReport.startTrace(v);
        if (callback != null) {
            callback.run();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(49140);
    }

    /**
     * Cancel handler for the multi-title dialog. It runs even when the cancel button is hidden,
     * though a hidden view receives no clicks.
     */
    public static void onMultiCancelClick(Runnable callback, Dialog dialog, View v) {
        MethodTracer.i(49139);
        CobraClickReport.startTrace(v);
        if (callback != null) {
            callback.run();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(49139);
    }

    /**
     * OK handler for the match dialog: the callback runs while the dialog is still showing, then
     * the dialog is dismissed.
     */
    public static void onMatchOkClick(Runnable callback, Dialog dialog, View v) {
        MethodTracer.i(49148);
        CobraClickReport.startTrace(v);
        if (callback != null) {
            callback.run();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(49148);
    }

    /**
     * Unlike the other handlers, this one takes the dialog first and dismisses before running the
     * callback, so onCancel sees the dialog already closing.
     */
    public static void onMatchCancelClick(Dialog dialog, Runnable callback, View v) {
        MethodTracer.i(49147);
        CobraClickReport.startTrace(v);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.run();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(49147);
    }

    /**
     * OK handler for the countdown dialog. Because it dismisses after onOk, that dialog's dismiss
     * listener then runs onDismiss as well.
     */
    public static void onCountdownOkClick(Runnable callback, Dialog dialog, View v) {
        MethodTracer.i(49150);
        CobraClickReport.startTrace(v);
        if (callback != null) {
            callback.run();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(49150);
    }

    /**
     * This empty listener is installed by the match dialog, replacing any earlier dismiss listener
     * with one that does nothing.
     */
    public static void onDialogDismissNoop(DialogInterface dialogInterface) {
    }

    public static void onLoadingCancel(Runnable callback, DialogInterface dialogInterface) {
        MethodTracer.i(49138);
        // There is no null check here; this is only reached when createLoadingDialog installed it
        // with a non-null callback.
        callback.run();
        MethodTracer.o(49138);
    }

    /**
     * This is the countdown dialog's dismiss listener. It fires on every dismissal, including
     * after the OK click and the back key.
     */
    public static void runDismissCallback(Runnable callback, DialogInterface dialogInterface) {
        MethodTracer.i(49149);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49149);
    }

    /**
     * This and the other Unit-returning wrappers below share one shape: run the Runnable if
     * non-null, ignore any second argument, and return null as the Unit result the builder
     * callbacks expect. They differ only in tracer id.
     */
    public static Unit runStringCallback(Runnable callback, String text) {
        MethodTracer.i(49152);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49152);
        return null;
    }

    /**
     * This wrapper is used as the dismiss callback in createConfirmFragmentWithState; the
     * SpiderDialog argument is not used.
     */
    public static Unit runDialogCallback(Runnable callback, SpiderDialog dialog) {
        MethodTracer.i(49151);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49151);
        return null;
    }

    /**
     * This wrapper serves confirm clicks for createConfirmDialogFragment and the single-button
     * createConfirmDialog.
     */
    public static Unit runStringCallbackFourth(Runnable callback, String text) {
        MethodTracer.i(49155);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49155);
        return null;
    }

    /**
     * This wrapper serves confirm clicks for showActivityConfirmDialog.
     */
    public static Unit runStringCallbackThird(Runnable callback, String text) {
        MethodTracer.i(49156);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49156);
        return null;
    }

    /**
     * This wrapper serves confirm clicks for createConfirmDialogWithDismiss.
     */
    public static Unit runStringCallbackFifth(Runnable callback, String text) {
        MethodTracer.i(49154);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49154);
        return null;
    }

    /**
     * This is a no-argument form for the builder's cancel callback, used by
     * createConfirmDialogWithDismiss.
     */
    public static Unit runUnitCallbackThird(Runnable callback) {
        MethodTracer.i(49153);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49153);
        return null;
    }

    /**
     * This wrapper serves confirm clicks for createFullConfirmDialog.
     */
    public static Unit runStringCallbackSecond(Runnable callback, String text) {
        MethodTracer.i(49143);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49143);
        return null;
    }

    /**
     * This wrapper serves cancel clicks for createFullConfirmDialog.
     */
    public static Unit runUnitCallbackSecond(Runnable callback) {
        MethodTracer.i(49142);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49142);
        return null;
    }

    /**
     * This wrapper serves the dismiss callback for createFullConfirmDialog.
     */
    public static Unit runDialogCallbackSecond(Runnable callback, SpiderDialog dialog) {
        MethodTracer.i(49141);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49141);
        return null;
    }

    /**
     * This wrapper serves confirm clicks in the private createConfirmDialogWithOptions.
     */
    public static Unit runStringCallbackAlt(Runnable callback, String text) {
        MethodTracer.i(49146);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49146);
        return null;
    }

    /**
     * This wrapper serves cancel clicks in the private createConfirmDialogWithOptions.
     */
    public static Unit runUnitCallback(Runnable callback) {
        MethodTracer.i(49145);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49145);
        return null;
    }

    /**
     * This wrapper serves the dismiss callback in the private createConfirmDialogWithOptions; a
     * null callback does nothing.
     */
    public static Unit runDialogCallbackAlt(Runnable callback, SpiderDialog dialog) {
        MethodTracer.i(49144);
        if (callback != null) {
            callback.run();
        }
        MethodTracer.o(49144);
        return null;
    }

    // ======================== 对话框尺寸调整和布局方法 ========================
    public static void adjustDialogWidth(Dialog dialog) {
        MethodTracer.i(49132);
        // The window is used without a null check, so this must run on a dialog whose window
        // exists, which is the case after setContentView.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // 设置为屏幕宽度的 85%
        int widthPx = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        // The width comes from the application context's screen, not the dialog's context. For
        // example, a 1080 px wide screen gives (int)(1080 * 0.85) = 918 px.
        layoutParams.width = (int) (widthPx * 0.85);
        window.setAttributes(layoutParams);
        // The computed width is passed on so button heights scale with it. For 918 px the buttons
        // become (int)(918 * 0.12) = 110 px.
        adjustButtonHeight(layoutParams.width, dialog);
        MethodTracer.o(49132);
    }

    public static void adjustButtonHeight(int dialogWidthPx, Dialog dialog) {
        MethodTracer.i(49133);
        // 按钮高度设为对话框宽度的 12%
        if (dialogWidthPx > 0) {
            try {
                double minHeightPercent = 0.12;
                View okButton = dialog.findViewById(R.id.dialog_ok);
                // Layouts without one of the buttons are skipped, so the match and weak layouts
                // can share this method.
                if (okButton != null) {
                    int newHeight = (int) (dialogWidthPx * minHeightPercent);
                    // The height is written into the existing LayoutParams without requesting a
                    // new layout. This works because every caller here runs it before the dialog
                    // is shown and first laid out.
                    okButton.getLayoutParams().height = newHeight;
                }
                View cancelButton = dialog.findViewById(R.id.dialog_cancel);
                if (cancelButton != null) {
                    int newHeight = (int) (dialogWidthPx * minHeightPercent);
                    cancelButton.getLayoutParams().height = newHeight;
                }
            } catch (Exception e) {
                // Any failure, such as a button without layout params, is logged; the window width
                // set earlier stays in place.
                Logz.e(e);
            }
        }
        MethodTracer.o(49133);
    }

    public static void setDialogWidth(Dialog dialog, int widthPx) {
        // This sets a fixed pixel width, centred, and does not resize the buttons, unlike
        // adjustDialogWidth.
        MethodTracer.i(49134);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.width = widthPx;
        window.setAttributes(layoutParams);
        MethodTracer.o(49134);
    }

    /**
     * 显示简单确认对话框
     */
    public static DialogFragment showConfirmDialog(Context context, String title, String content,
                                                   Runnable onConfirm) {
        MethodTracer.i(49116);
        // A null confirm text keeps the builder's default label, and no cancel flags are set, so
        // the builder's defaults apply.
        DialogFragment result = createConfirmDialogFragment(context, title, content, null, onConfirm);
        MethodTracer.o(49116);
        return result;
    }

    /**
     * 创建确认对话框（指定自定义确认按钮文本）
     */
    public static DialogFragment createConfirmDialogFragment(Context context, String title,
                                                             String content, String customConfirmText,
                                                             Runnable onConfirm) {
        MethodTracer.i(49108);
        SpiderDialogConfirmDialogBuilder builder = new SpiderDialogConfirmDialogBuilder();
        if (!StringUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        if (!StringUtils.isBlank(content)) {
            builder.setMessage(content);
        }
        if (!StringUtils.isBlank(customConfirmText)) {
            builder.setConfirmText(customConfirmText);
        }
        // Only a confirm action is wired; no cancel callback or cancelable flags are set here.
        builder.setOnConfirm(s -> runStringCallbackFourth(onConfirm, s));
        SpiderDialog dialog = builder.buildDialog();
        MethodTracer.o(49108);
        return dialog;
    }

    /**
     * 创建确认对话框（带取消和确认按钮）
     */
    public static DialogFragment createConfirmDialogWithFlags(Context context, String title,
                                                              String content,
                                                              String customDismissText,
                                                              Runnable onDismiss,
                                                              String customConfirmText,
                                                              Runnable onConfirm,
                                                              boolean canDismissInParent,
                                                              boolean canDismissOutside) {
        MethodTracer.i(49119);
        // The two flags stay separate: canDismissInParent controls back-key cancel and
        // canDismissOutside controls outside-touch cancel. No dismiss callback is set.
        DialogFragment result = createConfirmDialogWithOptions(
                context, title, content, customDismissText, onDismiss,
                customConfirmText, onConfirm, null,
                canDismissInParent, canDismissOutside
        );
        MethodTracer.o(49119);
        return result;
    }

    /**
     * 创建确认对话框（带外部取消开关）
     */
    public static DialogFragment createConfirmDialogWithCancelable(Context context, String title,
                                                                   String content,
                                                                   String customDismissText,
                                                                   Runnable onDismiss,
                                                                   String customConfirmText,
                                                                   Runnable onConfirm,
                                                                   boolean cancelableExternal) {
        MethodTracer.i(49118);
        // The nine-argument overload passes cancelableExternal as both flags.
        DialogFragment result = createConfirmDialogWithOptions(
                context, title, content, customDismissText, onDismiss,
                customConfirmText, onConfirm, null,
                cancelableExternal
        );
        MethodTracer.o(49118);
        return result;
    }

    // ======================== 可复用的确认对话框创建方法 ========================

    /**
     * 创建确认对话框（核心方法）
     */
    public static DialogFragment createConfirmDialogWithOptions(
            Context context, String title, String content,
            String customDismissText, Runnable onDismiss,
            String customConfirmText, Runnable onConfirm,
            Runnable onDismissCallback, boolean cancelableExternal) {
        // The single flag is duplicated into both back-key and outside-touch cancel. For example,
        // true lets either action close the dialog.
        return createConfirmDialogWithOptions(context, title, content, customDismissText,
                onDismiss, customConfirmText, onConfirm, onDismissCallback,
                cancelableExternal, cancelableExternal);
    }

    private static DialogFragment createConfirmDialogWithOptions(
            Context context, String title, String content,
            String customDismissText, Runnable onDismiss,
            String customConfirmText, Runnable onConfirm,
            Runnable onDismissCallback, boolean cancelableExternal,
            boolean canceledOnTouchOutside) {
        MethodTracer.i(49120);
        SpiderDialogConfirmDialogBuilder builder = new SpiderDialogConfirmDialogBuilder();
        if (!StringUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        // The title area is hidden whenever the title is blank, so no empty header shows.
        builder.setTitleVisible(!StringUtils.isBlank(title));
        if (!StringUtils.isBlank(content)) {
            builder.setMessage(content);
        }
        if (!StringUtils.isBlank(customConfirmText)) {
            builder.setConfirmText(customConfirmText);
        }
        // Confirm, cancel and dismiss callbacks are all wired even when their Runnables are null,
        // because the wrappers ignore null.
        builder.setOnConfirm(s -> runStringCallbackAlt(onConfirm, s));
        if (!StringUtils.isBlank(customDismissText)) {
            // A blank customDismissText keeps the builder's default cancel label.
            builder.setCancelText(customDismissText);
        }
        builder.setOnCancel(() -> runUnitCallback(onDismiss));
        // The dismiss callback is separate from onDismiss: onDismiss is tied to the cancel button,
        // while onDismissCallback is given to the builder's dismiss hook.
        builder.setOnDismissCallback(dialog -> runDialogCallbackAlt(onDismissCallback, dialog));
        builder.setCancelable(cancelableExternal);
        builder.setCanceledOnTouchOutside(canceledOnTouchOutside);
        SpiderDialog dialog = builder.buildDialog();
        MethodTracer.o(49120);
        return dialog;
    }

    /**
     * 带关闭回调的确认对话框创建方法
     */
    public static DialogFragment createConfirmFragmentWithState(
            Context context, String title, String content,
            String customConfirmText, Runnable onConfirm, Runnable onDismiss,
            boolean cancelableExternal) {
        MethodTracer.i(49112);
        SpiderDialogConfirmDialogBuilder builder = new SpiderDialogConfirmDialogBuilder();
        // Title visibility follows whether the title is blank, and the same check guards setting
        // the text.
        builder.setTitleVisible(!StringUtils.isBlank(title));
        if (!StringUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        if (!StringUtils.isBlank(content)) {
            builder.setMessage(content);
        }
        if (!StringUtils.isBlank(customConfirmText)) {
            builder.setConfirmText(customConfirmText);
        }
        builder.setOnConfirm(s -> runStringCallback(onConfirm, s));
        // This is a single-button variant: the cancel button is hidden, and onDismiss is attached
        // to the builder's dismiss hook.
        builder.setShowCancelButton(false);
        builder.setCanceledOnTouchOutside(cancelableExternal);
        builder.setCancelable(cancelableExternal);
        builder.setOnDismissCallback(dialog -> runDialogCallback(onDismiss, dialog));
        SpiderDialog dialog = builder.buildDialog();
        MethodTracer.o(49112);
        return dialog;
    }

    /**
     * 确认对话框创建方法（无关闭回调）
     */
    public static DialogFragment createConfirmFragment(Context context, String title, String content,
                                                       String customConfirmText, Runnable onConfirm,
                                                       boolean cancelableExternal) {
        MethodTracer.i(49111);
        // A null onDismiss gives a single-button confirm with no dismiss callback.
        DialogFragment result = createConfirmFragmentWithState(
                context, title, content,
                customConfirmText, onConfirm, null, cancelableExternal
        );
        MethodTracer.o(49111);
        return result;
    }

    /**
     * 创建确认对话框（从Activity）
     */
    public static DialogFragment showActivityConfirmDialog(BaseActivity activity, String title,
                                                           String content, Runnable onConfirm) {
        MethodTracer.i(49106);
        // The activity argument is not passed to the builder; only title, message and confirm are
        // set, and the rest keeps the builder defaults.
        SpiderDialogConfirmDialogBuilder builder = new SpiderDialogConfirmDialogBuilder();
        if (!StringUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        if (!StringUtils.isBlank(content)) {
            builder.setMessage(content);
        }
        builder.setOnConfirm(s -> runStringCallbackThird(onConfirm, s));
        SpiderDialog dialog = builder.buildDialog();
        MethodTracer.o(49106);
        return dialog;
    }

    /**
     * 不需要上下文、带取消回调的确认对话框
     */
    public static DialogFragment createConfirmDialogWithDismiss(String title, String content,
                                                                String customConfirmText,
                                                                Runnable onConfirm,
                                                                Runnable onDismiss) {
        MethodTracer.i(49109);
        // Without a context, confirm runs onConfirm, and the builder's cancel action runs
        // onDismiss through runUnitCallbackThird.
        SpiderDialogConfirmDialogBuilder builder = new SpiderDialogConfirmDialogBuilder();
        if (!StringUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        if (!StringUtils.isBlank(content)) {
            builder.setMessage(content);
        }
        if (!StringUtils.isBlank(customConfirmText)) {
            builder.setConfirmText(customConfirmText);
        }
        builder.setOnConfirm(s -> runStringCallbackFifth(onConfirm, s));
        builder.setOnCancel(() -> runUnitCallbackThird(onDismiss));
        SpiderDialog dialog = builder.buildDialog();
        MethodTracer.o(49109);
        return dialog;
    }

    /**
     * 带取消和确认按钮的两按钮确认对话框
     */
    public static DialogFragment showTwoButtonConfirmDialog(Context context, String title,
                                                            String content,
                                                            String cancelText, Runnable onCancel,
                                                            String confirmText,
                                                            Runnable onConfirm) {
        MethodTracer.i(49117);
        // Passing true lets both the back key and outside touches cancel the dialog.
        DialogFragment result = createConfirmDialogWithCancelable(
                context, title, content, cancelText, onCancel,
                confirmText, onConfirm, true
        );
        MethodTracer.o(49117);
        return result;
    }

    /**
     * 创建完整的确认对话框（带取消、确认和消失回调）
     */
    public static DialogFragment createFullConfirmDialog(
            Context context, String title, String content,
            String cancelText, Runnable onCancel,
            String confirmText, Runnable onConfirm,
            Runnable onDismissCallback) {
        MethodTracer.i(49121);
        // No cancelable flags are set here, so the builder's defaults decide back-key and
        // outside-touch behaviour.
        SpiderDialogConfirmDialogBuilder builder = new SpiderDialogConfirmDialogBuilder();
        if (!StringUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        if (!StringUtils.isBlank(content)) {
            builder.setMessage(content);
        }
        if (!StringUtils.isBlank(confirmText)) {
            builder.setConfirmText(confirmText);
        }
        builder.setOnConfirm(s -> runStringCallbackSecond(onConfirm, s));
        if (!StringUtils.isBlank(cancelText)) {
            builder.setCancelText(cancelText);
        }
        builder.setOnCancel(() -> runUnitCallbackSecond(onCancel));
        // All three callbacks go through null-safe wrappers, so any of them may be null.
        builder.setOnDismissCallback(dialog -> runDialogCallbackSecond(onDismissCallback, dialog));
        SpiderDialog dialog = builder.buildDialog();
        MethodTracer.o(49121);
        return dialog;
    }

    // ======================== 自定义布局对话框 ========================
    /**
     * 创建匹配对话框
     */
    public static Dialog createMatchDialog(Context context, String title, String okLabel,
                                           String cancelLabel, Runnable onOk,
                                           Runnable onCancel, boolean cancelable) {
        MethodTracer.i(49115);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        // The match layout uses its own button ids, tv_sure and tv_cancle, so adjustDialogWidth
        // would not find them. This dialog is sized with setDialogWidth instead.
        dialog.setContentView(R.layout.base_match_dialog);

        if (!StringUtils.isBlank(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (!StringUtils.isEmpty(okLabel)) {
            ((TextView) dialog.findViewById(R.id.tv_sure)).setText(okLabel);
        }
        if (!StringUtils.isEmpty(cancelLabel)) {
            ((TextView) dialog.findViewById(R.id.tv_cancle)).setText(cancelLabel);
        }

        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> onMatchOkClick(onOk, dialog, v));
        // Cancel goes through onMatchCancelClick, which dismisses before running onCancel; OK runs
        // onOk before dismissing.
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(v -> onMatchCancelClick(dialog, onCancel, v));

        dialog.setCancelable(cancelable);
        // The no-op dismiss listener means nothing extra happens when the dialog closes by any
        // route.
        dialog.setOnDismissListener(dialogInterface -> onDialogDismissNoop(dialogInterface));

        // 匹配对话框使用固定宽度
        int width = (int) AppContextHolder.getContext().getResources().getDimension(R.dimen.dialog_layout_width);
        setDialogWidth(dialog, width);

        MethodTracer.o(49115);
        return dialog;
    }

    /**
     * 创建倒计时对话框
     */
    public static Dialog createCountdownDialog(Context context, String title, String okLabel,
                                               Runnable onOk, Runnable onDismiss,
                                               boolean cancelable) {
        MethodTracer.i(49114);
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.base_countdown_dialog);

        if (!StringUtils.isBlank(title)) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        // An empty okLabel keeps the layout's button text.
        if (!StringUtils.isEmpty(okLabel)) {
            ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(okLabel);
        }
        // Only an OK button is wired; it runs onOk and then dismisses, which in turn triggers the
        // dismiss listener below.
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(v -> onCountdownOkClick(onOk, dialog, v));

        dialog.setCancelable(cancelable);
        // onDismiss runs on every dismissal, so after an OK click the order is onOk first, then
        // onDismiss.
        dialog.setOnDismissListener(dialogInterface -> runDismissCallback(onDismiss, dialogInterface));

        adjustDialogWidth(dialog);

        MethodTracer.o(49114);
        return dialog;
    }

    /**
     * 创建倒计时对话框（简单版本）
     */
    public static Dialog createCountdownDialogSimple(Context context, String title,
                                                     String okLabel, Runnable onOk,
                                                     boolean cancelable) {
        MethodTracer.i(49113);
        // A null onDismiss makes the dismiss listener do nothing.
        Dialog result = createCountdownDialog(context, title, okLabel, onOk, null, cancelable);
        MethodTracer.o(49113);
        return result;
    }

    /**
     * 创建弱对话框（从Activity）
     */
    public static Dialog createWeakDialog(final BaseActivity activity, String content,
                                          String configText, final Runnable callback) {
        MethodTracer.i(49107);
        final Dialog dialog = new Dialog(activity,
                R.style.CommonDialog);
        dialog.setContentView(R.layout.base_weak_dialog);

        // Empty content hides the message view; the OK text below is set from configText without
        // any check.
        if (StringUtils.isEmpty(content)) {
            dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(content);
        }
        ((TextView) dialog.findViewById(R.id.dialog_ok)).setText(configText);

        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(49097);
                CobraClickReport.startTrace(v);
                // The dialog is closed through DialogHolder with the owning activity rather than
                // dialog.dismiss(), and only then does the callback run.
                new DialogHolder(activity, dialog).dismissDialog();
                if (callback != null) {
                    callback.run();
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(49097);
            }
        });

        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(49098);
                CobraClickReport.startTrace(v);
                // The cancel button only closes the dialog and has no caller callback; no
                // setCancelable call is made, so the platform default applies to the back key.
                new DialogHolder(activity, dialog).dismissDialog();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(49098);
            }
        });

        // The weak layout uses dialog_ok and dialog_cancel, so both buttons get the height derived
        // from 85% of the screen width.
        adjustDialogWidth(dialog);

        MethodTracer.o(49107);
        return dialog;
    }

}
