/*
 * Shows the bottom-sheet panel for a live room's mic operation, mic waiting list and mic settings
 * as tabs in a ViewPager, sized from the screen width over a faint dark overlay. Launchers build
 * the intent with intentFor. initData reads the extras, gets the user-info and seating services,
 * starts waiting-user polling and registers this activity as the polling listener. loadData then
 * fetches the list once and builds the tabs. Role, seat and list-change EventBus events and
 * polling callbacks rebuild the tabs with refreshTabs and forward updates to the tab fragments
 * that already have a view. onDestroy stops the polling and unregisters from EventBus.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.zentezo.hy.basic.ui.widget.BasicBannerView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.common.live.event.EndLiveEvent;
import com.zentezo.hy.live.component.lanmeBex.ui.adapter.LiveTabViewPagerAdapter;
import com.zentezo.hy.live.component.lanmeBex.ui.fragment.LiveFunCallListFragment;
import com.zentezo.hy.live.component.lanmeBex.ui.fragment.LiveFunMicFragment;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunDialogTabTitleView;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveCallListPresenterWrapper;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import common.StringUtils;
import app.common.IntentBuilder;
import app.common.Logger2;
import shared.platform.common.app.ui.statusbar.StatusBarUtils;
import shared.platform.common.app.event.live.LiveClearFrontEvent;
import shared.platform.common.app.account.session.UserSession;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import shared.business.framework.runtime.app.exit.AppExitHelper;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import shared.business.module.basic.host.ActionHost;
import shared.business.module.live.component.seating.event.LiveFunCallListUpdateEvent;
import shared.business.module.live.component.seating.event.LiveFunListChangeEvent;
import shared.business.module.live.component.seating.event.FunSeatResetEvent;
import shared.business.module.live.service.member.event.LiveUserRoleUpdateEvent;
import shared.business.module.live.service.member.provider.UserInfoServiceLocator;
import role.UserRoleManager;
import shared.business.module.live.service.seating.manager.LiveFunModeManager;
import shared.business.module.live.service.seating.provider.RoomSeatingServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播连麦或者pk排麦
 * 排麦弹框详情
 */
public class LiveFunCallListActivity extends BaseWrapperActivity implements LiveCallListPresenterWrapper.LiveIWaitingUsersPollingListener {

    public static final String LOG_TAG = "LiveFunCallListActivity";
    /**
     * Extra key for the room id; initData reads it with a default of 0 when it is absent.
     */
    public static final String LIVE_ID_KEY = "LIVE_ID";

    /**
     * Tab-mode codes returned by computeTabMode, one per combination of the seat flag and role 6;
     * refreshTabs compares them with lastTabMode.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    /**
     * Optional team-war data from the intent; it stays null when the extra is missing or cannot be
     * cast, and is handed to the tab adapter either way.
     */
    public LiveFunTeamWar teamWar;
    // 用户传过来的直播ID
    public long liveId;
    /**
     * 是否拥有1,2,6的权限
     */
    public boolean isRole6Granted;
    /**
     * Roles 1 and 2 choose between the audience and host branches of refreshTabs; role 6 only
     * feeds the tab-mode key.
     */
    public boolean isRole1Granted;
    public boolean isRole2Granted;

    @BindView(R.id.iconQuestion)
    public IconFontTextView iconQuestion;
    @BindView(R.id.view_container)
    public ConstraintLayout viewContainer;
    @BindView(R.id.tabLayout)
    public LiveFunDialogTabTitleView mTabLayout;

    @BindView(R.id.tab_title)
    public TextView mTabTitle;

    @BindView(R.id.fl_tab_container)
    public FrameLayout mFlTabContainer;

    @BindView(R.id.mBasicBannerView)
    public BasicBannerView mBasicBannerView;

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    @BindView(R.id.content)
    public LinearLayout mContentLayout;

    /**
     * Above this screen width in dp, resizeContent stops scaling the panel height with the width
     * and uses MAX_HEIGHT_DP instead.
     */
    public static final int MAX_WIDTH_DP = 646;
    public static final int MAX_HEIGHT_DP = 500;

    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    public LiveTabViewPagerAdapter tabAdapter;
    /**
     * -1 is never returned by computeTabMode, so the first refreshTabs call always builds the
     * tabs.
     */
    public int lastTabMode = -1;
    public int currentPosition = 0;
    /**
     * At most three tabs are ever built (mic, waiting list, setting), so this limit keeps every
     * tab page attached once it has been created.
     */
    public final int offscreenPageLimit = 3;

