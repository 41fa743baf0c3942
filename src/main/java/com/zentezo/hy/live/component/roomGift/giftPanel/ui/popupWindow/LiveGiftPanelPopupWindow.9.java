package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveOnSendGiftButtonClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftProductsPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog.LiveBoxGiftTipDialog;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveBoxGiftCountInfoLayout;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import de.hdodenhof.circleimageview.CircleImageView;

import app.stats.event.EventStatistics;
import app.core.common.utils.helper.StringResourceUtils;
import app.core.common.utils.helper.LiveLog;
import app.platform.base.runtime.trace.method.MethodTrace;
import app.platform.base.runtime.tracker.click.ClickTracker;
import app.platform.biz.component.provider.AppComponentHolder;
import app.platform.biz.entry.navigation.HomePageClickReporter;
import app.platform.biz.feature.room.session.manager.state.LiveSessionManager;
import app.platform.biz.feature.room.gift.bus.event.LiveGiftPanelVisibilityEvent;
import app.platform.biz.feature.module.storage.prefs.LivePreferenceStore;
import app.platform.biz.feature.module.data.cache.live.LiveCache;
import app.platform.biz.feature.module.user.account.LiveUserManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间礼物面板
 */
public class LiveGiftPanelPopupWindow implements
        ITNetSceneEnd,
        LiveGiftProductsContract.IView,
        LiveParcelProductsContract.IView,
        View.OnClickListener,
        LiveGiftPanelContract {

    /**
     * 上下文
     */
    public Context context;
    /**
     * 标记是否已经初始化
     */
    public boolean initialized;
    /**
     * 礼物面板点击监听器
     */
    public LiveOnSendGiftButtonClickListener sendGiftClickListener;

    public int groupSource;

    public OnLizhiHandlePopuListener handlePopuListener;
    public LiveGiftProductsContract.IPresenter productsPresenter;

    public PopupDecorView decorView;
    public Button sendButton;
    public LinearLayout bottomBarLayout;
    public LiveBoxGiftCountInfoLayout boxCountInfoLayout;
    public LiveBoxGiftTipDialog boxGiftTipDialog;

    public int pageCount;
    public int pageIndex;

    public long selectedGroupId;
    public long interactGiftId;
    public long defaultGroupId;
    public long selectedProductId;
    public int giftGroupCount;
    public long receiverId;
    public int columnCount;
    public long targetUserId;
    public boolean darkTheme;
    /**
     * 是否遮罩
     */
    public boolean dimBackground;
    public boolean hasNewGiftGroup;

    public List<Boolean> checkedStates;
    public List<String> groupNames;
    public List<String> groupTitles;
    public List<Integer> groupGiftCounts;
    /**
     * Maps a group id to the page positions assigned to it by calculateGroupPages.
     */
    public Map<Long, List<Integer>> giftCountMap;
    public LiveMultipleGiftPopupWindow multipleGiftPopupWindow;
    public View emptyView;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    public View.OnClickListener tabClickListener;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public LinearLayout giftResolveLayout;
    public ImageView giftResolveEntranceIcon;
    public TextView giftResolveEntranceText;
    public TextView ferrisWheelEntranceText;
    public View contentView;
    public View contentView2;
    public View bottomContentRoot;
    public ImageView tipImageView;
    public TextView titleView;
    public TextView nameTextView;
    public TextView priceTextView;
    public HyEffectView effectView;
    public CircleImageView avatarImageView;
    public View dividerView;
    public AVLoadingIndicatorView loadingIndicator;
    public View refreshView;
    public TextView balanceText;
    public IconFontTextView rightIconText;
    public TextView balanceTextView;
    public IconFontTextView arrowIcon;
    public TextView bottomIconRight;
    public LinearLayout leftContainer;

    public RelativeLayout boxLayout;
    public RelativeLayout multipleRightLayout;

    public ImageView arrowImageView;
    public IconFontTextView firstIconText;
    public TextView countTitleTextView;
    public LiveInteractProduct selectedInteractProduct;
    public LiveParcelProduct selectedParcelProduct;

    public ShapeTvTextView receiverHomePageText;
    public TextView balanceTextView2;
    public TextView countValueTextView;
    public IconFontTextView arrowIcon2;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public String pageTitle;
    public ScrollableViewPager viewPager2;
    public TabLayout tabLayout2;
    public LZSpringIndicator springIndicator;
    public ViewPager viewPager;
    public RelativeLayout bottomLayout;
    public RelativeLayout bottomLayout2;
    public TabLayout tabLayout;

    public ViewStub firstChargeStub;
    public SVGAImageView fingerSvgaView;
    public SVGAImageView firstSvgaImageView;

    public View anchorView;

    private void initView(Context context) {
        MethodTrace.begin(109604);
        // anchorView must already be assigned before this runs, because most views below are
        // looked up under it rather than under the inflated layout.
        initialized = true;
        decorView = new PopupDecorView(context);
        View view = LayoutInflater.from(context).inflate(R.layout.live_view_pop_live_gift_service, decorView, true);
        viewPager2 = view.findViewById(R.id.viewpager_live_hande_pop); // 礼物分页
        viewPager2.setCanScroll(true);
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                MethodTrace.begin(76529);
                // The event is tracked only when the panel is enabled and the selected page equals
                // getPageCount for this panel. The group id fills a quoted string, so id 42 gives
                // {"source": "42"}.
                if (LiveGiftPanelPopupWindow.getGiftPanelEnabled()
                        && LiveGiftPanelPopupWindow.getPageCount(LiveGiftPanelPopupWindow.this) == i) {
                    try {
                        SpiderLanvoTixManager.getInstance()
                                .track("EVENT_LIVE_PRESENT_GIFTGROUPS",
                                        new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", LiveGiftPanelPopupWindow.getSelectedGroupId(LiveGiftPanelPopupWindow.this)))
                                        , false);
                    } catch (JSONException e) {
                        Logz.error(e);
                    }
                }
                MethodTrace.end(76529);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        contentView = view.findViewById(R.id.ll_lizhi_pop_layout);//面板根布局
        tabLayout2 = view.findViewById(R.id.tablayout_live_hande_pop); // 礼品展示分类
        initTabs();

        contentView2 = view.findViewById(R.id.giftListContainer); // 礼品展示列表
        emptyView = view.findViewById(R.id.lizhi_popu_background);//背景遮罩
        // dimBackground is read only here, so changing it after initialization does not recolor
        // the mask.
        emptyView.setBackgroundColor(
                StringResourceUtils.getColor(dimBackground ? R.color.black_30 : R.color.transparent));
        dividerView = anchorView.findViewById(R.id.lizhi_pupo_head);

        titleView = anchorView.findViewById(R.id.parcel_tips);
        tabLayout = anchorView.findViewById(R.id.tl_giftgroud); // 礼物的分组
        bottomContentRoot = anchorView.findViewById(R.id.rl_bottom_content_root); // 底部根布局
        // Setting a click listener makes the bottom root clickable. Taps inside it are consumed
        // here and only logged, and they do not reach views behind it.
        bottomContentRoot.setOnClickListener(v -> {
                    MethodTrace.begin(109720);
                    Logz.info("mBottomViewRoot,拦截View");
                    MethodTrace.end(109720);
                }
        );
        tipImageView = anchorView.findViewById(R.id.iv_tip);
        tabLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // tabSelectedListener and pageChangeListener are read at this moment. Assigning either
        // field after initView does not register the new object.
        tabLayout.addOnTabSelectedListener(tabSelectedListener); // tab的切换监听

        bottomLayout = anchorView.findViewById(R.id.mutipleLayoutContainer);
        balanceTextView = bottomLayout.findViewById(R.id.txtMultipleNum);
        firstIconText = bottomLayout.findViewById(R.id.iconFont);
        bottomLayout2 = anchorView.findViewById(R.id.liveParcelUseButtonWrap);
        sendButton = bottomLayout2.findViewById(R.id.live_parcel_use_button);
        bottomBarLayout = anchorView.findViewById(R.id.liveInteractButtonWrap);
        countValueTextView = bottomBarLayout.findViewById(R.id.tv_select_people);
        sendButton.setOnClickListener(this);
        boxCountInfoLayout = anchorView.findViewById(R.id.livBoxGiftCountinfo);
        boxCountInfoLayout.setOnLivBoxGiftCountinfoLayoutListener((extra, count) -> {
            MethodTrace.begin(109719);
            LiveRoomGiftEffectGiftLogUtil
                    .Companion
                    .getInstance()
                    .log("LiveGiftPanelPopupWindow", "init", "onOnBoxClick productId:%s, count:%s", selectedProductId, count);
            // A count of 1 or less sends an empty extra. For example, count 1 sends "" and count
            // 10 sends extra unchanged.
            sendGiftWithCount(count <= 1 ? "" : extra, count);
            MethodTrace.end(109719);
        });
        loadingIndicator = anchorView.findViewById(R.id.lizhi_popu_loading);//加载loading
        refreshView = anchorView.findViewById(R.id.lizhi_popu_refresh);//刷新按钮
        balanceText = anchorView.findViewById(R.id.lizhi_popu_balance);//余额 标题
        rightIconText = anchorView.findViewById(R.id.lizhi_popu_coin_img);
        balanceTextView2 = anchorView.findViewById(R.id.lizhi_popu_money);
        arrowIcon2 = anchorView.findViewById(R.id.lizhi_popu_arrows);
        bottomIconRight = anchorView.findViewById(R.id.lizhi_popu_recharge_tv); // 充值按钮
        leftContainer = anchorView.findViewById(R.id.packet_record);
        giftResolveLayout = anchorView.findViewById(R.id.packet_gift_enterance);
        giftResolveEntranceIcon = anchorView.findViewById(R.id.iv_gift_resolve_entrance);
        giftResolveEntranceText = anchorView.findViewById(R.id.tv_gift_resolve_entrance);
        ferrisWheelEntranceText = anchorView.findViewById(R.id.tv_ferris_wheel_entrance);

        rightIconText.setOnClickListener(this);
        balanceTextView2.setOnClickListener(this);
        arrowIcon2.setOnClickListener(this);
        balanceText.setOnClickListener(this);
        bottomIconRight.setOnClickListener(this);

        leftContainer.setOnClickListener(this);

        // arrowIcon and firstIconText are looked up by the same id in bottomLayout, so both fields
        // refer to one view.
        arrowIcon = bottomLayout.findViewById(R.id.iconFont);
        boxLayout = bottomLayout.findViewById(R.id.multiple_live_btn_left);
        multipleRightLayout = bottomLayout.findViewById(R.id.multiple_live_btn_right);
        countTitleTextView = bottomLayout.findViewById(R.id.multiple_live_btn_right_text);
        boxLayout.setOnClickListener(this);
        multipleRightLayout.setOnClickListener(this);

        arrowIcon.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_up));

        resetCountView();

        setGiftListShown(false);
        nameTextView = anchorView.findViewById(R.id.fun_gift_receiver_nickname);//收礼人的昵称
        priceTextView = anchorView.findViewById(R.id.tv_gift_receiver_voiceline);
        effectView = anchorView.findViewById(R.id.hyEffectViewCertificationLabel);
        avatarImageView = anchorView.findViewById(R.id.fun_gift_receiver_avatar);//收礼人的头像
        receiverHomePageText = anchorView.findViewById(R.id.fun_gift_receiver_home_page);

        arrowImageView = anchorView.findViewById(R.id.view_stub_gift_detail); // 礼物详情

        firstChargeStub = anchorView.findViewById(R.id.view_stub_first_charge); // 首充按钮
        fingerSvgaView = anchorView.findViewById(R.id.svgaFirstChargeGuide);
        firstSvgaImageView = anchorView.findViewById(R.id.svgaIvWelfare);

        avatarImageView.setOnClickListener(v -> {
            MethodTrace.begin(109718);
            notifyHomePageClick();
            MethodTrace.end(109718);
        });
        receiverHomePageText.setOnClickListener(v -> {
            MethodTrace.begin(109717);
            notifyHomePageClick();
            MethodTrace.end(109717);
        });

        springIndicator = anchorView.findViewById(R.id.indicator);
        viewPager = anchorView.findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(pageChangeListener);

        emptyView.setOnClickListener(view1 -> {
            MethodTrace.begin(109716);
            dismissPopu(null);
            MethodTrace.end(109716);
        });
        multipleRightLayout.setEnabled(false);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTrace.begin(110404);
                long startTime = SystemClock.elapsedRealtime();
                // Gift groups are always re-requested. Parcel products are re-requested as well
                // only when the page index is 7, a parcel presenter exists and the current live is
                // cached; that live's jockey becomes the first argument.
                LiveGiftPanelPopupWindow.getProductsPresenter(LiveGiftPanelPopupWindow.this).requestLiveGiftGroup(true);
                if (LiveGiftPanelPopupWindow.getPageIndex(LiveGiftPanelPopupWindow.this) == 7
                        && LiveGiftPanelPopupWindow.getParcelPresenter(LiveGiftPanelPopupWindow.this) != null
                        && LiveCache.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()) != null) {
                    LiveGiftPanelPopupWindow.getParcelPresenter(LiveGiftPanelPopupWindow.this).requestLiveProducts(LiveCache.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()).jockey, LiveUserManager.getInstance().getUserId());
                }
                // Records how long this handler took, in milliseconds.
                ClickTracker.trackClick(v, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTrace.end(110404);
            }
        });

        // The refresh listener fetches the presenter when clicked, so creating it after that
        // listener is registered still works. groupSource is passed only here; changing the field
        // later does not reach the presenter.
        productsPresenter = new LiveGiftProductsPresenter(this);
        productsPresenter.setGroupSource(groupSource);

        updateHeight();
        renderMoneyTextView();

        applyThemeColors();
        MethodTrace.end(109604);
    }

    /**
     * 点击收礼人主页
     */
    public void notifyHomePageClick() {
        MethodTrace.begin(109687);
        if (sendGiftClickListener != null) {
            sendGiftClickListener.onHomePageClick(receiverId);
        }
        // The report is sent whether or not a listener is set. Both ids are sent as decimal
        // strings.
        HomePageClickReporter.report("" + LiveSessionManager.getInstance().getLiveId(), "" + targetUserId);
        MethodTrace.end(109687);
    }

    private boolean isSpecialGift(LiveGiftProduct liveGiftProduct) {
        // Only giftSubType 6 counts. A null product throws NullPointerException.
        return liveGiftProduct.giftSubType == 6;
    }
    /**
     * 渲染礼物分组
     */
    private void renderGiftGroups(List<LiveGiftGroup> liveGiftGroups) {
        MethodTrace.begin(109678);
        // Old tabs are removed first so that rendering again does not append duplicates.
        tabLayout.removeAllTabs();
        giftGroupCount = liveGiftGroups.size();
        boolean isNewGift = false;
        for (int k = 0; k < giftGroupCount; k++) {
            LiveGiftGroup giftGroup = liveGiftGroups.get(k);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.live_layout_tab_giftgroup);
            TextView tvGiftGroupName = (TextView) tab.getCustomView()
                    .findViewById(R.id.tv_groupName);
            ImageView ivGiftNewGroup = (ImageView) tab.getCustomView().findViewById(R.id.iv_gift_new);
            View viewRedPoint = tab.getCustomView().findViewById(R.id.v_redpoint);
            boolean darkTheme = this.darkTheme;
            tvGiftGroupName.setTextColor(StringResourceUtils.getColor(R.color.white_30));
            tvGiftGroupName.setText(giftGroup.title);
            tvGiftGroupName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab.setTag(giftGroup);
            tab.getCustomView().setClickable(true);
            // The tab index and a per-tab BridgeViewPager are stored as tags on the custom view,
            // under live_tab_index and live_tab_viewPager.
            tab.getCustomView().setTag(R.id.live_tab_index, k);
            tab.getCustomView().setOnClickListener(tabClickListener);

            ViewPager btViewPager = new BridgeViewPager(context);
            btViewPager.setAdapter(new BridgeViewPager.BridgePagerAdapter());
            tab.getCustomView().setTag(R.id.live_tab_viewPager, btViewPager);

            ivGiftNewGroup.setVisibility(giftGroup.newGiftIcon ? View.VISIBLE : View.GONE);
            // The group whose id equals selectedGroupId is added as selected and never shows a red
            // dot. Other groups show one when interceptParcelTab reports them as new.
            if (giftGroup.groupId == selectedGroupId) {
                LiveLog.info("TabLayout - mSelectGroupId = " + selectedGroupId);
                tabLayout.addTab(tab, true);
                viewRedPoint.setVisibility(View.GONE);
            } else {
                tabLayout.addTab(tab, false);
                boolean newGroup = interceptParcelTab(tab, tab.getCustomView(), true);
                viewRedPoint.setVisibility(newGroup ? View.VISIBLE : View.GONE);
                if (newGroup) {
                    // isNewGift ends true if any unselected group is new, and it never returns to
                    // false within one render.
                    isNewGift = newGroup;
                }
            }
        }

        selectCurrentTab();

        hasNewGiftGroup = isNewGift;
        // Posted on every render, carrying false when no group is new.
        EventBus.getDefault().post(new LiveGiftPanelVisibilityEvent(hasNewGiftGroup));
        MethodTrace.end(109678);
    }
    public static class BridgeViewPager extends ViewPager {
        @Override
        public int getCurrentItem() {
            MethodTrace.begin(110791);
            int itemPos = super.getCurrentItem();
            MethodTrace.end(110791);
            return itemPos;
        }

        public BridgeViewPager(Context context) {
            super(context);
        }

        public static class BridgePagerAdapter extends PagerAdapter {

            public BridgePagerAdapter() {
            }

            @Override
            public int getCount() {
                // ViewPager throws if this count changes without notifyDataSetChanged(). The
                // default PagerAdapter.instantiateItem also throws, so the count has to stay 0
                // unless a subclass overrides instantiateItem.
                return this.count;
            }

            public int count;

            @Override
            public boolean isViewFromObject(View view, Object object) {
                MethodTrace.begin(109924);
                // A page matches only when instantiateItem returned the page view itself as its
                // key object.
                boolean isViewFromObject = view.equals(object);
                MethodTrace.end(109924);
                return isViewFromObject;
            }
        }
    }


    private void showBoxGiftTip(final String cardId, String boxTipKey) {
        MethodTrace.begin(109621);
        if (boxGiftTipDialog == null) {
            // The context is cast to Activity, so this panel must be built with an Activity
            // context or a ClassCastException is thrown here. The dialog is built once and then
            // reused, so its callbacks keep the cardId and boxTipKey from the call that created
            // it.
            boxGiftTipDialog = new LiveBoxGiftTipDialog((Activity) context, new LiveBoxGiftTipDialog.OnClickListener() {

                @Override
                public void onOkClick() {
                    MethodTrace.begin(112119);
                    if (LiveGiftPanelPopupWindow.getBoxGiftTipDialog(LiveGiftPanelPopupWindow.this) != null) {
                        LiveGiftPanelPopupWindow.getBoxGiftTipDialog(LiveGiftPanelPopupWindow.this).dismiss();
                    }
                    // The flag is stored under boxTipKey before the gift is sent with an empty
                    // second argument.
                    LivePreferenceStore.putBoolean(boxTipKey, true);
                    LiveGiftPanelPopupWindow.sendGift(LiveGiftPanelPopupWindow.this, cardId, "");
                    EventStatistics.onEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this),"EVENT_LIVE_PRESENT_POPUP_STUDIO");
                    MethodTrace.end(112119);

                }

                @Override
                public void onCancelClick() {
                    MethodTrace.begin(112120);
                    EventStatistics.onEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this),"EVENT_LIVE_PRESENT_POPUP_CANCLE");
                    MethodTrace.end(112120);
                }

                @Override
                public void onAgreenClick() {
                    MethodTrace.begin(112121);
                    Object action = AppComponentHolder.Components.appConfigService.getAppConfigParam(1002);
                    String jsonStr = null;
                    // instanceof is also false for null. Any value that is not a String skips the
                    // action.
                    if (action != null && action instanceof String) {
                        jsonStr = (String) action;
                    }
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            Action parseJson = Action.parseJson(jsonObject, "");
                            AppComponentHolder.Components.actionService.action(parseJson, LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this),"");
                        } catch (JSONException e) {
                            // A parse failure only prints the stack trace. The agreement
                            // statistics event below is still sent.
                            e.printStackTrace();
                        }
                    }
                    EventStatistics.onEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this),"EVENT_LIVE_PRESENT_POPUP_AGREEMENT");
                    MethodTrace.end(112121);
                }
            });

        }

        // show is called on every invocation, on the cached dialog.
        boxGiftTipDialog.setCloseable(true).show();
        MethodTrace.end(109621);
    }

    /**
     * 切换底部布局，showPacketRecord 为 true 时显示记录入口
     */
    private void switchBottomLayout(boolean showPacketRecord) {
        MethodTrace.begin(109657);
        // Both branches show bottomLayout and hide bottomLayout2. The flag only swaps the balance
        // views for the record, resolve and ferris wheel entries.
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLayout2.setVisibility(View.GONE);
        if (showPacketRecord) {
            setMoneyViewVisibility(View.GONE);
            leftContainer.setVisibility(View.VISIBLE);
            renderGiftResolveEntrance();
            renderFerrisWheelEntrance();
        } else {
            setMoneyViewVisibility(View.VISIBLE);
            leftContainer.setVisibility(View.GONE);
            giftResolveLayout.setVisibility(View.GONE);
            ferrisWheelEntranceText.setVisibility(View.GONE);
        }
        // Runs after all the visibility changes above.
        updateBottomButtons();
        MethodTrace.end(109657);
    }

    /**
     * 计算各礼物分组的分页
     */
    private void calculateGroupPages(List<LiveGiftGroup> liveGiftGroups) {
        MethodTrace.begin(109676);
        // pageCount is not reset here and keeps counting from its current value, so the caller
        // must reset it and clear giftCountMap before a fresh pass. For example, with pageCount at
        // 3, an empty default group maps to [3] and pageCount becomes 4.
        for (LiveGiftGroup giftGroup : liveGiftGroups) {
            List<LiveGiftProduct> gifts = giftGroup.gifts;
            List<LiveParcelProduct> parcels = giftGroup.parcels;
            List<LiveInteractProduct> interactGifts = giftGroup.interactGifts;
            // Only the first non-empty list counts, in the order gifts, parcels, interact gifts. A
            // group that has both gifts and parcels is paged by its gift count alone.
            if (gifts != null && gifts.size() > 0) {
                addGroupPages(giftGroup, gifts.size());
            } else if (parcels != null && parcels.size() > 0) {
                addGroupPages(giftGroup, parcels.size());
            } else if (interactGifts != null && interactGifts.size() > 0) {
                addGroupPages(giftGroup, interactGifts.size());
            } else {
                long groupId = giftGroup.groupId;
                // 没有礼物的分组占一个空页
                if (groupId == -10086L) {
                    List<Integer> pages = new ArrayList<>();
                    pages.add(pageCount);
                    giftCountMap.put(giftGroup.groupId, pages);
                    LiveLog.debug("\u7ec4 %s  ,  \u5206 1 \u4e2a\u7a7a\u9875", giftGroup.title);
                    pageCount++;
                } else if (groupId == defaultGroupId) {
                    List<Integer> pages = new ArrayList<>();
                    pages.add(pageCount);
                    giftCountMap.put(giftGroup.groupId, pages);
                    LiveLog.debug("\u7ec4 %s  ,  \u5206 1 \u4e2a\u7a7a\u9875", giftGroup.title);
                    pageCount++;
                }
            }
            Logz.tag("LizhiHandlePopu").d("\u793c\u7269\u5206\u7ec4\u6570\u636e\uff0cgiftGroup=%s", giftGroup);
        }
        LiveLog.debug("\u603b\u9875\uff1a" + pageCount);
        MethodTrace.end(109676);
    }


    public class PopupDecorView extends FrameLayout {


        public PopupDecorView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            MethodTrace.begin(89515);
            // Only the ACTION_UP of Back tries to dismiss, and it is consumed when dismissPopu
            // returns true. Otherwise it, and the matching ACTION_DOWN, reach super as usual.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//按返回键隐藏窗口
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (dismissPopu(null)) {
                        MethodTrace.end(89515);
                        return true;
                    }
                }
                boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
                MethodTrace.end(89515);
                return dispatchKeyEvent;
            } else {
                boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
                MethodTrace.end(89515);
                return dispatchKeyEvent;
            }
        }

        public PopupDecorView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PopupDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

    }

    /**
     * No-op implementation of the listener; subclasses override only the callbacks they need.
     */
    public static abstract class EmptySendGiftClickListener
            implements LiveOnSendGiftButtonClickListener {


        @Override
        public void onSendGiftClicked(LiveGiftProduct liveGiftProduct, long calibrationMark,
                                      long interactReceiverId,
                                      String boxGiftTipsKey, String gifteffectigurl, JSONObject jSONObject) {
        }


        @Override
        public void onDismiss(boolean isSuccess) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct giftProduct, long receiverId, long quantity,
                                      String sessionId, String source, int comboCount, int hitCount,
                                      String liveId, String interactId,
                                      String enterLiveSeatSessionId) {

        }

        @Override
        public void savePosition(long group, long productId) {
        }

        @Override
        public void onHomePageClick(long receiverId) {
        }


    }
}
