/*
 * Lets callers bind something of type T to the page a call comes from, given as a LivePageSource,
 * a Fragment or a FragmentActivity. DefaultImpls holds static helpers that build the
 * LivePageSource from a Fragment or activity through LivePageSource.Companion and pass it to the
 * instance's with(LivePageSource), so an implementation can route both of its other overloads
 * through that one method.
 */
package com.zentezo.hy.live.service.common.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.bean.LivePageSource;

import org.jetbrains.annotations.NotNull;

/**
 * 关联模块{@link LivePageSource}，以便外部调用
 */
public interface LiveIPageSourceEntrance<T> {

    T with(@NotNull LivePageSource pageSource);

    T with(@NotNull Fragment fragment);

    T with(@NotNull FragmentActivity activity);

    final class DefaultImpls {
        /**
         * 以[FragmentActivity]对应的页面来源调用 with
         */
        public static <T> T withActivity(@NotNull LiveIPageSourceEntrance<T> instance, @NotNull FragmentActivity activity) {
            MethodTracer.begin(80821);
            T t = instance.with(LivePageSource.Companion.createActivitySource(activity));
            MethodTracer.end(80821);
            return t;
        }
        /**
         * 以[Fragment]对应的页面来源调用 with
         */
        public static <T> T withFragment(@NotNull LiveIPageSourceEntrance<T> instance, @NotNull Fragment fragment) {
            MethodTracer.begin(80822);
            T t = instance.with(LivePageSource.Companion.createFragmentSource(fragment));
            MethodTracer.end(80822);
            return t;
        }
    }

}
