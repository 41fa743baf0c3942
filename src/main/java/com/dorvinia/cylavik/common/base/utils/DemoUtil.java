/*
 * Test-data helpers: one builds a list of default-constructed objects, the other hands a value to
 * a callback on the Android main thread after a 500 ms delay.
 */
package com.dorvinia.cylavik.common.base.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DemoUtil {

    public interface DemoCallback<T> {
        void onResult(T target);
    }

    /**
     * Each item comes from the class's no-arg constructor. A size of zero or less returns an empty
     * list, and the first failing construction stops the loop, returning only the items built so
     * far.
     */
    public static <T> List<T> createInstances(Class<T> clazz, int size) {
        MethodTracer.enter(93358);
        List<T> items = new ArrayList<T>();

        for (int us = 0; us < size; us++) {
            try {
                items.add(clazz.newInstance());
            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }
        }
        MethodTracer.exit(93358);
        return items;
    }

    public static <T> void dispatchResultDelayed(final DemoCallback<T> callback, final T value) {
        MethodTracer.enter(93359);
        // The emitted 1 only drives the timer. After the 500 ms delay the emission is observed on
        // the main thread, where value is passed to callback.
        Observable.just(Integer.valueOf(1))
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    public void dispatch(Integer num) throws Exception {
                        MethodTracer.enter(73767);
                        callback.onResult(value);
                        MethodTracer.exit(73767);
                    }

                    @Override
                    public void accept(Object obj) throws Exception {
                        MethodTracer.enter(73768);
                        dispatch((Integer) obj);
                        MethodTracer.exit(73768);
                    }
                });
        MethodTracer.exit(93359);
    }
}
