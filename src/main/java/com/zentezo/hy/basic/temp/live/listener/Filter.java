/*
 * Generic predicate: an implementation returns true from isValid when the given item passes.
 */
package com.zentezo.hy.basic.temp.live.listener;

public interface Filter<T> {
    boolean isValid(T t);
}
