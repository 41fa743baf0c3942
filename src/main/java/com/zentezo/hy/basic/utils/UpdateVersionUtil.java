/*
 * Runs the app's self-update flow. It sends a version-check scene and reads the result in end(),
 * which can show an update prompt. The update dialog either installs an APK that is already fully
 * downloaded or starts a background download. Progress goes to a modal dialog for forced updates
 * and to a notification for normal ones, and completion opens the package installer or a throttled
 * install dialog. Both inner listener classes read the outer instance's fields (mActivity,
 * mContext, mode, updateType, installWhenDone), so those fields shape the whole download that one
 * instance starts. Two nested activities let a failed-download notification restart the download
 * and let an install intent pass a check for the unknown-sources permission.
 */
package com.zentezo.hy.basic.utils;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.AppContextHolder;
import app.common.IntentBuilder;
import app.common.Logger2;
import app.common.MainThread2;
import common.StringUtils;
import app.dialog.DialogHolder;
import app.notification.NotificationChannelHelper;
import app.notification.NotificationCenter;
import app.notification.NotificationHelper;
import app.netbase.NetScene;
import app.prefs.AppSettings;
import app.request.PlainNetScene;
import app.session2.SessionHolder;
import app.storage3.FileUriUtils;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.buried.BasicLanvoTixServiceManager;
import com.zentezo.hy.basic.downloader.FileDownloader;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.ILzAppMgrService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.io.File;

import kotlin.Unit;

import analytics.CobubTracker;

/**
 * Implements ITNetSceneEnd so the session manager can hand scene results to end(). One instance
 * carries the context, mode and update type for one check-and-download cycle.
 */
public class UpdateVersionUtil implements ITNetSceneEnd {
    /**
     * Used for strings, notifications and starting activities. It must be non-null, because the
     * constructor calls getSystemService on it.
     */
    public Context mContext;
    /**
     * Set only when the constructor's context is a BaseActivity. Otherwise it stays null, and the
     * update, install and progress dialogs all return before showing anything.
     */
    public BaseActivity mActivity;
    public NotificationManager notificationManager;
    public OnCheckVersionListener listener;
    /**
     * Chooses the reporting style. With 0, the code tracks setting-screen events, shows a download
     * toast and opens the installer as soon as the progress dialog completes. With 1, it posts
     * finder exposure events and shows the update dialog again on completion.
     */
    public int mode;
    /**
     * The version-check scene in flight. end() compares incoming scenes to it by identity, so
     * results for any other scene are ignored.
     */
    public PlainNetScene scene;
    /**
     * Holds only 16 or 17 once constructed. With 17, cancelling exits the app, the progress-dialog
     * listener is used and the install dialog is skipped.
     */
    public int updateType;
    public boolean registered;    // 是否注册ITNetSceneEnd
    public boolean alwaysShowDialog;// 是否在同一个版本，是否每次都显示安装对话框
    public boolean installWhenDone = false;// 下载完成是否直接安装

    /**
     * A null listener is allowed, because end() checks it before calling onFinish. Passing an
     * application context leaves mActivity null, so no dialog from this instance can appear.
     */
    public UpdateVersionUtil(Context context, int update_type, boolean alwaysShowDialog, OnCheckVersionListener listener) {
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
        this.alwaysShowDialog = alwaysShowDialog;
        // 17 为强制更新，其余都按普通更新(16)处理
        if (update_type == 17) {
            updateType = 17;
        } else {
            updateType = 16;
        }
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.listener = listener;
    }

    /**
     * 处理版本升级的 intent
     */
    public static Intent createHandleUpdateIntent(Context context, String apkFile) {
        // Each MethodTracer.i has a matching MethodTracer.o with the same id on every return path,
        // including early returns, so the trace pairs stay balanced.
        MethodTracer.i(51179);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileUriUtils.getUriForFile(context, new File(apkFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(apkFile));
        }
        intent.setData(uri);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        // The view intent is wrapped rather than started, so that HandleUpdateActivity can first
        // check the unknown-sources install permission on API 26 and later.
        Intent handleIntent = HandleUpdateActivity.intentFor(context, intent);
        MethodTracer.o(51179);
        return handleIntent;
    }

