/*
 * Hosts MyFragment as the content of an AbstractZalneRaActivity screen, under a title bar whose
 * right text opens settings. toMyActivity opens the screen with a bottom-enter animation, and
 * finish pairs it with a top-to-bottom exit animation, so the screen slides up on open and down on
 * close.
 */
package com.zentezo.heiye.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentezo.heiye.home.R;
import com.dorvinia.cylavik.activities.fm.fragment.MyFragment;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;

import lib.stats.event.EventStats;
import lib.app.common.business.base.router.setting.nav.SettingNavigator;
import lib.app.common.core.ui.titlebar.TitleBar;
import app.common.AppContextHolder;
import lib.platform.monitor.runtime.behavior.click.ClickTracer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.router.core.facade.annotation.Route;

@Route(path = "/MyPersonalActivity")
public class MyPersonalActivity extends AbstractZalneRaActivity {

    // 启动当前activity
    public static void toMyActivity(Activity context) {
        MethodTracer.enter(77566);
        if (context != null) {
            Intent intent = new Intent(context, MyPersonalActivity.class);
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        }
        MethodTracer.exit(77566);
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Builds the title bar with an empty title and the settings string as right text. The right
     * click reports EVENT_MY_SETTING against the application context, opens settings through
     * SettingNavigator, and traces the handler's duration.
     */
    @Override
    public TitleBar buildTitleBar(TitleBar.Builder builder) {
        MethodTracer.enter(77567);
        TitleBar titleBar = builder.setTitle("")
                .setRightText(getString(R.string.ic_my_setting))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTracer.enter(72180);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        EventStats.reportClick(AppContextHolder.getContext(), "EVENT_MY_SETTING");
                        SettingNavigator.openSettings(MyPersonalActivity.this);
                        ClickTracer.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                        MethodTracer.exit(72180);
                    }
                }).build(this);
        MethodTracer.exit(77567);
        return titleBar;
    }

    @Override
    public Fragment createContentFragment() {
        MethodTracer.enter(77568);
        MyFragment fragment = MyFragment.newInstance();
        MethodTracer.exit(77568);
        return fragment;
    }

    /**
     * The exit transition is set after super.finish, so closing by any path, including back,
     * slides the screen downward.
     */
    @Override
    public void finish() {
        MethodTracer.enter(77569);
        super.finish();
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
        MethodTracer.exit(77569);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(77570);
        // The back press is traced only after the base class has handled it.
        super.onBackPressed();
        ClickTracer.trackBackPressed();
        MethodTracer.exit(77570);
    }
}
