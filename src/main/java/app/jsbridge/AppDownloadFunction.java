/*
 * Handles a web page's request to download, pause, resume, cancel, install or open an app package,
 * and dispatches on the "operation" field in invoke. The package name is kept in a field between
 * calls. The shared GameInstallManager singleton does the actual transfer. Cancel, download/resume
 * and pause all derive the same temporary file name from the package name, so they address the
 * same transfer. Download progress is pushed to the manager keyed by the stored package name, and
 * on completion the temporary file is renamed to an .apk in the manager's install directory.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.zentezo.hy.common.manager.GameInstallManager;
import com.zentezo.hy.common.utils.AppLauncher;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadListener;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.Logger2;
import ui.util.NetworkErrorUtils;
import common.StringUtils;

public class AppDownloadFunction extends JSFunction {
  /**
   * Obtained once in the constructor; the listener in startDownload reads the install directory
   * through it, while other calls go through GameInstallManager.getInstance() directly.
   */
  public GameInstallManager downloadManager;
  /**
   * Set only when a request carries "packageName", so a request without that key reuses the value
   * from an earlier call; onProgress reads it when progress arrives, not when the download
   * started.
   */
  public String packageName;

  public AppDownloadFunction() {
    downloadManager = GameInstallManager.getInstance();
  }

  /**
   * Starts a download of url into fileName through the manager. Only progress, completion and
   * failure callbacks do anything. tempFileName and packageName are used only by onCompleted to
   * build the source and target paths.
   */
  public final void startDownload(final BaseActivity activity, String url, final String fileName, final String tempFileName, final String packageName) {
    MethodTracer.i(45573);
    GameInstallManager.getInstance().startDownload(url, fileName, new DownloadListener() {
      @Override
      public void onStarted(String s) {
      }

      @Override
      public void onConnecting(String s) {
      }

      @Override
      public void onConnected(String s, long l, boolean b) {
      }

      @Override
      public void onProgress(String url, long loadedBytes, long totalBytes, int progress) {
        MethodTracer.i(45568);
        GameInstallManager.getInstance().putProgress(
                AppDownloadFunction.this.packageName,
                progress / 100f);
        MethodTracer.o(45568);
      }

      @Override
      public void onDownloadPaused(String s) {
      }

      @Override
      public void onDownloadCanceled(String s) {
      }

      @Override
      public void onCompleted(String url) {
        MethodTracer.i(45569);
        String installDir = downloadManager.getInstallDir();
        // Without an install directory there is no path to look in, so the rename is skipped.
        if (StringUtils.isEmpty(installDir)) {
          MethodTracer.o(45569);
          return;
        }
        String dirPath = installDir + "/";

        String tempPath = dirPath + tempFileName;
        // For example, with install directory "/d", temp name "x.ldg" and packageName "x", the
        // file "/d/x.ldg" is moved to "/d/x.apk"; invoke passes the safe file name as packageName
        // here.
        String path = dirPath + packageName + ".apk";
        File file = new File(tempPath);
        if (file.exists()) {
          file.renameTo(new File(path));
        }
        MethodTracer.o(45569);
      }

      @Override
      public void onFailed(String s, DownloadException e) {
        MethodTracer.i(45570);
        // Every failure shows the same check-network toast, and nothing is reported back to the
        // page.
        NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(),
                activity.getString(R.string.check_network));
        MethodTracer.o(45570);
      }
    });
    MethodTracer.o(45573);
  }

  /**
   * Appends ".ldg", so "game" becomes "game.ldg"; returns null for null or empty input so callers
   * stop before touching the manager.
   */
  public final String getTempFileName(String fileName) {
    MethodTracer.i(45572);
    if (StringUtils.isEmpty(fileName)) {
      MethodTracer.o(45572);
      return null;
    }
    String tempFileName = fileName + ".ldg";
    MethodTracer.o(45572);
    return tempFileName;
  }

  @Override
  public void invoke(final BaseActivity activity, LWebView webView, JSONObject jsonObj) throws JSONException {
    MethodTracer.i(45571);
    try {
      if (jsonObj.has("packageName")) {
        packageName = jsonObj.getString("packageName");
      }
      String downloadUrl = "";
      if (jsonObj.has("downloadUrl")) {
        downloadUrl = jsonObj.getString("downloadUrl");
      }
      String operation = "";
      if (jsonObj.has("operation")) {
        operation = jsonObj.getString("operation");
      }
      if (jsonObj.has("nativeProgress")) {
        jsonObj.getBoolean("nativeProgress");
      }
      // All three fields are required and a missing one leaves an empty string; packageName may
      // still hold an earlier call's value. If any is empty, the page gets false.
      if (TextUtils.isEmpty(packageName)
              || TextUtils.isEmpty(downloadUrl)
              || TextUtils.isEmpty(operation)) {
        sendResult(false);
      } else {
        if ("install".equals(operation)) {
          // Install opens the update-handling intent for the APK path that the manager reports for
          // this package.
          String path = GameInstallManager.getInstance().getApkPath(packageName);
          activity.startActivity(
                  UpdateVersionUtil.createHandleUpdateIntent(
                          activity, path));
        } else if ("open".equals(operation)) {
          AppLauncher.launchPackage(activity, packageName);
        } else if ("cancel".equals(operation)) {
          String fileName = downloadManager.toSafeFileName(packageName);
          String tempFileName = getTempFileName(fileName);
          // An empty safe name returns here without sending any result to the page.
          if (tempFileName == null) {
            MethodTracer.o(45571);
            return;
          }
          GameInstallManager.getInstance().cancelDownload(tempFileName);
        } else if ("download".equals(operation) || "resume".equals(operation)) {
          String fileName = downloadManager.toSafeFileName(packageName);
          String tempFileName = getTempFileName(fileName);
          if (tempFileName == null) {
            MethodTracer.o(45571);
            return;
          }
          // The temporary name serves both as the download target and as the file renamed on
          // completion.
          startDownload(activity, downloadUrl, tempFileName, tempFileName, fileName);
        } else if ("pause".equals(operation)) {
          String fileName = downloadManager.toSafeFileName(packageName);
          String tempFileName = getTempFileName(fileName);
          if (tempFileName == null) {
            MethodTracer.o(45571);
            return;
          }
          downloadManager.pauseDownload(tempFileName);
        }
        // Reached for any non-empty operation, including unknown ones, which do nothing but still
        // report true.
        sendResult(true);
      }
    } catch (JSONException e) {
      // A field of the wrong type makes getString throw; the error is logged and the page gets
      // false.
      Logger2.error(e);
      sendResult(false);
    }

    MethodTracer.o(45571);
  }
}
