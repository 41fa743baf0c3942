/*
 * Carries out a page's request to install, open, cancel, download, resume or pause an external app
 * package through the shared GameInstallManager. invoke reads the packageName, downloadUrl and
 * operation params, rejects the call if any is empty, then maps the package name to a file name
 * ending in ".ldg". A download's listener renames the finished file to ".apk" in the install
 * directory and feeds progress back to the manager under the raw package name. Success is reported
 * once the operation has been handed off, not when it completes.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.content.Intent;
import android.text.TextUtils;

import com.zentezo.hy.common.manager.GameInstallManager;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadListener;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import app.common.Logger2;
import com.zentezo.hy.common.utils.AppLauncher;
import common.StringUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateAndroidThirdPackageFunction extends JSFunction {

    /**
     * The same singleton is also reached through GameInstallManager.getInstance() below; both
     * refer to one manager.
     */
    private GameInstallManager mDownloadManager = GameInstallManager.getInstance();
    /**
     * Set from params on each invoke and read later by the download listener's onProgress, so
     * progress is stored under the package name as the page sent it.
     */
    private String mAppName;

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        try {
            if (params.has("packageName")) {
                mAppName = params.getString("packageName");
            }
            String downloadUrl = "";
            if (params.has("downloadUrl")) {
                downloadUrl = params.getString("downloadUrl");
            }
            String operation = "";
            if (params.has("operation")) {
                operation = params.getString("operation");
            }
            // read only so that a non-boolean value fails the call
            if (params.has("nativeProgress")) {
                params.getBoolean("nativeProgress");
            }

            // All three values must be present and non-empty; for example, a "pause" call without
            // downloadUrl is answered with failed even though pausing does not use the URL.
            if (TextUtils.isEmpty(mAppName) || TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(operation)) {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
                return;
            }
            if ("install".equals(operation)) {
                Intent intent = UpdateVersionUtil.createHandleUpdateIntent(baseActivity, GameInstallManager.getInstance().getApkPath(mAppName));
                baseActivity.startActivity(intent);
            } else if ("open".equals(operation)) {
                AppLauncher.launchPackage(baseActivity, mAppName);
            } else if ("cancel".equals(operation)) {
                String packageDir = mDownloadManager.toSafeFileName(mAppName);
                String fileName = getFileName(packageDir);
                if (fileName == null) {
                    // A file name comes back null only when the safe name is empty, and these
                    // early returns send no callback at all.
                    return;
                }
                GameInstallManager.getInstance().cancelDownload(fileName);
            } else if ("download".equals(operation) || "resume".equals(operation)) {
                final String packageDir = mDownloadManager.toSafeFileName(mAppName);
                String fileName = getFileName(packageDir);
                if (fileName == null) {
                    return;
                }
                download(baseActivity, downloadUrl, fileName, fileName, packageDir);
            } else if ("pause".equals(operation)) {
                String packageDir = mDownloadManager.toSafeFileName(mAppName);
                String fileName = getFileName(packageDir);
                if (fileName == null) {
                    return;
                }
                mDownloadManager.pauseDownload(fileName);
            }

            // Any operation string not matched above, such as "stop", still falls through to this
            // success reply without doing anything.
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
            return;
        } catch (JSONException e) {
            Logger2.error(e);
        }
        callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
    }

    /**
     * formatPkgName is the safe package name without an extension; it names the final ".apk".
     */
    private void download(final BaseActivity baseActivity, String url, final String downloadFileName, final String finalFileName, final String formatPkgName) {
        GameInstallManager.getInstance().startDownload(url, downloadFileName, new DownloadListener() {
            @Override
            public void onCompleted(String url) {
                // With no install directory the downloaded file is left under its ".ldg" name.
                String downloadPkgDir = mDownloadManager.getInstallDir();
                if (StringUtils.isEmpty(downloadPkgDir)) return;
                downloadPkgDir = downloadPkgDir + "/";
                String downloadFileName = downloadPkgDir + finalFileName;
                // For example, with install dir "/d" and safe name "abc", the file "/d/abc.ldg" is
                // renamed to "/d/abc.apk".
                String formatFileName = downloadPkgDir + formatPkgName + ".apk";

                File file = new File(downloadFileName);
                if (file.exists()) {
                    file.renameTo(new File(formatFileName));
                }
            }

            @Override
            public void onDownloadCanceled(String url) {
            }

            @Override
            public void onDownloadPaused(String url) {
            }

            @Override
            public void onStarted(String url) {
            }

            @Override
            public void onConnecting(String url) {
            }

            @Override
            public void onConnected(String url, long total, boolean isRangeSupport) {
            }

            @Override
            public void onProgress(String url, long current, long total, int percent) {
                // percent is scaled to a 0–1 fraction, so 45 is stored as 0.45f.
                GameInstallManager.getInstance().putProgress(mAppName, percent / 100f);
            }

            @Override
            public void onFailed(String url, DownloadException e) {
                // A failed download only shows a toast; the page already got its success reply
                // when the download was started.
                ToastUtils.showToast(AppContextHolder.getContext(), baseActivity.getString(R.string.check_network));
            }
        });
    }

    /**
     * Appends ".ldg" to the safe name, so "abc" becomes "abc.ldg"; an empty safe name gives null.
     */
    private String getFileName(String packageDir) {
        if (StringUtils.isEmpty(packageDir))
            return null;
        return packageDir + ".ldg";
    }
}
