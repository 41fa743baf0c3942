/*
 * Drives a live room gift panel that is added to a host container as a PopupDecorView and later
 * removed with a slide animation. The constructor builds every view through initView and initTabs.
 * showPopu registers EventBus and the op 128 scene listener, attaches the panel and animates it
 * in, and the end of that animation asks the presenters for data. Presenter callbacks set bits in
 * loadFlags and call refreshGiftPanel; rebuildGiftGroups orders the groups, maps each group to
 * pages of 8 products and renders one tab per group. The tab listener and the pager listener keep
 * the selected tab and page in step through shared position fields, and the send button routes the
 * selection to the gift, parcel, interact or action path through the send listener. dismissPopu
 * undoes the registrations, hands the selected group and product to that listener and starts the
 * exit animation.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import androidx.annotation.NonNull;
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
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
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
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog.LiveBoxGiftTipDialog;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveBoxGiftCountInfoLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import de.hdodenhof.circleimageview.CircleImageView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import hy.live.gift.panel.ui.helper.GiftPanelHelper;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import androidx.viewpager.widget.PagerAdapter;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import lib.analytics.event.EventTracker;
import lib.app.business.common.action.ActionDispatcher;
import lib.app.business.common.module.AppComponentHolder;
import lib.app.business.common.widget.shape.ShapeBuilder;
import lib.app.business.live.gift.panel.effect.handler.GiftActionHandler;
import lib.app.business.live.gift.report.event.builder.GiftClickEventBuilder;
import lib.app.monitor.trace.click.view.ClickTracer;
import app.common.Logger2;
import lib.platform.core.sdk.util.StringResourceUtils;
import common.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import org.json.JSONException;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveGiftItemView;
import lib.analytics.core.EventReporter;
import lib.app.live.common.component.AppComponentHolder;
import lib.app.live.common.component.login.entry.LoginEntry;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo;
import lib.app.live.common.pay.scene.BusinessEvent;
import lib.app.live.common.utils.ClickThrottle;
import lib.app.live.common.utils.NetResultChecker;
import lib.app.live.feature.gift.panel.cache.helper.GiftPanelStateHelper;
import lib.app.live.feature.gift.panel.pay.helper.RechargeHelper;
import lib.app.monitor.runtime.click.report.ClickTraceReporter;
import lib.platform.common.network.EventCenter;
import lib.platform.common.network.scene.NetScene;
import lib.platform.common.util.base.StringUtils;
import lib.platform.common.util.base.account.session.manager.AccountSessionManager;
import org.greenrobot.eventbus.EventBus;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.utils.executor.Priority;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveParcelProductsPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveGiftPanelTabView;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import core.platform.sdk.tools.utils.StringResourceUtils;
import core.platform.sdk.tools.utils.StringUtils;
import core.platform.sdk.tools.utils.session.account.provider.AccountSessionProvider;
import core.platform.sdk.events.EventCenter;
import core.base.app.common.utils.drawable.PlaceholderImageRequest;
import core.base.app.common.utils.view.ViewMeasureUtils;
import core.base.app.common.utils.thread.AsyncTaskScheduler;
import core.base.app.common.user.cache.UserDataManager;
import core.base.app.common.network.scene.BusinessEvent;
import core.base.app.common.module.AppComponentHolder;
import core.base.app.common.components.image.loader.ImageLoader;
import core.base.app.common.components.wallet.events.WalletUpdateEvent;
import core.base.app.effect.pag.params.PagAnimationParams;
import core.base.app.live.feature.room.session.manager.LiveSessionManager;
import core.base.app.live.feature.gift.panel.events.LiveGiftSelectedEvent;
import core.base.app.live.feature.gift.box.events.LiveGiftPanelVisibilityEvent;
import core.base.app.live.common.storage.prefs.LivePreferenceStore;
import core.base.app.live.common.storage.prefs.LiveFeatureSwitch;
import core.base.app.live.common.helper.state.LiveStateHelper;
import core.base.app.live.common.helper.user.info.LiveUserInfoManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import lib.anim.listener.SimpleAnimatorListener;
import lib.core.biz.basic.action.ActionEngine;
import lib.core.biz.basic.utils.toast.ToastUtil;
import lib.core.biz.live.common.cache.live.manager.LiveCacheManager;
import lib.core.biz.live.common.player.helper.LivePlayerHelper;
import lib.core.biz.live.common.user.login.LiveLoginHelper;
import lib.core.biz.live.room.common.base.manager.LiveSessionManager;
import lib.core.biz.live.room.common.base.report.LiveGiftEventReporter;
import lib.core.biz.live.room.gift.panel.helper.LiveGiftActionReporter;
import lib.core.biz.live.room.gift.panel.helper.LiveGiftPanelHelper;
import lib.core.biz.live.room.gift.recharge.helper.LiveRechargeHelper;
import app.common.AppContextHolder;
import lib.platform.sdk.tools.app.account.session.manager.AccountSessionManager;
import android.graphics.Rect;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zentezo.hy.basic.resx.PPResxManager;
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveSendGiftGuideTipView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import common.app.business.basic.component.AppComponentHolder;
import common.app.business.basic.effect.cache.EffectConfigCache;
import common.app.business.basic.utils.display.ViewMeasureUtils;
import common.app.business.live.room.core.session.manager.LiveSessionManager;
import common.app.business.live.service.fun.mode.LiveFunModeManager;
import common.app.monitor.trace.click.view.ClickTrace;
import common.app.widget.popup.guide.core.window.EasyPopup;
import common.platform.sdk.tools.util.DebugConfig;
import common.platform.sdk.tools.util.StringResourceUtils;
import common.platform.sdk.tools.util.StringUtils;
import common.platform.sdk.tools.util.db.storage.session.SessionStorage;
import java.util.Iterator;
import kotlin.Unit;
import android.graphics.Bitmap;
import com.zentezo.hy.basic.downloader.LoachDownload;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftCountInfo;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveParcelItemView;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import lib.base.biz.common.gift.GiftResourceDownloader;
import lib.base.biz.common.gift.SubTypeGiftDownloader;
import lib.base.biz.common.service.ModuleServiceUtil;
import lib.base.biz.live.core.config.feature.LiveFeatureSwitch;
import lib.base.biz.live.core.state.room.LiveStateHelper;
import lib.base.biz.live.room.gift.panel.box.BoxEntryHelper;
import lib.platform.sdk.tools.text.TextUtil;
import android.util.Log;
import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftBean;
import com.zentezo.hy.live.component.roomGift.ui.dialog.LiveFillingGiftDialog;
import kotlin.jvm.functions.Function1;
import lib.app.business.live.base.common.utils.LiveFeatureSwitch;
import lib.app.business.live.base.common.utils.LivePreferenceStore;
import lib.app.business.live.gift.panel.recharge.helper.LiveRechargeHelper;
import lib.app.business.live.gift.panel.utils.count.LiveGiftCountCalculateUtils;
import lib.platform.sdk.tools.core.session.account.holder.SessionHolder;
import java.util.Collections;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftProductsPresenter;
import app.stats.event.EventStatistics;
import app.core.common.utils.helper.StringResourceUtils;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import app.platform.biz.component.provider.AppComponentHolder;
import app.platform.biz.entry.navigation.HomePageClickReporter;
import app.platform.biz.feature.room.session.manager.state.LiveSessionManager;
import app.platform.biz.feature.room.gift.bus.event.LiveGiftPanelVisibilityEvent;
import app.platform.biz.feature.module.storage.prefs.LivePreferenceStore;
import app.platform.biz.feature.module.data.cache.live.LiveCache;
import app.platform.biz.feature.module.user.account.LiveUserManager;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import app.anim.listener.SimpleAnimatorListener;
import app.core.biz.live.base.data.store.LivePreferenceStore;
import app.core.biz.live.gift.panel.model.event.LiveGiftPanelVisibilityEvent;
import app.platform.common.lib.util.StringUtils;
import app.platform.common.lib.util.session.manager.provider.SessionProvider;
import java.text.DecimalFormat;

/**
 * Serves as the view for both the gift presenter and the parcel presenter, and as the scene
 * listener for balance refreshes. Most fields are either view references bound in initView or
 * selection state. The inner listeners read and write that state through the static accessors and
 * bridges below, so renaming a field also means updating its accessor.
 */
public class LiveGiftPanelPopupWindow implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView, View.OnClickListener, LiveGiftPanelContract {

    /**
     * Root of the panel's view tree. initView creates it and inflates the panel layout into it,
     * showPopu adds it to indicatorContainer, and dismissWithAnimation or resetPopu removes it
     * again. Because it overrides dispatchKeyEvent, the panel can react to the back key while it
     * is attached.
     */
    public class PopupDecorView extends FrameLayout {

        public PopupDecorView(@NonNull Context context) {
            super(context);
        }

