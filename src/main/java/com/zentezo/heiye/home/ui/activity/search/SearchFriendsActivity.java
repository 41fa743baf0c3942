/*
 * Hosts a friend-search screen: a title bar whose text comes from the add-friend string resource,
 * over a HomeMessageSearchFragment supplied as the content. It overrides the hooks of
 * AbstractZalneRaActivity for layout id, title bar, presenter and content fragment. Callers open
 * it with toSearchFriendsActivity, which slides it in from the bottom, and finish slides it back
 * down. Each traced method brackets its work with MethodTracer enter and exit calls that use the
 * same id.
 */
package com.zentezo.heiye.home.ui.activity.search;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.fragment.search.HomeMessageSearchFragment;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.TitleBarConfig;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

public class SearchFriendsActivity extends AbstractZalneRaActivity {


    /**
     * Does nothing when the caller is null. Otherwise it starts this activity and replaces the
     * default transition right after startActivity, so the new screen enters from the bottom while
     * the caller stays still.
     */
    public static void toSearchFriendsActivity(Activity activity) {
        MethodTracer.enter(107846);
        if (activity != null) {
            Intent intent = new Intent(activity, SearchFriendsActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        }
        MethodTracer.exit(107846);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(107850);
        // The back-press is reported only after the base class has handled it.
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(107850);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public TitleBarConfig createTitleBarConfig(TitleBarConfig.TitleBarBuilder paramBuilder) {
        MethodTracer.enter(107847);
        // The title text is read from resources each time the bar is built, and the bar is built
        // against this activity.
        TitleBarConfig pPlus = paramBuilder.setText(getString(R.string.friend_list_add_friend)).build(this);
        MethodTracer.exit(107847);
        return pPlus;
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public Fragment createContentFragment() {
        MethodTracer.enter(107848);
        HomeMessageSearchFragment pPlus = HomeMessageSearchFragment.newInstance();
        MethodTracer.exit(107848);
        return pPlus;
    }

    @Override
    public void finish() {
        MethodTracer.enter(107849);
        super.finish();
        // Set after super.finish so it applies to this closing: the caller stays still while this
        // screen leaves top to bottom, which mirrors the bottom-enter used by the launcher.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
        MethodTracer.exit(107849);
    }

}
