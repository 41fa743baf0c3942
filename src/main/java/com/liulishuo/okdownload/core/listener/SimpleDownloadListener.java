/*
 * Adapts DownloadListener3 to retry a download by re-enqueuing the same task with this listener,
 * and otherwise reports failures through one abstract three-argument error callback. Retries are
 * taken for socket errors passed to error and for a COMPLETED end whose stored offset differs from
 * the total length. Both paths share one counter capped by maxRetryTime, and that counter is only
 * ever incremented, so one instance spends a single retry budget across every task it serves.
 */
package com.liulishuo.okdownload.core.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.FileNotFoundException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * @Description listener 适配器, 带重试机制
 */
public abstract class SimpleDownloadListener extends DownloadListener3 {

    /**
     * Retry cap; the int constructor keeps the default 3 when given a negative value, and 0 sends
     * every failure straight to the final callback.
     */
    private int maxRetryTime = 3;

    /**
     * Retries already spent, counted by both the socket-error path and the size-check path.
     */
    private int curRetryTime = 0;

    /**
     *
     * @param maxRetryTime  最大重试次数 default 3
     */
    public SimpleDownloadListener(int maxRetryTime) {
        if (maxRetryTime >= 0) {
            this.maxRetryTime = maxRetryTime;
        }
    }

    public SimpleDownloadListener() {
    }

    /**
     * 添加重试机制
     */
    @Override
    public void error(@NonNull DownloadTask task, @NonNull Exception ex) {
        MethodTracer.i(90396);
        // Both types are checked because SocketTimeoutException is not a SocketException subclass.
        // With the default cap of 3, the first three socket errors each re-enqueue the task and
        // the fourth reaches the abstract error.
        if (ex!= null && (ex instanceof SocketTimeoutException || ex instanceof SocketException)) {
            if (curRetryTime < maxRetryTime) {
                curRetryTime++;
                Util.d("SimpleDownloadListener", String.format("retry on SocketException: %s", ex.getMessage()));
                task.enqueue(this);
            } else {
                error(task, ex, ex.getMessage());
            }
        } else {
            error(task, ex, ex.getMessage());
        }
        MethodTracer.o(90396);
    }

    /**
     * 最终失败回调
     */
    public abstract void error(@NonNull DownloadTask task, @NonNull Exception ex, String errorMsg);

    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long
            totalLength) {

    }

    public void warn(@NonNull DownloadTask task) {

    }

    /**
     * 添加重试机制
     */
    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
        MethodTracer.i(90397);
        // A COMPLETED end is accepted only when info exists and totalOffset equals totalLength.
        // Otherwise the task is re-enqueued, or, once the budget is spent, a FileNotFoundException
        // goes through error above; not being a socket error, it passes straight to the abstract
        // callback. super.taskEnd is skipped on this path.
        if (cause == EndCause.COMPLETED) {
            if (task.getInfo() == null || task.getInfo().getTotalOffset() != task.getInfo().getTotalLength()) {
                if (curRetryTime >= maxRetryTime) {
                    error(task, new FileNotFoundException("下载文件大小不正确"));
                } else {
                    curRetryTime++;
                    task.enqueue(this);
                }
                if (task.getInfo() != null) {
                    Util.d("SimpleDownloadListener", String.format("taskInfo: %s", task.getInfo().toString()));
                }
                MethodTracer.o(90397);
                return;
            }
        }
        // Other end causes, and completed downloads whose sizes match, fall through to
        // DownloadListener3's own handling.
        super.taskEnd(task, cause, realCause, model);
        MethodTracer.o(90397);
    }
}
