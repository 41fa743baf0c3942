/*
 * Shows a live room's call-list dialog: a dimmed full-screen container with a bottom-anchored
 * panel whose ViewPager holds mic, waiting call list and setting tabs chosen from the user's room
 * roles and seat-manager flags. Setup runs in order: onCreate registers on EventBus and sizes the
 * panel, onViewReady reads the intent and starts waiting-user polling with this activity as
 * listener, and onPostBind fetches waiting users and builds the tabs. Seat, role, list and
 * call-state events, plus the polling callbacks, all go through refreshTabs and then reach the
 * call-list and mic fragments, which are looked up by tab id. onDestroy stops polling and
 * unregisters from EventBus.
 */
package com.zentezo.hy.live.component.roomOperation.main.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BasicBannerBean;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.zentezo.hy.basic.utils.ActivityUtils;
import com.zentezo.hy.common.common.live.event.EndLiveEvent;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.main.ui.adapter.LiveRoomOperationMainTabViewPagerAdapter;
import com.zentezo.hy.live.component.roomOperation.main.ui.adapter.LiveRoomOperationMainTabViewPagerAdapter.TabModel;
import com.zentezo.hy.live.component.lanmeBex.ui.fragment.LiveFunCallListFragment;
import com.zentezo.hy.live.component.lanmeBex.ui.fragment.LiveFunMicFragment;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveCallListPresenterWrapper;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationMainActivityFunCallListBinding;
import com.dorvinia.cylavik.lzlogan.Logz;

import guide.GuideDismissEvent;

import live.room.message.RoleMessage;
import live.seating.BooleanWrapper;
import live.seating.LiveFunBlank;
import live.seating.LiveFunDefault;
import live.seating.PageFragmentHolder;
import live.userinfo.platform.UserInfoPlatformServiceProvider;
import live.util.LiveUtils;

import platform.LivePlatformService;

import app.common.IntentBuilder;
import app.common.Logger2;
import common.StringUtils;

import role.UserRoleManager;

import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连线列表弹窗
 */

public class LiveRoomOperationMainFunCallListActivity extends BaseWrapperActivity implements LiveCallListPresenterWrapper.LiveIWaitingUsersPollingListener {
    /**
     * Assigned only in getBindingView, so every view access below depends on the base class having
     * asked for the root view first.
     */
    public LiveRoomOperationMainActivityFunCallListBinding binding;
    public static final String KEY_TEAM_WAR = "key_team_war";
    /**
     * Whether this extra is present at all changes how refreshTabs picks the opening tab, not just
     * its value.
     */
    public static final String KEY_SOURCE = "key_source";
    public LiveIUserInfoPlatformService userInfoService;
    /**
     * Obtained in onViewReady from the platform service. It drives waiting-user polling, banner
     * loading and the call state, and its polling is stopped in onDestroy.
     */
    public LiveILanmeBexPlatformService seatingService;
    public View maskView;
    /**
     * Read from the LIVE_ID extra, defaulting to 0. It is passed to the adapter as the fun id and
     * used for seat lookups, banner loading and banner reports.
     */
    public long liveId;
    public FrameLayout wrapContainer;
    public LiveFunTeamWar teamWar;
    public boolean isAdminRole;
    public boolean isDatingRole;
    public boolean isGuestRole;
    /**
     * At most three tabs are ever built, so with this limit every tab page stays alive once
     * created.
     */
    public final int offscreenPageLimit = 3;
    public LiveRoomOperationMainTabViewPagerAdapter tabAdapter;
    /**
     * Holds the last tab-deciding index. Every computed index is zero or more, so -1 makes the
     * first refreshTabs call always build the tabs.
     */
    public int lastModeIndex = -1;
    public int currentTabIndex = 0;

