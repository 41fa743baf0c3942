package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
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
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftCountInfo;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelRootPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveGiftItemView;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveParcelItemView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import lib.base.biz.common.gift.GiftResourceDownloader;
import lib.base.biz.common.gift.SubTypeGiftDownloader;
import lib.base.biz.common.service.ModuleServiceUtil;
import lib.base.biz.live.core.config.feature.LiveFeatureSwitch;
import lib.base.biz.live.core.state.room.LiveStateHelper;
import lib.base.biz.live.room.gift.panel.box.BoxEntryHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.platform.sdk.tools.text.TextUtil;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间 礼物面板
 */
public class LiveGiftPanelPopupWindow implements ITNetSceneEnd, LiveGiftProductsContract.IView,
        LiveParcelProductsContract.IView, View.OnClickListener, LiveGiftPanelContract {

    public static boolean giftPanelEnabled;
    public RelativeLayout bottomLayout;
    public TabLayout tabLayout;
    public TextView balanceTextView;
    public IconFontTextView arrowIcon;
    public RelativeLayout boxLayout;
    public long lastClickTime;
    public LiveGiftPanelPagerAdapter pagerAdapter;
    public LiveGiftGroup selectedGiftGroup;
    public List<LiveGiftGroup> giftGroupList;
    public long liveId;
    public LiveGiftProduct selectedGift;
    public LiveParcelProduct selectedParcelProduct;
    public LiveInteractProduct selectedInteractProduct;
    public long selectedGroupId;
    public long selectedProductId;
    public long defaultGroupId;
    public RelativeLayout allGiftLayout;
    public View dividerView;
    public TextView titleView;
    public ImageView arrowImageView;
    public TabLayout tabLayout2;
    public LiveGiftPanelRootPagerAdapter rootPagerAdapter;
    public int panelMode;
    public int pageIndex;
    public int groupSource;
    /**
     * Marked volatile so that writes from one thread are visible to reads on another.
     */
    public volatile int loadFlags;
    public long targetUserId;
    public boolean appendMode;
    public int defaultPosition;
    public int cachedTabIndex;
    public volatile boolean isLoading;
    public volatile boolean keepLastSelection;
    public Context context;

    /**
     * The old item is drawn as unselected only when its product id differs, so picking the same
     * product again keeps its highlight. The argument is dereferenced whenever an old selection
     * with an item view exists, so it must not be null then.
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
        MethodTracer.exit(109584);
    }


    public boolean isSelfTarget() {
        MethodTracer.enter(109666);
        // Only the selected parcel decides this, and with no parcel selected the result is false.
        // The selected gift plays no part.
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
        MethodTracer.enter(109585);

        if (arrowImageView == null) {
            MethodTracer.exit(109585);
            return;
        }
        // The arrow is shown and given a click handler before the URL is checked, and hidden again
        // when there is no introduction image. A null arrowImageView skips all of this.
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
                    // Exposure is reported only once the image has loaded. Load failures are
                    // ignored and leave the arrow visible.
                    LiveRoomGiftGiftPanelLanvoTixService.getInstance().reportGiftDetailExposure(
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
        MethodTracer.enter(109586);
        // An empty action string does nothing. Malformed JSON is caught, and neither navigation
        // nor the click report happens.
        if (!TextUtil.isEmpty(giftProduct.introductionAction)) {
            try {
                Action action = Action.parseJson(new JSONObject(giftProduct.introductionAction), "");

                Intent intent = ModuleServiceUtil.HostService.live
                        .getActionIntent(action, context, "", 0, 0);

                if (null != intent) {
                    // Nothing is started without a context, yet the click report below is still
                    // sent.
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
                LiveRoomGiftGiftPanelLanvoTixService.getInstance().reportGiftDetailClick(String.valueOf(liveId), String.valueOf(giftProduct.productId));

                // A URL containing "pandora-box" always dismisses the panel. Box entry is notified
                // only while the live state is active.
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

        // With no selected tab, or a tag that is not a LiveGiftGroup, the result is false. A null
        // group title never matches.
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

    private boolean selectDefaultGift(List<LiveGiftGroup> selectGroups) {
        MethodTracer.enter(109674);
        // Returns false only when pageIndex is outside selectGroups. It still returns true when
        // the target group has neither gifts nor parcels and nothing gets selected.
        if (pageIndex < 0 || pageIndex >= selectGroups.size()) {
            MethodTracer.exit(109674);
            return false;
        }
        // 每页8个，累计目标分组之前的总页数
        int tabPosition = 0;
        // tabPosition counts the pages of every group before pageIndex, at 8 items per page, so
        // the default selection lands on the first page of the target group.
        int index = 0;
        for (; index < selectGroups.size(); index++) {
            LiveGiftGroup tabSelectGroup = selectGroups.get(index);
            if (index != pageIndex) {
                if (tabSelectGroup.groupId == -10086L) {
                    if (tabSelectGroup.parcels != null && tabSelectGroup.parcels.size() > 0) {
                        // Groups with id -10086 are paged by their parcels list. For example, 9
                        // parcels take ceil(9 / 8.0) = 2 pages, and 16 parcels also take 2.
                        tabPosition += (int) Math.ceil(tabSelectGroup.parcels.size() / 8.0);
                    } else {
                        // A -10086 group with no parcels still takes up one page, so the pages
                        // after it shift by one.
                        tabPosition++;
                    }
                } else {
                    // Other groups are paged by their gifts list. For example, 17 gifts give
                    // ceil(17 / 8.0) = 3 pages.
                    tabPosition += (int) Math.ceil(tabSelectGroup.gifts.size() / 8.0);
                }
            } else {
                // Within the target group, gifts win over parcels, and the first item of the list
                // becomes the default.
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
     * Removes only the first group whose title equals this fixed string. The removal happens on
     * the caller's list, and a new list with the remaining groups is returned.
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

    /**
     * For the -10086 group the tabs are updated; every other group shows the new-user welfare
     * instead.
     */
    private void applyGroup(LiveGiftGroup group) {
        MethodTracer.enter(109597);
        if (selectedGroupId == -10086L) {
            updateTabsVisibility(group);
        } else {
            showNewUserWelfare();
        }
        MethodTracer.exit(109597);
    }

    private void refreshGiftPanel(boolean isSwtichRoom) {
        MethodTracer.enter(109646);
        // Nothing is refreshed unless appendMode is set. The loading view stays as it is in that
        // case.
        if (!appendMode) {
            MethodTracer.exit(109646);
            return;
        }
        hideLoadingView();
        Logz.i("LizhiHandlePopu").d("startUp\uff0csourceStep=%d", Integer.valueOf(loadFlags));

        // The parcel feature switch is checked only in mode 7, when groupSource is not 1 and there
        // was no recent refresh.
        if (panelMode == 7 && groupSource != 1 && !hasRecentRefresh()) {
            if (LiveFeatureSwitch.isParcelEnabled()) {
                Logz.i("LizhiHandlePopu").d("parcel - sourceStep = %d", Integer.valueOf(loadFlags));
                // With bit 0 of loadFlags set, the tabs are refreshed. A new group is created only
                // if none is selected, so an existing selection survives.
                if ((loadFlags & 1) == 1) {
                    if (selectedGiftGroup == null) {
                        selectedGiftGroup = createParcelGroup(true, null);
                    }
                    Logz.i("LizhiHandlePopu").d("\u5305\u88f9\u6570\u636e\u6765\u6e90\uff0csourceStep=%d", Integer.valueOf(loadFlags));
                    refreshGiftTabs();
                } else if (isSwtichRoom) {
                    if (giftGroupList != null && giftGroupList.size() > 0) {
                        refreshGiftTabs();
                    }
                }
            } else {
                // With the switch off, a new group always replaces the current selection before
                // the tabs are rebuilt.
                selectedGiftGroup = createParcelGroup(true, null);
                refreshGiftTabs();
            }
        } else {
            if ((loadFlags & 1) == 1) {
                if (selectedGiftGroup == null) {
                    selectedGiftGroup = createParcelGroup(true, null);
                }
                Logz.i("LizhiHandlePopu").d("\u5305\u88f9\u6570\u636e\u6765\u6e90\uff0csourceStep=%d", Integer.valueOf(loadFlags));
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

        boolean isHasBoxGiftCount = false;
        // True only when a gift is selected and its box count list has at least one entry.
        if (selectedGift != null) {
            List<BoxGiftCountInfo> infos = selectedGift.boxGiftCountInfos;
            if (infos != null && infos.size() > 0) {
                isHasBoxGiftCount = true;
            }
        }

        MethodTracer.exit(109697);
        return isHasBoxGiftCount;
    }

    /**
     * Same rule as setSelectedGift, but parcels are compared by itemId. The argument must be
     * non-null whenever an old parcel with an item view exists.
     */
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

    private void renderParcelSelection(LiveParcelProduct product) {
        MethodTracer.enter(109590);
        Logz.d("hwl===renderUIBySelectParcel");
        // Parcels targeting self hide the divider and the all-gift layout, and show the parcel
        // tips title instead.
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

            // A groupSource other than 0 or 1 also leaves the views unchanged.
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

    /**
     * When multi-send is unsupported, the box layout is disabled and the arrow icon is hidden. The
     * count view is reset in both cases.
     */
    private void applyParcelSupport(boolean isSupportMuti) {
        MethodTracer.enter(109613);
        resetCountView();
        if (boxLayout != null) {
            boxLayout.setEnabled(isSupportMuti);
        }
        if (arrowIcon != null) {
            arrowIcon.setVisibility(isSupportMuti ? View.VISIBLE : View.GONE);
        }
        MethodTracer.exit(109613);
    }

    private void selectGift(LiveGiftProduct product) {
        MethodTracer.enter(109587);
        resetCountView();
        // keepLastSelection is a one-shot flag that is cleared on first use. While it is set, an
        // existing selection is re-highlighted and the passed product only becomes selected when
        // nothing was selected before.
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
            // The current item is cleared before the new one is marked. If it is the same product,
            // it therefore ends up selected rather than cleared.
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
        // selectedProductId follows whichever gift ended up selected, which may not be the passed
        // product when the last selection was kept.
        selectedProductId = this.selectedGift.productId;
        if (groupSource == 1) {
            dividerView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        }
        // 按配置选择礼物资源的下载方式
        IHostModuleService service = ModuleServiceUtil.HostService.host;
        // Host policy 2 takes precedence over the gift's sub type. Only when it does not apply do
        // sub type 1 gifts use the sub-type downloader, and all others are downloaded for the
        // current liveId.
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

    private void selectParcel(LiveParcelProduct product) {
        MethodTracer.enter(109588);
        // Mirrors selectGift for parcels: the one-shot flag keeps an existing selection, otherwise
        // the old parcel is cleared first and then the new one is marked.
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
        // A parcel selection passes a null gift to applySelectedProduct, together with true.
        applySelectedProduct((LiveGiftProduct) null, true);
        selectedProductId = selectedParcelProduct.itemId;
        MethodTracer.exit(109588);
    }

    /**
     * These static methods forward to the private members so that other classes can reach them.
     * The setters return their argument so that a call can be used inside an assignment.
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

    public static boolean checkGift(LiveGiftPanelPopupWindow window, LiveGiftProduct product) {
        MethodTracer.enter(109724);
        boolean result = window.checkGift(product);
        MethodTracer.exit(109724);
        return result;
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

}
