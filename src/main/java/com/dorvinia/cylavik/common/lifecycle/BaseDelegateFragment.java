/*
 * Holds tasks until this fragment is resumed. runTaskOnResume runs a task at once or queues it,
 * and onResume runs the queue.
 */
package com.dorvinia.cylavik.common.lifecycle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the tasks handed to runTaskOnResume once, at the next onResume (at once when already
 * resumed).
 */
public class BaseDelegateFragment extends Fragment implements IDelegateFragment {

    private final List<LifecycleTask> resumeTasks = new ArrayList<>();

    @Override
    public void runTaskOnResume(LifecycleTask task) {
        // A null task is dropped without error.
        if (task == null) {
            return;
        }
        if (isResumed()) {
            task.execute(this);
        } else {
            resumeTasks.add(task);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The queue is copied and cleared before running, so a task that calls runTaskOnResume
        // cannot alter the list being iterated, and each queued task runs once.
        List<LifecycleTask> tasks = new ArrayList<>(resumeTasks);
        resumeTasks.clear();
        for (LifecycleTask task : tasks) {
            task.execute(this);
        }
    }
}
