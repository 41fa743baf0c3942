/*
 * Opens a search page inside the shared base activity. The static launcher starts it from another
 * activity with a bottom-up enter animation. The base class then hosts the fragment and the title
 * bar that these overrides return. Finishing plays a top-to-bottom exit, and the title shows the
 * add-friend string resource.
 */
package com.zentezo.heiye.home.search.main.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.search.main.ui.fragment.HomeSearchMainMessageFragment;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.TitleBarConfig;

/**
 * 搜一搜对话添加页面
 */

@SuppressWarnings("all")
public class HomeMessageSearchMainActivity extends AbstractZalneRaActivity {

    /**
     * Does nothing when from is null. Otherwise it starts this activity and replaces the default
     * transition, so the page slides in from the bottom while the caller stays still.
     */
    public static void toSearchFriendsActivity(Activity from) {
        MethodTracer.i(33350);
        if (from != null) {
            Intent intent = new Intent(from, HomeMessageSearchMainActivity.class);
            from.startActivity(intent);
            from.overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        }
        MethodTracer.o(33350);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public Fragment createContentFragment() {
        MethodTracer.i(33352);
        HomeSearchMainMessageFragment fragment = HomeSearchMainMessageFragment.newInstance();
        MethodTracer.o(33352);
        return fragment;
    }

    @Override
    public TitleBarConfig createTitleBarConfig(TitleBarConfig.TitleBarBuilder builder) {
        MethodTracer.i(33351);
        // The title text is read from resources on this activity, and the built config is bound to
        // this activity by build(this).
        TitleBarConfig titleBarConfig =builder.setText(getString(R.string.friend_list_add_friend)).build(this);
        MethodTracer.o(33351);
        return titleBarConfig;
    }

    @Override
    public void finish() {
        MethodTracer.i(33353);
        // The exit pair is applied after super.finish, so the page slides down out of view and
        // mirrors the enter animation chosen by the launcher.
        super.finish();
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
        MethodTracer.o(33353);
    }
}
