package app.common.net.rx.observer.base;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.basic.mvp.lifecycle.MvpLifeCycle;

import io.reactivex.disposables.Disposable;

/**
 * A BaseSubscriber bound to the presenter or model that made the request: it registers with the
 * owner's IMvpLifeCycleManager, is disposed when the owner is destroyed, and delivers nothing once
 * the owner is destroyed.
 */
public abstract class ApiObserver<T> extends BaseSubscriber<T> implements MvpLifeCycle {

    private IMvpLifeCycleManager lifeCycleManager;

    public ApiObserver() {
    }

    public ApiObserver(IMvpLifeCycleManager lifeCycleManager) {
        this.lifeCycleManager = lifeCycleManager;
        if (lifeCycleManager != null) {
            lifeCycleManager.addMvpLifeCycle(this);
        }
    }

    private boolean isDestroyed() {
        return lifeCycleManager != null && lifeCycleManager.isLifeCycleDestroy();
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (isDestroyed()) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        if (isDestroyed()) {
            return;
        }
        super.onNext(t);
    }

    /**
     * Hands the response to handleResponse; callers either override this or handleResponse.
     */
    @Override
    public void onSuccess(T t) {
        handleResponse(t);
    }

    public void handleResponse(T t) {
    }

    @Override
    public void onError(Throwable e) {
        release();
        if (isDestroyed()) {
            return;
        }
        super.onError(e);
    }

    @Override
    public void onComplete() {
        release();
        super.onComplete();
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void release() {
        if (lifeCycleManager != null) {
            lifeCycleManager.removeMvpLifeCycle(this);
        }
    }
}
