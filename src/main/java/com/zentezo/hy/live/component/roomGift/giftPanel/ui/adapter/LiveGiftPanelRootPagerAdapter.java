/*
 * Feeds a ViewPager from a list of page views that already exist instead of building pages:
 * instantiateItem attaches the view at a position and returns that same view as the page key, and
 * destroyItem detaches it again, so the views stay in the list between uses and come back
 * unchanged.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.List;

public class LiveGiftPanelRootPagerAdapter extends PagerAdapter {

    public List pageViews;

    public LiveGiftPanelRootPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        MethodTracer.i(15356);
        int size = pageViews == null ? 0 : pageViews.size();
        MethodTracer.o(15356);
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity match is enough because instantiateItem hands back the page view itself as
        // its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodTracer.i(15357);
        Logz.d("destroyItem");
        container.removeView((View) pageViews.get(position));
        MethodTracer.o(15357);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodTracer.i(15358);
        Logz.d("instantiateItem");
        container.addView((View) pageViews.get(position));
        Object obj = pageViews.get(position);
        MethodTracer.o(15358);
        return obj;
    }

    @Override
    public int getItemPosition(Object object) {
        MethodTracer.i(15359);
        // Delegating keeps the PagerAdapter default of POSITION_UNCHANGED, so notifyDataSetChanged
        // does not rebuild pages that are already attached.
        int itemPosition = super.getItemPosition(object);
        MethodTracer.o(15359);
        return itemPosition;
    }
}
