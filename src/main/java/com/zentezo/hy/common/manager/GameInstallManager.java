/*
 * Manages downloads of APK files into a gameinstall folder under StoragePaths.basePath and reports
 * an integer state for each item. A lazily created singleton owns that folder, a progress map
 * keyed by caller strings, a game list and the download configuration. Every call that reaches
 * DownloadManager first runs initDownloader, so the shared downloader is set up once before use.
 * State comes from the system and from disk: getInstallStatus checks for an installed package
 * first, then getLocalInstallState looks for a .ldg file, then for an .apk file, all named with
 * toSafeFileName.
 */
package com.zentezo.hy.common.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.download.DownloadConfiguration;
import com.dorvinia.cylavik.download.DownloadListener;
import com.dorvinia.cylavik.download.DownloadManager;
import com.dorvinia.cylavik.download.DownloadRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import app.common.AppContextHolder;
import app.storage3.StoragePaths;
import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameInstallManager {
    /**
     * Assigned only inside getInstance's synchronized block in this class.
     */
    public static GameInstallManager instance;

    /**
     * Stays null until initDownloader first runs, and its non-null value is what stops
     * DownloadManager.init from running a second time.
     */
    public DownloadConfiguration downloadConfig;

    public List gameList = new ArrayList<>();

    /**
     * Every value comes from putProgress, which stores a non-null Float, so the get in getProgress
     * cannot unbox null.
     */
    public Map<String, Float> progressMap = new HashMap<>();

    public File installDir;

    public GameInstallManager() {
        // The folder is created eagerly so downloads have a target, and getApkPath and
        // getLocalInstallState rebuild this same path by string concatenation.
        installDir = new File(StoragePaths.basePath.concat("/gameinstall/"));
        if (!installDir.exists()) {
            installDir.mkdirs();
        }
    }

    public static GameInstallManager getInstance() {
        MethodTracer.onMethodEnter(44752);
        GameInstallManager gameInstallManager;
        // Locking on the class object lets only one instance be created even when first calls
        // race.
        synchronized (GameInstallManager.class) {
            if (instance == null) {
                instance = new GameInstallManager();
            }
            gameInstallManager = instance;
        }
        MethodTracer.onMethodExit(44752);
        return gameInstallManager;
    }

    public boolean isDownloading(String apkUrl) {
        MethodTracer.onMethodEnter(44753);
        // Initialising here lets the running check work even if no download has been started yet.
        initDownloader();
        boolean isRunning = DownloadManager.getInstance().isRunning(apkUrl);
        MethodTracer.onMethodExit(44753);
        return isRunning;
    }

    public String getInstallDir() {
        MethodTracer.onMethodEnter(44754);
        if (installDir != null) {
            String absolutePath = installDir.getAbsolutePath();
            MethodTracer.onMethodExit(44754);
            return absolutePath;
        }
        MethodTracer.onMethodExit(44754);
        return null;
    }

    public void startDownload(String url, String saveName, DownloadListener downloadListener) {
        MethodTracer.onMethodEnter(44755);
        if (installDir == null) {
            Logz.tag("GameAdDownloadManager").i("dir is null.");
            MethodTracer.onMethodExit(44755);
            return;
        }
        initDownloader();
        // saveName is both the title and the name passed to download, and the url is set as the
        // tag, matching the url that cancelDownload and pauseDownload pass.
        DownloadRequest downloadRequest = new DownloadRequest.DownloadRequestBuilder().
                setTitle(saveName).
                setTag(url).
                setResumable(false).
                setFile(installDir).build();
        DownloadManager.getInstance().download(downloadRequest, saveName, downloadListener);
        MethodTracer.onMethodExit(44755);
    }

    public void cancelDownload(String url) {
        MethodTracer.onMethodEnter(44757);
        initDownloader();
        DownloadManager.getInstance().cancel(url);
        MethodTracer.onMethodExit(44757);
    }

    public void pauseDownload(String url) {
        MethodTracer.onMethodEnter(44756);
        initDownloader();
        DownloadManager.getInstance().pause(url);
        MethodTracer.onMethodExit(44756);
    }

    public final void initDownloader() {
        MethodTracer.onMethodEnter(44768);
        if (downloadConfig == null) {
            // Allows at most 6 segments of 512 * 1024 = 524288 bytes each and 3 concurrent
            // downloads.
            downloadConfig = new DownloadConfiguration.DownloadConfigBuilder()
                    .setMaxSegmentNum(6)
                    .setMaxSegmentSize(512 * 1024)
                    .setMaxConcurrentNum(3)
                    .build();
            DownloadManager.getInstance().init(AppContextHolder.getContext(), downloadConfig);
        }
        MethodTracer.onMethodExit(44768);
    }

    public void putProgress(String pkg, float progress) {
        MethodTracer.onMethodEnter(44758);
        progressMap.put(pkg, Float.valueOf(progress));
        MethodTracer.onMethodExit(44758);
    }

    public float getProgress(String pkg) {
        MethodTracer.onMethodEnter(44759);
        // Unknown keys report 0 instead of failing.
        if (progressMap.containsKey(pkg)) {
            float floatValue = progressMap.get(pkg).floatValue();
            MethodTracer.onMethodExit(44759);
            return floatValue;
        }
        MethodTracer.onMethodExit(44759);
        return 0.0f;
    }

    public String getApkPath(String url) {
        MethodTracer.onMethodEnter(44760);
        if (!StringUtils.isEmpty(url)) {
            String safeFileName = toSafeFileName(url);
            if (StringUtils.isEmpty(safeFileName)) {
                MethodTracer.onMethodExit(44760);
                return null;
            }
            // For example, "game.v2" gives basePath + "/gameinstall/game_v2.apk", because dots are
            // replaced first.
            String apkPath = StoragePaths.basePath.concat("/gameinstall/").concat(safeFileName).concat(".apk");
            MethodTracer.onMethodExit(44760);
            return apkPath;
        }
        MethodTracer.onMethodExit(44760);
        return null;
    }

    public int getLocalInstallState(String url) {
        MethodTracer.onMethodEnter(44761);
        if (!StringUtils.isEmpty(url)) {
            String safeFileName = toSafeFileName(url);
            if (StringUtils.isEmpty(safeFileName)) {
                MethodTracer.onMethodExit(44761);
                return 0;
            }
            String pathWithoutExtension = StoragePaths.basePath.concat("/gameinstall/").concat(safeFileName);
            // The .ldg file is checked before the .apk file, so when both exist the result is 1 or
            // 4, never 2. The running check is keyed by the safe file name plus ".ldg", and it
            // returns 1 while that download runs, 4 otherwise.
            if (new File(pathWithoutExtension.concat(".ldg")).exists()) {
                int installState = isDownloading(safeFileName.concat(".ldg")) ? 1 : 4;
                MethodTracer.onMethodExit(44761);
                return installState;
            } else if (new File(pathWithoutExtension.concat(".apk")).exists()) {
                MethodTracer.onMethodExit(44761);
                return 2;
            }
        }
        MethodTracer.onMethodExit(44761);
        return 0;
    }

    public String toSafeFileName(String url) {
        MethodTracer.onMethodEnter(44762);
        if (StringUtils.isEmpty(url)) {
            MethodTracer.onMethodExit(44762);
            return null;
        }
        // replaceAll takes a regex, so the dot is escaped; an unescaped "." would match and
        // replace every character. For example, "com.demo.game" becomes "com_demo_game".
        String safeFileName = url.replaceAll("\\.", "_");
        MethodTracer.onMethodExit(44762);
        return safeFileName;
    }

    public int getInstallStatus(String packageName) {
        MethodTracer.onMethodEnter(44765);
        // An installed package wins over any file state and returns 3 before the disk is checked.
        if (isPackageInstalled(AppContextHolder.getContext(), packageName)) {
            MethodTracer.onMethodExit(44765);
            return 3;
        }
        int localInstallState = getLocalInstallState(packageName);
        MethodTracer.onMethodExit(44765);
        return localInstallState;
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        MethodTracer.onMethodEnter(44764);
        if (context == null) {
            MethodTracer.onMethodExit(44764);
            return false;
        }
        if (!StringUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = null;
            try {
                // A missing package throws NameNotFoundException, which is caught so packageInfo
                // stays null and the result is false.
                packageInfo = PrivacyMethodProcessor.getPackageInfo(context.getPackageManager(), packageName, 0);
            } catch (PackageManager.NameNotFoundException unused) {
            }
            boolean installed = packageInfo != null;
            MethodTracer.onMethodExit(44764);
            return installed;
        }
        MethodTracer.onMethodExit(44764);
        return false;
    }

    public void setGameList(List list) {
        MethodTracer.onMethodEnter(44769);
        // A null list is ignored and leaves the current list in place; otherwise the elements are
        // copied, so later changes to the caller's list do not reach gameList.
        if (list != null) {
            gameList.clear();
            gameList.addAll(list);
        }
        MethodTracer.onMethodExit(44769);
    }
}
