/*
 * Pager adapter whose pages are the View objects in the given list. instantiateItem adds the view
 * at a position to the ViewPager and returns that same view as the page key, and destroyItem
 * removes it again.
 */
package com.zentezo.hy.basic.ui.adapters;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public class EmojiViewPagerAdapter extends PagerAdapter {

    /**
     * 表情页面列表
     */
    public List views;

    public EmojiViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        MethodTracer.onMethodEnter(49063);
        // A null list counts as zero pages.
        int size = views != null ? views.size() : 0;
        MethodTracer.onMethodExit(49063);
        return size;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Keys are the page views themselves, so an identity comparison is enough.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        MethodTracer.onMethodEnter(49064);
        int itemPosition = super.getItemPosition(object);
        MethodTracer.onMethodExit(49064);
        return itemPosition;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // The container is cast to ViewPager; any other container type throws ClassCastException.
        MethodTracer.onMethodEnter(49065);
        ((ViewPager) container).removeView((View) views.get(position));
        MethodTracer.onMethodExit(49065);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        MethodTracer.onMethodEnter(49066);
        ((ViewPager) container).addView((View) views.get(position));
        Object obj = views.get(position);
        MethodTracer.onMethodExit(49066);
        return obj;
    }
}
