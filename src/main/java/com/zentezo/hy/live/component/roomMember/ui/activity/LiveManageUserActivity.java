/*
 * Shows a dialog-styled screen with user-management tabs over a ViewPager, using the same layout
 * as the admin screen. The banned-user tab is always added first. The kicked-user tab is added
 * only when LiveRoomRoleChecker reports the jockey or manager role. The lifecycle hooks are empty,
 * so this screen does not subscribe to any events.
 */
package com.zentezo.hy.live.component.roomMember.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter;
import com.zentezo.hy.live.component.common.ui.dialog.AbstractDialogActivity;
import com.zentezo.hy.live.component.roomMember.ui.fragment.LiveMangeBanUserListFragment;
import com.zentezo.hy.live.component.roomMember.ui.fragment.LiveMangeKickUserListFragment;
import com.zentezo.hy.live.component.roomMember.ui.widget.LiveManagerUserDialogTabTitleView;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.ArrayList;
import java.util.List;

import role.LiveRoomRoleChecker;

public class LiveManageUserActivity extends AbstractDialogActivity {


    public TabViewPagerAdapter pagerAdapter;
    public LiveManagerUserDialogTabTitleView tabTitleView;
    public ViewPager viewPager;
    public LiveMangeBanUserListFragment banUserListFragment;
    public  LiveMangeKickUserListFragment kickUserListFragment ;

    /**
     * Launches through the shared dialog-activity launcher, the same way LiveAdminUserActivity
     * does.
     */
    public static void show(Context context) {
        MethodTracer.i(15743);
        Class<?> clazz = LiveManageUserActivity.class;
        AbstractDialogActivity.startDefaultDialogActivity(context, clazz);
        MethodTracer.o(15743);
    }


    @Override
    public void onCreated() {

    }

    @Override
    public void onDestroyed() {

    }

    @Override
    public void onIntentData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_manager_user;
    }

    @Override
    public void onBindViewAction(View viewBinder) {
        MethodTracer.i(15744);
        tabTitleView = (LiveManagerUserDialogTabTitleView) findViewById(R.id.magager_tab);
        viewPager = (ViewPager) findViewById(R.id.magager_viewpager);
        setupTabs();
        MethodTracer.o(15744);
    }


    private void setupTabs() {
        MethodTracer.i(15745);
        // The banned-user fragment is always created and always sits at index 0.
        banUserListFragment = LiveMangeBanUserListFragment.newInstance();
        pagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(banUserListFragment,getString(R.string.live_manager_tab_ban));
        // The kick tab depends on the role at the moment the screen is built, so the pager holds 1
        // or 2 pages. Without the role, kickUserListFragment stays null.
        if (  LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
            kickUserListFragment=LiveMangeKickUserListFragment.newInstance();
            pagerAdapter.addFragment(kickUserListFragment, getString(R.string.live_manager_kick_ban));
        }
        // A limit of 3 is above the largest page count here (2), so every page stays alive while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabTitleView.setViewPager(viewPager);

        // Titles are read after all addFragment calls, so the strip shows one title per page, for
        // example two titles for a manager.
        List<String> tab = new ArrayList<>();
        for (CharSequence s : pagerAdapter.titles) {
            tab.add(s.toString());
        }
        tabTitleView.setTabTitle(tab);
        MethodTracer.o(15745);
    }


}
