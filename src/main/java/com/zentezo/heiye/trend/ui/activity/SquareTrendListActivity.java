/*
 * Activity that shows SquareTrendListFragment inside its layout container, with a translucent
 * status bar and dark status-bar styling. It reports each back press through CobraClickReport
 * after the default back handling.
 */
package com.zentezo.heiye.trend.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.fragment.SquareTrendListFragment;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;

import com.luojilab.router.facade.annotation.RouteNode;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.StatusBarUtils;

import kotlin.Deprecated;

import org.jetbrains.annotations.Nullable;

/**
 * 广场动态列表
 */
@RouteNode(path = "/SquareTrendListActivity")
@Deprecated(message = "已下架，但通过Action仍可跳转")
public final class SquareTrendListActivity extends NeedLoginOrRegisterActivity {

    /**
     * Called from onCreate before super.onCreate and before the content layout is set.
     */
    private void setupStatusBar() {
        MethodTracer.enter(64834);
        StatusBarUtils.setTranslucentWithDefaultAlpha(this);
        StatusBarUtils.applyDarkStatusBar(this);
        MethodTracer.exit(64834);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        MethodTracer.enter(64833);
        setupStatusBar();
        super.onCreate(bundle);
        setContentLayout(R.layout.social_activity_square_trend_list, true);
        // The list lives entirely in the fragment. This activity only hosts it in the container.
        // A restored activity already has its fragment back, so one is added only on a fresh start.
        if (bundle == null) {
            SquareTrendListFragment squareTrendListFragment = SquareTrendListFragment.Companion.newInstance();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.social_square_trend_list_container, squareTrendListFragment);
            beginTransaction.commit();
        }
        MethodTracer.exit(64833);
    }


    @Override // android.app.Activity
    public void onBackPressed() {
        MethodTracer.enter(64835);
        // The default back handling runs before the press is reported.
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(64835);
    }
}
