package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomGift.bean.LiveFillingGiftBean;
import com.zentezo.hy.live.component.roomGift.ui.dialog.LiveFillingGiftDialog;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.LiveOnSendGiftButtonClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.AllGiftUserAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftViewPagerAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.hy.live.common.service.ServiceProvider;
import lib.hy.live.stat.tracker.LiveStatTracker;
import lib.sdk.common.platform.tools.DebugLog;
import lib.sdk.common.platform.tools.storage.session.account.WalletManager;
import lib.sdk.common.social.core.cache.GiftCacheStore;
import lib.sdk.common.social.core.model.user.ReceiverInfo;
import lib.sdk.common.social.feature.entry.UserSessionManager;
import lib.sdk.common.social.gift.event.cobub.CobubSourceFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class LizhiHandlePopu implements ITNetSceneEnd, LiveGiftProductsContract.IView,
        LiveParcelProductsContract.IView, View.OnClickListener,
        LiveGiftActivityContract.IView, LiveLuckyGiftContract.IView, ILizhiHandlePopuService
{

    public static boolean globalFlag;

    public int sourceType;
    public JSONObject extraJson;
    public LiveOnSendGiftButtonClickListener sendGiftListener;
    public AllGiftUserAdapter allGiftUserAdapter;
    public ViewPager viewPager;
    public IconFontTextView iconFontView;
    public long liveId;
    public int currentTabIndex;
    public TabLayout tabLayout;
    public long targetUserId;
    public long homePageUserId;
    public RelativeLayout boxBottomLayout;
    public RelativeLayout sendLayout;
    public TextView boxCountText;
    public GiftViewPagerAdapter giftPagerAdapter;
    public LiveGiftProduct selectedGiftProduct;
    public LiveGiftGroup currentGiftGroup;
    public LiveParcelProduct parcelProduct;
    public LiveInteractProduct interactProduct;
    public long selectedGroupId;
    public long selectedProductId;
    public PopupDecorView decorView;
    public IconFontTextView bagIcon;
    public String sessionId;
    public String sourceName;
    public View contentView;
    public long liveId2;
    public TextView balanceTextView;
    public String actionString;
    public boolean firstOpen;

    /**
     * Starts at -1. selectDefaultTab counts a group with this id as one empty placeholder page.
     */
    public long emptyPageGroupId = -1L;
    public int lastSelectedTabIndex = -1;
    public int currentPage = 0;

    public int popuMode = 0;

    public boolean isShowingPanel = false;
    public boolean swipeEnabled = true;
    public boolean boxRedPointShown = false;

    public int defaultTab = 0;//初次进入礼物弹窗定位的tablayout的index
    public int defaultPosition = 0;//初次进入礼物弹窗定位的viewpager的position

    /**
     * Maps a group id to the ViewPager pages it covers. selectGiftTab reads the first page from
     * it.
     */
    public Map<Long, List<Integer>> groupPageMap = new HashMap<>();

    public int comboIndex = 0;
    public volatile boolean defaultApplied = false;

    public Context context;
    public ViewGroup parentView;

    private boolean isGuardGroupTitle(String title) {
        MethodTracer.start(94188);
        try {
            // The title must be a JSON object. Plain text, malformed JSON or a non-numeric "type"
            // throws and gives false, so only a parsed "type" of 2 returns true.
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
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selectedTab == null) {
            MethodTracer.end(94149);
            return false;
        }
        Object tag = selectedTab.getTag();
        if (tag instanceof LiveGiftGroup) {
            LiveGiftGroup group = (LiveGiftGroup) tag;
            // A group with a null title never matches, even when title itself is null.
            boolean isSame = group.title != null && group.title.equals(title);
            MethodTracer.end(94149);
            return isSame;
        }
        MethodTracer.end(94149);
        return false;
    }

    private void onGroupSelected(LiveGiftGroup liveGiftGroup) {
        MethodTracer.start(94074);
        // -10088 and -10086 are checked before the general case. -10086 is the id buildParcelGroup
        // gives the parcel group.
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
        // A multi-recipient selection is reported only in popuMode 0. Other modes return false
        // even if the adapter holds selections.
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
            // The first-open call passes extraJson and drops sourceType, the tab index,
            // actionString, jockey and compensationUserId.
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
        MethodTracer.start(94162);
        // 尝试恢复上次选中的位置
        if (restoreSelectedPosition(liveGiftGroupList)) {
            MethodTracer.end(94162);
            return;
        }

        //页数，涉及到带包裹的弹窗，所有流程都要遍历所有页数
        int page = 0;
        boolean selected = false;// 是否已经选中过
        // Walks groups in tab order and adds up their pages, so a match can be turned into a
        // ViewPager position. The first match wins and ends the walk. The list must be non-null.
        for (int i = 0; i < liveGiftGroupList.size(); i++) {
            LiveGiftGroup group = liveGiftGroupList.get(i);
            if (group != null && group.gifts != null && group.gifts.size() > 0) {
                // 先选中 礼物 的逻辑
                for (int giftPosInGroup = 0; giftPosInGroup < group.gifts.size(); giftPosInGroup++) {
                    LiveGiftProduct product = group.gifts.get(giftPosInGroup);
                    if (selectedGroupId == group.groupId && selectedProductId == product.productId) {
                        DebugLog.info("parcel - mSelectGroupId = " + selectedGroupId + "  mSelectProductId = " + selectedProductId);
                        selected = true;
                        selectGiftProduct(product);

                        // 设置默认选中的tab位置。
                        setDefaultTab(page, i, giftPosInGroup);
                        break;
                    }
                }
                // Each group fills ceil(size / 8) pages, so 8 gifts take 1 page and 17 take 3. The
                // compound assignment narrows the double back to int. Because a match breaks the
                // outer loop right after this, setDefaultTab always gets the page where the
                // matched group starts.
                page += Math.ceil(group.gifts.size() / 8f);
            } else if (group != null && group.parcels != null && group.parcels.size() > 0) {
                // 再选中 包裹 的逻辑
                for (int j = 0; j < group.parcels.size(); j++) {
                    LiveParcelProduct product = group.parcels.get(j);
                    if (selectedGroupId == group.groupId && selectedProductId == product.itemId) {
                        DebugLog.info("parcel - mSelectGroupId = " + selectedGroupId + "  mSelectProductId = " + selectedProductId);
                        selected = true;
                        selectParcelProduct(product);

                        // 设置默认选中的tab位置。
                        setDefaultTab(page, i, j);
                        break;
                    }
                }

                // 未匹配到时，若选中的是包裹分组且有商品id，则选中包裹的第一个
                if (!selected) {
                    // The stored product is no longer among the parcels, but the parcel group was
                    // the one selected, so its first parcel is chosen instead of falling through
                    // to the default.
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

                        // The placement depends only on currentGiftGroup: tab 0 and page 0 when it
                        // is null, otherwise tab 1 and page 1.
                        if (currentGiftGroup == null) {
                            defaultTab = 0;
                            defaultPosition = 0;
                        } else {
                            defaultTab = 1;
                            defaultPosition = 1;
                        }
                        DebugLog.infoFormat("parcel - mSelectGroupId = %s  mSelectProductId = %s", selectedGroupId, selectedProductId);
                        DebugLog.infoFormat("parcel - 选中了空页 defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
                    }
                    page += 1;
                } else if (emptyPageGroupId == group.groupId) {
                    // 同上。
                    if (selectedGroupId == group.groupId) {
                        selected = true;

                        defaultTab = 0;
                        defaultPosition = 0;
                        DebugLog.infoFormat("parcel - mSelectGroupId = %s  mSelectProductId = %s", selectedGroupId, selectedProductId);
                        DebugLog.infoFormat("parcel - 选中了空页 defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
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
                                    DebugLog.info("parcel - 清理了内存，默认选择 检测到有包裹tab");
                                }
                            }
                        }
                    }
                }

                DebugLog.infoFormat("parcel - 清理了内存，默认选择 mSelectGroupId = %s  mSelectProductId = %s", selectedGroupId, selectedProductId);
                DebugLog.infoFormat("parcel - 清理了内存，默认选择 defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition);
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
        // A negative index (the -1 start value) or one past the list falls back to the full search
        // in selectDefaultTab. Once the index is in range, true is returned even if the target
        // group is empty and nothing gets selected.
        if (lastSelectedTabIndex < 0 || lastSelectedTabIndex >= liveGiftGroupList.size()) {
            MethodTracer.end(94165);
            return false;
        }
        int page = 0;
        for (int tabIndex = 0; tabIndex < liveGiftGroupList.size(); tabIndex++) {
            LiveGiftGroup group = liveGiftGroupList.get(tabIndex);
            // Groups before the target only add their pages. A parcel group counts at least one
            // page, and any other group needs non-null gifts here.
            if (tabIndex != lastSelectedTabIndex) {
                if (group.groupId == -10086L) {
                    if (group.parcels != null && group.parcels.size() > 0) {
                        page += Math.ceil(group.parcels.size() / 8f); // 每页8个
                    } else {
                        page += 1;
                    }
                } else {
                    page += Math.ceil(group.gifts.size() / 8f);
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
            // Keeps up to 5 pages on each side of the current one alive, so nearby group pages are
            // not rebuilt while swiping. The adapter is set again after setGroups so the ViewPager
            // reloads every page.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setAdapter(giftPagerAdapter);
            giftPagerAdapter.notifyDataSetChanged();
        }
        MethodTracer.end(94137);
    }

    //选中礼物tab
    private void selectGiftTab(long groupId) {
        MethodTracer.start(94071);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Every tab tag must be a LiveGiftGroup or null. defaultTab stays unchanged when
                // no tab carries the id.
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
                // The key is a Long and groupId a long, so the key is unboxed and compared by
                // value, not by reference.
                if (entry.getKey() == groupId) {
                    list = entry.getValue();
                    break;
                }
            }
        }
        // comboIndex keeps its old value when the group has no page list. Otherwise it takes the
        // group's first page.
        if (list != null && !list.isEmpty()) {
            comboIndex = list.get(0);
        }
        Logz.i("LizhiHandlePopu").d("selectGiftTab，defaultTab=%d, currentPosition=%d", defaultTab, comboIndex);

        MethodTracer.end(94071);
    }

    private void updateEmptyView(LiveGiftGroup selectedGiftGroup) {
        MethodTracer.start(94077);
        if (isNormalMode()) {
            showServicePanel();
            // In normal mode the content view is hidden only while the balance text is gone. In
            // send mode it is shown under the same condition.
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
            // The parcel tab is recognised by comparing its title with the localized parcel tab
            // string, so both must come from the same resource. boxCountText is null-checked only
            // here, and the later setText calls need it set.
            String parcelTabTitle = context.getResources().getString(R.string.live_parcel_tab_title);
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
        if (sendGiftListener != null) {
            sendGiftListener.onHomePageClick(homePageUserId);
        }
        LiveStatTracker.trackHomePageClick("" + UserSessionManager.getInstance().getCurrentId(), "" + targetUserId);
        MethodTracer.end(94186);
    }

    private boolean isParcelTabClick(TabLayout.Tab tab, View tabView, boolean hasPerformance) {
        MethodTracer.start(94100);
        LiveGiftGroup liveGiftGroup = (LiveGiftGroup) tab.getTag();
        if (liveGiftGroup == null) {
            MethodTracer.end(94100);
            return false;
        }

        // Only the parcel group's tab updates the red point. Any other group, or a tab with no
        // group tag, returns false. The tag must be a LiveGiftGroup or null.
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
        Log.d("LizhiHandlePopu", "updatePacketPerformanceId--isShowRedPointOnPacket = " + boxRedPointShown);
        // While the red point is shown, the stored id is cleared to an empty string. Otherwise the
        // per-user id is copied over, read from a key such as "123_KEY_PERFORMAINCE_ID" for user
        // 123.
        if (boxRedPointShown) {
            GiftCacheStore.putString("red_point_key_performaince_id", "");
        } else {
            String key = String.format("%s_%s", WalletManager.getSessionHelper().getUserId(), "KEY_PERFORMAINCE_ID");//拼key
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
        MethodTracer.start(94115);
        // Stored before showPopu runs. restoreSelectedPosition reads this index.
        this.lastSelectedTabIndex = tabIndex;
        showPopu("");
        MethodTracer.end(94115);
    }

    public void setSwipeEnabled(boolean movable) {
        this.swipeEnabled = movable;
    }

    private boolean containsGroup(List<LiveGiftGroup> gifts, long groupId) {
        MethodTracer.start(94072);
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
        // Only sourceType 7 gets a parcel tab. Every other source returns null.
        if (sourceType == 7) {
            LiveGiftGroup parcelGroup = new LiveGiftGroup();
            parcelGroup.setGroupId(-10086L)
                    .setTitle(context.getResources().getString(R.string.live_parcel_tab_title))
                    .setParcels(isClear == true ? null : products);
            // The tab's red flag follows the first product only. A null or empty list gives false.
            parcelGroup.red = products == null || products.isEmpty() ? false : products.get(0).red;
            // The stored red tip for this group is reset to false on every build.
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
        if (sendGiftListener != null && selectedGiftProduct != null) {
            SessionDBHelper sessionDBHelper = WalletManager.getSessionHelper();
            if (sessionDBHelper.isLogin()) {
                if (selectedGiftProduct == null) {
                    MethodTracer.end(94096);
                    return;
                }
                // The filling check runs first, so a product with giftSubType 1 goes through the
                // dialog even when its type is 4.
                boolean isBox = selectedGiftProduct.type == 4;
                boolean isFillingGift = selectedGiftProduct.giftSubType == 1;

                if (isFillingGift) {
                    // Without the multi-recipient adapter the only receiver is targetUserId. The
                    // dialog result is passed on as compensationUserId when the gift is sent.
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
                    // With the adapter but no chosen recipient nothing is sent, and a guide tip is
                    // shown instead.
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
                    // The box dialog needs config value 1001 to be a non-zero Integer. A missing
                    // value or any other type skips it.
                    Object changeLockHint = ServiceProvider.HostService.instance.getAppConfig().getValue(1001);
                    int needShowDialog = 0;
                    if (changeLockHint != null && changeLockHint instanceof Integer) {
                        if (((Integer) changeLockHint).intValue() != 0) {
                            needShowDialog = 1;
                        }
                    }
                    // Box gifts go through sendBoxGift only until the per-user hint flag under key
                    // is set. After that they are sent directly.
                    if (!isShowBoxHint && needShowDialog == 1) {
                        sendBoxGift(jockey, key);
                    } else {
                        sendGift(jockey, "");
                    }
                } else {
                    sendGift(jockey, "");
                }
            } else {
                // A user who is not logged in goes straight to sendGift, with no filling or box
                // checks.
                sendGift(jockey, "");
            }
        }
        MethodTracer.end(94096);
    }

    public LizhiHandlePopu(Context context) {
        // Only an Activity binds the view. For any other Context, context and parentView stay
        // null.
        if (context instanceof Activity) {
            this.context = context;
            parentView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            bindContext(context);
        }
    }

    private void updateSendButtonState(boolean enabled, boolean showArrow) {
        MethodTracer.start(94081);
        sendLayout.setEnabled(enabled);
        // Without the arrow, the box layout stays disabled whatever enabled is, and the arrow icon
        // is hidden.
        if (!showArrow) {
            boxBottomLayout.setEnabled(false);
        } else {
            boxBottomLayout.setEnabled(enabled);
        }
        boxCountText.setEnabled(enabled);
        iconFontView.setVisibility(!showArrow ? View.GONE : View.VISIBLE);
        MethodTracer.end(94081);
    }

}
