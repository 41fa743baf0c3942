package com.dorvinia.cylavik.livebusiness.live_gift.view;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.live.service.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.LiveOnSendGiftButtonClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.AllGiftUserAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftAndServiceViewAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftViewPagerAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import app.framework.guide.tips.popup.view.sendgift.GiveGiftGuideTip;
import app.framework.livekit.base.router.ActionRouter;
import app.framework.livekit.base.widget.shape.ShapeDrawableFactory;
import app.framework.livekit.base.widget.toast.ToastUtils;
import app.framework.livekit.room.business.gift.report.GiftActionReporter;
import app.framework.livekit.room.business.seat.manager.LiveSeatingManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.platform.core.live.common.model.receiver.GiftReceiverItem;
import app.platform.core.live.common.user.BalanceChecker;
import app.platform.core.live.common.user.StatusBarUtils;
import app.platform.core.live.gift.send.helper.CobubSourceFormatter;
import app.platform.core.live.session.manager.UserSessionManager;
import app.platform.core.sdk.utils.AppContextHolder;
import app.platform.core.sdk.utils.ResourceStringHelper;
import app.platform.core.sdk.utils.account.wallet.manager.WalletManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class LizhiHandlePopu implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView, View.OnClickListener, LiveGiftActivityContract.IView, LiveLuckyGiftContract.IView, ILizhiHandlePopuService {

    /**
     * Static, so the value is shared by every instance.
     */
    public static boolean isFilling;
    public int sourceType;
    public JSONObject extraJson;
    public SVGAImageView giftAnimView;
    public LiveOnSendGiftButtonClickListener sendGiftListener;
    public AllGiftUserAdapter allGiftUserAdapter;
    public LinearLayout bottomLayout;
    public TextView countTextView;
    public IconFontTextView backIcon;
    public IconFontTextView iconFontView;
    public long liveId;
    public int currentTabIndex;
    public TabLayout tabLayout;
    public long targetUserId;
    // 提示框
    public GiveGiftGuideTip giveGiftTipPopup;
    public RelativeLayout sendLayout;
    public GiftViewPagerAdapter giftPagerAdapter;
    // 当前选中的礼物
    public LiveGiftProduct selectedGiftProduct;
    public LiveParcelProduct parcelProduct;
    public LiveInteractProduct interactProduct;
    public List<LiveGiftGroup> giftGroups;
    // 当前选中的礼物组 id
    public long selectedGroupId;
    public TextView luckTitleView;
    /**
     * Used together with selectedGroupId in updateDefaultPosition. For parcel groups it holds an
     * itemId.
     */
    public long selectedProductId;
    public IconFontTextView coinIcon;
    public TextView coinText;
    public IconFontTextView bagIcon;
    public TextView bagText;
    public String sessionId;
    public String sourceName;
    public View contentView;
    public long reportLiveId;
    public int currentPageIndex;
    public View backgroundView;
    public TabLayout giftTypeTabLayout;
    public ScrollableViewPager scrollPager;
    public GiftAndServiceViewAdapter serviceAdapter;
    public String actionString;
    public LizhiHandleServicePop servicePop;
    public RelativeLayout allGiftLayout;
    public int currentPage = 0;
    public int popuMode = 0;
    public boolean autoSelectFirst = true;
    public int defaultTab = 0;
    public int defaultPosition = 0;
    public int giftPageIndex = 0;
    /**
     * Cleared, and recreated if null, by resetSelection.
     */
    public Map<Long, List<Integer>> groupPageMap = new HashMap<>();
    public int comboIndex = 0;
    /**
     * This flag is written through setInteractSending. Because it is volatile, a write made on one
     * thread is seen by reads on other threads.
     */
    public volatile boolean interactSending = false;
    /**
     * This flag is written through setSending and is volatile for the same reason.
     */
    public volatile boolean isRequestingGifts = false;
    public final Drawable selectedBackground = ShapeDrawableFactory.create(0).topLeftRadius(10.0f).topRightRadius(10.0f).solidColor(R.color.color_10063A).build();
    public final Drawable normalBackground = ShapeDrawableFactory.create(0).topLeftRadius(10.0f).topRightRadius(10.0f).solidColor(R.color.white).build();
    // 当前所在上下文
    public Context context;

    /**
     * Gives no-op bodies for these callbacks so a subclass overrides only the ones it uses.
     */
    public abstract static class EmptyGiftClickListener implements LiveOnSendGiftButtonClickListener {
        @Override
        public void onSendPPGiftClicked(boolean b, int popuMode, LiveGiftProduct product, long liveId, long receivedGiftUserId, String sessionId, String sourceName, int giftTab, int giftSource, String suid, LiveGiftCount count) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long receivedGiftUserId, String sessionId, String sourceName, int giftTab, int giftSource, String suid, String quickSendConf, String animBackId) {
        }

        @Override
        public void savePosition(long groupId, long productId) {
        }

        @Override
        public void onDismiss(boolean autoDismiss) {
        }

        @Override
        public void onSendGiftClicked(LiveGiftProduct product, long liveId, long receivedGiftUserId, String sessionId, String sourceName, JSONObject sceneInfoLog) {
        }

        @Override
        public void onHomePageClick(long userId) {
        }
    }

    private void resetSelection() {
        MethodTracer.enter(94131);
        giftPageIndex = 0;
        // The null guard keeps clear() from failing if the map was nulled, since the field is
        // public.
        if (groupPageMap == null) groupPageMap = new HashMap<>();
        groupPageMap.clear();

        defaultTab = 0;
        defaultPosition = 0;
        MethodTracer.exit(94131);
    }

    private void reselectTab() {
        MethodTracer.enter(94172);
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(57789);
                // The post waits 100 ms before reading the selected position. That position is -1
                // when no tab is selected, hence the range check.
                final int position = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getSelectedTabPosition();
                if (position >= 0 && position < LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabCount()) {
                    TabLayout.Tab tab = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabAt(position);
                    // Calls select on the tab that is already selected, which TabLayout reports to
                    // listeners as a reselection.
                    tab.select();
                }
                MethodTracer.exit(57789);
            }
        }, 100);
        MethodTracer.exit(94172);
    }

    private void sendAIGift() {
        MethodTracer.enter(94146);
        // The panel is dismissed before the action is opened, and the click is reported
        // afterwards.
        dismissPopu(null);
        ActionRouter.open(selectedGiftProduct.action, context);
        LiveLanvoTixServiceManager.getInstance().getGiftService().reportAIGiftClick(String.valueOf(reportLiveId));
        GiftActionReporter.reportAiGiftAction(selectedGiftProduct.action);
        MethodTracer.exit(94146);
    }

    private void sendTacitGift() {
        MethodTracer.enter(94145);
        // The panel is dismissed before the action is opened, and the click is reported
        // afterwards.
        dismissPopu(null);
        ActionRouter.open(selectedGiftProduct.action, context);
        LiveLanvoTixServiceManager.getInstance().getGiftService().reportTacitGiftClick(String.valueOf(reportLiveId));
        GiftActionReporter.reportTacitGiftAction(selectedGiftProduct.action);
        MethodTracer.exit(94145);
    }

    /**
     * The count comes from the count view's tag. A null tag leaves quickSendConf empty.
     */
    private void sendGiftWithCount() {
        MethodTracer.enter(94153);
        String quickSendConf = "";
        LiveGiftCount count = (LiveGiftCount) countTextView.getTag();
        if (count != null) quickSendConf = count.countString;
        if (StatusBarUtils.isLoggedIn()) {
            int count2 = CobubSourceFormatter.parseCount(countTextView);
            int userCount = 1;
            // In mode 0 the gift goes to every selected user, so the cost scales with that number.
            // In other modes there is a single receiver.
            if (popuMode == 0) {
                userCount = getAllGiftUserIds().size();
            }
            // With no receivers selected, only the empty tip is shown and nothing is sent.
            if (userCount == 0) {
                showEmptyTip();
                MethodTracer.exit(94153);
                return;
            }
            int diff = 0;
            if (selectedGiftProduct != null && selectedGiftProduct != null) {
                // diff is negative when the balance cannot cover count times receivers at this
                // price. For example, 10 gifts to 3 users is priced as 30.
                diff = CobubSourceFormatter.getBalanceAfterSend(count2 * userCount, selectedGiftProduct.price);
            }
            if (diff >= 0) {
                sendGiftWithCheck(quickSendConf);
            } else {
                // If the shared balance handler does not take over, a recharge dialog is shown,
                // but only when the context is a BaseActivity. If it does take over, the panel
                // closes.
                if (!BalanceChecker.handleInsufficientBalance(context, true, selectedGiftProduct.price, reportLiveId, "send_gift")) {
                    if (context instanceof BaseActivity) {
                        String message = CobubSourceFormatter.buildShortageTip(
                                context,
                                userCount * count2,
                                selectedGiftProduct != null && selectedGiftProduct != null ? selectedGiftProduct.name : "",
                                diff);
                        CobubSourceFormatter.showRechargeDialog((BaseActivity) context, selectedGiftProduct.productId, message, 3);
                    }
                } else {
                    dismissPopu(null);
                }
                // After a shortage the buttons and panel are refreshed whichever path was taken.
                refreshSendButtons();
                refreshPanel();
            }
        } else {
            // Without login, a login-capable screen starts login. Any other context falls through
            // to sendGift.
            if (context instanceof NeedLoginOrRegisterActivity) {
                ((NeedLoginOrRegisterActivity) context).intentForLogin();
            } else {
                sendGift(quickSendConf, "");
            }
        }
        MethodTracer.exit(94153);
    }

    private void sendPpGift() {
        MethodTracer.enter(94155);
        String quickSendConf = "";
        LiveGiftCount count = (LiveGiftCount) countTextView.getTag();
        if (count != null) quickSendConf = count.countString;
        if (StatusBarUtils.isLoggedIn()) {
            int count2 = CobubSourceFormatter.parseCount(countTextView);
            int diff = 0;
            if (selectedGiftProduct != null && selectedGiftProduct != null) {
                // PP gifts always go to one receiver, so the total is just the parsed count.
                diff = CobubSourceFormatter.getBalanceAfterSend(count2 * 1, selectedGiftProduct.price);
            }
            if (diff >= 0) {
                // 送礼
                if (selectedGiftProduct != null && selectedGiftProduct != null && sendGiftListener != null) {
                    // The listener is told true when the balance was enough.
                    sendGiftListener.onSendPPGiftClicked(true, popuMode, selectedGiftProduct, liveId, targetUserId, sessionId, sourceName, sourceType, currentTabIndex, actionString, count);
                }
            } else {
                boolean checkBalance = BalanceChecker.handleInsufficientBalance(context, true, selectedGiftProduct.price, reportLiveId, "send_gift");
                if (!checkBalance) {
                    if (context instanceof BaseActivity) {
                        String message = CobubSourceFormatter.buildShortageTip(
                                context,
                                count2 * 1,
                                selectedGiftProduct != null && selectedGiftProduct != null ? selectedGiftProduct.name : "",
                                diff);
                        CobubSourceFormatter.showRechargeDialog((BaseActivity) context, selectedGiftProduct.productId, message, 3);
                    }
                } else {
                    dismissPopu(null);
                }
                if (selectedGiftProduct != null && selectedGiftProduct != null && sendGiftListener != null) {
                    // The listener is still notified after shortage handling, with false.
                    sendGiftListener.onSendPPGiftClicked(false, popuMode, selectedGiftProduct, liveId, targetUserId, sessionId, sourceName, sourceType, currentTabIndex, actionString, count);
                }
            }
        }
        MethodTracer.exit(94155);
    }

    private void sendInteractGift() {
        MethodTracer.enter(94150);
        int userCount = 1;
        if (popuMode == 0) {
            userCount = getAllGiftUserIds().size();
        }
        if (userCount == 0) {
            showEmptyTip();
            MethodTracer.exit(94150);
            return;
        }
        List<Long> userIds = new ArrayList<>();
        // Selected users take priority. The single target is used only when none are selected.
        List<Long> allGiftUserIds = getAllGiftUserIds();
        if (allGiftUserIds != null && allGiftUserIds.size() > 0) {
            userIds.addAll(allGiftUserIds);
        } else {
            // When the source is "7" and no users are selected, the target user is not used as a
            // fallback.
            if (sourceName.equals(String.valueOf(7))) {
                showEmptyTip();
                MethodTracer.exit(94150);
                return;
            }
            userIds.add(targetUserId);
        }
        // Tracking runs before the balance check, so it is recorded even when the send is then
        // blocked.
        trackInteractSend(interactProduct, userIds);

        int diff = 0;
        if (interactProduct != null) {
            // The interaction cost is the number of receivers times the price, with the price cast
            // to int. The count view is not used here.
            diff = CobubSourceFormatter.getBalanceAfterSend(userCount, (int) interactProduct.giftPrice);
        }
        // Free gifts skip the balance result.
        if (diff >= 0 || interactProduct.isFreeGift) {
            // Nothing is sent, and no message is shown, unless the wallet reports itself
            // available.
            if (WalletManager.getInstance().isAvailable()) {
                if (sendGiftListener != null) {
                    sendGiftListener.onSendInteractClicked(
                            interactProduct,
                            liveId,
                            targetUserId,
                            sessionId,
                            sourceName,
                            extraJson);
                }
            }
        } else {
            if (!BalanceChecker.handleInsufficientBalance(context, true, (int) interactProduct.giftPrice, reportLiveId, "send_gift")) {
                if (context instanceof BaseActivity) {
                    String message = CobubSourceFormatter.buildShortageTip(
                            context,
                            userCount * 8026,
                            interactProduct != null && interactProduct != null ? interactProduct.interactionName : "",
                            diff);
                    CobubSourceFormatter.showRechargeDialog((BaseActivity) context, interactProduct.giftId, message, 3);
                }
            } else {
                dismissPopu(null);
            }
        }
        MethodTracer.exit(94150);
    }

    private void sendParcel() {
        MethodTracer.enter(94151);
        if (parcelProduct == null) {
            ToastUtils.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_chose_tip));
            MethodTracer.exit(94151);
            return;
        }
        String quickSendConf = "";
        LiveGiftCount count = (LiveGiftCount) countTextView.getTag();
        if (count != null) quickSendConf = count.countString;
        int count2 = CobubSourceFormatter.parseCount(countTextView);
        // Negative counts are rejected. Zero is handled below.
        if (count2 < 0) {
            ToastUtils.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_count_error_tip));
            MethodTracer.exit(94151);
            return;
        }
        // 获取发送礼物的用户数量
        int userCount = getParcelUserIds().size();
        // An empty receiver list is allowed only in mode 1 or when the parcel is meant for the
        // sender.
        if (userCount == 0 && popuMode != 0x01 && !isParcelTargetSelf()) {
            showEmptyTip();
            MethodTracer.exit(94151);
            return;
        }
        // An empty receiver list counts as one receiver for the checks below.
        if (userCount == 0) {
            userCount = 0x01;
        }
        // A zero count is only accepted for a single receiver.
        if (count2 == 0 && userCount > 0x01) {
            ToastUtils.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_allin_error_tip));
            MethodTracer.exit(94151);
            return;
        }
        // A zero count for one receiver is sent without the stock check.
        if (count2 == 0 && userCount == 0x01) {
            sendParcelGift(quickSendConf, count2);
            MethodTracer.exit(94151);
            return;
        }
        // The multiplication is done in int and then widened. For example, 3 receivers times 10
        // needs 30, so a stock of 25 gives diff -5 and the not-enough toast.
        long totalNeed = userCount * count2;
        long diff = parcelProduct.count - totalNeed;
        if (diff < 0) {
            ToastUtils.show(AppContextHolder.getContext(), context.getResources().getString(R.string.live_parcel_not_enough_tip));
        } else {
            sendParcelGift(quickSendConf, count2);
        }
        MethodTracer.exit(94151);
    }

    private void sendGiftOrLogin() {
        MethodTracer.enter(94154);
        String quickSendConf = "";
        LiveGiftCount count = (LiveGiftCount) countTextView.getTag();
        if (count != null) quickSendConf = count.countString;
        if (StatusBarUtils.isLoggedIn()) {
            // When logged in, nothing happens unless a gift is selected.
            if (selectedGiftProduct != null && selectedGiftProduct != null) {
                showTabByTitle(quickSendConf);
            }
        } else {
            if (context instanceof NeedLoginOrRegisterActivity) {
                ((NeedLoginOrRegisterActivity) context).intentForLogin();
            } else {
                sendLuckGift(quickSendConf);
            }
        }
        MethodTracer.exit(94154);
    }

    /**
     * Returns its argument so the call can be used inside an expression.
     */
    public static int setSelectedCount(LizhiHandlePopu giftView, int count) {
        giftView.comboIndex = count;
        return count;
    }

    public static boolean isFilling() {
        return isFilling;
    }

    public static boolean canSelectGiftProduct(LizhiHandlePopu giftView, LiveGiftProduct newProduct) {
        MethodTracer.enter(94215);
        final boolean result = giftView.checkGiftProduct(newProduct);
        MethodTracer.exit(94215);
        return result;
    }

    /**
     * Returns its argument so the call can be used inside an expression.
     */
    public static boolean setSending(LizhiHandlePopu giftView, boolean sending) {
        giftView.isRequestingGifts = sending;
        return sending;
    }

    public static boolean setInteractSending(LizhiHandlePopu giftView, boolean sending) {
        giftView.interactSending = sending;
        return sending;
    }

    public static void applyGiftState(LizhiHandlePopu giftView, boolean ready) {
        MethodTracer.enter(94238);
        giftView.startUp(ready);
        MethodTracer.exit(94238);
    }

    public static void applyPanelEnabled(LizhiHandlePopu giftView, boolean enabled) {
        MethodTracer.enter(94223);
        giftView.setSendEnabled(enabled);
        MethodTracer.exit(94223);
    }

    public static void applyButtonsEnabled(LizhiHandlePopu giftView, boolean enabled) {
        MethodTracer.enter(94222);
        giftView.switchPanel(enabled);
        MethodTracer.exit(94222);
    }

    private void setButtonsEnabled(boolean enabled) {
        MethodTracer.enter(94094);
        // Tabs are refreshed before the enabled state is applied. When disabled, the icon is
        // removed from the layout rather than just hidden.
        refreshTabs();
        if (sendLayout != null) {
            sendLayout.setEnabled(enabled);
        }
        if (iconFontView != null) {
            iconFontView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        MethodTracer.exit(94094);
    }

    private void refreshGoldBalance() {
        MethodTracer.enter(94140);
        // While the gift animation view is visible, the bag icon and its text are hidden.
        if (giftAnimView.getVisibility() == View.VISIBLE) {
            bagIcon.setVisibility(View.GONE);
            bagText.setVisibility(View.GONE);
        } else {
            bagText.setVisibility(View.VISIBLE);
            bagIcon.setVisibility(View.VISIBLE);
            bagIcon.setTextColor(context.getResources().getColor(R.color.color_8858ff));
        }
        coinIcon.setText(context.getString(R.string.ic_gold));
        // The balance is read from WalletManager in getData, and onSucceed applies it to the
        // balance text and name. On failure the text is left as it was.
        RxDB.runAsync(new RxDB.RxGetDBDataListener() {
            public void onBalanceLoaded(Integer count) {
                MethodTracer.enter(108866);
                LizhiHandlePopu.getBalanceTextView(LizhiHandlePopu.this).setText(LizhiHandlePopu.this.formatGiftCount(count.intValue()));
                LizhiHandlePopu.this.showGiftName(String.format("%d", count));
                MethodTracer.exit(108866);
            }

            public Integer loadCount() {
                MethodTracer.enter(108865);
                Integer count = WalletManager.getInstance().getCoinBalance();
                MethodTracer.exit(108865);
                return count;
            }

            @Override
            public Object getData() {
                MethodTracer.enter(108868);
                Integer data = loadCount();
                MethodTracer.exit(108868);
                return data;
            }

            @Override
            public void onSucceed(Object result) {
                MethodTracer.enter(108867);
                onBalanceLoaded((Integer) result);
                MethodTracer.exit(108867);
            }

            @Override
            public void onFail() {

            }
        });
        MethodTracer.exit(94140);
    }

    private void showLuckMode() {
        MethodTracer.enter(94141);
        luckTitleView.setText(context.getString(R.string.lizhi_popu_lizhi_luck));
        luckTitleView.setVisibility(View.VISIBLE);
        bagText.setVisibility(View.GONE);
        coinIcon.setText(context.getString(R.string.ic_luck));
        bagIcon.setTextColor(context.getResources().getColor(R.color.white));
        refreshBalanceView();
        MethodTracer.exit(94141);
    }

    private void refreshSeatUsers() {
        MethodTracer.enter(94193);
        long mySessionId = UserSessionManager.getInstance().getUid();
        // A uid of 0 or less means there is no session, so the receiver list is not rebuilt.
        if (mySessionId > 0) {
            LiveFunData seats = LiveSeatingManager.getInstance().getFunData(mySessionId);
            if (seats != null && !seats.seats.isEmpty()) {
                List<GiftReceiverItem> userDatas = new ArrayList<>();
                // The current user goes first in the list, with -1 as its second argument.
                GiftReceiverItem selfInfoItem = GiftReceiverItem.fromUser(UserSessionManager.getInstance().getUser(), -1);
                if (selfInfoItem != null) {
                    userDatas.add(selfInfoItem);
                }
                for (int i = 0; i < seats.seats.size(); i++) {
                    GiftReceiverItem item = GiftReceiverItem.fromSeat(seats.seats.get(i), LiveSeatingManager.getInstance().getUserRole());
                    // 跳过与自己相同的用户
                    if (item != null && (selfInfoItem == null || selfInfoItem.userId != item.userId)) {
                        userDatas.add(item);
                    }
                }
                // The adapter is replaced only with a non-empty list, so an empty result leaves
                // the previous users in place.
                if (!userDatas.isEmpty() && allGiftUserAdapter != null) {
                    allGiftUserAdapter.setUsers(userDatas);
                    showEmptyTip();
                }
            }
        }
        MethodTracer.exit(94193);
    }

    private void showServicePanel() {
        MethodTracer.enter(94191);
        if (allGiftLayout != null) {
            allGiftLayout.setVisibility(View.VISIBLE);
        }
        if (servicePop != null) {
            servicePop.show();
        }
        MethodTracer.exit(94191);
    }

    // 每页 8 个，按选中的礼物组和礼物计算默认显示页
    private void updateDefaultPosition() {
        // Works out which pager page shows the selected gift, at 8 slots per page. If there are no
        // groups, defaultPosition keeps its old value.
        MethodTracer.enter(94070);
        if (giftPagerAdapter == null || giftPagerAdapter.getGroupList() == null || giftPagerAdapter.getGroupList().size() <= 0) {
            MethodTracer.exit(94070);
            return;
        }
        boolean flag = false;
        int preSize = 0;
        for (int i = 0; i < giftPagerAdapter.getGroupList().size(); i++) {
            LiveGiftGroup group = giftPagerAdapter.getGroupList().get(i);
            if (group != null && group.gifts != null && group.gifts.size() > 0) {
                for (int j = 0; j < group.gifts.size(); j++) {
                    if (selectedGroupId == group.groupId && selectedProductId == group.gifts.get(j).productId) {
                        // preSize is the number of whole pages used by earlier groups, so size is
                        // the 1-based slot across all pages. For example, preSize 2 and j 3 give
                        // size 20, and ceil(20 / 8) - 1 = page 2. With j 9 the same group gives
                        // size 26 and page 3.
                        int size = preSize * 8 + j + 1;
                        defaultPosition = (int) Math.ceil(size / 8.0) - 1;
                        Logz.i("LizhiHandlePopu").d("totalIndex = %d, 更新 defaultPosition =  %d", size, defaultPosition);
                        flag = true;
                        break;
                    }
                }
                // A compound assignment narrows the double back to int, so each group takes whole
                // pages. For example, 9 gifts take 2 pages and 8 gifts take 1.
                preSize += Math.ceil(group.gifts.size() / 8.0);
            } else if (group != null && group.parcels != null && group.parcels.size() > 0) {
                for (int j = 0; j < group.parcels.size(); j++) {
                    // Parcel groups match the selected product id against itemId, not productId.
                    if (selectedGroupId == group.groupId && selectedProductId == group.parcels.get(j).itemId) {
                        int size = preSize * 8 + j + 1;
                        defaultPosition = (int) Math.ceil(size / 8.0) - 1;
                        Logz.i("LizhiHandlePopu").d("totalIndex = %d, 更新 defaultPosition = %d", size, defaultPosition);
                        flag = true;
                        break;
                    }
                }
                preSize += Math.ceil(group.parcels.size() / 8.0);
            } else if (group != null && group.interactGifts != null && group.interactGifts.size() > 0) {
                // An interaction group always counts as exactly one page, whatever its size, and
                // it is never matched against the selection.
                preSize += 1;
            } else if (group.groupId == -10086L) {
                // Selecting a group with this id sets page 0 directly, without using preSize.
                if (selectedGroupId == group.groupId) {
                    defaultPosition = 0;
                    Logz.i("LizhiHandlePopu").d("更新 defaultPosition = %d", defaultPosition);
                    flag = true;
                }
                preSize += 1;
            }

            // Stop at the first match so later groups neither add pages nor overwrite
            // defaultPosition. With no match, defaultPosition keeps its previous value.
            if (flag) {
                break;
            }
        }
        MethodTracer.exit(94070);
    }

    private void updateTextColors() {
        MethodTracer.enter(94086);
        if (backgroundView != null) {
            // The background follows autoSelectFirst. The text colours below resolve to white in
            // both branches.
            backgroundView.setBackground(autoSelectFirst ? selectedBackground : normalBackground);
        }
        if (countTextView != null) {
            countTextView.setTextColor(autoSelectFirst ? ResourceStringHelper.getColor(R.color.white) : ResourceStringHelper.getColor(R.color.white));
        }
        if (backIcon != null) {
            backIcon.setTextColor(autoSelectFirst ? ResourceStringHelper.getColor(R.color.white) : ResourceStringHelper.getColor(R.color.white));
        }
        if (coinIcon != null) {
            coinIcon.setTextColor(autoSelectFirst ? ResourceStringHelper.getColor(R.color.white) : ResourceStringHelper.getColor(R.color.white));
        }
        if (coinText != null) {
            coinText.setTextColor(autoSelectFirst ? ResourceStringHelper.getColor(R.color.white) : ResourceStringHelper.getColor(R.color.white));
        }
        MethodTracer.exit(94086);
    }

    private void dismissGuideTip() {
        MethodTracer.enter(94182);
        if (giveGiftTipPopup != null) {
            Logz.f("LiveSendGiftGuideTipView - dismissGiveGiftGuideTip -");
            giveGiftTipPopup.dismiss();
            // The field is cleared after dismissing so that a second call does nothing.
            giveGiftTipPopup = null;
        }
        MethodTracer.exit(94182);
    }

}
