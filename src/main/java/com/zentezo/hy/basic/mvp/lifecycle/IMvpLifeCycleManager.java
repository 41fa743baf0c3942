package com.zentezo.hy.basic.mvp.lifecycle;

/**
 * Keeps the MvpLifeCycle objects of one presenter or model and the flag that tells whether it is
 * destroyed; requests made for it (SceneObservable, ResponseCallback) check the flag before they
 * deliver.
 */
public interface IMvpLifeCycleManager {
    void addMvpLifeCycle(MvpLifeCycle mvpLifeCycle);

    void removeMvpLifeCycle(MvpLifeCycle mvpLifeCycle);

    void onDestroyMvpLifeCycle();

    boolean isLifeCycleDestroy();

    void setLifeCycleDestroy(boolean lifeCycleDestroy);
}
