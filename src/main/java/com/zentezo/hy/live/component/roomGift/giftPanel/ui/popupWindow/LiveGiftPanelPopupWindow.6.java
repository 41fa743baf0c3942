package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.resx.PPResxManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean;
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveGiftCountBean;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftParcelItemClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveOnSendGiftButtonClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.manager.LiveNewUserWelfareManager;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveAllGiftUserAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelRootPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.OnLiveGiftInteractItemActionListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveSendGiftGuideTipView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import common.app.business.basic.component.AppComponentHolder;
import common.app.business.basic.effect.cache.EffectConfigCache;
import common.app.business.basic.utils.display.ViewMeasureUtils;
import common.app.business.live.room.core.session.manager.LiveSessionManager;
import common.app.business.live.service.fun.mode.LiveFunModeManager;
import common.app.monitor.trace.click.view.ClickTrace;
import common.app.monitor.trace.method.hook.MethodTrace;
import common.app.widget.popup.guide.core.window.EasyPopup;
import common.platform.sdk.tools.util.DebugConfig;
import common.platform.sdk.tools.util.StringResourceUtils;
import common.platform.sdk.tools.util.StringUtils;
import common.platform.sdk.tools.util.db.storage.session.SessionStorage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveGiftPanelPopupWindow implements
        ITNetSceneEnd,
        LiveGiftProductsContract.IView,
        LiveParcelProductsContract.IView, View.OnClickListener, LiveGiftPanelContract {
    /**
     * Static, so it is shared by every panel instance. Both getters read this same field.
     */
    public static boolean giftPanelEnabled;
    public TextView balanceTextView;
    /**
     * The current guide tip popup, or null when none is shown.
     */
    public EasyPopup giftAnimationHelper;
    public IconFontTextView firstIconText;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public long lastActionTime;
    /** 宝箱礼物弹窗 */
    public LiveBoxGiftPopupWindow boxGiftPopupWindow;
    public LiveGiftPanelPagerAdapter pagerAdapter;
    public LiveGiftGroup selectedGiftGroup;
    public LiveGiftGroup currentGroup;
    public List<LiveGiftGroup> giftGroupList;
    public IconFontTextView rightIconText;
    public TextView balanceTextView2;
    public LiveNewUserWelfareManager newUserWelfareManager;
    public long liveId;
    /** 礼物解析入口 */
    public LinearLayout giftResolveLayout;
    /** 选中的礼物 */
    public LiveGiftProduct selectedGift;
    /** 礼物解析入口图标 */
    public ImageView giftResolveEntranceIcon;
    /** 礼物解析入口文字 */
    public TextView giftResolveEntranceText;
    public LiveParcelProduct selectedParcel;
    /** 摩天轮入口 */
    public TextView ferrisWheelEntranceText;
    public LiveInteractProduct selectedInteract;
    public long selectedGroupId;
    public long selectedGiftId;
    public PopupDecorView decorView;
    public View panelView;
    public RelativeLayout allGiftLayout;
    public View dividerView;
    public RecyclerView allGiftUserRecyclerView;
    public TextView groupTextView;
    public ShapeTvTextView allUserSendButton;
    public View countView;
    public View contentView2;
    public ViewStub firstChargeStub;
    public SVGAImageView firstSvgaImageView;
    public SVGAImageView fingerSvgaView;
    public TabLayout tabLayout2;
    public ScrollableViewPager viewPager2;
    public LiveAllGiftUserAdapter allGiftUserAdapter;
    public LiveGiftPanelRootPagerAdapter rootPagerAdapter;
    public View anchorView;
    public int panelType;
    public int selectedPosition;
    public int pageIndex;
    public List<View> pageViews;
    public List<String> tabTitles;
    public List<Integer> tabTypes;
    public List<Boolean> tabRedDots;
    /**
     * Only values 0 and 1 put selectedGiftGroup first when groups are rebuilt.
     */
    public int groupSource;
    /**
     * Volatile, and reset to 0 at the start of rebuildGiftGroups.
     */
    public volatile int loadFlags;
    public boolean darkTheme;
    /**
     * Set by requestInteractExposure and cleared once reportInteractExposure runs.
     */
    public boolean initialized;
    public boolean appendMode;
    /**
     * Interact ids already reported, so each is reported once per window.
     */
    public Set<Long> exposedInteractIds;
    public List<LiveInteractProduct> interactProducts;
    public int selectedCount;
    public int selectedIndex;
    public int columnCount;
    public Map<Long, List<Integer>> giftCountMap;
    /**
     * Volatile, so a write made through the static setters is seen on other threads.
     */
    public volatile boolean giftLoaded;
    public volatile boolean parcelLoaded;
    public LiveGiftParcelItemClickListener parcelItemClickListener;
    public OnLiveGiftInteractItemActionListener interactItemActionListener;
    public final Drawable lightBackground;
    public final Drawable darkBackground;
    public Context context;

    /**
     * Empty defaults, so a subclass overrides only the callbacks it needs.
     */
    public abstract static class SimpleSendGiftButtonClickListener implements LiveOnSendGiftButtonClickListener {
        @Override
        public void onDismiss(boolean fromSend) {}

        @Override
        public void onHomePageClick(long userId) {}

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long targetUserId, String targetUserIds,
                String countString, int giftCount, int sendSource, String extraData, String sceneData,
                String reportData) {}

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long targetUserId, String targetUserIds,
                String countString, JSONObject extraJson) {}

        @Override
        public void savePosition(long groupId, long productId) {}
    }

    /**
     * Static helpers forward to the instance method inside matching MethodTrace begin and end ids.
     */
    public static void accessSwitchPanelMode(LiveGiftPanelPopupWindow window, boolean value) {
        MethodTrace.begin(109730);
        window.switchPanelMode(value);
        MethodTrace.end(109730);
    }

    public static void accessSetSendEnabled(LiveGiftPanelPopupWindow window, boolean value) {
        MethodTrace.begin(109731);
        window.setSendEnabled(value);
        MethodTrace.end(109731);
    }

    /**
     * The setters return the value they assign, so they can be used inside expressions.
     */
    public static boolean setParcelLoaded(LiveGiftPanelPopupWindow window, boolean value) {
        window.parcelLoaded = value;
        return value;
    }

    public static void accessSetParcelMode(LiveGiftPanelPopupWindow window, boolean value) {
        MethodTrace.begin(109743);
        window.setParcelMode(value);
        MethodTrace.end(109743);
    }

    public static boolean getGiftPanelEnabled() {
        return giftPanelEnabled;
    }

    /**
     * Runs only for a positive live id and fun-mode data with at least one seat. funData.seats
     * must be non-null whenever funData is. The current user, if resolvable, goes first, followed
     * by seat holders in seat order. A seat holder with the same userId as the current user is
     * skipped, so that user appears once.
     */
    private void loadAllGiftUsers() {
        MethodTrace.begin(109693);
        long liveId = LiveSessionManager.getInstance().getLiveId();
        if (liveId > 0) {
            LiveFunData funData = LiveFunModeManager.getInstance().getFunData(liveId);
            if (funData != null && !funData.seats.isEmpty()) {
                List<LiveAllGiftUserBean> userBeans = new ArrayList<>();
                LiveAllGiftUserBean selfUser = LiveAllGiftUserBean.fromUserPlus(LiveSessionManager.getInstance().getUserPlus(), -1);
                if (selfUser != null) {
                    userBeans.add(selfUser);
                }
                for (int i = 0; i < funData.seats.size(); i++) {
                    LiveAllGiftUserBean seatUser = LiveAllGiftUserBean.fromFunSeat(funData.seats.get(i), LiveFunModeManager.getInstance().getFunModeType());
                    if (seatUser != null && (selfUser == null || !(selfUser.userId == seatUser.userId))) {
                        if (selfUser != null && selfUser.userId == seatUser.userId) {
                            continue;
                        } else {
                            userBeans.add(seatUser);
                        }
                    }
                }

                // Users are appended, not replaced. initAllGiftLayout clears the adapter before
                // this runs. The guide tip is shown only when at least one user was added.
                if (!userBeans.isEmpty() && allGiftUserAdapter != null) {
                    allGiftUserAdapter.addUsers(userBeans);
                    showGiveGiftGuideTip();

                }
            }
        }
        MethodTrace.end(109693);
    }

    private void refreshThemeColors() {
        MethodTrace.begin(109606);
        if (contentView2 != null) {
            contentView2.setBackground(darkTheme ? lightBackground : darkBackground);
        }
        if (balanceTextView != null) {
            balanceTextView.setTextColor(StringResourceUtils.getColor(R.color.white));
        }
        if (firstIconText != null) {
            firstIconText.setTextColor(StringResourceUtils.getColor(R.color.white));
        }
        if (rightIconText != null) {
            rightIconText.setTextColor(StringResourceUtils.getColor(R.color.white));
        }
        if (balanceTextView2 != null) {
            balanceTextView2.setTextColor(StringResourceUtils.getColor(R.color.white));
        }
        MethodTrace.end(109606);
    }

    /**
     * Nulling the field makes repeated calls no-ops and forces showGiveGiftGuideTip to build a new
     * popup.
     */
    private void dismissGiveGiftGuideTip() {
        MethodTrace.begin(109686);
        if (giftAnimationHelper != null) {
            Logz.debug("LiveSendGiftGuideTipView - dismissGiveGiftGuideTip -");
            giftAnimationHelper.dismiss();
            giftAnimationHelper = null;
        }
        MethodTrace.end(109686);
    }

    /**
     * The field is cleared only when the popup is showing. A created but hidden popup is kept.
     */
    private void dismissBoxGiftPopupWindow() {
        MethodTrace.begin(109700);
        if (boxGiftPopupWindow != null && boxGiftPopupWindow.isShowing()) {
             boxGiftPopupWindow.dismiss();
            boxGiftPopupWindow = null;}
        MethodTrace.end(109700);
    }

    /**
     * Loading waits until initAllGiftLayout has bound allGiftLayout, because the guide tip it may
     * show is posted on that view.
     */
    private void refreshAllGiftUsers() {
        MethodTrace.begin(109690);
        if (allGiftLayout != null) {
            loadAllGiftUsers();
        }
        MethodTrace.end(109690);
    }

    /**
     * Does nothing until requestInteractExposure arms it. Each interactId is reported at most once
     * per window, tracked in exposedInteractIds. The pending list is cleared and the flag reset
     * even when currentGroup is null, and in that case the pending items are never reported.
     * interactProducts and exposedInteractIds must be non-null.
     */
    private void reportInteractExposure() {
        MethodTrace.begin(109596);
        if (initialized) {
            if (currentGroup != null) {
                for (int i = 0; i < interactProducts.size(); ++i) {
                    LiveInteractProduct interactProduct = interactProducts.get(i);
                    if (!exposedInteractIds.contains(interactProduct.interactId)) {
                        exposedInteractIds.add(interactProduct.interactId);
                        LiveRoomGiftGiftPanelLanvoTixService.getInstance().interactGiftElementExposure(liveId,
                                interactProduct.isFreeGift,
                                String.valueOf(interactProduct.giftId));
                    }
                }
            }
            interactProducts.clear();
            initialized = false;
        }
        MethodTrace.end(109596);
    }

    /**
     * 构造礼物分组列表数据
     */
    private void rebuildGiftGroups() {
        // Resets loadFlags first, so load state from a previous group list never carries into this
        // rebuild. Afterwards the list order is currentGroup first, then selectedGiftGroup, then
        // the remaining groups. For example, [A, B] with both set becomes [current, selected, A,
        // B].
        MethodTrace.begin(109647);
        // 重置加载的标志位
        loadFlags = 0;
        if (giftGroupList == null) {
            giftGroupList = new ArrayList<>();
        }
        // While selectedGiftGroup is set, every group with groupId -10086 is dropped on each
        // rebuild before selectedGiftGroup is put back. Iterator.remove is used because removing
        // through the list during the loop would throw ConcurrentModificationException.
        if (selectedGiftGroup != null) {
            for (Iterator<LiveGiftGroup> iterator = giftGroupList.iterator(); iterator.hasNext();) {
                if (iterator.next().groupId == -10086) {
                    iterator.remove();
                }
            }
            // selectedGiftGroup is put back at the front only for groupSource 0 or 1. For any
            // other source it is left out of the list.
            if (groupSource == 0 || 1 == groupSource) {
                giftGroupList.add(0, selectedGiftGroup);
            }
        }
        // Tabs are matched by their localized title, not by id, so this depends on the title
        // resource text. It runs before currentGroup is inserted, so currentGroup is never removed
        // here.
        for (Iterator<LiveGiftGroup> iterator = giftGroupList.iterator(); iterator.hasNext();) {
            if (context.getResources().getString(R.string.live_interact_tab_title).equals(iterator.next().title)) {
                iterator.remove();
            }
        }
        if (currentGroup != null) {
            giftGroupList.add(0, currentGroup);
        }
        resetSelectionState();
        buildPageIndexMap(giftGroupList);
        if (pagerAdapter != null) {
            pagerAdapter.setPageSize(8)
                    .setPageCount(columnCount)
                    .setGroupPageMap(giftCountMap)
                    .setParcelClickListener(parcelItemClickListener)
                    .setInteractListener(interactItemActionListener);
        }

        chooseDefaultSelection(giftGroupList);
        // Only in appendMode are the pager and tabs redrawn from the new list. Otherwise only the
        // data and the adapter settings change. The cast picks the group overload of
        // selectGiftGroup.
        if (appendMode) {
            Logz.tag("LizhiHandlePopu").d("刷新礼物面板数据，giftGroupListForAppend=%s", giftGroupList);
            refreshPager(giftGroupList);
            renderGiftGroups(giftGroupList);
            selectGiftGroup((LiveGiftGroup) null);
            Logz.tag("LizhiHandlePopu").d("=================分割线==================");
        }

        MethodTrace.end(109647);
    }

    /**
     * 获得宝箱背包红点用于缓存的key
     *
     * @return 用于缓存的key
     */
    @NonNull
    private String getBoxParcelRedTipKey() {
        MethodTrace.begin(109620);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BOX_PARCEL_RED_TIP_");
        SessionDBHelper sessionDBHelper = SessionStorage.getSessionDBHelper();
        if (sessionDBHelper.hasSession()) {
            stringBuilder.append(String.valueOf(sessionDBHelper.getSessionUid()));
        }
        String tag = stringBuilder.toString();
        MethodTrace.end(109620);
        return tag;
    }

    private void initAllGiftLayout() {
        MethodTrace.begin(109688);
        // Views, adapter and decoration are bound once. Clearing users and setting the selection
        // listener happen on every call.
        if (allGiftLayout == null) {
            allGiftLayout = (RelativeLayout) anchorView.findViewById(R.id.v_all_gift_layout);
            allUserSendButton = (ShapeTvTextView) anchorView.findViewById(R.id.btn_gift_choose_all);
            allGiftUserRecyclerView = (RecyclerView) anchorView.findViewById(R.id.v_gift_user_list);
            if (allGiftUserAdapter == null) {
                allGiftUserAdapter = new LiveAllGiftUserAdapter(context);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            allGiftUserRecyclerView.setAdapter(allGiftUserAdapter);
            allGiftUserRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 9);
            allGiftUserRecyclerView.setLayoutManager(linearLayoutManager);
            // Removes an earlier decoration first, so the 5dp spacing is never applied twice.
            if (allGiftUserRecyclerView.getItemDecorationCount() > 0) {
                allGiftUserRecyclerView.removeItemDecorationAt(0);
            }
            allGiftUserRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    MethodTrace.begin(112476);
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only a right gap of 5dp after each item; the other sides stay zero.
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.right = ViewMeasureUtils.dpToPx(5f);
                    outRect.bottom = 0;
                    MethodTrace.end(112476);
                }
            });
            allUserSendButton.setOnClickListener(v->{
                MethodTrace.begin(109703);
                allGiftUserAdapter.toggleSelectAll();
                MethodTrace.end(109703);
            });

            // 特效礼物调试相关方法
            if (DebugConfig.isDebug) {
                allGiftLayout.setOnLongClickListener(v->{
                    MethodTrace.begin(109702);
                    // Any exception is swallowed here, including a null selectedGift, so the debug
                    // gesture never crashes the panel.
                    try {
                        if (selectedGift.effectPackageId > 0) {
                            long effectPackageId = selectedGift.effectPackageId;
                            EffectConfigCache.getInstance().removeByPackageId(effectPackageId);
                            SpiderToastManagerKt.showToast(String.format("【%s】\n已删除本地配置信息", selectedGift.name));
                        } else {
                            SpiderToastManagerKt.showToast(String.format("【%s】\n非特效礼物", selectedGift.name));
                        }
                    } catch (Exception e) {}
                    MethodTrace.end(109702);
                    return true;
                });
                if (dividerView != null) {
                    // Forwards to the gift layout's long click but returns false, so the divider
                    // does not consume the event.
                    dividerView.setOnLongClickListener(view->{
                        MethodTrace.begin(109701);
                        if (allGiftLayout != null) {
                            allGiftLayout.performLongClick();
                        }
                        MethodTrace.end(109701);
                        return false;
                    });
                }
            }

        }
        if (allGiftUserAdapter != null) {
            allGiftUserAdapter.clearUsers();
        }
        if (allGiftUserAdapter != null) {
            allGiftUserAdapter.setSelectChangeListener(new LiveAllGiftUserAdapter.SelectChangeListener() {
                @Override
                public void onUserCountSelect(int userCount) {
                    MethodTrace.begin(56916);
                    // With more than one recipient, a batch count stored in the count text's tag
                    // is reset.
                    if (userCount > 1) {
                        LiveGiftCountBean value = (LiveGiftCountBean) LiveGiftPanelPopupWindow
                                .getMultipleCountText(LiveGiftPanelPopupWindow.this).getTag();
                        if (value != null
                                && LiveGiftPanelPopupWindow.isBatchCount(LiveGiftPanelPopupWindow.this, value.countString)) {
                            LiveGiftPanelPopupWindow.resetView(LiveGiftPanelPopupWindow.this);
                        }
                    }
                    if (userCount > 0) {
                        LiveGiftPanelPopupWindow.refreshGiftTabs(LiveGiftPanelPopupWindow.this);
                    }
                    MethodTrace.end(56916);
                }

                @Override
                public void onUserCountSelectChange(int userCount) {
                    MethodTrace.begin(56918);
                    LiveGiftPanelPopupWindow.resetState(LiveGiftPanelPopupWindow.this);
                    MethodTrace.end(56918);
                }
            });
        }
        MethodTrace.end(109688);
    }

    private void initFerrisWheelEntrance() {
        MethodTrace.begin(109608);
        String mFerrisWheelEntrance = AppComponentHolder.Providers.liveConfig.getFerrisWheelEntrance();
        Logz.tag("LizhiHandlePopu").d("mFerrisWheelEntrance=%s", mFerrisWheelEntrance);
        // Config is JSON with text, action and isShow. A missing isShow reads as false and hides
        // the entrance. Malformed JSON is logged and leaves the entrance unchanged.
        if (!StringUtils.isNullOrEmpty(mFerrisWheelEntrance)) {
            try {
                JSONObject jsonObject = new JSONObject(mFerrisWheelEntrance);
                String text = jsonObject.optString("text", "");
                final String action = jsonObject.optString("action", "");
                boolean isShow = jsonObject.optBoolean("isShow");
                ferrisWheelEntranceText.setVisibility(isShow ? View.VISIBLE : View.GONE);
                ferrisWheelEntranceText.setText(text);
                // The action is parsed at click time, so an empty action makes the click do
                // nothing.
                ferrisWheelEntranceText.setOnClickListener(v->{
                    MethodTrace.begin(109711);
                    try {
                        if (!StringUtils.isNullOrEmpty(action)) {
                            Action actiontemp = Action.parseJson(new JSONObject(action), "");
                            AppComponentHolder.Providers.actionEngine.action(actiontemp, context);
                        }
                    } catch (JSONException e) {
                        Logz.error(e);
                    }
                    MethodTrace.end(109711);
                });
            } catch (Exception e) {
                Logz.error(e);
            }
        }
        MethodTrace.end(109608);
    }

    private void initGiftResolveEntrance() {
        MethodTrace.begin(109609);
        String resolveAction = AppComponentHolder.Providers.liveConfig.getGiftResolveEntranceActionString();
        if (!StringUtils.isNullOrEmpty(resolveAction)) {
            try {
                JSONObject jsonObject = new JSONObject(resolveAction);
                String icon = jsonObject.optString("icon", "");
                String text = jsonObject.optString("text", "");
                final String action = jsonObject.optString("action", "");
                boolean isShow = jsonObject.optBoolean("isShow");
                giftResolveLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                giftResolveEntranceText.setText(text);
                // The icon is hidden when the config gives no icon URL and is loaded only when one
                // is present.
                giftResolveEntranceIcon.setVisibility(StringUtils.isNullOrEmpty(icon) ? View.GONE : View.VISIBLE);
                if (!StringUtils.isNullOrEmpty(icon)) {
                    LZImageLoader.getInstance().displayImage(icon, giftResolveEntranceIcon);
                }
                giftResolveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTrace.begin(97898);
                        // The click duration is measured with elapsedRealtime and passed to
                        // ClickTrace.
                        long l = SystemClock.elapsedRealtime();
                        try {
                            if (!StringUtils.isNullOrEmpty(action)) {
                                Action actiontemp = Action.parseJson(new JSONObject(action), "");
                                AppComponentHolder.Providers.actionEngine.action(actiontemp, context);
                            }
                        } catch (JSONException e) {
                            Logz.error(e);
                        }
                        ClickTrace.onViewClick(v, SystemClock.elapsedRealtime() - l, 0);
                        MethodTrace.end(97898);
                    }
                });
            } catch (Exception e) {
                Logz.error(e);
            }
        }
        MethodTrace.end(109609);
    }

    private void initNewUserWelfare() {
        MethodTrace.begin(109605);
        // Needs a FragmentActivity context, otherwise no welfare UI is shown. The manager is
        // created once per window, and checkShow runs on every call.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (newUserWelfareManager == null) {
                // 新人礼物面板福利管理器
                newUserWelfareManager = new LiveNewUserWelfareManager(
                        activity,
                        2,
                        firstChargeStub, firstSvgaImageView,
                        liveId,
                        () -> {
                            MethodTrace.begin(109715);
                            dismissPopu(null);
                            Unit unit = Unit.INSTANCE;
                            MethodTrace.end(109715);
                            return unit;
                        },
                        show -> {
                            MethodTrace.begin(109714);
                            if (show) {
                                fingerSvgaView.setVisibility(View.VISIBLE);
                                PPResxManager.INSTANCE.playSvga(fingerSvgaView, "key_svga_live_gift_finger_click", true);
                                updateFirstChargeVisibility(View.GONE);
                            } else {
                                fingerSvgaView.i();
                                fingerSvgaView.setVisibility(View.GONE);
                                firstSvgaImageView.setVisibility(View.GONE);
                                updateFirstChargeVisibility(View.VISIBLE);
                            }
                            MethodTrace.end(109714);
                            return null;
                        });
            }
            newUserWelfareManager.checkShow(true);
        }
        MethodTrace.end(109605);
    }

    public boolean isGiftPanelEnabled() {
        return giftPanelEnabled;
    }

    /**
     * Only arms the flag; the actual reporting happens in reportInteractExposure.
     */
    public void requestInteractExposure() {
        initialized = true;
    }

    public void showGiveGiftGuideTip() {
        MethodTrace.begin(109685);
        Logz.debug("LiveSendGiftGuideTipView - showGiveGiftGuideTip -");
        EasyPopup popup = giftAnimationHelper;
        // If a guide tip is already showing and still animating, its animation is restarted
        // instead of building a second popup. A tip that is showing but no longer animating falls
        // through and is replaced.
        if (popup != null && popup.getPopupWindow() != null && giftAnimationHelper.getPopupWindow().isShowing()
                && giftAnimationHelper.getContentView() != null
                && giftAnimationHelper.getContentView() instanceof LiveSendGiftGuideTipView) {
            LiveSendGiftGuideTipView tipView = (LiveSendGiftGuideTipView) giftAnimationHelper.getContentView();
            if (tipView.isAnimating()) {
                tipView.restartAnimation();
                Logz.debug("LiveSendGiftGuideTipView - showGiveGiftGuideTip restartAnimation-");
                MethodTrace.end(109685);
                return;
            }
        }
        dismissGiveGiftGuideTip();
        EasyPopup.Builder builder = new EasyPopup.Builder();
        LiveSendGiftGuideTipView tipView = new LiveSendGiftGuideTipView(context);
        builder.setContentView(tipView);
        builder.setFocusable(false);
        builder.setOutsideTouchable(false);
        builder.setClippingEnable(true);
        builder.setBackgroundDim(false);
        builder.setAnimationStyle(R.style.LiveGiveGiftTipPopStyle);
        giftAnimationHelper = builder.create(context);
        // The tip is shown from a post on allGiftLayout, so it runs after the pending layout pass.
        // The field is read again inside the post, so a dismissal in between (field now null)
        // cancels the show. allGiftLayout must be non-null when this is called.
        allGiftLayout.post(() -> {
            MethodTrace.begin(109705);
            EasyPopup current = giftAnimationHelper;
            if (current != null) {
                current.showAsDropDown(allGiftLayout, 0, ViewMeasureUtils.dpToPx(4.0F));
                LiveGiftPanelPopupWindow window = this;
                // A dismissal from the tip view goes through dismissGiveGiftGuideTip, so the field
                // is cleared and the next call builds a fresh popup.
                tipView.setOnDismissListener(() -> window.dismissGiveGiftGuideTip());
            }
            MethodTrace.end(109705);
        });
        MethodTrace.end(109685);
    }

    public static int getPanelType(LiveGiftPanelPopupWindow window) {
        return window.panelType;
    }

    public static boolean setGiftLoaded(LiveGiftPanelPopupWindow window, boolean value) {
        window.giftLoaded = value;
        return value;
    }

    public static int setSelectedIndex(LiveGiftPanelPopupWindow window, int value) {
        window.selectedIndex = value;
        return value;
    }

    public static int setSelectedCount(LiveGiftPanelPopupWindow window, int value) {
        window.selectedCount = value;
        return value;
    }

    public static int setLoadFlags(LiveGiftPanelPopupWindow window, int value) {
        window.loadFlags = value;
        return value;
    }
}
