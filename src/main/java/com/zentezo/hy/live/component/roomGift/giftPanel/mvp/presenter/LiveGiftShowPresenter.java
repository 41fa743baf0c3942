/*
 * Keeps the send parameters the screen sets and turns each panel action into a request on one of
 * two child presenters. Both are built in the constructor with this object as their view, so their
 * results come back through the IView methods below. The setters must run before a send, because
 * sendGift and sendParcelGift read the fields at call time. A successful normal gift opens the
 * double-hit layout unless paused, while errors, a dismiss and a not-enough result all close it
 * through stopShow. After release, both send methods return early and the provider is dropped, so
 * no layout is reached again.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter;

import android.content.Context;
import android.view.View;

import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.Wallet;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveSendGiftContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveUseParcelContract;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.SendGiftCallback;
import com.dorvinia.cylavik.livebusiness.live_gift.event.LiveFillingGiftSendSuccessEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * The gift panel's presenter for one room screen: it keeps the room, receiver, group and source
 * the panel sends with, and hands normal gifts to a {@link LiveSendGiftPresenter} and parcel
 * items to a {@link LiveUseParcelProductPresenter}. The double-hit layout is looked up through
 * the provider only when a send succeeds, so the screen may build it late.
 */
public class LiveGiftShowPresenter implements LiveSendGiftContract.IView, LiveUseParcelContract.IView {

    /**
     * Asked for the layout each time it is needed; returning null makes showing and closing do
     * nothing.
     */
    public interface DoubleHitLayoutProvider {
        LiveRoomGiftSendGiftDoubleHitLayout getDoubleHitLayout();
    }

    /**
     * Handed to the send presenter's init in the constructor.
     */
    private final Context context;
    private final View rootView;
    private final int containerId;

    /**
     * Created with this object as its view, so its results arrive at the IView overrides below.
     */
    private final LiveSendGiftPresenter sendGiftPresenter;
    private final LiveUseParcelProductPresenter useParcelPresenter;

    /**
     * Not final because release sets it to null, which cuts every later path to the layout.
     */
    private DoubleHitLayoutProvider doubleHitLayoutProvider;

    private long liveId;
    /**
     * Tried before receiverId when a send names no receiver of its own.
     */
    private long receiverId;
    private long receiverUserId;
    private long groupId;
    /**
     * Set by each send and by reLoadGiftBean, and cleared to 0 when the panel is dismissed.
     */
    private long selectedProductId;
    private int source;
    private int groupSource;
    private String hostName;
    /**
     * Only blocks showing the double-hit layout. It is set by pause and cleared by sendGift and
     * sendGiftOverOnInit, but not by sendParcelGift.
     */
    private boolean paused;
    /**
     * Set once in release and never cleared, so both send methods stay inert afterwards.
     */
    private boolean released;

    public LiveGiftShowPresenter(Context context, View rootView, int containerId) {
        this.context = context;
        this.rootView = rootView;
        this.containerId = containerId;
        this.sendGiftPresenter = new LiveSendGiftPresenter(this);
        // The send presenter is given the context right after it is built, before any send can
        // reach it.
        this.sendGiftPresenter.init(context);
        this.useParcelPresenter = new LiveUseParcelProductPresenter(this);
    }

