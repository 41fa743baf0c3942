/*
 * Builds a slide-up panel for choosing gifts, lucky gifts and parcel items in a live room, and for
 * sending them through an OnSendGiftButtonClickListener. A constructor inflates every view into a
 * GiftPopupContainer. showPopu attaches that container to parentContainer and animates it in, and
 * when the animation ends the presenters are asked for gift groups, parcels and lucky gifts. Their
 * callbacks merge the data in refreshGroups and rebuildTabs. rebuildTabs lays out one global page
 * list across all groups, rebuilds the pager adapter and the group tabs, and restores the saved
 * selection. Group tabs and gift pages are kept in step by shared page indexes and one-shot
 * pending flags, and dismissPopu undoes registration, saves the selection and animates the panel
 * out.
 */
package com.dorvinia.cylavik.livebusiness.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.zalnera.live.gift.log.GiftLog;
import com.zentezo.zalnera.livebusiness.kotlin.gift.views.LivBoxGiftCountinfoLayout;
import com.zentezo.zalnera.livebusiness.kotlin.gift.views.LiveBoxGiftPopWindow;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.zentezo.zalnera.livebusiness.kotlin.treasurebox.TreasureBoxContainerView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.opensource.svgaplayer.SVGAImageView;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftCountInfo;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo;
import com.zalnera.common.utils.StatsReporter;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.events.WalletEvent;
import com.dorvinia.cylavik.common.base.listeners.live.OnSendGiftButtonClickListener;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import app.storage2.UserStorage;
import com.dorvinia.cylavik.common.base.router.provider.host.IHostModuleService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.common.base.routing.AppRouter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.imageloader.ImageLoaderHolder;
import app.common.MainThread2;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.common.managers.CoinManager;
import com.dorvinia.cylavik.common.netwoker.scenes.NetSceneRequest;
import com.dorvinia.cylavik.downloader.GiftDownloadManager;
import com.dorvinia.cylavik.downloader.GiftDownloadUtils;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils;
import com.dorvinia.cylavik.livebusiness.common.cache.users.LiveUserCache;
import com.dorvinia.cylavik.livebusiness.common.models.bean.LiveGiftUser;
import com.dorvinia.cylavik.livebusiness.common.roles.RoleChecker;
import com.dorvinia.cylavik.livebusiness.common.stats.LikeMomentStatistics;
import com.dorvinia.cylavik.livebusiness.common.utils.GiftBalanceChecker;
import live.util.LiveUtils;
import com.dorvinia.cylavik.livebusiness.common.utils.ViewLocationUtils;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.AllGiftUserAdapter;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.GiftAndServiceViewAdapter;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.GiftViewPagerAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.OnLiveGiftParcelItemClickListener;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LzGiftItemView;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunDoMomentRoom;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunSeatInfo;
import com.dorvinia.cylavik.livebusiness.funroom.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.gameroom.manager.GameRoomManager;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveGiftActivityComponent;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveGiftProductsComponent;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveLuckyGiftComponet;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveParcelProductsComponent;
import com.dorvinia.cylavik.livebusiness.gift.managers.LiveNewUserWelfareManager;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveGiftActivityPresenter;
import com.dorvinia.cylavik.livebusiness.gift.presenters.LiveGiftProductsPresenter;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveLuckyGiftPresenter;
import com.dorvinia.cylavik.livebusiness.gift.presenters.LiveParcelProductsPresenter;
import com.dorvinia.cylavik.livebusiness.giftpanel.GiftSelectionStore;
import com.dorvinia.cylavik.livebusiness.giftpanel.events.GiftSelectedEvent;
import com.dorvinia.cylavik.livebusiness.giftpanel.events.RedPointEvent;
import com.dorvinia.cylavik.livebusiness.live.managers.LiveRoomManager;
import com.dorvinia.cylavik.livebusiness.live.views.LzParcelItemView;
import com.dorvinia.cylavik.livebusiness.live.views.dialogs.LiveBoxGiftTipDialog;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter view interfaces for gift groups, parcels, gift activity and lucky
 * gifts, the scene-end listener used for op 128, the click listener for its own buttons, and
 * ILizhiHandlePopuService, through which outside code shows, dismisses and configures the panel.
 */
