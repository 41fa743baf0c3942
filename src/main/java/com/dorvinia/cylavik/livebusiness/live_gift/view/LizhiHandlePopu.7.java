package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.downloader.LoachDownload;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.live.component.roomGift.ui.widget.LiveSendGiftGuideTipView;
import com.zentezo.hy.live.service.LiveLanvoTixServiceManager;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LzGiftItemView;
import com.dorvinia.cylavik.livebusiness.live.view.LzParcelItemView;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.LiveOnSendGiftButtonClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftViewPagerAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.base.core.lang.text.StringUtils;
import app.base.core.social.common.config.StatusBarUtils;
import app.base.core.social.common.data.box.PandoraBoxAction;
import app.platform.live.common.effect.GiftResourceManager;
import app.platform.live.common.effect.SubTypeGiftLoader;
import app.platform.live.common.module.ActionHost;
import app.platform.live.common.utils.display.DensityUtils;
import app.platform.live.feature.box.game.state.PandoraBoxSwitch;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.platform.ui.widget.popup.custom.window.TipPopupWindow;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public class LizhiHandlePopu implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView, View.OnClickListener, LiveGiftActivityContract.IView, LiveLuckyGiftContract.IView, ILizhiHandlePopuService {

    /**
     * Static field, so its value is shared by every popup instance through setStaticFlag and
     * isStaticFlagSet.
     */
    public static boolean isFilling;

    public Context context;
    public View contentView;
    public View animatedView;

    public ImageView closeImage;
    public Button sendButton;
    public TextView balanceTextView;
    public TextView countText;
    public View backgroundView;

    public RelativeLayout bottomBar;
    public LinearLayout comboContainer;
    public LinearLayout bottomContainer;

    public RelativeLayout anchorLayout;
    public RelativeLayout allGiftLayout;
    public TabLayout tabLayout2;
    public ScrollableViewPager scrollPager;
    public LizhiHandleServicePop servicePop;

    public PopupDecorView decorView;
    public ViewGroup parentView;

    public LiveOnSendGiftButtonClickListener sendGiftListener;
    public LiveBoxGiftPopWindow boxGiftPopWindow;
    public TipPopupWindow giveGiftTipPopup;

    // 数据
    public long targetUserId;
    public long liveId;
    public int sourceType;
    public String sessionId;
    public String actionString;
    public long selectedGroupId;
    public long selectedProductId;
    public int currentTabIndex;

    public String sourceName;
    public JSONObject extraJson;
    public boolean firstOpen;

    public List<LiveGiftGroup> giftGroups;
    public List<View> tabViews = new LinkedList<>();
    public List<String> tabTitles = new LinkedList<>();
    public List<Integer> idList = new LinkedList<>();
    public List<Boolean> checkedList = new LinkedList<>();

    public int lastProcessedPosition = 0;
    public int selectedCount = 0;

    // 模式
    public int popuMode = 0;

    /**
     * These fields are volatile so that a write from one thread is visible to reads on another,
     * because they are set through static setters.
     */
    public volatile int loadState = 0;
    public LiveGiftGroup currentGiftGroup;
    public LiveGiftGroup lastGiftGroup;
    public LiveGiftProduct selectedGiftProduct;
    public LiveGiftGroup selectedGiftGroup;
    public LiveParcelProduct parcelProduct;
    public LiveInteractProduct interactProduct;
    public long lastDismissTime = 0L;
    public boolean exposurePending = false;
    public boolean isBoxMode = false;
    public Set<Long> exposedInteractIds = new HashSet<>();
    public List<LiveInteractProduct> pendingInteractProducts = new ArrayList<>();
    public GiftViewPagerAdapter giftPagerAdapter;
    public int currentPageIndex;
    public long liveId2;

    public int maxBoxHeight = 150;
    public int selectedTabIndex = 0;
    public int pendingTab = -1;
    public int currentPage = 0;
    public volatile boolean isDismissing = false;
    public volatile boolean isSwitchingTabs = false;
    public volatile boolean isRequestingGifts = false;

    public void setTargetUid(long targetUid) {
        this.lastDismissTime = targetUid;
    }

    @Override
    public void setSource(String source, JSONObject object) {
        this.sourceName = source;
        this.extraJson = object;
        // Marks the popup as freshly opened, which blocks sendLuckGift until the flag is cleared.
        this.firstOpen = true;
    }

    public boolean isSendGiftMode() {
        return popuMode == 1;
    }

    public void showGiveGiftGuideTip() {
        MethodTracer.enter(94181);
        Logz.f("LiveSendGiftGuideTipView - showGiveGiftGuideTip -");
        TipPopupWindow tipPopup = giveGiftTipPopup;
        // If the guide tip is already showing and its animation is still running, the animation is
        // restarted instead of opening a second popup on top of it.
        if (tipPopup != null && tipPopup.getPopupWindow() != null && giveGiftTipPopup.getPopupWindow().isShowing() && giveGiftTipPopup.getContentView() != null && giveGiftTipPopup.getContentView() instanceof LiveSendGiftGuideTipView) {
            LiveSendGiftGuideTipView giftGuideTipView = (LiveSendGiftGuideTipView) giveGiftTipPopup.getContentView();
            if (giftGuideTipView.isRunning()) {
                giftGuideTipView.restartAnimation();
                Logz.f("LiveSendGiftGuideTipView - showGiveGiftGuideTip restartAnimation-");
                MethodTracer.exit(94181);
                return;
            }
        }
        // Any earlier tip is dismissed before a new one replaces the giveGiftTipPopup reference,
        // so no stale popup is left showing.
        dismissGuideTip();
        TipPopupWindow.Builder builder = new TipPopupWindow.Builder();
        LiveSendGiftGuideTipView giftGuideTipView = new LiveSendGiftGuideTipView(context);
        builder.setView(giftGuideTipView);
        // The tip is neither focusable nor touchable, so touches pass through to the gift panel
        // underneath.
        builder.setFocusable(false);
        builder.setOutsideTouchable(false);
        builder.setClippingEnabled(true);
        builder.setTouchable(false);
        builder.setAnimationStyle(R.style.LiveGiveGiftTipPopStyle);
        giveGiftTipPopup = builder.create(context);
        // Anchored 4dp below allGiftLayout, converted to pixels for the current density.
        giveGiftTipPopup.showAsDropDown(allGiftLayout, 0, DensityUtils.dpToPx(4.0f));
        // The tip dismisses itself when its guide animation finishes.
        giftGuideTipView.startGuideAnimation(() -> dismissGuideTip());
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
        // With no parcel selected, the parcel is never treated as self-targeted.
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
        // The reference is cleared only when the window was showing. A window that is not showing
        // is kept.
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
        // Nothing is reported until markExposurePending has been called. Each interactId is
        // reported at most once, because exposedInteractIds is never cleared here. For example, if
        // ids 5 and 5 are both pending, only one exposure event is sent.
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
            // The pending list is dropped even when currentGiftGroup is null, so those products
            // are discarded without being reported.
            pendingInteractProducts.clear();
            exposurePending = false;
        }
        MethodTracer.exit(94073);
    }

    public boolean hasBoxGiftInfo() {
        MethodTracer.enter(94197);
        boolean hasInfo = false;
        // True only for a selected gift that has a non-empty list of box counts.
        if (selectedGiftProduct != null && selectedGiftProduct.boxGiftCountInfos != null && selectedGiftProduct.boxGiftCountInfos.size() > 0) {
            hasInfo = true;
        }
        MethodTracer.exit(94197);
        return hasInfo;
    }

    private void startUp(boolean firstPage) {
        MethodTracer.enter(94129);
        // startUp does nothing unless the popup is in box mode.
        if (isBoxMode) {
            hideLoadingView();
            Logz.i("LizhiHandlePopu").d("startUp，sourceStep=%d", loadState);
            if (sourceType == 7 && popuMode != 1 && !isParcelTabSelected()) {
                if (StatusBarUtils.isSupported()) {
                    Logz.i("LizhiHandlePopu").d("parcel - sourceStep = %d", loadState);
                    // Tests only the lowest bit of loadState. For example, 1 and 3 take the parcel
                    // path, while 0 and 2 do not.
                    if ((loadState & 1) == 1) {
                        // The parcel group is built only when none is present, so an existing
                        // selection survives a repeated startUp.
                        if (selectedGiftGroup == null) {
                            selectedGiftGroup = buildParcelGroup(true, null);
                        }
                        Logz.i("LizhiHandlePopu").d("包裹数据来源，sourceStep=%d", loadState);
                        refreshGiftGroupList();
                    } else if (firstPage && giftGroups != null && giftGroups.size() > 0) {
                        refreshGiftGroupList();
                    }
                } else {
                    // When StatusBarUtils is not supported, both the parcel and lucky groups are
                    // rebuilt unconditionally, replacing any current selection, and the list is
                    // refreshed without checking loadState.
                    selectedGiftGroup = buildParcelGroup(true, null);
                    lastGiftGroup = createLuckyGroup(true, null, null);
                    refreshGiftGroupList();
                }
            } else if ((loadState & 1) == 1) {
                if (selectedGiftGroup == null) {
                    selectedGiftGroup = buildParcelGroup(true, null);
                }
                Logz.i("LizhiHandlePopu").d("包裹数据来源，sourceStep=%d", loadState);
                refreshGiftGroupList();
            } else if (firstPage && giftGroups != null && giftGroups.size() > 0) {
                refreshGiftGroupList();
            }
        }
        MethodTracer.exit(94129);
    }

    private void selectParcelProduct(LiveParcelProduct product) {
        MethodTracer.enter(94060);
        // Same rule as for gifts, but matched on itemId. Selecting the same parcel again does not
        // clear its effect.
        if (parcelProduct != null && parcelProduct.itemView != null && parcelProduct.itemId != product.itemId) {
            parcelProduct.isSelected = false;
            ((LzParcelItemView) parcelProduct.itemView).setSelectEffect(parcelProduct);
        }
        parcelProduct = product;
        MethodTracer.exit(94060);
    }

    private void selectGiftProduct(LiveGiftProduct product) {
        MethodTracer.enter(94061);
        // The previous product is visually deselected only when its product id differs.
        // Re-selecting the same product therefore leaves its highlight on, but a non-null product
        // is still required once a previous selection exists.
        if (selectedGiftProduct != null && selectedGiftProduct.itemView != null && selectedGiftProduct.getProductId() != product.getProductId()) {
            selectedGiftProduct.isSelected = false;
            ((LzGiftItemView) selectedGiftProduct.itemView).setSelectEffect(selectedGiftProduct);
        }
        selectedGiftProduct = product;
        MethodTracer.exit(94061);
    }

    private void showIntroductionImage(LiveGiftProduct product) {
        MethodTracer.enter(94062);
        if (closeImage == null) {
            MethodTracer.exit(94062);
            return;
        }
        // The icon is shown before the image loads. It is hidden only when there is no
        // introduction URL, but the click listener is attached in both cases.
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
        if (!StringUtils.isEmpty(product.introductionAction)) {
            try {
                Action action = Action.parseJson(new JSONObject(product.introductionAction), "");
                // The detail click is reported even when no intent resolves or context is null,
                // because the report does not depend on an activity being started.
                Intent intent = ActionHost.ActionDispatcher.actionRouter.getActionIntent(action, context, "", 0, 0);
                if (intent != null && context != null) {
                    context.startActivity(intent);
                }
                LiveLanvoTixServiceManager.getInstance().getGiftReporter().reportGiftDetailClick(String.valueOf(liveId2), String.valueOf(product.productId));

                // A pandora-box action always closes the popup. The box action itself runs only
                // when PandoraBoxSwitch is on.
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
        // Selection is cleared before any highlight is reapplied, so the final isSelected flags
        // and item effects come only from the branches below.
        clearSelection();
        // isRequestingGifts is a one-shot flag that the first click clears. While it is set, a
        // product that is already selected keeps its highlight and stays selected, so the clicked
        // product only becomes selected when nothing was selected before.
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
        // selectedProductId is shared with the parcel path, which stores a parcel itemId here. It
        // always reflects whichever kind of item was picked last.
        selectedProductId = selectedGiftProduct.productId;
        if (popuMode == 1) {
            contentView.setVisibility(View.VISIBLE);
            balanceTextView.setVisibility(View.GONE);
        }
        IHostModuleService loginEntrance = ActionHost.ActionDispatcher.LoginEntrance;
        // A loach policy of 2 sends every product through GiftResourceManager. Otherwise,
        // giftSubType 1 uses the sub-type loader and all other products use LoachDownload keyed by
        // liveId2.
        if (loginEntrance != null && loginEntrance.getLoachComponentPolicy() == 2) {
            GiftResourceManager.getInstance().download(product);
        } else {
            if (selectedGiftProduct.giftSubType == 1) {
                SubTypeGiftLoader.Companion.download(product);
            } else {
                LoachDownload.Companion.download(liveId2, product);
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
        // Lucky gifts are not sent while firstOpen is true. setSource sets firstOpen to true, and
        // nothing here sets it back to false.
        if (sendGiftListener != null && !firstOpen) {
            sendGiftListener.onSendLuckGiftClicked(selectedGiftProduct, liveId, targetUserId, sessionId, sourceName, sourceType, currentTabIndex, actionString, action);
        }
        MethodTracer.exit(94107);
    }

    // 道具选择
    private void selectParcel(LiveParcelProduct product) {
        MethodTracer.enter(94065);
        // Mirrors onGiftClicked: the one-shot request flag keeps an existing parcel selection and
        // ignores the clicked one.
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
        // The box window is always refreshed in parcel mode with no gift product, before
        // selectedProductId takes the parcel's itemId.
        showBoxGiftWindow((LiveGiftProduct) null, true);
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
        // Self-targeted parcels hide the gift content and show the parcel tip instead of the
        // balance.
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
            // In the guest-and-host branch, only normal mode (0) and send-gift mode (1) change any
            // views. Other modes leave the panel untouched.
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
        // The anchor is always shown and the bottom bar always hidden, whichever panel is chosen.
        // updateBottomState runs last in both cases.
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
        int removeIndex = -1;
        List<LiveGiftGroup> result = new ArrayList<>();
        if (groups != null) {
            int i = 0;
            while (true) {
                if (i >= groups.size()) {
                    break;
                }
                // Only the first group whose title equals this literal is removed. The caller's
                // list is modified in place, and a separate copy is returned.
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

    /**
     * These static setters return the value they store, so callers can use the assignment inside
     * an expression.
     */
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

}
