package com.dorvinia.cylavik.sdk.platformtools.model;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import state.Status;

/**
 * A screen (activity or fragment) whose lifecycle events E streams can be bound to: work bound
 * through it stops at the matching event, and getLifecycleObservable tells whether the screen has
 * been released (RxDB checks it before delivering).
 */
public interface ILifecycleListener<E> {
    Observable<E> lifecycle();

    LifecycleTransformer bindToLifecycle();

    <T> LifecycleTransformer bindUntilEvent(E event);

    /**
     * The transformer that ends a stream when the screen is destroyed.
     */
    LifecycleTransformer getLifecycleTransformer();

    Status getLifecycleObservable();
}
