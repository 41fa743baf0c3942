/*
 * Cancels an upload task when run, holding the task's monitor throughout. It marks the task once
 * and copies its loaded block ids into finishedBlocks. If unsynced length remains while the sync
 * future is still running, it syncs under the shared per-path file lock. It then closes every
 * loaded block and reports CANCELED to the task's end callback, even if syncing threw.
 */
package app.upload.sync;

import transfer.UploadTask2;

import listener.TaskEndCallback;

import status.EndStatus;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.IOException;

import sdk.core.SdkManager;

/**
 * 取消任务并关闭其数据块
 */
public class UploadCancelTask implements Runnable {

    public final UploadTask2 owner;

    public UploadCancelTask(UploadTask2 task) {
        this.owner = task;
    }

    @Override
    public void run() {
        MethodTracer.i(64794);
        UploadTask2 task = owner;
        synchronized (task) {
            // A null loaded list, or a videoState already set by an earlier run, returns at once,
            // so repeated runs do nothing.
            if (task.isLoaded == null || task.videoState) {
                MethodTracer.o(64794);
                return;
            }

            task.videoState = true;
            task.finishedBlocks.addAll(task.isLoaded);
            try {
                if (task.pendingLength.get() > 0L) {
                    if (task.syncFuture != null && !task.syncFuture.isDone()) {
                        // The lock key is the file's absolute path, filled in only when path is
                        // unset and info has a file.
                        if (task.path == null && task.info.getFile() != null) {
                            task.path = task.info.getFile().getAbsolutePath();
                        }
                        // Release sits in finally, so the key's count returns to its earlier value
                        // even if sync throws.
                        SdkManager.getInstance().settings.fileLock.acquire(task.path);
                        try {
                            task.sync(true, -1);
                        } finally {
                            // 释放文件锁
                            SdkManager.getInstance().settings.fileLock.release(task.path);
                        }
                    }
                }
            } finally {
                // This runs in the outer finally, so blocks are closed even after a sync failure.
                // An IOException on one block does not stop the others from being closed.
                for (Integer dbId : task.isLoaded) {
                    try {
                        task.closeBlock(dbId);
                    } catch (IOException e) {
                        int id = task.info.id;
                        e.toString();
                    }
                }
                TaskEndCallback callback = task.topFirstView;
                // The callback runs while the task's monitor is still held.
                callback.onTaskEnd(task.info.id, EndStatus.CANCELED, null);
            }
        }
        MethodTracer.o(64794);
    }
}
