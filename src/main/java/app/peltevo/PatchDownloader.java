/*
 * Downloads a signed patch archive into the app's files directory, checks it against a signature,
 * and unpacks it so that a patch APK is left in place. downloadPatch queues a request with
 * DownloadManager and returns at once. When the download completes, its listener Base64-decodes
 * the given signature and RSA-decrypts it with an embedded key. It compares the resulting text
 * with the MD5 of the downloaded zip, then unzips the archive and reports the outcome to the
 * caller's IDownloadCallback. clearPatchDir and hasPatchApk use the same fixed paths, so callers
 * can wipe the directory or test whether an unpacked patch is present.
 */
package app.peltevo;

import android.util.Base64;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.tencent.tinker.lib.util.TinkerLog;
import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadListener;
import com.dorvinia.cylavik.download.DownloadManager;
import com.dorvinia.cylavik.download.DownloadRequest;
import com.dorvinia.cylavik.peltevo.AppLikeManager;
import com.dorvinia.cylavik.peltevo.download.IDownloadCallback;

import java.io.File;

import app.crypto.RsaCipher;
import app.logging.Md5Utils;
import app.patch.ZipUtils2;

public class PatchDownloader {

    /**
     * Resolved once when the class loads, so AppLikeManager.Companion must already hold a context
     * before this class is first touched. The trailing "/" lets the file paths below be built by
     * plain concatenation.
     */
    public static final String patchDir = AppLikeManager.Companion.getContext().getFilesDir() + "/" + "peltevo/";
    /**
     * This file exists only after the zip has been unzipped into patchDir. The listener treats its
     * presence as success after unzipping, and hasPatchApk tests for it.
     */
    public static final String patchApkPath = patchDir + "patch_signed_7zip.apk";
    /**
     * The listener reads the downloaded archive from this path. If nothing is found here on
     * completion, verification is skipped.
     */
    public static final String patchZipPath = patchDir + "patch_signed.zip";

    public static void clearPatchDir() {
        MethodTracer.i(62629);
        File f = new File(patchDir);
        // Removes patchDir itself as well as everything under it; a missing directory is left
        // alone.
        if (f.exists()) {
            deleteRecursively(f);
        }
        MethodTracer.o(62629);
    }

    private static void deleteRecursively(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion at that point.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Runs after the children are gone because File.delete fails on a non-empty directory. Its
        // boolean result is ignored, so a failed deletion is not reported.
        file.delete();
    }

    public static boolean hasPatchApk() {
        MethodTracer.i(62630);
        File f = new File(patchApkPath);
        // Only tests that the file exists and does not repeat the MD5 check, so any file at that
        // path counts.
        boolean has = f.exists();
        MethodTracer.o(62630);
        return has;
    }

