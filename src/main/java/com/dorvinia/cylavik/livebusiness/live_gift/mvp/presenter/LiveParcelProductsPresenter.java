/*
 * Loads the gift panel's interactive gifts and parcel items for a live room and pushes each result
 * to the view. requestLiveProducts fetches the interactive gift list through a client callback and
 * gives the view a group id and list. On both success and error it then calls
 * requestLiveParcelProducts, so the parcel request always follows the interactive one. The parcel
 * request runs the model's observable on the io scheduler and delivers on the Android main thread.
 * There it converts protobuf items to LiveParcelProduct before calling onUpdateParcel.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.itnet.lthrift.service.ITResponse;
import com.zentezo.itnet.lthrift.service.MethodCallback;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import fm.lizhi.hy.asset.protocol.service.RequestInteractGiftList;
import fm.lizhi.hy.asset.protocol.service.ResponseInteractGiftList;
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient;

import app.common.net.rx.observer.base.ApiObserver;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.main.modules.live.gift.panel.data.mvp.model.LiveParcelProductsModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveParcelProductsPresenter extends BasePresenter implements LiveParcelProductsContract.IPresenter {


    public LiveParcelProductsContract.IModel model;
    public LiveParcelProductsContract.IView  view;

    /**
     * The model is created here. requestLiveParcelProducts recreates it only if the public field
     * has been set to null after construction.
     */
    public LiveParcelProductsPresenter(LiveParcelProductsContract.IView view) {
        this.view = view;
        this.model = new LiveParcelProductsModel();
    }

    @Override
    public void requestLiveParcelProducts() {
        MethodTracer.enter(104209);
        if (model == null) {
            model = new LiveParcelProductsModel();
        }
        // Because the model's observable is observed on the main thread, onSuccess and onError,
        // and so every view call below, run on the UI thread.
        model.requestLiveParcelProducts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveParcelItems>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveParcelItems responseLiveParcelItems) {
                MethodTracer.enter(104047);
                handleItems(responseLiveParcelItems);
                MethodTracer.exit(104047);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                MethodTracer.enter(104046);
                // The base observer's error handling runs first. The view then gets null, the same
                // value it receives for a missing or empty list.
                super.onError(e);
                if (view != null) {
                    view.onUpdateParcel(null);
                }
                MethodTracer.exit(104046);
            }

            public void handleItems(LZLiveBusinessPtlbuf.ResponseLiveParcelItems responseLiveParcelItems) {
                MethodTracer.enter(104045);
                if (view != null) {
                    // There are three outcomes, and each reaches the view at most once. A response
                    // whose list is null gives null. A non-empty list gives converted products. An
                    // empty list or a null response falls to the else branch and also gives null.
                    // A null view skips all three.
                    if (responseLiveParcelItems != null && null == responseLiveParcelItems.getItemsList()) {
                        view.onUpdateParcel(null);
                    } else if (responseLiveParcelItems != null &&
                                       responseLiveParcelItems.getItemsList().size() > 0) {
                        List<LZModelsPtlbuf.liveParcelItem> liveParcelItems = responseLiveParcelItems.getItemsList();
                        List<LiveParcelProduct> liveParcelProductList = new ArrayList<>();
                        LiveParcelProduct _liveParcelProduct;
                        // Items for which LiveParcelProduct.from returns null are dropped, so
                        // three items with one unconvertible give a two-element list. Each kept
                        // product gets the response-level red value copied onto it.
                        for (LZModelsPtlbuf.liveParcelItem liveParcelItem : liveParcelItems) {
                            _liveParcelProduct = LiveParcelProduct.from(liveParcelItem);
                            if (_liveParcelProduct != null) {
                                _liveParcelProduct.red = responseLiveParcelItems.getRed();
                                liveParcelProductList.add(_liveParcelProduct);
                            }
                        }
                        view.onUpdateParcel(liveParcelProductList);
                    } else {
                        view.onUpdateParcel(null);
                    }

                }
                MethodTracer.exit(104045);
            }
        });
        MethodTracer.exit(104209);
    }


    @Override
    public void requestLiveProducts(Long liveId, Long targetId) {
        MethodTracer.enter(104210);
        // The client is built fresh on every call, with null for all three withConfig settings.
        // The request passes an empty string and null after the two ids.
        UserAssetServiceClient client = IDLHeaderHelperKt.withConfig(new UserAssetServiceClient(), null, null, null);
        client.interactGiftList(new RequestInteractGiftList(liveId, targetId, "", null), new MethodCallback<ITResponse<ResponseInteractGiftList>>() {
            @Override
            public void onSuccess(ITResponse<ResponseInteractGiftList> response) {
                MethodTracer.enter(99716);
                // groupId stays -1 and the list stays empty unless data and its interactGiftList
                // are both non-null. In that case the view still gets (-1, empty list).
                long groupId = -1;
                List<LiveInteractProduct> list = new ArrayList<>();
                if (response.data != null && response.data.interactGiftList != null) {
                    for (int i = 0; i < response.data.interactGiftList.size(); i++) {
                        list.add(LiveInteractProduct.from(response.data.interactGiftList.get(i)));
                    }
                    groupId = response.data.groupId;
                }

                view.onUpdateInteractGift(groupId, list);
                // 请求包裹
                requestLiveParcelProducts();
                MethodTracer.exit(99716);
            }

            @Override
            public void onError(Exception e) {
                MethodTracer.enter(99717);
                // On failure the view gets -1 and null rather than an empty list, so it must
                // handle both shapes. The parcel request is still made.
                view.onUpdateInteractGift(-1L, null);
                // 请求包裹
                requestLiveParcelProducts();
                MethodTracer.exit(99717);
            }
        });
        MethodTracer.exit(104210);
    }
}
