package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.resx.PPResxManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.live.service.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.LizhiHandlePopuTabView;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.manager.internal.LiveNewUserWelfareManager;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.AllGiftUserAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftAndServiceViewAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftViewPagerAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.lzlogan.tree.ITree;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import app.analytics.event.EventTracker;
import app.animation.listener.AnimatorEndListener;
import app.base.common.live.config.service.LiveServiceConfig;
import app.base.common.live.core.cache.repository.JockeyRepository;
import app.base.common.live.core.data.stats.ExposureStats;
import app.base.common.live.core.helper.BalanceChecker;
import app.base.common.live.core.helper.GiftCacheStore;
import app.base.common.live.core.helper.ViewSizeMeasurer;
import app.base.common.live.gift.cobub.format.CobubSourceFormatter;
import app.base.common.live.gift.event.LiveGiftUpdateEvent;
import app.base.common.live.player.session.UserSessionManager;
import app.base.common.platform.utils.DebugLog;
import app.base.common.platform.utils.ResourceStringHelper;
import app.base.common.platform.utils.StringUtils;
import app.base.common.platform.utils.account.session.manager.WalletManager;
import app.framework.logging.tags.live.gift.panel.LogTag;
import app.framework.monitor.trace.click.tracker.ClickTracer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.framework.social.core.coin.CoinCounter;
import app.framework.social.core.module.login.starter.LoginStarter;
import app.framework.social.core.module.service.ModuleServiceUtil;
import app.framework.social.livefun.business.seat.manager.LiveFunSeatManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import o.t1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * gift panel popup; it implements the view contracts of the gift, lucky gift, parcel and activity
 * presenters, so their results land directly on this class.
 */
