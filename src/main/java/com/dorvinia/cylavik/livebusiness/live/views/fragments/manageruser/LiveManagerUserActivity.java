/*
 * Dialog-styled activity hosting a tabbed ViewPager of manager user lists; only the ban list
 * fragment is added. show launches it through ActivityLauncher. onBindViewAction finds the views
 * and then builds the pager adapter, binds the tab title view to the pager, and copies the
 * adapter's titles into the tab header.
 */
package com.dorvinia.cylavik.livebusiness.live.views.fragments.manageruser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.funmode.view.widget.LiveFunDialogTabTitleView;
import com.dorvinia.cylavik.livebusiness.live.views.dialogs.AbstractDialogActivity;
import com.dorvinia.cylavik.livebusiness.live.views.dialogs.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

public class LiveManagerUserActivity extends AbstractDialogActivity {

    private LinearLayout userLayout;
    private LiveFunDialogTabTitleView tabTitleView;
    private ViewPager viewPager;
    private TabViewPagerAdapter pagerAdapter;
    private LiveMangerBanUserListFragment banListFragment;

    public static void show(Context context) {
        ActivityLauncher.start(context, LiveManagerUserActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_manager_user;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onBindViewAction(View rootView) {
        userLayout = findViewById(R.id.magager_user_layout);
        tabTitleView = findViewById(R.id.magager_tab);
        viewPager = findViewById(R.id.magager_viewpager);
        // The three views must be found first, because showContentView uses viewPager and
        // tabTitleView.
        showContentView();
    }

    private void showContentView() {
        banListFragment = LiveMangerBanUserListFragment.newInstance();
        pagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(banListFragment, getString(R.string.live_manager_tab_ban));
        // Keeps pages within three positions of the current page attached rather than re-creating
        // them on swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabTitleView.bindViewPager(viewPager);
        List<String> tabTitles = new ArrayList<>();
        // Titles come from the adapter, so they follow the order in which fragments were added.
        // Each one is turned from a CharSequence into a String for setTabTitle.
        for (CharSequence title : pagerAdapter.titles) {
            tabTitles.add(title.toString());
        }
        tabTitleView.setTabTitle(tabTitles);
    }

    @Override
    public void onIntentData(Bundle data) {

    }

    @Override
    public void onDestroyed() {

    }
}
