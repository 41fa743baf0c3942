/*
 * Hosts a live home screen: a collapsing header holding user info, an unread dot, a followed-user
 * list and a game-room list, above a tabbed ViewPager of PageFragments. onViewCreated registers
 * NotificationCenter observers, binds views, installs scroll listeners and creates the home,
 * follow and play-game presenters, which request the tabs, followed users and game rooms and are
 * driven through the IView methods here. Notifications and onResume send refreshes to the matching
 * presenter, and isVisible with pendingFollowRefresh holds back follow refreshes while the
 * fragment is paused. The observers live with the view, from onViewCreated to onDestroyView, while
 * the EventBus registration spans onCreate to onDestroy.
 */
package com.dorvinia.cylavik.livebusiness.common.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.tablayout.NavHeaderView;
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter;
import com.zentezo.hy.basic.notification.NotificationObserver;
import app.notification.NotificationCenter;
import com.dorvinia.cylavik.commonbusiness.page.PageFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils;
import com.zentezo.heiye.home.livehome.mvp.contract.ILivePPHomeComponent;
import com.dorvinia.cylavik.livebusiness.common.component.ILivePPHomeFollowComponent;
import com.dorvinia.cylavik.livebusiness.common.component.ILivePPHomePlayGameComponent;
import com.dorvinia.cylavik.livebusiness.common.models.bean.PlayGameItem;
import com.dorvinia.cylavik.livebusiness.common.presenters.FollowPresenter;
import com.dorvinia.cylavik.livebusiness.common.presenters.PlayGamePresenter;
import com.dorvinia.cylavik.livebusiness.common.presenters.HomePresenter;
import com.dorvinia.cylavik.livebusiness.common.utils.LiveCommonUtils;
import com.dorvinia.cylavik.livebusiness.common.views.ZalneRaHomePlayGameList;
import com.dorvinia.cylavik.livebusiness.common.views.widget.ZalneRaHomeHeaderFollowList;
import com.dorvinia.cylavik.livebusiness.common.views.widget.ZalneRaHomeHeaderView;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.NavHomeTabInfo;
import com.dorvinia.cylavik.lzlogan.Logz;
import ui.util.ScreenUtils;
import app.common.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZalneRaHomeFragment extends BaseFragment implements ILivePPHomeComponent.IView,
        ILivePPHomeFollowComponent.IView,
        ILivePPHomePlayGameComponent.IView,
        NotificationObserver {
    /**
     * Argument key for performId, written by newInstance and read in onCreate.
     */
    private static final String PERFORM_ID_KEY = "key_perform_id";
    /**
     * Notification key handled in onNotify by asking the play-game presenter to request the game
     * rooms again.
     */
    private static final String MSG_NOTIFICATION_PP_HOME_PAGE_REFRESH = "pp_home_page_refresh";
    private ImageView homeImage;
    private NavHeaderView navHeader;
    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private ZalneRaHomeHeaderFollowList followListView;
    private ZalneRaHomePlayGameList playGameListView;
    private ZalneRaHomeHeaderView headerView;
    private LinearLayout emptyLayout;
    private HomePresenter homePresenter;
    private FollowPresenter followPresenter;
    private PlayGamePresenter playGamePresenter;
    private String performId;
    /**
     * Starts true and is false between onPause and onResume; follow notifications arriving in that
     * window are held back through pendingFollowRefresh.
     */
    private boolean isVisible = true;
    private PageFragment currentPageFragment;
    /**
     * Set when a follow notification arrives while paused, passed to checkRefresh on the next
     * resume and then cleared.
     */
    private boolean pendingFollowRefresh;
    /**
     * Height of emptyLayout, captured on its first pre-draw; it stays 0 until then, which turns
     * off the header fade in the offset listener.
     */
    private int headerHeight;
    /**
     * Tracks whether the follow list last reached full opacity, so that exposeVisibleUsers fires
     * once each time the header becomes fully expanded.
     */
    private boolean headerFullyShown;

    /**
     * The three tab lists are parallel: index i in each refers to the same tab, and fillTabs
     * always rebuilds them together.
     */
    private List<Fragment> tabFragments = new ArrayList();
    private List<String> tabTitles = new ArrayList();
    private List<NavHomeTabInfo> tabItems = new ArrayList();

    private TabViewPagerAdapter tabAdapter;

    /**
     * Each key added here has a matching removal in unregisterObservers, pairing the subscriptions
     * with the view's lifetime.
     */
    private void registerObservers() {
        // 登出监听
        NotificationCenter.getInstance().addNotificationObserver("notifiLogOutOk", this);
        // 登录监听
        NotificationCenter.getInstance().addNotificationObserver("notifiLoginOk", this);
        NotificationCenter.getInstance().addNotificationObserver("trend_timeline_update", this);
        NotificationCenter.getInstance().addNotificationObserver("trend_message_update", this);
        NotificationCenter.getInstance().addNotificationObserver("follow_user", this);
        NotificationCenter.getInstance().addNotificationObserver("cancel_follow_user", this);
        NotificationCenter.getInstance().addNotificationObserver("my_userinfo_update", this);
        NotificationCenter.getInstance().addNotificationObserver("updateMessageState", this);

        NotificationCenter.getInstance().addNotificationObserver(MSG_NOTIFICATION_PP_HOME_PAGE_REFRESH, this);
    }

    /**
     * Starts the tab, followed-user and game-room requests; the presenters must already exist, so
     * this is only called from onViewCreated after they are built.
     */
    private void requestData() {
        homePresenter.requestPPHomeTabs();
        followPresenter.requestFollowUser();
        playGamePresenter.requestPlayGameRooms();
    }

    @Override
    public Context getObserverContext() {
        return getContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields an empty string; with no arguments at all, performId stays null
            // when it is handed to HomePresenter.
            performId = arguments.getString(PERFORM_ID_KEY, "");
        }

        // The guard avoids a second registration if onCreate runs again on the same instance while
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zalnera_home_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the observers added in onViewCreated, so a recreated view does not leave the
        // fragment registered twice for the same key.
        unregisterObservers();
    }

    private void unregisterObservers() {
        NotificationCenter.getInstance().removeNotificationObserver("notifiLogOutOk", this);
        NotificationCenter.getInstance().removeNotificationObserver("notifiLoginOk", this);
        NotificationCenter.getInstance().removeNotificationObserver("trend_timeline_update", this);
        NotificationCenter.getInstance().removeNotificationObserver("trend_message_update", this);
        NotificationCenter.getInstance().removeNotificationObserver("follow_user", this);
        NotificationCenter.getInstance().removeNotificationObserver("cancel_follow_user", this);
        NotificationCenter.getInstance().removeNotificationObserver("my_userinfo_update", this);
        NotificationCenter.getInstance().removeNotificationObserver("updateMessageState", this);
        NotificationCenter.getInstance().removeNotificationObserver(MSG_NOTIFICATION_PP_HOME_PAGE_REFRESH, this);
    }

    @Override
    public void onNotify(String key, Object value) {
        // Login and logout keys match no branch below. The message keys re-render message info,
        // the follow keys refresh the follow list or defer that while paused, the user-info key
        // re-renders the user, and the page-refresh key requests the game rooms again.
        if (!"notifiLoginOk".equals(key) && !"notifiLogOutOk".equals(key)) {
            if (!"trend_timeline_update".equals(key) && !"trend_message_update".equals(key) && !"updateMessageState".equals(key)) {
                if (!"follow_user".equals(key) && !"cancel_follow_user".equals(key)) {
                    if ("my_userinfo_update".equals(key)) {
                        if (homePresenter != null) {
                            homePresenter.renderUserInfo();
                        }
                    } else if (MSG_NOTIFICATION_PP_HOME_PAGE_REFRESH.equals(key)
                            && playGamePresenter != null) {
                        playGamePresenter.requestPlayGameRooms();
                    }

                } else if (!isVisible) {
                    // The refresh is deferred, not dropped: onResume passes this flag to
                    // checkRefresh.
                    pendingFollowRefresh = true;
                } else if (followPresenter != null) {
                    followPresenter.checkRefresh(true);
                }
            } else if (homePresenter != null) {
                homePresenter.renderMsgInfo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes everything on each resume, since the fragment may have missed changes while
        // paused; the null checks cover a resume before onViewCreated has built the presenters.
        isVisible = true;
        if (homePresenter != null) {
            homePresenter.renderMsgInfo();
            homePresenter.renderUserInfo();
        }

        if (followPresenter != null) {
            // Passes true only when a follow notification arrived while paused; clearing the flag
            // afterwards makes it apply once.
            followPresenter.checkRefresh(pendingFollowRefresh);
            pendingFollowRefresh = false;
        }
        if (playGamePresenter != null) {
            playGamePresenter.checkRefresh();
        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come before initScrollListeners, which uses emptyLayout and appBarLayout,
        // and the presenters must be built before requestData uses them.
        registerObservers();
        bindViews(view);
        initScrollListeners();
        homePresenter = new HomePresenter(this, performId);
        followPresenter = new FollowPresenter(this);
        playGamePresenter = new PlayGamePresenter(this);
        homePresenter.init(getContext());
        homePresenter.renderUserInfo();
        homePresenter.renderMsgInfo();
        requestData();
    }

    @Override
    public void setUpNavHeaderView(List<NavHomeTabInfo> result) {
        // fillTabs rebuilds the three lists first; an existing adapter is reused with its
        // fragments cleared and reset rather than being replaced.
        fillTabs(result);
        if (tabAdapter != null) {
            tabAdapter.clearFragments();
            tabAdapter.setFragments(tabFragments, tabTitles);
        } else {
            tabAdapter = new TabViewPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        }

        if (viewPager != null) {
            viewPager.setAdapter(tabAdapter);
            // Setting the offscreen limit to the tab count keeps every tab page alive once it has
            // been created, instead of destroying distant pages.
            viewPager.setOffscreenPageLimit(tabAdapter.getCount());
            navHeader.setViewPager(viewPager);
            navHeader.setTabListener(-1, new NavHeaderView.OnNavHeaderTabListener() {
                @Override
                public void onHeaderViewReClickListener(int position) {
                }

                @Override
                public void onTabSelectedListener(int position, int position2) {

                    // position2 serves as the tab index and is checked against the bounds of both
                    // lists, so an index that is out of range after a rebuild is ignored.
                    if (tabItems.size() > 0 && position2 >= 0 && position2 <= tabItems.size() - 1) {
                        NavHomeTabInfo tabInfo = tabItems.get(position2);
                        if (tabInfo != null) {
                            LiveBaseUtils.onTabSelected(getActivity(), tabInfo.title, tabInfo.id);
                        }

                        if (tabFragments.size() > 0 && position2 >= 0 && position2 <= tabFragments.size() - 1) {
                            Fragment f = tabFragments.get(position2);
                            if (f instanceof PageFragment) {
                                // Tracks the selected tab's page; fillTabs resets it to the first
                                // tab whenever the tabs are rebuilt.
                                currentPageFragment = (PageFragment) f;
                            }
                        }
                    }
                }

                @Override
                public void userUnLogin(int position) {
                }
            });
        }

    }

    @Override
    public void updateFollowUsers(List<LiveFollowUser> data) {
        if (followListView != null) {
            followListView.setLiveFollowUsers(data);
        } else {
            followListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePlayGames(List<PlayGameItem> playGameItemList) {
        Logz.d("updatePlayGames %d", playGameItemList == null ? 0 : playGameItemList.size());
        if (playGameListView == null)
            return;
        // A null or empty list hides the game list and tells navHeader it is hidden; otherwise the
        // list is shown, filled and reported as visible.
        if (playGameItemList == null || playGameItemList.size() == 0) {
            playGameListView.setVisibility(View.GONE);
            if (navHeader != null) {
                navHeader.setPlayGameListHidden(true);
            }
        } else {
            LiveCommonUtils.onPlayGameListShown();
            playGameListView.setVisibility(View.VISIBLE);
            playGameListView.updateGames(playGameItemList);
            if (navHeader != null) {
                navHeader.setPlayGameListHidden(false);
            }
        }
    }

    @Override
    public void updateUnreadStatus(int unreadStatus) {
        if (headerView != null) {
            // Any positive count shows the dot; zero or negative hides it.
            headerView.showUnreadDot(unreadStatus > 0);
        }
    }

    @Override
    public void updateUserInfo(User user) {
        if (headerView != null) {
            headerView.setUserInfo(user);
        }
    }

    public static ZalneRaHomeFragment newInstance(String performId) {
        ZalneRaHomeFragment fragment = new ZalneRaHomeFragment();
        Bundle arguments = new Bundle();
        arguments.putString(PERFORM_ID_KEY, performId);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void initScrollListeners() {
        // The height is only known after layout, so it is read on the first pre-draw. The listener
        // then removes itself, and returning true lets that draw go ahead.
        emptyLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                emptyLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                final int height = emptyLayout.getHeight();
                headerHeight = height;
                return true;
            }
        });
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                    Logz.d("onOffsetChanged %d", offset);
                    try {
                        // AppBarLayout reports 0 when fully expanded and negative values while
                        // collapsing. Adding headerHeight and dividing gives the alpha: with
                        // headerHeight 400 and offset -100, 300/400 = 0.75; offset -500 gives
                        // -0.25, which is clamped to 0.
                        if (headerHeight > 0) {
                            offset = headerHeight + offset;
                            Logger2.debug("wusy onOffsetChanged offset:" + offset, new Object[0]);
                            float followListAlphaFactor = (float) ((offset) * (1.0 / (headerHeight * 1.0f)));
                            if (followListAlphaFactor < 0)
                                followListAlphaFactor = 0.0f;
                            if (followListAlphaFactor > 1) {
                                followListAlphaFactor = 1.0f;
                            }
                            followListView.setAlpha(followListAlphaFactor);
                            // exposeVisibleUsers runs only on the change to full opacity; any
                            // lower alpha resets the flag, so the next full expansion fires it
                            // again.
                            if (followListAlphaFactor == 1.0f) {
                                if (!headerFullyShown) {
                                    followListView.exposeVisibleUsers();
                                    headerFullyShown = true;
                                }
                            } else {
                                headerFullyShown = false;
                            }
                        }
                    } catch (Exception e) {
                        // Errors thrown during the fade are logged and swallowed, so a scroll
                        // callback never crashes the screen.
                        Logz.e(e);
                    }
                }
            });
        }
    }

    private void bindViews(View root) {
        homeImage = (ImageView) root.findViewById(R.id.home_my_image);
        navHeader = (NavHeaderView) root.findViewById(R.id.pp_home_header);
        viewPager = (ViewPager) root.findViewById(R.id.pp_home_viewpager);
        appBarLayout = root.findViewById(R.id.home_appbar_layout);
        headerView = root.findViewById(R.id.home_headerview);
        followListView = root.findViewById(R.id.home_follow_list_view);
        emptyLayout = root.findViewById(R.id.ll_delagate_empty_layout);
        playGameListView = root.findViewById(R.id.home_game_list_view);
        updateHomeImageSize();
    }

    /**
     * Sizes homeImage to the full screen width at a 1080:1125 width-to-height proportion: the
     * ratio is 0.96, so a 720-pixel-wide screen gives a height of 750.
     */
    private void updateHomeImageSize() {
        if (homeImage == null || getContext() == null)
            return;
        double imgBgw = 1080;
        double imgBgh = 1125;
        float ratio = (float) (imgBgw / (imgBgh * 1.0f));
        try {
            int screenW = ScreenUtils.getScreenWidth(getContext());
            int homeImgW = screenW;
            int homeImgH = (int) ((screenW / ratio));
            boolean needModify = true;
            Logz.i("homeImage Size:(%d,%d),needModify:%s", homeImgW, homeImgH, needModify);
            // Fresh layout params replace the image's existing ones, so only width and height are
            // kept from this point on.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(homeImgW, homeImgH);
            homeImage.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * All three lists are cleared even for null or empty input, leaving the adapter with no pages
     * in that case.
     */
    private void fillTabs(List<NavHomeTabInfo> list) {
        tabFragments.clear();
        tabTitles.clear();
        tabItems.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NavHomeTabInfo tabInfo = list.get(i);
                // The first tab gets 100001 as its first argument and every later tab gets -1; all
                // pages are created with true and false for the last two flags.
                PageFragment pageFragment = PageFragment.newInstance((i == 0) ? 100001 : -1, tabInfo.id, tabInfo.title, true, false);
                tabFragments.add(pageFragment);
                tabTitles.add(tabInfo.title);
                tabItems.add(tabInfo);
            }
        }

        // Selects the first tab's page by default; with no tabs, currentPageFragment keeps its
        // previous value.
        if (tabFragments.size() > 0 && tabFragments.get(0) instanceof PageFragment) {
            currentPageFragment = (PageFragment) tabFragments.get(0);
        }

    }

}
