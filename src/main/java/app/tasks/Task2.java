package app.tasks;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Base task type. The success and failure listener methods return a Task2, so callers can chain
 * them as Tasks.await does.
 */
public abstract class Task2 {

    /**
     * Adds a listener that is called if the task completes successfully.
     * 添加任务成功时执行的回调
     */
    public abstract Task2 addOnSuccessListener(OnSuccessListener onSuccessListener);

    /**
     * Adds a listener that is called if the task fails.
     * 添加任务失败时执行的回调
     */
    public abstract Task2 addOnFailureListener(OnFailureListener onFailureListener);

    /**
     * Subclasses that don't override this throw UnsupportedOperationException. Tasks.await waits
     * only through the success and failure listeners.
     */
    public Task2 addOnCompleteListener(OnCompleteListener onCompleteListener) {
        MethodTracer.i(144947);
        UnsupportedOperationException exception = new UnsupportedOperationException("addOnCompleteListener is not implemented");
        MethodTracer.o(144947);
        throw exception;
    }

    /**
     * Tasks.await reads this only after the task is complete.
     */
    public abstract Object getResult();

    /**
     * Return True if the task has finished.
     */
    public abstract boolean isComplete();

    /**
     * Return True if the task completed successfully.
     */
    public abstract boolean isSuccessful();

    /**
     * Return True if the task was cancelled.
     */
    public abstract boolean isCanceled();

    /**
     * Return the exception encountered.
     */
    public abstract Exception getException();
}
