/*
 * Defines a routable activity, registered under the path "/ZalneRaHomeSearchActivity", that shows
 * a ZalneRaHomeSearchFragment as its content. It supplies no title bar config and no presenter. In
 * onCreate it makes the status bar transparent with dark content before the base class runs. When
 * it finishes it leaves top to bottom. Each traced method pairs MethodTracer enter and exit calls
 * under one id.
 */
package com.zentezo.heiye.home.ui.activity.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.fragment.search.ZalneRaHomeSearchFragment;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.TitleBarConfig;
import com.luojilab.router.facade.annotation.RouteNode;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

@RouteNode(path = "/ZalneRaHomeSearchActivity")
public class ZalneRaHomeSearchActivity extends AbstractZalneRaActivity {

    /**
     * Runs two steps in order: it first sets the transparent status bar flags, then applies the
     * dark status bar styling. It is called only from onCreate, before super.onCreate.
     */
    public final void initStatusBar() {
        MethodTracer.enter(107831);
        StatusBarUtils.setTransparentStatusBarFlags(this);
        StatusBarUtils.applyDarkStatusBar(this);
        MethodTracer.exit(107831);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(107829);
        // Reported before super.onBackPressed, so the report comes ahead of any finish the base
        // handling may trigger.
        CobraClickReport.reportOnBackPressed();
        super.onBackPressed();
        MethodTracer.exit(107829);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public TitleBarConfig createTitleBarConfig(TitleBarConfig.TitleBarBuilder paramBuilder) {
        // The builder argument is ignored and no title bar config is returned.
        return null;
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public Fragment createContentFragment() {
        MethodTracer.enter(107832);
        ZalneRaHomeSearchFragment pPlus = ZalneRaHomeSearchFragment.newInstance();
        MethodTracer.exit(107832);
        return pPlus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(107828);
        // status bar is configured before the base class builds the window content
        initStatusBar();
        super.onCreate(savedInstanceState);
        MethodTracer.exit(107828);
    }

    @Override
    public void finish() {
        MethodTracer.enter(107830);
        super.finish();
        // Applied after super.finish: the screen beneath stays still while this one exits top to
        // bottom.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
        MethodTracer.exit(107830);
    }
}