    /**
     * Carries only the live id and no source extra, so refreshTabs opens on the mic tab (id 100)
     * when it exists, otherwise on the first tab.
     */
    public static Intent intentFor(Context context, long funId) {
        MethodTracer.i(15995);
        Intent intent = new IntentBuilder(context, LiveRoomOperationMainFunCallListActivity.class).put("LIVE_ID", funId).build();
        MethodTracer.o(15995);
        return intent;
    }

    /**
     * Tags the source as "other". That value matches none of refreshTabs' source branches, so the
     * pager is left on whatever item it already shows.
     */
    public static Intent intentFor(Context context, long funId, LiveFunTeamWar teamWar) {
        MethodTracer.i(15996);
        Intent intent = new IntentBuilder(context, LiveRoomOperationMainFunCallListActivity.class)
                .put("LIVE_ID", funId)
                .put(KEY_TEAM_WAR, teamWar)
                .put("key_source", "other")
                .build();
        MethodTracer.o(15996);
        return intent;
    }

    /**
     * The caller's source decides the opening tab in refreshTabs: "play", "callList" and
     * "micSetting" are recognised, and any other value leaves the pager as it is.
     */
    public static Intent intentFor(Context context, long funId, LiveFunTeamWar teamWar, String bizSource) {
        MethodTracer.i(15997);
        Intent intent = new IntentBuilder(context, LiveRoomOperationMainFunCallListActivity.class)
                .put("LIVE_ID", funId)
                .put(KEY_TEAM_WAR, teamWar)
                .put("key_source", bizSource)
                .build();
        MethodTracer.o(15997);
        return intent;
    }

    /**
     * The only place binding is assigned. The inflated root becomes the activity's content view
     * through the base class.
     */
    @Override
    public View getBindingView() {
        MethodTracer.i(15998);
        binding = LiveRoomOperationMainActivityFunCallListBinding.inflate(LayoutInflater.from(this));
        View rootView = binding.getRoot();
        MethodTracer.o(15998);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(15999);
        // Switches off the default window transition so the panel's own push animation and the
        // mask fade are what the user sees.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim);
        LiveUtils.setImmersiveStatusBar(getWindow());
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        // binding is assigned only in getBindingView, so sizing and masking run after
        // super.onCreate, by which point the binding must exist.
        resizeContent();
        addMaskView();
        // A tap anywhere on the outer container closes the dialog.
        binding.containerLayout.setOnClickListener(this::onCloseClick);
        MethodTracer.o(15999);
    }

    /**
     * Caps the panel at three fifths of the window height, or at 500dp on windows taller than
     * 646dp. Example at density 2: a 1000px window is under 1292px, so the height is 600px, while
     * a 2000px window exceeds 1292px and gets 1000px.
     */
    public final void resizeContent() {
        MethodTracer.i(16000);
        try {
            int windowHeight = ScreenUtils.getWindowHeight(this);
            int maxHeight = (int) (windowHeight * 3.0f / 5);
            if (windowHeight > SpiderUiUtil.INSTANCE.dpToPxInt(646)) {
                maxHeight = SpiderUiUtil.INSTANCE.dpToPxInt(500);
            }
            Logz.tag("LiveFunCallListActivity").i("resizeContent" + maxHeight + binding.funDialogLayout);
            if (binding.funDialogLayout != null) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout
                        .LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, maxHeight);
                // Anchors the panel to the parent's bottom edge so it rises from the bottom of the
                // screen.
                layoutParams.bottomToBottom = 0;
                binding.funDialogLayout.setLayoutParams(layoutParams);
                // Banners are requested only when this enter animation ends, so banner loading
                // waits for the panel to finish sliding in.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.base_enter_dialog_push);
                binding.funDialogLayout.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        MethodTracer.i(15994);
                        loadBanners();
                        MethodTracer.o(15994);


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animation.start();
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(16000);
    }

