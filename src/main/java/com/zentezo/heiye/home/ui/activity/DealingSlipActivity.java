/*
 * Opens a screen that requires login and hosts a DealingSlipFragment under a header whose back
 * button closes the screen. On creation it reuses a fragment that the FragmentManager has already
 * restored under the fragment's class name, and adds a new one only when none is found.
 */
package com.zentezo.heiye.home.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.fragment.DealingSlipFragment;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.luojilab.router.facade.annotation.RouteNode;

/**
 * The router opens this activity by this path.
 */
@RouteNode(path = "/DealingSlipActivity")
public class DealingSlipActivity extends NeedLoginOrRegisterActivity {

    public Header header;
    public DealingSlipFragment dealingSlipFragment;

    private void onBackClicked(View view) {
        MethodTracer.i(33522);
        // finish runs between the start of the click trace and its report, so the trace covers the
        // close.
        CobraClickReport.startTrace(view);
        finish();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33522);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.i(33521);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.home_activity_dealing_slip, true);

        header = findViewById(R.id.header);
        header.setLeftButtonOnClickListener(this::onBackClicked);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the fragment on its own. Looking it up by
        // tag avoids adding a second copy and keeps dealingSlipFragment pointing at the live
        // instance.
        Fragment fragment = fragmentManager.findFragmentByTag(DealingSlipFragment.class.getSimpleName());
        if (fragment == null) {
            dealingSlipFragment = new DealingSlipFragment();
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // though the add may then be lost if the activity is restored.
            fragmentManager.beginTransaction().add(R.id.fragment_layout, dealingSlipFragment, DealingSlipFragment.class.getSimpleName()).commitAllowingStateLoss();
        } else {
            dealingSlipFragment = (DealingSlipFragment) fragment;
        }
        MethodTracer.o(33521);
    }
}
