package com.zentezo.hy.basic.mvp.lifecycle;

/**
 * Something that lives as long as a presenter or model; its manager calls onDestroy when that
 * owner is destroyed.
 */
public interface MvpLifeCycle {
    void onDestroy();
}
