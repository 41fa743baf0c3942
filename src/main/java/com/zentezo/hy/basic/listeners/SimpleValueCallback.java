package com.zentezo.hy.basic.listeners;

/**
 * Receives one value when it is ready.
 */
public interface SimpleValueCallback<T> {
    void onValue(T value);
}
