package observers;

import app.common.Logger2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a protobuf request: each response goes to handleResponse. Subscription and
 * completion need nothing here, and a failed request is only logged.
 */
public abstract class PBResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        handleResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        Logger2.printException(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void handleResponse(T t);
}
