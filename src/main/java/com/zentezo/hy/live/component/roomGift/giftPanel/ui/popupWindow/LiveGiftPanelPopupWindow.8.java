package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftBean;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.dialog.LiveFillingGiftDialog;
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveOnSendGiftButtonClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveAllGiftUserAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelPagerAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.app.business.common.module.AppComponentHolder;
import lib.app.business.live.base.common.utils.LiveFeatureSwitch;
import lib.app.business.live.base.common.utils.LivePreferenceStore;
import lib.app.business.live.gift.panel.recharge.helper.LiveRechargeHelper;
import lib.app.business.live.gift.panel.utils.count.LiveGiftCountCalculateUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.platform.sdk.tools.core.LiveLog;
import lib.platform.sdk.tools.core.session.account.holder.SessionHolder;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class LiveGiftPanelPopupWindow implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView,
        View.OnClickListener, LiveGiftPanelContract {
    /**
     * Sentinel group id that marks the parcel group, both in the group list and in the saved
     * selection.
     */
    private static final long NULL_PARCEL_ID = -10086;
    private static final String TAG = "LizhiHandlePopu";
    /**
     * Builds a per-user preference key in the form "<uid>_<name>".
     */
    private static final String sFormatBoxGiftRedKey = "%s_%s";
    public ViewPager mViewPager;
    public int mSourcePosition;
    public TabLayout mMTabLayout;
    public Button mSendButton;
    public IconFontTextView mNumberNext;
    public RelativeLayout mNumberLayout;
    public String mSendExtra;
    public boolean isFirstShow;
    public RelativeLayout mMLiveLeftRightRootView;
    public long mTargetUserId;
    public TextView mLiveLeftRightTitle;
    public String mPageTitle;
    public LiveGiftPanelPagerAdapter mPagerAdapter;
    public LiveGiftGroup mCurGroup;
    public TextView mBalanceTextView;
    public TextView mBalanceTextView2;
    public IconFontTextView mSmallIconWriteView;
    public TextView mSmallIconView;
    public long liveId;
    public LiveGiftProduct selectProduct;
    public LiveParcelProduct mSelectParcelProduct;
    public LiveInteractProduct mSelectInteractProduct;
    public long mSelectGroupId;
    public long mSelectProductId;
    public HyEffectView mEffectView;
    public long mInteractRoomId;
    public String mCurTabName;
    public View mEmptyView;
    public TextView mErrorTipView;
    public SVGAImageView mFirstSvgaImageView;
    public LiveAllGiftUserAdapter mAllUserAdapter;
    public int mPanelSource;
    public JSONObject mExtra;
    public LiveOnSendGiftButtonClickListener sendGiftClickListener;
    public long mInteractGiftId;
    public int mPageIndex;
    public int mGroupSource;
    public boolean isShowRedPointOnPacket;
    public int mDefaultTab;
    public int mDefaultPosition;
    public Map<Long, List<Integer>> mCurMap;
    public int mCurrentPageIndex;
    /**
     * Volatile so that a write from one thread is seen by reads on another.
     */
    public volatile boolean isRefreshing;
    public Context context;

    /**
     * Picks the default tab, page and item from the saved group and product ids. Each non-empty
     * group takes ceil(n / 8) pages, so the walk adds those page counts to find the page where a
     * match sits. The search stops at the first match. An empty list leaves the defaults
     * untouched.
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
                    // Gifts are matched on productId, while parcels below are matched on itemId.
                    // Both must also match the saved group id.
                    if (mSelectGroupId == glg.groupId && mSelectProductId == glg.gifts.get(j).productId) {
                        LiveLog.info("parcel - mSelectGroupId = " + mSelectGroupId + "  mSelectProductId = " + mSelectProductId);
                        selectGift(glg.gifts.get(j));
                        setDefaultTabAndPosition(curDefaultPageIndex, i, j);
                        find = true;
                        break;
                    }
                }
                // The compound assignment narrows the double back to int. For example, 17 gifts
                // give ceil(2.125) = 3 pages, so the next group starts 3 pages later.
                curDefaultPageIndex += Math.ceil(glg.gifts.size() / 8.0);
            } else if (glg != null && glg.parcels != null && glg.parcels.size() > 0) {
                for (int j = 0; j < glg.parcels.size(); j++) {
                    if (mSelectGroupId == glg.groupId && mSelectProductId == glg.parcels.get(j).itemId) {
                        LiveLog.info("parcel - mSelectGroupId = " + mSelectGroupId + "  mSelectProductId = " + mSelectProductId);
                        selectParcel(glg.parcels.get(j));
                        setDefaultTabAndPosition(curDefaultPageIndex, i, j);
                        find = true;
                        break;
                    }
                }

                // When the saved group is the parcel group and no parcel matched, a positive
                // product id falls back to the first parcel. This break leaves the outer loop
                // directly, so the page count below is skipped.
                if (!find && mSelectGroupId == NULL_PARCEL_ID && mSelectProductId > 0) {
                    selectParcel(glg.parcels.get(0));
                    setDefaultTabAndPosition(curDefaultPageIndex, i, 0);
                    find = true;
                    break;
                }

                curDefaultPageIndex += Math.ceil(glg.parcels.size() / 8.0);
            } else {
                // A group with neither gifts nor parcels still takes one page when it is the
                // parcel group or the interact group. Any other empty group adds no page.
                if (glg.groupId == NULL_PARCEL_ID) {
                    if (mSelectGroupId == glg.groupId) {
                        // Selecting the empty parcel page uses tab 0 when there is no current
                        // group, and tab 1 otherwise.
                        if (mCurGroup == null) {
                            mDefaultTab = 0;
                            mDefaultPosition = 0;
                        } else {
                            mDefaultTab = 1;
                            mDefaultPosition = 1;
                        }
                        LiveLog.info("parcel - mSelectGroupId = %s  mSelectProductId = %s", mSelectGroupId, mSelectProductId);
                        LiveLog.info("parcel - 选中了空页 defaultTab = %s  defaultPosition = %s", mDefaultTab,
                                mDefaultPosition);

                        find = true;
                    }

                    // 空分组只占一页
                    curDefaultPageIndex++;
                } else if (glg.groupId == mInteractGiftId) {
                    if (mSelectGroupId == glg.groupId) {
                        mDefaultTab = 0;

                        mDefaultPosition = 0;
                        LiveLog.info("parcel - mSelectGroupId = %s  mSelectProductId = %s", mSelectGroupId, mSelectProductId);
                        LiveLog.info("parcel - 选中了空页 defaultTab = %s  defaultPosition = %s", mDefaultTab,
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

        // This is the fallback when nothing matched. It only moves away from the defaults when the
        // first group is the parcel group and a second group exists. In that case the first page
        // of the second group is used, as reported by mPagerAdapter, which must be set by now.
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
                            // Marks that the selection was rebuilt from the fallback rather than
                            // from the saved ids.
                            isRefreshing = true;
                            LiveLog.info("parcel - 清理了内存，默认选择 检测到有包裹tab");
                        }
                    }
                }
            }
            LiveLog.info("parcel - 清理了内存，默认选择 mSelectGroupId = %s  mSelectProductId = %s", mSelectGroupId,
                    mSelectProductId);
            LiveLog.info("parcel - 清理了内存，默认选择 defaultTab = %s  defaultPosition = %s", mDefaultTab, mDefaultPosition);
        }
        MethodTracer.exit(109673);
    }

    public void setSendExtra(String param) {
        this.mSendExtra = param;
    }

    private void sendGift(String interactTitle, String sendGiftDialogTitle) {
        MethodTracer.enter(109622);
        if (sendGiftClickListener != null) {
            // On first show, the shorter listener overload is used, without source, position, tab
            // or dialog titles.
            if (isFirstShow) {
                sendGiftClickListener.onSendGiftClicked(selectProduct, mInteractRoomId, mTargetUserId, mPageTitle,
                        mSendExtra, mExtra);
            } else {
                sendGiftClickListener.onSendGiftClicked(selectProduct, mInteractRoomId, mTargetUserId, mPageTitle,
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
        MethodTracer.enter(109594);
        // Every non-null tab tag must be a LiveGiftGroup, or the cast throws. Only the first
        // matching tab is taken.
        for (int i = 0; i < mMTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mMTabLayout.getTabAt(i);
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
        // The current page becomes the first page listed for the group. If the group has no pages,
        // mCurrentPageIndex keeps its old value.
        if (mCurMap != null && mCurMap.size() > 0) {
            for (Map.Entry<Long, List<Integer>> entry : mCurMap.entrySet()) {
                // The Long key is unboxed against the primitive groupId, so this compares values,
                // not references.
                if (entry.getKey() == groupId) {
                    List<Integer> positions = entry.getValue();
                    if (positions != null && !positions.isEmpty()) {
                        mCurrentPageIndex = positions.get(0);
                    }
                    break;
                }
            }
        }
        Logz.i(TAG).d("selectGiftTab，defaultTab=%d, currentPosition=%d", mDefaultTab, mCurrentPageIndex);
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
            // Keeps up to 5 pages on each side alive. The adapter is set before the notify so the
            // pager sees the new groups.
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
        // The empty view is only toggled while the error tip is gone, so a visible error tip keeps
        // priority over the empty state.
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
        // The parcel tab is recognised by comparing its title with the localized string resource,
        // so the group title must equal that text exactly.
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
        mBalanceTextView.setVisibility(visibility);
        mBalanceTextView2.setVisibility(visibility);
        // While the first-show SVGA is visible, the small icons stay hidden whatever visibility is
        // requested. The balance texts always follow the argument.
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
        // Only the parcel group updates red points. For any other tab the incoming parcelRedKey is
        // dropped and false is returned.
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
        // While the packet red point is shown, the stored id is cleared. Otherwise it is copied
        // from the per-user key, which for uid 123 is "123_KEY_PERFORMAINCE_ID".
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
        // Any parse failure, or a "type" that cannot be read as an int, yields false rather than
        // an exception.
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

    private void sendGiftWithCount(final String interactTitle, final int count) {
        MethodTracer.enter(109668);
        if (!LiveFeatureSwitch.isEnabled()) {
            MethodTracer.exit(109668);
            return;
        }
        // Only group source 0 sends to the selected users. Every other source counts a single
        // receiver.
        int recvCount = 1;
        if (mGroupSource == 0) {
            recvCount = getUserIds().size();
        }
        // If no user is selected, the guide tip is shown and nothing is sent.
        if (recvCount == 0) {
            showGiveGiftGuideTip();
            MethodTracer.exit(109668);
            return;
        }
        if (selectProduct != null) {
            // The total is the count times the receivers, so a count of 10 to 3 users gives 30. A
            // non-negative result from compareBalance means the balance covers it.
            final int totalGold = count * recvCount;
            final int isSufficient = LiveGiftCountCalculateUtils.compareBalance(totalGold, selectProduct.price);
            if (isSufficient >= 0) {
                sendGiftWithConfirm(interactTitle);
            } else {
                // If the recharge helper takes over, the panel is closed. Otherwise a recharge
                // dialog is shown, but only when the context is a BaseActivity.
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

        // groupList must not be null. Null entries are skipped.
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
        // Parcels are not sent while the panel is on its first show.
        if (LiveGiftPanelPopupWindow.this.sendGiftClickListener != null && !isFirstShow) {
            sendGiftClickListener.onSendParcelClicked(mSelectParcelProduct, mInteractRoomId, mTargetUserId, mPageTitle,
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
        // Only group source 0 with a user adapter can report a selection. The result is the
        // adapter's all-selected state.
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
        MethodTracer.enter(109614);

        // Without a session, the gift is sent at once with no confirmation or dialog.
        if (sendGiftClickListener != null && selectProduct != null) {
            SessionDBHelper sessionDBHelper = SessionHolder.get();
            if (sessionDBHelper.hasSession()) {
                if (selectProduct == null) {
                    MethodTracer.exit(109614);
                    return;
                }
                boolean isBoxGift = selectProduct.type == 4;
                boolean isPropGiftExchange = selectProduct.giftSubType == 1;
                // Prop exchange gifts open the filling dialog, and the entered text is passed on
                // as the send dialog title. Without a user adapter, the single target user is the
                // receiver. With one, at least one user must be selected.
                if (isPropGiftExchange) {
                    if (mAllUserAdapter == null) {
                        LiveAllGiftUserBean allGiftUserBean = new LiveAllGiftUserBean();
                        allGiftUserBean.userId = mTargetUserId;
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
                    // The box gift tip shows only when the stored flag is unset and app config
                    // 1001 holds a non-zero Integer. Any other config type counts as 0.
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
        // The tab index is recorded before the popup is shown.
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
        mMLiveLeftRightRootView.setEnabled(enable);
        // When showNumber is false, the number picker stays disabled even if enable is true.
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
        // Only panel source 7 builds a parcel group. Every other source gets null.
        if (mPanelSource == 7) {
            LiveGiftGroup group = new LiveGiftGroup();
            group.setGroupId(NULL_PARCEL_ID).setTitle(context.getResources().getString(R.string.live_parcel_tab_title))
                    .setParcels(!clearParcels ? parcels : null);
            group.red = parcels != null && !parcels.isEmpty() ? parcels.get(0).red : false;
            // Building the group resets the stored box gift red flag for it to false.
            LivePreferenceStore.putBoolean(getBoxGiftRedKey(group), false);
            MethodTracer.exit(109649);
            return group;
        }
        MethodTracer.exit(109649);
        return null;
    }
}
