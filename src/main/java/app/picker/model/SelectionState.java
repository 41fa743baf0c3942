/*
 * Mutable progress and outcome flags for one media item, changed in place by reset, markFinished
 * and markComplete.
 */
package app.picker.model;

import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;

public class SelectionState {

    public String path;
    public int progress;
    public boolean paused;
    public boolean cancelled;
    public boolean completed;
    public boolean finished;
    public BaseMedia media;
    public boolean pending;
    public boolean aborted;

    public SelectionState() {
    }

    /**
     * 重置进度状态
     */
    public void reset() {
        // Clears only progress, paused and completed; cancelled, finished, pending and aborted
        // keep their values.
        progress = 0;
        paused = false;
        completed = false;
    }

    public void markFinished() {
        // Sets both aborted and finished, but leaves progress and completed as they were.
        aborted = true;
        finished = true;
    }


    /**
     * 设置任务完成
     */
    public void markComplete() {
        progress = 100;
        paused = false;
        completed = true;
    }

}
