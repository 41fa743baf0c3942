/*
 * Checks how Task2 delivers a task's end to its listeners. callAsync is used for work on another
 * thread, and TaskCompletionSource for ends the test sets itself. Listeners record into the shared
 * heard list. Delivery is posted to the main looper, so each test idles that looper before
 * asserting, and the order in heard shows the order of the calls. The cancel test supplies a
 * CancellationToken that keeps the callbacks registered with it, so the test fires the
 * cancellation itself.
 */
package app.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.tasks.CancellationToken;
import app.tasks.Task2;
import app.tasks.TaskCompletionSource;
import app.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A task's end reaches its listeners on the main thread through the dispatchers: a success only the
 * success and complete listeners, a failure only the failure and complete listeners, a cancel only
 * the complete listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatchTest {
    /**
     * A new list per test instance; each entry names the listener kind and what it saw.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * The three listeners are added in a chain. The complete listener records whether the task it
     * is given is the very one listened to, so "complete true" proves that identity.
     */
    private void listen(Task2 task) {
        task.addOnSuccessListener(result -> heard.add("success " + result))
                .addOnFailureListener(e -> heard.add("failure " + e.getMessage()))
                .addOnCompleteListener(t -> heard.add("complete " + (t == task)));
    }

    /**
     * Polls isComplete up to 200 times at 10 ms, about two seconds, then idles the main looper so
     * posted listener calls run. It does not fail on timeout; the assertion after it does.
     */
    private static void awaitEnd(Task2 task) throws InterruptedException {
        for (int i = 0; i < 200 && !task.isComplete(); i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void workThatSucceedsHandsItsResultToTheSuccessListener() throws Exception {
        Task2 task = Tasks.callAsync(() -> 42);
        listen(task);
        awaitEnd(task);

        assertEquals(List.of("success 42", "complete true"), heard);
    }

    @Test
    public void workThatThrowsReachesOnlyTheFailureAndCompleteListeners() throws Exception {
        Task2 task = Tasks.callAsync(() -> {
            throw new IllegalStateException("no server");
        });
        listen(task);
        awaitEnd(task);

        assertEquals(List.of("failure no server", "complete true"), heard);
    }

    @Test
    public void aCancelledTaskTellsOnlyItsCompleteListenersAndKeepsThatEnd() {
        List<Runnable> onCancel = new ArrayList<>();
        // register only stores the callback instead of watching for a cancel, so cancellation
        // happens when the test runs the stored callbacks.
        TaskCompletionSource source = new TaskCompletionSource(new CancellationToken() {
            @Override
            public CancellationToken register(Runnable runnable) {
                onCancel.add(runnable);
                return this;
            }
        });
        listen(source.getTask());

        onCancel.forEach(Runnable::run);
        // A result set after the cancel must not reach the success listener. The task must also
        // stay canceled.
        source.setResult("late");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("complete true"), heard);
        assertTrue(source.getTask().isCanceled());
    }

    @Test
    public void aListenerAddedAfterTheEndIsStillTold() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult("done");
        listen(source.getTask());
        // The result was set before listening, yet nothing is heard until the looper idles. Even
        // for an ended task, listeners are called through the main looper.
        assertTrue(heard.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("success done", "complete true"), heard);
        // assertSame: getResult returns the very object passed to setResult.
        assertSame("done", source.getTask().getResult());
    }
}
