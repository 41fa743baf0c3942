/*
 * Hosts the main search page as a single fragment inside the shared base activity, and can be
 * reached through its route path. It makes the status bar translucent before the base class's
 * creation runs. It supplies no title bar config, so no title is built here, and it plays a
 * top-to-bottom exit when finishing.
 */
package com.zentezo.heiye.home.search.main.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.search.main.ui.fragment.HomeSearchMainFragment;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.TitleBarConfig;
import com.luojilab.router.facade.annotation.RouteNode;

@RouteNode(path = "/ZalneRaHomeSearchActivity")
public class HomeSearchMainActivity extends AbstractZalneRaActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    private void initStatusBar() {
        MethodTracer.i(33357);
        StatusBarUtils.setTranslucentWithDefaultAlpha(this);
        StatusBarUtils.setTranslucentStatusBar(this, true);
        MethodTracer.o(33357);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(33354);
        // Runs before super.onCreate, so the translucent status bar settings are already applied
        // when the base activity sets up its content.
        initStatusBar();
        super.onCreate(savedInstanceState);


        MethodTracer.o(33354);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(33355);
        super.onBackPressed();
        MethodTracer.o(33355);
    }


    @Override
    public Fragment createContentFragment() {
        MethodTracer.i(33358);
        // The fragment built here becomes the whole page content, because no title bar config is
        // supplied.
        HomeSearchMainFragment fragment = HomeSearchMainFragment.newInstance();
        MethodTracer.o(33358);
        return fragment;
    }

    @Override
    public TitleBarConfig createTitleBarConfig(TitleBarConfig.TitleBarBuilder builder) {
        // Returns null instead of a built config, and the builder passed in is left unused.
        return null;
    }

    @Override
    public void finish() {
        MethodTracer.i(33356);
        super.finish();
        // Called after super.finish, so the closing page slides down instead of using the default
        // transition.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
        MethodTracer.o(33356);
    }


}
