/*
 * Wraps each registered observer together with the version counter value at registration time, so
 * that only values set after registration reach it and the current value LiveData would otherwise
 * replay is dropped. setValue bumps the shared AtomicInteger before delegating, and each
 * VersionedObserver compares that counter with its own recorded version. Null values are also
 * dropped unless allowNullValue is set.
 */
package com.zentezo.hy.common.mvvm.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    /**
     * 默认不允许 null 值操作
     */
    public boolean allowNullValue;

    /**
     * 原子操作 Integer
     */
    public final AtomicInteger version = new AtomicInteger(-1);

    /**
     * Equality and hash use only the wrapped observer and ignore lastVersion, so a fresh wrapper
     * built in removeObserver matches the one that was registered.
     */
    public class VersionedObserver implements Observer<T> {
        public final Observer<? super T> observer;
        public int lastVersion;

        public VersionedObserver(@NonNull Observer<? super T> observer, int lastVersion) {
            this.observer = observer;
            this.lastVersion = lastVersion;
        }

        @Override
        public boolean equals(Object o) {
            MethodTracer.i(44869);
            if (this == o) {
                MethodTracer.o(44869);
                return true;
            }
            if (o == null || getClass() != o.getClass())  {
                MethodTracer.o(44869);
                return false;
            }
            VersionedObserver that = (VersionedObserver) o;
            boolean equals = Objects.equals(observer, that.observer);
            MethodTracer.o(44869);
            return equals;
        }

        @Override
        public int hashCode() {
            MethodTracer.i(44870);
            int hash = Objects.hash(observer);
            MethodTracer.o(44870);
            return hash;
        }

        @Override
        public void onChanged(T t) {
            // Example: with version -1, an observer registers with lastVersion -1. setValue("a")
            // makes version 0, and 0 > -1 delivers it. An observer registering afterwards records
            // 0, so the replayed "a" fails 0 > 0.
            MethodTracer.i(44868);
            // 当且仅当注册时的 version 小于全局的 version 才触发回调
            if (version.get() > lastVersion) {
                // Null is dropped here unless allowed, and this includes the null written by
                // clear().
                if (null == t && !allowNullValue) {
                    MethodTracer.o(44868);
                    return;
                }
                observer.onChanged(t);
            }
            MethodTracer.o(44868);
        }
    }

    /**
     * 请注意，<b>null</b> 值会阻塞回调，用于用户手动调用 {@code clear()} 执行数据清除操作，防止业务的非预期接收
     */
    public void clear() {
        MethodTracer.i(44878);
        // Calls LiveData's setValue directly and skips this class's override, so the version is
        // not incremented.
        super.setValue(null);
        MethodTracer.o(44878);
    }

    /**
     * Wraps the original observer to be able to compare observer wrappers.
     */
    public final VersionedObserver wrapObserver(Observer observer, int version) {
        MethodTracer.i(44877);
        VersionedObserver versionedObserver = new VersionedObserver(observer, version);
        MethodTracer.o(44877);
        return versionedObserver;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        MethodTracer.i(44871);
        // 注册监听的时候，记录下当前的 VERSION
        super.observe(owner, wrapObserver(observer, version.get()));
        MethodTracer.o(44871);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        MethodTracer.i(44872);
        super.observeForever(wrapObserver(observer, version.get()));
        MethodTracer.o(44872);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        MethodTracer.i(44876);
        // Already-wrapped observers are passed through unchanged. Any other observer is wrapped
        // with a placeholder version, which equals ignores.
        if (observer.getClass().isAssignableFrom(VersionedObserver.class)) {
            super.removeObserver(observer);
        } else {
            super.removeObserver(wrapObserver(observer, -1));
        }
        MethodTracer.o(44876);
    }

    @Override
    public void setValue(T t) {
        MethodTracer.i(44875);
        // 每发送一条消息，更新消息 VERSION
        version.getAndIncrement();
        // The increment has to come before delivery so that onChanged sees a version above every
        // lastVersion recorded before this call.
        super.setValue(t);
        MethodTracer.o(44875);
    }
}
