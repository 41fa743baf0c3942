/*
 * Gives typed access to the mine_profile_collect_gem_fragment_second_list layout: a
 * SlidingTabLayout and a ViewPager under a LinearLayoutCompat root. Both inflate methods lead into
 * bind, which requires both children and throws otherwise. getRoot returns the root through
 * getRootLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileCollectGemFragmentSecondListBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final SlidingTabLayout sTabLayout;

    public final ViewPager viewPager;

    public MineProfileCollectGemFragmentSecondListBinding(LinearLayoutCompat linearLayoutCompat, SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
        this.rootView = linearLayoutCompat;
        this.sTabLayout = slidingTabLayout;
        this.viewPager = viewPager;
    }

    /**
     * sTabLayout is looked up first and viewPager second, and id is set before each lookup. If the
     * tabs are found but viewPager is not, id holds R.id.viewPager and the message ends with its
     * resource name. The root is cast to LinearLayoutCompat, which fails with ClassCastException
     * for any other root type.
     */
    public static MineProfileCollectGemFragmentSecondListBinding bind(View view) {
        MethodTracer.i(29102);
        int id = R.id.sTabLayout;
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, id);
        if (slidingTabLayout != null) {
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                MineProfileCollectGemFragmentSecondListBinding mineProfileCollectGemFragmentSecondListBinding = new MineProfileCollectGemFragmentSecondListBinding((LinearLayoutCompat) view, slidingTabLayout, viewPager);
                MethodTracer.o(29102);
                return mineProfileCollectGemFragmentSecondListBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(29102);
        throw nullPointerException;
    }

    /**
     * No parent is given, so the root gets no parent-built layout params.
     */
    public static MineProfileCollectGemFragmentSecondListBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(29100);
        MineProfileCollectGemFragmentSecondListBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(29100);
        return inflate;
    }

    /**
     * The parent is passed to the inflater with attachToRoot false and attached by hand only when
     * z is true, before bind. A null viewGroup with z true fails on addView.
     */
    public static MineProfileCollectGemFragmentSecondListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(29101);
        View inflate = layoutInflater.inflate(R.layout.mine_profile_collect_gem_fragment_second_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        MineProfileCollectGemFragmentSecondListBinding bind = bind(inflate);
        MethodTracer.o(29101);
        return bind;
    }

    public LinearLayoutCompat getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29103);
        LinearLayoutCompat rootLayout = getRootLayout();
        MethodTracer.o(29103);
        return rootLayout;
    }
}
