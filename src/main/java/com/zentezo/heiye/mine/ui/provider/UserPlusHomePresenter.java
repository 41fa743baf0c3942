/*
 * Presenter that loads the data for a user's home page and hands each result to the view. The
 * constructor creates a UserPlusHomeModel that performs the calls. Most request methods build an
 * anonymous ApiObserver bound to this presenter and pass it, with an id, to the matching model
 * method. On success the observer casts the result to the expected protobuf response, shows any
 * server prompt where that response carries one, and calls the view. On error it either forwards
 * the failure fields or sends an empty result. onDestroy releases the model and clears the view,
 * and every callback checks the view for null so that responses arriving after teardown are
 * dropped.
 */
package com.zentezo.heiye.mine.ui.provider;

import androidx.annotation.NonNull;

import com.zentezo.heiye.mine.bean.UserPlusHomeModel;
import com.zentezo.heiye.mine.mvvm.component.UserPlusHomeComponent;
import com.zentezo.hy.basic.mvp.base.OnLogicFailedException;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveFollowUser;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;

public class UserPlusHomePresenter extends BasePresenter implements UserPlusHomeComponent.IPresenter {
    /**
     * Set in the constructor and cleared in onDestroy. Each callback reads it only after a null
     * check, because a response can arrive after the presenter is destroyed.
     */
    private UserPlusHomeComponent.IView view;
    /**
     * Assigned once in the constructor and never set to null, so the null checks in the request
     * methods pass whenever the constructor has run.
     */
    private UserPlusHomeComponent.IModel model;

    public UserPlusHomePresenter(UserPlusHomeComponent.IView view) {
        this.view = view;
        model = new UserPlusHomeModel();
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(75984);
        // The base teardown runs first, then the model is released, and the view is cleared last.
        // From that point on, every observer's null check skips its view update.
        super.onDestroy();
        model.onDestroy();
        view = null;
        MethodTracer.exit(75984);
    }

    @Override
    public void onStartLogic() {
        MethodTracer.enter(75982);
        super.onStartLogic();
        MethodTracer.exit(75982);
    }

    @Override
    public void requestPropRankScene(long targetId) {

    }

