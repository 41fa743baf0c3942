/*
 * Hosts the followed-users list as a routed activity. Its title bar shows the all_follow string
 * and its content is a LiveFollowUserListFragment. It returns no presenter and a layout id of 0.
 * Closing it plays a top-to-bottom exit animation.
 */
package com.zentezo.hy.live.component.roomMember.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.common.IntentBuilder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.TitleBarConfig;
import com.zentezo.hy.live.component.roomMember.ui.fragment.LiveFollowUserListFragment;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Registers this activity with the router under this path, so it can be opened by route as well as
 * through intentFor.
 */
@RouteNode(path = "/LiveFollowUserListActivity")
public class LiveFollowUserListActivity extends AbstractZalneRaActivity {



    /**
     * Builds an explicit intent for this activity and returns it without starting it. The caller
     * decides how to launch it.
     */
    public static Intent intentFor(Context context) {
        MethodTracer.i(15739);
        Intent intent = new IntentBuilder(context, LiveFollowUserListActivity.class).getIntent();
        MethodTracer.o(15739);
        return intent;
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        // A null presenter means this screen has no presenter of its own.
        return null;
    }

    @Override
    public TitleBarConfig createTitleBarConfig(TitleBarConfig.TitleBarBuilder builder) {
        MethodTracer.i(15740);
        TitleBarConfig barBuilder = builder.setText(this.getResources().getString(R.string.all_follow)).build(this);
        MethodTracer.o(15740);
        return  barBuilder;
    }

    @Override
    public Fragment createContentFragment() {
        MethodTracer.i(15741);
        LiveFollowUserListFragment fragment = LiveFollowUserListFragment.newInstance();
        MethodTracer.o(15741);
        return fragment;
    }


    @Override
    public void finish() {

        MethodTracer.i(15742);
        super.finish();
        // Called right after super.finish so the transition applies to this close. The incoming
        // screen gets no animation, and this one slides out top to bottom.
        this.overridePendingTransition(R.anim.base_no_anim,
                R.anim.base_exit_toptobottom);
        MethodTracer.o(15742);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