    /**
     * Results reach callback asynchronously through the listener below. signature must be Base64
     * text whose RSA decryption equals the zip's MD5 string. callback may be null, in which case
     * no outcome is reported to the caller.
     */
    public static void downloadPatch(String url, String signature, IDownloadCallback callback) {
        MethodTracer.i(62628);
        DownloadRequest request = new DownloadRequest.DownloadRequestBuilder()
                .setTag(url)
                .setTitle("patch_signed.zip")
                .setDescription("Tinker-Patch-Pkg")
                .setFile(new File(patchDir))
                .setResumable(false)
                .build();

        // A new listener is created on each call, so the once-only flags below apply to a single
        // download.
        DownloadManager.getInstance().download(request, "tinkerPatch", new DownloadListener() {
            // Set by the first onCompleted, so verification and the callback run at most once even
            // if completion is reported again. onFailed keeps its own flag, so one download can
            // still report both.
            public boolean isOnCompleted = false;
            public boolean isOnFailed = false;

            @Override
            public void onStarted(String tag) {
                MethodTracer.i(62619);
                TinkerLog.i("Tinker.TinkerDownloader", "TinkerDownloader-onStarted");
                MethodTracer.o(62619);

            }

            @Override
            public void onConnecting(String tag) {
                MethodTracer.i(62620);
                TinkerLog.i("Tinker.TinkerDownloader", "TinkerDownloader-onConnecting");
                MethodTracer.o(62620);

            }

            @Override
            public void onConnected(String tag, long total, boolean isRangeSupport) {
                MethodTracer.i(62621);
                TinkerLog.i("Tinker.TinkerDownloader", "TinkerDownloader-onConnected");
                MethodTracer.o(62621);

            }

            @Override
            public void onProgress(String tag, long downloadedLength, long totalLength, int percentage) {
                MethodTracer.i(62622);
                // Progress is only logged; nothing is forwarded to the callback.
                TinkerLog.i("Tinker.TinkerDownloader", "TinkerDownloader-onProgress");
                MethodTracer.o(62622);

            }

            @Override
            public void onCompleted(String tag) {
                MethodTracer.i(62623);
                if (!isOnCompleted) {
                    isOnCompleted = true;
                    TinkerLog.i("Tinker.TinkerDownloader", "TinkerDownloader-onCompleted");
                    try {
                        File f = new File(patchZipPath);
                        if (f.exists()) {
                            // Decrypting these bytes must give exactly the text that
                            // Md5Utils.fileMd5 returns for the zip, so the case and format of that
                            // MD5 string must match.
                            byte[] msgd5Bytes = Base64.decode(signature, Base64.DEFAULT);
                            byte[] publicBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhvN9GcMw4A0zfYcmjFVu/l06d2qZ+i1byHYQ6+Xl/K8OBjyCx7/L3ikxwnMCBL76UlDOh7svSs+aOijHLbo4t8K6iQO9oRR84YR4qLqxUz6Foe/tRVu8oedmClteFuBQHh9aYGp78Fagz3ozb15nyQVfh4qNPRhIPgmh1Cm1txK/oDLV3hNKBV19TN/fbHwgOYhvKQaqAVHjva2IJp/OsEjiJwtPtkdPcn24IsYX7Z7GbCfUhvc+nOrLH09Omy3gL00BiSCb7FtF/sCCAHiIUE0knytX7c1dZekuN13cmVbT3QhYaY5F3DIWrhVsZb1Y9yPwMpsSMViOFnGnoA7aqwIDAQAB",
                                    Base64.DEFAULT);
                            // Any exception from Base64 decoding, decryption or hashing ends up in
                            // the catch below and is reported as "File resolve fail".
                            String decodePatchMd5 = new String(RsaCipher.rsaDecrypt(msgd5Bytes, publicBytes), "UTF-8");
                            String patchMd5 = Md5Utils.fileMd5(f);
                            //补丁包校验
                            if (decodePatchMd5.equals(patchMd5)) {
                                // Unzipping happens only after the MD5 matches, so an archive that
                                // fails the check is never unpacked.
                                ZipUtils2.unzip(patchZipPath, patchDir);
                                File patchApk = new File(patchApkPath);
                                // Success is judged only by the patch APK existing after
                                // unzipping; on this path the zip is left in patchDir.
                                if (patchApk.exists()) {
                                    IDownloadCallback callback1 = callback;
                                    if (callback1 != null) {
                                        callback1.onCompleted(tag);
                                    }
                                } else {
                                    // Only the zip is deleted here, not anything else the unzip
                                    // wrote into patchDir.
                                    f.delete();
                                    IDownloadCallback callback1 = callback;
                                    if (callback1 != null) {
                                        callback1.onFailed(tag, new DownloadException("File unzip fail"));
                                    }
                                }
                            } else {
                                // A zip with a mismatched MD5 is deleted before the failure is
                                // reported.
                                f.delete();
                                IDownloadCallback callback1 = callback;
                                if (callback1 != null) {
                                    callback1.onFailed(tag, new DownloadException("File md5 not match"));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while verifying or unzipping clears the patch directory,
                        // is logged and is reported to the caller's callback as a failure.
                        clearPatchDir();
                        TinkerLog.e("Tinker.TinkerDownloader", "TinkerDownloader-onDownloadResolveResult-CatchException : %s", e.getMessage());
                        IDownloadCallback callback1 = callback;
                        if (callback1 != null) {
                            callback1.onFailed(tag, new DownloadException("File resolve fail"));
                        }
                    }
                }
                MethodTracer.o(62623);
            }

            @Override
            public void onDownloadPaused(String tag) {
                MethodTracer.i(62624);
                TinkerLog.i("Tinker.TinkerDownloader", "TinkerDownloader-onDownloadPaused");
                MethodTracer.o(62624);

            }

            @Override
            public void onDownloadCanceled(String tag) {
                MethodTracer.i(62625);
                TinkerLog.i("Tinker.TinkerDownloader", "TinkerDownloader-onDownloadCanceled");
                MethodTracer.o(62625);

            }

            @Override
            public void onFailed(String tag, DownloadException e) {
                MethodTracer.i(62626);
                if (!isOnFailed) {
                    isOnFailed = true;
                    TinkerLog.i("Tinker.TinkerDownloader", "TinkerDownloader-onFailed");
                    IDownloadCallback callback1 = callback;
                    if (callback1 != null) {
                        // Passes on the manager's own DownloadException unchanged, at most once
                        // per listener.
                        callback1.onFailed(tag, e);
                    }
                }
                MethodTracer.o(62626);
            }
        });
        MethodTracer.o(62628);
    }


}
