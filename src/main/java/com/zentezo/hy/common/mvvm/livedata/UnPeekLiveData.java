/*
 * Public subclass of the version-guarded LiveData whose overrides only delegate to the parent,
 * plus a Builder that copies its allowNullValue flag into each new instance.
 */
package com.zentezo.hy.common.mvvm.livedata;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

@SuppressWarnings("ALL")
public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    @Override
    public void postValue(T o) {
        MethodTracer.i(44881);
        // LiveData later applies posted values through setValue on the main thread, so posted
        // values also advance the version.
        super.postValue(o);
        MethodTracer.o(44881);
    }

    @Override
    public void setValue(T o) {
        MethodTracer.i(44880);
        super.setValue(o);
        MethodTracer.o(44880);
    }

    /**
     * 通过建造者模式实现创建对象，方便扩展
     */
    public static class Builder<T> {

        /**
         * 是否支持 null 值
         */
        public boolean allowNullValue;

        /**
         * just a builder mode
         */
        public Builder() {
        }

        public  UnPeekLiveData<T> build() {
            MethodTracer.i(44879);
            UnPeekLiveData<T> result = new UnPeekLiveData<>();
            // Null values stay blocked unless allowNullValue was set on the builder before build.
            result.allowNullValue = this.allowNullValue;
            MethodTracer.o(44879);
            return result;
        }
    }
}