    /**
     * Builds the installer intent that this class starts directly from its download and install
     * paths. It does not route through HandleUpdateActivity, and the URI comes from
     * FileUriUtils.fromFile.
     */
    public static Intent createViewApkIntent(String apkFile) {
        MethodTracer.i(51178);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(FileUriUtils.fromFile(new File(apkFile)));
        intent.setDataAndType(FileUriUtils.fromFile(new File(apkFile)), "application/vnd.android.package-archive");
        MethodTracer.o(51178);
        return intent;
    }

    /**
     * The result comes entirely from the host module service. numBlink is passed through
     * unchanged.
     */
    public static Intent createServiceUpdateIntent(Context context, int numBlink) {
        MethodTracer.i(51177);
        Intent intent = ModuleServiceUtil.HostService.hostModuleService.createUpdateIntent(context, numBlink);
        MethodTracer.o(51177);
        return intent;
    }

    public void setListener(OnCheckVersionListener listener) {
        this.listener = listener;
    }

    public void setInstallWhenDone(boolean installWhenDone) {
        this.installWhenDone = installWhenDone;
    }

    /**
     * jsonStr is server-sent action JSON that Gson parses into an Action. The confirm button of
     * either dialog hands that Action to the host action service. The method returns silently when
     * the JSON is empty, either context is missing, or the activity is already finishing, since a
     * dialog cannot attach to a finishing window.
     */
    public void showUpdatePrompt(String jsonStr, String updateContent, boolean force) {
        MethodTracer.i(51181);
        if (StringUtils.isEmpty(jsonStr) || mActivity == null || mContext == null) {
            MethodTracer.o(51181);
            return;
        }
        if (mActivity.isFinishing()) {
            MethodTracer.o(51181);
            return;
        }
        Gson gson = new Gson();
        Action action;
        action = gson.fromJson(jsonStr, Action.class);
        // A forced prompt has a single button, so the user cannot decline. The optional prompt's
        // cancel lambda only returns Unit and does nothing else.
        if (force) {
            DialogExtKt.showConfirmDialog(mActivity, "新版本更新", updateContent, "确定", () -> runConfirmAction(action));
        } else {
            DialogExtKt.showDoubleButtonDialog(mActivity, "新版本提示", updateContent, "取消", "确定", () -> runPositiveAction(action), () -> Unit.INSTANCE);
        }
        MethodTracer.o(51181);
    }

