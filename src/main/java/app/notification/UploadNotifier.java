/*
 * Keeps a per-batch record of which voice uploads succeeded or failed and turns it into system
 * notifications. Progress goes through showUploadingNotification, which is throttled and posts the
 * ongoing notification with id 3857. Outcomes are recorded by upload id in two static sets through
 * the add and remove methods. When the batch ends, showFinishNotification or notifyAndReset posts
 * either a failure summary (id 3859) or, only if nothing failed, a success summary (id 3858), then
 * empties both sets. Every notification opens the intent built by createContentIntent.
 */
package app.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.VoiceUpload;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.common.AppContextHolder;
import app.common.FileUtils2;
import app.common.Logger2;

import app.storage2.VoiceUploadStorage;

/**
 * 上传通知管理
 */
public class UploadNotifier {
    /**
     * Holds uploadId values, not upload objects, so each upload counts once however often it is
     * reported; both sets are static and shared by every caller until cleared.
     */
    public static Set successUploads = new HashSet();
    public static Set failedUploads = new HashSet();

    /**
     * Time in milliseconds of the last posted progress notification; the initial 0 lets the first
     * call through the 1500 ms throttle.
     */
    public static long lastUploadingNotifyTime = 0;


    /**
     * Only VoiceUpload instances are recorded; null and other upload types are ignored, and a
     * repeated id leaves the set, and so the reported count, unchanged.
     */
    public static void addFailedUpload(BaseUpload upload) {
        MethodTracer.i(48432);
        if (upload != null && !failedUploads.contains(upload.uploadId)) {
            if (upload instanceof VoiceUpload) {
                failedUploads.add(upload.uploadId);
            }
        }
        MethodTracer.o(48432);
    }

    /**
     * Mirrors addFailedUpload for the success set; an id can sit in both sets, and the summary
     * logic then reports only the failure.
     */
    public static void addSuccessUpload(BaseUpload upload) {
        MethodTracer.i(48431);
        if (upload != null && !successUploads.contains(upload.uploadId)) {
            if (upload instanceof VoiceUpload) {
                successUploads.add(upload.uploadId);
            }
        }
        MethodTracer.o(48431);
    }