    public static final String KEY_TEAM_WAR = "key_team_war";
    /**
     * When this extra is absent, refreshTabs selects the mic tab; when present, its value picks
     * the tab (see refreshTabs).
     */
    public static final String KEY_SOURCE = "key_source";

    public LiveIUserInfoPlatformService userInfoService;
    public LiveILanmeBexPlatformService lanmeBexService;

    public View overlayView;  // 遮罩层

    /**
     * Carries no source extra, so refreshTabs opens on the mic tab (id 100) when one exists,
     * otherwise on the first tab.
     */
    public static Intent intentFor(Context context, long liveId) {
        MethodTracer.begin(101434);
        Intent intent = new IntentBuilder(context, LiveFunCallListActivity.class)
                .put(LIVE_ID_KEY, liveId)
                .build();
        MethodTracer.end(101434);
        return intent;
    }

    /**
     * Puts the source "other", which matches none of the named sources in refreshTabs, so the
     * ViewPager keeps whatever page it already shows.
     */
    public static Intent intentFor(Context context, long liveId, LiveFunTeamWar teamWar) {
        MethodTracer.begin(101435);
        Intent intent = new IntentBuilder(context, LiveFunCallListActivity.class)
                .put(LIVE_ID_KEY, liveId)
                .put(KEY_TEAM_WAR, teamWar)
                .put(KEY_SOURCE, "other")
                .build();
        MethodTracer.end(101435);
        return intent;
    }

    /**
     * The source may be "play" (last tab), "callList" (waiting-list tab, or the first tab when the
     * user is on a seat) or "micSetting" (first tab).
     */
    public static Intent intentFor(Context context, long liveId, LiveFunTeamWar teamWar, String source) {
        MethodTracer.begin(101436);
        Intent intent = new IntentBuilder(context, LiveFunCallListActivity.class)
                .put(LIVE_ID_KEY, liveId)
                .put(KEY_TEAM_WAR, teamWar)
                .put(KEY_SOURCE, source)
                .build();
        MethodTracer.end(101436);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_fun_call_list;
    }

