/*
 * Presenter for the panel's parcel and interactive-gift lists. requestLiveProducts asks the user
 * asset service for a group's and guest's interactive gifts and passes them to the view. Whether
 * that call succeeds or fails, it then requests parcel items. Parcel items come from the model,
 * are converted to LiveParcelProduct and delivered through onUpdateParcel, where null stands for
 * no items or an error.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.zentezo.itnet.lthrift.service.ITResponse;
import com.zentezo.itnet.lthrift.service.MethodCallback;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import fm.lizhi.hy.asset.protocol.service.RequestInteractGiftList;
import fm.lizhi.hy.asset.protocol.service.ResponseInteractGiftList;
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient;

import com.zentezo.hy.common.idl.IDLHeaderHelperKt;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;
import app.main.modules.live.gift.panel.data.mvp.model.LiveParcelProductsModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveParcelProductsPresenter extends BasePresenter implements LiveParcelProductsContract.IPresenter {

    public LiveParcelProductsContract.IModel model;

    public LiveParcelProductsContract.IView view;

    public LiveParcelProductsPresenter(LiveParcelProductsContract.IView view) {
        this.view = view;
        model = new LiveParcelProductsModel();
    }

    public static LiveParcelProductsContract.IView getView(LiveParcelProductsPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void requestLiveParcelProducts() {
        MethodTracer.begin(111661);
        // The model is recreated if it was cleared, so the request can always be built.
        if (model == null) {
            model = new LiveParcelProductsModel();
        }
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so the view is called there.
        model.requestLiveParcelProducts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveParcelItems>(this) {

            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveParcelItems layerModel) {
                MethodTracer.begin(92744);
                handleParcelItems(layerModel);
                MethodTracer.end(92744);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                MethodTracer.begin(92743);
                super.onError(e);
                // An error reaches the view as a null list, the same signal used for an empty
                // response.
                if (getView(LiveParcelProductsPresenter.this) != null) {
                    getView(LiveParcelProductsPresenter.this).onUpdateParcel(null);
                }
                MethodTracer.end(92743);
            }

            private void handleParcelItems(LZLiveBusinessPtlbuf.ResponseLiveParcelItems response) {
                MethodTracer.begin(92742);
                if (getView(LiveParcelProductsPresenter.this) != null) {
                    // A null items list and an empty one both give null, and a null response falls
                    // to the final else. Only a non-empty list is converted.
                    if (response != null && response.getItemsList() == null) {
                        getView(LiveParcelProductsPresenter.this).onUpdateParcel(null);
                    } else if (response != null && response.getItemsList().size() > 0) {
                        List<LZModelsPtlbuf.liveParcelItem> items = response.getItemsList();
                        List<LiveParcelProduct> products = new ArrayList<>();
                        for (LZModelsPtlbuf.liveParcelItem item : items) {
                            LiveParcelProduct product = LiveParcelProduct.from(item);
                            // Items that from() cannot convert are dropped. If none convert, the
                            // view gets an empty list rather than null.
                            if (product != null) {
                                // The red value belongs to the whole response and is copied onto
                                // every product.
                                product.red = response.getRed();
                                products.add(product);
                            }
                        }

                        getView(LiveParcelProductsPresenter.this).onUpdateParcel(products);
                    } else {
                        getView(LiveParcelProductsPresenter.this).onUpdateParcel(null);
                    }
                }
                MethodTracer.end(92742);
            }

        });
        MethodTracer.end(111661);
    }

    @Override
    public void requestLiveProducts(Long groupId, Long guestId) {
        MethodTracer.begin(111662);
        // The client is configured with all three extra arguments null.
        UserAssetServiceClient client = IDLHeaderHelperKt.withConfig(new UserAssetServiceClient(), null, null, null);
        client.interactGiftList(new RequestInteractGiftList(groupId, guestId, "", null), new MethodCallback<ITResponse<ResponseInteractGiftList>>() {
            @Override
            public void onSuccess(ITResponse<ResponseInteractGiftList> iTResponse) {
                MethodTracer.begin(30733);
                List<LiveInteractProduct> liveInteractProductList = new ArrayList<>();
                // -1 means no data. It stays when the response data or its list is null; otherwise
                // the response's group id replaces it.
                long notifyId = -1;
                if (iTResponse.data != null && iTResponse.data.interactGiftList != null) {
                    for (int i = 0; i < iTResponse.data.interactGiftList.size(); i++) {
                        liveInteractProductList.add(LiveInteractProduct.from(iTResponse.data.interactGiftList.get(i)));
                    }
                    notifyId = iTResponse.data.groupId;
                }
                getView(LiveParcelProductsPresenter.this).onUpdateInteractGift(notifyId, liveInteractProductList);
                // The parcel request is chained after the interactive-gift result on both paths,
                // so the interactive update reaches the view before the parcel request starts.
                requestLiveParcelProducts();
                MethodTracer.end(30733);
            }

            @Override
            public void onError(Exception e) {
                MethodTracer.begin(30734);
                // On error the view gets -1 and a null list, whereas success always passes a list,
                // which may be empty.
                getView(LiveParcelProductsPresenter.this).onUpdateInteractGift(-1L, null);
                requestLiveParcelProducts();
                MethodTracer.end(30734);
            }
        });
        MethodTracer.end(111662);
    }
}