public class LizhiHandlePopu implements ITNetSceneEnd, LiveGiftProductsComponent.IView,
        LiveParcelProductsComponent.IView,
        View.OnClickListener, LiveGiftActivityComponent.IView, LiveLuckyGiftComponet.IView, ILizhiHandlePopuService {
    /**
     * Public integer constants 1 to 7. Inside this class every sourceType check compares against
     * the literal 7, not against these constants.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    // 包裹分组的 groupId
    private static final long PARCEL_GROUP_ID = -10086L;
    /**
     * The page arithmetic in this class divides by the literal 8.0, and rebuildTabs passes
     * setPageSize(8). A change to the page size has to be made in all of those places, not only
     * here.
     */
    public static final int PAGE_SIZE = 8;
    public static final int SPAN_COUNT = 4;
    private static final String TAG = "LizhiHandlePopu";
    /**
     * Static, so it is shared by every instance. The show animation's end and cancel callbacks set
     * it true, and dismissAnimated clears it. dismissPopu only animates the panel out while it is
     * true and the container is still attached, and the main pager's page listener acts only while
     * it is true.
     */
    private static boolean isAnimating;
    /**
     * Flag strings stored on TabIconView tab views by createTabView. Selecting a tab whose flag
     * equals TREASURE_BOX_FLAG clears the treasure-box red-point preference, and initTabs tags its
     * single page with GIFT_FLAG.
     */
    private static final String TREASURE_BOX_FLAG = "treasure_box";
    private static final String GIFT_FLAG = "gift";
    private static final String SERVICE_HANDLER_FLAG = "index_service_handler";
    /**
     * Compared only against 7. That value enables parcel and lucky-gift requests in the show
     * animation, the placeholder-group branch of refreshGroups, and the construction of parcel and
     * lucky groups, and it lets selected gifts and parcels turn on the multiple-count button.
     */
    private int sourceType;
    private OnLizhiHandlePopuListenter dismissListener;
    private int sourceSubType;
    private RelativeLayout multipleLayout;
    /**
     * Set true by setSource(String, JSONObject) and false by the four-argument setSource. It
     * chooses which onSendGiftClicked overload and which click payload are used, and while it is
     * true lucky-gift and parcel sends pass nothing to the listener.
     */
    private boolean isJsonSource;
    private LiveGiftActivityComponent.IPresenter activityPresenter;
    private JSONObject sourceJson;
    private OnSendGiftButtonClickListener sendGiftListener;
    private AVLoadingIndicatorView loadingView;
    private View refreshView;
    private LZSpringIndicator springIndicator;
    private ViewPager giftViewPager;
    private ImageView guideIconView;
    private TabLayout groupTabLayout;
    private LiveGiftProductsComponent.IPresenter giftPresenter;
    private LiveParcelProductsComponent.IPresenter parcelPresenter;
    private LiveLuckyGiftComponet.IPresenter luckyGiftPresenter;
    private LiveBoxGiftTipDialog boxGiftTipDialog;
    private ViewTreeObserver.OnGlobalLayoutListener tabLayoutListener;
    private int tabCount;
    private RelativeLayout multipleLeftButton;
    private RelativeLayout multipleRightButton;
    private LiveNewUserWelfareManager newUserWelfareManager;
    private TextView rightButtonText;
    private LivBoxGiftCountinfoLayout boxGiftCountLayout;
    private LiveBoxGiftPopWindow boxGiftPopWindow;
    /**
     * Package-visible and created lazily by whichever of onListLiveGiftGroup and
     * onUpdateLiveLuckyGift arrives first. It stays null until then, so every pager and tab
     * callback checks it before use.
     */
    GiftViewPagerAdapter giftPagerAdapter;
    private LiveGiftProduct selectedGift;
    /**
     * Package-visible because ParcelFetchTask writes it directly. rebuildTabs inserts it at index
     * 0 of giftGroups for groupSource 0 and 1.
     */
    LiveGiftGroup parcelTabGroup;
    private LiveGiftGroup luckyTabGroup;
    private LiveParcelProduct selectedParcel;
    private List<LiveGiftGroup> giftGroups;
    private boolean hasPendingSelection;
    private TextView balanceLabel;
    /**
     * -10086 (PARCEL_GROUP_ID) selects the parcel layout and -10088 the lucky-gift layout; any
     * other value is treated as a normal gift group. 0 means nothing has been chosen yet, so
     * onListLiveGiftGroup then adopts the first group's id.
     */
    private long selectedGroupId;
    private IconFontTextView coinIcon;
    /**
     * Holds a gift's productId or a parcel's itemId, whichever was selected last. The
     * tab-selection runnable, selectDefaultPosition and updateDefaultPosition look items up by it.
     */
    private long selectedProductId;
    private TextView moneyText;
    private GiftPopupContainer giftContainer;
    private IconFontTextView arrowIcon;
    private TextView rechargeText;
    private View popupLayout;
    private int screenHeight;
    private View pageLayout;
    private long liveId;
    private View headView;
    private RelativeLayout parcelUseButtonWrap;
    private LinearLayout packetRecordLayout;
    private TextView parcelTipsView;
    private LinearLayout packetGiftLayout;
    /**
     * Cached slide distance in pixels for the show and hide animations. It is measured once and
     * re-measured only while it is still 0.
     */
    private int contentHeight;
    private CircleImageView receiverAvatar;
    private View backgroundView;
    private TextView receiverNameView;
    private LiveMultipleGiftPopup multipleGiftPopup;
    private ShapeTvTextView receiverHomeButton;
    private TextView multipleNumText;
    private TabLayout serviceTabLayout;
    private IconFontTextView multipleIcon;
    private RelativeLayout allGiftLayout;
    private ScrollableViewPager mainViewPager;
    private Button useParcelButton;
    private RecyclerView giftUserList;
    private GiftAndServiceViewAdapter pagerAdapter;
    private IconFontTextView multipleArrow;
    private ShapeTvTextView selectAllButton;
    private View popupView;
    private View mBottomViewRoot;
    private TreasureBoxContainerView treasureBoxView;
    /**
     * The id handed to send listeners and reports. setReceiverId sets it to 0 when the signed-in
     * user is the live host and is the receiver, while receiverId keeps the original id for the
     * home-page click.
     */
    private long receiverUserId;
    private SVGAImageView welfareSvgView;
    private LizhiHandleServicePop servicePop;
    private long receiverId;
    private AllGiftUserAdapter allGiftUserAdapter;
    private String receiverName;
    private long roomUserId;
    private String sourceId;
    private String sourceDetail;
    /**
     * -1 means no requested group. showAtGroupIndex sets it, selectDefaultItem uses it only when
     * it falls inside the group list, and dismissPopu resets it.
     */
    private int selectedGroupIndex = -1;
    /**
     * Both giftPageIndex and packetPageIndex are 0. initTabs registers a single page in
     * mainViewPager, so position 0 matches both indexes.
     */
    private int giftPageIndex = 0;
    private int packetPageIndex = 0;
    /**
     * Parallel lists that must stay index-aligned. initTabs appends one entry to each, and
     * createTabView reads them by the same position for each service tab.
     */
    private List<View> tabViews = new LinkedList<>();
    private List<String> tabTitles = new LinkedList<>();
    private List<Integer> tabIcons = new LinkedList<>();
    private List<Boolean> tabRedPoints = new LinkedList<>();
    private List<String> tabTags = new LinkedList<>();
    /**
     * Controls panel behaviour. 0 shows the all-gift user list and uses its selection for
     * receivers and balance totals. 1 always includes the parcel tab and lets parcels be sent with
     * no selected user. 10 and 11 hide the head view and use the single-gift send path, and 11
     * also changes the send button text.
     */
    private int groupSource = 0;
    private int multipleLimit = 3;
    /**
     * Bit flags for data that has arrived: 1 = parcels, 2 = gift groups, 4 = lucky gifts. Only bit
     * 1 is tested, in refreshGroups, and rebuildTabs clears all of them. It is set from
     * ParcelFetchTask, which runs on the main thread.
     */
    volatile int loadSourceFlags = 0;
    /**
     * A value above 0 suppresses the parcel and lucky-gift requests when the panel opens, and it
     * makes refreshGroups skip its sourceType 7 branch.
     */
    private long pendingParcelId = 0L;
    private boolean funModeEnabled = false;
    /**
     * Passed to each new GiftViewPagerAdapter. applyTheme uses it to choose the pager background,
     * and onTabSelected sets grey indicator colours when it is false.
     */
    boolean useLightStyle = true;
    private boolean dimBackground = false;
    private boolean redPointShown = false;
    /**
     * Set to 1 once the first gift-group list has been processed.
     */
    AtomicInteger loadState = new AtomicInteger(0);
    /**
     * True when any group tab that was not selected showed a red point at the last evaluation.
     * While it is false, selecting the treasure-box service tab posts RedPointEvent(false).
     */
    private boolean hasRedPoint = false;
    int defaultPaddingPx = DensityUtils.dp2px(58.0F);
    /**
     * The tab index and global page to restore. saveTabPosition, setDefaultIndex,
     * selectDefaultPosition and updateDefaultPosition write them. updateTabs adds the tab at
     * defaultTabIndex as selected, and the layout listener keeps reselecting it.
     */
    private int defaultTabIndex = 0;
    /**
     * Written by the delayed runnable in onTabSelected, and reset to -1 when the panel animates
     * out.
     */
    private int currentTabPosition = -1;
    private int prevTabPosition = 0;
    private int defaultPosition = 0;
    /**
     * Built by updateGroupUI(List) through recordGroupPages. The map sends each groupId to its
     * global page indexes. For example, groups of 10 gifts and 3 gifts give the first group [0, 1]
     * and the second group [2], for a total of 3 pages.
     */
    private int totalPageCount = 0;
    private Map<Long, List<Integer>> groupPageMap = new HashMap<>();
    /**
     * Last two pages reported by the gift pager's onPageSelected. onTabSelected compares them to
     * tell a forward swipe into a group from a backward one.
     */
    private int previousPageIndex = 0;
    private int currentPageIndex = 0;
    /**
     * One-shot flag set by the tab click listener before it selects an unselected tab.
     * onTabSelected then jumps to the group's first page, and onPageSelected clears the flag
     * instead of treating that page change as a swipe.
     */
    private volatile boolean tabClickPending = false;
    /**
     * One-shot flag set when a default tab and page have been computed. onTabSelected consumes it
     * to jump to defaultPosition, and onPageSelected consumes it if the page change arrives first.
     */
    private volatile boolean defaultTabPending = false;
    /**
     * Set when the show animation ends before the pager has an adapter. The next selectGift or
     * selectParcel call then keeps an already restored selection instead of replacing it with its
     * argument.
     */
    private volatile boolean initialSelectPending = false;
    /**
     * Set each time the panel starts to show. The first tab tracking afterwards, from trackTab or
     * the layout listener, consumes it.
     */
    private volatile boolean trackGroupPending = false;

    /**
     * Item-click listener that rebuildTabs installs on giftPagerAdapter. A gift click checks for a
     * box-gift window, selects the gift and makes the UmsAgent call; a parcel click only selects
     * the parcel.
     */
    private OnLiveGiftParcelItemClickListener parcelClickListener = new OnLiveGiftParcelItemClickListener() {
        @Override
        public void onClickItem(Object object) {
            if (object instanceof LiveGiftProduct) {//礼物
                LiveGiftProduct product = (LiveGiftProduct) object;
                // Runs before selectGift, so selectedProductId still holds the previous selection.
                // The cached box window is therefore shown directly only when the same gift is
                // clicked again; otherwise fresh info is requested.
                requestBoxGiftWindow(product, true);
                selectGift(product);
                // With a JSON source the caller's own sourceJson supplies the payload; otherwise
                // LiveBaseUtils builds one from the four-argument setSource values and the clicked
                // product id.
                if (isJsonSource) {
                    if (sourceJson != null) {
                        try {
                            // put changes the caller's sourceJson object itself, so a later
                            // sendGiftInternal that passes sourceJson carries the last clicked
                            // product id.
                            sourceJson.put("id", selectedGift.productId);
                            UmsAgent.a(context, "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION",
                                    sourceJson.toString(), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    UmsAgent.a(context, "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION",
                            LiveBaseUtils.buildGiftClickJson(sourceDetail, sourceType, selectedGift.productId,
                                    sourceSubType), 1);
                }
            } else if (object instanceof LiveParcelProduct) {//包裹
                // Parcels never open a box-gift window here; selectParcel dismisses any open one.
                selectParcel((LiveParcelProduct) object);
            }
        }
    };

    /**
     * Attached to giftViewPager. It forwards scroll events to the spring indicator in
     * group-relative positions, and it moves the group tab when a swipe crosses into another
     * group.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // Tracks the tab reached by a swipe. The first call after the panel shows consumes
        // trackGroupPending and passes only the GIFTGROUPS payload, and only when mainViewPager is
        // on packetPageIndex. Later calls pass both the SLIDE payload and the GIFTGROUPS payload.
        // JSON and cast failures are logged.
        private void trackTab(TabLayout.Tab selectedTab) {
            if (selectedTab != null && selectedTab.getTag() != null) {
                try {
                    LiveGiftGroup group = (LiveGiftGroup) selectedTab.getTag();
                    JSONObject object = new JSONObject();
                    object.put("groupId", group.groupId);
                    if (trackGroupPending) {
                        trackGroupPending = false;
                        if (mainViewPager != null && mainViewPager.getCurrentItem() == packetPageIndex) {
                            UmsAgent.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS",
                                    String.format(Locale.CHINA, "{\"source\": \"%s\"}", Long.valueOf(group.groupId)));
                        }
                    } else {
                        UmsAgent.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS_SLIDE", object.toString());
                        UmsAgent.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS",
                                String.format(Locale.CHINA, "{\"source\": \"%s\"}", Long.valueOf(group.groupId)));
                    }
                } catch (Exception e) {
                    Logger2.warn(e);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The indicator's listener is wrapped so that an exception thrown inside it does not
            // interrupt paging.
            if (springIndicator != null) {
                ViewPager.SimpleOnPageChangeListener listener = springIndicator.getOnPageChangeListener();
                if (listener != null) {
                    try {
                        listener.onPageScrollStateChanged(state);
                    } catch (Exception e) {
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (springIndicator != null && giftPagerAdapter != null) {
                ViewPager.SimpleOnPageChangeListener listener = springIndicator.getOnPageChangeListener();
                if (listener != null) {
                    // Maps the global page position to its index within its own group, because the
                    // indicator is bound to a per-group page count. Example: group pages [3, 4, 5]
                    // and position 4 give index 1. A position with no group page list is not
                    // forwarded.
                    List<Integer> indexes = giftPagerAdapter.getPageIndexes(position);
                    if (indexes != null && indexes.size() > 0) {
                        int index = indexes.indexOf(position);
                        try {
                            listener.onPageScrolled(index, positionOffset, positionOffsetPixels);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (springIndicator != null && giftPagerAdapter != null) {
                ViewPager.SimpleOnPageChangeListener listener = springIndicator.getOnPageChangeListener();
                if (listener != null) {
                    List<Integer> indexes = giftPagerAdapter.getPageIndexes(position);
                    if (indexes != null && indexes.size() > 0) {
                        int index = indexes.indexOf(position);
                        try {
                            listener.onPageSelected(index);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // The page indexes are updated before the pending flags are checked, so onTabSelected
            // always sees the latest movement direction.
            previousPageIndex = currentPageIndex;
            currentPageIndex = position;
            // This page change was caused by a tab click. Making previous equal current and
            // returning keeps it from being treated as a swipe into a neighbouring group.
            if (tabClickPending) {
                previousPageIndex = currentPageIndex;
                tabClickPending = false;
                return;
            }
            // Same idea for the programmatic jump to defaultPosition after a rebuild.
            if (defaultTabPending) {
                previousPageIndex = currentPageIndex;
                defaultTabPending = false;
                return;
            }
            // No movement, so there is nothing to sync.
            if (previousPageIndex == currentPageIndex) {
                return;
            }
            // 翻页跨越分组时同步切换分组 tab
            if (giftPagerAdapter != null && giftPagerAdapter.isDifferentGroup(previousPageIndex, currentPageIndex)) {
                // Steps the selected tab by one in the swipe direction and clamps it to the valid
                // range. Example: with 3 tabs and tab 2 selected, a forward swipe gives 3, which
                // is clamped to 2.
                int tabIndex = groupTabLayout.getSelectedTabPosition();
                if (previousPageIndex < currentPageIndex) {
                    tabIndex++;
                } else if (previousPageIndex > currentPageIndex) {
                    tabIndex--;
                } else {
                    tabIndex = 0;
                }
                // Clamping keeps getTabAt from returning null for an index past either end.
                if (tabIndex > groupTabLayout.getTabCount() - 1) {
                    tabIndex = groupTabLayout.getTabCount() - 1;
                }
                if (tabIndex < 0) {
                    tabIndex = 0;
                }
                // Tracking runs before select so that it sees the tab being reached, and select
                // then fires tabSelectedListener.
                TabLayout.Tab tabAt = groupTabLayout.getTabAt(tabIndex);
                trackTab(tabAt);
                // Because previousPageIndex is below currentPageIndex on a forward swipe,
                // onTabSelected moves to the new group's first page, which is the page just swiped
                // into, as groups are laid out one after another. A backward swipe lands on the
                // last page.
                tabAt.select();
                updateTabTitle(tabAt);
            }
        }
    };

    /**
     * Installed on every tab's custom view by updateTabs. It makes both UmsAgent calls with the
     * group id and then selects the tab.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tab index stored under R.id.live_tab_index by updateTabs. It must match the
            // tab's position in groupTabLayout.
            int index = (Integer) view.getTag(R.id.live_tab_index);
            TabLayout.Tab tabAt = groupTabLayout.getTabAt(index);
            if (tabAt != null) {
                String groupId = "" + ((LiveGiftGroup) tabAt.getTag()).groupId;
                UmsAgent.a(context, "EVENT_LIVE_ITEMPANEL_PANEL_CLICK",
                        String.format(Locale.CHINA, "{\"groupId\": \"%s\"}", groupId));
                UmsAgent.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS",
                        String.format(Locale.CHINA, "{\"source\": \"%s\"}", groupId));
                // Only an unselected tab raises the flag. Selecting the current tab fires only
                // onTabReselected, which does nothing, so a raised flag would never be consumed
                // and would swallow the next real page change.
                if (!tabAt.isSelected()) {
                    tabClickPending = true;
                }
                tabAt.select();
            }
        }
    };

    /**
     * Handles selection of a group tab. It switches between the parcel and gift layouts, moves the
     * gift pager to the right page, binds the spring indicator to the group's page count, updates
     * the guide icon and red points, and after 150 ms restores an item selection on the page now
     * shown.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            if (giftPagerAdapter != null) {
                final LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab.getTag();
                // The multiple-count row is shown by default. Only an empty parcel group hides it
                // again below, together with disabling the send and use buttons.
                multipleLayout.setVisibility(View.VISIBLE);
                // The parcel group is recognised here by its id, while onClick and
                // isParcelTabSelected compare the group title with the live_parcel_tab_title
                // resource.
                if (liveGiftGroup.groupId == PARCEL_GROUP_ID) {
                    Logz.d("onTabSelected：包裹");
                    updateGroupLayout(true);
                    List<LiveParcelProduct> parcelProducts = liveGiftGroup.parcels;
                    if (parcelProducts == null || parcelProducts.size() == 0) {
                        Logz.d("onTabSelected：空包裹");
                        setUseButtonEnabled(false);
                        setButtonsEnabled(false, false);
                        multipleLayout.setVisibility(View.GONE);
                    }
                } else {
                    updateGroupLayout(false);
                }
                Logz.d("onTabSelected：111111");
                // setSelectedGroup also passes the current group and product ids to
                // sendGiftListener.savePosition.
                setSelectedGroup(liveGiftGroup.groupId);
                setSourceTag(liveGiftGroup.title);
                // Saving the position makes the global layout listener and the next updateTabs
                // reselect this tab.
                saveTabPosition(tab);
                Logger2.warn("TabLayout 回调 - liveParcelGroupForAppend = " + liveGiftGroup.toString());
                updateTabTitle(tab);
                // Page choice in order: a pending default jumps to defaultPosition and clears the
                // flag; a tab click goes to the group's first page; a forward swipe goes to the
                // first page and a backward swipe to the last. Otherwise current stays -1 and the
                // pager is left where it is.
                List<Integer> indexs = giftPagerAdapter.getPagesForGroup(liveGiftGroup.groupId);
                int current = -1;
                if (indexs != null && indexs.size() > 0) {
                    // defaultTabPending is cleared here, so the onPageSelected that follows sees
                    // the flag lowered and treats the change as an ordinary move between different
                    // pages.
                    if (defaultTabPending) {
                        Logger2.info("TabLayout - defaultPosition = " + defaultPosition);
                        defaultTabPending = false;
                        current = defaultPosition;
                    } else if (tabClickPending) {
                        current = indexs.get(0);
                    } else if (previousPageIndex < currentPageIndex) {
                        current = indexs.get(0);
                    } else if (previousPageIndex > currentPageIndex) {
                        current = indexs.get(indexs.size() - 1);
                    } else {
                        current = -1;
                    }
                    if (current != -1 && giftViewPager != null) {
                        giftViewPager.setCurrentItem(current);
                    }
                }
                Logz.d("onTabSelected：222222");
                if (indexs != null && indexs.size() > 0) {
                    // Each tab carries its own GiftTabViewPager, created in updateTabs, whose only
                    // role is to give the spring indicator a page count. Setting the adapter's
                    // count to the group's page count before setViewPager lets the indicator draw
                    // one dot per page.
                    GiftTabViewPager viewPager = (GiftTabViewPager) tab.getCustomView().getTag(R.id.live_tab_viewPager);
                    if (viewPager != null) {
                        GiftTabViewPager.PageCountAdapter adapter =
                                (GiftTabViewPager.PageCountAdapter) viewPager.getAdapter();
                        if (adapter != null) {
                            // Example: a group of 10 gifts has 2 pages, so count becomes 2 and the
                            // indicator is visible. A group of up to 8 items has 1 page, and the
                            // indicator is set INVISIBLE.
                            adapter.count = indexs.size();
                            if (!useLightStyle) {
                                springIndicator.setColors(R.color.color_b3b3b3, R.color.color_e6e6e6);
                            }
                            springIndicator.setViewPager(viewPager);
                            int count = viewPager.getAdapter().getCount();
                            springIndicator.setVisibility(count <= 1 ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                }
                Logz.d("onTabSelected：333333");
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tv_groupName);
                // The selected tab's name turns black, and onTabUnselected returns it to black_30,
                // the colour updateTabs gives to new tabs.
                textView.setTextColor(ColorUtils.getColor(R.color.black));
                if (liveGiftGroup != null) {
                    // A group with a guideIcon shows it. Clicking it parses guideAction as JSON
                    // into an Action, starts its intent when one is produced, and then makes the
                    // UmsAgent call. Malformed JSON is logged, and a blank action only makes the
                    // UmsAgent call.
                    if (!StringUtils.isEmpty(liveGiftGroup.guideIcon)) {
                        guideIconView.setVisibility(View.VISIBLE);
                        LZImageLoader.getInstance().displayImage(liveGiftGroup.guideIcon, guideIconView);
                        guideIconView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if (!StringUtils.isBlank(liveGiftGroup.guideAction)) {
                                        Action action =
                                                Action.parseJson(new JSONObject(liveGiftGroup.guideAction), "");
                                        Intent intent = AppRouter.AppConfigHolder.ACTION_ENGINE.getActionIntent(action,
                                                context, "", 0, 0);
                                        if (intent != null && context != null) {
                                            context.startActivity(intent);
                                        }
                                    }
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("groupId", liveGiftGroup.groupId);
                                        UmsAgent.a(context, "EVENT_LIVE_LIVEHOME_ITEMPANEL_GIFT_INFO_CLICK",
                                                object.toString(), 1);
                                    } catch (JSONException e) {
                                        Logz.w(e);
                                    }
                                } catch (JSONException e) {
                                    Logger2.warn(e);
                                }
                            }
                        });
                    } else {
                        guideIconView.setVisibility(View.GONE);
                    }
                }

                // With isInit false, updateTabRedPoint hides this tab's dot, stores it as read,
                // re-evaluates every other tab and posts the combined RedPointEvent.
                updateTabRedPoint(tab, customView, false);
                // The group argument is not read. The stored value depends only on redPointShown,
                // which the red-point update just above has refreshed.
                updatePacketRedPoint(liveGiftGroup);
                final int targetPosition = current;
                // Runs 150 ms later, after the setCurrentItem above, and looks for
                // selectedProductId among the items of the target page. If nothing matches, it
                // falls back to the group's first gift, or else its first parcel.
                customView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logz.e("qyl=== run()....");
                        prevTabPosition = currentTabPosition;
                        currentTabPosition = tab.getPosition();
                        // When no page was chosen (targetPosition is -1), the page the pager was
                        // last reported on is searched instead.
                        int savedPosition = currentPageIndex;
                        if (targetPosition != -1) {
                            savedPosition = targetPosition;
                        }
                        boolean find = false;
                        // The parcel group is searched by itemId and other groups by productId,
                        // matching how selectGift and selectParcel fill selectedProductId.
                        if (liveGiftGroup.groupId == PARCEL_GROUP_ID) {
                            List<LiveParcelProduct> liveParcelProducts =
                                    giftPagerAdapter.getParcelsForPage(savedPosition);
                            if (liveParcelProducts != null && liveParcelProducts.size() > 0) {
                                for (LiveParcelProduct liveParcelProduct : liveParcelProducts) {
                                    if (selectedProductId == liveParcelProduct.itemId) {
                                        selectParcel(liveParcelProduct);
                                        find = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            List<LiveGiftProduct> liveGiftProducts =
                                    giftPagerAdapter.getGiftsForPage(savedPosition);
                            if (liveGiftProducts != null && liveGiftProducts.size() > 0) {
                                for (LiveGiftProduct liveGiftProduct : liveGiftProducts) {
                                    if (selectedProductId == liveGiftProduct.productId) {
                                        requestBoxGiftWindow(liveGiftProduct, false);
                                        selectGift(liveGiftProduct);
                                        find = true;
                                        break;
                                    }
                                }
                            }
                        }
                        Logz.w("qyl=== run() %s....", Boolean.valueOf(find));
                        // Example: after switching from group A to group B, selectedProductId
                        // still names A's product, so nothing on B's page matches and B's first
                        // gift becomes selected.
                        if (!find) {
                            if (liveGiftGroup != null && liveGiftGroup.getGifts() != null &&
                                    liveGiftGroup.getGifts().size() > 0) {
                                requestBoxGiftWindow((LiveGiftProduct) liveGiftGroup.getGifts().get(0), false);
                                selectGift((LiveGiftProduct) liveGiftGroup.getGifts().get(0));
                            } else if (liveGiftGroup != null && liveGiftGroup.getParcels() != null &&
                                    liveGiftGroup.getParcels().size() > 0) {
                                requestBoxGiftWindow(null, false);
                                selectParcel((LiveParcelProduct) liveGiftGroup.getParcels().get(0));
                            }
                        }
                    }
                }, 150L);
                // Chooses the gift, parcel or service panel from selectedGroupId, which
                // setSelectedGroup has just updated.
                updateGroupUI(liveGiftGroup);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Undoes the black text set in onTabSelected.
            TextView textView = tab.getCustomView().findViewById(R.id.tv_groupName);
            textView.setTextColor(ColorUtils.getColor(R.color.black_30));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Assigned only when the constructor receives an Activity. With any other Context, this field
     * and every view field stay null because initViews never runs.
     */
    Context context;
    private ViewGroup parentContainer;

    /**
     * parentContainer is the view with id viewId inside wrapperView, and showPopu adds the panel
     * to it.
     */
    public LizhiHandlePopu(Context context, View wrapperView, int viewId) {
        if (context instanceof Activity) {
            this.context = context;
            this.parentContainer = (ViewGroup) wrapperView.findViewById(viewId);
            initViews(context);
        }
    }

    /**
     * The style flags are stored before initViews because initViews reads dimBackground for the
     * backdrop colour and useLightStyle in applyTheme.
     */
    public LizhiHandlePopu(Context context, View wrapperView, int viewId, boolean useLightStyle, boolean dimBackground) {
        if (context instanceof Activity) {
            this.context = context;
            this.useLightStyle = useLightStyle;
            this.dimBackground = dimBackground;
            this.parentContainer = (ViewGroup) wrapperView.findViewById(viewId);
            initViews(context);
        }
    }

    /**
     * 礼物面板依赖 activity，容器为 activity 的 contentView
     */
    public LizhiHandlePopu(Context context) {
        // Uses the activity's android.R.id.content view as the container.
        if (context instanceof Activity) {
            this.context = context;
            parentContainer = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            initViews(context);
        }
    }

    /**
     * Returns true when it has started the animated dismissal, in which case the callback runs
     * after the slide-out. Otherwise it returns false and runs the callback at once.
     * GiftPopupContainer consumes the back key only on a true result.
     */
    @Override
    public boolean dismissPopu(Runnable callback) {
        // Teardown order: keyboard, EventBus, listener notifications, presenters, then the scene
        // listener, all done before the panel is animated out or left in place.
        hideKeyboard();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // onDismiss is told whether a callback was supplied, and savePosition then receives the
        // current group and product ids so the caller can restore them through setSelection.
        if (sendGiftListener != null) {
            sendGiftListener.onDismiss(callback != null);
        }
        if (sendGiftListener != null) {
            sendGiftListener.savePosition(selectedGroupId, selectedProductId);
        }
        if (loadingView != null) {
            loadingView.hide();
        }
        if (servicePop != null) {
            servicePop.onDismiss();
        }
        // The lucky-gift presenter is destroyed on every dismissal, and showPopu creates a new one
        // when there is a session and fun mode is off.
        if (luckyGiftPresenter != null) {
            luckyGiftPresenter.onDestroy();
            luckyGiftPresenter = null;
        }
        // dismissListener is used once: it gets onShowResult(false) and is dropped, so a caller
        // must set it again before the next show to get the onShowResult(true) callback.
        if (dismissListener != null) {
            dismissListener.onShowResult(false);
            dismissListener = null;
        }
        // Clears the requested group index and the group page map; rebuildTabs refills the map on
        // the next data arrival.
        selectedGroupIndex = -1;
        groupPageMap.clear();
        // Matches the addSceneEndListener(128, this) in showPopu.
        NetSceneQueue.getInstance().removeSceneEndListener(128, this);
        // isAnimating is true only once the panel has finished sliding in, and a parent means it
        // is still attached. Only then is there something to animate out.
        if (isAnimating && giftContainer.getParent() != null) {
            dismissAnimated(callback);
            return true;
        }
        // Without an animation the panel is left attached and the callback runs immediately.
        if (callback != null) {
            callback.run();
        }
        // Clears the source tag that setSourceTag stores in GiftSelectionStore. This happens only
        // on the non-animated path.
        GiftSelectionStore.setCurrentSource("");
        return false;
    }

    /**
     * Forwards to the container so the back key is handled as described on GiftPopupContainer.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return giftContainer.dispatchKeyEvent(event);
    }

    /**
     * Scene-end callback for the op 128 registered in showPopu. Only a NetSceneRequest whose
     * errType is 0 or 4 and whose errCode is below 246 refreshes the balance text.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        if (scene != null && scene.getOp() == 128 && scene instanceof NetSceneRequest
                && (errType == 0 || errType == 4) && errCode < 246) {
            renderMoneyTextView();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRefreshView() {
        if (refreshView != null) {
            refreshView.setVisibility(View.GONE);
        }
    }

    /**
     * Response to requestPPGetBoxGiftWindowInfo. It stores each returned window info on every
     * matching gift in giftGroups, then refreshes the selected gift's item view and, when allowed,
     * opens the box window anchored to it. It relies on giftGroups having been filled by
     * onListLiveGiftGroup or rebuildTabs.
     */
    @Override
    public void onBoxGiftWindowInfo(Map<Long, BoxGiftWindowInfo> map, boolean canShowBoxView) {
        Logz.tag(GiftLog.Tags.getTag())
                .i("requestPPGetBoxGiftWindowInfo response size:%s, current selectPid:%s", Integer.valueOf(map.size()),
                        Long.valueOf(selectedProductId));
        // Every group is scanned because the same productId can appear in more than one group, and
        // the map is keyed by productId.
        for (LiveGiftGroup group : giftGroups) {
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
        // Only the selected gift's view is redrawn. Other gifts pick up their info when they are
        // next bound or selected.
        if (selectedGift != null && map.containsKey(selectedGift.productId)) {
            Object itemView = selectedGift.itemView;
            if (itemView != null || itemView instanceof LzGiftItemView) {
                ((LzGiftItemView) selectedGift.itemView).updateBoxGiftInfo(selectedGift);
                if (canShowBoxView) {
                    showBoxGiftWindow((LzGiftItemView) selectedGift.itemView, selectedGift.boxGiftWindowInfo);
                }
            }
        }
    }

    /**
     * Dispatches panel clicks by view id. The parcel use button sends a parcel. The send and
     * multiple-count buttons and the two packet entries are handled in the middle branch. The five
     * balance-row views (coin icon, money, arrow, balance label, recharge text) fall to the last
     * two branches, which start a recharge or a login.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The use button only acts when a parcel is selected.
        if (id == R.id.live_parcel_use_button) {
            if (selectedParcel != null) {
                sendParcel();
            }
        } else if (id != R.id.lizhi_popu_coin_img && id != R.id.lizhi_popu_money && id != R.id.lizhi_popu_arrows
                && id != R.id.lizhi_popu_balance && id != R.id.lizhi_popu_recharge_tv) {
            // Right-hand send button. On the parcel tab with a selected parcel it sends the
            // parcel. Otherwise, with a gift selected, it sends a lucky gift when the lucky group
            // is selected, a single gift for groupSource 10 or 11, and takes the balance-checked
            // path for all other sources.
            if (id == R.id.multiple_live_btn_right) {
                // The selected tab is read from groupTabLayout, and the parcel tab is recognised
                // by its title string, as in isParcelTabSelected.
                Object tag = groupTabLayout.getTabAt(groupTabLayout.getSelectedTabPosition()).getTag();
                if (tag instanceof LiveGiftGroup) {
                    LiveGiftGroup group = (LiveGiftGroup) tag;
                    String parcelTitle = context.getResources().getString(R.string.live_parcel_tab_title);
                    if (group.title != null && group.title.equals(parcelTitle) && selectedParcel != null) {
                        sendParcel();
                        return;
                    }
                }
                if (selectedGift != null) {
                    Logz.v("赠送礼物组id为:%s", new Object[]{Long.valueOf(selectedGroupId)});
                    if (isBoxGroupSelected()) {
                        sendLuckyGift();
                    } else if (!isSourceTen() && !isSourceEleven()) {
                        sendGiftAction();
                    } else {
                        sendSingleGift();
                    }
                }
            } else if (id == R.id.multiple_live_btn_left) {
                // Multiple-count button. The popup is created once. Choosing an entry stores the
                // LiveGiftCount in multipleNumText's tag, which later sends read. The text shows
                // the count, or the entry's title when the count is 0 or below.
                if (multipleGiftPopup == null) {
                    multipleGiftPopup = new LiveMultipleGiftPopup(context,
                            new LiveMultipleGiftPopup.onMultipleGiftClickListener() {
                                @Override
                                public void onItemMultipleGiftClick(LiveGiftCount count) {
                                    if (count != null) {
                                        String countText = String.valueOf(count.count);
                                        multipleNumText.setText(count.count <= 0 ? count.title : countText);
                                        multipleNumText.setTag(count);
                                    }
                                }

                                @Override
                                public void onPopDimission() {
                                    multipleArrow.setText(context.getResources()
                                            .getString(R.string.live_multiple_gift_btn_icon_up));
                                }
                            });
                }
                // The arrow shows the down icon while the list is open, and onPopDimission puts
                // the up icon back.
                multipleArrow.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_down));
                UmsAgent.b(context, "EVENT_LIVE_PRESENT_GIFTCOUNTLIST");
                // Single-select mode is used on the parcel tab when at most one user is selected.
                // It is set only to true here and is not reset on this instance.
                if (isSingleParcelTarget()) {
                    multipleGiftPopup.setSingleSelect(true);
                }
                multipleGiftPopup.showAt(multipleLayout);
            } else if (id == R.id.packet_record) {
                // Both packet entries read an action string from the host service, parse it as
                // JSON into an Action and run it. An empty string does nothing, and malformed JSON
                // only prints a stack trace.
                String actionString = AppRouter.AppConfigHolder.HOST_SERVICE.getGiftPacketRecordActionString();
                if (!StringUtils.isEmpty(actionString)) {
                    try {
                        Action action = Action.parseJson(new JSONObject(actionString), "");
                        AppRouter.AppConfigHolder.ACTION_ENGINE.action(action, context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (id == R.id.packet_gift_enterance) {
                String actionString = AppRouter.AppConfigHolder.HOST_SERVICE.getGiftPacketEntranceActionString();
                if (!StringUtils.isEmpty(actionString)) {
                    try {
                        Action action = Action.parseJson(new JSONObject(actionString), "");
                        AppRouter.AppConfigHolder.ACTION_ENGINE.action(action, context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (SessionManager.getSessionHelper().hasSession()) {
            // Balance-row click with a session. While the lucky group is selected and its
            // presenter exists, the presenter's recharge action runs and the panel closes without
            // the generic recharge flow.
            if (isBoxGroupSelected()) {
                if (luckyGiftPresenter != null) {
                    luckyGiftPresenter.toRechargeAction();
                    dismissPopu(null);
                    return;
                }
            }
            try {
                JSONObject obj = new JSONObject();
                obj.put("liveId", liveId);
                UmsAgent.a(context, "EVENT_LIVE_ITEMPANEL_RECHARGE_CLICK", obj.toString(), 1);
            } catch (JSONException e) {
                Logz.w(e);
            }
            // When GiftBalanceChecker does not take over the recharge, an LZTradeActivity context
            // starts its own recharge with the selected gift's id, or 0 when no gift is selected.
            // The panel closes in either case.
            if (!GiftBalanceChecker.tryJumpRecharge(context, false, 0, liveId)) {
                if (context instanceof LZTradeActivity) {
                    LZTradeActivity activity = (LZTradeActivity) context;
                    activity.startRechargeForResult(selectedGift != null ? selectedGift.productId : 0L, 3, 1, 2);
                }
            }
            dismissPopu(null);
        } else {
            // Without a session the balance row only opens the login entrance.
            AppRouter.AppConfigHolder.HOST_SERVICE.loginEntranceUtilStartActivity(context);
        }
    }

    /**
     * Runs an Action supplied by a presenter through the action engine, with this panel's context.
     */
    @Override
    public void onClickRecharge(Action action) {
        AppRouter.AppConfigHolder.ACTION_ENGINE.action(action, context);
    }

    @Override
    public void onGetGiftError() {
        Logger2.debug("parcel - 获取礼物失败", new Object[0]);
    }

    /**
     * refreshGroups(false) rebuilds only if bit 1 (parcels received) is still set, or for
     * sourceType 7 with no session, which inserts placeholder groups. Otherwise the tabs built
     * from gift groups stay as they are.
     */
    @Override
    public void onGetParcelError() {
        Logger2.debug("parcel - 获取包裹失败", new Object[0]);
        refreshGroups(false);
    }

    /**
     * Presenter result for gift groups. It marks bit 2, removes the first group titled 守护团, and
     * rebuilds through refreshGroups(true). An empty list still goes through refreshGroups, but
     * that does not rebuild without groups unless parcel data arrived.
     */
    @Override
    public void onListLiveGiftGroup(List<LiveGiftGroup> liveGiftGroups) {
        Logger2.debug("parcel - 获取礼物成功", new Object[0]);
        // Only an unset selection (0) adopts the first group's id. A selection restored through
        // setSelection is kept.
        if (liveGiftGroups.size() > 0 && selectedGroupId == 0L && liveGiftGroups.get(0) != null) {
            selectedGroupId = liveGiftGroups.get(0).groupId;
        }
        hideLoadingView();
        hideRefreshView();
        if (giftPagerAdapter == null) {
            giftPagerAdapter = new GiftViewPagerAdapter(context, useLightStyle);
        }
        loadSourceFlags |= 2;
        // getFilterGuardGroups removes the matching group from the presenter's list itself and
        // returns a new list, so giftGroups is not the presenter's list object.
        giftGroups = getFilterGuardGroups(liveGiftGroups);
        refreshGroups(true);
        // Written only after the tabs have been rebuilt.
        loadState.set(1);
    }

    /**
     * EventBus handler on the main thread for selections coming from item views. The data is
     * either a LiveGiftProduct or a LiveParcelProduct, and each type gets its own button and
     * layout state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftSelectedEvent(GiftSelectedEvent event) {
        Object data = event.data;
        if (data instanceof LiveGiftProduct) {
            Logz.d("onLiveGiftSelectedEvent livegiftproduct");
            setSelectedGift((LiveGiftProduct) event.data);
            selectedGift.isSelected = true;
            multipleRightButton.setEnabled(selectedGift != null);
            // The multiple-count button is enabled only for sourceType 7, and then only when the
            // gift's multiple flag is set. setMultipleEnabled also resets the count to 1.
            if (sourceType == 7) {
                setMultipleEnabled(selectedGift.multiple);
            } else {
                setMultipleEnabled(false);
            }
            // Switches to the gift layout, then picks the panel from selectedGroupId; the null
            // argument is not read on any of its paths.
            updateGroupLayout(false);
            updateGroupUI((LiveGiftGroup) null);
        } else if (data instanceof LiveParcelProduct) {
            Logz.d("onLiveGiftSelectedEvent LiveParcelProduct");
            LiveParcelProduct parcel = (LiveParcelProduct) event.data;
            setSelectedParcel(parcel);
            selectedParcel.isSelected = true;
            // For parcels the same sourceType 7 rule uses isSupportMuti. The use and send buttons
            // follow parcel.enable, and renderParcelTarget then lays out the receiver area for the
            // parcel's target type.
            if (sourceType == 7) {
                setMultipleEnabled(selectedParcel.isSupportMuti());
            } else {
                setMultipleEnabled(false);
            }
            updateGroupLayout(true);
            setUseButtonEnabled(parcel.enable);
            setButtonsEnabled(parcel.enable, selectedParcel.isSupportMuti());
            renderParcelTarget(selectedParcel);
        }
    }

    /**
     * Presenter result for lucky gifts. A non-empty list becomes luckyTabGroup and sets bit 4; an
     * empty or null list clears luckyTabGroup. Both cases rebuild through refreshGroups(true).
     */
    @Override
    public void onUpdateLiveLuckyGift(String groupTitle, List<LiveGiftProduct> products) {
        if (products != null && !products.isEmpty()) {
            Logger2.info("luckyGift - 获取幸运豆礼物成功 " + products.size());
            loadSourceFlags |= 4;
            // createLuckyGroup returns null unless sourceType is 7, and then the group is not
            // added by rebuildTabs.
            luckyTabGroup = createLuckyGroup(false, groupTitle, products);
            if (giftPagerAdapter == null) {
                giftPagerAdapter = new GiftViewPagerAdapter(context, useLightStyle);
            }
            refreshGroups(true);
            return;
        }
        Logger2.info("luckyGift - 幸运豆礼物为空");
        luckyTabGroup = null;
        refreshGroups(true);
    }

    /**
     * Parcel handling runs as a ParcelFetchTask on the main thread.
     */
    @Override
    public void onUpdateParcel(List<LiveParcelProduct> list) {
        // Each call posts a new task. Handler tasks run in posting order, so when two responses
        // arrive close together the later list replaces the earlier one.
        MainThread2.mainHandler.post(new ParcelFetchTask(this, list));
    }

    /**
     * Wallet updates from EventBus on the main thread. The lucky-bean count is shown only while
     * the lucky group is selected and the coin count only while it is not, so a change to the
     * balance that is not displayed is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletUpdate(WalletEvent event) {
        if (event.hasLuckyBeanChanged() && isBoxGroupSelected()) {
            if (moneyText != null) {
                moneyText.setText(String.format("%d", Integer.valueOf(event.getLuckyBeanCount())));
                updateTreasureBoxText(String.format("%d", Integer.valueOf(event.getLuckyBeanCount())));
            }
        }
        // The money text gets the coin count shortened by formatCoinCount, while the treasure box
        // gets the full number.
        if (event.hasCoinChanged() && !isBoxGroupSelected()) {
            if (moneyText != null) {
                moneyText.setText(formatCoinCount(event.getCoinCount()));
                updateTreasureBoxText(String.format("%d", Integer.valueOf(event.getCoinCount())));
            }
        }
    }

    /**
     * Coin value pushed by a presenter. It is ignored while the lucky group is selected, because
     * the money text then shows lucky beans.
     */
    @Override
    public void renderCoin(int coin) {
        if (moneyText != null && !isBoxGroupSelected()) {
            moneyText.setText(formatCoinCount(coin));
            updateTreasureBoxText(String.valueOf(coin));
        }
    }

    /**
     * Reads the session balance synchronously and shows 0 when logged out. It is skipped while the
     * lucky group is selected, and it also asks servicePop to re-render its balance.
     */
    @Override
    public void renderMoneyTextView() {
        if (moneyText != null && !isBoxGroupSelected()) {
            SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
            if (sessionHelper.isLoggedIn()) {
                moneyText.setText(formatCoinCount(sessionHelper.getBalance()));
                updateTreasureBoxText(String.valueOf(sessionHelper.getBalance()));
            } else {
                moneyText.setText(formatCoinCount(0));
                updateTreasureBoxText(String.valueOf(0));
            }
            // servicePop refreshes only when the main text was updated, so both show the same
            // source.
            if (servicePop != null) {
                servicePop.renderMoney();
            }
        }
    }

    /**
     * Detaches the container at once, with no animation and none of dismissPopu's cleanup, then
     * refreshes the balance.
     */
    @Override
    public void resetPopu() {
        if (giftContainer != null && giftContainer.getParent() != null) {
            ((ViewGroup) giftContainer.getParent()).removeView(giftContainer);
        }
        renderMoneyTextView();
    }

    /**
     * Stored here and passed on to the gift presenter. Call it before showPopu so the request and
     * the layout decisions in animateShow use the same source.
     */
    @Override
    public void setGroupSource(int groupSource) {
        this.groupSource = groupSource;
        if (giftPresenter != null) {
            giftPresenter.setGroupSource(groupSource);
        }
    }

    @Override
    public void setOnSendGiftButtonClickListener(OnSendGiftButtonClickListener listener) {
        this.sendGiftListener = listener;
    }

    /**
     * Sets the receiver for gift sends. receiverUserId becomes 0 when the current user is the live
     * host sending to themselves.
     */
    @Override
    public void setReceiverId(long roomUserId, long receiverId, String receiverName) {
        // Example: a host with uid 42 passing receiverId 42 gets receiverUserId 0, while
        // receiverId stays 42 for onHomeClick.
        if (RoleChecker.isLiveHost() && SessionManager.getSessionHelper().getSessionUid() == receiverId) {
            this.receiverUserId = 0L;
        } else {
            this.receiverUserId = receiverId;
        }
        this.receiverId = receiverId;
        this.roomUserId = roomUserId;
        // A blank name is filled from UserStorage only for a positive id. If no stored user
        // exists, the blank name is kept.
        if (StringUtils.isBlank(receiverName) && receiverId > 0L) {
            User user = UserStorage.getInstance().getUser(receiverId);
            if (user != null) {
                receiverName = user.name;
            }
        }
        this.receiverName = receiverName;
    }

    @Override
    public void setSource(String sourceId, String sourceDetail, int sourceType, int sourceSubType) {
        // A null detail becomes "" so later JSON building and listener calls receive a non-null
        // string.
        if (sourceDetail == null) {
            this.sourceDetail = "";
        } else {
            this.sourceDetail = sourceDetail;
        }
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourceSubType = sourceSubType;
        this.isJsonSource = false;
    }

    /**
     * 设置打赏礼物弹层的接收人信息
     */
    @Override
    public void setUserIcon(long userId) {
        // Looks the user up through LiveUserCache using the current live id from
        // LiveSessionManager, not this panel's liveId field.
        LiveUserCache.getInstance().getLiveUser(LiveSessionManager.getInstance().getLiveId(), userId,
                new BaseCallback<LiveUser>() {
                    @Override
                    public void onResponse(LiveUser cacheUser) {
                        // A null result leaves the avatar, name and service panel unchanged.
                        if (cacheUser != null) {
                            ImageLoaderHolder.getInstance().load(cacheUser.portrait).circle().centerCrop()
                                    .applyDefaults().placeholder(R.drawable.default_user_cover).into(receiverAvatar);
                            if (receiverNameView != null) {
                                receiverNameView.setText(cacheUser.name == null ? "" : cacheUser.name);
                            }
                            if (servicePop != null) {
                                servicePop.setReceiver(cacheUser);
                            }
                        }
                    }
                });
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the panel: it registers for events, creates or drops presenters according to the
     * session, asks for the balance, attaches the container and starts the slide-in. Data requests
     * wait for the animation to end.
     */
    @Override
    public void showPopu() {
        // Registration is checked first because registering the same subscriber twice throws in
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The parcel presenter exists only with a session and is reused across shows. Losing the
        // session drops it, so no parcel request is made.
        if (SessionManager.getSessionHelper().hasSession() && parcelPresenter == null) {
            parcelPresenter = new LiveParcelProductsPresenter(this);
        } else if (!SessionManager.getSessionHelper().hasSession()) {
            parcelPresenter = null;
        }
        // The lucky-gift presenter also requires fun mode to be off. When fun mode is on and there
        // is a session, an existing presenter is left in place.
        if (SessionManager.getSessionHelper().hasSession() && luckyGiftPresenter == null && !isFunModeEnabled()) {
            luckyGiftPresenter = new LiveLuckyGiftPresenter(this);
        } else if (!SessionManager.getSessionHelper().hasSession()) {
            luckyGiftPresenter = null;
        }
        // Adds the global layout listener that keeps reselecting the default tab until the tabs
        // are built.
        bindLayoutListener(true);
        // Listens for op 128 scene ends before sending NetSceneRequest(2), so end() can refresh
        // the balance when that scene finishes.
        NetSceneQueue.getInstance().addSceneEndListener(128, this);
        NetSceneQueue.getInstance().send(new NetSceneRequest(2));
        // The container is removed from any previous parent first, because addView throws when the
        // child already has a parent.
        if (giftContainer.getParent() != null) {
            ((ViewGroup) giftContainer.getParent()).removeView(giftContainer);
        }
        parentContainer.addView(giftContainer);
        // animateShow also decides the head-view visibility, so it runs after the container is
        // attached.
        animateShow();
        if (servicePop != null) {
            servicePop.onShow();
            if (mainViewPager != null && mainViewPager.getCurrentItem() == giftPageIndex) {
                servicePop.onGiftTabSelected();
            }
        }
        // Asks the host for fresh coin and lucky-bean values, which arrive through onWalletUpdate.
        AppRouter.AppConfigHolder.HOST_SERVICE.updateWalletCoinAndLuckyBean();
    }

    @Override
    public void showRefreshView() {
        if (refreshView != null) {
            refreshView.setVisibility(View.VISIBLE);
        }
        // The send button is enabled only while a gift is selected.
        multipleRightButton.setEnabled(selectedGift != null);
    }

    /**
     * Caches the panel height used as the slide distance. getHeight returns 0 before the first
     * layout pass, so it falls back to measuring the view and taking the height at index 1 of the
     * returned array.
     */
    private void measureContentHeight() {
        if (contentHeight == 0) {
            contentHeight = popupLayout.getHeight();
        }
        if (contentHeight == 0) {
            contentHeight = ViewLocationUtils.getInstance().measure(popupLayout)[1];
            Logger2.info("lizhiHeight = " + contentHeight);
        }
    }

    /**
     * True only once initAllGiftUserView has bound the layout and it is visible.
     */
    private boolean isAllGiftLayoutVisible() {
        return allGiftLayout != null && allGiftLayout.getVisibility() == View.VISIBLE;
    }

    private boolean hasPendingParcel() {
        return pendingParcelId > 0L;
    }

    private boolean isFunModeEnabled() {
        return funModeEnabled;
    }

    /**
     * Identifies the parcel tab by comparing its group title with the live_parcel_tab_title
     * resource. Returns false when no tab is selected.
     */
    private boolean isParcelTabSelected() {
        TabLayout.Tab tab = groupTabLayout.getTabAt(groupTabLayout.getSelectedTabPosition());
        if (tab == null) {
            return false;
        }
        Object object = tab.getTag();
        if (object instanceof LiveGiftGroup) {
            LiveGiftGroup group = (LiveGiftGroup) object;
            String name = context.getResources().getString(R.string.live_parcel_tab_title);
            if (group.title != null && group.title.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the fun room for this panel's liveId has at least one seat with a positive userId.
     * A missing room or seat list gives false.
     */
    private boolean hasUserBoxGift() {
        FunDoMomentRoom room = FunModeManager.getInstance().getFunRoom(liveId);
        if (room != null && room.seats != null) {
            for (int i = 0; i < room.seats.size(); i++) {
                FunSeatInfo seat = room.seats.get(i);
                if (seat != null && seat.userId > 0L) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * True on the parcel tab with at most one selected user for the parcel. The multiple-count
     * list then switches to single-select.
     */
    private boolean isSingleParcelTarget() {
        return isParcelTabSelected() && getSelectedParcelUserIds().size() <= 1;
    }

    /**
     * Chooses between the box-gift count picker and the normal multiple-count row for the selected
     * gift.
     */
    private void updateBoxGiftView() {
        boolean hasBoxGiftCounts = hasBoxGiftCounts();
        // More than one selected user counts as a multi-user send. For groupSource 1 the picker is
        // still shown, because isSourceOne overrides the multi-user check.
        boolean isMultiUser = allGiftUserAdapter != null && allGiftUserAdapter.getSelectedUserIds().size() > 1;
        // 宝箱礼物且非多人赠送时展示宝箱数量选择
        if (!isParcelTabSelected() && hasBoxGiftCounts && (!isMultiUser || isSourceOne())) {
            // Only reached when hasBoxGiftCounts is true, so selectedGift and its count list are
            // non-null here.
            Logz.tag(GiftLog.Tags.getTag()).i("productId:%s,support mult %s", Long.valueOf(selectedGift.productId),
                    Integer.valueOf(selectedGift.boxGiftCountInfos.size()));
            multipleLayout.setVisibility(View.GONE);
            boxGiftCountLayout.setVisibility(View.VISIBLE);
            boxGiftCountLayout.setBoxGiftList(selectedGift.boxGiftCountInfos);
            // Tells the welfare manager whether the count picker is showing, so the entrance view
            // can be laid out around it.
            newUserWelfareManager.setEntranceViewVisibleWithMultiGift(true);
        } else {
            multipleLayout.setVisibility(View.VISIBLE);
            boxGiftCountLayout.setVisibility(View.GONE);
            newUserWelfareManager.setEntranceViewVisibleWithMultiGift(false);
        }
    }

    /**
     * Panel for the lucky group. It shows the lucky-bean balance, and for groupSource 0 it hides
     * the all-gift user list, shows the head view and hides the parcel tips.
     */
    private void showGiftPanel() {
        renderLuckyBalance();
        if (groupSource == 0) {
            if (isAllGiftLayoutVisible()) {
                hideAllGiftLayout();
            }
            // Both branches set the same visibility.
            if (hasUserBoxGift()) {
                headView.setVisibility(View.VISIBLE);
                parcelTipsView.setVisibility(View.GONE);
            } else {
                headView.setVisibility(View.VISIBLE);
                parcelTipsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Panel for ordinary gift groups. It shows the gold balance, and for groupSource 0 it uses
     * occupied seats to choose between the user list (with the head hidden) and the head view.
     */
    private void showServicePanel() {
        updateGoldBalance();
        if (groupSource == 0) {
            if (hasUserBoxGift()) {
                showServiceView();
                headView.setVisibility(View.GONE);
                parcelTipsView.setVisibility(View.GONE);
            } else {
                hideAllGiftLayout();
                headView.setVisibility(View.VISIBLE);
                parcelTipsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the receiver list from the selected users, or from receiverUserId alone when none is
     * selected, and passes it to LiveBaseUtils.reportSendGift with the count and a multi-user
     * flag. Any exception is logged and dropped.
     */
    private void reportGiftSend() {
        try {
            if (selectedGift != null) {
                List<Long> receiverIds = new ArrayList<>();
                boolean isAllSelected = isAllUserSelected();
                List<Long> selectedUserIds = getSelectedUserIds();
                // getSelectedUserIds never returns null, so size() below is always valid.
                if (selectedUserIds != null && selectedUserIds.size() > 0) {
                    receiverIds.addAll(selectedUserIds);
                } else {
                    receiverIds.add(Long.valueOf(receiverUserId));
                }
                int multipleCount = GiftSelectionStore.getMultipleCount(multipleNumText);
                // The multi-user argument is 1 only for two or more selected users. Example: 3
                // users give 1, and 1 user or none gives 0.
                LiveBaseUtils.reportSendGift(selectedGift.productId, receiverIds, multipleCount,
                        selectedUserIds.size() <= 1 ? 0 : 1, liveId, selectedGroupId, selectedGift.price, isAllSelected,
                        2, 0);
            }
        } catch (Exception e) {
            Logz.w(e);
        }
    }

    /**
     * Same receiver list as reportGiftSend, but passed to reportSendGiftClick, with a flag of 1
     * whenever any user is selected. It reads selectedGift and does nothing when no gift is
     * selected.
     */
    private void reportParcelSend() {
        try {
            if (selectedGift != null) {
                List<Long> receiverIds = new ArrayList<>();
                boolean isAllSelected = isAllUserSelected();
                List<Long> selectedUserIds = getSelectedUserIds();
                if (selectedUserIds != null && selectedUserIds.size() > 0) {
                    receiverIds.addAll(selectedUserIds);
                } else {
                    receiverIds.add(Long.valueOf(receiverUserId));
                }
                int multipleCount = GiftSelectionStore.getMultipleCount(multipleNumText);
                LiveBaseUtils.reportSendGiftClick(sourceType, selectedGift.productId,
                        selectedUserIds.size() > 0 ? 1 : 0, liveId, receiverIds, selectedGroupId, multipleCount,
                        selectedGift.price, isAllSelected);
            }
        } catch (Exception e) {
            Logz.w(e);
        }
    }

    /**
     * Slides the panel in from contentHeight to 0 and sets head-view visibility for the group
     * source. When the animation ends it sets isAnimating and requests gift groups, activity data
     * and, for sourceType 7, parcels and lucky gifts.
     */
    private void animateShow() {
        // The height is measured here in case it was still 0 after construction, because it is the
        // animation's start offset.
        if (contentHeight == 0) {
            measureContentHeight();
        }
        // For groupSource 0 the head view is hidden only when seats are occupied and a group other
        // than the parcel group is selected. Sources 10 and 11 always hide it, and every other
        // source shows it.
        if (groupSource == 0) {
            if (!hasUserBoxGift()) {
                headView.setVisibility(View.VISIBLE);
            } else if (selectedGroupId == PARCEL_GROUP_ID) {
                headView.setVisibility(View.VISIBLE);
            } else {
                headView.setVisibility(View.GONE);
            }
            parcelTipsView.setVisibility(View.GONE);
            initAllGiftUserView();
        } else if (groupSource != 10 && groupSource != 11) {
            headView.setVisibility(View.VISIBLE);
            parcelTipsView.setVisibility(View.GONE);
            hideAllGiftLayout();
        } else {
            headView.setVisibility(View.GONE);
            parcelTipsView.setVisibility(View.GONE);
            hideAllGiftLayout();
        }
        // The translation is set before the animator starts, so the panel does not appear at its
        // final place for one frame.
        popupLayout.setTranslationY(contentHeight);
        // The animator runs from contentHeight to 0, moving the panel up by its own height into
        // view.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{contentHeight, 0.0F});
        animator.a(popupLayout);
        if (giftViewPager.getAdapter() == null) {
            animator.a(200L);
        } else {
            animator.a(250L);
        }
        animator.a(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                popupLayout.setTranslationY((Float) animation.l());
            }
        });
        // The end listener holds the start-of-session work, so data requests and
        // onShowResult(true) happen only after the slide-in.
        animator.a(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show also sets isAnimating, so dismissPopu can still animate the
                // panel out afterwards.
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = true;
                boolean isFirstTimeShow;
                // The pager has no adapter before the first rebuild, so this is a first show.
                // initialSelectPending then keeps the restored selection, and the gift request is
                // flagged as first-time.
                if (giftViewPager.getAdapter() == null) {
                    initialSelectPending = true;
                    isFirstTimeShow = true;
                } else {
                    isFirstTimeShow = false;
                }
                // Parcel and lucky requests happen only for sourceType 7 without a pending parcel,
                // and the lucky request also needs fun mode off. Either presenter may be null when
                // there is no session.
                if (sourceType == 7 && parcelPresenter != null && !hasPendingParcel()) {
                    parcelPresenter.requestLiveParcelProducts();
                }
                if (sourceType == 7 && luckyGiftPresenter != null && !hasPendingParcel() && !isFunModeEnabled()) {
                    luckyGiftPresenter.requestLiveLuckyGifts();
                }
                // Gift groups are requested on every show, and their arrival drives
                // refreshGroups(true) and the rebuild.
                giftPresenter.requestLiveGiftGroup(isFirstTimeShow);
                activityPresenter.requestLiveGiftActivity(liveId);
                onGiftPanelShown();
                // The user list is refreshed only for groupSource 0, the only source that binds
                // it.
                if (groupSource == 0) {
                    refreshUserList();
                }
                // Set by setDismissListener. It is cleared in dismissPopu, so it fires once per
                // show.
                if (dismissListener != null) {
                    dismissListener.onShowResult(true);
                }
            }
        });
        animator.j();
        // Set when the slide-in starts. The first tab tracking afterwards, from trackTab or the
        // layout listener, consumes it.
        trackGroupPending = true;
        // Runs only with a FragmentActivity context, and creates the welfare manager on the first
        // show.
        showNewUserWelfare();
    }

    private void hideAllGiftLayout() {
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Recharge flow without the lucky-group and trade-activity handling found in onClick. It makes
     * the UmsAgent call, tries GiftBalanceChecker and closes the panel, or opens login when there
     * is no session.
     */
    private void onRechargeClick() {
        if (SessionManager.getSessionHelper().hasSession()) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("liveId", liveId);
                UmsAgent.a(context, "EVENT_LIVE_ITEMPANEL_RECHARGE_CLICK", obj.toString(), 1);
            } catch (JSONException e) {
                Logz.w(e);
            }
            GiftBalanceChecker.tryJumpRecharge(context, false, 0, liveId);
            dismissPopu(null);
        } else {
            AppRouter.AppConfigHolder.HOST_SERVICE.loginEntranceUtilStartActivity(context);
        }
    }

    /**
     * Only acts when servicePop exists. It moves the main pager to packetPageIndex, stops swiping
     * and hides the service tab row.
     */
    private void showServicePage() {
        if (servicePop != null) {
            mainViewPager.setCurrentItem(packetPageIndex);
            mainViewPager.setCanScroll(false);
            serviceTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the lucky-bean count through RxDB.runAsync and shows it in onSucceed. It does nothing
     * unless the lucky group is selected, and a failure leaves the text unchanged.
     */
    private void refreshBalance() {
        if (isBoxGroupSelected() && moneyText != null) {
            RxDB.runAsync(new RxDB.RxGetDBDataListener<Integer>() {
                @Override
                public void onSucceed(Integer result) {
                    if (moneyText != null) {
                        moneyText.setText(String.format("%d", result));
                        updateTreasureBoxText(String.format("%d", result));
                    }
                }

                @Override
                public Integer getData() {
                    return CoinManager.getLuckyBeanCount();
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Resets the count to "1" and clears the tag. Sends then pass "" as the multiple string,
     * because they read countString from the tag only when it is set.
     */
    private void resetMultipleCount() {
        if (multipleNumText != null) {
            multipleNumText.setText("1");
            multipleNumText.setTag(null);
        }
    }

    /**
     * Resets the page count and map before updateGroupUI(List) rebuilds them, and sets the default
     * tab and page back to 0.
     */
    private void resetDefaultPosition() {
        totalPageCount = 0;
        if (groupPageMap == null) {
            groupPageMap = new HashMap<>();
        }
        groupPageMap.clear();
        defaultTabIndex = 0;
        defaultPosition = 0;
    }

    /**
     * Balance-checked gift send. With a session it multiplies the chosen count by the number of
     * receivers and sends only when the remaining balance would be non-negative. Otherwise it
     * leads to recharge.
     */
    private void sendGiftAction() {
        // The tag holds the LiveGiftCount chosen in the multiple-count popup; a null tag gives an
        // empty multiple string.
        LiveGiftCount multipleObj = (LiveGiftCount) multipleNumText.getTag();
        String multipleObjStr;
        if (multipleObj != null) {
            multipleObjStr = multipleObj.countString;
        } else {
            multipleObjStr = "";
        }
        if (SessionManager.getSessionHelper().hasSession()) {
            // Example: count 10 and 3 selected users give 30 gifts checked against
            // selectedGift.price. With no selected users the factor is 1, for the single receiver.
            int totalRepeates = GiftSelectionStore.getMultipleCount(multipleNumText);
            int remain = 0;
            int singleCount = getSelectedUserIds().size();
            if (singleCount == 0) {
                singleCount = 1;
            }
            if (selectedGift != null) {
                remain = GiftSelectionStore.getRemainBalance(totalRepeates * singleCount, selectedGift.price);
            }
            // Sends through sendGiftByCount, which may show the first-time box-gift tip before
            // sending.
            if (remain >= 0) {
                sendGiftByCount(multipleObjStr);
            } else {
                //余额不足，跳兑换钻石或金币
                if (!GiftBalanceChecker.tryJumpRecharge(context, true, selectedGift.price, liveId)) {
                    if (context instanceof BaseActivity) {
                        String msgContent = GiftSelectionStore.getNotEnoughMessage(context, totalRepeates * singleCount,
                                selectedGift != null ? selectedGift.name : "", remain);
                        GiftSelectionStore.showRechargeDialog((BaseActivity) context, selectedGift.productId,
                                msgContent, 3);
                    }
                } else {
                    dismissPopu(null);
                }
                // On the short-balance path both report calls run after the recharge handling.
                reportGiftSend();
                reportParcelSend();
            }
        } else if (context instanceof NeedLoginOrRegisterActivity) {
            ((NeedLoginOrRegisterActivity) context).intentForLogin();
        } else {
            // Without a session and outside a NeedLoginOrRegisterActivity, the send still goes to
            // the listener.
            sendGiftInternal(multipleObjStr);
        }
    }

    /**
     * Lucky-gift send. No balance is checked here, and with a session nothing is sent unless a
     * gift is selected.
     */
    private void sendLuckyGift() {
        LiveGiftCount multipleObj = (LiveGiftCount) multipleNumText.getTag();
        String multipleObjStr;
        if (multipleObj == null) {
            multipleObjStr = "";
        } else {
            multipleObjStr = multipleObj.countString;
        }
        if (SessionManager.getSessionHelper().hasSession()) {
            if (selectedGift != null) {
                sendLuckyGiftClicked(multipleObjStr);
            }
        } else if (context instanceof NeedLoginOrRegisterActivity) {
            ((NeedLoginOrRegisterActivity) context).intentForLogin();
        } else {
            // Without a session outside a NeedLoginOrRegisterActivity it still passes the send on
            // through sendLuckGiftInternal.
            sendLuckGiftInternal(multipleObjStr);
        }
    }

    /**
     * Send path for groupSource 10 and 11. It checks the balance for the chosen count times one
     * receiver and reports the result to onSendPPGiftClicked with a true or false flag. Without a
     * session nothing happens.
     */
    private void sendSingleGift() {
        LiveGiftCount multipleObj = (LiveGiftCount) multipleNumText.getTag();
        if (multipleObj != null) {
            String multipleObjStr = multipleObj.countString;
        }
        if (SessionManager.getSessionHelper().hasSession()) {
            // Selected users are ignored here. Example: count 5 checks 5 gifts at
            // selectedGift.price.
            int totalRepeates = GiftSelectionStore.getMultipleCount(multipleNumText);
            int remain = 0;
            if (selectedGift != null) {
                remain = GiftSelectionStore.getRemainBalance(totalRepeates * 1, selectedGift.price);
            }
            if (remain >= 0) {
                // With enough balance the listener gets true and the LiveGiftCount object itself,
                // not its countString.
                if (selectedGift != null && sendGiftListener != null) {
                    sendGiftListener.onSendPPGiftClicked(true, groupSource, selectedGift, roomUserId, receiverUserId,
                            receiverName, sourceId, sourceType, sourceSubType, sourceDetail, multipleObj);
                }
            } else {
                //余额不足，跳兑换钻石或金币
                if (!GiftBalanceChecker.tryJumpRecharge(context, true, selectedGift.price, liveId)) {
                    if (context instanceof BaseActivity) {
                        String msgContent = GiftSelectionStore.getNotEnoughMessage(context, totalRepeates * 1,
                                selectedGift != null ? selectedGift.name : "", remain);
                        GiftSelectionStore.showRechargeDialog((BaseActivity) context, selectedGift.productId,
                                msgContent, 3);
                    }
                } else {
                    dismissPopu(null);
                }
                // After the recharge handling the listener still gets false, so the caller knows
                // the send did not go through.
                if (selectedGift != null && sendGiftListener != null) {
                    sendGiftListener.onSendPPGiftClicked(false, groupSource, selectedGift, roomUserId, receiverUserId,
                            receiverName, sourceId, sourceType, sourceSubType, sourceDetail, multipleObj);
                }
            }
        }
    }

    /**
     * Checks a parcel send in order: a parcel is selected, the count is not negative, there is a
     * receiver, a count of 0 has a single receiver, and the stock covers count times receivers.
     * The first failed check shows a toast.
     */
    private void sendParcel() {
        if (selectedParcel == null) {
            ToastUtils.showToast(AppContextHolder.getContext(),
                    context.getResources().getString(R.string.live_parcel_chose_tip));
            return;
        }
        LiveGiftCount multipleObj = (LiveGiftCount) multipleNumText.getTag();
        String multipleObjStr;
        if (multipleObj != null) {
            multipleObjStr = multipleObj.countString;
        } else {
            multipleObjStr = "";
        }
        // GiftSelectionStore derives the count from multipleNumText. A negative count is rejected.
        int totalRepeates = GiftSelectionStore.getMultipleCount(multipleNumText);
        if (totalRepeates < 0) {
            ToastUtils.showToast(AppContextHolder.getContext(),
                    context.getResources().getString(R.string.live_parcel_count_error_tip));
            return;
        }
        // Only guest-and-host parcels in groupSource 0 count selected users. Any other parcel
        // gives 0 here.
        int selectedUserCount = getSelectedParcelUserIds().size();
        // No receivers is allowed for groupSource 1 and for parcels that target the sender.
        if (selectedUserCount == 0 && groupSource != 1 && !isParcelTargetSelf()) {
            ToastUtils.showToast(AppContextHolder.getContext(),
                    context.getResources().getString(R.string.live_parcel_count_chose_error));
            return;
        }
        // With no explicit receivers the parcel goes to one receiver, so the stock check uses a
        // factor of 1.
        if (selectedUserCount == 0) {
            selectedUserCount = 1;
        }
        // A count of 0 is rejected when there is more than one receiver, and sent straight away
        // with a single receiver without checking stock.
        if (totalRepeates == 0 && selectedUserCount > 1) {
            ToastUtils.showToast(AppContextHolder.getContext(),
                    context.getResources().getString(R.string.live_parcel_allin_error_tip));
            return;
        }
        if (totalRepeates == 0 && selectedUserCount == 1) {
            sendParcelClicked(multipleObjStr, totalRepeates);
            return;
        }
        // Example: 5 in stock, 2 receivers and count 3 need 6, so the not-enough toast is shown;
        // count 2 needs 4 and is sent.
        if (selectedParcel.count - selectedUserCount * totalRepeates >= 0) {
            sendParcelClicked(multipleObjStr, totalRepeates);
        } else {
            ToastUtils.showToast(AppContextHolder.getContext(),
                    context.getResources().getString(R.string.live_parcel_not_enough_tip));
        }
    }

    /**
     * Switches the balance row to gold (recharge text shown, gold icon) and loads the session
     * balance through RxDB.runAsync. A failure leaves the previous text.
     */
    private void updateGoldBalance() {
        rechargeText.setVisibility(View.VISIBLE);
        arrowIcon.setTextColor(context.getResources().getColor(R.color.color_8858ff));
        coinIcon.setText(context.getString(R.string.ic_gold));
        RxDB.runAsync(new RxDB.RxGetDBDataListener<Integer>() {
            @Override
            public void onSucceed(Integer data) {
                moneyText.setText(formatCoinCount(data.intValue()));
                updateTreasureBoxText(String.format("%d", data));
            }

            @Override
            public Integer getData() {
                return SessionManager.getSessionHelper().getBalance();
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Switches the balance row to lucky beans: it shows the lucky label, hides the recharge text
     * and loads the count through refreshBalance.
     */
    private void renderLuckyBalance() {
        balanceLabel.setText(context.getString(R.string.lizhi_popu_lizhi_luck));
        balanceLabel.setVisibility(View.VISIBLE);
        rechargeText.setVisibility(View.GONE);
        coinIcon.setText(context.getString(R.string.ic_luck));
        arrowIcon.setTextColor(context.getResources().getColor(R.color.black));
        refreshBalance();
    }

    /**
     * Shows the all-gift user list when it is bound, and asks servicePop to refresh its user.
     */
    private void showServiceView() {
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.VISIBLE);
        }
        if (servicePop != null) {
            servicePop.refreshUser();
        }
    }

    /**
     * Recomputes defaultPosition from the saved group and product ids by walking the adapter's
     * groups and counting pages as updateGroupUI(List) does, so that dismissAnimated can return
     * the pager to that page.
     */
    private void updateDefaultPosition() {
        if (giftPagerAdapter != null && giftPagerAdapter.getGroups() != null
                && giftPagerAdapter.getGroups().size() > 0) {
            int page = 0;
            boolean selectedFound = false;
            // The first match wins and ends the scan. If nothing matches, defaultPosition keeps
            // its previous value.
            for (int i = 0; i < giftPagerAdapter.getGroups().size(); i++) {
                LiveGiftGroup group = (LiveGiftGroup) giftPagerAdapter.getGroups().get(i);
                if (group != null && group.gifts != null && group.gifts.size() > 0) {
                    for (int j = 0; j < group.gifts.size(); j++) {
                        if (selectedGroupId == group.groupId && selectedProductId == group.gifts.get(j).productId) {
                            // This works out to page plus j / 8 (integer division). Example: a
                            // group starting at page 3 with its match at j = 9 gives ceil((24 +
                            // 10) / 8) - 1 = 4.
                            defaultPosition = (int) Math.ceil((page * 8 + (j + 1)) / 8.0) - 1;
                            Logger2.verbose("更新 defaultPosition = " + defaultPosition);
                            selectedFound = true;
                            break;
                        }
                    }
                    // Pages of earlier groups are summed so the index is global. Example: 10 gifts
                    // add ceil(1.25) = 2 pages.
                    page += (int) Math.ceil(group.gifts.size() / 8.0);
                } else if (group != null && group.parcels != null && group.parcels.size() > 0) {
                    for (int j = 0; j < group.parcels.size(); j++) {
                        if (selectedGroupId == group.groupId && selectedProductId == group.parcels.get(j).itemId) {
                            defaultPosition = (int) Math.ceil((page * 8 + (j + 1)) / 8.0) - 1;
                            Logger2.verbose("更新 defaultPosition = " + defaultPosition);
                            selectedFound = true;
                            break;
                        }
                    }
                    page += (int) Math.ceil(group.parcels.size() / 8.0);
                } else {
                    // An empty parcel group counts as one page, as in updateGroupUI(List). Other
                    // empty groups add no page.
                    long groupId = group.groupId;
                    if (groupId == PARCEL_GROUP_ID) {
                        if (selectedGroupId == groupId) {
                            defaultPosition = 0;
                            Logger2.verbose("更新 defaultPosition = " + defaultPosition);
                            selectedFound = true;
                        }
                        page++;
                    }
                }
                // Stops at the group that held the match.
                if (selectedFound) {
                    return;
                }
            }
        }
    }

    /**
     * Resets the count to 1 first, then enables the multiple-count button and shows its arrow only
     * when enabled is true.
     */
    private void setMultipleEnabled(boolean enabled) {
        resetMultipleCount();
        if (multipleLeftButton != null) {
            multipleLeftButton.setEnabled(enabled);
        }
        if (multipleArrow != null) {
            multipleArrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the all-gift user list from the fun room for the current live id, with the current
     * user first and then each seat user. The first seat user starts selected; with no seat users,
     * the first entry starts selected.
     */
    private void refreshAllGiftUsers() {
        long currentLiveId = LiveSessionManager.getInstance().getLiveId();
        // Does nothing when there is no live id or the room has no seats.
        if (currentLiveId > 0L) {
            FunDoMomentRoom room = FunModeManager.getInstance().getFunRoom(currentLiveId);
            if (room != null && !room.seats.isEmpty()) {
                List<LiveGiftUser> userList = new ArrayList<>();
                // The current user is converted with -1 as the second argument to fromUser, and
                // seat users come from fromSeat.
                LiveGiftUser selfUser = LiveGiftUser.fromUser(LiveSessionManager.getInstance().getCurrentUser(), -1);
                if (selfUser != null) {
                    userList.add(selfUser);
                }
                boolean hasSeatUser = false;
                for (int i = 0; i < room.seats.size(); i++) {
                    LiveGiftUser seatUser = LiveGiftUser.fromSeat(room.seats.get(i),
                            FunModeManager.getInstance().isGameRoom());
                    if (seatUser != null) {
                        // Only the first non-null seat user is preselected, so a multi-user send
                        // starts with one receiver.
                        if (!hasSeatUser) {
                            seatUser.isSelected = true;
                        }
                        userList.add(seatUser);
                        hasSeatUser = true;
                    }
                }
                // With no seat users, the first entry in the list (the current user when present)
                // is selected.
                if (!hasSeatUser && userList.size() > 0) {
                    userList.get(0).isSelected = true;
                }
                // The list is shown only when seats are occupied and neither the lucky nor the
                // parcel group is selected.
                if (hasSeatUser && !isBoxGroupSelected() && !isParcelGroupSelected()) {
                    showServiceView();
                } else {
                    hideAllGiftLayout();
                }
                // The adapter is updated only with a non-empty list. Without an adapter the
                // computed list is dropped.
                if (!userList.isEmpty()) {
                    if (allGiftUserAdapter != null) {
                        allGiftUserAdapter.setData(userList);
                    }
                }
            }
        }
    }

    /**
     * Chooses the pager background from useLightStyle: live_gift_container when true and
     * live_gift_container_light when false. It also sets black text on the balance and
     * multiple-count views.
     */
    private void applyTheme() {
        if (mainViewPager != null) {
            mainViewPager.setBackground(ContextCompat.getDrawable(context,
                    useLightStyle ? R.drawable.live_gift_container : R.drawable.live_gift_container_light));
        }
        if (multipleNumText != null) {
            multipleNumText.setTextColor(ColorUtils.getColor(R.color.black));
        }
        if (multipleIcon != null) {
            multipleIcon.setTextColor(ColorUtils.getColor(R.color.black));
        }
        if (coinIcon != null) {
            coinIcon.setTextColor(ColorUtils.getColor(R.color.black));
        }
        if (moneyText != null) {
            moneyText.setTextColor(ColorUtils.getColor(R.color.black));
        }
    }

    /**
     * The window is released only when it was showing. A created but hidden window is kept for
     * reuse by showBoxGiftWindow.
     */
    private void dismissBoxGiftPopWindow() {
        if (boxGiftPopWindow != null && boxGiftPopWindow.isShowing()) {
            boxGiftPopWindow.dismiss();
            boxGiftPopWindow = null;
        }
    }

    /**
     * refreshAllGiftUsers runs only after initAllGiftUserView has bound the layout.
     */
    private void refreshUserList() {
        if (allGiftLayout != null) {
            refreshAllGiftUsers();
        }
    }

    /**
     * Merges the group sources into giftGroups, lays out global pages, updates the adapter, picks
     * the default selection and rebuilds the group tabs. The order matters: the page map must
     * exist before the adapter is configured and before selectDefaultPosition reads it, and
     * defaultTabIndex must be set before updateTabs selects that tab.
     */
    private void rebuildTabs() {
        // Clears all load bits, so a parcel result triggers one rebuild and later calls wait for
        // new data or a first-time call.
        loadSourceFlags = 0;
        if (giftGroups == null) {
            giftGroups = new ArrayList<>();
        }
        // Any earlier parcel group is removed and the current one is inserted at index 0, but only
        // for groupSource 0 or 1. Other sources leave the parcel group out.
        if (parcelTabGroup != null) {
            Iterator<LiveGiftGroup> iterator = giftGroups.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().groupId == PARCEL_GROUP_ID) {
                    iterator.remove();
                }
            }
            // Example: groups [A, B] with a parcel group become [parcel, A, B].
            if (groupSource == 0 || 1 == groupSource) {
                giftGroups.add(0, parcelTabGroup);
            }
        }
        // The lucky group, id -10088, replaces any earlier copy and goes last.
        if (luckyTabGroup != null) {
            Iterator<LiveGiftGroup> iterator = giftGroups.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().groupId == -10088L) {
                    iterator.remove();
                }
            }
            // 幸运礼物拼接在末位
            giftGroups.add(luckyTabGroup);
        }
        // The page data must be cleared before updateGroupUI(List), because it adds to
        // totalPageCount and groupPageMap.
        resetDefaultPosition();
        // Fills groupPageMap and totalPageCount from the merged list.
        updateGroupUI(giftGroups);
        // The adapter receives the page size, total, map and item-click listener before its groups
        // are set in updatePagerAdapter.
        if (giftPagerAdapter != null) {
            giftPagerAdapter.setPageSize(8).setTotalPage(totalPageCount).setGroupPageMap(groupPageMap)
                    .setOnItemClickListener(parcelClickListener);
        }
        // Sets selectedGift or selectedParcel, defaultTabIndex, defaultPosition and
        // defaultTabPending.
        selectDefaultPosition(giftGroups);
        // The adapter is re-attached to the pager so it builds pages for the new groups.
        updatePagerAdapter(giftGroups);
        // Rebuilds the tabs. Adding the default tab selected fires onTabSelected, which uses
        // defaultTabPending to jump to defaultPosition.
        updateTabs(giftGroups);
        // Runs after updateTabs, so the panel matches selectedGroupId after onTabSelected may have
        // changed it.
        updateGroupUI((LiveGiftGroup) null);
    }

    /**
     * Per-user preference key recording that the parcel tab was opened. When logged out it is only
     * the prefix, so all logged-out users share it.
     */
    @NonNull
    private String boxParcelRedTipKey() {
        StringBuilder sb = new StringBuilder();
        sb.append("BOX_PARCEL_RED_TIP_");
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper.isLoggedIn()) {
            sb.append(String.valueOf(sessionHelper.getUid()));
        }
        return sb.toString();
    }

    /**
     * Binds the all-gift user list views and adapter once, with a horizontal layout and a
     * select-all button. On every call it resets the adapter and installs a new selection
     * listener.
     */
    private void initAllGiftUserView() {
        // popupView is inflated in initTabs, so this lookup works any time after construction.
        if (allGiftLayout == null) {
            allGiftLayout = popupView.findViewById(R.id.v_all_gift_layout);
            selectAllButton = popupView.findViewById(R.id.btn_gift_choose_all);
            giftUserList = popupView.findViewById(R.id.v_gift_user_list);
            allGiftLayout.setVisibility(View.VISIBLE);
            if (allGiftUserAdapter == null) {
                allGiftUserAdapter = new AllGiftUserAdapter(context);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            giftUserList.setAdapter(allGiftUserAdapter);
            giftUserList.setLayoutManager(layoutManager);
            selectAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allGiftUserAdapter.selectAll();
                }
            });
        }
        // reset runs on every show, so each show starts from the adapter's reset state before
        // refreshAllGiftUsers fills it again.
        if (allGiftUserAdapter != null) {
            allGiftUserAdapter.reset();
        }
        if (allGiftUserAdapter != null) {
            allGiftUserAdapter.setSelectChangeListener(new AllGiftUserAdapter.SelectChangeListener() {
                @Override
                public void onUserCountSelect(int count) {
                    // With more than one user selected, a chosen count whose countString is JSON
                    // with type 2 is reset to 1.
                    if (count > 1) {
                        LiveGiftCount liveGiftCount = (LiveGiftCount) multipleNumText.getTag();
                        if (liveGiftCount != null && isServiceType2(liveGiftCount.countString)) {
                            resetMultipleCount();
                        }
                    }
                }

                @Override
                public void onUserCountSelectChange(int count) {
                    // Any change in the selected users re-evaluates whether the box-gift count
                    // picker or the multiple-count row is shown.
                    updateBoxGiftView();
                }
            });
        }
    }

    /**
     * The welfare manager is created once per panel, with the liveId current at that time and the
     * welfare SVGA view. Its callback closes the panel. Each show asks it for the first-recharge
     * entrance again.
     */
    private void showNewUserWelfare() {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // setLiveId called later does not reach an existing manager, which keeps its original
            // liveId.
            if (newUserWelfareManager == null) {
                newUserWelfareManager = new LiveNewUserWelfareManager(activity, 2, welfareSvgView, liveId,
                        () -> {
                            dismissPopu(null);
                            return Unit.INSTANCE;
                        });
            }
            newUserWelfareManager.reqFirstRechargeEntranceInfo(true);
        }
    }

    /**
     * Inflates the gift page, creates servicePop when room service is open, and sets up
     * mainViewPager with a single page and its service tab row. The service tab row ends up hidden
     * on every path.
     */
    private void initTabs() {
        // popupView is created here, so initViews must call initTabs before looking up any view
        // inside popupView.
        popupView = LayoutInflater.from(context).inflate(R.layout.view_popu_gift_layout, null);
        // servicePop is created once and only when room service is open. Many later calls check it
        // for null.
        if (LiveRoomManager.getInstance().isRoomServiceOpen() && servicePop == null) {
            servicePop = new LizhiHandleServicePop(context, new LizhiHandleServicePop.OnLizhiHandleServicePopListenter() {
                @Override
                public void onHandlePopDismiss() {
                    dismissPopu(null);
                }
            });
        } else {
            serviceTabLayout.setVisibility(View.GONE);
        }
        // Hidden again here, so the row stays hidden even when servicePop exists.
        serviceTabLayout.setVisibility(View.GONE);
        // Only the gift page is added, which is why giftPageIndex and packetPageIndex are both 0.
        tabViews.add(popupView);
        tabTitles.add(ColorUtils.getString(R.string.live_handle_pop_gift_title, new Object[0]));
        tabIcons.add(R.drawable.ico_tab_gift);
        tabRedPoints.add(false);
        tabTags.add(GIFT_FLAG);
        // The tab lists must be filled before the adapter is created, because setupWithViewPager
        // below creates one tab per adapter page.
        pagerAdapter = new GiftAndServiceViewAdapter(tabViews);
        mainViewPager.setAdapter(pagerAdapter);

        // setupWithViewPager creates the tabs from the adapter. The custom views are attached in
        // the loop below.
        serviceTabLayout.setupWithViewPager(mainViewPager);
        serviceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Updates the TabIconView selected look and clears its red point. Selecting the
                // treasure-box tab also stores its red-point preference as false and, when no
                // group tab has a red point, posts RedPointEvent(false).
                if (tab == null) {
                    return;
                }
                ((TabIconView) tab.getCustomView()).setSelect(true);
                ((TabIconView) tab.getCustomView()).setRedPointShow(false);
                // servicePop is used here without a null check.
                if (tab != null && tab.getPosition() == giftPageIndex && mainViewPager != null) {
                    servicePop.onGiftTabSelected();
                }
                if (tab != null && TREASURE_BOX_FLAG.equals(((TabIconView) tab.getCustomView()).getFlag())) {
                    LiveUtils.putBoolean("key_treasure_box_red_point" + SessionManager.getSessionHelper().getSessionUid(),
                            false);
                    if (!hasRedPoint) {
                        EventBus.getDefault().post(new RedPointEvent(Boolean.valueOf(false)));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TabIconView) tab.getCustomView()).setSelect(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Clicks on the tab's parent view select the page whose index is stored in that view's
        // tag.
        View.OnClickListener tabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    mainViewPager.setCurrentItem((Integer) v.getTag());
                }
            }
        };
        // The loop index matches the tab lists because the tabs were created in list order.
        for (int i = 0; i < serviceTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = serviceTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(tabTitles.get(i), tabIcons.get(i), tabRedPoints.get(i),
                        tabTags.get(i), i == 0));
                if (tab.getCustomView() != null) {
                    View parent = (View) tab.getCustomView().getParent();
                    // The tag holds the index as an Integer, and tabClick reads it back as one.
                    parent.setTag(i);
                    parent.setOnClickListener(tabClick);
                }
            }
        }
        // Starts on the gift page.
        mainViewPager.setCurrentItem(0);
    }

    /**
     * groupSource checks used by the send, layout and receiver logic. 0, 1, 10 and 11 each have
     * their own branches.
     */
    public boolean isSourceOne() {
        return groupSource == 1;
    }

    public boolean isSourceEleven() {
        return groupSource == 11;
    }

    public boolean isSourceZero() {
        return groupSource == 0;
    }

    /**
     * True when the selected gift has a non-empty list of box-gift counts, which makes
     * updateBoxGiftView show the count picker.
     */
    public boolean hasBoxGiftCounts() {
        boolean hasCounts = false;
        if (selectedGift != null) {
            List<BoxGiftCountInfo> boxGiftCountInfos = selectedGift.boxGiftCountInfos;
            if (boxGiftCountInfos != null && boxGiftCountInfos.size() > 0) {
                hasCounts = true;
            }
        }
        return hasCounts;
    }

    /**
     * True when the selected parcel targets the sender, in which case sendParcel needs no selected
     * receiver.
     */
    public boolean isParcelTargetSelf() {
        return selectedParcel != null && selectedParcel.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF;
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    private void setUseButtonEnabled(boolean enabled) {
        useParcelButton.setEnabled(enabled);
    }

    /**
     * Final gift send. A JSON source uses the overload that takes sourceJson; otherwise the four
     * setSource values and the multiple string are passed. It does nothing without a listener.
     */
    private void sendGiftInternal(String multipleObjStr) {
        if (sendGiftListener != null) {
            if (isJsonSource) {
                sendGiftListener.onSendGiftClicked(selectedGift, roomUserId, receiverUserId, receiverName, sourceId,
                        sourceJson);
            } else {
                sendGiftListener.onSendGiftClicked(selectedGift, roomUserId, receiverUserId, receiverName, sourceId,
                        sourceType, sourceSubType, sourceDetail, multipleObjStr);
            }
        }
    }

    /**
     * Lucky gifts go to onSendLuckGiftClicked only when the source was not set as JSON.
     */
    private void sendLuckGiftInternal(String multipleObjStr) {
        if (sendGiftListener != null && !isJsonSource) {
            sendGiftListener.onSendLuckGiftClicked(selectedGift, roomUserId, receiverUserId, receiverName, sourceId,
                    sourceType, sourceSubType, sourceDetail, multipleObjStr);
        }
    }

    /**
     * Changes the indicator's visibility only when it differs, which avoids extra layout passes.
     */
    private void setServiceLayoutVisible(boolean visible) {
        if (springIndicator != null) {
            if (visible) {
                if (springIndicator.getVisibility() != View.VISIBLE) {
                    springIndicator.setVisibility(View.VISIBLE);
                }
            } else if (springIndicator.getVisibility() != View.GONE) {
                springIndicator.setVisibility(View.GONE);
            }
        }
    }

    private void sendLuckyGiftClicked(String multipleObjStr) {
        sendLuckGiftInternal(multipleObjStr);
    }

    /**
     * Copies the per-user value stored under uid_KEY_PERFORMAINCE_ID into
     * red_point_key_performaince_id, or stores "" while the parcel red point is shown. The group
     * argument is not read.
     */
    private void updatePacketRedPoint(LiveGiftGroup selectedGroup) {
        Log.d(TAG, "updatePacketPerformanceId--isShowRedPointOnPacket = " + redPointShown);
        if (redPointShown) {
            LiveUtils.putString("red_point_key_performaince_id", "");
        } else {
            LiveUtils.putString("red_point_key_performaince_id",
                    LiveUtils.getString(String.format("%s_%s",
                            Long.valueOf(SessionManager.getSessionHelper().getSessionUid()), "KEY_PERFORMAINCE_ID"), ""));
        }
    }

    /**
     * Selects the first item of the group at selectedGroupIndex when that index is valid, and
     * counts the pages of the groups before it. Returns true whenever the index is valid, even
     * when the group has nothing to select, so selectDefaultPosition skips its own search.
     */
    private boolean selectDefaultItem(List<LiveGiftGroup> listGroup) {
        // Example: a group list of size 3 accepts indexes 0 to 2; -1, the value after dismissal,
        // falls through and returns false.
        if (selectedGroupIndex >= 0 && selectedGroupIndex < listGroup.size()) {
            int selectePageIndex = 0;
            for (int i = 0; i < listGroup.size(); i++) {
                LiveGiftGroup group = listGroup.get(i);
                // Groups before the target add their page counts; the loop stops at the target
                // group.
                if (i != selectedGroupIndex) {
                    // An empty parcel group counts as one page, matching updateGroupUI(List).
                    if (group.groupId == PARCEL_GROUP_ID) {
                        if (group.parcels == null || group.parcels.size() <= 0) {
                            selectePageIndex++;
                        } else {
                            selectePageIndex += (int) Math.ceil(group.parcels.size() / 8.0);
                        }
                    } else {
                        selectePageIndex += (int) Math.ceil(group.gifts.size() / 8.0);
                    }
                    continue;
                }
                // Example: an empty parcel group (1 page) and a 9-gift group (2 pages) before
                // target index 2 give page 3, and setDefaultIndex(3, 2, 0) sets defaultPosition to
                // 3.
                if (group.gifts != null && group.gifts.size() > 0) {
                    setSelectedGift(group.gifts.get(0));
                    setDefaultIndex(selectePageIndex, i, 0);
                } else if (group.parcels != null && group.parcels.size() > 0) {
                    setSelectedParcel(group.parcels.get(0));
                    setDefaultIndex(selectePageIndex, i, 0);
                } else if (group.groupId == PARCEL_GROUP_ID && selectedGroupId == group.groupId) {
                    defaultPosition = 0;
                }
                break;
            }
            // Returning true also covers a target group with no items, where only the parcel case
            // sets defaultPosition.
            return true;
        }
        return false;
    }

    /**
     * Also passes the id on to treasureBoxView when that view is set.
     */
    public void setLiveId(long liveId) {
        this.liveId = liveId;
        if (treasureBoxView != null) {
            treasureBoxView.setLiveId(liveId);
        }
    }

    /**
     * Decides whether to rebuild the tabs after a data callback. A rebuild happens when parcels
     * have arrived (bit 1), or on a first-time call when gift groups exist. For sourceType 7
     * without a session, placeholder parcel and lucky groups are always inserted.
     */
    private void refreshGroups(boolean isFirstTimeShow) {
        // This branch covers sourceType 7 outside groupSource 1 with no pending parcel. All other
        // cases use the else-if chain below without placeholders.
        if (sourceType == 7 && groupSource != 1 && !hasPendingParcel()) {
            if (SessionManager.getSessionHelper().hasSession()) {
                Logger2.debug("parcel - sourceStep = %d", Integer.valueOf(loadSourceFlags));
                // Example: gift groups arrive first and rebuild with gifts only. The parcel result
                // then sets bit 1 and rebuilds with the parcel tab at index 0. rebuildTabs clears
                // the bit again.
                if ((loadSourceFlags & 1) == 1) {
                    if (parcelTabGroup == null) {
                        parcelTabGroup = createParcelGroup(true, null);
                    }
                    rebuildTabs();
                } else if (isFirstTimeShow) {
                    if (giftGroups != null && giftGroups.size() > 0) {
                        rebuildTabs();
                    }
                }
            } else {
                // Without a session both placeholder groups are empty; createParcelGroup and
                // createLuckyGroup return null unless sourceType is 7.
                parcelTabGroup = createParcelGroup(true, null);
                luckyTabGroup = createLuckyGroup(true, null, null);
                rebuildTabs();
            }
        } else if ((loadSourceFlags & 1) == 1) {
            if (parcelTabGroup == null) {
                parcelTabGroup = createParcelGroup(true, null);
            }
            // The parcel group is created empty when the bit is set but no group exists yet.
            rebuildTabs();
        } else if (isFirstTimeShow) {
            if (giftGroups != null && giftGroups.size() > 0) {
                rebuildTabs();
            }
        }
    }

    /**
     * Switches the bottom area between the parcel layout (balance row hidden, record entry shown)
     * and the gift layout (balance row shown). In both it hides the use-button wrapper and the
     * packet entrance, then re-evaluates the box-gift count picker.
     */
    private void updateGroupLayout(boolean isParcelLayout) {
        multipleLayout.setVisibility(View.VISIBLE);
        // The use-button wrapper is always hidden here, so parcels are sent through the right-hand
        // send button.
        parcelUseButtonWrap.setVisibility(View.GONE);
        if (isParcelLayout) {
            setTabVisibility(View.GONE);
            packetRecordLayout.setVisibility(View.VISIBLE);
            packetGiftLayout.setVisibility(View.GONE);
        } else {
            setTabVisibility(View.VISIBLE);
            packetRecordLayout.setVisibility(View.GONE);
            packetGiftLayout.setVisibility(View.GONE);
        }
        updateBoxGiftView();
    }

    /**
     * A value above 0 suppresses parcel and lucky requests on show and changes the refreshGroups
     * branch. The class never resets it.
     */
    public void setPendingParcelId(long pendingParcelId) {
        this.pendingParcelId = pendingParcelId;
    }

    public boolean isSourceTen() {
        return groupSource == 10;
    }

    /**
     * Marks the source as JSON. sourceType, sourceSubType and sourceDetail are left unchanged.
     */
    @Override
    public void setSource(String sourceId, JSONObject sourceJson) {
        this.sourceId = sourceId;
        this.sourceJson = sourceJson;
        this.isJsonSource = true;
    }

    /**
     * Clears the selected look of the previous gift's item view when a different product is
     * chosen, then stores the new gift. It does not mark the new gift selected; callers do that.
     */
    private void setSelectedGift(LiveGiftProduct liveGiftProduct) {
        if (selectedGift != null && selectedGift.itemView != null
                && selectedGift.getProductId() != liveGiftProduct.getProductId()) {
            selectedGift.isSelected = false;
            ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
        }
        // Assumes a non-null argument whenever a previous gift with an item view exists, because
        // its productId is read above.
        selectedGift = liveGiftProduct;
    }

    /**
     * Same as setSelectedGift for parcels, comparing itemId.
     */
    private void setSelectedParcel(LiveParcelProduct parcel) {
        if (this.selectedParcel != null) {
            Object itemView = this.selectedParcel.itemView;
            if (itemView != null && this.selectedParcel.itemId != parcel.itemId) {
                this.selectedParcel.isSelected = false;
                ((LzParcelItemView) itemView).setSelectEffect(this.selectedParcel);
            }
        }
        this.selectedParcel = parcel;
    }

    /**
     * Shows or hides the four views of the balance row together.
     */
    private void setTabVisibility(int visibility) {
        balanceLabel.setVisibility(visibility);
        moneyText.setVisibility(visibility);
        arrowIcon.setVisibility(visibility);
        rechargeText.setVisibility(visibility);
    }

    /**
     * Final step of a balance-checked send. For type 4 gifts, when the per-user tip key is unset
     * and app-config value 1001 is a non-zero Integer, it shows the tip dialog first; otherwise it
     * sends directly. Without a listener or selected gift nothing happens.
     */
    private void sendGiftByCount(String multiInfo) {
        if (sendGiftListener != null && selectedGift != null) {
            SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
            if (sessionHelper.isLoggedIn()) {
                if (selectedGift == null) {
                    return;
                }
                // 宝箱礼物首次赠送前弹出提示
                if (selectedGift.type == 4) {
                    // The key is per user, so each account sees the tip once. The dialog's OK
                    // button stores it.
                    String key = boxGiftTipKey(sessionHelper);
                    boolean isTipShown = LiveUtils.getBoolean(key);
                    // Only an Integer value counts. Anything else, or null, means no tip.
                    Object extraParam = AppRouter.AppConfigHolder.HOST_SERVICE.getAppConfig().getValue(1001);
                    boolean shouldShowBoxTip =
                            (extraParam != null && extraParam instanceof Integer ? ((Integer) extraParam).intValue() : 0)
                                    != 0;
                    if (!isTipShown && shouldShowBoxTip) {
                        showBoxGiftTip(multiInfo, key);
                    } else {
                        sendGiftInternal(multiInfo);
                    }
                } else {
                    sendGiftInternal(multiInfo);
                }
            } else {
                sendGiftInternal(multiInfo);
            }
        }
    }

    /**
     * Chooses the bottom panel by selectedGroupId: -10088 gives the lucky gift panel,
     * PARCEL_GROUP_ID the parcel panel, and any other id the gift panel with the gold balance. The
     * group argument is passed only to showParcelPanel.
     */
    private void updateGroupUI(LiveGiftGroup group) {
        if (selectedGroupId == -10088L) {
            showGiftPanel();
        } else if (selectedGroupId == PARCEL_GROUP_ID) {
            showParcelPanel(group);
        } else {
            showServicePanel();
        }
    }

    /**
     * Lays out the receiver area for a selected parcel. Parcels that target the sender hide the
     * head and user list and show the parcel tips. Guest-and-host parcels use the user list or
     * head view for groupSource 0, and the head view for groupSource 1.
     */
    private void renderParcelTarget(LiveParcelProduct product) {
        Logz.d("qyl===renderUIBySelectParcel");
        // Both branches also set the multiple-count button from isSupportMuti and switch to the
        // parcel layout.
        if (product.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF) {
            headView.setVisibility(View.GONE);
            if (allGiftLayout != null) {
                allGiftLayout.setVisibility(View.GONE);
            }
            parcelTipsView.setText(context.getResources().getString(R.string.live_parcel_tips));
            parcelTipsView.setVisibility(View.VISIBLE);
            setMultipleEnabled(product.isSupportMuti());
            updateGroupLayout(true);
        } else if (product.isTargetTypeForWhat() != LiveParcelProduct.TARGET_TYPE_GUEST
                && product.isTargetTypeForWhat() != LiveParcelProduct.TARGET_TYPE_HOST
                && product.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {
            // For groupSource 0, occupied seats show the user list instead of the head view.
            if (isSourceZero()) {
                if (!hasUserBoxGift()) {
                    headView.setVisibility(View.VISIBLE);
                } else {
                    headView.setVisibility(View.GONE);
                }
                if (allGiftLayout != null) {
                    allGiftLayout.setVisibility(!hasUserBoxGift() ? View.GONE : View.VISIBLE);
                }
                parcelTipsView.setVisibility(View.GONE);
                setMultipleEnabled(product.isSupportMuti());
                updateGroupLayout(true);
            } else if (isSourceOne()) {
                // Other groupSource values take neither branch and leave the layout unchanged.
                headView.setVisibility(View.VISIBLE);
                if (allGiftLayout != null) {
                    allGiftLayout.setVisibility(View.GONE);
                }
                parcelTipsView.setVisibility(View.GONE);
                setMultipleEnabled(product.isSupportMuti());
                updateGroupLayout(true);
            }
        }
    }

    /**
     * Picks the default tab and page after a rebuild. First it tries the requested group index,
     * then the saved group and product ids, then a saved but missing parcel, then an empty parcel
     * group. Finally it falls back to the group after a leading parcel tab.
     */
    private void selectDefaultPosition(List<LiveGiftGroup> listGroup) {
        // A valid showAtGroupIndex request takes priority over the saved selection.
        if (selectDefaultItem(listGroup)) {
            return;
        }
        // pageIndex counts pages of earlier groups the same way updateGroupUI(List) does, so
        // setDefaultIndex produces global page numbers.
        int pageIndex = 0;
        boolean selected = false;
        for (int i = 0; i < listGroup.size(); i++) {
            LiveGiftGroup group = listGroup.get(i);
            if (group != null && group.gifts != null && group.gifts.size() > 0) {
                for (int j = 0; j < group.gifts.size(); j++) {
                    if (selectedGroupId == group.groupId && selectedProductId == group.gifts.get(j).productId) {
                        Logger2.info("parcel - mSelectGroupId = " + selectedGroupId + "  mSelectProductId = "
                                + selectedProductId);
                        setSelectedGift(group.gifts.get(j));
                        setDefaultIndex(pageIndex, i, j);
                        selected = true;
                        break;
                    }
                }
                // Example: a 10-gift group adds 2 pages before the next group is searched.
                pageIndex += (int) Math.ceil(group.gifts.size() / 8.0);
            } else if (group != null && group.parcels != null && group.parcels.size() > 0) {
                for (int j = 0; j < group.parcels.size(); j++) {
                    if (selectedGroupId == group.groupId && selectedProductId == group.parcels.get(j).itemId) {
                        Logger2.info("parcel - mSelectGroupId = " + selectedGroupId + "  mSelectProductId = "
                                + selectedProductId);
                        setSelectedParcel(group.parcels.get(j));
                        setDefaultIndex(pageIndex, i, j);
                        selected = true;
                        break;
                    }
                }
                // 包裹分组未命中已选包裹时默认选中第一个
                if (!selected && selectedGroupId == PARCEL_GROUP_ID && selectedProductId > 0L) {
                    // The parcel group is selected but its saved item is gone, so the first parcel
                    // is chosen instead.
                    setSelectedParcel(group.parcels.get(0));
                    setDefaultIndex(pageIndex, i, 0);
                    selected = true;
                    break;
                }
                pageIndex += (int) Math.ceil(group.parcels.size() / 8.0);
            } else {
                long groupId = group.groupId;
                // An empty parcel group that is the saved group selects page 0 without setting
                // defaultTabPending, which matches its usual place at index 0.
                if (groupId == PARCEL_GROUP_ID) {
                    if (selectedGroupId == groupId) {
                        // Tab and page 0 are used because rebuildTabs puts the parcel group first.
                        defaultTabIndex = 0;
                        defaultPosition = 0;
                        Logger2.info("parcel - mSelectGroupId = %s  mSelectProductId = %s",
                                Long.valueOf(selectedGroupId), Long.valueOf(selectedProductId));
                        Logger2.info("parcel - 选中了空页 defaultTab = %s  defaultPosition = %s",
                                Integer.valueOf(defaultTabIndex), Integer.valueOf(defaultPosition));
                        selected = true;
                    }
                    pageIndex++;
                }
            }
            if (selected) {
                break;
            }
        }
        // Nothing matched. With a parcel tab first and another group after it, the default moves
        // to that group's first page; otherwise the values from resetDefaultPosition, tab 0 and
        // page 0, stay.
        if (!selected && listGroup != null && listGroup.size() > 0) {
            LiveGiftGroup firstGroup = listGroup.get(0);
            // Example: groups [parcel, A, B] where the saved item no longer exists give tab 1 and
            // the first page of A.
            if (firstGroup != null && firstGroup.groupId == PARCEL_GROUP_ID && listGroup.size() > 1) {
                LiveGiftGroup secondGroup = listGroup.get(1);
                if (secondGroup != null) {
                    // Reads the page map that rebuildTabs has just given the adapter.
                    List<Integer> indexes = giftPagerAdapter.getPagesForGroup(secondGroup.groupId);
                    if (indexes != null && indexes.size() > 0) {
                        defaultTabIndex = 1;
                        defaultPosition = indexes.get(0);
                        defaultTabPending = true;
                        Logger2.info("parcel - 清理了内存，默认选择 检测到有包裹tab");
                    }
                }
            }
            Logger2.info("parcel - 清理了内存，默认选择 mSelectGroupId = %s  mSelectProductId = %s",
                    Long.valueOf(selectedGroupId), Long.valueOf(selectedProductId));
            Logger2.info("parcel - 清理了内存，默认选择 defaultTab = %s  defaultPosition = %s",
                    Integer.valueOf(defaultTabIndex), Integer.valueOf(defaultPosition));
        }
    }

    /**
     * Marks a gift as selected and updates the item views. On the first selection after a first
     * show it keeps an already restored selectedGift. It then stores the product id and hands the
     * gift to the download manager chosen by the host's component policy.
     */
    private void selectGift(LiveGiftProduct liveGiftProduct) {
        // The chosen count goes back to 1 on every gift selection.
        resetMultipleCount();
        // initialSelectPending is consumed here, so only the first call after a first show keeps
        // the restored gift; later calls replace it.
        if (initialSelectPending) {
            initialSelectPending = false;
            if (selectedGift != null) {
                selectedGift.isSelected = true;
                if (selectedGift.itemView != null) {
                    ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
                }
            } else {
                setSelectedGift(liveGiftProduct);
                selectedGift.isSelected = true;
                if (selectedGift.itemView != null) {
                    ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
                }
            }
        } else {
            // The old gift is deselected and redrawn before the new one is stored, so only one
            // item shows as selected.
            if (selectedGift != null) {
                selectedGift.isSelected = false;
                if (selectedGift.itemView != null) {
                    ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
                }
            }
            setSelectedGift(liveGiftProduct);
            selectedGift.isSelected = true;
            if (selectedGift.itemView != null) {
                ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
            }
        }
        // Feeds the product lookups in onTabSelected, updateDefaultPosition and the box-window
        // check.
        selectedProductId = selectedGift.productId;
        // groupSource 1 always shows the head view when a gift is selected.
        if (groupSource == 1) {
            headView.setVisibility(View.VISIBLE);
            parcelTipsView.setVisibility(View.GONE);
        }
        IHostModuleService iHostModuleService = AppRouter.AppConfigHolder.HOST_SERVICE;
        // Policy value 2 uses GiftDownloadManager, and any other value uses GiftDownloadUtils. The
        // argument is passed on even when the restored gift was kept.
        if (iHostModuleService != null && iHostModuleService.getLoachComponentPolicy() == 2) {
            GiftDownloadManager.getInstance().download(liveGiftProduct);
        } else {
            GiftDownloadUtils.INSTANCE.download(liveGiftProduct);
        }
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * True when the saved group is the parcel group, by id.
     */
    public boolean isParcelGroupSelected() {
        return selectedGroupId == PARCEL_GROUP_ID;
    }

    /**
     * Requests a specific group tab for this show; selectDefaultItem uses it when the rebuilt list
     * has that index.
     */
    public void showAtGroupIndex(int groupIndex) {
        this.selectedGroupIndex = groupIndex;
        showPopu();
    }

    /**
     * Gives each group consecutive global page indexes: ceil(items / 8) pages for groups with
     * gifts or parcels, and one page for an empty parcel group. Other empty groups get no entry,
     * so the adapter has no page for them.
     */
    private void updateGroupUI(List<LiveGiftGroup> giftGroups) {
        // Groups are handled in list order, so a group's page indexes follow those of the groups
        // before it.
        for (LiveGiftGroup liveGiftGroup : giftGroups) {
            List<LiveGiftProduct> liveGiftProducts = liveGiftGroup.gifts;
            List<LiveParcelProduct> parcelProducts = liveGiftGroup.parcels;
            if (liveGiftProducts != null && liveGiftProducts.size() > 0) {
                recordGroupPages(liveGiftGroup, liveGiftProducts.size());
                continue;
            }
            if (parcelProducts != null && parcelProducts.size() > 0) {
                recordGroupPages(liveGiftGroup, parcelProducts.size());
                continue;
            }
            // Example: with totalPageCount at 0, an empty parcel group gets [0] and the total
            // becomes 1.
            if (liveGiftGroup.groupId == PARCEL_GROUP_ID) {
                List<Integer> indexes = new ArrayList<>();
                indexes.add(totalPageCount + 0);
                groupPageMap.put(liveGiftGroup.groupId, indexes);
                Logger2.warn("组 %s  ,  分 1 个空页", liveGiftGroup.title);
                totalPageCount++;
            }
        }
        Logger2.warn("总页：" + totalPageCount);
    }

    /**
     * -10088 is the id rebuildTabs treats as the lucky-gift group.
     */
    public boolean isBoxGroupSelected() {
        return selectedGroupId == -10088L;
    }

    /**
     * Removes only the first group titled 守护团 from the list passed in, which changes that list,
     * and returns a new list with the remaining groups.
     */
    private List<LiveGiftGroup> getFilterGuardGroups(List<LiveGiftGroup> liveGiftGroups) {
        List<LiveGiftGroup> filterList = new ArrayList<>();
        int removePosition = -1;
        if (liveGiftGroups != null) {
            for (int i = 0; i < liveGiftGroups.size(); i++) {
                // The title is compared exactly. A second group with the same title stays.
                if ("守护团".equals(liveGiftGroups.get(i).title)) {
                    removePosition = i;
                    break;
                }
            }
        }
        if (removePosition >= 0) {
            liveGiftGroups.remove(removePosition);
        }
        // The returned list is a separate ArrayList, so later insertions by rebuildTabs do not
        // reach the presenter's list.
        filterList.addAll(liveGiftGroups);
        return filterList;
    }

    /**
     * Hides the soft keyboard using the container's window token.
     */
    public void hideKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(parentContainer.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setFunModeEnabled(boolean funModeEnabled) {
        this.funModeEnabled = funModeEnabled;
    }

    /**
     * Passes receiverId, not receiverUserId, to onHomePageClick. It makes the UmsAgent call that
     * matches the room type, and StatsReporter.report always receives the live id and
     * receiverUserId as strings.
     */
    void onHomeClick() {
        if (sendGiftListener != null) {
            sendGiftListener.onHomePageClick(receiverId);
            // A game room from FunModeManager takes the first event name. Otherwise the second
            // name is used unless GameRoomManager reports being in a game room.
            if (FunModeManager.getInstance().isGameRoom()) {
                UmsAgent.b(context, "EVENT_LIVE_GAME_SENDGIFT_USERCARD_CLICK");
            } else if (!GameRoomManager.getInstance().isInGameRoom()) {
                UmsAgent.b(context, "EVENT_LIVE_ENTERTAINMENT_SENDGIFT_USERCARD");
            }
        }
        StatsReporter.report("" + LiveSessionManager.getInstance().getLiveId(), "" + receiverUserId);
    }

    /**
     * The position is saved so the layout listener and the next updateTabs reselect this tab.
     */
    private void saveTabPosition(TabLayout.Tab tab) {
        this.defaultTabIndex = tab.getPosition();
    }

    /**
     * Parcel counterpart of selectGift with the same first-selection rule. It then dismisses any
     * box-gift window and stores the parcel's itemId as selectedProductId.
     */
    private void selectParcel(LiveParcelProduct liveParcelProduct) {
        // initialSelectPending is shared with selectGift, so whichever runs first after a first
        // show consumes it.
        if (initialSelectPending) {
            initialSelectPending = false;
            if (selectedParcel != null) {
                selectedParcel.isSelected = true;
                if (selectedParcel.itemView != null) {
                    ((LzParcelItemView) selectedParcel.itemView).setSelectEffect(selectedParcel);
                }
            } else {
                setSelectedParcel(liveParcelProduct);
                selectedParcel.isSelected = true;
                if (selectedParcel.itemView != null) {
                    ((LzParcelItemView) selectedParcel.itemView).setSelectEffect(selectedParcel);
                }
            }
        } else {
            if (selectedParcel != null) {
                selectedParcel.isSelected = false;
                if (selectedParcel.itemView != null) {
                    ((LzParcelItemView) selectedParcel.itemView).setSelectEffect(selectedParcel);
                }
            }
            setSelectedParcel(liveParcelProduct);
            selectedParcel.isSelected = true;
            if (selectedParcel.itemView != null) {
                ((LzParcelItemView) selectedParcel.itemView).setSelectEffect(selectedParcel);
            }
        }
        // Returns before the box-window call when no parcel ended up selected.
        if (selectedParcel == null) {
            return;
        }
        // Passing null dismisses any open box-gift window, since parcels have none.
        requestBoxGiftWindow(null, true);
        selectedProductId = selectedParcel.itemId;
    }

    /**
     * Parcel panel. It hides the user list and shows the head view only when both the head and the
     * tips are hidden, so a visible tip from renderParcelTarget stays in place.
     */
    private void showParcelPanel(LiveGiftGroup group) {
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.GONE);
        }
        if (headView.getVisibility() == View.GONE && parcelTipsView.getVisibility() == View.GONE) {
            headView.setVisibility(View.VISIBLE);
        }
    }

    public void setMultipleLimit(int limit) {
        multipleLimit = limit;
    }

    public void setLightTheme(boolean useLightStyle) {
        this.useLightStyle = useLightStyle;
    }

    /**
     * Stores the group title as the current source in GiftSelectionStore. The non-animated path of
     * dismissPopu resets it to "".
     */
    public void setSourceTag(String tag) {
        GiftSelectionStore.setCurrentSource(tag);
    }

    /**
     * Sets the adapter's groups and re-attaches it on every rebuild.
     */
    private void updatePagerAdapter(List<LiveGiftGroup> giftGroups) {
        if (giftPagerAdapter != null) {
            giftPagerAdapter.setGroups(giftGroups);
            // Keeps up to 5 pages on each side of the current page alive, so nearby items keep
            // their views for the selection lookups.
            giftViewPager.setOffscreenPageLimit(5);
            giftViewPager.setAdapter(giftPagerAdapter);
            giftPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True when multiInfo parses as a JSON object whose type field is the integer 2. An empty or
     * malformed string throws inside the try and gives false.
     */
    private boolean isServiceType2(String multiInfo) {
        boolean isType2 = false;
        try {
            JSONObject jsonObject = new JSONObject(multiInfo);
            if (jsonObject.has("type") && jsonObject.getInt("type") == 2) {
                isType2 = true;
            }
        } catch (Exception e) {
        }
        return isType2;
    }

    /**
     * Send from the box-gift count picker. It checks the balance for count times receivers, as
     * sendGiftAction does, and then goes through sendGiftByCount, recharge or dismissal. Without a
     * session it does nothing.
     */
    private void sendCountGift(String countInfo, int count) {
        if (!SessionManager.getSessionHelper().hasSession()) {
            return;
        }
        int remain = 0;
        // Example: count 10 with 2 selected users checks 20 gifts; with no selected users the
        // factor is 1.
        int singleCount = getSelectedUserIds().size();
        if (singleCount == 0) {
            singleCount = 1;
        }
        if (selectedGift != null) {
            remain = GiftSelectionStore.getRemainBalance(count * singleCount, selectedGift.price);
        }
        // When the recharge jump succeeds the panel closes; otherwise a BaseActivity context shows
        // the not-enough dialog.
        if (remain >= 0) {
            sendGiftByCount(countInfo);
        } else if (!GiftBalanceChecker.tryJumpRecharge(context, true, selectedGift.price, liveId)) {
            //余额不足，跳兑换钻石或金币
            if (context instanceof BaseActivity) {
                String msgContent = GiftSelectionStore.getNotEnoughMessage(context, count * singleCount,
                        selectedGift != null ? selectedGift.name : "", remain);
                GiftSelectionStore.showRechargeDialog((BaseActivity) context, selectedGift.productId, msgContent, 3);
            }
        } else {
            dismissPopu(null);
        }
    }

    /**
     * Only groupSource 0 has a user list to select from; any other source returns false.
     */
    public boolean isAllUserSelected() {
        if (groupSource == 0 && allGiftUserAdapter != null) {
            return allGiftUserAdapter.isAllSelected();
        }
        return false;
    }

    /**
     * Sets the send button label: the use-item text on the parcel tab, the reward text for
     * groupSource 11, and the handle text otherwise.
     */
    private void updateTabTitle(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        Object object = tab.getTag();
        if (object != null && object instanceof LiveGiftGroup) {
            LiveGiftGroup selectedGroup = (LiveGiftGroup) tab.getTag();
            String parcelTitle = context.getResources().getString(R.string.live_parcel_tab_title);
            // The parcel tab is recognised by its title, like isParcelTabSelected.
            if (selectedGroup.title != null && selectedGroup.title.equals(parcelTitle) && rightButtonText != null) {
                rightButtonText.setText(R.string.live_parcel_item_button);
                return;
            }
        }
        if (groupSource == 11) {
            rightButtonText.setText(R.string.lizhi_popu_lizhi_handle_reward);
        } else {
            rightButtonText.setText(R.string.lizhi_popu_lizhi_handle);
        }
    }

    /**
     * Selected users for a parcel. Only a guest-and-host parcel in groupSource 0 with a bound
     * adapter returns any; every other case returns an empty list.
     */
    public List<Long> getSelectedParcelUserIds() {
        List<Long> userIds = new ArrayList<>();
        if (selectedParcel != null && groupSource == 0 && allGiftUserAdapter != null
                && selectedParcel.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {
            userIds.addAll(allGiftUserAdapter.getSelectedUserIds());
        }
        return userIds;
    }

    /**
     * Enables the send button and its text. The multiple-count button is enabled only when the
     * item supports multiples and enabled is true, and its arrow is shown only for such items.
     */
    private void setButtonsEnabled(boolean enabled, boolean isMutilFlag) {
        multipleRightButton.setEnabled(enabled);
        if (!isMutilFlag) {
            multipleLeftButton.setEnabled(false);
        } else {
            multipleLeftButton.setEnabled(enabled);
        }
        rightButtonText.setEnabled(enabled);
        multipleArrow.setVisibility(isMutilFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the whole view tree: the container, the main pager, the gift page from initTabs, and
     * the bottom controls with their listeners. Presenters are created last, and the height is
     * measured and the balance and theme applied at the end.
     */
    private void initViews(final Context context) {
        screenHeight = DensityUtils.getScreenHeight(context);
        // The container is the root that showPopu attaches to parentContainer and dismissAnimated
        // detaches.
        giftContainer = new GiftPopupContainer(context);
        // Inflated directly into the container with attachToRoot set to true.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_live_gift_service, giftContainer, true);
        mainViewPager = (ScrollableViewPager) view.findViewById(R.id.viewpager_live_hande_pop);
        mainViewPager.setCanScroll(true);
        // Main pager listener. While the panel is shown it logs a panel show for the gift page and
        // makes the UmsAgent call with the selected group for the packet page; both indexes are 0.
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // isAnimating is false before the first slide-in ends and after dismissal starts,
                // so page changes during those times are not tracked.
                if (isAnimating) {
                    if (giftPageIndex == position) {
                        LikeMomentStatistics.reportPanelShow(liveId, "giftpanel");
                    }
                    if (packetPageIndex == position) {
                        UmsAgent.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS",
                                String.format(Locale.CHINA, "{\"source\": \"%s\"}", Long.valueOf(selectedGroupId)));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        popupLayout = view.findViewById(R.id.ll_lizhi_pop_layout);
        serviceTabLayout = (TabLayout) view.findViewById(R.id.tablayout_live_hande_pop);
        // Must come before every popupView lookup below, because initTabs inflates popupView.
        initTabs();
        backgroundView = view.findViewById(R.id.lizhi_popu_background);
        // dimBackground was stored by the constructor before this call and chooses a 30% black or
        // transparent backdrop.
        backgroundView.setBackgroundColor(ColorUtils.getColor(dimBackground ? R.color.black_30 : R.color.transparent));
        pageLayout = popupView.findViewById(R.id.lizhi_page_layout);
        headView = popupView.findViewById(R.id.lizhi_pupo_head);
        parcelTipsView = (TextView) popupView.findViewById(R.id.parcel_tips);
        groupTabLayout = (TabLayout) popupView.findViewById(R.id.tl_giftgroud);
        // The bottom area consumes its own clicks (see the existing comment), while clicks on
        // backgroundView close the panel.
        mBottomViewRoot = popupView.findViewById(R.id.rl_bottom_content_root);
        // 拦截底部区域点击，避免穿透到背景关闭面板
        mBottomViewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logz.wtf("mBottomViewRoot,拦截View");
            }
        });
        guideIconView = (ImageView) popupView.findViewById(R.id.iv_tip);
        groupTabLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // Group tab selection drives the layout, page and selection changes described on
        // tabSelectedListener.
        groupTabLayout.addOnTabSelectedListener(tabSelectedListener);

        // multipleNumText's text and tag hold the chosen count that every send path reads.
        multipleLayout = (RelativeLayout) popupView.findViewById(R.id.mutipleLayoutContainer);
        multipleNumText = (TextView) multipleLayout.findViewById(R.id.txtMultipleNum);
        multipleIcon = (IconFontTextView) multipleLayout.findViewById(R.id.iconFont);

        parcelUseButtonWrap = (RelativeLayout) popupView.findViewById(R.id.liveParcelUseButtonWrap);
        useParcelButton = (Button) parcelUseButtonWrap.findViewById(R.id.live_parcel_use_button);
        useParcelButton.setOnClickListener(this);

        boxGiftCountLayout = (LivBoxGiftCountinfoLayout) popupView.findViewById(R.id.livBoxGiftCountinfo);
        // Count picker clicks pass "" as the multiple string for counts of 1 or less, and the
        // picker's countString otherwise.
        boxGiftCountLayout.setOnLivBoxGiftCountinfoLayoutListenter(
                new LivBoxGiftCountinfoLayout.OnLivBoxGiftCountinfoLayoutListenter() {
                    @Override
                    public void onOnBoxClick(String countString, int count) {
                        Logz.tag(GiftLog.Tags.getTag()).i("onOnBoxClick productId:%s, count:%s",
                                Long.valueOf(selectedProductId), Integer.valueOf(count));
                        // Example: count 1 sends with "", and count 10 sends with the picker's
                        // countString.
                        String multiInfo = count <= 1 ? "" : countString;
                        sendCountGift(multiInfo, count);
                    }
                });

        loadingView = (AVLoadingIndicatorView) popupView.findViewById(R.id.lizhi_popu_loading);
        refreshView = popupView.findViewById(R.id.lizhi_popu_refresh);
        balanceLabel = (TextView) popupView.findViewById(R.id.lizhi_popu_balance);
        coinIcon = (IconFontTextView) popupView.findViewById(R.id.lizhi_popu_coin_img);
        moneyText = (TextView) popupView.findViewById(R.id.lizhi_popu_money);
        arrowIcon = (IconFontTextView) popupView.findViewById(R.id.lizhi_popu_arrows);
        rechargeText = (TextView) popupView.findViewById(R.id.lizhi_popu_recharge_tv);
        packetRecordLayout = (LinearLayout) popupView.findViewById(R.id.packet_record);
        packetGiftLayout = (LinearLayout) popupView.findViewById(R.id.packet_gift_enterance);
        coinIcon.setOnClickListener(this);
        moneyText.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        balanceLabel.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        packetRecordLayout.setOnClickListener(this);
        packetGiftLayout.setOnClickListener(this);

        // multipleArrow and multipleIcon are found by the same id, so both fields refer to the
        // same view.
        multipleArrow = (IconFontTextView) multipleLayout.findViewById(R.id.iconFont);
        multipleLeftButton = (RelativeLayout) multipleLayout.findViewById(R.id.multiple_live_btn_left);
        multipleRightButton = (RelativeLayout) multipleLayout.findViewById(R.id.multiple_live_btn_right);
        rightButtonText = (TextView) multipleLayout.findViewById(R.id.multiple_live_btn_right_text);
        multipleLeftButton.setOnClickListener(this);
        multipleRightButton.setOnClickListener(this);
        multipleArrow.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_up));
        resetMultipleCount();
        setMultipleEnabled(false);
        receiverNameView = (TextView) popupView.findViewById(R.id.fun_gift_receiver_nickname);
        receiverAvatar = (CircleImageView) popupView.findViewById(R.id.fun_gift_receiver_avatar);
        receiverHomeButton = (ShapeTvTextView) popupView.findViewById(R.id.fun_gift_receiver_home_page);

        // The avatar and the home button both lead to onHomeClick.
        receiverAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomeClick();
            }
        });

        receiverHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomeClick();
            }
        });

        // springIndicator is rebound in onTabSelected to each group's GiftTabViewPager.
        springIndicator = (LZSpringIndicator) popupView.findViewById(R.id.indicator);
        giftViewPager = (ViewPager) popupView.findViewById(R.id.viewpager);
        // Registers pageChangeListener, which keeps the group tabs and the indicator in step with
        // the gift pager.
        giftViewPager.addOnPageChangeListener(pageChangeListener);
        // Tapping outside the panel content closes the panel.
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopu(null);
            }
        });

        // The send button stays disabled until a gift or parcel is selected.
        multipleRightButton.setEnabled(false);
        // Retry after a load failure. It requests the gift groups as a first-time load, and
        // parcels again for sourceType 7 when the parcel presenter exists.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftPresenter.requestLiveGiftGroup(true);
                if (sourceType == 7 && parcelPresenter != null) {
                    parcelPresenter.requestLiveParcelProducts();
                }
            }
        });

        // groupSource is still 0 here unless set earlier; setGroupSource passes later changes to
        // the presenter.
        giftPresenter = new LiveGiftProductsPresenter(this);
        giftPresenter.setGroupSource(groupSource);
        activityPresenter = new LiveGiftActivityPresenter(this);

        // Measured now so animateShow has a slide distance even before the panel has been laid out
        // in its container.
        measureContentHeight();
        renderMoneyTextView();
        applyTheme();
        // The welfare SVGA view is looked up last; showNewUserWelfare passes it to the welfare
        // manager.
        welfareSvgView = (SVGAImageView) popupView.findViewById(R.id.svgaIvWelfare);
    }

    /**
     * Builds a TabIconView with title, icon, red point, flag and initial selection. The flag is
     * what the service tab listener compares with TREASURE_BOX_FLAG.
     */
    private View createTabView(String title, int iconRes, boolean redShow, String flag, boolean selectDefault) {
        TabIconView tabIconView = new TabIconView(context);
        tabIconView.setData(title, iconRes);
        tabIconView.setSelect(selectDefault);
        tabIconView.setRedPointShow(redShow);
        tabIconView.setFlag(flag);
        return tabIconView;
    }

    /**
     * Per-user key stored once the box-gift tip has been accepted.
     */
    @NonNull
    private String boxGiftTipKey(SessionDBHelper sessionHelper) {
        return "BOX_GIFT_DIALOG_TIP_" + String.valueOf(sessionHelper.getUid());
    }

    /**
     * With isInit true it evaluates only the given tab. With isInit false the tab is being
     * selected: its dot is hidden and stored as read, and every other tab is evaluated. The
     * combined result is saved and posted as RedPointEvent. Returns whether a red point is
     * showing.
     */
    private boolean updateTabRedPoint(TabLayout.Tab tab, View tabContent, boolean isInit) {
        boolean hasRedPoint;
        // updateTabs uses this path for each tab that is not selected and combines the results
        // itself.
        if (isInit) {
            LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
            hasRedPoint = updateTabRedPointState(tab, group, boxGiftRedTipKey(group), isInit);
        } else {
            // Loops over all tab positions so the selected tab is marked read and every other tab
            // is checked in one pass.
            int count = groupTabLayout.getTabCount();
            int position = tab.getPosition();
            hasRedPoint = false;
            for (int i = 0; i < count; i++) {
                // The selected tab is marked read in preferences, so its dot stays hidden on later
                // evaluations.
                if (position == i) {
                    LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
                    String key = boxGiftRedTipKey(group);
                    // The dot is hidden directly on the view that was passed in.
                    tabContent.findViewById(R.id.v_redpoint).setVisibility(View.GONE);
                    if (group.groupId == PARCEL_GROUP_ID) {
                        redPointShown = false;
                    }
                    TabLayout.Tab tabAt = groupTabLayout.getTabAt(i);
                    if (tabAt != null) {
                        LiveGiftGroup selectedGroup = (LiveGiftGroup) tabAt.getTag();
                        // Opening the parcel tab sets the parcel key, which hides the parcel dot
                        // later unless the group is red.
                        if (selectedGroup.groupId == PARCEL_GROUP_ID) {
                            LiveUtils.putBoolean(boxParcelRedTipKey(), true);
                        }
                        // A red group's key is set, so updateTabRedPointState treats it as read
                        // from now on.
                        if (selectedGroup != null && selectedGroup.red) {
                            LiveUtils.putBoolean(key, true);
                        }
                    }
                } else {
                    // Any red point on another tab makes the combined result true.
                    TabLayout.Tab tabAt = groupTabLayout.getTabAt(i);
                    if (tabAt != null) {
                        LiveGiftGroup group = (LiveGiftGroup) tabAt.getTag();
                        boolean result = updateTabRedPointState(tabAt, group, boxGiftRedTipKey(group), isInit);
                        if (result) {
                            hasRedPoint = result;
                        }
                    }
                }
            }
            Logger2.debug("qiyun 是否存在红点点: %s", Boolean.valueOf(hasRedPoint));
            // Saved so that selecting the treasure-box tab knows whether to post
            // RedPointEvent(false).
            this.hasRedPoint = hasRedPoint;
            // Posted on every tab selection, with the combined state of the other tabs.
            EventBus.getDefault().post(new RedPointEvent(Boolean.valueOf(hasRedPoint)));
        }
        return hasRedPoint;
    }

    /**
     * Shows or hides one tab's red dot from the group's red flag and the stored read keys, and
     * returns true when it shows the dot. The parcel group follows its own rules, based on its
     * items and the parcel key.
     */
    private boolean updateTabRedPointState(TabLayout.Tab tab, LiveGiftGroup liveGiftGroup, String key,
            boolean isInit) {
        // A key that was never stored counts as unread, going by how the callers use
        // LiveUtils.getBoolean.
        boolean isRead = LiveUtils.getBoolean(key);
        View customView = tab.getCustomView();
        View v;
        if (customView != null) {
            v = customView.findViewById(R.id.v_redpoint);
        } else {
            v = null;
        }
        if (liveGiftGroup != null) {
            // A parcel group with items hides its dot once the parcel key is set, unless the group
            // is red. Otherwise it shows the dot on initial tab creation or while unread. An empty
            // parcel group never shows it.
            if (liveGiftGroup.groupId == PARCEL_GROUP_ID) {
                List<LiveParcelProduct> parcelProducts = liveGiftGroup.parcels;
                if (parcelProducts != null && !parcelProducts.isEmpty()) {
                    // Example: after the user has opened the parcel tab, a group that is not red
                    // stays hidden; a red group falls through to the init or unread checks.
                    if (LiveUtils.getBoolean(boxParcelRedTipKey()) && (v == null || !liveGiftGroup.red)) {
                        v.setVisibility(View.GONE);
                        redPointShown = false;
                    } else {
                        // isInit is true only when updateTabs creates the tab, so a parcel group
                        // with items is shown then unless the parcel key hides it.
                        if (isInit) {
                            v.setVisibility(View.VISIBLE);
                            redPointShown = true;
                            return true;
                        }
                        if (!isRead) {
                            v.setVisibility(View.VISIBLE);
                            redPointShown = true;
                            return true;
                        }
                    }
                    return false;
                }
                // An empty parcel group always hides its dot and clears redPointShown.
                v.setVisibility(View.GONE);
                redPointShown = false;
                return false;
            }
            // Ordinary groups show the dot only when flagged red and not yet read.
            if (liveGiftGroup.red && !isRead) {
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                    if (liveGiftGroup.groupId == PARCEL_GROUP_ID) {
                        redPointShown = true;
                    }
                    return true;
                }
            } else if (v != null) {
                v.setVisibility(View.GONE);
                if (liveGiftGroup.groupId == PARCEL_GROUP_ID) {
                    redPointShown = false;
                }
            }
        } else if (!isRead) {
            if (v != null) {
                v.setVisibility(View.VISIBLE);
                if (liveGiftGroup.groupId == PARCEL_GROUP_ID) {
                    redPointShown = true;
                }
                return true;
            }
        } else if (v != null) {
            v.setVisibility(View.GONE);
            if (liveGiftGroup.groupId == PARCEL_GROUP_ID) {
                redPointShown = false;
            }
        }
        return false;
    }

    /**
     * Key made of the prefix, the groupId followed by "_", and the uid when logged in. For example
     * group 5 and uid 42 give BOX_GIFT_RED_TIP_5_42. A null group leaves out the group part.
     */
    @NonNull
    private String boxGiftRedTipKey(LiveGiftGroup liveGiftGroup) {
        StringBuilder sb = new StringBuilder();
        sb.append("BOX_GIFT_RED_TIP_");
        // The groupId makes the key per group, so reading one group does not clear the dot of
        // another.
        if (liveGiftGroup != null) {
            sb.append(liveGiftGroup.groupId + "_");
        }
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper.isLoggedIn()) {
            sb.append(String.valueOf(sessionHelper.getUid()));
        }
        return sb.toString();
    }

    /**
     * Shows the box-gift tip dialog, creating it the first time with this panel's Activity
     * context. The agree link runs the action from app-config parameter 1002 when it is a String.
     * OK stores the tip key and sends the gift, and cancel makes only the UmsAgent call.
     */
    private void showBoxGiftTip(final String multiInfo, final String giftTipKey) {
        // The dialog object is reused across calls once created.
        if (boxGiftTipDialog == null) {
            boxGiftTipDialog = new LiveBoxGiftTipDialog((Activity) context, new LiveBoxGiftTipDialog.OnClickListener() {
                @Override
                public void onAgreenClick() {
                    // Only a String value is used, and malformed JSON only prints a stack trace.
                    Object object = AppRouter.AppConfigHolder.HOST_SERVICE.getAppConfigParam(1002);
                    String actionStr;
                    if (object != null && object instanceof String) {
                        actionStr = (String) object;
                    } else {
                        actionStr = null;
                    }
                    if (actionStr != null) {
                        try {
                            Action action = Action.parseJson(new JSONObject(actionStr), "");
                            AppRouter.AppConfigHolder.ACTION_ENGINE.action(action, context, "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    UmsAgent.b(context, "EVENT_LIVE_PRESENT_POPUP_AGREEMENT");
                }

                @Override
                public void onCancelClick() {
                    UmsAgent.b(context, "EVENT_LIVE_PRESENT_POPUP_CANCLE");
                }

                // Storing the key before sending means the tip is not shown again for this user.
                @Override
                public void onOkClick() {
                    if (boxGiftTipDialog != null) {
                        boxGiftTipDialog.dismiss();
                    }
                    LiveUtils.putBoolean(giftTipKey, true);
                    sendGiftInternal(multiInfo);
                    UmsAgent.b(context, "EVENT_LIVE_PRESENT_POPUP_STUDIO");
                }
            });
        }
        // The dialog can be cancelled, which sends nothing.
        boxGiftTipDialog.setCanCancel(true).show();
    }

    /**
     * Parcel send to the listener with the multiple string and count. A JSON source sends nothing.
     */
    private void sendParcelClicked(String multipleObjStr, int count) {
        if (sendGiftListener != null && !isJsonSource) {
            sendGiftListener.onSendParcelClicked(selectedParcel, roomUserId, receiverUserId, receiverName,
                    multipleObjStr, count);
        }
    }

    /**
     * Shortens counts of 8 or more characters to tens of thousands with one decimal and a w
     * suffix. Example: 12345678 becomes 1234.6w and 1234567 stays as it is. The minus sign counts
     * toward the length, so -1234567 becomes -123.5w.
     */
    public String formatCoinCount(int count) {
        String localCount = String.valueOf(count);
        // Length is checked on the decimal string rather than the value, so the cut-off is
        // 10,000,000 for positive counts.
        if (!StringUtils.isEmpty(localCount) && localCount.length() >= 8) {
            try {
                // Division is done in float, which is precise enough for one decimal at these
                // sizes. A formatting error keeps the plain number.
                localCount = String.format("%sw", new DecimalFormat("0.0").format(count / 10000.0F));
            } catch (Exception e) {
                Logz.w(e);
            }
        }
        return localCount;
    }

    /**
     * Passes the balance text to treasureBoxView when that view is set.
     */
    public void updateTreasureBoxText(String content) {
        if (treasureBoxView != null) {
            treasureBoxView.updateBalance(content);
        }
    }

    /**
     * Adds or removes a global layout listener on the group tab row. On each layout the listener
     * reselects the tab at defaultTabIndex, and it removes itself once the tab count equals the
     * count updateTabs built.
     */
    public void bindLayoutListener(boolean addOrRemove) {
        if (groupTabLayout != null) {
            ViewTreeObserver observer = groupTabLayout.getViewTreeObserver();
            // The listener is created once, so the same object is later removed by reference.
            if (tabLayoutListener == null) {
                tabLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The current tab count is compared with tabCount to detect that
                        // updateTabs has finished.
                        int current = groupTabLayout.getTabCount();
                        TabLayout.Tab defaultTab = groupTabLayout.getTabAt(defaultTabIndex);
                        if (defaultTab != null) {
                            LiveGiftGroup liveParcelGroupForAppend = (LiveGiftGroup) defaultTab.getTag();
                            Logger2.warn("TabLayout TabLayoutListener - liveParcelGroupForAppend = "
                                    + liveParcelGroupForAppend.toString());
                            // When the default tab is the parcel group, this is where the first
                            // tracking after a show happens, consuming trackGroupPending.
                            if (liveParcelGroupForAppend.groupId == PARCEL_GROUP_ID && trackGroupPending) {
                                trackGroupPending = false;
                                UmsAgent.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS",
                                        String.format(Locale.CHINA, "{\"source\": \"%s\"}",
                                                Long.valueOf(liveParcelGroupForAppend.groupId)));
                            }
                            // select fires onTabSelected only when the tab is not already
                            // selected; otherwise only onTabReselected runs, and it does nothing.
                            defaultTab.select();
                        }
                        // Example: after updateTabs builds 4 tabs, tabCount is 4; the first layout
                        // that sees 4 tabs removes the listener. Before any build tabCount is 0,
                        // and the listener stays.
                        if (tabCount != 0 && tabCount == current) {
                            bindLayoutListener(false);
                        }
                    }
                };
            }
            // removeOnGlobalLayoutListener exists from API 16 on; older versions use the
            // deprecated removeGlobalOnLayoutListener.
            if (addOrRemove) {
                observer.addOnGlobalLayoutListener(tabLayoutListener);
            } else if (Build.VERSION.SDK_INT >= 16) {
                observer.removeOnGlobalLayoutListener(tabLayoutListener);
            } else {
                observer.removeGlobalOnLayoutListener(tabLayoutListener);
            }
        }
    }

    /**
     * Restores a saved selection before showing. Resetting both page indexes to 0 makes them
     * equal, so stale swipe direction cannot pick the first or last page in onTabSelected.
     */
    public void setSelection(long groupId, long productId) {
        this.selectedGroupId = groupId;
        this.selectedProductId = productId;
        // With equal indexes, onTabSelected moves the pager only when a pending flag applies.
        previousPageIndex = 0;
        currentPageIndex = 0;
    }

    /**
     * Stores the group and reports it with the current product through savePosition.
     */
    public void setSelectedGroup(long selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
        if (sendGiftListener != null) {
            sendGiftListener.savePosition(selectedGroupId, selectedProductId);
        }
    }

    /**
     * Animated dismissal from dismissPopu. It saves the default page, clears isAnimating at once
     * so another dismiss does nothing, slides the panel down by contentHeight, then detaches it,
     * resets the pager and runs the callback.
     */
    private synchronized void dismissAnimated(final Runnable callback) {
        // Checked again inside the synchronized method; only an attached, shown panel is animated
        // out.
        if (isAnimating && giftContainer.getParent() != null) {
            // Computed before the pager changes, so the next show can return to the selected
            // item's page.
            updateDefaultPosition();
            currentTabPosition = -1;
            // Cleared before the animation, so the main pager's page listener stops tracking and a
            // second dismissPopu call does not animate again.
            isAnimating = false;
            if (contentHeight == 0) {
                measureContentHeight();
            }
            // Runs from 0 to contentHeight, the reverse of the show animation.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, contentHeight});
            animator.a(popupLayout);
            animator.a(250L);
            animator.a(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    popupLayout.setTranslationY((Float) animation.l());
                }
            });
            animator.a(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Detached only if still attached, for example when resetPopu has not removed
                    // it already.
                    if (giftContainer.getParent() != null) {
                        ((ViewGroup) giftContainer.getParent()).removeView(giftContainer);
                        isAnimating = false;
                    }
                    // The pager goes back to defaultPosition while hidden, so the panel reopens on
                    // the selected item's page.
                    if (giftViewPager != null && giftViewPager.getCurrentItem() != defaultPosition) {
                        giftViewPager.setCurrentItem(defaultPosition);
                    }
                    // The dismissPopu callback runs only after the slide-out.
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
            animator.j();
        }
    }

    /**
     * Builds the parcel group with id PARCEL_GROUP_ID and the localized parcel title. It is built
     * only for sourceType 7; otherwise it returns null. An empty group carries no parcel list.
     */
    private LiveGiftGroup createParcelGroup(boolean isEmptyGroup, List<LiveParcelProduct> parcels) {
        // A null result means refreshGroups and rebuildTabs add no parcel tab.
        if (sourceType == 7) {
            LiveGiftGroup parcelGroup = new LiveGiftGroup();
            parcelGroup.setGroupId(PARCEL_GROUP_ID)
                    .setTitle(context.getResources().getString(R.string.live_parcel_tab_title))
                    .setParcels(!isEmptyGroup ? parcels : null);
            // The group's red flag comes from the first parcel; an empty or null list gives false.
            parcelGroup.red = parcels != null && !parcels.isEmpty() ? parcels.get(0).red : false;
            // Resets the group's read key on every build, so new parcel data can show its red dot
            // again.
            LiveUtils.putBoolean(boxGiftRedTipKey(parcelGroup), false);
            return parcelGroup;
        }
        return null;
    }

    /**
     * Builds the lucky group only for sourceType 7, using the given title or the localized default
     * when the title is empty. An empty group carries no products.
     */
    private LiveGiftGroup createLuckyGroup(boolean isEmptyGroup, String title, List<LiveGiftProduct> giftProducts) {
        if (sourceType == 7) {
            return LiveGiftGroup.getLuckGiftGroup(StringUtils.isEmpty(title)
                            ? context.getResources().getString(R.string.live_luckygift_tab_title) : title,
                    isEmptyGroup ? null : giftProducts);
        }
        return null;
    }

    /**
     * Stores the default tab and the global page of an item, and raises defaultTabPending. The
     * formula ceil((p * 8 + i + 1) / 8) - 1 equals p + i / 8 (integer division). Example: p = 2
     * with item 0 gives 2, and item 8 gives 3.
     */
    private void setDefaultIndex(int selectePageIndex, int tabIndex, int itemIndex) {
        defaultTabIndex = tabIndex;
        // Example: page 3, item 9: ceil((24 + 10) / 8.0) - 1 = ceil(4.25) - 1 = 4.
        defaultPosition = (int) Math.ceil((selectePageIndex * 8 + (itemIndex + 1)) / 8.0) - 1;
        defaultTabPending = true;
        Logger2.info("parcel - defaultTab = %s  defaultPosition = %s", Integer.valueOf(defaultTabIndex),
                Integer.valueOf(defaultPosition));
    }

    /**
     * Gives a group ceil(count / 8) consecutive page indexes starting at totalPageCount, then
     * moves the total forward.
     */
    private void recordGroupPages(LiveGiftGroup liveGiftGroup, int productCount) {
        // Example: 17 items give ceil(2.125) = 3 pages.
        int pageCount = (int) Math.ceil(productCount / 8.0);
        List<Integer> indexes = new ArrayList<>();
        for (int j = 0; j < pageCount; j++) {
            // Example: with totalPageCount at 2 and 3 pages, the group gets [2, 3, 4] and the
            // total becomes 5.
            indexes.add(totalPageCount + j);
        }
        groupPageMap.put(liveGiftGroup.groupId, indexes);
        Logger2.warn("组 %s  ,  分 %d 页", liveGiftGroup.title, Integer.valueOf(pageCount));
        totalPageCount += pageCount;
    }

    /**
     * Rebuilds every group tab from the list. Each custom view gets a name, a separator, the group
     * tag, a click listener and its own GiftTabViewPager for the indicator. The default tab is
     * added selected, the other tabs are checked for red points, and the combined state is posted.
     */
    private void updateTabs(List<LiveGiftGroup> giftGroups) {
        // Removing all tabs fires no selection event for the new tabs, so onTabSelected runs only
        // when the default tab is added.
        groupTabLayout.removeAllTabs();
        // Read by the layout listener to detect that building is complete.
        tabCount = giftGroups.size();
        boolean redTip = false;
        for (int i = 0; i < tabCount; i++) {
            LiveGiftGroup group = giftGroups.get(i);
            TabLayout.Tab tab = groupTabLayout.newTab();
            tab.setCustomView(R.layout.layout_tab_giftgroup);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_groupName);
            View line = tab.getCustomView().findViewById(R.id.viewline);
            // The separator is hidden only after the last tab.
            if (i == tabCount - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            textView.setTextColor(ColorUtils.getColor(R.color.black_30));
            textView.setText(group.title);
            tab.setTag(group);
            tab.getCustomView().setClickable(true);
            tab.getCustomView().setTag(R.id.live_tab_index, i);
            tab.getCustomView().setOnClickListener(tabClickListener);
            // A ViewPager that is never attached to the window. It only carries the page count
            // that onTabSelected sets and the indicator reads.
            ViewPager viewPager = new GiftTabViewPager(context);
            viewPager.setAdapter(new GiftTabViewPager.PageCountAdapter());
            tab.getCustomView().setTag(R.id.live_tab_viewPager, viewPager);
            // Adding the default tab selected fires onTabSelected while only the earlier tabs
            // exist, so that handler's red-point scan sees only those tabs. The post at the end
            // then replaces its result.
            if (i == defaultTabIndex) {
                Logger2.info("TabLayout - defaultTab = " + defaultTabIndex);
                groupTabLayout.addTab(tab, true);
            } else {
                groupTabLayout.addTab(tab, false);
                // The default tab's own dot is handled by onTabSelected, so only the other tabs
                // are evaluated here.
                boolean result = updateTabRedPoint(tab, tab.getCustomView(), true);
                if (result) {
                    redTip = result;
                }
            }
        }
        // Overwrites the value that onTabSelected posted with the state of every tab that is not
        // selected.
        hasRedPoint = redTip;
        EventBus.getDefault().post(new RedPointEvent(Boolean.valueOf(redTip)));
    }

    /**
     * Refreshes the service panel for a receiver id. groupSource 0 refreshes its user. Other
     * sources switch to the service page when the seat's state is 7 or more, and sources 10 and 11
     * always switch. With room service open and the service tab row visible, it also moves
     * mainViewPager.
     */
    public void refreshServiceView(long id, boolean isJumpGroupTab, boolean isAvatar) {
        if (servicePop != null) {
            // Everything in this first part needs servicePop, which exists only when room service
            // was open during construction.
            if (groupSource == 0) {
                servicePop.refreshUser();
            } else if (groupSource != 10 && groupSource != 11) {
                // The seat is looked up by the given id in FunModeManager. No seat means no page
                // switch.
                FunSeatInfo seat = FunModeManager.getInstance().getSeat(id);
                if (seat != null && seat.state >= 7) {
                    showServicePage();
                }
                // Sources other than 0, 10 and 11 also clear the service panel's receiver.
                servicePop.setReceiver((LiveUser) null);
            } else {
                showServicePage();
            }
        }
        // initTabs always hides serviceTabLayout, so the page switch below needs a later call that
        // makes the row visible.
        if (LiveRoomManager.getInstance().isRoomServiceOpen() && giftViewPager != null && servicePop != null
                && serviceTabLayout.getVisibility() == View.VISIBLE) {
            // Since both page indexes are 0, every branch here selects page 0.
            if (groupSource == 0) {
                mainViewPager.setCurrentItem(isJumpGroupTab ? giftPageIndex : packetPageIndex);
            } else {
                // For sources other than 0, an avatar click or service mode chooses
                // packetPageIndex, and only outside service mode is an avatar panel show logged.
                mainViewPager.setCurrentItem(isAvatar || LiveRoomManager.getInstance().isInServiceMode()
                        ? packetPageIndex : giftPageIndex);
                if (!LiveRoomManager.getInstance().isInServiceMode()) {
                    LikeMomentStatistics.reportPanelShow(LiveSessionManager.getInstance().getLiveId(), "avatar");
                }
            }
        }
    }

    public void setDismissListener(OnLizhiHandlePopuListenter listener) {
        this.dismissListener = listener;
    }

    /**
     * Returns a new list of the users selected in the all-gift list, or an empty list unless
     * groupSource is 0 and the adapter exists.
     */
    public List<Long> getSelectedUserIds() {
        List<Long> userIds = new ArrayList<>();
        if (groupSource == 0 && allGiftUserAdapter != null) {
            userIds.addAll(allGiftUserAdapter.getSelectedUserIds());
        }
        return userIds;
    }

    /**
     * Box-gift window for type 4 gifts. If the gift is already the selected one with cached info,
     * a bound item view and permission to show, the window opens at once. Otherwise its info is
     * requested and arrives in onBoxGiftWindowInfo. Other gifts, or null, close any open window.
     */
    private void requestBoxGiftWindow(LiveGiftProduct liveGiftProduct, boolean canShowBoxView) {
        try {
            // Passing null, as selectParcel does, goes to the else branch and dismisses the
            // window.
            if (liveGiftProduct != null && liveGiftProduct.getType() == 4) {
                // The cached path needs productId to equal selectedProductId, which holds only
                // when the gift was already selected before this call.
                if (liveGiftProduct.productId == selectedProductId && liveGiftProduct.boxGiftWindowInfo != null
                        && liveGiftProduct.itemView != null && liveGiftProduct.itemView instanceof LzGiftItemView
                        && canShowBoxView) {
                    showBoxGiftWindow((LzGiftItemView) liveGiftProduct.itemView, liveGiftProduct.boxGiftWindowInfo);
                    return;
                }
                // Requests info for this one product. canShowBoxView is passed along so the
                // response knows whether it may open the window.
                giftPresenter.requestPPGetBoxGiftWindowInfo(Collections.singletonList(liveGiftProduct.productId),
                        canShowBoxView);
                Logz.tag(GiftLog.Tags.getTag()).i("requestPPGetBoxGiftWindowInfo id:%s , show:%s",
                        Long.valueOf(liveGiftProduct.productId), Boolean.valueOf(isAnimating));
            } else {
                // Any exception is logged, so a failed request leaves the panel usable.
                dismissBoxGiftPopWindow();
            }
        } catch (Exception e) {
            Logz.w(e);
        }
    }

    /**
     * Replaces any showing window with one anchored to the given view. A showing window is
     * dismissed, which releases it, and a new one is created.
     */
    private void showBoxGiftWindow(View anchor, BoxGiftWindowInfo windowInfo) {
        if (context == null) {
            return;
        }
        // A window that exists but is not showing is reused.
        if (boxGiftPopWindow != null && boxGiftPopWindow.isShowing()) {
            dismissBoxGiftPopWindow();
        }
        if (boxGiftPopWindow == null) {
            boxGiftPopWindow = new LiveBoxGiftPopWindow(context);
        }
        boxGiftPopWindow.show(anchor, windowInfo);
    }

    private void onPageIndexChanged(int position) {
    }

    private void onGiftPanelShown() {
    }

    /**
     * Badge-image callbacks required by an implemented interface; they have no effect in this
     * panel.
     */
    @Override
    public void dissmissImage() {
    }

    @Override
    public void showImage(BadgeImage badgeImage) {
    }

    /**
     * Deferred parcel result posted by onUpdateParcel. It holds the panel and the list until it
     * runs on the main handler.
     */
    private static class ParcelFetchTask implements Runnable {
        private final LizhiHandlePopu popu;
        private final List<LiveParcelProduct> list;

        ParcelFetchTask(LizhiHandlePopu popu, List<LiveParcelProduct> list) {
            this.popu = popu;
            this.list = list;
        }

        @Override
        public void run() {
            // Sets bit 1 first, because refreshGroups rebuilds with the parcel tab only while that
            // bit is set.
            popu.loadSourceFlags |= 1;
            // createParcelGroup returns null unless sourceType is 7. Then no parcel tab is added,
            // although bit 1 still forces a rebuild.
            popu.parcelTabGroup = popu.createParcelGroup(false, list);
            // A first-time refresh, so an existing gift-group list is rebuilt even in the branches
            // that do not check bit 1.
            popu.refreshGroups(true);
        }
    }

    /**
     * ViewPager used only as a page-count holder for LZSpringIndicator. updateTabs creates one per
     * tab and it is never shown.
     */
    private static class GiftTabViewPager extends ViewPager {
        public GiftTabViewPager(Context context) {
            super(context);
        }

        /**
         * Returns the pager's own current item unchanged.
         */
        @Override
        public int getCurrentItem() {
            return super.getCurrentItem();
        }

        // 仅用于给分组指示器提供页数
        private static class PageCountAdapter extends PagerAdapter {
            /**
             * Set by onTabSelected to the group's page count before the indicator is bound.
             */
            public int count;

            @Override
            public int getCount() {
                return count;
            }

            /**
             * No pages are instantiated here, so this check only has to satisfy PagerAdapter.
             */
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view.equals(object);
            }
        }
    }

    /**
     * Root FrameLayout added to parentContainer. It gives the panel a place to handle the back
     * key.
     */
    private class GiftPopupContainer extends FrameLayout {

        public GiftPopupContainer(Context context) {
            super(context);
        }

        /**
         * The back key is consumed only on key-up, and only when dismissPopu started an animated
         * dismissal. Otherwise, and for key-down, the event goes through normal dispatch.
         */
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // dismissPopu returns true only when the panel was fully shown and attached, so a
                // back press during the show animation reaches the default dispatch, and
                // dismissPopu's teardown still runs.
                if (event.getAction() == KeyEvent.ACTION_UP && dismissPopu(null)) {
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
            return super.dispatchKeyEvent(event);
        }

        public GiftPopupContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public GiftPopupContainer(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }

    /**
     * No-op implementation of the listener callbacks, so a subclass overrides only the ones it
     * needs.
     */
    public abstract static class EmptyGiftClickListener implements OnSendGiftButtonClickListener {

        @Override
        public void onDismiss(boolean isAnimation) {
        }

        @Override
        public void onHomePageClick(long receiverId) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct selectedGift, long roomUserId, long receiverUserId,
                String receiverName, String sourceId, int sourceType, int sourceSubType, String sourceDetail,
                String boxGiftMultiInfo) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct selectedGift, long roomUserId, long receiverUserId,
                String receiverName, String sourceId, JSONObject sourceJson) {
        }

        @Override
        public void onSendPPGiftClicked(boolean hasEnoughBalance, int groupSource, LiveGiftProduct selectedGift,
                long roomUserId, long receiverUserId, String receiverName, String sourceId, int sourceType,
                int sourceSubType, String sourceDetail, LiveGiftCount liveGiftCount) {
        }

        @Override
        public void onSendParcelClicked(LiveParcelProduct selectedParcel, long roomUserId, long receiverUserId,
                String receiverName) {
        }

        @Override
        public void savePosition(long lastSelectedGroupId, long lastSelectProductId) {
        }
    }

    /**
     * onShowResult(true) comes when the slide-in finishes and onShowResult(false) from
     * dismissPopu. The listener is then dropped until set again.
     */
    public interface OnLizhiHandlePopuListenter {
        void onShowResult(boolean isSuccess);
    }

    public interface PopuAnimationListener {
        void applyTransformation(float interpolatedTime);
    }
}
