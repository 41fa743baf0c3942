package subscriber;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.basic.mvp.lifecycle.MvpLifeCycle;

import io.reactivex.disposables.Disposable;

/**
 * A BaseSubscriber tied to the lifecycle of the presenter or model that made the call: it joins
 * that owner's lifecycle when subscribed, its subscription is disposed when the owner is
 * destroyed, and results that arrive after that are dropped.
 */
public abstract class LiveConfigSubscriber<T> extends BaseSubscriber<T> implements MvpLifeCycle {

    private final IMvpLifeCycleManager lifeCycleManager;

    public LiveConfigSubscriber(IMvpLifeCycleManager lifeCycleManager) {
        this.lifeCycleManager = lifeCycleManager;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (lifeCycleManager != null) {
            lifeCycleManager.addMvpLifeCycle(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (lifeCycleManager != null && lifeCycleManager.isLifeCycleDestroy()) {
            return;
        }
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        detach();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        detach();
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void detach() {
        if (lifeCycleManager != null) {
            lifeCycleManager.removeMvpLifeCycle(this);
        }
    }
}
