/*
 * Fixed pool of three threads whose waiting queue is a PriorityBlockingQueue, so queued tasks run
 * in PriorityFuture.compareTo order. submit requires a PriorityRunnable and throws
 * ClassCastException otherwise.
 */
package picasso;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import sudpicasso.PriorityRunnable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityExecutor extends ThreadPoolExecutor {

    public PriorityExecutor() {
        super(3, 3, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), new ImageUtils.WorkerThreadFactory());
    }

    @Override
    public Future<?> submit(Runnable task) {
        MethodTracer.i(64706);
        PriorityFuture pFuture = new PriorityFuture((PriorityRunnable) task);
        // execute queues the PriorityFuture itself, which is Comparable as the priority queue
        // requires.
        execute(pFuture);
        MethodTracer.o(64706);
        return pFuture;
    }

    public final static class PriorityFuture extends FutureTask implements Comparable {
        public final PriorityRunnable task;

        public PriorityFuture(PriorityRunnable task) {
            super(task, null);
            this.task = task;
        }

        /**
         * The least element runs first, so a higher priority value sorts ahead (priority 3 against
         * 1 gives 0 - 2 = -2), and equal priorities fall back to the smaller sequence first.
         */
        @Override
        public int compareTo(Object other) {
            MethodTracer.i(64705);
            PriorityFuture another = (PriorityFuture) other;
            int result;
            if (task.priority == another.task.priority) {
                result = task.sequence - another.task.sequence;
            } else {
                result = PriorityUtils.toIndex(another.task.priority) - PriorityUtils.toIndex(task.priority);
            }
            MethodTracer.o(64705);
            return result;
        }
    }
}
