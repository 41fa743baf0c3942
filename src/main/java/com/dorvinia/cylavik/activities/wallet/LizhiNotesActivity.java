/*
 * Shows two tabs in a ViewPager, with an income list first and a withdrawals list second, beneath
 * a header whose left button closes the screen. Both pages are put into a TabViewPagerAdapter
 * before it is attached to the pager, and the tab strip is linked to the pager after that. The tab
 * listener moves the pager when a tab is selected.
 */
package com.dorvinia.cylavik.activities.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.wallet.fragment.LizhiInComeFragment;
import com.dorvinia.cylavik.activities.wallet.fragment.WithdrawalsFragment;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout;
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter;
import com.zentezo.hy.basic.ui.widget.Header;
import app.common.IntentBuilder;

public class LizhiNotesActivity extends NeedLoginOrRegisterActivity {

    public static Intent intentFor(Context context) {
        return new IntentBuilder(context, LizhiNotesActivity.class)
                .build();
    }

    private Header header;
    private ViewPager viewPager;
    private TabViewPagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.activity_lizhi_notes, false);
        header = findViewById(com.zentezo.heiye.R.id.header);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tab_layout);
        pagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager());
        // The indicator inset is a twelfth of the screen width on each side. For example, a 1080
        // px screen gives 1080 / 6 / 2 = 90 px left and right.
        int tabpadding = (int) (DensityUtils.getScreenWidth(this) * 1f / 6 / 2);
        tabLayout.setSelectedIndicatorPaddingLeft(tabpadding);
        tabLayout.setSelectedIndicatorPaddingRight(tabpadding);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tab titles double as fragment tags for the lookups below, so an existing fragment
        // found under a title is reused rather than replaced.
        String[] tabNames = {getString(R.string.lizhi_notes_tab_0), getString(R.string.lizhi_notes_tab_1)};
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tabNames[0]);
        // When nothing is found under the first title, a fresh income fragment is created.
        if (fragment == null) {
            fragment = new LizhiInComeFragment();
        }
        pagerAdapter.addFragment(fragment, tabNames[0]);
        fragment = fragmentManager.findFragmentByTag(tabNames[1]);
        // The same reuse-or-create step is done for the withdrawals page under the second title.
        if (fragment == null) {
            fragment = new WithdrawalsFragment();
        }
        pagerAdapter.addFragment(fragment, tabNames[1]);
        // With only two pages, a limit of 2 keeps both fragments alive while either page is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // By this point the pager already has its adapter with both pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab scrolls the pager to the same index with animation. Unselect and
                // reselect take no action.
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
