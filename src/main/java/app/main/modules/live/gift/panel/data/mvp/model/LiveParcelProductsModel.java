/*
 * Builds a parcel-items request with the common header, sends it as op 4784 through a PBRxTask and
 * returns the built protobuf response as an Observable for the gift panel's contract.
 */
package app.main.modules.live.gift.panel.data.mvp.model;

import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;

import app.session2.RequestHeaderBuilder;

import io.reactivex.Observable;

/**
 * Fetches the user's parcel items of the live gift panel (op 4784, as the new gift panel's network
 * service sends it).
 */
public class LiveParcelProductsModel extends BaseModel implements LiveParcelProductsContract.IModel {

    @Override
    public Observable<LZLiveBusinessPtlbuf.ResponseLiveParcelItems> requestLiveParcelProducts() {
        LZLiveBusinessPtlbuf.RequestLiveParcelItems.Builder request = LZLiveBusinessPtlbuf.RequestLiveParcelItems.newBuilder();
        request.setHead(RequestHeaderBuilder.buildHead());
        PBRxTask<LZLiveBusinessPtlbuf.ResponseLiveParcelItems.Builder> task =
                new PBRxTask<>(request, LZLiveBusinessPtlbuf.ResponseLiveParcelItems.newBuilder());
        // The op number selects the server command, because the request builder itself does not
        // carry it.
        task.setOP(4784);
        // The task emits the response builder, and map turns it into the immutable response type
        // that the contract returns.
        return task.observe().map(LZLiveBusinessPtlbuf.ResponseLiveParcelItems.Builder::build);
    }
}
