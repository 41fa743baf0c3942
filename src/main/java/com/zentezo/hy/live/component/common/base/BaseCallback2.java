/*
 * Callback base: subclasses must handle data, and the event hook is a no-op unless overridden.
 */
package com.zentezo.hy.live.component.common.base;

public abstract class BaseCallback2 {
    public abstract void onData(Object object);
    public void onEvent(String eventName) {
    }
}
