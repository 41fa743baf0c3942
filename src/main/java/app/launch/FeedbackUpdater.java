/*
 * Decides whether a newer feedback package must be downloaded, downloads it, checks its MD5 and
 * records its version. checkAndDownload asks checkVersion, which compares the preference version
 * under "feedback_vesion" with the built-in FeedbackFlags.version and the version held in the
 * account's feedback storage, and may also start an asynchronous cleanup of a stale file and
 * stored version. When the download completes, the listener runs verifyMD5 against the
 * "feedback_md5" preference, deleting the file on mismatch or otherwise calling addFeedbackVersion
 * to save the preference version through RxDB. The steps share state through preferences, the
 * feedback file path and the account's feedback storage.
 */
package app.launch;

import com.zentezo.hy.common.utils.AppPreferences;
import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadListener;
import com.dorvinia.cylavik.download.DownloadManager;
import com.dorvinia.cylavik.download.DownloadRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import feedback.FeedbackFlags;
import feedback.FeedbackPaths;

import app.core.AppCore;
import app.common.CryptoUtils;
import schedulers.IoSchedulers;
import io.reactivex.Observable;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;

public class FeedbackUpdater {

    /**
     * 检查反馈包的版本并下载反馈包
     */
    public void checkAndDownload() {
        // When this is false nothing is downloaded, though checkVersion may already have started
        // its cleanup.
        if (checkVersion()) {
            // The tag comes from the "feedback_url" preference, the target is the feedback
            // directory, and resuming is switched off.
            DownloadRequest downloadRequest = new DownloadRequest.DownloadRequestBuilder()
                    .setTitle(FeedbackPaths.fileName)
                    .setTag(AppPreferences.getString("feedback_url"))
                    .setResumable(false)
                    .setFile(new File(FeedbackPaths.feedbackDir))
                    .build();

            DownloadManager.getInstance().download(downloadRequest, "imagePicker", new DownloadListener() {
                @Override
                public void onConnected(String key, long total, boolean isRangeSupport) {
                    Logz.d("feedback download: onConnected");
                }

                @Override
                public void onCompleted(String key) {
                    Logz.d("feedback download: onCompleted");
                    // A failed check deletes the file so no unverified package stays on disk; only
                    // a verified file gets its version saved, which the next checkVersion then
                    // compares against.
                    boolean success = verifyMD5();
                    if (!success) {
                        File file = new File(FeedbackPaths.filePath);
                        file.delete();
                        return;
                    } else {
                        addFeedbackVersion();
                    }
                }

                @Override
                public void onProgress(String key, long max, long current, int percent) {
                    Logz.d("feedback download: onProgress " + percent);
                }

                @Override
                public void onFailed(String key, DownloadException e) {
                    e.printStackTrace();
                    Logz.e("feedback download: onFailed");
                }

                @Override
                public void onStarted(String key) {
                    Logz.e("feedback download: onStarted");

                }

                @Override
                public void onConnecting(String key) {
                    Logz.e("feedback download: onConnecting");

                }

                @Override
                public void onDownloadPaused(String key) {
                    Logz.e("feedback download: onDownloadPaused");
                }

                @Override
                public void onDownloadCanceled(String key) {
                    Logz.e("feedback download: onDownloadCanceled");

                }
            });
        } else {
            Logz.e("feedback checkVersion: false");

        }

    }

    /**
     * 返回true说明需要下载反馈包
     */
    public final boolean checkVersion() {

        // The key is spelled "feedback_vesion"; addFeedbackVersion reads the same key, so both
        // spellings must change together.
        int version = AppPreferences.getInt("feedback_vesion", 0);

        int localVersion = 0;
        // With no account storage or no feedback storage, localVersion stays 0.
        if (AppCore.getAccountStorage() != null && AppCore.getAccountStorage().getFeedbackStorage() != null) {

            localVersion = AppCore.getAccountStorage().getFeedbackStorage().getVersion();
        }
        int builtinVersion = FeedbackFlags.version;
        Logz.d("feedback version-app/local/builtin:" + version + "/" + localVersion + "/" + builtinVersion);
        boolean needLoad = true;

        // A download is needed only when the preference version is strictly above both others:
        // version 5, builtin 3, local 4 gives true; version 4 with local 4 gives false.
        if (version <= builtinVersion || version <= localVersion) {
            needLoad = false;
        }

        // A built-in package newer than the stored one makes the stored file and version stale.
        // Cleanup runs on the IO scheduler, so it may finish after this method returns, and
        // needLoad was already worked out from the old localVersion: builtin 6, local 4, version 5
        // gives false and a deletion.
        if (builtinVersion > localVersion) {
            Observable.create(new ObservableOnSubscribe<Boolean>() {

                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) {
                    File file = new File(FeedbackPaths.filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    if (AppCore.getAccountStorage() != null && AppCore.getAccountStorage().getFeedbackStorage() != null) {
                        AppCore.getAccountStorage().getFeedbackStorage().clearVersion();
                    }

                    Logz.d("feedback delete file and remove DB");

                    // One true value is emitted only so the subscriber below can log that cleanup
                    // finished.
                    emitter.onNext(true);
                    emitter.onComplete();

                }
            }).subscribeOn(IoSchedulers.io()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    Logz.d("feedback: delete file and remove DB success");

                }
            });
        }

        return needLoad;

    }

    /**
     * 添加反馈包版本号到DB中去
     */
    public final void addFeedbackVersion() {

        // The Long from saveVersion comes back through onSucceed, which casts it to Long again.
        RxDB.load(new RxDB.RxGetDBDataListener() {
            @Override
            public Object getData() {
                // The version is read from preferences at save time, not passed in from the
                // download.
                int version = AppPreferences.getInt("feedback_vesion", 0);
                Logz.d("feedback addFeedbackVersion vesion: " + version);
                // Unlike checkVersion, this chain assumes the account storage and its feedback
                // storage are both present.
                Long result = AppCore.getAccountStorage().getFeedbackStorage().saveVersion(version);
                return result;
            }

            @Override
            public void onSucceed(Object data) {
                onSaved((Long) data);
            }

            @Override
            public void onFail() {
                Logz.d("feedback addFeedbackVersion: fail");

            }

            private void onSaved(Long aLong) {
                Logz.d("feedback addFeedbackVersion: success");

            }
        });
    }

    /**
     * MD5校验
     */
    public final boolean verifyMD5() {
        String md5 = AppPreferences.getString("feedback_md5");
        File file = new File(FeedbackPaths.filePath);
        // A missing file is treated the same as a checksum mismatch.
        if (!file.exists()) {
            Logz.d("feedback verifyMD5 :the md5 is not equal");
            return false;
        }
        // A hashing error is only logged; fileMD5 then keeps its initial value for the comparison
        // below.
        String fileMD5 = "";
        try {
            fileMD5 = CryptoUtils.getFileMD5(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both sides are upper-cased so the match ignores case, e.g. "ab12" equals "AB12".
        if (!fileMD5.toUpperCase().equals(md5.toUpperCase())) {
            Logz.d("feedback verifyMD5 :the md5 is not equal");
            return false;
        }
        return true;
    }

}
