/*
 * Runs a live-room gift panel: a PopupDecorView with a paged gift grid is added to a parent
 * container, slid in, and filled from presenter callbacks for gift groups, parcel items, lucky
 * gifts and interact gifts. Those callbacks set loadState bits and call startUp, which can rebuild
 * giftGroups in refreshGiftGroupList, give each group eight-item pages in groupPageMap, and pick a
 * default tab and page. The group TabLayout and the gift ViewPager drive each other through their
 * listeners, sharing selectedGroupId, selectedProductId and page counters. Send clicks check
 * receivers and balance before calling the LiveOnSendGiftButtonClickListener, and dismissPopu
 * releases listeners and slides the panel out.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.OnLiveGiftInteractItemActionListener;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.live.view.dialogs.LiveBoxGiftTipDialog;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.LiveOnSendGiftButtonClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.OnLiveGiftParcelItemClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.manager.internal.LiveNewUserWelfareManager;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.AllGiftUserAdapter;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.GiftAndServiceViewAdapter;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.GiftViewPagerAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import de.hdodenhof.circleimageview.CircleImageView;

import event.report.EventReporter;
import base.core.common.log.debug.ErrorLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import base.lib.live.common.action.ActionHandler;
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
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import androidx.viewpager.widget.PagerAdapter;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.library.LZImageLoader;
import core.analytics.event.EventTracker;
import core.platform.app.common.service.module.ActionDispatcher;
import core.platform.app.common.ui.shape.ShapeDrawableFactory;
import core.platform.monitor.runtime.behavior.click.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.Logger2;
import core.sdk.common.lang.util.ResourceStringHelper;
import common.StringUtils;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LzGiftItemView;
import app.base.common.core.account.scene.AccountInfoScene;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo;
import app.base.common.core.module.login.entry.LoginEntry;
import app.base.common.core.module.service.ModuleServices;
import app.base.common.core.utils.ClickGuard;
import app.base.common.core.utils.ResponseChecker;
import app.base.logging.tags.live.gift.panel.GiftLogTag;
import app.base.monitor.report.event.click.ClickTracer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.platform.core.lib.util.DebugLog;
import app.platform.core.lib.util.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.platform.core.live.common.recharge.BalanceChecker;
import app.platform.core.live.gift.report.cobub.CobubSourceFormatter;
import app.platform.core.network.NetSceneCenter;
import app.netbase.NetScene;
import app.stats.cobub.EventTracker;
import org.greenrobot.eventbus.EventBus;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.utils.executor.Priority;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveLuckyGiftPresenter;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveParcelProductsPresenter;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import base.app.business.common.data.manager.GiftEffectManager;
import base.app.business.common.data.manager.UserManager;
import base.app.business.common.module.image.loader.ImageLoader;
import base.app.business.common.module.wallet.event.WalletUpdateEvent;
import base.app.business.common.router.ActionHost;
import base.app.business.common.scene.request.NetSceneRequest;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import base.app.business.common.utils.shape.ShapeDrawableFactory;
import base.app.business.common.utils.thread.MainThreadHelper;
import base.app.business.feature.config.switches.settings.FeatureSwitch;
import base.app.log.core.tag.provider.impl.LogTag;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import base.sdk.core.live.common.user.manager.UserInfoManager;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import base.sdk.core.live.gift.event.LiveGiftSelectedEvent;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import app.storage2.UserStorage;
import base.sdk.core.network.NetSceneCenter;
import base.sdk.core.platform.tools.DebugLog;
import base.sdk.core.platform.tools.LiveGiftHandlerHolder;
import base.sdk.core.platform.tools.StringUtils;
import java.util.Iterator;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.view.LayoutInflater;
import androidx.fragment.app.FragmentActivity;
import com.zentezo.hy.basic.resx.PPResxManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.dorvinia.cylavik.livebusiness.common.views.LizhiHandlePopuTabView;
import com.dorvinia.cylavik.lzlogan.tree.ITree;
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
import app.base.common.platform.utils.DebugLog;
import app.base.common.platform.utils.ResourceStringHelper;
import app.base.common.platform.utils.StringUtils;
import app.framework.logging.tags.live.gift.panel.LogTag;
import app.framework.monitor.trace.click.tracker.ClickTracer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.framework.social.core.coin.CoinCounter;
import app.framework.social.core.module.login.starter.LoginStarter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import app.framework.social.livefun.business.seat.manager.LiveFunSeatManager;
import o.t1;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.framework.guide.tips.popup.view.sendgift.GiveGiftGuideTip;
import app.framework.livekit.base.router.ActionRouter;
import app.framework.livekit.base.widget.shape.ShapeDrawableFactory;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.framework.livekit.room.business.gift.report.GiftActionReporter;
import app.framework.livekit.room.business.seat.manager.LiveSeatingManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.platform.core.live.common.model.receiver.GiftReceiverItem;
import app.platform.core.live.common.user.BalanceChecker;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import app.platform.core.live.gift.send.helper.CobubSourceFormatter;
import app.common.AppContextHolder;
import app.platform.core.sdk.utils.ResourceStringHelper;
import android.graphics.Bitmap;
import com.zentezo.hy.basic.downloader.LoachDownload;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.live.component.roomGift.ui.widget.LiveSendGiftGuideTipView;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.live.view.LzParcelItemView;
import app.base.core.lang.text.StringUtils;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import app.base.core.social.common.data.box.PandoraBoxAction;
import app.platform.live.common.effect.GiftResourceManager;
import app.platform.live.common.effect.SubTypeGiftLoader;
import app.platform.live.common.module.ActionHost;
import app.platform.live.common.utils.display.DensityUtils;
import app.platform.live.feature.box.game.state.PandoraBoxSwitch;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.platform.ui.widget.popup.custom.window.TipPopupWindow;
import android.util.Log;
import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftBean;
import com.zentezo.hy.live.component.roomGift.ui.dialog.LiveFillingGiftDialog;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.hy.live.common.service.ServiceProvider;
import lib.hy.live.stat.tracker.LiveStatTracker;
import lib.sdk.common.platform.tools.DebugLog;
import lib.sdk.common.social.core.cache.GiftCacheStore;
import lib.sdk.common.social.core.model.user.ReceiverInfo;
import lib.sdk.common.social.gift.event.cobub.CobubSourceFormatter;
import java.util.Collections;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveGiftActivityPresenter;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveGiftProductsPresenter;
import hybrid.quest.analytics.EventTracker;
import hybrid.social.common.lib.display.DebugLog;
import resource.ResourceHelper;
import hybrid.social.common.live.core.cache.store.LiveCache;
import hybrid.social.common.live.core.stat.EventStatReporter;
import hybrid.social.common.live.core.utils.BalanceChecker;
import hybrid.social.common.live.core.utils.GiftCacheStore;
import hybrid.social.common.live.core.utils.LoginChecker;
import hybrid.social.common.live.gift.event.LiveGiftUpdateEvent;
import hybrid.social.common.live.gift.pay.helper.GiftPayHelper;
import hybrid.social.common.live.manager.session.LiveSessionManager;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import hybrid.zone.infra.common.util.screen.DensityUtils;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import hybrid.zone.net.base.app.log.tag.LogTag;
import org.jetbrains.annotations.NotNull;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import shared.anim.listener.AnimatorListenerAdapter;
import shared.base.app.live.data.cache.GiftCacheStore;
import shared.base.app.live.data.stat.EventStatReporter;
import shared.base.app.live.event.gift.LiveGiftUpdateEvent;
import shared.base.app.live.state.manager.LiveStateManager;
import shared.base.app.platform.util.DebugLog;
import shared.base.app.platform.util.StringUtils;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import shared.core.log.tags.live.gift.panel.LogTag;
import java.text.DecimalFormat;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;

public class LizhiHandlePopu
        implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView,
        View.OnClickListener, LiveGiftActivityContract.IView,LiveLuckyGiftContract.IView , ILizhiHandlePopuService {

    public Context context;
    public ViewGroup rootView;

    /**
     * Root FrameLayout the whole panel is inflated into. Its key dispatch hands a back-key release
     * to dismissPopu first, so back closes a shown panel before the event reaches anything else in
     * the window.
     */
    public class PopupDecorView extends FrameLayout
    {
        public PopupDecorView(Context context) {
            super(context);
        }

		/**
		 * Only ACTION_UP of KEYCODE_BACK is intercepted, and it is consumed only when dismissPopu
		 * returns true, which happens when isFilling is set and the decor view is attached. The
		 * down event, every other key, and a back release with nothing to hide all go through
		 * FrameLayout's normal dispatch.
		 */
		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			MethodTracer.enter(92746);
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (LizhiHandlePopu.this.dismissPopu(null)) {
						MethodTracer.exit(92746);
						return true;
					}
				}
				boolean superDispatchKeyEvent = super.dispatchKeyEvent(event);
				MethodTracer.exit(92746);
				return superDispatchKeyEvent;
			} else {
				boolean superDispatchKeyEvent = super.dispatchKeyEvent(event);
				MethodTracer.exit(92746);
				return superDispatchKeyEvent;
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
     * Told true by the show animation's end handler once the panel is open, and false by
     * dismissPopu, which then sets the field to null, so each registered listener hears about a
     * dismissal once.
     */
    public interface OnLizhiHandlePopuListenter
    {
		void onShowResult(boolean isSuccess);
    }

    public static final int MAX_TAB_COUNT = 7;
    public static final long NO_ROOM_ID = -10086L;
    public static final int SPAN_COUNT = 8;
    public static final int COLUMN_COUNT = 4;
    public static final String LOG_TAG = "LizhiHandlePopu";
    public static final String PANDORA_BOX_TYPE = "pandora-box";
    public static boolean staticFlag;
    public static final String TREASURE_BOX_TYPE = "treasure_box";
    public static final String GIFT_TYPE = "gift";
    public ImageView arrowImage;
    public ViewStub contentStub;
    public OnLizhiHandlePopuListenter listener;
    public int groupCount;
    public JSONObject extraJson;
    public SVGAImageView giftSvgaView;
    public RelativeLayout sendLayout;
    public SVGAImageView boxSvgaView;
    public RelativeLayout anchorLayout;
    public LiveOnSendGiftButtonClickListener sendGiftButtonClickListener;
    public AllGiftUserAdapter allGiftUserAdapter;
    public LinearLayout bottomLayout;
    public AVLoadingIndicatorView loadingView;
    public LiveMultipleGiftPopup multipleGiftPopup;
    public View refreshView;
    public TextView countTextView;
    public LZSpringIndicator springIndicator;
    public IconFontTextView iconFontView;
    public ViewPager viewPager;
    public Button sendButton;
    public ImageView closeImage;
    public IconFontTextView closeIconView;
    public long lastClickTime;
    public int pageCount;
    public TabLayout giftTabLayout;
    public LiveGiftProductsContract.IPresenter giftProductsPresenter;
    public long targetUserId;
    public long liveId;
    public LiveParcelProductsContract.IPresenter parcelProductsPresenter;
    public LiveLuckyGiftContract.IPresenter luckyGiftPresenter;
    public LiveGiftActivityContract.IPresenter activityPresenter;
    public LiveBoxGiftTipDialog boxTipDialog;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public int popupHeight;
    public base.lib.panel.data.flow.gift.core.PanelHelper panelHelper;
    public RelativeLayout boxBottomLayout;
    public RelativeLayout allGiftLayout;
    public TextView boxCountText;
    public TextView boxTimeText;
    public LivBoxGiftCountinfoLayout boxCountInfoLayout;
    public LiveBoxGiftPopWindow boxGiftPopWindow;
    public GiftViewPagerAdapter giftPagerAdapter;
    public LiveGiftProduct selectedGiftProduct;
    /**
     * Holds the parcel group (id -10086) that startUp builds through buildParcelGroup.
     * refreshGiftGroupList removes any older parcel group and puts this one at the front of
     * giftGroups, but only when popuMode is 0 or 1.
     */
    public LiveGiftGroup selectedGiftGroup;
    /**
     * Lucky-gift group from createLuckyGroup. refreshGiftGroupList drops every group with id
     * -10088 and then appends this one at the end; it is null when the last lucky list came back
     * empty.
     */
    public LiveGiftGroup lastGiftGroup;
    public LiveParcelProduct selectedParcelProduct;
    /**
     * Interact group from createInteractGroup, whose id is emptyPageGroupId. refreshGiftGroupList
     * inserts it at index 0 after placing the parcel group, so it becomes the first tab; null when
     * the interact list came back empty.
     */
    public LiveGiftGroup currentGiftGroup;
    public LiveInteractProduct selectedInteractProduct;
    /**
     * Merged tab list rebuilt by refreshGiftGroupList. Its order is also the page order, because
     * assignGroupPages walks it front to back when numbering pages, and the tabs are rendered from
     * it in the same order.
     */
    public List<LiveGiftGroup> giftGroups;
    public long homePageUserId;
    public TextView nameView;
    public long selectedUserId;
    public IconFontTextView arrowIconView;
    /**
     * Parks a selected group id that is absent from the newest gift-group list (see
     * onListLiveGiftGroup). onUpdateInteractGift moves it back into selectedGroupId when an
     * interact list arrives for that same id; setPosition and setPositionWithGroup reset it to 0.
     */
    public long interactGroupId;
    public TextView priceView;
    public PopupDecorView decorView;
    public IconFontTextView refreshIconView;
    public TextView tipTextView;
    public LiveNewUserWelfareManager newUserWelfareManager;
    public View contentView;
    public String actionString;
    public String extraString;
    public int comboCount;
    public View emptyStateView;
    public long remainTime;
    public TextView titleTextView;
    public LinearLayout comboContainer;
    public int tabItemCount;
    public LinearLayout comboLayout;
    public View dividerView;
    public ImageView coverImage;
    public View maskView;
    public TextView userNameText;
    public TextView userDescText;
    public CircleImageView avatarImage;
    public TabLayout tabLayout;
    public TextView allGiftNameText;
    public ScrollableViewPager scrollPager;
    public TextView allGiftCountText;
    public GiftAndServiceViewAdapter giftAndServiceAdapter;
    public ShapeTvTextView sendTextView;
    public View serviceView;
    public String reportSource;
    /**
     * Passed to every GiftViewPagerAdapter created here and read by updateTextColors, which
     * applies selectedBackground when true and normalBackground when false; the tab indicator
     * colors are also switched when it is false.
     */
    public boolean autoSelectFirst = true;
    public LizhiHandleServicePop servicePop;
    public RelativeLayout userListLayout;
    public RecyclerView userRecyclerView;
    public ShapeTvTextView chooseAllButton;
    public View userListView;
    /**
     * Id of the interact group, copied from every onUpdateInteractGift call even when its list is
     * empty. A group with this id gets one placeholder page in assignGroupPages and is never
     * replaced by the first group in onListLiveGiftGroup; it stays -1 until the first interact
     * callback.
     */
    public long emptyPageGroupId = -1L;
    public int tabIndex = -1;
    public int lastPosition = 0;
    public int currentPosition = 0;
    public List<View> tabViews = new LinkedList<>();
    public List<String> tabTitles = new LinkedList<>();
    public List<Integer> idList = new LinkedList<>();
    public List<Boolean> checkedList = new LinkedList<>();
    public List<String> nameList = new LinkedList<>();
    public int defaultTab = 0;
    public int preloadPageCount = 3;
    /**
     * Bit set of data received since the last rebuild: onListLiveGiftGroup ORs in 2, lucky gifts
     * 4, interact gifts 8, and startUp rebuilds when bit 1 is set. refreshGiftGroupList sets it
     * back to 0 on every rebuild, so the bits only describe what arrived after the most recent
     * one.
     */
    public volatile int loadState = 0;
    public long lastDismissTime = 0L;
    public boolean forceSelection = false;
    public boolean firstOpen = true;
    public boolean anyRedPointShown = false;
    public boolean exposurePending = false;
    public AtomicInteger listLoadFlag = new AtomicInteger(0);
    public boolean boxMode = false;
    public boolean boxRedPointShown = false;
    public boolean noCheck = false;
    /**
     * interactId values already reported by reportInteractExposure. Ids are only ever added, so
     * each interact product is reported at most once for the life of this panel object, even
     * across several shows.
     */
    public Set<Long> exposedInteractIds = new HashSet<>();
    /**
     * Interact products waiting for reportInteractExposure; they are reported only after
     * markExposurePending, and the list is emptied on each flush whether or not an interact group
     * exists at that moment.
     */
    public List<LiveInteractProduct> pendingInteractProducts = new ArrayList<>();
    public int maxBoxHeight = 150;
	public volatile boolean defaultApplied = false;
    public int lastProcessedPosition = 0;
    public int pendingTab = -1;
    public int defaultPosition = 0;
    public int currentTabIndex = 0;
    /**
     * Group id to the global gift-pager page numbers that group occupies, filled by
     * assignGroupPages in tab order. With an interact group of 3, a parcel group of 10 and a gift
     * group of 17 items it holds [0], [1, 2] and [3, 4, 5]. resetSelection and dismissPopu clear
     * it.
     */
    public Map<Long, List<Integer>> groupPageMap = new HashMap<>();
    public int currentPage = 0;
	/**
	 * Tab index requested through showPopuAt. While it lies inside the group list,
	 * restoreSelectedPosition chooses the default tab from it instead of searching for
	 * selectedProductId; dismissPopu sets it back to -1 so later shows use the normal search.
	 */
	public int lastSelectedTabIndex = -1;
    public volatile boolean updatingTab = false;
    public volatile boolean tabSwitching = false;
    public volatile boolean dismissing = false;
    public volatile boolean interactSending = false;

    // 礼物或背包道具的点击
    public OnLiveGiftParcelItemClickListener parcelItemClickListener = new OnLiveGiftParcelItemClickListener() {
        @Override
        public void onClickItem(Object data) {

            MethodTracer.begin(85778);
            // A gift first goes through updateGiftProduct, then one of three routes: a gift
            // accepted by canSelectGiftProduct closes the panel and runs its action with
            // tacit-gift reporting, a lucky gift (giftSubType 7, tested by tryGiftProduct) does
            // the same with AI-gift reporting, and any other gift becomes the selection through
            // onGiftClicked. Parcel items only change the parcel selection.
            if (data instanceof LiveGiftProduct)
            {
                LizhiHandlePopu popu = LizhiHandlePopu.this;
                LiveGiftProduct giftProduct = (LiveGiftProduct) data;
                LizhiHandlePopu.updateGiftProduct(popu, giftProduct, true);
                if (LizhiHandlePopu.canSelectGiftProduct(LizhiHandlePopu.this, giftProduct))
                {
                    LizhiHandlePopu.this.dismissPopu(null);
                    ActionHandler.handle(giftProduct.action, LizhiHandlePopu.getContext(LizhiHandlePopu.this));
                    base.lib.live.gift.buried.point.event.GiftActionReporter.reportTacitAction(giftProduct.action);
                    LiveLanvoTixServiceManager.getInstance().getGiftReporter()
                            .reportTacitGiftClick(String.valueOf(LizhiHandlePopu.getLiveId(LizhiHandlePopu.this)));
                }  else if (LizhiHandlePopu.tryGiftProduct(LizhiHandlePopu.this, giftProduct))
                {
                    LizhiHandlePopu.this.dismissPopu(null);
                    ActionHandler.handle(giftProduct.action, LizhiHandlePopu.getContext(LizhiHandlePopu.this));
                    base.lib.live.gift.buried.point.event.GiftActionReporter.reportAiAction(giftProduct.action);
                    LiveLanvoTixServiceManager.getInstance().getGiftReporter()
                            .reportAIGiftClick(String.valueOf(LizhiHandlePopu.getLiveId(LizhiHandlePopu.this)));
                }
                else
                {
                    LizhiHandlePopu.selectGiftProductOf(LizhiHandlePopu.this, giftProduct);
                }

                // 点击埋点
                if (LizhiHandlePopu.isFirstOpen(LizhiHandlePopu.this))
                {
                    // Panels opened through setSource(String, JSONObject) set firstOpen; their
                    // click report is extraJson with productId put into it, so the same object
                    // carries the latest clicked product id. When extraJson is null nothing is
                    // reported for the click.
                    if (LizhiHandlePopu.getExtraJson(LizhiHandlePopu.this) != null)
                    {
                        try
                        {
                            LizhiHandlePopu.getExtraJson(LizhiHandlePopu.this)
                                    .put("productId", LizhiHandlePopu.getPendingGift(LizhiHandlePopu.this).productId);
                            EventReporter.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this),
                                    "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION",
                                    LizhiHandlePopu.getExtraJson(LizhiHandlePopu.this).toString() , 1);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }

                }
                else
                {
                    // Panels opened through the four-argument setSource report a payload built
                    // from the action string, the source type, the clicked product id and the tab
                    // index instead of extraJson.
                    EventReporter.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this),
                            "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION",
                            base.core.common.report.gift.data.json.ClickEventBuilder.build(
                                    LizhiHandlePopu.getActionString(LizhiHandlePopu.this),
                                    LizhiHandlePopu.getSourceType(LizhiHandlePopu.this),
                                    LizhiHandlePopu.getPendingGift(LizhiHandlePopu.this).productId,
                                    LizhiHandlePopu.getTabIndex(LizhiHandlePopu.this)), 1);
                }
            }
            else if (data instanceof LiveParcelProduct)
            {
                LizhiHandlePopu.selectParcelProduct(LizhiHandlePopu.this, (LiveParcelProduct) data);
            }
            MethodTracer.end(85778);
        }
    };

    public OnLiveGiftInteractItemActionListener interactItemListener
            = new OnLiveGiftInteractItemActionListener()
    {
        @Override
        public void onClickItem(@Nullable LiveInteractProduct product)
        {

            MethodTracer.begin(110745);
            // Ignored without a product or without a selected tab, so a click during a tab rebuild
            // does nothing.
            if (product == null)
            {
                MethodTracer.end(110745);
                return;
            }

            TabLayout.Tab currentTab = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this)
                    .getTabAt(LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getSelectedTabPosition());
            if (currentTab == null)
            {
                MethodTracer.end(110745);
                return;
            }

            Object tagObj = currentTab.getTag();
            if (tagObj instanceof LiveGiftGroup)
            {
                LiveGiftGroup group = (LiveGiftGroup) tagObj;
                // The click becomes the interact selection only when the selected tab's group
                // title equals the interact tab title; the group is matched by title here, not by
                // id, and refreshDecor then redraws the panel with the new product.
                String interactTitle = LizhiHandlePopu.getContext(LizhiHandlePopu.this).getResources()
                        .getString(R.string.live_interact_tab_title);
                // 只有当前处于互动分组时才响应
                if (group.title != null && group.title.equals(interactTitle))
                {
                    LizhiHandlePopu.setInteractProduct(LizhiHandlePopu.this, product);
                    LizhiHandlePopu.refreshDecor(LizhiHandlePopu.this);
                }
            }
            MethodTracer.end(110745);

        }

        @Override
        public void onItemExpose(int position, @Nullable LiveInteractProduct product)
        {

            MethodTracer.begin(110746);
            // Exposure is reported immediately only when the two group ids compare equal and the
            // current group exists; the id set filters repeats. Otherwise a non-null product is
            // appended to the list from getInteractProducts for later reporting.
            if (LizhiHandlePopu.getSelectedGroupId(LizhiHandlePopu.this)
                    == LizhiHandlePopu.getLastGroupId(LizhiHandlePopu.this))
            {

                if (LizhiHandlePopu.getCurrentGroup(LizhiHandlePopu.this) != null )
                {
                    // 每个互动礼物只曝光一次
                    if (product != null
                            && !LizhiHandlePopu.getPendingProductIds(LizhiHandlePopu.this).contains(product.interactId))
                    {
                        LizhiHandlePopu.getPendingProductIds(LizhiHandlePopu.this).add(product.interactId);
                        LiveLanvoTixServiceManager.getInstance().getGiftReporter()
                                .interactGiftElementExposure(LizhiHandlePopu.getLiveId(LizhiHandlePopu.this),
                                product.isFreeGift,String.valueOf(product.giftId));
                    }
                }

            }
            else
            {

                // 分组未就绪时先缓存，稍后再上报
                if (product != null)
                {
                    LizhiHandlePopu.getInteractProducts(LizhiHandlePopu.this).add(product);
                }

            }
            MethodTracer.end(110746);

        }
    };

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // Reports a tab change caused by paging. The tag cast, the JSON building and both reports
        // are inside one try, so a tag that is not a LiveGiftGroup or a bad payload is logged and
        // never escapes from a pager callback.
        private void reportGroupSwitch(TabLayout.Tab newTab) {
            MethodTracer.begin(101207);
            if (newTab != null && newTab.getTag() != null)
            {
                try
                {

                    LiveGiftGroup group = (LiveGiftGroup) newTab.getTag();
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("groupId", group.groupId);

                    if (LizhiHandlePopu.isGiftLoaded(LizhiHandlePopu.this))
                    {

                        LizhiHandlePopu.setInteractSending(LizhiHandlePopu.this, false);
                        if (LizhiHandlePopu.getScrollPager(LizhiHandlePopu.this) != null
                                && LizhiHandlePopu.getScrollPager(LizhiHandlePopu.this).getCurrentItem()
                                == LizhiHandlePopu.getPendingCount(LizhiHandlePopu.this))
                        {
                            // For groupId 12 the payload is {"source": "12"}. The tab click
                            // listener, the layout listener and the outer pager send this event
                            // with the same payload shape.
                            SpiderLanvoTixManager.getInstance().reportEvent("EVENT_LIVE_PRESENT_GIFTGROUPS",
                                    new JSONObject(String.format(
                                    Locale.CHINA, "{\"source\": \"%s\"}", group.groupId)), false);
                        }

                    }
                    else
                    {

                        EventReporter.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this)
                                , "EVENT_LIVE_PRESENT_GIFTGROUPS_SLIDE",
                                extraObj.toString());

                        SpiderLanvoTixManager.getInstance().reportEvent("EVENT_LIVE_PRESENT_GIFTGROUPS",
                                new JSONObject(String.format(
                                Locale.CHINA,
                                "{\"source\": \"%s\"}", group.groupId)), false);

                    }

                }
                catch (Exception e)
                {
                    ErrorLogger.log(e);
                }

            }
            MethodTracer.end(101207);

        }

        // Forwards the state to the spring indicator's own listener. Anything the indicator throws
        // is swallowed so a paging gesture is never interrupted by the indicator.
        @Override
        public void onPageScrollStateChanged(int state) {
            MethodTracer.begin(101206);
            if (LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this) != null)
            {
                ViewPager.SimpleOnPageChangeListener listener = LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this)
                        .getOnPageChangeListener();
                if (listener != null)
                {
                    try
                    {
                        listener.onPageScrollStateChanged(state);
                    }
                    catch (Exception ignored)
                    {

                    }

                }
            }
            MethodTracer.end(101206);

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            MethodTracer.begin(101204);
            if (LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this) != null
                    && LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this) != null)
            {
                ViewPager.SimpleOnPageChangeListener listener = LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this)
                        .getOnPageChangeListener();
                if (listener != null)
                {
                    // 指示器只显示当前分组内的页码
                    List<Integer> slots = LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this)
                            .getGroupPagePositions(position);
                    if (slots != null && slots.size() > 0)
                    {
                        // The indicator is bound to one group's pages, so the global page is
                        // turned into its index inside that group's page list: with group pages
                        // [3, 4, 5], global page 4 becomes index 1.
                        int i = slots.indexOf(position);
                        try
                        {
                            listener.onPageScrolled(i, positionOffset, positionOffsetPx);
                        }
                        catch (Exception ignored)
                        {

                        }
                    }
                }
            }
            MethodTracer.end(101204);

        }

        @Override
        public void onPageSelected(int i) {
            MethodTracer.begin(101205);
            if (LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this) != null
                    && LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this) != null)
            {
                ViewPager.SimpleOnPageChangeListener listener = LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this)
                        .getOnPageChangeListener();
                if (listener != null)
                {
                    List<Integer> slots = LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this)
                            .getGroupPagePositions(i);
                    if (slots != null && slots.size() > 0)
                    {
                        int index = slots.indexOf(i);
                        try
                        {
                            listener.onPageSelected(index);
                        }
                        catch (Exception ignored)
                        {

                        }
                    }
                }
            }

            Logz.tag(LOG_TAG).d("onPageSelected：----------------------- 开始 -----------------------");

            LizhiHandlePopu popu = LizhiHandlePopu.this;
            LizhiHandlePopu.setSourceStep(popu, LizhiHandlePopu.getRetryCount(popu));

            // comboIndex records the global page just selected; selectGiftTab and
            // setPositionWithGroup also write it.
            LizhiHandlePopu.setSelectedCount(LizhiHandlePopu.this, i);
            // While isLoading reports true, and after it while isRecharging does, a page change
            // only resets state flags and stops here without any tab sync.
            if (LizhiHandlePopu.isLoading(LizhiHandlePopu.this))
            {
                LizhiHandlePopu popu1 = LizhiHandlePopu.this;
                LizhiHandlePopu.setSourceStep(popu1, LizhiHandlePopu.getRetryCount(popu1));
                LizhiHandlePopu.setUpdatingTab(LizhiHandlePopu.this, false);
                MethodTracer.end(101205);
                return;
            }

            if (LizhiHandlePopu.isRecharging(LizhiHandlePopu.this))
            {
                LizhiHandlePopu popu1 = LizhiHandlePopu.this;
                LizhiHandlePopu.setSourceStep(popu1, LizhiHandlePopu.getRetryCount(popu1));
                LizhiHandlePopu.setTabSwitching(LizhiHandlePopu.this, false);
                Logz.tag(LOG_TAG).d("onPageSelected：首次定位");
                MethodTracer.end(101205);
                return;
            }

            Logz.tag(LOG_TAG).d("onPageSelected：lastPosition=%s， currentPosition=%s",
                    LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this),
                    LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this));

            // Equal counters mean the page did not actually move to another position, so no tab
            // sync is needed.
            if (LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this) == LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this))
            {
                MethodTracer.end(101205);
                return;
            }

            // 翻页跨越了分组时，同步切换tab
            if (LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this) != null
                    && LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this)
                    .isGroupChanged(LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this),
                    LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this)))
            {
                Logz.tag(LOG_TAG).d(
                        "onPageSelected：" + " - tab切换" + " - lastPosition=%s，" + " currentPosition%s",
                        LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this),
                        LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this));

                // The tab follows a page change that crosses a group boundary: a jump of more than
                // one page asks the adapter which tab owns the new page, a one-page move where the
                // counter logged as lastPosition is smaller selects the next tab, and the opposite
                // move the previous one. The index is then clamped to the tab range, e.g. with 3
                // tabs, tab 2 selected and a forward move, 3 becomes 2.
                int selectedTabIndex = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getSelectedTabPosition();
                int slideInteractTabIndex = 0;

                if (Math.abs(LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this)
                        - LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this)) > 1)
                {
                    slideInteractTabIndex = LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this)
                            .getTabPosition(LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this));
                }
                else if (LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this)
                        < LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this))
                {
                    slideInteractTabIndex = selectedTabIndex + 1;

                }
                else if (LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this)
                        > LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this))
                {
                    slideInteractTabIndex = selectedTabIndex - 1;
                }

                if (slideInteractTabIndex > LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabCount() - 1)
                {
                    slideInteractTabIndex = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabCount() - 1;
                }
                if (slideInteractTabIndex < 0)
                {
                    slideInteractTabIndex = 0;
                }

                TabLayout.Tab slideInteractTab = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this)
                        .getTabAt(slideInteractTabIndex);
                reportGroupSwitch(slideInteractTab);
                slideInteractTab.select();
                LizhiHandlePopu.applySelectedTab(LizhiHandlePopu.this, slideInteractTab);

                Logz.tag(LOG_TAG).d("tab switch, " + "lastPosition=%d, " + "currentPosition=%d, "
                        + "lastTabPosition=%d, "
                        + "newTabPosition=%d", LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this),
                        LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this), selectedTabIndex,
                        slideInteractTabIndex);

            }
            Logz.tag(LOG_TAG).d("onPageSelected：----------------------- 结束 -----------------------");
            MethodTracer.end(101205);

        }
    };
    public View animatedView;
    public ImageView guideImage;
    public ViewGroup parentView;
    public GiftAndServiceViewAdapter serviceAdapter;
    public RelativeLayout bottomBar;
    public IconFontTextView backIcon;
    public View contentView2;
    public int firstTabPosition = 0;
    public LiveGiftProductsContract.IPresenter giftPresenter;
    public TextView coinText, balanceTextView;
    public View backgroundView;

    public LiveParcelProduct parcelProduct;

    public long selectedProductId;
    public long selectedGroupId;

    public LiveParcelProductsContract.IPresenter parcelPresenter;

    public int currentPageIndex;

    public LiveInteractProduct interactProduct;
    public int pagePosition = 0;

    /**
     * ViewPager kept only as a tag on each group tab's custom view and not added to any layout
     * here. It gives the page indicator a pager whose page count equals the selected group's page
     * count instead of the whole gift pager's count.
     */
    public static class BridgeViewPager extends ViewPager {


        public BridgeViewPager(Context context) {
            super(context);
        }

        @Override
        public int getCurrentItem() {
            MethodTracer.enter(107749);
            int currentItem = super.getCurrentItem();
            MethodTracer.exit(107749);
            return currentItem;
        }

        /**
         * Counts pages and nothing more: onTabSelected sets count to the selected group's page
         * total just before binding the indicator to the pager that owns this adapter.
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
            public boolean isViewFromObject(View arg0, Object arg1) {
                MethodTracer.d(104484);
                boolean isViewFromObject = arg0.equals(arg1);
                MethodTracer.e(104484);
                return isViewFromObject;
            }
        }
    }


    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodTracer.enter(98830);
            long currentTimeMillis = SystemClock.elapsedRealtime();
            // The tab index comes from the R.id.live_tab_index tag set in renderGiftGroupTabs, and
            // the tab's own tag is the LiveGiftGroup set there, which the cast below relies on.
            int intValue = (int) view.getTag(R.id.live_tab_index);
            TabLayout.Tab tabAt = getTabLayout(LizhiHandlePopu.this).getTabAt(intValue);
            if (tabAt != null) {
                String str = "" + ((LiveGiftGroup) tabAt.getTag()).groupId;
                EventTracker.onEvent(getContext(LizhiHandlePopu.this), "EVENT_LIVE_ITEMPANEL_PANEL_CLICK",
                              String.format(Locale.CHINA, "{\"groupId\": \"%s\"}", str));
                try {
                    SpiderLanvoTixManager.getInstance().reportEvent(
                            "EVENT_LIVE_PRESENT_GIFTGROUPS",
                            new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", str)),
                            false);
                } catch (JSONException e) {
                    Logz.e(e);
                }

                // setTabClicked runs before select(), and select() calls onTabSelected
                // synchronously, so whatever it records is in place when the selection handler
                // chooses its page; the isTabClicked branch there uses the group's first page.
                setTabClicked(LizhiHandlePopu.this, true);
                tabAt.select();
                refreshTabView(LizhiHandlePopu.this);
            }
            AppExitHelper.recordClick(view, SystemClock.elapsedRealtime() - currentTimeMillis, 0);
            MethodTracer.exit(98830);
        }
    };
    public int selectDelay = 150;


    public int selectedPageIndex = 0;
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            MethodTracer.enter(100159);
            Logz.tag("LizhiHandlePopu").d(
                    "onTabSelected\uFF1A===================== \u5F00\u59CB ===========================");
            Logz.tag("LizhiHandlePopu")
                    .d("onTabSelected\uFF1Atab \u9009\u4E2D\uFF0ClastPosition=%s\uFF0C currentPosition=%s",
                       getLastPosition(LizhiHandlePopu.this),
                       getCurrentPosition(LizhiHandlePopu.this));
            Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1Atab \u9009\u4E2D\uFF0Ctitle=" + ((LiveGiftGroup) tab.getTag()));

            // Everything below reads the pager adapter, so a tab selected before the first gift
            // list has created the adapter only logs.
            if (getGiftPagerAdapter(LizhiHandlePopu.this) != null) {
                final LiveGiftGroup liveParcelGroupForAppend = (LiveGiftGroup) tab.getTag();
                getAnchorLayout(LizhiHandlePopu.this).setVisibility(View.VISIBLE);
                getBottomLayout(LizhiHandlePopu.this).setVisibility(View.GONE);
                // -10086 is the id buildParcelGroup gives the parcel group. An empty parcel list
                // disables the send button, calls updateViewState with both flags false and hides
                // the count row.
                if (liveParcelGroupForAppend.groupId == -10086) {// 包裹tab
                    Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1A\u5305\u88F9");
                    setParcelSelected(LizhiHandlePopu.this, true);
                    List<LiveParcelProduct> parcels = liveParcelGroupForAppend.parcels;
                    if (parcels == null || parcels.size() == 0) {
                        Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1A\u7A7A\u5305\u88F9");
                        applyPanelEnabled(LizhiHandlePopu.this, false);
                        updateViewState(LizhiHandlePopu.this, false, false);
                        getAnchorLayout(LizhiHandlePopu.this).setVisibility(View.GONE);
                    }
                } else if (liveParcelGroupForAppend.groupId == getInteractGroupId(LizhiHandlePopu.this)) {
                    setParcelSelected(LizhiHandlePopu.this, false);
                    getBottomLayout(LizhiHandlePopu.this).setVisibility(View.VISIBLE);
                    getAnchorLayout(LizhiHandlePopu.this).setVisibility(View.GONE);
                    refreshServiceView(LizhiHandlePopu.this);
                } else {
                    setParcelSelected(LizhiHandlePopu.this, false);
                }
                // setPosition makes this group selectedGroupId, clears interactGroupId and saves
                // the position through the send listener, so a parked group id is dropped once any
                // tab is selected.
                setPosition(liveParcelGroupForAppend.groupId);
                updateSendSource(liveParcelGroupForAppend.title);

                syncSelectedTab(LizhiHandlePopu.this, tab);
                Logz.tag("LizhiHandlePopu").d("TabLayout 回调 - liveParcelGroupForAppend = "
                                                    + liveParcelGroupForAppend.toString());

                onTabClick(LizhiHandlePopu.this, tab);

                // Page to show inside the group: the first locate after opening uses
                // defaultPosition; a tab click, or entering from a lower page, lands on the
                // group's first page; entering from a higher page lands on its last page; any
                // other case lets locateGroup position by selectedGroupId and takes its current
                // position. A group without pages leaves the pager where it is.
                final int needSelectedPosition;
                List<Integer> positions = getGiftPagerAdapter(LizhiHandlePopu.this)
                        .getPagePositions(liveParcelGroupForAppend.groupId);
                if (positions != null && positions.size() > 0) {
                    if (isFirstLocate(LizhiHandlePopu.this)) {
                        Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1A\u9996\u6B21\u5B9A\u4F4D");
                        setFirstLocate(LizhiHandlePopu.this, false);

                        needSelectedPosition = getDefaultPosition(LizhiHandlePopu.this);
                        Logz.tag("LizhiHandlePopu")
                                .d("onTabSelected\uFF1A默认赋值 - needSelectedPosition=%s", needSelectedPosition);


                    } else if (isTabClicked(LizhiHandlePopu.this)) {// 点击
                        needSelectedPosition = positions.get(0);
                        Logz.tag("LizhiHandlePopu")
                                .d("onTabSelected\uFF1A点击赋值 - needSelectedPosition=%s", needSelectedPosition);
                    } else if (getLastPosition(LizhiHandlePopu.this) < getCurrentPosition(LizhiHandlePopu.this)) {// 左切换
                        needSelectedPosition = positions.get(0);
                        Logz.tag("LizhiHandlePopu")
                                .d("onTabSelected\uFF1A左切换赋值 - needSelectedPosition=%s", needSelectedPosition);
                    } else if (getLastPosition(LizhiHandlePopu.this) > getCurrentPosition(LizhiHandlePopu.this)) {// 右切换
                        needSelectedPosition = positions.get(positions.size() - 1);
                        Logz.tag("LizhiHandlePopu")
                                .d("onTabSelected\uFF1A右切换赋值 - needSelectedPosition=%s", needSelectedPosition);
                    } else {
                        Logz.tag("LizhiHandlePopu")
                                .d(" 首次打开礼物面板：mSelectGroupId=%s", getSelectGroupId(LizhiHandlePopu.this));
                        locateGroup(LizhiHandlePopu.this, getSelectGroupId(LizhiHandlePopu.this));
                        needSelectedPosition = getCurrentPosition(LizhiHandlePopu.this);
                        Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1A首次打开礼物面板 - needSelectedPosition=%s", needSelectedPosition);
                    }
                    if (needSelectedPosition != -1) {
                        if (getGiftViewPager(LizhiHandlePopu.this) != null) {
                            Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1AneedSelectedPosition=%s", needSelectedPosition);
                            getGiftViewPager(LizhiHandlePopu.this).setCurrentItem(needSelectedPosition);
                        }
                    }
                } else {
                    needSelectedPosition = -1;
                }


                // Sets the tab's hidden pager count to the group's page total and binds the
                // indicator to it. With one page or fewer the indicator is GONE for the interact
                // group and INVISIBLE otherwise, which keeps its space in the layout.
                if (positions != null && positions.size() > 0) {
                    View tabView = tab.getCustomView();
                    ViewPager viewPager = (BridgeViewPager) tabView.getTag(R.id.live_tab_viewPager);
                    if (viewPager != null) {
                        BridgeViewPager.CountPagerAdapter adapter = (BridgeViewPager.CountPagerAdapter) viewPager.getAdapter();
                        if (adapter != null) {
                            adapter.count = positions.size();
                            if (isAutoSelectFirst(LizhiHandlePopu.this) == false) {
                                getPageIndicator(LizhiHandlePopu.this).setColors(R.color.color_b3b3b3, R.color.color_e6e6e6);
                            }
                            getPageIndicator(LizhiHandlePopu.this).setViewPager(viewPager);

                            int count = viewPager.getAdapter().getCount();
                            int vis = 0;
                            if (count <= 1) {
                                vis = liveParcelGroupForAppend.groupId == getInteractGroupId(LizhiHandlePopu.this)
                                        ? View.GONE : View.INVISIBLE;
                            } else {
                                vis = View.VISIBLE;
                            }
                            getPageIndicator(LizhiHandlePopu.this).setVisibility(vis);
                        }
                    }
                }
                // The selected tab gets bold white text; onTabUnselected restores white_30 and
                // normal weight.
                View customView = tab.getCustomView();
                TextView groupName = customView.findViewById(R.id.tv_groupName);
                if (isAutoSelectFirst(LizhiHandlePopu.this)) {
                    groupName.setTextColor(ResourceStringHelper.getColor(R.color.white));
                } else {
                    groupName.setTextColor(ResourceStringHelper.getColor(R.color.white));
                }
                groupName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (liveParcelGroupForAppend != null) {
                    // A group with a guideIcon shows it and, on tap, opens guideAction through the
                    // action dispatcher. The tap is reported even when guideAction is empty, but a
                    // JSON error while parsing the action also skips the report, since both sit in
                    // the outer try.
                    if (!StringUtils.isEmpty(liveParcelGroupForAppend.guideIcon)) {
                        getGuideImage(LizhiHandlePopu.this).setVisibility(View.VISIBLE);
                        LZImageLoader.getInstance().displayImage(liveParcelGroupForAppend.guideIcon,
                                getGuideImage(LizhiHandlePopu.this));
                        getGuideImage(LizhiHandlePopu.this).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodTracer.enter(72931);
                                long currentTIme = SystemClock.elapsedRealtime();
                                try {
                                    if (!StringUtils.isNullOrEmpty(liveParcelGroupForAppend.guideAction)) {
                                        Action action = Action.parseJson(new JSONObject(liveParcelGroupForAppend.guideAction), "");
                                        Intent intent = ActionDispatcher.actionService.getActionIntent(action,
                                                getContext(LizhiHandlePopu.this), "", 0, 0);
                                        if (intent != null && getContext(LizhiHandlePopu.this) != null) {
                                            getContext(LizhiHandlePopu.this).startActivity(intent);
                                        }
                                    }
                                    try {
                                        JSONObject data = new JSONObject();
                                        data.put("groupId", liveParcelGroupForAppend.groupId);
                                        EventTracker.onEventWithFlag(getContext(LizhiHandlePopu.this),
                                                "EVENT_LIVE_LIVEHOME_ITEMPANEL_GIFT_INFO_CLICK",
                                                            data.toString(), 1);
                                    } catch (JSONException e) {
                                        Logz.e(e);
                                    }
                                } catch (JSONException e) {
                                    Logger2.printException(e);
                                }
                                AppExitHelper.recordClick(v, SystemClock.elapsedRealtime() - currentTIme, 0);
                                MethodTracer.exit(72931);
                            }
                        });
                    } else {
                        getGuideImage(LizhiHandlePopu.this).setVisibility(View.GONE);
                    }
                }

                // onTabViewSelected clears this tab's red point when it is the parcel group and
                // recomputes the others; selectGiftGroup then copies or clears the stored
                // performance id through updatePacketRedPoint.
                onTabViewSelected(LizhiHandlePopu.this, tab, customView, false);

                selectGiftGroup(LizhiHandlePopu.this, liveParcelGroupForAppend);
                // The delayed runnable below reads items from page selectedTabIndex. With a known
                // target page it waits 150 ms; otherwise defaultPosition is used and it waits 1500
                // ms.
                if (needSelectedPosition != -1) {
                    setSelectedTabIndex(LizhiHandlePopu.this, needSelectedPosition);
                    setSelectDelay(LizhiHandlePopu.this, 150);
                } else {
                    setSelectedTabIndex(LizhiHandlePopu.this, getDefaultPosition(LizhiHandlePopu.this));
                    setSelectDelay(LizhiHandlePopu.this, 1500);
                }
                // Picks the product after the delay by looking for selectedProductId among that
                // page's items: itemId for parcels, giftId for interact items and productId for
                // gifts. An interact match only sets found and selects nothing; pendingTab takes
                // this tab's position first.
                customView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.enter(68964);
                        Logz.e("dbg=== run()....");
                        setSelectedIndex(LizhiHandlePopu.this, tab.getPosition());
                        boolean found = false;
                        int pageIndex = LizhiHandlePopu.this.selectedTabIndex;
                        if (liveParcelGroupForAppend.groupId == -10086) {
                            List<LiveParcelProduct> parcels =
                                    getGiftPagerAdapter(LizhiHandlePopu.this).getParcelsOnPage(pageIndex);
                            if (parcels != null && parcels.size() > 0) {
                                for (LiveParcelProduct parcel : parcels) {
                                    if (getSelectedProductId(LizhiHandlePopu.this) == parcel.itemId) {
                                        selectParcelProduct(LizhiHandlePopu.this, parcel);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        } else if (liveParcelGroupForAppend.groupId == getInteractGroupId(LizhiHandlePopu.this)) {
                            final List<LiveInteractProduct> products =
                                    getGiftPagerAdapter(LizhiHandlePopu.this).getInteractsOnPage(pageIndex);
                            if (products != null && products.size() > 0) {
                                for (LiveInteractProduct product : products) {
                                    if (getSelectedProductId(LizhiHandlePopu.this) == product.giftId) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            final List<LiveGiftProduct> gifts =
                                    getGiftPagerAdapter(LizhiHandlePopu.this).getGiftsOnPage(pageIndex);
                            if (gifts != null && gifts.size() > 0) {
                                for (LiveGiftProduct gift : gifts) {
                                    if (getSelectedProductId(LizhiHandlePopu.this) == gift.productId) {
                                        updateGiftProduct(LizhiHandlePopu.this, gift, false);
                                        selectGiftProductOf(LizhiHandlePopu.this, gift);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        }
                        Logz.d("dbg=== run() %s....", found);
                        // No match on the page: the group's first gift becomes the selection, or,
                        // for a group without gifts, its first parcel after
                        // updateGiftProduct(null). A group with neither keeps its current
                        // selection.
                        if (!found) {
                            //找不到ID就取第一项
                            if (liveParcelGroupForAppend != null && liveParcelGroupForAppend.getGifts() != null
                                    && liveParcelGroupForAppend.getGifts().size() > 0) {
                                updateGiftProduct(LizhiHandlePopu.this, liveParcelGroupForAppend.getGifts().get(0), false);
                                selectGiftProductOf(LizhiHandlePopu.this, liveParcelGroupForAppend.getGifts().get(0));
                            } else if (liveParcelGroupForAppend != null && liveParcelGroupForAppend.getParcels() != null && liveParcelGroupForAppend.getParcels().size() > 0) {
                                updateGiftProduct(LizhiHandlePopu.this, null, false);
                                selectParcelProduct(LizhiHandlePopu.this, liveParcelGroupForAppend.getParcels().get(0));
                            }
                        }

                        MethodTracer.exit(68964);
                    }
                }, getSelectDelay(LizhiHandlePopu.this));

                // onGiftGroupSelected lays out the panel from selectedGroupId: showGuardPanel for
                // -10088, updateEmptyView for -10086 and showNormalPanel for every other id.
                onGiftGroupSelected(LizhiHandlePopu.this, liveParcelGroupForAppend);
            }
            Logz.tag("LizhiHandlePopu").d(
                    "onTabSelected\uFF1A===================== \u7ED3\u675F ===========================");
            MethodTracer.exit(100159);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            MethodTracer.enter(100160);
            View tabView = tab.getCustomView();
            TextView textView = tabView.findViewById(R.id.tv_groupName);
            if (isAutoSelectFirst(LizhiHandlePopu.this)) {
                textView.setTextColor(ResourceStringHelper.getColor(R.color.white_30));
            } else {
                textView.setTextColor(ResourceStringHelper.getColor(R.color.white_30));
            }
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            MethodTracer.exit(100160);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    /**
     * Backgrounds with rounded top corners (radius 10); updateTextColors uses selectedBackground
     * when autoSelectFirst is true and normalBackground otherwise.
     */
    public final Drawable selectedBackground =
            ShapeDrawableFactory
                    .create(GradientDrawable.RECTANGLE).topLeftRadius(10.0F).topRightRadius(10.0F)
                    .solidColor(R.color.color_10063A).build();

    public final Drawable normalBackground =
            ShapeDrawableFactory
                    .create(GradientDrawable.RECTANGLE).topLeftRadius(10.0F).topRightRadius(10.0F)
                    .solidColor(R.color.white).build();

    /**
     * Does nothing unless context is an Activity. Otherwise the panel will attach into the view
     * with containerId inside view; autoSelectFirst and forceSelection are stored before initView
     * so view setup already sees them.
     */
    public LizhiHandlePopu(Context context, View view, int containerId, boolean autoSelectFirst,
                           boolean forceSelection) {
        if (context instanceof Activity) {
            this.context = context;
            this.autoSelectFirst = autoSelectFirst;
            this.forceSelection = forceSelection;
            parentView = (ViewGroup) view.findViewById(containerId);
            initView(context);
        }
    }

    public static boolean isAutoSelectFirst(LizhiHandlePopu popu) {
        return popu.autoSelectFirst;
    }

    public static ImageView getGuideImage(LizhiHandlePopu popu) {
        return popu.guideImage;
    }

    public static int getSelectedPageIndex(LizhiHandlePopu popu) {
        return popu.selectedPageIndex;
    }

    public static int getSelectDelay(LizhiHandlePopu popu) {
        return popu.selectDelay;
    }

    public static long getSelectedProductId(LizhiHandlePopu popu) {
        return popu.selectedProductId;
    }

    public static TextView getCoinText(LizhiHandlePopu popu) {
        return popu.coinText;
    }

    public static int getFirstTabPosition(LizhiHandlePopu popu) {
        return popu.firstTabPosition;
    }

    public static LiveGiftProductsContract.IPresenter getGiftPresenter(LizhiHandlePopu popu) {
        return popu.giftPresenter;
    }

    public static LiveParcelProductsContract.IPresenter getParcelPresenter(LizhiHandlePopu popu) {
        return popu.parcelPresenter;
    }

    public static boolean isAnyRedPointShown(LizhiHandlePopu popu) {
        return popu.anyRedPointShown;
    }

    public static LiveBoxGiftTipDialog getBoxTipDialog(LizhiHandlePopu popu) {
        return popu.boxTipDialog;
    }

    public static boolean isFirstOpen(LizhiHandlePopu popu) {
        return popu.firstOpen;
    }

    public static CircleImageView getAvatarImage(LizhiHandlePopu popu) {
        return popu.avatarImage;
    }

    public static TextView getBalanceTextView(LizhiHandlePopu popu) {
        return popu.balanceTextView;
    }

    public static TextView getPriceView(LizhiHandlePopu popu) {
        return popu.priceView;
    }

    public static LizhiHandleServicePop getServicePop(LizhiHandlePopu popu) {
        return popu.servicePop;
    }

    public static int getLastProcessedPosition(LizhiHandlePopu popu) {
        return popu.lastProcessedPosition;
    }


	/**
	 * Static, so it is shared by every panel instance: set true when a show animation ends or is
	 * cancelled, false when hidePanel starts. dismissPopu only slides the panel out, and only
	 * consumes back, while it is true.
	 */
	public static boolean isFilling = false;
	public LiveOnSendGiftButtonClickListener sendGiftListener;
	public Button sendGiftButton;
	public int measuredHeight;
    /**
     * 0, 1, 10 and 11 are the values tested by isNormalMode, isSendGiftMode, isParcelMode and
     * isLuckGiftMode. In mode 0 receivers come from the all-gift user list; the send paths use the
     * single targetUserId in the other modes.
     */
    public int popuMode = 0;
	public LiveNewUserWelfareManager welfareManager;
	public TextView moneyTextView;
	public int tabCount;
	public View tabContentView;
	public int currentTabPage = 0;
	/**
	 * Set by onUpdateParcel and cleared by dismissPopu; startUp does nothing while it is false,
	 * and refreshGiftGroupList only rebuilds pages and tabs while it is true.
	 */
	public boolean isBoxMode = false; // 是否为宝箱模式
	public int comboIndex = 0;
	public volatile boolean isDismissing = false;

	/**
	 * Abstract no-op base for LiveOnSendGiftButtonClickListener, so a host can override only the
	 * callbacks it uses.
	 */
	public abstract static class EmptyGiftClickListener implements LiveOnSendGiftButtonClickListener {

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long receivedGiftUserId, String sessionId, String sourceName, JSONObject sceneInfoLog) {
        }

		@Override
		public void onHomePageClick(long userId) {
		}

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long receivedGiftUserId, String sessionId, String sourceName, int giftTab, int giftSource, String suid, String quickSendConf, String animBackId) {
        }

		@Override
		public void onSendPPGiftClicked(boolean isFingerGift, int count, LiveGiftProduct product,
				long targetUserId, long liveId, String source,
				String traceId, int isAI, int area, String extraRecordId, LiveGiftCount liveGiftCount) {
		}

        @Override
        public void onDismiss(boolean changeContentView) {
        }

        @Override
        public void savePosition(long liveId, long targetUserId) {
        }
	}

	/**
	 * Teardown runs before any animation: EventBus is unregistered, the welfare manager, loading
	 * view, service pop and lucky presenter are released, and the result listener hears false once
	 * and is cleared. The send listener gets onDismiss, told whether a callback was passed, and
	 * savePosition with the current group and product ids.
	 */
	@Override
	public boolean dismissPopu(Runnable onPopuDismiss) {
		MethodTracer.enter(94121);
		hideKeyboard(); // 隐藏键盘
		isBoxMode = false;
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		if (welfareManager != null) {
			welfareManager.release();
		}
		if (sendGiftListener != null) {
			sendGiftListener.onDismiss(onPopuDismiss != null);
		}
		if (sendGiftListener != null) {
			sendGiftListener.savePosition(selectedGroupId, selectedProductId);
		}
		if (loadingView != null) {
			loadingView.hide();
		}
		if (servicePop != null) {
			servicePop.dismiss();
		}
		if (luckyGiftPresenter != null) {
			luckyGiftPresenter.onDestroy();
			luckyGiftPresenter = null;
		}
		if (listener != null) {
			listener.onShowResult(false);
			listener = null;
		}
		// Forgets the tab requested through showPopuAt and all page numbers, so the next show
		// recomputes both from fresh data.
		lastSelectedTabIndex = -1;
		groupPageMap.clear();
		// Returns true only while the panel is shown and attached: hidePanel slides it out and
		// runs onPopuDismiss at the end of the animation, and the op-128 listener added by
		// showPopu is removed. Otherwise onPopuDismiss runs at once, the report source is cleared,
		// and false tells PopupDecorView the back key was not used.
		if (isFilling && decorView.getParent() != null) {
			hidePanel(onPopuDismiss);
			// 不再监听账户信息请求的结果
			NetSceneCenter.getInstance().removeSceneEnd(128, this);
			MethodTracer.exit(94121);
			return true;
		} else {
			if (onPopuDismiss != null) {
				onPopuDismiss.run();
			}
		}
		CobubSourceFormatter.setSource("");
		MethodTracer.exit(94121);
		return false;
	}

	/**
	 * 拦截键盘返回事件
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		MethodTracer.enter(94122);
		// Routes keys through PopupDecorView, so a host forwarding its key events here gets the
		// same back-key handling as the view itself.
		boolean superDispatchKeyEvent = decorView.dispatchKeyEvent(event);
		MethodTracer.exit(94122);
		return superDispatchKeyEvent;
	}

	/**
	 * Receives scene op 128, the listener that showPopu registers and dismissPopu removes. Only a
	 * successful AccountInfoScene refreshes the balance; errors leave the shown number unchanged.
	 */
	@Override
	public void end(int errType, int errCode, String errMsg, NetScene scene) {
		MethodTracer.enter(94123);
		// 账户信息请求成功后刷新余额
		if (scene != null && scene.getOp() == 128) {
			if (scene instanceof AccountInfoScene) {
				if (ResponseChecker.INSTANCE.isSuccess(errType, errCode)) {
					renderMoneyTextView();
				}
			}
		}
		MethodTracer.exit(94123);
	}

	@Override
	public void hideLoadingView() {
		MethodTracer.enter(94175);
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		MethodTracer.exit(94175);
	}

	/**
	 * 隐藏重新加载视图
	 */
	@Override
	public void hideRefreshView() {
		MethodTracer.enter(94178);
		if (refreshView != null) {
			refreshView.setVisibility(View.GONE);
		}
		MethodTracer.exit(94178);
	}

	/**
	 * Copies each returned window info onto every gift in giftGroups whose productId is a key, so
	 * requestBoxGiftWindow can later show it without another request. The selected gift's cell is
	 * rebound when its id is among the keys, and with showPopup the box window is shown anchored
	 * to that cell.
	 */
	@Override
	public void onBoxGiftWindowInfo(final Map<Long, BoxGiftWindowInfo> windows, final boolean showPopup) {
		MethodTracer.enter(94127);
		// 遍历所有的礼物
		Logz.tag(GiftLogTag.tag()).i("requestPPGetBoxGiftWindowInfo response size:%s, current selectPid:%s",
				windows.size(),
				selectedProductId);
		for (LiveGiftGroup group : this.giftGroups) {
			if (group != null && group.gifts != null && group.gifts.size() > 0) {
				for (LiveGiftProduct product : group.gifts) {
					if (product != null && windows.containsKey(product.productId)) {
						product.boxGiftWindowInfo = windows.get(product.productId);
					}
				}
			}
		}
		// 选中项
		if (this.selectedGiftProduct != null && windows.containsKey(this.selectedGiftProduct.productId)) {
			if (this.selectedGiftProduct.itemView != null || this.selectedGiftProduct.itemView instanceof LzGiftItemView) {
				((LzGiftItemView) this.selectedGiftProduct.itemView).bindProduct(this.selectedGiftProduct);
				if (showPopup) {
					showBoxGiftWindow((LzGiftItemView) this.selectedGiftProduct.itemView, this.selectedGiftProduct.boxGiftWindowInfo);
				}
			}
		}
		MethodTracer.exit(94127);
	}

	/**
	 * One ClickGuard key throttles all these views together; a refused click is still traced.
	 * Branches: the parcel use button, then the send, count and record buttons, and finally the
	 * five balance views, which lead to recharge when logged in and to login otherwise.
	 */
	@Override
	public void onClick(View view) {
		MethodTracer.enter(94144);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		if (!ClickGuard.isClickAllowed("btn_key_3")) {
			ClickTracer.onClickFinished((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
			MethodTracer.exit(94144);
			return;
		}
		int viewId = view.getId();
		if (viewId == R.id.live_parcel_use_button) {
			if (parcelProduct != null) {
				sendParcel();
			}
		} else if (viewId != R.id.lizhi_popu_coin_img && viewId != R.id.lizhi_popu_money && viewId != R.id.lizhi_popu_arrows
				&& viewId != R.id.lizhi_popu_balance && viewId != R.id.lizhi_popu_recharge_tv) {
			if (viewId == R.id.multiple_live_btn_right) {
				TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
				if (selectedTab == null) {
					ClickTracer.onClickFinished((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
					MethodTracer.exit(94144);
					return;
				}
				Object tag = selectedTab.getTag();
				if (tag instanceof LiveGiftGroup) {
					LiveGiftGroup group = (LiveGiftGroup) tag;
					// On the parcel tab the right button sends the selected parcel even if a gift
					// is still selected from another tab; otherwise the gift paths below run.
					String parcelTitle = context.getResources().getString(R.string.live_parcel_tab_title);
					String title = group.title;
					// 包裹栏下直接使用包裹
					if (title != null && title.equals(parcelTitle) && parcelProduct != null) {
						sendParcel();
						ClickTracer.onClickFinished((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
						MethodTracer.exit(94144);
						return;
					}
				}
				// The first matching path wins: lucky mode panel, then box gifts (giftSubType 6),
				// lucky gifts (giftSubType 7), plain gifts when neither the parcel nor the
				// interact tab is selected, and a special send for the rest. Nothing happens
				// without a selected gift.
				if (selectedGiftProduct != null) {
					Logz.d("赠送礼物组id为:%s", new Object[]{selectedGroupId});
					if (isLuckyGiftMode()) {
						sendLuckyModeGift();
					} else if (isBoxGift(selectedGiftProduct)) {
						sendBoxGift();
					} else if (isLuckyGift(selectedGiftProduct)) {
						sendLuckyGift();
					} else if (!isParcelTabSelected() && !isInteractTabSelected()) {
						sendNormalGift();
					} else {
						sendSpecialGift();
					}
				}
			} else if (viewId == R.id.multiple_live_btn_left) {
				// Created once and reused. A picked LiveGiftCount becomes the count view's text
				// and tag; send methods take the tag's countString as quickSendConf and read the
				// count from the view through parseCount. Entries with count <= 0 show their title
				// instead of a number.
				if (multipleGiftPopup == null) {
					multipleGiftPopup = new LiveMultipleGiftPopup(context, new LiveMultipleGiftPopup.onMultipleGiftClickListener() {
						@Override
						public void onItemMultipleGiftClick(LiveGiftCount count) {
							MethodTracer.enter(98272);
							if (count != null) {
								String countText = String.valueOf(count.count);
								String displayText = count.count <= 0 ? count.title : countText;
								countTextView.setText(displayText);
								countTextView.setTag(count);
							}
							MethodTracer.exit(98272);
						}

						@Override
						public void onPopDimission() {
							MethodTracer.enter(98273);
							iconFontView.setText(context.getResources()
									.getString(R.string.live_multiple_gift_btn_icon_up));
							MethodTracer.exit(98273);
						}
					});
				}
				// The icon points down while the count list is open; onPopDimission sets it back
				// to up.
				iconFontView.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_down));
				EventTracker.onEvent(context, "EVENT_LIVE_PRESENT_GIFTCOUNTLIST");
				if (isFullScreenMode()) {
					multipleGiftPopup.setFullScreenMode(true);
				}
				multipleGiftPopup.showAtAnchor(anchorLayout);
			} else if (viewId == R.id.packet_record) {
				String giftPacketRecordActionString = ModuleServices.liveConfigService.getGiftPacketRecordActionString();
				if (!StringUtils.isNullOrEmpty(giftPacketRecordActionString)) {
					try {
						Action action = Action.parseJson(new JSONObject(giftPacketRecordActionString), "");
						ModuleServices.actionService.action(action, context);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (SessionManager.getInstance().isLoggedIn()) {
			// 余额相关区域: 进入充值
			if (isLuckyGiftMode() && luckyGiftPresenter != null) {
				// Lucky mode recharges through the lucky presenter. Otherwise
				// BalanceChecker.tryRecharge is tried first and PaymentCenter.openRecharge is used
				// only when that returns false inside an LZTradeActivity. Both paths close the
				// panel.
				luckyGiftPresenter.toRechargeAction();
				dismissPopu(null);
			} else {
				try {
					JSONObject object = new JSONObject();
					object.put("liveId", liveId);
					EventTracker.onEvent(context, "EVENT_LIVE_ITEMPANEL_RECHARGE_CLICK", object.toString(), 1);
				} catch (JSONException e) {
					Logz.e(e);
				}
				if (!BalanceChecker.tryRecharge(context, false, 0, liveId, "gift") && context instanceof LZTradeActivity) {
					PaymentCenter.openRecharge();
				}
				dismissPopu(null);
			}
		} else {
			LoginEntry.toLogin(context);
		}
		ClickTracer.onClickFinished((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
		MethodTracer.exit(94144);
	}

	@Override
	public void onClickRecharge(Action action) {
		MethodTracer.enter(94184);
		ModuleServices.actionService.action(action, context);
		MethodTracer.exit(94184);
	}

	@Override
	public void onGetGiftError() {
		MethodTracer.enter(94136);
		Logger2.d("parcel - 获取礼物失败");
		MethodTracer.exit(94136);
	}

	/**
	 * Still calls startUp, with firstPage false, so the tabs can be built from other data; with
	 * false the branch that rebuilds from an already loaded gift list is skipped.
	 */
	@Override
	public void onGetParcelError() {
		MethodTracer.enter(94135);
		Logger2.d("parcel - 获取包裹失败");
		startUp(false);
		MethodTracer.exit(94135);
	}

	@Override
	public void onListLiveGiftGroup(List<LiveGiftGroup> groups) {
		MethodTracer.enter(94126);
		Logger2.d("parcel - 获取礼物成功");
		// 如果变动后的groups中,没有当前选中礼物组,那么默认选中第一个
		if (selectedGroupId != 0l
				&& selectedGroupId != -10086
				&& emptyPageGroupId != selectedGroupId
				&& !containsGroup(groups, selectedGroupId)
				&& groups.size() > 0) {
			// The selected group is absent from this list: its id is parked in interactGroupId and
			// the first group is selected instead. 0, the parcel id -10086 and emptyPageGroupId
			// are exempt because refreshGiftGroupList adds the parcel and interact groups itself.
			interactGroupId = selectedGroupId;
			selectedGroupId = groups.get(0).groupId;
		}

		// 没有选中的组时,默认选中第一个
		if (groups.size() > 0 && selectedGroupId == 0l) {
			// With nothing selected yet the first group is taken; a null first element leaves the
			// id at 0.
			if (groups.get(0) != null) {
				selectedGroupId = groups.get(0).groupId;
			}
		}
		hideRefreshView();
		// The adapter is created once and kept across later lists.
		if (giftPagerAdapter == null) {
			giftPagerAdapter = new GiftViewPagerAdapter(context, autoSelectFirst);
		}
		// 设置礼物加载的状态
		loadState |= 2;
		// 过滤组
		giftGroups = filterGuardGroup(groups);
		// startUp(true) may rebuild the tabs from the filtered list; listLoadFlag turns 1 only
		// after that call returns.
		startUp(true);
		listLoadFlag.set(1);
		MethodTracer.exit(94126);
	}
    public int sourceType;
    public String sessionId;
    public String sourceName;
    public RecyclerView interactRecycler;
    public int giftPageIndex = 0;

    /**
     * Selection pushed over EventBus on the main thread. Source type 7 enables the count buttons
     * from the gift's multiple flag or the parcel's isSupportMuti; other sources always disable
     * them. Gifts switch the panel to gift mode; parcels switch to parcel mode and also gate
     * sending on product.enable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftSelectedEvent(LiveGiftSelectedEvent event) {
        MethodTracer.onMethodEnter(94080);
        if (event.data instanceof LiveGiftProduct) {
            Logz.d("onLiveGiftSelectedEvent livegiftproduct");
            selectGiftProduct((LiveGiftProduct) event.data);
            selectedGiftProduct.isSelected = true;
            boxBottomLayout.setEnabled(selectedGiftProduct != null);
            if (sourceType == 7) {
                setButtonsEnabled(selectedGiftProduct.multiple);
            } else {
                setButtonsEnabled(false);
            }
            switchPanel(false);
            onGroupSelected(null);
        } else if (event.data instanceof LiveParcelProduct) {
            Logz.d("onLiveGiftSelectedEvent LiveParcelProduct");
            final LiveParcelProduct product = (LiveParcelProduct) event.data;
            selectParcelProduct(product);
            parcelProduct.isSelected = true;
            if (sourceType == 7) {
                setButtonsEnabled(parcelProduct.isSupportMuti());
            } else {
                setButtonsEnabled(false);
            }
            switchPanel(true);
            setSendEnabled(product.enable);
            updateSendButtons(product.enable, parcelProduct.isSupportMuti());
            renderParcelUI(parcelProduct);
        }
        MethodTracer.onMethodExit(94080);
    }

    @Override
    public void onUpdateInteractGift(Long groupId, List<LiveInteractProduct> giftList) {
        MethodTracer.onMethodEnter(94125);
        // Updated even for an empty list, so the interact group id stays known to assignGroupPages
        // and selectDefaultTab.
        emptyPageGroupId = groupId;
        if (giftList != null && !giftList.isEmpty()) {
            if (groupId == interactGroupId) {
                selectedGroupId = interactGroupId;
            }
            Logz.tag(LogTag.getTag()).i("luckyGift - 获取互动礼物成功 " + giftList.size());
            loadState |= 8;
            // A non-empty list restores a parked selection with this id, builds the interact tab
            // and rebuilds; an empty one only drops currentGiftGroup, leaving the rebuild to a
            // later callback.
            currentGiftGroup = createInteractGroup(false, giftList);
            startUp(true);
        } else {
            Logz.tag(LogTag.getTag()).i("interactGiftList - 互动礼物为空");
            currentGiftGroup = null;
        }
        MethodTracer.onMethodExit(94125);
    }

    @Override
    public void onUpdateLiveLuckyGift(String name, List<LiveGiftProduct> giftProductList) {
        MethodTracer.onMethodEnter(94183);
        if (giftProductList != null && !giftProductList.isEmpty()) {
            Logger2.log("luckyGift - 获取幸运豆礼物成功 " + giftProductList.size());
            loadState |= 4;
            lastGiftGroup = createLuckyGroup(false, name, giftProductList);
            if (giftPagerAdapter == null) {
                giftPagerAdapter = new GiftViewPagerAdapter(context, autoSelectFirst);
            }
            startUp(true);
        } else {
            Logger2.log("luckyGift - 幸运豆礼物为空");
            // An empty list clears lastGiftGroup, so refreshGiftGroupList appends no lucky group;
            // both outcomes call startUp(true).
            lastGiftGroup = null;
            startUp(true);
        }
        MethodTracer.onMethodExit(94183);
    }

    /**
     * Turns on isBoxMode, without which startUp does nothing, then hands the list to a
     * ParcelLoadTask run through MainThreadHelper.
     */
    @Override
    public void onUpdateParcel(List<LiveParcelProduct> parcelList) {
        MethodTracer.onMethodEnter(94124);
        isBoxMode = true;
        MainThreadHelper.INSTANCE.execute(new ParcelLoadTask(this, parcelList));
        MethodTracer.onMethodExit(94124);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletUpdate(WalletUpdateEvent walletUpdateEvent) {
        MethodTracer.onMethodEnter(94082);
        // While the -10088 group is selected the balance shows lucky beans as a plain number;
        // otherwise coins are shown through formatGiftCount. Updates for the currency not on
        // screen are ignored.
        if (walletUpdateEvent.isLuckyBeanUpdated() && isSpecialGroupSelected()) {
            if (coinText != null) {
                coinText.setText(String.format("%d", walletUpdateEvent.getLuckyBean()));
                showGiftName(String.format("%d", walletUpdateEvent.getLuckyBean()));
            }
        }
        if (walletUpdateEvent.isCoinUpdated() && !isSpecialGroupSelected()) {
            if (coinText != null) {
                coinText.setText(formatGiftCount(walletUpdateEvent.getCoin()));
                showGiftName(String.format("%d", walletUpdateEvent.getCoin()));
            }
        }
        MethodTracer.onMethodExit(94082);
    }

    @Override
    public void renderCoin(int coin) {
        MethodTracer.onMethodEnter(94113);
        if (coinText != null && !isSpecialGroupSelected()) {
            coinText.setText(formatGiftCount(coin));
            showGiftName(String.valueOf(coin));
        }
        MethodTracer.onMethodExit(94113);
    }

    /**
     * Skipped while the -10088 group is selected so the lucky-bean figure is not overwritten.
     * Logged-out users see 0, and the service pop refreshes its own balance.
     */
    @Override
    public void renderMoneyTextView() {
        MethodTracer.onMethodEnter(94111);
        if (null != coinText && !isSpecialGroupSelected()) {
            SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
            if (sessionDBHelper.isLoggedIn()) {
                coinText.setText(formatGiftCount(sessionDBHelper.getCoin()));
                showGiftName(String.valueOf(sessionDBHelper.getCoin()));
            } else {
                coinText.setText(formatGiftCount(0));
                showGiftName(String.valueOf(0));
            }
            if (servicePop != null) {
                servicePop.refreshBalance();
            }
        }
        MethodTracer.onMethodExit(94111);
    }

    /**
     * Detaches the decor view without any animation and refreshes the balance text; isFilling is
     * left as it is.
     */
    @Override
    public void resetPopu() {
        MethodTracer.onMethodEnter(94108);
        if (decorView != null && decorView.getParent() != null) {
            ((ViewGroup) decorView.getParent()).removeView(decorView);
        }
        renderMoneyTextView();
        MethodTracer.onMethodExit(94108);
    }

    /**
     * Stores the mode in popuMode and passes it to the gift presenter, which initView also set up
     * with popuMode.
     */
    @Override
    public void setGroupSource(int groupSource) {
        MethodTracer.onMethodEnter(94139);
        popuMode = groupSource;
        if (giftPresenter != null) {
            giftPresenter.setGroupSource(groupSource);
        }
        MethodTracer.onMethodExit(94139);
    }

    @Override
    public void setOnSendGiftButtonClickListener(LiveOnSendGiftButtonClickListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    @Override
    public void setReceiverId(long liveId, long userId, String sessionId) {
        MethodTracer.onMethodEnter(94109);
        // With the feature switch on, targeting yourself gives targetUserId 0 while homePageUserId
        // keeps the real id for openHomePage.
        if (FeatureSwitch.isEnabled() && SessionManager.getSessionHelper().getUserId() == userId) {
            targetUserId = 0L;
        } else {
            targetUserId = userId;
        }
        this.homePageUserId = userId;
        this.liveId = liveId;
        // An empty sessionId with a positive userId falls back to the cached user's name; without
        // a cached user it stays empty.
        if (StringUtils.isNullOrEmpty(sessionId) && userId > 0L) {
            User user = UserManager.getInstance().getUser(userId);
            if (user != null) {
                sessionId = user.name;
            }
        }
        this.sessionId = sessionId;
        MethodTracer.onMethodExit(94109);
    }

    @Override
    public void setSource(String packagename, String actionString, int type, int sourceType) {
        // The type argument goes into the sourceType field and the argument named sourceType into
        // currentTabIndex. firstOpen false makes sendGift use its long callback and lets lucky and
        // parcel sends through.
        if (actionString == null) {
            this.actionString = "";
        } else {
            this.actionString = actionString;
        }
        this.sourceName = packagename;
        this.sourceType = type;
        this.currentTabIndex = sourceType;
        this.firstOpen = false;
    }

    @Override
    public void setUserIcon(long id) {
        MethodTracer.onMethodEnter(94110);
        // Loads the receiver asynchronously; the callback fills avatar, name and voice line and
        // passes the user to the service pop. Nothing changes for a null user.
        UserInfoManager.getInstance().requestLiveUser(LivePlayerHelper.getInstance().getLiveId(), id, new BaseCallback() {
            public void renderUser(LiveUser liveUser) {
                MethodTracer.onMethodEnter(90126);
                if (liveUser != null) {
                    ImageLoader.getInstance().load(liveUser.portrait).circle().centerCrop().defaultOptions()
                            .placeholder(R.drawable.base_default_user_cover)
                            .into(getAvatarView(LizhiHandlePopu.this));
                    if (getNameView(LizhiHandlePopu.this) != null) {
                        getNameView(LizhiHandlePopu.this).setText(liveUser.name != null ? liveUser.name : "");
                    }
                    if (getPriceView(LizhiHandlePopu.this) != null) {
                        if (StringUtils.isBlank(liveUser.voiceLine)) {
                            getPriceView(LizhiHandlePopu.this).setVisibility(View.GONE);
                        } else {
                            getPriceView(LizhiHandlePopu.this).setVisibility(View.VISIBLE);
                            getPriceView(LizhiHandlePopu.this).setText(liveUser.voiceLine);
                            getPriceView(LizhiHandlePopu.this).setTextColor(ContextCompat.getColor(getContext(LizhiHandlePopu.this), liveUser.gender == 0 ? R.color.color_E1CAFF : R.color.color_F5B6FF));
                            try {
                                // The voice-line background is voiceLineColor with alpha 4c
                                // inserted after '#', e.g. #9167FF becomes #4c9167FF; if that
                                // throws, a gender-based color with the same alpha is used.
                                ShapeDrawableFactory.create(0).cornerRadius(11.0F).solidColor(liveUser.voiceLineColor.replace("#", "#4c")).into(getPriceView(LizhiHandlePopu.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ShapeDrawableFactory.create(0).cornerRadius(11.0F).solidColor(liveUser.gender == 0 ? "#4c9167FF" : "#4cEA67FF").into(getPriceView(LizhiHandlePopu.this));
                            }
                        }
                    }
                    if (getServicePop(LizhiHandlePopu.this) != null) {
                        getServicePop(LizhiHandlePopu.this).bindUser(liveUser);
                    }
                }
                MethodTracer.onMethodExit(90126);
            }

            @Override
            public void onResponse(Object result) {
                MethodTracer.onMethodEnter(90127);
                renderUser((LiveUser) result);
                MethodTracer.onMethodExit(90127);
            }
        });
        MethodTracer.onMethodExit(94110);
    }

    @Override
    public void showLoadingView() {
        MethodTracer.onMethodEnter(94173);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        MethodTracer.onMethodExit(94173);
    }

    @Override
    public void showPopu(String str) {
        MethodTracer.onMethodEnter(94118);
        Logz.tag("LizhiHandlePopu").d("显示礼物弹窗，默认选中mSelectFunGroupId=%s，mSelectProductId=%s", selectedGroupId, selectedProductId);
        // Registration is guarded because showPopu can run again while already registered;
        // dismissPopu unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Presenters follow login state: parcel and lucky presenters exist only for logged-in
        // users (lucky also needs isLuckGiftHidden false) and are set to null for guests, so the
        // show animation skips their requests.
        if (StatusBarUtils.isLoggedIn() && parcelPresenter == null) {
            parcelPresenter = new LiveParcelProductsPresenter(this);
        } else if (!StatusBarUtils.isLoggedIn()) {
            parcelPresenter = null;
        }

        if (StatusBarUtils.isLoggedIn() && luckyGiftPresenter == null && !isLuckGiftHidden()) {
            luckyGiftPresenter = new LiveLuckyGiftPresenter(this);
        } else if (!StatusBarUtils.isLoggedIn()) {
            luckyGiftPresenter = null;
        }
        // str becomes the selected group only when none is set yet; a str that does not parse
        // keeps the selection, and -1 is then passed to selectGiftTab.
        try {
            selectedGroupId = selectedGroupId != 0L ? selectedGroupId : Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long liveId = -1L;
        try {
            liveId = Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectGiftTab(liveId);
        registerLayoutListener(true);
        // Account replies for op 128 refresh the balance through end(). The request is created on
        // the priority executor and posted back to the main thread to be sent.
        NetSceneCenter.getInstance().addSceneEndListener(128, this);
        MainThreadHelper.INSTANCE.executeWithPriority(() -> {
            MethodTracer.onMethodEnter(94204);
            NetSceneRequest request = new NetSceneRequest(2);
            MainThreadHelper.INSTANCE.post(() -> {
                MethodTracer.onMethodEnter(94205);
                NetSceneCenter.getInstance().send(request);
                MethodTracer.onMethodExit(94205);
            });
            MethodTracer.onMethodExit(94204);
        }, Priority.HIGH);
        // Removing the decor view from any earlier parent first lets showPopu run while already
        // attached; adding a view that still has a parent would throw.
        ViewGroup oldParent = (ViewGroup) decorView.getParent();
        if (oldParent != null) {
            oldParent.removeView(decorView);
        }
        parentView.addView(decorView);
        refreshContentLayout();
        ActionHost.ActionDispatcher.LoginEntrance.updateWalletCoinAndLuckyBean();
        MethodTracer.onMethodExit(94118);
    }

    @Override
    public void showRefreshView() {
        MethodTracer.onMethodEnter(94176);
        if (refreshView != null) {
            refreshView.setVisibility(View.VISIBLE);
        }
        // The send area is enabled only while a gift is selected.
        boxBottomLayout.setEnabled(selectedGiftProduct != null);
        MethodTracer.onMethodExit(94176);
    }

    private void refreshGiftGroupList() {
        MethodTracer.onMethodEnter(94130);
        // Rebuild order: clear loadState, put the parcel group first (modes 0 and 1 only), append
        // the lucky group, drop groups titled like the interact tab, then insert the interact
        // group at index 0. With all of them present the tabs read interact, parcel, server
        // groups, lucky.
        loadState = 0;
        if (giftGroups == null) {
            giftGroups = new ArrayList<>();
        }
        if (selectedGiftGroup != null) {
            Iterator<LiveGiftGroup> iterator = giftGroups.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().groupId == -10086L) {
                    iterator.remove();
                }
            }
            if (popuMode == 0 || 1 == popuMode) {
                giftGroups.add(0, selectedGiftGroup);
            }
        }

        if (lastGiftGroup != null) {
            Iterator<LiveGiftGroup> iterator = giftGroups.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().groupId == -10088L) {
                    iterator.remove();
                }
            }
            giftGroups.add(lastGiftGroup);
        }
        Iterator<LiveGiftGroup> iterator = giftGroups.iterator();
        while (iterator.hasNext()) {
            LiveGiftGroup group = iterator.next();
            if (context.getResources().getString(R.string.live_interact_tab_title).equals(group.title)) {
                iterator.remove();
            }
        }
        if (currentGiftGroup != null) {
            giftGroups.add(0, currentGiftGroup);
        }

        // Page numbers are recomputed from scratch: resetSelection zeroes giftPageIndex and
        // groupPageMap, assignGroupPages walks the list in tab order, and the adapter gets the new
        // map with eight items per page.
        resetSelection();
        assignGroupPages(giftGroups);
        if (giftPagerAdapter != null) {
            giftPagerAdapter
                    .setPageSize(8)
                    .setCurrentPage(giftPageIndex)
                    .setGroupPageMap(groupPageMap)
                    .setParcelItemClickListener(parcelItemClickListener)
                    .setInteractItemListener(interactItemListener);
        }
        selectDefaultTab(giftGroups);
        // Pages and tabs are rebuilt only in box mode; otherwise only the default tab and page are
        // updated.
        if (isBoxMode) {
            Logz.tag("LizhiHandlePopu").d("刷新礼物面板数据，giftGroupListForAppend=%s", giftGroups);

            refreshGiftPages(giftGroups);
            refreshGroupTabs(giftGroups);
            onGroupSelected(null);
            Logz.tag("LizhiHandlePopu").d("=================分割线==================");
        }
        MethodTracer.onMethodExit(94130);
    }

    /**
     * Per-user key: BOX_PARCEL_RED_TIP_ plus uid, e.g. BOX_PARCEL_RED_TIP_42 for uid 42. Logged
     * out, the bare prefix is used, so all guests share one key.
     */
    @NonNull
    private String buildParcelRedTipKey() {
        MethodTracer.onMethodEnter(94103);
        StringBuilder builder = new StringBuilder();
        builder.append("BOX_PARCEL_RED_TIP_");
        SessionDBHelper helper = SessionManager.getSessionHelper();
        if (helper.isLoggedIn()) {
            builder.append(String.valueOf(helper.getUid()));
        }
        String key = builder.toString();
        MethodTracer.onMethodExit(94103);
        return key;
    }

    private void initAllGiftUserLayout() {
        MethodTracer.onMethodEnter(94187);
        // Views, list layout and listeners are wired only while allGiftLayout is still null; the
        // adapter's data and selection listener below are refreshed on every call.
        if (allGiftLayout == null) {
            allGiftLayout = contentView2.findViewById(R.id.v_all_gift_layout);
            chooseAllButton = contentView2.findViewById(R.id.btn_gift_choose_all);
            interactRecycler = contentView2.findViewById(R.id.v_gift_user_list);

            if (allGiftUserAdapter == null) {
                allGiftUserAdapter = new AllGiftUserAdapter(context);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            interactRecycler.setAdapter(allGiftUserAdapter);
            interactRecycler.getRecycledViewPool().setMaxRecycledViews(0, 9);
            interactRecycler.setLayoutManager(layoutManager);
            // Removing an existing decoration before adding the 5dp right spacing keeps the gap
            // from adding up.
            if (interactRecycler.getItemDecorationCount() > 0) {
                interactRecycler.removeItemDecorationAt(0);
            }
            interactRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    MethodTracer.onMethodEnter(96975);
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.right = DensityUtils.dp2px(5.0F);
                    outRect.bottom = 0;
                    MethodTracer.onMethodExit(96975);
                }
            });
            chooseAllButton.setOnClickListener(v -> {
                MethodTracer.onMethodEnter(94203);
                allGiftUserAdapter.selectAll();
                MethodTracer.onMethodExit(94203);
            });

            // 开关打开时长按礼物面板删除本地特效配置
            if (LiveGiftHandlerHolder.isDebug) {
                // Errors such as having no selected gift are swallowed. The content view passes
                // its long press on to allGiftLayout and returns false.
                allGiftLayout.setOnLongClickListener(v -> {
                    MethodTracer.onMethodEnter(94202);
                    try {
                        if (selectedGiftProduct.effectPackageId > 0L) {
                            long effectPackageId = selectedGiftProduct.effectPackageId;
                            GiftEffectManager.getInstance().deleteEffectConfig(effectPackageId);
                            SpiderToastManagerKt.showToast(String.format("【%s】\n已删除本地配置信息", selectedGiftProduct.name));
                        } else {
                            SpiderToastManagerKt.showToast(String.format("【%s】\n非特效礼物", selectedGiftProduct.name));
                        }
                    } catch (Exception e) {
                    }
                    MethodTracer.onMethodExit(94202);
                    return true;
                });
                if (contentView != null) {
                    contentView.setOnLongClickListener(v -> {
                        MethodTracer.onMethodEnter(94201);
                        if (allGiftLayout != null) {
                            allGiftLayout.performLongClick();
                        }
                        MethodTracer.onMethodExit(94201);
                        return false;
                    });
                }
            }
        }

        if (allGiftUserAdapter != null) {
            allGiftUserAdapter.refreshData();
        }

        if (allGiftUserAdapter != null) {
            allGiftUserAdapter.setSelectChangeListener(new AllGiftUserAdapter.SelectChangeListener() {
                @Override
                public void onUserCountSelect(int count) {
                    MethodTracer.onMethodEnter(107430);
                    // Picking more than one receiver resets a preset count when checkGiftCount
                    // accepts its countString; any non-empty selection refreshes the send button.
                    if (count > 1) {
                        LiveGiftCount liveGiftCount = (LiveGiftCount) getGiftCountView(LizhiHandlePopu.this).getTag();
                        if (liveGiftCount != null && checkGiftCount(LizhiHandlePopu.this, liveGiftCount.countString)) {
                            resetGiftCount(LizhiHandlePopu.this);
                        }
                    }

                    if (count > 0) {
                        updateSendButtonState(LizhiHandlePopu.this);
                    }
                    MethodTracer.onMethodExit(107430);
                }

                @Override
                public void onUserCountSelectChange(int count) {
                    MethodTracer.onMethodEnter(107431);
                    onSelectUserChanged(LizhiHandlePopu.this);
                    MethodTracer.onMethodExit(107431);
                }
            });
        }
        MethodTracer.onMethodExit(94187);
    }
    public boolean isLoading = false;
    public long liveId2;
    public View giftPanelView;
    public int currentPage2 = 0;
    public SVGAImageView welfareSvgaView;
    public SVGAImageView fingerClickSvgaView;
    public TabLayout tabLayout2;
    public ScrollableViewPager scrollPager2;
    public LinearLayout resolveEntranceLayout;
    public ImageView resolveEntranceIcon;
    public TextView resolveEntranceText;
    public TextView ferrisWheelEntranceText;

    private void initFerrisWheelEntrance() {
        MethodTracer.enter(94088);
        // Config is JSON with text, action and isShow; a missing isShow hides the entry because
        // optBoolean defaults to false. Malformed JSON is logged and the entry keeps its layout
        // state.
        String ferrisWheelEntrance = ModuleServiceUtil.liveConfigService.getFerrisWheelEntrance();
        ITree tree = Logz.tag("LizhiHandlePopu");
        tree.d("mFerrisWheelEntrance=%s", ferrisWheelEntrance);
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
                        if (!StringUtils.isNullOrEmpty(action)) {
                            ModuleServiceUtil.actionService.action(Action.parseJson(new JSONObject(action), ""), context);
                        }
                    } catch (JSONException e) {
                        Logz.e(e);
                    }
                    MethodTracer.exit(94208);
                });
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.exit(94088);
    }

    private void initGiftResolveEntrance() {
        MethodTracer.enter(94089);
        // Same JSON scheme as the ferris wheel entry plus an optional icon, which is hidden when
        // empty.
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
                            Logz.e(e);
                        }
                        ClickTracer.trace((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                        MethodTracer.exit(69221);
                    }
                });
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.exit(94089);
    }

    private void initWelfareManager() {
        MethodTracer.enter(94085);
        // Needs a FragmentActivity. The manager is created once and told on every call that the
        // panel is showing; its first callback closes the panel, and the second receives whether
        // the guide is shown.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (welfareManager == null) {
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

    private void initGiftTabs() {
        MethodTracer.enter(94087);
        giftPanelView = LayoutInflater.from(context).inflate(R.layout.live_view_popu_gift_layout, null);
        // A tap reaching the panel root closes the panel.
        giftPanelView.setOnClickListener(view -> {
            MethodTracer.enter(94209);
            dismissPopu(null);
            MethodTracer.exit(94209);
        });
        // The service pop is created only when the config enables the service tab and none exists
        // yet; the tab strip is hidden either way.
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
        tabLayout2.setVisibility(View.GONE);
        // Each tab is described by parallel lists (view, title, icon, red point, flag); they must
        // grow together because tabs are built by index from all five.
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
                // Selecting the treasure-box tab stores its per-user red-point key as false and,
                // unless already handled, posts a LiveGiftUpdateEvent(false).
                if (tab != null && "treasure_box".equals(((LizhiHandlePopuTabView) tab.getCustomView()).getFlag())) {
                    GiftCacheStore.putBoolean("key_treasure_box_red_point" + SessionManager.getInstance().getUserId(), false);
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
        for (int i = 0; i < tabLayout2.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout2.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(createTabView(tabTitles.get(i), idList.get(i), checkedList.get(i), nameList.get(i), i == 0));
                if (tabAt.getCustomView() != null) {
                    // the whole tab area switches the page, not only the custom view
                    View parent = (View) tabAt.getCustomView().getParent();
                    // The tab's parent view gets its index as an Integer tag; the listener moves
                    // the outer pager to that index.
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
        // Stores the panel height in currentPageIndex: the laid-out height if available, else a
        // measured one. Zero means not yet measured, so later calls keep the first non-zero value.
        if (currentPageIndex == 0) {
            currentPageIndex = animatedView.getHeight();
        }

        if (currentPageIndex == 0) {
            currentPageIndex = ViewSizeMeasurer.getInstance().measure(animatedView)[1];
            Logger2.log("panelHeight = " + currentPageIndex);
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
        return lastDismissTime > 0;
    }

    private boolean isLoadingFlag() {
        return isLoading;
    }

    private boolean hasSeatUser() {
        MethodTracer.enter(94079);
        // True when any seat in this live has userId > 0.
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
        // True on the parcel tab with at most one receiver from getParcelUserIds.
        if (isSelectedTabTitle(context.getResources().getString(R.string.live_parcel_tab_title)) && getParcelUserIds().size() <= 1) {
            MethodTracer.exit(94148);
            return true;
        }
        MethodTracer.exit(94148);
        return false;
    }

    private void refreshBottomMode() {
        MethodTracer.enter(94066);

        // Three bottom layouts: the box-count list for a gift with box count infos outside the
        // parcel and interact tabs, unless isGiftUsersL1 holds outside send-gift mode; the
        // receiver-count row on the interact tab; the count anchor otherwise. The welfare manager
        // learns whether box mode is on.
        boolean isSupportBox = hasBoxGiftInfo();
        boolean isGiftUsersL1 = allGiftUserAdapter != null && allGiftUserAdapter.b().size() > 1;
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
            // The interact count shows the number of selected receivers, else 1, or 0 when the
            // source name is "7".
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
        // Refreshes the balance; in mode 0 the receiver list is hidden and the content view shown.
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
        // Refreshes the service view; in mode 0 colors are reapplied and content and balance
        // hidden.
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
            // Reports a finished gift send with the count parsed from the count view; any error is
            // logged and swallowed.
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
            Logz.e(e);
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
                List<Long> targetIds = new ArrayList<>();
                boolean reportAll = hasAllGiftUser();
                List<Long> allIds = getAllGiftUserIds();
                // Receivers are the selected users, or targetUserId when none; the flag passed is
                // 1 only when users were selected.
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
            Logz.e(e);
        }
        MethodTracer.exit(94158);
    }

    private void showPanelAnimated() {
        MethodTracer.enter(94119);

        // Measured on first use; the height is both the slide start offset and the hide end
        // offset.
        if (currentPageIndex == 0) {
            measureHeight();
        }

        // Mode 0 shows the multi-receiver list, modes other than 10 and 11 the single-receiver
        // content, and modes 10 and 11 neither.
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


        animatedView.setTranslationY(currentPageIndex);
        if (!(giftPagerAdapter != null)) {
            showLoadingView();
        }
        // The panel starts one height below its place and animates through -40 to 0, so it
        // overshoots upward before settling.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentPageIndex, -40.0f, 0.0f);
        valueAnimator.setTarget(animatedView);
        valueAnimator.a_5(600L);
        valueAnimator.a(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodTracer.enter(74480);
                LizhiHandlePopu.this.animatedView.setTranslationY((Float) animation.l());
                MethodTracer.exit(74480);
            }
        });
        valueAnimator.a(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.enter(56341);

                LizhiHandlePopu.setStaticFlag(true);

                boolean isInit = false; // 只会在Adapter第一次初始化的时候为true

                // No adapter on the gift pager means first load: isRequestingGifts is set, which
                // makes onGiftClicked keep a restored selection, and requestLiveGiftGroup gets
                // true.
                if (LizhiHandlePopu.getGiftViewPager(LizhiHandlePopu.this).getAdapter() != null) {
                    isInit = false;
                } else {
                    LizhiHandlePopu.setSending(LizhiHandlePopu.this, true);
                    isInit = true;
                }

                // Source type 7 also requests parcel and lucky lists, each only when its presenter
                // exists and the two state checks allow it.
                if (LizhiHandlePopu.getSourceType(LizhiHandlePopu.this) == 7) {
                    if (LizhiHandlePopu.getParcelPresenter(LizhiHandlePopu.this) != null
                            && !LizhiHandlePopu.isGiftSendable(LizhiHandlePopu.this)
                            && JockeyRepository.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId()) != null) {
                        LizhiHandlePopu.getParcelPresenter(LizhiHandlePopu.this).requestLiveProducts(
                                JockeyRepository.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId()).jockey,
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

                // Data requests start only after the slide ends; the result listener then hears
                // true.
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
                LizhiHandlePopu.setStaticFlag(true);
                MethodTracer.exit(56342);
            }
        });
        valueAnimator.j();

        // interactSending is set on every show; the group-switch handlers reset it before
        // reporting.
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

        // Logged in: tracks the click, starts recharge and closes the panel; logged out: starts
        // login and keeps the panel.
        if (SessionManager.getInstance().isLogin()) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("liveId", liveId2);
                EventTracker.postEvent(context, "EVENT_LIVE_ITEMPANEL_RECHARGE_CLICK", obj.toString(), 1);
            } catch (JSONException e) {
                Logz.e(e);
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
        // With a service pop, the outer pager returns to currentPage2, swiping is locked and the
        // tab strip is hidden.
        if (servicePop != null) {
            scrollPager2.setCurrentItem(currentPage2);
            scrollPager2.setCanScroll(false);
            tabLayout2.setVisibility(View.GONE);
        }
        MethodTracer.exit(94090);
    }

    private void refreshBoxCount() {
        MethodTracer.enter(94083);
        // For the -10088 group the count view shows the CoinCounter value, read off the main
        // thread; a failed read leaves the text unchanged.
        if (isSpecialGroupSelected() && coinText != null) {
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
        // Count back to 1 with no preset, so the next send uses one item and an empty
        // quickSendConf.
        if (countTextView != null) {
            countTextView.setText("1");
            countTextView.setTag(null);
        }
        MethodTracer.exit(94093);
    }
    public SVGAImageView giftAnimView;
    // 提示框
    public GiveGiftGuideTip giveGiftTipPopup;
    public TextView luckTitleView;
    public IconFontTextView coinIcon;
    public IconFontTextView bagIcon;
    public TextView bagText;
    public long reportLiveId;
    public TabLayout giftTypeTabLayout;
    public volatile boolean isRequestingGifts = false;

    private void resetSelection() {
        MethodTracer.enter(94131);
        // Called before assignGroupPages so page numbers start at 0 and the default tab and page
        // are recomputed.
        giftPageIndex = 0;
        if (groupPageMap == null) groupPageMap = new HashMap<>();
        groupPageMap.clear();

        defaultTab = 0;
        defaultPosition = 0;
        MethodTracer.exit(94131);
    }

    private void reselectTab() {
        MethodTracer.enter(94172);
        // Runs 100 ms later and checks the index again because the tabs can be rebuilt in between.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(57789);
                final int position = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getSelectedTabPosition();
                if (position >= 0 && position < LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabCount()) {
                    TabLayout.Tab tab = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabAt(position);
                    tab.select();
                }
                MethodTracer.exit(57789);
            }
        }, 100);
        MethodTracer.exit(94172);
    }

    private void sendAIGift() {
        MethodTracer.enter(94146);
        // The panel closes before the gift's action opens; the AI-gift click is reported with
        // reportLiveId.
        dismissPopu(null);
        ActionRouter.open(selectedGiftProduct.action, context);
        LiveLanvoTixServiceManager.getInstance().getGiftService().reportAIGiftClick(String.valueOf(reportLiveId));
        GiftActionReporter.reportAiGiftAction(selectedGiftProduct.action);
        MethodTracer.exit(94146);
    }

    private void sendTacitGift() {
        MethodTracer.enter(94145);
        // Same order as the AI path, with tacit-gift reporting.
        dismissPopu(null);
        ActionRouter.open(selectedGiftProduct.action, context);
        LiveLanvoTixServiceManager.getInstance().getGiftService().reportTacitGiftClick(String.valueOf(reportLiveId));
        GiftActionReporter.reportTacitGiftAction(selectedGiftProduct.action);
        MethodTracer.exit(94145);
    }

    private void sendGiftWithCount() {
        MethodTracer.enter(94153);
        String quickSendConf = "";
        // quickSendConf is the preset count's countString, empty when no preset LiveGiftCount is
        // tagged.
        LiveGiftCount count = (LiveGiftCount) countTextView.getTag();
        if (count != null) quickSendConf = count.countString;
        if (StatusBarUtils.isLoggedIn()) {
            int count2 = CobubSourceFormatter.parseCount(countTextView);
            int userCount = 1;
            // Receivers are counted only in mode 0; other modes send to one user.
            if (popuMode == 0) {
                userCount = getAllGiftUserIds().size();
            }
            if (userCount == 0) {
                showEmptyTip();
                MethodTracer.exit(94153);
                return;
            }
            int diff = 0;
            if (selectedGiftProduct != null && selectedGiftProduct != null) {
                diff = CobubSourceFormatter.getBalanceAfterSend(count2 * userCount, selectedGiftProduct.price);
            }
            // getBalanceAfterSend gets the total count (count × receivers, e.g. 10 × 3 = 30) and
            // the unit price; a non-negative result sends through sendGiftWithCheck. A negative
            // one goes to BalanceChecker; when it returns false a BaseActivity gets a shortage
            // dialog, when true the panel closes. Either way the send buttons and panel are
            // refreshed.
            if (diff >= 0) {
                sendGiftWithCheck(quickSendConf);
            } else {
                if (!BalanceChecker.handleInsufficientBalance(context, true, selectedGiftProduct.price, reportLiveId, "send_gift")) {
                    if (context instanceof BaseActivity) {
                        String message = CobubSourceFormatter.buildShortageTip(
                                context,
                                userCount * count2,
                                selectedGiftProduct != null && selectedGiftProduct != null ? selectedGiftProduct.name : "",
                                diff);
                        CobubSourceFormatter.showRechargeDialog((BaseActivity) context, selectedGiftProduct.productId, message, 3);
                    }
                } else {
                    dismissPopu(null);
                }
                refreshSendButtons();
                refreshPanel();
            }
        } else {
            // Logged out: NeedLoginOrRegisterActivity hosts start login, others still get
            // sendGift.
            if (context instanceof NeedLoginOrRegisterActivity) {
                ((NeedLoginOrRegisterActivity) context).intentForLogin();
            } else {
                sendGift(quickSendConf, "");
            }
        }
        MethodTracer.exit(94153);
    }

    private void sendPpGift() {
        MethodTracer.enter(94155);
        String quickSendConf = "";
        LiveGiftCount count = (LiveGiftCount) countTextView.getTag();
        if (count != null) quickSendConf = count.countString;
        if (StatusBarUtils.isLoggedIn()) {
            int count2 = CobubSourceFormatter.parseCount(countTextView);
            int diff = 0;
            if (selectedGiftProduct != null && selectedGiftProduct != null) {
                diff = CobubSourceFormatter.getBalanceAfterSend(count2 * 1, selectedGiftProduct.price);
            }
            // Single receiver only. The listener is called with true when the balance suffices;
            // otherwise, after the recharge handling, it is still called with false. Logged-out
            // users get nothing.
            if (diff >= 0) {
                // 送礼
                if (selectedGiftProduct != null && selectedGiftProduct != null && sendGiftListener != null) {
                    sendGiftListener.onSendPPGiftClicked(true, popuMode, selectedGiftProduct, liveId, targetUserId, sessionId, sourceName, sourceType, currentTabIndex, actionString, count);
                }
            } else {
                boolean checkBalance = BalanceChecker.handleInsufficientBalance(context, true, selectedGiftProduct.price, reportLiveId, "send_gift");
                if (!checkBalance) {
                    if (context instanceof BaseActivity) {
                        String message = CobubSourceFormatter.buildShortageTip(
                                context,
                                count2 * 1,
                                selectedGiftProduct != null && selectedGiftProduct != null ? selectedGiftProduct.name : "",
                                diff);
                        CobubSourceFormatter.showRechargeDialog((BaseActivity) context, selectedGiftProduct.productId, message, 3);
                    }
                } else {
                    dismissPopu(null);
                }
                if (selectedGiftProduct != null && selectedGiftProduct != null && sendGiftListener != null) {
                    sendGiftListener.onSendPPGiftClicked(false, popuMode, selectedGiftProduct, liveId, targetUserId, sessionId, sourceName, sourceType, currentTabIndex, actionString, count);
                }
            }
        }
        MethodTracer.exit(94155);
    }

    private void sendInteractGift() {
        MethodTracer.enter(94150);
        int userCount = 1;
        if (popuMode == 0) {
            userCount = getAllGiftUserIds().size();
        }
        // Receivers are needed only in mode 0; an empty selection shows the tip and stops.
        if (userCount == 0) {
            showEmptyTip();
            MethodTracer.exit(94150);
            return;
        }
        List<Long> userIds = new ArrayList<>();
        List<Long> allGiftUserIds = getAllGiftUserIds();
        if (allGiftUserIds != null && allGiftUserIds.size() > 0) {
            userIds.addAll(allGiftUserIds);
        } else {
            // Without selected receivers, source name "7" stops with the tip; other sources fall
            // back to targetUserId.
            if (sourceName.equals(String.valueOf(7))) {
                showEmptyTip();
                MethodTracer.exit(94150);
                return;
            }
            userIds.add(targetUserId);
        }
        trackInteractSend(interactProduct, userIds);

        // One gift per receiver at giftPrice (cast to int); free gifts skip the balance result.
        // Sending also needs an active session, checked without feedback.
        int diff = 0;
        if (interactProduct != null) {
            diff = CobubSourceFormatter.getBalanceAfterSend(userCount, (int) interactProduct.giftPrice);
        }
        if (diff >= 0 || interactProduct.isFreeGift) {
            if (SessionManager.getInstance().hasSession()) {
                if (sendGiftListener != null) {
                    sendGiftListener.onSendInteractClicked(
                            interactProduct,
                            liveId,
                            targetUserId,
                            sessionId,
                            sourceName,
                            extraJson);
                }
            }
        } else {
            if (!BalanceChecker.handleInsufficientBalance(context, true, (int) interactProduct.giftPrice, reportLiveId, "send_gift")) {
                if (context instanceof BaseActivity) {
                    String message = CobubSourceFormatter.buildShortageTip(
                            context,
                            userCount,
                            interactProduct != null ? interactProduct.interactionName : "",
                            diff);
                    CobubSourceFormatter.showRechargeDialog((BaseActivity) context, interactProduct.giftId, message, 3);
                }
            } else {
                dismissPopu(null);
            }
        }
        MethodTracer.exit(94150);
    }

    private void sendParcel() {
        MethodTracer.enter(94151);
        // Checks in order: a chosen parcel, a non-negative count, receivers (skipped in mode 1 and
        // for self-target items), then stock. No receivers counts as one.
        if (parcelProduct == null) {
            ToastUtils.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_chose_tip));
            MethodTracer.exit(94151);
            return;
        }
        String quickSendConf = "";
        LiveGiftCount count = (LiveGiftCount) countTextView.getTag();
        if (count != null) quickSendConf = count.countString;
        int count2 = CobubSourceFormatter.parseCount(countTextView);
        if (count2 < 0) {
            ToastUtils.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_count_error_tip));
            MethodTracer.exit(94151);
            return;
        }
        // 获取发送礼物的用户数量
        int userCount = getParcelUserIds().size();
        if (userCount == 0 && popuMode != 0x01 && !isParcelTargetSelf()) {
            showEmptyTip();
            MethodTracer.exit(94151);
            return;
        }
        if (userCount == 0) {
            userCount = 0x01;
        }
        // A count of 0 is allowed only for a single receiver and is sent as-is; with several
        // receivers it is refused.
        if (count2 == 0 && userCount > 0x01) {
            ToastUtils.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_allin_error_tip));
            MethodTracer.exit(94151);
            return;
        }
        if (count2 == 0 && userCount == 0x01) {
            sendParcelGift(quickSendConf, count2);
            MethodTracer.exit(94151);
            return;
        }
        // Stock check: 3 receivers × 4 needs 12, so a parcel count of 10 gives diff -2 and the
        // not-enough toast; a count of 12 or more sends.
        long totalNeed = userCount * count2;
        long diff = parcelProduct.count - totalNeed;
        if (diff < 0) {
            ToastUtils.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_not_enough_tip));
        } else {
            sendParcelGift(quickSendConf, count2);
        }
        MethodTracer.exit(94151);
    }

    private void sendGiftOrLogin() {
        MethodTracer.enter(94154);
        String quickSendConf = "";
        LiveGiftCount count = (LiveGiftCount) countTextView.getTag();
        if (count != null) quickSendConf = count.countString;
        // Logged in, a selected gift goes through showTabByTitle, which sends a lucky gift with
        // the preset; logged out mirrors sendGiftWithCount.
        if (StatusBarUtils.isLoggedIn()) {
            if (selectedGiftProduct != null && selectedGiftProduct != null) {
                showTabByTitle(quickSendConf);
            }
        } else {
            if (context instanceof NeedLoginOrRegisterActivity) {
                ((NeedLoginOrRegisterActivity) context).intentForLogin();
            } else {
                sendLuckGift(quickSendConf);
            }
        }
        MethodTracer.exit(94154);
    }

    public static int setSelectedCount(LizhiHandlePopu giftView, int count) {
        giftView.comboIndex = count;
        return count;
    }

    public static boolean isFilling() {
        return isFilling;
    }

    /**
     * Delegates to checkGiftProduct; a true result routes the clicked gift through the tacit-gift
     * path in parcelItemClickListener.
     */
    public static boolean canSelectGiftProduct(LizhiHandlePopu giftView, LiveGiftProduct newProduct) {
        MethodTracer.enter(94215);
        final boolean result = giftView.checkGiftProduct(newProduct);
        MethodTracer.exit(94215);
        return result;
    }

    /**
     * Sets isRequestingGifts, which onGiftClicked and selectParcel consume once to keep a restored
     * selection.
     */
    public static boolean setSending(LizhiHandlePopu giftView, boolean sending) {
        giftView.isRequestingGifts = sending;
        return sending;
    }

    public static boolean setInteractSending(LizhiHandlePopu giftView, boolean sending) {
        giftView.interactSending = sending;
        return sending;
    }

    public static void applyGiftState(LizhiHandlePopu giftView, boolean ready) {
        MethodTracer.enter(94238);
        giftView.startUp(ready);
        MethodTracer.exit(94238);
    }

    public static void applyPanelEnabled(LizhiHandlePopu giftView, boolean enabled) {
        MethodTracer.enter(94223);
        giftView.setSendEnabled(enabled);
        MethodTracer.exit(94223);
    }

    public static void applyButtonsEnabled(LizhiHandlePopu giftView, boolean enabled) {
        MethodTracer.enter(94222);
        giftView.switchPanel(enabled);
        MethodTracer.exit(94222);
    }

    private void setButtonsEnabled(boolean enabled) {
        MethodTracer.enter(94094);
        // Enables the count button and shows its arrow only when enabled; refreshTabs runs first.
        refreshTabs();
        if (sendLayout != null) {
            sendLayout.setEnabled(enabled);
        }
        if (iconFontView != null) {
            iconFontView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        MethodTracer.exit(94094);
    }

    private void refreshGoldBalance() {
        MethodTracer.enter(94140);
        // The bag icon and text are hidden while the welfare animation is visible.
        if (giftAnimView.getVisibility() == View.VISIBLE) {
            bagIcon.setVisibility(View.GONE);
            bagText.setVisibility(View.GONE);
        } else {
            bagText.setVisibility(View.VISIBLE);
            bagIcon.setVisibility(View.VISIBLE);
            bagIcon.setTextColor(context.getResources().getColor(R.color.color_8858ff));
        }
        coinIcon.setText(context.getString(R.string.ic_gold));
        // The balance is read from SessionManager in getData, and onSucceed applies it to the
        // balance text and name. On failure the text is left as it was.
        RxDB.runAsync(new RxDB.RxGetDBDataListener() {
            public void onBalanceLoaded(Integer count) {
                MethodTracer.enter(108866);
                LizhiHandlePopu.getBalanceTextView(LizhiHandlePopu.this).setText(LizhiHandlePopu.this.formatGiftCount(count.intValue()));
                LizhiHandlePopu.this.showGiftName(String.format("%d", count));
                MethodTracer.exit(108866);
            }

            public Integer loadCount() {
                MethodTracer.enter(108865);
                Integer count = SessionManager.getInstance().getCoinBalance();
                MethodTracer.exit(108865);
                return count;
            }

            @Override
            public Object getData() {
                MethodTracer.enter(108868);
                Integer data = loadCount();
                MethodTracer.exit(108868);
                return data;
            }

            @Override
            public void onSucceed(Object result) {
                MethodTracer.enter(108867);
                onBalanceLoaded((Integer) result);
                MethodTracer.exit(108867);
            }

            @Override
            public void onFail() {

            }
        });
        MethodTracer.exit(94140);
    }

    private void showLuckMode() {
        MethodTracer.enter(94141);
        // Switches the balance row to the lucky title and icon, then refreshes the balance view.
        luckTitleView.setText(context.getString(R.string.lizhi_popu_lizhi_luck));
        luckTitleView.setVisibility(View.VISIBLE);
        bagText.setVisibility(View.GONE);
        coinIcon.setText(context.getString(R.string.ic_luck));
        bagIcon.setTextColor(context.getResources().getColor(R.color.white));
        refreshBalanceView();
        MethodTracer.exit(94141);
    }

    private void refreshSeatUsers() {
        MethodTracer.enter(94193);
        // Receiver list for a seated room: the current user first, then each seat user except one
        // with the same id. Nothing changes without a uid or with no seats.
        long mySessionId = SessionManager.getInstance().getUid();
        if (mySessionId > 0) {
            LiveFunData seats = LiveSeatingManager.getInstance().getFunData(mySessionId);
            if (seats != null && !seats.seats.isEmpty()) {
                List<GiftReceiverItem> userDatas = new ArrayList<>();
                GiftReceiverItem selfInfoItem = GiftReceiverItem.fromUser(UserStorage.getInstance().getUser(SessionManager.getInstance().getUid()), -1);
                if (selfInfoItem != null) {
                    userDatas.add(selfInfoItem);
                }
                for (int i = 0; i < seats.seats.size(); i++) {
                    GiftReceiverItem item = GiftReceiverItem.fromSeat(seats.seats.get(i), LiveSeatingManager.getInstance().getUserRole());
                    // 跳过与自己相同的用户
                    if (item != null && (selfInfoItem == null || selfInfoItem.userId != item.userId)) {
                        userDatas.add(item);
                    }
                }
                if (!userDatas.isEmpty() && allGiftUserAdapter != null) {
                    allGiftUserAdapter.setUsers(userDatas);
                    showEmptyTip();
                }
            }
        }
        MethodTracer.exit(94193);
    }

    private void showServicePanel() {
        MethodTracer.enter(94191);
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.VISIBLE);
        }
        if (servicePop != null) {
            servicePop.show();
        }
        MethodTracer.exit(94191);
    }

    // 每页 8 个，按选中的礼物组和礼物计算默认显示页
    private void updateDefaultPosition() {
        // Same page arithmetic as selectDefaultTab, run on the adapter's groups when the panel
        // hides. Gift and parcel groups add ceil(n / 8) pages, interact and empty parcel groups
        // add 1. At the match, position = ceil((preSize × 8 + j + 1) / 8) - 1, i.e. preSize + j /
        // 8: preSize 2 and j 11 give ceil(28 / 8) - 1 = 3.
        MethodTracer.enter(94070);
        if (giftPagerAdapter == null || giftPagerAdapter.getGroupList() == null || giftPagerAdapter.getGroupList().size() <= 0) {
            MethodTracer.exit(94070);
            return;
        }
        boolean flag = false;
        int preSize = 0;
        for (int i = 0; i < giftPagerAdapter.getGroupList().size(); i++) {
            LiveGiftGroup group = giftPagerAdapter.getGroupList().get(i);
            if (group != null && group.gifts != null && group.gifts.size() > 0) {
                for (int j = 0; j < group.gifts.size(); j++) {
                    if (selectedGroupId == group.groupId && selectedProductId == group.gifts.get(j).productId) {
                        int size = preSize * 8 + j + 1;
                        defaultPosition = (int) Math.ceil(size / 8.0) - 1;
                        Logz.tag("LizhiHandlePopu").d("totalIndex = %d, 更新 defaultPosition =  %d", size, defaultPosition);
                        flag = true;
                        break;
                    }
                }
                preSize += Math.ceil(group.gifts.size() / 8.0);
            } else if (group != null && group.parcels != null && group.parcels.size() > 0) {
                for (int j = 0; j < group.parcels.size(); j++) {
                    if (selectedGroupId == group.groupId && selectedProductId == group.parcels.get(j).itemId) {
                        int size = preSize * 8 + j + 1;
                        defaultPosition = (int) Math.ceil(size / 8.0) - 1;
                        Logz.tag("LizhiHandlePopu").d("totalIndex = %d, 更新 defaultPosition = %d", size, defaultPosition);
                        flag = true;
                        break;
                    }
                }
                preSize += Math.ceil(group.parcels.size() / 8.0);
            } else if (group != null && group.interactGifts != null && group.interactGifts.size() > 0) {
                preSize += 1;
            } else if (group.groupId == -10086L) {
                if (selectedGroupId == group.groupId) {
                    defaultPosition = 0;
                    Logz.tag("LizhiHandlePopu").d("更新 defaultPosition = %d", defaultPosition);
                    flag = true;
                }
                preSize += 1;
            }

            if (flag) {
                break;
            }
        }
        MethodTracer.exit(94070);
    }

    private void updateTextColors() {
        MethodTracer.enter(94086);
        // The background follows autoSelectFirst; the text colors resolve to white in both cases.
        if (backgroundView != null) {
            backgroundView.setBackground(autoSelectFirst ? selectedBackground : normalBackground);
        }
        if (countTextView != null) {
            countTextView.setTextColor(autoSelectFirst ? ResourceStringHelper.getColor(R.color.white) : ResourceStringHelper.getColor(R.color.white));
        }
        if (backIcon != null) {
            backIcon.setTextColor(autoSelectFirst ? ResourceStringHelper.getColor(R.color.white) : ResourceStringHelper.getColor(R.color.white));
        }
        if (coinIcon != null) {
            coinIcon.setTextColor(autoSelectFirst ? ResourceStringHelper.getColor(R.color.white) : ResourceStringHelper.getColor(R.color.white));
        }
        if (coinText != null) {
            coinText.setTextColor(autoSelectFirst ? ResourceStringHelper.getColor(R.color.white) : ResourceStringHelper.getColor(R.color.white));
        }
        MethodTracer.exit(94086);
    }

    private void dismissGuideTip() {
        MethodTracer.enter(94182);
        // Set to null after dismiss so showGiveGiftGuideTip builds a fresh popup.
        if (giveGiftTipPopup != null) {
            Logz.d("LiveSendGiftGuideTipView - dismissGiveGiftGuideTip -");
            giveGiftTipPopup.dismiss();
            giveGiftTipPopup = null;
        }
        MethodTracer.exit(94182);
    }
    public TextView countText;
    public LinearLayout bottomContainer;
    public int selectedCount = 0;
    public int selectedTabIndex = 0;
    public volatile boolean isSwitchingTabs = false;

    public void setTargetUid(long targetUid) {
        this.targetUserId = targetUid;
    }

    @Override
    public void setSource(String source, JSONObject object) {
        // firstOpen true makes sendGift use the short callback with extraJson, makes item clicks
        // report through extraJson, and blocks the lucky and parcel send callbacks.
        this.sourceName = source;
        this.extraJson = object;
        this.firstOpen = true;
    }

    public boolean isSendGiftMode() {
        return popuMode == 1;
    }

    public void showGiveGiftGuideTip() {
        MethodTracer.enter(94181);
        Logz.d("LiveSendGiftGuideTipView - showGiveGiftGuideTip -");
        TipPopupWindow tipPopup = giveGiftTipPopup;
        // A tip already showing with a running animation is restarted instead of rebuilt.
        // Otherwise a new non-focusable, non-touchable popup is shown 4dp below allGiftLayout and
        // closes itself when its animation ends.
        if (tipPopup != null && tipPopup.getPopupWindow() != null && giveGiftTipPopup.getPopupWindow().isShowing() && giveGiftTipPopup.getContentView() != null && giveGiftTipPopup.getContentView() instanceof LiveSendGiftGuideTipView) {
            LiveSendGiftGuideTipView giftGuideTipView = (LiveSendGiftGuideTipView) giveGiftTipPopup.getContentView();
            if (giftGuideTipView.isRunning()) {
                giftGuideTipView.restartAnimation();
                Logz.d("LiveSendGiftGuideTipView - showGiveGiftGuideTip restartAnimation-");
                MethodTracer.exit(94181);
                return;
            }
        }
        dismissGuideTip();
        TipPopupWindow.Builder builder = new TipPopupWindow.Builder();
        LiveSendGiftGuideTipView giftGuideTipView = new LiveSendGiftGuideTipView(context);
        builder.setView(giftGuideTipView);
        builder.setFocusable(false);
        builder.setOutsideTouchable(false);
        builder.setClippingEnabled(true);
        builder.setTouchable(false);
        builder.setAnimationStyle(R.style.LiveGiveGiftTipPopStyle);
        giveGiftTipPopup = builder.create(context);
        giveGiftTipPopup.showAsDropDown(allGiftLayout, 0, DensityUtils.dpToPx(4.0f));
        giftGuideTipView.startAnimation(() -> dismissGuideTip());
        MethodTracer.exit(94181);
    }

    public boolean isParcelMode() {
        return popuMode == 10;
    }

    public boolean isLuckGiftMode() {
        return popuMode == 11;
    }

    private void dismissTipView() {
        MethodTracer.enter(94189);
        if (allGiftLayout != null) {
            refreshSeatUsers();
        }
        MethodTracer.exit(94189);
    }

    public boolean isSpecialRoom() {
        return selectedGroupId == -10086L;
    }

    public boolean isParcelTargetSelf() {
        MethodTracer.enter(94152);
        // False when no parcel is selected.
        if (parcelProduct != null) {
            boolean isSelf = parcelProduct.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF;
            MethodTracer.exit(94152);
            return isSelf;
        }
        MethodTracer.exit(94152);
        return false;
    }

    private void dismissBoxWindow() {
        MethodTracer.enter(94200);
        if (boxGiftPopWindow != null && boxGiftPopWindow.isShowing()) {
            boxGiftPopWindow.dismiss();
            boxGiftPopWindow = null;
        }
        MethodTracer.exit(94200);
    }

    public boolean isNormalMode() {
        return popuMode == 0;
    }

    public boolean isStaticFlagSet() {
        return isFilling;
    }

    public void markExposurePending() {
        exposurePending = true;
    }

    private void reportInteractExposure() {
        MethodTracer.enter(94073);
        // Runs only after markExposurePending. Queued products are reported when an interact group
        // exists and their interactId is new; the queue is emptied in both cases.
        if (exposurePending) {
            if (currentGiftGroup != null) {
                for (int i = 0; i < pendingInteractProducts.size(); i++) {
                    LiveInteractProduct product = pendingInteractProducts.get(i);
                    if (!exposedInteractIds.contains(product.interactId)) {
                        exposedInteractIds.add(product.interactId);
                        LiveLanvoTixServiceManager.getInstance().getGiftReporter().interactGiftElementExposure(liveId2, product.isFreeGift, String.valueOf(product.giftId));
                    }
                }
            }
            pendingInteractProducts.clear();
            exposurePending = false;
        }
        MethodTracer.exit(94073);
    }

    public boolean hasBoxGiftInfo() {
        MethodTracer.enter(94197);
        boolean hasInfo = false;
        // True when the selected gift carries at least one box count entry.
        if (selectedGiftProduct != null && selectedGiftProduct.boxGiftCountInfos != null && selectedGiftProduct.boxGiftCountInfos.size() > 0) {
            hasInfo = true;
        }
        MethodTracer.exit(94197);
        return hasInfo;
    }

    private void startUp(boolean firstPage) {
        MethodTracer.enter(94129);
        // Nothing happens until isBoxMode is set by onUpdateParcel. The panel is rebuilt when
        // parcel data is flagged (bit 1), creating the parcel group if needed, or, with firstPage,
        // when a gift list is already loaded.
        if (isBoxMode) {
            hideLoadingView();
            Logz.tag("LizhiHandlePopu").d("startUp，sourceStep=%d", loadState);
            // Source type 7 outside send-gift mode and the parcel tab: without
            // StatusBarUtils.isSupported(), empty parcel and lucky groups are built and the panel
            // rebuilt at once.
            if (sourceType == 7 && popuMode != 1 && !isParcelTabSelected()) {
                if (StatusBarUtils.isSupported()) {
                    Logz.tag("LizhiHandlePopu").d("parcel - sourceStep = %d", loadState);
                    if ((loadState & 1) == 1) {
                        if (selectedGiftGroup == null) {
                            selectedGiftGroup = buildParcelGroup(true, null);
                        }
                        Logz.tag("LizhiHandlePopu").d("包裹数据来源，sourceStep=%d", loadState);
                        refreshGiftGroupList();
                    } else if (firstPage && giftGroups != null && giftGroups.size() > 0) {
                        refreshGiftGroupList();
                    }
                } else {
                    selectedGiftGroup = buildParcelGroup(true, null);
                    lastGiftGroup = createLuckyGroup(true, null, null);
                    refreshGiftGroupList();
                }
            } else if ((loadState & 1) == 1) {
                if (selectedGiftGroup == null) {
                    selectedGiftGroup = buildParcelGroup(true, null);
                }
                Logz.tag("LizhiHandlePopu").d("包裹数据来源，sourceStep=%d", loadState);
                refreshGiftGroupList();
            } else if (firstPage && giftGroups != null && giftGroups.size() > 0) {
                refreshGiftGroupList();
            }
        }
        MethodTracer.exit(94129);
    }

    private void selectParcelProduct(LiveParcelProduct product) {
        MethodTracer.enter(94060);
        // Clears the old item's highlight only when a different item is chosen; the new item's
        // isSelected and highlight are left to the caller.
        if (parcelProduct != null && parcelProduct.itemView != null && parcelProduct.itemId != product.itemId) {
            parcelProduct.isSelected = false;
            ((LzParcelItemView) parcelProduct.itemView).setSelectEffect(parcelProduct);
        }
        parcelProduct = product;
        MethodTracer.exit(94060);
    }

    private void selectGiftProduct(LiveGiftProduct product) {
        MethodTracer.enter(94061);
        // Same rule for gifts, compared by product id.
        if (selectedGiftProduct != null && selectedGiftProduct.itemView != null && selectedGiftProduct.getProductId() != product.getProductId()) {
            selectedGiftProduct.isSelected = false;
            ((LzGiftItemView) selectedGiftProduct.itemView).setSelectEffect(selectedGiftProduct);
        }
        selectedGiftProduct = product;
        MethodTracer.exit(94061);
    }

    private void showIntroductionImage(LiveGiftProduct product) {
        MethodTracer.enter(94062);
        // closeImage shows the gift introduction: taps open its action, exposure is reported once
        // the image has loaded, and it is hidden when there is no URL. Without the view nothing
        // happens.
        if (closeImage == null) {
            MethodTracer.exit(94062);
            return;
        }
        closeImage.setVisibility(View.VISIBLE);
        closeImage.setOnClickListener(view -> {
            MethodTracer.enter(94213);
            openGiftIntroAction(product);
            MethodTracer.exit(94213);
        });
        if (product.introductionImgUrl != null && !product.introductionImgUrl.isEmpty()) {
            LZImageLoader.getInstance().displayImage(product.introductionImgUrl, closeImage, new ImageLoadingListener() {
                @Override
                public void onResourceReady(String s, View view, Bitmap bitmap) {
                    MethodTracer.enter(38008);
                    LiveLanvoTixServiceManager.getInstance().getGiftReporter().reportGiftDetailExposure(String.valueOf(LizhiHandlePopu.getLiveId(LizhiHandlePopu.this)), String.valueOf(product.productId));
                    MethodTracer.exit(38008);
                }

                @Override
                public void onException(String s, View view, Exception e) {

                }
            });
        } else {
            closeImage.setVisibility(View.GONE);
        }
        MethodTracer.exit(94062);
    }

    private void openGiftIntroAction(LiveGiftProduct product) {
        MethodTracer.enter(94063);
        // An empty introductionAction does nothing. A URL containing pandora-box also runs
        // PandoraBoxAction when the switch is on and closes the panel.
        if (!StringUtils.isEmpty(product.introductionAction)) {
            try {
                Action action = Action.parseJson(new JSONObject(product.introductionAction), "");
                Intent intent = ActionHost.ActionDispatcher.actionRouter.getActionIntent(action, context, "", 0, 0);
                if (intent != null && context != null) {
                    context.startActivity(intent);
                }
                LiveLanvoTixServiceManager.getInstance().getGiftReporter().reportGiftDetailClick(String.valueOf(liveId2), String.valueOf(product.productId));

                if (action.url != null && action.url.contains("pandora-box")) {
                    if (PandoraBoxSwitch.isOn()) {
                        PandoraBoxAction.run();
                    }
                    dismissPopu(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.exit(94063);
    }

    // 礼物点击
    private void onGiftClicked(LiveGiftProduct product) {
        MethodTracer.enter(94064);
        clearSelection();
        // During the first load (isRequestingGifts) the flag is consumed and an existing selection
        // is kept, so a restored product wins over the clicked one; otherwise the old item is
        // unhighlighted and the clicked one selected.
        if (isRequestingGifts) {
            isRequestingGifts = false;
            if (selectedGiftProduct != null) {
                selectedGiftProduct.isSelected = true;
                if (selectedGiftProduct.itemView != null) {
                    ((LzGiftItemView) selectedGiftProduct.itemView).setSelectEffect(selectedGiftProduct);
                }
            } else {
                selectGiftProduct(product);
                selectedGiftProduct.isSelected = true;
                if (selectedGiftProduct.itemView != null) {
                    ((LzGiftItemView) selectedGiftProduct.itemView).setSelectEffect(selectedGiftProduct);
                }
            }
        } else {
            if (selectedGiftProduct != null) {
                selectedGiftProduct.isSelected = false;
                if (selectedGiftProduct.itemView != null) {
                    ((LzGiftItemView) selectedGiftProduct.itemView).setSelectEffect(selectedGiftProduct);
                }
            }
            selectGiftProduct(product);
            selectedGiftProduct.isSelected = true;
            if (selectedGiftProduct.itemView != null) {
                ((LzGiftItemView) selectedGiftProduct.itemView).setSelectEffect(selectedGiftProduct);
            }
        }
        selectedProductId = selectedGiftProduct.productId;
        if (popuMode == 1) {
            contentView.setVisibility(View.VISIBLE);
            balanceTextView.setVisibility(View.GONE);
        }
        // Effect resources download through GiftResourceManager when the policy is 2, through
        // SubTypeGiftLoader for giftSubType 1, and through LoachDownload otherwise.
        IHostModuleService loginEntrance = ActionHost.ActionDispatcher.LoginEntrance;
        if (loginEntrance != null && loginEntrance.getLoachComponentPolicy() == 2) {
            GiftResourceManager.getInstance().download(product);
        } else {
            if (selectedGiftProduct.giftSubType == 1) {
                SubTypeGiftLoader.Companion.download(product);
            } else {
                LoachDownload.INSTANCE.download(liveId2, product);
            }
        }
        showIntroductionImage(product);
        MethodTracer.exit(94064);
    }

    public void setCurrentLiveId(long liveId) {
        this.liveId2 = liveId;
    }

    private void sendLuckGift(String action) {
        MethodTracer.enter(94107);
        // Skipped for panels opened with firstOpen set.
        if (sendGiftListener != null && !firstOpen) {
            sendGiftListener.onSendLuckGiftClicked(selectedGiftProduct, liveId, targetUserId, sessionId, sourceName, sourceType, currentTabIndex, actionString, action);
        }
        MethodTracer.exit(94107);
    }

    // 道具选择
    private void selectParcel(LiveParcelProduct product) {
        MethodTracer.enter(94065);
        // Same first-load rule as onGiftClicked, applied to parcels.
        if (isRequestingGifts) {
            isRequestingGifts = false;
            if (parcelProduct != null) {
                parcelProduct.isSelected = true;
                if (parcelProduct.itemView != null) {
                    ((LzParcelItemView) parcelProduct.itemView).setSelectEffect(parcelProduct);
                }
            } else {
                selectParcelProduct(product);
                parcelProduct.isSelected = true;
                if (parcelProduct.itemView != null) {
                    ((LzParcelItemView) parcelProduct.itemView).setSelectEffect(parcelProduct);
                }
            }
        } else {
            if (parcelProduct != null) {
                parcelProduct.isSelected = false;
                if (parcelProduct.itemView != null) {
                    ((LzParcelItemView) parcelProduct.itemView).setSelectEffect(parcelProduct);
                }
            }
            selectParcelProduct(product);
            parcelProduct.isSelected = true;
            if (parcelProduct.itemView != null) {
                ((LzParcelItemView) parcelProduct.itemView).setSelectEffect(parcelProduct);
            }
        }
        if (parcelProduct == null) {
            MethodTracer.exit(94065);
            return;
        }
        // Passing null closes any open box gift window, since requestBoxGiftWindow keeps it only
        // for type 4 gifts.
        requestBoxGiftWindow((LiveGiftProduct) null, true);
        selectedProductId = parcelProduct.itemId;
        MethodTracer.exit(94065);
    }

    private void setSendEnabled(boolean enabled) {
        MethodTracer.enter(94143);
        sendButton.setEnabled(enabled);
        MethodTracer.exit(94143);
    }

    private void renderUIBySelectParcel(LiveParcelProduct product) {
        MethodTracer.enter(94067);
        Logz.d("dbg===renderUIBySelectParcel");
        // Self-target items hide the receivers and show the parcel tip. Guest-and-host items show
        // the receiver list in mode 0 or the single receiver in mode 1. Other target types leave
        // the views alone.
        if (product.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF) {
            contentView.setVisibility(View.GONE);
            if (allGiftLayout != null) {
                allGiftLayout.setVisibility(View.GONE);
            }
            balanceTextView.setText(context.getResources().getString(R.string.live_parcel_tips));
            balanceTextView.setVisibility(View.VISIBLE);
            setButtonsEnabled(product.isSupportMuti());
            switchPanel(true);
        } else if (product.isTargetTypeForWhat() != LiveParcelProduct.TARGET_TYPE_GUEST && product.isTargetTypeForWhat() != LiveParcelProduct.TARGET_TYPE_HOST &&
                product.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {
            if (isNormalMode()) {
                contentView.setVisibility(View.GONE);
                if (allGiftLayout != null) {
                    allGiftLayout.setVisibility(View.VISIBLE);
                }
                balanceTextView.setVisibility(View.GONE);
                setButtonsEnabled(product.isSupportMuti());
                switchPanel(true);
            } else if (isSendGiftMode()) {
                contentView.setVisibility(View.VISIBLE);
                if (allGiftLayout != null) {
                    allGiftLayout.setVisibility(View.GONE);
                }
                balanceTextView.setVisibility(View.GONE);
                setButtonsEnabled(product.isSupportMuti());
                switchPanel(true);
            }
        }
        MethodTracer.exit(94067);
    }

    private void switchPanel(boolean show) {
        MethodTracer.enter(94142);
        // Parcel mode hides the tabs and shows the parcel count row; gift mode shows the tabs and
        // hides both count views. updateBottomState follows in both.
        anchorLayout.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.GONE);
        if (show) {
            setTabVisibility(View.GONE);
            comboContainer.setVisibility(View.VISIBLE);
            showParcelPanel();
            showParcelTitle();
        } else {
            setTabVisibility(View.VISIBLE);
            comboContainer.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
        }
        updateBottomState();
        MethodTracer.exit(94142);
    }

    private List<LiveGiftGroup> excludeGuardGroup(List<LiveGiftGroup> groups) {
        MethodTracer.enter(94128);
        // Removes the first group whose title equals the string below from the passed list itself,
        // then returns a copy; later matches stay.
        int removeIndex = -1;
        List<LiveGiftGroup> result = new ArrayList<>();
        if (groups != null) {
            int i = 0;
            while (true) {
                if (i >= groups.size()) {
                    break;
                }
                if ("守护团".equals(groups.get(i).title)) {
                    removeIndex = i;
                    break;
                }
                i++;
            }
        }
        if (removeIndex >= 0) {
            groups.remove(removeIndex);
        }
        result.addAll(groups);
        MethodTracer.exit(94128);
        return result;
    }

    public static int getSourceType(LizhiHandlePopu popu) {
        return popu.sourceType;
    }

    public static boolean setTabSwitching(LizhiHandlePopu popu, boolean switching) {
        popu.isSwitchingTabs = switching;
        return switching;
    }

    public static int setSelectedTabIndex(LizhiHandlePopu popu, int index) {
        popu.selectedTabIndex = index;
        return index;
    }

    public static boolean tryGiftProduct(LizhiHandlePopu popu, LiveGiftProduct product) {
        MethodTracer.enter(94216);
        boolean lucky = popu.isLuckyGift(product);
        MethodTracer.exit(94216);
        return lucky;
    }

    public static void selectGiftProductOf(LizhiHandlePopu popu, LiveGiftProduct product) {
        MethodTracer.enter(94217);
        popu.onGiftClicked(product);
        MethodTracer.exit(94217);
    }

    public static void selectParcelOf(LizhiHandlePopu popu, LiveParcelProduct product) {
        MethodTracer.enter(94218);
        popu.selectParcel(product);
        MethodTracer.exit(94218);
    }

    /**
     * Writes the shared static isFilling.
     */
    public static boolean setStaticFlag(boolean loading) {
        LizhiHandlePopu.isFilling = loading;
        return loading;
    }

    public static void onTabClick(LizhiHandlePopu popu, TabLayout.Tab tab) {
        MethodTracer.enter(94220);
        popu.updateButtonText(tab);
        MethodTracer.exit(94220);
    }

    public static void updateViewState(LizhiHandlePopu popu, boolean contentVisible, boolean balanceVisible) {
        MethodTracer.enter(94224);
        popu.updateViewState(contentVisible, balanceVisible);
        MethodTracer.exit(94224);
    }

    public static void onTabSelected2(LizhiHandlePopu popu, TabLayout.Tab tab) {
        MethodTracer.enter(94226);
        popu.updateDefaultTab(tab);
        MethodTracer.exit(94226);
    }

    public static void selectLiveId(LizhiHandlePopu popu, long liveId) {
        MethodTracer.enter(94227);
        popu.selectGiftTab(liveId);
        MethodTracer.exit(94227);
    }

    public static boolean onTabViewSelected(LizhiHandlePopu popu, TabLayout.Tab tab, View contentView, boolean b) {
        MethodTracer.enter(94228);
        boolean parcelTabClick = popu.isParcelTabClick(tab, contentView, b);
        MethodTracer.exit(94228);
        return parcelTabClick;
    }

    public static void selectGiftGroup(LizhiHandlePopu popu, LiveGiftGroup group) {
        MethodTracer.enter(94229);
        popu.updatePacketRedPoint(group);
        MethodTracer.exit(94229);
    }

    public static void onGiftGroupSelected(LizhiHandlePopu popu, LiveGiftGroup group) {
        MethodTracer.enter(94230);
        popu.onGroupSelected(group);
        MethodTracer.exit(94230);
    }

    public static void applySource(LizhiHandlePopu popu, String sourceName, int sourceType) {
        MethodTracer.enter(94231);
        popu.applySource(sourceName, sourceType);
        MethodTracer.exit(94231);
    }

    public static void applySourceInfo(LizhiHandlePopu popu, String sessionId, String sourceName) {
        MethodTracer.enter(94232);
        popu.sendGift(sessionId, sourceName);
        MethodTracer.exit(94232);
    }

    public static LiveGiftGroup findGiftGroup(LizhiHandlePopu popu, boolean isFemaleMode, List searchKey) {
        MethodTracer.enter(94237);
        LiveGiftGroup group = popu.buildParcelGroup(isFemaleMode, searchKey);
        MethodTracer.exit(94237);
        return group;
    }

    public static boolean checkGuardGroupTitle(LizhiHandlePopu popu, String title) {
        MethodTracer.enter(94239);
        boolean guardGroupTitle = popu.isGuardGroupTitle(title);
        MethodTracer.exit(94239);
        return guardGroupTitle;
    }

    public static int setSourceStep(LizhiHandlePopu popu, int sourceStep) {
        popu.loadState = sourceStep;
        return sourceStep;
    }

    public static LiveInteractProduct setInteractProduct(LizhiHandlePopu popu, LiveInteractProduct product) {
        popu.interactProduct = product;
        return product;
    }

    public static LiveGiftGroup setSelectedGiftGroup(LizhiHandlePopu popu, LiveGiftGroup group) {
        popu.selectedGiftGroup = group;
        return group;
    }

    public static GiftViewPagerAdapter setGiftPagerAdapter(LizhiHandlePopu popu, GiftViewPagerAdapter adapter) {
        popu.giftPagerAdapter = adapter;
        return adapter;
    }

    public static int setCurrentPage(LizhiHandlePopu popu, int page) {
        popu.currentPage = page;
        return page;
    }

    public static boolean setDismissing(LizhiHandlePopu popu, boolean dismissing) {
        popu.isDismissing = dismissing;
        return dismissing;
    }

    public static int setSelectedIndex(LizhiHandlePopu popu, int index) {
        popu.pendingTab = index;
        return index;
    }

    public static int setMaxGiftCount(LizhiHandlePopu popu, int maxBoxGiftLimit) {
        popu.maxBoxHeight = maxBoxGiftLimit;
        return maxBoxGiftLimit;
    }


    public static boolean globalFlag;

    public boolean isShowingPanel = false;
    public boolean swipeEnabled = true;

    private boolean isGuardGroupTitle(String title) {
        // Treats the title as JSON: true only with an integer type of 2; a plain title fails to
        // parse and gives false.
        MethodTracer.start(94188);
        try {
            JSONObject extData = new JSONObject(title);
            if (extData.has("type")) {
                int type = extData.getInt("type");
                if (type == 2) {
                    MethodTracer.end(94188);
                    return true;
                }
            }
        } catch (Exception ignored) {
            MethodTracer.end(94188);
            return false;
        }
        MethodTracer.end(94188);
        return false;
    }

    private boolean isSelectedTabTitle(String title) {
        MethodTracer.start(94149);
        // False without a selected tab or when its tag is not a group.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selectedTab == null) {
            MethodTracer.end(94149);
            return false;
        }
        Object tag = selectedTab.getTag();
        if (tag instanceof LiveGiftGroup) {
            LiveGiftGroup group = (LiveGiftGroup) tag;
            boolean isSame = group.title != null && group.title.equals(title);
            MethodTracer.end(94149);
            return isSame;
        }
        MethodTracer.end(94149);
        return false;
    }

    private void onGroupSelected(LiveGiftGroup liveGiftGroup) {
        MethodTracer.start(94074);
        // The argument is only used on the -10086 path.
        if (selectedGroupId == -10088L) {
            showGuardPanel();
        } else if (selectedGroupId == -10086L) {
            updateEmptyView(liveGiftGroup);
        } else {
            showNormalPanel();
        }


        MethodTracer.end(94074);
    }

    public boolean hasAllGiftUser() {
        MethodTracer.start(94196);
        // Only mode 0 has a receiver list; other modes report false.
        if (popuMode == 0 && allGiftUserAdapter != null) {
            boolean result = allGiftUserAdapter.hasSelection();
            MethodTracer.end(94196);
            return result;
        }
        MethodTracer.end(94196);
        return false;
    }

    private void showTabByTitle(String title) {
        MethodTracer.start(94157);
        sendLuckGift(title);
        MethodTracer.end(94157);
    }

    public void setExtraInfo(String sourceName) {
        this.sourceName = sourceName;
    }


    private void sendGift(String jockey, String compensationUserId) {
        MethodTracer.start(94105);
        if (sendGiftListener != null) {
            // firstOpen panels get the six-argument callback carrying extraJson; others get source
            // type, tab index, action string and the two extra strings.
            if (firstOpen) {
                sendGiftListener.onSendGiftClicked(
                        selectedGiftProduct,
                        liveId,
                        targetUserId,
                        sessionId,
                        sourceName,
                        extraJson
                );
            } else {
                sendGiftListener.onSendGiftClicked(selectedGiftProduct,
                        liveId,
                        targetUserId,
                        sessionId,
                        sourceName,
                        sourceType,
                        currentTabIndex,
                        actionString,
                        jockey,
                        compensationUserId);
            }
        }
        MethodTracer.end(94105);
    }

    /**
     * 自动选中tab
     */
    private void selectDefaultTab(List<LiveGiftGroup> liveGiftGroupList) {
        // Priority: restoreSelectedPosition, then a gift or parcel matching selectedGroupId and
        // selectedProductId, then for the parcel group its first parcel when a product id is set,
        // then empty placeholder groups. page counts ceil(n / 8) for each earlier group so
        // setDefaultTab can convert it to a global page.
        MethodTracer.start(94162);
        // 尝试恢复上次选中的位置
        if (restoreSelectedPosition(liveGiftGroupList)) {
            MethodTracer.end(94162);
            return;
        }

        //页数，涉及到带包裹的弹窗，所有流程都要遍历所有页数
        int page = 0;
        boolean selected = false;// 是否已经选中过
        for (int i = 0; i < liveGiftGroupList.size(); i++) {
            LiveGiftGroup group = liveGiftGroupList.get(i);
            if (group != null && group.gifts != null && group.gifts.size() > 0) {
                // 先选中 礼物 的逻辑
                for (int giftPosInGroup = 0; giftPosInGroup < group.gifts.size(); giftPosInGroup++) {
                    LiveGiftProduct product = group.gifts.get(giftPosInGroup);
                    if (selectedGroupId == group.groupId && selectedProductId == product.productId) {
                        Logger2.info("parcel - mSelectGroupId = " + selectedGroupId + "  mSelectProductId = " + selectedProductId);
                        selected = true;
                        selectGiftProduct(product);

                        // 设置默认选中的tab位置。
                        setDefaultTab(page, i, giftPosInGroup);
                        break;
                    }
                }
                page += Math.ceil(group.gifts.size() / 8f);
            } else if (group != null && group.parcels != null && group.parcels.size() > 0) {
                // 再选中 包裹 的逻辑
                for (int j = 0; j < group.parcels.size(); j++) {
                    LiveParcelProduct product = group.parcels.get(j);
                    if (selectedGroupId == group.groupId && selectedProductId == product.itemId) {
                        Logger2.info("parcel - mSelectGroupId = " + selectedGroupId + "  mSelectProductId = " + selectedProductId);
                        selected = true;
                        selectParcelProduct(product);

                        // 设置默认选中的tab位置。
                        setDefaultTab(page, i, j);
                        break;
                    }
                }

                // 未匹配到时，若选中的是包裹分组且有商品id，则选中包裹的第一个
                if (!selected) {
                    if (selectedGroupId == -10086L && selectedProductId > 0) {
                        selected = true;
                        selectParcelProduct(group.parcels.get(0));

                        // 设置默认选中的tab位置。
                        setDefaultTab(page, i, 0);
                        break;
                    }
                }

                page += Math.ceil(group.parcels.size() / 8f); // 每页8个
            } else {
                // 空的占位页，占一页
                if (group != null && group.groupId == -10086L) {
                    if (selectedGroupId == group.groupId) {
                        selected = true;

                        // With an interact group present it is tab 0, so the empty parcel tab is
                        // taken as tab 1, page 1.
                        if (currentGiftGroup == null) {
                            defaultTab = 0;
                            defaultPosition = 0;
                        } else {
                            defaultTab = 1;
                            defaultPosition = 1;
                        }
                        Logger2.infoFormat("parcel - mSelectGroupId = %s  mSelectProductId = %s", selectedGroupId, selectedProductId);
                        Logger2.infoFormat("parcel - 选中了空页 defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
                    }
                    page += 1;
                } else if (emptyPageGroupId == group.groupId) {
                    // 同上。
                    if (selectedGroupId == group.groupId) {
                        selected = true;

                        defaultTab = 0;
                        defaultPosition = 0;
                        Logger2.infoFormat("parcel - mSelectGroupId = %s  mSelectProductId = %s", selectedGroupId, selectedProductId);
                        Logger2.infoFormat("parcel - 选中了空页 defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
                    }
                    page += 1;
                }
            }

            // 去掉多余的循环。
            if (selected) {
                break;
            }
        }

        // 未能选中时，若第一个tab是包裹，则默认选中第二个tab的首页
        if (!selected) {
            // Fallback when nothing matched: if the parcel tab is first, the second tab's first
            // page becomes the default.
            if (liveGiftGroupList != null && liveGiftGroupList.size() > 0) {
                LiveGiftGroup liveGiftGroup = liveGiftGroupList.get(0);
                if (liveGiftGroup != null) {
                    if (liveGiftGroup.groupId == -10086L) {
                        if (liveGiftGroupList.size() > 1) {
                            LiveGiftGroup second = liveGiftGroupList.get(1);
                            if (second != null) {
                                List<Integer> integerList = giftPagerAdapter.getGroupPages(second.groupId);
                                if (integerList != null && integerList.size() > 0) {
                                    defaultTab = 1;
                                    defaultPosition = integerList.get(0);
                                    defaultApplied = true;
                                    Logger2.info("parcel - 清理了内存，默认选择 检测到有包裹tab");
                                }
                            }
                        }
                    }
                }

                Logger2.infoFormat("parcel - 清理了内存，默认选择 mSelectGroupId = %s  mSelectProductId = %s", selectedGroupId, selectedProductId);
                Logger2.infoFormat("parcel - 清理了内存，默认选择 defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
            }
        }
        MethodTracer.end(94162);
    }

    /**
     * 恢复上次选中的位置
     *
     * @param liveGiftGroupList
     * @return
     */
    private boolean restoreSelectedPosition(List<LiveGiftGroup> liveGiftGroupList) {
        MethodTracer.start(94165);
        // Ignored when the requested index is out of range; otherwise true is returned even if the
        // target group is empty, so the product search is skipped.
        if (lastSelectedTabIndex < 0 || lastSelectedTabIndex >= liveGiftGroupList.size()) {
            MethodTracer.end(94165);
            return false;
        }
        // Example: tabs [empty parcel, 10 gifts, 5 gifts] with index 2 give page 1 + 2 = 3, the
        // first gift of the last tab is selected and setDefaultTab(3, 2, 0) yields page 3.
        int page = 0;
        for (int tabIndex = 0; tabIndex < liveGiftGroupList.size(); tabIndex++) {
            LiveGiftGroup group = liveGiftGroupList.get(tabIndex);
            // Groups before the target only add their pages. A parcel group counts at least one
            // page, and any other group counts the pages of its gifts or interact gifts.
            if (tabIndex != lastSelectedTabIndex) {
                if (group.groupId == -10086L) {
                    if (group.parcels != null && group.parcels.size() > 0) {
                        page += Math.ceil(group.parcels.size() / 8f); // 每页8个
                    } else {
                        page += 1;
                    }
                } else if (group.gifts != null && group.gifts.size() > 0) {
                    page += Math.ceil(group.gifts.size() / 8f);
                } else if (group.interactGifts != null && group.interactGifts.size() > 0) {
                    page += Math.ceil(group.interactGifts.size() / 8f);
                } else if (group.groupId == emptyPageGroupId) {
                    page += 1;
                }
                continue;
            }
            if (group.gifts != null && group.gifts.size() > 0) {
                // 选中第一个礼物
                selectGiftProduct(group.gifts.get(0));
                setDefaultTab(page, tabIndex, 0);
            } else if (group.parcels != null && group.parcels.size() > 0) {
                // 选中第一个包裹
                selectParcelProduct(group.parcels.get(0));
                setDefaultTab(page, tabIndex, 0);
            } else if (group.groupId == -10086L && selectedGroupId == group.groupId) {
                // An empty parcel group only resets the page when it is the selected group.
                defaultPosition = 0;
            }
            break;
        }
        MethodTracer.end(94165);
        return true;
    }

    private void updateDefaultTab(TabLayout.Tab tab) {
        MethodTracer.start(94069);
        defaultTab = tab.getPosition();
        MethodTracer.end(94069);
    }

    private void refreshGiftPages(List<LiveGiftGroup> liveGiftGroupList) {
        MethodTracer.start(94137);
        if (giftPagerAdapter != null) {
            giftPagerAdapter.setGroups(liveGiftGroupList);
            giftPagerAdapter.setLiveId(liveId2);
            // Up to five pages on each side stay alive, and the adapter is set again so page
            // numbers from the new map apply.
            giftViewPager.setOffscreenPageLimit(5);
            giftViewPager.setAdapter(giftPagerAdapter);
            giftPagerAdapter.notifyDataSetChanged();
        }
        MethodTracer.end(94137);
    }

    //选中礼物tab
    private void selectGiftTab(long groupId) {
        MethodTracer.start(94071);
        // Finds the tab whose group id matches and remembers it in defaultTab; the group's first
        // page in groupPageMap goes to comboIndex. E.g. groupPageMap {7: [3, 4]} and id 7 give
        // comboIndex 3; an unknown id changes neither.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                LiveGiftGroup liveGiftGroupTag = (LiveGiftGroup) tab.getTag();
                if (liveGiftGroupTag != null && liveGiftGroupTag.groupId == groupId) {
                    defaultTab = i;
                    break;
                }
            }
        }

        List<Integer> list = null;
        if (groupPageMap != null && groupPageMap.size() > 0) {
            for (Map.Entry<Long, List<Integer>> entry : groupPageMap.entrySet()) {
                if (entry.getKey() == groupId) {
                    list = entry.getValue();
                    break;
                }
            }
        }
        if (list != null && !list.isEmpty()) {
            comboIndex = list.get(0);
        }
        Logz.tag("LizhiHandlePopu").d("selectGiftTab，defaultTab=%d, currentPosition=%d", defaultTab, comboIndex);

        MethodTracer.end(94071);
    }

    private void updateEmptyView(LiveGiftGroup selectedGiftGroup) {
        MethodTracer.start(94077);
        // Mode 0 shows the service panel and hides the content view; mode 1 shows the send panel
        // and reveals the content view when both it and the balance are hidden.
        if (isNormalMode()) {
            showServicePanel();
            if (contentView.getVisibility() == View.VISIBLE && balanceTextView.getVisibility() == View.GONE) {
                contentView.setVisibility(View.GONE);
            }
        } else if (isSendGiftMode()) {
            showSendPanel();
            if (contentView.getVisibility() == View.GONE && balanceTextView.getVisibility() == View.GONE) {
                contentView.setVisibility(View.VISIBLE);
            }
        }
        MethodTracer.end(94077);
    }

    private void updateButtonText(TabLayout.Tab tab) {
        MethodTracer.start(94068);
        if (tab == null) {
            MethodTracer.end(94068);
            return;
        }
        if (tab.getTag() != null && (tab.getTag() instanceof LiveGiftGroup)) {
            LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab.getTag();
            String parcelTabTitle = context.getResources().getString(R.string.live_parcel_tab_title);
            // The parcel tab's button shows the parcel item label; mode 11 uses the reward label
            // and others the default.
            if (liveGiftGroup.title != null && liveGiftGroup.title.equals(parcelTabTitle) && boxCountText != null) {
                boxCountText.setText(R.string.live_parcel_item_button);
                MethodTracer.end(94068);
                return;
            }
        }
        if (popuMode == 11) {
            boxCountText.setText(R.string.lizhi_popu_lizhi_handle_reward);
        } else {
            boxCountText.setText(R.string.lizhi_popu_lizhi_handle);
        }
        MethodTracer.end(94068);
    }

    public void setShowingPanel(boolean showing) {
        this.isShowingPanel = showing;
    }

    public void openHomePage() {
        MethodTracer.start(94186);
        // Opens the home page of homePageUserId, which keeps the real receiver even when
        // targetUserId was set to 0.
        if (sendGiftListener != null) {
            sendGiftListener.onHomePageClick(homePageUserId);
        }
        LiveStatTracker.trackHomePageClick("" + LivePlayerHelper.getInstance().getLiveId(), "" + targetUserId);
        MethodTracer.end(94186);
    }

    private boolean isParcelTabClick(TabLayout.Tab tab, View tabView, boolean hasPerformance) {
        MethodTracer.start(94100);
        // Only the parcel group's red point is handled here; other tabs return false.
        LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab.getTag();
        if (liveGiftGroup == null) {
            MethodTracer.end(94100);
            return false;
        }

        if (liveGiftGroup.groupId != -10086L) {
            MethodTracer.end(94100);
            return false;
        }
        boolean result = updateTabRedPoint(tab, tabView, hasPerformance);
        MethodTracer.end(94100);
        return result;
    }

    private void updatePacketRedPoint(LiveGiftGroup selectedGiftGroup) {
        MethodTracer.start(94075);
        // A shown parcel red point clears the stored performance id; otherwise the per-user value,
        // e.g. key 42_KEY_PERFORMAINCE_ID for user 42, is copied into it.
        Log.d("LizhiHandlePopu", "updatePacketPerformanceId--isShowRedPointOnPacket = " + boxRedPointShown);
        if (boxRedPointShown) {
            GiftCacheStore.putString("red_point_key_performaince_id", "");
        } else {
            String key = String.format("%s_%s", SessionManager.getSessionHelper().getUserId(), "KEY_PERFORMAINCE_ID");//拼key
            String performanceId = GiftCacheStore.getString(key, "");
            GiftCacheStore.putString("red_point_key_performaince_id", performanceId);
        }
        MethodTracer.end(94075);
    }

    /**
     * 判断是否在特殊情况
     */
    public boolean isSpecialGroupSelected() {
        return selectedGroupId == -10088L;
    }

    /**
     * 打开指定的位置tab
     *
     * @param tabIndex
     */
    public void showPopuAt(int tabIndex) {
        // Remembers tabIndex for restoreSelectedPosition before showing with an empty str, so no
        // group id is parsed.
        MethodTracer.start(94115);
        this.lastSelectedTabIndex = tabIndex;
        showPopu("");
        MethodTracer.end(94115);
    }

    public void setSwipeEnabled(boolean movable) {
        this.swipeEnabled = movable;
    }

    private boolean containsGroup(List<LiveGiftGroup> gifts, long groupId) {
        MethodTracer.start(94072);
        // Null entries are skipped.
        for (int i = 0; i < gifts.size(); i++) {
            LiveGiftGroup group = gifts.get(i);
            if (group != null && group.groupId == groupId) {
                MethodTracer.end(94072);
                return true;
            }
        }
        MethodTracer.end(94072);
        return false;
    }

    public void updateSendSource(String source) {
        MethodTracer.start(94117);
        CobubSourceFormatter.updateSource(source);
        MethodTracer.end(94117);
    }

    private LiveGiftGroup buildParcelGroup(boolean isClear, List<LiveParcelProduct> products) {
        MethodTracer.start(94132);
        // Only source type 7 gets a parcel group: id -10086, parcel tab title, and no products
        // when isClear. red comes from the first product, and the group's red-tip key is reset to
        // false each time.
        if (sourceType == 7) {
            LiveGiftGroup parcelGroup = new LiveGiftGroup();
            parcelGroup.setGroupId(-10086L)
                    .setTitle(context.getResources().getString(R.string.live_parcel_tab_title))
                    .setParcels(isClear == true ? null : products);
            parcelGroup.red = products == null || products.isEmpty() ? false : products.get(0).red;
            GiftCacheStore.putBoolean(getRedTipKey(parcelGroup), false);
            MethodTracer.end(94132);
            return parcelGroup;
        }
        MethodTracer.end(94132);
        return null;
    }

    //发礼物，点击礼物后弹窗点击事件
    private void sendGiftWithCheck(String jockey) {
        MethodTracer.start(94096);
        // Needs a listener and a selected gift. Filling gifts (giftSubType 1) open
        // LiveFillingGiftDialog for targetUserId when there is no receiver list, or for the
        // selected users, and send from its result; an empty selection shows the guide tip
        // instead. Box gifts (type 4) may show a hint first; all others send directly.
        if (sendGiftListener != null && selectedGiftProduct != null) {
            SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
            if (sessionDBHelper.isLoggedIn()) {
                if (selectedGiftProduct == null) {
                    MethodTracer.end(94096);
                    return;
                }
                boolean isBox = selectedGiftProduct.type == 4;
                boolean isFillingGift = selectedGiftProduct.giftSubType == 1;

                if (isFillingGift) {
                    if (allGiftUserAdapter == null) {
                        ReceiverInfo userInfo = new ReceiverInfo();
                        userInfo.userId = targetUserId;
                        LiveFillingGiftBean liveFillingGiftBean = LiveFillingGiftBean.Companion.from(selectedGiftProduct, Collections.singletonList(userInfo));
                        LiveFillingGiftDialog.Companion.show(context, liveFillingGiftBean, liveId2, result -> {
                            MethodTracer.start(94207);
                            sendGift(jockey, result);
                            MethodTracer.end(94207);
                        });
                        MethodTracer.end(94096);
                        return;
                    }
                    if (allGiftUserAdapter.getSelectedItems().isEmpty()) {
                        showGiveGiftGuideTip();
                        MethodTracer.end(94096);
                        return;
                    }
                    LiveFillingGiftBean liveFillingGiftBean = LiveFillingGiftBean.Companion.from(selectedGiftProduct, allGiftUserAdapter.getSelectedUsers());
                    LiveFillingGiftDialog.Companion.show(context, liveFillingGiftBean, liveId2, result -> {
                        MethodTracer.start(94206);
                        sendGift(jockey, result);
                        MethodTracer.end(94206);
                    });
                    MethodTracer.end(94096);
                    return;
                }

                if (isBox) {
                    String key = getBoxTipKey(sessionDBHelper);
                    boolean isShowBoxHint = GiftCacheStore.getBoolean(key);
                    Object changeLockHint = ServiceProvider.HostService.instance.getAppConfig().getValue(1001);
                    int needShowDialog = 0;
                    // Config 1001 asks for the hint when it is a non-zero Integer; the hint is
                    // skipped once the per-user key from getBoxTipKey reads true.
                    if (changeLockHint != null && changeLockHint instanceof Integer) {
                        if (((Integer) changeLockHint).intValue() != 0) {
                            needShowDialog = 1;
                        }
                    }
                    if (!isShowBoxHint && needShowDialog == 1) {
                        sendBoxGift(jockey, key);
                    } else {
                        sendGift(jockey, "");
                    }
                } else {
                    sendGift(jockey, "");
                }
            } else {
                sendGift(jockey, "");
            }
        }
        MethodTracer.end(94096);
    }

    public LizhiHandlePopu(Context context) {
        // Attaches into the activity's content root instead of a given container; nothing is set
        // up for non-Activity contexts.
        if (context instanceof Activity) {
            this.context = context;
            parentView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            bindContext(context);
        }
    }

    private void updateSendButtonState(boolean enabled, boolean showArrow) {
        MethodTracer.start(94081);
        // Without the arrow the right button stays disabled regardless of enabled.
        sendLayout.setEnabled(enabled);
        if (!showArrow) {
            boxBottomLayout.setEnabled(false);
        } else {
            boxBottomLayout.setEnabled(enabled);
        }
        boxCountText.setEnabled(enabled);
        iconFontView.setVisibility(!showArrow ? View.GONE : View.VISIBLE);
        MethodTracer.end(94081);
    }
    public SVGAImageView comboAnimView;  // svgaFirstChargeGuide
    public LinearLayout interactButtonLayout;  // liveInteractButtonWrap
    public ViewPager giftViewPager;  // viewpager
    public IconFontTextView multipleIconView;
    public TabLayout groupTabLayout;  // tl_giftgroud
    public LivBoxGiftCountinfoLayout boxGiftCountInfoLayout;
    public TextView balanceText;  // lizhi_popu_balance
    public TextView moneyText;  // lizhi_popu_money
    public IconFontTextView arrowsIcon;  // lizhi_popu_arrows
    public TextView rechargeText;  // lizhi_popu_recharge_tv
    public int screenHeight;
    public View headView;  // lizhi_pupo_head
    public long coinBalance;
    public TextView parcelTips;
    public LinearLayout packetRecordLayout;  // packet_record
    public int pendingCount;
    public LinearLayout packetGiftEntrance;  // packet_gift_enterance
    public ImageView giftResolveIcon;  // iv_gift_resolve_entrance
    public View giftListContainer;
    public TextView giftResolveText;  // tv_gift_resolve_entrance
    public TextView ferrisWheelEntrance;  // tv_ferris_wheel_entrance
    public TextView voicelineView;  // tv_gift_receiver_voiceline
    public ShapeTvTextView homePageButton;  // fun_gift_receiver_home_page
    public View bottomContentRoot;  // rl_bottom_content_root
    public boolean dimBackground = false;
    public boolean viewsCreated = false;

    private void initView(Context context) {
        MethodTracer.enter(94084);
        // Reads child views from giftPanelView, so that view must already be inflated when the
        // lookups below run; the presenters are created last and then the initial data is
        // requested.
        viewsCreated = true;
        screenHeight = DensityUtils.getScreenHeight(context);
        decorView = new PopupDecorView(context);
        View view = LayoutInflater.from(context).inflate(R.layout.live_view_pop_live_gift_service, decorView, true);
        (scrollPager = (ScrollableViewPager) view.findViewById(R.id.viewpager_live_hande_pop)).setCanScroll(true);
        scrollPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodTracer.enter(99142);
                // Reports only while isPopuShowing holds: panel exposure when the position equals
                // getGiftPageIndex, and the group event when it equals getGroupPageIndex.
                if (LizhiHandlePopu.isPopuShowing()) {
                    if (LizhiHandlePopu.getGiftPageIndex(LizhiHandlePopu.this) == position) {
                        EventStatReporter.reportPanelExposure(LizhiHandlePopu.getGiftPanelSource(LizhiHandlePopu.this), "giftpanel");
                    }
                    if (LizhiHandlePopu.getGroupPageIndex(LizhiHandlePopu.this) == position) {
                        try {
                            SpiderLanvoTixManager.getInstance()
                                    .reportEvent("EVENT_LIVE_PRESENT_GIFTGROUPS",
                                    new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}",
                                    Long.valueOf(LizhiHandlePopu.getGiftSource(LizhiHandlePopu.this)))), false);
                        } catch (JSONException exception) {
                            Logz.e(exception);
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
            Logz.d("mBottomViewRoot,\u62e6\u622aView");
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
                // A single box is sent without the box source string: count 1 sends an empty
                // source, count 10 sends boxSource.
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
                long elapsedRealtime = SystemClock.elapsedRealtime();
                LizhiHandlePopu.this.openReceiverHomePage();
                CobraClickReport.reportSafely((Object) clickedView, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(101726);
            }
        });
        homePageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                MethodTracer.enter(68727);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                LizhiHandlePopu.this.openReceiverHomePage();
                CobraClickReport.reportSafely((Object) clickedView, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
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
                CobraClickReport.reportSafely((Object) clickedView, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(75427);
            }
        });
        // The right button starts disabled until a gift is selected.
        boxBottomLayout.setEnabled(false);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                MethodTracer.enter(75117);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Retry re-requests the gift groups with true.
                LizhiHandlePopu.getGiftPresenter(LizhiHandlePopu.this).requestLiveGiftGroup(true);
                // Source type 7 also reloads the products of the current live's jockey
                if (LizhiHandlePopu.getSourceType(LizhiHandlePopu.this) == 7 && LizhiHandlePopu.getProductsPresenter(LizhiHandlePopu.this) != null
                        && LiveCache.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()) != null) {
                    LizhiHandlePopu.getProductsPresenter(LizhiHandlePopu.this)
                            .requestLiveProducts(LiveCache.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()).jockey,
                            LiveDataManager.getInstance().getCurrentUserId());
                }
                CobraClickReport.reportSafely((Object) clickedView, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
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
     * giftSubType 6 marks box gifts on the send-click path; the separate type 4 check applies to
     * box window info and hints.
     */
    private boolean isBoxGift(LiveGiftProduct product) {
        return product.giftSubType == 6;
    }

    private void sendGiftWithCount(String source, int count) {
        MethodTracer.enter(94156);
        // Same flow as the no-argument version using GiftPayHelper and coinBalance: count ×
        // receivers against the price, send when the remainder is non-negative, otherwise recharge
        // handling. Logged-out users get nothing.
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
            remaining = GiftPayHelper.getRemainingCoins(count * receiverCount, product.price);
        }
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

    public boolean isDefaultGroupSelected() {
        // True when the interact group (emptyPageGroupId) is selected.
        return selectedGroupId == emptyPageGroupId;
    }

    private void renderGiftGroupTabs(List<LiveGiftGroup> list) {
        MethodTracer.enter(94170);
        // Tabs are rebuilt from scratch. Each custom view stores its index and a hidden
        // BridgeViewPager; the group matching selectedGroupId is added selected without a red
        // point, the others compute theirs. Whether any red point is shown is stored and posted as
        // a LiveGiftUpdateEvent.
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
            int redPointVisibility = 8;
            newGiftView.setVisibility(newGiftIcon ? 0 : 8);
            if (group.groupId == selectedGroupId) {
                Logger2.debug("TabLayout - mSelectGroupId = " + selectedGroupId);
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
        onGroupTabsRendered();
        anyRedPointShown = hasRedPoint;
        EventBus.getDefault().post(new LiveGiftUpdateEvent(Boolean.valueOf(hasRedPoint)));
        MethodTracer.exit(94170);
    }

    private void showBoxGiftTipDialog(String sourceInfo, String cacheKey) {
        MethodTracer.enter(94104);
        // The dialog is built once and reused. Agree opens the action stored as JSON in config
        // 1002; OK stores cacheKey as true and confirms the send through accessConfirmBoxGiftSend.
        if (boxTipDialog == null) {
            boxTipDialog = new LiveBoxGiftTipDialog((Activity) context, new LiveBoxGiftTipDialog.OnClickListener() {
                @Override
                public void onAgreenClick() {
                    MethodTracer.enter(63980);
                    // Config 1002 holds the agreement action as JSON
                    Object appConfigParam = ModuleServiceUtil.HostService.appConfigService.getAppConfigParam(1002);
                    String actionJson;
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
                    GiftCacheStore.putBoolean(cacheKey, true);
                    LizhiHandlePopu.accessConfirmBoxGiftSend(LizhiHandlePopu.this, sourceInfo, "");
                    EventTracker.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this), "EVENT_LIVE_PRESENT_POPUP_STUDIO");
                    MethodTracer.exit(63978);
                }
            });
        }
        boxTipDialog.setOutsideCancelable(true).show();
        MethodTracer.exit(94104);
    }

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
	public List<Integer> tabIds = new LinkedList<>();
	public List<String> tabFlags = new LinkedList<>();
	public TextView textView;
	public IconFontTextView iconTextView;

	private void assignGroupPages(List<LiveGiftGroup> groups) {
		for (LiveGiftGroup giftGroup : groups) {
			// Every group gets its pages from the first non-empty list (gifts, then parcels, then
			// interact items); an empty parcel group or the empty interact group still gets one
			// placeholder page, and any other empty group gets none.
			List<LiveGiftProduct> gifts = giftGroup.gifts;
			List<LiveParcelProduct> liveParcelProductList = giftGroup.parcels;
			List<LiveInteractProduct> interactProducts = giftGroup.interactGifts;
			if (gifts != null && gifts.size() > 0) {
				assignPages(giftGroup, gifts.size());
			} else if (liveParcelProductList != null && liveParcelProductList.size() > 0) {
				assignPages(giftGroup, liveParcelProductList.size());
			} else if (interactProducts != null && interactProducts.size() > 0) {
				assignPages(giftGroup, interactProducts.size());
			} else if (giftGroup.groupId == -10086L) {
				List<Integer> listPageIndex = new ArrayList<>();
				listPageIndex.add(giftPageIndex + 0);
				groupPageMap.put(giftGroup.groupId, listPageIndex);
				Logger2.info("组 %s  ,  分 1 个空页", giftGroup.title);
				giftPageIndex = giftPageIndex + 1;
			} else if (giftGroup.groupId == emptyPageGroupId) {
				List<Integer> listPageIndex = new ArrayList<>();
				listPageIndex.add(giftPageIndex + 0);
				groupPageMap.put(giftGroup.groupId, listPageIndex);
				Logger2.info("组 %s  ,  分 1 个空页", giftGroup.title);
				giftPageIndex = giftPageIndex + 1;
			}
			Logz.tag("LizhiHandlePopu").d("礼物分组数据，giftGroup=%s", giftGroup);
		}
		Logger2.info("总页：" + giftPageIndex);
	}

	public List<Long> getParcelUserIds() {
		List<Long> userIds = new ArrayList<>();
		// Only mode 0 with a receiver list and a guest-and-host parcel yields ids; every other
		// case gives an empty list, which sendParcel counts as one receiver when allowed.
		if (parcelProduct != null) {
			if (popuMode == 0 && allGiftUserAdapter != null) {
				if (parcelProduct.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {
					userIds.addAll(allGiftUserAdapter.getSelectedUserIds());
				}
			}
		}
		return userIds;
	}


	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
		imm.hideSoftInputFromWindow(parentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private View createTabView(String tabName, int favoriteCount, boolean isSubTab, String theme, boolean selected) {
		// isSubTab sets the red point and theme becomes the tab flag, which the treasure-box check
		// reads.
		LizhiHandlePopuTabView tabView = new LizhiHandlePopuTabView(context);
		tabView.setTabInfo(tabName, favoriteCount);
		tabView.setSelect(selected);
		tabView.setRedPointShow(isSubTab);
		tabView.setFlag(theme);
		return tabView;
	}

	@NonNull
	private String getBoxTipKey(SessionDBHelper sessionDBHelper) {
		// Key example: uid 42 gives BOX_GIFT_DIALOG_TIP_42.
		StringBuilder builder = new StringBuilder();
		builder.append("BOX_GIFT_DIALOG_TIP_").append(String.valueOf(sessionDBHelper.getUid()));
		return builder.toString();
	}

	/**
	 * 刷新Tab红点，返回是否存在红点
	 */
	private boolean updateTabRedPoint(TabLayout.Tab tab, View tabView, boolean anyRed) {
		// anyRed true only recomputes this tab's group. false treats the tab as just selected: its
		// red point is hidden, the parcel key and, for a red group, its tip key are stored as
		// seen, the other tabs are recomputed, and the combined result is stored and posted.
		boolean hasRedPoint;
		if (anyRed) {
			LiveGiftGroup giftGroup = (LiveGiftGroup) tab.getTag();
			hasRedPoint = updateGroupRedPoint(tab, giftGroup, getRedTipKey(giftGroup), anyRed);
		} else {
			int childCount = tabLayout.getTabCount();
			int parentTab = tab.getPosition();
			hasRedPoint = false;
			for (int i = 0; i < childCount; i++) {
				if (parentTab == i) {
					LiveGiftGroup giftGroup = (LiveGiftGroup) tab.getTag();
					String tipKey = getRedTipKey(giftGroup);
					tabView.findViewById(R.id.v_redpoint).setVisibility(View.GONE);
					if (giftGroup.groupId == -10086L) {
						boxRedPointShown = false;
					}
					TabLayout.Tab currentTab = tabLayout.getTabAt(i);
					if (currentTab != null) {
						LiveGiftGroup liveGiftGroup = (LiveGiftGroup) currentTab.getTag();
						if (liveGiftGroup.groupId == -10086L) {
							GiftCacheStore.putBoolean(buildParcelRedTipKey(), true);
						}
						if (liveGiftGroup != null && liveGiftGroup.red) {
							GiftCacheStore.putBoolean(tipKey, true);
						}
					}
				} else {
					TabLayout.Tab tab1 = tabLayout.getTabAt(i);
					if (tab1 != null) {
						LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab1.getTag();
						boolean groupHasRedPoint = updateGroupRedPoint(tab1, liveGiftGroup, getRedTipKey(liveGiftGroup), anyRed);
						if (groupHasRedPoint) {
							hasRedPoint = true;
						}
					}
				}
			}
			Logger2.debug("jsmith 是否存在红点点: %s", hasRedPoint);
			anyRedPointShown = hasRedPoint;
			EventBus.getDefault().post(new LiveGiftUpdateEvent(hasRedPoint));
		}
		return hasRedPoint;
	}

	private boolean updateGroupRedPoint(TabLayout.Tab tab, LiveGiftGroup liveGiftGroup, String tipKey, boolean closetab) {
		if (liveGiftGroup.groupId != -10086L) {
			// Only the parcel group (-10086) can show a red point. An empty parcel list hides it;
			// once the parcel key is set it stays hidden unless the group is red and the view
			// exists; otherwise closetab, or a tip key not yet stored, shows it.
			return false;
		}
		boolean hasRedPoint = false;
		boolean boxHasTip = GiftCacheStore.getBoolean(tipKey);
		View redPointView = null;
		View parentView = tab.getCustomView();
		if (parentView != null) {
			redPointView = parentView.findViewById(R.id.v_redpoint);
		}
		if (liveGiftGroup != null) {
			if (liveGiftGroup.groupId == -10086L) {
				List<LiveParcelProduct> boxGifts = liveGiftGroup.parcels;
				if (boxGifts == null || boxGifts.isEmpty()) {
					redPointView.setVisibility(View.GONE);
					boxRedPointShown = false;
					return false;
				}
				if (GiftCacheStore.getBoolean(buildParcelRedTipKey()) && (redPointView == null || !liveGiftGroup.red)) {
					redPointView.setVisibility(View.GONE);
					boxRedPointShown = false;
				} else if (closetab) {
					redPointView.setVisibility(View.VISIBLE);
					boxRedPointShown = true;
					hasRedPoint = true;
				} else if (!boxHasTip) {
					redPointView.setVisibility(View.VISIBLE);
					boxRedPointShown = true;
					hasRedPoint = true;
				}
			} else {
				if (liveGiftGroup.red && !boxHasTip) {
					if (redPointView != null) {
						redPointView.setVisibility(View.VISIBLE);
						if (liveGiftGroup.groupId == -10086L) {
							boxRedPointShown = true;
						}
						hasRedPoint = true;
					}
				} else {
					if (redPointView != null) {
						redPointView.setVisibility(View.GONE);
						if (liveGiftGroup.groupId == -10086L) {
							boxRedPointShown = false;
						}
					}
				}
			}
		} else {
			if (boxHasTip) {
				if (redPointView != null) {
					redPointView.setVisibility(View.GONE);
					if (liveGiftGroup.groupId == -10086L) {
						boxRedPointShown = false;
					}
				}
			} else {
				if (redPointView != null) {
					redPointView.setVisibility(View.VISIBLE);
					if (liveGiftGroup.groupId == -10086L) {
						boxRedPointShown = true;
					}
					hasRedPoint = true;
				}
			}
		}
		return hasRedPoint;
	}

	@NonNull
	private String getRedTipKey(LiveGiftGroup liveGiftGroup) {
		// Key example: group -10086 and uid 42 give BOX_GIFT_RED_TIP_-10086_42; logged out it ends
		// after the underscore.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("BOX_GIFT_RED_TIP_");
		if (liveGiftGroup != null) {
			stringBuilder.append(liveGiftGroup.groupId + "_");
		}
		SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
		if (sessionDBHelper.isLoggedIn()) {
			stringBuilder.append(String.valueOf(sessionDBHelper.getUid()));
		}
		return stringBuilder.toString();
	}

	private void sendParcelGift(String source, int comboNum) {
		// Skipped for firstOpen panels; comboNum 0 is passed through as is.
		if (sendGiftListener != null && !firstOpen) {
			sendGiftListener.onSendParcelClicked(parcelProduct, liveId, targetUserId, sessionId, source, comboNum);
		}
	}

	public String formatGiftCount(int num) {
		String count = String.valueOf(num);
		// Numbers with 8 or more characters, minus sign included, become ten-thousands with one
		// decimal: 12345678 becomes 1234.6w and -1234567 becomes -123.5w; 9999999 stays as is.
		if (!StringUtils.isNullOrEmpty(count)) {
			if (count.length() >= 8) {
				try {
					DecimalFormat decimalFormat = new DecimalFormat("0.0");
					count = String.format("%sw", decimalFormat.format(num / 10000.0f));
				} catch (Exception e) {
					Logz.e(e);
				}
			}
		}
		return count;
	}

	public void registerLayoutListener(boolean regist) {
		if (tabLayout != null) {
			final ViewTreeObserver observer = tabLayout.getViewTreeObserver();
			// One listener object is created and reused, so the same instance can be removed
			// later.
			if (globalLayoutListener == null) {
				globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// On each layout pass: the selected group's tab is located, the tab at
						// getTabIndexOffset is selected (reporting the group for the parcel or the
						// last group once gifts are loaded), and the listener removes itself once
						// the pending tab count equals the tab count while showing.
						if (LizhiHandlePopu.getSelectedGroupId(LizhiHandlePopu.this) != 0L) {
							LizhiHandlePopu popu = LizhiHandlePopu.this;
							LizhiHandlePopu.selectLiveId(popu, LizhiHandlePopu.getSelectedGroupId(popu));
						}
						int tabCount = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabCount();
						TabLayout.Tab liveParcelGroupForAppend = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this)
								.getTabAt(LizhiHandlePopu.getTabIndexOffset(LizhiHandlePopu.this));

						if (liveParcelGroupForAppend != null) {
							LiveGiftGroup tag = (LiveGiftGroup) liveParcelGroupForAppend.getTag();
							Logger2.info("TabLayout TabLayoutListener - liveParcelGroupForAppend = " + tag.toString());
							long groupId = tag.groupId;
							if ((groupId == -10086L
									|| groupId == LizhiHandlePopu.getLastGroupId(LizhiHandlePopu.this))
									&& LizhiHandlePopu.isGiftLoaded(LizhiHandlePopu.this)) {
								LizhiHandlePopu.setInteractSending(LizhiHandlePopu.this, false);
								try {
									SpiderLanvoTixManager.getInstance().track("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(
											String.format(Locale.CHINA, "{\"source\": \"%s\"}", tag.groupId)),
											false);
								} catch (JSONException e) {
									Logz.e(e);
								}
							}
							liveParcelGroupForAppend.select();
						}
						if (LizhiHandlePopu.getPendingTabCount(LizhiHandlePopu.this) != 0
								&& LizhiHandlePopu.getPendingTabCount(LizhiHandlePopu.this) == tabCount
								&& LizhiHandlePopu.isShowing(LizhiHandlePopu.this)) {
							LizhiHandlePopu.this.registerLayoutListener(false);
						}
					}
				};
			}
			if (regist) {
				observer.addOnGlobalLayoutListener(globalLayoutListener);
			} else {
				// removeOnGlobalLayoutListener exists from API 16; older versions use the
				// deprecated name.
				if (Build.VERSION.SDK_INT >= 16) {
					observer.removeOnGlobalLayoutListener(globalLayoutListener);
				} else {
					observer.removeGlobalOnLayoutListener(globalLayoutListener);
				}
			}
		}
	}

	public void setPositionWithGroup(long positionGroup, long positionId) {
		this.interactGroupId = 0;
		// Sets the target group and product for the next default selection, resets the page
		// counters and clears any parked interact id.
		this.selectedGroupId = positionGroup;
		this.selectedProductId = positionId;
		currentPage = 0;
		comboIndex = 0;
	}

	public void setPosition(long giftId) {
		this.interactGroupId = 0;
		// Also reports the new position through savePosition.
		this.selectedGroupId = giftId;
		if (sendGiftListener != null) {
			sendGiftListener.savePosition(giftId, selectedProductId);
		}
	}

	private synchronized void hidePanel(final Runnable runnable) {
		// synchronized and guarded by isFilling, so a second call during the slide-out does
		// nothing. The default page is updated, pendingTab cleared, and the panel animates from 0
		// down to its height; at the end the decor view is removed, the gift pager reset to the
		// recorded page and runnable run.
		if (!isFilling || decorView.getParent() == null) {
			return;
		}
		updateDefaultPosition();
		pendingTab = -1;
		isFilling = false;
		if (currentPageIndex == 0) {
			resetPanelState();
		}
		ValueAnimator animator = ValueAnimator.ofFloat(0.0F, currentPageIndex);
		animator.setTarget(animatedView);
		animator.a_5(250L);
		animator.a(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				LizhiHandlePopu.getAnimatedView(LizhiHandlePopu.this).setTranslationY((Float) animation.l());
			}
		});
		animator.a(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animator) {
				if (LizhiHandlePopu.getDecorView(LizhiHandlePopu.this).getParent() != null) {
					((ViewGroup) LizhiHandlePopu.getDecorView(LizhiHandlePopu.this).getParent())
							.removeView(LizhiHandlePopu.getDecorView(LizhiHandlePopu.this));
					LizhiHandlePopu.setDecorAttached(false);
				}
				if (LizhiHandlePopu.getGiftViewPager(LizhiHandlePopu.this) != null
						&& LizhiHandlePopu.getGiftViewPager(LizhiHandlePopu.this).getCurrentItem()
						!= LizhiHandlePopu.getRecordCount(LizhiHandlePopu.this)) {
					LizhiHandlePopu.getGiftViewPager(LizhiHandlePopu.this)
							.setCurrentItem(LizhiHandlePopu.getRecordCount(LizhiHandlePopu.this));
				}
				Logz.tag("LizhiHandlePopu").d("关闭礼物面板，切换默认position=%d",
						LizhiHandlePopu.getRecordCount(LizhiHandlePopu.this));
				if (runnable != null) {
					runnable.run();
				}
			}
		});
		animator.j();
		dismissGuideTip();
	}
	private LiveGiftGroup createInteractGroup(boolean isResetTab, List<LiveInteractProduct> interactProducts) {
		// Only source type 7 gets an interact group; its id is emptyPageGroupId and isResetTab
		// drops the items.
		if (sourceType == 7) {
			LiveGiftGroup liveGiftGroup = new LiveGiftGroup();
			liveGiftGroup.setGroupId(emptyPageGroupId).setTitle(context
					.getResources().getString(R.string.live_interact_tab_title))
					.setInteractGifts(isResetTab ? null : interactProducts);
			// 这里控制是否有红点
			GiftCacheStore.putBoolean(getRedTipKey(liveGiftGroup), false);
			return liveGiftGroup;
		}
		return null;
	}
	private LiveGiftGroup createLuckyGroup(boolean isResetTab, String title, List<LiveGiftProduct> interactProducts) {
		if (sourceType == 7) {
			// Only source type 7 gets a lucky group; an empty title uses the default lucky tab
			// title.
			LiveGiftGroup luckGiftGroup = LiveGiftGroup.getLuckGiftGroup(StringUtils.isNullOrEmpty(title) ? context
					.getResources().getString(R.string.live_luckygift_tab_title) : title, isResetTab ? null : interactProducts);
			return luckGiftGroup;
		}
		return null;
	}

	private boolean isLuckyGift(LiveGiftProduct gift) {
		return gift.giftSubType == 7;
	}

	private void trackInteractSend(LiveInteractProduct interactProduct, List<Long> receiverIds) {
		// Reports only when there is at least one receiver; ids are joined as [1,2,3].
		if (receiverIds.size() > 0) {
			LiveLanvoTixServiceManager.getInstance().getLiveGiftService().interactGiftSendAppClick(liveId2,
					interactProduct.isFreeGift, String.valueOf(interactProduct.giftId), joinUserIds(receiverIds));
		}
	}

	public String joinUserIds(List<Long> userIds) {
		// null or empty gives []; [3, 7] gives [3,7].
		StringBuilder re = new StringBuilder();
		re.append("[");
		if (userIds != null && !userIds.isEmpty()) {
			for (int i = 0; i < userIds.size(); i++) {
				if (i == userIds.size() - 1) {
					re.append(userIds.get(i));
				} else {
					re.append(userIds.get(i));
					re.append(",");
				}
			}
		}
		re.append("]");
		return re.toString();
	}


	private void setDefaultTab(int totalOffset, int leftIndex, int topIndex) {
		defaultTab = leftIndex;
		// Page from the offset of earlier groups plus the item position: offset 2 and item 9 give
		// ceil((16 + 10) / 8) - 1 = 3, the second page of that group.
		defaultPosition = (int) Math.ceil((totalOffset * 8 + (topIndex + 1)) / 8.0) - 1;
		defaultApplied = true;
		Logger2.warn("parcel - defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
	}

	private void assignPages(LiveGiftGroup liveGiftGroup, int giftCount) {
		// 17 items give ceil(17 / 8) = 3 pages; starting at giftPageIndex 4 they are [4, 5, 6] and
		// giftPageIndex becomes 7.
		int pageCount = (int) Math.ceil(giftCount / 8.0);
		List<Integer> list = new ArrayList<>();
		for (int i = 0; i < pageCount; i++) {
			list.add(giftPageIndex + i);
		}
		groupPageMap.put(liveGiftGroup.groupId, list);
		Logz.tag("LizhiHandlePopu").d("组 %s  ,  分 %d 页  ， 页码%s ", liveGiftGroup.title, pageCount, list);
		giftPageIndex = giftPageIndex + pageCount;
	}

	/**
	 * 恢复之前的Tab
	 */
	public void restoreTab(long topSelectId, boolean isSeat1Empty, boolean isReceiverHostOrSelf) {
		// Resets the service pop: mode 0 clears its selection, modes 10 and 11 close the service
		// panel, other modes close it for a seat index of 7 or more and clear the selected user.
		// With the live state enabled and the tab strip visible, the outer pager then goes back to
		// the service page or the first tab.
		if (servicePop != null) {
			if (popuMode == 0) {
				servicePop.resetSelection();
			} else if (popuMode == 10
					|| popuMode == 11) {
				closeServicePanel();
			} else {
				LiveFunSeat target = LiveSeatManager.getInstance().getSeatByUserId(topSelectId);
				if (target != null && target.seat >= 7) {
					closeServicePanel();
				}
				servicePop.setSelectedUser((LiveUser) null);
			}
		}
		if (LiveStateManager.getInstance().isEnabled() && viewPager != null && servicePop != null && tabLayout2.getVisibility() == View.VISIBLE) {
			if (popuMode == 0) {
				scrollPager.setCurrentItem(isSeat1Empty ? firstTabPosition : currentPage2);
			} else {
				scrollPager.setCurrentItem((isReceiverHostOrSelf || LiveStateManager.getInstance().isHost())
						? currentPage2 : firstTabPosition);
				if (!LiveStateManager.getInstance().isHost()) {
					EventStatReporter.report(LivePlayerHelper.getInstance().getLiveId(), "avatar");
				}
			}
		}
	}

	public void setListener(OnLizhiHandlePopuListenter listener) {
		this.listener = listener;
	}

	public List<Long> getAllGiftUserIds() {
		List<Long> userIds = new ArrayList<>();
		// Only mode 0 has selectable receivers; other modes return an empty list, which callers
		// treat as one receiver or as none depending on the path.
		if (popuMode == 0) {
			if (allGiftUserAdapter != null) {
				userIds.addAll(allGiftUserAdapter.getSelectedUserIds());
			}
		}
		return userIds;
	}

	private void requestBoxGiftWindow(LiveGiftProduct giftProduct, boolean showWindow) {
		try {
			// Type 4 gifts: cached window info for the selected product is shown right away;
			// otherwise it is requested and onBoxGiftWindowInfo fills it in. Any other product,
			// including null, closes the window. Errors are logged.
			if (giftProduct != null && giftProduct.getType() == 4) {
				if (giftProduct.productId == selectedProductId && giftProduct.boxGiftWindowInfo != null && giftProduct.itemView != null && giftProduct.itemView instanceof LzGiftItemView && showWindow) {
					showBoxGiftWindow(((LzGiftItemView) giftProduct.itemView), giftProduct.boxGiftWindowInfo);
				} else {
					giftPresenter.requestPPGetBoxGiftWindowInfo(Collections.singletonList(giftProduct.productId), showWindow);
					Logz.tag(LogTag.get()).i("requestPPGetBoxGiftWindowInfo id:%s , show:%s", giftProduct.productId, isFilling);
				}
			} else {
				dismissBoxWindow();
			}
		} catch (Exception e) {
			Logz.e(e);
		}
	}


    public LiveBoxGiftPopWindow mLiveBoxGiftPopWindow;

    public LiveParcelProduct mParcelProduct;

    public LiveInteractProduct mInteractProduct;

    public View mContentView2;

    public List<View> mTabViews = new LinkedList<>();

    public Context mContext;


    private void showBoxGiftWindow(View bottomView, BoxGiftWindowInfo boxGiftWindowInfo) {
        MethodTracer.d(94199);
        // Nothing happens without a context; the window object is created once and reused for
        // later shows.
        if (context == null) {
            MethodTracer.e(94199);
            return;
        }
        if (mLiveBoxGiftPopWindow != null && mLiveBoxGiftPopWindow.isShowing()) {
            dismissBoxWindow();
        }
        if (mLiveBoxGiftPopWindow == null) {
            mLiveBoxGiftPopWindow = new LiveBoxGiftPopWindow(context);
        }
        mLiveBoxGiftPopWindow.showGiftPopWindow(bottomView, boxGiftWindowInfo);
        MethodTracer.e(94199);
    }


    private void selectTab(int index) {
    }

    private void clearSelection() {
    }

    @Override
    public void dissmissImage() {
    }

    @Override
    public void showImage(BadgeImage image) {
    }

    public void showGiftName(String message) {
    }
}
