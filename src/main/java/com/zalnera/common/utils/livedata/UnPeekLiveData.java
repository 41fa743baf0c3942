package com.zalnera.common.utils.livedata;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A lifecycle-aware observable that can be updated via {@link #setValue},
 * which protect the subscribers receive the only latest event. See
 * {@link ProtectedUnPeekLiveData}.
 *
 */
public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     * <p>
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use {@link #postValue(Object)}
     *
     * @param value The new value
     */
    @Override
    public void setValue(T value) {
        // Routes through ProtectedUnPeekLiveData.setValue so the version is bumped before
        // dispatch.
        MethodTracer.begin(72193);
        super.setValue(value);
        MethodTracer.end(72193);
    }

    /**
     * Posts a task to a main thread to set the given value. So if you have a following code
     * executed in the main thread:
     * <pre class="prettyprint">
     * liveData.postValue("a");
     * liveData.setValue("b");
     * </pre>
     * The value "b" would be set at first and later the main thread would override
     * the value with "a".
     * <p>
     * If you called this method multiple times before a main thread executed a posted task, only
     * the last value would be dispatched.
     *
     * @param value The new value
     */
    @Override
    public void postValue(T value) {
        MethodTracer.begin(72194);
        // LiveData applies a posted value through setValue on the main thread. That call reaches
        // the overridden setValue, so posted values bump the version too.
        super.postValue(value);
        MethodTracer.end(72194);
    }

    /**
     * Sets allowNullValue, which otherwise stays false so that null values are dropped.
     */
    public static class Builder<T> {
        private boolean allowNull;

        /**
         * allow set the null value
         *
         * @param allowNullValue allow set the null value
         * @return this builder
         */
        public Builder<T> allowNullValue(boolean allowNullValue) {
            allowNull = allowNullValue;
            return this;
        }

        public UnPeekLiveData<T> build() {
            MethodTracer.begin(92593);
            UnPeekLiveData<T> unPeekLiveData = new UnPeekLiveData<>();
            unPeekLiveData.allowNullValue = allowNull;
            MethodTracer.end(92593);
            return unPeekLiveData;
        }
    }
}
