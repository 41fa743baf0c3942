package com.zentezo.hy.basic.mvp.presenter;

import android.content.Context;

import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.basic.mvp.lifecycle.MvpLifeCycle;
import com.zentezo.hy.basic.mvp.lifecycle.MvpLifeCycleManager;

/**
 * Base of the presenters: the IBasePresenter hooks do nothing here, and the presenter is its own
 * IMvpLifeCycleManager (as BaseModel is), so requests made with it stop delivering once onDestroy
 * has run.
 */
public class BasePresenter implements IBasePresenter, IMvpLifeCycleManager {
    public IMvpLifeCycleManager lifeCycleManager = new MvpLifeCycleManager();

    @Override
    public void init(Context context) {
    }

    @Override
    public void onStartLogic() {
    }

    @Override
    public void onStopLogic() {
    }

    @Override
    public void addMvpLifeCycle(MvpLifeCycle mvpLifeCycle) {
        lifeCycleManager.addMvpLifeCycle(mvpLifeCycle);
    }

    @Override
    public void removeMvpLifeCycle(MvpLifeCycle mvpLifeCycle) {
        lifeCycleManager.removeMvpLifeCycle(mvpLifeCycle);
    }

    @Override
    public void onDestroyMvpLifeCycle() {
        lifeCycleManager.onDestroyMvpLifeCycle();
    }

    @Override
    public boolean isLifeCycleDestroy() {
        return lifeCycleManager.isLifeCycleDestroy();
    }

    @Override
    public void setLifeCycleDestroy(boolean lifeCycleDestroy) {
        lifeCycleManager.setLifeCycleDestroy(lifeCycleDestroy);
    }

    /**
     * The flag is set before the lifecycles are told, as in BaseModel.
     */
    @Override
    public void onDestroy() {
        setLifeCycleDestroy(true);
        lifeCycleManager.onDestroyMvpLifeCycle();
    }
}
