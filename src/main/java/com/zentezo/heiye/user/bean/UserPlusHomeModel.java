/*
 * Fetches the data for a user's home page by wrapping each network scene in an RxJava Observable,
 * which is handed with the caller's DataCallback to the inherited subscribe. Inside each
 * Observable the model cancels the previous scene of the same kind, stores a new one in its field
 * and sends it through sendScene. A listener then pulls the parsed protobuf response out of the
 * finished scene's packet, or returns null when any link is missing. The scene fields are the
 * state shared across calls: each holds the latest request of its kind, so repeated calls replace
 * rather than stack requests.
 */
package com.zentezo.heiye.user.bean;

import com.zentezo.heiye.user.mvvm.component.UserPlusHomeComponent;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.core.base.network.scene.BaseNetScene;
import app.core.base.user.info.scene.UserPlusInfoScene;
import app.core.base.user.info.scene.UserTargetInfoScene;
import app.core.base.user.mvp.callback.DataCallback;
import app.core.base.user.relation.scene.FollowUserScene;
import app.core.base.user.relation.scene.RelatedUserListScene;
import app.shared.live.home.network.scene.UserRecentlyTrendScene;
import app.shared.live.home.network.scene.WallGiftListScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class UserPlusHomeModel extends BaseModel implements UserPlusHomeComponent.IModel {
    public RelatedUserListScene itRequestRelatedUserListScene;
    /**
     * Each of these fields is read by cancelRequest and then overwritten by the matching request
     * method, so a new call can cancel the request it replaces.
     */
    public FollowUserScene itFollowUserScene;
    public WallGiftListScene itlzppGetWallGiftListScene;
    public UserPlusInfoScene itUserPlusInfoScene;
    public UserTargetInfoScene itUserTargetInfoScene;
    public UserRecentlyTrendScene itUserRecentlyTrendScene;

    @Override
    public void requestRelatedUserScene(DataCallback<ZalneRaBusiness.ResponsePPRelatedUserList> dataCallback, long userId) {
    }

    @Override
    public void requestFollowUserScene(DataCallback<ZalneRaBusiness.ResponsePPFollowUser> pPFollowUserCallback, int type, long userId) {
        // Tracer begin and end with the same id bracket each method and callback, and every return
        // path calls end before returning.
        MethodTracer.begin(68472);
        // Observable.create defers this body until subscription, so the cancel and the new scene
        // happen only when the inherited subscribe attaches pPFollowUserCallback, not when this
        // method is called.
        subscribe(Observable.create(new ObservableOnSubscribe<ZalneRaBusiness.ResponsePPFollowUser>() {
            @Override
            public void subscribe(ObservableEmitter<ZalneRaBusiness.ResponsePPFollowUser> emitter) throws Exception {
                MethodTracer.begin(68477);
                // Cancelling before reassignment matters: once the field is overwritten, the old
                // scene can no longer be reached to cancel it.
                cancelRequest(itFollowUserScene);
                // type and userId pass straight through, with a fixed 0L as the third argument.
                itFollowUserScene = new FollowUserScene(type, userId, 0L);
                // sendScene receives the emitter, the scene, this model and a listener whose
                // return value is the response handed onward.
                sendScene(emitter, itFollowUserScene, UserPlusHomeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(BaseNetScene scene) {
                        MethodTracer.begin(68478);
                        // Checks scene, packet and response in turn; if any is null the listener
                        // returns null instead of throwing, and the cast assumes the scene is the
                        // FollowUserScene sent above.
                        if (scene != null && ((FollowUserScene) scene).packet != null &&
                                ((FollowUserScene) scene).packet.getResponse() != null) {
                            // pbResponse is the parsed protobuf message returned as the listener's
                            // result.
                            ZalneRaBusiness.ResponsePPFollowUser response = ((FollowUserScene) scene).packet.getResponse().pbResponse;
                            MethodTracer.end(68478);
                            return response;
                        }
                        MethodTracer.end(68478);
                        return null;
                    }
                });
                MethodTracer.end(68477);
            }
        }), pPFollowUserCallback);
        MethodTracer.end(68472);
    }

    @Override
    public void requestLiveGiftWallScene(DataCallback<ZalneRaBusiness.ResponseLZPPGetWallGiftList> dataCallback, final long userId) {
        MethodTracer.begin(68475);
        subscribe(Observable.create(new ObservableOnSubscribe<ZalneRaBusiness.ResponseLZPPGetWallGiftList>() {
            @Override
            public void subscribe(ObservableEmitter<ZalneRaBusiness.ResponseLZPPGetWallGiftList> emitter) throws Exception {
                MethodTracer.begin(54492);
                // Same cancel-then-replace order as the follow request, applied to the gift-wall
                // scene; the second constructor argument is fixed at 1.
                cancelRequest(itlzppGetWallGiftListScene);
                itlzppGetWallGiftListScene = new WallGiftListScene(userId, 1);
                sendScene(emitter, itlzppGetWallGiftListScene, UserPlusHomeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(BaseNetScene scene) {
                        MethodTracer.begin(45725);
                        // Same null chain as the follow listener, so a missing packet or response
                        // yields null rather than an exception.
                        if (scene != null && ((WallGiftListScene) scene).packet != null &&
                                ((WallGiftListScene) scene).packet.getResponse() != null) {
                            ZalneRaBusiness.ResponseLZPPGetWallGiftList result = ((WallGiftListScene) scene).packet.getResponse().pbResponse;
                            MethodTracer.end(45725);
                            return result;
                        }
                        MethodTracer.end(45725);
                        return null;
                    }
                });
                MethodTracer.end(54492);
            }
        }), dataCallback);
        MethodTracer.end(68475);
    }

    @Override
    public void requestUserPlusInfo(DataCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> dataCallback, final long userId) {
        MethodTracer.begin(68470);
        subscribe(Observable.create(new ObservableOnSubscribe<ZalneRaBusiness.ResponsePPUserPlusInfo>() {
            @Override
            public void subscribe(ObservableEmitter<ZalneRaBusiness.ResponsePPUserPlusInfo> emitter) throws Exception {
                MethodTracer.begin(42313);
                // Cancels any earlier user-plus info request before replacing it, keeping one such
                // scene per model.
                cancelRequest(itUserPlusInfoScene);
                itUserPlusInfoScene = new UserPlusInfoScene(userId);
                sendScene(emitter, itUserPlusInfoScene, UserPlusHomeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(BaseNetScene scene) {
                        MethodTracer.begin(32456);
                        // Returns null when the scene, packet or response is missing; otherwise
                        // returns the parsed user-plus info.
                        if (scene != null && ((UserPlusInfoScene) scene).packet != null &&
                                ((UserPlusInfoScene) scene).packet.getResponse() != null) {
                            ZalneRaBusiness.ResponsePPUserPlusInfo result = ((UserPlusInfoScene) scene).packet.getResponse().pbResponse;
                            MethodTracer.end(32456);
                            return result;
                        }
                        MethodTracer.end(32456);
                        return null;
                    }
                });
                MethodTracer.end(42313);
            }
        }), dataCallback);
        MethodTracer.end(68470);
    }

    @Override
    public void requestTargetInfo(DataCallback<ZalneRaBusiness.ResponsePPUserTargetInfo> dataCallback, final long userId) {
        MethodTracer.begin(68471);
        subscribe(Observable.create(new ObservableOnSubscribe<ZalneRaBusiness.ResponsePPUserTargetInfo>() {
            @Override
            public void subscribe(ObservableEmitter<ZalneRaBusiness.ResponsePPUserTargetInfo> emitter) throws Exception {
                MethodTracer.begin(20585);
                // Same cancel-then-replace order for the target-info scene, which is built with
                // userId and a fixed second argument of 1.
                cancelRequest(itUserTargetInfoScene);
                itUserTargetInfoScene = new UserTargetInfoScene(userId, 1);
                sendScene(emitter, itUserTargetInfoScene, UserPlusHomeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(BaseNetScene scene) {
                        MethodTracer.begin(74365);
                        if (scene != null && ((UserTargetInfoScene) scene).packet != null &&
                                ((UserTargetInfoScene) scene).packet.getResponse() != null) {
                            ZalneRaBusiness.ResponsePPUserTargetInfo result = ((UserTargetInfoScene) scene).packet.getResponse().pbResponse;
                            MethodTracer.end(74365);
                            return result;
                        }
                        MethodTracer.end(74365);
                        return null;
                    }
                });
                MethodTracer.end(20585);
            }
        }), dataCallback);
        MethodTracer.end(68471);
    }

    @Override
    public void requestUserDoingScenne(DataCallback<LZLiveBusinessPtlbuf.ResponseLiveUserDoing> dataCallback, final long userId) {
    }

    @Override
    public void requestUserRecentlyTrendScene(DataCallback<LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend> dataCallback, final long userId) {
        MethodTracer.begin(68473);
        subscribe(Observable.create(new ObservableOnSubscribe<LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend>() {
            @Override
            public void subscribe(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend> emitter) throws Exception {
                MethodTracer.begin(72205);
                // Same cancel-then-replace order for the recent-trend scene; its result type comes
                // from LZLiveBusinessPtlbuf rather than ZalneRaBusiness.
                cancelRequest(itUserRecentlyTrendScene);
                itUserRecentlyTrendScene = new UserRecentlyTrendScene(userId);
                sendScene(emitter, itUserRecentlyTrendScene, UserPlusHomeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(BaseNetScene scene) {
                        MethodTracer.begin(56851);
                        // Returns null when the scene, packet or response is missing, matching the
                        // other listeners.
                        if (scene != null && ((UserRecentlyTrendScene) scene).packet != null &&
                                ((UserRecentlyTrendScene) scene).packet.getResponse() != null) {
                            LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend result = ((UserRecentlyTrendScene) scene).packet.getResponse().pbResponse;
                            MethodTracer.end(56851);
                            return result;
                        }
                        MethodTracer.end(56851);
                        return null;
                    }
                });
                MethodTracer.end(72205);
            }
        }), dataCallback);
        MethodTracer.end(68473);
    }
}
