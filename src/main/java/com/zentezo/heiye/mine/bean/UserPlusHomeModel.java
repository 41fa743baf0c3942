/*
 * Gives the user home page its data by sending one network scene per request kind and handing each
 * protobuf response to a ResultCallback. Each request method that has a body builds an observable
 * whose subscribe step does three things in order: it passes the scene kept in that kind's field
 * to cancelRequest, stores a fresh scene in the field, and calls sendScene with the emitter and a
 * listener. The listener turns the finished scene into its response. The observable goes with the
 * caller's callback to the inherited subscribe, so the only state these methods share is the
 * per-kind scene fields. MethodTracer.enter and exit are paired with the same id on every path,
 * including each early return.
 */
package com.zentezo.heiye.mine.bean;

import com.zentezo.heiye.mine.mvvm.component.UserPlusHomeComponent;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.base.live.profile.network.response.GiftWallResult;
import app.base.live.profile.network.response.RecentlyTrendResult;
import app.base.live.profile.network.scene.GiftWallScene;
import app.base.live.profile.network.scene.RecentlyTrendScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.base.user.common.mvp.callback.ResultCallback;
import app.base.user.common.network.response.FollowUserResult;
import app.base.user.common.network.response.UserPlusInfoResult;
import app.base.user.common.network.response.UserTargetInfoResult;
import app.base.user.common.network.scene.FollowUserScene;
import app.base.user.common.network.scene.RelatedUserListScene;
import app.base.user.common.network.scene.UserPlusInfoScene;
import app.base.user.common.network.scene.UserTargetInfoScene;
import app.net.core.scene.base.NetScene;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import reactive.core.ObservableCreator;

/**
 * 用户主页model
 */
public class UserPlusHomeModel extends BaseModel implements UserPlusHomeComponent.IModel {
    /**
     * Each scene field is set by its request method to the scene it last created. It is read back
     * only to hand that scene to cancelRequest before the next one replaces it, and it is null
     * until the method first runs.
     */
    public FollowUserScene itFollowUserScene;
    public RelatedUserListScene itRequestRelatedUserListScene;
    public UserPlusInfoScene itUserPlusInfoScene;
    public UserTargetInfoScene itUserTargetInfoScene;
    public RecentlyTrendScene itUserRecentlyTrendScene;

    public GiftWallScene itlzppGetWallGiftListScene;

    @Override
    public void requestRelatedUserScene(ResultCallback<ZalneRaBusiness.ResponsePPRelatedUserList> callback, long userId) {

    }

    @Override
    public void requestUserRecentlyTrendScene(ResultCallback<LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend> callback, long userId) {
        // In RxJava the scene is created and sent inside the ObservableOnSubscribe body, which
        // runs when the observable is subscribed. The outer tracer pair only brackets building the
        // observable and passing it on.
        MethodTracer.enter(73546);
        subscribe(ObservableCreator.create((ObservableOnSubscribe<LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend>) emitter -> {
            MethodTracer.enter(66365);
            // cancelRequest must receive the previous scene before the field is overwritten.
            // Swapping these two lines would hand it the new, unsent scene instead. On the first
            // call the field is still null.
            cancelRequest(itUserRecentlyTrendScene);
            itUserRecentlyTrendScene = new RecentlyTrendScene(userId);
            // Inside a lambda, this is the enclosing UserPlusHomeModel, so no qualified
            // UserPlusHomeModel.this is needed here, unlike in the anonymous classes below.
            sendScene(emitter, itUserRecentlyTrendScene, this, new OnPbResponseListener() {
                @Override
                public Object onPbResponse(NetScene scene) {
                    MethodTracer.enter(80721);
                    // The listener casts the scene back to the type created above, so it relies on
                    // sendScene passing that same scene back. It yields null when the scene, its
                    // result or the result's protobuf wrapper is missing.
                    if (scene != null) {
                        RecentlyTrendScene recentlyTrendScene = (RecentlyTrendScene) scene;
                        RecentlyTrendResult result = recentlyTrendScene.result;
                        if (result != null && result.getPbResponse() != null) {
                            LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend responseUserRecentlyTrend = recentlyTrendScene.result.getPbResponse().response;
                            // Each return is preceded by its matching exit call, so enter and exit
                            // stay balanced on both the response path and the null path.
                            MethodTracer.exit(80721);
                            return responseUserRecentlyTrend;
                        }
                    }
                    MethodTracer.exit(80721);
                    return null;
                }
            });

            MethodTracer.exit(66365);
        }), callback);
        MethodTracer.exit(73546);
    }

    @Override
    public void requestFollowUserScene(ResultCallback<ZalneRaBusiness.ResponsePPFollowUser> callback, int action, long userId) {
        MethodTracer.enter(73545);
        // This observable is typed Object rather than ResponsePPFollowUser, while the listener
        // still returns the ResponsePPFollowUser taken from the result.
        subscribe(ObservableCreator.create((ObservableOnSubscribe<Object>) emitter -> {
            MethodTracer.enter(73549);
            cancelRequest(itFollowUserScene);
            // action and userId are passed through as given, and the third argument is fixed at 0L
            // for every follow request from this method.
            itFollowUserScene = new FollowUserScene(action, userId, 0L);
            sendScene(emitter, itFollowUserScene, this, new OnPbResponseListener() {
                @Override
                public Object onPbResponse(NetScene scene) {
                    MethodTracer.enter(73550);
                    if (scene != null) {
                        FollowUserScene followUserScene = (FollowUserScene) scene;
                        FollowUserResult result = followUserScene.result;
                        if (result != null && result.getPbResponse() != null) {
                            ZalneRaBusiness.ResponsePPFollowUser response = followUserScene.result.getPbResponse().response;
                            MethodTracer.exit(73550);
                            return response;
                        }
                    }
                    MethodTracer.exit(73550);
                    return null;
                }
            });

            MethodTracer.exit(73549);
        }), callback);
        MethodTracer.exit(73545);
    }