public class LizhiHandlePopu implements View.OnClickListener, ITNetSceneEnd, LiveGiftProductsContract.IView, LiveLuckyGiftContract.IView,
        LiveParcelProductsContract.IView, LiveGiftActivityContract.IView,
        ILizhiHandlePopuService {

    /**
     * selects what the slide-in shows: 0 shows the all-gift user layout, 10 and 11 hide both the
     * content and the all-gift layout, any other value shows the content.
     */
    public int popuMode = 0;
    public PopupDecorView decorView;

    public ViewGroup parentView;
    public ViewStub contentStub;
    public View contentView;
    public LiveMultipleGiftPopup multipleGiftPopup;
    public LinearLayout bottomLayout;
    public IconFontTextView iconFontView;
    public RelativeLayout anchorLayout;
    public RelativeLayout allGiftLayout;
    public RelativeLayout bottomBar;
    public long lastDismissTime = 0L;
    public boolean isLoading = false;
    public long liveId2;
    public View animatedView;
    public GiftViewPagerAdapter giftPagerAdapter;
    public GiftAndServiceViewAdapter giftAndServiceAdapter;
    public View giftPanelView;
    /**
     * tabTitles, tabViews, idList, checkedList and nameList are parallel lists where entry i of
     * each describes tab i, so they must always be appended together and in the same order.
     */
    public List<String> tabTitles = new LinkedList<>();
    public AllGiftUserAdapter allGiftUserAdapter;
    public TextView boxTimeText;
    public TextView countTextView;
    public LivBoxGiftCountinfoLayout boxCountInfoLayout;
    public Button sendButton;
    public TextView balanceTextView;
    public long selectedProductId;
    public long selectedGroupId;
    public String sourceName;
    /**
     * holds the panel height in pixels used by the slide-in, not a page index; 0 means not
     * measured yet and makes showPanelAnimated call measureHeight.
     */
    public int currentPageIndex;
    public Context context;
    /**
     * volatile so a change made here is seen by other threads reading the flag.
     */
    public volatile boolean interactSending = false;
    public List<View> tabViews = new LinkedList<>();
    public List<Integer> idList = new LinkedList<>();
    public List<Boolean> checkedList = new LinkedList<>();
    public List<String> nameList = new LinkedList<>();
    public int currentPage2 = 0;
    public long targetUserId;
    public IconFontTextView backIcon;
    public LiveNewUserWelfareManager welfareManager;
    public SVGAImageView welfareSvgaView;
    public SVGAImageView fingerClickSvgaView;
    public LizhiHandleServicePop servicePop;
    public OnLizhiHandlePopuListenter listener;
    public TextView coinText;
    public TabLayout tabLayout2;
    public ScrollableViewPager scrollPager2;
    public LinearLayout resolveEntranceLayout;
    public ImageView resolveEntranceIcon;
    public TextView resolveEntranceText;
    public TextView ferrisWheelEntranceText;
    public int sourceType;
    public LiveGiftProduct selectedGiftProduct;
    public LiveParcelProduct parcelProduct;
    public LiveInteractProduct interactProduct;

    /**
     * sets up the ferris wheel entrance from the remote config string; an empty config leaves the
     * entrance untouched.
     */
    private void initFerrisWheelEntrance() {
        MethodTracer.enter(94088);
        String ferrisWheelEntrance = ModuleServiceUtil.liveConfigService.getFerrisWheelEntrance();
        ITree tree = Logz.tag("LizhiHandlePopu");
        tree.d("mFerrisWheelEntrance=%s", ferrisWheelEntrance);
        // the config is a JSON object with text, action and isShow; missing keys become empty
        // strings and a missing isShow hides the entrance. Malformed JSON is only logged, leaving
        // the entrance as it was.
        if (!StringUtils.isNullOrEmpty(ferrisWheelEntrance)) {
            try {
                JSONObject object = new JSONObject(ferrisWheelEntrance);
                String text = object.optString("text", "");
                String action = object.optString("action", "");
                boolean isShow = object.optBoolean("isShow");
                ferrisWheelEntranceText.setVisibility(isShow ? View.VISIBLE : View.GONE);
                ferrisWheelEntranceText.setText(text);
                ferrisWheelEntranceText.setOnClickListener(view -> {
                    MethodTracer.enter(94208);
                    try {
                        // the action string is parsed on each click rather than up front, so a bad
                        // action fails only that click and is logged; an empty action makes the
                        // click do nothing.
                        if (!StringUtils.isNullOrEmpty(action)) {
                            ModuleServiceUtil.actionService.action(Action.parseJson(new JSONObject(action), ""), context);
                        }
                    } catch (JSONException e) {
                        Logz.error(e);
                    }
                    MethodTracer.exit(94208);
                });
            } catch (Exception e) {
                Logz.error(e);
            }
        }
        MethodTracer.exit(94088);
    }

    /**
     * sets up the gift resolve entrance from the remote config string; an empty config leaves the
     * layout untouched.
     */
    private void initGiftResolveEntrance() {
        MethodTracer.enter(94089);
        String giftResolveEntranceActionString = ModuleServiceUtil.liveConfigService.getGiftResolveEntranceActionString();
        if (!StringUtils.isNullOrEmpty(giftResolveEntranceActionString)) {
            try {
                JSONObject object = new JSONObject(giftResolveEntranceActionString);
                String icon = object.optString("icon", "");
                String text = object.optString("text", "");
                String action = object.optString("action", "");
                boolean isShow = object.optBoolean("isShow");
                resolveEntranceLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                resolveEntranceText.setText(text);
                // the icon view is hidden when no icon URL is given, and the image is loaded only
                // when there is one.
                resolveEntranceIcon.setVisibility(StringUtils.isNullOrEmpty(icon) ? View.GONE : View.VISIBLE);
                if (!StringUtils.isNullOrEmpty(icon)) {
                    LZImageLoader.getInstance().displayImage(icon, resolveEntranceIcon);
                }
                resolveEntranceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodTracer.enter(69221);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        try {
                            if (!StringUtils.isNullOrEmpty(action)) {
                                ModuleServiceUtil.actionService.action(Action.parseJson(new JSONObject(action), ""),
                                        LizhiHandlePopu.getContext(LizhiHandlePopu.this));
                            }
                        } catch (JSONException e) {
                            Logz.error(e);
                        }
                        // records how long the click handling took, measured from the start of
                        // onClick.
                        ClickTracer.trace((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                        MethodTracer.exit(69221);
                    }
                });
            } catch (Exception e) {
                Logz.error(e);
            }
        }
        MethodTracer.exit(94089);
    }

    private void initWelfareManager() {
        MethodTracer.enter(94085);
        // the welfare manager needs a FragmentActivity; with any other context nothing is set up.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // built once and reused on later openings; only onPanelShow runs on every call.
            if (welfareManager == null) {
                // the first callback closes the whole panel.
                welfareManager = new LiveNewUserWelfareManager(activity, 2, contentStub, welfareSvgaView, liveId2, () -> {
                    MethodTracer.enter(94211);
                    dismissPopu(null);
                    t1 unit = t1.a;
                    MethodTracer.exit(94211);
                    return unit;
                }, shown -> {
                    MethodTracer.enter(94210);
                    // the finger guide and the bottom operation area are shown alternately
                    if (shown) {
                        fingerClickSvgaView.setVisibility(View.VISIBLE);
                        PPResxManager.INSTANCE.playSvga(fingerClickSvgaView, "key_svga_live_gift_finger_click", true);
                        setBottomOperationVisibility(View.GONE);
                    } else {
                        fingerClickSvgaView.i();
                        fingerClickSvgaView.setVisibility(View.GONE);
                        welfareSvgaView.setVisibility(View.GONE);
                        setBottomOperationVisibility(View.VISIBLE);
                    }
                    MethodTracer.exit(94210);
                    return null;
                });
            }
            welfareManager.onPanelShow(true);
        }
        MethodTracer.exit(94085);
    }

    /**
     * builds the single gift tab and wires the pager, tab strip and tab clicks; the whole panel
     * background dismisses the popup.
     */
    private void initGiftTabs() {
        MethodTracer.enter(94087);
        giftPanelView = LayoutInflater.from(context).inflate(R.layout.live_view_popu_gift_layout, null);
        giftPanelView.setOnClickListener(view -> {
            MethodTracer.enter(94209);
            dismissPopu(null);
            MethodTracer.exit(94209);
        });
        if (LiveServiceConfig.getInstance().isServiceTabEnabled() && servicePop == null) {
            servicePop = new LizhiHandleServicePop(context, new LizhiHandleServicePop.OnLizhiHandleServicePopListenter() {
                @Override
                public void onHandlePopDismiss() {
                    MethodTracer.enter(98605);
                    LizhiHandlePopu.this.dismissPopu(null);
                    MethodTracer.exit(98605);
                }
            });
        } else {
            tabLayout2.setVisibility(View.GONE);
        }
        // the tab strip is hidden whatever the service-tab check decides; servicePop is still
        // created only once, and only when the service tab is enabled.
        tabLayout2.setVisibility(View.GONE);
        tabViews.add(giftPanelView);
        tabTitles.add(ResourceStringHelper.getString(R.string.live_handle_pop_gift_title, new Object[0]));
        idList.add(R.drawable.live_icon_tab_gift);
        checkedList.add(false);
        nameList.add("gift");
        giftAndServiceAdapter = new GiftAndServiceViewAdapter(tabViews);
        scrollPager2.setAdapter(giftAndServiceAdapter);
        tabLayout2.setupWithViewPager(scrollPager2);
        tabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MethodTracer.enter(99848);
                if (tab == null) {
                    MethodTracer.exit(99848);
                    return;
                }
                ((LizhiHandlePopuTabView) tab.getCustomView()).setSelect(true);
                ((LizhiHandlePopuTabView) tab.getCustomView()).setRedPointShow(false);
                if (tab != null && "treasure_box".equals(((LizhiHandlePopuTabView) tab.getCustomView()).getFlag())) {
                    // the red-point key is suffixed with the user id, so clearing it affects only
                    // the current account's treasure box badge.
                    GiftCacheStore.putBoolean("key_treasure_box_red_point" + WalletManager.getInstance().getUserId(), false);
                    if (!LizhiHandlePopu.hasHandledTreasureBox(LizhiHandlePopu.this)) {
                        EventBus.getDefault().post(new LiveGiftUpdateEvent(false));
                    }
                }
                MethodTracer.exit(99848);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MethodTracer.enter(99849);
                ((LizhiHandlePopuTabView) tab.getCustomView()).setSelect(false);
                MethodTracer.exit(99849);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.enter(45025);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (view.getTag() != null && view.getTag() instanceof Integer) {
                    LizhiHandlePopu.getTabViewPager(LizhiHandlePopu.this).setCurrentItem((Integer) view.getTag());
                }
                ClickTracer.trace((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(45025);
            }
        };
        // custom views can only be attached after setupWithViewPager has created the tabs from the
        // adapter, so this loop must stay after that call. Index i reads the same position of the
        // five parallel lists.
        for (int i = 0; i < tabLayout2.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout2.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(createTabView(tabTitles.get(i), idList.get(i), checkedList.get(i), nameList.get(i), i == 0));
                if (tabAt.getCustomView() != null) {
                    // the whole tab area switches the page, not only the custom view
                    View parent = (View) tabAt.getCustomView().getParent();
                    // the tag carries the tab position; the click listener switches pages only
                    // when the tag is an Integer.
                    parent.setTag(i);
                    parent.setOnClickListener(tabClickListener);
                }
            }
        }
        scrollPager2.setCurrentItem(0);
        MethodTracer.exit(94087);
    }

    private void measureHeight() {
        MethodTracer.enter(94092);
        // prefer the laid-out height; it stays 0 until the view has been through layout, which is
        // why a manual measure follows. Once non-zero the value is kept and never measured again.
        if (currentPageIndex == 0) {
            currentPageIndex = animatedView.getHeight();
        }

        if (currentPageIndex == 0) {
            // fallback for a panel not laid out yet; the second element of the result is taken,
            // the value logged as the panel height.
            currentPageIndex = ViewSizeMeasurer.getInstance().measure(animatedView)[1];
            DebugLog.log("panelHeight = " + currentPageIndex);
        }
        MethodTracer.exit(94092);
    }

    private boolean isAllGiftLayoutVisible() {
        MethodTracer.enter(94192);
        if (allGiftLayout != null && allGiftLayout.getVisibility() == View.VISIBLE) {
            MethodTracer.exit(94192);
            return true;
        }
        MethodTracer.exit(94192);
        return false;
    }

    private boolean hasDismissTime() {
        // only a positive timestamp counts as a recorded dismissal.
        return lastDismissTime > 0;
    }

    private boolean isLoadingFlag() {
        return isLoading;
    }

    /**
     * true as soon as any seat has a user id above 0; no data, no seat list or only null seats
     * count as empty.
     */
    private boolean hasSeatUser() {
        MethodTracer.enter(94079);
        LiveFunData data = LiveFunSeatManager.getInstance().getLiveFunData(liveId2);
        boolean hasUser = false;
        if (data != null) {
            if (data.seats != null) {
                for (int i = 0; i < data.seats.size(); i++) {
                    LiveFunSeat seat = data.seats.get(i);
                    if (seat != null && seat.userId > 0) {
                        hasUser = true;
                        break;
                    }
                }
            }
        }
        MethodTracer.exit(94079);
        return hasUser;
    }

    private boolean isParcelTabOnly() {
        MethodTracer.enter(94148);
        // true when the parcel tab is selected and there is at most one parcel target, including
        // none.
        if (isSelectedTabTitle(context.getResources().getString(R.string.live_parcel_tab_title)) && getParcelUserIds().size() <= 1) {
            MethodTracer.exit(94148);
            return true;
        }
        MethodTracer.exit(94148);
        return false;
    }

    private void refreshBottomMode() {
        MethodTracer.enter(94066);

        boolean isSupportBox = hasBoxGiftInfo();
        // true only with more than one user in the all-gift list; a null adapter counts as a
        // single target.
        boolean isGiftUsersL1 = allGiftUserAdapter != null && allGiftUserAdapter.b().size() > 1;
        // box mode needs all of these: neither the parcel nor the interact tab selected, a gift
        // with box info, and either a single target or send-gift mode. selectedGiftProduct and
        // welfareManager are dereferenced here and in the last branch, so both must be set before
        // this runs.
        if (!isSelectedTabTitle(context.getResources().getString(R.string.live_parcel_tab_title))
                && !isSelectedTabTitle(context.getResources().getString(R.string.live_interact_tab_title))
                && isSupportBox && (!isGiftUsersL1 || isSendGiftMode())) {

            Logz.tag(LogTag.get()).i("productId:%s,support mult %s", selectedGiftProduct.productId, selectedGiftProduct.boxGiftCountInfos.size());
            anchorLayout.setVisibility(View.GONE);
            boxCountInfoLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            boxCountInfoLayout.setBoxGiftList(selectedGiftProduct.boxGiftCountInfos);

            welfareManager.setBoxGiftMode(true);

        } else if (isSelectedTabTitle(context.getResources().getString(R.string.live_interact_tab_title))) {
            List<Long> allGiftTargetIds = getAllGiftUserIds();
            // the count defaults to 1 target; with no all-gift targets and a source name of "7" it
            // becomes 0. sourceName must be non-null to reach that check.
            int size = 1;
            if (allGiftTargetIds != null && allGiftTargetIds.size() > 0) {
                size = allGiftTargetIds.size();
            } else if (sourceName.equals(String.valueOf(7))) {
                size = 0;
            }
            boxTimeText.setText(String.valueOf(size));
            anchorLayout.setVisibility(View.GONE);
            boxCountInfoLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            anchorLayout.setVisibility(View.VISIBLE);
            boxCountInfoLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);

            welfareManager.setBoxGiftMode(false);

        }
        MethodTracer.exit(94066);
    }

    private void showNormalPanel() {
        MethodTracer.enter(94076);
        // the balance is refreshed before the mode check, so it runs in every popuMode.
        refreshGoldBalance();
        if (popuMode == 0) {
            if (isAllGiftLayoutVisible()) {
                hideAllGiftLayout();
            }

            if (hasSeatUser()) {
                contentView.setVisibility(View.VISIBLE);
                balanceTextView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                balanceTextView.setVisibility(View.GONE);
            }
        }
        MethodTracer.exit(94076);
    }

    private void hideNormalPanel() {
        MethodTracer.enter(94078);
        // the service view is refreshed in every popuMode; the panel itself is hidden only in mode
        // 0.
        refreshServiceView();
        if (popuMode == 0) {
            updateTextColors();
            contentView.setVisibility(View.GONE);
            balanceTextView.setVisibility(View.GONE);
        }
        MethodTracer.exit(94078);
    }

    private void reportGiftSuccess() {
        MethodTracer.enter(94159);
        try {
            // reports nothing when no gift is selected; any exception is logged and swallowed.
            if (selectedGiftProduct != null) {
                boolean reportAll = hasAllGiftUser();
                List<Long> allIds = getAllGiftUserIds();
                int type = CobubSourceFormatter.parseCount(countTextView);
                LiveLanvoTixServiceManager.getInstance().getLiveGiftService().reportLiveGiftSuccessCustomEvent(selectedGroupId,
                        selectedGiftProduct.productId, reportAll, liveId2, selectedGiftProduct.price,
                        allIds, targetUserId, type, 2,
                        0);
            }
        } catch (Exception e) {
            Logz.error(e);
        }
        MethodTracer.exit(94159);
    }

    /**
     * 上报礼物点击发送
     */
    private void reportGiftSend() {
        MethodTracer.enter(94158);
        try {
            if (selectedGiftProduct != null) {
                // the report falls back to the single targetUserId when no all-gift targets exist,
                // and the flag after productId is 1 only when all-gift targets exist. Errors are
                // caught and logged so reporting never reaches the caller.
                List<Long> targetIds = new ArrayList<>();
                boolean reportAll = hasAllGiftUser();
                List<Long> allIds = getAllGiftUserIds();
                if (allIds != null && allIds.size() > 0) {
                    targetIds.addAll(allIds);
                } else {
                    targetIds.add(targetUserId);
                }
                int type = CobubSourceFormatter.parseCount(countTextView);
                ExposureStats.reportGiftSend(sourceType, selectedGiftProduct.productId, allIds.size() > 0 ? 1 : 0
                        , liveId2, targetIds, selectedGroupId, type, selectedGiftProduct.price, reportAll);
            }
        } catch (Exception e) {
            Logz.error(e);
        }
        MethodTracer.exit(94158);
    }

    /**
     * shows the panel with the slide-in and, once it ends, requests the data for the current
     * source; the welfare manager is set up right after the animation starts.
     */
    private void showPanelAnimated() {
        MethodTracer.enter(94119);

        if (currentPageIndex == 0) {
            measureHeight();
        }

        if (popuMode == 0) {
            initAllGiftUserLayout();
            contentView.setVisibility(View.GONE);
            allGiftLayout.setVisibility(View.VISIBLE);
            balanceTextView.setVisibility(View.GONE);
        } else if (popuMode != 10 && popuMode != 11) {
            contentView.setVisibility(View.VISIBLE);
            balanceTextView.setVisibility(View.GONE);
            hideAllGiftLayout();
        } else {
            contentView.setVisibility(View.GONE);
            balanceTextView.setVisibility(View.GONE);
            hideAllGiftLayout();
        }


        // the panel starts shifted down by its own height so it is out of view, then runs from
        // that height past -40 (a small overshoot upward) and settles at 0; a 500 px panel goes
        // 500, -40, 0.
        animatedView.setTranslationY(currentPageIndex);
        // a loading view covers the wait until the gift pager adapter exists.
        if (!(giftPagerAdapter != null)) {
            showLoadingView();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentPageIndex, -40.0f, 0.0f);
        valueAnimator.setTarget(animatedView);
        valueAnimator.a_5(600L);
        valueAnimator.a(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodTracer.enter(74480);
                LizhiHandlePopu.getContentView(LizhiHandlePopu.this).setTranslationY((Float) animation.l());
                MethodTracer.exit(74480);
            }
        });
        valueAnimator.a(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.enter(56341);

                LizhiHandlePopu.setStaticFlag(true);

                boolean isInit = false; // 只会在Adapter第一次初始化的时候为true

                // the adapter is null only before the first load, so isInit ends up true once;
                // that case also marks sending before the gift group request below.
                if (LizhiHandlePopu.getGiftViewPager(LizhiHandlePopu.this).getAdapter() != null) {
                    isInit = false;
                } else {
                    LizhiHandlePopu.setSending(LizhiHandlePopu.this, true);
                    isInit = true;
                }

                // parcel products and lucky gifts are requested only for source type 7 and only
                // when the matching presenter exists; the parcel request also needs the current
                // live to be cached.
                if (LizhiHandlePopu.getSourceType(LizhiHandlePopu.this) == 7) {
                    if (LizhiHandlePopu.getParcelPresenter(LizhiHandlePopu.this) != null
                            && !LizhiHandlePopu.isGiftSendable(LizhiHandlePopu.this)
                            && JockeyRepository.getInstance().getLive(UserSessionManager.getInstance().getLiveId()) != null) {
                        LizhiHandlePopu.getParcelPresenter(LizhiHandlePopu.this).requestLiveProducts(
                                JockeyRepository.getInstance().getLive(UserSessionManager.getInstance().getLiveId()).jockey,
                                LiveFunSeatManager.getInstance().getCurrentLiveId());
                    }
                }

                if (LizhiHandlePopu.getSourceType(LizhiHandlePopu.this) == 7) {
                    if (LizhiHandlePopu.getLuckyGiftPresenter(LizhiHandlePopu.this) != null
                            && !LizhiHandlePopu.isGiftSendable(LizhiHandlePopu.this)
                            && !LizhiHandlePopu.isGiftLocked(LizhiHandlePopu.this)) {
                        LizhiHandlePopu.getLuckyGiftPresenter(LizhiHandlePopu.this).requestLiveLuckyGifts();
                    }
                }

                LizhiHandlePopu.getGiftPresenter(LizhiHandlePopu.this).requestLiveGiftGroup(isInit);

                LizhiHandlePopu.getActivityPresenter(LizhiHandlePopu.this)
                        .requestLiveGiftActivity(LizhiHandlePopu.getLiveId(LizhiHandlePopu.this));

                LizhiHandlePopu.resetGiftState(LizhiHandlePopu.this);
                if (LizhiHandlePopu.getGiftCountPosition(LizhiHandlePopu.this) == 0) {
                    LizhiHandlePopu.showTabContent(LizhiHandlePopu.this);
                }
                if (LizhiHandlePopu.getResultListener(LizhiHandlePopu.this) != null)
                    LizhiHandlePopu.getResultListener(LizhiHandlePopu.this).onShowResult(true);
                MethodTracer.exit(56341);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                MethodTracer.enter(56342);
                // also set on cancel, so an interrupted slide-in leaves the flag in the same state
                // as a finished one.
                LizhiHandlePopu.setStaticFlag(true);
                MethodTracer.exit(56342);
            }
        });
        valueAnimator.j();

        interactSending = true;
        initWelfareManager();
        MethodTracer.exit(94119);
    }

    private void hideAllGiftLayout() {
        MethodTracer.enter(94190);
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.GONE);

        }
        MethodTracer.exit(94190);
    }

    private void openRecharge() {
        MethodTracer.enter(94147);

        // without a login the user is sent to log in and the panel stays open; only the recharge
        // path dismisses it.
        if (WalletManager.getInstance().isLogin()) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("liveId", liveId2);
                EventTracker.postEvent(context, "EVENT_LIVE_ITEMPANEL_RECHARGE_CLICK", obj.toString(), 1);
            } catch (JSONException e) {
                Logz.error(e);
            }
            BalanceChecker.startRecharge(context, false, 0, liveId2, "");
            dismissPopu(null);
        } else {
            LoginStarter.startLogin(context);
        }
        MethodTracer.exit(94147);
    }

    private void restoreServicePosition() {
        MethodTracer.enter(94090);
        if (servicePop != null) {
            scrollPager2.setCurrentItem(currentPage2);
            // applies only when the service pop exists: returns to the saved page and locks
            // swiping so it cannot be left by dragging.
            scrollPager2.setCanScroll(false);
            tabLayout2.setVisibility(View.GONE);
        }
        MethodTracer.exit(94090);
    }

    private void refreshBoxCount() {
        MethodTracer.enter(94083);
        // skipped unless the special group is selected and coinText exists.
        if (isSpecialGroupSelected() && coinText != null) {
            // the count is read asynchronously through RxDB; only onSucceed updates the view, and
            // onFail leaves the previous text in place.
            RxDB.async(new RxDB.RxGetDBDataListener<Integer>() {

                public void showCoinCount(Integer data) {
                    MethodTracer.enter(72673);
                    if (LizhiHandlePopu.getCountView(LizhiHandlePopu.this) != null) {
                        LizhiHandlePopu.getCountView(LizhiHandlePopu.this).setText(String.format("%d", data));
                        LizhiHandlePopu.this.showGiftName(String.format("%d", data));
                    }
                    MethodTracer.exit(72673);

                }

                @Override
                public Integer getData() {
                    MethodTracer.enter(72672);
                    Integer coins = CoinCounter.getCount();
                    MethodTracer.exit(72672);
                    return coins;
                }

                @Override
                public void onSucceed(Integer data) {
                    MethodTracer.enter(72674);
                    showCoinCount(data);
                    MethodTracer.exit(72674);

                }

                @Override
                public void onFail() {

                }
            });
        }
        MethodTracer.exit(94083);

    }

    private void resetCountText() {
        MethodTracer.enter(94093);
        if (countTextView != null) {
            // back to a count of 1, clearing the tag too so nothing from the previous selection
            // stays attached.
            countTextView.setText("1");
            countTextView.setTag(null);
        }
        MethodTracer.exit(94093);
    }

}
