/*
 * Network model that reads and updates the user's VIP privilege switches. Each request method
 * wraps a scene in an Observable. On subscription, the previous scene of the same kind is passed
 * to cancelRequest, a new scene is stored in the field, and the scene is sent through the base
 * class's sendRequest. The listener given to sendRequest pulls the response payload out of the
 * finished scene. subscribeObservable then connects the Observable to the caller's subscriber.
 */
package mine.user.list;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.bean.StructLZPPVipPrivilegeSwitch;
import com.zentezo.heiye.mine.mvvm.component.PrivacyPrivilegeComponent;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.zalnera.ZalneRaBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.netbase.NetScene;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

public class PrivacyPrivilegeModel extends BaseModel implements PrivacyPrivilegeComponent.IModel {

    /**
     * Holds the most recent get scene; it is handed to cancelRequest before each new subscription
     * replaces it.
     */
    public scene.GetUserVipPrivilegeSwitchScene switchRequest;

    /**
     * Holds the most recent update scene, replaced in the same way as switchRequest on each
     * subscription.
     */
    public scene.UpdateUserVipPrivilegeSwitchScene updateSwitchRequest;


    @Override
    public void requestLZPPGetUserVipPrivilegeSwitch(BaseSubscriber subscriber) {
        MethodTracer.i(30007);
        // Observable.create defers the body below until something subscribes, so creating the
        // Observable sends nothing by itself.
        Observable observable = Observable.create(new ObservableOnSubscribe() {

            @Override
            public void subscribe(ObservableEmitter observableEmitter) {
                MethodTracer.i(30004);
                // The old scene is passed to cancelRequest before the field is overwritten,
                // because after that this model no longer holds any reference to it.
                cancelRequest(switchRequest);
                switchRequest = new scene.GetUserVipPrivilegeSwitchScene();
                // sendRequest receives the emitter, the new scene, this model and a listener that
                // maps the finished scene to a response object.
                sendRequest(observableEmitter, switchRequest, PrivacyPrivilegeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(NetScene netScene) {
                        MethodTracer.i(30003);
                        if (netScene != null) {
                            scene.GetUserVipPrivilegeSwitchScene netScene1 = (scene.GetUserVipPrivilegeSwitchScene) netScene;
                            // A null scene, reqResp or response yields null instead of throwing.
                            if (netScene1.reqResp != null && netScene1.reqResp.getResponse() != null) {
                                Object obj = netScene1.reqResp.getResponse().response;
                                MethodTracer.o(30003);
                                return obj;
                            }
                        }
                        MethodTracer.o(30003);
                        return null;
                    }
                });
                MethodTracer.o(30004);
            }
        });
        subscribeObservable(observable, subscriber);

        MethodTracer.o(30007);

    }

    @Override
    public void requestLZPPUpdateUserVipPrivilegeSwitch(BaseSubscriber subscriber, StructLZPPVipPrivilegeSwitch vipPrivilegeSwitch) {
        MethodTracer.i(30008);
        Observable observable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter observableEmitter) {
                MethodTracer.i(30006);
                cancelRequest(updateSwitchRequest);
                // vipPrivilegeSwitch is captured by the anonymous class, so every subscription to
                // this Observable sends the values passed into this call.
                updateSwitchRequest = new scene.UpdateUserVipPrivilegeSwitchScene(vipPrivilegeSwitch);
                sendRequest(observableEmitter, updateSwitchRequest, PrivacyPrivilegeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(NetScene netScene) {
                        MethodTracer.i(30005);
                        // Extracts the response payload the same way as the get request, and
                        // returns null when the scene or any part of its response is absent.
                        if (netScene != null){
                            scene.UpdateUserVipPrivilegeSwitchScene netScene1 = (scene.UpdateUserVipPrivilegeSwitchScene) netScene;
                            if (netScene1.reqResp != null && netScene1.reqResp.getResponse() != null) {
                                Object obj = netScene1.reqResp.getResponse().response;
                                MethodTracer.o(30005);
                                return obj;
                            }
                        }
                        MethodTracer.o(30005);
                        return null;
                    }
                });
                MethodTracer.o(30006);

            }
        });
        subscribeObservable(observable, subscriber);

        MethodTracer.o(30008);
    }
}