    /**
     * Builds an intent that launches EntryPointActivity in a new task and carries a ComponentName
     * naming DraftListActivity in the component_name extra.
     */
    public static Intent createContentIntent() {
        MethodTracer.i(48427);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(AppContextHolder.getContext(), "com.dorvinia.cylavik.activities.EntryPointActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("component_name", new ComponentName(AppContextHolder.getAppContext(),
                "com.dorvinia.cylavik.activities.fm.DraftListActivity"));
        MethodTracer.o(48427);
        return intent;
    }


    /**
     * 通知并清楚记录
     */
    public static void notifyAndReset() {
        MethodTracer.i(48435);
        NotificationManager nm = (NotificationManager) AppContextHolder.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(3857);
        // Failures take precedence: with 2 failed and 5 succeeded ids, only the failure summary
        // appears, reporting 2.
        if (failedUploads.size() > 0) {
            showFailedNotification();
        } else if (successUploads.size() > 0) {
            showSuccessNotification();
        }
        // Both sets are cleared even when neither summary was shown, so the next batch starts from
        // zero counts.
        failedUploads.clear();
        successUploads.clear();
        MethodTracer.o(48435);
    }


    public static void showFailedNotification() {
        MethodTracer.i(48430);
        NotificationManager nm = (NotificationManager) AppContextHolder.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(3857);

        // The body is formatted with the number of distinct failed ids; when the set is empty, any
        // earlier failure notification is cancelled instead.
        if (failedUploads.size() > 0) {
            String title = AppContextHolder.getContext().getString(R.string.noti_uploaded_failed_title);
            String body = AppContextHolder.getContext().getString(R.string.noti_uploaded_failed_msg,
                    failedUploads.size());

            // Using 3859 as both the notification id and the PendingIntent request code keeps this
            // intent apart from the progress and success ones, and FLAG_UPDATE_CURRENT refreshes
            // its extras.
            NotificationHelper.showNotification(
                    AppContextHolder.getContext(),
                    3859,
                    true,
                    title,
                    body,
                    PendingIntent.getActivity(AppContextHolder.getContext(),
                            3859,
                            createContentIntent(),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
            );
        } else {
            nm.cancel(3859);
        }
        MethodTracer.o(48430);
    }


    public static void showSuccessNotification() {
        MethodTracer.i(48429);
        NotificationManager nm = (NotificationManager) AppContextHolder.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(3857);
        // Same pattern as the failure summary, with id 3858 and the success count.
        if (successUploads.size() > 0) {
            String title = AppContextHolder.getContext().getString(R.string.noti_uploaded_success_title);
            String body = AppContextHolder.getContext().getString(R.string.noti_uploaded_success_msg,
                    successUploads.size());

            NotificationHelper.showNotification(
                    AppContextHolder.getContext(),
                    3858,
                    true,
                    title,
                    body,
                    PendingIntent.getActivity(AppContextHolder.getContext(),
                            3858,
                            createContentIntent(),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
            );
        } else {
            nm.cancel(3858);
        }
        MethodTracer.o(48429);
    }


    /**
     * 显示上传中的通知
     */
    public static void showUploadingNotification(final LinkedList linkedList, BaseUpload upload, boolean sound, float speed) {
        MethodTracer.i(48428);
        // Only uploads whose type is 3 drive this notification; null or any other type returns
        // before the throttle time is touched.
        if (upload == null || upload.type != 3) {
            MethodTracer.o(48428);
            return;
        }
        long now = System.currentTimeMillis();
        // Throttle example: with the last post at 10000 ms, a call at 11400 (gap 1400) is dropped
        // and one at 11501 goes through; dropped calls leave lastUploadingNotifyTime unchanged.
        if ((now - lastUploadingNotifyTime) <= 1500) {
            MethodTracer.o(48428);
            return;
        }
        NotificationManager nm = (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Summary notifications from a previous batch are removed while an upload is in progress.
        nm.cancel(3858);
        nm.cancel(3859);
        //音频上传
        VoiceUpload voiceUpload = VoiceUploadStorage.getInstance().queryByProgramId(upload.uploadId);
        String title = AppContextHolder.getContext().getString(R.string.noti_uploading_title, voiceUpload.name);
        Logger2.log("IUploaderOnAIDL refreshUploadingNotification title=%s,speed=%s", title, speed);
        List<BaseUpload> uplist = new ArrayList();

        // Counts queued entries of type 3; each element is treated as a BaseUpload while
        // iterating.
        Iterator<BaseUpload> it = linkedList.iterator();
        while (it.hasNext()) {
            BaseUpload uploadTemp = it.next();
            if (uploadTemp.type == 3) {
                uplist.add(uploadTemp);
            }
        }
        // With queued type-3 uploads the body adds their count; otherwise the no_more text shows
        // only speed and current/total size, such as 1.2 MB / 4.0 MB.
        if (uplist.size() > 0) {
            String body = AppContextHolder.getContext().getString(R.string.noti_uploading_msg, FileUtils2.formatSpeed(speed),
                    Formatter.formatShortFileSize(AppContextHolder.getContext(), voiceUpload.currentSize) + " / " + Formatter.formatShortFileSize(AppContextHolder.getContext(), voiceUpload.size),
                    uplist.size());
            NotificationHelper.showNotification(AppContextHolder.getContext(), 3857,
                    sound, title, body, PendingIntent.getActivity(AppContextHolder.getContext(), 3857, createContentIntent(),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        } else {
            String body = AppContextHolder.getContext().getString(R.string.noti_uploading_msg_no_more, FileUtils2.formatSpeed(speed),
                    Formatter.formatShortFileSize(AppContextHolder.getContext(), voiceUpload.currentSize) + " / " + Formatter.formatShortFileSize(AppContextHolder.getContext(), voiceUpload.size));
            NotificationHelper.showNotification(AppContextHolder.getContext(), 3857,
                    sound, title, body, PendingIntent.getActivity(AppContextHolder.getContext(), 3857, createContentIntent(),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // The stamp is taken after posting, so the 1500 ms gap counts from when the notification
        // was last shown.
        lastUploadingNotifyTime = System.currentTimeMillis();
        MethodTracer.o(48428);
    }


    /**
     * Lets a retried upload drop out of the failure count; null, unknown ids and non-voice uploads
     * leave the set unchanged.
     */
    public static void removeFailedUpload(BaseUpload upload) {
        MethodTracer.i(48433);
        if (upload != null && failedUploads.contains(upload.uploadId)) {
            if (upload instanceof VoiceUpload) {
                failedUploads.remove(upload.uploadId);
            }
        }
        MethodTracer.o(48433);
    }

    /**
     * 取消上传中的通知
     */
    public static void cancelUploadingNotification() {
        MethodTracer.i(48434);
        NotificationManager nm = (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(3857);
        MethodTracer.o(48434);
    }


    /**
     * 显示上传完毕的通知
     */
    public static synchronized void showFinishNotification(LinkedList linkedList) {
        MethodTracer.i(48426);
        Logger2.log("showFinishNotification mFailedList size=%s,mSuccessList size=%s", failedUploads.size(), successUploads.size());
        // Summarises only when the queue is empty: poll returns null on an empty list, while on a
        // non-empty list it removes the head and the summary is skipped.
        if (linkedList.poll() == null && linkedList.size() <= 0) {
            if (failedUploads.size() > 0) {
                showFailedNotification();
            } else if (successUploads.size() > 0) {
                showSuccessNotification();
            }
            failedUploads.clear();
            successUploads.clear();
        }
        MethodTracer.o(48426);
    }
}