    // 加载遮罩层
    private void addOverlay() {
        // Without viewContainer no overlay is made, and hideOverlay then does nothing.
        MethodTracer.begin(101439);
        if (viewContainer != null) {
            overlayView = new View(this);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            );
            overlayView.setLayoutParams(params);
            overlayView.setBackgroundColor(Color.BLACK);
            overlayView.setAlpha(0f);
            // Index 0 places the overlay beneath the container's other children, so it dims the
            // area behind the content panel without covering it.
            viewContainer.addView(overlayView, 0);

            fadeInOverlay();
        }
        MethodTracer.end(101439);
    }

    // 加载遮罩层动画
    private void fadeInOverlay() {
        MethodTracer.begin(101440);
        if (overlayView != null) {
            // Fades from fully clear to 20% opaque black with the animator's default duration.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(overlayView, "alpha", 0f, 0.2f);
            fadeIn.start();
        }
        MethodTracer.end(101440);
    }

    // 去掉遮罩层
    private void hideOverlay() {
        MethodTracer.begin(101441);
        if (overlayView != null) {
            // Hidden rather than removed, so it vanishes at once when finish runs instead of
            // fading with the exit animation.
            overlayView.setVisibility(View.GONE);
        }
        MethodTracer.end(101441);
    }

    // 调整排麦弹窗动画同时加载banner
    private void resizeContent() {
        MethodTracer.begin(101438);
        try {   // 高度取 3/5，大屏高度固定
            int screenWidth = DensityUtils.getScreenWidth(this);
            // Height is three fifths of the width; for example, a 1080 px wide screen gives a 648
            // px panel.
            int screenHeight = (int) (screenWidth * 3.0F / 5.0F);
            int maxWidthPx = SpiderUiUtil.INSTANCE.dp2px(MAX_WIDTH_DP);
            // On wide screens the fixed 500 dp height replaces the scaled one, so the panel does
            // not grow too tall.
            if (screenWidth > maxWidthPx) {
                screenHeight = SpiderUiUtil.INSTANCE.dp2px(MAX_HEIGHT_DP);
            }
            Logz.tag(LOG_TAG).i("resizeContent" + screenHeight + mContentLayout);
            if (mContentLayout != null) {
                // New params replace any from the layout XML, so the panel spans the full width
                // with the computed height and stays pinned to the parent's bottom.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, screenHeight);
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                mContentLayout.setLayoutParams(params);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.base_enter_dialog_push);
                mContentLayout.setAnimation(animation);
                // Banners are requested only when the enter animation ends, so the banner view is
                // filled after the panel has slid into place.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        MethodTracer.begin(109725);
                        loadBannersAfterAnimation();
                        MethodTracer.end(109725);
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
        MethodTracer.end(101438);
    }

    // 动画完成后加载banner
    private void loadBannersAfterAnimation() {
        MethodTracer.begin(101476);
        loadBanners();
        MethodTracer.end(101476);
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodTracer.begin(101437);
        // The no-animation transition replaces the system enter animation, because the panel plays
        // its own slide-in in resizeContent.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim);
        StatusBarUtils.apply(getWindow());
        EventBus.getDefault().register(this);
        super.onCreate(bundle);
        // Both steps run after super.onCreate and guard against missing views; the overlay is
        // added after the resize starts.
        resizeContent();
        addOverlay();
        MethodTracer.end(101437);
    }

    @Override
    public void initListener(Bundle bundle) {
        MethodTracer.begin(101452);
        super.initListener(bundle);
        // The help icon reads a JSON action string from the action host and dispatches it; an
        // empty string does nothing and bad JSON is only printed.
        iconQuestion.setOnClickListener(v -> {
            MethodTracer.begin(101472);
            String json = ActionHost.ActionDispatcher.LoginEntrance.getUserArrangeMicActionString();
            if (!StringUtils.isEmpty(json)) {
                try {
                    JSONObject obj = new JSONObject(json);
                    Action businessAction = Action.parseJson(obj, "");
                    ActionHost.ActionDispatcher.actionEngine.action(businessAction, this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            MethodTracer.end(101472);
        });
        MethodTracer.end(101452);
    }

    @Override
    public void initData(Bundle bundle) {
        MethodTracer.begin(101449);
        super.initData(bundle);
        // Without the extra the id is 0, and that 0 is still passed to the adapter, the seat check
        // and the banner request.
        liveId = getIntent().getLongExtra(LIVE_ID_KEY, 0);
        if (getIntent().hasExtra(KEY_TEAM_WAR)) {
            try {
                // A failed cast is logged and teamWar stays null, so the panel still opens.
                teamWar = (LiveFunTeamWar) getIntent().getSerializableExtra(KEY_TEAM_WAR);
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        userInfoService = (LiveIUserInfoPlatformService) UserInfoServiceLocator.INSTANCE.with(this);
        lanmeBexService = (LiveILanmeBexPlatformService) RoomSeatingServiceLocator.INSTANCE.with(this);
        // Polling starts here and is stopped only in onDestroy; registering this activity as
        // listener routes the onUpdateCallList, onUpdateItemTotalSize, setAndUpdateData,
        // shouldReqLiveUserInfo and onCallStatusChanged callbacks here.
        lanmeBexService.startLiveWaitingUserPollingTask();
        lanmeBexService.setLiveWaitingUsersPollingListener(this);
        // The adapter starts with no tabs; refreshTabs fills it later, so the ViewPager is empty
        // until loadData runs.
        tabAdapter = new LiveTabViewPagerAdapter(getSupportFragmentManager());
        tabAdapter.setLiveId(liveId);
        tabAdapter.setTeamWar(teamWar);
        mViewPager.setAdapter(tabAdapter);
        mViewPager.setOffscreenPageLimit(offscreenPageLimit);
        MethodTracer.end(101449);
    }

    @Override
    public void loadData(Bundle bundle) {
        MethodTracer.begin(101451);
        super.loadData(bundle);
        // Asks for the waiting list right away instead of waiting for the first polling tick.
        lanmeBexService.fetchLiveFunModeWaitingUsersPolling();
        // Whether the current user is on a seat in this room is what refreshTabs receives as
        // isHost.
        refreshTabs(LiveFunModeManager.getInstance().isMyselfOnSeat(liveId));
        MethodTracer.end(101451);
    }

    private LiveFunCallListFragment getCallListFragment() {
        MethodTracer.begin(101459);
        // Returns null when the adapter is missing or when no fragment has been created yet for
        // the waiting-list tab.
        if (tabAdapter != null) {
            LiveFunCallListFragment callListFragment;
            // 101 为排麦 tab 的 id
            callListFragment = (LiveFunCallListFragment) tabAdapter.getFragments().get(101L);
            MethodTracer.end(101459);
            return callListFragment;
        }
        MethodTracer.end(101459);
        return null;
    }

    private LiveFunMicFragment getMicFragment() {
        MethodTracer.begin(101460);
        // Returns null when the adapter is missing or when the mic tab has no fragment, for
        // example for a listener who is not on a seat.
        if (tabAdapter != null) {
            // 100 为操麦 tab 的 id
            LiveFunMicFragment micFragment = (LiveFunMicFragment) tabAdapter.getFragments().get(100L);
            MethodTracer.end(101460);
            return micFragment;
        }
        MethodTracer.end(101460);
        return null;
    }

    private void refreshTabs(boolean isHost) {
        MethodTracer.begin(101458);
        // The previous role flags are kept so the check below can see whether role 1 or 2 changed
        // since the last build.
        boolean prevRole1Granted = isRole1Granted;
        boolean prevRole2Granted = isRole2Granted;
        // All three flags are read again from the role cache for the logged-in user on every call,
        // so role changes are picked up when any event triggers a refresh.
        isRole6Granted = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(UserSession.getInstance().getUserId(), 6);
        isRole1Granted = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(UserSession.getInstance().getUserId(), 1);
        isRole2Granted = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(UserSession.getInstance().getUserId(), 2);

        // Only isHost and role 6 form the cache key. Roles 1 and 2 are read above and shape the
        // tab list, so a change in them is compared separately and also rebuilds the tabs; a
        // change in PK, KTV or seat mode alone leaves the tabs as they were.
        int currentTabMode = computeTabMode(isHost, isRole6Granted);
        if (lastTabMode == currentTabMode && prevRole1Granted == isRole1Granted && prevRole2Granted == isRole2Granted) {
            // Tabs need no update
            MethodTracer.end(101458);
            return;
        }
        // The key is stored before the tabs are built, so if the tab list turns out empty and the
        // panel closes, the same state does not rebuild again.
        lastTabMode = currentTabMode;
        // Existing tabs are cleared before the new list is set, so a rebuild never mixes old and
        // new tabs.
        tabAdapter.clearTabs();
        List<LiveTabViewPagerAdapter.TabModel> tabs = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();
        // Audience branch: the mic tab needs a seat, and the waiting-list tab needs a room that is
        // neither PK nor KTV and has seat mode 1.
        if (!isRole1Granted && !isRole2Granted) {// 普通观众模式
            if (isHost) {
                tabs.add(createMicTab());
            }
            if (!LiveFunModeManager.getInstance().isPkMode() && !LiveFunModeManager.getInstance().isKtvMode()
                    && LiveFunModeManager.getInstance().getSeatMode() == 1) {
                tabs.add(createWaitingMicTab());
            }
        } else {//主持人模式
            // Host branch: a user with role 2 but not role 1 who is on a seat always gets the mic
            // tab; a role-1 user on a seat gets it only while MiteViaHelper allows the on-mic
            // queue.
            if (isHost) {
                if (!isRole1Granted) {
                    tabs.add(createMicTab());
                } else if (MiteViaHelper.Companion.getInstance().isOnMicQueueAllowed()) {   // 相亲直播间只有允许麦上单排时显示操麦
                    tabs.add(createMicTab());
                }
            }
            // Unlike the audience branch, the host sees the waiting list in any seat mode, as long
            // as the room is neither PK nor KTV.
            if (!LiveFunModeManager.getInstance().isPkMode() && !LiveFunModeManager.getInstance().isKtvMode()) {
                tabs.add(createWaitingMicTab());
            }
            if (LiveFunModeManager.getInstance().isSettingEnabled()) {
                tabs.add(createSettingTab());
            }
        }
        // 没有可显示的 tab，直接关闭
        if (tabs.isEmpty()) {
            // For example, an audience member not on a seat in PK mode gets no tabs, so the panel
            // closes itself.
            finish();
            MethodTracer.end(101458);
            return;
        }

        // The order of tabs in the list is the page order, which the selection code below relies
        // on.
        tabAdapter.setTabs(tabs);

        for (LiveTabViewPagerAdapter.TabModel tabModel : tabs) {
            if (tabModel != null) {
                tabTitles.add(tabModel.title);
            }
        }

        mTabLayout.setTabTitle(tabTitles);
        mTabLayout.bindViewPager(mViewPager);
        // With one tab the strip is hidden and its title shows as a plain heading, so a single
        // page has no switcher.
        if (tabTitles.size() == 1) {
            mFlTabContainer.setVisibility(View.GONE);
            mTabTitle.setVisibility(View.VISIBLE);
            mTabTitle.setText(tabTitles.get(0));
        } else {
            mFlTabContainer.setVisibility(View.VISIBLE);
            mTabTitle.setVisibility(View.GONE);
        }
        // The selection below runs again on every rebuild, so a role or seat change moves the
        // ViewPager back to the tab picked by the intent extras.
        if (!getIntent().hasExtra(KEY_SOURCE)) {
            int currentItem = 0;
            List<LiveTabViewPagerAdapter.TabModel> list = tabAdapter.getTabs();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                LiveTabViewPagerAdapter.TabModel model = list.get(i);
                if (model != null && model.itemId == 100L) {
                    currentItem = i;
                    break;
                }
            }
            mViewPager.setCurrentItem(currentItem);
        } else {
            String source = getIntent().getStringExtra(KEY_SOURCE);
            // A user on a seat who arrives from the call list is sent to the first tab, which is
            // the mic tab when one was built.
            if ("callList".equals(source) && isHost) {
                source = "micSetting";
            }
            // "play" opens the last tab, which is the setting tab when settings are enabled in the
            // host branch.
            if ("play".equals(source)) {
                mViewPager.setCurrentItem(tabAdapter.getCount() - 1);
            } else if ("callList".equals(source)) {
                int currentItem = 0;
                List<LiveTabViewPagerAdapter.TabModel> list = tabAdapter.getTabs();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    LiveTabViewPagerAdapter.TabModel model = list.get(i);
                    if (model != null && model.itemId == 101L) {
                        currentItem = i;
                        break;
                    }
                }
                mViewPager.setCurrentItem(currentItem);
            } else if ("micSetting".equals(source)) {
                if (tabAdapter != null && tabAdapter.getTabs() != null && tabAdapter.getTabs().size() > 0) {
                    mViewPager.setCurrentItem(0);
                }
            }
        }
        MethodTracer.end(101458);
    }

    private LiveTabViewPagerAdapter.TabModel createMicTab() {
        MethodTracer.begin(101453);
        LiveTabViewPagerAdapter.TabModel micTab = new LiveTabViewPagerAdapter.TabModel();
        // Tab ids are the fragment keys: 100 for the mic tab, 101 for the waiting list and 103 for
        // settings; getMicFragment, getCallListFragment and the selection loops look them up by
        // these ids.
        micTab.itemId = 100L;
        micTab.fragmentType = LiveTabViewPagerAdapter.TabModel.FRAGMENT_TYPE.FunMicFragment;
        micTab.title = getString(R.string.live_fun_dialog_operat_mic);
        MethodTracer.end(101453);
        return micTab;
    }

    private LiveTabViewPagerAdapter.TabModel createWaitingMicTab() {
        MethodTracer.begin(101454);
        LiveTabViewPagerAdapter.TabModel waitingMicTab = new LiveTabViewPagerAdapter.TabModel();
        waitingMicTab.itemId = 101L;
        waitingMicTab.fragmentType = LiveTabViewPagerAdapter.TabModel.FRAGMENT_TYPE.FunCallListFragment;
        waitingMicTab.title = getString(R.string.live_entmode_waiting_mic);
        MethodTracer.end(101454);
        return waitingMicTab;
    }

    private LiveTabViewPagerAdapter.TabModel createSettingTab() {
        MethodTracer.begin(101455);
        LiveTabViewPagerAdapter.TabModel settingTab = new LiveTabViewPagerAdapter.TabModel();
        settingTab.itemId = 103L;
        settingTab.fragmentType = LiveTabViewPagerAdapter.TabModel.FRAGMENT_TYPE.MyLiveFunLikeMomentFragment;
        settingTab.title = getString(R.string.live_fun_setting);
        MethodTracer.end(101455);
        return settingTab;
    }

    /**
     * Maps the two flags to the four codes: on a seat with role 6 gives VALUE_0, role 6 only gives
     * VALUE_1, a seat without role 6 gives VALUE_2, and neither gives VALUE_3.
     */
    private int computeTabMode(boolean isHost, boolean isHostRoleGranted) {
        if (isHostRoleGranted) {
            return isHost ? VALUE_0 : VALUE_1;
        } else {
            return isHost ? VALUE_2 : VALUE_3;
        }
    }

    /**
     * Taps on the outer container, which sits around the content panel, close the activity.
     */
    @OnClick(R.id.view_container)
    public void onClose() {
        MethodTracer.begin(101442);
        finish();
        MethodTracer.end(101442);
    }

    @Override
    public void finish() {
        // Each close path (the outside tap, the end-live and clear-front events, and the empty tab
        // list) goes through here, so the overlay is always hidden before the exit transition.
        MethodTracer.begin(101443);
        hideOverlay();
        super.finish();
        // Set after super.finish so the closing panel plays the pop animation while the next
        // screen appears without one.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_enter_dialog_pop);
        MethodTracer.end(101443);
    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(101444);
        super.onDestroy();
        // Stops the polling started in initData and removes the EventBus registration made in
        // onCreate, so no callbacks reach a destroyed activity.
        lanmeBexService.stopLiveWaitingUserPollingTask();
        EventBus.getDefault().unregister(this);
        MethodTracer.end(101444);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLiveEvent(EndLiveEvent event) {
        MethodTracer.begin(101448);
        finish();
        MethodTracer.end(101448);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveClearFrontEvent(LiveClearFrontEvent event) {
        MethodTracer.begin(101447);
        finish();
        MethodTracer.end(101447);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunCallListUpdateEvent(LiveFunCallListUpdateEvent event) {
        MethodTracer.begin(101468);
        // An update event only triggers a fresh fetch; the result comes back through the polling
        // listener callbacks.
        lanmeBexService.fetchLiveFunModeWaitingUsersPolling();
        MethodTracer.end(101468);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunListChangeEvent(LiveFunListChangeEvent event) {
        MethodTracer.begin(101467);
        // Events without data are ignored; otherwise the current call state is read from the
        // service instead of the event.
        if (event.data != null) {
            int newCallStatus = lanmeBexService.getCallState();
            onCallStatusChanged(newCallStatus);
        }
        MethodTracer.end(101467);
    }

    @Override
    public void onCallStatusChanged(int newCallStatus) {
        MethodTracer.begin(101461);
        // Tabs are rebuilt before forwarding, so a fragment for a newly added tab can be found;
        // fragments whose view is not ready yet are skipped.
        refreshTabs(LiveFunModeManager.getInstance().isMyselfOnSeat(liveId));
        LiveFunCallListFragment funCallListFragment = getCallListFragment();
        if (funCallListFragment != null && funCallListFragment.isViewReady()) {
            funCallListFragment.onCallStatusChanged(newCallStatus);
        }

        LiveFunMicFragment micFragment = getMicFragment();
        if (micFragment != null && micFragment.isViewReady()) {
            micFragment.onCallStatusChanged(newCallStatus);
        }
        MethodTracer.end(101461);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(FunSeatResetEvent even) {
        MethodTracer.begin(101457);
        refreshTabs(LiveFunModeManager.getInstance().isMyselfOnSeat(liveId));
        LiveFunCallListFragment funCallListFragment = getCallListFragment();
        if (funCallListFragment != null && funCallListFragment.isViewReady()) {
            funCallListFragment.refreshData();
        }
        MethodTracer.end(101457);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(LiveUserRoleUpdateEvent event) {
        MethodTracer.begin(101456);
        // Only role updates that carry data rebuild the tabs and reload the waiting list.
        if (event.data != null) {
            Logger2.log("主持人身份变化");
            refreshTabs(LiveFunModeManager.getInstance().isMyselfOnSeat(liveId)); //刷新tab
            LiveFunCallListFragment funCallListFragment = getCallListFragment();
            if (funCallListFragment != null && funCallListFragment.isViewReady()) {
                funCallListFragment.refreshData();
            }
        }
        MethodTracer.end(101456);
    }

    @Override
    public void onPause() {
        // 暂停 banner 轮播
        MethodTracer.begin(101470);
        super.onPause();
        // Autoplay changes only when the banner is visible, which happens only after getBannerInfo
        // returned at least one banner.
        if (mBasicBannerView.getVisibility() == View.VISIBLE) {
            mBasicBannerView.setAutoPlay(false);
        }
        MethodTracer.end(101470);
    }

    @Override
    public void onResume() {
        // 恢复 banner 轮播
        MethodTracer.begin(101469);
        super.onResume();
        if (mBasicBannerView.getVisibility() == View.VISIBLE) {
            mBasicBannerView.setAutoPlay(true);
        }
        MethodTracer.end(101469);
    }

    @Override
    public void onUpdateCallList() {
        MethodTracer.begin(101464);
        if (getCallListFragment() != null) {
            getCallListFragment().onUpdateCallList();
        }
        MethodTracer.end(101464);
    }

    @Override
    public void onUpdateItemTotalSize(int itemTotalSize) {
        MethodTracer.begin(101465);
        if (getCallListFragment() != null) {
            getCallListFragment().updateItemTotalSize(itemTotalSize);
        }
        MethodTracer.end(101465);
    }

    /**
     * Runs after user info has been fetched and cached: it re-applies the current call state to
     * the tabs and fragments, then asks the waiting list to redraw its user data.
     */
    public void onUpdateUserData() {
        MethodTracer.begin(101466);
        int newCallStatus = lanmeBexService.getCallState();
        onCallStatusChanged(newCallStatus);
        if (getCallListFragment() != null) {
            getCallListFragment().refreshUserData();
        }
        MethodTracer.end(101466);
    }

    @Override
    public void setAndUpdateData(List<Long> data) {
        MethodTracer.begin(101462);
        if (getCallListFragment() != null) {
            getCallListFragment().setAndUpdateData(data);
        }
        MethodTracer.end(101462);
    }

    @Override
    public void shouldReqLiveUserInfo(long ts, long liveId, @Nullable List<Long> userIds) {
        MethodTracer.begin(101463);
        // Nothing is fetched for a null or empty id list, so onUpdateUserData is not called in
        // that case.
        if (userIds != null && !userIds.isEmpty()) {
            // The callback returns null to satisfy the callback's return type; the cached user
            // info is shown through onUpdateUserData.
            userInfoService.fetchLiveUserInfoAndSaveCache(ts, liveId, userIds, () -> {
                MethodTracer.begin(101471);
                onUpdateUserData();
                MethodTracer.end(101471);
                return null;
            });
        }
        MethodTracer.end(101463);
    }

    private void loadBanners() {
        MethodTracer.begin(101450);
        // Each time a banner page is shown, an exposure report with the banner id and room id is
        // sent.
        mBasicBannerView.setPageChangedListener(bean -> {
            MethodTracer.begin(101475);
            LiveLanvoTixServiceManager.l().i().reportCallListBannerElementExposure(String.valueOf(bean.getBannerId()),
                    String.valueOf(liveId));
            MethodTracer.end(101475);
            return null;
        });

        // A click is reported first, then the banner's action JSON is parsed and dispatched; an
        // empty or unparsable action only produces a log entry.
        mBasicBannerView.setOnClickListener(bean -> {
            MethodTracer.begin(101474);
            LiveLanvoTixServiceManager.l().i().reportCallListBannerAppClick(String.valueOf(bean.getBannerId()),
                    String.valueOf(liveId));
            if (!StringUtils.isEmpty(bean.getBannerAction())) {
                try {
                    JSONObject obj = new JSONObject(bean.getBannerAction());
                    Action businessAction = Action.parseJson(obj, "");
                    ActionHost.ActionDispatcher.actionEngine.action(businessAction, this);
                } catch (JSONException e) {
                    Logz.tag(LOG_TAG).e(e);
                }
            } else {
                Logz.tag(LOG_TAG).i("getBannerAction is empty");
            }
            MethodTracer.end(101474);
            return null;
        });
        // The result callback checks isDestroyed because it can arrive after the panel has closed.
        lanmeBexService.getBannerInfo(liveId, result -> {
            MethodTracer.begin(101473);
            Logz.tag(LOG_TAG).i("getBannerInfo success size:" + result.size());
            if (!isDestroyed()) {
                // An empty result leaves the banner view in its layout state and does not start
                // autoplay.
                if (!result.isEmpty()) {
                    mBasicBannerView.setVisibility(View.VISIBLE);
                    mBasicBannerView.setBannerData(result);
                    mBasicBannerView.setAutoPlay(true);
                }
            }
            MethodTracer.end(101473);
            return null;
        });
        MethodTracer.end(101450);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.begin(101477);
        // AppExitHelper.onBack runs after the default back handling, which finishes the activity
        // through finish.
        super.onBackPressed();
        AppExitHelper.onBack();
        MethodTracer.end(101477);
    }
}
