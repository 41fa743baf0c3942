/*
 * Wraps another PagerAdapter so a ViewPager can page through its items endlessly. getCount reports
 * a very large or fixed count. instantiateItem and destroyItem fold each pager position back into
 * the inner adapter's range through getRealPosition, and the other callbacks pass straight
 * through. setPrimaryItem keeps the current page's object in primaryView instead of forwarding it.
 */
package com.zentezo.hy.basic.ui.widget.viewPager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 建议item数量大于3 ，用于实现无限循环滚动
 */
public class InfiniteLoopViewPagerAdapter extends PagerAdapter {
    /**
     * 固定的count，大于0时作为无限循环模式下的count
     */
    public int fixedCount = -1;

    public PagerAdapter innerAdapter;
    public View primaryView;

    public InfiniteLoopViewPagerAdapter(PagerAdapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    /**
     * 外部实际的数据数量
     */
    public int getRealCount() {
        MethodTracer.i(50875);
        int count = innerAdapter.getCount();
        MethodTracer.o(50875);
        return count;
    }

    public final int getRealPosition(int position) {
        MethodTracer.i(50879);
        int divider = getRealCount();
        // For 2 or 3 items the divisor doubles, so the inner adapter receives positions up to
        // twice its count minus one and must handle them. Example: with 3 items, position 7 gives
        // 7 % 6 = 1; with 5 items, position 7 gives 2. A count of 0 yields 0 without dividing.
        if (divider < 4 && divider > 1) {
            // 数量为2或3时按两倍数量取余
            divider = getRealCount() * 2;
        }
        int ret = (divider == 0) ? 0 : position % divider;
        MethodTracer.o(50879);
        return ret;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodTracer.i(50877);
        position = getRealPosition(position);
        innerAdapter.destroyItem(container, position, object);
        MethodTracer.o(50877);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        MethodTracer.i(50880);
        innerAdapter.finishUpdate(container);
        MethodTracer.o(50880);
    }

    @Override
    public int getCount() {
        MethodTracer.i(50874);
        // Infinite loop
        if (getRealCount() <= 1) {
            int ret = getRealCount();
            MethodTracer.o(50874);
            return ret;
        }
        if (fixedCount > 0) {
            MethodTracer.o(50874);
            return fixedCount;
        }
        MethodTracer.o(50874);
        return Integer.MAX_VALUE;


    }

    @Override
    public int getItemPosition(Object object) {
        // 都是请求刷新
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodTracer.i(50878);
        position = getRealPosition(position);
        Object object = innerAdapter.instantiateItem(container, position);
        MethodTracer.o(50878);
        return object;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        MethodTracer.i(50881);
        boolean bool = innerAdapter.isViewFromObject(view, object);
        MethodTracer.o(50881);
        return bool;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        MethodTracer.i(50882);
        innerAdapter.restoreState(state, loader);
        MethodTracer.o(50882);
    }

    @Override
    public Parcelable saveState() {
        MethodTracer.i(50883);
        Parcelable p = innerAdapter.saveState();
        MethodTracer.o(50883);
        return p;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, @NonNull Object object) {
        // Assumes the inner adapter's instantiateItem returns a View; any other object throws
        // ClassCastException here. The inner adapter's setPrimaryItem is not called.
        primaryView = (View) object;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        MethodTracer.i(50884);
        innerAdapter.startUpdate(container);
        MethodTracer.o(50884);
    }
}