    @Override
    public void requestTargetInfo(ResultCallback<ZalneRaBusiness.ResponsePPUserTargetInfo> callback, long userId) {
        MethodTracer.enter(73544);
        // This method follows the same cancel, create and send flow as the recent-trend request,
        // written with an anonymous ObservableOnSubscribe instead of a lambda.
        subscribe(ObservableCreator.create(new ObservableOnSubscribe<ZalneRaBusiness.ResponsePPUserTargetInfo>() {
            @Override
            public void subscribe(ObservableEmitter<ZalneRaBusiness.ResponsePPUserTargetInfo> emitter) throws Exception {
                MethodTracer.enter(55099);
                cancelRequest(itUserTargetInfoScene);
                // The second argument is fixed at 1 for every target-info request.
                itUserTargetInfoScene = new UserTargetInfoScene(userId, 1);
                // Inside the anonymous class, a bare this would be the ObservableOnSubscribe, so
                // the model has to be passed as UserPlusHomeModel.this.
                sendScene(emitter, itUserTargetInfoScene, UserPlusHomeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(NetScene scene) {
                        MethodTracer.enter(73816);
                        if (scene != null) {
                            UserTargetInfoScene targetInfoScene = (UserTargetInfoScene) scene;
                            UserTargetInfoResult userPlusInfoResult = targetInfoScene.result;
                            if (userPlusInfoResult != null && userPlusInfoResult.getPbResponse() != null) {
                                ZalneRaBusiness.ResponsePPUserTargetInfo responsePPUserPlusInfo = targetInfoScene.result.getPbResponse().response;
                                MethodTracer.exit(73816);
                                return responsePPUserPlusInfo;
                            }
                        }
                        MethodTracer.exit(73816);
                        return null;
                    }
                });
                MethodTracer.exit(55099);
            }
        }), callback);
        MethodTracer.exit(73544);
    }

    @Override
    public void requestLiveGiftWallScene(ResultCallback<ZalneRaBusiness.ResponseLZPPGetWallGiftList> callback, long userId) {

        MethodTracer.enter(73548);
        subscribe(ObservableCreator.create(new ObservableOnSubscribe<ZalneRaBusiness.ResponseLZPPGetWallGiftList>() {
            @Override
            public void subscribe(ObservableEmitter<ZalneRaBusiness.ResponseLZPPGetWallGiftList> emitter) throws Exception {
                MethodTracer.enter(80389);
                cancelRequest(itlzppGetWallGiftListScene);
                // The gift wall scene is built from the same userId with a fixed second argument
                // of 1.
                itlzppGetWallGiftListScene = new GiftWallScene( userId, 1);
                sendScene(emitter, itlzppGetWallGiftListScene, UserPlusHomeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(NetScene scene) {
                        MethodTracer.enter(56605);
                        if (scene != null) {
                            GiftWallScene giftWallScene = (GiftWallScene) scene;
                            GiftWallResult result = giftWallScene.result;
                            if (result != null && result.getPbResponse() != null) {
                                ZalneRaBusiness.ResponseLZPPGetWallGiftList responseLZPPGetWallGiftList = giftWallScene.result.getPbResponse().response;
                                MethodTracer.exit(56605);
                                return responseLZPPGetWallGiftList;
                            }
                        }
                        MethodTracer.exit(56605);
                        return null;
                    }
                });
                MethodTracer.exit(80389);
            }
        }), callback);
        MethodTracer.exit(73548);
    }

    @Override
    public void requestUserPlusInfo(ResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> callback, long userId) {
        MethodTracer.enter(73543);
        subscribe(ObservableCreator.create(new ObservableOnSubscribe<ZalneRaBusiness.ResponsePPUserPlusInfo>() {

            @Override
            public void subscribe(ObservableEmitter<ZalneRaBusiness.ResponsePPUserPlusInfo> emitter) throws Exception {
                MethodTracer.enter(79187);
                // Only one user-plus-info scene is tracked at a time. A second call, even for
                // another userId, hands the first scene to cancelRequest and then replaces it in
                // the field.
                cancelRequest(itUserPlusInfoScene);
                itUserPlusInfoScene = new UserPlusInfoScene(userId);
                sendScene(emitter, itUserPlusInfoScene, UserPlusHomeModel.this, new OnPbResponseListener() {
                    @Override
                    public Object onPbResponse(NetScene scene) {
                        MethodTracer.enter(77823);
                        if (scene != null) {
                            UserPlusInfoScene plusInfoScene = (UserPlusInfoScene) scene;
                            UserPlusInfoResult userPlusInfoResult = plusInfoScene.result;
                            if (userPlusInfoResult != null && userPlusInfoResult.getPbResponse() != null) {
                                ZalneRaBusiness.ResponsePPUserPlusInfo responsePPUserPlusInfo = plusInfoScene.result.getPbResponse().response;
                                MethodTracer.exit(77823);
                                return responsePPUserPlusInfo;
                            }
                        }
                        MethodTracer.exit(77823);
                        return null;
                    }

                });
                MethodTracer.exit(79187);
            }
        }), callback);
        MethodTracer.exit(73543);
    }

    @Override
    public void requestUserDoingScenne(ResultCallback<LZLiveBusinessPtlbuf.ResponseLiveUserDoing> callback, long userId) {
    }
}
