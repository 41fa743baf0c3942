/*
 * Drives a gift panel: it inflates one layout, loads gift groups, parcel items, lucky gifts and
 * activity data through four presenters, merges them into one list of groups, and shows them as
 * tabs over a single ViewPager where a group of n items spans ceil(n/8) pages. Presenter callbacks
 * go through refreshGroups into initEmptyView, which rebuilds the page map, the default selection,
 * the pager and the tabs in that order. Tab selection, page swipes and item taps share
 * selectGroupId, selectProductId, the page map and a few handshake flags, which keeps the tab
 * strip, the pager and the highlighted item in step. Send taps check count, receivers and balance
 * before handing the item to the OnSendGiftButtonClickListener. Construction already shows the
 * panel; showPopu registers with EventBus and the net-scene queue, and dismissPopu unregisters
 * them again.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gift.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalnera.base.model.beans.BoxGiftInfo;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.common.base.events.WalletUpdateEvent;
import com.dorvinia.cylavik.common.base.services.AppRouter;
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
import com.dorvinia.cylavik.common.base.utils.image.ImageLoaderHolder;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.common.managers.LuckyBeanManager;
import com.dorvinia.cylavik.common.netwoker.scenes.NetSceneRequest;
import com.dorvinia.cylavik.download.DownloadManager;
import com.dorvinia.cylavik.downloader.Helper;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils;
import com.dorvinia.cylavik.livebusiness.common.cache.users.LiveUserCache;
import com.dorvinia.cylavik.livebusiness.common.models.bean.LiveGiftUser;
import com.dorvinia.cylavik.livebusiness.common.utils.LiveRechargeChecker;
import live.util.LiveUtils;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.AllGiftUserAdapter;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.GiftViewPagerAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.OnLiveGiftParcelItemClickListener;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LzGiftItemView;
import com.dorvinia.cylavik.livebusiness.fun.manager.FunModeManager;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunDoMomentRoom;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunSeatInfo;
import com.dorvinia.cylavik.livebusiness.gameroom.manager.GameRoomManager;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveGiftActivityComponent;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveGiftProductsComponent;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveLuckyGiftComponet;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveParcelProductsComponent;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveGiftActivityPresenter;
import com.dorvinia.cylavik.livebusiness.gift.presenters.LiveGiftProductsPresenter;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveLuckyGiftPresenter;
import com.dorvinia.cylavik.livebusiness.gift.presenters.LiveParcelProductsPresenter;
import com.dorvinia.cylavik.livebusiness.gifts.GiftSelectionStore;
import com.dorvinia.cylavik.livebusiness.gifts.events.GiftSelectedEvent;
import com.dorvinia.cylavik.livebusiness.gifts.events.RedPointEvent;
import com.dorvinia.cylavik.livebusiness.live.views.LzParcelItemView;
import com.dorvinia.cylavik.livebusiness.live.views.dialogs.LiveBoxGiftTipDialog;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import common.StringUtils;
import app.common.Logger2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the view interfaces of the gift, parcel, activity and lucky-gift presenters, so each
 * presenter calls straight back into this object, and it is also the net-scene callback for op 128
 * and the click listener of several panel views.
 */
