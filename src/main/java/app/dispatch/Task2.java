/*
 * Base for scheduler tasks: a Runnable carrying its submission time and context flag, defaulting
 * to zero and false.
 */
package app.dispatch;

public abstract class Task2 implements Runnable {
    public long submissionTime;
    public boolean taskContext;

    public Task2(long submissionTime, boolean taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }

    public Task2() {
        this(0L, false);
    }
}
