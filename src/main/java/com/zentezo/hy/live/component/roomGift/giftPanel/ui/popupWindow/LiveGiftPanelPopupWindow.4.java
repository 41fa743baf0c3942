package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.basic.utils.executor.Priority;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveOnSendGiftButtonClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveParcelProductsPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelRootPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveGiftPanelTabView;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import core.platform.sdk.tools.utils.StringResourceUtils;
import core.platform.sdk.tools.utils.StringUtils;
import core.platform.sdk.tools.utils.LiveLog;
import core.platform.sdk.tools.utils.session.account.provider.AccountSessionProvider;
import core.platform.sdk.events.EventCenter;
import core.base.perf.runtime.trace.method.MethodTrace;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * This is the gift panel shown over the live room. It receives gift, interact and parcel results
 * from the presenters and EventBus updates for selection and wallet balance.
 */
public class LiveGiftPanelPopupWindow implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView,
        View.OnClickListener, LiveGiftPanelContract {
    public OnLizhiHandlePopuListener handlePopuListener;
    public RelativeLayout rootLayout;
    public int currentPageIndex;
    public LiveGiftProductsContract.IPresenter productsPresenter;
    public LiveParcelProductsContract.IPresenter parcelPresenter;
    public IconFontTextView tipsIconView;
    public IconFontTextView arrowIconView;
    public String currentTabKey;
    public boolean isFirstShow;
    public RelativeLayout countInfoLayout;
    public long targetUserId;
    public long receiverId;
    public String pageTitle;
    public LiveGiftPanelPagerAdapter pagerAdapter;
    public LiveGiftGroup currentGroup;
    public List<LiveGiftGroup> giftGroupList;
    public TextView balanceTextView2;
    public LiveGiftProduct selectedGift;
    public LiveParcelProduct selectedParcelProduct;
    public LiveInteractProduct selectedInteractProduct;
    public long selectedGroupId;
    public long selectedProductId;
    public long defaultGroupId;
    public PopupDecorView decorView;
    public long interactRoomId;
    public String currentTabName;
    public View contentView;
    public TextView hintTextView;
    public int panelHeight;
    public TabLayout tabLayout2;
    public ScrollableViewPager viewPager2;
    public LiveGiftPanelRootPagerAdapter rootPagerAdapter;
    public View anchorView;
    public int panelMode;
    public LiveOnSendGiftButtonClickListener sendGiftClickListener;
    public AVLoadingIndicatorView loadingIndicator;
    public View refreshView;
    public long interactGiftId;
    public int selectedPosition;
    public List<View> tabViews;
    public List<String> groupNames;
    public List<Integer> groupGiftCounts;
    public List<Boolean> groupTittles;
    public List<String> groupTitles;
    public int groupSource;
    /**
     * Each load path ORs in its own bit: 0x02 for gift groups and 0x08 for interact gifts. Either
     * can arrive first without clearing the other's bit.
     */
    public volatile int loadFlags;
    public long lastClickTime;
    public boolean appendMode;
    public AtomicInteger requestCounter;
    public boolean hasParcelUpdated;
    public Context context;
    public ViewGroup indicatorContainer;

    /**
     * The first nonzero height is cached. A view not laid out yet reports 0, so it is measured
     * explicitly instead.
     */
    private void updateHeight() {
        MethodTrace.enter(109611);
        if (panelHeight == 0) {
            panelHeight = contentView.getHeight();
        }
        // Height might still be zero after contentView#getHeight();
        if (panelHeight == 0) {
            int[] size = ViewMeasureUtils.measureSize(contentView);
            panelHeight = size[1];
            LiveLog.info("lizhiHeight = " + panelHeight);
        }
        MethodTrace.exit(109611);
    }

    /**
     * Zero means no click time has been recorded yet.
     */
    private boolean hasRecentRefresh() {
        return lastClickTime > 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftSelectedEvent(LiveGiftSelectedEvent event) {
        MethodTrace.enter(109601);
        if (event.data instanceof LiveGiftProduct) {
            Logz.d("onLiveGiftSelectedEvent livegiftproduct");
            updateSelectedGift((LiveGiftProduct) event.data);
            selectedGift.isSelected = true;
            countInfoLayout.setEnabled(selectedGift != null);
            // Only panel mode 7 lets the multi-send control follow the product's own flag. Every
            // other mode hides it.
            if (panelMode == 7) {
                setMultiSendVisible(selectedGift.multiple);
            } else {
                setMultiSendVisible(false);
            }

            // The argument tells gift selection (false) apart from parcel selection (true).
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
        MethodTrace.exit(109601);
    }

    @Override
    public void onUpdateParcel(List<LiveParcelProduct> plist) {
        MethodTrace.enter(109641);
        // The flag is set on the calling thread before the background task is queued.
        hasParcelUpdated = true;
        AsyncTaskScheduler.INSTANCE.execute(new ParcelUpdateTask(plist));
        MethodTrace.exit(109641);
    }

    @Override
    public void onGetParcelError() {
        MethodTrace.enter(109651);
        LiveLog.debug("parcel - 获取包裹失败", new Object[0]);
        // A parcel failure still refreshes the gift panel, passing false.
        refreshGiftPanel(false);
        MethodTrace.exit(109651);
    }

    @Override
    public void onGetGiftError() {
        MethodTrace.enter(109652);
        LiveLog.debug("parcel - 获取礼物失败", new Object[0]);
        MethodTrace.exit(109652);
    }

    @Override
    public void onListLiveGiftGroup(List<LiveGiftGroup> list) {
        MethodTrace.enter(109643);
        LiveLog.debug("parcel - 获取礼物成功", new Object[0]);
        // A requested group that is nonzero, not -10086, not the interact group and absent from
        // the new list is kept in defaultGroupId, and selection falls back to the first listed
        // group. For example, selectedGroupId 42 with groups [7, 9] and interactGiftId 0 gives
        // defaultGroupId 42 and selectedGroupId 7.
        long current = selectedGroupId;
        if (current != 0 && -10086 != current) {
            if (!(current == interactGiftId || containsGroup(list, current))) {
                defaultGroupId = selectedGroupId;
                selectedGroupId = list.get(0).groupId;
            }
        }
        // This only fills an empty selection: the list must be non-empty and its first entry
        // non-null.
        if (list.size() > 0 && selectedGroupId == 0 && list.get(0) != null) {
            selectedGroupId = list.get(0).groupId;
        }
        hideRefreshView();
        if (pagerAdapter == null) {
            pagerAdapter = new LiveGiftPanelPagerAdapter(context, appendMode);
        }
        // OR rather than assignment, so a 0x08 already set by onUpdateInteractGift survives.
        loadFlags |= 0x02;
        giftGroupList = filterGiftGroups(list);
        refreshGiftPanel(true);
        // The counter is reset to 1 only after a successful gift group load.
        requestCounter.set(1);
        MethodTrace.exit(109643);
    }

    @Override
    public void onUpdateInteractGift(Long groupId, List<LiveInteractProduct> interactGiftList) {
        MethodTrace.enter(109642);
        // Stored before the empty check, so even an empty interact result makes this id count as
        // known in onListLiveGiftGroup.
        interactGiftId = groupId;
        if (interactGiftList == null || interactGiftList.isEmpty()) {
            LiveRoomGiftEffectGiftLogUtil.Companion.getLogger().log("LiveGiftPanelPopupWindow", "onUpdateInteractGift", "interactGiftList - 互动礼物为空");
            currentGroup = null;
            MethodTrace.exit(109642);
            return;
        }
        // This restores the group parked in onListLiveGiftGroup once it turns up as the interact
        // group. Continuing the example, groupId 42 sets selectedGroupId back to 42.
        if (groupId == defaultGroupId) {
            // restore the originally requested group now that it arrived as the interact group
            selectedGroupId = defaultGroupId;
        }
        LiveRoomGiftEffectGiftLogUtil.Companion.getLogger().log("LiveGiftPanelPopupWindow", "onUpdateInteractGift", "luckyGift - 获取互动礼物成功 " + interactGiftList.size());
        loadFlags |= 0x08;  // interact gift flag
        currentGroup = createInteractGroup(false, interactGiftList);
        refreshGiftPanel(true);
        MethodTrace.exit(109642);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletUpdate(WalletUpdateEvent event) {
        MethodTrace.enter(109603);
        if ((event.isValid()) && (balanceTextView2 != null)) {
            balanceTextView2.setText(formatCount(event.getCoin()));
            onFlagChanged(String.format("%d", event.getCoin()));
        }
        MethodTrace.exit(109603);
    }

    @Override
    public void renderMoneyTextView() {
        MethodTrace.enter(109628);
        if (balanceTextView2 == null) {
            MethodTrace.exit(109628);
            return;
        }
        SessionDBHelper sessionDBHelper = AccountSessionProvider.getSessionDBHelper();
        // Without a session the balance shows 0, and 0 is also passed to onFlagChanged.
        if (sessionDBHelper.hasSession()) {
            balanceTextView2.setText(formatCount(sessionDBHelper.getCoin()));
            onFlagChanged(String.valueOf(sessionDBHelper.getCoin()));
        } else {
            balanceTextView2.setText(formatCount(0));
            onFlagChanged(String.valueOf(0));
        }
        MethodTrace.exit(109628);
    }

    @Override
    public void resetPopu() {
        MethodTrace.enter(109624);
        // This detaches the decor view before the balance is re-rendered. It is a no-op when the
        // view is not attached.
        if (decorView != null && decorView.getParent() != null) {
            ((ViewGroup) decorView.getParent()).removeView(decorView);
        }
        renderMoneyTextView();
        MethodTrace.exit(109624);
    }

    @Override
    public void setGroupSource(int source) {
        MethodTrace.enter(109655);
        this.groupSource = source;
        if (productsPresenter != null) {
            productsPresenter.setGroupSource(source);
        }
        MethodTrace.exit(109655);
    }

    @Override
    public void setOnSendGiftButtonClickListener(LiveOnSendGiftButtonClickListener l) {
        sendGiftClickListener = l;
    }

    @Override
    public void setReceiverId(long artistId, long userId, String name) {
        MethodTrace.enter(109625);
        // While live state is active and the receiver is the logged-in user, targetUserId becomes
        // 0. receiverId always keeps the passed id.
        if (LiveStateHelper.isActive() && AccountSessionProvider.getSessionDBHelper().getSessionUid() == userId) {
            targetUserId = 0;
        } else {
            targetUserId = userId;
        }
        receiverId = userId;
        interactRoomId = artistId;
        // The cached user name is used only when no name was passed and the id is positive. If no
        // user is cached, the name stays as passed.
        if (StringUtils.isEmpty(name) && userId > 0) {
            User user = UserDataManager.getInstance().getUser(userId);
            if (user != null) {
                name = user.name;
            }
        }
        pageTitle = name;
        MethodTrace.exit(109625);
    }

    @Override
    public void setSource(String categoryGroup, String source, int panelMode, int pageIndex) {
        // A null source becomes "", so currentTabName is never null after this call.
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
        MethodTrace.enter(109626);
        List<Long> ids = new ArrayList<>();
        ids.add(userId);
        LiveUserInfoManager.getInstance().fetchUsers(LiveSessionManager.getInstance().getLiveId(), ids, new LiveIDataCallback() {

            @Override
            public void onResponse(Object liveUserList) {
                MethodTrace.enter(80349);
                renderUserInfo((List<LiveUser>) liveUserList);
                MethodTrace.exit(80349);
            }

            public void renderUserInfo(List<LiveUser> liveUserList) {
                MethodTrace.enter(80348);
                // Only the first returned user is used. An empty list leaves avatar, name and
                // badges unchanged.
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
                        // A certification label takes priority over the voice line. Only its first
                        // entry is shown, and the price text stays hidden.
                        if (!liveUser.getCertificationLabelInfo().isEmpty()) {
                            BasicCertificationLabelInfo authInfo = liveUser.getCertificationLabelInfo().get(0);
                            getPriceTextView(LiveGiftPanelPopupWindow.this).setVisibility(View.GONE);
                            getEffectView(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                            if (authInfo.getAspect() > 0) {
                                ViewGroup.LayoutParams params = getEffectView(LiveGiftPanelPopupWindow.this).getLayoutParams();
                                // Width is derived from the fixed height and the label aspect. For
                                // example, height 40 and aspect 2.0 give width 20. The aspect > 0
                                // guard keeps the division finite.
                                params.width = (int) (params.height / authInfo.getAspect());
                                getEffectView(LiveGiftPanelPopupWindow.this).setLayoutParams(params);
                            }
                            PagAnimationParams pagAnimationParams = new PagAnimationParams(authInfo.getLabelURL());
                            pagAnimationParams.setLoop(0);
                            pagAnimationParams.setSmallPagAnim(true);
                            getEffectView(LiveGiftPanelPopupWindow.this).play(pagAnimationParams);

                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getNameTextView(LiveGiftPanelPopupWindow.this).getLayoutParams();
                            // The name sits before whichever badge is shown, so it does not
                            // overlap it.
                            lp.addRule(RelativeLayout.START_OF, getEffectView(LiveGiftPanelPopupWindow.this).getId());
                            getNameTextView(LiveGiftPanelPopupWindow.this).setLayoutParams(lp);
                            getEffectView(LiveGiftPanelPopupWindow.this).setOnClickListener(null);
                        } else if (!StringUtils.isBlank(liveUser.voiceLine)) {
                            getPriceTextView(LiveGiftPanelPopupWindow.this).setVisibility(View.VISIBLE);
                            getPriceTextView(LiveGiftPanelPopupWindow.this).setText(liveUser.voiceLine);
                            // Gender 0 picks one colour and any other value picks the other.
                            getPriceTextView(LiveGiftPanelPopupWindow.this).setTextColor(ContextCompat.getColor(getContext(LiveGiftPanelPopupWindow.this), liveUser.gender == 0 ? R.color.color_E1CAFF : R.color.color_F5B6FF));
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getNameTextView(LiveGiftPanelPopupWindow.this).getLayoutParams();
                            lp.addRule(RelativeLayout.START_OF, getPriceTextView(LiveGiftPanelPopupWindow.this).getId());
                            getNameTextView(LiveGiftPanelPopupWindow.this).setLayoutParams(lp);
                            try {
                                // Replacing "#" with "#4c" prefixes an alpha byte to the colour.
                                // For example, "#9167FF" becomes "#4c9167FF", with alpha 0x4c =
                                // 76/255, about 30%. A null or unparsable colour lands in the
                                // catch, which uses a gender-based colour with the same alpha.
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
                MethodTrace.exit(80348);
            }
        });
        MethodTrace.exit(109626);
    }

    @Override
    public void showLoadingView() {
        MethodTrace.enter(109680);
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        MethodTrace.exit(109680);
    }

    @Override
    public void showPopu(String selectGroupId) {
        MethodTrace.enter(109635);
        Logz.i("LizhiHandlePopu").d("显示礼物弹窗，默认选中mSelectFunGroupId=%s，mSelectProductId=%s", selectedGroupId, selectedProductId);

        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first because the popup can be shown repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The parcel presenter exists only while the feature switch is on. Turning it off drops
        // any earlier presenter.
        if (LiveFeatureSwitch.isParcelEnabled()) {
            if (parcelPresenter == null) {
                parcelPresenter = new LiveParcelProductsPresenter(this);
            }
        } else {
            parcelPresenter = null;
        }
        try {
            // The argument only applies when nothing is selected yet. An unparsable string is
            // caught and leaves selectedGroupId unchanged.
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
        EventCenter.getInstance().register(128, this);
        // The event object is built on a background thread, but it is always sent from the main
        // thread.
        AsyncTaskScheduler.INSTANCE.execute(() -> {
            MethodTrace.enter(109706);
            BusinessEvent busevent = new BusinessEvent(2);
            AsyncTaskScheduler.INSTANCE.runOnMainThread(() -> {
                MethodTrace.enter(109708);
                EventCenter.getInstance().send(busevent);
                MethodTrace.exit(109708);
            });
            MethodTrace.exit(109706);
        }, Priority.HIGH);
        // A view that still has a parent cannot be added elsewhere, so the decor view is detached
        // first.
        if (decorView.getParent() != null) {
            ((ViewGroup) decorView.getParent()).removeView(decorView);
        }
        indicatorContainer.addView(decorView);
        showPanelAnimated();
        AppComponentHolder.Services.walletService.updateWalletCoinAndLuckyBean();
        MethodTrace.exit(109635);
    }

    @Override
    public void showRefreshView() {
        MethodTrace.enter(109682);
        if (refreshView != null) {
            refreshView.setVisibility(View.VISIBLE);
        }
        // The count area is enabled only while a gift is selected.
        countInfoLayout.setEnabled(selectedGift != null);
        MethodTrace.exit(109682);
    }

    /**
     * 创建tab
     */
    private void initTabs() {
        MethodTrace.enter(109607);
        // Tapping this inflated page dismisses the popup.
        anchorView = LayoutInflater.from(context).inflate(R.layout.live_view_popu_gift_layout, null);
        anchorView.setOnClickListener(v -> {
            MethodTrace.enter(109713);
            dismissPopu(null);
            MethodTrace.exit(109713);
        });
        // The tab strip is hidden; only the gift page is added here.
        tabLayout2.setVisibility(View.GONE);
        // 将礼物tab加入
        tabViews.add(anchorView);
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
                MethodTrace.enter(103890);
                if (tab == null) {
                    MethodTrace.exit(103890);
                    return;
                }
                ((LiveGiftPanelTabView) tab.getCustomView()).setSelect(true);
                ((LiveGiftPanelTabView) tab.getCustomView()).setRedPointShow(false);
                // The treasure box red point is stored per logged-in user id. Selecting that tab
                // clears it.
                if (tab != null && "treasure_box".equals(((LiveGiftPanelTabView) tab.getCustomView()).getFlag())) {
                    LivePreferenceStore.putBoolean("key_treasure_box_red_point" + AccountSessionProvider.getSessionDBHelper().getSessionUid(), false);
                    if (!isPanelLoaded(LiveGiftPanelPopupWindow.this)) {
                        EventBus.getDefault().post(new LiveGiftPanelVisibilityEvent(false));
                    }
                }
                MethodTrace.exit(103890);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MethodTrace.enter(103891);
                ((LiveGiftPanelTabView) tab.getCustomView()).setSelect(false);
                MethodTrace.exit(103891);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        View.OnClickListener onClickListener = v -> {
            MethodTrace.enter(109712);
            if (v.getTag() != null && v.getTag() instanceof Integer) {
                viewPager2.setCurrentItem((Integer) v.getTag());
            }
            MethodTrace.exit(109712);
        };
        // Each tab's custom view is built here, and its parent view is tagged with the tab index.
        // A click on it then switches the pager to that page.
        for (int i = 0; i < tabLayout2.getTabCount(); i++) {
            TabLayout.Tab cTab = tabLayout2.getTabAt(i);
            if (cTab != null) {
                // The last argument is true only for the first tab.
                cTab.setCustomView(createTabView(groupNames.get(i), groupGiftCounts.get(i), groupTittles.get(i), groupTitles.get(i), i == 0));
                if (cTab.getCustomView() != null) {
                    View tabView = (View) cTab.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(onClickListener);
                }
            }
        }
        // The pager starts on the gift page.
        viewPager2.setCurrentItem(0);
        MethodTrace.exit(109607);
    }

    /**
     * All callbacks are no-ops, so a subclass overrides only the ones it needs.
     */
    public abstract static class EmptySendGiftClickListener implements LiveOnSendGiftButtonClickListener {
        @Override
        public void onSendGiftClicked(LiveGiftProduct gift, long totalSendCount, long count, String changeSeatsPointPercentage,
                                      String giftEffectBelong, int groupId, int giftSource, String moduleId,
                                      String channelId, String pkId) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct gift, long totalSendCount, long count, String giftView,
                                      String giftEffectBelong, JSONObject jsonObject) {
        }

        @Override
        public void onDismiss(boolean isfirstJoin) {
        }

        @Override
        public void onHomePageClick(long userId) {
        }
        @Override
        public void savePosition(long x, long y) {
        }
    }
}
