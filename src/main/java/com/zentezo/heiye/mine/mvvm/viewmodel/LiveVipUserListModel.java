/*
 * Fetches the VIP user list for a target user as an RxJava Observable. The network work runs only
 * when the Observable is subscribed, and the Observable is passed together with the caller's
 * BaseSubscriber to subscribeObservable. The latest request is kept in a field so that each
 * subscription can cancel it before sending a replacement. The response listener unwraps the
 * protocol response object, or yields null.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.mvvm.component.LiveVipUserListComponent;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.zalnera.ZalneRaBusiness;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import results.LiveVipUserListResult;

import scenes.LiveVipUserListRequest;



import app.netbase.NetScene;

public class LiveVipUserListModel extends BaseModel implements LiveVipUserListComponent.IModel {
    public LiveVipUserListRequest request;

    @Override
    public void requestLZPPGetLiveVipUserList(final BaseSubscriber subscriber, final long targetId) {
        MethodTracer.i(29600);
        Observable call = Observable.create(new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                MethodTracer.i(29599);

                // This runs on every subscription, so a request left from an earlier call is
                // cancelled before the field is replaced; on the first call the field is still
                // null.
                cancelRequest(request);
                request = new LiveVipUserListRequest(targetId);
                sendRequest(e, request, LiveVipUserListModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(NetScene scene) {
                        MethodTracer.i(29598);
                        // A null scene, a missing result, or a result without a response all
                        // produce null here instead of a response object.
                        if (scene == null) {
                            MethodTracer.o(29598);
                            return null;
                        }

                        LiveVipUserListResult result = ((LiveVipUserListRequest) scene).result;
                        if (result != null && result.getResponse() != null) {
                            ZalneRaBusiness.ResponseLZPPGetLiveVipUserList response = ((LiveVipUserListRequest) scene).result.getResponse().response;
                            MethodTracer.o(29598);
                            return response;
                        }

                        MethodTracer.o(29598);
                        return null;
                    }
                });

                MethodTracer.o(29599);
            }
        });

        subscribeObservable(call, subscriber);
        MethodTracer.o(29600);
    }
}
