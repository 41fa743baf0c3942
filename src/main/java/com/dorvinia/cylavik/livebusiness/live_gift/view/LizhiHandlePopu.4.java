package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.utils.executor.Priority;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.LiveOnSendGiftButtonClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveLuckyGiftPresenter;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveParcelProductsPresenter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.AllGiftUserAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftAndServiceViewAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftViewPagerAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import base.app.business.common.data.manager.GiftEffectManager;
import base.app.business.common.data.manager.UserManager;
import base.app.business.common.module.image.loader.ImageLoader;
import base.app.business.common.module.wallet.event.WalletUpdateEvent;
import base.app.business.common.router.ActionHost;
import base.app.business.common.scene.request.NetSceneRequest;
import base.app.business.common.utils.density.DensityUtils;
import base.app.business.common.utils.shape.ShapeDrawableFactory;
import base.app.business.common.utils.thread.MainThreadHelper;
import base.app.business.feature.config.switches.settings.FeatureSwitch;
import base.app.log.core.tag.provider.impl.LogTag;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import base.sdk.core.live.common.user.manager.UserInfoManager;
import base.sdk.core.live.common.utils.StatusBarUtils;
import base.sdk.core.live.gift.event.LiveGiftSelectedEvent;
import base.sdk.core.live.room.session.UserSessionManager;
import base.sdk.core.network.NetSceneCenter;
import base.sdk.core.platform.tools.DebugLog;
import base.sdk.core.platform.tools.LiveGiftHandlerHolder;
import base.sdk.core.platform.tools.StringUtils;
import base.sdk.core.platform.tools.storage.session.helper.WalletManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gift panel that serves as the view for the gift, parcel, activity and lucky-gift presenters and
 * listens for network scene results. showPopu attaches decorView to parentView and resetPopu
 * detaches it.
 */
