package com.dorvinia.cylavik.common.lifecycle;

/**
 * A fragment that runs queued tasks at a point of its lifecycle.
 */
public interface IDelegateFragment {

    void runTaskOnResume(LifecycleTask task);

    interface LifecycleTask {
        void execute(BaseDelegateFragment fragment);
    }
}
