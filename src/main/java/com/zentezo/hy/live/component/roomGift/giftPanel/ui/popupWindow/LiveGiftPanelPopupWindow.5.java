package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveGiftCountBean;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftPanelContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveOnSendGiftButtonClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.manager.LiveNewUserWelfareManager;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveAllGiftUserAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.LiveGiftPanelPagerAdapter;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveBoxGiftCountInfoLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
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
import lib.core.tools.monitor.trace.method.MethodTrace;
import lib.platform.sdk.tools.app.AppContextHolder;
import lib.platform.sdk.tools.app.account.session.manager.AccountSessionManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class LiveGiftPanelPopupWindow implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView,
        View.OnClickListener, LiveGiftPanelContract {

    public OnLizhiHandlePopuListener handlePopuListener;
    public RelativeLayout bottomLayout;
    public TabLayout tabLayout;
    public RelativeLayout bottomLayout2;
    public LinearLayout bottomBarLayout;
    public LiveMultipleGiftPopupWindow multipleGiftPopupWindow;
    public TextView giftCountTextView;
    public IconFontTextView iconTextView;
    public Button sendButton;
    public IconFontTextView secondIconTextView;
    public String currentTabKey;
    public long targetUserId;
    public long receiverId;
    public TextView countValueTextView;
    public String pageTitle;
    public LiveBoxGiftCountInfoLayout boxCountInfoLayout;
    public LiveGiftPanelPagerAdapter pagerAdapter;
    public IconFontTextView rightIconText;
    public LiveNewUserWelfareManager newUserWelfareManager;
    public IconFontTextView arrowIcon2;
    public TextView bottomIconRight;
    public long liveId;
    public LiveGiftProduct selectedGift;
    // 背包礼物
    public LiveParcelProduct selectedParcelProduct;
    public LiveInteractProduct selectedInteractProduct;
    public long selectedGroupId;
    public long selectedProductId;
    public long defaultGroupId;
    public HyEffectView effectView;
    public PopupDecorView decorView;
    public long interactRoomId;
    public View titleView;
    public RelativeLayout allGiftLayout;
    public View contentView;
    public TextView dividerView;
    public int panelHeight;
    public SVGAImageView firstSvgaImageView;
    public LiveAllGiftUserAdapter allGiftUserAdapter;
    public int panelMode;
    public JSONObject extraJson;
    public LiveOnSendGiftButtonClickListener sendGiftClickListener;
    public int currentIndex;
    public List<View> tabViews;
    public List<Boolean> tabStates;
    public int selectionMode;
    public boolean isInteractMode;
    public int defaultTab;
    public int defaultPosition;
    public int columnCount;
    /**
     * Created on first reset and cleared on every reset.
     */
    public Map<Long, List<Integer>> giftCountMap;
    public int lastPosition;
    /**
     * volatile so a change made on one thread is seen by reads on others.
     */
    public volatile boolean isShowing;
    public Context context;

    /**
     * True only on the parcel tab with at most one target user, and zero targets also counts.
     */
    private boolean isOnlySingleParcel() {
        MethodTrace.enter(109662);
        if (isTabTitle(context.getResources().getString(R.string.live_parcel_tab_title))  && getTargetUserIds().size() <= 1) {
            MethodTrace.exit(109662);
            return true;
        } else {
            MethodTrace.exit(109662);
            return false;
        }
    }

    /**
     * Sets the bottom area for the current tab: the box-count row, the interact bar, or the normal
     * bottom layout.
     */
    private void refreshPanelVisibility() {
        MethodTrace.enter(109589);
        boolean singleBoxAllowed = isBoxGiftCountAllowed();
        boolean hasMultiUsers = allGiftUserAdapter != null && allGiftUserAdapter.getSelectedUserIds().size() > 1;
        // The box-count branch reads selectedGift and its boxGiftCountInfos, so a
        // box-count-eligible gift must be selected. With several users it is shown only when the
        // box gift allows that.
        if (!isTabTitle(context.getResources().getString(R.string.live_parcel_tab_title)) && !isTabTitle(context.getResources().getString(R.string.live_interact_tab_title)) && singleBoxAllowed && (!hasMultiUsers || isSingleBoxGiftAllowed())) {
            LiveRoomGiftEffectGiftLogUtil.Companion.getInstance().log("LiveGiftPanelPopupWindow", "onCheckBoxGiftCountStatus", "productId:%s,support mult %s", selectedGift.productId, selectedGift.boxGiftCountInfos.size());
            bottomLayout.setVisibility(View.GONE);
            boxCountInfoLayout.setVisibility(View.VISIBLE);
            bottomBarLayout.setVisibility(View.GONE);
            boxCountInfoLayout.setBoxGiftList(selectedGift.boxGiftCountInfos);
            newUserWelfareManager.setBoxGiftMode(true);
        } else if (isTabTitle(context.getResources().getString(R.string.live_interact_tab_title))) {
            List<Long> targetUserIds = getUserIds();
            // With nobody picked, tab key "7" counts 0 users and other tabs count 1 for the single
            // target.
            int userCount = targetUserIds != null && targetUserIds.size() > 0 ? targetUserIds.size() : (currentTabKey.equals(String.valueOf(7)) ? 0 : 1);
            countValueTextView.setText(String.valueOf(userCount));
            bottomLayout.setVisibility(View.GONE);
            boxCountInfoLayout.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.VISIBLE);
        } else {
            // In interact mode the normal bottom layout stays hidden even outside the interact
            // tab.
            bottomLayout.setVisibility(isInteractMode ? View.GONE : View.VISIBLE);
            boxCountInfoLayout.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.GONE);
            newUserWelfareManager.setBoxGiftMode(false);
        }
        MethodTrace.exit(109589);
    }

    /**
     * In selectionMode 0 the all-gift layout covers the content until users are shown.
     */
    private void showGiftPanelState() {
        MethodTrace.enter(109600);
        refreshGoldCount();
        if (selectionMode == 0) {
            showLoadingLayout();
            contentView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        MethodTrace.exit(109600);
    }

    /**
     * Reporting errors are caught and logged so a failed report never stops the send flow.
     */
    private void reportGiftSuccess() {
        MethodTrace.enter(109670);
        try {
            if (selectedGift != null) {
                boolean isAllIn = hasUserSelection();
                List<Long> userIds = getUserIds();
                int giftCount = LiveGiftPanelHelper.getGiftCount(giftCountTextView);
                LiveRoomGiftGiftPanelLanvoTixService.getInstance().reportLiveGiftSuccessCustomEvent(selectedGroupId, selectedGift.productId,
                        isAllIn, liveId, selectedGift.price, userIds, targetUserId, giftCount, 2, 0);
            }
        } catch (Exception e) {
            Logz.error(e);
        }
        MethodTrace.exit(109670);
    }

    private void reportGiftSendEvent() {
        MethodTrace.enter(109669);
        try {
            if (selectedGift != null) {
                // With no users picked, the report names targetUserId as the single receiver.
                List<Long> receiverIds = new ArrayList<>();
                boolean isAllIn = hasUserSelection();
                List<Long> ids = getUserIds();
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
            Logz.error(e);
        }
        MethodTrace.exit(109669);
    }

    /**
     * Shows the panel: the height is computed on first use, the layout is set for the selection
     * mode, then the title slides in. isShowing turns true as soon as the animation starts, not
     * when it ends.
     */
    private void showPanelAnimated() {
        MethodTrace.enter(109636);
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
        // The title overshoots 40px past its rest spot before settling. Example: with panelHeight
        // 800 it moves 800 -> -40 -> 0 over 600 ms.
        float[] values = new float[]{panelHeight, -40f, 0};
        // The start offset is set before the animator runs so the title does not flash at its rest
        // spot for one frame.
        titleView.setTranslationY(panelHeight);

        if (pagerAdapter == null) {
            showLoadingView();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setTarget(titleView);
        animator.setDuration(600L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodTrace.enter(15174);
                getTitleView(LiveGiftPanelPopupWindow.this).setTranslationY((Float) animation.getAnimatedValue());
                MethodTrace.exit(15174);
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                MethodTrace.enter(93209);
                // Cancel and end set the same flag, so later state does not depend on whether the
                // slide finished.
                setPanelAnimating(true);
                MethodTrace.exit(93209);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTrace.enter(93208);
                setPanelAnimating(true);
                boolean init = false;
                // With no pager adapter yet, a send is marked pending and the group request is
                // flagged as the first load.
                if (getViewPager(LiveGiftPanelPopupWindow.this).getAdapter() == null) {
                    setGiftSendPending(LiveGiftPanelPopupWindow.this, true);
                    init = true;
                }

                // Parcel products are loaded only on page 7 when no send is in progress and the
                // current live is found in the cache.
                if (getPageIndex(LiveGiftPanelPopupWindow.this) == 7 && getParcelPresenter(LiveGiftPanelPopupWindow.this) != null) {
                    if (!checkSendGift(LiveGiftPanelPopupWindow.this) &&
                            LiveCacheManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()) != null)
                        getParcelPresenter(LiveGiftPanelPopupWindow.this).requestLiveProducts(LiveCacheManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId()).jockey,
                                LivePlayerHelper.getInstance().getRoomId());
                }

                getProductsPresenter(LiveGiftPanelPopupWindow.this).requestLiveGiftGroup(init);
                // Selection is refreshed only when no counts are pending.
                if (getPendingCount(LiveGiftPanelPopupWindow.this) == 0) {
                    refreshSelection(LiveGiftPanelPopupWindow.this);
                }
                if (getShowResultListener(LiveGiftPanelPopupWindow.this) != null) {
                    getShowResultListener(LiveGiftPanelPopupWindow.this).onShowResult(true);
                }
                MethodTrace.exit(93208);
            }
        });
        animator.start();
        isShowing = true;
        showNewUserWelfare();
        MethodTrace.exit(109636);
    }

    private void hideLoadingLayout() {
        MethodTrace.enter(109691);
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.GONE);
        }
        MethodTrace.exit(109691);
    }

    /**
     * Returns the count to 1 and drops the tag. sendGift reads that tag as a LiveGiftCountBean, so
     * a null tag gives an empty report code.
     */
    private void resetCountView() {
        MethodTrace.enter(109612);
        if (giftCountTextView != null) {
            giftCountTextView.setText("1");
            giftCountTextView.setTag(null);
        }
        MethodTrace.exit(109612);
    }

    /**
     * The count map is created on first use and then cleared, so other holders of the same map see
     * it emptied.
     */
    private void resetSelectionState() {
        MethodTrace.enter(109648);
        columnCount = 0;
        if (giftCountMap == null) {
            giftCountMap = new HashMap<>();
        }
        giftCountMap.clear();
        defaultTab = 0;
        defaultPosition = 0;
        MethodTrace.exit(109648);
    }

    /**
     * Re-selects the current tab after 100 ms. The bounds check skips the -1 that TabLayout
     * returns when no tab is selected.
     */
    private void selectCurrentTab() {
        MethodTrace.enter(109679);
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTrace.enter(105831);
                int position = getTabLayout(LiveGiftPanelPopupWindow.this).getSelectedTabPosition();
                if (position >= 0 && position < getTabLayout(LiveGiftPanelPopupWindow.this).getTabCount()) {
                    TabLayout.Tab selectedTab = getTabLayout(LiveGiftPanelPopupWindow.this).getTabAt(position);
                    selectedTab.select();
                }
                MethodTrace.exit(105831);
            }
        }, 100);
        MethodTrace.exit(109679);
    }

    /**
     * The panel is dismissed before the action starts, so the action's screen is not left under
     * it. selectedGift must not be null.
     */
    private void onAiGiftClick() {
        MethodTrace.enter(109661);
        dismissPopu(null);
        ActionEngine.startAction(selectedGift.action, context);
        LiveRoomGiftGiftPanelLanvoTixService.getInstance().reportAIGiftClick(String.valueOf(liveId));
        LiveGiftActionReporter.reportAiGiftAction(selectedGift.action);
        MethodTrace.exit(109661);
    }

    /**
     * Logged-in flow: check the target count, then the balance, then send or guide to recharge. A
     * logged-out user is sent to login when the context can do that, and otherwise the
     * two-argument send gets the report code and an empty string.
     */
    private void sendGift() {
        MethodTrace.enter(109667);
        LiveGiftCountBean countBean = (LiveGiftCountBean) giftCountTextView.getTag();
        String reportCode = "";
        if (countBean != null) {
            reportCode = countBean.countString;
        }
        if (LiveLoginHelper.isLogin()) {
            int countValue = LiveGiftPanelHelper.getGiftCount(giftCountTextView);
            int userCount;
            // In selectionMode 0 the picked users are counted, and any other mode always targets
            // one user.
            if (selectionMode == 0) {
                userCount = getUserIds().size();
            } else {
                userCount = 1;
            }
            if (userCount == 0) {
                showGiveGiftGuideTip();
                MethodTrace.exit(109667);
                return;
            }
            if (selectedGift != null) {
                // The cost covers every user. Example: 3 users with a count of 10 checks 30 gifts
                // at selectedGift.price.
                int userPick = userCount * countValue;
                int diff = LiveGiftPanelHelper.getBalanceGap(userPick, selectedGift.price);
                if (diff >= 0) {
                    sendGiftWithConfirm(reportCode);
                } else {
                    // When no recharge guide is shown and the context is a BaseActivity, a
                    // not-enough dialog appears. When the guide is shown, the panel is dismissed
                    // so the guide is not covered.
                    if (!LiveRechargeHelper.showRechargeGuide(context, true, selectedGift.price, liveId, "send_gift")) {
                        if (context instanceof BaseActivity) {
                            String content = LiveGiftPanelHelper.getNotEnoughTip(context, userPick, selectedGift.name, diff);
                            LiveGiftPanelHelper.showNotEnoughDialog((BaseActivity) context, selectedGift.productId, content, 3);
                        }
                    } else {
                        dismissPopu(null);
                    }
                    // Both reports run only on the short-balance branch, after the dialog or
                    // dismiss.
                    reportGiftSuccess();
                    reportGiftSendEvent();
                }
            }
        } else if (context instanceof NeedLoginOrRegisterActivity) {
            ((NeedLoginOrRegisterActivity) context).intentForLogin();
        } else {
            sendGift(reportCode, "");
        }
        MethodTrace.exit(109667);
    }

    /**
     * Interact send. The balance check multiplies the price by the user count alone, and free
     * gifts skip it. The listener is called only with a live account session and a listener set,
     * so otherwise the click does nothing.
     */
    private void sendInteractGift() {
        MethodTrace.enter(109664);
        int userCount;
        if (selectionMode == 0) {
            userCount = getUserIds().size();
        } else {
            userCount = 1;
        }
        if (userCount == 0) {
            showGiveGiftGuideTip();
            MethodTrace.exit(109664);
            return;
        }
        List<Long> userPick = new ArrayList<>();
        List<Long> targetUserIds = getUserIds();
        if (targetUserIds != null && targetUserIds.size() > 0) {
            userPick.addAll(targetUserIds);
        } else {
            // With nobody picked, tab key "7" has no single target to fall back on and shows the
            // guide tip, while other tabs send to targetUserId.
            if (currentTabKey.equals(String.valueOf(7))) {
                showGiveGiftGuideTip();
                MethodTrace.exit(109664);
                return;
            } else {
                userPick.add(targetUserId);
            }
        }
        // The click stat is recorded before the product null check and before the balance check,
        // so it also counts sends that are refused.
        sendInteractGiftClickStat(selectedInteractProduct, userPick);
        if (selectedInteractProduct != null) {
            int count = userCount;
            int diff = LiveGiftPanelHelper.getBalanceGap(count, (int) selectedInteractProduct.giftPrice);
            if ((diff >= 0 || selectedInteractProduct.isFreeGift)) {
                if (AccountSessionManager.getInstance().hasSession()) {
                    if (sendGiftClickListener != null)
                        sendGiftClickListener.onSendInteractClicked(selectedInteractProduct, interactRoomId, targetUserId, pageTitle, currentTabKey, extraJson);
                }
            } else if (!LiveRechargeHelper.showRechargeGuide(context, true, (int) selectedInteractProduct.giftPrice, liveId, "send_gift")) {
                if (context instanceof BaseActivity) {
                    int giftCount = LiveGiftPanelHelper.getGiftCount(giftCountTextView);
                    String content = LiveGiftPanelHelper.getNotEnoughTip(context, giftCount * userCount, selectedInteractProduct.interactionName, diff);
                    LiveGiftPanelHelper.showNotEnoughDialog((BaseActivity) context, selectedInteractProduct.giftId, content, 3);
                }
            } else {
                dismissPopu(null);
            }
        }
        MethodTrace.exit(109664);
    }

    /**
     * Parcel send rules. A missing product gets a choose tip and a negative count gets an error
     * toast. No target users is allowed only in selectionMode 1 or with parcel stock, and then
     * counts as one user.
     */
    private void sendParcelGift() {
        MethodTrace.enter(109665);
        if (selectedParcelProduct == null) {
            ToastUtil.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_chose_tip));
            MethodTrace.exit(109665);
            return;
        } else {
            LiveGiftCountBean countBean = (LiveGiftCountBean) giftCountTextView.getTag();
            String reportCode = "";
            if (countBean != null) {
                reportCode = countBean.countString;
            }
            int countValue = LiveGiftPanelHelper.getGiftCount(giftCountTextView);
            if (countValue < 0) {
                ToastUtil.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_count_error_tip));
                MethodTrace.exit(109665);
                return;
            }
            int userCount = getTargetUserIds().size();
            if (userCount == 0 && selectionMode != 1 && !hasParcelStock()) {
                showGiveGiftGuideTip();
                MethodTrace.exit(109665);
                return;
            } else {
                if (userCount == 0) {
                    userCount = 1;
                }
                // A count of 0 is sent as is for a single user, but is refused with the all-in tip
                // when more than one user is picked.
                if (countValue == 0 && userCount > 1) {
                    ToastUtil.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_allin_error_tip));
                    MethodTrace.exit(109665);
                    return;
                } else if (countValue == 0 && userCount == 1) {
                    sendParcel(reportCode, countValue);
                    MethodTrace.exit(109665);
                    return;
                } else {
                    // Stock must cover every user. Example: stock 10 and 3 users at 3 each uses 9,
                    // so it sends; at 4 each it needs 12 and shows the not-enough toast.
                    int size = userCount * countValue;
                    int remain = selectedParcelProduct.count - size;
                    if (remain >= 0) {
                        sendParcel(reportCode, countValue);
                    } else {
                        ToastUtil.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_not_enough_tip));
                    }
                    MethodTrace.exit(109665);
                    return;
                }
            }
        }
    }

    /**
     * Same order as the AI gift path: dismiss, start the action, then report.
     */
    private void onTacitGiftClick() {
        MethodTrace.enter(109660);
        dismissPopu(null);
        ActionEngine.startAction(selectedGift.action, context);
        LiveRoomGiftGiftPanelLanvoTixService.getInstance().reportTacitGiftClick(String.valueOf(liveId));
        LiveGiftActionReporter.reportTacitGiftAction(selectedGift.action);
        MethodTrace.exit(109660);
    }

    /**
     * The arrow and right icon hide while the SVGA view is visible. The balance text and flag
     * update once the gold count is read, and a failed read leaves them unchanged.
     */
    private void refreshGoldCount() {
        MethodTrace.enter(109656);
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
                MethodTrace.enter(105746);
                Integer integer = AccountSessionManager.getInstance().getGoldCount();
                MethodTrace.exit(105746);
                return integer;
            }

            @Override
            public void onSucceed(Integer goldCount) {
                MethodTrace.enter(105748);
                updateGoldCount(goldCount);
                MethodTrace.exit(105748);
            }

            @Override
            public void onFail() {

            }

            public void updateGoldCount(Integer goldCount) {
                MethodTrace.enter(105747);
                getBalanceTextView(LiveGiftPanelPopupWindow.this).setText(LiveGiftPanelPopupWindow.this.formatCount(goldCount.intValue()));
                LiveGiftPanelPopupWindow.this.onFlagChanged(String.format("%d", goldCount));
                MethodTrace.exit(105747);
            }
        });
        MethodTrace.exit(109656);
    }

    private void showLoadingLayout() {
        MethodTrace.enter(109692);
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.VISIBLE);
        }
        MethodTrace.exit(109692);
    }

    /**
     * Finds the page that holds the selected product, with 8 cells per page and each group
     * starting on a fresh page, so rowCount counts pages, not rows. Example: group A has 10 gifts,
     * which is 2 pages; picking the 3rd gift of group B gives total = 2*8+3 = 19, and ceil(19/8)-1
     * = 2, the third page. If nothing matches, defaultPosition keeps its old value.
     */
    private void updateDefaultPosition() {
        MethodTrace.enter(109593);
        if (pagerAdapter != null && pagerAdapter.getGiftGroups() != null && pagerAdapter.getGiftGroups().size() > 0) {
            int columns = 8;
            boolean find = false;
            int rowCount = 0;
            for (int i = 0; i < pagerAdapter.getGiftGroups().size(); i++) {
                LiveGiftGroup group = (LiveGiftGroup) pagerAdapter.getGiftGroups().get(i);
                if (group != null && group.gifts != null && group.gifts.size() > 0) {
                    for (int j = 0; j < group.gifts.size(); j++) {
                        if (selectedGroupId == group.groupId && selectedProductId == group.gifts.get(j).productId) {
                            // rowCount*8 is the first cell of the current group's first page, and
                            // j+1 turns the index within the group into a 1-based cell number.
                            int total = rowCount * columns + j + 1;
                            defaultPosition = (int) Math.ceil(total / 8.0) - 1;
                            Logz.tag("LizhiHandlePopu").d("totalIndex = %d, 更新 defaultPosition =  %d", total, defaultPosition);
                            find = true;
                            break;
                        }
                    }
                    // A group with 1 to 8 gifts adds one page, and one with 9 adds two.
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
                    // An interact group always counts as exactly one page, and its items are never
                    // matched here.
                    rowCount++;
                } else {
                    // 分组 -10086 只占一页
                    if (group.groupId == -10086) {
                        // Picking this group sets defaultPosition to 0 whatever pages come before
                        // it.
                        if (selectedGroupId == group.groupId) {
                            defaultPosition = 0;
                            Logz.tag("LizhiHandlePopu").d("更新 defaultPosition = %d",defaultPosition);
                            find = true;
                        }
                        rowCount += 1;
                    }
                }
                // The inner break only leaves the product loop, so this stops the group loop too
                // and rowCount stops growing.
                if (find) {
                    break;
                }
            }
        }
        MethodTrace.exit(109593);
    }

    /**
     * Static accessors let the anonymous listeners reach window state. Each setter returns the
     * value it stored.
     */
    public static boolean checkGift(LiveGiftPanelPopupWindow window, LiveGiftProduct product) {
        MethodTrace.enter(109723);
        boolean result = window.canSelectGift(product);
        MethodTrace.exit(109723);
        return result;
    }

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
}
