package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveOnSendGiftButtonClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveAllGiftUserAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveGiftItemView;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveGiftPanelTabView;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import app.anim.listener.SimpleAnimatorListener;
import app.core.biz.common.gift.box.window.bean.BoxGiftWindowInfo;
import app.core.biz.live.base.data.store.LivePreferenceStore;
import app.core.biz.live.gift.panel.model.event.LiveGiftPanelVisibilityEvent;
import app.core.perf.trace.block.tracer.MethodTrace;
import app.platform.common.lib.util.LiveLog;
import app.platform.common.lib.util.StringUtils;
import app.platform.common.lib.util.session.manager.provider.SessionProvider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gift panel hosted in a PopupDecorView. Each tab is a gift group, and all groups share one pager
 * at 8 products per page.
 */
public class LiveGiftPanelPopupWindow implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView, View.OnClickListener, LiveGiftPanelContract {
    /**
     * Static, so one flag covers every panel instance.
     */
    public static boolean giftPanelEnabled;
    public OnLizhiHandlePopuListener handlePopuListener;
    public TabLayout tabLayout;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LiveBoxGiftPopupWindow boxGiftPopupWindow;
    public long liveId;
    public HyEffectView effectView;
    public PopupDecorView decorView;
    public View contentView;
    public int panelHeight;
    public View contentView2;
    public View anchorView;
    public int panelMode;
    public LiveOnSendGiftButtonClickListener sendGiftClickListener;
    public long interactGroupId;
    public int pageIndex;
    public int scrollPosition;
    public List<String> groupNames;
    public List<Integer> groupGiftCounts;
    public List<Boolean> checkedStates;
    public int groupSource;
    public boolean firstLocate;
    public boolean hasNewGiftGroup;
    public int defaultTab;
    public int defaultPosition;
    public int columnCount;
    public Map<Long, List<Integer>> giftCountMap;
    public int cachedTabIndex;
    public int cachedPageIndex;
    public volatile boolean defaultPositionSet;
    public Context context;
    public ViewGroup indicatorContainer;

    public void onFlagChanged(String flag) {

    }

