package app.task2;

import app.tasks.Task2;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The task a TaskCompletionSource completes: it ends once, with a result, an exception or by
 * cancellation. Listeners run on the main thread; one added after the end is told at once.
 */
public final class TaskImpl extends Task2 {
    private final Object lock = new Object();
    private final List<ExecuteResult<Task2>> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    @Override
    public Task2 addOnSuccessListener(OnSuccessListener onSuccessListener) {
        return addCallback(new OnSuccessDispatcher(TaskExecutors.getMainExecutor(), onSuccessListener));
    }

    @Override
    public Task2 addOnFailureListener(OnFailureListener onFailureListener) {
        return addCallback(new OnFailureDispatcher(TaskExecutors.getMainExecutor(), onFailureListener));
    }

    @Override
    public Task2 addOnCompleteListener(OnCompleteListener onCompleteListener) {
        return addCallback(new OnCompleteDispatcher(TaskExecutors.getMainExecutor(), onCompleteListener));
    }

    private Task2 addCallback(ExecuteResult<Task2> callback) {
        boolean done;
        synchronized (lock) {
            done = complete;
            if (!done) {
                pending.add(callback);
            }
        }
        if (done) {
            callback.onComplete(this);
        }
        return this;
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Ends the task with its result; a task already ended keeps its first outcome. */
    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        notifyCallbacks();
    }

    /** Ends the task with a failure; a task already ended keeps its first outcome. */
    public void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            exception = e;
        }
        notifyCallbacks();
    }

    /** Ends the task as cancelled, unless it has already ended. */
    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyCallbacks();
        return true;
    }

    private void notifyCallbacks() {
        List<ExecuteResult<Task2>> callbacks;
        synchronized (lock) {
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        for (ExecuteResult<Task2> callback : callbacks) {
            callback.onComplete(this);
        }
    }
}
