package com.dorvinia.cylavik.common.base.mvp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.common.Logger2;

/**
 * An Observer of a network or database call: each item goes to onSuccess; errors are logged
 * unless onError is overridden. The subscription is kept in disposable.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        Logger2.error(e);
    }

    @Override
    public void onComplete() {
    }
}
