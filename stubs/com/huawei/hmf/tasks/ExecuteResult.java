// Stand-in for the HMS task framework's ExecuteResult: one pending completion callback of a task,
// told when the task completes and cancellable. The callers pass it their own task object (the app
// keeps the task class itself), so the parameter is typed by TTask here.
package com.huawei.hmf.tasks;

public interface ExecuteResult<TTask> {
    void onComplete(TTask task);

    void cancel();
}
