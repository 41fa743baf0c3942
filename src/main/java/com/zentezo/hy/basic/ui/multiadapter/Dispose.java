/*
 * Single teardown callback, onDestroy, for implementing objects.
 */
package com.zentezo.hy.basic.ui.multiadapter;

public interface Dispose {
    void onDestroy();
}
