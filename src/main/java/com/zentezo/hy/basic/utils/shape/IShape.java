package com.zentezo.hy.basic.utils.shape;

import android.view.View;

/**
 * @param <T> 构建返回值
 * @param <V> 注入对象
 */
public interface IShape<T, V extends View> {
    /**
     * build returns the built value, and into applies one to the given view.
     */
    T build();

    void into(V view);
}
