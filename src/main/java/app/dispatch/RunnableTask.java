package app.dispatch;

import kotlinx.coroutines.DebugStringsKt;

import org.jetbrains.annotations.NotNull;

public final class RunnableTask extends Task2 {
    public final Runnable block;

    public RunnableTask(@NotNull Runnable block, long submissionTime, boolean taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }

    @Override
    public String toString() {
       // Debug text shows the block's simple class name, its hex identity, the submission time and
       // the context ("Blocking" or "Non-blocking", as the coroutine scheduler's private
       // taskContextString writes it), for example Task[Foo@1b6d3586, 42, Non-blocking].
       return "Task[" + DebugStringsKt.getClassSimpleName(block) + '@' + DebugStringsKt.getHexAddress(block) + ", " + submissionTime + ", " + (taskContext ? "Blocking" : "Non-blocking") + ']';
    }
}
