package com.zentezo.pelreto.base;

/**
 * Result of one DNS or domain-config request: the parsed response, or a failure without detail.
 */
public interface BaseCallback<T> {

    void onResponse(T response);

    void onFail();
}
