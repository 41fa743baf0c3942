package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveGiftCountBean;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveOnSendGiftButtonClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.manager.LiveNewUserWelfareManager;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelRootPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveGiftItemView;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog.LiveBoxGiftTipDialog;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import de.hdodenhof.circleimageview.CircleImageView;

import lib.analytics.core.EventReporter;
import lib.app.live.common.component.AppComponentHolder;
import lib.app.live.common.component.login.entry.LoginEntry;
import lib.app.live.common.gift.box.window.bean.BoxGiftWindowInfo;
import lib.app.live.common.pay.scene.BusinessEvent;
import lib.app.live.common.utils.ClickThrottle;
import lib.app.live.common.utils.NetResultChecker;
import lib.app.live.feature.gift.panel.cache.helper.GiftPanelStateHelper;
import lib.app.live.feature.gift.panel.pay.helper.RechargeHelper;
import lib.app.monitor.runtime.click.report.ClickTraceReporter;
import lib.app.monitor.runtime.trace.method.MethodTrace;
import lib.platform.common.network.EventCenter;
import lib.platform.common.network.scene.NetScene;
import lib.platform.common.util.base.StringUtils;
import lib.platform.common.util.base.account.session.manager.AccountSessionManager;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveGiftPanelPopupWindow implements ITNetSceneEnd, LiveGiftProductsContract.IView,
        LiveParcelProductsContract.IView, View.OnClickListener, LiveGiftPanelContract {
    /**
     * Static, so it is shared by every panel instance. dismissPopu plays the exit animation only
     * while this is true and the decor view is still attached.
     */
    public static boolean panelShown;
    public ViewPager groupViewPager;
    public OnLizhiHandlePopuListener handlePopuListener;
    public ImageView coinImageView;
    public RelativeLayout giftPanelBottomLayout;
    public int selectedCount;
    public TabLayout tabLayout;
    public RelativeLayout headerLayout;
    public LiveGiftProductsContract.IPresenter giftPresenter;
    public LinearLayout bottomBarLayout;
    public LiveMultipleGiftPopupWindow multipleGiftPopupWindow;
    public LiveParcelProductsContract.IPresenter parcelPresenter;
    public TextView giftCountTextView;
    public LiveBoxGiftTipDialog boxGiftTipDialog;
    public IconFontTextView coinIconText;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public int panelType;
    public Button sendButton;
    public IconFontTextView multipleArrowIcon;
    public boolean darkTheme;
    public long receiverId;
    public long anchorId;
    public String source;
    public LiveGiftPanelPagerAdapter pagerAdapter;
    public LiveGiftGroup currentGroup;
    public List<LiveGiftGroup> giftGroupList;
    public TextView balanceTextView;
    public LiveNewUserWelfareManager newUserWelfareManager;
    public long liveId;
    public LiveGiftProduct selectedProduct;
    public LiveParcelProduct selectedParcel;
    public LiveInteractProduct selectedInteractProduct;
    public CircleImageView avatarImageView;
    public long selectedGroupId;
    public TextView nameTextView;
    public long selectedProductId;
    public TextView priceTextView;
    public long lastRefreshTime;
    public HyEffectView effectView;
    public PopupDecorView decorView;
    public String currentTabTitle;
    public View contentView;
    public View rootView;
    public TextView titleTextView;
    public View emptyView;
    public View maskView;
    public TabLayout rootTabLayout;
    public ScrollableViewPager viewPager2;
    public LiveGiftPanelRootPagerAdapter rootPagerAdapter;
    public View parcelView;
    public JSONObject extraJson;
    public LiveOnSendGiftButtonClickListener sendGiftClickListener;
    public AVLoadingIndicatorView loadingIndicator;
    public View refreshView;
    public LZSpringIndicator springIndicator;
    public long interactGiftId;
    public int defaultTab;
    public int defaultPosition;
    public List<View> tabViews;
    public List<String> groupTitles;
    public List<Integer> groupIds;
    public List<Boolean> groupRedDots;
    public List<String> groupIconUrls;
    public int groupSource;
    /**
     * These volatile flags can be written off the main thread. Volatile makes those writes visible
     * to readers without a lock.
     */
    public volatile int loadState;
    public boolean firstShow;
    public AtomicInteger requestCounter;
    public boolean loading;
    public boolean showing;
    public Set<Long> exposedInteractIds;
    public List<LiveInteractProduct> interactProducts;
    public int tabIndex;
    public int pageOffset;
    public int sendCountLimit;
    public int pageIndex;
    public Map<Long, List<Integer>> giftCountMap;
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public volatile boolean refreshing;
    public volatile boolean destroyed;
    public volatile boolean newGiftGroupLoaded;
    public Context context;
    public ViewGroup parentView;

    /**
     * Root view of the panel. It intercepts the back key so the panel closes before the host
     * handles the key.
     */
    public class PopupDecorView extends FrameLayout {
        public PopupDecorView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent keyEvent) {
            MethodTrace.enter(89515);
            // Releasing the back key dismisses the panel
            if (keyEvent.getKeyCode() == 4) {
                // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. The key is consumed only
                // when dismissPopu reports an animated dismissal. If the panel was not attached,
                // the key falls through to super, so the host still gets the back press.
                if (keyEvent.getAction() == 1 && LiveGiftPanelPopupWindow.this.dismissPopu(null)) {
                    MethodTrace.exit(89515);
                    return true;
                }
                boolean dispatchKeyEvent = super.dispatchKeyEvent(keyEvent);
                MethodTrace.exit(89515);
                return dispatchKeyEvent;
            }
            boolean dispatchKeyEvent2 = super.dispatchKeyEvent(keyEvent);
            MethodTrace.exit(89515);
            return dispatchKeyEvent2;
        }

        public PopupDecorView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PopupDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }

    /**
     * No-op defaults, so a caller can override only the callbacks it cares about.
     */
    public abstract static class EmptySendGiftClickListener implements LiveOnSendGiftButtonClickListener {
        @Override
        public void onDismiss(boolean hasCallback) {
        }

        @Override
        public void onHomePageClick(long userId) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct liveGiftProduct, long receiverId, long liveId, String countText,
                String source, int count, int comboCount, String extra, String reportJson, String transactionId) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct liveGiftProduct, long receiverId, long liveId, String countText,
                String source, JSONObject extraJson) {
        }

        @Override
        public void savePosition(long groupId, long productId) {
        }
    }

    /**
     * Gets onShowResult(false) once on dismiss, after which dismissPopu drops the reference.
     */
    public interface OnLizhiHandlePopuListener {
        void onShowResult(boolean isShown);
    }

    /**
     * These static accessors let anonymous listeners and helpers read panel state, such as the
     * count text and arrow icon used by the multiple-gift popup listener.
     */
    public static boolean isFirstShow(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.firstShow;
    }

    public static ImageView getCoinImageView(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.coinImageView;
    }

    public static int getPageOffset(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.pageOffset;
    }

    public static int getTabIndex(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.tabIndex;
    }

    public static long getSelectedProductId(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.selectedProductId;
    }

    public static LiveGiftProductsContract.IPresenter getGiftPresenter(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.giftPresenter;
    }

    public static LiveParcelProductsContract.IPresenter getParcelPresenter(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.parcelPresenter;
    }

    public static boolean isLoading(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.loading;
    }

    public static LiveBoxGiftTipDialog getBoxGiftTipDialog(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.boxGiftTipDialog;
    }

    public static CircleImageView getAvatarImageView(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.avatarImageView;
    }

    public static TextView getNameTextView(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.nameTextView;
    }

    public static TextView getPriceTextView(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.priceTextView;
    }

    public static boolean isDarkTheme(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.darkTheme;
    }

    public static HyEffectView getEffectView(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.effectView;
    }

    public static int getSendCountLimit(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.sendCountLimit;
    }

    public static int getPanelType(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.panelType;
    }

    public static boolean isShowing(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.showing;
    }

    public static View getContentView(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.contentView;
    }

    /**
     * Returns whether a refresh happened recently, not a send check.
     */
    public static boolean checkSendGift(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTrace.enter(109740);
        boolean hasRecentRefresh = liveGiftPanelPopupWindow.hasRecentRefresh();
        MethodTrace.exit(109740);
        return hasRecentRefresh;
    }

    public static int getGroupSource(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.groupSource;
    }

    public static void refreshSelection(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTrace.enter(109741);
        liveGiftPanelPopupWindow.refreshAllGiftUserIfShown();
        MethodTrace.exit(109741);
    }

    public static OnLizhiHandlePopuListener getHandlePopuListener(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.handlePopuListener;
    }

    public static JSONObject getExtraJson(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.extraJson;
    }

    public static PopupDecorView getDecorView(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.decorView;
    }

    public static AtomicInteger getRequestCounter(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.requestCounter;
    }

    public static int getLoadState(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.loadState;
    }

    public static void applyGiftSelection(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow, LiveGiftProduct liveGiftProduct, boolean selected) {
        MethodTrace.enter(109722);
        liveGiftPanelPopupWindow.handleBoxGiftSelection(liveGiftProduct, selected);
        MethodTrace.exit(109722);
    }

    public static TextView getBalanceTextView(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.balanceTextView;
    }

    public static int getSelectedCount(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.selectedCount;
    }

    public static TextView getGiftCountTextView(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.giftCountTextView;
    }

    public static TabLayout getTabLayout(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.tabLayout;
    }

    public static IconFontTextView getMultipleArrowIcon(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.multipleArrowIcon;
    }

    /**
     * Runs sendInteractGift and does not reload any list.
     */
    public static void refreshGiftList(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTrace.enter(109727);
        liveGiftPanelPopupWindow.sendInteractGift();
        MethodTrace.exit(109727);
    }

    public static LiveGiftProduct getSelectedProduct(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.selectedProduct;
    }

    public static long getSelectedGroupId(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.selectedGroupId;
    }

    public static void resetCount(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTrace.enter(109745);
        liveGiftPanelPopupWindow.resetCountView();
        MethodTrace.exit(109745);
    }

    public static long getInteractGiftId(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.interactGiftId;
    }

    public static void refreshPanel(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTrace.enter(109746);
        liveGiftPanelPopupWindow.refreshPanelVisibility();
        MethodTrace.exit(109746);
    }

    public static LiveGiftGroup getCurrentGroup(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.currentGroup;
    }

    public static String getCurrentTabTitle(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.currentTabTitle;
    }

    public static Set getExposedInteractIds(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.exposedInteractIds;
    }

    public static Context getContext(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.context;
    }

    public static List getInteractProducts(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.interactProducts;
    }

    public static LZSpringIndicator getSpringIndicator(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.springIndicator;
    }

    public static LiveGiftPanelPagerAdapter getPagerAdapter(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.pagerAdapter;
    }

    public static int getFirstVisiblePosition(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.firstVisiblePosition;
    }

    public static int getLastVisiblePosition(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.lastVisiblePosition;
    }

    public static boolean isRefreshing(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.refreshing;
    }

    public static boolean isDestroyed(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.destroyed;
    }

    public static boolean isNewGiftGroupLoaded(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.newGiftGroupLoaded;
    }

    public static ScrollableViewPager getGiftViewPager(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.viewPager2;
    }

    public static long getLiveId(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.liveId;
    }

    public static int getDefaultPosition(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.defaultPosition;
    }

    public static void dismissGuideTip(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTrace.enter(109729);
        liveGiftPanelPopupWindow.dismissGiveGiftGuideTip();
        MethodTrace.exit(109729);
    }

    public static RelativeLayout getGiftPanelBottomLayout(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.giftPanelBottomLayout;
    }

    public static LinearLayout getBottomBarLayout(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.bottomBarLayout;
    }

    /**
     * Reports interact-gift exposure and does not touch the tabs.
     */
    public static void resetTabs(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTrace.enter(109733);
        liveGiftPanelPopupWindow.reportInteractGiftExposure();
        MethodTrace.exit(109733);
    }

    public static int getPageIndex(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.pageIndex;
    }

    public static ViewPager getGroupViewPager(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.groupViewPager;
    }

    /**
     * Tears down listeners and transient state, then hides the panel. Returns true only when the
     * panel was shown and attached, in which case the exit animation runs and the runnable is
     * handed to dismissWithAnimation. Otherwise the runnable runs right away on the calling thread
     * and false is returned.
     */
    @Override
    public boolean dismissPopu(Runnable runnable) {
        MethodTrace.enter(109638);
        resetPanelState();
        showing = false;
        // Guarded so a second dismissal does not try to unregister a subscriber that is already
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LiveNewUserWelfareManager manager = newUserWelfareManager;
        if (manager != null) {
            manager.release();
        }
        LiveOnSendGiftButtonClickListener dismissListener = this.sendGiftClickListener;
        if (dismissListener != null) {
            // Tells the listener whether a follow-up runnable was supplied. This callback fires
            // before savePosition, and both read the same listener field.
            dismissListener.onDismiss(runnable != null);
        }
        LiveOnSendGiftButtonClickListener positionListener = this.sendGiftClickListener;
        if (positionListener != null) {
            // Saves the last selected group and product so the next opening can restore them.
            positionListener.savePosition(selectedGroupId, selectedProductId);
        }
        AVLoadingIndicatorView indicator = this.loadingIndicator;
        if (indicator != null) {
            indicator.hide();
        }
        OnLizhiHandlePopuListener listener = handlePopuListener;
        if (listener != null) {
            listener.onShowResult(false);
            // Cleared after notifying, so a later dismissal does not report a second time to the
            // same listener.
            handlePopuListener = null;
        }
        // -1 means no default tab is requested for the next show.
        defaultTab = -1;
        giftCountMap.clear();
        if (panelShown && decorView.getParent() != null) {
            dismissWithAnimation(runnable);
            // Op 128 is the scene whose success end() uses to refresh the balance. It is removed
            // only on the animated path.
            EventCenter.getInstance().removeSceneEndListener(128, this);
            MethodTrace.exit(109638);
            return true;
        }
        if (runnable != null) {
            runnable.run();
        }
        // The selected key is reset only on the non-animated path.
        GiftPanelStateHelper.setSelectedKey("");
        MethodTrace.exit(109638);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        MethodTrace.enter(109639);
        // Routes keys sent from the host through the decor view, so the back-key handling applies
        // there as well.
        boolean dispatchKeyEvent = decorView.dispatchKeyEvent(keyEvent);
        MethodTrace.exit(109639);
        return dispatchKeyEvent;
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTrace.enter(109640);
        // Only a successful op-128 BusinessEvent refreshes the balance text. Failed results and
        // other scenes are ignored.
        if (scene != null && scene.getOp() == 128 && scene instanceof BusinessEvent
                && NetResultChecker.INSTANCE.isSuccess(errType, errCode)) {
            renderMoneyTextView();
        }
        MethodTrace.exit(109640);
    }

    @Override
    public void hideLoadingView() {
        MethodTrace.enter(109681);
        AVLoadingIndicatorView indicator = this.loadingIndicator;
        if (indicator != null) {
            // 8 is View.GONE. The null check covers the indicator not being created yet.
            indicator.setVisibility(8);
        }
        MethodTrace.exit(109681);
    }

    @Override
    public void hideRefreshView() {
        MethodTrace.enter(109683);
        View view = this.refreshView;
        if (view != null) {
            // 8 is View.GONE, and the view may be absent.
            view.setVisibility(8);
        }
        MethodTrace.exit(109683);
    }

    /**
     * Map keys are product ids. giftGroupList is iterated without a null check, so it must be set
     * before this is called.
     */
    @Override
    public void onBoxGiftWindowInfo(Map<Long, BoxGiftWindowInfo> map, boolean showTip) {
        MethodTrace.enter(109644);
        LiveRoomGiftEffectGiftLogUtil.Companion.getLogger()
                .info("LiveGiftPanelPopupWindow", "onBoxGiftWindowInfo",
                "requestPPGetBoxGiftWindowInfo response size:%s, current selectPid:%s", map.size(), selectedProductId);
        // Copies window info onto every matching product in every group. Products missing from the
        // map keep whatever info they already had. For example, a map with ids 101 and 205 updates
        // only those two products.
        for (LiveGiftGroup group : giftGroupList) {
            if (group != null) {
                List<LiveGiftProduct> gifts = group.gifts;
                if (gifts != null && gifts.size() > 0) {
                    for (LiveGiftProduct product : group.gifts) {
                        if (product != null && map.containsKey(product.productId)) {
                            product.boxGiftWindowInfo = map.get(product.productId);
                        }
                    }
                }
            }
        }
        LiveGiftProduct current = this.selectedProduct;
        // Only the selected product's item view is redrawn, and only if it is a LiveGiftItemView.
        // For example, if the selection is 205 it is redrawn, but if it is 300 nothing on screen
        // changes.
        if (current != null && map.containsKey(current.productId)) {
            Object itemView = this.selectedProduct.itemView;
            if (itemView != null && itemView instanceof LiveGiftItemView) {
                LiveGiftProduct product = this.selectedProduct;
                ((LiveGiftItemView) product.itemView).updateProduct(product);
                // The box-gift window is shown only when the caller asks for it.
                if (showTip) {
                    LiveGiftProduct tipProduct = this.selectedProduct;
                    showBoxGiftWindow((LiveGiftItemView) tipProduct.itemView, tipProduct.boxGiftWindowInfo);
                }
            }
        }
        MethodTrace.exit(109644);
    }

    @Override
    public void onClick(View view) {
        MethodTrace.enter(109659);
        // Monotonic start time. Every exit path below reports the handler's duration from it.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A throttled click still reports its timing before returning.
        if (!ClickThrottle.canClick("btn_key_3")) {
            ClickTraceReporter.report((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
            MethodTrace.exit(109659);
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.live_parcel_use_button) {
            if (selectedParcel != null) {
                useParcel();
            }
        } else if (viewId != R.id.lizhi_popu_coin_img && viewId != R.id.lizhi_popu_money && viewId != R.id.lizhi_popu_arrows
                && viewId != R.id.lizhi_popu_balance && viewId != R.id.lizhi_popu_recharge_tv) {
            if (viewId == R.id.multiple_live_btn_right) {
                TabLayout groupTabLayout = tabLayout;
                // Uses the tab selected in the group TabLayout. With no tab there is nothing to
                // send, so the method returns.
                TabLayout.Tab tabAt = groupTabLayout.getTabAt(groupTabLayout.getSelectedTabPosition());
                if (tabAt == null) {
                    ClickTraceReporter.report((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTrace.exit(109659);
                    return;
                }
                Object tag = tabAt.getTag();
                if (tag instanceof LiveGiftGroup) {
                    LiveGiftGroup group = (LiveGiftGroup) tag;
                    String parcelTabTitle = context.getResources().getString(R.string.live_parcel_tab_title);
                    String title = group.title;
                    // On the parcel tab with a parcel selected, the button uses the parcel and
                    // never sends a gift.
                    if (title != null && title.equals(parcelTabTitle) && selectedParcel != null) {
                        useParcel();
                        ClickTraceReporter.report((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                        MethodTrace.exit(109659);
                        return;
                    }
                }
                if (selectedProduct != null) {
                    Logz.info("\u8d60\u9001\u793c\u7269\u7ec4id\u4e3a:%s", new Object[]{Long.valueOf(selectedGroupId)});
                    // Box gifts are checked first, so a product that is both a box gift and
                    // special goes to onTacitGiftClick.
                    if (isBoxGift(selectedProduct)) {
                        onTacitGiftClick();
                    } else if (isSpecialGift(selectedProduct)) {
                        onAiGiftClick();
                    } else {
                        sendGift();
                    }
                }
            } else if (viewId == R.id.multiple_live_btn_left) {
                // Created once and reused for later clicks, which keeps its listener and any
                // parcel mode set earlier.
                if (multipleGiftPopupWindow == null) {
                    multipleGiftPopupWindow = new LiveMultipleGiftPopupWindow(context,
                            new LiveMultipleGiftPopupWindow.onMultipleGiftClickListener() {
                        @Override
                        public void onItemMultipleGiftClick(LiveGiftCountBean bean) {
                            MethodTrace.enter(103667);
                            if (bean != null) {
                                String countText = String.valueOf(bean.count);
                                // A count of 0 or less shows the bean's title instead of a number.
                                // For example, count 10 shows "10", while count 0 shows the title.
                                String displayText = bean.count <= 0 ? bean.title : countText;
                                LiveGiftPanelPopupWindow.getGiftCountTextView(LiveGiftPanelPopupWindow.this).setText(displayText);
                                // The bean is kept as the tag so its count can be read back from
                                // the view later.
                                LiveGiftPanelPopupWindow.getGiftCountTextView(LiveGiftPanelPopupWindow.this).setTag(bean);
                            }
                            MethodTrace.exit(103667);
                        }

                        @Override
                        public void onPopDimission() {
                            MethodTrace.enter(103668);
                            LiveGiftPanelPopupWindow.getMultipleArrowIcon(LiveGiftPanelPopupWindow.this)
                                    .setText(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this).getResources()
                                    .getString(R.string.live_multiple_gift_btn_icon_up));
                            MethodTrace.exit(103668);
                        }
                    });
                }
                multipleArrowIcon.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_down));
                EventReporter.onEvent(context, "EVENT_LIVE_PRESENT_GIFTCOUNTLIST");
                if (isOnlySingleParcel()) {
                    multipleGiftPopupWindow.setParcelMode(true);
                }
                multipleGiftPopupWindow.showAtAnchor(giftPanelBottomLayout);
            } else if (viewId == R.id.packet_record) {
                String giftPacketRecordActionString = AppComponentHolder.Services.liveConfigService.getGiftPacketRecordActionString();
                // An empty or missing action string does nothing. Unparseable JSON is printed and
                // otherwise ignored.
                if (!StringUtils.isNullOrEmpty(giftPacketRecordActionString)) {
                    try {
                        Action action = Action.parseJson(new JSONObject(giftPacketRecordActionString), "");
                        AppComponentHolder.Services.actionService.action(action, context);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        } else if (AccountSessionManager.getInstance().isLoggedIn()) {
            try {
                JSONObject object = new JSONObject();
                object.put("liveId", liveId);
                EventReporter.onEvent(context, "EVENT_LIVE_ITEMPANEL_RECHARGE_CLICK", object.toString(), 1);
            } catch (JSONException exception) {
                Logz.error(exception);
            }
            // Falls back to PaymentCenter only when RechargeHelper did not show a recharge and the
            // context is an LZTradeActivity. In every case the panel is dismissed afterwards.
            if (!RechargeHelper.tryShowRecharge(context, false, 0, liveId, "gift") && context instanceof LZTradeActivity) {
                PaymentCenter.startRecharge();
            }
            dismissPopu(null);
        } else {
            LoginEntry.start(context);
        }
        ClickTraceReporter.report((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
        MethodTrace.exit(109659);
    }
}