    public void setDoubleHitLayoutProvider(DoubleHitLayoutProvider provider) {
        this.doubleHitLayoutProvider = provider;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverUserId(long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Does the same assignment as setGroupId.
     */
    public void updateGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Unlike the one-argument overload, this one also sets groupSource.
     */
    public void setSource(int groupSource, int source) {
        this.groupSource = groupSource;
        this.source = source;
    }

    public void setSelectedProductId(long productId) {
        this.selectedProductId = productId;
    }

    public void updateHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * Sends a normal gift to the receivers. The receiver given here wins over the one set on the
     * presenter; with none (0), the presenter's receiver is used.
     */
    public void sendGift(LiveGiftProduct product, long receiverUserId, int eSource, String countString, String content,
                         boolean isAllAwardFull, List<Long> receiverUserIds, int giftReceiveStatus) {
        // A null product or a released presenter drops the send with no callback at all.
        if (product == null || released) {
            return;
        }
        // A gift sent from the panel means the room shows again; the screen's stop pauses and never resumes.
        paused = false;
        // The fallback goes argument, then receiverUserId, then receiverId. For example, with an
        // argument of 0, receiverUserId 0 and receiverId 42, the gift goes to 42.
        long receiver = receiverUserId != 0 ? receiverUserId : (this.receiverUserId != 0 ? this.receiverUserId : receiverId);
        // Only null falls back to the single resolved receiver; an empty list is passed on as it
        // is.
        List<Long> receivers = receiverUserIds != null ? receiverUserIds : Collections.singletonList(receiver);
        selectedProductId = product.productId;
        // The text goes onto the send presenter before the request is made.
        sendGiftPresenter.setTextGiftContent2(content);
        sendGiftPresenter.setParams(liveId, receiver, receiverId, receiver, receivers, countString, giftReceiveStatus);
        ProductIdCount productIdCount = new ProductIdCount();
        productIdCount.productId = product.productId;
        // A giftCount of 0 or below is sent as 1.
        productIdCount.count = Math.max(product.giftCount, 1);
        productIdCount.rawData = product.rawData;
        List<ProductIdCount> productIdCounts = new ArrayList<>();
        productIdCounts.add(productIdCount);
        // The callback captures the product id and the clamped count, so the double-hit layout
        // shows what was actually sent.
        sendGiftPresenter.sendGift(productIdCounts, new SendSuccessCallback(this, product.productId, productIdCount.count), null, null);
    }

    /**
     * Uses a parcel item on the receivers; count is how many of the item go to each of them.
     */
    public void sendParcelGift(LiveParcelProduct product, long receiverUserId, String countString, int count,
                               boolean isAllAwardFull, List<Long> receiverUserIds, int giftReceiveStatus) {
        if (product == null || released) {
            return;
        }
        // Receivers are resolved the same way as in sendGift.
        long receiver = receiverUserId != 0 ? receiverUserId : (this.receiverUserId != 0 ? this.receiverUserId : receiverId);
        List<Long> receivers = receiverUserIds != null ? receiverUserIds : Collections.singletonList(receiver);
        selectedProductId = product.itemId;
        useParcelPresenter.setSelectedParcel(product);
        // The count is clamped to at least 1, and the presenter's source field goes with the
        // request.
        useParcelPresenter.requestUseLiveParcelItem(liveId, product.itemId, 0L, receiver, product.useType, receivers,
                countString, 1, Math.max(count, 1), 0L, source, false, giftReceiveStatus);
    }

    public void onGiftPanelDismiss() {
        selectedProductId = 0L;
    }

    /**
     * Only sets the flag. A layout already open stays open until stopShow runs.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Stops what is on show: the double-hit layout is closed if it is open.
     */
    public void stopShow() {
        // With no provider, whether not yet set or dropped by release, this does nothing.
        LiveRoomGiftSendGiftDoubleHitLayout layout = doubleHitLayout();
        if (layout != null) {
            layout.dismissIfShowing();
        }
    }

    /**
     * The order matters. The flag comes first so new sends stop, and stopShow runs before the
     * provider is nulled, because it could not reach the layout afterwards.
     */
    public void release() {
        released = true;
        stopShow();
        doubleHitLayoutProvider = null;
        sendGiftPresenter.onDestroy();
        useParcelPresenter.onDestroy();
    }

    /**
     * A sent normal gift opens the double-hit layout, unless the screen is paused, and closes the
     * filling gift dialog whose words it carried (the dialog waits for this event to close).
     */
    private static class SendSuccessCallback extends SendGiftCallback<LiveGiftShowPresenter, LZLiveBusinessPtlbuf.ResponseLiveGiveGift> {
        /**
         * Both values are captured at send time rather than read back from the response.
         */
        private final long productId;
        private final int count;

        SendSuccessCallback(LiveGiftShowPresenter target, long productId, int count) {
            super(target);
            this.productId = productId;
            this.count = count;
        }

        @Override
        public void onValueChanged(LiveGiftShowPresenter presenter, LZLiveBusinessPtlbuf.ResponseLiveGiveGift response) {
            // The event is posted before the paused check, so the filling gift dialog closes even
            // while paused.
            EventBus.getDefault().post(new LiveFillingGiftSendSuccessEvent());
            LiveRoomGiftSendGiftDoubleHitLayout layout = presenter.doubleHitLayout();
            if (layout != null && !presenter.paused) {
                layout.show(0, (int) productId, count, false);
            }
        }
    }

    private LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout() {
        // The field is read once into a local, so a release that nulls it cannot cause a null call
        // between the check and the use.
        DoubleHitLayoutProvider provider = doubleHitLayoutProvider;
        return provider != null ? provider.getDoubleHitLayout() : null;
    }

    @Override
    public void reLoadGiftBean(long giftId) {
        selectedProductId = giftId;
    }

    @Override
    public void showSendGiftError(int code, String errMsg) {
        stopShow();
    }

    @Override
    public void sendGiftSucceeded(long giftId, int count, LZLiveBusinessPtlbuf.ResponseLiveGiveGift.LiveGivingGiftItem item) {
        LiveRoomGiftSendGiftDoubleHitLayout layout = doubleHitLayout();
        // Uses the same paused gate as SendSuccessCallback.
        if (layout != null && !paused) {
            layout.show(0, (int) giftId, count, false);
        }
    }

    @Override
    public void sendGift(long giftId, int count, List<LiveUser> receiver, String message) {
    }

    @Override
    public void sendGiftFailed(ZalneRaBusiness.ResponsePPSendGift response) {
        stopShow();
    }

    @Override
    public void getGiftBeenList(int currentPostion, boolean isRefresh) {
    }

    @Override
    public void updateWallet(Wallet wallet) {
    }

    @Override
    public void onErrorGiftBeenList(int error, String message) {
    }

    @Override
    public void sendGiftOverOnInit() {
        // A send that finishes its init clears the pause, just as a panel send does.
        paused = false;
    }

    @Override
    public void getBagItemList(boolean isNeedRefresh) {
    }

    @Override
    public void onErrorBag(int errorCode, String message) {
    }

    @Override
    public void useParcelProductSuccess(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem itembag) {
    }

    /**
     * A failed parcel use closes the layout, as a failed normal send does.
     */
    @Override
    public void useParcelProductFailed(int rescode, String errMsg) {
        stopShow();
    }

    @Override
    public void onDismiss() {
        stopShow();
    }

    /**
     * Not having enough is handled like a failure: whatever is on show closes.
     */
    @Override
    public void onNotEnough() {
        stopShow();
    }
}