        public PopupDecorView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public PopupDecorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent keyEvent) {
            // MethodTracer.enter and MethodTracer.exit wrap the body with the same id throughout
            // this class, so every early return below calls exit before it leaves.
            MethodTracer.enter(89515);
            // Releasing the back key dismisses the panel
            if (keyEvent.getKeyCode() == 4) {
                // KEYCODE_BACK is 4 and ACTION_UP is 1. dismissPopu returns true only when it has
                // started the animated dismissal, and only then is the release consumed. The
                // press, and a release while the panel is not shown, go on to FrameLayout so the
                // host can still handle back.
                if (keyEvent.getAction() == 1 && LiveGiftPanelPopupWindow.this.dismissPopu(null)) {
                    MethodTracer.exit(89515);
                    return true;
                }
                boolean dispatchKeyEvent = super.dispatchKeyEvent(keyEvent);
                MethodTracer.exit(89515);
                return dispatchKeyEvent;
            }
            boolean dispatchKeyEvent2 = super.dispatchKeyEvent(keyEvent);
            MethodTracer.exit(89515);
            return dispatchKeyEvent2;
        }
    }

    /**
     * No-op base for send listeners, so callers override only the callbacks they need. dismissPopu
     * calls onDismiss and savePosition on whatever listener is set, and these empty defaults let
     * it do so without a full implementation.
     */
    public static abstract class EmptySendGiftClickListener implements LiveOnSendGiftButtonClickListener {
        @Override
        public void onHomePageClick(long receiverId) {
        }

        @Override
        public void onDismiss(boolean fromSendGiftSuccess) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct gift, long totalSendCount, long count, String changeSeatsPointPercentage,
                                      String giftEffectBelong, int groupId, int giftSource, String moduleId,
                                      String channelId, String pkId) {
        }

        @Override
        public void savePosition(long productId, long timeStamp) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct liveGiftProduct, long calibrationMark,
                                      long interactReceiverId,
                                      String boxGiftTipsKey, String gifteffectigurl, JSONObject jSONObject) {
        }

    }

    /**
     * Receives the show result. showPanelAnimated passes true when the entry animation ends.
     * dismissPopu passes false and then clears the listener, so each registration hears exactly
     * one dismissal.
     */
    public interface OnLizhiHandlePopuListener {
        void onShowResult(boolean showResult);
    }

    /**
     * Grid and tab constants. The paging code below writes the page size 8 as a literal instead of
     * reading gridColumnCount.
     */
    public static final int maxTabCount = 7;
    /**
     * Holds the same value as the parcel group id, which onTabSelected and the paging code test as
     * the literal -10086L.
     */
    public static final long noSelectionId = -10086L;
    public static final int gridColumnCount = 8;
    public static final int gridRowCount = 4;
    public static final String handlePopuTag = "LizhiHandlePopu";
    public static final String pandoraBoxTag = "pandora-box";
    /**
     * Static, so every panel instance shares it. updateTabRedPoint and updateTabRedPoints write it
     * through this: true when the parcel tab shows a red point and false when the point is hidden.
     */
    public static boolean firstLocate;
    public static final String treasureBoxTag = "treasure_box";
    public static final String giftTag = "gift";

    public ViewPager viewPager;
    public OnLizhiHandlePopuListener handlePopuListener;
    public ImageView bottomIconRight;
    public RelativeLayout bottomLayout;
    /**
     * Running page index used by addGroupPages. Each group's pages start at the current value, and
     * the value then advances by that group's page count. resetSelectionState sets it to 0 before
     * a rebuild, and rebuildGiftGroups hands it to the pager adapter as the page count.
     */
    public int columnCount;
    public TabLayout tabLayout;
    public RelativeLayout bottomLayout2;
    public LiveGiftProductsContract.IPresenter giftPresenter;
    public LinearLayout leftContainer;
    public LiveMultipleGiftPopupWindow multipleGiftPopupWindow;
    public LiveParcelProductsContract.IPresenter parcelPresenter;
    public TextView titleView;
    public LiveBoxGiftTipDialog boxGiftTipDialog;
    public GiftPanelHelper giftPanelHelper;
    public IconFontTextView arrowIcon;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public Button sendButton;
    /**
     * Height of contentView, measured lazily by updateHeight. It is the start offset of the entry
     * animation in showPanelAnimated and the end offset of the exit slide in dismissWithAnimation,
     * so a value of 0 would make both animations move nothing.
     */
    public int panelHeight;
    public IconFontTextView rightIconText;
    public RelativeLayout allGiftLayout;
    public String currentTabName;
    public volatile boolean isLoading = false;
    public RelativeLayout countInfoLayout;
    /**
     * Raw receiver id stored by setReceiverId and passed to onHomePageClick. targetUserId holds
     * the send target instead, which is 0 when the receiver is the logged-in user in an active
     * live.
     */
    public long receiverId;
    public TextView countTitleTextView;
    public long lastClickTime;
    public TextView countValueTextView;
    public String pageTitle;
    public LiveBoxGiftCountInfoLayout boxCountInfoLayout;
    public LiveBoxGiftPopupWindow boxGiftPopupWindow;
    public LiveGiftPanelPagerAdapter pagerAdapter;
    public LiveGiftGroup currentGiftGroup;
    public LiveGiftGroup lastGiftGroup;
    public List<LiveGiftGroup> giftGroupList;
    public TextView balanceTextView;
    public IconFontTextView firstIconText;
    public TextView balanceTextView2;
    public LiveNewUserWelfareManager newUserWelfareManager;
    public IconFontTextView firstIconText2;
    public TextView ferrisWheelTextView;
    public long interactGiftId;
    public LinearLayout giftResolveLayout;
    public LinearLayout bottomBarLayout;
    public LiveGiftProduct selectedGiftProduct;
    public ImageView giftResolveEntranceIcon;
    public TextView giftResolveEntranceText;
    public LiveParcelProduct selectedParcelProduct;
    public TextView ferrisWheelEntranceText;
    public LiveInteractProduct selectedInteractProduct;
    public CircleImageView avatarImageView;
    public long liveId;
    public TextView nameTextView;
    public long jockeyId;
    public TextView priceTextView;
    public long roomId;
    public HyEffectView effectView;
    public PopupDecorView decorView;
    public ShapeTvTextView receiverHomePageText;
    /**
     * Id of the highlighted item: a gift's productId after selectGift, or a parcel's itemId after
     * selectParcel. The delayed re-selection in onTabSelected, onBoxGiftWindowInfo,
     * handleBoxGiftSelection and savePosition all key on it.
     */
    public long selectedProductId;
    public String currentTabKey;
    public View contentView;
    public RelativeLayout allUserLayout;
    public View contentView2;
    public RecyclerView allGiftUserRecyclerView;
    public TextView emptyTextView;
    public ShapeTvTextView allUserSendButton;
    /**
     * Set by setSource. In mode 7, onLiveGiftSelectedEvent may show the multi-send control and
     * createInteractGroup builds the interact group; in other modes createInteractGroup returns
     * null.
     */
    public int panelMode;
    public View allUserView;
    public View emptyView;
    public ImageView closeImageView;
    public View bottomContentRoot;
    public ViewStub firstChargeStub;
    public SVGAImageView firstSvgaImageView;
    public TabLayout tabLayout2;
    public SVGAImageView secondSvgaImageView;
    public ScrollableViewPager viewPager2;
    public LiveAllGiftUserAdapter allGiftUserAdapter;
    public LiveGiftPanelRootPagerAdapter rootPagerAdapter;
    public View indicatorView;
    public int pagerHeight;
    public JSONObject interactExtra;
    public LiveOnSendGiftButtonClickListener sendGiftButtonClickListener;
    public AVLoadingIndicatorView loadingView;
    public View loadingLayout;
    public LZSpringIndicator springIndicator;
    public final String logTag;
    public long panelShowTime;
    public int selectedTabIndex;
    public int lastTabIndex;
    /**
     * 滑动页标题list
     */
    public List<View> tabViews = new LinkedList<>();
    public List<String> groupTitles = new ArrayList<>();
    public List<Integer> tabIcons;
    public List<Boolean> checkedStates;
    public List<String> groupKeys;
    public int giftGroupCount;
    public volatile int requestFlags;
    public long lastRefreshTime;
    public boolean isFirstShow;
    public boolean isDismissing;
    public boolean isDestroyed;
    public AtomicInteger requestCounter;
    public boolean darkTheme;
    public boolean hasNewGiftGroup;
    /**
     * When true, the default branch of refreshPanelVisibility hides the normal bottom layout.
     */
    public boolean isInteractMode = false;
    /**
     * Interact ids that have already been reported as exposed. reportInteractExposure adds to this
     * set so that each id is reported only once.
     */
    public Set<Long> exposedInteractIds;
    /**
     * Interact products queued for exposure while their group is not selected.
     * reportInteractExposure drains this list and clears it.
     */
    public List<LiveInteractProduct> interactProducts;
    /**
     * Rendering gate. refreshGiftPanel returns at once while this is false, and rebuildGiftGroups
     * renders the pager and tabs only when it is true. onListLiveGiftGroup also creates the pager
     * adapter with the value it holds at that moment.
     */
    public boolean appendMode;
    public int rowCount;
    public int itemWidth;
    public int itemHeight;
    public int scrollOffset;
    public int selectedCount;
    public Map<Long, List<Integer>> giftCountOptions;
    public int selectedPosition;
    /**
     * tab下的礼物滑动页下标
     */
    public int pageIndex = -1;
    public volatile boolean giftsLoaded;
    public volatile boolean parcelsLoaded;
    public volatile boolean interactLoaded;
    public volatile boolean usersLoaded;
    public LiveGiftParcelItemClickListener parcelItemClickListener;
    public OnLiveGiftInteractItemActionListener interactItemActionListener;
    /**
     * Background with its top corners rounded at radius 10. refreshThemeColors puts one of these
     * two drawables on contentView2 according to darkTheme.
     */
    public final Drawable lightBackground = ShapeBuilder.create(0).topLeftRadius(10.0F).topRightRadius(10.0F).solidColorRes(R.color.white).build();
    public final Drawable darkBackground = ShapeBuilder.create(0).topLeftRadius(10.0F).topRightRadius(10.0F).solidColorRes(R.color.color_10063A).build();
    public Context context;
    /**
     * Container found inside the constructor's view by indicatorId. showPopu adds decorView to it,
     * and hideKeyboard uses its window token.
     */
    public ViewGroup indicatorContainer;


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
    /**
     * The constructor copies this into logTag before it checks the context, so logTag is set
     * whatever context is passed.
     */
    public final String mTag = "LiveGiftPanelPopupWindow";
    public long mLastProductId = -1L;
    public int mSource = 0;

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
                // Runs before the branch below with show set to true. A box gift that is already
                // selected and has cached window info therefore shows its popup immediately;
                // otherwise the info is requested and onBoxGiftWindowInfo shows the popup when the
                // info arrives.
                LiveGiftPanelPopupWindow.applyGiftSelection(LiveGiftPanelPopupWindow.this, giftProduct, true);
                // Gifts that pass isProductAvailable are not sent from the panel. The panel closes
                // first, then the gift's action is dispatched and the click reported.
                if (LiveGiftPanelPopupWindow.isProductAvailable(LiveGiftPanelPopupWindow.this, giftProduct)) {
                    LiveGiftPanelPopupWindow.this.dismissPopu(null);
                    ActionDispatcher.dispatch(giftProduct.action, LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this));
                    GiftActionHandler.handleTacitGift(giftProduct.action);
                    LiveRoomGiftGiftPanelLanvoTixService.get().reportTacitGiftClick(String.valueOf(LiveGiftPanelPopupWindow.getLiveId(LiveGiftPanelPopupWindow.this)));
                } else if (LiveGiftPanelPopupWindow.isAiGiftProduct(LiveGiftPanelPopupWindow.this, giftProduct)) {//AI礼物
                    // Same flow as the branch above for gifts accepted by isAiGiftProduct: close
                    // the panel, dispatch the gift's action, hand it to the action handler and
                    // report the click.
                    LiveGiftPanelPopupWindow.this.dismissPopu(null);
                    ActionDispatcher.dispatch(giftProduct.action, LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this));
                    GiftActionHandler.handleAiGift(giftProduct.action);
                    LiveRoomGiftGiftPanelLanvoTixService.get().reportAIGiftClick(String.valueOf(LiveGiftPanelPopupWindow.getLiveId(LiveGiftPanelPopupWindow.this)));
                } else {
                    // Plain gifts become the selection and stay in the panel until the send button
                    // is pressed.
                    LiveGiftPanelPopupWindow.selectGiftProduct(LiveGiftPanelPopupWindow.this, giftProduct);
                }
                // The click report depends on isFirstShow. When it is set, productId is written
                // into extraJson and the whole object is reported. When it is not, the event is
                // built from the current tab title and the page indexes.
                if (LiveGiftPanelPopupWindow.isFirstShow(LiveGiftPanelPopupWindow.this)) {
                    if (LiveGiftPanelPopupWindow.getExtraJson(LiveGiftPanelPopupWindow.this) != null) {
                        try {
                            // put changes the shared extraJson, so productId stays in it and each
                            // later click overwrites the value. A null extraJson skips the report
                            // altogether.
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
                // Parcel clicks change only the selection; no click event is reported for them.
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
            // When the selected group matches the id from getLastPopupId and a current group
            // exists, exposure is reported at once, but only the first time each interactId
            // appears in the set from getSelectedIds. Otherwise the product is queued in the
            // interact product list for a later report.
            if (LiveGiftPanelPopupWindow.getSelectedGroupId(LiveGiftPanelPopupWindow.this) == LiveGiftPanelPopupWindow.getLastPopupId(LiveGiftPanelPopupWindow.this)) {
                if (LiveGiftPanelPopupWindow.getCurrentGroup(LiveGiftPanelPopupWindow.this) != null) {
                    if (liveInteractProduct != null) {
                        if (!LiveGiftPanelPopupWindow.getSelectedIds(LiveGiftPanelPopupWindow.this).contains(liveInteractProduct.interactId)) {
                            LiveGiftPanelPopupWindow.getSelectedIds(LiveGiftPanelPopupWindow.this).add(liveInteractProduct.interactId);
                            //曝光上报
                            LiveRoomGiftGiftPanelLanvoTixService.get().interactGiftElementExposure(LiveGiftPanelPopupWindow.getLiveId(LiveGiftPanelPopupWindow.this), liveInteractProduct.isFreeGift, String.valueOf(liveInteractProduct.giftId));
                        }
                    }
                }
            } else {
                if (liveInteractProduct != null) {
                    // The queue may receive the same product more than once.
                    // reportInteractExposure checks each id against exposedInteractIds before it
                    // reports.
                    LiveGiftPanelPopupWindow.getInteractProducts(LiveGiftPanelPopupWindow.this).add(liveInteractProduct);
                }
            }
            MethodTracer.exit(71023);
        }

        @Override
        public void onClickItem(@Nullable LiveInteractProduct interactProduct) {
            MethodTracer.enter(71022);
            // A null product, or no selected tab, ends the click without any effect.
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
                // The click counts only when the selected tab's group title equals the interact
                // tab title string. Clicks from another group's pages are therefore ignored.
                if (currentGroup.title != null && currentGroup.title.equals(interactTitle)) {
                    LiveGiftPanelPopupWindow.applyInteractSelection(LiveGiftPanelPopupWindow.this, interactProduct);
                    // refreshGiftList calls sendInteractGift, so a click on an interact item goes
                    // straight into the send checks without a separate press of the send button.
                    LiveGiftPanelPopupWindow.refreshGiftList(LiveGiftPanelPopupWindow.this);
                }
            }
            MethodTracer.exit(71022);
        }
    };

    /**
     * Keeps the spring indicator and the tab row in step with the gift pager. The pager holds the
     * pages of all groups end to end. Each global page is therefore turned into its index within
     * its group before it reaches the indicator, and crossing a group boundary selects the
     * neighbouring tab.
     */
    public ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        /**
         * 上报分组切换的统计
         */
        private void reportGroupSelected(TabLayout.Tab tab) {
            // Reports a group change caused by swiping. On a destroyed panel it only calls
            // setPopupShowing(false), and it tracks the event only when the indicator pager's
            // current item equals getPageCount. Otherwise it reports the slide event and tracks
            // the group. Any failure, including a tag that is not a LiveGiftGroup, is logged and
            // ignored.
            MethodTracer.enter(101264);
            if (tab != null && tab.getTag() != null) {
                try {
                    LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab.getTag();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("groupId", liveGiftGroup.groupId);
                    if (LiveGiftPanelPopupWindow.isDestroyed(LiveGiftPanelPopupWindow.this)) {
                        LiveGiftPanelPopupWindow.setPopupShowing(LiveGiftPanelPopupWindow.this, false);
                        if (LiveGiftPanelPopupWindow.getIndicatorViewPager(LiveGiftPanelPopupWindow.this) != null && LiveGiftPanelPopupWindow.getIndicatorViewPager(LiveGiftPanelPopupWindow.this).getCurrentItem() == LiveGiftPanelPopupWindow.getPageCount(LiveGiftPanelPopupWindow.this)) {
                            SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", liveGiftGroup.groupId)), false);
                        }
                    } else {
                        EventTracker.reportEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "EVENT_LIVE_PRESENT_GIFTGROUPS_SLIDE", jsonObject.toString());
                        SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", liveGiftGroup.groupId)), false);
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }
            MethodTracer.exit(101264);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            MethodTracer.enter(101263);
            // Forwards the scroll state unchanged. Exceptions from the indicator are swallowed, so
            // a failing indicator never stops the pager.
            if (LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this) != null) {
                ViewPager.SimpleOnPageChangeListener onPageChangeListener = LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).getOnPageChangeListener();
                if (onPageChangeListener != null) {
                    try {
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
                    // getGroupPagePositions returns the page list of the group that holds this
                    // position, and indexOf turns the global page into a local one. With pages [4,
                    // 5, 6], global page 5 becomes 1, which is the index the indicator bound to
                    // that group's BridgeViewPager expects.
                    List<Integer> positions = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getGroupPagePositions(position);
                    if (positions != null && positions.size() > 0) {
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
                        int indexOf = positions.indexOf(position);
                        try {
                            onPageChangeListener.onPageSelected(indexOf);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            Logz.tag("LizhiHandlePopu").d("onPageSelected：----------------------- 开始 -----------------------");
            LiveGiftPanelPopupWindow.updatePageOffset(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
            LiveGiftPanelPopupWindow.setCurrentTabIndex(LiveGiftPanelPopupWindow.this, position);
            // When the page change came from the loading path, the tab is already correct. The
            // method only updates the page offset, calls setAppendMode(false) and leaves.
            if (LiveGiftPanelPopupWindow.isLoading(LiveGiftPanelPopupWindow.this)) {
                LiveGiftPanelPopupWindow.updatePageOffset(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                LiveGiftPanelPopupWindow.setAppendMode(LiveGiftPanelPopupWindow.this, false);
                MethodTracer.exit(101262);
                return;
            }

            // During the first positioning after a refresh, the page is set programmatically. The
            // groups-loading state is cleared and no tab is changed.
            if (LiveGiftPanelPopupWindow.isRefreshing(LiveGiftPanelPopupWindow.this)) {
                LiveGiftPanelPopupWindow.updatePageOffset(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                LiveGiftPanelPopupWindow.setGroupsLoading(LiveGiftPanelPopupWindow.this, false);
                Logz.tag("LizhiHandlePopu").d("onPageSelected：首次定位");
                MethodTracer.exit(101262);
                return;
            }

            Logz.tag("LizhiHandlePopu").d("onPageSelected：lastPosition=%s， currentPosition=%s", LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
            // If the previous and current positions are equal, no tab change is needed.
            if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) == LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                MethodTracer.exit(101262);
                return;
            }

            if (LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this) != null) {
                // isGroupSwitched tells whether the two positions fall in different groups. Only
                // in that case is another tab chosen.
                boolean isSplite = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).isGroupSwitched(LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                if (isSplite) {
                    Logz.tag("LizhiHandlePopu").d("onPageSelected： - tab切换 - lastPosition=%s， currentPosition%s", LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                    int currentIndex = LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getSelectedTabPosition();
                    int needSelectedPosition = 0;
                    // A jump of more than one page is resolved through getTabIndexForPage. A
                    // one-page move goes to the adjacent tab: forward moves right and backward
                    // moves left. For example, previous 3 and current 4 across a group boundary
                    // with tab 1 selected gives tab 2.
                    if (Math.abs(LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this) - LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this)) > 1) {
                        needSelectedPosition = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getTabIndexForPage(LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
                    } else if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) < LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                        needSelectedPosition = currentIndex + 1;
                    } else if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) > LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                        needSelectedPosition = currentIndex - 1;
                    }

                    // The result is clamped to the tab range, so an adjacent move past the first
                    // or last tab stays on that tab.
                    if (needSelectedPosition > LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getTabCount() - 1) {
                        needSelectedPosition = LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getTabCount() - 1;
                    }

                    if (needSelectedPosition < 0) {
                        needSelectedPosition = 0;
                    }

                    TabLayout.Tab tab = LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getTabAt(needSelectedPosition);
                    reportGroupSelected(tab);
                    // Selecting the tab runs onTabSelected, which then places the pager inside the
                    // new group. reportGroupSelected runs first, so the report carries this tab's
                    // group.
                    tab.select();
                    LiveGiftPanelPopupWindow.updateSelectedTab(LiveGiftPanelPopupWindow.this, tab);
                    Logz.tag("LizhiHandlePopu").d("tab switch, lastPosition=%d, currentPosition=%d, lastTabPosition=%d, newTabPosition=%d", LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this), currentIndex, needSelectedPosition);
                }
            }
            Logz.tag("LizhiHandlePopu").d("onPageSelected：----------------------- 结束 -----------------------");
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
            int currentIndex = (int) view.getTag(R.id.live_tab_index);
            TabLayout.Tab tab = LiveGiftPanelPopupWindow.getTabLayout(LiveGiftPanelPopupWindow.this).getTabAt(currentIndex);
            if (tab != null) {
                LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab.getTag();
                String groupNamePrefs = liveGiftGroup.groupId + "";
                EventTracker.reportEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "EVENT_LIVE_ITEMPANEL_PANEL_CLICK", String.format(Locale.CHINA, "{\"groupId\": \"%s\"}", groupNamePrefs));
                try {
                    SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", groupNamePrefs)), false);
                } catch (JSONException e) {
                    Logz.e(e);
                }
                // setAppendMode(true) runs before tab.select(), so the onTabSelected that select
                // triggers already sees the new mode.
                LiveGiftPanelPopupWindow.setAppendMode(LiveGiftPanelPopupWindow.this, true);
                tab.select();
                LiveGiftPanelPopupWindow.updateViews(LiveGiftPanelPopupWindow.this);
            }
            // Reports the click with the time spent in this handler, measured from the
            // elapsedRealtime value read at entry.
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
            Logz.tag("LizhiHandlePopu").d("onTabSelected：===================== 开始 ===========================");
            Logz.tag("LizhiHandlePopu").d("onTabSelected：tab 选中，lastPosition=%s， currentPosition=%s", LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this), LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this));
            Logz.tag("LizhiHandlePopu").d("onTabSelected：tab 选中，title=" + ((LiveGiftGroup) tab.getTag()));
            LiveGiftPanelPopupWindow.setNormalGiftHidden(LiveGiftPanelPopupWindow.this, false);
            if (LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this) != null) {
                LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
                // Default layout for gift groups: the normal bottom layout is shown and the
                // interact bar hidden. The parcel branch and the interact branch below change
                // this.
                LiveGiftPanelPopupWindow.getBottomLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                LiveGiftPanelPopupWindow.getBottomBarLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                // -10086 是礼物包裹分组的id
                if (group.groupId == -10086L) {//礼物包裹
                    Logz.tag("LizhiHandlePopu").d("onTabSelected：包裹");
                    LiveGiftPanelPopupWindow.refreshGiftPanelFlag(LiveGiftPanelPopupWindow.this, true);
                    List<LiveParcelProduct> parcels = group.parcels;
                    // An empty parcel group hides the list and the bottom layout and shows the
                    // empty parcel state instead.
                    if (parcels == null || parcels.size() == 0) {
                        Logz.tag("LizhiHandlePopu").d("onTabSelected：空包裹");
                        LiveGiftPanelPopupWindow.setNormalGiftHidden(LiveGiftPanelPopupWindow.this, true);
                        LiveGiftPanelPopupWindow.setGiftListShown(LiveGiftPanelPopupWindow.this, false);
                        LiveGiftPanelPopupWindow.setParcelEmptyState(LiveGiftPanelPopupWindow.this, false, false);
                        LiveGiftPanelPopupWindow.getBottomLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                    }
                } else if (group.groupId == LiveGiftPanelPopupWindow.getLastPopupId(LiveGiftPanelPopupWindow.this)) {
                    // For the group whose id matches getLastPopupId, the interact bottom bar
                    // replaces the normal one. resetTabs then delegates to
                    // reportInteractGiftExposure.
                    LiveGiftPanelPopupWindow.refreshGiftPanelFlag(LiveGiftPanelPopupWindow.this, false);
                    LiveGiftPanelPopupWindow.getBottomBarLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                    LiveGiftPanelPopupWindow.getBottomLayout(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                    //互动礼物
                    LiveGiftPanelPopupWindow.resetTabs(LiveGiftPanelPopupWindow.this);
                } else {
                    LiveGiftPanelPopupWindow.refreshGiftPanelFlag(LiveGiftPanelPopupWindow.this, false);
                }
                // setSelectedGroupId also clears defaultGroupId and passes the position to the
                // send listener through savePosition.
                LiveGiftPanelPopupWindow.this.setSelectedGroupId(group.groupId);
                LiveGiftPanelPopupWindow.this.showBalanceTip(group.title);
                LiveGiftPanelPopupWindow.recordSelectedTab(LiveGiftPanelPopupWindow.this, tab);
                Logz.tag("LizhiHandlePopu").d("TabLayout 回调 - liveParcelGroupForAppend = " + group.toString());
                LiveGiftPanelPopupWindow.updateSelectedTab(LiveGiftPanelPopupWindow.this, tab);
                // Global page numbers of this group, in order, as returned by the adapter.
                List<Integer> positions = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getPagePositionsByGroupId(group.groupId);
                int selectPosition = -1;
                if (positions != null && positions.size() > 0) {
                    // Chooses which page of the group to open. During the first positioning after
                    // a refresh it uses the saved scroll position. When the change came from
                    // loading, or when moving forward, it opens the first page; when moving back,
                    // the last page; otherwise the current page offset. With pages [4, 5, 6],
                    // moving forward opens 4 and moving back opens 6.
                    if (LiveGiftPanelPopupWindow.isRefreshing(LiveGiftPanelPopupWindow.this)) {
                        Logz.tag("LizhiHandlePopu").d("onTabSelected：首次定位");
                        LiveGiftPanelPopupWindow.setGroupsLoading(LiveGiftPanelPopupWindow.this, false);
                        selectPosition = LiveGiftPanelPopupWindow.getScrollPosition(LiveGiftPanelPopupWindow.this);
                        Logz.tag("LizhiHandlePopu").d("onTabSelected：默认赋值 - needSelectedPosition=%s", selectPosition);
                    } else if (LiveGiftPanelPopupWindow.isLoading(LiveGiftPanelPopupWindow.this)) {
                        selectPosition = positions.get(0);
                        Logz.tag("LizhiHandlePopu").d("onTabSelected：点击赋值 - needSelectedPosition=%s", selectPosition);
                    } else if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) < LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                        selectPosition = positions.get(0);
                        Logz.tag("LizhiHandlePopu").d("onTabSelected：左切换赋值 - needSelectedPosition=%s", selectPosition);
                    } else if (LiveGiftPanelPopupWindow.getTabPosition(LiveGiftPanelPopupWindow.this) > LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this)) {
                        selectPosition = positions.get(positions.size() - 1);
                        Logz.tag("LizhiHandlePopu").d("onTabSelected：右切换赋值 - needSelectedPosition=%s", selectPosition);
                    } else {
                        Logz.tag("LizhiHandlePopu").d(" 首次打开礼物面板：mSelectGroupId=%s", LiveGiftPanelPopupWindow.getSelectedGroupId(LiveGiftPanelPopupWindow.this));
                        LiveGiftPanelPopupWindow.updateSelectedGroupId(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getSelectedGroupId(LiveGiftPanelPopupWindow.this));
                        selectPosition = LiveGiftPanelPopupWindow.getPageOffset(LiveGiftPanelPopupWindow.this);
                        Logz.tag("LizhiHandlePopu").d("onTabSelected：首次打开礼物面板 - needSelectedPosition=%s", selectPosition);
                    }

                    // The guard also covers a gift pager that has not been bound yet.
                    if (selectPosition != -1 && LiveGiftPanelPopupWindow.getViewPager(LiveGiftPanelPopupWindow.this) != null) {
                        Logz.tag("LizhiHandlePopu").d("onTabSelected：needSelectedPosition=%s", selectPosition);
                        LiveGiftPanelPopupWindow.getViewPager(LiveGiftPanelPopupWindow.this).setCurrentItem(selectPosition);
                    }
                }

                if (positions != null && positions.size() > 0) {
                    // renderGiftGroups stored this BridgeViewPager on the tab's custom view. A tab
                    // without one skips the indicator binding.
                    ViewPager indicatorViewPager = (BridgeViewPager) tab.getCustomView().getTag(R.id.live_tab_viewPager);
                    if (indicatorViewPager != null) {
                        BridgeViewPager.BridgePagerAdapter pagerAdapter = (BridgeViewPager.BridgePagerAdapter) indicatorViewPager.getAdapter();
                        if (pagerAdapter != null) {
                            // The bridge adapter's count becomes the group's page count, so the
                            // spring indicator draws one dot for each page of this group only.
                            pagerAdapter.count = positions.size();
                            if (!LiveGiftPanelPopupWindow.getMultipleMode(LiveGiftPanelPopupWindow.this)) {
                                LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).setIndicatorColors(R.color.color_b3b3b3, R.color.color_e6e6e6);
                            }
                            LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).setViewPager(indicatorViewPager);
                            int indicatorCount = indicatorViewPager.getAdapter().getCount();
                            // Indicator visibility: more than one page shows it. A single page
                            // hides it, as GONE for the getLastPopupId group and as INVISIBLE,
                            // which keeps its space, for any other group.
                            int visibility = indicatorCount <= 1 ? group.groupId == LiveGiftPanelPopupWindow.getLastPopupId(LiveGiftPanelPopupWindow.this) ? View.GONE : View.INVISIBLE : View.VISIBLE;
                            LiveGiftPanelPopupWindow.getSpringIndicator(LiveGiftPanelPopupWindow.this).setVisibility(visibility);
                        }
                    }
                }

                View view = tab.getCustomView();
                TextView tv_groupName = view.findViewById(R.id.tv_groupName);
                LiveGiftPanelPopupWindow.getMultipleMode(LiveGiftPanelPopupWindow.this);
                // The selected tab's text is white and bold. onTabUnselected and renderGiftGroups
                // use dimmed white_30 text at normal weight.
                tv_groupName.setTextColor(StringResourceUtils.getColor(R.color.white));
                tv_groupName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (group != null) {
                    final LiveGiftGroup liveGiftGroup = group;
                    // A group with a guide icon shows that icon in coinImageView. A click opens
                    // the group's guideAction when one is present and reports the click either
                    // way. An empty icon hides the view.
                    if (!StringUtils.isEmpty(group.guideIcon)) {
                        LiveGiftPanelPopupWindow.getCoinImageView(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                        LZImageLoader.getInstance().displayImage(group.guideIcon, LiveGiftPanelPopupWindow.getCoinImageView(LiveGiftPanelPopupWindow.this));
                        LiveGiftPanelPopupWindow.getCoinImageView(LiveGiftPanelPopupWindow.this).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodTracer.enter(110753);
                                long id = SystemClock.elapsedRealtime();
                                try {
                                    if (!StringUtils.isBlank(liveGiftGroup.guideAction)) {
                                        // A malformed guideAction throws JSONException, which
                                        // skips both the navigation and the report; the outer
                                        // catch only logs it.
                                        Action action = Action.parseJson(new JSONObject(liveGiftGroup.guideAction), "");
                                        Intent actionIntent = AppComponentHolder.Services.actionService.getActionIntent(action, LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "", 0, 0);
                                        if (actionIntent != null && LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this) != null) {
                                            LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this).startActivity(actionIntent);
                                        }
                                    }
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("groupId", liveGiftGroup.groupId);
                                        EventTracker.reportEventWithType(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this), "EVENT_LIVE_LIVEHOME_ITEMPANEL_GIFT_INFO_CLICK", object.toString(), 1);
                                    } catch (JSONException e) {
                                        Logz.e(e);
                                    }
                                } catch (JSONException e) {
                                    Logger2.error(e);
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
                    // Stores the pending page together with 150 when a page was chosen above, and
                    // with 1500 when it falls back to getScrollPosition.
                    LiveGiftPanelPopupWindow.setPendingTabIndex(LiveGiftPanelPopupWindow.this, selectPosition);
                    LiveGiftPanelPopupWindow.setLastTabIndex(LiveGiftPanelPopupWindow.this, 150);
                } else {
                    LiveGiftPanelPopupWindow.setPendingTabIndex(LiveGiftPanelPopupWindow.this, LiveGiftPanelPopupWindow.getScrollPosition(LiveGiftPanelPopupWindow.this));
                    LiveGiftPanelPopupWindow.setLastTabIndex(LiveGiftPanelPopupWindow.this, 1500);
                }
                // Posted with the delay from getSelectedPosition. The runnable scans the products
                // of page getSelectedCount for the id held in selectedProductId and re-selects the
                // match.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.enter(107961);
                        Logz.e("hwl=== run()....");
                        int currentItem = LiveGiftPanelPopupWindow.getSelectedCount(LiveGiftPanelPopupWindow.this);
                        boolean allow = false;
                        // Parcel groups match on itemId and gift groups on productId. For an
                        // interact group a match only prevents the fallback below; no selection is
                        // applied.
                        if (group.groupId == -10086L) {//礼物包裹
                            List<LiveParcelProduct> parcelsList = LiveGiftPanelPopupWindow.getPagerAdapter(LiveGiftPanelPopupWindow.this).getParcelsAt(currentItem);
                            if (parcelsList != null && parcelsList.size() > 0) {
                                for (LiveParcelProduct parcelProduct : parcelsList) {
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

                        Logz.e("hwl=== run() %s....", allow);
                        if (allow == false) {// 没找到已选中的，默认选中第一个
                            // The fallback prefers the group's first gift. A group that has only
                            // parcels clears the gift selection with null, which closes any box
                            // gift popup, and then selects its first parcel.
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
                // Updates the top button label: the parcel label on the parcel tab, the default
                // label on any other tab.
                LiveGiftPanelPopupWindow.updateActionText(LiveGiftPanelPopupWindow.this, tab);
            }
            Logz.tag("LizhiHandlePopu").d("onTabSelected：===================== 结束 ===========================");
            MethodTracer.exit(94023);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            MethodTracer.enter(94025);
            // Restores the dimmed, normal-weight look on the tab that lost the selection.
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

    public Context mContext;

    /**
     * ViewPager that only carries a page count for the spring indicator. renderGiftGroups stores
     * one instance for each group tab on the tab's custom view under live_tab_viewPager.
     */
    public static class BridgeViewPager extends ViewPager {

        public BridgeViewPager(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getCurrentItem() {
            MethodTracer.enter(110791);
            int currentItem = super.getCurrentItem();
            MethodTracer.exit(110791);
            return currentItem;
        }

        /**
         * Adapter with a count and no pages. onTabSelected sets count to the group's page count
         * before the indicator is bound to it.
         */
        public static class BridgePagerAdapter extends PagerAdapter {

            public int count;

            public BridgePagerAdapter() {
            }

            @Override
            public int getCount() {
                return this.count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                MethodTracer.enter(109924);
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
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long targetUserId, String targetUserIds,
                String countString, int giftCount, int sendSource, String extraData, String sceneData,
                String reportData) {}

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long targetUserId, String targetUserIds,
                String countString, JSONObject extraJson) {}

        @Override
        public void savePosition(long groupId, long productId) {
        }
    }

    /**
     * Only an Activity context initialises the panel. With any other context only logTag is set,
     * mContext stays null and initView never runs. The indicator container is looked up in the
     * given view by indicatorId.
     */
    public LiveGiftPanelPopupWindow(Context context, View view, int indicatorId, boolean singleTheme, boolean dimBackground) {
        this.logTag = mTag;
        if (context instanceof Activity) {
            this.mContext = context;
            this.context = context;
            this.mSingleTheme = singleTheme;
            this.dimBackground = dimBackground;
            // The id must resolve inside the given view, because showPopu adds decorView to this
            // container.
            indicatorContainer = view.findViewById(indicatorId);
            initView(context);
        }
    }

    /**
     * Static. dismissPopu takes the animated path only when this is true and decorView has a
     * parent.
     */
    public static boolean panelShown;
    public ViewPager groupViewPager;
    public ImageView coinImageView;
    public RelativeLayout giftPanelBottomLayout;
    public RelativeLayout headerLayout;
    public TextView giftCountTextView;
    public IconFontTextView coinIconText;
    public int panelType;
    public IconFontTextView multipleArrowIcon;
    public long anchorId;
    public String source;
    public LiveGiftGroup currentGroup;
    public LiveGiftProduct selectedProduct;
    public LiveParcelProduct selectedParcel;
    public long selectedGroupId;
    public String currentTabTitle;
    public View rootView;
    public TextView titleTextView;
    public View maskView;
    public TabLayout rootTabLayout;
    public View parcelView;
    public JSONObject extraJson;
    public LiveOnSendGiftButtonClickListener sendGiftClickListener;
    public AVLoadingIndicatorView loadingIndicator;
    public View refreshView;
    public int defaultTab;
    public int defaultPosition;
    public List<Integer> groupIds;
    public List<Boolean> groupRedDots;
    public List<String> groupIconUrls;
    public int groupSource;
    public volatile int loadState;
    public boolean firstShow;
    public boolean loading;
    public boolean showing;
    public int tabIndex;
    public int pageOffset;
    public int sendCountLimit;
    public Map<Long, List<Integer>> giftCountMap;
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public volatile boolean refreshing;
    public volatile boolean destroyed;
    public volatile boolean newGiftGroupLoaded;
    public ViewGroup parentView;

    /**
     * The static accessors and bridges below let the anonymous listeners reach fields and private
     * methods. Most return a field directly; a few forward to a single private method.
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
     * True once lastClickTime is positive. showPanelAnimated skips the parcel request in that
     * case, and the mode 7 branch of refreshGiftPanel requires it to be false.
     */
    public static boolean checkSendGift(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTracer.enter(109740);
        boolean hasRecentRefresh = liveGiftPanelPopupWindow.hasRecentRefresh();
        MethodTracer.exit(109740);
        return hasRecentRefresh;
    }

    public static int getGroupSource(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.groupSource;
    }

    /**
     * Forwards to refreshAllGiftUserIfShown. showPanelAnimated calls it when getPendingCount
     * returns 0.
     */
    public static void refreshSelection(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTracer.enter(109741);
        liveGiftPanelPopupWindow.refreshAllGiftUserIfShown();
        MethodTracer.exit(109741);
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

    /**
     * Forwards to handleBoxGiftSelection, where selected becomes the show flag that decides
     * whether the box gift popup may open.
     */
    public static void applyGiftSelection(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow, LiveGiftProduct liveGiftProduct, boolean selected) {
        MethodTracer.enter(109722);
        liveGiftPanelPopupWindow.handleBoxGiftSelection(liveGiftProduct, selected);
        MethodTracer.exit(109722);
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
     * Forwards to sendInteractGift, so callers of this bridge start an interact send.
     */
    public static void refreshGiftList(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTracer.enter(109727);
        liveGiftPanelPopupWindow.sendInteractGift();
        MethodTracer.exit(109727);
    }

    public static LiveGiftProduct getSelectedProduct(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.selectedProduct;
    }

    public static long getSelectedGroupId(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.selectedGroupId;
    }

    public static void resetCount(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTracer.enter(109745);
        liveGiftPanelPopupWindow.resetCountView();
        MethodTracer.exit(109745);
    }

    public static long getInteractGiftId(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.interactGiftId;
    }

    public static void refreshPanel(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTracer.enter(109746);
        liveGiftPanelPopupWindow.refreshPanelVisibility();
        MethodTracer.exit(109746);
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
        MethodTracer.enter(109729);
        liveGiftPanelPopupWindow.dismissGiveGiftGuideTip();
        MethodTracer.exit(109729);
    }

    public static RelativeLayout getGiftPanelBottomLayout(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.giftPanelBottomLayout;
    }

    public static LinearLayout getBottomBarLayout(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.bottomBarLayout;
    }

    /**
     * Forwards to reportInteractGiftExposure. onTabSelected calls it when the group from
     * getLastPopupId is selected.
     */
    public static void resetTabs(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        MethodTracer.enter(109733);
        liveGiftPanelPopupWindow.reportInteractGiftExposure();
        MethodTracer.exit(109733);
    }

    public static int getPageIndex(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.pageIndex;
    }

    public static ViewPager getGroupViewPager(LiveGiftPanelPopupWindow liveGiftPanelPopupWindow) {
        return liveGiftPanelPopupWindow.groupViewPager;
    }

    /**
     * Closes the panel. It returns true when the slide-out animation started, in which case
     * runnable runs at the end of the animation. Otherwise runnable runs here and false is
     * returned. The listener callbacks, unregistration and state resets come before that choice,
     * so they happen on every call.
     */
    @Override
    public boolean dismissPopu(Runnable runnable) {
        MethodTracer.enter(109638);
        resetPanelState();
        showing = false;
        // Guarded because showPopu registers only when the panel is not registered yet, which
        // keeps register and unregister paired across repeated shows and dismissals.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LiveNewUserWelfareManager manager = newUserWelfareManager;
        if (manager != null) {
            manager.release();
        }
        LiveOnSendGiftButtonClickListener dismissListener = this.sendGiftClickListener;
        if (dismissListener != null) {
            // onDismiss gets true whenever a runnable was passed, whatever that runnable does.
            dismissListener.onDismiss(runnable != null);
        }
        LiveOnSendGiftButtonClickListener positionListener = this.sendGiftClickListener;
        if (positionListener != null) {
            // The selected group and product are handed to the listener on every dismissal,
            // animated or not.
            positionListener.savePosition(selectedGroupId, selectedProductId);
        }
        AVLoadingIndicatorView indicator = this.loadingIndicator;
        if (indicator != null) {
            indicator.hide();
        }
        OnLizhiHandlePopuListener listener = handlePopuListener;
        if (listener != null) {
            // The show listener is notified once and then cleared, so a new one has to be set
            // before the next show.
            listener.onShowResult(false);
            handlePopuListener = null;
        }
        // defaultTab set to -1 and an emptied page map make the next rebuild recompute both.
        defaultTab = -1;
        if (giftCountMap != null) {
            giftCountMap.clear();
        }
        // Op 128 is the scene whose success end() uses to refresh the balance. It is removed
        // on every dismissal.
        EventCenter.getInstance().removeSceneEndListener(128, this);
        // Only a shown panel with an attached decorView is animated out. dismissWithAnimation
        // still checks giftPanelEnabled before it does anything.
        if (panelShown && decorView.getParent() != null) {
            dismissWithAnimation(runnable);
            MethodTracer.exit(109638);
            return true;
        }
        if (runnable != null) {
            runnable.run();
        }
        // The selected key is cleared only on this non-animated path.
        GiftPanelStateHelper.setSelectedKey("");
        MethodTracer.exit(109638);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        MethodTracer.enter(109639);
        // Goes through decorView so the back key handling stays in PopupDecorView alone.
        boolean dispatchKeyEvent = decorView.dispatchKeyEvent(keyEvent);
        MethodTracer.exit(109639);
        return dispatchKeyEvent;
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.enter(109640);
        // Only the op 128 scene, arriving as a BusinessEvent with a success result from
        // NetResultChecker, refreshes the balance; every other scene end is ignored.
        if (scene != null && scene.getOp() == 128 && scene instanceof BusinessEvent
                && NetResultChecker.INSTANCE.isSuccess(errType, errCode)) {
            renderMoneyTextView();
        }
        MethodTracer.exit(109640);
    }

    @Override
    public void hideLoadingView() {
        MethodTracer.enter(109681);
        AVLoadingIndicatorView indicator = this.loadingIndicator;
        if (indicator != null) {
            // 8 is View.GONE.
            indicator.setVisibility(8);
        }
        MethodTracer.exit(109681);
    }

    @Override
    public void hideRefreshView() {
        MethodTracer.enter(109683);
        View view = this.refreshView;
        if (view != null) {
            view.setVisibility(8);
        }
        MethodTracer.exit(109683);
    }

    /**
     * Receives box gift window info keyed by productId and attaches it to every matching gift in
     * every group of giftGroupList, so later selections can show the popup without a new request.
     * giftGroupList must already be set; onListLiveGiftGroup assigns it.
     */
    @Override
    public void onBoxGiftWindowInfo(Map<Long, BoxGiftWindowInfo> map, boolean showTip) {
        MethodTracer.enter(109644);
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getGiftBoxProvider()
                .info("LiveGiftPanelPopupWindow", "onBoxGiftWindowInfo",
                "requestPPGetBoxGiftWindowInfo response size:%s, current selectPid:%s", map.size(), selectedProductId);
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
        // If the selected gift is in the response and still has a bound LiveGiftItemView, its item
        // is redrawn. When showTip is set, the box gift popup also opens over it.
        // handleBoxGiftSelection sends its show flag with the request that leads here.
        LiveGiftProduct current = this.selectedProduct;
        if (current != null && map.containsKey(current.productId)) {
            Object itemView = this.selectedProduct.itemView;
            if (itemView != null && itemView instanceof LiveGiftItemView) {
                LiveGiftProduct product = this.selectedProduct;
                ((LiveGiftItemView) product.itemView).updateProduct(product);
                if (showTip) {
                    LiveGiftProduct tipProduct = this.selectedProduct;
                    showBoxGiftWindow((LiveGiftItemView) tipProduct.itemView, tipProduct.boxGiftWindowInfo);
                }
            }
        }
        MethodTracer.exit(109644);
    }

    /**
     * Click handler for the panel's own buttons. A shared throttle key drops fast repeats, and
     * every exit reports the click duration. Ids are tested in this order: the parcel use button,
     * then every id except the five balance and recharge views, then those five.
     */
    @Override
    public void onClick(View view) {
        MethodTracer.enter(109659);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!ClickThrottle.canClick("btn_key_3")) {
            ClickTraceReporter.report((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
            MethodTracer.exit(109659);
            return;
        }
        int viewId = view.getId();
        // The parcel use button does nothing until a parcel is selected.
        if (viewId == R.id.live_parcel_use_button) {
            if (selectedParcel != null) {
                useParcel();
            }
        } else if (viewId != R.id.lizhi_popu_coin_img && viewId != R.id.lizhi_popu_money && viewId != R.id.lizhi_popu_arrows
                && viewId != R.id.lizhi_popu_balance && viewId != R.id.lizhi_popu_recharge_tv) {
            // Right-hand send button. On the parcel tab with a parcel selected it uses the parcel;
            // otherwise a selected gift goes down one of three paths according to its type.
            if (viewId == R.id.multiple_live_btn_right) {
                TabLayout groupTabLayout = tabLayout;
                TabLayout.Tab tabAt = groupTabLayout.getTabAt(groupTabLayout.getSelectedTabPosition());
                if (tabAt == null) {
                    ClickTraceReporter.report((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTracer.exit(109659);
                    return;
                }
                Object tag = tabAt.getTag();
                if (tag instanceof LiveGiftGroup) {
                    LiveGiftGroup group = (LiveGiftGroup) tag;
                    String parcelTabTitle = context.getResources().getString(R.string.live_parcel_tab_title);
                    String title = group.title;
                    if (title != null && title.equals(parcelTabTitle) && selectedParcel != null) {
                        useParcel();
                        ClickTraceReporter.report((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                        MethodTracer.exit(109659);
                        return;
                    }
                }
                if (selectedProduct != null) {
                    Logz.i("\u8d60\u9001\u793c\u7269\u7ec4id\u4e3a:%s", new Object[]{Long.valueOf(selectedGroupId)});
                    // Box gifts and gifts of subtype 6 close the panel and run the gift's action.
                    // All other gifts go through the login and balance checks in sendGift.
                    if (isBoxGift(selectedProduct)) {
                        onTacitGiftClick();
                    } else if (isSpecialGift(selectedProduct)) {
                        onAiGiftClick();
                    } else {
                        sendGift();
                    }
                }
            } else if (viewId == R.id.multiple_live_btn_left) {
                // The count picker popup is created once and reused. Picking an entry writes its
                // count into giftCountTextView, or its title when the count is 0 or less, and
                // stores the bean as the tag from which sendGift reads the report code.
                if (multipleGiftPopupWindow == null) {
                    multipleGiftPopupWindow = new LiveMultipleGiftPopupWindow(context,
                            new LiveMultipleGiftPopupWindow.onMultipleGiftClickListener() {
                        @Override
                        public void onItemMultipleGiftClick(LiveGiftCount bean) {
                            MethodTracer.enter(103667);
                            if (bean != null) {
                                String countText = String.valueOf(bean.count);
                                String displayText = bean.count <= 0 ? bean.title : countText;
                                LiveGiftPanelPopupWindow.getGiftCountTextView(LiveGiftPanelPopupWindow.this).setText(displayText);
                                LiveGiftPanelPopupWindow.getGiftCountTextView(LiveGiftPanelPopupWindow.this).setTag(bean);
                            }
                            MethodTracer.exit(103667);
                        }

                        @Override
                        public void onPopDimission() {
                            MethodTracer.enter(103668);
                            LiveGiftPanelPopupWindow.getMultipleArrowIcon(LiveGiftPanelPopupWindow.this)
                                    .setText(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this).getResources()
                                    .getString(R.string.live_multiple_gift_btn_icon_up));
                            MethodTracer.exit(103668);
                        }
                    });
                }
                // The arrow points down while the picker is open; onPopDimission turns it back up.
                multipleArrowIcon.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_down));
                EventReporter.onEvent(context, "EVENT_LIVE_PRESENT_GIFTCOUNTLIST");
                // Parcel mode is set only when isTabTitle accepts the parcel tab title and at most
                // one target user is picked.
                if (isOnlySingleParcel()) {
                    multipleGiftPopupWindow.setParcelMode(true);
                }
                multipleGiftPopupWindow.showAtAnchor(giftPanelBottomLayout);
            } else if (viewId == R.id.packet_record) {
                // Packet record opens an action whose JSON comes from live config. An empty string
                // does nothing, and a parse failure is only printed.
                String giftPacketRecordActionString = AppComponentHolder.Services.liveConfigService.getGiftPacketRecordActionString();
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
                Logz.e(exception);
            }
            // If tryShowRecharge returns false, the flow falls back to the payment center, but
            // only when the context is an LZTradeActivity.
            if (!RechargeHelper.tryShowRecharge(context, false, 0, liveId, "gift") && context instanceof LZTradeActivity) {
                PaymentCenter.gotoRecharge();
            }
            dismissPopu(null);
        } else {
            LoginEntry.start(context);
        }
        ClickTraceReporter.report((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
        MethodTracer.exit(109659);
    }
    public RelativeLayout rootLayout;
    public int currentPageIndex;
    public LiveGiftProductsContract.IPresenter productsPresenter;
    public IconFontTextView tipsIconView;
    public IconFontTextView arrowIconView;
    public long targetUserId;
    public LiveGiftProduct selectedGift;
    public long defaultGroupId;
    public long interactRoomId;
    public TextView hintTextView;
    public View anchorView;
    public List<String> groupNames = new ArrayList<>();
    public List<Integer> groupGiftCounts = new ArrayList<>();
    public List<Boolean> groupTittles = new ArrayList<>();
    public volatile int loadFlags;
    public boolean hasParcelUpdated;

    private void updateHeight() {
        MethodTracer.enter(109611);
        // Caches the first non-zero height; once panelHeight is set, later calls change nothing.
        if (panelHeight == 0) {
            panelHeight = contentView.getHeight();
        }
        // Height might still be zero after contentView#getHeight();
        if (panelHeight == 0) {
            int[] size = ViewMeasureUtils.measureSize(contentView);
            panelHeight = size[1];
            Logger2.info("lizhiHeight = " + panelHeight);
        }
        MethodTracer.exit(109611);
    }

    private boolean hasRecentRefresh() {
        return lastClickTime > 0;
    }

    /**
     * Runs on the main thread. showPopu registers the panel with EventBus and dismissPopu
     * unregisters it, so these events arrive only while the panel is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftSelectedEvent(LiveGiftSelectedEvent event) {
        MethodTracer.enter(109601);
        // A gift event updates the gift selection and switches to gift mode. The multi-send
        // control shows only in panel mode 7 and only for a gift marked multiple.
        if (event.data instanceof LiveGiftProduct) {
            Logz.d("onLiveGiftSelectedEvent livegiftproduct");
            updateSelectedGift((LiveGiftProduct) event.data);
            selectedGift.isSelected = true;
            countInfoLayout.setEnabled(selectedGift != null);
            if (panelMode == 7) {
                setMultiSendVisible(selectedGift.multiple);
            } else {
                setMultiSendVisible(false);
            }

            switchPanelMode(false);
            updateSelectedGroup((LiveGiftGroup) null);
        } else if (event.data instanceof LiveParcelProduct) {
            Logz.d("onLiveGiftSelectedEvent LiveParcelProduct");
            LiveParcelProduct product = (LiveParcelProduct) event.data;
            updateSelectedParcel(product);
            selectedParcelProduct.isSelected = true;
            if (panelMode == 7) {
                setMultiSendVisible(selectedParcelProduct.isSupportMuti());
            } else {
                setMultiSendVisible(false);
            }
            switchPanelMode(true);
            setSendEnabled(product.enable);
            updateArrowState(product.enable, selectedParcelProduct.isSupportMuti());
            renderParcelInfo(selectedParcelProduct);
        }
        MethodTracer.exit(109601);
    }

    @Override
    public void onUpdateParcel(List<LiveParcelProduct> plist) {
        MethodTracer.enter(109641);
        hasParcelUpdated = true;
        // Parcel processing runs as a ParcelUpdateTask on the async scheduler rather than on the
        // caller's thread.
        AsyncTaskScheduler.INSTANCE.execute(new ParcelUpdateTask(plist));
        MethodTracer.exit(109641);
    }

    @Override
    public void onGetParcelError() {
        MethodTracer.enter(109651);
        Logger2.debug("parcel - 获取包裹失败", new Object[0]);
        // A parcel failure still calls refreshGiftPanel with false, so gift groups that already
        // arrived are rendered without parcel data. A gift failure only logs.
        refreshGiftPanel(false);
        MethodTracer.exit(109651);
    }

    @Override
    public void onGetGiftError() {
        MethodTracer.enter(109652);
        Logger2.debug("parcel - 获取礼物失败", new Object[0]);
        MethodTracer.exit(109652);
    }

    @Override
    public void onListLiveGiftGroup(List<LiveGiftGroup> list) {
        MethodTracer.enter(109643);
        Logger2.debug("parcel - 获取礼物成功", new Object[0]);
        // Keeps the selected group valid against the new list. A selected group that is neither 0
        // nor the parcel id, and is neither the interact group nor in the list, is remembered in
        // defaultGroupId and replaced by the first group. For example, selected 55 with groups
        // [10, 20] becomes 10, and onUpdateInteractGift switches back to 55 if that is the
        // interact group's id.
        long current = selectedGroupId;
        if (current != 0 && -10086 != current) {
            if (!(current == interactGiftId || containsGroup(list, current))) {
                defaultGroupId = selectedGroupId;
                if (!list.isEmpty()) {
                    selectedGroupId = list.get(0).groupId;
                }
            }
        }
        // With no selection yet, the first group becomes selected.
        if (list.size() > 0 && selectedGroupId == 0 && list.get(0) != null) {
            selectedGroupId = list.get(0).groupId;
        }
        hideRefreshView();
        if (pagerAdapter == null) {
            // The adapter is created only once, with the appendMode value at that moment.
            pagerAdapter = new LiveGiftPanelPagerAdapter(context, appendMode);
        }
        // Bit 0x02 marks the gift groups as loaded; rebuildGiftGroups clears all bits.
        loadFlags |= 0x02;
        // filterGiftGroups decides which server groups are kept. The result is the base list that
        // rebuildGiftGroups later extends with the parcel and interact groups.
        giftGroupList = filterGiftGroups(list);
        refreshGiftPanel(true);
        requestCounter.set(1);
        MethodTracer.exit(109643);
    }

    @Override
    public void onUpdateInteractGift(Long groupId, List<LiveInteractProduct> interactGiftList) {
        MethodTracer.enter(109642);
        // The interact group id is stored even when the list is empty.
        interactGiftId = groupId;
        if (interactGiftList == null || interactGiftList.isEmpty()) {
            LiveRoomGiftEffectGiftLogUtil.INSTANCE.getLogger().log("LiveGiftPanelPopupWindow", "onUpdateInteractGift", "interactGiftList - 互动礼物为空");
            // Clearing currentGroup keeps rebuildGiftGroups from putting an interact group in
            // front.
            currentGroup = null;
            MethodTracer.exit(109642);
            return;
        }
        if (groupId == defaultGroupId) {
            // restore the originally requested group now that it arrived as the interact group
            selectedGroupId = defaultGroupId;
        }
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getLogger().log("LiveGiftPanelPopupWindow", "onUpdateInteractGift", "luckyGift - 获取互动礼物成功 " + interactGiftList.size());
        loadFlags |= 0x08;  // interact gift flag
        // createInteractGroup returns null outside panel mode 7, which likewise keeps the group
        // out.
        currentGroup = createInteractGroup(false, interactGiftList);
        refreshGiftPanel(true);
        MethodTracer.exit(109642);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletUpdate(WalletUpdateEvent event) {
        MethodTracer.enter(109603);
        // Only valid wallet events update the money text; onFlagChanged receives the raw coin
        // count as text.
        if ((event.isValid()) && (balanceTextView2 != null)) {
            balanceTextView2.setText(formatCount(event.getCoin()));
            onFlagChanged(String.format("%d", event.getCoin()));
        }
        MethodTracer.exit(109603);
    }

    @Override
    public void renderMoneyTextView() {
        MethodTracer.enter(109628);
        // Nothing is drawn before initView binds balanceTextView2. Without a session the balance
        // shows as 0.
        if (balanceTextView2 == null) {
            MethodTracer.exit(109628);
            return;
        }
        SessionDBHelper sessionDBHelper = AccountSessionProvider.getSessionDBHelper();
        if (sessionDBHelper.hasSession()) {
            balanceTextView2.setText(formatCount(sessionDBHelper.getCoin()));
            onFlagChanged(String.valueOf(sessionDBHelper.getCoin()));
        } else {
            balanceTextView2.setText(formatCount(0));
            onFlagChanged(String.valueOf(0));
        }
        MethodTracer.exit(109628);
    }

    @Override
    public void resetPopu() {
        MethodTracer.enter(109624);
        // Detaches the panel without animation, skipping the listener calls and resets of
        // dismissPopu, and then redraws the balance.
        if (decorView != null && decorView.getParent() != null) {
            ((ViewGroup) decorView.getParent()).removeView(decorView);
        }
        renderMoneyTextView();
        MethodTracer.exit(109624);
    }

    @Override
    public void setGroupSource(int source) {
        MethodTracer.enter(109655);
        this.groupSource = source;
        // productsPresenter exists once initView has run; initView created it with the groupSource
        // value of that time.
        if (productsPresenter != null) {
            productsPresenter.setGroupSource(source);
        }
        MethodTracer.exit(109655);
    }

    @Override
    public void setOnSendGiftButtonClickListener(LiveOnSendGiftButtonClickListener l) {
        sendGiftClickListener = l;
    }

    @Override
    public void setReceiverId(long artistId, long userId, String name) {
        MethodTracer.enter(109625);
        // A send to oneself while the live is active becomes target 0. receiverId keeps the raw id
        // for home page clicks.
        if (LiveStateHelper.isActive() && AccountSessionProvider.getSessionDBHelper().getSessionUid() == userId) {
            targetUserId = 0;
        } else {
            targetUserId = userId;
        }
        receiverId = userId;
        interactRoomId = artistId;
        // A blank name with a positive id falls back to the cached user's name. The result becomes
        // pageTitle, which the send callbacks receive.
        if (StringUtils.isEmpty(name) && userId > 0) {
            User user = UserDataManager.getInstance().getUser(userId);
            if (user != null) {
                name = user.name;
            }
        }
        pageTitle = name;
        MethodTracer.exit(109625);
    }

    @Override
    public void setSource(String categoryGroup, String source, int panelMode, int pageIndex) {
        // A null source becomes an empty tab name. setSource also sets isFirstShow to false, which
        // makes sendGift pick the longer onSendGiftClicked overload and lets sendParcel call its
        // listener.
        if (source == null) {
            currentTabName = "";
        } else {
            currentTabName = source;
        }
        currentTabKey = categoryGroup;
        this.panelMode = panelMode;
        this.currentPageIndex = pageIndex;
        this.isFirstShow = false;
    }

    @Override
    public void setUserIcon(long userId) {
        MethodTracer.enter(109626);
        List<Long> ids = new ArrayList<>();
        ids.add(userId);
        // Fetches one user asynchronously. The callback fills in the avatar and the name, then
        // either a certification label or a voice line badge.
        LiveUserInfoManager.getInstance().fetchUsers(LiveSessionManager.getInstance().getLiveId(), ids, new LiveIDataCallback() {

            @Override
            public void onResponse(Object liveUserList) {
                MethodTracer.enter(80349);
                renderUserInfo((List<LiveUser>) liveUserList);
                MethodTracer.exit(80349);
            }

            public void renderUserInfo(List<LiveUser> liveUserList) {
                MethodTracer.enter(80348);
                if (!liveUserList.isEmpty() && liveUserList.get(0) != null) {
                    LiveUser liveUser = liveUserList.get(0);
                    // Load our mAvatarImageView
                    ImageLoader.getInstance()
                            .load(liveUser.portrait)
                            .circleCrop()
                            .centerCrop()
                            .noFade()
                            .placeholder(R.drawable.base_default_user_cover)
                            .into(getAvatarImageView(LiveGiftPanelPopupWindow.this));
                    // Set name on this TextView
                    if (getNameTextView(LiveGiftPanelPopupWindow.this) != null) {
                        getNameTextView(LiveGiftPanelPopupWindow.this).setText(liveUser.name == null ? "" : liveUser.name);
                    }

                    if (getPriceTextView(LiveGiftPanelPopupWindow.this) != null && getEffectView(LiveGiftPanelPopupWindow.this) != null) {
                        getPriceTextView(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                        getEffectView(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                        // A certification label takes priority over the voice line: the badge text
                        // is hidden and the first label's animation plays in effectView.
                        if (!liveUser.getCertificationLabelInfo().isEmpty()) {
                            BasicCertificationLabelInfo authInfo = liveUser.getCertificationLabelInfo().get(0);
                            getPriceTextView(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                            getEffectView(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                            // The width follows the label's aspect from the fixed height: a height
                            // of 40 with aspect 0.5 gives a width of 80.
                            if (authInfo.getAspect() > 0) {
                                ViewGroup.LayoutParams params = getEffectView(LiveGiftPanelPopupWindow.this).getLayoutParams();
                                params.width = (int) (params.height / authInfo.getAspect());
                                getEffectView(LiveGiftPanelPopupWindow.this).setLayoutParams(params);
                            }
                            PagAnimationParams pagAnimationParams = new PagAnimationParams(authInfo.getLabelURL());
                            pagAnimationParams.setLoop(0);
                            pagAnimationParams.setSmallPagAnim(true);
                            getEffectView(LiveGiftPanelPopupWindow.this).play(pagAnimationParams);

                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getNameTextView(LiveGiftPanelPopupWindow.this).getLayoutParams();
                            // The name is laid out to end before the badge so the two do not
                            // overlap; the voice line branch does the same with priceTextView.
                            lp.addRule(RelativeLayout.START_OF, getEffectView(LiveGiftPanelPopupWindow.this).getId());
                            getNameTextView(LiveGiftPanelPopupWindow.this).setLayoutParams(lp);
                            getEffectView(LiveGiftPanelPopupWindow.this).setOnClickListener(null);
                        } else if (!StringUtils.isBlank(liveUser.voiceLine)) {
                            getPriceTextView(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                            getPriceTextView(LiveGiftPanelPopupWindow.this).setText(liveUser.voiceLine);
                            getPriceTextView(LiveGiftPanelPopupWindow.this).setTextColor(ContextCompat.getColor(getContext(LiveGiftPanelPopupWindow.this), liveUser.gender == 0 ? R.color.color_E1CAFF : R.color.color_F5B6FF));
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getNameTextView(LiveGiftPanelPopupWindow.this).getLayoutParams();
                            lp.addRule(RelativeLayout.START_OF, getPriceTextView(LiveGiftPanelPopupWindow.this).getId());
                            getNameTextView(LiveGiftPanelPopupWindow.this).setLayoutParams(lp);
                            try {
                                // Replacing '#' with '#4c' adds an alpha byte of 0x4c, about 30
                                // percent, to a six-digit colour, so '#FF6699' becomes
                                // '#4cFF6699'. A missing or unparsable colour falls back to a
                                // fixed colour chosen by gender.
                                PlaceholderImageRequest.create(0).cornerRadius(11f)
                                        .solidColor(liveUser.voiceLineColor.replace("#", "#4c"))
                                        .into(getPriceTextView(LiveGiftPanelPopupWindow.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                                PlaceholderImageRequest.create(0).cornerRadius(11f).solidColor(liveUser.gender == 0 ? "#4c9167FF" :
                                        "#4cEA67FF").into(getPriceTextView(LiveGiftPanelPopupWindow.this));
                            }
                        }
                    }
                }
                MethodTracer.exit(80348);
            }
        });
        MethodTracer.exit(109626);
    }

    @Override
    public void showLoadingView() {
        MethodTracer.enter(109680);
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        MethodTracer.exit(109680);
    }

    /**
     * Shows the panel. selectGroupId is a group id as text. It seeds selectedGroupId only when no
     * group is set yet, and it chooses the default tab.
     */
    @Override
    public void showPopu(String selectGroupId) {
        MethodTracer.enter(109635);
        Logz.tag("LizhiHandlePopu").d("显示礼物弹窗，默认选中mSelectFunGroupId=%s，mSelectProductId=%s", selectedGroupId, selectedProductId);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The parcel presenter exists only while the parcel feature switch is on. It is created
        // once and dropped when the switch is off.
        if (LiveFeatureSwitch.isParcelEnabled()) {
            if (parcelPresenter == null) {
                parcelPresenter = new LiveParcelProductsPresenter(this);
            }
        } else {
            parcelPresenter = null;
        }
        try {
            // An unparsable id, such as the empty string from showPopuAtTab, leaves
            // selectedGroupId unchanged and the tab id at -1, which matches no tab.
            selectedGroupId = selectedGroupId == 0 ? Long.parseLong(selectGroupId) : selectedGroupId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 默认选中
        long tabGroupId = -1L;
        try {
            tabGroupId = Long.parseLong(selectGroupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectTabByGroup(tabGroupId);
        setGlobalLayoutListenerEnabled(true);
        // Registered on every show and removed in dismissPopu; while registered, end refreshes the
        // balance.
        EventCenter.getInstance().register(128, this);
        // A BusinessEvent(2) is built in a high-priority background task and then sent through
        // EventCenter on the main thread.
        AsyncTaskScheduler.INSTANCE.execute(() -> {
            MethodTracer.enter(109706);
            BusinessEvent busevent = new BusinessEvent(2);
            AsyncTaskScheduler.INSTANCE.runOnMainThread(() -> {
                MethodTracer.enter(109708);
                EventCenter.getInstance().send(busevent);
                MethodTracer.exit(109708);
            });
            MethodTracer.exit(109706);
        }, Priority.HIGH);
        // addView throws when the child already has a parent, so any earlier attachment is removed
        // first.
        if (decorView.getParent() != null) {
            ((ViewGroup) decorView.getParent()).removeView(decorView);
        }
        indicatorContainer.addView(decorView);
        showPanelAnimated();
        // Asks the wallet service to update the coin and lucky bean values.
        AppComponentHolder.Services.walletService.updateWalletCoinAndLuckyBean();
        MethodTracer.exit(109635);
    }

    @Override
    public void showRefreshView() {
        MethodTracer.enter(109682);
        if (refreshView != null) {
            refreshView.setVisibility(View.VISIBLE);
        }
        // The count layout is enabled only while a gift is selected.
        countInfoLayout.setEnabled(selectedGift != null);
        MethodTracer.exit(109682);
    }

    /**
     * 创建tab
     */
    private void initTabs() {
        MethodTracer.enter(109607);
        // anchorView is the single page of the root pager and holds every gift panel view that
        // initView looks up later. A click that reaches it closes the panel, so inner areas such
        // as bottomContentRoot consume their own clicks.
        anchorView = LayoutInflater.from(context).inflate(R.layout.live_view_popu_gift_layout, null);
        anchorView.setOnClickListener(v -> {
            MethodTracer.enter(109713);
            dismissPopu(null);
            MethodTracer.exit(109713);
        });
        // The root tab row is hidden; its tabs are still created and given custom views below.
        tabLayout2.setVisibility(View.GONE);
        // 将礼物tab加入
        tabViews.add(anchorView);
        // These four lists are parallel by index and createTabView reads them together, so a new
        // root tab needs an entry in all four.
        groupNames.add(StringResourceUtils.getString(R.string.live_handle_pop_gift_title));
        groupGiftCounts.add(R.drawable.live_icon_tab_gift);
        groupTittles.add(false);
        groupTitles.add("gift");
        rootPagerAdapter = new LiveGiftPanelRootPagerAdapter(tabViews);
        viewPager2.setAdapter(rootPagerAdapter);
        tabLayout2.setupWithViewPager(viewPager2);
        tabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MethodTracer.enter(103890);
                if (tab == null) {
                    MethodTracer.exit(103890);
                    return;
                }
                ((LiveGiftPanelTabView) tab.getCustomView()).setSelect(true);
                ((LiveGiftPanelTabView) tab.getCustomView()).setRedPointShow(false);
                // Selecting the treasure box tab clears its per-user red point flag and, when
                // isPanelLoaded is false, posts a visibility event with false.
                if (tab != null && "treasure_box".equals(((LiveGiftPanelTabView) tab.getCustomView()).getFlag())) {
                    LivePreferenceStore.putBoolean("key_treasure_box_red_point" + AccountSessionProvider.getSessionDBHelper().getSessionUid(), false);
                    if (!isPanelLoaded(LiveGiftPanelPopupWindow.this)) {
                        EventBus.getDefault().post(new LiveGiftPanelVisibilityEvent(false));
                    }
                }
                MethodTracer.exit(103890);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MethodTracer.enter(103891);
                ((LiveGiftPanelTabView) tab.getCustomView()).setSelect(false);
                MethodTracer.exit(103891);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        View.OnClickListener onClickListener = v -> {
            MethodTracer.enter(109712);
            if (v.getTag() != null && v.getTag() instanceof Integer) {
                viewPager2.setCurrentItem((Integer) v.getTag());
            }
            MethodTracer.exit(109712);
        };
        for (int i = 0; i < tabLayout2.getTabCount(); i++) {
            TabLayout.Tab cTab = tabLayout2.getTabAt(i);
            if (cTab != null) {
                cTab.setCustomView(createTabView(groupNames.get(i), groupGiftCounts.get(i), groupTittles.get(i), groupTitles.get(i), i == 0));
                if (cTab.getCustomView() != null) {
                    // The custom view's parent is the tab's own view. Tagging it with the index
                    // and giving it a click listener makes taps switch viewPager2 directly.
                    View tabView = (View) cTab.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(onClickListener);
                }
            }
        }
        viewPager2.setCurrentItem(0);
        MethodTracer.exit(109607);
    }
    public IconFontTextView iconTextView;
    public IconFontTextView secondIconTextView;
    public IconFontTextView arrowIcon2;
    public TextView dividerView;
    public int currentIndex;
    public List<Boolean> tabStates;
    public int selectionMode;
    public int lastPosition;
    public volatile boolean isShowing;

    private boolean isOnlySingleParcel() {
        MethodTracer.enter(109662);
        // True only when isTabTitle accepts the parcel tab title and at most one target user is
        // picked. getTargetUserIds is empty unless the parcel targets guests and host, so most
        // parcels count as single here.
        if (isTabTitle(context.getResources().getString(R.string.live_parcel_tab_title))  && getTargetUserIds().size() <= 1) {
            MethodTracer.exit(109662);
            return true;
        } else {
            MethodTracer.exit(109662);
            return false;
        }
    }

    /**
     * Chooses which bottom area is shown: the box gift count row, the interact bar, or the normal
     * count and send layout.
     */
    private void refreshPanelVisibility() {
        MethodTracer.enter(109589);
        boolean singleBoxAllowed = isBoxGiftCountAllowed();
        boolean hasMultiUsers = allGiftUserAdapter != null && allGiftUserAdapter.getSelectedUserIds().size() > 1;
        // The box count row needs a tab that is neither the parcel nor the interact tab, a
        // selection that passes isBoxGiftCountAllowed, and either at most one picked user or
        // isSingleBoxGiftAllowed.
        if (!isTabTitle(context.getResources().getString(R.string.live_parcel_tab_title)) && !isTabTitle(context.getResources().getString(R.string.live_interact_tab_title)) && singleBoxAllowed && (!hasMultiUsers || isSingleBoxGiftAllowed())) {
            LiveRoomGiftEffectGiftLogUtil.INSTANCE.getGiftBoxProvider().log("LiveGiftPanelPopupWindow", "onCheckBoxGiftCountStatus", "productId:%s,support mult %s", selectedGift.productId, selectedGift.boxGiftCountInfos.size());
            bottomLayout.setVisibility(View.GONE);
            boxCountInfoLayout.setVisibility(View.VISIBLE);
            bottomBarLayout.setVisibility(View.GONE);
            boxCountInfoLayout.setBoxGiftList(selectedGift.boxGiftCountInfos);
            newUserWelfareManager.setBoxGiftMode(true);
        } else if (isTabTitle(context.getResources().getString(R.string.live_interact_tab_title))) {
            List<Long> targetUserIds = getUserIds();
            // The interact bar shows the number of picked users. With none picked it shows 0 on
            // tab key "7" and 1 otherwise, for the single receiver.
            int userCount = targetUserIds != null && targetUserIds.size() > 0 ? targetUserIds.size() : (currentTabKey.equals(String.valueOf(7)) ? 0 : 1);
            countValueTextView.setText(String.valueOf(userCount));
            bottomLayout.setVisibility(View.GONE);
            boxCountInfoLayout.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(isInteractMode ? View.GONE : View.VISIBLE);
            boxCountInfoLayout.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.GONE);
            newUserWelfareManager.setBoxGiftMode(false);
        }
        MethodTracer.exit(109589);
    }

    private void showGiftPanelState() {
        MethodTracer.enter(109600);
        refreshGoldCount();
        // In selection mode 0, where sends count the users picked in the user list, the loading
        // layout shows and the content and divider are hidden.
        if (selectionMode == 0) {
            showLoadingLayout();
            contentView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        MethodTracer.exit(109600);
    }

    private void reportGiftSuccess() {
        MethodTracer.enter(109670);
        // Report failures are logged and swallowed, so they never interrupt the send that
        // triggered them.
        try {
            if (selectedGift != null) {
                boolean isAllIn = hasUserSelection();
                List<Long> userIds = getUserIds();
                int giftCount = LiveGiftPanelHelper.getGiftCount(giftCountTextView);
                LiveRoomGiftGiftPanelLanvoTixService.get().reportLiveGiftSuccessCustomEvent(selectedGroupId, selectedGift.productId,
                        isAllIn, liveId, selectedGift.price, userIds, targetUserId, giftCount, 2, 0);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.exit(109670);
    }

    private void reportGiftSendEvent() {
        MethodTracer.enter(109669);
        try {
            if (selectedGift != null) {
                List<Long> receiverIds = new ArrayList<>();
                boolean isAllIn = hasUserSelection();
                List<Long> ids = getUserIds();
                // With no picked users, the single targetUserId is reported as the receiver, and
                // the second flag reports 1 only when users were picked.
                if (ids != null && ids.size() > 0) {
                    receiverIds.addAll(ids);
                } else {
                    receiverIds.add(targetUserId);
                }
                int giftCount = LiveGiftPanelHelper.getGiftCount(giftCountTextView);
                LiveGiftEventReporter.reportSendGiftClick(panelMode, selectedGift.productId,
                        ids.size() > 0 ? 1 : 0, liveId,
                        receiverIds, selectedGroupId, giftCount, selectedGift.price, isAllIn);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.exit(109669);
    }

    /**
     * Slides titleView up from panelHeight to 0, overshooting to -40 on the way; for a height of
     * 600 the keyframes are 600, -40 and 0 over 600 ms. Data is requested only when the animation
     * ends.
     */
    private void showPanelAnimated() {
        MethodTracer.enter(109636);
        // The height is needed before the start value of the animation is built.
        if (panelHeight == 0) {
            updateHeight();
        }
        if (selectionMode == 0) {
            initAllGiftUserView();
            contentView.setVisibility(View.GONE);
            allGiftLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
            hideLoadingLayout();
        }
        float[] values = new float[]{panelHeight, -40f, 0};
        // Placed off screen before the start, so the first frame does not appear at the final
        // position.
        titleView.setTranslationY(panelHeight);

        // No pager adapter yet means no data has arrived, so the loading spinner shows during the
        // animation.
        if (pagerAdapter == null) {
            showLoadingView();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setTarget(titleView);
        animator.setDuration(600L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodTracer.enter(15174);
                getTitleView(LiveGiftPanelPopupWindow.this).setTranslationY((Float) animation.getAnimatedValue());
                MethodTracer.exit(15174);
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                MethodTracer.enter(93209);
                setPanelAnimating(true);
                MethodTracer.exit(93209);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.enter(93208);
                setPanelAnimating(true);
                boolean init = false;
                // A gift pager without an adapter marks this as the first load, and init then asks
                // requestLiveGiftGroup for an initial request.
                if (getViewPager(LiveGiftPanelPopupWindow.this).getAdapter() == null) {
                    setGiftSendPending(LiveGiftPanelPopupWindow.this, true);
                    init = true;
                }

                // Parcels are requested only when pageIndex is 7, a parcel presenter exists,
                // checkSendGift is false and the current live is in the cache, because the jockey
                // comes from that cached live.
                if (getPageIndex(LiveGiftPanelPopupWindow.this) == 7 && getParcelPresenter(LiveGiftPanelPopupWindow.this) != null) {
                    if (!checkSendGift(LiveGiftPanelPopupWindow.this) &&
                            LiveCacheManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()) != null)
                        getParcelPresenter(LiveGiftPanelPopupWindow.this).requestLiveProducts(LiveCacheManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()).jockey,
                                LivePlayerHelper.getInstance().getRoomId());
                }

                // Gift groups are requested after every completed entry animation, whether or not
                // parcels were requested.
                getProductsPresenter(LiveGiftPanelPopupWindow.this).requestLiveGiftGroup(init);
                if (getPendingCount(LiveGiftPanelPopupWindow.this) == 0) {
                    refreshSelection(LiveGiftPanelPopupWindow.this);
                }
                // The show listener receives true only here, after the animation, not when
                // showPopu returns.
                if (getShowResultListener(LiveGiftPanelPopupWindow.this) != null) {
                    getShowResultListener(LiveGiftPanelPopupWindow.this).onShowResult(true);
                }
                MethodTracer.exit(93208);
            }
        });
        animator.start();
        // isShowing turns true as the animation starts, before any data arrives.
        isShowing = true;
        showNewUserWelfare();
        MethodTracer.exit(109636);
    }

    private void hideLoadingLayout() {
        MethodTracer.enter(109691);
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.GONE);
        }
        MethodTracer.exit(109691);
    }

    /**
     * Returns the count to 1 and drops the tag. sendGift reads that tag as a LiveGiftCount, so
     * a null tag gives an empty report code.
     */
    private void resetCountView() {
        MethodTracer.enter(109612);
        if (giftCountTextView != null) {
            giftCountTextView.setText("1");
            giftCountTextView.setTag(null);
        }
        MethodTracer.exit(109612);
    }

    /**
     * Clears the page bookkeeping before buildPageIndexMap rebuilds it. The map is created on
     * first use and reused afterwards.
     */
    private void resetSelectionState() {
        MethodTracer.enter(109648);
        columnCount = 0;
        if (giftCountMap == null) {
            giftCountMap = new HashMap<>();
        }
        giftCountMap.clear();
        defaultTab = 0;
        defaultPosition = 0;
        MethodTracer.exit(109648);
    }

    private void selectCurrentTab() {
        MethodTracer.enter(109679);
        // Re-selects the selected tab 100 ms later. The index is checked against the tab count
        // again because the tabs may be rebuilt before the delay ends.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(105831);
                int position = getTabLayout(LiveGiftPanelPopupWindow.this).getSelectedTabPosition();
                if (position >= 0 && position < getTabLayout(LiveGiftPanelPopupWindow.this).getTabCount()) {
                    TabLayout.Tab selectedTab = getTabLayout(LiveGiftPanelPopupWindow.this).getTabAt(position);
                    selectedTab.select();
                }
                MethodTracer.exit(105831);
            }
        }, 100);
        MethodTracer.exit(109679);
    }

    private void onAiGiftClick() {
        MethodTracer.enter(109661);
        // The panel closes before the AI gift's action starts; the click and the action are
        // reported afterwards.
        dismissPopu(null);
        ActionEngine.startAction(selectedGift.action, context);
        LiveRoomGiftGiftPanelLanvoTixService.get().reportAIGiftClick(String.valueOf(liveId));
        LiveGiftActionReporter.reportAiGiftAction(selectedGift.action);
        MethodTracer.exit(109661);
    }

    /**
     * Sends the selected gift after the login and balance checks. The report code is the
     * countString of the picked count bean, or empty when no bean was picked.
     */
    private void sendGift() {
        MethodTracer.enter(109667);
        LiveGiftCount countBean = (LiveGiftCount) giftCountTextView.getTag();
        String reportCode = "";
        if (countBean != null) {
            reportCode = countBean.countString;
        }
        if (LiveLoginHelper.isLogin()) {
            int countValue = LiveGiftPanelHelper.getGiftCount(giftCountTextView);
            int userCount;
            // Selection mode 0 counts the picked users; any other mode sends to one receiver. If
            // no users are picked, the guide tip shows and nothing is sent.
            if (selectionMode == 0) {
                userCount = getUserIds().size();
            } else {
                userCount = 1;
            }
            if (userCount == 0) {
                showGiveGiftGuideTip();
                MethodTracer.exit(109667);
                return;
            }
            if (selectedGift != null) {
                // The amount checked is users times count, for example 3 users times 10 gives 30,
                // weighed against the gift price by getBalanceGap. A gap of 0 or more sends.
                int userPick = userCount * countValue;
                int diff = LiveGiftPanelHelper.getBalanceGap(userPick, selectedGift.price);
                if (diff >= 0) {
                    sendGiftWithConfirm(reportCode);
                    // Both reports run only on the send branch with enough balance.
                    reportGiftSuccess();
                    reportGiftSendEvent();
                } else {
                    // With too little balance the recharge guide is tried first. If it shows, the
                    // panel closes; if it does not, a BaseActivity context shows the not-enough
                    // dialog.
                    if (!LiveRechargeHelper.showRechargeGuide(context, true, selectedGift.price, liveId, "send_gift")) {
                        if (context instanceof BaseActivity) {
                            String content = LiveGiftPanelHelper.getNotEnoughTip(context, userPick, selectedGift.name, diff);
                            LiveGiftPanelHelper.showNotEnoughDialog((BaseActivity) context, selectedGift.productId, content, 3);
                        }
                    } else {
                        dismissPopu(null);
                    }
                }
            }
        } else if (context instanceof NeedLoginOrRegisterActivity) {
            ((NeedLoginOrRegisterActivity) context).intentForLogin();
        } else {
            // A logged-out user in any other context still reaches the send listener, with an
            // empty second argument. A NeedLoginOrRegisterActivity context asks for login instead.
            sendGift(reportCode, "");
        }
        MethodTracer.exit(109667);
    }

    /**
     * Sends the selected interact gift. The receivers are the picked users or, outside tab key
     * "7", the single targetUserId. Tab key "7" with no picked users shows the guide tip and
     * stops.
     */
    private void sendInteractGift() {
        MethodTracer.enter(109664);
        int userCount;
        if (selectionMode == 0) {
            userCount = getUserIds().size();
        } else {
            userCount = 1;
        }
        if (userCount == 0) {
            showGiveGiftGuideTip();
            MethodTracer.exit(109664);
            return;
        }
        List<Long> userPick = new ArrayList<>();
        List<Long> targetUserIds = getUserIds();
        if (targetUserIds != null && targetUserIds.size() > 0) {
            userPick.addAll(targetUserIds);
        } else {
            if (currentTabKey.equals(String.valueOf(7))) {
                showGiveGiftGuideTip();
                MethodTracer.exit(109664);
                return;
            } else {
                userPick.add(targetUserId);
            }
        }
        // The click is reported before the balance check, so a send that fails the check is still
        // reported.
        sendInteractGiftClickStat(selectedInteractProduct, userPick);
        if (selectedInteractProduct != null) {
            int count = userCount;
            // The price check uses the user count alone: 2 users of a 50-coin gift weigh 2 against
            // 50. Free gifts skip the check.
            int diff = LiveGiftPanelHelper.getBalanceGap(count, (int) selectedInteractProduct.giftPrice);
            if ((diff >= 0 || selectedInteractProduct.isFreeGift)) {
                // Sending also needs a session and a send listener; without either, nothing
                // happens.
                if (AccountSessionManager.getInstance().hasSession()) {
                    if (sendGiftClickListener != null)
                        sendGiftClickListener.onSendInteractClicked(selectedInteractProduct, interactRoomId, targetUserId, pageTitle, currentTabKey, extraJson);
                }
            } else if (!LiveRechargeHelper.showRechargeGuide(context, true, (int) selectedInteractProduct.giftPrice, liveId, "send_gift")) {
                // When the recharge guide was not shown, the not-enough dialog uses the gift count
                // times the users as the amount.
                if (context instanceof BaseActivity) {
                    int giftCount = LiveGiftPanelHelper.getGiftCount(giftCountTextView);
                    String content = LiveGiftPanelHelper.getNotEnoughTip(context, giftCount * userCount, selectedInteractProduct.interactionName, diff);
                    LiveGiftPanelHelper.showNotEnoughDialog((BaseActivity) context, selectedInteractProduct.giftId, content, 3);
                }
            } else {
                dismissPopu(null);
            }
        }
        MethodTracer.exit(109664);
    }

    /**
     * Checks a parcel send before passing it to sendParcel: a parcel must be selected, the count
     * must not be negative, and the stock must cover users times count.
     */
    private void sendParcelGift() {
        MethodTracer.enter(109665);
        if (selectedParcelProduct == null) {
            ToastUtil.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_chose_tip));
            MethodTracer.exit(109665);
            return;
        } else {
            LiveGiftCount countBean = (LiveGiftCount) giftCountTextView.getTag();
            String reportCode = "";
            if (countBean != null) {
                reportCode = countBean.countString;
            }
            int countValue = LiveGiftPanelHelper.getGiftCount(giftCountTextView);
            if (countValue < 0) {
                ToastUtil.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_count_error_tip));
                MethodTracer.exit(109665);
                return;
            }
            int userCount = getTargetUserIds().size();
            // Zero picked users is accepted only in selection mode 1 or when hasParcelStock is
            // true, and then counts as one user.
            if (userCount == 0 && selectionMode != 1 && !hasParcelStock()) {
                showGiveGiftGuideTip();
                MethodTracer.exit(109665);
                return;
            } else {
                if (userCount == 0) {
                    userCount = 1;
                }
                // A count of 0 is rejected for several users and sent unchanged for one user,
                // without the stock check.
                if (countValue == 0 && userCount > 1) {
                    ToastUtil.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_allin_error_tip));
                    MethodTracer.exit(109665);
                    return;
                } else if (countValue == 0 && userCount == 1) {
                    sendParcel(reportCode, countValue);
                    MethodTracer.exit(109665);
                    return;
                } else {
                    // Stock check: 2 users times 5 needs 10, so a stock of 12 sends and a stock of
                    // 8 shows the not-enough toast.
                    int size = userCount * countValue;
                    int remain = selectedParcelProduct.count - size;
                    if (remain >= 0) {
                        sendParcel(reportCode, countValue);
                    } else {
                        ToastUtil.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_not_enough_tip));
                    }
                    MethodTracer.exit(109665);
                    return;
                }
            }
        }
    }

    private void onTacitGiftClick() {
        MethodTracer.enter(109660);
        dismissPopu(null);
        ActionEngine.startAction(selectedGift.action, context);
        LiveRoomGiftGiftPanelLanvoTixService.get().reportTacitGiftClick(String.valueOf(liveId));
        LiveGiftActionReporter.reportTacitGiftAction(selectedGift.action);
        MethodTracer.exit(109660);
    }

    private void refreshGoldCount() {
        MethodTracer.enter(109656);
        // Hides the recharge arrow and icon while the welfare animation is visible. The gold count
        // is then loaded through RxDB and written into balanceTextView; a failure leaves the old
        // text.
        if (firstSvgaImageView.getVisibility() == View.VISIBLE) {
            arrowIcon2.setVisibility(View.GONE);
            bottomIconRight.setVisibility(View.GONE);
        } else {
            bottomIconRight.setVisibility(View.VISIBLE);
            arrowIcon2.setVisibility(View.VISIBLE);
            arrowIcon2.setTextColor(context.getResources().getColor(R.color.color_8858ff));
        }

        rightIconText.setText(context.getString(R.string.ic_gold));
        RxDB.exec(new RxDB.RxGetDBDataListener<Integer>() {
            @Override
            public Integer getData() {
                MethodTracer.enter(105746);
                Integer integer = AccountSessionManager.getInstance().getGoldCount();
                MethodTracer.exit(105746);
                return integer;
            }

            @Override
            public void onSucceed(Integer goldCount) {
                MethodTracer.enter(105748);
                updateGoldCount(goldCount);
                MethodTracer.exit(105748);
            }

            @Override
            public void onFail() {

            }

            public void updateGoldCount(Integer goldCount) {
                MethodTracer.enter(105747);
                getBalanceTextView(LiveGiftPanelPopupWindow.this).setText(LiveGiftPanelPopupWindow.this.formatCount(goldCount.intValue()));
                LiveGiftPanelPopupWindow.this.onFlagChanged(String.format("%d", goldCount));
                MethodTracer.exit(105747);
            }
        });
        MethodTracer.exit(109656);
    }

    private void showLoadingLayout() {
        MethodTracer.enter(109692);
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.VISIBLE);
        }
        MethodTracer.exit(109692);
    }

    /**
     * Finds the page of the selected product across all groups, at 8 products per page, and stores
     * it in defaultPosition. rowCount here counts the pages of the groups before the current one.
     */
    private void updateDefaultPosition() {
        MethodTracer.enter(109593);
        if (pagerAdapter != null && pagerAdapter.getGiftGroups() != null && pagerAdapter.getGiftGroups().size() > 0) {
            int columns = 8;
            boolean find = false;
            int rowCount = 0;
            for (int i = 0; i < pagerAdapter.getGiftGroups().size(); i++) {
                LiveGiftGroup group = (LiveGiftGroup) pagerAdapter.getGiftGroups().get(i);
                if (group != null && group.gifts != null && group.gifts.size() > 0) {
                    for (int j = 0; j < group.gifts.size(); j++) {
                        if (selectedGroupId == group.groupId && selectedProductId == group.gifts.get(j).productId) {
                            // Page of the product: with 2 pages before the group and product index
                            // 3, total is 2 * 8 + 4 = 20, and ceil(20 / 8) - 1 = 2, which is the
                            // group's first page.
                            int total = rowCount * columns + j + 1;
                            defaultPosition = (int) Math.ceil(total / 8.0) - 1;
                            Logz.tag("LizhiHandlePopu").d("totalIndex = %d, 更新 defaultPosition =  %d", total, defaultPosition);
                            find = true;
                            break;
                        }
                    }
                    rowCount += (int) Math.ceil(group.gifts.size() / 8.0);
                } else if (group != null && group.parcels != null && group.parcels.size() > 0) {
                    for (int j = 0; j < group.parcels.size(); j++) {
                        if (selectedGroupId == group.groupId && selectedProductId == group.parcels.get(j).itemId) {
                            int total = rowCount * columns + j + 1;
                            defaultPosition = (int) Math.ceil(total / 8.0) - 1;
                            Logz.tag("LizhiHandlePopu").d("totalIndex = %d, 更新 defaultPosition = %d", total, defaultPosition);
                            find = true;
                            break;
                        }
                    }
                    rowCount += (int) Math.ceil(group.parcels.size() / 8.0);
                } else if (group != null && group.interactGifts != null && group.interactGifts.size() > 0) {
                    // A group with interact gifts counts as one page here.
                    rowCount++;
                } else {
                    // 分组 -10086 只占一页
                    if (group.groupId == -10086) {
                        if (selectedGroupId == group.groupId) {
                            defaultPosition = 0;
                            Logz.tag("LizhiHandlePopu").d("更新 defaultPosition = %d",defaultPosition);
                            find = true;
                        }
                        rowCount += 1;
                    }
                }
                // Stops at the first match; without one, defaultPosition keeps its old value.
                if (find) {
                    break;
                }
            }
        }
        MethodTracer.exit(109593);
    }

    public static boolean checkGift(LiveGiftPanelPopupWindow window, LiveGiftProduct product) {
        MethodTracer.enter(109723);
        boolean result = window.canSelectGift(product);
        MethodTracer.exit(109723);
        return result;
    }

    /**
     * The setters below return the stored value so bridge calls can be used inside expressions.
     */
    public static int setLastPosition(LiveGiftPanelPopupWindow window, int position) {
        window.lastPosition = position;
        return position;
    }

    public static boolean setShowing(LiveGiftPanelPopupWindow window, boolean showing) {
        window.isShowing = showing;
        return showing;
    }

    public static boolean setInteractMode(LiveGiftPanelPopupWindow window, boolean interactMode) {
        window.isInteractMode = interactMode;
        return interactMode;
    }

    public static boolean giftPanelEnabled;
    public EasyPopup giftAnimationHelper;
    public long lastActionTime;
    public LiveGiftGroup selectedGiftGroup;
    public LiveInteractProduct selectedInteract;
    public long selectedGiftId;
    public View panelView;
    public TextView groupTextView;
    public View countView;
    public SVGAImageView fingerSvgaView;
    public List<View> pageViews;
    public List<String> tabTitles;
    public List<Integer> tabTypes;
    public List<Boolean> tabRedDots;
    public boolean initialized;
    public int selectedIndex;
    public volatile boolean giftLoaded;
    public volatile boolean parcelLoaded;

    /**
     * The access wrappers forward to private methods so the listeners can call them.
     */
    public static void accessSwitchPanelMode(LiveGiftPanelPopupWindow window, boolean value) {
        MethodTracer.begin(109730);
        window.switchPanelMode(value);
        MethodTracer.end(109730);
    }

    public static void accessSetSendEnabled(LiveGiftPanelPopupWindow window, boolean value) {
        MethodTracer.begin(109731);
        window.setSendEnabled(value);
        MethodTracer.end(109731);
    }

    public static boolean setParcelLoaded(LiveGiftPanelPopupWindow window, boolean value) {
        window.parcelLoaded = value;
        return value;
    }

    public static void accessSetParcelMode(LiveGiftPanelPopupWindow window, boolean value) {
        MethodTracer.begin(109743);
        window.setParcelMode(value);
        MethodTracer.end(109743);
    }

    public static boolean getGiftPanelEnabled() {
        return giftPanelEnabled;
    }

    /**
     * Fills the user picker with the current user first and then every seat user except the
     * current user. This happens only when a live id is set and its fun mode data has seats.
     */
    private void loadAllGiftUsers() {
        MethodTracer.begin(109693);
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

                if (!userBeans.isEmpty() && allGiftUserAdapter != null) {
                    allGiftUserAdapter.addUsers(userBeans);
                    // Once users are added, the send guide tip is shown below allGiftLayout.
                    showGiveGiftGuideTip();

                }
            }
        }
        MethodTracer.end(109693);
    }

    private void refreshThemeColors() {
        MethodTracer.begin(109606);
        if (contentView2 != null) {
            // The background depends on darkTheme; the text colours are white either way.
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
        MethodTracer.end(109606);
    }

    private void dismissGiveGiftGuideTip() {
        MethodTracer.begin(109686);
        // Dismisses the tip popup and drops the reference, so showGiveGiftGuideTip builds a new
        // one next time.
        if (giftAnimationHelper != null) {
            Logz.d("LiveSendGiftGuideTipView - dismissGiveGiftGuideTip -");
            giftAnimationHelper.dismiss();
            giftAnimationHelper = null;
        }
        MethodTracer.end(109686);
    }

    private void dismissBoxGiftPopupWindow() {
        MethodTracer.begin(109700);
        // The reference is cleared only when the window was showing.
        if (boxGiftPopupWindow != null && boxGiftPopupWindow.isShowing()) {
             boxGiftPopupWindow.dismiss();
            boxGiftPopupWindow = null;}
        MethodTracer.end(109700);
    }

    private void refreshAllGiftUsers() {
        MethodTracer.begin(109690);
        if (allGiftLayout != null) {
            loadAllGiftUsers();
        }
        MethodTracer.end(109690);
    }

    /**
     * Flushes the queued interact exposure once requestInteractExposure or initView has set
     * initialized. Each queued product whose interactId is not yet in exposedInteractIds is
     * reported once, then the queue and the flag are cleared. Without a current group the queue is
     * dropped unreported.
     */
    private void reportInteractExposure() {
        MethodTracer.begin(109596);
        if (initialized) {
            if (currentGroup != null) {
                for (int i = 0; i < interactProducts.size(); ++i) {
                    LiveInteractProduct interactProduct = interactProducts.get(i);
                    if (!exposedInteractIds.contains(interactProduct.interactId)) {
                        exposedInteractIds.add(interactProduct.interactId);
                        LiveRoomGiftGiftPanelLanvoTixService.get().interactGiftElementExposure(liveId,
                                interactProduct.isFreeGift,
                                String.valueOf(interactProduct.giftId));
                    }
                }
            }
            interactProducts.clear();
            initialized = false;
        }
        MethodTracer.end(109596);
    }

    /**
     * 构造礼物分组列表数据
     */
    private void rebuildGiftGroups() {
        // Builds the final group order and the page map, then renders when appendMode allows it.
        MethodTracer.begin(109647);
        // 重置加载的标志位
        loadFlags = 0;
        if (giftGroupList == null) {
            giftGroupList = new ArrayList<>();
        }
        // Existing parcel groups are removed first so the parcel group appears only once. It is
        // put back at the front only for group sources 0 and 1.
        if (selectedGiftGroup != null) {
            for (Iterator<LiveGiftGroup> iterator = giftGroupList.iterator(); iterator.hasNext();) {
                if (iterator.next().groupId == -10086) {
                    iterator.remove();
                }
            }
            if (groupSource == 0 || 1 == groupSource) {
                giftGroupList.add(0, selectedGiftGroup);
            }
        }
        // Interact groups are likewise removed, and currentGroup is put in front last. The order
        // is therefore interact, parcel, then the server groups: [A, B] with both becomes
        // [interact, parcel, A, B].
        for (Iterator<LiveGiftGroup> iterator = giftGroupList.iterator(); iterator.hasNext();) {
            if (context.getResources().getString(R.string.live_interact_tab_title).equals(iterator.next().title)) {
                iterator.remove();
            }
        }
        if (currentGroup != null) {
            giftGroupList.add(0, currentGroup);
        }
        // The page bookkeeping is reset before buildPageIndexMap, so page numbers start from 0.
        resetSelectionState();
        buildPageIndexMap(giftGroupList);
        if (pagerAdapter != null) {
            // The adapter gets a page size of 8, the page total in columnCount, and the map from
            // group to pages.
            pagerAdapter.setPageSize(8)
                    .setPageCount(columnCount)
                    .setGroupPageMap(giftCountMap)
                    .setParcelClickListener(parcelItemClickListener)
                    .setInteractListener(interactItemActionListener);
        }

        // The default selection is chosen before rendering, so the tabs and pager below open on
        // it.
        chooseDefaultSelection(giftGroupList);
        if (appendMode) {
            Logz.tag("LizhiHandlePopu").d("刷新礼物面板数据，giftGroupListForAppend=%s", giftGroupList);
            refreshPager(giftGroupList);
            renderGiftGroups(giftGroupList);
            selectGiftGroup((LiveGiftGroup) null);
            Logz.tag("LizhiHandlePopu").d("=================分割线==================");
        }

        MethodTracer.end(109647);
    }

    /**
     * 获得宝箱背包红点用于缓存的key
     *
     * @return 用于缓存的key
     */
    @NonNull
    private String getBoxParcelRedTipKey() {
        // Key of the box parcel red tip, followed by the uid when a session exists. Without a
        // session, every account shares the bare prefix.
        MethodTracer.begin(109620);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BOX_PARCEL_RED_TIP_");
        SessionDBHelper sessionDBHelper = SessionStorage.getSessionDBHelper();
        if (sessionDBHelper.hasSession()) {
            stringBuilder.append(String.valueOf(sessionDBHelper.getSessionUid()));
        }
        String tag = stringBuilder.toString();
        MethodTracer.end(109620);
        return tag;
    }

    /**
     * Binds the multi-user picker only once; every call clears the users and replaces the
     * selection listener.
     */
    private void initAllGiftLayout() {
        MethodTracer.begin(109688);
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
            // Up to 9 recycled views of view type 0 are kept.
            allGiftUserRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 9);
            allGiftUserRecyclerView.setLayoutManager(linearLayoutManager);
            // Removes an existing decoration before adding the 5 dp right gap, so the spacing does
            // not stack.
            if (allGiftUserRecyclerView.getItemDecorationCount() > 0) {
                allGiftUserRecyclerView.removeItemDecorationAt(0);
            }
            allGiftUserRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    MethodTracer.begin(112476);
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.right = ViewMeasureUtils.dpToPx(5f);
                    outRect.bottom = 0;
                    MethodTracer.end(112476);
                }
            });
            allUserSendButton.setOnClickListener(v->{
                MethodTracer.begin(109703);
                allGiftUserAdapter.toggleSelectAll();
                MethodTracer.end(109703);
            });

            // 特效礼物调试相关方法
            if (DebugConfig.isDebug) {
                // Debug builds only: a long press removes the selected gift's local effect config
                // by package id. Any failure, such as having no selected gift, is swallowed.
                allGiftLayout.setOnLongClickListener(v->{
                    MethodTracer.begin(109702);
                    try {
                        if (selectedGift.effectPackageId > 0) {
                            long effectPackageId = selectedGift.effectPackageId;
                            EffectConfigCache.getInstance().removeByPackageId(effectPackageId);
                            SpiderToastManagerKt.showToast(String.format("【%s】\n已删除本地配置信息", selectedGift.name));
                        } else {
                            SpiderToastManagerKt.showToast(String.format("【%s】\n非特效礼物", selectedGift.name));
                        }
                    } catch (Exception e) {}
                    MethodTracer.end(109702);
                    return true;
                });
                if (dividerView != null) {
                    dividerView.setOnLongClickListener(view->{
                        MethodTracer.begin(109701);
                        if (allGiftLayout != null) {
                            allGiftLayout.performLongClick();
                        }
                        MethodTracer.end(109701);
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
                    MethodTracer.begin(56916);
                    // Picking more than one user resets the count view when the current count tag
                    // is a batch count. Any pick refreshes the gift tabs.
                    if (userCount > 1) {
                        LiveGiftCount value = (LiveGiftCount) LiveGiftPanelPopupWindow
                                .getMultipleCountText(LiveGiftPanelPopupWindow.this).getTag();
                        if (value != null
                                && LiveGiftPanelPopupWindow.isBatchCount(LiveGiftPanelPopupWindow.this, value.countString)) {
                            LiveGiftPanelPopupWindow.resetView(LiveGiftPanelPopupWindow.this);
                        }
                    }
                    if (userCount > 0) {
                        LiveGiftPanelPopupWindow.refreshGiftTabs(LiveGiftPanelPopupWindow.this);
                    }
                    MethodTracer.end(56916);
                }

                @Override
                public void onUserCountSelectChange(int userCount) {
                    MethodTracer.begin(56918);
                    LiveGiftPanelPopupWindow.resetState(LiveGiftPanelPopupWindow.this);
                    MethodTracer.end(56918);
                }
            });
        }
        MethodTracer.end(109688);
    }

    private void initFerrisWheelEntrance() {
        MethodTracer.begin(109608);
        // Reads the ferris wheel entrance from live config as JSON with the keys text, action and
        // isShow; a missing isShow hides the entrance. Parse errors are logged and the view is
        // left as it was.
        String mFerrisWheelEntrance = AppComponentHolder.Providers.liveConfig.getFerrisWheelEntrance();
        Logz.tag("LizhiHandlePopu").d("mFerrisWheelEntrance=%s", mFerrisWheelEntrance);
        if (!StringUtils.isNullOrEmpty(mFerrisWheelEntrance)) {
            try {
                JSONObject jsonObject = new JSONObject(mFerrisWheelEntrance);
                String text = jsonObject.optString("text", "");
                final String action = jsonObject.optString("action", "");
                boolean isShow = jsonObject.optBoolean("isShow");
                ferrisWheelEntranceText.setVisibility(isShow ? View.VISIBLE : View.GONE);
                ferrisWheelEntranceText.setText(text);
                ferrisWheelEntranceText.setOnClickListener(v->{
                    MethodTracer.begin(109711);
                    try {
                        if (!StringUtils.isNullOrEmpty(action)) {
                            Action actiontemp = Action.parseJson(new JSONObject(action), "");
                            AppComponentHolder.Providers.actionEngine.action(actiontemp, context);
                        }
                    } catch (JSONException e) {
                        Logz.e(e);
                    }
                    MethodTracer.end(109711);
                });
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.end(109608);
    }

    private void initGiftResolveEntrance() {
        MethodTracer.begin(109609);
        // Same pattern for the gift resolve entrance, with an optional icon that is hidden when
        // empty.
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
                giftResolveEntranceIcon.setVisibility(StringUtils.isNullOrEmpty(icon) ? View.GONE : View.VISIBLE);
                if (!StringUtils.isNullOrEmpty(icon)) {
                    LZImageLoader.getInstance().displayImage(icon, giftResolveEntranceIcon);
                }
                giftResolveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTracer.begin(97898);
                        long l = SystemClock.elapsedRealtime();
                        try {
                            if (!StringUtils.isNullOrEmpty(action)) {
                                Action actiontemp = Action.parseJson(new JSONObject(action), "");
                                AppComponentHolder.Providers.actionEngine.action(actiontemp, context);
                            }
                        } catch (JSONException e) {
                            Logz.e(e);
                        }
                        ClickTrace.onViewClick(v, SystemClock.elapsedRealtime() - l, 0);
                        MethodTracer.end(97898);
                    }
                });
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.end(109609);
    }

    private void initNewUserWelfare() {
        MethodTracer.begin(109605);
        // Only a FragmentActivity can host the welfare manager. It is created once and asked to
        // check on every call.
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
                            MethodTracer.begin(109715);
                            dismissPopu(null);
                            Unit unit = Unit.INSTANCE;
                            MethodTracer.end(109715);
                            return unit;
                        },
                        show -> {
                            // The show callback switches between the finger guide animation and
                            // the first charge entry.
                            MethodTracer.begin(109714);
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
                            MethodTracer.end(109714);
                            return null;
                        });
            }
            newUserWelfareManager.checkShow(true);
        }
        MethodTracer.end(109605);
    }

    public boolean isGiftPanelEnabled() {
        return giftPanelEnabled;
    }

    public void requestInteractExposure() {
        initialized = true;
    }

    /**
     * Shows the send guide tip below allGiftLayout. If a tip is already showing and animating, its
     * animation restarts instead of a new popup being built.
     */
    public void showGiveGiftGuideTip() {
        MethodTracer.begin(109685);
        Logz.d("LiveSendGiftGuideTipView - showGiveGiftGuideTip -");
        EasyPopup popup = giftAnimationHelper;
        if (popup != null && popup.getPopupWindow() != null && giftAnimationHelper.getPopupWindow().isShowing()
                && giftAnimationHelper.getContentView() != null
                && giftAnimationHelper.getContentView() instanceof LiveSendGiftGuideTipView) {
            LiveSendGiftGuideTipView tipView = (LiveSendGiftGuideTipView) giftAnimationHelper.getContentView();
            if (tipView.isRunning()) {
                tipView.restartAnimation();
                Logz.d("LiveSendGiftGuideTipView - showGiveGiftGuideTip restartAnimation-");
                MethodTracer.end(109685);
                return;
            }
        }
        dismissGiveGiftGuideTip();
        EasyPopup.Builder builder = new EasyPopup.Builder();
        LiveSendGiftGuideTipView tipView = new LiveSendGiftGuideTipView(context);
        builder.setContentView(tipView);
        // Not focusable, not touchable outside and not dimmed, so the panel beneath keeps
        // receiving touches.
        builder.setFocusable(false);
        builder.setOutsideTouchable(false);
        builder.setClippingEnable(true);
        builder.setBackgroundDim(false);
        builder.setAnimationStyle(R.style.LiveGiveGiftTipPopStyle);
        giftAnimationHelper = builder.create(context);
        // Showing is posted so that allGiftLayout has been laid out and attached to a window. The
        // null check covers a dismissal in between.
        allGiftLayout.post(() -> {
            MethodTracer.begin(109705);
            EasyPopup current = giftAnimationHelper;
            if (current != null) {
                current.showAsDropDown(allGiftLayout, 0, ViewMeasureUtils.dpToPx(4.0F));
                LiveGiftPanelPopupWindow window = this;
                // The tip animates until its timer ends; it is then dismissed through
                // dismissGiveGiftGuideTip, so the field is cleared and the next call builds a
                // fresh popup.
                tipView.startAnimation(() -> window.dismissGiveGiftGuideTip());
            }
            MethodTracer.end(109705);
        });
        MethodTracer.end(109685);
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
    public RelativeLayout boxLayout;
    public ImageView arrowImageView;
    public volatile boolean keepLastSelection;

    /**
     * Switches the gift selection and clears the highlight on the previous item when the product
     * id changes. It writes both selectedGift and selectProduct; the send paths read
     * selectProduct.
     */
    private void setSelectedGift(LiveGiftProduct selectedGift) {
        MethodTracer.enter(109584);
        if (this.selectedGift != null
                && this.selectedGift.itemView != null
                && this.selectedGift.getProductId() != selectedGift.getProductId()) {
            this.selectedGift.isSelected = false;
            LiveGiftItemView itemView = (LiveGiftItemView) this.selectedGift.itemView;
            itemView.setSelectEffect(this.selectedGift);
        }
        this.selectedGift = selectedGift;
        this.selectProduct = selectedGift;
        MethodTracer.exit(109584);
    }


    public boolean isSelfTarget() {
        MethodTracer.enter(109666);
        // True only for a selected parcel whose target type is self.
        if (selectedParcelProduct != null) {
            boolean equals = selectedParcelProduct.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF;
            MethodTracer.exit(109666);
            return equals;
        }
        MethodTracer.exit(109666);
        return false;
    }

    /*
     * 显示礼物介绍图
     */
    private void showIntroduction(LiveGiftProduct giftProduct) {
        // Shows the detail arrow and wires it to the gift's introduction action; an empty image
        // URL hides the arrow again. The detail exposure is reported only when the image loads.
        MethodTracer.enter(109585);

        if (arrowImageView == null) {
            MethodTracer.exit(109585);
            return;
        }
        arrowImageView.setVisibility(View.VISIBLE);
        arrowImageView.setOnClickListener(view -> {
            MethodTracer.enter(109721);
            openIntroductionAction(giftProduct);
            MethodTracer.exit(109721);
        });

        if (giftProduct.introductionImgUrl != null && !giftProduct.introductionImgUrl.isEmpty()) {
            LZImageLoader.getInstance().displayImage(giftProduct.introductionImgUrl, arrowImageView, new ImageLoadingListener() {
                @Override
                public void onResourceReady(String s, View view, Bitmap bitmap) {
                    MethodTracer.enter(102656);
                    LiveRoomGiftGiftPanelLanvoTixService.get().reportGiftDetailExposure(
                            String.valueOf(LiveGiftPanelPopupWindow.getLiveId(LiveGiftPanelPopupWindow.this)),
                            String.valueOf(giftProduct.productId));
                    MethodTracer.exit(102656);
                }

                @Override
                public void onException(String s, View view, Exception e) {

                }
            });

        } else {
            arrowImageView.setVisibility(View.GONE);
        }

        MethodTracer.exit(109585);
    }

    /*
     * 打开礼物介绍的跳转动作
     */
    private void openIntroductionAction(LiveGiftProduct giftProduct) {
        // Opens the introduction action and reports the click. An action URL containing
        // "pandora-box" also notifies the box entry while the live is active, and closes the
        // panel. A parse failure skips everything, including the report.
        MethodTracer.enter(109586);
        if (!TextUtil.isEmpty(giftProduct.introductionAction)) {
            try {
                Action action = Action.parseJson(new JSONObject(giftProduct.introductionAction), "");

                Intent intent = ModuleServiceUtil.HostService.live
                        .getActionIntent(action, context, "", 0, 0);

                if (null != intent) {
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
                LiveRoomGiftGiftPanelLanvoTixService.get().reportGiftDetailClick(String.valueOf(liveId), String.valueOf(giftProduct.productId));

                if (action.url != null && action.url.contains("pandora-box")) {
                    if (LiveStateHelper.isActive()) {
                        BoxEntryHelper.notifyEntered();
                    }
                    dismissPopu(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.exit(109586);
    }

    public boolean isGroupSourceOne() {
        return groupSource == 1;
    }

    public boolean isGroupSourceZero() {
        return groupSource == 0;
    }

    /*
     * 是否是当前Tab title
     */
    private boolean isCurrentTabTitle(String title) {
        MethodTracer.enter(109663);

        // Compares the selected tab's group title with title; no tab, or a tag that is not a
        // group, gives false.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selectedTab == null) {
            MethodTracer.exit(109663);
            return false;
        }
        Object tag = selectedTab.getTag();
        if (tag instanceof LiveGiftGroup) {
            LiveGiftGroup groupSelected = (LiveGiftGroup) tag;
            if (null != groupSelected.title && groupSelected.title.equals(title)) {
                MethodTracer.exit(109663);
                return true;
            }
        }
        MethodTracer.exit(109663);
        return false;
    }

    /**
     * Selects the first product of the group at pageIndex and sets the default tab and page. It
     * returns false only when pageIndex is out of range; a target group without products still
     * returns true.
     */
    private boolean selectDefaultGift(List<LiveGiftGroup> selectGroups) {
        MethodTracer.enter(109674);
        if (pageIndex < 0 || pageIndex >= selectGroups.size()) {
            MethodTracer.exit(109674);
            return false;
        }
        // 每页8个，累计目标分组之前的总页数
        int tabPosition = 0;
        int index = 0;
        for (; index < selectGroups.size(); index++) {
            LiveGiftGroup tabSelectGroup = selectGroups.get(index);
            if (index != pageIndex) {
                // Pages before the target: the parcel group counts ceil(parcels / 8), or one page
                // when it is empty, and an empty group of another kind counts one page only when
                // it is the defaultGroupId group. For pageIndex 2 after an empty parcel group and
                // a group of 10 gifts, tabPosition is 1 + 2 = 3.
                if (tabSelectGroup.groupId == -10086L) {
                    if (tabSelectGroup.parcels != null && tabSelectGroup.parcels.size() > 0) {
                        tabPosition += (int) Math.ceil(tabSelectGroup.parcels.size() / 8.0);
                    } else {
                        tabPosition++;
                    }
                } else if (tabSelectGroup.gifts != null && tabSelectGroup.gifts.size() > 0) {
                    // Other groups are paged by their gifts list, or else their interact gifts. For
                    // example, 17 gifts give ceil(17 / 8.0) = 3 pages.
                    tabPosition += (int) Math.ceil(tabSelectGroup.gifts.size() / 8.0);
                } else if (tabSelectGroup.interactGifts != null && tabSelectGroup.interactGifts.size() > 0) {
                    tabPosition += (int) Math.ceil(tabSelectGroup.interactGifts.size() / 8.0);
                } else if (tabSelectGroup.groupId == defaultGroupId) {
                    tabPosition++;
                }
            } else {
                if (tabSelectGroup.gifts != null && tabSelectGroup.gifts.size() > 0) {
                    setSelectedGift(tabSelectGroup.gifts.get(0));
                    setDefaultTabAndPosition(tabPosition, index, 0);
                } else if (tabSelectGroup.parcels != null && tabSelectGroup.parcels.size() > 0) {
                    setSelectedParcel(tabSelectGroup.parcels.get(0));
                    setDefaultTabAndPosition(tabPosition, index, 0);
                } else if (tabSelectGroup.groupId == -10086L && selectedGroupId == tabSelectGroup.groupId) {
                    defaultPosition = 0;
                }
                break;
            }
        }
        MethodTracer.exit(109674);
        return true;
    }

    /**
     * Removes the first group whose title equals the fixed literal from the list passed in,
     * changing that list in place, and returns a copy.
     */
    private List<LiveGiftGroup> removeGuardGroup(List<LiveGiftGroup> giftGroups) {
        MethodTracer.enter(109645);
        List<LiveGiftGroup> lastGroups = new ArrayList<>();
        int guardTeamIndex = -1;
        if (giftGroups != null) {
            for (int index = 0; index < giftGroups.size(); index++) {
                if ("\u5b88\u62a4\u56e2".equals(giftGroups.get(index).title)) {
                    guardTeamIndex = index;
                    break;
                }
            }
        }
        if (guardTeamIndex >= 0) {
            giftGroups.remove(guardTeamIndex);
        }
        lastGroups.addAll(giftGroups);
        MethodTracer.exit(109645);
        return lastGroups;
    }

    private void applyGroup(LiveGiftGroup group) {
        MethodTracer.enter(109597);
        // With the parcel group selected, tab visibility follows the group; otherwise the new user
        // welfare is shown.
        if (selectedGroupId == -10086L) {
            updateTabsVisibility(group);
        } else {
            showNewUserWelfare();
        }
        MethodTracer.exit(109597);
    }

    /**
     * Renders after a data callback once appendMode allows it. Bit 0x01 in loadFlags means parcel
     * data is in: an empty parcel group is created if none exists and the tabs are rebuilt.
     * Without that bit, isSwtichRoom triggers a rebuild only when gift groups are present. For
     * loadFlags 0x02 after onListLiveGiftGroup, the bit test fails and the true argument drives
     * the rebuild.
     */
    private void refreshGiftPanel(boolean isSwtichRoom) {
        MethodTracer.enter(109646);
        if (!appendMode) {
            MethodTracer.exit(109646);
            return;
        }
        hideLoadingView();
        Logz.tag("LizhiHandlePopu").d("startUp\uff0csourceStep=%d", Integer.valueOf(loadFlags));

        // In panel mode 7, outside group source 1 and with no recent refresh, a disabled parcel
        // feature always gets an empty parcel group and a rebuild.
        if (panelMode == 7 && groupSource != 1 && !hasRecentRefresh()) {
            if (LiveFeatureSwitch.isParcelEnabled()) {
                Logz.tag("LizhiHandlePopu").d("parcel - sourceStep = %d", Integer.valueOf(loadFlags));
                if ((loadFlags & 1) == 1) {
                    if (selectedGiftGroup == null) {
                        selectedGiftGroup = createParcelGroup(true, null);
                    }
                    Logz.tag("LizhiHandlePopu").d("\u5305\u88f9\u6570\u636e\u6765\u6e90\uff0csourceStep=%d", Integer.valueOf(loadFlags));
                    refreshGiftTabs();
                } else if (isSwtichRoom) {
                    if (giftGroupList != null && giftGroupList.size() > 0) {
                        refreshGiftTabs();
                    }
                }
            } else {
                selectedGiftGroup = createParcelGroup(true, null);
                refreshGiftTabs();
            }
        } else {
            if ((loadFlags & 1) == 1) {
                if (selectedGiftGroup == null) {
                    selectedGiftGroup = createParcelGroup(true, null);
                }
                Logz.tag("LizhiHandlePopu").d("\u5305\u88f9\u6570\u636e\u6765\u6e90\uff0csourceStep=%d", Integer.valueOf(loadFlags));
                refreshGiftTabs();
            } else if (isSwtichRoom) {
                if (giftGroupList != null && giftGroupList.size() > 0) {
                    refreshGiftTabs();
                }
            }
        }
        MethodTracer.exit(109646);
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public boolean hasBoxGiftCounts() {
        MethodTracer.enter(109697);

        // True when the selected gift has at least one box count option.
        boolean isHasBoxGiftCount = false;
        if (selectedGift != null) {
            List<BoxGiftCountInfo> infos = selectedGift.boxGiftCountInfos;
            if (infos != null && infos.size() > 0) {
                isHasBoxGiftCount = true;
            }
        }

        MethodTracer.exit(109697);
        return isHasBoxGiftCount;
    }

    private void setSelectedParcel(LiveParcelProduct product) {
        MethodTracer.enter(109583);
        // 如果已经选中过了，则先置为false
        if (selectedParcelProduct != null
                && selectedParcelProduct.itemView != null
                && selectedParcelProduct.itemId != product.itemId) {
            selectedParcelProduct.isSelected = false;
            LiveParcelItemView itemView = (LiveParcelItemView) selectedParcelProduct.itemView;
            itemView.setSelectEffect(selectedParcelProduct);
        }
        selectedParcelProduct = product;
        MethodTracer.exit(109583);
    }

    /**
     * Adjusts the header and the picker for the selected parcel's target type. Parcels for oneself
     * hide the picker and show the parcel tips. Parcels for guests and host show the picker in
     * group source 0, or the divider in group source 1. Other target types change nothing.
     */
    private void renderParcelSelection(LiveParcelProduct product) {
        MethodTracer.enter(109590);
        Logz.d("hwl===renderUIBySelectParcel");
        if (product.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF) {
            dividerView.setVisibility(View.GONE);
            if (allGiftLayout != null) {
                allGiftLayout.setVisibility(View.GONE);
            }
            titleView.setText(context.getResources().getString(R.string.live_parcel_tips));
            titleView.setVisibility(View.VISIBLE);

            applyParcelSupport(product.isSupportMuti());
            switchPanelMode(true);

        } else if (product.isTargetTypeForWhat() != LiveParcelProduct.TARGET_TYPE_GUEST
                && product.isTargetTypeForWhat() != LiveParcelProduct.TARGET_TYPE_HOST
                && product.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {

            if (isGroupSourceZero()) {
                dividerView.setVisibility(View.GONE);
                if (allGiftLayout != null) {
                    allGiftLayout.setVisibility(View.VISIBLE);
                }
                titleView.setVisibility(View.GONE);

                applyParcelSupport(product.isSupportMuti());
                switchPanelMode(true);
            } else if (isGroupSourceOne()) {
                dividerView.setVisibility(View.VISIBLE);
                if (allGiftLayout != null) {
                    allGiftLayout.setVisibility(View.GONE);
                }
                titleView.setVisibility(View.GONE);

                applyParcelSupport(product.isSupportMuti());
                switchPanelMode(true);
            }
        }

        MethodTracer.exit(109590);
    }

    private void applyParcelSupport(boolean isSupportMuti) {
        MethodTracer.enter(109613);
        // Resets the count to 1 and enables the count picker and its arrow only for parcels that
        // support multiple sends.
        resetCountView();
        if (boxLayout != null) {
            boxLayout.setEnabled(isSupportMuti);
        }
        if (arrowIcon != null) {
            arrowIcon.setVisibility(isSupportMuti ? View.VISIBLE : View.GONE);
        }
        MethodTracer.exit(109613);
    }

    /**
     * Selects a gift. keepLastSelection, when set, is consumed once and keeps the previous gift
     * highlighted; otherwise the previous highlight is cleared and product becomes the selection.
     * Afterwards the product id is recorded, the gift resources are downloaded and the
     * introduction is shown.
     */
    private void selectGift(LiveGiftProduct product) {
        MethodTracer.enter(109587);
        resetCountView();
        if (keepLastSelection) {
            // 保留上一次的选中项
            keepLastSelection = false;
            LiveGiftProduct current = this.selectedGift;
            if (current != null) {
                current.isSelected = true;
                Object itemView = current.itemView;
                if (itemView != null) {
                    ((LiveGiftItemView) itemView).setSelectEffect(current);
                }
            } else {
                setSelectedGift(product);
                LiveGiftProduct selected = this.selectedGift;
                selected.isSelected = true;
                Object itemView = selected.itemView;
                if (itemView != null) {
                    ((LiveGiftItemView) itemView).setSelectEffect(selected);
                }
            }
        } else {
            LiveGiftProduct current = this.selectedGift;
            if (current != null) {
                current.isSelected = false;
                Object itemView = current.itemView;
                if (itemView != null) {
                    ((LiveGiftItemView) itemView).setSelectEffect(current);
                }
            }
            setSelectedGift(product);
            LiveGiftProduct selected = this.selectedGift;
            selected.isSelected = true;
            Object itemView = selected.itemView;
            if (itemView != null) {
                ((LiveGiftItemView) itemView).setSelectEffect(selected);
            }
        }
        selectedProductId = this.selectedGift.productId;
        if (groupSource == 1) {
            dividerView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        }
        // 按配置选择礼物资源的下载方式
        IHostModuleService service = ModuleServiceUtil.HostService.host;
        // Download route: host policy 2 uses GiftResourceDownloader; otherwise gifts of subtype 1
        // use SubTypeGiftDownloader and all others use LoachDownload with the live id.
        if (service != null && service.getLoachComponentPolicy() == 2) {
            GiftResourceDownloader.getInstance().download(product);
        } else if (this.selectedGift.giftSubType == 1) {
            SubTypeGiftDownloader.INSTANCE.download(product);
        } else {
            LoachDownload.INSTANCE.download(liveId, product);
        }
        showIntroduction(product);
        MethodTracer.exit(109587);
    }

    /**
     * Parcel counterpart of selectGift. The parcel's itemId becomes selectedProductId after
     * applySelectedProduct is called with a null gift and true.
     */
    private void selectParcel(LiveParcelProduct product) {
        MethodTracer.enter(109588);
        if (keepLastSelection) {
            // 保留上一次的选中项
            keepLastSelection = false;
            LiveParcelProduct current = selectedParcelProduct;
            if (current != null) {
                current.isSelected = true;
                Object itemView = current.itemView;
                if (itemView != null) {
                    ((LiveParcelItemView) itemView).setSelectEffect(current);
                }
            } else {
                setSelectedParcel(product);
                LiveParcelProduct selected = selectedParcelProduct;
                selected.isSelected = true;
                Object itemView = selected.itemView;
                if (itemView != null) {
                    ((LiveParcelItemView) itemView).setSelectEffect(selected);
                }
            }
        } else {
            LiveParcelProduct current = selectedParcelProduct;
            if (current != null) {
                current.isSelected = false;
                Object itemView = current.itemView;
                if (itemView != null) {
                    ((LiveParcelItemView) itemView).setSelectEffect(current);
                }
            }
            setSelectedParcel(product);
            LiveParcelProduct selected = selectedParcelProduct;
            selected.isSelected = true;
            Object itemView = selected.itemView;
            if (itemView != null) {
                ((LiveParcelItemView) itemView).setSelectEffect(selected);
            }
        }
        if (selectedParcelProduct == null) {
            MethodTracer.exit(109588);
            return;
        }
        applySelectedProduct((LiveGiftProduct) null, true);
        selectedProductId = selectedParcelProduct.itemId;
        MethodTracer.exit(109588);
    }

    /**
     * Static bridges that forward to the private methods of the same name, so the listeners can
     * reach them.
     */
    public static void selectParcel(LiveGiftPanelPopupWindow window, LiveParcelProduct product) {
        MethodTracer.enter(109726);
        window.selectParcel(product);
        MethodTracer.exit(109726);
    }

    public static void updateActionText(LiveGiftPanelPopupWindow window, TabLayout.Tab tab) {
        MethodTracer.enter(109734);
        window.updateActionText(tab);
        MethodTracer.exit(109734);
    }

    public static void selectGift(LiveGiftPanelPopupWindow window, LiveGiftProduct product) {
        MethodTracer.enter(109725);
        window.selectGift(product);
        MethodTracer.exit(109725);
    }

    public static LiveInteractProduct setSelectedInteractProduct(LiveGiftPanelPopupWindow window, LiveInteractProduct product) {
        window.selectedInteractProduct = product;
        return product;
    }

    public static LiveGiftGroup setSelectedGiftGroup(LiveGiftPanelPopupWindow window, LiveGiftGroup group) {
        window.selectedGiftGroup = group;
        return group;
    }

    public static LiveGiftPanelPagerAdapter setPagerAdapter(LiveGiftPanelPopupWindow window, LiveGiftPanelPagerAdapter adapter) {
        window.pagerAdapter = adapter;
        return adapter;
    }

    public static void applyGroup(LiveGiftPanelPopupWindow window, LiveGiftGroup group) {
        MethodTracer.enter(109738);
        window.applyGroup(group);
        MethodTracer.exit(109738);
    }

    public static int setCachedTabIndex(LiveGiftPanelPopupWindow window, int index) {
        window.cachedTabIndex = index;
        return index;
    }

    public static boolean setGiftPanelEnabled(boolean enabled) {
        LiveGiftPanelPopupWindow.giftPanelEnabled = enabled;
        return enabled;
    }

    public static boolean setLoading(LiveGiftPanelPopupWindow window, boolean loading) {
        window.isLoading = loading;
        return loading;
    }

    public static void saveTabPosition(LiveGiftPanelPopupWindow window, TabLayout.Tab tab) {
        MethodTracer.enter(109728);
        window.saveTabPosition(tab);
        MethodTracer.exit(109728);
    }

    public static void updateArrowState(LiveGiftPanelPopupWindow window, boolean isExpand, boolean isAutoAnimator) {
        MethodTracer.enter(109732);
        window.updateArrowState(isExpand, isAutoAnimator);
        MethodTracer.exit(109732);
    }

    public static void updateByGroupId(LiveGiftPanelPopupWindow window, long groupId) {
        MethodTracer.enter(109735);
        window.updateByGroupId(groupId);
        MethodTracer.exit(109735);
    }

    public static boolean interceptParcelTab(LiveGiftPanelPopupWindow window, TabLayout.Tab tab, View view, boolean isFirstEnter) {
        MethodTracer.enter(109736);
        boolean intercepted = window.interceptParcelTab(tab, view, isFirstEnter);
        MethodTracer.exit(109736);
        return intercepted;
    }

    public static void updatePacketRedPoint(LiveGiftPanelPopupWindow window, LiveGiftGroup group) {
        MethodTracer.enter(109737);
        window.updatePacketRedPoint(group);
        MethodTracer.exit(109737);
    }

    public static void sendGift(LiveGiftPanelPopupWindow window, String first, String second) {
        MethodTracer.enter(109739);
        window.sendGift(first, second);
        MethodTracer.exit(109739);
    }

    public static LiveGiftGroup createParcelGroup(LiveGiftPanelPopupWindow window, boolean isNeedReplace, List list) {
        MethodTracer.enter(109742);
        LiveGiftGroup group = window.createParcelGroup(isNeedReplace, list);
        MethodTracer.exit(109742);
        return group;
    }

    public static boolean checkGroupTitle(LiveGiftPanelPopupWindow window, String title) {
        MethodTracer.enter(109744);
        boolean result = window.checkGroupTitle(title);
        MethodTracer.exit(109744);
        return result;
    }

    /**
     * Same value as the parcel group id that is tested as a literal elsewhere.
     */
    private static final long NULL_PARCEL_ID = -10086;
    private static final String TAG = "LizhiHandlePopu";
    /**
     * Two %s slots; updatePacketRedPoint fills them with the uid and a fixed key name.
     */
    private static final String sFormatBoxGiftRedKey = "%s_%s";
    public ViewPager mViewPager;
    public int mSourcePosition;
    public Button mSendButton;
    public IconFontTextView mNumberNext;
    public RelativeLayout mNumberLayout;
    public String mSendExtra;
    public RelativeLayout mMLiveLeftRightRootView;
    public TextView mLiveLeftRightTitle;
    public LiveGiftPanelPagerAdapter mPagerAdapter;
    public LiveGiftGroup mCurGroup;
    public TextView mBalanceTextView;
    public TextView mBalanceTextView2;
    public IconFontTextView mSmallIconWriteView;
    public TextView mSmallIconView;
    public LiveGiftProduct selectProduct;
    public LiveParcelProduct mSelectParcelProduct;
    public LiveInteractProduct mSelectInteractProduct;
    public long mSelectGroupId;
    public long mSelectProductId;
    public HyEffectView mEffectView;
    public String mCurTabName;
    public View mEmptyView;
    public TextView mErrorTipView;
    public SVGAImageView mFirstSvgaImageView;
    public LiveAllGiftUserAdapter mAllUserAdapter;
    public int mPanelSource;
    public JSONObject mExtra;
    public long mInteractGiftId;
    public int mPageIndex;
    public int mGroupSource;
    public boolean isShowRedPointOnPacket;
    public int mDefaultTab;
    public int mDefaultPosition;
    public Map<Long, List<Integer>> mCurMap;
    public int mCurrentPageIndex;

    /**
     * Picks the default tab and page from mSelectGroupId and mSelectProductId by walking the
     * groups in order and counting 8 products per page. If nothing matches and the first group is
     * the parcel group, the second group's first page becomes the default.
     */
    private void chooseDefaultSelection(List<LiveGiftGroup> groups) {
        MethodTracer.enter(109673);
        if (isEmptyGroupList(groups)) {
            MethodTracer.exit(109673);
            return;
        }
        boolean find = false;
        int curDefaultPageIndex = 0;
        for (int i = 0; i < groups.size(); i++) {
            LiveGiftGroup glg = groups.get(i);
            if (glg != null && glg.gifts != null && glg.gifts.size() > 0) {
                for (int j = 0; j < glg.gifts.size(); j++) {
                    if (mSelectGroupId == glg.groupId && mSelectProductId == glg.gifts.get(j).productId) {
                        Logger2.info("parcel - mSelectGroupId = " + mSelectGroupId + "  mSelectProductId = " + mSelectProductId);
                        selectGift(glg.gifts.get(j));
                        setDefaultTabAndPosition(curDefaultPageIndex, i, j);
                        find = true;
                        break;
                    }
                }
                // The compound assignment narrows the double from Math.ceil to int.
                curDefaultPageIndex += Math.ceil(glg.gifts.size() / 8.0);
            } else if (glg != null && glg.parcels != null && glg.parcels.size() > 0) {
                for (int j = 0; j < glg.parcels.size(); j++) {
                    if (mSelectGroupId == glg.groupId && mSelectProductId == glg.parcels.get(j).itemId) {
                        Logger2.info("parcel - mSelectGroupId = " + mSelectGroupId + "  mSelectProductId = " + mSelectProductId);
                        selectParcel(glg.parcels.get(j));
                        setDefaultTabAndPosition(curDefaultPageIndex, i, j);
                        find = true;
                        break;
                    }
                }

                // A selected parcel group whose positive product id is no longer in the list falls
                // back to its first parcel.
                if (!find && mSelectGroupId == NULL_PARCEL_ID && mSelectProductId > 0) {
                    selectParcel(glg.parcels.get(0));
                    setDefaultTabAndPosition(curDefaultPageIndex, i, 0);
                    find = true;
                    break;
                }

                curDefaultPageIndex += Math.ceil(glg.parcels.size() / 8.0);
            } else {
                // An empty parcel group takes one page. When it is selected, its tab and page are
                // 1 if mCurGroup is set and 0 otherwise.
                if (glg.groupId == NULL_PARCEL_ID) {
                    if (mSelectGroupId == glg.groupId) {
                        if (mCurGroup == null) {
                            mDefaultTab = 0;
                            mDefaultPosition = 0;
                        } else {
                            mDefaultTab = 1;
                            mDefaultPosition = 1;
                        }
                        Logger2.info("parcel - mSelectGroupId = %s  mSelectProductId = %s", mSelectGroupId, mSelectProductId);
                        Logger2.info("parcel - 选中了空页 defaultTab = %s  defaultPosition = %s", mDefaultTab,
                                mDefaultPosition);

                        find = true;
                    }

                    // 空分组只占一页
                    curDefaultPageIndex++;
                } else if (glg.groupId == mInteractGiftId) {
                    // The interact group, when selected and without products, is tab 0 and page 0.
                    if (mSelectGroupId == glg.groupId) {
                        mDefaultTab = 0;

                        mDefaultPosition = 0;
                        Logger2.info("parcel - mSelectGroupId = %s  mSelectProductId = %s", mSelectGroupId, mSelectProductId);
                        Logger2.info("parcel - 选中了空页 defaultTab = %s  defaultPosition = %s", mDefaultTab,
                                mDefaultPosition);
                        find = true;
                    }
                    // 空分组只占一页
                    curDefaultPageIndex++;
                }
            }

            if (find) {
                break;
            }
        }

        if (!find && groups != null && groups.size() > 0) {
            LiveGiftGroup glg = groups.get(0);
            if (glg != null) {
                if (glg.groupId == NULL_PARCEL_ID && groups.size() > 1) {
                    glg = groups.get(1);

                    if (glg != null) {
                        List<Integer> pagerList = mPagerAdapter.getPagesForGroup(glg.groupId);
                        if (pagerList != null && pagerList.size() > 0) {
                            mDefaultTab = 1;
                            mDefaultPosition = pagerList.get(0);
                            // isRefreshing is set so the following positioning counts as a first
                            // locate.
                            isRefreshing = true;
                            Logger2.info("parcel - 清理了内存，默认选择 检测到有包裹tab");
                        }
                    }
                }
            }
            Logger2.info("parcel - 清理了内存，默认选择 mSelectGroupId = %s  mSelectProductId = %s", mSelectGroupId,
                    mSelectProductId);
            Logger2.info("parcel - 清理了内存，默认选择 defaultTab = %s  defaultPosition = %s", mDefaultTab, mDefaultPosition);
        }
        MethodTracer.exit(109673);
    }

    public void setSendExtra(String param) {
        this.mSendExtra = param;
    }

    /**
     * Hands the selected gift to the send listener. With isFirstShow set, the short overload
     * receives mExtra; otherwise the long overload receives the panel source, the position, the
     * tab name and both strings.
     */
    private void sendGift(String interactTitle, String sendGiftDialogTitle) {
        MethodTracer.enter(109622);
        if (sendGiftClickListener != null) {
            if (isFirstShow) {
                sendGiftClickListener.onSendGiftClicked(selectProduct, interactRoomId, targetUserId, pageTitle,
                        mSendExtra, mExtra);
            } else {
                sendGiftClickListener.onSendGiftClicked(selectProduct, interactRoomId, targetUserId, pageTitle,
                        mSendExtra, mPanelSource, mSourcePosition, mCurTabName, interactTitle,
                        sendGiftDialogTitle);
            }
        }
        MethodTracer.exit(109622);
    }

    /**
     * 根据分组id选中对应的tab
     */
    private void selectTabByGroup(long groupId) {
        // Sets mDefaultTab to the tab whose group has groupId, and mCurrentPageIndex to that
        // group's first page in mCurMap. An id that matches nothing leaves both unchanged.
        MethodTracer.enter(109594);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getTag() != null) {
                LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
                if (group != null) {
                    if (group.groupId == groupId) {
                        mDefaultTab = i;
                        break;
                    }
                }
            }
        }
        if (mCurMap != null && mCurMap.size() > 0) {
            for (Map.Entry<Long, List<Integer>> entry : mCurMap.entrySet()) {
                // The Long key is unboxed for ==, so the comparison is by value.
                if (entry.getKey() == groupId) {
                    List<Integer> positions = entry.getValue();
                    if (positions != null && !positions.isEmpty()) {
                        mCurrentPageIndex = positions.get(0);
                    }
                    break;
                }
            }
        }
        Logz.tag(TAG).d("selectGiftTab，defaultTab=%d, currentPosition=%d", mDefaultTab, mCurrentPageIndex);
        MethodTracer.exit(109594);
    }

    /**
     * checked tab position change
     */
    private void saveTabPosition(TabLayout.Tab tabView) {
        MethodTracer.enter(109592);
        mDefaultTab = tabView.getPosition();
        MethodTracer.exit(109592);
    }

    /**
     * 刷新礼物分页数据
     */
    private void setPagerGroups(List<LiveGiftGroup> groups) {
        MethodTracer.enter(109653);
        if (mPagerAdapter != null) {
            mPagerAdapter.setGroups(groups);
            mPagerAdapter.setLiveId(liveId);
            // Keeps up to 5 pages on each side alive; calling setAdapter again rebuilds the pages
            // from the new groups.
            mViewPager.setOffscreenPageLimit(5);
            mViewPager.setAdapter(mPagerAdapter);
            mPagerAdapter.notifyDataSetChanged();
        }
        MethodTracer.exit(109653);
    }

    /**
     * 根据加载状态切换空页面的显示
     */
    private void refreshEmptyState(LiveGiftGroup group) {
        MethodTracer.enter(109599);
        // While groups load, the loading layout shows and the empty view hides. When the data is
        // empty, the empty view shows. Neither case touches the empty view while the error tip is
        // visible.
        if (isLoadingGroups()) {
            showLoadingLayout();
            if (mEmptyView.getVisibility() == View.VISIBLE && mErrorTipView.getVisibility() == View.GONE) {
                mEmptyView.setVisibility(View.GONE);
            }
        } else if (isDataEmpty()) {
            hideLoadingLayout();
            if (mEmptyView.getVisibility() == View.GONE && mErrorTipView.getVisibility() == View.GONE) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
        MethodTracer.exit(109599);
    }

    /**
     * 更新顶层文案，根据分组不同展示不同的描述信息
     *
     * @param tab table
     */
    private void updateActionText(TabLayout.Tab tab) {
        MethodTracer.enter(109591);
        if (tab == null) {
            MethodTracer.exit(109591);
            return;
        }
        if (tab.getTag() != null && tab.getTag() instanceof LiveGiftGroup) {
            LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
            String title = context.getResources().getString(R.string.live_parcel_tab_title);
            if (group != null && group.title != null && group.title.equals(title) && mLiveLeftRightTitle != null) {
                mLiveLeftRightTitle.setText(R.string.live_parcel_item_button);
                MethodTracer.exit(109591);
                return;
            }
        }
        if (mLiveLeftRightTitle != null) {
            mLiveLeftRightTitle.setText(R.string.lizhi_popu_lizhi_handle);
        }
        MethodTracer.exit(109591);
    }

    /**
     * 设置余额相关控件的显示状态
     *
     * @param visibility
     */
    private void setTipVisibility(int visibility) {
        MethodTracer.enter(109654);
        // The balance texts always take visibility; the two small icons stay hidden while the
        // welfare animation is visible.
        mBalanceTextView.setVisibility(visibility);
        mBalanceTextView2.setVisibility(visibility);
        if (mFirstSvgaImageView.getVisibility() == View.VISIBLE) {
            visibility = View.GONE;
        }
        mSmallIconWriteView.setVisibility(visibility);
        mSmallIconView.setVisibility(visibility);
        MethodTracer.exit(109654);
    }

    /**
     * 包裹tab时更新红点
     *
     * @param tab tab
     */
    private boolean interceptParcelTab(TabLayout.Tab tab, View tabView, boolean parcelRedKey) {
        MethodTracer.enter(109617);
        LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
        if (group == null) {
            MethodTracer.exit(109617);
            return false;
        }
        // Only the parcel group reaches updateTabRedPoints, with parcelRedKey passed as the
        // first-locate flag; other tabs report no red point.
        if (group.groupId == NULL_PARCEL_ID) {
            parcelRedKey = this.updateTabRedPoints(tab, tabView, parcelRedKey);
            MethodTracer.exit(109617);
            return parcelRedKey;
        }
        MethodTracer.exit(109617);
        return false;
    }

    /**
     * 设置送礼按钮是否可用
     *
     * @param enable true 代表可用
     */
    private void setSendEnabled(boolean enable) {
        MethodTracer.enter(109658);
        this.mSendButton.setEnabled(enable);
        MethodTracer.exit(109658);
    }

    /**
     * 更新包裹标记，更新最新的版本号
     *
     * @param giftGroup
     */
    private void updatePacketRedPoint(LiveGiftGroup giftGroup) {
        MethodTracer.enter(109598);
        Log.d("LizhiHandlePopu", "updatePacketPerformanceId--isShowRedPointOnPacket = " + isShowRedPointOnPacket);
        // With the packet red point flag set, the stored id is cleared. Otherwise the per-user id,
        // stored under "<uid>_KEY_PERFORMAINCE_ID", is copied to the global key.
        if (isShowRedPointOnPacket) {
            LivePreferenceStore.putString("red_point_key_performaince_id", "");
        } else {
            String perormanceIdSp = LivePreferenceStore.getString(String.format(sFormatBoxGiftRedKey,
                    SessionHolder.get().getSessionUid(), "KEY_PERFORMAINCE_ID"), "");
            LivePreferenceStore.putString("red_point_key_performaince_id", perormanceIdSp);
        }
        MethodTracer.exit(109598);
    }

    /**
     * 是否是type类型为2的boxJson
     *
     * @param boxJson boxJson
     * @return 是否是type类型为2的boxJson
     */
    private boolean isJsonTypeTwo(String boxJson) {
        MethodTracer.enter(109689);
        // Any parse error, or a type that is missing or not an int, gives false.
        try {
            JSONObject jsonObject = new JSONObject(boxJson);
            if (jsonObject.has("type") && jsonObject.getInt("type") == 2) {
                MethodTracer.exit(109689);
                return true;
            }
        } catch (Exception e) {
            MethodTracer.exit(109689);
            return false;
        }
        MethodTracer.exit(109689);
        return false;
    }

    /**
     * Sends a box gift chosen in the count row. The feature switch must be on. Group source 0
     * counts the picked users and other sources count one receiver. The total is count times
     * receivers, so a count of 10 for 2 users gives 20, which is checked against the price.
     */
    private void sendGiftWithCount(final String interactTitle, final int count) {
        MethodTracer.enter(109668);
        if (!LiveFeatureSwitch.isEnabled()) {
            MethodTracer.exit(109668);
            return;
        }
        int recvCount = 1;
        if (mGroupSource == 0) {
            recvCount = getUserIds().size();
        }
        if (recvCount == 0) {
            showGiveGiftGuideTip();
            MethodTracer.exit(109668);
            return;
        }
        if (selectProduct != null) {
            final int totalGold = count * recvCount;
            final int isSufficient = LiveGiftCountCalculateUtils.compareBalance(totalGold, selectProduct.price);
            if (isSufficient >= 0) {
                sendGiftWithConfirm(interactTitle);
            } else {
                // If the recharge check handles the shortfall, the panel closes; otherwise a
                // BaseActivity shows the recharge dialog with the balance tip.
                if (LiveRechargeHelper.checkBalanceAndRecharge(context, true, selectProduct.price, liveId, "send_gift")) {
                    this.dismissPopu(null);
                } else if (context instanceof BaseActivity) {
                    final String balanceTip = LiveGiftCountCalculateUtils.getBalanceTip(context, totalGold,
                            selectProduct.name, isSufficient);
                    LiveGiftCountCalculateUtils.showRechargeDialog((BaseActivity) context, selectProduct.productId,
                            balanceTip, 3);
                }
            }
        }
        MethodTracer.exit(109668);
    }

    private boolean containsGroup(List<LiveGiftGroup> groupList, long groupId) {
        MethodTracer.enter(109595);
        boolean contains = false;

        // Null entries are skipped.
        for (int i = 0; i < groupList.size(); i++) {
            LiveGiftGroup group = groupList.get(i);
            if (group != null && (group.groupId == groupId)) {
                contains = true;
                break;
            }
        }

        MethodTracer.exit(109595);
        return contains;
    }

    /**
     * 发送包裹
     *
     * @param productType 送出包裹类型
     * @param count       送出包裹数量
     */
    private void sendParcel(final String productType, final int count) {
        MethodTracer.enter(109623);
        // The parcel reaches the listener only when a listener is set and isFirstShow is false.
        if (LiveGiftPanelPopupWindow.this.sendGiftClickListener != null && !isFirstShow) {
            sendGiftClickListener.onSendParcelClicked(mSelectParcelProduct, interactRoomId, targetUserId, pageTitle,
                    productType, count);
        }
        MethodTracer.exit(109623);
    }

    /**
     * 是否选中用户
     *
     * @return true表示有选中用户，false表示无选中用户
     */
    public boolean hasUserSelection() {
        MethodTracer.enter(109696);
        boolean result = false;
        // Only group source 0 has a user picker; the result is whether all of its users are
        // selected.
        if (mGroupSource == 0 && mAllUserAdapter != null) {
            result = mAllUserAdapter.isAllSelected();
        }
        MethodTracer.exit(109696);
        return result;
    }

    /**
     * 是否送出需进行二次确认的礼物
     *
     * @param productType 产品类型
     */
    private void sendGiftWithConfirm(final String productType) {
        // Routes a send through the confirmations the gift needs when a session exists. Gifts of
        // subtype 1 open the filling dialog, type 4 box gifts may show the box tip first, and all
        // others send at once. Without a session the gift is sent directly.
        MethodTracer.enter(109614);

        if (sendGiftClickListener != null && selectProduct != null) {
            SessionDBHelper sessionDBHelper = SessionHolder.get();
            if (sessionDBHelper.hasSession()) {
                if (selectProduct == null) {
                    MethodTracer.exit(109614);
                    return;
                }
                boolean isBoxGift = selectProduct.type == 4;
                boolean isPropGiftExchange = selectProduct.giftSubType == 1;
                if (isPropGiftExchange) {
                    // The filling dialog gets the single targetUserId when there is no picker, and
                    // the picked users otherwise; with none picked, the guide tip shows. The
                    // entered text becomes the second argument of sendGift.
                    if (mAllUserAdapter == null) {
                        LiveAllGiftUserBean allGiftUserBean = new LiveAllGiftUserBean();
                        allGiftUserBean.userId = targetUserId;
                        LiveFillingGiftDialog.Companion.show(context,
                                LiveFillingGiftBean.Companion.from(selectProduct, Collections.singletonList(allGiftUserBean)),
                                liveId,
                                new Function1<String, Unit>() {
                                    @Override
                                    public Unit invoke(String inputText) {
                                        MethodTracer.enter(109710);
                                        sendGift(productType, inputText);
                                        MethodTracer.exit(109710);
                                        return null;
                                    }
                                });
                    } else {
                        if (mAllUserAdapter.getSelectedUserIds().isEmpty()) {
                            showGiveGiftGuideTip();
                            MethodTracer.exit(109614);
                            return;
                        }
                        LiveFillingGiftDialog.Companion.show(context,
                                LiveFillingGiftBean.Companion.from(selectProduct, mAllUserAdapter.getSelectedUsers()),
                                liveId,
                                new Function1<String, Unit>() {
                                    @Override
                                    public Unit invoke(String inputText) {
                                        MethodTracer.enter(109709);
                                        sendGift(productType, inputText);
                                        MethodTracer.exit(109709);
                                        return null;
                                    }
                                });
                    }
                } else if (isBoxGift) {
                    // The box tip shows only when app config 1001 is a non-zero Integer and this
                    // user has not accepted it yet. Accepting stores the flag under this per-user
                    // key.
                    final String itemTipSharedPreferenceKey = getBoxGiftTipKey(sessionDBHelper);
                    boolean isShowBoxGiftTip = LivePreferenceStore.getBoolean(itemTipSharedPreferenceKey);

                    Object appConfig = AppComponentHolder.Services.hostService.getAppConfig().getValue(1001);

                    int boxGiftTipState = 0;
                    if (appConfig != null && appConfig instanceof Integer) {
                        boxGiftTipState = (int) appConfig;
                    }

                    boolean shouldShowTip = boxGiftTipState != 0;
                    if (!isShowBoxGiftTip && shouldShowTip) {
                        showBoxGiftTip(productType, itemTipSharedPreferenceKey);
                    } else {
                        sendGift(productType, "");
                    }
                } else {
                    sendGift(productType, "");
                }
            } else {
                sendGift(productType, "");
            }
        }
        MethodTracer.exit(109614);
    }

    /**
     * 跳转到tab的位置
     */
    public void showPopuAtTab(int index) {
        MethodTracer.enter(109632);
        // showPopu with an empty id leaves the selected group unchanged and selects no tab by id.
        mPageIndex = index;
        showPopu("");
        MethodTracer.exit(109632);
    }

    /**
     * 更新状态
     *
     * @param enable     是否激活
     * @param showNumber false 时禁用并隐藏数量选择
     */
    private void updateArrowState(boolean enable, boolean showNumber) {
        MethodTracer.enter(109602);
        // The number picker follows enable only when showNumber is true, and its arrow shows only
        // then.
        mMLiveLeftRightRootView.setEnabled(enable);
        if (showNumber) {
            mNumberLayout.setEnabled(enable);
        } else {
            mNumberLayout.setEnabled(false);
        }
        mLiveLeftRightTitle.setEnabled(enable);
        mNumberNext.setVisibility(showNumber ? View.VISIBLE : View.GONE);
        MethodTracer.exit(109602);
    }

    /**
     * 显示余额tips
     *
     * @param tips 文案
     */
    public void showBalanceTip(String tips) {
        MethodTracer.enter(109634);
        LiveGiftCountCalculateUtils.showTip(tips);
        MethodTracer.exit(109634);
    }

    /**
     * 构造包裹分组，仅在来源为 7 时创建
     *
     * @param clearParcels true 时分组不带包裹数据
     * @param parcels      包裹列表
     */
    private LiveGiftGroup createParcelGroup(boolean clearParcels, List<LiveParcelProduct> parcels) {
        MethodTracer.enter(109649);
        if (mPanelSource == 7) {
            LiveGiftGroup group = new LiveGiftGroup();
            group.setGroupId(NULL_PARCEL_ID).setTitle(context.getResources().getString(R.string.live_parcel_tab_title))
                    .setParcels(!clearParcels ? parcels : null);
            // The red flag comes from the first parcel; the group's red key is reset to false when
            // the group is built.
            group.red = parcels != null && !parcels.isEmpty() ? parcels.get(0).red : false;
            LivePreferenceStore.putBoolean(getBoxGiftRedKey(group), false);
            MethodTracer.exit(109649);
            return group;
        }
        MethodTracer.exit(109649);
        return null;
    }

    public int pageCount;
    public ImageView tipImageView;
    public TextView balanceText;
    public RelativeLayout multipleRightLayout;

    private void initView(Context context) {
        MethodTracer.begin(109604);
        // Binds the whole panel once, from the constructor. Setting initialized here lets the
        // first reportInteractExposure flush run.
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
                MethodTracer.begin(76529);
                // Tracks the group event when the root pager lands on the page getPageCount names
                // while the panel is enabled.
                if (LiveGiftPanelPopupWindow.getGiftPanelEnabled()
                        && LiveGiftPanelPopupWindow.getPageCount(LiveGiftPanelPopupWindow.this) == i) {
                    try {
                        SpiderLanvoTixManager.get()
                                .track("EVENT_LIVE_PRESENT_GIFTGROUPS",
                                        new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", LiveGiftPanelPopupWindow.getSelectedGroupId(LiveGiftPanelPopupWindow.this)))
                                        , false);
                    } catch (JSONException e) {
                        Logz.e(e);
                    }
                }
                MethodTracer.end(76529);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        contentView = view.findViewById(R.id.ll_lizhi_pop_layout);//面板根布局
        tabLayout2 = view.findViewById(R.id.tablayout_live_hande_pop); // 礼品展示分类
        // initTabs inflates anchorView, so it must run before any of the anchorView lookups below.
        initTabs();

        contentView2 = view.findViewById(R.id.giftListContainer); // 礼品展示列表
        emptyView = view.findViewById(R.id.lizhi_popu_background);//背景遮罩
        emptyView.setBackgroundColor(
                StringResourceUtils.getColor(dimBackground ? R.color.black_30 : R.color.transparent));
        dividerView = anchorView.findViewById(R.id.lizhi_pupo_head);

        titleView = anchorView.findViewById(R.id.parcel_tips);
        tabLayout = anchorView.findViewById(R.id.tl_giftgroud); // 礼物的分组
        bottomContentRoot = anchorView.findViewById(R.id.rl_bottom_content_root); // 底部根布局
        // An empty listener consumes clicks on the bottom area so they do not reach anchorView,
        // whose click closes the panel.
        bottomContentRoot.setOnClickListener(v -> {
                    MethodTracer.begin(109720);
                    Logz.i("mBottomViewRoot,拦截View");
                    MethodTracer.end(109720);
                }
        );
        tipImageView = anchorView.findViewById(R.id.iv_tip);
        tabLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // mTabLayoutOnTabSelectedListener and mOnPageChangeListener are read at this moment.
        // Assigning either field after initView does not register the new object.
        tabLayout.addOnTabSelectedListener(mTabLayoutOnTabSelectedListener); // tab的切换监听

        bottomLayout = anchorView.findViewById(R.id.mutipleLayoutContainer);
        balanceTextView = bottomLayout.findViewById(R.id.txtMultipleNum);
        firstIconText = bottomLayout.findViewById(R.id.iconFont);
        bottomLayout2 = anchorView.findViewById(R.id.liveParcelUseButtonWrap);
        sendButton = bottomLayout2.findViewById(R.id.live_parcel_use_button);
        bottomBarLayout = anchorView.findViewById(R.id.liveInteractButtonWrap);
        countValueTextView = bottomBarLayout.findViewById(R.id.tv_select_people);
        sendButton.setOnClickListener(this);
        boxCountInfoLayout = anchorView.findViewById(R.id.livBoxGiftCountinfo);
        // A box count pick sends through sendGiftWithCount; a count of 1 or less sends an empty
        // extra.
        boxCountInfoLayout.setOnLivBoxGiftCountinfoLayoutListener((extra, count) -> {
            MethodTracer.begin(109719);
            LiveRoomGiftEffectGiftLogUtil
                    .INSTANCE
                    .getGiftBoxProvider()
                    .log("LiveGiftPanelPopupWindow", "init", "onOnBoxClick productId:%s, count:%s", selectedProductId, count);
            sendGiftWithCount(count <= 1 ? "" : extra, count);
            MethodTracer.end(109719);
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

        // These five views all land in the recharge branch of onClick.
        rightIconText.setOnClickListener(this);
        balanceTextView2.setOnClickListener(this);
        arrowIcon2.setOnClickListener(this);
        balanceText.setOnClickListener(this);
        bottomIconRight.setOnClickListener(this);

        leftContainer.setOnClickListener(this);

        arrowIcon = bottomLayout.findViewById(R.id.iconFont);
        boxLayout = bottomLayout.findViewById(R.id.multiple_live_btn_left);
        multipleRightLayout = bottomLayout.findViewById(R.id.multiple_live_btn_right);
        countTitleTextView = bottomLayout.findViewById(R.id.multiple_live_btn_right_text);
        boxLayout.setOnClickListener(this);
        multipleRightLayout.setOnClickListener(this);

        arrowIcon.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_up));

        // The count starts at 1 with no tag.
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
            MethodTracer.begin(109718);
            notifyHomePageClick();
            MethodTracer.end(109718);
        });
        receiverHomePageText.setOnClickListener(v -> {
            MethodTracer.begin(109717);
            notifyHomePageClick();
            MethodTracer.end(109717);
        });

        springIndicator = anchorView.findViewById(R.id.indicator);
        viewPager = anchorView.findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);

        emptyView.setOnClickListener(view1 -> {
            MethodTracer.begin(109716);
            dismissPopu(null);
            MethodTracer.end(109716);
        });
        // Stays disabled until a selection enables it.
        multipleRightLayout.setEnabled(false);
        // Retry button: requests the gift groups again as an initial load and, on page index 7
        // with a parcel presenter and a cached live, the parcels as well.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.begin(110404);
                long startTime = SystemClock.elapsedRealtime();
                LiveGiftPanelPopupWindow.getProductsPresenter(LiveGiftPanelPopupWindow.this).requestLiveGiftGroup(true);
                if (LiveGiftPanelPopupWindow.getPageIndex(LiveGiftPanelPopupWindow.this) == 7
                        && LiveGiftPanelPopupWindow.getParcelPresenter(LiveGiftPanelPopupWindow.this) != null
                        && LiveCache.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()) != null) {
                    LiveGiftPanelPopupWindow.getParcelPresenter(LiveGiftPanelPopupWindow.this).requestLiveProducts(LiveCache.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()).jockey, LiveUserManager.getInstance().getUserId());
                }
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTracer.end(110404);
            }
        });

        // Created after the views exist. groupSource still has its default value here;
        // setGroupSource forwards later changes.
        productsPresenter = new LiveGiftProductsPresenter(this);
        productsPresenter.setGroupSource(groupSource);

        updateHeight();
        renderMoneyTextView();

        applyThemeColors();
        MethodTracer.end(109604);
    }

    /**
     * 点击收礼人主页
     */
    public void notifyHomePageClick() {
        MethodTracer.begin(109687);
        if (sendGiftClickListener != null) {
            sendGiftClickListener.onHomePageClick(receiverId);
        }
        HomePageClickReporter.report("" + LiveSessionManager.getInstance().getLiveId(), "" + targetUserId);
        MethodTracer.end(109687);
    }

    private boolean isSpecialGift(LiveGiftProduct liveGiftProduct) {
        // Subtype 6 routes to onAiGiftClick.
        return liveGiftProduct.giftSubType == 6;
    }
    /**
     * 渲染礼物分组
     */
    private void renderGiftGroups(List<LiveGiftGroup> liveGiftGroups) {
        // Rebuilds the group tabs from the list. Each tab carries its group as tag, its index, a
        // BridgeViewPager on the custom view, and the click listener. The selected group's tab is
        // added selected, other tabs may show a red point, and the combined new-group state is
        // posted at the end.
        MethodTracer.begin(109678);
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
            tab.getCustomView().setTag(R.id.live_tab_index, k);
            tab.getCustomView().setOnClickListener(mTabClickListener);

            ViewPager btViewPager = new BridgeViewPager(context);
            btViewPager.setAdapter(new BridgeViewPager.BridgePagerAdapter());
            tab.getCustomView().setTag(R.id.live_tab_viewPager, btViewPager);

            ivGiftNewGroup.setVisibility(giftGroup.newGiftIcon ? View.VISIBLE : View.GONE);
            if (giftGroup.groupId == selectedGroupId) {
                Logger2.info("TabLayout - mSelectGroupId = " + selectedGroupId);
                // Adding a tab as selected fires onTabSelected right away, before the later tabs
                // exist.
                tabLayout.addTab(tab, true);
                viewRedPoint.setVisibility(View.GONE);
            } else {
                tabLayout.addTab(tab, false);
                // Passing true as first locate evaluates only this tab, and only the parcel group
                // can report a red point.
                boolean newGroup = interceptParcelTab(tab, tab.getCustomView(), true);
                viewRedPoint.setVisibility(newGroup ? View.VISIBLE : View.GONE);
                if (newGroup) {
                    isNewGift = newGroup;
                }
            }
        }

        selectCurrentTab();

        hasNewGiftGroup = isNewGift;
        EventBus.getDefault().post(new LiveGiftPanelVisibilityEvent(hasNewGiftGroup));
        MethodTracer.end(109678);
    }


    /**
     * The tip dialog is built once and reused. OK stores the accepted flag and sends. Cancel and
     * agreement only report, and agreement also opens the action from app config 1002.
     */
    private void showBoxGiftTip(final String cardId, String boxTipKey) {
        MethodTracer.begin(109621);
        if (boxGiftTipDialog == null) {
            boxGiftTipDialog = new LiveBoxGiftTipDialog((Activity) context, new LiveBoxGiftTipDialog.OnClickListener() {

                @Override
                public void onOkClick() {
                    MethodTracer.begin(112119);
                    if (LiveGiftPanelPopupWindow.getBoxGiftTipDialog(LiveGiftPanelPopupWindow.this) != null) {
                        LiveGiftPanelPopupWindow.getBoxGiftTipDialog(LiveGiftPanelPopupWindow.this).dismiss();
                    }
                    LivePreferenceStore.putBoolean(boxTipKey, true);
                    LiveGiftPanelPopupWindow.sendGift(LiveGiftPanelPopupWindow.this, cardId, "");
                    EventStatistics.onEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this),"EVENT_LIVE_PRESENT_POPUP_STUDIO");
                    MethodTracer.end(112119);

                }

                @Override
                public void onCancelClick() {
                    MethodTracer.begin(112120);
                    EventStatistics.onEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this),"EVENT_LIVE_PRESENT_POPUP_CANCLE");
                    MethodTracer.end(112120);
                }

                @Override
                public void onAgreenClick() {
                    MethodTracer.begin(112121);
                    Object action = AppComponentHolder.Components.appConfigService.getAppConfigParam(1002);
                    String jsonStr = null;
                    if (action != null && action instanceof String) {
                        jsonStr = (String) action;
                    }
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            Action parseJson = Action.parseJson(jsonObject, "");
                            AppComponentHolder.Components.actionService.action(parseJson, LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this),"");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    EventStatistics.onEvent(LiveGiftPanelPopupWindow.getContext(LiveGiftPanelPopupWindow.this),"EVENT_LIVE_PRESENT_POPUP_AGREEMENT");
                    MethodTracer.end(112121);
                }
            });

        }

        boxGiftTipDialog.setCloseable(true).show();
        MethodTracer.end(109621);
    }

    /**
     * 切换底部布局，showPacketRecord 为 true 时显示记录入口
     */
    private void switchBottomLayout(boolean showPacketRecord) {
        MethodTracer.begin(109657);
        // When showPacketRecord is true, the record entry and the side entrances replace the money
        // views.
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
        updateBottomButtons();
        MethodTracer.end(109657);
    }

    /**
     * 计算各礼物分组的分页
     */
    private void calculateGroupPages(List<LiveGiftGroup> liveGiftGroups) {
        // Records the pages of each group in giftCountMap. Groups with products get ceil(count /
        // 8) pages through addGroupPages; an empty parcel group, or an empty group with
        // defaultGroupId, gets one page at pageCount.
        MethodTracer.begin(109676);
        for (LiveGiftGroup giftGroup : liveGiftGroups) {
            List<LiveGiftProduct> gifts = giftGroup.gifts;
            List<LiveParcelProduct> parcels = giftGroup.parcels;
            List<LiveInteractProduct> interactGifts = giftGroup.interactGifts;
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
                    Logger2.debug("\u7ec4 %s  ,  \u5206 1 \u4e2a\u7a7a\u9875", giftGroup.title);
                    pageCount++;
                } else if (groupId == defaultGroupId) {
                    List<Integer> pages = new ArrayList<>();
                    pages.add(pageCount);
                    giftCountMap.put(giftGroup.groupId, pages);
                    Logger2.debug("\u7ec4 %s  ,  \u5206 1 \u4e2a\u7a7a\u9875", giftGroup.title);
                    pageCount++;
                }
            }
            Logz.tag("LizhiHandlePopu").d("\u793c\u7269\u5206\u7ec4\u6570\u636e\uff0cgiftGroup=%s", giftGroup);
        }
        Logger2.debug("\u603b\u9875\uff1a" + pageCount);
        MethodTracer.end(109676);
    }
    public long interactGroupId;
    public int scrollPosition;
    public volatile boolean defaultPositionSet;

    /**
     * Called with the balance as text on each balance update; empty here.
     */
    public void onFlagChanged(String flag) {

    }

    public List<Long> getTargetUserIds() {
        MethodTracer.enter(109695);
        List<Long> targetUserIds = new ArrayList<>();
        // Filled only for a selected parcel aimed at guests and host, in group source 0 with a
        // picker; otherwise the list is empty.
        if (selectedParcelProduct != null && groupSource == 0
                && allGiftUserAdapter != null
                && selectedParcelProduct.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {
            targetUserIds.addAll(allGiftUserAdapter.getSelectedUserIds());
        }
        MethodTracer.exit(109695);
        return targetUserIds;
    }

    public void hideKeyboard() {
        MethodTracer.enter(109684);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(indicatorContainer.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        MethodTracer.exit(109684);
    }

    private View createTabView(String name, int backgroundId, boolean redPointShow, String flagText, boolean firstLocate) {
        MethodTracer.enter(109610);
        LiveGiftPanelTabView tabContentView = new LiveGiftPanelTabView(context);
        tabContentView.setTab(name, backgroundId);
        // firstLocate marks the tab that starts selected.
        tabContentView.setSelect(firstLocate);
        tabContentView.setRedPointShow(redPointShow);
        tabContentView.setFlag(flagText);
        MethodTracer.exit(109610);
        return tabContentView;
    }

    @NonNull
    private String getBoxGiftTipKey(@NonNull SessionDBHelper dbHelper) {
        MethodTracer.enter(109615);
        String boxGiftTipKey = "BOX_GIFT_DIALOG_TIP_" + String.valueOf(dbHelper.getSessionUid());
        MethodTracer.exit(109615);
        return boxGiftTipKey;
    }

    private boolean updateTabRedPoints(TabLayout.Tab tab, View view, boolean firstLocate) {
        MethodTracer.enter(109616);
        boolean existRedPoint = false;
        // With firstLocate true only this tab's red point is evaluated. Otherwise the user chose
        // this tab: its red point hides and its keys are stored as clicked, every other tab is
        // evaluated again, and the combined result is posted.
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
            Logger2.debug("tomlee 是否存在红点点: %s", existRedPoint);
            hasNewGiftGroup = existRedPoint;
            EventBus.getDefault().post(new LiveGiftPanelVisibilityEvent(existRedPoint));
        }
        MethodTracer.exit(109616);
        return existRedPoint;
    }

    private boolean updateTabRedPoint(TabLayout.Tab tab, LiveGiftGroup group, String key, boolean firstLocate) {
        MethodTracer.enter(109618);
        // Handles the red point of the parcel tab only; other groups return false at once. An
        // empty parcel list hides it, and otherwise the group's red flag decides. The static
        // firstLocate follows the result.
        if (group.groupId != -10086L) {
            MethodTracer.exit(109618);
            return false;
        }
        boolean hasClick = LivePreferenceStore.getBoolean(key);
        View tabView = tab.getCustomView() == null ? null : tab.getCustomView().findViewById(R.id.v_redpoint);
        if (group != null) {
            if (group.groupId == -10086L) {
                List<LiveParcelProduct> products = group.parcels;
                if (products == null || products.isEmpty()) {
                    tabView.setVisibility(View.GONE);
                    this.firstLocate = false;
                    MethodTracer.exit(109618);
                    return false;
                }
                if (tabView != null && group.red) {

                    tabView.setVisibility(View.VISIBLE);
                    this.firstLocate = true;
                    MethodTracer.exit(109618);
                    return true;
                } else {
                    tabView.setVisibility(View.GONE);
                    this.firstLocate = false;
                    MethodTracer.exit(109618);
                    return false;
                }
            }
            if (group.red && !hasClick) {
                if (tabView != null) {
                    tabView.setVisibility(View.VISIBLE);
                    if (group.groupId == -10086L) {
                        this.firstLocate = true;
                    }
                    MethodTracer.exit(109618);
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
                    MethodTracer.exit(109618);
                    return true;
                }
            }
        }
        MethodTracer.exit(109618);
        return false;
    }

    @NonNull
    private String getBoxGiftRedKey(LiveGiftGroup group) {
        // The key is "BOX_GIFT_RED_TIP_<groupId>_<uid>", so group -10086 with uid 42 gives
        // "BOX_GIFT_RED_TIP_-10086_42". Without a session the uid is left off.
        MethodTracer.enter(109619);
        StringBuilder builder = new StringBuilder();
        builder.append("BOX_GIFT_RED_TIP_");
        if (group != null) {
            builder.append(group.groupId + "_");
        }

        SessionDBHelper dbHelper = SessionProvider.getSessionDBHelper();
        if (dbHelper.hasSession()) builder.append(String.valueOf(dbHelper.getSessionUid()));

        String key = builder.toString();
        MethodTracer.exit(109619);
        return key;
    }

    public String formatCount(int count) {
        MethodTracer.enter(109630);
        String showCount = String.valueOf(count);
        if (StringUtils.isEmpty(showCount)) {
            MethodTracer.exit(109630);
            return showCount;
        }
        // Numbers of 8 or more characters are shown in units of 10000 with one decimal and a w
        // suffix, so 12345678 becomes "1234.6w". Shorter numbers are shown unchanged.
        if (showCount.length() >= 8) {
            try {
                DecimalFormat myformat = new DecimalFormat("0.0");
                float showNum = (count * 1.0f / 10000f);
                showCount = String.format("%sw", myformat.format(showNum));
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.exit(109630);
        return showCount;
    }

    /**
     * Adds or removes the single global layout listener, which is created once so that removal
     * finds the same instance. On each layout it re-applies the selected group and selects the tab
     * at getSendCountLimit. It removes itself once tabIndex is non-zero, equals the tab count and
     * the panel is showing.
     */
    public void setGlobalLayoutListenerEnabled(boolean enabled) {
        MethodTracer.enter(109631);
        if (tabLayout != null) {
            ViewTreeObserver observer = tabLayout.getViewTreeObserver();
            if (globalLayoutListener == null) {
                globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        MethodTracer.enter(113124);
                        if (getSelectedGroupId(LiveGiftPanelPopupWindow.this) != 0L) {
                            LiveGiftPanelPopupWindow window = LiveGiftPanelPopupWindow.this;
                            setTabSelectState(window, getSelectedGroupId(window));
                        }
                        int tabTotal = getTabLayout(LiveGiftPanelPopupWindow.this).getTabCount();
                        TabLayout.Tab groupTab = getTabLayout(LiveGiftPanelPopupWindow.this).getTabAt(getSendCountLimit(LiveGiftPanelPopupWindow.this));
                        if (groupTab != null) {
                            LiveGiftGroup liveParcelGroupForAppend = (LiveGiftGroup) groupTab.getTag();
                            Logger2.info("TabLayout TabLayoutListener - liveParcelGroupForAppend = " + liveParcelGroupForAppend.toString());
                            if ((liveParcelGroupForAppend.groupId == -10086L || liveParcelGroupForAppend.groupId == getLastPopupId(LiveGiftPanelPopupWindow.this)) && getDestroyed(LiveGiftPanelPopupWindow.this)) {
                                setPopupShowing(LiveGiftPanelPopupWindow.this, false);
                                try {
                                    SpiderLanvoTixManager.get().postEvent("EVENT_LIVE_PRESENT_GIFTGROUPS", new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", liveParcelGroupForAppend.groupId)), false);

                                } catch (JSONException e) {
                                    Logz.e(e);
                                }
                            }
                            groupTab.select();
                        }
                        if (getTabIndex(LiveGiftPanelPopupWindow.this) != 0 && getTabIndex(LiveGiftPanelPopupWindow.this) == tabTotal && isShowing(LiveGiftPanelPopupWindow.this)) {
                            LiveGiftPanelPopupWindow.this.setGlobalLayoutListenerEnabled(false);

                        }
                        MethodTracer.exit(113124);

                    }
                };
            }
            if (enabled) {
                observer.addOnGlobalLayoutListener(globalLayoutListener);
            } else {
                // removeOnGlobalLayoutListener exists from API 16; older versions use the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    observer.removeOnGlobalLayoutListener(globalLayoutListener);
                } else {
                    observer.removeGlobalOnLayoutListener(globalLayoutListener);
                }
            }
        }
        MethodTracer.exit(109631);
    }

    public void setSelectedPositions(long groupId, long productId) {
        // Sets the group and product the panel opens with, and clears defaultGroupId and the
        // cached indexes.
        this.defaultGroupId = 0;
        this.selectedGroupId = groupId;
        this.selectedProductId = productId;
        this.cachedTabIndex = 0;
        this.cachedPageIndex = 0;
    }

    public void setSelectedGroupId(long groupId) {
        MethodTracer.enter(109633);
        // Clearing defaultGroupId drops the group that onListLiveGiftGroup remembered, and the
        // listener is told the new position at once.
        this.defaultGroupId = 0;
        this.selectedGroupId = groupId;
        if (sendGiftClickListener != null) {
            sendGiftClickListener.savePosition(groupId, selectedProductId);
        }
        MethodTracer.exit(109633);
    }

    /**
     * Synchronized and guarded by giftPanelEnabled, which is cleared before the animation starts,
     * so a second call during the slide does nothing. When the animation ends, decorView is
     * detached, the gift pager goes back to defaultPosition and onDismissed runs.
     */
    private synchronized void dismissWithAnimation(final Runnable onDismissed) {
        MethodTracer.enter(109637);
        if (giftPanelEnabled && decorView.getParent() != null) {
            prepareDismiss();
            giftPanelEnabled = false;
            if (panelHeight == 0) {
                measurePanelHeight();
            }
            // Slides contentView down from 0 to panelHeight.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, panelHeight});
            animator.setTarget(contentView);
            animator.a_5(250L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    MethodTracer.enter(109195);
                    LiveGiftPanelPopupWindow.getContentView(LiveGiftPanelPopupWindow.this).setTranslationY((Float) animation.l());
                    MethodTracer.exit(109195);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    MethodTracer.enter(98391);
                    if (LiveGiftPanelPopupWindow.getDecorView(LiveGiftPanelPopupWindow.this).getParent() != null) {
                        ((ViewGroup) LiveGiftPanelPopupWindow.getDecorView(LiveGiftPanelPopupWindow.this).getParent())
                                .removeView(LiveGiftPanelPopupWindow.getDecorView(LiveGiftPanelPopupWindow.this));
                        LiveGiftPanelPopupWindow.setGiftPanelEnabled(false);
                    }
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
                    MethodTracer.exit(98391);
                }
            });
            animator.j();
            // notifyDismiss runs right after the animation starts, not when it ends.
            notifyDismiss();
            MethodTracer.exit(109637);
            return;
        }
        MethodTracer.exit(109637);
    }

    private LiveGiftGroup createInteractGroup(boolean withoutGifts, List<LiveInteractProduct> interactProducts) {
        MethodTracer.enter(109650);
        // Builds the interact group in panel mode 7 only, with interactGroupId as its id;
        // withoutGifts drops the product list.
        if (panelMode == 7) {
            LiveGiftGroup group = new LiveGiftGroup();
            group.setGroupId(interactGroupId).setTitle(context.getResources().getString(R.string.live_interact_tab_title))
                    .setInteractGifts(withoutGifts ? null : interactProducts);
            LivePreferenceStore.putBoolean(getBoxGiftRedKey(group), false);
            MethodTracer.exit(109650);
            return group;
        }
        MethodTracer.exit(109650);
        return null;
    }

    private boolean isInteractGift(LiveGiftProduct product) {
        // Subtype 7.
        return product.giftSubType == 7;
    }

    private void reportInteractGiftSend(LiveInteractProduct product, List<Long> userIds) {
        MethodTracer.enter(109671);
        // Reported only with at least one receiver; the ids are sent in the form "[1,2]".
        if (userIds.size() > 0) {
            LiveRoomGiftGiftPanelLanvoTixService.get()
                    .interactGiftSendAppClick(liveId, product.isFreeGift, String.valueOf(product.giftId), formatIdList(userIds));
        }
        MethodTracer.exit(109671);
    }

    /**
     * Joins the ids in brackets with commas: [7, 9] gives "[7,9]", and null or empty gives "[]".
     */
    public String formatIdList(List<Long> ids) {
        MethodTracer.enter(109672);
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
        MethodTracer.exit(109672);
        return result;
    }

    private void setDefaultPosition(int pageOffset, int tabIndex, int productIndex) {
        MethodTracer.enter(109675);
        defaultTab = tabIndex;
        // 8 products per page
        defaultPosition = (int) Math.ceil((pageOffset * 8 + (productIndex + 1)) / 8.0) - 1;
        defaultPositionSet = true;
        Logger2.verbose("parcel - defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
        MethodTracer.exit(109675);
    }


    private void addGroupPages(LiveGiftGroup group, int productCount) {
        MethodTracer.enter(109677);
        // Gives the group ceil(productCount / 8) consecutive pages starting at columnCount: 17
        // products with columnCount 4 give pages [4, 5, 6], and columnCount becomes 7.
        int pageSize = (int) Math.ceil(productCount / 8d);
        List<Integer> columnList = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            columnList.add(columnCount + i);
        }
        giftCountMap.put(group.groupId, columnList);
        Logz.tag("AcmeHandlePopu").d("组 %s  ,  分 %d 页  ， 页码%s ", group.title, pageSize, columnList);
        columnCount += pageSize;
        MethodTracer.exit(109677);
    }

    public void setOnHandlePopuListener(OnLizhiHandlePopuListener handlePopuListener) {
        this.handlePopuListener = handlePopuListener;
    }

    public List<Long> getUserIds() {
        MethodTracer.enter(109694);
        List<Long> targetUserIds = new ArrayList<>();
        // Picked users only for group source 0; an empty list otherwise.
        if (groupSource == 0) {
            if (allGiftUserAdapter != null) {
                targetUserIds.addAll(allGiftUserAdapter.getSelectedUserIds());
            }
        }
        MethodTracer.exit(109694);
        return targetUserIds;
    }

    /**
     * For type 4 box gifts, an already selected gift with cached info and a bound item shows the
     * popup at once when show is set. Otherwise the info is requested, and onBoxGiftWindowInfo
     * finishes with the same show flag. Any other gift closes the box popup.
     */
    private void handleBoxGiftSelection(LiveGiftProduct product, boolean show) {
        MethodTracer.enter(109698);
        try {
            if (product != null && product.getType() == 4) {
                if (product.productId == selectedProductId && product.boxGiftWindowInfo != null
                        && product.itemView != null && product.itemView instanceof LiveGiftItemView && show) {
                    showBoxGiftWindow((LiveGiftItemView) product.itemView, product.boxGiftWindowInfo);
                } else {
                    productsPresenter.requestPPGetBoxGiftWindowInfo(Collections.singletonList(product.productId), show);
                    LiveRoomGiftEffectGiftLogUtil.INSTANCE.getGiftBoxProvider().log("LiveGiftPanelPopupWindow", "onPreSelectProductionChange", "requestPPGetBoxGiftWindowInfo id:%s , show:%s", product.productId, giftPanelEnabled);
                }
            } else {
                dismissBoxGiftPopup();
            }
        } catch (Exception e) {
            Logz.e(e);
        }

        MethodTracer.exit(109698);
    }

    private void showBoxGiftWindow(View view, BoxGiftWindowInfo boxGiftWindowInfo) {
        MethodTracer.enter(109699);
        if (context == null) {
            MethodTracer.exit(109699);
            return;
        }
        // The popup window is reused; one that is showing is dismissed first.
        if (boxGiftPopupWindow != null && boxGiftPopupWindow.isShowing()) {
            dismissBoxGiftPopup();
        }
        if (boxGiftPopupWindow == null) {
            boxGiftPopupWindow = new LiveBoxGiftPopupWindow(context);
        }
        boxGiftPopupWindow.showGift(view, boxGiftWindowInfo);
        MethodTracer.exit(109699);
    }
}