public class ILizhiHandlePopu implements ITNetSceneEnd, LiveGiftProductsComponent.IView, LiveParcelProductsComponent.IView, View.OnClickListener
        , LiveGiftActivityComponent.IView, LiveLuckyGiftComponet.IView, ILizhiHandlePopuService {
    // group id of the parcel tab; the lucky gift tab uses -10088
    private static final long LIVE_PARCEL_GROUP_ID = -10086L;
    private static final String TAG = "LizhiHandlePopu";
    /**
     * Static, so one value is shared by every instance; refreshPopu sets it and dismissInternal
     * clears it, and dismissPopu runs its dismiss path and the dismiss listener only while it is
     * true.
     */
    private static boolean isShowing;
    /**
     * The paging arithmetic in this class and the adapter's setPageSize both use 8 items per page,
     * for parcel groups as well as gift groups.
     */
    public static final int MAX_GIFTS_PER_PAGE = 8;
    public static final int MAX_PARCELS_PER_PAGE = 4;
    /**
     * Values for sourceType; of these, only SOURCE_MULTI is tested in this class, where it enables
     * the parcel and lucky groups, their requests, the parcel retry and the count picker.
     */
    public static final int SOURCE_LIVE = 1;
    public static final int SOURCE_FUN_MODE = 2;
    public static final int SOURCE_GAME = 3;
    public static final int SOURCE_PARCEL = 4;
    public static final int SOURCE_GIFT_LIST = 5;
    public static final int SOURCE_LUCKY = 6;
    public static final int SOURCE_MULTI = 7;
    private OnSendGiftButtonClickListener sendGiftListener;
    private CircleImageView receiverAvatar;
    private TextView receiverNickname;
    private ShapeTvTextView receiverHomeButton;
    private Context context;
    private TextView balanceText;
    private IconFontTextView coinIcon;
    private TextView moneyText;
    private IconFontTextView arrowIcon;
    private TextView rechargeText;
    private Button parcelUseButton;
    private ViewPager viewPager;
    private int screenWidth;
    /**
     * Gift groups and activity data are requested from the constructor on; the parcel and lucky
     * presenters exist only while a session exists and are (re)created in showPopu.
     */
    private LiveGiftProductsComponent.IPresenter giftPresenter;
    private LiveParcelProductsComponent.IPresenter parcelPresenter;
    private LiveLuckyGiftComponet.IPresenter luckyPresenter;
    private LiveGiftActivityComponent.IPresenter activityPresenter;
    /**
     * Gift groups from the presenter after filterGroups; initEmptyView inserts the parcel group at
     * the front and the lucky group at the end of this same list.
     */
    private List<LiveGiftGroup> groupList;
    private GiftViewPagerAdapter pagerAdapter;
    /**
     * The remembered selection: id of the current group and id of its chosen item (productId for
     * gifts, itemId for parcels). It goes to the listener through savePosition and drives
     * setDefaultSelection after every rebuild.
     */
    private long selectGroupId;
    private long selectProductId;
    /**
     * Current gift and parcel; both can be set at once, and the send button picks one by checking
     * whether the selected tab is the parcel tab.
     */
    private LiveGiftProduct selectedGift;
    private LiveParcelProduct selectedParcel;
    private boolean flag;
    /**
     * Tab index and global pager page to show after the next rebuild; set by setDefaultPosition or
     * setDefaultSelection, read by bindTabs, the layout listener and onTabSelected.
     */
    private int defaultTab = 0;
    private int defaultPosition = 0;
    private long liveId;
    private LiveMultipleGiftPopup multipleGiftPopup;
    private View bottomContentRoot;
    private TabLayout tabLayout;
    private LZSpringIndicator springIndicator;
    private RelativeLayout multipleLayout;
    private IconFontTextView multipleIconFont;
    private TextView multipleNumView;
    private RelativeLayout leftButtonLayout;
    private RelativeLayout rightButtonLayout;
    private TextView rightButtonText;
    private AVLoadingIndicatorView loadingView;
    private View refreshView;
    private TextView parcelTipsView;
    private View headView;
    private View contentView;
    private RelativeLayout parcelUseLayout;
    private ImageView tipIcon;
    private int initMode;

    /**
     * Created once in setChecked so the same instance can be added and removed again.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Number of tabs built by the last bindTabs; the layout listener removes itself once the tab
     * layout holds this many tabs.
     */
    private int tabCount;
    /**
     * -1 means none; an index inside the group list makes restoreSelection pick the first item of
     * that group instead of the remembered selection. dismissPopu sets it back to -1.
     */
    private int forcedGroupIndex = -1;
    /**
     * Set by the JSON overload of setSource and cleared by the other overload; while set, gift
     * sends use the JSON listener call and lucky and parcel sends are skipped.
     */
    private JSONObject extraJsonObject;
    private boolean useExtraJson;
    private long hostUserId;
    private long receiverId;
    private String receiverName;
    private String sourceFrom;
    private int sourceType;
    private int sourceIndex;
    private String sourceExtra;
    private RelativeLayout allGiftLayout;
    private ShapeTvTextView chooseAllButton;
    private RecyclerView userRecyclerView;
    private View rootView;
    private AllGiftUserAdapter allGiftUserAdapter;
    private LiveBoxGiftTipDialog boxTipDialog;
    /**
     * Groups built from the parcel and lucky loads; kept apart from groupList so initEmptyView can
     * re-insert them at fixed ends of the list on every rebuild.
     */
    private LiveGiftGroup parcelGroup;
    private LiveGiftGroup luckyGroup;

    int headHeightPx = DensityUtils.dp(58.0F);
    /**
     * A positive value (hasParcelTarget) stops refreshPopu from requesting parcels and lucky gifts
     * and moves refreshGroups off its SOURCE_MULTI branch.
     */
    private long parcelTargetId = 0L;

    /**
     * Compared with 0 (isNormalModeOnly, which enables the receiver list), 1 (isFunModeOnly) and
     * 10 (the starting value, which hides the head view in refreshPopu); setGroupSource also
     * passes it to the gift presenter.
     */
    private int groupSource = 10;
    private int maxVisibleTabs = 3;
    // bit 1: parcels loaded, bit 2: gift groups loaded, bit 4: lucky gifts loaded
    private volatile int loadSteps = 0;
    /**
     * When true, showPopu creates no lucky presenter and refreshPopu requests no lucky gifts.
     */
    private boolean luckyPanelDisabled = false;

    /**
     * Called by dismissPopu, without a null check, only when the panel was showing.
     */
    private OnLizhiHandlePopuListenter dismissListener;

    public interface OnLizhiHandlePopuListenter {
        void onDismiss();
    }

    public boolean isFunModeOnly() {
        return groupSource == 1;
    }

    public boolean isNormalModeOnly() {
        return groupSource == 0;
    }

    /**
     * Lets sendParcelAction go ahead with no receivers selected.
     */
    public boolean isParcelSelfTarget() {
        return selectedParcel != null &&
                selectedParcel.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF;
    }

    public boolean isShowingPopu() {
        return isShowing;
    }

    /**
     * Whether any seat of the current room is taken by a user.
     */
    private boolean hasGuestRedPacket() {
        // Looks the room up by the liveId given to setLiveId, while initAllGiftUsers uses the live
        // session's id; with no room or no seat list the answer is false.
        FunDoMomentRoom doMomentRoom = FunModeManager.getInstance().getDoMomentRoom(liveId);

        if (doMomentRoom != null && doMomentRoom.seats != null) {
            for (int i = 0; i < doMomentRoom.seats.size(); i++) {
                FunSeatInfo seatInfo = doMomentRoom.seats.get(i);

                if (seatInfo != null && seatInfo.userId > 0L) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void setGroupSource(int groupSource) {
        this.groupSource = groupSource;
        if (giftPresenter != null) {
            giftPresenter.setGroupSource(groupSource);
        }
    }

    /**
     * Everything runs from initView, so a new instance is already inflated, loading and shown;
     * listenter must not be null since dismissPopu calls it unchecked.
     */
    public ILizhiHandlePopu(Context context, OnLizhiHandlePopuListenter listenter) {
        this.context = context;
        this.dismissListener = listenter;
        initView(context);
    }

    /**
     * Binds the views of the inflated layout and wires their listeners, then creates the gift and
     * activity presenters and requests the gift groups before showPopu, which requests them again
     * through refreshPopu.
     */
    private void initView(Context context) {
        screenWidth = DensityUtils.getScreenWidth(context);
        // Inflated without a parent; getContentView hands this root to the caller, who attaches
        // it.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_popu_gift_layout, null);
        contentView = rootView.findViewById(R.id.lizhi_page_layout);
        headView = rootView.findViewById(R.id.lizhi_pupo_head);
        this.parcelTipsView = (TextView) rootView.findViewById(R.id.parcel_tips);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tl_giftgroud);
        bottomContentRoot = rootView.findViewById(R.id.rl_bottom_content_root);
        // Giving the bottom area a click listener makes it consume taps, so they do not reach
        // views behind the panel; the handler itself only logs.
        bottomContentRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logz.v("mBottomViewRoot,\u62e6\u622aView");
            }
        });
        tipIcon = (ImageView) rootView.findViewById(R.id.iv_tip);

        tabLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        multipleLayout = (RelativeLayout) rootView.findViewById(R.id.mutipleLayoutContainer);
        multipleNumView = (TextView) multipleLayout.findViewById(R.id.txtMultipleNum);
        parcelUseLayout = (RelativeLayout) rootView.findViewById(R.id.liveParcelUseButtonWrap);
        parcelUseButton = (Button) parcelUseLayout.findViewById(R.id.live_parcel_use_button);
        parcelUseButton.setOnClickListener(this);
        loadingView = (AVLoadingIndicatorView) rootView.findViewById(R.id.lizhi_popu_loading);
        refreshView = rootView.findViewById(R.id.lizhi_popu_refresh);
        balanceText = (TextView) rootView.findViewById(R.id.lizhi_popu_balance);
        coinIcon = (IconFontTextView) rootView.findViewById(R.id.lizhi_popu_coin_img);
        moneyText = (TextView) rootView.findViewById(R.id.lizhi_popu_money);
        arrowIcon = (IconFontTextView) rootView.findViewById(R.id.lizhi_popu_arrows);
        rechargeText = (TextView) rootView.findViewById(R.id.lizhi_popu_recharge_tv);
        coinIcon.setOnClickListener(this);
        moneyText.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        balanceText.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        multipleIconFont = (IconFontTextView) multipleLayout.findViewById(R.id.iconFont);
        leftButtonLayout = (RelativeLayout) multipleLayout.findViewById(R.id.multiple_live_btn_left);
        rightButtonLayout = (RelativeLayout) multipleLayout.findViewById(R.id.multiple_live_btn_right);
        rightButtonText = (TextView) multipleLayout.findViewById(R.id.multiple_live_btn_right_text);
        leftButtonLayout.setOnClickListener(this);
        rightButtonLayout.setOnClickListener(this);
        // Starts with count 1, the up arrow, and the count picker disabled until a selection that
        // supports multiples enables it.
        multipleIconFont.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_up));
        resetMultipleNum();
        setMultipleEnabled(false);

        receiverNickname = (TextView) rootView.findViewById(R.id.fun_gift_receiver_nickname);
        receiverAvatar = (CircleImageView) rootView.findViewById(R.id.fun_gift_receiver_avatar);
        receiverHomeButton = (ShapeTvTextView) rootView.findViewById(R.id.fun_gift_receiver_home_page);

        receiverAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomePageClick2();
            }
        });
        receiverHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomePageClick2();
            }
        });

        springIndicator = (LZSpringIndicator) rootView.findViewById(R.id.indicator);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Send stays disabled until a gift or parcel selection enables it.
        rightButtonLayout.setEnabled(false);
        // Retry after a failed load: reloads the gift groups and, for SOURCE_MULTI with a parcel
        // presenter, the parcels. giftPresenter is assigned later in initView, before this
        // listener can fire.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftPresenter.requestLiveGiftGroup(true);
                if (sourceType == SOURCE_MULTI && parcelPresenter != null) {
                    parcelPresenter.requestLiveParcelProducts();
                }
            }
        });

        giftPresenter = new LiveGiftProductsPresenter(this);
        giftPresenter.setGroupSource(groupSource);
        giftPresenter.requestLiveGiftGroup(true);
        activityPresenter = new LiveGiftActivityPresenter(this);
        onPopuReady();
        renderMoneyTextView();

        showPopu();
    }

    /**
     * Send path for the -10088 group (isFunMode). With no session and a
     * NeedLoginOrRegisterActivity host it starts login; the other cases pass the chosen count
     * string to sendLuckGift. No balance check is made here, unlike sendGiftAction.
     */
    private void refreshSendButton() {
        // The count popup stores the chosen LiveGiftCount as the tag of multipleNumView;
        // resetMultipleNum clears it, and then an empty count string is passed on.
        LiveGiftCount liveGiftCount = (LiveGiftCount) multipleNumView.getTag();
        String extras = liveGiftCount == null ? "" : liveGiftCount.countString;

        if (!SessionManager.getSessionHelper().hasSession()) {
            if (context instanceof NeedLoginOrRegisterActivity) {
                ((NeedLoginOrRegisterActivity) context).intentForLogin();
            } else {
                sendLuckGift(extras);
            }
        } else if (selectedGift != null && selectedGift != null) {
            sendLuckGiftAction(extras);
        }
    }

    /**
     * Validates a parcel send: a parcel must be chosen, the count read by GiftSelectionStore must
     * not be negative, and receivers are required unless the panel is groupSource 1 or the parcel
     * targets the sender. Then count times receivers must not exceed the parcels owned: 3
     * receivers with count 2 and 5 owned need 6, leave -1 and show the not-enough tip, while 1
     * receiver needs 2 and sends.
     */
    private void sendParcelAction() {
        if (selectedParcel == null) {
            ToastUtils.show(AppContextHolder.get(), context.getResources().getString(R.string.live_parcel_chose_tip));
            return;
        }
        LiveGiftCount liveGiftCount = (LiveGiftCount) multipleNumView.getTag();
        String extras = liveGiftCount != null ? liveGiftCount.countString : "";

        int giftCount = GiftSelectionStore.getGiftCount(multipleNumView);
        if (giftCount < 0) {
            ToastUtils.show(AppContextHolder.get(), context.getResources().getString(R.string.live_parcel_count_error_tip));
            return;
        }

        // without selected receivers only fun-only panels or self-target parcels may be used
        int targetCount = getGuestUserIds().size();
        if (targetCount == 0 && groupSource != 1 && !isParcelSelfTarget()) {
            ToastUtils.show(AppContextHolder.get(), context.getResources().getString(R.string.live_parcel_count_chose_error));
            return;
        }
        // With no receiver list the parcel goes to the single receiver from setReceiverId, so it
        // counts as one target.
        if (targetCount == 0) {
            targetCount = 1;
        }

        // A count of 0 is handed to sendParcel unchanged for one target and is refused only for
        // several.
        if (giftCount == 0 && targetCount > 1) {
            ToastUtils.show(AppContextHolder.get(), context.getResources().getString(R.string.live_parcel_allin_error_tip));
        } else if (giftCount == 0 && targetCount == 1) {
            sendParcel(extras, giftCount);
        } else {
            int needCount = targetCount * giftCount;
            int surplus = selectedParcel.count - needCount;
            if (surplus >= 0) {
                sendParcel(extras, giftCount);
            } else {
                ToastUtils.show(AppContextHolder.get(), context.getResources().getString(R.string.live_parcel_not_enough_tip));
            }
        }
    }

    /**
     * Balance row for ordinary groups: the recharge text shows, the caption hides, and the session
     * balance is read through RxDB.async and written in onSucceed; a failure leaves the old text.
     */
    private void showLizhiBalance() {
        balanceText.setText(context.getString(R.string.lizhi_popu_lizhi_over));
        balanceText.setVisibility(View.GONE);
        rechargeText.setVisibility(View.VISIBLE);
        arrowIcon.setTextColor(context.getResources().getColor(R.color.color_00c3ff));
        coinIcon.setText(context.getString(R.string.ic_gold));
        RxDB.async(new RxDB.RxGetDBDataListener<Integer>() {
            @Override
            public Integer getData() {
                return SessionManager.getInstance().getLizhiBalance();
            }

            @Override
            public void onSucceed(Integer balance) {
                ILizhiHandlePopu.this.moneyText.setText(String.format("%d", balance));
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Balance row for the -10088 group: caption shown, recharge text hidden, lucky icon, and the
     * amount filled by refreshCoinBalance.
     */
    private void showLuckyBalance() {
        balanceText.setText(context.getString(R.string.lizhi_popu_lizhi_luck));
        balanceText.setVisibility(View.VISIBLE);
        rechargeText.setVisibility(View.GONE);
        coinIcon.setText(context.getString(R.string.ic_luck));
        arrowIcon.setTextColor(context.getResources().getColor(R.color.color_80ffffff));
        refreshCoinBalance();
    }

    private void showAllGiftLayout() {
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes the pager page of the selected product.
     */
    private void updateDefaultPosition() {
        if (pagerAdapter == null || pagerAdapter.getGroups() == null || pagerAdapter.getGroups().size() <= 0) {
            return;
        }

        // Called only from dismissInternal. Walks the groups in pager order, adding ceil(size/8)
        // pages per gift or parcel group and one per empty parcel group, the same counting
        // buildPageMap uses, until the selection is found. Example: earlier groups of 10 and 3
        // gifts give pageCount 3; the 10th item of the next group gives ceil((24+10)/8)-1 = 4,
        // that group's second page.
        int pageCount = 0;
        boolean selected = false;
        for (int i = 0; i < pagerAdapter.getGroups().size(); i++) {
            LiveGiftGroup group = (LiveGiftGroup) pagerAdapter.getGroups().get(i);

            if (group == null || group.gifts == null || group.gifts.size() <= 0) {
                if (group != null && group.parcels != null && group.parcels.size() > 0) {
                    for (int j = 0; j < group.parcels.size(); j++) {
                        if (selectGroupId == group.groupId && selectProductId == group.parcels.get(j).itemId) {
                            int index = j + 1;
                            defaultPosition = (int) Math.ceil((double) (pageCount * 8 + index) / (double) 8) - 1;
                            Logger2.debug("\u66f4\u65b0 defaultPosition = " + defaultPosition);
                            selected = true;
                            break;
                        }
                    }

                    pageCount += (int) Math.ceil(((double) group.parcels.size()) / 8);
                } else if (group.groupId == LIVE_PARCEL_GROUP_ID) {
                    if (selectGroupId == group.groupId) {
                        defaultPosition = 0;
                        Logger2.debug("\u66f4\u65b0 defaultPosition = " + defaultPosition);
                        selected = true;
                    }
                    pageCount += 1;
                }
            } else {
                for (int j = 0; j < group.gifts.size(); j++) {
                    if (selectGroupId == group.groupId && selectProductId == group.gifts.get(j).productId) {
                        int index = j + 1;
                        defaultPosition = (int) Math.ceil((double) (pageCount * 8 + index) / (double) 8) - 1;
                        Logger2.debug("\u66f4\u65b0 defaultPosition = " + defaultPosition);
                        selected = true;
                        break;
                    }
                }
                pageCount += (int) Math.ceil(((double) group.gifts.size()) / 8);
            }

            if (selected) {
                break;
            }
        }
    }

    /**
     * Adjusts the balance row and the head/receiver area for the current group: -10088 uses the
     * lucky layout, the parcel group id the parcel layout, any other id the gift layout. Runs
     * after rebuilds, tab changes and gift selection events.
     */
    private void refreshSelectedView() {
        if (selectGroupId == -10088L) {
            showEmptyLuckyTab();
        } else if (selectGroupId == LIVE_PARCEL_GROUP_ID) {
            showParcelTab();
        } else {
            showGiftTab();
        }
    }

    @Override
    public boolean dismissPopu(Runnable runnable) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (sendGiftListener != null) {
            sendGiftListener.onDismiss(runnable != null);
        }

        if (sendGiftListener != null) {
            sendGiftListener.savePosition(selectGroupId, selectProductId);
        }
        if (loadingView != null) loadingView.hide();

        forcedGroupIndex = -1;
        groupPageMap.clear();

        if (isShowing) {
            dismissInternal(runnable);

            NetSceneQueue.getInstance().unregister(128, this);
            dismissListener.onDismiss();
            return true;
        } else if (runnable != null) {
            runnable.run();
        }
        GiftSelectionStore.setGiftSelectionKey("");
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return rootView.dispatchKeyEvent(event);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        if (scene == null) {
            return;
        }

        if (scene.getOp() == 128
                && scene instanceof NetSceneRequest
                && (errType == 0 || errType == 4)
                && errCode < 246) {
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

    @Override
    public void onClick(View v) {
        // One handler for the parcel use button, the five views of the balance row, and the two
        // halves of the count/send control.
        int id = v.getId();
        if (id == R.id.live_parcel_use_button) {
            if (selectedParcel != null) {
                sendParcelAction();
            }
        } else if (id == R.id.lizhi_popu_coin_img
                || id == R.id.lizhi_popu_money
                || id == R.id.lizhi_popu_arrows
                || id == R.id.lizhi_popu_balance
                || id == R.id.lizhi_popu_recharge_tv) {
            // Balance row tap. Without an available session the login entrance opens. For the
            // -10088 group with a lucky presenter, that presenter handles recharge. Otherwise
            // b_2.a is called and, when LiveRechargeChecker.check returns false and the host is an
            // LZTradeActivity, recharge starts with the selected gift's product id (0 with none).
            // Every path with a session closes the panel.
            if (SessionManager.getInstance().isAvailable()) {
                if (isFunMode() && luckyPresenter != null) {
                    luckyPresenter.toRechargeAction();
                    dismissPopu(null);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("liveId", liveId);
                    com.wbtech.ums.b_2.a(context, "EVENT_LIVE_ITEMPANEL_RECHARGE_CLICK", jsonObject.toString(), 1);
                } catch (JSONException e) {
                    Logz.e(e);
                }

                if (!LiveRechargeChecker.check(context, false, 0, liveId) && context instanceof LZTradeActivity) {
                    LZTradeActivity activity = (LZTradeActivity) context;
                    activity.startRechargeForResult(selectedGift != null ? selectedGift.productId : 0L, 3, 1, 2);
                }
                dismissPopu(null);
            } else {
                AppRouter.AppConfigHolder.hostService.loginEntranceUtilStartActivity(context);
            }
        } else if (id == R.id.multiple_live_btn_right) {
            // Send button: on the tab whose title equals the parcel tab string, a chosen parcel
            // goes through sendParcelAction. Otherwise a selected gift takes the lucky path for
            // the -10088 group or the balance-checked gift path.
            int indexTab = tabLayout.getSelectedTabPosition();
            Object tabTag = tabLayout.getTabAt(indexTab).getTag();

            if (tabTag instanceof LiveGiftGroup) {
                LiveGiftGroup group = (LiveGiftGroup) tabTag;
                String tabTitle = context.getResources().getString(R.string.live_parcel_tab_title);
                if (group.title != null && group.title.equals(tabTitle) && selectedParcel != null) {
                    sendParcelAction();
                    return;
                }
            }

            if (selectedGift != null) {
                Logz.i("\u8d60\u9001\u793c\u7269\u7ec4id\u4e3a:%s", selectGroupId);
                if (isFunMode()) {
                    refreshSendButton();
                } else {
                    sendGiftAction();
                }
            }
        } else if (id == R.id.multiple_live_btn_left) {
            // The count popup is built on first use and reused. A picked count shows its number,
            // or its title when count is 0 or less, and is kept as the view tag for the send
            // paths; the arrow points down while the popup is open and back up when it closes.
            if (multipleGiftPopup == null) {
                multipleGiftPopup = new LiveMultipleGiftPopup(context, new LiveMultipleGiftPopup.onMultipleGiftClickListener() {
                    @Override
                    public void onItemMultipleGiftClick(LiveGiftCount liveGiftCount) {
                        if (liveGiftCount != null) {
                            String title = String.valueOf(liveGiftCount.count);
                            if (liveGiftCount.count <= 0) {
                                title = liveGiftCount.title;
                            }
                            multipleNumView.setText(title);
                            multipleNumView.setTag(liveGiftCount);
                        }
                    }

                    @Override
                    public void onPopDimission() {
                        multipleIconFont.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_up));
                    }
                });
            }
            multipleIconFont.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_down));
            com.wbtech.ums.b_2.b(context, "EVENT_LIVE_PRESENT_GIFTCOUNTLIST");
            multipleGiftPopup.showAt(multipleLayout);
        }
    }

    @Override
    public void onClickRecharge(Action action) {
        AppRouter.AppConfigHolder.actionService.action(action, context);
    }

    @Override
    public void onGetGiftError() {
        Logger2.info("parcel - \u83b7\u53d6\u793c\u7269\u5931\u8d25", new Object[0]);
    }

    @Override
    public void onGetParcelError() {
        Logger2.info("parcel - \u83b7\u53d6\u5305\u88f9\u5931\u8d25", new Object[0]);
        refreshGroups(false);
    }

    @Override
    public void onListLiveGiftGroup(List<LiveGiftGroup> liveGiftGroup) {
        Logger2.info("parcel - \u83b7\u53d6\u793c\u7269\u6210\u529f", new Object[0]);
        // A fresh panel (selectGroupId still 0) defaults to the first group returned; a remembered
        // group is kept.
        if (liveGiftGroup.size() > 0 && selectGroupId == 0L && liveGiftGroup.get(0) != null) {
            selectGroupId = liveGiftGroup.get(0).groupId;
        }
        hideLoadingView();
        hideRefreshView();
        if (pagerAdapter == null) {
            pagerAdapter = new GiftViewPagerAdapter(context);
        }
        // refreshGroups tests only bit 1, so gift groups trigger a rebuild through the true flag
        // and a non-empty groupList.
        loadSteps |= 2;
        groupList = filterGroups(liveGiftGroup);
        refreshGroups(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftSelectedEvent(GiftSelectedEvent event) {
        if (event.data instanceof LiveGiftProduct) {
            Logz.d("onLiveGiftSelectedEvent livegiftproduct");
            setSelectedGift(((LiveGiftProduct) event.data));
            selectedGift.isSelected = true;
            rightButtonLayout.setEnabled(selectedGift == null ? false : true);
            if (sourceType == SOURCE_MULTI) {
                setMultipleEnabled(selectedGift.multiple);
            } else {
                setMultipleEnabled(false);
            }

            setParcelTabVisible(false);
            refreshSelectedView();
        } else if (event.data instanceof LiveParcelProduct) {
            Logz.d("onLiveGiftSelectedEvent LiveParcelProduct");
            LiveParcelProduct liveParcelProduct = ((LiveParcelProduct) event.data);
            setSelectedParcel(liveParcelProduct);
            selectedParcel.isSelected = true;
            if (sourceType == SOURCE_MULTI) {
                setMultipleEnabled(selectedParcel.isSupportMuti());
            } else {
                setMultipleEnabled(false);
            }

            setParcelTabVisible(true);
            setSendEnabled(liveParcelProduct.enable);
            setTabButtonsEnabled(liveParcelProduct.enable, selectedParcel.isSupportMuti());

            renderParcelSelection(selectedParcel);
        }
    }

    @Override
    public void onUpdateLiveLuckyGift(String groupName, List<LiveGiftProduct> giftProducts) {
        if (giftProducts == null || giftProducts.isEmpty()) {
            Logger2.warn("luckyGift - \u5e78\u8fd0\u8c46\u793c\u7269\u4e3a\u7a7a");
            luckyGroup = null;
            refreshGroups(true);
            return;
        } else {
            Logger2.warn("luckyGift - \u83b7\u53d6\u5e78\u8fd0\u8c46\u793c\u7269\u6210\u529f " + giftProducts.size());
        }

        loadSteps |= 4;
        luckyGroup = buildLuckyGroup(false, groupName, giftProducts);
        if (pagerAdapter == null) {
            pagerAdapter = new GiftViewPagerAdapter(context);
        }
        refreshGroups(true);
    }

    @Override
    public void onUpdateParcel(List<LiveParcelProduct> parcels) {
        loadSteps |= 1;
        if (parcels == null) {
            Logger2.info("parcel - \u5305\u88f9\u4e3a\u7a7a", new Object[0]);
            parcelGroup = buildParcelGroup(false, null);
            refreshGroups(true);
            return;
        } else {
            Logger2.info("parcel - \u83b7\u53d6\u5305\u88f9\u6210\u529f", new Object[0]);
        }

        parcelGroup = buildParcelGroup(false, parcels);
        if (pagerAdapter == null) {
            pagerAdapter = new GiftViewPagerAdapter(context);
        }
        refreshGroups(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletUpdate(WalletUpdateEvent event) {
        // Selections other than -10088 show lizhi and money changes; any other update is ignored.
        if (event.isLizhiChanged() && !isFunMode()) {
            if (moneyText != null) {
                moneyText.setText(String.format("%d", event.getLizhiValue()));
            }
        }
        // Money changes are written after lizhi changes, so when both flags are set the money
        // value is the one left on screen.
        if (event.isMoneyChanged() && !isFunMode()) {
            if (moneyText != null) {
                moneyText.setText(String.format("%d", event.getMoneyValue()));
            }
        }
    }

    @Override
    public void renderCoin(int coin) {
        if (this.moneyText != null && !isFunMode()) {
            this.moneyText.setText(String.valueOf(coin));
        }
    }


    @Override
    public void renderMoneyTextView() {
        if (this.moneyText != null && !isFunMode()) {
            SessionDBHelper sessionDBHelper = SessionManager.getInstance();
            if (sessionDBHelper.isAvailable()) {
                this.moneyText.setText(String.valueOf(sessionDBHelper.getLizhiBalance()));
            } else {
                this.moneyText.setText(String.valueOf(0));
            }
        }
    }

    @Override
    public void resetPopu() {
        renderMoneyTextView();
    }

    @Override
    public void setOnSendGiftButtonClickListener(OnSendGiftButtonClickListener onSendGiftButtonClickListener) {
        this.sendGiftListener = onSendGiftButtonClickListener;
    }

    @Override
    public void setReceiverId(long userId, long receiverId, String receiverName) {
        this.hostUserId = userId;
        this.receiverId = receiverId;
        if (StringUtils.isBlank(receiverName) && receiverId > 0L) {
            User user = UserStorage.getInstance().getUser(receiverId);
            if (user != null) {
                receiverName = user.name;
            }
        }
        this.receiverName = receiverName;
    }

    @Override
    public void setSource(String sourceFrom, String extra, int sourceType, int sourceIndex) {
        if (extra == null) {
            this.sourceExtra = "";
        } else {
            this.sourceExtra = extra;
        }
        this.sourceFrom = sourceFrom;
        this.sourceType = sourceType;
        this.sourceIndex = sourceIndex;
        useExtraJson = false;
    }

    @Override
    public void setUserIcon(long userId) {
        LiveUserCache.getInstance().loadUser(LiveSessionManager.getLiveSession().getLiveId(), userId, new BaseCallback<LiveUser>() {
            @Override
            public void onResponse(LiveUser gliveUser) {
                if (gliveUser != null) {
                    ImageLoaderHolder.getInstance().load(gliveUser.portrait)
                            .circle()
                            .centerCrop()
                            .build()
                            .placeholder(R.drawable.default_user_cover)
                            .into(receiverAvatar);
                    if (receiverNickname != null) {
                        String userName = gliveUser.name;
                        receiverNickname.setText(userName == null ? "" : userName);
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

    @Override
    public void showPopu() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (SessionManager.getSessionHelper().hasSession() && parcelPresenter == null) {
            parcelPresenter = new LiveParcelProductsPresenter(this);
        } else if (!SessionManager.getSessionHelper().hasSession()) {
            parcelPresenter = null;
        }

        if (SessionManager.getSessionHelper().hasSession() && null == luckyPresenter && !isLuckyPanelDisabled()) {
            luckyPresenter = new LiveLuckyGiftPresenter(this);
        } else if (!SessionManager.getSessionHelper().hasSession()) {
            luckyPresenter = null;
        }
        setChecked(true);

        NetSceneQueue.getInstance().register(128, this);
        NetSceneQueue.getInstance().doScene(new NetSceneRequest(2));
        refreshPopu();

        IHostModuleService iRingService = AppRouter.AppConfigHolder.hostService;
        iRingService.updateWalletCoinAndLuckyBean();
    }

    @Override
    public void showRefreshView() {
        if (refreshView != null) {
            refreshView.setVisibility(View.VISIBLE);
        }
        rightButtonLayout.setEnabled(selectedGift != null ? true : false);
    }

    /**
     * Send path for non-lucky gifts. With a session the total is the chosen count times the
     * selected receivers (at least 1); for example count 10 to 3 receivers asks
     * calcRemainingBalance about 30 gifts at the gift's price. A result of 0 or more goes to
     * sendGiftWithCheck; a negative one shows a not-enough tip in a BaseActivity host when
     * LiveRechargeChecker.check returns false, closes the panel when it returns true, and then
     * runs both reports.
     */
    private void sendGiftAction() {
        LiveGiftCount liveGiftCount = (LiveGiftCount) multipleNumView.getTag();
        String extras = liveGiftCount == null ? "" : liveGiftCount.countString;

        if (!SessionManager.getSessionHelper().hasSession()) {
            if (context instanceof NeedLoginOrRegisterActivity) {
                ((NeedLoginOrRegisterActivity) context).intentForLogin();
            } else {
                sendGiftClick(extras);
            }
        } else {
            // remaining balance after paying count * receivers
            int giftCount = GiftSelectionStore.getGiftCount(multipleNumView);
            int targetSize = getSelectedUserIds().size();
            if (targetSize == 0) {
                targetSize = 1;
            }
            int res = selectedGift != null && selectedGift != null ? GiftSelectionStore.calcRemainingBalance(giftCount * targetSize, selectedGift.price) : 0;

            if (res >= 0) {
                sendGiftWithCheck(extras);
            } else {
                if (!LiveRechargeChecker.check(context, true, selectedGift.price, liveId)) {
                    if (context instanceof BaseActivity) {
                        String msg = GiftSelectionStore.buildNotEnoughTip(context, giftCount * targetSize, selectedGift != null && selectedGift != null ? selectedGift.name : "", res);
                        GiftSelectionStore.showTip((BaseActivity) context, selectedGift.productId, msg, 3);
                    }
                } else {
                    dismissPopu(null);
                }
                reportGiftSendParcel();
                reportGiftSendStat();
            }
        }
    }

    /**
     * Final hand-off for ordinary gifts: with useExtraJson the JSON overload receives
     * extraJsonObject, else the positional overload receives the source fields and the count
     * string. Without a listener nothing is sent.
     */
    private void sendGiftClick(String extras) {
        if (sendGiftListener != null) {
            if (useExtraJson) {
                this.sendGiftListener.onSendGiftClicked(selectedGift, hostUserId, receiverId, receiverName, sourceFrom, extraJsonObject);
            } else {
                this.sendGiftListener.onSendGiftClicked(selectedGift, hostUserId, receiverId, receiverName, sourceFrom, sourceType, sourceIndex, sourceExtra, extras);
            }
        }
    }

    /**
     * Lucky gifts have no JSON overload here, so a JSON-configured source sends nothing;
     * sendParcel follows the same rule.
     */
    private void sendLuckGift(String extras) {
        if (sendGiftListener != null && !useExtraJson) {
            this.sendGiftListener.onSendLuckGiftClicked(selectedGift, hostUserId, receiverId, receiverName, sourceFrom, sourceType, sourceIndex, sourceExtra, extras);
        }
    }

    private void sendLuckGiftAction(String extras) {
        sendLuckGift(extras);
    }

    /**
     * multiple is the raw count read by GiftSelectionStore, which sendParcelAction lets be 0 for a
     * single target.
     */
    private void sendParcel(String extras, int multiple) {
        if (sendGiftListener != null && !useExtraJson) {
            sendGiftListener.onSendParcelClicked(selectedParcel, hostUserId, receiverId, receiverName, extras, multiple);
        }
    }

    /**
     * Box gifts show a one-time tip dialog first when the app config enables it.
     */
    private void sendGiftWithCheck(String extras) {
        if (sendGiftListener != null && selectedGift != null) {
            SessionDBHelper sessionDBHelper = SessionManager.getInstance();
            if (sessionDBHelper.isAvailable()) {
                if (selectedGift == null) {
                    return;
                }
                // Type 4 gifts show the tip while the BOX_GIFT_DIALOG_TIP_ key for this uid is
                // unread and config 1001 holds a non-zero Integer; both the tip path and the
                // direct path send an empty count string rather than extras.
                if (selectedGift.type == 4) {
                    String tipKey = getBoxGiftDialogTipKey(sessionDBHelper);
                    boolean tipRead = LiveUtils.isRedTipRead(tipKey);
                    Object configValue = AppRouter.AppConfigHolder.hostService.getAppConfig().getValue(1001);
                    boolean tipEnabled = (configValue != null && configValue instanceof Integer ? ((Integer) configValue).intValue() : 0) != 0;
                    if (!tipRead && tipEnabled) {
                        showBoxGiftTip("", tipKey);
                    } else {
                        sendGiftClick("");
                    }
                } else {
                    sendGiftClick(extras);
                }
            } else {
                sendGiftClick(extras);
            }
        }
    }

    /**
     * Targets are the selected receiver ids or, with none, receiverId; the third argument is 1
     * only when receivers were selected. Any exception is logged and swallowed, so the send path
     * carries on.
     */
    private void reportGiftSendStat() {
        try {
            if (selectedGift != null) {
                List<Long> targets = new ArrayList<>();
                boolean allSelect = isAllGiftSelected();
                List<Long> targetSize = getSelectedUserIds();
                if (targetSize != null && targetSize.size() > 0) {
                    targets.addAll(targetSize);
                } else {
                    targets.add(receiverId);
                }

                int count = GiftSelectionStore.getGiftCount(multipleNumView);
                LiveBaseUtils.reportGiftSend(sourceType, selectedGift.productId, targetSize.size() > 0 ? 1 : 0, liveId, targets, selectGroupId, count, selectedGift.price, allSelect);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Same target rule as reportGiftSendStat, but here the flag is 1 only when more than one
     * receiver is selected, and the type argument is fixed at 2.
     */
    private void reportGiftSendParcel() {
        try {
            if (selectedGift != null) {
                List<Long> targets = new ArrayList<>();
                boolean allSelect = isAllGiftSelected();
                List<Long> targetSize = getSelectedUserIds();
                if (targetSize != null && targetSize.size() > 0) {
                    targets.addAll(targetSize);
                } else {
                    targets.add(receiverId);
                }

                int count = GiftSelectionStore.getGiftCount(multipleNumView);
                int giftType = 2;

                LiveBaseUtils.reportParcelSend(selectedGift.productId, targets, count, targetSize.size() <= 1 ? 0 : 1, liveId, selectGroupId, selectedGift.price, allSelect, giftType, 0);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Refills only after hideAllGiftLayout has created the receiver list views.
     */
    private void refreshAllGiftUsers() {
        if (allGiftLayout != null) {
            initAllGiftUsers();
        }
    }

    /**
     * Builds the receiver list from the live session's room: the current user first and
     * pre-selected, then one entry per seat for which LiveGiftUser.create returns one. The list
     * shows when at least one seat gave an entry and neither the -10088 nor the parcel group is
     * selected. refreshPopu clears the adapter through hideAllGiftLayout before calling this, so
     * each show starts from an empty list.
     */
    private void initAllGiftUsers() {
        long currentLiveId = LiveSessionManager.getLiveSession().getLiveId();
        if (currentLiveId > 0L) {
            FunDoMomentRoom doMomentRoom = FunModeManager.getInstance().getDoMomentRoom(currentLiveId);
            if (doMomentRoom != null && !doMomentRoom.seats.isEmpty()) {
                List<LiveGiftUser> users = new ArrayList<>();
                LiveGiftUser currentUser = LiveGiftUser.create(LiveSessionManager.getLiveSession()
                        .getUserId(), -1);
                if (currentUser != null) {
                    currentUser.selected = true;
                    users.add(currentUser);
                }

                boolean flag = false;
                for (int i = 0; i < doMomentRoom.seats.size(); i++) {
                    LiveGiftUser user = LiveGiftUser.create(doMomentRoom.seats.get(i), FunModeManager.getInstance().isGameMode());
                    if (user != null) {
                        users.add(user);
                        flag = true;
                    }
                }

                if (flag && !isFunMode() && !isLuckyMode()) {
                    showAllGiftLayout();
                } else {
                    hideAllGiftLayoutView();
                }

                if (!users.isEmpty() && allGiftUserAdapter != null) {
                    allGiftUserAdapter.addUsers(users);
                }
            }
        }
    }

    /**
     * Only groupSource 0 uses the receiver list; every other source reports false.
     */
    public boolean isAllGiftSelected() {
        if (groupSource == 0 && allGiftUserAdapter != null) {
            return allGiftUserAdapter.isAllSelected();
        }
        return false;
    }

    /**
     * Empty outside groupSource 0; callers treat an empty list as the single receiver from
     * setReceiverId.
     */
    public List<Long> getSelectedUserIds() {
        List<Long> ids = new ArrayList<>();
        if (groupSource == 0) {
            if (allGiftUserAdapter != null) {
                ids.addAll(allGiftUserAdapter.getSelectedUserIds());
            }
        }

        return ids;
    }

    /**
     * Narrower than getSelectedUserIds: ids are returned only for a selected guest-and-host
     * parcel, so every other parcel type gets an empty list.
     */
    public List<Long> getGuestUserIds() {
        List<Long> guestIds = new ArrayList<>();
        if (selectedParcel != null && groupSource == 0 && allGiftUserAdapter != null
                && selectedParcel.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {
            guestIds.addAll(allGiftUserAdapter.getSelectedUserIds());
        }
        return guestIds;
    }

    /**
     * Rebuilds the whole panel from groupList: resets loadSteps, puts the parcel group first and
     * the lucky group last (removing earlier copies by id first), recomputes the page map,
     * restores the default tab and page, then rebinds pager and tabs. Order matters:
     * setDefaultSelection reads page lists from the adapter configured just before it, and
     * bindTabs selects defaultTab, firing onTabSelected against the new pager.
     */
    private void initEmptyView() {
        loadSteps = 0;
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        if (parcelGroup != null) {
            Iterator<LiveGiftGroup> it = groupList.iterator();
            while (it.hasNext()) {
                LiveGiftGroup group = it.next();
                if (group.groupId == LIVE_PARCEL_GROUP_ID) {
                    it.remove();
                }
            }
            groupList.add(0, parcelGroup);
        }
        if (luckyGroup != null) {
            Iterator<LiveGiftGroup> it = groupList.iterator();
            while (it.hasNext()) {
                LiveGiftGroup group = it.next();
                if (group.groupId == -10088L) {
                    it.remove();
                }
            }
            groupList.add(luckyGroup);
        }

        resetGroupState();
        buildPageMap(groupList);

        // pageIndex now holds the total page count produced by buildPageMap.
        if (pagerAdapter != null) {
            pagerAdapter
                    .setPageSize(8)
                    .setPageCount(pageIndex)
                    .setGroupPageMap(groupPageMap)
                    .setParcelClickListener(giftItemClickListener);
        }

        setDefaultSelection(groupList);
        bindPager(groupList);
        bindTabs(groupList);
        refreshSelectedView();
    }

    @NonNull
    private String getBoxParcelRedTipKey() {
        StringBuilder builder = new StringBuilder();
        builder.append("BOX_PARCEL_RED_TIP_");

        SessionDBHelper sessionDBHelper = SessionManager.getInstance();
        if (sessionDBHelper.isAvailable()) {
            builder.append(String.valueOf(sessionDBHelper.getUid()));
        }

        return builder.toString();
    }

    private void hideAllGiftLayoutView() {
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lazily sets up the receiver list layout and clears its users.
     */
    private void hideAllGiftLayout() {
        // Views are looked up and wired on the first call only; later calls just clear the users.
        // Creation leaves the layout visible, and showGiftTab, showParcelTab and initAllGiftUsers
        // set its visibility afterwards.
        if (allGiftLayout == null) {
            allGiftLayout = (RelativeLayout) rootView.findViewById(R.id.v_all_gift_layout);
            chooseAllButton = (ShapeTvTextView) rootView.findViewById(R.id.btn_gift_choose_all);
            userRecyclerView = (RecyclerView) rootView.findViewById(R.id.v_gift_user_list);
            allGiftLayout.setVisibility(View.VISIBLE);

            if (allGiftUserAdapter == null) {
                allGiftUserAdapter = new AllGiftUserAdapter(context);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            userRecyclerView.setAdapter(allGiftUserAdapter);
            userRecyclerView.setLayoutManager(layoutManager);
            chooseAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allGiftUserAdapter.toggleSelectAll();
                }
            });
        }
        if (allGiftUserAdapter != null) {
            allGiftUserAdapter.clearUsers();
        }
    }

    private boolean isAllGiftLayoutShown() {
        return allGiftLayout != null && allGiftLayout.getVisibility() == View.VISIBLE;
    }

    private boolean hasParcelTarget() {
        return parcelTargetId > 0L;
    }

    private boolean isLuckyPanelDisabled() {
        return luckyPanelDisabled;
    }

    /**
     * Removes the first group whose title equals the fixed string from the list passed in, so the
     * caller's list changes too, and returns a new list holding the rest.
     */
    private List<LiveGiftGroup> filterGroups(List<LiveGiftGroup> list) {
        List<LiveGiftGroup> filteredList = new ArrayList<LiveGiftGroup>();

        int guardIndex = -1;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if ("\u5b88\u62a4\u56e2".equals(list.get(i).title)) {
                    guardIndex = i;
                    break;
                }
            }
        }

        if (guardIndex >= 0) {
            list.remove(guardIndex);
        }
        filteredList.addAll(list);

        return filteredList;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setExtraUpdate(long hostId, boolean allSelect, boolean passive) {
    }

    public void setParcelTargetId(long parcelTargetId) {
        this.parcelTargetId = parcelTargetId;
    }


    /**
     * Keeps the tab strip and the spring indicator in step with the single ViewPager. The
     * indicator is bound to a per-tab CountViewPager, so global positions are translated to the
     * index within the current group's pages before being forwarded.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // refreshPopu sets skipSlideReport on every show, so the first group change after showing
        // is not reported; later group changes pass the group id to b_2.a twice.
        private void recordGroupSlide(TabLayout.Tab tab) {
            if (null != tab && null != tab.getTag()) {
                try {
                    LiveGiftGroup tagGroup = (LiveGiftGroup) tab.getTag();
                    JSONObject tabJson = new JSONObject();
                    tabJson.put("groupId", tagGroup.groupId);

                    if (skipSlideReport) {
                        skipSlideReport = false;
                    } else {
                        com.wbtech.ums.b_2.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS_SLIDE", tabJson.toString());

                        String eventLabel = String.format(Locale.CHINA, "{\"source\": \"%s\"}", tagGroup.groupId);
                        com.wbtech.ums.b_2.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS", eventLabel);
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (null != springIndicator) {
                ViewPager.SimpleOnPageChangeListener lis = springIndicator.getOnPageChangeListener();
                if (null != lis) {
                    try {
                        lis.onPageScrollStateChanged(state);
                    } catch (Exception ign) {
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (null != springIndicator && null != pagerAdapter) {
                ViewPager.SimpleOnPageChangeListener lis = springIndicator.getOnPageChangeListener();
                if (null != lis) {
                    // getPageIndexes gives the pages of the group that owns the position; pages
                    // [3, 4, 5] and position 4 give sub-position 1 for the indicator.
                    List<Integer> indexList = pagerAdapter.getPageIndexes(position);
                    if (null != indexList && indexList.size() > 0) {
                        int subPosition = indexList.indexOf(position);
                        try {
                            lis.onPageScrolled(subPosition, positionOffset, positionOffsetPixels);
                        } catch (Exception ign) {
                        }
                    }
                }
            }
        }

        /**
         * Switches the tab when the pager crosses into another group's pages.
         */
        @Override
        public void onPageSelected(int position) {
            if (null != springIndicator && null != pagerAdapter) {
                ViewPager.SimpleOnPageChangeListener lis = springIndicator.getOnPageChangeListener();
                if (null != lis) {
                    List<Integer> indexList = pagerAdapter.getPageIndexes(position);
                    if (null != indexList && indexList.size() > 0) {
                        int subPosition = indexList.indexOf(position);
                        try {
                            lis.onPageSelected(subPosition);
                        } catch (Exception ign) {
                        }
                    }
                }
            }

            // A page change caused by a tab click (tabClickSelect) or by restoring the default
            // page (useDefaultPosition) is consumed here and does not move the tab again.
            prevPosition = currentPosition;
            currentPosition = position;
            if (tabClickSelect) {
                prevPosition = currentPosition;
                tabClickSelect = false;
                return;
            } else if (useDefaultPosition) {
                prevPosition = currentPosition;
                useDefaultPosition = false;
                return;
            }

            if (prevPosition == currentPosition) {
                return;
            }

            // Crossing a group boundary moves the tab one step in the swipe direction, clamped to
            // the tab range; swiping forward from the last page of tab 1 selects tab 2, whose
            // onTabSelected then targets that group's first page.
            if (pagerAdapter != null && pagerAdapter.isDifferentGroup(prevPosition, currentPosition)) {
                int selectedPosition = tabLayout.getSelectedTabPosition();
                if (prevPosition < currentPosition) {
                    selectedPosition++;
                } else if (prevPosition > currentPosition) {
                    selectedPosition--;
                } else {
                    selectedPosition = 0;
                }
                if (selectedPosition > tabLayout.getTabCount() - 1) {
                    selectedPosition = tabLayout.getTabCount() - 1;
                }
                if (selectedPosition < 0) selectedPosition = 0;

                TabLayout.Tab selectedTab = tabLayout.getTabAt(selectedPosition);
                recordGroupSlide(selectedTab);

                selectedTab.select();
                updateTabTitle(selectedTab);
            }
        }
    };

    private int pageIndex = 0;
    private Map<Long, List<Integer>> groupPageMap = new HashMap<>();
    private int prevTabPosition = 0;
    private int currentTabPosition = -1;

    private int prevPosition = 0;
    private int currentPosition = 0;

    private volatile boolean tabClickSelect = false;
    private volatile boolean useDefaultPosition = false;
    private volatile boolean firstSelectPending = false;

    private volatile boolean skipSlideReport = false;

    /**
     * Runs for tab taps, swipes across groups, and the selects made by bindTabs and the layout
     * listener. It updates the balance row for parcel versus other groups, remembers group and
     * tab, moves the pager to a page chosen by the flags or the swipe direction, sizes the
     * indicator to the group's pages, shows the group's guide icon and clears its red point.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            if (pagerAdapter == null) {
                return;
            }

            final LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
            if (group.groupId == LIVE_PARCEL_GROUP_ID) {
                setParcelTabVisible(true);
                List<LiveParcelProduct> parcelsForParcelGroup = group.parcels;
                // A parcel group without items disables both send controls and hides the head
                // view.
                if (parcelsForParcelGroup == null || parcelsForParcelGroup.size() == 0) {
                    setSendEnabled(false);
                    setTabButtonsEnabled(false, false);
                    headView.setVisibility(View.INVISIBLE);
                }
            } else {
                setParcelTabVisible(false);
            }

            // savePosition receives the new group with the old product id; the delayed reselect
            // below updates selectProductId.
            selectGroup(group.groupId);
            ILizhiHandlePopu.this.setGiftSelectionKey(group.title);
            recordTabPosition(tab);
            Logger2.error("TabLayout \u56de\u8c03 - liveParcelGroupForAppend = " + group.toString());
            updateTabTitle(tab);

            // Target page: the restored defaultPosition, the group's first page after a tab click
            // or a forward swipe, its last page after a backward swipe, else -1, which leaves the
            // pager where it is. Swiping back from page 6 into a group on pages 3 to 5 lands on 5.
            final int[] targetPage = {-1};
            List<Integer> pageIndexes = pagerAdapter.getPagesForGroup(group.groupId);
            if (pageIndexes != null && pageIndexes.size() > 0) {
                if (useDefaultPosition) {
                    Logger2.warn("TabLayout - defaultPosition = " + defaultPosition);
                    useDefaultPosition = false;
                    targetPage[0] = defaultPosition;
                } else if (tabClickSelect) {
                    targetPage[0] = pageIndexes.get(0);
                } else if (prevPosition < currentPosition) {
                    targetPage[0] = pageIndexes.get(0);
                } else if (prevPosition > currentPosition) {
                    targetPage[0] = pageIndexes.get(pageIndexes.size() - 1);
                } else {
                    targetPage[0] = -1;
                }

                if (targetPage[0] != -1 && viewPager != null) {
                    viewPager.setCurrentItem(targetPage[0]);
                }
            }

            // the tab's own pager only feeds the page count of this group to the indicator
            if (pageIndexes != null && pageIndexes.size() > 0) {
                // Setting the tab's CountViewPager count to the group's page count lets the
                // indicator draw that many dots; it is made invisible when the group fits on one
                // page.
                ViewPager selectedViewPager = (CountViewPager) tab.getCustomView().getTag(R.id.live_tab_viewPager);
                int indicatorVisibilty = 0;
                if (selectedViewPager != null) {
                    CountViewPager.FixedCountPagerAdapter selectedViewPagerAdapter = (CountViewPager.FixedCountPagerAdapter) selectedViewPager.getAdapter();
                    if (selectedViewPagerAdapter != null) {
                        selectedViewPagerAdapter.count = pageIndexes.size();
                        springIndicator.setViewPager(selectedViewPager);
                        int pageCountNow = selectedViewPager.getAdapter().getCount();
                        indicatorVisibilty = pageCountNow > 1 ? View.VISIBLE : View.INVISIBLE;
                        springIndicator.setVisibility(indicatorVisibilty);
                    }
                }
            }

            View customView = tab.getCustomView();
            TextView tvName = (TextView) customView.findViewById(R.id.tv_groupName);
            tvName.setTextColor(context.getResources().getColor(R.color.color_00c3ff));

            if (group != null) {
                if (!StringUtils.isEmpty(group.guideIcon)) {
                    tipIcon.setVisibility(View.VISIBLE);
                    LZImageLoader.getInstance().displayImage(group.guideIcon, tipIcon);
                    // Tapping the guide icon starts the group's guideAction as an Action intent
                    // when it is set; a JSON error in guideAction is logged and skips the rest of
                    // the handler, including the b_2.a call.
                    tipIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (!StringUtils.isBlank(group.guideAction)) {
                                    JSONObject jsonAction = new JSONObject(group.guideAction);
                                    Action action = Action.parseJson(jsonAction, "");
                                    Intent intent = AppRouter.AppConfigHolder.actionService.getActionIntent(action, context, "", 0, 0);
                                    if (intent != null && context != null) {
                                        context.startActivity(intent);
                                    }
                                }

                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("groupId", group.groupId);
                                    com.wbtech.ums.b_2.a(context, "EVENT_LIVE_LIVEHOME_ITEMPANEL_GIFT_INFO_CLICK", json.toString(), 1);
                                } catch (JSONException e) {
                                    Logz.e(e);
                                }
                            } catch (JSONException e) {
                                Logger2.error(e);
                            }
                        }
                    });
                } else {
                    tipIcon.setVisibility(View.GONE);
                }
            }

            updateRedPoint(tab, customView, false);

            final int targetpageIndex = targetPage[0];
            // After 150 ms it reselects the remembered product when it is on the target page (or
            // the current page when none was chosen), else the group's first gift or, failing
            // that, its first parcel.
            customView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logz.e("kpt=== run()....");
                    prevTabPosition = currentTabPosition;
                    currentTabPosition = tab.getPosition();

                    boolean hasSelectVisibleItem = false;
                    int realPositon = currentPosition;
                    if (targetpageIndex != -1) realPositon = targetpageIndex;

                    if (group.groupId == LIVE_PARCEL_GROUP_ID) {
                        List<LiveParcelProduct> parcels = pagerAdapter.getParcelsForPage(realPositon);
                        if (parcels != null && parcels.size() > 0) {
                            for (LiveParcelProduct parcel : parcels) {
                                if (selectProductId == parcel.itemId) {
                                    selectParcel(parcel);
                                    hasSelectVisibleItem = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        List<LiveGiftProduct> gifts = pagerAdapter.getGiftsForPage(realPositon);
                        if (gifts != null && gifts.size() > 0) {
                            for (LiveGiftProduct gift : gifts) {
                                if (selectProductId == gift.productId) {
                                    selectGift(gift);
                                    hasSelectVisibleItem = true;
                                    break;
                                }
                            }
                        }
                    }

                    Logz.e("kpt=== run() %s....", hasSelectVisibleItem);
                    if (!hasSelectVisibleItem) {
                        if (group != null && group.getGifts() != null && group.getGifts().size() > 0) {
                            selectGift((LiveGiftProduct) group.getGifts().get(0));
                        } else if (group != null && group.getParcels() != null && group.getParcels().size() > 0) {
                            selectParcel((LiveParcelProduct) group.getParcels().get(0));
                        }
                    }
                }
            }, 150L);

            refreshSelectedView();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Dims the title again; onTabSelected sets the highlight colour.
            TextView unselectTv = (TextView) tab.getCustomView().findViewById(R.id.tv_groupName);
            unselectTv.setTextColor(context.getResources().getColor(R.color.color_4cffffff));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * The tab's custom view is clickable, so this handler does the selecting. tabClickSelect is
     * set only when the tab will change, since reselecting a tab does not call onTabSelected and
     * the flag would never be consumed.
     */
    private View.OnClickListener tabViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int groupPosition = (Integer) v.getTag(R.id.live_tab_index);
            final TabLayout.Tab tab = tabLayout.getTabAt(groupPosition);
            if (tab != null) {
                LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
                String groupId = "" + group.groupId;

                String eventLabel = String.format(Locale.CHINA, "{\"groupId\": \"%s\"}", groupId);
                com.wbtech.ums.b_2.a(context, "EVENT_LIVE_ITEMPANEL_PANEL_CLICK", eventLabel);

                String eventLabel2 = String.format(Locale.CHINA, "{\"source\": \"%s\"}", groupId);
                com.wbtech.ums.b_2.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS", eventLabel2);

                if (!tab.isSelected()) {
                    tabClickSelect = true;
                }
                tab.select();
            }
        }
    };

    /**
     * The send button shows the parcel label on the tab titled with the parcel tab string and the
     * default label on every other tab.
     */
    private void updateTabTitle(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        Object tabTag = tab.getTag();
        if (tabTag != null && tabTag instanceof LiveGiftGroup) {
            LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
            String parcelTitle = context.getResources().getString(R.string.live_parcel_tab_title);
            if (group.title != null && group.title.equals(parcelTitle)) {
                if (rightButtonText != null) {
                    rightButtonText.setText(R.string.live_parcel_item_button);
                    return;
                }
            }
        }
        rightButtonText.setText(R.string.lizhi_popu_lizhi_handle);
    }

    /**
     * An offscreen limit of 5 keeps up to five pages on each side of the current one built.
     */
    private void bindPager(List<LiveGiftGroup> groupList) {
        if (pagerAdapter != null) {
            pagerAdapter.setGroups(groupList);
            viewPager.setOffscreenPageLimit(5);
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recreates every tab with a custom view, its index, a CountViewPager for the indicator and
     * its group as the tag; the divider is hidden on the last tab. Only defaultTab is added
     * selected, which fires onTabSelected; the red points of the other tabs decide the
     * RedPointEvent posted at the end.
     */
    private void bindTabs(List<LiveGiftGroup> groupList) {
        tabLayout.removeAllTabs();
        tabCount = groupList.size();

        boolean hasRed = false;
        for (int i = 0; i < tabCount; i++) {
            LiveGiftGroup group = groupList.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            TextView tv = null;

            tab.setCustomView(R.layout.layout_tab_giftgroup);

            tv = (TextView) tab.getCustomView().findViewById(R.id.tv_groupName);

            View v = tab.getCustomView().findViewById(R.id.viewline);
            if (i == tabCount - 1) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
            }

            tv.setText(group.title);
            tab.setTag(group);

            tab.getCustomView().setClickable(true);
            tab.getCustomView().setTag(R.id.live_tab_index, i);
            tab.getCustomView().setOnClickListener(tabViewClickListener);
            ViewPager viewPager = new CountViewPager(context);
            viewPager.setAdapter(new CountViewPager.FixedCountPagerAdapter());
            tab.getCustomView().setTag(R.id.live_tab_viewPager, viewPager);

            if (i == defaultTab) {
                Logger2.warn("TabLayout - defaultTab = " + defaultTab);
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab, false);
                boolean selectedHasRed = updateRedPoint(tab, tab.getCustomView(), true);
                if (selectedHasRed) {
                    hasRed = selectedHasRed;
                }
            }
        }

        EventBus.getDefault().post(new RedPointEvent(hasRed));
    }

    /**
     * Empty bodies for several listener callbacks; being abstract, subclasses supply whatever the
     * interface requires beyond these.
     */
    public abstract static class EmptyGiftClickListener implements OnSendGiftButtonClickListener {

        @Override
        public void onDismiss(boolean hasAnimation) {

        }

        @Override
        public void onHomePageClick(long userId) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct gift, long hostId, long targetUserId, String
                targetUserName, String sourceFrom, int sourceType, int sourceIndex, String extraInformation, String extraTips) {

        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct gift, long hostId, long targetUserId, String
                targetUserName, String sourceFrom, JSONObject statJson) {

        }

        @Override
        public void onSendParcelClicked(LiveParcelProduct parcel, long hostId, long targetId, String targetName) {
        }

        @Override
        public void savePosition(long selectGroupId, long selectProductId) {

        }
    }

    /**
     * On the first selection after the pager got its adapter, an existing selectedGift (such as
     * one restored by setDefaultSelection) wins over the passed gift; otherwise the old item is
     * unhighlighted and the new one highlighted. In both cases selectProductId follows,
     * groupSource 1 shows the head view, and the gift is queued through DownloadManager when the
     * host policy is 2, else through Helper.
     */
    private void selectGift(LiveGiftProduct gift) {
        resetMultipleNum();

        if (firstSelectPending) {
            firstSelectPending = false;
            if (selectedGift != null) {
                selectedGift.isSelected = true;
                if (selectedGift.itemView != null) {
                    ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
                }
            } else {
                setSelectedGift(gift);
                selectedGift.isSelected = true;
                if (selectedGift.itemView != null) {
                    ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
                }
            }
        } else {
            if (selectedGift != null) {
                selectedGift.isSelected = false;
                if (selectedGift.itemView != null) {
                    ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
                }
            }
            setSelectedGift(gift);
            selectedGift.isSelected = true;
            if (selectedGift.itemView != null) {
                ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
            }
        }

        selectProductId = selectedGift.productId;

        if (groupSource == 1) {
            headView.setVisibility(View.VISIBLE);
            parcelTipsView.setVisibility(View.GONE);
        }
        IHostModuleService iRingService = AppRouter.AppConfigHolder.hostService;
        if (null != iRingService && iRingService.getLoachComponentPolicy() == 2) {
            DownloadManager.getInstance().enqueue(gift);
        } else {
            Helper.INSTANCE.download(gift);
        }
    }

    /**
     * The old item is unhighlighted only when it has a bound view and a different product id, so
     * reselecting the same product keeps its highlight.
     */
    private void setSelectedGift(LiveGiftProduct gift) {
        if (selectedGift != null && selectedGift.itemView != null && selectedGift.getProductId() != gift.getProductId()) {
            selectedGift.isSelected = false;
            ((LzGiftItemView) selectedGift.itemView).setSelectEffect(selectedGift);
        }
        selectedGift = gift;
    }

    /**
     * Same rule as setSelectedGift, comparing parcels by itemId.
     */
    private void setSelectedParcel(LiveParcelProduct parcel) {
        if (selectedParcel != null) {
            if (selectedParcel.itemView != null && selectedParcel.itemId != parcel.itemId) {
                selectedParcel.isSelected = false;
                ((LzParcelItemView) selectedParcel.itemView).setSelectEffect(selectedParcel);
            }
        }
        selectedParcel = parcel;
    }

    /**
     * The remembered tab is reselected by the next bindTabs and by the layout listener.
     */
    private void recordTabPosition(TabLayout.Tab tab) {
        defaultTab = tab.getPosition();
    }

    private void setBalanceVisibility(int visibility) {
        balanceText.setVisibility(visibility);
        coinIcon.setVisibility(visibility);
        moneyText.setVisibility(visibility);
        arrowIcon.setVisibility(visibility);
        rechargeText.setVisibility(visibility);
    }

    /**
     * The parcel use button is hidden and the count/send control shown whatever the flag; only the
     * balance row depends on it, and INVISIBLE for parcels keeps the row's space so the layout
     * does not jump.
     */
    private void setParcelTabVisible(boolean parcelTab) {
        multipleLayout.setVisibility(View.VISIBLE);
        parcelUseLayout.setVisibility(View.GONE);
        if (parcelTab) {
            setBalanceVisibility(View.INVISIBLE);
        } else {
            setBalanceVisibility(View.VISIBLE);
        }
    }

    private void setIndicatorVisible(boolean visible) {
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

    /**
     * The count picker can only be enabled when the item supports multiples.
     */
    private void setTabButtonsEnabled(boolean enable, boolean multiple) {
        rightButtonLayout.setEnabled(enable);
        if (multiple == false) {
            leftButtonLayout.setEnabled(false);
        } else {
            leftButtonLayout.setEnabled(enable);
        }
        rightButtonText.setEnabled(enable);
        multipleIconFont.setVisibility(multiple == false ? View.GONE : View.VISIBLE);
    }

    private void setSendEnabled(boolean enable) {
        parcelUseButton.setEnabled(enable);
    }

    /**
     * Resets the count to 1 first, so every change of selection discards a chosen count.
     */
    private void setMultipleEnabled(boolean enable) {
        resetMultipleNum();
        if (leftButtonLayout != null) leftButtonLayout.setEnabled(enable);
        if (multipleIconFont != null) multipleIconFont.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void resetMultipleNum() {
        if (multipleNumView != null) {
            multipleNumView.setText("1");
            multipleNumView.setTag(null);
        }
    }

    /**
     * Item taps from the pager adapter. Gifts become the selection and are passed to b_2.a with
     * either the JSON source, whose id field is overwritten with the product id in the caller's
     * own object, or a label built from the positional source; parcels are only selected.
     */
    private OnLiveGiftParcelItemClickListener giftItemClickListener = new OnLiveGiftParcelItemClickListener() {
        @Override
        public void onClickItem(Object object) {
            if (object instanceof LiveGiftProduct) {
                selectGift((LiveGiftProduct) object);
                if (useExtraJson) {
                    if (extraJsonObject != null) {
                        try {
                            extraJsonObject.put("id", selectedGift.productId);
                            com.wbtech.ums.b_2.a(context, "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION", extraJsonObject.toString(), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    com.wbtech.ums.b_2.a(context, "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION",
                            LiveBaseUtils.buildGiftClickLabel(sourceExtra, sourceType, selectedGift.productId, sourceIndex), 1);
                }
            } else if (object instanceof LiveParcelProduct) {
                selectParcel((LiveParcelProduct) object);
            }
        }
    };


    /**
     * Updates the red points of the tabs.
     *
     * @param tab      the tab to update, or the selected tab
     * @param tabView  custom view of the tab
     * @param fromInit true while the tabs are being built
     * @return whether any tab shows a red point
     */
    private boolean updateRedPoint(TabLayout.Tab tab, View tabView, boolean fromInit) {
        boolean hasRed;

        // While bindTabs builds tabs only the passed tab is evaluated, and bindTabs posts the
        // event itself.
        if (fromInit) {
            LiveGiftGroup group = (LiveGiftGroup) tab.getTag();
            String redTipKey = getGiftRedTipKey(group);
            hasRed = updateTabRedPoint(tab, group, redTipKey, fromInit);
        } else {
            int tabCount = tabLayout.getTabCount();
            int selectedPosition = tab.getPosition();
            hasRed = false;

            for (int i = 0; i < tabCount; i++) {
                if (selectedPosition == i) {
                    String redTipKey = getGiftRedTipKey((LiveGiftGroup) tab.getTag());
                    View v = tabView.findViewById(R.id.v_redpoint);
                    v.setVisibility(View.GONE);

                    TabLayout.Tab selectedTab = tabLayout.getTabAt(i);
                    if (selectedTab != null) {
                        LiveGiftGroup tagGroup = (LiveGiftGroup) selectedTab.getTag();
                        if (tagGroup.groupId == LIVE_PARCEL_GROUP_ID) {
                            LiveUtils.setRedTipRead(getBoxParcelRedTipKey(), true);
                        }

                        if (tagGroup != null && tagGroup.red) {
                            LiveUtils.setRedTipRead(redTipKey, true);
                        }
                    }
                } else {
                    TabLayout.Tab unselectedTab = tabLayout.getTabAt(i);
                    if (unselectedTab != null) {
                        LiveGiftGroup group = (LiveGiftGroup) unselectedTab.getTag();
                        String redTipKey = getGiftRedTipKey(group);
                        boolean selectedHasRed = updateTabRedPoint(unselectedTab, group, redTipKey, fromInit);
                        if (selectedHasRed) {
                            hasRed = selectedHasRed;
                        }
                    }
                }
            }

            Logger2.info("jonmarsh \u662f\u5426\u5b58\u5728\u7ea2\u70b9\u70b9: %s", hasRed);
            EventBus.getDefault().post(new RedPointEvent(hasRed));
        }

        return hasRed;
    }


    /**
     * Shows or hides the red point of one tab.
     *
     * @return whether the red point is shown
     */
    private boolean updateTabRedPoint(TabLayout.Tab tab, LiveGiftGroup targetGroup, String redTipKey, boolean fromInit) {
        boolean redTipRead = LiveUtils.isRedTipRead(redTipKey);
        View customView = tab.getCustomView();
        View redView = null;
        if (customView != null) {
            redView = customView.findViewById(R.id.v_redpoint);
        }

        if (targetGroup != null) {
            if (targetGroup.groupId == LIVE_PARCEL_GROUP_ID) {
                List<LiveParcelProduct> parcels = targetGroup.parcels;
                if (parcels != null && !parcels.isEmpty()) {
                    boolean boxParcelRedTipRead = LiveUtils.isRedTipRead(getBoxParcelRedTipKey());
                    if (boxParcelRedTipRead && (redView == null || !targetGroup.red)) {
                        redView.setVisibility(View.GONE);
                    } else {
                        if (fromInit) {
                            redView.setVisibility(View.VISIBLE);
                            return true;
                        } else if (!redTipRead) {
                            redView.setVisibility(View.VISIBLE);
                            return true;
                        }
                    }
                    return false;
                }
                redView.setVisibility(View.GONE);
                return false;
            }
            if (targetGroup.red && !redTipRead) {
                if (redView != null) {
                    redView.setVisibility(View.VISIBLE);
                    return true;
                }
            } else {
                if (redView != null) {
                    redView.setVisibility(View.GONE);
                }
            }
        } else {
            if (!redTipRead) {
                if (redView != null) {
                    redView.setVisibility(View.VISIBLE);
                    return true;
                }
            } else {
                if (redView != null) {
                    redView.setVisibility(View.GONE);
                }
            }
        }

        return false;
    }


    @NonNull
    private String getGiftRedTipKey(LiveGiftGroup targetGroup) {
        StringBuilder builder = new StringBuilder();
        builder.append("BOX_GIFT_RED_TIP_");

        if (targetGroup != null) {
            builder.append(targetGroup.groupId + "_");
        }

        SessionDBHelper sessionDBHelper = SessionManager.getInstance();
        if (sessionDBHelper.isAvailable()) {
            builder.append(String.valueOf(sessionDBHelper.getUid()));
        }
        return builder.toString();
    }

    @NonNull
    private String getBoxGiftDialogTipKey(SessionDBHelper sessionDBHelper) {
        return "BOX_GIFT_DIALOG_TIP_" + String.valueOf(sessionDBHelper.getUid());
    }

    /**
     * The dialog is built once and reused, so its callbacks keep the arguments of the first call.
     * OK marks the key read and sends the gift; the agreement link runs the action parsed from
     * config param 1002 when it is a String.
     */
    private void showBoxGiftTip(final String extraTips, final String redTipKey) {
        if (boxTipDialog == null) {
            boxTipDialog = new LiveBoxGiftTipDialog((Activity) context, new LiveBoxGiftTipDialog.OnClickListener() {
                @Override
                public void onAgreenClick() {
                    Object value = AppRouter.AppConfigHolder.hostService.getAppConfigParam(1002);
                    String click = null;
                    if (value != null && value instanceof String) {
                        click = (String) value;
                    }
                    if (click != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(click);
                            Action action = Action.parseJson(jsonObject, "");
                            AppRouter.AppConfigHolder.actionService.action(action, context, "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    com.wbtech.ums.b_2.b(context, "EVENT_LIVE_PRESENT_POPUP_AGREEMENT");
                }

                @Override
                public void onCancelClick() {
                    com.wbtech.ums.b_2.b(context, "EVENT_LIVE_PRESENT_POPUP_CANCLE");
                }

                @Override
                public void onOkClick() {
                    if (boxTipDialog != null) {
                        boxTipDialog.dismiss();
                    }
                    LiveUtils.setRedTipRead(redTipKey, true);
                    sendGiftClick(extraTips);
                    com.wbtech.ums.b_2.b(context, "EVENT_LIVE_PRESENT_POPUP_STUDIO");
                }
            });
        }

        boxTipDialog.setChecked(true)
                .show();
    }

    /**
     * True while the -10088 group is selected; balance, wallet and send paths branch on it.
     */
    public boolean isFunMode() {
        return selectGroupId == -10088L;
    }

    public boolean isLuckyMode() {
        return selectGroupId == LIVE_PARCEL_GROUP_ID;
    }

    @Override
    public void setSource(String sourceFrom, JSONObject jsonObject) {
        this.sourceFrom = sourceFrom;
        this.extraJsonObject = jsonObject;
        this.useExtraJson = true;
    }

    @Override
    public void showImage(BadgeImage image) {
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    /**
     * Clears paging before buildPageMap; defaultTab and defaultPosition stay 0 unless a selection
     * is found afterwards.
     */
    private void resetGroupState() {
        pageIndex = 0;
        if (groupPageMap == null) {
            groupPageMap = new HashMap<>();
        }
        groupPageMap.clear();

        defaultTab = 0;
        defaultPosition = 0;
    }

    /**
     * Gives groups consecutive global pages in list order: ceil(n/8) for gifts, else for parcels,
     * one page for a parcel group without items, none for any other empty group. Parcel group with
     * 3, gifts 17 and lucky 8 give [0], [1, 2, 3], [4] and pageIndex 5. The adapter pages through
     * this map via setGroupPageMap and setPageCount.
     */
    private void buildPageMap(List<LiveGiftGroup> groupList) {
        for (LiveGiftGroup group : groupList) {
            List<LiveGiftProduct> groupGifts = group.gifts;
            List<LiveParcelProduct> groupParcels = group.parcels;
            if (groupGifts != null && groupGifts.size() > 0) {
                addGroupPages(group, groupGifts.size());
            } else if (groupParcels != null && groupParcels.size() > 0) {
                addGroupPages(group, groupParcels.size());
            } else if (group.groupId == LIVE_PARCEL_GROUP_ID) {
                // an empty parcel group still takes one page
                List<Integer> pages = new ArrayList<Integer>();
                pages.add(pageIndex + 0);
                groupPageMap.put(group.groupId, pages);
                Logger2.error("\u7ec4 %s  ,  \u5206 1 \u4e2a\u7a7a\u9875", group.title);
                pageIndex += 1;
            }
        }
        Logger2.error("\u603b\u9875\uff1a" + pageIndex);
    }

    /**
     * Notifies savePosition immediately, still with the previous product id.
     */
    public void selectGroup(long groupId) {
        this.selectGroupId = groupId;
        if (sendGiftListener != null) {
            sendGiftListener.savePosition(groupId, selectProductId);
        }
    }

    public void setGiftSelectionKey(String groupTitle) {
        GiftSelectionStore.setGiftSelectionKey(groupTitle);
    }

    /**
     * Seeds the remembered selection before the groups load; zeroing both positions means the
     * first onTabSelected sees no swipe direction and only moves the pager when a flag is set.
     */
    public void setSelectedIds(long groupId, long productId) {
        this.selectGroupId = groupId;
        this.selectProductId = productId;

        prevPosition = 0;
        currentPosition = 0;
    }

    private void addGroupPages(LiveGiftGroup group, int size) {
        // 17 items give ceil(17/8) = 3 pages; starting at pageIndex 2 that is [2, 3, 4] and
        // pageIndex becomes 5.
        int pageCount = (int) Math.ceil(size / 8D);
        List<Integer> pages = new ArrayList<Integer>();
        for (int i = 0; i < pageCount; i++) {
            pages.add(pageIndex + i);
        }
        groupPageMap.put(group.groupId, pages);
        Logger2.error("\u7ec4 %s  ,  \u5206 %d \u9875", group.title, pageCount);
        pageIndex += pageCount;
    }

    /**
     * Reads LuckyBeanManager through RxDB.async; only runs while the -10088 group is selected, and
     * a failure leaves the old text.
     */
    private void refreshCoinBalance() {
        if (isFunMode() && moneyText != null) {
            RxDB.async(new RxDB.RxGetDBDataListener<Integer>() {
                @Override
                public Integer getData() {
                    return LuckyBeanManager.getLuckyBean();
                }

                @Override
                public void onSucceed(Integer balance) {
                    if (moneyText != null) {
                        moneyText.setText(String.format("%d", balance));
                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Decides whether a load callback rebuilds the panel. For SOURCE_MULTI (not groupSource 1, no
     * parcel target) with a session, and for every other setup, it rebuilds once parcels have
     * reported (bit 1), building a parcel group without items when none exists, or when the caller
     * passes true and gift groups exist. SOURCE_MULTI without a session always rebuilds with
     * item-less parcel and lucky groups.
     */
    private void refreshGroups(boolean hasParcelOrLuckyGift) {
        if (sourceType == SOURCE_MULTI && groupSource != 1 && !hasParcelTarget()) {
            if (SessionManager.getSessionHelper().hasSession()) {
                Logger2.info("parcel - sourceStep = %d", loadSteps);
                if ((loadSteps & 1) == 1) {
                    if (parcelGroup == null) {
                        parcelGroup = buildParcelGroup(true, null);
                    }
                    initEmptyView();
                } else if (hasParcelOrLuckyGift) {
                    if (groupList != null && groupList.size() > 0) {
                        initEmptyView();
                    }
                }
            } else {
                parcelGroup = buildParcelGroup(true, null);
                luckyGroup = buildLuckyGroup(true, null, null);
                initEmptyView();
            }
        } else if ((loadSteps & 1) == 1) {
            if (parcelGroup == null) {
                parcelGroup = buildParcelGroup(true, null);
            }
            initEmptyView();
        } else if (hasParcelOrLuckyGift) {
            if (groupList != null && groupList.size() > 0) {
                initEmptyView();
            }
        }
    }

    /**
     * Only SOURCE_MULTI gets a parcel group; otherwise null, and initEmptyView then adds none.
     * clearBefore drops the parcels, red follows the first parcel, and every build marks the
     * group's red-tip key unread so the dot can appear again after each parcel load.
     */
    private LiveGiftGroup buildParcelGroup(boolean clearBefore, List<LiveParcelProduct> parcels) {
        if (sourceType == SOURCE_MULTI) {
            LiveGiftGroup giftGroup = new LiveGiftGroup();
            boolean isred = false;
            giftGroup.setGroupId(LIVE_PARCEL_GROUP_ID)
                    .setTitle(context.getResources().getString(R.string.live_parcel_tab_title))
                    .setParcels((clearBefore == true ? null : parcels));
            if (parcels == null || parcels.isEmpty()) {
                isred = false;
            } else {
                isred = parcels.get(0).red;
            }
            giftGroup.red = isred;
            String redTipKey = getGiftRedTipKey(giftGroup);
            LiveUtils.setRedTipRead(redTipKey, false);

            return giftGroup;
        }
        return null;
    }

    /**
     * A blank name falls back to the lucky tab string; clearBefore drops the gifts, and outside
     * SOURCE_MULTI no group is built.
     */
    private LiveGiftGroup buildLuckyGroup(boolean clearBefore, String groupName, List<LiveGiftProduct> luckyGifts) {
        if (sourceType == SOURCE_MULTI) {
            if (StringUtils.isEmpty(groupName)) {
                groupName = context.getResources().getString(R.string.live_luckygift_tab_title);
            }
            return LiveGiftGroup.getLuckGiftGroup(
                    groupName, (clearBefore ? null : luckyGifts));
        }
        return null;
    }

    /**
     * Finds the tab and pager page of the remembered selection.
     */
    private void setDefaultSelection(List<LiveGiftGroup> groupList) {
        if (restoreSelection(groupList)) {
            return;
        }
        // Scans groups in pager order with the same page counting as buildPageMap; a match sets
        // selectedGift or selectedParcel together with defaultTab and defaultPosition.
        boolean getDefaultId = false;
        int pageCount = 0;
        for (int i = 0; i < groupList.size(); i++) {
            LiveGiftGroup group = groupList.get(i);
            if (group != null && group.gifts != null && group.gifts.size() > 0) {
                for (int j = 0; j < group.gifts.size(); j++) {
                    if (selectGroupId == group.groupId && selectProductId == group.gifts.get(j).productId) {
                        Logger2.warn("parcel - mSelectGroupId = " + selectGroupId + "  mSelectProductId = " + selectProductId);
                        setSelectedGift(group.gifts.get(j));
                        setDefaultPosition(pageCount, i, j);
                        getDefaultId = true;
                        break;
                    }
                }
                pageCount += (int) Math.ceil(((double) group.gifts.size()) / 8);
            } else if (group != null && group.parcels != null && group.parcels.size() > 0) {
                for (int j = 0; j < group.parcels.size(); j++) {
                    if (selectGroupId == group.groupId && selectProductId == group.parcels.get(j).itemId) {
                        Logger2.warn("parcel - mSelectGroupId = " + selectGroupId + "  mSelectProductId = " + selectProductId);
                        setSelectedParcel(group.parcels.get(j));
                        setDefaultPosition(pageCount, i, j);
                        getDefaultId = true;
                        break;
                    }
                }

                // the remembered parcel is gone, fall back to the first parcel
                if (!getDefaultId && selectGroupId == LIVE_PARCEL_GROUP_ID && selectProductId > 0L) {
                    setSelectedParcel(group.parcels.get(0));
                    setDefaultPosition(pageCount, i, 0);
                    getDefaultId = true;
                }

                pageCount += (int) Math.ceil(((double) group.parcels.size()) / 8);
            } else if (group.groupId == LIVE_PARCEL_GROUP_ID) {
                if (selectGroupId == group.groupId) {
                    defaultTab = 0;
                    defaultPosition = 0;
                    getDefaultId = true;
                    Logger2.warn("parcel - mSelectGroupId = %s  mSelectProductId = %s", selectGroupId, selectProductId);
                    Logger2.warn("parcel - \u9009\u4e2d\u4e86\u7a7a\u9875 defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
                }
                pageCount += 1;
            }

            if (getDefaultId) {
                break;
            }
        }

        // With no match and the parcel group first, the second group's first page becomes the
        // default so the panel does not open on the parcel tab; otherwise tab 0 and page 0 from
        // resetGroupState stay.
        if (!getDefaultId && groupList != null && groupList.size() > 0) {
            LiveGiftGroup defaultGroup = groupList.get(0);
            if (defaultGroup != null && defaultGroup.groupId == LIVE_PARCEL_GROUP_ID && groupList.size() > 1 &&
                    (defaultGroup = groupList.get(1)) != null) {
                List<Integer> groupPages = pagerAdapter.getPagesForGroup(defaultGroup.groupId);
                if (groupPages != null && groupPages.size() > 0) {
                    defaultTab = 1;
                    defaultPosition = groupPages.get(0);
                    useDefaultPosition = true;
                    Logger2.warn("parcel - \u6e05\u7406\u4e86\u5185\u5b58\uff0c\u9ed8\u8ba4\u9009\u62e9 \u68c0\u6d4b\u5230\u6709\u5305\u88f9tab");
                }
            }

            Logger2.warn("parcel - \u6e05\u7406\u4e86\u5185\u5b58\uff0c\u9ed8\u8ba4\u9009\u62e9 mSelectGroupId = %s  mSelectProductId = %s", selectGroupId, selectProductId);
            Logger2.warn("parcel - \u6e05\u7406\u4e86\u5185\u5b58\uff0c\u9ed8\u8ba4\u9009\u62e9 defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
        }
    }

    /**
     * Selects the first item of the forced group, if one is set.
     */
    private boolean restoreSelection(List<LiveGiftGroup> groupList) {
        // Any in-range index returns true, even when the target group is empty, so
        // setDefaultSelection is skipped. Pages before the target are counted per group: forced
        // index 2 after a parcel group of 3 and a gift group of 9 gives pageCount 3, so its first
        // item lands on page 3.
        if (forcedGroupIndex < 0 || forcedGroupIndex >= groupList.size()) {
            return false;
        }

        int pageCount = 0;
        LiveGiftGroup target;
        for (int i = 0; i < groupList.size(); i++) {
            LiveGiftGroup group = groupList.get(i);
            if (i == forcedGroupIndex) {
                target = group;
                List<LiveGiftProduct> targetGifts = target.gifts;
                List<LiveParcelProduct> targetParcels = target.parcels;
                if (targetGifts != null && targetGifts.size() > 0) {
                    setSelectedGift(target.gifts.get(0));
                    setDefaultPosition(pageCount, i, 0);
                } else if (targetParcels != null && targetParcels.size() > 0) {
                    setSelectedParcel(target.parcels.get(0));
                    setDefaultPosition(pageCount, i, 0);
                } else if (target.groupId == LIVE_PARCEL_GROUP_ID) {
                    if (selectGroupId == target.groupId) {
                        // An empty parcel group at the forced index keeps defaultTab from the
                        // reset, so only the page is set here.
                        defaultPosition = 0;
                    }
                }
                break;
            } else {
                if (group.groupId == LIVE_PARCEL_GROUP_ID) {
                    List<LiveParcelProduct> parcels = group.parcels;
                    if (parcels != null && parcels.size() > 0) {
                        pageCount += (int) Math.ceil(((double) group.parcels.size()) / 8);
                    } else {
                        pageCount += 1;
                    }
                } else {
                    pageCount += (int) Math.ceil(((double) group.gifts.size()) / 8);
                }
            }
        }

        return true;
    }

    /**
     * Page of item groupItemIndex in a group that starts at page pageCount, which equals pageCount
     * + groupItemIndex / 8: pageCount 2 and item 8 give ceil((16+9)/8)-1 = 3. Setting
     * useDefaultPosition lets onTabSelected and onPageSelected consume the jump without moving the
     * tab.
     */
    private void setDefaultPosition(int pageCount, int tabGroupIndex, int groupItemIndex) {
        defaultTab = tabGroupIndex;
        defaultPosition = (int) Math.ceil((double) (pageCount * 8 + (groupItemIndex + 1)) / (double) 8) - 1;
        useDefaultPosition = true;

        Logger2.warn("parcel - defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
    }

    /**
     * Mirrors selectGift for parcels, including the first-selection rule, but without downloads or
     * head view changes.
     */
    private void selectParcel(LiveParcelProduct parcel) {
        if (firstSelectPending) {
            firstSelectPending = false;
            if (selectedParcel != null) {
                selectedParcel.isSelected = true;
                if (selectedParcel.itemView != null) {
                    ((LzParcelItemView) selectedParcel.itemView).setSelectEffect(selectedParcel);
                }
            } else {
                setSelectedParcel(parcel);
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
            setSelectedParcel(parcel);
            selectedParcel.isSelected = true;
            if (selectedParcel.itemView != null) {
                ((LzParcelItemView) selectedParcel.itemView).setSelectEffect(selectedParcel);
            }
        }
        if (selectedParcel == null) {
            return;
        }
        selectProductId = selectedParcel.itemId;
    }

    /**
     * Layout by target type: self-target parcels hide the head and receiver list and show the tips
     * text; guest-and-host parcels show the receiver list in groupSource 0 when a seat is taken
     * (the head otherwise) and the head in groupSource 1; guest-only and host-only parcels leave
     * the layout as it is.
     */
    private void renderParcelSelection(LiveParcelProduct parcel) {
        Logz.d("kpt===renderUIBySelectParcel");
        if (parcel.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF) {
            headView.setVisibility(View.GONE);
            if (allGiftLayout != null) {
                allGiftLayout.setVisibility(View.GONE);
            }
            parcelTipsView.setText(context.getResources().getString(R.string.live_parcel_tips));
            parcelTipsView.setVisibility(View.VISIBLE);
            setMultipleEnabled(parcel.isSupportMuti());
            setParcelTabVisible(true);
        } else if (parcel.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST
                || parcel.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_HOST) {
            // guest-only and host-only parcels keep the current layout
        } else if (parcel.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_GUEST_AND_HOST) {
            if (isNormalModeOnly()) {
                if (!hasGuestRedPacket()) {
                    headView.setVisibility(View.VISIBLE);
                } else {
                    headView.setVisibility(View.GONE);
                }
                if (allGiftLayout != null) allGiftLayout.setVisibility(hasGuestRedPacket() ? View.VISIBLE : View.GONE);
                parcelTipsView.setVisibility(View.GONE);
                setMultipleEnabled(parcel.isSupportMuti());
                setParcelTabVisible(true);
            } else if (isFunModeOnly()) {
                headView.setVisibility(View.VISIBLE);
                if (allGiftLayout != null) allGiftLayout.setVisibility(View.GONE);
                parcelTipsView.setVisibility(View.GONE);
                setMultipleEnabled(parcel.isSupportMuti());
                setParcelTabVisible(true);
            }
        }
    }

    /**
     * Also reshows the panel, so the forced index is applied by the rebuild that follows the new
     * loads.
     */
    public void setForcedGroupIndex(int forcedGroupIndex) {
        this.forcedGroupIndex = forcedGroupIndex;
        showPopu();
    }

    /**
     * Selects the default tab once the tab layout has been laid out.
     */
    public void setChecked(boolean checked) {
        if (tabLayout != null) {
            ViewTreeObserver viewTreeObserver = tabLayout.getViewTreeObserver();

            // On each layout pass the listener selects defaultTab; once tabCount from bindTabs is
            // non-zero and matches the tab layout's count it removes itself through
            // setChecked(false).
            if (globalLayoutListener == null) {

                globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int currentTabCount = tabLayout.getTabCount();
                        TabLayout.Tab initPagerTab = tabLayout.getTabAt(defaultTab);

                        if (initPagerTab != null) {
                            LiveGiftGroup liveParcelGroupForAppend = (LiveGiftGroup) initPagerTab.getTag();
                            Logger2.error("TabLayout TabLayoutListener - liveParcelGroupForAppend = " + liveParcelGroupForAppend.toString());
                            // For the parcel tab, the report that skipSlideReport held back is
                            // made here, once.
                            if (liveParcelGroupForAppend.groupId == LIVE_PARCEL_GROUP_ID && skipSlideReport) {
                                skipSlideReport = false;
                                String eventLabel = String.format(Locale.CHINA, "{\"source\": \"%s\"}", liveParcelGroupForAppend.groupId);
                                com.wbtech.ums.b_2.a(context, "EVENT_LIVE_PRESENT_GIFTGROUPS", eventLabel);
                            }

                            initPagerTab.select();
                        }

                        if (tabCount != 0 && tabCount == currentTabCount) {
                            setChecked(false);
                        }
                    }
                };
            }

            if (checked) {
                viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
            } else {
                // removeOnGlobalLayoutListener exists from API 16; older releases only have
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
                } else {
                    viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
                }
            }
        }
    }

    /**
     * Synchronized and guarded by the static isShowing, so a second dismiss returns early. The
     * selected item's page becomes defaultPosition and the pager moves there before the runnable
     * runs, so the next show opens on that page.
     */
    private synchronized void dismissInternal(Runnable runnable) {
        if (!isShowing) {
            return;
        }
        updateDefaultPosition();
        currentTabPosition = -1;
        isShowing = false;
        if (initMode == 0) {
            onPopuReady();
        }
        isShowing = false;
        if (viewPager != null && viewPager.getCurrentItem() != defaultPosition) {
            viewPager.setCurrentItem(defaultPosition);
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Back key: on key up it tries dismissPopu and consumes the event only when the panel was
     * showing; key down and every other key go through the normal dispatch.
     */
    private class GiftFrameLayout extends FrameLayout {

        public GiftFrameLayout(Context context) {
            super(context);
        }

        public GiftFrameLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public GiftFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (dismissPopu(null)) {
                        return true;
                    } else {
                        return super.dispatchKeyEvent(event);
                    }
                } else {
                    return super.dispatchKeyEvent(event);
                }
            }
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * The inflated root, attached by the caller; dispatchKeyEvent forwards key events to it.
     */
    public View getContentView() {
        return rootView;
    }

    /**
     * In groupSource 0 a taken seat shows the receiver list in place of the head view.
     */
    private void showGiftTab() {
        showLizhiBalance();

        if (groupSource == 0) {
            if (hasGuestRedPacket()) {
                showAllGiftLayout();
                headView.setVisibility(View.GONE);
                parcelTipsView.setVisibility(View.GONE);
            } else {
                hideAllGiftLayoutView();
                headView.setVisibility(View.VISIBLE);
                parcelTipsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the receiver list; the head view comes back only when neither it nor the tips text is
     * showing, so a self-target parcel's tips layout is kept.
     */
    private void showParcelTab() {
        if (allGiftLayout != null) allGiftLayout.setVisibility(View.GONE);
        if (headView.getVisibility() == View.GONE && parcelTipsView.getVisibility() == View.GONE) {
            headView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In groupSource 0 the receiver list is hidden and the head view shown whether or not a seat
     * is taken.
     */
    private void showEmptyLuckyTab() {
        showLuckyBalance();
        if (groupSource == 0) {
            if (isAllGiftLayoutShown()) hideAllGiftLayoutView();
            if (hasGuestRedPacket()) {
                headView.setVisibility(View.VISIBLE);
                parcelTipsView.setVisibility(View.GONE);
            } else {
                headView.setVisibility(View.VISIBLE);
                parcelTipsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Per show: lays out head and receiver list by groupSource (0 looks at seats, 10 hides both,
     * other values show the head), marks the panel showing, then requests parcels and lucky gifts
     * for SOURCE_MULTI without a parcel target, the gift groups (true only when the pager has no
     * adapter yet, which also arms firstSelectPending) and the activity data.
     */
    private void refreshPopu() {
        if (initMode == 0) {
            onPopuReady();
        }
        if (groupSource == 0) {
            if (!hasGuestRedPacket()) {
                headView.setVisibility(View.VISIBLE);
            } else if (selectGroupId == LIVE_PARCEL_GROUP_ID) {
                headView.setVisibility(View.VISIBLE);
            } else {
                headView.setVisibility(View.GONE);
            }
            parcelTipsView.setVisibility(View.GONE);
            hideAllGiftLayout();
        } else if (10 == groupSource) {
            headView.setVisibility(View.GONE);
            parcelTipsView.setVisibility(View.GONE);
            hideAllGiftLayoutView();
        } else {
            headView.setVisibility(View.VISIBLE);
            parcelTipsView.setVisibility(View.GONE);
            hideAllGiftLayoutView();
        }
        isShowing = true;
        boolean needAppenderAdapter = false;
        if (viewPager.getAdapter() == null) {
            firstSelectPending = true;
            needAppenderAdapter = true;
        }
        if (sourceType == SOURCE_MULTI && parcelPresenter != null && !hasParcelTarget()) {
            parcelPresenter.requestLiveParcelProducts();
        }
        if (sourceType == SOURCE_MULTI && luckyPresenter != null && !hasParcelTarget() && !isLuckyPanelDisabled()) {
            luckyPresenter.requestLiveLuckyGifts();
        }
        giftPresenter.requestLiveGiftGroup(needAppenderAdapter);
        activityPresenter.requestLiveGiftActivity(liveId);

        onPopuShown();

        if (groupSource == 0) {
            refreshAllGiftUsers();
        }

        skipSlideReport = true;
    }

    public void setLuckyPanelDisabled(boolean luckyPanelDisabled) {
        this.luckyPanelDisabled = luckyPanelDisabled;
    }

    public void setMaxVisibleTabs(int maxVisibleTabs) {
        this.maxVisibleTabs = maxVisibleTabs;
    }

    private void applyIndex(int index) {
    }

    private void onPopuShown() {
    }

    private void onPopuReady() {
    }

    /**
     * Not added to any layout here; each tab holds one so LZSpringIndicator.setViewPager can read
     * a page count from it.
     */
    private static class CountViewPager extends ViewPager {

        public CountViewPager(Context context) {
            super(context);
        }

        @Override
        public int getCurrentItem() {
            return super.getCurrentItem();
        }

        /**
         * count is set in onTabSelected to the number of pages of the selected group.
         */
        private static class FixedCountPagerAdapter extends PagerAdapter {
            public int count;

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view.equals(object);
            }
        }
    }

    public interface PopuAnimationListener {
        void applyTransformation(float interpolatedTime);
    }

    /**
     * The avatar and the home-page button both pass receiverId to the listener's onHomePageClick,
     * then call b_2.b with a game-mode event name or, when no game room is active, an
     * entertainment one; with no listener nothing happens.
     */
    void onHomePageClick2() {
        if (sendGiftListener != null) {
            sendGiftListener.onHomePageClick(receiverId);
            if (FunModeManager.getInstance().isGameMode()) {
                com.wbtech.ums.b_2.b(context, "EVENT_LIVE_GAME_SENDGIFT_USERCARD_CLICK");
            } else if (!GameRoomManager.getInstance().isGameRoomActive()) {
                com.wbtech.ums.b_2.b(context, "EVENT_LIVE_ENTERTAINMENT_SENDGIFT_USERCARD");
            }
        }
    }

    @Override
    public void onBoxGiftWindowInfo(Map<Long, BoxGiftInfo> boxGiftInfos, boolean isLive) {

    }

    @Override
    public void dissmissImage() {
    }
}
