/*
 * Shows a dialog-styled screen with one tab, the admin user list fragment, laid out as a tab title
 * strip over a ViewPager. Callers open it through show. The screen registers with EventBus in
 * onCreated and unregisters in onDestroyed. While it is registered, a dismiss event from the
 * permission description dialog finishes it. A description icon, made visible here, opens the
 * permission description screen and reports that click together with the current live id.
 */
package com.zentezo.hy.live.component.roomMember.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter;
import com.zentezo.hy.live.component.common.ui.dialog.AbstractDialogActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomMember.event.LiveRoomManagerPermissionDescDialogDismissEvent;
import com.zentezo.hy.live.component.roomMember.ui.fragment.LiveRoomMemberAdminUserListFragment;
import com.zentezo.hy.live.component.roomMember.ui.widget.LiveManagerUserDialogTabTitleView;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAdminUserActivity extends AbstractDialogActivity {


    public TabViewPagerAdapter pagerAdapter;
    public LiveManagerUserDialogTabTitleView tabTitleView;
    public ViewPager viewPager;
    public LiveRoomMemberAdminUserListFragment adminUserListFragment;

    /**
     * Starts this class through the shared dialog-activity launcher, so callers need no intent of
     * their own.
     */
    public static void show(Context context) {
        MethodTracer.i(15732);
        Class<?> clazz = LiveAdminUserActivity.class;
        AbstractDialogActivity.startDefaultDialogActivity(context, clazz);
        MethodTracer.o(15732);
    }

    @Override
    public void onCreated() {
        MethodTracer.i(15733);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreated from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.o(15733);
    }

    @Override
    public void onDestroyed() {
        MethodTracer.i(15734);
        // Unregistering here balances the registration in onCreated, so the bus keeps no reference
        // to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.o(15734);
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
        MethodTracer.i(15735);
        // These ids come from the layout also used by LiveManageUserActivity. Both views must be
        // found before setupTabs runs, because setupTabs dereferences them.
        tabTitleView = (LiveManagerUserDialogTabTitleView) findViewById(R.id.magager_tab);
        viewPager = (ViewPager) findViewById(R.id.magager_viewpager);
        View permissionDescView = (IconFontTextView) findViewById(R.id.tvPermissionDesc);
        permissionDescView.setVisibility(View.VISIBLE);
        // Taps on the icon pass through ViewExtKt.limitClick and then reach openPermissionDesc.
        ViewExtKt.limitClick(permissionDescView, this::openPermissionDesc);
        setupTabs();
        MethodTracer.o(15735);
    }

    /**
     * Returns Unit so that the method reference at the click binding matches a Kotlin function
     * type that returns Unit.
     */
    public final Unit openPermissionDesc() {
        MethodTracer.i(15738);
        // The description screen opens first. The click is then reported with the live id read
        // from LivePlayerHelper at that moment.
        LiveRoomManagerPermissionDescActivity.Companion.startActivity(this);
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        LiveLanvoTixServiceManager.get().getRoomMemberService().reportRoomManagerPermissionDescEntranceAppClick(
                liveId
        );
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(15738);
        return unit;
    }

    /**
     * Builds the pager adapter with a single fragment, attaches it to the ViewPager, links the tab
     * strip, and then copies the tab titles.
     */
    private void setupTabs() {
        MethodTracer.i(15736);
        adminUserListFragment =
                LiveRoomMemberAdminUserListFragment.Companion.newInstance();
        pagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(adminUserListFragment, getString(R.string.live_host_user_tab));
        // The limit equals the page count (here 1), so the single page is never torn down while
        // the screen is open.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabTitleView.setViewPager(viewPager);

        // setTabTitle takes a list of strings, so each CharSequence title in the adapter is
        // converted. This runs after addFragment so the titles match the pages.
        List<String> tab = new ArrayList<>();
        for (CharSequence s : pagerAdapter.titles) {
            tab.add(s.toString());
        }
        tabTitleView.setTabTitle(tab);
        MethodTracer.o(15736);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where finish may be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onRoomManagerPermissionDescDialogDismiss(LiveRoomManagerPermissionDescDialogDismissEvent event) {
        MethodTracer.i(15737);
        finish();
        MethodTracer.o(15737);
    }


}
