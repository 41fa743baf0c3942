package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.live.view.dialogs.LiveBoxGiftTipDialog;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveGiftActivityPresenter;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveGiftProductsPresenter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftAndServiceViewAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import de.hdodenhof.circleimageview.CircleImageView;

import hybrid.quest.analytics.EventTracker;
import hybrid.social.common.lib.display.DebugLog;
import hybrid.social.common.lib.display.ResourceHelper;
import hybrid.social.common.live.core.cache.store.LiveCache;
import hybrid.social.common.live.core.stat.EventStatReporter;
import hybrid.social.common.live.core.utils.BalanceChecker;
import hybrid.social.common.live.core.utils.GiftCacheStore;
import hybrid.social.common.live.core.utils.LoginChecker;
import hybrid.social.common.live.gift.event.LiveGiftUpdateEvent;
import hybrid.social.common.live.gift.pay.helper.GiftPayHelper;
import hybrid.social.common.live.manager.session.LiveSessionManager;
import hybrid.zone.engine.report.behavior.click.ClickTracker;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import hybrid.zone.infra.common.module.ModuleServiceUtil;
import hybrid.zone.infra.common.util.screen.DensityUtils;
import hybrid.zone.infra.feature.live.data.manager.LiveDataManager;
import hybrid.zone.net.base.app.log.tag.LogTag;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Popup panel that hosts the gift pages and the service pages, and acts as the view for the gift,
 * parcel, activity and lucky-gift presenters. Most views are looked up through giftPanelView, so
 * that field must be set before initView runs.
 */
