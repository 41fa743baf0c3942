package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftParcelItemClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveOnSendGiftButtonClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelRootPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.OnLiveGiftInteractItemActionListener;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import lib.analytics.event.EventTracker;
import lib.app.business.common.action.ActionDispatcher;
import lib.app.business.common.module.AppComponentHolder;
import lib.app.business.common.widget.shape.ShapeBuilder;
import lib.app.business.live.gift.panel.effect.handler.GiftActionHandler;
import lib.app.business.live.gift.report.event.builder.GiftClickEventBuilder;
import lib.app.monitor.trace.click.view.ClickTracer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.platform.core.sdk.util.LiveLog;
import lib.platform.core.sdk.util.StringResourceUtils;
import lib.platform.core.sdk.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gift panel shown as a popup. Each gift group is a tab, and the pages of all groups sit in one
 * outer pager where each group takes a run of positions. Paging and tab selection keep each other
 * in step through onPageSelected and onTabSelected. Product and parcel results arrive through the
 * two IView contracts.
 */
public class LiveGiftPanelPopupWindow implements ITNetSceneEnd,
        LiveGiftProductsContract.IView, LiveParcelProductsContract.IView, View.OnClickListener, LiveGiftPanelContract {

    public OnLizhiHandlePopuListener mLizhiHandlePopuListener;
    public RelativeLayout mRootLayout;
    public RelativeLayout mContentLayout;
    public LinearLayout mBottomActionLayout;
    public long mLiveId;
    public LiveParcelProduct mSelectedParcelProduct;
    public LiveInteractProduct mInteractProduct;
    public long mSelectedGroupId;
    public long mSendTargetId;
    public PopupDecorView mPopupDecorView;
    public View mRootView;
    public View mContentView;
    public TextView mTitleView;
    public View mTopBackground;
    public View mDividerView;
    public TabLayout mTabLayout;
    public ScrollableViewPager mIndicatorViewPager;
    public LiveGiftPanelRootPagerAdapter mLiveGiftPanelRootPagerAdapter;
    public View mStickLayout;
    public final String mTag = "LiveGiftPanelPopupWindow";
    public long mLastProductId = -1L;

    /**
     * tab下的礼物滑动页下标
     */
    public int pageIndex = -1;
    public int mSource = 0;

    /**
     * 滑动页标题list
     */
    public List<View> tabViews = new LinkedList<>();

    /**
     * 主要用于装导航栏
     */
    public List<String> itemTitles = new LinkedList<>();

    /**
     * 主要用于装导航栏
     */
    public List<Integer> giftCountList = new LinkedList<>();

    /**
     * 主要用于装导航栏
     */
    public List<Boolean> selectedTabList = new LinkedList<>();

    /**
     * 主要用于装礼物包裹的Title
     */
    public List<String> giftTitles = new LinkedList<>();
    public int mTabCount = 0;
    public volatile int mLoadState = 0;
    public long mLastClickTs = 0L;
    public boolean mSingleTheme = true;
    public boolean dimBackground = false;
    public boolean mIsInitialized = false;
    public AtomicInteger mRequestCount = new AtomicInteger(0);
    public boolean mIsFirstShow = false;
    public boolean mIsDestroyed = false;
    public boolean mHasNewGiftGroup = false;
    public Set<Long> mExposedInteractIds = new HashSet<>();
    public List<LiveInteractProduct> mPendingInteractProducts = new ArrayList<>();
    public boolean isInteractMode = false;
    public int mSelectDelay = 150;
    public int mTabIndex = 0;
    public int mLastTabIndex = 0;
    public int mLastPosition = 0;
    public int mCurrentPosition = 0;
    public Map<Long, List<Integer>> mGroupPagePositions = new HashMap<>();

    /**
     * 缓存当前选中Tab下标
     */
    public int cachedTabIndex = 0;

    /**
     * 缓存当前选中ViewPager下标
     */
    public int cachedPageIndex = 0;

    public volatile boolean isLoading = false;

    public volatile boolean isRefreshing = false;

    public volatile boolean canNetSend = false;

    public volatile boolean touchLoading = false;

    /**
     * 礼物和包裹item点击事件
     */
    public LiveGiftParcelItemClickListener mOnLiveGiftParcelItemClickListener = new LiveGiftParcelItemClickListener() {

        @Override
        public void onClickItem(Object object) {
            MethodTracer.enter(33812);
            if (object instanceof LiveGiftProduct) {
                LiveGiftProduct giftProduct = (LiveGiftProduct) object;
                // The gift selection is applied for every gift before branching, including the
                // gifts that close the panel.
                LiveGiftPanelPopupWindow.applyGiftSelection(LiveGiftPanelPopupWindow.this, giftProduct, true);
                // Gifts passing isProductAvailable or isAiGiftProduct are not sent from the panel.
                // The panel closes, the gift's action is dispatched, and the gift is handled and
                // reported as a tacit or AI gift. Only other gifts go through selectGiftProduct.
                if (LiveGiftPanelPopupWindow.isProductAvailable(LiveGiftPanelPopupWindow.this, giftProduct)) {
                    LiveGiftPanelPopupWindow.this.dismissPopu(null);
                    ActionDispatcher.dispatch(giftProduct.action, LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this));
                    GiftActionHandler.handleTacitGift(giftProduct.action);
                    LiveRoomGiftGiftPanelLanvoTixService.getInstance().reportTacitGiftClick(String.valueOf(LiveGiftPanelPopupWindow.getLiveId(LiveGiftPanelPopupWindow.this)));
                } else if (LiveGiftPanelPopupWindow.isAiGiftProduct(LiveGiftPanelPopupWindow.this, giftProduct)) {//AI礼物
                    LiveGiftPanelPopupWindow.this.dismissPopu(null);
                    ActionDispatcher.dispatch(giftProduct.action, LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this));
                    GiftActionHandler.handleAiGift(giftProduct.action);
                    LiveRoomGiftGiftPanelLanvoTixService.getInstance().reportAIGiftClick(String.valueOf(LiveGiftPanelPopupWindow.getLiveId(LiveGiftPanelPopupWindow.this)));
                } else {
                    LiveGiftPanelPopupWindow.selectGiftProduct(LiveGiftPanelPopupWindow.this, giftProduct);
                }
                // On first show, the shared extra JSON gets productId and is reported. put
                // replaces the key, so each click overwrites the previous id. Otherwise the
                // payload is built from the current tab title and the page indices.
                if (LiveGiftPanelPopupWindow.isFirstShow(LiveGiftPanelPopupWindow.this)) {
                    if (LiveGiftPanelPopupWindow.getExtraJson(LiveGiftPanelPopupWindow.this) != null) {
                        try {
                            LiveGiftPanelPopupWindow.getExtraJson(LiveGiftPanelPopupWindow.this).put("productId", LiveGiftPanelPopupWindow.getSelectedGift(LiveGiftPanelPopupWindow.this).productId);
                            EventTracker.reportEventWithType(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION", LiveGiftPanelPopupWindow.getExtraJson(LiveGiftPanelPopupWindow.this).toString(), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    EventTracker.reportEventWithType(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION",
                            GiftClickEventBuilder.build(LiveGiftPanelPopupWindow.getCurrentTabTitle(LiveGiftPanelPopupWindow.this),
                                    LiveGiftPanelPopupWindow.getPageIndex(LiveGiftPanelPopupWindow.this),
                                    LiveGiftPanelPopupWindow.getSelectedGift(LiveGiftPanelPopupWindow.this).productId,
                                    LiveGiftPanelPopupWindow.getCurrentPageIndex(LiveGiftPanelPopupWindow.this)), 1);
                }
            } else if (object instanceof LiveParcelProduct) {
                LiveParcelProduct parcelProduct = (LiveParcelProduct) object;
                // Parcels are only selected here; no action is dispatched.
                LiveGiftPanelPopupWindow.applyParcelSelection(LiveGiftPanelPopupWindow.this, parcelProduct);
            }
            MethodTracer.exit(33812);
        }
    };

    /**
     * 互动礼物item点击事件
     */
    public OnLiveGiftInteractItemActionListener mOnLiveGiftInteractItemActionListener = new OnLiveGiftInteractItemActionListener() {
        @Override
        public void onItemExpose(int position, @Nullable LiveInteractProduct liveInteractProduct) {
            MethodTracer.enter(71023);
            // Exposure is reported only while the interact group is selected, and each interactId
            // only once while it stays in the set. Products exposed while another group is
            // selected are appended to the pending list without de-duplication.
            if (LiveGiftPanelPopupWindow.getSelectedGroupId(LiveGiftPanelPopupWindow.this) == LiveGiftPanelPopupWindow.getLastPopupId(LiveGiftPanelPopupWindow.this)) {
                if (LiveGiftPanelPopupWindow.getCurrentGroup(LiveGiftPanelPopupWindow.this) != null) {
                    if (liveInteractProduct != null) {
                        if (!LiveGiftPanelPopupWindow.getSelectedIds(LiveGiftPanelPopupWindow.this).contains(liveInteractProduct.interactId)) {
                            LiveGiftPanelPopupWindow.getSelectedIds(LiveGiftPanelPopupWindow.this).add(liveInteractProduct.interactId);
                            //曝光上报
                            LiveRoomGiftGiftPanelLanvoTixService.getInstance().interactGiftElementExposure(LiveGiftPanelPopupWindow.getLiveId(LiveGiftPanelPopupWindow.this), liveInteractProduct.isFreeGift, String.valueOf(liveInteractProduct.giftId));
                        }
                    }
                }
            } else {
                if (liveInteractProduct != null) {
                    LiveGiftPanelPopupWindow.getInteractProducts(LiveGiftPanelPopupWindow.this).add(liveInteractProduct);
                }
            }
            MethodTracer.exit(71023);
        }

        @Override
        public void onClickItem(@Nullable LiveInteractProduct interactProduct) {
            MethodTracer.enter(71022);
            // A null product, or no selected tab, ends the click with nothing done.
            if (interactProduct == null) {
                MethodTracer.exit(71022);
                return;
            }
            TabLayout.Tab currentTab = LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getTabAt(LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getSelectedTabPosition());
            if (currentTab == null) {
                MethodTracer.exit(71022);
                return;
            }
            Object tag = currentTab.getTag();
            if (tag instanceof LiveGiftGroup) {//判断当前组是否正确
                LiveGiftGroup currentGroup = (LiveGiftGroup) tag;
                String interactTitle = LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this).getResources().getString(R.string.live_interact_tab_title);
                // The selection is applied only when the selected tab's group title equals the
                // string resource exactly. A null title or any other text ignores the click.
                if (currentGroup.title != null && currentGroup.title.equals(interactTitle)) {
                    LiveGiftPanelPopupWindow.applyInteractSelection(LiveGiftPanelPopupWindow.this, interactProduct);
                    LiveGiftPanelPopupWindow.refreshGiftList(LiveGiftPanelPopupWindow.this);
                }
            }
            MethodTracer.exit(71022);
        }
    };

    public ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        /**
         * 上报分组切换的统计
         */
        private void reportGroupSelected(TabLayout.Tab tab) {
            MethodTracer.enter(101264);
            // The tab tag must be a LiveGiftGroup. A failed cast is logged, like a JSON error.
            if (tab != null && tab.getTag() != null) {
                try {
                    LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab.getTag();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("groupId", liveGiftGroup.groupId);
                    // After destroy, the popup is marked as not showing. The group event is then
                    // tracked only when the pager's current item equals getPageCount. Otherwise
                    // both the slide event and the group event are sent.
                    if (LiveGiftPanelPopupWindow.isDestroyed(LiveGiftPanelPopupWindow.this)) {
                        LiveGiftPanelPopupWindow.setPopupShowing(LiveGiftPanelPopupWindow.this, false);
                        if (LiveGiftPanelPopupWindow.getIndicatorViewPager(LiveGiftPanelPopupWindow.this) != null && LiveGiftPanelPopupWindow.getIndicatorViewPager(LiveGiftPanelPopupWindow.this).getCurrentItem() == LiveGiftPanelPopupWindow.getPageCount(LiveGiftPanelPopupWindow.this)) {
                            SpiderLanvoTixManager.getInstance().trackEvent("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", liveGiftGroup.groupId)), false);
                        }
                    } else {
                        EventTracker.reportEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "EVENT_LIVE_PRESENT_GIFTGROUPS_SLIDE", jsonObject.toString());
                        SpiderLanvoTixManager.getInstance().trackEvent("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", liveGiftGroup.groupId)), false);
                    }
                } catch (Exception e) {
                    LiveLog.error(e);
                }
            }
            MethodTracer.exit(101264);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            MethodTracer.enter(101263);
            if (LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this) != null) {
                ViewPager.SimpleOnPageChangeListener onPageChangeListener = LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).getOnPageChangeListener();
                if (onPageChangeListener != null) {
                    try {
                        // Any exception from the indicator's listener is swallowed, so a failing
                        // indicator never stops the pager callback.
                        onPageChangeListener.onPageScrollStateChanged(state);
                    } catch (Exception e) {
                    }
                }
            }
            MethodTracer.exit(101263);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            MethodTracer.enter(101261);
            if (LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this) != null && LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this) != null) {
                ViewPager.SimpleOnPageChangeListener onPageChangeListener = LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).getOnPageChangeListener();
                if (onPageChangeListener != null) {
                    List<Integer> positions = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getGroupPagePositions(position);
                    if (positions != null && positions.size() > 0) {
                        // The outer pager numbers the pages of every group in one sequence, but
                        // the spring indicator shows only the pages of one group. The absolute
                        // position is therefore turned into its index inside that group's position
                        // list. Example: a group on pages [3, 4, 5] scrolled to page 4 gives index
                        // 1.
                        int indexOf = positions.indexOf(position);
                        try {
                            onPageChangeListener.onPageScrolled(indexOf, positionOffset, positionOffsetPixels);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            MethodTracer.exit(101261);
        }

        @Override
        public void onPageSelected(int position) {
            MethodTracer.enter(101262);
            if (LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this) != null && LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this) != null) {
                ViewPager.SimpleOnPageChangeListener onPageChangeListener = LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).getOnPageChangeListener();
                if (onPageChangeListener != null) {
                    List<Integer> positions = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getGroupPagePositions(position);
                    if (positions != null && positions.size() > 0) {
                        // This is the same translation as in onPageScrolled. Page 5 of a group on
                        // [3, 4, 5] is reported to the indicator as selected index 2.
                        int indexOf = positions.indexOf(position);
                        try {
                            onPageChangeListener.onPageSelected(indexOf);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            Logz.i("LizhiHandlePopu").d("onPageSelected：----------------------- 开始 -----------------------");
            LiveGiftPanelPopupWindow.updatePageOffset(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
            LiveGiftPanelPopupWindow.setCurrentTabIndex(LiveGiftPanelPopupWindow.this, position);
            // While isLoading holds, a page change does not move the tab. Append mode is cleared
            // and the method returns.
            if (LiveGiftPanelPopupWindow.isLoading(LiveGiftPanelPopupWindow.this)) {
                LiveGiftPanelPopupWindow.updatePageOffset(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                LiveGiftPanelPopupWindow.setAppendMode(LiveGiftPanelPopupWindow.this, false);
                MethodTracer.exit(101262);
                return;
            }

            // While refreshing, the panel is doing its first positioning. The flag is cleared
            // through setGroupsLoading and the tab is kept.
            if (LiveGiftPanelPopupWindow.isRefreshing(LiveGiftPanelPopupWindow.this)) {
                LiveGiftPanelPopupWindow.updatePageOffset(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                LiveGiftPanelPopupWindow.setGroupsLoading(LiveGiftPanelPopupWindow.this, false);
                Logz.i("LizhiHandlePopu").d("onPageSelected：首次定位");
                MethodTracer.exit(101262);
                return;
            }

            Logz.i("LizhiHandlePopu").d("onPageSelected：lastPosition=%s， currentPosition=%s", LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
            // The log above names getTabPosition the last position and getPageOffset the current
            // one. When they are equal there is nothing to switch.
            if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) == LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                MethodTracer.exit(101262);
                return;
            }

            if (LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this) != null) {
                // The tab moves only when isGroupSwitched says the last and current pages belong
                // to different groups. Paging inside a group leaves the tab as it is.
                boolean isSplite = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).isGroupSwitched(LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                if (isSplite) {
                    Logz.i("LizhiHandlePopu").d("onPageSelected： - tab切换 - lastPosition=%s， currentPosition%s", LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                    int currentIndex = LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getSelectedTabPosition();
                    int needSelectedPosition = 0;
                    // A jump of more than one page cannot be resolved by stepping one tab, so the
                    // tab is looked up from the page. A one-page step across a boundary selects
                    // the neighbouring tab. Example: last page 2 and current page 3 in different
                    // groups select currentIndex + 1.
                    if (Math.abs(LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this) - LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this)) > 1) {
                        needSelectedPosition = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getTabIndexForPage(LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                    } else if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) < LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                        needSelectedPosition = currentIndex + 1;
                    } else if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) > LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                        needSelectedPosition = currentIndex - 1;
                    }

                    // The result is clamped to [0, tabCount - 1]. With 5 tabs and the last one
                    // selected, a forward step that gives 5 is held at 4.
                    if (needSelectedPosition > LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getTabCount() - 1) {
                        needSelectedPosition = LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getTabCount() - 1;
                    }

                    if (needSelectedPosition < 0) {
                        needSelectedPosition = 0;
                    }

                    TabLayout.Tab tab = LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getTabAt(needSelectedPosition);
                    // The switch is reported before select(), and select() runs onTabSelected at
                    // once.
                    reportGroupSelected(tab);
                    tab.select();
                    LiveGiftPanelPopupWindow.updateSelectedTab(LiveGiftPanelPopupWindow.this, tab);
                    Logz.i("LizhiHandlePopu").d("tab switch, lastPosition=%d, currentPosition=%d, lastTabPosition=%d, newTabPosition=%d", LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this), currentIndex, needSelectedPosition);
                }
            }
            Logz.i("LizhiHandlePopu").d("onPageSelected：----------------------- 结束 -----------------------");
            MethodTracer.exit(101262);
        }
    };

    /**
     * tab 的点击事件
     */
    public View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodTracer.enter(113511);
            long id = SystemClock.elapsedRealtime();
            // Every tab view must carry its index under R.id.live_tab_index. The tag is unboxed to
            // int, so a missing tag throws.
            int currentIndex = (int) view.getTag(R.id.live_tab_index);
            TabLayout.Tab tab = LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getTabAt(currentIndex);
            if (tab != null) {
                LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab.getTag();
                String groupNamePrefs = liveGiftGroup.groupId + "";
                // The group id is sent as a quoted string in both events.
                EventTracker.reportEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "EVENT_LIVE_ITEMPANEL_PANEL_CLICK", String.format(Locale.CHINA, "{\"groupId\": \"%s\"}", groupNamePrefs));
                try {
                    SpiderLanvoTixManager.getInstance().trackEvent("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", groupNamePrefs)), false);
                } catch (JSONException e) {
                    Logz.b(e);
                }
                // Append mode is switched on before select(). TabLayout runs the selection
                // listeners inside select(), so the flag is already set when onTabSelected runs.
                LiveGiftPanelPopupWindow.setAppendMode(LiveGiftPanelPopupWindow.this, true);
                tab.select();
                LiveGiftPanelPopupWindow.updateViews(LiveGiftPanelPopupWindow.this);
            }
            // The time spent inside the handler is passed to the click tracer.
            ClickTracer.trackClick(view, SystemClock.elapsedRealtime() - id, 0);
            MethodTracer.exit(113511);
        }
    };

    /**
     * tab 的选中状态改变监听
     */
    public TabLayout.OnTabSelectedListener mTabLayoutOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            MethodTracer.enter(94023);
            Logz.i("LizhiHandlePopu").d("onTabSelected：===================== 开始 ===========================");
            Logz.i("LizhiHandlePopu").d("onTabSelected：tab 选中，lastPosition=%s， currentPosition=%s", LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
            Logz.i("LizhiHandlePopu").d("onTabSelected：tab 选中，title=" + ((LiveGiftGroup) tab.getTag()));
            LiveGiftPanelPopupWindow.setNormalGiftHidden(LiveGiftPanelPopupWindow.this, false);
            if (LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this) != null) {
                LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
                // These are the defaults for every group: bottom layout shown and bottom bar
                // hidden. The interact group below swaps them.
                LiveGiftPanelPopupWindow.getBottomLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                LiveGiftPanelPopupWindow.getBottomBarLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                // -10086 是礼物包裹分组的id
                if (group.groupId == -10086L) {//礼物包裹
                    Logz.i("LizhiHandlePopu").d("onTabSelected：包裹");
                    LiveGiftPanelPopupWindow.refreshGiftPanelFlag(LiveGiftPanelPopupWindow.this, true);
                    List<LiveParcelProduct> parcels = group.parcels;
                    // An empty parcel group hides the normal gifts, the gift list and the bottom
                    // layout, leaving the empty state.
                    if (parcels == null || parcels.size() == 0) {
                        Logz.i("LizhiHandlePopu").d("onTabSelected：空包裹");
                        LiveGiftPanelPopupWindow.setNormalGiftHidden(LiveGiftPanelPopupWindow.this, true);
                        LiveGiftPanelPopupWindow.setGiftListShown(LiveGiftPanelPopupWindow.this, false);
                        LiveGiftPanelPopupWindow.setParcelEmptyState(LiveGiftPanelPopupWindow.this, false, false);
                        LiveGiftPanelPopupWindow.getBottomLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                    }
                } else if (group.groupId == LiveGiftPanelPopupWindow.getLastPopupId(LiveGiftPanelPopupWindow.this)) {
                    LiveGiftPanelPopupWindow.refreshGiftPanelFlag(LiveGiftPanelPopupWindow.this, false);
                    LiveGiftPanelPopupWindow.getBottomBarLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                    LiveGiftPanelPopupWindow.getBottomLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                    //互动礼物
                    LiveGiftPanelPopupWindow.resetTabs(LiveGiftPanelPopupWindow.this);
                } else {
                    LiveGiftPanelPopupWindow.refreshGiftPanelFlag(LiveGiftPanelPopupWindow.this, false);
                }
                LiveGiftPanelPopupWindow.this.setSelectedGroupId(group.groupId);
                LiveGiftPanelPopupWindow.this.showBalanceTip(group.title);
                LiveGiftPanelPopupWindow.recordSelectedTab(LiveGiftPanelPopupWindow.this, tab);
                Logz.i("LizhiHandlePopu").d("TabLayout 回调 - liveParcelGroupForAppend = " + group.toString());
                LiveGiftPanelPopupWindow.updateSelectedTab(LiveGiftPanelPopupWindow.this, tab);
                List<Integer> positions = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getPagePositionsByGroupId(group.groupId);
                int selectPosition = -1;
                // This chooses the page of the group to show. During refresh it is the saved
                // scroll position. After a tab click it is the group's first page. When the last
                // position is below the current one it is the first page, and when above it is the
                // last page. Otherwise the current page offset is kept. Example: a group on pages
                // [6, 7, 8] entered with last position 9 and current 8 opens on page 8.
                if (positions != null && positions.size() > 0) {
                    if (LiveGiftPanelPopupWindow.isRefreshing(LiveGiftPanelPopupWindow.this)) {
                        Logz.i("LizhiHandlePopu").d("onTabSelected：首次定位");
                        LiveGiftPanelPopupWindow.setGroupsLoading(LiveGiftPanelPopupWindow.this, false);
                        selectPosition = LiveGiftPanelPopupWindow.getScrollPosition(LiveGiftPanelPopupWindow.this);
                        Logz.i("LizhiHandlePopu").d("onTabSelected：默认赋值 - needSelectedPosition=%s", selectPosition);
                    } else if (LiveGiftPanelPopupWindow.isLoading(LiveGiftPanelPopupWindow.this)) {
                        selectPosition = positions.get(0);
                        Logz.i("LizhiHandlePopu").d("onTabSelected：点击赋值 - needSelectedPosition=%s", selectPosition);
                    } else if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) < LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                        selectPosition = positions.get(0);
                        Logz.i("LizhiHandlePopu").d("onTabSelected：左切换赋值 - needSelectedPosition=%s", selectPosition);
                    } else if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) > LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                        selectPosition = positions.get(positions.size() - 1);
                        Logz.i("LizhiHandlePopu").d("onTabSelected：右切换赋值 - needSelectedPosition=%s", selectPosition);
                    } else {
                        Logz.i("LizhiHandlePopu").d(" 首次打开礼物面板：mSelectGroupId=%s", LiveGiftPanelPopupWindow.getSelectedGroupId(LiveGiftPanelPopupWindow.this));
                        LiveGiftPanelPopupWindow.updateSelectedGroupId(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getSelectedGroupId(LiveGiftPanelPopupWindow.this));
                        selectPosition = LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this);
                        Logz.i("LizhiHandlePopu").d("onTabSelected：首次打开礼物面板 - needSelectedPosition=%s", selectPosition);
                    }

                    // selectPosition stays -1 only when the group has no pages. In that case the
                    // pager is not moved.
                    if (selectPosition != -1 && LiveGiftPanelPopupWindow.getViewPager(LiveGiftPanelPopupWindow.this) != null) {
                        Logz.i("LizhiHandlePopu").d("onTabSelected：needSelectedPosition=%s", selectPosition);
                        LiveGiftPanelPopupWindow.getViewPager(LiveGiftPanelPopupWindow.this).setCurrentItem(selectPosition);
                    }
                }

                if (positions != null && positions.size() > 0) {
                    // Each tab's custom view carries a BridgeViewPager under
                    // R.id.live_tab_viewPager. Its adapter count is set to the number of pages in
                    // this group. The spring indicator bound to it then draws one dot per page of
                    // the selected group only.
                    ViewPager indicatorViewPager = (BridgeViewPager) tab.getCustomView().getTag(R.id.live_tab_viewPager);
                    if (indicatorViewPager != null) {
                        BridgeViewPager.BridgePagerAdapter pagerAdapter = (BridgeViewPager.BridgePagerAdapter) indicatorViewPager.getAdapter();
                        if (pagerAdapter != null) {
                            pagerAdapter.count = positions.size();
                            // Indicator colours are set only outside multiple mode. In multiple
                            // mode the indicator keeps the colours it already has.
                            if (!LiveGiftPanelPopupWindow.getMultipleMode(LiveGiftPanelPopupWindow.this)) {
                                LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).setIndicatorColors(R.color.color_b3b3b3, R.color.color_e6e6e6);
                            }
                            LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).setViewPager(indicatorViewPager);
                            int indicatorCount = indicatorViewPager.getAdapter().getCount();
                            // With one page or none, the interact group removes the indicator with
                            // GONE, while other groups use INVISIBLE and keep its space. Example:
                            // 3 pages give VISIBLE with 3 dots.
                            int visibility = indicatorCount <= 1 ? group.groupId == LiveGiftPanelPopupWindow.getLastPopupId(LiveGiftPanelPopupWindow.this) ? View.GONE : View.INVISIBLE : View.VISIBLE;
                            LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).setVisibility(visibility);
                        }
                    }
                }

                View view = tab.getCustomView();
                TextView tv_groupName = view.findViewById(R.id.tv_groupName);
                LiveGiftPanelPopupWindow.getMultipleMode(LiveGiftPanelPopupWindow.this);
                // Selected tabs use white bold text and unselected tabs use white_30 normal text
                // in onTabUnselected. The two must be changed together.
                tv_groupName.setTextColor(StringResourceUtils.getColor(R.color.white));
                tv_groupName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (group != null) {
                    final LiveGiftGroup liveGiftGroup = group;
                    if (!StringUtils.isEmpty(group.guideIcon)) {
                        LiveGiftPanelPopupWindow.getCoinImageView(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                        LZImageLoader.getInstance().displayImage(group.guideIcon, LiveGiftPanelPopupWindow.getCoinImageView(LiveGiftPanelPopupWindow.this));
                        // The click listener is set again on every selection and captures this
                        // group. A click on the icon therefore acts on the group selected last.
                        LiveGiftPanelPopupWindow.getCoinImageView(LiveGiftPanelPopupWindow.this).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodTracer.enter(110753);
                                long id = SystemClock.elapsedRealtime();
                                try {
                                    // A blank guideAction opens nothing but the click is still
                                    // reported. Malformed JSON jumps to the outer catch and skips
                                    // both the start and the report.
                                    if (!StringUtils.isBlank(liveGiftGroup.guideAction)) {
                                        Action action = Action.parseJson(new JSONObject(liveGiftGroup.guideAction), "");
                                        Intent actionIntent = AppComponentHolder.Services.actionService.getActionIntent(action, LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "", 0, 0);
                                        // The activity is started only when an intent was built
                                        // and a context is present.
                                        if (actionIntent != null && LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this) != null) {
                                            LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this).startActivity(actionIntent);
                                        }
                                    }
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("groupId", liveGiftGroup.groupId);
                                        EventTracker.reportEventWithType(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "EVENT_LIVE_LIVEHOME_ITEMPANEL_GIFT_INFO_CLICK", object.toString(), 1);
                                    } catch (JSONException e) {
                                        Logz.b(e);
                                    }
                                } catch (JSONException e) {
                                    LiveLog.error(e);
                                }
                                ClickTracer.trackClick(v, SystemClock.elapsedRealtime() - id, 0);
                                MethodTracer.exit(110753);
                            }
                        });
                    } else {
                        LiveGiftPanelPopupWindow.getCoinImageView(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                    }
                }
                LiveGiftPanelPopupWindow.refreshTabView(LiveGiftPanelPopupWindow.this, tab, view, false);

                LiveGiftPanelPopupWindow.updateSelectedGroup(LiveGiftPanelPopupWindow.this, group);
                if (selectPosition != -1) {
                    LiveGiftPanelPopupWindow.setPendingTabIndex(LiveGiftPanelPopupWindow.this, selectPosition);
                    LiveGiftPanelPopupWindow.setLastTabIndex(LiveGiftPanelPopupWindow.this, 150);
                } else {
                    LiveGiftPanelPopupWindow.setPendingTabIndex(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getScrollPosition(LiveGiftPanelPopupWindow.this));
                    LiveGiftPanelPopupWindow.setLastTabIndex(LiveGiftPanelPopupWindow.this, 1500);
                }
                // Restoring the selection is deferred on the tab view by getSelectedPosition. The
                // page read inside is the one current when the runnable runs, not when the tab was
                // selected.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.enter(107961);
                        Logz.e("hwl=== run()....");
                        int currentItem = LiveGiftPanelPopupWindow.getSelectedCount(LiveGiftPanelPopupWindow.this);
                        boolean allow = false;
                        if (group.groupId == -10086L) {//礼物包裹
                            List<LiveParcelProduct> parcelsList = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getParcelsAt(currentItem);
                            if (parcelsList != null && parcelsList.size() > 0) {
                                for (LiveParcelProduct parcelProduct : parcelsList) {
                                    // Parcels are matched against getSelectedProductId by itemId,
                                    // interact products by giftId and gifts by productId.
                                    if (LiveGiftPanelPopupWindow.getSelectedProductId(LiveGiftPanelPopupWindow.this) == parcelProduct.itemId) {
                                        LiveGiftPanelPopupWindow.applyParcelSelection(LiveGiftPanelPopupWindow.this, parcelProduct);
                                        allow = true;
                                        break;
                                    }
                                }
                            }
                        } else if (group.groupId == LiveGiftPanelPopupWindow.getLastPopupId(LiveGiftPanelPopupWindow.this)) {
                            List<LiveInteractProduct> interactsList = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getInteractsAt(currentItem);
                            if (interactsList != null && interactsList.size() > 0) {
                                for (LiveInteractProduct product : interactsList) {
                                    // An interact match only marks the product as found. No
                                    // selection is applied here; interact selection comes from the
                                    // item click listener.
                                    if (LiveGiftPanelPopupWindow.getSelectedProductId(LiveGiftPanelPopupWindow.this) == product.giftId) {
                                        allow = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            List<LiveGiftProduct> giftsList = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getGiftsAt(currentItem);
                            if (giftsList != null && giftsList.size() > 0) {
                                for (LiveGiftProduct giftProduct : giftsList) {
                                    if (LiveGiftPanelPopupWindow.getSelectedProductId(LiveGiftPanelPopupWindow.this) == giftProduct.productId) {
                                        LiveGiftPanelPopupWindow.applyGiftSelection(LiveGiftPanelPopupWindow.this, giftProduct, false);
                                        LiveGiftPanelPopupWindow.selectGiftProduct(LiveGiftPanelPopupWindow.this, giftProduct);
                                        allow = true;
                                        break;
                                    }
                                }
                            }
                        }

                        Logz.b("hwl=== run() %s....", allow);
                        if (allow == false) {// 没找到已选中的，默认选中第一个
                            if (group != null && group.getGifts() != null && group.getGifts().size() > 0) {
                                LiveGiftPanelPopupWindow.applyGiftSelection(LiveGiftPanelPopupWindow.this, group.getGifts().get(0), false);
                                LiveGiftPanelPopupWindow.selectGiftProduct(LiveGiftPanelPopupWindow.this, group.getGifts().get(0));
                            } else if (group != null && group.getParcels() != null && group.getParcels().size() > 0) {
                                LiveGiftPanelPopupWindow.applyGiftSelection(LiveGiftPanelPopupWindow.this, null, false);
                                LiveGiftPanelPopupWindow.applyParcelSelection(LiveGiftPanelPopupWindow.this, group.getParcels().get(0));
                            }
                        }
                        MethodTracer.exit(107961);
                    }
                }, LiveGiftPanelPopupWindow.getSelectedPosition(LiveGiftPanelPopupWindow.this));
                LiveGiftPanelPopupWindow.updateActionText(LiveGiftPanelPopupWindow.this, group);
            }
            Logz.i("LizhiHandlePopu").d("onTabSelected：===================== 结束 ===========================");
            MethodTracer.exit(94023);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            MethodTracer.enter(94025);
            View view = tab.getCustomView();
            TextView tv_groupName = view.findViewById(R.id.tv_groupName);
            LiveGiftPanelPopupWindow.getMultipleMode(LiveGiftPanelPopupWindow.this);
            tv_groupName.setTextColor(StringResourceUtils.getColor(R.color.white_30));
            tv_groupName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            MethodTracer.exit(94025);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Both backgrounds are built once per instance, with only the top corners rounded.
     */
    public final Drawable darkBackground = ShapeBuilder.create(0).topLeftRadius(10.0F).topRightRadius(10.0F).solidColorRes(R.color.color_10063A).build();

    public final Drawable lightBackground = ShapeBuilder.create(0).topLeftRadius(10.0F).topRightRadius(10.0F).solidColorRes(R.color.white).build();

    public Context mContext;

    public ViewGroup indicatorContainer;

    /**
     * This pager never shows pages. Its adapter only reports a count, so the spring indicator can
     * be bound to the page count of one group. The getCurrentItem override adds only tracing.
     */
    public static class BridgeViewPager extends ViewPager {

        public BridgeViewPager(Context context) {
            super(context);
        }

        @Override
        public int getCurrentItem() {
            MethodTracer.enter(110791);
            int currentItem = super.getCurrentItem();
            MethodTracer.exit(110791);
            return currentItem;
        }

        public static class BridgePagerAdapter extends PagerAdapter {

            /**
             * The count is 0 by default and is written directly from onTabSelected.
             */
            public int count;

            public BridgePagerAdapter() {
            }

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                MethodTracer.enter(109924);
                // A page object counts as its view only when the two are equal.
                boolean blIsViewFromObject = view.equals(object);
                MethodTracer.exit(109924);
                return blIsViewFromObject;
            }
        }
    }

    /**
     * 送礼按钮点击监听的空实现，按需重写
     */
    public abstract static class SimpleSendGiftButtonClickListener implements LiveOnSendGiftButtonClickListener {

        @Override
        public void onDismiss(boolean isDismissed) {
        }

        @Override
        public void onHomePageClick(long userId) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long receiverId, long liveId, String source, String extra,
                                      int count, int multiple, String reportData, String scene, String remark) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long receiverId, long liveId, String source, String extra,
                                      JSONObject extraJson) {
        }

        @Override
        public void savePosition(long groupId, long productId) {
        }
    }

    /**
     * Only an Activity context initialises the panel. With any other context no field is set,
     * mContext stays null and initView never runs. The indicator container is looked up in the
     * given view by indicatorId.
     */
    public LiveGiftPanelPopupWindow(Context context, View view, int indicatorId, boolean singleTheme, boolean dimBackground) {
        if (context instanceof Activity) {
            this.mContext = context;
            this.mSingleTheme = singleTheme;
            this.dimBackground = dimBackground;
            indicatorContainer = view.findViewById(indicatorId);
            initView(context);
        }
    }
}
