/*
 * Queue task that wraps a Kotlin no-argument callback; name and taskFlag go to QueueTask, and the
 * other values stay on this object.
 */
package app.task;

import kotlin.jvm.functions.Function0;

// 回调任务类，用于执行kotlin回调
public final class CallbackTask extends QueueTask {
    public final Function0 callback;
    public final String tag;
    public final boolean enabled;

    public CallbackTask(Function0 callback, String tag, boolean enabled, String name, boolean taskFlag) {
        super(name, taskFlag);
        this.callback = callback;
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public long runTask() {
        // The callback's return value is discarded and -1 is always returned; an exception thrown
        // by the callback propagates out of runTask.
        callback.invoke();
        return -1L;
    }
}
