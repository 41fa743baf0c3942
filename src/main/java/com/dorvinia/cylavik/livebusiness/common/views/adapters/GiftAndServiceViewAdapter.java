/*
 * Pages a fixed list of pre-built views in a ViewPager. Each page object is the View itself: it is
 * added to the container when instantiated and removed when destroyed, so the same instances are
 * reused on later visits. getItemPosition keeps the PagerAdapter default, so notifyDataSetChanged
 * does not rebuild pages already shown.
 */
package com.dorvinia.cylavik.livebusiness.common.views.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.List;

public class GiftAndServiceViewAdapter extends PagerAdapter {

    private List<View> views;

    public GiftAndServiceViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logz.d("destroyItem");
        // The view is removed by its index in the list rather than through the passed object, so
        // the list must still hold it at that position.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Logz.d("instantiateItem");
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