public class LizhiHandlePopu
        implements ITNetSceneEnd,
        LiveGiftProductsContract.IView, LiveParcelProductsContract.IView,
        View.OnClickListener, LiveGiftActivityContract.IView, LiveLuckyGiftContract.IView,
        ILizhiHandlePopuService {
    public ImageView closeImage;  // view_stub_gift_detail
    public ViewStub contentStub;  // view_stub_first_charge
    public SVGAImageView giftAnimView;  // svgaIvWelfare
    public RelativeLayout anchorLayout;  // mutipleLayoutContainer
    public SVGAImageView comboAnimView;  // svgaFirstChargeGuide
    public RelativeLayout bottomBar;  // liveParcelUseButtonWrap
    public LinearLayout interactButtonLayout;  // liveInteractButtonWrap
    public AVLoadingIndicatorView loadingView;
    public LiveMultipleGiftPopup multipleGiftPopup;
    public View refreshView;  // lizhi_popu_refresh
    public TextView countTextView;  // txtMultipleNum
    public LZSpringIndicator springIndicator;
    public IconFontTextView iconFontView;
    public ViewPager giftViewPager;  // viewpager
    public Button sendButton;  // live_parcel_use_button
    public ImageView arrowImage;  // iv_tip
    public IconFontTextView multipleIconView;
    public TabLayout groupTabLayout;  // tl_giftgroud
    public LiveGiftProductsContract.IPresenter giftPresenter;
    public LiveGiftActivityContract.IPresenter activityPresenter;
    public LiveBoxGiftTipDialog boxTipDialog;
    public int tabItemCount;
    public RelativeLayout sendLayout;  // multiple_live_btn_left
    public RelativeLayout boxBottomLayout;  // multiple_live_btn_right
    public TextView boxCountText;  // multiple_live_btn_right_text
    public TextView boxTimeText;  // tv_select_people
    public LivBoxGiftCountinfoLayout boxGiftCountInfoLayout;
    public LiveGiftProduct selectedGiftProduct;
    public LiveParcelProduct parcelProduct;
    public LiveInteractProduct interactProduct;
    public long selectedGroupId;
    public TextView balanceText;  // lizhi_popu_balance
    public long selectedProductId;
    public IconFontTextView coinIcon;  // lizhi_popu_coin_img
    public TextView moneyText;  // lizhi_popu_money
    public PopupDecorView decorView;
    public IconFontTextView arrowsIcon;  // lizhi_popu_arrows
    public TextView rechargeText;  // lizhi_popu_recharge_tv
    public View animatedView;  // ll_lizhi_pop_layout
    public int screenHeight;
    public View headView;  // lizhi_pupo_head
    public long coinBalance;
    public TextView parcelTips;
    public LinearLayout packetRecordLayout;  // packet_record
    public int pendingCount;
    public LinearLayout packetGiftEntrance;  // packet_gift_enterance
    public View backgroundView;  // lizhi_popu_background
    public ImageView giftResolveIcon;  // iv_gift_resolve_entrance
    public View giftListContainer;
    public TextView giftResolveText;  // tv_gift_resolve_entrance
    public TextView ferrisWheelEntrance;  // tv_ferris_wheel_entrance
    public CircleImageView avatarImage;  // fun_gift_receiver_avatar
    public TabLayout tabLayout;  // tablayout_live_hande_pop
    public TextView nameView;  // fun_gift_receiver_nickname
    public ScrollableViewPager scrollPager;  // viewpager_live_hande_pop
    public TextView voicelineView;  // tv_gift_receiver_voiceline
    public GiftAndServiceViewAdapter serviceAdapter;
    public ShapeTvTextView homePageButton;  // fun_gift_receiver_home_page
    public View giftPanelView;
    public LizhiHandleServicePop servicePop;
    public View bottomContentRoot;  // rl_bottom_content_root
    public long emptyPageGroupId = -1L;
    public int currentPage = 0;
    public List<Integer> idList = new LinkedList<>();
    public int popuMode = 0;
    public boolean autoSelectFirst = true;
    public boolean dimBackground = false;
    public boolean anyRedPointShown = false;
    public boolean viewsCreated = false;
    public Context context;
    public ViewGroup parentView;

    /**
     * Bare pager created for each group tab and stored as that tab's tag. Its only override passes
     * getCurrentItem through the tracer.
     */
    public static class BridgeViewPager extends ViewPager {
        public BridgeViewPager(Context context) {
            super(context);
        }

        @Override
        public int getCurrentItem() {
            MethodTracer.enter(107749);
            int result = super.getCurrentItem();
            MethodTracer.exit(107749);
            return result;
        }

        /**
         * Adapter whose page count is the public count field, which starts at 0. By the ViewPager
         * contract, notifyDataSetChanged must follow any change to count.
         */
        public static class CountPagerAdapter extends PagerAdapter {
            public int count;

            public CountPagerAdapter() {
            }

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object obj) {
                MethodTracer.enter(104484);
                boolean result = view.equals(obj);
                MethodTracer.exit(104484);
                return result;
            }
        }
    }

    /**
     * Root container that the panel layout is inflated into, so key events from the popup window
     * pass through here first.
     */
    public class PopupDecorView extends FrameLayout {
        public PopupDecorView(Context context) {
            super(context);
        }

        // Back key release closes the popup when it is open
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Every return path calls MethodTracer.exit with the same id as enter, so the traces
            // stay paired.
            MethodTracer.enter(92746);
            // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. The down event, and any
            // release that dismissPopu does not consume, fall through to the default dispatch, so
            // back still reaches the host when nothing is dismissed.
            if (event.getKeyCode() == 4) {
                if (event.getAction() == 1 && LizhiHandlePopu.this.dismissPopu(null)) {
                    MethodTracer.exit(92746);
                    return true;
                }
                boolean result = super.dispatchKeyEvent(event);
                MethodTracer.exit(92746);
                return result;
            }
            boolean result = super.dispatchKeyEvent(event);
            MethodTracer.exit(92746);
            return result;
        }

        public PopupDecorView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PopupDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }

    /**
     * Builds every view, listener and presenter, and marks viewsCreated first. requestInitialData
     * runs only after both presenters exist and every view below is bound.
     */
    private void initView(Context context) {
        MethodTracer.enter(94084);
        viewsCreated = true;
        screenHeight = DensityUtils.getScreenHeight(context);
        decorView = new PopupDecorView(context);
        // With attachToRoot true, inflate returns the root, so view is decorView and the lookups
        // below search the whole inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.live_view_pop_live_gift_service, decorView, true);
        (scrollPager = (ScrollableViewPager) view.findViewById(R.id.viewpager_live_hande_pop)).setCanScroll(true);
        scrollPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodTracer.enter(99142);
                // Exposure and group events are reported only while the popup is showing, so page
                // changes while hidden are not counted.
                if (LizhiHandlePopu.isPopuShowing()) {
                    if (LizhiHandlePopu.getGiftPageIndex(LizhiHandlePopu.this) == position) {
                        EventStatReporter.reportPanelExposure(LizhiHandlePopu.getGiftPanelSource(LizhiHandlePopu.this), "giftpanel");
                    }
                    if (LizhiHandlePopu.getGroupPageIndex(LizhiHandlePopu.this) == position) {
                        // The source is a long, so the formatted text is always valid JSON; for
                        // example, source 3 gives {"source": "3"}. A parse failure is only logged.
                        try {
                            SpiderLanvoTixManager.getInstance()
                                    .reportEvent("EVENT_LIVE_PRESENT_GIFTGROUPS",
                                    new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}",
                                    Long.valueOf(LizhiHandlePopu.getGiftSource(LizhiHandlePopu.this)))), false);
                        } catch (JSONException exception) {
                            Logz.error(exception);
                        }
                    }
                }
                MethodTracer.exit(99142);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });
        animatedView = view.findViewById(R.id.ll_lizhi_pop_layout);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout_live_hande_pop);
        setupTabLayout();
        giftListContainer = view.findViewById(R.id.giftListContainer);
        (backgroundView = view.findViewById(R.id.lizhi_popu_background))
                .setBackgroundColor(ResourceHelper.getColor(dimBackground ? R.color.black_30 : R.color.transparent));
        headView = giftPanelView.findViewById(R.id.lizhi_pupo_head);
        parcelTips = (TextView) giftPanelView.findViewById(R.id.parcel_tips);
        groupTabLayout = (TabLayout) giftPanelView.findViewById(R.id.tl_giftgroud);
        // Swallows clicks so they do not fall through to the background
        (bottomContentRoot = giftPanelView.findViewById(R.id.rl_bottom_content_root)).setOnClickListener(clickedView -> {
            MethodTracer.enter(94212);
            Logz.debug("mBottomViewRoot,\u62e6\u622aView");
            MethodTracer.exit(94212);
        });
        arrowImage = (ImageView) giftPanelView.findViewById(R.id.iv_tip);
        groupTabLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        groupTabLayout.addOnTabSelectedListener(groupTabSelectedListener);
        countTextView = (TextView) (anchorLayout = (RelativeLayout) giftPanelView.findViewById(R.id.mutipleLayoutContainer))
                .findViewById(R.id.txtMultipleNum);
        iconFontView = (IconFontTextView) anchorLayout.findViewById(R.id.iconFont);
        sendButton = (Button) (bottomBar = (RelativeLayout) giftPanelView.findViewById(R.id.liveParcelUseButtonWrap))
                .findViewById(R.id.live_parcel_use_button);
        boxTimeText = (TextView) (interactButtonLayout = (LinearLayout) giftPanelView.findViewById(R.id.liveInteractButtonWrap))
                .findViewById(R.id.tv_select_people);
        sendButton.setOnClickListener(this);
        (boxGiftCountInfoLayout = (LivBoxGiftCountinfoLayout) giftPanelView.findViewById(R.id.livBoxGiftCountinfo))
                .setOnLivBoxGiftCountinfoLayoutListenter(new LivBoxGiftCountinfoLayout.OnLivBoxGiftCountinfoLayoutListenter() {
            @Override
            public void onOnBoxClick(@NotNull String boxSource, int count) {
                MethodTracer.enter(99116);
                Logz.tag(LogTag.getTag())
                        .i("onOnBoxClick productId:%s, count:%s", Long.valueOf(LizhiHandlePopu.getSelectedProductId(LizhiHandlePopu.this)),
                        Integer.valueOf(count));
                // A box click with count 1 or less sends with an empty source. Larger counts, for
                // example 10, pass boxSource through.
                String source = count <= 1 ? "" : boxSource;
                LizhiHandlePopu.accessSendGiftWithCount(LizhiHandlePopu.this, source, count);
                MethodTracer.exit(99116);
            }
        });
        loadingView = (AVLoadingIndicatorView) giftPanelView.findViewById(R.id.lizhi_popu_loading);
        refreshView = giftPanelView.findViewById(R.id.lizhi_popu_refresh);
        balanceText = (TextView) giftPanelView.findViewById(R.id.lizhi_popu_balance);
        coinIcon = (IconFontTextView) giftPanelView.findViewById(R.id.lizhi_popu_coin_img);
        moneyText = (TextView) giftPanelView.findViewById(R.id.lizhi_popu_money);
        arrowsIcon = (IconFontTextView) giftPanelView.findViewById(R.id.lizhi_popu_arrows);
        rechargeText = (TextView) giftPanelView.findViewById(R.id.lizhi_popu_recharge_tv);
        packetRecordLayout = (LinearLayout) giftPanelView.findViewById(R.id.packet_record);
        packetGiftEntrance = (LinearLayout) giftPanelView.findViewById(R.id.packet_gift_enterance);
        giftResolveIcon = (ImageView) giftPanelView.findViewById(R.id.iv_gift_resolve_entrance);
        giftResolveText = (TextView) giftPanelView.findViewById(R.id.tv_gift_resolve_entrance);
        ferrisWheelEntrance = (TextView) giftPanelView.findViewById(R.id.tv_ferris_wheel_entrance);
        coinIcon.setOnClickListener(this);
        moneyText.setOnClickListener(this);
        arrowsIcon.setOnClickListener(this);
        balanceText.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        packetRecordLayout.setOnClickListener(this);
        // This is the same R.id.iconFont view as iconFontView, so both fields refer to one widget.
        multipleIconView = (IconFontTextView) anchorLayout.findViewById(R.id.iconFont);
        sendLayout = (RelativeLayout) anchorLayout.findViewById(R.id.multiple_live_btn_left);
        boxBottomLayout = (RelativeLayout) anchorLayout.findViewById(R.id.multiple_live_btn_right);
        boxCountText = (TextView) anchorLayout.findViewById(R.id.multiple_live_btn_right_text);
        sendLayout.setOnClickListener(this);
        boxBottomLayout.setOnClickListener(this);
        multipleIconView.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_up));
        refreshMultipleLayout();
        updateMultipleState(false);
        nameView = (TextView) giftPanelView.findViewById(R.id.fun_gift_receiver_nickname);
        voicelineView = (TextView) giftPanelView.findViewById(R.id.tv_gift_receiver_voiceline);
        avatarImage = (CircleImageView) giftPanelView.findViewById(R.id.fun_gift_receiver_avatar);
        homePageButton = (ShapeTvTextView) giftPanelView.findViewById(R.id.fun_gift_receiver_home_page);
        closeImage = (ImageView) giftPanelView.findViewById(R.id.view_stub_gift_detail);
        contentStub = (ViewStub) giftPanelView.findViewById(R.id.view_stub_first_charge);
        comboAnimView = (SVGAImageView) giftPanelView.findViewById(R.id.svgaFirstChargeGuide);
        giftAnimView = (SVGAImageView) giftPanelView.findViewById(R.id.svgaIvWelfare);
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                MethodTracer.enter(101726);
                // Each click handler times only its own body with the monotonic clock and reports
                // that duration along with the click.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                LizhiHandlePopu.this.openReceiverHomePage();
                ClickTracker.trackClick((Object) clickedView, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(101726);
            }
        });
        homePageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                MethodTracer.enter(68727);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                LizhiHandlePopu.this.openReceiverHomePage();
                ClickTracker.trackClick((Object) clickedView, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(68727);
            }
        });
        springIndicator = (LZSpringIndicator) giftPanelView.findViewById(R.id.indicator);
        (giftViewPager = (ViewPager) giftPanelView.findViewById(R.id.viewpager)).addOnPageChangeListener(giftPageChangeListener);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                MethodTracer.enter(75427);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                LizhiHandlePopu.this.dismissPopu(null);
                ClickTracker.trackClick((Object) clickedView, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(75427);
            }
        });
        // The box button starts disabled, and nothing in initView enables it.
        boxBottomLayout.setEnabled(false);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                MethodTracer.enter(75117);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                LizhiHandlePopu.getGiftPresenter(LizhiHandlePopu.this).requestLiveGiftGroup(true);
                // Source type 7 also reloads the products of the current live's jockey
                if (LizhiHandlePopu.getSourceType(LizhiHandlePopu.this) == 7 && LizhiHandlePopu.getProductsPresenter(LizhiHandlePopu.this) != null
                        && LiveCache.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()) != null) {
                    LizhiHandlePopu.getProductsPresenter(LizhiHandlePopu.this)
                            .requestLiveProducts(LiveCache.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()).jockey,
                            LiveDataManager.getInstance().getCurrentUserId());
                }
                ClickTracker.trackClick((Object) clickedView, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(75117);
            }
        });
        (giftPresenter = new LiveGiftProductsPresenter(this)).setGroupSource(popuMode);
        activityPresenter = new LiveGiftActivityPresenter(this);
        requestInitialData();
        renderMoneyTextView();
        initServicePanel();
        MethodTracer.exit(94084);
    }

    /**
     * The product must be non-null; only sub type 6 counts as a box gift.
     */
    private boolean isBoxGift(LiveGiftProduct product) {
        return product.giftSubType == 6;
    }

    /**
     * Sends the selected gift to the receivers, or starts a recharge when coins run short. A user
     * who is not logged in gets a silent return. In mode 0 the receiver count is the number of
     * selected receivers; every other mode counts one receiver. Zero receivers shows the selection
     * tip and sends nothing.
     */
    private void sendGiftWithCount(String source, int count) {
        MethodTracer.enter(94156);
        if (!LoginChecker.isLoggedIn()) {
            MethodTracer.exit(94156);
            return;
        }
        int remaining = 0;
        int receiverCount = 1;
        if (popuMode == 0) {
            receiverCount = getSelectedReceivers().size();
        }
        if (receiverCount == 0) {
            showSelectReceiverTip();
            MethodTracer.exit(94156);
            return;
        }
        LiveGiftProduct product = this.selectedGiftProduct;
        if (product != null && product != null) {
            // The charge covers count times receivers; for example, 10 gifts to 3 receivers is 30
            // units at the product price. With no selected product, remaining stays 0 and the send
            // goes ahead.
            remaining = GiftPayHelper.getRemainingCoins(count * receiverCount, product.price);
        }
        // Only a negative remaining means the balance is short. Because a null product keeps
        // remaining at 0, the price lookups below only run when a product is selected.
        if (remaining >= 0) {
            doSendGift(source);
        } else if (!BalanceChecker.checkAndRecharge(context, true, this.selectedGiftProduct.price, coinBalance, "send_gift")) {
            Context context = this.context;
            if (context instanceof BaseActivity) {
                LiveGiftProduct giftProduct = this.selectedGiftProduct;
                String tip = GiftPayHelper.buildRechargeTip(context, count * receiverCount,
                        giftProduct != null && giftProduct != null ? giftProduct.name : "", remaining);
                GiftPayHelper.showRechargeDialog((BaseActivity) this.context, this.selectedGiftProduct.productId, tip, 3);
            }
        } else {
            dismissPopu(null);
        }
        MethodTracer.exit(94156);
    }

    /**
     * True while the selected group id equals emptyPageGroupId, which starts at -1.
     */
    public boolean isDefaultGroupSelected() {
        return selectedGroupId == emptyPageGroupId;
    }

    /**
     * Rebuilds all group tabs from the list. Each tab keeps its group as the tab tag, and its
     * index and a fresh pager as view tags. The tab whose groupId matches selectedGroupId is added
     * as selected and never shows a red point. An empty list leaves no tabs and posts false.
     */
    private void renderGiftGroupTabs(List<LiveGiftGroup> list) {
        MethodTracer.enter(94170);
        groupTabLayout.removeAllTabs();
        tabItemCount = list.size();
        boolean hasRedPoint = false;
        for (int index = 0; index < tabItemCount; index++) {
            LiveGiftGroup group = list.get(index);
            TabLayout.Tab tab = groupTabLayout.newTab();
            tab.setCustomView(R.layout.live_layout_tab_giftgroup);
            TextView groupNameView = (TextView) tab.getCustomView().findViewById(R.id.tv_groupName);
            ImageView newGiftView = (ImageView) tab.getCustomView().findViewById(R.id.iv_gift_new);
            View redPointView = tab.getCustomView().findViewById(R.id.v_redpoint);
            boolean firstRender = autoSelectFirst;
            groupNameView.setTextColor(ResourceHelper.getColor(R.color.white_30));
            groupNameView.setText(group.title);
            groupNameView.setTypeface(Typeface.defaultFromStyle(0));
            tab.setTag(group);
            tab.getCustomView().setClickable(true);
            tab.getCustomView().setTag(R.id.live_tab_index, Integer.valueOf(index));
            tab.getCustomView().setOnClickListener(groupTabClickListener);
            ViewPager pager = new BridgeViewPager(context);
            pager.setAdapter(new BridgeViewPager.CountPagerAdapter());
            tab.getCustomView().setTag(R.id.live_tab_viewPager, pager);
            boolean newGiftIcon = group.newGiftIcon;
            // The red point starts GONE (8) for each tab and becomes VISIBLE (0) only when
            // checkTabRedPoint returns true.
            int redPointVisibility = 8;
            newGiftView.setVisibility(newGiftIcon ? 0 : 8);
            if (group.groupId == selectedGroupId) {
                DebugLog.debug("TabLayout - mSelectGroupId = " + selectedGroupId);
                groupTabLayout.addTab(tab, true);
                redPointView.setVisibility(8);
            } else {
                groupTabLayout.addTab(tab, false);
                boolean showRedPoint = checkTabRedPoint(tab, tab.getCustomView(), true);
                if (showRedPoint) {
                    redPointVisibility = 0;
                }
                redPointView.setVisibility(redPointVisibility);
                if (showRedPoint) {
                    hasRedPoint = showRedPoint;
                }
            }
        }
        // anyRedPointShown and the posted event are set only after every tab is added. They are
        // true when at least one unselected tab shows a red point.
        onGroupTabsRendered();
        anyRedPointShown = hasRedPoint;
        EventBus.getDefault().post(new LiveGiftUpdateEvent(Boolean.valueOf(hasRedPoint)));
        MethodTracer.exit(94170);
    }

    /**
     * The dialog is built once and then reused. Its listener captures sourceInfo and cacheKey from
     * the first call, so later calls show the dialog with those first values. The context must be
     * an Activity.
     */
    private void showBoxGiftTipDialog(String sourceInfo, String cacheKey) {
        MethodTracer.enter(94104);
        if (boxTipDialog == null) {
            boxTipDialog = new LiveBoxGiftTipDialog((Activity) context, new LiveBoxGiftTipDialog.OnClickListener() {
                @Override
                public void onAgreenClick() {
                    MethodTracer.enter(63980);
                    // Config 1002 holds the agreement action as JSON
                    Object appConfigParam = ModuleServiceUtil.HostService.appConfigService.getAppConfigParam(1002);
                    String actionJson;
                    // A missing or non-string config skips the action. The agreement event is
                    // still tracked either way, and a JSON parse failure is only printed.
                    if (appConfigParam != null && appConfigParam instanceof String) {
                        actionJson = (String) appConfigParam;
                    } else {
                        actionJson = null;
                    }
                    if (actionJson != null) {
                        try {
                            Action action = Action.parseJson(new JSONObject(actionJson), "");
                            ModuleServiceUtil.HostService.actionEngine.action(action, LizhiHandlePopu.getContext(LizhiHandlePopu.this), "");
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                    }
                    EventTracker.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this), "EVENT_LIVE_PRESENT_POPUP_AGREEMENT");
                    MethodTracer.exit(63980);
                }

                @Override
                public void onCancelClick() {
                    MethodTracer.enter(63979);
                    EventTracker.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this), "EVENT_LIVE_PRESENT_POPUP_CANCLE");
                    MethodTracer.exit(63979);
                }

                @Override
                public void onOkClick() {
                    MethodTracer.enter(63978);
                    if (LizhiHandlePopu.getBoxTipDialog(LizhiHandlePopu.this) != null) {
                        LizhiHandlePopu.getBoxTipDialog(LizhiHandlePopu.this).dismiss();
                    }
                    // The flag is stored under cacheKey before the confirmed send starts.
                    GiftCacheStore.putBoolean(cacheKey, true);
                    LizhiHandlePopu.accessConfirmBoxGiftSend(LizhiHandlePopu.this, sourceInfo, "");
                    EventTracker.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this), "EVENT_LIVE_PRESENT_POPUP_STUDIO");
                    MethodTracer.exit(63978);
                }
            });
        }
        // The dialog can be dismissed by touching outside it.
        boxTipDialog.setOutsideCancelable(true).show();
        MethodTracer.exit(94104);
    }

    /**
     * The balance and money views always take the given value. The arrow and recharge views take
     * it too, except that they are forced to GONE (8) while the welfare animation is VISIBLE (0).
     */
    private void setBalanceVisibility(int visibility) {
        MethodTracer.enter(94138);
        balanceText.setVisibility(visibility);
        moneyText.setVisibility(visibility);
        // Arrow and recharge entry stay hidden while the welfare animation shows
        if (giftAnimView.getVisibility() == 0) {
            visibility = 8;
        }
        arrowsIcon.setVisibility(visibility);
        rechargeText.setVisibility(visibility);
        MethodTracer.exit(94138);
    }
}