    /**
     * Offers version for download. Confirm checks the temp directory for a complete APK and
     * installs it; otherwise it downloads from url. Cancel exits the app only for forced updates,
     * and in both cases the exposure event depends on mode.
     */
    public final void showUpdateDialog(final String url, final String updateInfo, final String version) {
        MethodTracer.i(51189);
        Dialog dialog = CommonDialog.createUpdateVersionDialog(mActivity, mContext.getString(R.string.about_dialog_false_title),
                mContext.getString(R.string.about_dialog_false_msg_head)
                        + version
                        + mContext.getString(R.string.about_dialog_false_msg_bottom),
                updateInfo, mContext.getString(R.string.cancel_update), new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(51152);
                        if (updateType == 17) {
                            ModuleServiceUtil.HostService.appMgrService.setAbsolutelyExit(mContext);
                        }
                        MethodTracer.o(51152);
                    }
                }, mContext.getString(R.string.confirm_update), new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(51153);
                        // This path must match the one startDownload writes to, since both use
                        // getTempPath() and buildApkFileName. For example, version "5.2.0" gives
                        // "ExampleApp5.2.0.apk" in both places, so a finished earlier download is
                        // reused instead of fetched again.
                        File updateFile = new File(FileModel.getInstance().getTempPath(), buildApkFileName(version));
                        if (FileDownloader.isDownloadComplete(updateFile)) {
                            startInstall(updateFile);
                        } else {
                            startDownload(url, updateInfo, version);
                        }
                        CobubTracker.trackEvent(mActivity, "EVENT_SETTING_UPGRADE_YES");
                        MethodTracer.o(51153);
                    }
                });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MethodTracer.i(51154);
                // Compares the exact class rather than using instanceof, so only the
                // DownloadNewVersionActivity host opened from a failure notification is closed
                // when this dialog goes away.
                if (dialog.getContext().getClass() == DownloadNewVersionActivity.class) {
                    ((DownloadNewVersionActivity) dialog.getContext()).finish();
                }
                MethodTracer.o(51154);
            }
        });

        if (mActivity == null) {
            MethodTracer.o(51189);
            return;
        }

        DialogHolder dialogHolder = new DialogHolder(mActivity, dialog);
        // Not cancelable, so back presses and outside touches cannot dismiss it and the user must
        // pick one of the two buttons.
        dialogHolder.setDialogCancelable(false);
        dialogHolder.showDialog();
        if (mode == 0) {
            CobubTracker.trackEvent(mActivity, "EVENT_SETTING_UPGRADE_EXPOSURE");
        } else if (mode == 1) {
            // The third argument is 1 for a forced update and 0 otherwise. The same convention is
            // used by every postUpdateEvent call in this class.
            BasicLanvoTixServiceManager.Companion.get().getBasicLanvoTixServiceContract().postUpdateEvent(mActivity, "EVENT_FINDER_UPGRADE_EXPOSURE", updateType == 17 ? 1 : 0, 1);
        }
        MethodTracer.o(51189);
    }

    /**
     * If the target file is already complete, nothing is downloaded and the update dialog appears
     * again, whose confirm installs that file. Otherwise the download runs on a new thread,
     * because network I/O cannot run on the main thread.
     */
    public final void startDownload(String url, String updateInfo, String version) {
        MethodTracer.i(51187);
        File file = new File(FileModel.getInstance().getTempPath(), buildApkFileName(version));
        if (FileDownloader.isDownloadComplete(file)) {
            showUpdateDialog(url, updateInfo, version);
            Logger2.debug("xyz startInstallIntent url = %s version = %s ", url, version);
            MethodTracer.o(51187);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                MethodTracer.i(51151);
                try {
                    FileDownloader.OnDownloadListener listener = null;
                    // Normal updates (16) report through a notification listener built with
                    // showInstallDialog false and dialogType 0, so on completion it opens the
                    // installer directly unless installWhenDone is set. Forced updates get the
                    // modal progress listener, whose constructor posts dialog creation to the main
                    // thread.
                    if (updateType == 16) {
                        SessionManager.getConfigHelper().storeValue(26, 0);
                        NotificationCenter.getInstance().post("newAppVersionChanged");
                        listener = new NotificationDownloadListener(url, file.getAbsolutePath(), false, version, updateInfo, 0);
                    } else {
                        listener = new DownloadProgressListener(url, file.getAbsolutePath(), updateInfo, version);
                    }
                    // When a download of the same URL is already pending, the new listener joins
                    // it instead of starting a second download into the same file. Otherwise any
                    // partial file is deleted first, so the download starts from an empty file.
                    if (!FileDownloader.isPending(url)) {
                        Logger2.debug("UpdateVersionUtil startDownloadNewVersion url=%s", url);
                        if (file.exists()) {
                            file.delete();
                        }
                        FileDownloader.downloadFile(url, file, listener);
                    } else {
                        Logger2.debug("UpdateVersionUtil startDownloadNewVersion is downloading url=%s", url);
                        FileDownloader.addPendingListener(url, listener);
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                }
                MethodTracer.o(51151);
            }
        }.start();
        // This runs right after the thread is started, so in mode 0 the toast appears before any
        // progress is reported.
        if (mode == 0) {
            SpiderToastManagerKt.toastLong(R.string.notification_downloading_title);
        }
        MethodTracer.o(51187);
    }

    /**
     * Starts the installer directly, without the permission wrapper, and records an accept event
     * flagged 1 for forced updates. The event is posted with mActivity, which may be null when no
     * activity was supplied.
     */
    public final void startInstall(File updateFile) {
        MethodTracer.i(51190);
        Intent intent = createViewApkIntent(updateFile.getAbsolutePath());
        mContext.startActivity(intent);
        BasicLanvoTixServiceManager.Companion.get().getBasicLanvoTixServiceContract().postUpdateEvent(mActivity, "EVENT_FINDER_UPGRADE_YES", updateType == 17 ? 1 : 0, 1);
        MethodTracer.o(51190);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(51182);
        Logger2.info("UpdateVersionUtil end errType=%s,errCode=%s,errMsg=%s,scene=%s,mMode=%s",
                errType, errCode, errMsg, scene, mode);
        // 12290 为版本检查请求
        if (this.scene == scene && scene.getCmdId() == 12290) {
            if (registered) {
                // Removes this instance as a listener for that command, so later version-check
                // scenes no longer reach end().
                SessionHolder.getSessionManager().removeListener(12290, this);
            }
            if (errType == 0 || errType == 4) {
                ZalneRaBusiness.ResponsePPCheckVersion res = ((PlainNetScene) scene).request.typedResponse().response;
                if (res != null && res.getRcode() == 0) {
                    if (res.hasUpdate()) {
                        ZalneRaBusiness.ppVersionUpdate ppVersionUpdate = res.getUpdate();
                        if (ppVersionUpdate.getType() == 0) {
                            showUpdatePrompt(ppVersionUpdate.getAction(), ppVersionUpdate.getUpdateContent(), ppVersionUpdate.getForce());
                        } else if (ppVersionUpdate.getType() == 1) {

                        }
                    }
                }
            }
            if (listener != null) {
                listener.onFinish();
            }
        }
        MethodTracer.o(51182);
    }

    /**
     * 在线检查版本
     */
    public void checkVersion() {
        // Cancels any earlier scene first, so at most one check is outstanding. Because end()
        // matches scenes by identity, a late result from the cancelled scene is ignored.
        MethodTracer.i(51180);
        if (scene != null) {
            SessionHolder.getSessionManager().cancelScene(this.scene);
        }
        scene = new PlainNetScene();
        SessionHolder.getSessionManager().pushScene(this.scene);
        MethodTracer.o(51180);
    }

    /**
     * 弹出安装新版本apk的对话框
     */
    public final void showInstallDialog(File updateFile, String version, String updateInfo) {
        // Throttles the install prompt per version. A version different from the stored one resets
        // the counters. The first three prompts must be more than 72 hours apart, and later ones
        // more than 336 hours. For example, with count 2 and the last prompt 80 hours ago, the
        // dialog is shown and the count becomes 3, so the next prompt waits 336 hours. After a
        // reset the time is 0, so the first call always qualifies, and alwaysShowDialog skips the
        // wait entirely.
        MethodTracer.i(51191);
        // Forced updates never use this prompt; they rely on the modal progress dialog instead.
        if (updateType == 17) {
            Logger2.debug("showInstallDialog mUpdateType force");
            MethodTracer.o(51191);
            return;
        }
        String updateVersion = AppSettings.getInstallDialogVersion();
        // A null version skips the reset, so the counters stored for the previous version still
        // apply.
        if (version != null) {
            if (!version.equals(updateVersion)) {
                AppSettings.setInstallDialogTime(0L);
                AppSettings.setInstallDialogCount(0);
                AppSettings.setInstallDialogVersion("");
            }
        }
        boolean showDialog = false;
        long showDialogTime = AppSettings.getInstallDialogTime();
        int showDialogCount = AppSettings.getInstallDialogCount();
        if (showDialogCount < 3) {
            if (System.currentTimeMillis() - showDialogTime > 72 * 60 * 60 * 1000L) {
                showDialog = true;
            }
        } else if (System.currentTimeMillis() - showDialogTime > 336 * 60 * 60 * 1000L) {
            showDialog = true;
        }
        if (alwaysShowDialog) {
            showDialog = true;
        }
        Logger2.debug("UpdateVersionUtil showInstallDialog showDialog=%s,mActivity=%s,mUpdateType=%s", showDialog, mActivity, updateType);
        if (showDialog) {
            // The counters are written before the mActivity check, so a call with no activity
            // still counts as a showing and restarts the waiting period.
            AppSettings.setInstallDialogCount(showDialogCount + 1);
            AppSettings.setInstallDialogTime(System.currentTimeMillis());
            AppSettings.setInstallDialogVersion(version);

            Dialog dialog = CommonDialog.createUpdateVersionDialog(mContext, mContext.getString(R.string.about_dialog_false_title),
                    String.format(mContext.getString(R.string.install_dialog_ticker), version),
                    updateInfo, mContext.getString(R.string.cancel_update), new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(51155);
                            if (updateType == 17) {
                                ModuleServiceUtil.HostService.appMgrService.setAbsolutelyExit(mContext);
                            }
                            MethodTracer.o(51155);
                        }
                    }, mContext.getString(R.string.confirm_install), new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(51156);
                            startInstall(updateFile);
                            MethodTracer.o(51156);
                        }
                    });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    MethodTracer.i(51157);
                    // Finishes whichever BaseActivity owns the dialog once it is dismissed, by
                    // either button.
                    if (dialog.getContext() instanceof BaseActivity) {
                        ((BaseActivity) dialog.getContext()).finish();
                    }
                    MethodTracer.o(51157);
                }
            });
            if (mActivity == null) {
                MethodTracer.o(51191);
                return;
            }
            DialogHolder dialogHolder = new DialogHolder(mActivity, dialog);
            dialogHolder.setDialogCancelable(false);
            dialogHolder.showDialog();
            BasicLanvoTixServiceManager.Companion.get().getBasicLanvoTixServiceContract().postUpdateEvent(mActivity, "EVENT_FINDER_UPGRADE_EXPOSURE", updateType == 17 ? 1 : 0, 1);
        }
        MethodTracer.o(51191);
    }

    /**
     * Plain concatenation, for example "5.2.0" gives "ExampleApp5.2.0.apk". A null version yields
     * "ExampleAppnull.apk", following Java's string conversion of null.
     */
    public final String buildApkFileName(String version) {
        MethodTracer.i(51184);
        String fileName = "ExampleApp" + version + ".apk";
        MethodTracer.o(51184);
        return fileName;
    }

    /**
     * Returns Unit because it is called from a Kotlin dialog lambda that expects a Unit result. It
     * runs the same action service call as runPositiveAction; the two differ only in trace id.
     */
    public final Unit runConfirmAction(Action action) {
        MethodTracer.i(51193);
        ModuleServiceUtil.HostService.actionService.action(action, mContext);
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(51193);
        return unit;
    }

    public final Unit runPositiveAction(Action action) {
        MethodTracer.i(51192);
        ModuleServiceUtil.HostService.actionService.action(action, mContext);
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(51192);
        return unit;
    }

    /**
     * Called once end() has handled this instance's version-check result, whether or not an update
     * was found or the request failed.
     */
    public interface OnCheckVersionListener {
        void onFinish();
    }

    /**
     * 下载状态发生变化时，触发
     */
    public class DownloadProgressListener implements FileDownloader.OnDownloadListener {
        public TextView progressText;
        public TextView okButton;
        public String url;
        public String filePath;
        public String info;
        public String version;

        public DialogHolder dialog;
        public ProgressBar progressBar;
        public TextView cancelButton;

        public DownloadProgressListener(String url, String filePath, String info, String version) {
            this.url = url;
            this.filePath = filePath;
            this.version = version;
            this.info = info;
            MainThread2.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(51158);
                    dialog = createDialog();
                    MethodTracer.o(51158);
                }
            });
        }

        /**
         * Caches the bar, text and buttons in fields for the progress callbacks. The dialog is not
         * cancelable until a failure, and dismissing it, even through the cancel button, exits the
         * app via setAbsolutelyExit.
         */
        public final DialogHolder createDialog() {
            MethodTracer.i(51165);
            Logger2.debug("UpdateVersionUtil createDialog,mActivity=%s", mActivity);
            if (mActivity == null) {
                MethodTracer.o(51165);
                return null;
            }
            Dialog dialog = new Dialog(mActivity, R.style.CommonDialog);
            dialog.setContentView(R.layout.base_download_progress_dialog);
            TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
            title.setText(mContext.getString(R.string.notification_downloading_title, mContext.getString(R.string.app_name)));
            progressBar = (ProgressBar) dialog.findViewById(R.id.dialog_progress);
            progressText = (TextView) dialog.findViewById(R.id.dialog_progress_text);
            okButton = (TextView) dialog.findViewById(R.id.dialog_ok);
            cancelButton = (TextView) dialog.findViewById(R.id.dialog_cancel);
            dialog.setCancelable(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    MethodTracer.i(51159);
                    ModuleServiceUtil.HostService.appMgrService.setAbsolutelyExit(mContext);
                    MethodTracer.o(51159);
                }
            });
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(51161);
                    CobraClickReport.startTrace(v);
                    // The tag becomes true only after progress reaches 1. Before that, a null or
                    // false tag means the button acts as retry and downloads again on a new
                    // thread; afterwards it opens the installer.
                    if (null == okButton.getTag() || !((Boolean) okButton.getTag())) {
                        new Thread() {
                            @Override
                            public void run() {
                                MethodTracer.i(51160);
                                // Passes this same listener, so retry progress updates this same
                                // dialog.
                                FileDownloader.downloadFile(url, new File(filePath), DownloadProgressListener.this);
                                MethodTracer.o(51160);
                            }
                        }.start();
                    } else {
                        mContext.startActivity(createViewApkIntent(filePath));
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(51161);
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(51162);
                    CobraClickReport.startTrace(v);
                    // Dismissing here fires the dismiss listener set above, which exits the app.
                    DownloadProgressListener.this.dialog.dismissDialog();
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(51162);
                }
            });
            DialogHolder dialogHolder = new DialogHolder(mActivity, dialog);
            MethodTracer.o(51165);
            return dialogHolder;
        }

        @Override
        public void onProgressChanged(final float progress) {
            MethodTracer.i(51166);
            MainThread2.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(51163);
                    if (dialog != null) {
                        Logger2.debug("UpdateVersionUtil onProgressChanged mDialog=%s,isShowing=%s,mActivity=%s,progress=%s,mMode=%s",
                                dialog, dialog.isDialogShowing(), mActivity, progress, mode);
                        if (!dialog.isDialogShowing() && mActivity != null && !mActivity.isFinishing()) {
                            dialog.showDialog();
                        }

                        progressBar.setProgress((int) (progress * 100));
                        progressText.setText(mContext.getString(R.string.notification_downloading_msg, (int) (progress * 100) + "%"));
                        okButton.setEnabled(false);
                        okButton.setText(mContext.getString(R.string.dialog_install));
                        // On completion the tag and enabled state turn the button into an install
                        // button. Mode 0 opens the installer at once; other modes show the update
                        // dialog again, which finds the complete file and offers to install it.
                        if (progress >= 1) {
                            okButton.setText(mContext.getString(R.string.dialog_install));
                            okButton.setTag(true);
                            okButton.setEnabled(true);
                            if (mode == 0) {
                                mContext.startActivity(createViewApkIntent(filePath));
                            } else {
                                showUpdateDialog(url, info, version);
                            }
                        }
                    }
                    MethodTracer.o(51163);
                }
            });
            MethodTracer.o(51166);
        }

        @Override
        public void onDownloadFailed(final Exception e) {
            MethodTracer.i(51167);
            MainThread2.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(51164);
                    if (dialog != null) {
                        Logz.d("UpdateVersionUtil onDownloadFailed reason = mDialog = %s, isShowing = %s, mActivity = %s", e.getMessage(), dialog, dialog.isDialogShowing(), mActivity);
                        if (!dialog.isDialogShowing() && mActivity != null && !mActivity.isFinishing()) {
                            dialog.showDialog();
                        }
                        progressText.setText(mContext.getString(R.string.notification_download_failed_msg));
                        dialog.setDialogCancelable(true);
                        okButton.setEnabled(true);
                        okButton.setText(mContext.getString(R.string.retry));
                    }
                    MethodTracer.o(51164);
                }
            });
            MethodTracer.o(51167);
        }
    }

    /**
     * Reports normal-update progress in a notification with id 12292. Because every post uses the
     * same id, each one replaces the previous notification instead of adding another.
     */
    public class NotificationDownloadListener implements FileDownloader.OnDownloadListener {
        public String url;
        public String filePath;
        public String version;
        public String info;
        /**
         * Only 1 enables the choice between a reminder notification and the install dialog at
         * completion. startDownload passes 0.
         */
        public int dialogType;
        /**
         * When true, completion defers to the throttled install dialog, and the final check
         * suppresses posting any notification.
         */
        public boolean showInstallDialog;

        public NotificationDownloadListener(String url, String filePath, boolean showInstallDialog, String version, String info, int dialogType) {
            this.url = url;
            this.filePath = filePath;
            this.showInstallDialog = showInstallDialog;
            this.version = version;
            this.info = info;
            this.dialogType = dialogType;
        }

        @Override
        public void onProgressChanged(float progress) {
            MethodTracer.i(51175);
            Logger2.debug("UpdateVersionUtil.onProgressChanged progress = %s", progress);
            Notification notification = null;
            // Below 1.0 an ongoing notification opens the launch intent. At 1.0 or more and while
            // isLiving() is true, nothing is built, so the last ongoing notification stays in
            // place.
            if (progress < 1.0F) {
                Intent intent = ModuleServiceUtil.HostService.hostModuleService.getLaunchIntent(mContext);
                // 跳转首页
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notification = NotificationChannelHelper.createBuilder(mContext)
                        .setSmallIcon(R.drawable.base_notify_icon)
                        .setContentTitle(mContext.getString(R.string.notification_downloading_title, mContext.getString(R.string.app_name)))
                        .setContentText(mContext.getString(R.string.notification_downloading_msg, String.valueOf((int) (progress * 100) + "%")))
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(pendingIntent)
                        .setOngoing(true)
                        .getNotification();
            } else {
                if (!ModuleServiceUtil.LiveService.liveCommonModuleService.isLiving()) {
                    Intent intent = createViewApkIntent(filePath);
                    PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    notification = NotificationChannelHelper.createBuilder(mContext)
                            .setSmallIcon(R.drawable.base_notify_icon)
                            .setContentTitle(mContext.getString(R.string.notification_downloading_title, mContext.getString(R.string.app_name)))
                            .setContentText(mContext.getString(R.string.notification_download_complement_msg))
                            .setWhen(System.currentTimeMillis())
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .getNotification();
                    // installWhenDone takes priority. Otherwise, without an install dialog, the
                    // installer intent is started directly. Only with showInstallDialog does
                    // completion move to the main thread.
                    if (installWhenDone) {
                        startInstall(new File(filePath));
                    } else if (!showInstallDialog) {
                        mContext.startActivity(intent);
                    } else {
                        MainThread2.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.i(51174);
                                long lastNotificationTime = (long) SessionManager.getConfigHelper().getValueOrDefault(27, 0L);
                                ILzAppMgrService service = ModuleServiceUtil.HostService.appMgrService;
                                Logger2.debug("UpdateVersionUtil  download finish isActivated=%s,dialog=%s", service.isActivated(), dialogType);
                                // 未激活且距上次提醒超过一天时只发通知，否则弹安装对话框
                                if (!service.isActivated() && System.currentTimeMillis() - lastNotificationTime > 24 * 3600 * 1000L && dialogType == 1) {
                                    SessionManager.getConfigHelper().storeValue(27, System.currentTimeMillis());
                                    NotificationHelper.showUpdateNotification(AppContextHolder.getContext(), 0);
                                } else if (dialogType == 1) {
                                    Logger2.debug("UpdateVersionUtil  show install dialog");
                                    showInstallDialog(new File(filePath), version, info);
                                }
                                MethodTracer.o(51174);
                            }
                        });
                    }
                }
            }

            // notification stays null while a live session blocks completion, and posting is
            // skipped whenever the install dialog path is in use.
            if (null != notification && !showInstallDialog) {
                notificationManager.notify(12292, notification);
            }
            MethodTracer.o(51175);
        }

        @Override
        public void onDownloadFailed(Exception e) {
            MethodTracer.i(51176);
            Logger2.debug("UpdateVersionUtil.onDownloadFailed");
            Intent intent = DownloadNewVersionActivity.intentFor(mContext, url, updateType, version, info);
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Notification.Builder builder = NotificationChannelHelper.createBuilder(mContext)
                    .setSmallIcon(R.drawable.base_notify_icon)
                    .setContentTitle(mContext.getString(R.string.notification_downloading_title, mContext.getString(R.string.app_name)))
                    .setContentText(mContext.getString(R.string.notification_download_failed_msg))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            notificationManager.notify(12292, builder.getNotification());
            MethodTracer.o(51176);
        }
    }

    /**
     * A host activity that restarts a download from the failure notification. It passes itself as
     * the context, so dialogs have a window to attach to.
     */
    public static class DownloadNewVersionActivity extends BaseActivity {

        public static Intent intentFor(Context context, String url, int update_type, String version, String info) {
            MethodTracer.i(51168);
            IntentBuilder intent = new IntentBuilder(context, DownloadNewVersionActivity.class);
            intent.putString("url", url);
            intent.putInt("update_type", update_type);
            intent.putString("update_version", version);
            intent.putString("update_info", info);
            Intent result = intent.getIntent();
            MethodTracer.o(51168);
            return result;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            MethodTracer.i(51169);
            super.onCreate(savedInstanceState);
            String url = getIntent().getStringExtra("url");
            String version = getIntent().getStringExtra("update_version");
            // Falls back to 16, the normal update, when the extra is absent.
            int update_type = getIntent().getIntExtra("update_type", 16);
            String info = getIntent().getStringExtra("update_info");
            // Without a URL or a version there is nothing to download and no file name to build,
            // so the activity closes at once.
            if (StringUtils.isEmpty(url) || StringUtils.isEmpty(version)) {
                finish();
                MethodTracer.o(51169);
                return;
            }
            // alwaysShowDialog is true, so the install-dialog throttle does not apply. There is no
            // listener, because no version check runs from here.
            UpdateVersionUtil updateVersionUtil = new UpdateVersionUtil(this, update_type, true, null);
            updateVersionUtil.startDownload(url, info, version);
            // A forced update keeps the activity open to host the modal progress dialog. A normal
            // update reports through a notification, so the activity finishes.
            if (update_type == 17) {
                MethodTracer.o(51169);
                return;
            }
            finish();
            MethodTracer.o(51169);
        }
    }

    /**
     * Gates an installer intent behind the unknown-sources permission. targetIntent is kept in a
     * field so onActivityResult can start it after the user returns from settings.
     */
    public static class HandleUpdateActivity extends BaseActivity {
        public Intent targetIntent;

        public static Intent intentFor(Context context, Intent intent) {
            MethodTracer.i(51170);
            IntentBuilder builder = new IntentBuilder(context, HandleUpdateActivity.class);
            builder.putExtra("update_intent", intent);
            Intent result = builder.getIntent();
            MethodTracer.o(51170);
            return result;
        }

        public final boolean checkInstallPermission() {
            MethodTracer.i(51172);
            // canRequestPackageInstalls exists from API 26, and it is only reached after
            // onCreate's API level check. When permission is missing, this returns false and the
            // activity stays open waiting for the settings result.
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (!canInstall) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                try {
                    // Request code 0x10 is matched in onActivityResult. If no settings screen can
                    // handle the intent, the activity finishes and the install is dropped.
                    startActivityForResult(intent, 0x10);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    finish();
                }
            }

            Logger2.debug("can install unknow source:%s", canInstall + "");
            MethodTracer.o(51172);
            return canInstall;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            MethodTracer.i(51173);
            super.onActivityResult(requestCode, resultCode, data);
            // The activity finishes on every result, so if the user declined the permission the
            // install is abandoned.
            if (requestCode == 0x10 && getPackageManager().canRequestPackageInstalls()) {
                // 已允许安装未知来源应用，重新执行安装操作
                startActivity(targetIntent);
            }

            finish();
            MethodTracer.o(51173);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            MethodTracer.i(51171);
            super.onCreate(savedInstanceState);
            // An intent without the wrapped installer intent has nothing to run, so the activity
            // closes.
            if (null == getIntent() || !getIntent().hasExtra("update_intent")) {
                finish();
                MethodTracer.o(51171);
                return;
            }

            targetIntent = getIntent().getParcelableExtra("update_intent");
            if (null == targetIntent) {
                finish();
                MethodTracer.o(51171);
                return;
            }

            // 其它版本的安装无需权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startActivity(targetIntent);
                finish();
                MethodTracer.o(51171);
                return;
            }

            // When permission is already granted, the installer starts at once. Otherwise the
            // activity remains until onActivityResult decides.
            if (checkInstallPermission()) {
                startActivity(targetIntent);
                finish();
            }
            MethodTracer.o(51171);
        }
    }
}