public class LizhiHandlePopu implements
        ITNetSceneEnd,
        LiveGiftProductsContract.IView,
        LiveParcelProductsContract.IView,
        View.OnClickListener,
        LiveGiftActivityContract.IView,
        LiveLuckyGiftContract.IView,
        ILizhiHandlePopuService {

    public OnLizhiHandlePopuListenter listener;
    public int sourceType;
    public LiveOnSendGiftButtonClickListener sendGiftListener;
    public AllGiftUserAdapter allGiftUserAdapter;
    public AVLoadingIndicatorView loadingView;
    public View refreshView;
    public IconFontTextView iconFontView;
    public long liveId;
    public int currentTabIndex;
    public LiveGiftProductsContract.IPresenter giftPresenter;
    public long targetUserId;
    public long homePageUserId;
    public LiveParcelProductsContract.IPresenter parcelPresenter;
    public LiveLuckyGiftContract.IPresenter luckyGiftPresenter;
    public RelativeLayout boxBottomLayout;
    public GiftViewPagerAdapter giftPagerAdapter;
    public LiveGiftProduct selectedGiftProduct;
    public LiveGiftGroup selectedGiftGroup;
    public LiveGiftGroup currentGiftGroup;
    public LiveParcelProduct parcelProduct;
    public LiveGiftGroup lastGiftGroup;
    public LiveInteractProduct interactProduct;
    public List<LiveGiftGroup> giftGroups;
    // 礼物组id
    public long selectedGroupId;
    // 商品id
    public long selectedProductId;
    public long interactGroupId;
    public TextView coinText;
    public PopupDecorView decorView;
    public String sessionId;
    public String sourceName;
    public View contentView;
    public TabLayout tabLayout;
    public GiftAndServiceViewAdapter serviceAdapter;
    public View contentView2;
    public String actionString;
    public boolean firstOpen;
    public LizhiHandleServicePop servicePop;
    public RelativeLayout allGiftLayout;
    public RecyclerView interactRecycler;
    public ShapeTvTextView chooseAllButton;
    /**
     * Stays -1 until the first interact gift response, which records its group id even when the
     * list is empty.
     */
    public long emptyPageGroupId = -1L;
    public int currentPage = 0;
    public List<Integer> idList = new LinkedList<>();
    public List<Boolean> checkedList = new LinkedList<>();
    public List<String> nameList = new LinkedList<>();
    public int popuMode = 0;
    /**
     * Bit flags set as data arrives: 4 when lucky-bean gifts load, 8 when interact gifts load.
     * refreshGiftGroupList clears it back to 0.
     */
    public volatile int loadState = 0;
    public boolean autoSelectFirst = true;
    public boolean isBoxMode = false;
    public int giftPageIndex = 0;
    public Map<Long, List<Integer>> groupPageMap = new HashMap<>();
    public Context context;
    public ViewGroup parentView;

    /**
     * Runs on the main thread. Only sourceType 7 lets the multi-send buttons follow the product;
     * every other source disables them.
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
            // The parcel branch passes true to switchPanel, while a gift product passes false.
            switchPanel(true);
            // For parcel items, whether sending is possible follows the product's own enable flag.
            setSendEnabled(product.enable);
            updateSendButtons(product.enable, parcelProduct.isSupportMuti());
            renderParcelUI(parcelProduct);
        }
        MethodTracer.onMethodExit(94080);
    }

    @Override
    public void onUpdateInteractGift(Long groupId, List<LiveInteractProduct> giftList) {
        MethodTracer.onMethodEnter(94125);
        // Recorded before the empty check, so an empty response still marks which group came back
        // empty.
        emptyPageGroupId = groupId;
        if (giftList != null && !giftList.isEmpty()) {
            // The selected group changes only when the response belongs to the interact group.
            if (groupId == interactGroupId) {
                selectedGroupId = interactGroupId;
            }
            Logz.i(LogTag.getTag()).i("luckyGift - 获取互动礼物成功 " + giftList.size());
            loadState |= 8;
            currentGiftGroup = createInteractGroup(false, giftList);
            startUp(true);
        } else {
            Logz.i(LogTag.getTag()).i("interactGiftList - 互动礼物为空");
            // With no interact gifts, refreshGiftGroupList no longer re-inserts an interact group
            // at the front. Unlike the lucky path, startUp is not called here.
            currentGiftGroup = null;
        }
        MethodTracer.onMethodExit(94125);
    }

    @Override
    public void onUpdateLiveLuckyGift(String name, List<LiveGiftProduct> giftProductList) {
        MethodTracer.onMethodEnter(94183);
        if (giftProductList != null && !giftProductList.isEmpty()) {
            DebugLog.log("luckyGift - 获取幸运豆礼物成功 " + giftProductList.size());
            loadState |= 4;
            lastGiftGroup = createLuckyGroup(false, name, giftProductList);
            // The adapter is created here if needed, so startUp always has one after lucky gifts
            // load.
            if (giftPagerAdapter == null) {
                giftPagerAdapter = new GiftViewPagerAdapter(context, autoSelectFirst);
            }
            startUp(true);
        } else {
            DebugLog.log("luckyGift - 幸运豆礼物为空");
            // An empty lucky list clears the group but still calls startUp.
            lastGiftGroup = null;
            startUp(true);
        }
        MethodTracer.onMethodExit(94183);
    }

    @Override
    public void onUpdateParcel(List<LiveParcelProduct> parcelList) {
        MethodTracer.onMethodEnter(94124);
        // Box mode is set before the task is posted, so the refresh it triggers rebuilds pages and
        // tabs.
        isBoxMode = true;
        MainThreadHelper.INSTANCE.execute(new ParcelLoadTask(this, parcelList));
        MethodTracer.onMethodExit(94124);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletUpdate(WalletUpdateEvent walletUpdateEvent) {
        MethodTracer.onMethodEnter(94082);
        // Only one balance is shown at a time. Lucky beans update the text only while the special
        // group is selected, and coins only while it is not.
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

    @Override
    public void renderMoneyTextView() {
        MethodTracer.onMethodEnter(94111);
        if (null != coinText && !isSpecialGroupSelected()) {
            SessionDBHelper sessionDBHelper = WalletManager.getSessionHelper();
            // With no wallet session the balance shows 0.
            if (sessionDBHelper.hasSession()) {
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

    @Override
    public void resetPopu() {
        MethodTracer.onMethodEnter(94108);
        // The panel is removed only if it is currently attached, and the balance is re-rendered
        // either way.
        if (decorView != null && decorView.getParent() != null) {
            ((ViewGroup) decorView.getParent()).removeView(decorView);
        }
        renderMoneyTextView();
        MethodTracer.onMethodExit(94108);
    }

    @Override
    public void setGroupSource(int groupSource) {
        MethodTracer.onMethodEnter(94139);
        // popuMode decides whether refreshGiftGroupList pins selectedGiftGroup at the front; only
        // modes 0 and 1 do.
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
        // When the switch is on and the receiver is the logged-in user, the target becomes 0.
        // homePageUserId always keeps the given id.
        if (FeatureSwitch.isEnabled() && WalletManager.getSessionHelper().getUserId() == userId) {
            targetUserId = 0L;
        } else {
            targetUserId = userId;
        }
        this.homePageUserId = userId;
        this.liveId = liveId;
        // A missing session id falls back to the cached user's name, but only for positive user
        // ids.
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
        // A null action string is stored as "" so later reads need no null check.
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
        // Uses the live id from the session manager, not this.liveId. The avatar, name and badge
        // are filled only when the response is non-null.
        UserInfoManager.getInstance().requestLiveUser(UserSessionManager.getInstance().getLiveId(), id, new BaseCallback() {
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
                        // A blank voice line hides the price view instead of showing an empty
                        // badge.
                        if (StringUtils.isBlank(liveUser.voiceLine)) {
                            getPriceView(LizhiHandlePopu.this).setVisibility(View.GONE);
                        } else {
                            getPriceView(LizhiHandlePopu.this).setVisibility(View.VISIBLE);
                            getPriceView(LizhiHandlePopu.this).setText(liveUser.voiceLine);
                            // Gender 0 takes the first colour; every other value takes the second.
                            getPriceView(LizhiHandlePopu.this).setTextColor(ContextCompat.getColor(getContext(LizhiHandlePopu.this), liveUser.gender == 0 ? R.color.color_E1CAFF : R.color.color_F5B6FF));
                            try {
                                // Puts a 0x4c alpha in front of the server colour, e.g. "#9167FF"
                                // becomes "#4c9167FF". If this throws, for example because
                                // voiceLineColor is null, the gender colour is used with the same
                                // alpha.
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
        Logz.i("LizhiHandlePopu").d("显示礼物弹窗，默认选中mSelectFunGroupId=%s，mSelectProductId=%s", selectedGroupId, selectedProductId);
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // repeated shows.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Presenters are created once while logged in and dropped on logout. The lucky presenter
        // is also skipped while lucky gifts are hidden.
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
        try {
            // str sets the group only when none is preselected. A non-numeric str leaves
            // selectedGroupId unchanged.
            selectedGroupId = selectedGroupId != 0L ? selectedGroupId : Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays -1 when str is not numeric, and selectGiftTab then receives -1.
        long liveId = -1L;
        try {
            liveId = Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectGiftTab(liveId);
        registerLayoutListener(true);
        // The listener for scene 128 is registered before the request is sent, so the reply is not
        // missed.
        NetSceneCenter.getInstance().addSceneEndListener(128, this);
        // The request is built at high priority, and sending is posted back to the main thread.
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
        // Android's addView throws if the child already has a parent, so the panel is detached
        // first.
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
        // The bottom bar is enabled only while a gift product is selected.
        boxBottomLayout.setEnabled(selectedGiftProduct != null);
        MethodTracer.onMethodExit(94176);
    }

    private void refreshGiftGroupList() {
        MethodTracer.onMethodEnter(94130);
        loadState = 0;
        if (giftGroups == null) {
            giftGroups = new ArrayList<>();
        }
        if (selectedGiftGroup != null) {
            Iterator<LiveGiftGroup> iterator = giftGroups.iterator();
            while (iterator.hasNext()) {
                // The -10086 group is removed before being re-added at the front, so repeated
                // refreshes never hold two copies. In any popuMode other than 0 or 1 the old copy
                // is dropped and not replaced.
                if (iterator.next().groupId == -10086L) {
                    iterator.remove();
                }
            }
            if (popuMode == 0 || 1 == popuMode) {
                giftGroups.add(0, selectedGiftGroup);
            }
        }

        // Any previous -10088 group is replaced, and the lucky group always goes last.
        if (lastGiftGroup != null) {
            Iterator<LiveGiftGroup> iterator = giftGroups.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().groupId == -10088L) {
                    iterator.remove();
                }
            }
            giftGroups.add(lastGiftGroup);
        }
        // Groups titled with the interact tab string are removed first, then currentGiftGroup is
        // inserted at index 0. The final order is interact, selected, the rest, then lucky.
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

        // Selection is reset before pages are assigned, so the page map is built without a stale
        // selection.
        resetSelection();
        assignGroupPages(giftGroups);
        if (giftPagerAdapter != null) {
            // Gift pages hold 8 items each.
            giftPagerAdapter
                    .setPageSize(8)
                    .setCurrentPage(giftPageIndex)
                    .setGroupPageMap(groupPageMap)
                    .setParcelItemClickListener(parcelItemClickListener)
                    .setInteractItemListener(interactItemListener);
        }
        selectDefaultTab(giftGroups);
        // Pages and tabs are rebuilt only in box mode, which onUpdateParcel switches on.
        if (isBoxMode) {
            Logz.i("LizhiHandlePopu").d("刷新礼物面板数据，giftGroupListForAppend=%s", giftGroups);

            refreshGiftPages(giftGroups);
            refreshGroupTabs(giftGroups);
            onGroupSelected(null);
            Logz.i("LizhiHandlePopu").d("=================分割线==================");
        }
        MethodTracer.onMethodExit(94130);
    }

    @NonNull
    private String buildParcelRedTipKey() {
        MethodTracer.onMethodEnter(94103);
        StringBuilder builder = new StringBuilder();
        builder.append("BOX_PARCEL_RED_TIP_");
        SessionDBHelper helper = WalletManager.getSessionHelper();
        if (helper.hasSession()) {
            builder.append(String.valueOf(helper.getUserId()));
        }
        String key = builder.toString();
        MethodTracer.onMethodExit(94103);
        return key;
    }

    /**
     * Views, adapter and decoration are set up once, guarded by allGiftLayout being null. Data
     * refresh and the selection listener run on every call.
     */
    private void initAllGiftUserLayout() {
        MethodTracer.onMethodEnter(94187);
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
            // Keeps up to 9 recycled views of type 0 for horizontal scrolling.
            interactRecycler.getRecycledViewPool().setMaxRecycledViews(0, 9);
            interactRecycler.setLayoutManager(layoutManager);
            // Any existing decoration is removed before adding one, so offsets never stack.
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
                    // Adds a 5dp gap to the right of each user avatar only.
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
                // Errors are swallowed, for example when nothing is selected. Returning true
                // consumes the long press.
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
                    // Forwards the long press to the gift layout but returns false, so the content
                    // view does not consume it.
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
            // Setting the listener on every call replaces the previous one rather than adding
            // another.
            allGiftUserAdapter.setSelectChangeListener(new AllGiftUserAdapter.SelectChangeListener() {
                @Override
                public void onUserCountSelect(int count) {
                    MethodTracer.onMethodEnter(107430);
                    // With more than one recipient, the count is reset when checkGiftCount accepts
                    // the current count string.
                    if (count > 1) {
                        LiveGiftCount liveGiftCount = (LiveGiftCount) getGiftCountView(LizhiHandlePopu.this).getTag();
                        if (liveGiftCount != null && checkGiftCount(LizhiHandlePopu.this, liveGiftCount.countString)) {
                            resetGiftCount(LizhiHandlePopu.this);
                        }
                    }

                    // The send button state is refreshed only when at least one user is selected.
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
}
