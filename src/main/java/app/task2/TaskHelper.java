package app.task2;

import android.os.Looper;

import app.tasks.Task2;
import app.tasks.TaskCompletionSource;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * What Tasks builds on: running work on an executor as a task, waiting for a task, and reading its
 * outcome.
 */
public final class TaskHelper {

    /** Throws when called on the main thread, with the message given. */
    public static void checkNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** The result of a successful task; the failure of any other, as an ExecutionException. */
    public static Object getResult(Task2 task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new ExecutionException(new IllegalStateException("Task is canceled"));
        }
        throw new ExecutionException(task.getException());
    }

    /** Runs the callable on the executor; the task returned ends with its value or its exception. */
    public Task2 callInBackground(Executor executor, final Callable callable) {
        final TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(callable.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    /** Opens its latch when the task it listens to succeeds or fails. */
    public static final class BlockingListener implements OnSuccessListener, OnFailureListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(Object result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            latch.countDown();
        }
    }
}
