/*
 * Shows the fun-mode mic panel as a bottom sheet over a dimmed backdrop, with up to three
 * ViewPager tabs: mic operation (id 100), waiting list (id 101) and settings (id 103). initView
 * reads the live id and optional team war from the intent, builds the user-info and call
 * presenters, and hands the call presenter to the tab adapter. initData then starts waiting-user
 * polling and builds the first tab set. Presenter callbacks and EventBus events all lead to
 * updateTabs, which rebuilds tabs only when the derived state or the host permission changes, and
 * then the status is passed on to each fragment whose view exists.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentezo.hy.common.common.live.event.EndLiveEvent;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.component.LiveUserInfoComponent;
import com.dorvinia.cylavik.livebusiness.common.models.events.LiveClearFrontEvent;
import com.dorvinia.cylavik.livebusiness.common.models.events.LiveUserRoleUpdateEvent;
import com.dorvinia.cylavik.livebusiness.common.managers.LiveConfigManager;
import com.zentezo.hy.live.service.roomMember.mvp.presenter.LiveUserInfoPresenter;
import com.dorvinia.cylavik.livebusiness.common.utils.ErrorCodes;
import com.dorvinia.cylavik.livebusiness.funmode.component.MyLiveFunCallListComponent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.dorvinia.cylavik.livebusiness.funmode.view.fragment.LiveFunCallListFragment;
import com.dorvinia.cylavik.livebusiness.funmode.view.fragment.LiveFunMicFragment;
import com.dorvinia.cylavik.livebusiness.funmode.view.widget.LiveFunDialogTabTitleView;
import com.dorvinia.cylavik.livebusiness.entmode.models.events.ApplyGameSuccessEvent;
import com.dorvinia.cylavik.livebusiness.entmode.models.events.LiveFunListChangeEvent;
import com.dorvinia.cylavik.livebusiness.entmode.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.entmode.presenters.LiveFunCallPresenter;
import com.dorvinia.cylavik.livebusiness.mylive.managers.MyLiveManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.IntentBuilder;
import app.common.Logger2;
import common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveFunCallListActivity extends BaseWrapperActivity implements MyLiveFunCallListComponent.IView, LiveUserInfoComponent.IView {
    /**
     * Values for the KEY_SOURCE extra, read in updateTabs: play selects the last tab, callList
     * selects the waiting-list tab (or index 0 when on mic), and micSetting selects index 0.
     */
    public static String SOURCE_PLAY = "play";
    public static String SOURCE_CALL_LIST = "callList";
    public static String SOURCE_MIC_SETTING = "micSetting";
    private static final String KEY_LIVE_ID = "LIVE_ID";
    public static final String KEY_TEAM_WAR = "key_team_war";
    public static final String KEY_SOURCE = "key_source";
    /**
     * States from computeState: the guest-manage permission picks the pair 0/1 or 2/3, and being
     * on mic picks the lower value of the pair.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_WAITING = 1;
    private static final int STATE_ON_MIC = 2;
    private static final int STATE_MUTED = 3;

    @BindView(R.id.ll_live_fun_dialog_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.flTabContainer)
    FrameLayout mFlTabContainer;
    @BindView(R.id.live_entmode_tablayout)
    LiveFunDialogTabTitleView mTabLayout;
    @BindView(R.id.tabTitle)
    TextView mTabTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fun_container)
    FrameLayout viewContainer;
    @BindView(R.id.icon_question)
    IconFontTextView iconQuestion;
    private MyLiveFunCallListComponent.IPresenter callPresenter;
    private LiveUserInfoComponent.IPresenter userInfoPresenter;
    /**
     * Defaults to 0 when the intent has no live id extra.
     */
    private long          liveId;
    /**
     * Stays null when the intent has no team war or the cast of the extra fails.
     */
    private LiveFunTeamWar teamWar;
    /**
     * Both permission flags are refreshed at the start of each updateTabs call; hostManageEnabled
     * is kept between calls so the next call can detect a change.
     */
    private boolean guestManageEnabled;
    private boolean hostManageEnabled;
    View dimView;
    private LiveTabViewPagerAdapter tabAdapter;
    /**
     * Starts at -1, which no computed state equals, so the first updateTabs call always builds the
     * tabs.
     */
    private int currentState = -1;
    private int initialTabIndex = 0;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Set to 3 in the constructor and used as the ViewPager offscreen page limit, so with at most
     * three tabs every page stays retained next to the current one.
     */
    private final int maxTabCount;

    public LiveFunCallListActivity() {
        maxTabCount = 3;
    }

    /**
     * Tapping the outer container closes the panel; finish also hides the dim view and plays the
     * exit animation.
     */
    @OnClick(R.id.fun_container)
    public void onClose() {
        finish();
    }

    /**
     * Looks up the waiting-list fragment under its tab id 101 in the adapter's fragments; returns
     * null while the adapter has not been created yet.
     */
    private LiveFunCallListFragment getCallListFragment() {
        if (tabAdapter != null) {
            return (LiveFunCallListFragment) tabAdapter.getFragments().get(101L);
        }
        return null;
    }

    /**
     * Same lookup for the mic fragment under tab id 100.
     */
    private LiveFunMicFragment getMicFragment() {
        if (tabAdapter != null) {
            return (LiveFunMicFragment) tabAdapter.getFragments().get(100L);
        }
        return null;
    }

    /**
     * Ids 101, 100 and 103 are the keys the fragment getters use and the ids updateTabs scans for
     * when choosing which tab to select.
     */
    private LiveTabViewPagerAdapter.TabModel createCallListTab() {
        LiveTabViewPagerAdapter.TabModel tabModel = new LiveTabViewPagerAdapter.TabModel();
        tabModel.id           = 101L;
        tabModel.fragmentType = LiveTabViewPagerAdapter.TabModel.FRAGMENT_TYPE.FunCallListFragment;
        tabModel.title        = getString(R.string.live_entmode_waiting_mic);
        return tabModel;
    }

    private LiveTabViewPagerAdapter.TabModel createMicTab() {
        LiveTabViewPagerAdapter.TabModel tabModel = new LiveTabViewPagerAdapter.TabModel();
        tabModel.id           = 100L;
        tabModel.fragmentType = LiveTabViewPagerAdapter.TabModel.FRAGMENT_TYPE.FunMicFragment;
        tabModel.title        = getString(R.string.live_fun_dialog_operat_mic);
        return tabModel;
    }

    private LiveTabViewPagerAdapter.TabModel createSettingTab() {
        LiveTabViewPagerAdapter.TabModel tabModel = new LiveTabViewPagerAdapter.TabModel();
        tabModel.id           = 103L;
        tabModel.fragmentType = LiveTabViewPagerAdapter.TabModel.FRAGMENT_TYPE.MyLiveFunLikeMomentFragment;
        tabModel.title        = getString(R.string.live_fun_setting);
        return tabModel;
    }

    /**
     * The three overloads add, in turn, the live id, the team war and the source; without a
     * source, updateTabs selects the mic tab.
     */
    public static Intent intentFor(Context context, long liveId) {
        return new IntentBuilder(context, LiveFunCallListActivity.class).
                putExtra(KEY_LIVE_ID, liveId).
                build();
    }

    public static Intent intentFor(Context context, long liveId, LiveFunTeamWar teamWar) {
        return new IntentBuilder(context, LiveFunCallListActivity.class).
                putExtra(KEY_LIVE_ID, liveId).
                putExtra(KEY_TEAM_WAR, teamWar).
                build();
    }

    public static Intent intentFor(Context context, long liveId, LiveFunTeamWar teamWar, String source) {
        return new IntentBuilder(context, LiveFunCallListActivity.class).
                putExtra(KEY_LIVE_ID, liveId).
                putExtra(KEY_TEAM_WAR, teamWar).
                putExtra(KEY_SOURCE, source).
                build();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        liveId = getIntent().getLongExtra(KEY_LIVE_ID, 0l);
        // The cast of the serializable extra is guarded so a failure is only logged and teamWar
        // stays null.
        if (getIntent().hasExtra(KEY_TEAM_WAR)) {
            try {
                teamWar = (LiveFunTeamWar) getIntent().getSerializableExtra(KEY_TEAM_WAR);
            } catch (Exception e) {
                Logz.e(e);
            }
        }

        // The user-info presenter is built first because the call presenter takes it as a
        // constructor argument.
        userInfoPresenter = new LiveUserInfoPresenter(this);
        userInfoPresenter.init(this);
        callPresenter = new LiveFunCallPresenter(liveId, MyLiveManager.getInstance().getLiveInfo(), this, userInfoPresenter);
        callPresenter.setLiveId(liveId);
        callPresenter.init(this);

        tabAdapter = new LiveTabViewPagerAdapter(getSupportFragmentManager());
        tabAdapter.setLiveId(liveId);
        tabAdapter.setTeamWar(teamWar);
        // The cast holds because callPresenter was just created as a LiveFunCallPresenter.
        tabAdapter.setPresenter((LiveFunCallPresenter) callPresenter);
        mViewPager.setAdapter(tabAdapter);
        mViewPager.setOffscreenPageLimit(maxTabCount);
    }

    @Override
    protected void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // The help icon reads a JSON action string from app config and runs it through the action
        // engine; an empty string does nothing and malformed JSON is only printed.
        iconQuestion.setOnClickListener(v -> {
            String action = AppRouter.AppConfigHolder.configService.getUserArrangeMicActionString();
            if (!StringUtils.isNullOrEmpty(action)) {
                try {
                    JSONObject object = new JSONObject(action);
                    Action newAction = Action.parseJson(object, "");
                    AppRouter.AppConfigHolder.actionEngine.action(newAction, LiveFunCallListActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Polling starts before the first tab build, which takes the on-mic flag for this live
        // from FunModeManager.
        callPresenter.requestLiveFunModeWaitingUsersPolling();
        updateTabs(FunModeManager.getInstance().isOnMic(liveId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_fun_call_list;
    }

    @Override
    public void finish() {
        // The dim overlay is hidden before finishing, then the exit transition is applied after
        // super.finish.
        hideDimView();
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.enter_dialog_pop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        ErrorCodes.setupWindow(getWindow());
        // Registration here is paired with the unregister at the end of onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the bound mContentLayout can be resized and animated.
        animateContentIn();//内容缓入动画

        addDimView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callPresenter != null) {
            callPresenter.onDestroy();
        }
        if (this.userInfoPresenter != null) {
            this.userInfoPresenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inserts a full-size black view at index 0 of the container, behind its other children, and
     * fades it from alpha 0 to 0.2; nothing is added when the container is not bound.
     */
    private void addDimView() {
        if (viewContainer != null) {
            dimView = new View(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            dimView.setLayoutParams(layoutParams);
            dimView.setBackgroundColor(Color.BLACK);
            dimView.setAlpha(0f);
            viewContainer.addView(dimView, 0);

            showDimAnimation();
        }
    }

    private void showDimAnimation() {
        if (dimView != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(dimView, "alpha", 0f, 0.2f);
            animator.start();
        }
    }

    private void hideDimView() {
        if (dimView != null) {
            dimView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLiveEvent(EndLiveEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveClearFrontEvent(LiveClearFrontEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunListChangeEvent(LiveFunListChangeEvent event) {
        if (event.data != null) {
            onCallStatusChanged(callPresenter.getCallState());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunCallListUpdateEvent(ApplyGameSuccessEvent event) {
        if (callPresenter != null) {
            callPresenter.requestLiveFunModeWaitingUsersPolling();
        }
    }

    @Override
    public void setAndUpdateData(List<Long> ids) {
        if (getCallListFragment() != null) {
            getCallListFragment().setAndUpdateData(ids);
        }
    }

    @Override
    public void onUpdateTotailSize(int totailSize) {
        if (getCallListFragment() != null) {
            getCallListFragment().onUpdateTotailSize(totailSize);
        }
    }

    @Override
    public void onUpdateCallList() {
        if (getCallListFragment() != null) {
            getCallListFragment().onUpdateCallList();
        }
    }

    @Override
    public void onUpdateUserData() {
        onCallStatusChanged(callPresenter.getCallState());
        if (getCallListFragment() != null) {
            getCallListFragment().onUpdateUserData();
        }
    }

    /**
     * Example: guest-manage permitted and on mic gives 0, permitted and off mic gives 1, not
     * permitted and on mic gives 2, otherwise 3.
     */
    private int computeState(boolean guestMgrAuthorized, boolean isAlreadyOnMic) {
        if (guestMgrAuthorized) {
            return isAlreadyOnMic ? STATE_IDLE : STATE_WAITING;
        } else {
            return isAlreadyOnMic ? STATE_ON_MIC : STATE_MUTED;
        }
    }

    @Override
    public void onCallStatusChanged(int status) {
        updateTabs(status == STATE_WAITING || status == STATE_MUTED);
        LiveFunCallListFragment callListFragment = getCallListFragment();
        if (callListFragment != null && callListFragment.isViewCreated()) {
            callListFragment.onCallStatusChanged(status);
        }
        LiveFunMicFragment micFragment = getMicFragment();
        if (micFragment != null && micFragment.isViewCreated()) {
            micFragment.onCallStatusChanged(status);
        }
    }

    /**
     * 内容缓入动画
     */
    private void animateContentIn() {
        try {
            // The sheet is three fifths of the screen height, pinned to the bottom; a 1920 px
            // screen gives 1152 px.
            int minHeight = (int) (DensityUtils.getScreenHeight(this) * 3.0f / 5.0f);
            if (mContentLayout != null) {
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeight);
                layoutParams.gravity = Gravity.BOTTOM;
                mContentLayout.setLayoutParams(layoutParams);

                Animation bottomToTopAnim = AnimationUtils.loadAnimation(this, R.anim.enter_dialog_push);
                mContentLayout.setAnimation(bottomToTopAnim);
                bottomToTopAnim.start();
            }
        } catch (Exception e) {
            // Any failure while sizing or animating is only logged, leaving the layout as
            // inflated.
            Logz.e(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(LiveUserRoleUpdateEvent event) {
        if (event.data != null) {
            Logger2.debug("主持人身份变化");
            updateTabs(FunModeManager.getInstance().isOnMic(liveId));
        }
    }

    /**
     * Recomputes permissions and state, rebuilds the tab list and titles, and then picks the
     * selected page from the source extra.
     */
    private void updateTabs(boolean isAlreadyOnMic) {
        boolean prevHostManageEnabled = hostManageEnabled;
        // Permission codes 6 and 1 are checked against the live id held by LivePlayerHelper, not
        // this activity's liveId.
        guestManageEnabled = LiveConfigManager.getInstance().getPermissionManager().hasPermission(LivePlayerHelper.getInstance().getLiveId(), 6);
        hostManageEnabled = LiveConfigManager.getInstance().getPermissionManager().hasPermission(LivePlayerHelper.getInstance().getLiveId(), 1);
        int nextState = computeState(guestManageEnabled, isAlreadyOnMic);
        // hostManageEnabled is not part of the state, so a change in it is compared separately
        // and also rebuilds the tabs.
        if (currentState == nextState && prevHostManageEnabled == hostManageEnabled) {
            return;
        }
        currentState = nextState;
        // Old tabs are cleared before the new list is built and set.
        tabAdapter.clearTabs();
        List<LiveTabViewPagerAdapter.TabModel> tabs = new ArrayList<>();
        List<String> tabNames = new ArrayList<>();
        // Both branches put the mic tab first when on mic, then the waiting list unless
        // FunModeManager hides it; only this branch, taken with either manage permission, can add
        // the settings tab.
        if (guestManageEnabled || hostManageEnabled) {
            //设置麦位
            if (isAlreadyOnMic) {
                tabs.add(createMicTab());
                if (!FunModeManager.getInstance().isCallListHidden()) {
                    tabs.add(createCallListTab());
                }
            } else {
                if (!FunModeManager.getInstance().isCallListHidden()) {
                    tabs.add(createCallListTab());
                }
            }
            if (FunModeManager.getInstance().isSettingTabEnabled()) {
                LiveTabViewPagerAdapter.TabModel settingTabModel = createSettingTab();
                tabs.add(settingTabModel);
            }
        } else {
            if (isAlreadyOnMic) {
                tabs.add(createMicTab());
                if (!FunModeManager.getInstance().isCallListHidden()) {
                    tabs.add(createCallListTab());
                }
            } else {
                if (!FunModeManager.getInstance().isCallListHidden()) {
                    tabs.add(createCallListTab());
                }
            }
        }
        tabAdapter.setTabs(tabs);
        // An empty tab list counts as one so the width division never divides by zero; a 1080 px
        // screen with 3 tabs gives 360.
        int count = tabAdapter.getCount();
        if (count == 0) {
            count = 1;
        }
        int tabWidth = DensityUtils.getScreenWidth(this) / count;
        tabAdapter.notifyDataSetChanged();

        //显示头部tab
        for (LiveTabViewPagerAdapter.TabModel tabModel : tabs) {
            if (tabModel != null) {
                tabNames.add(tabModel.title);
            }
        }
        mTabLayout.setTabTitle(tabNames);
        mTabLayout.bindViewPager(mViewPager);//绑定viewpage
        // A single tab hides the tab strip and shows its title as plain text; zero or several tabs
        // show the strip.
        if (tabNames.size() == 1) {
            mFlTabContainer.setVisibility(View.GONE);
            mTabTitle.setVisibility(View.VISIBLE);
            mTabTitle.setText(tabNames.get(0));
        } else {
            mFlTabContainer.setVisibility(View.VISIBLE);
            mTabTitle.setVisibility(View.GONE);
        }
        // Without a source extra the mic tab (id 100) is selected, falling back to index 0 when it
        // is absent.
        if (!getIntent().hasExtra(KEY_SOURCE)) {
            int targetIndex = 0;
            List<LiveTabViewPagerAdapter.TabModel> tabs2 = tabAdapter.getTabs();
            for (int i = 0; i < tabs2.size(); i++) {
                LiveTabViewPagerAdapter.TabModel tabModel = tabs2.get(i);
                if (tabModel != null) {
                    if (tabModel.id == 100L) {
                        targetIndex = i;
                        break;
                    }
                }
            }
            mViewPager.setCurrentItem(targetIndex);
        } else {
            String intentSource = getIntent().getStringExtra(KEY_SOURCE);
            if (SOURCE_CALL_LIST.equals(intentSource) && isAlreadyOnMic) {
                intentSource = SOURCE_MIC_SETTING;//如果源是列表，而当前是在麦上的话，迁移至设置麦位tab！
            }
            // play selects the last tab, which is the settings tab whenever it was added.
            if (SOURCE_PLAY.equals(intentSource)) {
                mViewPager.setCurrentItem(tabAdapter.getCount() - 1);
            } else if (SOURCE_CALL_LIST.equals(intentSource)) {
                // Selects the waiting-list tab, falling back to index 0 when the list is hidden.
                int targetIndex = 0;
                List<LiveTabViewPagerAdapter.TabModel> tabs2 = tabAdapter.getTabs();
                for (int i = 0; i < tabs2.size(); i++) {
                    LiveTabViewPagerAdapter.TabModel tabModel = tabs2.get(i);
                    if (tabModel != null) {
                        if (tabModel.id == 101L) {
                            targetIndex = i;
                            break;
                        }
                    }
                }
                mViewPager.setCurrentItem(targetIndex);
            } else if (SOURCE_MIC_SETTING.equals(intentSource)) {
                // Index 0 is set only when at least one tab exists; when on mic that is the mic
                // tab, since it is always added first.
                if (tabAdapter != null && tabAdapter.getTabs() != null && tabAdapter.getTabs().size() > 0) {
                    mViewPager.setCurrentItem(0);
                }
            }
        }
    }
}
