/*
 * Serves a prebuilt list of views as ViewPager pages. The list is kept by reference and each view
 * is its own page key. instantiateItem attaches the view at a position to the pager, and
 * destroyItem detaches it. getCount follows the list's current size, so the list must not hold a
 * position the pager has already asked for with a different view.
 */
package com.dorvinia.cylavik.livebusiness.common.views.viewpagergallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

/**
 * 可根据数据源动态生成Page项目
 */
public class ViewPagerGalleryAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerGalleryAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        MethodTracer.enter(96940);
        int size = views.size();
        MethodTracer.exit(96940);
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodTracer.enter(96942);
        // The view is looked up by position rather than taken from object. The two match only
        // while the list is unchanged at that index.
        container.removeView(views.get(position));
        MethodTracer.exit(96942);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodTracer.enter(96941);
        View v = views.get(position);
        // The view is appended to the container's children. A view that already has a
        // parent makes addView throw.
        container.addView(v);
        MethodTracer.exit(96941);
        return v;
    }
}