    @Override
    public void requestFollowUserScene(int scene, long targetId) {
        MethodTracer.enter(75988);
        if (null != model) {
            // The anonymous observer captures the scene argument so that the success path can
            // return it to the view together with the response.
            ApiObserver followUserObserver = new ApiObserver(this) {
                @Override
                public void onSuccess(Object o) {
                    MethodTracer.enter(71614);
                    // This cast assumes the model delivers a ResponsePPFollowUser for this
                    // request. Any other type would throw ClassCastException at this point.
                    onFollowUserResponse((ZalneRaBusiness.ResponsePPFollowUser) o);
                    MethodTracer.exit(71614);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MethodTracer.enter(71612);
                    // The base error handling runs first. Only an OnLogicFailedException is passed
                    // on to the view with its type, code, message and scene. Any other throwable
                    // produces no view callback.
                    super.onError(e);
                    if (e instanceof OnLogicFailedException && null != view) {
                        OnLogicFailedException exception = (OnLogicFailedException) e;
                        view.onFollowUserSceneFailed(exception.errType,
                                exception.errCode, exception.errMsg,
                                exception.scene);
                    }
                    MethodTracer.exit(71612);
                }

                public void onFollowUserResponse(ZalneRaBusiness.ResponsePPFollowUser response) {
                    MethodTracer.enter(71611);
                    // The prompt is handled before the rcode is checked and whatever its value, so
                    // a server message is shown even on a failing result code.
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().handlePrompt(response.getPrompt());
                    }
                    // hasRcode only tests that the field is present, not its value. A response
                    // with rcode 5 still reaches the view, which has to read the code itself.
                    if (response.hasRcode()) {
                        if (null != view)
                            view.onFollowUserSceneSucceedReceive(response, scene);
                    }
                    MethodTracer.exit(71611);
                }
            };
            model.requestFollowUserScene(followUserObserver, scene, targetId);
        }
        MethodTracer.exit(75988);
    }

    @Override
    public void requestUserRecentlyTrendScene(long hisUserId) {
        MethodTracer.enter(75990);
        if (null != model) {
            ApiObserver recentlyTrendObserver = new ApiObserver(this) {
                @Override
                public void onSuccess(Object o) {
                    MethodTracer.enter(81688);
                    onRecentlyTrendResponse((LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend) o);
                    MethodTracer.exit(81688);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MethodTracer.enter(81687);
                    super.onError(e);
                    if (e instanceof OnLogicFailedException && null != view) {
                        OnLogicFailedException exception = (OnLogicFailedException) e;
                        view.onUserRecentlyTrendFailed(exception.errType,
                                exception.errCode, exception.errMsg,
                                exception.scene);
                    }
                    MethodTracer.exit(81687);
                }

                public void onRecentlyTrendResponse(LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend response) {
                    MethodTracer.enter(81686);
                    // Unlike the follow and related-user paths, this response's prompt is never
                    // handled. Only the presence of an rcode gates delivery.
                    if (response.hasRcode() && null != view) {
                        view.onUserRecentlyTrendReceive(response);
                    }
                    MethodTracer.exit(81686);
                }
            };
            model.requestUserRecentlyTrendScene(recentlyTrendObserver, hisUserId);
        }
        MethodTracer.exit(75990);
    }

    @Override
    public void requestRelatedUserScene(long userId) {
        MethodTracer.enter(75989);
        if (null != model) {
            ApiObserver relatedUserObserver = new ApiObserver(this) {
                @Override
                public void onSuccess(Object o) {
                    MethodTracer.enter(69788);
                    onRelatedUserResponse((ZalneRaBusiness.ResponsePPRelatedUserList) o);
                    MethodTracer.exit(69788);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MethodTracer.enter(69787);
                    super.onError(e);
                    if (e instanceof OnLogicFailedException && null != view) {
                        OnLogicFailedException exception = (OnLogicFailedException) e;
                        view.onRelatedUserFailed(exception.errType,
                                exception.errCode, exception.errMsg,
                                exception.scene);
                    }
                    MethodTracer.exit(69787);
                }

                public void onRelatedUserResponse(ZalneRaBusiness.ResponsePPRelatedUserList response) {
                    MethodTracer.enter(69786);
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().handlePrompt(response.getPrompt());
                    }
                    if (response.hasRcode()) {
                        if (null != view)
                            view.onRelatedUserReceive(response);
                    }
                    MethodTracer.exit(69786);
                }
            };
            model.requestRelatedUserScene(relatedUserObserver, userId);
        }
        MethodTracer.exit(75989);
    }

    @Override
    public void requestLiveGiftWallScene(long hisUserId) {
        MethodTracer.enter(75991);
        if (null != model) {
            ApiObserver giftWallObserver = new ApiObserver(this) {
                @Override
                public void onSuccess(Object o) {
                    MethodTracer.enter(77678);
                    onGiftWallResponse((ZalneRaBusiness.ResponseLZPPGetWallGiftList) o);
                    MethodTracer.exit(77678);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MethodTracer.enter(77677);
                    super.onError(e);
                    // Every error, logic failure or not, is reported as an empty wall: a null list
                    // and a total of 0. No separate failure callback exists for this request.
                    if (null != view) {
                        view.onLiveGiftWallReceived(null, 0);
                    }
                    MethodTracer.exit(77677);
                }

                public void onGiftWallResponse(ZalneRaBusiness.ResponseLZPPGetWallGiftList response) {
                    MethodTracer.enter(77676);
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().handlePrompt(response.getPrompt());
                    }
                    // Unlike most paths here, this one requires rcode 0. With rcode 1, for
                    // example, the prompt may still show but the view receives no callback at all,
                    // not even the empty one used on error.
                    if (response.hasRcode() && response.getRcode() == 0) {
                        if (null != view) {
                            // The total falls back to 0 when the field is absent. A response with
                            // three gifts and no giftTotal therefore gives the view the list of
                            // three and a total of 0.
                            view.onLiveGiftWallReceived(response.getGiftsList(), response.hasGiftTotal() ? response.getGiftTotal() : 0);
                        }
                    }
                    MethodTracer.exit(77676);
                }
            };
            model.requestLiveGiftWallScene(giftWallObserver, hisUserId);
        }
        MethodTracer.exit(75991);
    }

    @Override
    public void requestLiveUserDoding(long liveId) {
        MethodTracer.enter(75992);
        if (null != model) {
            ApiObserver liveUserDoingObserver = new ApiObserver(this) {
                @Override
                public void onSuccess(Object o) {
                    MethodTracer.enter(73983);
                    onLiveUserDoingResponse((LZLiveBusinessPtlbuf.ResponseLiveUserDoing) o);
                    MethodTracer.exit(73983);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MethodTracer.enter(73982);
                    super.onError(e);
                    // Any failure clears the live state in the view, the same as a successful
                    // response with an empty list.
                    if (null != view) {
                        view.renderLiveState(null);
                    }
                    MethodTracer.exit(73982);
                }

                public void onLiveUserDoingResponse(LZLiveBusinessPtlbuf.ResponseLiveUserDoing response) {
                    MethodTracer.enter(73981);
                    if (response.hasRcode() && response.getRcode() == 0) {
                        // Only the first entry is rendered. With two entries, the first is parsed
                        // through LiveFollowUser.parse and the second is ignored. An empty list
                        // renders null. A null first element leaves the view untouched, and so
                        // does a non-zero rcode.
                        if (response.getLivefollowuserListCount() > 0) {
                            LZModelsPtlbuf.liveFollowUser followUser = response.getLivefollowuserListList().get(0);
                            if (null != followUser) {
                                if (null != view)
                                    view.renderLiveState(LiveFollowUser.parse(followUser));
                            }
                        } else {
                            if (null != view)
                                view.renderLiveState(null);
                        }
                    }
                    MethodTracer.exit(73981);
                }
            };
            // The model method name is spelled as requestUserDoingScenne, which differs from this
            // presenter method's name.
            model.requestUserDoingScenne(liveUserDoingObserver, liveId);
        }
        MethodTracer.exit(75992);
    }

    @Override
    public void requestUserPlusInfo(long targetId) {
        MethodTracer.enter(75985);
        if (null != model) {
            ApiObserver userPlusInfoObserver = new ApiObserver(this) {
                @Override
                public void onSuccess(Object o) {
                    MethodTracer.enter(79934);
                    onUserPlusInfoResponse((ZalneRaBusiness.ResponsePPUserPlusInfo) o);
                    MethodTracer.exit(79934);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MethodTracer.enter(79932);
                    super.onError(e);
                    if (e instanceof OnLogicFailedException && null != view) {
                        OnLogicFailedException exception = (OnLogicFailedException) e;
                        view.onUserPlusInfoFailed(exception.errType,
                                exception.errCode, exception.errMsg,
                                exception.scene);
                    }
                    MethodTracer.exit(79932);
                }

                public void onUserPlusInfoResponse(ZalneRaBusiness.ResponsePPUserPlusInfo response) {
                    MethodTracer.enter(79931);
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().handlePrompt(response.getPrompt());
                    }
                    if (response.hasRcode()) {
                        if (null != view)
                            view.onUserPlusInfoReceive(response);
                    }
                    MethodTracer.exit(79931);
                }
            };
            model.requestUserPlusInfo(userPlusInfoObserver, targetId);
        }
        MethodTracer.exit(75985);
    }

    @Override
    public void requestTargetInfo(long targetId) {
        MethodTracer.enter(75987);
        if (null != model) {
            // This observer overrides no onError, so failures get only ApiObserver's own handling
            // and the view has no failure callback for target info.
            ApiObserver targetInfoObserver = new ApiObserver(this) {
                @Override
                public void onSuccess(Object o) {
                    MethodTracer.enter(81000);
                    onTargetInfoResponse((ZalneRaBusiness.ResponsePPUserTargetInfo) o);
                    MethodTracer.exit(81000);
                }

                public void onTargetInfoResponse(ZalneRaBusiness.ResponsePPUserTargetInfo response) {
                    MethodTracer.enter(80999);
                    // The response is passed on without checking its rcode or handling its prompt.
                    // The view must inspect both itself.
                    if (null != view)
                        view.onTargetInfoReceive(response);
                    MethodTracer.exit(80999);
                }
            };
            model.requestTargetInfo(targetInfoObserver, targetId);
        }
        MethodTracer.exit(75987);
    }
}
