/*
 * A LockFreeTaskQueue built with singleConsumer false, so several threads may take tasks from it.
 */
package app.dispatch;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

public final class UnlimitedDispatcher extends LockFreeTaskQueue {
    public UnlimitedDispatcher() {
        super(false);
    }
}
