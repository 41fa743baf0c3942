/*
 * Binds a layout whose root view is itself a ViewPager2, so no child lookup is needed. inflate
 * creates the layout detached, adds it to parent only when attachToParent is true, and passes the
 * inflated root to bind. bind stores that one object in both rootView and viewPager2.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

/**
 * 自定义ViewPager2的view，根布局即为ViewPager2
 */
public final class SpiderUiCustomViewPager2Binding implements ViewBinding {
    /**
     * The same object as viewPager2. Both fields are set from the one cast in bind.
     */
    public final ViewPager2 rootView;

    public final ViewPager2 viewPager2;

    public SpiderUiCustomViewPager2Binding(ViewPager2 rootView, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.viewPager2 = viewPager2;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(45930);
        ViewPager2 root = getRootView();
        MethodTracer.o(45930);
        return root;
    }

    public static SpiderUiCustomViewPager2Binding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(45928);
        // parent is dereferenced only by addView. A null parent therefore works when
        // attachToParent is false and throws when it is true.
        View inflate = inflater.inflate(R.layout.spider_ui_custom_view_pager2, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        SpiderUiCustomViewPager2Binding binding = bind(inflate);
        MethodTracer.o(45928);
        return binding;
    }

    public static SpiderUiCustomViewPager2Binding bind(View rootView) {
        MethodTracer.i(45929);
        // A null root is reported by name here. A non-null root that is not a ViewPager2 makes the
        // cast throw ClassCastException instead.
        if (rootView != null) {
            ViewPager2 viewPager2 = (ViewPager2) rootView;
            SpiderUiCustomViewPager2Binding spiderUiCustomViewPager2Binding =
                    new SpiderUiCustomViewPager2Binding(viewPager2, viewPager2);
            MethodTracer.o(45929);
            return spiderUiCustomViewPager2Binding;
        } else {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            MethodTracer.o(45929);
            throw nullPointerException;
        }
    }

    public ViewPager2 getRootView() {
        return this.rootView;
    }
}
