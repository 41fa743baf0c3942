/*
 * Background step that spins until the popup's ready value reads non-zero, then posts a
 * ParcelResultTask holding this task, and with it the fetched list, to the main thread.
 */
package com.dorvinia.cylavik.livebusiness.common.views;

import com.zentezo.hy.basic.utils.executor.TaskExecutor;

import java.util.List;

class ParcelFetchTask implements Runnable {
    final LizhiHandlePopu popup;
    final List list;

    ParcelFetchTask(LizhiHandlePopu popup, List list) {
        this.popup = popup;
        this.list = list;
    }

    @Override public void run() {
        while (popup.ready.get() == 0) {
        }
        TaskExecutor.INSTANCE.postToMain(new ParcelResultTask(this));
    }
}
