/*
 * Wires a fragment to six views found by id in its root view: a refresh layout, a tab layout, a
 * view pager, a container, a floating view and a background view. The constructor stores the
 * fragment as target and fills those fields. unbind nulls target first and then each field, so the
 * fragment no longer holds these views.
 */
package com.zentezo.heiye.home.livehome.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.main.ui.widget.HomeRoomMainHomePageBackgroundFramework;
import com.zentezo.hy.basic.ui.widget.tab.ui.widget.SpiderPageTabLayout;
import com.zentezo.hy.common.ui.widget.DoingFloatView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PBLiveHomePageFragment_ViewBinding implements Unbinder {
    public PBLiveHomePageFragment target;

    /**
     * Runs on the UI thread, after the root view exists and before the fragment reads any of these
     * fields.
     */
    @UiThread
    public PBLiveHomePageFragment_ViewBinding(PBLiveHomePageFragment pBLiveHomePageFragment, View view) {
        this.target = pBLiveHomePageFragment;
        // Each lookup fails at once if the id is missing or the view is of another class, so a
        // layout change must keep all six ids and types. The quoted text only names the field in
        // that error.
        pBLiveHomePageFragment.mHomeRefreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.refresh_live_home, "field 'mHomeRefreshLayout'", SmartRefreshLayout.class);
        pBLiveHomePageFragment.tabLayout = (SpiderPageTabLayout) Utils.findRequiredViewAsType(view, R.id.tabLayoutLiveData, "field 'tabLayout'", SpiderPageTabLayout.class);
        pBLiveHomePageFragment.mViewPager = (ViewPager) Utils.findRequiredViewAsType(view, R.id.viewpager_live_home, "field 'mViewPager'", ViewPager.class);
        pBLiveHomePageFragment.mClContainer = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.clContainer, "field 'mClContainer'", ConstraintLayout.class);
        pBLiveHomePageFragment.homePageDoingsFloatView = (DoingFloatView) Utils.findRequiredViewAsType(view, R.id.homePageDoingsFloatView, "field 'homePageDoingsFloatView'", DoingFloatView.class);
        pBLiveHomePageFragment.homeBackgroundFramework = (HomeRoomMainHomePageBackgroundFramework) Utils.findRequiredViewAsType(view, R.id.homeBackgroundFramework, "field 'homeBackgroundFramework'", HomeRoomMainHomePageBackgroundFramework.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MethodTracer.enter(107043);
        PBLiveHomePageFragment pBLiveHomePageFragment = this.target;
        if (pBLiveHomePageFragment != null) {
            // Clearing target first sends any later unbind into the throwing branch below.
            this.target = null;
            pBLiveHomePageFragment.mHomeRefreshLayout = null;
            pBLiveHomePageFragment.tabLayout = null;
            pBLiveHomePageFragment.mViewPager = null;
            pBLiveHomePageFragment.mClContainer = null;
            pBLiveHomePageFragment.homePageDoingsFloatView = null;
            pBLiveHomePageFragment.homeBackgroundFramework = null;
            MethodTracer.exit(107043);
            return;
        }
        // Reached when target is already null, so a second unbind on the same binding throws and
        // each binding can be unbound only once.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodTracer.exit(107043);
        throw illegalStateException;
    }
}
