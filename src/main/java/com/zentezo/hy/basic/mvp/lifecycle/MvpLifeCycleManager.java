package com.zentezo.hy.basic.mvp.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain IMvpLifeCycleManager that BaseModel and BasePresenter hand their calls to.
 * onDestroyMvpLifeCycle tells every lifecycle added so far, in the order they were added, and
 * forgets them.
 */
public class MvpLifeCycleManager implements IMvpLifeCycleManager {
    private final List<MvpLifeCycle> lifeCycles = new ArrayList<>();
    private volatile boolean lifeCycleDestroy;

    @Override
    public synchronized void addMvpLifeCycle(MvpLifeCycle mvpLifeCycle) {
        if (mvpLifeCycle != null && !lifeCycles.contains(mvpLifeCycle)) {
            lifeCycles.add(mvpLifeCycle);
        }
    }

    @Override
    public synchronized void removeMvpLifeCycle(MvpLifeCycle mvpLifeCycle) {
        lifeCycles.remove(mvpLifeCycle);
    }

    @Override
    public void onDestroyMvpLifeCycle() {
        List<MvpLifeCycle> copy;
        synchronized (this) {
            copy = new ArrayList<>(lifeCycles);
            lifeCycles.clear();
        }
        for (MvpLifeCycle lifeCycle : copy) {
            lifeCycle.onDestroy();
        }
    }

    @Override
    public boolean isLifeCycleDestroy() {
        return lifeCycleDestroy;
    }

    @Override
    public void setLifeCycleDestroy(boolean lifeCycleDestroy) {
        this.lifeCycleDestroy = lifeCycleDestroy;
    }
}