    /**
     * Inserts a full-screen black view at child index 0, so it is drawn beneath the container's
     * other children and acts as a dim backdrop.
     */
    public final void addMaskView() {
        MethodTracer.i(16001);
        maskView = new View(this);
        maskView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(Color.BLACK);
        maskView.setAlpha(0f);
        binding.containerLayout.addView(maskView, 0);
        showMaskAnimation();
        MethodTracer.o(16001);
    }

    public final void showMaskAnimation() {
        MethodTracer.i(16002);
        if (maskView != null) {
            // Fades the mask from fully transparent to 20% opacity.
            ObjectAnimator.ofFloat(maskView, "alpha", new float[]{0, 0.2f}).start();
        }
        MethodTracer.o(16002);
    }

    /**
     * Hiding the mask outright, rather than fading it out, makes the dim disappear as soon as
     * finish begins.
     */
    public final void hideMaskView() {
        MethodTracer.i(16003);
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
        MethodTracer.o(16003);
    }

    /**
     * Hides the soft keyboard before finishing, so it does not remain on screen after the dialog
     * closes.
     */
    public void onClose() {
        MethodTracer.i(16004);
        ActivityUtils.hideSoftKeyboard(this, true);
        finish();
        MethodTracer.o(16004);
    }

    /**
     * Every close path ends here: the close tap, the end-live event and refreshTabs finding no
     * tabs. The exit uses a pop animation with no enter animation for the screen beneath.
     */
    @Override
    public void finish() {
        MethodTracer.i(16005);
        hideMaskView();
        super.finish();
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_enter_dialog_pop);
        MethodTracer.o(16005);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(16006);
        super.onDestroy();
        // Stops the polling started in onViewReady, so waiting-user callbacks stop reaching this
        // activity.
        seatingService.stopLiveWaitingUserPollingTask();
        // Clears the seat manager's muted flag when the dialog goes away.
        LiveRoomSeatManager.getInstance().setMuted(false);
        EventBus.getDefault().unregister(this);
        MethodTracer.o(16006);
    }

    /**
     * When the live ends, the dialog closes through the same finish path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLiveEvent(EndLiveEvent endLiveEvent) {
        MethodTracer.i(16007);
        finish();
        MethodTracer.o(16007);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        MethodTracer.i(16008);
        // Pans the window instead of resizing it when the keyboard appears, so the fixed-height
        // panel is not squeezed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onViewReady(savedInstanceState);
        liveId = getIntent().getLongExtra("LIVE_ID", 0);
        wrapContainer = (FrameLayout) findViewOf(R.id.flWrapContainer);
        // The team war extra is optional. If it cannot be cast, the error is only logged and
        // teamWar stays null before it is handed to the adapter.
        if (getIntent().hasExtra(KEY_TEAM_WAR))
            try {
                teamWar = (LiveFunTeamWar) getIntent().getSerializableExtra(KEY_TEAM_WAR);
            } catch (Exception e) {
                Logz.e(e);
            }
        userInfoService = (LiveIUserInfoPlatformService) UserInfoPlatformServiceProvider.INSTANCE.getActivityContract(this);
        seatingService = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(this);
        // Polling starts before this activity is registered as listener. Results that arrive
        // before the next line runs are not delivered here.
        seatingService.startLiveWaitingUserPollingTask();
        seatingService.setLiveWaitingUsersPollingListener(this);
        // The adapter receives the fun id and team war before any tabs exist; its tabs are filled
        // later by refreshTabs.
        tabAdapter = new LiveRoomOperationMainTabViewPagerAdapter(getSupportFragmentManager());
        tabAdapter.setFunId(liveId);
        tabAdapter.setTeamWar(teamWar);
        binding.viewPager.setAdapter(tabAdapter);
        binding.viewPager.setOffscreenPageLimit(offscreenPageLimit);
        MethodTracer.o(16008);

    }

    /**
     * The help icon opens the mic-arrangement action taken from the host config.
     */
    @Override
    public void onDataReady(Bundle savedInstanceState) {
        MethodTracer.i(16011);
        super.onDataReady(savedInstanceState);
        binding.questionIcon.setOnClickListener(this::onMicArrangeClick);
        MethodTracer.o(16011);
    }

    @Override
    public void onPostBind(Bundle savedInstanceState) {
        MethodTracer.i(16010);
        super.onPostBind(savedInstanceState);
        // Requests waiting users right away instead of waiting for the first poll, then builds the
        // tabs from the current seat state.
        seatingService.fetchLiveFunModeWaitingUsersPolling();
        refreshTabs(LiveRoomSeatManager.getInstance().hasSeat(liveId));
        MethodTracer.o(16010);
    }

    /**
     * Registers the exposure and click reporting before requesting banner data, so the banners
     * shown from onBannerInfoLoaded already report both.
     */
    public final void loadBanners() {
        MethodTracer.i(16009);
        binding.bannerView.setPageChangedListener(this::reportBannerExposure);
        binding.bannerView.setOnClickListener(this::onBannerClick);
        seatingService.getBannerInfo(liveId, this::onBannerInfoLoaded);
        MethodTracer.o(16009);
    }

    /**
     * Tab ids are fixed: 100 for mic, 101 for the call list and 103 for setting. getMicFragment,
     * getCallListFragment and the tab-selection loops in refreshTabs look tabs up by these ids.
     */
    public final LiveRoomOperationMainTabViewPagerAdapter.TabModel createMicTab() {
        MethodTracer.i(16012);
        LiveRoomOperationMainTabViewPagerAdapter.TabModel mic = new LiveRoomOperationMainTabViewPagerAdapter.TabModel();
        mic.id = 100L;
        mic.type = LiveRoomOperationMainTabViewPagerAdapter.TabModel.FRAGMENT_TYPE.FunMicFragment;
        mic.title = getString(R.string.live_fun_dialog_operat_mic);
        MethodTracer.o(16012);
        return mic;
    }

    public final LiveRoomOperationMainTabViewPagerAdapter.TabModel createCallListTab() {
        MethodTracer.i(16013);
        LiveRoomOperationMainTabViewPagerAdapter.TabModel callList = new LiveRoomOperationMainTabViewPagerAdapter.TabModel();
        callList.id = 101L;
        callList.type = LiveRoomOperationMainTabViewPagerAdapter.TabModel.FRAGMENT_TYPE.FunCallListFragment;
        callList.title = getString(R.string.live_entmode_waiting_mic);
        MethodTracer.o(16013);
        return callList;
    }

    public final LiveRoomOperationMainTabViewPagerAdapter.TabModel createSettingTab() {
        MethodTracer.i(16014);
        LiveRoomOperationMainTabViewPagerAdapter.TabModel dating = new LiveRoomOperationMainTabViewPagerAdapter.TabModel();
        dating.id = 103L;
        dating.type = LiveRoomOperationMainTabViewPagerAdapter.TabModel.FRAGMENT_TYPE.MyLiveFunLikeMomentFragment;
        dating.title = getString(R.string.live_fun_setting);
        MethodTracer.o(16014);
        return dating;
    }

    /**
     * Rebuilds the tabs for the new seat state. The call list is polled again only if its fragment
     * has already lazily loaded, since an unloaded fragment has nothing to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(LiveFunDefault event) {
        MethodTracer.i(16016);
        //上麦、下麦
        refreshTabs((LiveRoomSeatManager.getInstance().hasSeat(liveId)));
        LiveFunCallListFragment callListFragment = getCallListFragment();
        if (null != callListFragment) {
            if (callListFragment.isLazyLoaded()) {
                callListFragment.pollWaitingUsers();
            }
        }
        MethodTracer.o(16016);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(RoleMessage roleMessage) {
        MethodTracer.i(16015);
        // A role message without a role is ignored entirely: no tab rebuild and no poll.
        if (null != roleMessage.role) {
            Logger2.log("主持人身份变化");
            refreshTabs((LiveRoomSeatManager.getInstance().hasSeat(liveId)));
            LiveFunCallListFragment callListFragment = getCallListFragment();
            if (null != callListFragment) {
                if (callListFragment.isLazyLoaded()) {
                    callListFragment.pollWaitingUsers();
                }
            }
        }
        MethodTracer.o(16015);
    }

    /**
     * Builds the tab set from roles and seat-manager flags, finishes the activity if no tab
     * qualifies, and otherwise picks the opening tab. The role ids 6, 1 and 2 are checked for the
     * current player room.
     */
    public final void refreshTabs(boolean hasSeat) {
        MethodTracer.i(16017);
        isAdminRole = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 6);
        isDatingRole = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 1);
        isGuestRole = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 2);

        // The admin role, seat state, dating and guest roles, host status and the call-list flags
        // all feed the index. While none of them change, the existing tabs are kept.
        int newModeIndex = calcModeIndex(isAdminRole, hasSeat)
                + (isDatingRole ? 4 : 0) + (isGuestRole ? 8 : 0)
                + (LiveRoomSeatManager.getInstance().isCarouselMode() ? 16 : 0)
                + (LiveRoomSeatManager.getInstance().isCallListClosed() ? 32 : 0)
                + (LiveRoomSeatManager.getInstance().getCallingSwitchStatus() == 1 ? 64 : 0)
                + (LiveRoomSeatManager.getInstance().canOperateMic() ? 128 : 0)
                + (MiteViaHelper.Companion.get().isDatingHost() ? 256 : 0);
        // calcModeIndex fills the low two bits and each other flag adds its own bit. Example:
        // admin with a seat, dating role, switch status 1, mic operation allowed and nothing else
        // gives 0+4+64+128 = 196. A later call with the same inputs returns here without touching
        // the tabs.
        if (lastModeIndex == newModeIndex) {
            MethodTracer.o(16017);
            return;
        }
        lastModeIndex = newModeIndex;

        // Old tab models are dropped before the new list is built, so the adapter never mixes tabs
        // from two states.
        tabAdapter.clearTabModels();
        List<TabModel> tabModels = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Dating mode: either the dating or the guest role. In this mode the call list needs no
        // calling switch, and the setting tab depends only on canOperateMic.
        if (isDatingRole || isGuestRole) {
            // 相亲模式
            // 麦位设置
            if (hasSeat) {
                //相亲模式判断麦位权限
                if (!isDatingRole) {
                    //嘉宾麦设置
                    tabModels.add(createMicTab());
                } else {
                    // Holding the dating role alone is not enough for the mic tab. The user must
                    // be host by isDatingHost or be allowed to operate the mic. Guests with a
                    // seat always get it.
                    if (MiteViaHelper.Companion.get().isDatingHost()) {
                        tabModels.add(createMicTab());
                    } else if (isDatingRole && LiveRoomSeatManager.getInstance().canOperateMic()) {
                        tabModels.add(createMicTab());
                    }
                }
            }
            //连麦列表
            if (!LiveRoomSeatManager.getInstance().isCarouselMode() && !LiveRoomSeatManager.getInstance().isCallListClosed())
                tabModels.add(createCallListTab());
            //设置
            if (LiveRoomSeatManager.getInstance().canOperateMic()) {
                // The setting tab (id 103) appears only in dating mode, and only when the user may
                // operate the mic.
                tabModels.add(createSettingTab());
            }
        } else {
            // 常规模式
            // 麦位设置
            if (hasSeat)
                tabModels.add(createMicTab());
            // Regular mode shows the call list only when carousel mode is off, the list is open
            // and the calling switch status is exactly 1.
            if (!LiveRoomSeatManager.getInstance().isCarouselMode() && !LiveRoomSeatManager.getInstance().isCallListClosed()) {
                if (LiveRoomSeatManager.getInstance().getCallingSwitchStatus() == 1)
                    //连麦列表
                    tabModels.add(createCallListTab());
            }

        }
        //空数据就直接关闭
        if (tabModels.isEmpty()) {
            // With no tab left there is nothing to show, so the dialog closes.
            finish();
            MethodTracer.o(16017);
            return;
        }
        // The tab titles are collected from the same list the adapter receives, so title order
        // matches page order.
        tabAdapter.setTabModels(tabModels);
        for (TabModel tabModel : tabModels) {
            if (tabModel != null) {
                titles.add(tabModel.title);
            }
        }
        binding.tabLayout.setTabTitle(titles);
        // The tab strip is bound to the pager again on every rebuild, so it follows the new set of
        // pages.
        binding.tabLayout.bindViewPager(binding.viewPager);
        // With a single tab the strip is hidden and its title is shown as a plain heading instead.
        if (titles.size() == 1) {
            binding.tabContainer.setVisibility(View.GONE);
            binding.tabTitle.setVisibility(View.VISIBLE);
            binding.tabTitle.setText(titles.get(0));
        } else {
            binding.tabContainer.setVisibility(View.VISIBLE);
            binding.tabTitle.setVisibility(View.GONE);
        }
        // Without a source extra the pager opens on the mic tab (id 100) if present, otherwise on
        // index 0.
        if (!getIntent().hasExtra(KEY_SOURCE)) {
            int tabIndex = 0;
            List<TabModel> models = tabAdapter.getTabModels();
            for (int i = 0; i < models.size(); i++) {
                TabModel tabModel = models.get(i);
                if (tabModel != null && tabModel.id == 100L) {
                    tabIndex = i;
                    break;
                }
            }
            binding.viewPager.setCurrentItem(tabIndex);
        } else {
            // A user with a seat who arrived from the call list is treated as "micSetting", so
            // they land on the first tab.
            String source = getIntent().getStringExtra(KEY_SOURCE);
            if ("callList".equals(source) && hasSeat) {
                source = "micSetting";
            }
            if ("play".equals(source)) {
                // "play" opens the last tab. Example: mic, call list and setting give index 2, the
                // setting tab.
                binding.viewPager.setCurrentItem(tabAdapter.getCount() - 1);
            } else if ("callList".equals(source)) {
                int tabIndex = 0;
                List<TabModel> models = tabAdapter.getTabModels();
                for (int i = 0; i < models.size(); i++) {
                    TabModel tabModel = models.get(i);
                    if (tabModel != null && tabModel.id == 101L) {
                        tabIndex = i;
                        break;
                    }
                }
                binding.viewPager.setCurrentItem(tabIndex);
            } else if ("micSetting".equals(source)) {
                // "micSetting" opens the first tab; in both modes that is the mic tab whenever the
                // user has one.
                if (tabAdapter != null && tabAdapter.getTabModels() != null && tabAdapter.getTabModels().size() > 0) {
                    binding.viewPager.setCurrentItem(0);
                }
            }
        }
        MethodTracer.o(16017);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFunRedDot(GuideDismissEvent event) {
        MethodTracer.i(16029);
        binding.tabLayout.refreshRedDot();
        MethodTracer.o(16029);
    }


    @Override
    public void onPause() {
        MethodTracer.i(16031);
        super.onPause();
        // Banner auto-play is paused only if banners were shown; the banner view is made visible
        // only after a non-empty load.
        if (binding.bannerView.getVisibility() == View.VISIBLE) {
            binding.bannerView.setAutoPlay(false);
        }
        MethodTracer.o(16031);
    }

    @Override
    public void onResume() {
        MethodTracer.i(16030);
        super.onResume();
        if (binding.bannerView.getVisibility() == View.VISIBLE) {
            binding.bannerView.setAutoPlay(true);
        }
        MethodTracer.o(16030);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunListChangeEvent(BooleanWrapper booleanWrapper) {
        MethodTracer.i(16026);
        if (null != booleanWrapper.data)
            onCallStatusChanged(seatingService.getCallState());
        MethodTracer.o(16026);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunCallListUpdateEvent(LiveFunBlank event) {
        MethodTracer.i(16027);
        seatingService.fetchLiveFunModeWaitingUsersPolling();
        MethodTracer.o(16027);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunCallPageChangeEvent(PageFragmentHolder fragmentHolder) {
        MethodTracer.i(16028);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_translate_right_in, R.anim.base_translate_right_out)
                .add(R.id.flWrapContainer, fragmentHolder.getPageFragment())
                .commit();
        MethodTracer.o(16028);
    }

    /**
     * Maps admin and seat to 0 (admin with seat), 1 (admin without), 2 (seat without admin) or 3
     * (neither). These fill the two low bits that refreshTabs' flag bits build on.
     */
    public final int calcModeIndex(boolean isAdmin, boolean hasSeat) {
        if (isAdmin) {
            if (hasSeat) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (hasSeat) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    /**
     * Runs the mic-arrangement action from the host config. An empty string does nothing, and
     * malformed JSON is only printed; click tracing wraps either case.
     */
    private void onMicArrangeClick(View v) {
        MethodTracer.i(16033);
        CobraClickReport.startTrace(v);
        String action = ModuleServiceUtil.HostService.config.getUserArrangeMicActionString();
        if (!StringUtils.isEmpty(action)) {
            try {
                Action parseJson = Action.parseJson(new JSONObject(action), "");
                ModuleServiceUtil.HostService.actionEngine.action(parseJson, this);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16033);
    }

    /**
     * Reports the click with the banner and live ids as strings before running the banner's
     * action. An empty action is only logged, and malformed JSON is logged. It returns null to
     * satisfy the Unit-returning callback type.
     */
    public final Unit onBannerClick(BasicBannerBean bannerBean) {
        MethodTracer.i(16035);
        LiveLanvoTixServiceManager.get().getLanmeBexService().reportCallListBannerAppClick(String.valueOf(bannerBean.getBannerId()), String.valueOf(liveId));
        String bannerAction = bannerBean.getBannerAction();
        if (!StringUtils.isEmpty(bannerAction)) {
            try {
                Action action = Action.parseJson(new JSONObject(bannerAction), "");
                ModuleServiceUtil.HostService.actionEngine.action(action, this);
            } catch (JSONException e) {
                Logz.tag("LiveFunCallListActivity").e(e);
            }
        } else {
            Logz.tag("LiveFunCallListActivity").i("getBannerAction is empty");
        }
        MethodTracer.o(16035);
        return null;
    }

    /**
     * Called on each banner page change to report that banner's exposure for this live.
     */
    public final Unit reportBannerExposure(BasicBannerBean bannerBean) {
        MethodTracer.i(16036);
        LiveLanvoTixServiceManager.get().getLanmeBexService().reportCallListBannerElementExposure(String.valueOf(bannerBean.getBannerId()), String.valueOf(liveId));
        MethodTracer.o(16036);
        return null;
    }

    /**
     * Wraps onClose in click tracing, so the close tap is reported around the finish.
     */
    private void onCloseClick(View view) {
        MethodTracer.i(16037);
        CobraClickReport.startTrace(view);
        onClose();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16037);
    }

    /**
     * Banners are shown and auto-played only when the list is non-empty and the activity is not
     * destroyed, since the result may arrive after the dialog has closed.
     */
    public final Unit onBannerInfoLoaded(List<BasicBannerBean> bannerInfoList) {
        MethodTracer.i(16034);
        Logz.tag("LiveFunCallListActivity").i("getBannerInfo success size:" + bannerInfoList.size());
        if (!bannerInfoList.isEmpty() && !isDestroyed()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.bannerView.setBannerData(bannerInfoList);
            binding.bannerView.setAutoPlay(true);
        }
        MethodTracer.o(16034);
        return null;
    }

    /**
     * Looks up the fragment stored under the call-list tab id 101. It returns null before the
     * adapter exists, and whenever the adapter holds nothing under that id.
     */
    public final LiveFunCallListFragment getCallListFragment() {
        MethodTracer.i(16018);
        if (tabAdapter == null) {
            MethodTracer.o(16018);
            return null;
        } else {
            LiveFunCallListFragment callListFragment = (LiveFunCallListFragment) tabAdapter
                    .getFragments()
                    .get(101L);
            MethodTracer.o(16018);
            return callListFragment;
        }
    }

    /**
     * Same lookup under the mic tab id 100.
     */
    public final LiveFunMicFragment getMicFragment() {
        MethodTracer.i(16019);
        if (tabAdapter == null) {
            MethodTracer.o(16019);
            return null;
        }
        LiveFunMicFragment micFragment = (LiveFunMicFragment) tabAdapter
                .getFragments()
                .get(100L);
        MethodTracer.o(16019);
        return micFragment;
    }

    /**
     * Fetches info only for a non-empty id list. When the info is cached, onUserDataUpdated
     * refreshes both the tabs and the call list.
     */
    @Override
    public void shouldReqLiveUserInfo(long liveId, long funId, @Nullable List<Long> userIdList) {
        MethodTracer.i(16022);
        if (userIdList != null && !userIdList.isEmpty()) {
            userInfoService.fetchLiveUserInfoAndSaveCache(liveId, funId, userIdList,
                    () -> {
                        onUserDataUpdated();
                        return null;
                    }
            );
        }
        MethodTracer.o(16022);
    }

    @Override
    public void onUpdateCallList(boolean isFinish) {
        MethodTracer.i(16023);
        if (getCallListFragment() != null) {
            getCallListFragment().onUpdateCallList(isFinish);
        }
        MethodTracer.o(16023);
    }

    @Override
    public void onUpdateItemTotalSize(int totalCount) {
        MethodTracer.i(16024);
        if (getCallListFragment() != null) {
            getCallListFragment().setTotalCount(totalCount);
        }
        MethodTracer.o(16024);
    }

    /**
     * 连接状态变化
     */
    @Override
    public void onCallStatusChanged(int state) {
        // Rebuilds the tabs first, so the fragments notified next belong to the current tab set.
        // Each fragment gets the state only once it has lazily loaded.
        MethodTracer.i(16020);
        refreshTabs(LiveRoomSeatManager.getInstance().hasSeat(liveId));
        LiveFunCallListFragment callListFragment = getCallListFragment();
        if (null != callListFragment && callListFragment.isLazyLoaded()) {
            callListFragment.onCallStatusChanged(state);
        }
        LiveFunMicFragment micFragment = getMicFragment();
        if (null != micFragment && micFragment.isLazyLoaded()) {
            micFragment.onCallStatusChanged(state);
        }
        MethodTracer.o(16020);
    }

    /**
     * 设置数据并刷新
     */
    @Override
    public void setAndUpdateData(LiveFunWaitingUsersBean data) {
        // Polling results reach the list only through the call-list fragment; without that tab
        // they are discarded.
        MethodTracer.i(16021);
        if (getCallListFragment() != null) {
            getCallListFragment().setAndUpdateData(data);
        }
        MethodTracer.o(16021);
    }

    /**
     * Unit-returning bridge so the user-info callback can invoke onUpdateUserData.
     */
    public final Unit onUserDataUpdated() {
        MethodTracer.i(16032);
        onUpdateUserData();
        MethodTracer.o(16032);
        return null;
    }

    public void onUpdateUserData() {
        MethodTracer.i(16025);
        // New user data may change seat or role state, so the tabs are re-evaluated from the
        // current call state before the call list redraws.
        onCallStatusChanged(seatingService.getCallState());
        if (getCallListFragment() != null) {
            getCallListFragment().refreshCallList();
        }
        MethodTracer.o(16025);
    }

}
