// Stand-in for the HMS task framework's OnCompleteListener: the completion callback the callers hold.
// The callers pass it their own task object (the app keeps the task class itself), so the parameter
// is typed by TTask here.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TTask> {
    void onComplete(TTask task);
}