    /**
     * Returns an empty list unless groupSource is 0 and the selected parcel targets guests and
     * host. It never returns null.
     */
    public List<Long> getTargetUserIds() {
        MethodTrace.enter(109695);
        List<Long> targetUserIds = new ArrayList<>();
        if (selectedParcelProduct != null && groupSource == 0
                && allGiftUserAdapter != null
                && selectedParcelProduct.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {
            targetUserIds.addAll(allGiftUserAdapter.getSelectedUserIds());
        }
        MethodTrace.exit(109695);
        return targetUserIds;
    }

    /**
     * Needs a non-null context and an attached indicatorContainer, whose window token tells the
     * input manager which window to hide the keyboard from.
     */
    public void hideKeyboard() {
        MethodTrace.enter(109684);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(indicatorContainer.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        MethodTrace.exit(109684);
    }

    private View createTabView(String name, int backgroundId, boolean redPointShow, String flagText, boolean firstLocate) {
        MethodTrace.enter(109610);
        LiveGiftPanelTabView tabContentView = new LiveGiftPanelTabView(context);
        tabContentView.setTab(name, backgroundId);
        tabContentView.setSelect(firstLocate);
        tabContentView.setRedPointShow(redPointShow);
        tabContentView.setFlag(flagText);
        MethodTrace.exit(109610);
        return tabContentView;
    }

    @NonNull
    private String getBoxGiftTipKey(@NonNull SessionDBHelper dbHelper) {
        // One tip key per session user id.
        MethodTrace.enter(109615);
        String boxGiftTipKey = "BOX_GIFT_DIALOG_TIP_" + String.valueOf(dbHelper.getSessionUid());
        MethodTrace.exit(109615);
        return boxGiftTipKey;
    }

    /**
     * With firstLocate set, only the given tab is evaluated. Otherwise the selected tab's red
     * point is hidden and its keys are stored, and every other tab is re-evaluated. The combined
     * result is kept in hasNewGiftGroup and posted as a LiveGiftPanelVisibilityEvent.
     */
    private boolean updateTabRedPoints(TabLayout.Tab tab, View view, boolean firstLocate) {
        MethodTrace.enter(109616);
        boolean existRedPoint = false;
        if (firstLocate) {
            LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
            existRedPoint = updateTabRedPoint(tab, group, getBoxGiftRedKey(group), firstLocate);
        } else {
            int tabCount = tabLayout.getTabCount();
            int newTabIndex = tab.getPosition();
            for (int i = 0; i < tabCount; i++) {
                if (newTabIndex == i) {
                    LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
                    String boxGiftRedKey = getBoxGiftRedKey(group);
                    view.findViewById(R.id.v_redpoint).setVisibility(View.GONE);
                    if (group.groupId == -10086L) {
                        this.firstLocate = false;
                    }
                    TabLayout.Tab tb = tabLayout.getTabAt(i);
                    if (tb != null) {
                        LiveGiftGroup newGroup = (LiveGiftGroup) tb.getTag();
                        if (newGroup.groupId == -10086L) {
                            LivePreferenceStore.putBoolean(buildBoxParcelRedTipKey(), true);
                        }
                        if (newGroup != null && newGroup.red) {
                            LivePreferenceStore.putBoolean(boxGiftRedKey, true);
                        }
                    }
                } else {
                    TabLayout.Tab tb = tabLayout.getTabAt(i);
                    if (tb != null) {
                        LiveGiftGroup group = (LiveGiftGroup) tb.getTag();
                        boolean result = updateTabRedPoint(tb, group, getBoxGiftRedKey(group), firstLocate);
                        if (result) {
                            existRedPoint = result;
                        }
                    }
                }
            }
            LiveLog.debug("tomlee 是否存在红点点: %s", existRedPoint);
            hasNewGiftGroup = existRedPoint;
            EventBus.getDefault().post(new LiveGiftPanelVisibilityEvent(existRedPoint));
        }
        MethodTrace.exit(109616);
        return existRedPoint;
    }

    private boolean updateTabRedPoint(TabLayout.Tab tab, LiveGiftGroup group, String key, boolean firstLocate) {
        MethodTrace.enter(109618);
        // Only the group with id -10086 can show a red point. Every other group reports false and
        // its tab view is left untouched.
        if (group.groupId != -10086L) {
            MethodTrace.exit(109618);
            return false;
        }
        boolean hasClick = LivePreferenceStore.getBoolean(key);
        View tabView = tab.getCustomView() == null ? null : tab.getCustomView().findViewById(R.id.v_redpoint);
        if (group != null) {
            if (group.groupId == -10086L) {
                // A missing or empty parcel list hides the point even when the group is flagged
                // red. For this group the return value and this.firstLocate are always set to
                // match.
                List<LiveParcelProduct> products = group.parcels;
                if (products == null || products.isEmpty()) {
                    tabView.setVisibility(View.GONE);
                    this.firstLocate = false;
                    MethodTrace.exit(109618);
                    return false;
                }
                if (tabView != null && group.red) {

                    tabView.setVisibility(View.VISIBLE);
                    this.firstLocate = true;
                    MethodTrace.exit(109618);
                    return true;
                } else {
                    tabView.setVisibility(View.GONE);
                    this.firstLocate = false;
                    MethodTrace.exit(109618);
                    return false;
                }
            }
            if (group.red && !hasClick) {
                if (tabView != null) {
                    tabView.setVisibility(View.VISIBLE);
                    if (group.groupId == -10086L) {
                        this.firstLocate = true;
                    }
                    MethodTrace.exit(109618);
                    return true;
                }
            } else {
                if (tabView != null) {
                    tabView.setVisibility(View.GONE);
                    if (group.groupId == -10086L) {
                        this.firstLocate = false;
                    }
                }
            }
        } else {

            if (hasClick) {
                if (tabView != null) {
                    tabView.setVisibility(View.GONE);
                    if (group.groupId == -10086L) {
                        this.firstLocate = false;
                    }
                }
            } else {
                if (tabView != null) {
                    tabView.setVisibility(View.VISIBLE);
                    if (group.groupId == -10086L) {
                        this.firstLocate = true;
                    }
                    MethodTrace.exit(109618);
                    return true;
                }
            }
        }
        MethodTrace.exit(109618);
        return false;
    }

    @NonNull
    private String getBoxGiftRedKey(LiveGiftGroup group) {
        MethodTrace.enter(109619);
        StringBuilder builder = new StringBuilder();
        builder.append("BOX_GIFT_RED_TIP_");
        if (group != null) {
            builder.append(group.groupId + "_");
        }

        SessionDBHelper dbHelper = SessionProvider.getSessionDBHelper();
        if (dbHelper.hasSession()) builder.append(String.valueOf(dbHelper.getSessionUid()));

        String key = builder.toString();
        MethodTrace.exit(109619);
        return key;
    }

    /**
     * Counts of eight or more characters, sign included, are shown in units of ten thousand with
     * one decimal. For example, 12345678 becomes "1234.6w" and -1234567 becomes "-123.5w". Shorter
     * counts come back as plain digits.
     */
    public String formatCount(int count) {
        MethodTrace.enter(109630);
        String showCount = String.valueOf(count);
        if (StringUtils.isEmpty(showCount)) {
            MethodTrace.exit(109630);
            return showCount;
        }
        if (showCount.length() >= 8) {
            try {
                DecimalFormat myformat = new DecimalFormat("0.0");
                float showNum = (count * 1.0f / 10000f);
                showCount = String.format("%sw", myformat.format(showNum));
            } catch (Exception e) {
                Logz.error(e);
            }
        }
        MethodTrace.exit(109630);
        return showCount;
    }

    public void setGlobalLayoutListenerEnabled(boolean enabled) {
        MethodTrace.enter(109631);
        if (tabLayout != null) {
            ViewTreeObserver observer = tabLayout.getViewTreeObserver();
            // The listener is created once and reused, so removal passes the same instance that
            // was added. A fresh instance would never match and never be removed.
            if (globalLayoutListener == null) {
                globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        MethodTrace.enter(113124);
                        if (getSelectedGroupId(LiveGiftPanelPopupWindow.this) != 0L) {
                            LiveGiftPanelPopupWindow window = LiveGiftPanelPopupWindow.this;
                            setTabSelectState(window, getSelectedGroupId(window));
                        }
                        int tabTotal = getTabLayout(LiveGiftPanelPopupWindow.this).getTabCount();
                        TabLayout.Tab groupTab = getTabLayout(LiveGiftPanelPopupWindow.this).getTabAt(getSendCountLimit(LiveGiftPanelPopupWindow.this));
                        if (groupTab != null) {
                            LiveGiftGroup liveParcelGroupForAppend = (LiveGiftGroup) groupTab.getTag();
                            LiveLog.info("TabLayout TabLayoutListener - liveParcelGroupForAppend = " + liveParcelGroupForAppend.toString());
                            if ((liveParcelGroupForAppend.groupId == -10086L || liveParcelGroupForAppend.groupId == getLastPopupId(LiveGiftPanelPopupWindow.this)) && getDestroyed(LiveGiftPanelPopupWindow.this)) {
                                setPopupShowing(LiveGiftPanelPopupWindow.this, false);
                                try {
                                    SpiderLanvoTixManager.getInstance().postEvent("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", liveParcelGroupForAppend.groupId)), false);

                                } catch (JSONException e) {
                                    Logz.error(e);
                                }
                            }
                            groupTab.select();
                        }
                        if (getTabIndex(LiveGiftPanelPopupWindow.this) != 0 && getTabIndex(LiveGiftPanelPopupWindow.this) == tabTotal && isShowing(LiveGiftPanelPopupWindow.this)) {
                            LiveGiftPanelPopupWindow.this.setGlobalLayoutListenerEnabled(false);

                        }
                        MethodTrace.exit(113124);

                    }
                };
            }
            if (enabled) {
                observer.addOnGlobalLayoutListener(globalLayoutListener);
            } else {
                // Removal uses the method name available on the running API level; below Jelly
                // Bean only the older name exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    observer.removeOnGlobalLayoutListener(globalLayoutListener);
                } else {
                    observer.removeGlobalOnLayoutListener(globalLayoutListener);
                }
            }
        }
        MethodTrace.exit(109631);
    }

    /**
     * Unlike setSelectedGroupId, this also replaces the product and resets the cached tab and page
     * indices. It does not call savePosition. Both methods clear defaultGroupId.
     */
    public void setSelectedPositions(long groupId, long productId) {
        this.defaultGroupId = 0;
        this.selectedGroupId = groupId;
        this.selectedProductId = productId;
        this.cachedTabIndex = 0;
        this.cachedPageIndex = 0;
    }

    /**
     * Keeps the current selectedProductId and, when a listener is set, persists the group and
     * product pair through it.
     */
    public void setSelectedGroupId(long groupId) {
        MethodTrace.enter(109633);
        this.defaultGroupId = 0;
        this.selectedGroupId = groupId;
        if (sendGiftClickListener != null) {
            sendGiftClickListener.savePosition(groupId, selectedProductId);
        }
        MethodTrace.exit(109633);
    }

    private synchronized void dismissWithAnimation(final Runnable onDismissed) {
        MethodTrace.enter(109637);
        // giftPanelEnabled is static and shared by every instance. It is cleared before the
        // animation starts, so any later call returns without starting a second animation,
        // including one made while the panel is still sliding out.
        if (giftPanelEnabled && decorView.getParent() != null) {
            prepareDismiss();
            giftPanelEnabled = false;
            if (panelHeight == 0) {
                measurePanelHeight();
            }
            // The animation spans 0 to panelHeight. With a panelHeight of 0 the panel would not
            // move, which is why it is measured first.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, panelHeight});
            animator.setTarget(contentView);
            animator.a_5(250L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    MethodTrace.enter(109195);
                    LiveGiftPanelPopupWindow.getContentView(LiveGiftPanelPopupWindow.this).setTranslationY((Float) animation.l());
                    MethodTrace.exit(109195);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    MethodTrace.enter(98391);
                    // The decor view may already be detached by now, so it is removed only while
                    // it still has a parent.
                    if (LiveGiftPanelPopupWindow.getDecorView(LiveGiftPanelPopupWindow.this).getParent() != null) {
                        ((ViewGroup) LiveGiftPanelPopupWindow.getDecorView(LiveGiftPanelPopupWindow.this).getParent())
                                .removeView(LiveGiftPanelPopupWindow.getDecorView(LiveGiftPanelPopupWindow.this));
                        LiveGiftPanelPopupWindow.setGiftPanelEnabled(false);
                    }
                    // Moves the pager back to the default page so the next opening starts there.
                    if (LiveGiftPanelPopupWindow.getViewPager(LiveGiftPanelPopupWindow.this) != null
                            && LiveGiftPanelPopupWindow.getViewPager(LiveGiftPanelPopupWindow.this).getCurrentItem()
                            != LiveGiftPanelPopupWindow.getDefaultPosition(LiveGiftPanelPopupWindow.this)) {
                        LiveGiftPanelPopupWindow.getViewPager(LiveGiftPanelPopupWindow.this)
                                .setCurrentItem(LiveGiftPanelPopupWindow.getDefaultPosition(LiveGiftPanelPopupWindow.this));
                    }
                    Logz.tag("AcmeHandlePopu").d("关闭礼物面板，切换默认position=%d",
                            LiveGiftPanelPopupWindow.getDefaultPosition(LiveGiftPanelPopupWindow.this));
                    if (onDismissed != null) {
                        onDismissed.run();
                    }
                    MethodTrace.exit(98391);
                }
            });
            animator.j();
            // Listeners hear of the dismissal as soon as the animation starts. onDismissed runs
            // only after the animation ends.
            notifyDismiss();
            MethodTrace.exit(109637);
            return;
        }
        MethodTrace.exit(109637);
    }

    /**
     * Only panel mode 7 has an interact group; other modes get null. With withoutGifts the tab
     * carries no gifts. The group's stored red-point flag is reset to false each time it is built.
     */
    private LiveGiftGroup createInteractGroup(boolean withoutGifts, List<LiveInteractProduct> interactProducts) {
        MethodTrace.enter(109650);
        if (panelMode == 7) {
            LiveGiftGroup group = new LiveGiftGroup();
            group.setGroupId(interactGroupId).setTitle(context.getResources().getString(R.string.live_interact_tab_title))
                    .setInteractGifts(withoutGifts ? null : interactProducts);
            LivePreferenceStore.putBoolean(getBoxGiftRedKey(group), false);
            MethodTrace.exit(109650);
            return group;
        }
        MethodTrace.exit(109650);
        return null;
    }

    private boolean isInteractGift(LiveGiftProduct product) {
        return product.giftSubType == 7;
    }

    /**
     * Nothing is reported when no user is targeted.
     */
    private void reportInteractGiftSend(LiveInteractProduct product, List<Long> userIds) {
        MethodTrace.enter(109671);
        if (userIds.size() > 0) {
            LiveRoomGiftGiftPanelLanvoTixService.getInstance()
                    .interactGiftSendAppClick(liveId, product.isFreeGift, String.valueOf(product.giftId), formatIdList(userIds));
        }
        MethodTrace.exit(109671);
    }

    /**
     * Builds "[1,2,3]" with no spaces. Null or empty input gives "[]".
     */
    public String formatIdList(List<Long> ids) {
        MethodTrace.enter(109672);
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        if (ids != null && !ids.isEmpty()) {
            for (int i = 0; i < ids.size(); i++) {
                if (i == ids.size() - 1) {
                    builder.append(ids.get(i));
                } else {
                    builder.append(ids.get(i));
                    builder.append(",");
                }
            }
        }
        String result = builder.append("]").toString();
        MethodTrace.exit(109672);
        return result;
    }

    /**
     * Maps a product to its page in the pager, which comes out as pageOffset plus productIndex / 8
     * rounded down. With pageOffset 3 and productIndex 9 it gives ceil(34 / 8.0) - 1 = 4, the
     * group's second page. With productIndex 7 it gives ceil(32 / 8.0) - 1 = 3, still the group's
     * first page.
     */
    private void setDefaultPosition(int pageOffset, int tabIndex, int productIndex) {
        MethodTrace.enter(109675);
        defaultTab = tabIndex;
        // 8 products per page
        defaultPosition = (int) Math.ceil((pageOffset * 8 + (productIndex + 1)) / 8.0) - 1;
        defaultPositionSet = true;
        LiveLog.verbose("parcel - defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
        MethodTrace.exit(109675);
    }

    public interface OnLizhiHandlePopuListener {
        void onShowResult(boolean isShow);
    }

    /**
     * Every callback is a no-op, so subclasses override only the ones they need.
     */
    public abstract static class EmptySendGiftClickListener implements LiveOnSendGiftButtonClickListener {
        @Override
        public void onSendGiftClicked(LiveGiftProduct selectedProduct, long userId, long liveId, String sessionIds, String targetType, int sendCount, int productSubType, String channelId, String activityId,String sceneId) {
        }

        @Override
        public void savePosition(long groupId, long productId) {
        }

        @Override
        public void onHomePageClick(long userId) {
        }

        @Override
        public void onDismiss(boolean isDismissAll) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct selectedProduct, long userId, long liveId, String sessionIds, String targetType, JSONObject action_param) {
        }
    }

    public static class BridgeViewPager extends ViewPager {

        public BridgeViewPager(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getCurrentItem() {
            MethodTrace.enter(110791);
            int item = super.getCurrentItem();
            MethodTrace.exit(110791);
            return item;
        }


        public static class BridgePagerAdapter extends PagerAdapter {

            public int count;

            public BridgePagerAdapter() {
            }

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object obj) {
                MethodTrace.enter(109924);
                boolean viewFromObject = view.equals(obj);
                MethodTrace.exit(109924);
                return viewFromObject;
            }
        }
    }


    /**
     * Root of the panel. It intercepts Back so the panel can close before the host sees the key.
     */
    public class PopupDecorView extends FrameLayout {
        public PopupDecorView(Context context) {
            super(context);
        }

        public PopupDecorView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PopupDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            MethodTrace.enter(89515);
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Only the ACTION_UP of Back tries to dismiss. The key is consumed only when
                    // dismissPopu reports true; otherwise it goes to normal dispatch, as
                    // ACTION_DOWN always does.
                    if (dismissPopu(null)) {
                        MethodTrace.exit(89515);
                        return true;
                    }
                }
                boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
                MethodTrace.exit(89515);
                return dispatchKeyEvent;
            } else {
                boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
                MethodTrace.exit(89515);
                return dispatchKeyEvent;
            }
        }
    }

    public LiveAllGiftUserAdapter allGiftUserAdapter;
    public long selectedGroupId;
    public long selectedProductId;
    public long defaultGroupId;
    public LiveParcelProduct selectedParcelProduct;
    public LiveInteractProduct selectedInteractProduct;
    public LiveGiftProductsContract.IPresenter productsPresenter;


    /**
     * Gives the group ceil(productCount / 8) consecutive page numbers starting at columnCount,
     * then moves columnCount past them, so groups must be added in tab order. With columnCount 5
     * and 10 products the group gets [5, 6] and columnCount becomes 7. Zero products store an
     * empty list. A repeated groupId replaces its entry but still uses up page numbers.
     */
    private void addGroupPages(LiveGiftGroup group, int productCount) {
        MethodTrace.enter(109677);
        int pageSize = (int) Math.ceil(productCount / 8d);
        List<Integer> columnList = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            columnList.add(columnCount + i);
        }
        giftCountMap.put(group.groupId, columnList);
        Logz.tag("AcmeHandlePopu").d("组 %s  ,  分 %d 页  ， 页码%s ", group.title, pageSize, columnList);
        columnCount += pageSize;
        MethodTrace.exit(109677);
    }

    public void setOnHandlePopuListener(OnLizhiHandlePopuListener handlePopuListener) {
        this.handlePopuListener = handlePopuListener;
    }

    /**
     * Same as getTargetUserIds but without the parcel check. The result is never null.
     */
    public List<Long> getUserIds() {
        MethodTrace.enter(109694);
        List<Long> targetUserIds = new ArrayList<>();
        if (groupSource == 0) {
            if (allGiftUserAdapter != null) {
                targetUserIds.addAll(allGiftUserAdapter.getSelectedUserIds());
            }
        }
        MethodTrace.exit(109694);
        return targetUserIds;
    }

    /**
     * Only products of type 4 have a box window. If the already selected product has window info
     * and a LiveGiftItemView and show is set, the window opens at once. Otherwise the info is
     * requested and the show flag is passed along. Any other product closes an open box window.
     * Exceptions are logged and not rethrown.
     */
    private void handleBoxGiftSelection(LiveGiftProduct product, boolean show) {
        MethodTrace.enter(109698);
        try {
            if (product != null && product.getType() == 4) {
                if (product.productId == selectedProductId && product.boxGiftWindowInfo != null
                        && product.itemView != null && product.itemView instanceof LiveGiftItemView && show) {
                    showBoxGiftWindow((LiveGiftItemView) product.itemView, product.boxGiftWindowInfo);
                } else {
                    productsPresenter.requestPPGetBoxGiftWindowInfo(Collections.singletonList(product.productId), show);
                    LiveRoomGiftEffectGiftLogUtil.Companion.getInstance().log("LiveGiftPanelPopupWindow", "onPreSelectProductionChange", "requestPPGetBoxGiftWindowInfo id:%s , show:%s", product.productId, giftPanelEnabled);
                }
            } else {
                dismissBoxGiftPopup();
            }
        } catch (Exception e) {
            Logz.error(e);
        }

        MethodTrace.exit(109698);
    }

    /**
     * Nothing is shown without a context. A window already showing is dismissed first, and one
     * instance is reused for every anchor.
     */
    private void showBoxGiftWindow(View view, BoxGiftWindowInfo boxGiftWindowInfo) {
        MethodTrace.enter(109699);
        if (context == null) {
            MethodTrace.exit(109699);
            return;
        }
        if (boxGiftPopupWindow != null && boxGiftPopupWindow.isShowing()) {
            dismissBoxGiftPopup();
        }
        if (boxGiftPopupWindow == null) {
            boxGiftPopupWindow = new LiveBoxGiftPopupWindow(context);
        }
        boxGiftPopupWindow.show(view, boxGiftWindowInfo);
        MethodTrace.exit(109699);
    }

}
