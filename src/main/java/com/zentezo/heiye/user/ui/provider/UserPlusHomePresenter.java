/*
 * Connects the user-home view to a UserPlusHomeModel: each request method builds a
 * PresenterObserver tied to this presenter and hands it to the model along with the user or target
 * id. On success a callback first shows any server prompt, then checks rcode and forwards the
 * response to the view. On error it runs the base handler and then reports to the view. onDestroy
 * releases the model and clears the view, so every callback checks for a null view, and results
 * arriving after destruction are dropped.
 */
package com.zentezo.heiye.user.ui.provider;

import androidx.annotation.NonNull;

import com.zentezo.heiye.user.bean.UserPlusHomeModel;
import com.zentezo.heiye.user.mvvm.component.UserPlusHomeComponent;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.dorvinia.cylavik.common.base.mvp.OnLogicFailedException;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.dorvinia.cylavik.common.base.mvp.PresenterObserver;

public class UserPlusHomePresenter extends BasePresenter implements UserPlusHomeComponent.IPresenter {
    /**
     * Set in the constructor and set to null in onDestroy; callbacks that fire later find null and
     * skip the view call.
     */
    private UserPlusHomeComponent.IView view;
    /**
     * Created once in the constructor; each request method checks it for null before use.
     */
    private UserPlusHomeComponent.IModel model;

    public UserPlusHomePresenter(UserPlusHomeComponent.IView view) {
        this.view = view;
        model = new UserPlusHomeModel();
    }

    @Override
    public void onDestroy() {
        // The view is cleared after the model is torn down, so any in-flight callback stops short
        // of a destroyed screen.
        super.onDestroy();
        model.onDestroy();
        view = null;
    }

    @Override
    public void onStartLogic() {
        super.onStartLogic();
    }

    @Override
    public void requestFollowUserScene(final int scene, long userId) {
        if (model != null) {
            PresenterObserver observer = new PresenterObserver<ZalneRaBusiness.ResponsePPFollowUser>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponsePPFollowUser responsePPFollowUser) {
                    // The prompt is handled before the rcode check, so a server message is shown
                    // even when no rcode is present.
                    if (responsePPFollowUser.hasPrompt()) {
                        PromptUtil.getInstance().handlePrompt(responsePPFollowUser.getPrompt());
                    }
                    // Only the presence of rcode is checked, not its value, so the view receives
                    // non-zero codes too and must read them itself.
                    if (responsePPFollowUser.hasRcode()) {
                        if (view != null) {
                            // The scene comes from the captured final parameter, so the view can
                            // tell which follow request finished.
                            view.onFollowUserSceneSucceedReceive(responsePPFollowUser, scene);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // The base handler always runs first. Only an OnLogicFailedException reaches
                    // the view; other throwables go to the base handler alone.
                    super.onError(e);
                    if (e instanceof OnLogicFailedException) {
                        if (view != null) {
                            OnLogicFailedException exception = (OnLogicFailedException) e;
                            // On this path the scene is read from the exception, not from the
                            // request argument.
                            view.onFollowUserSceneFailed(exception.errType, exception.errCode, exception.errMsg, exception.scene);
                        }
                    }
                }
            };
            model.requestFollowUserScene(observer, scene, userId);
        }
    }

    @Override
    public void requestLiveGiftWallScene(long targetId) {
        if (model != null) {
            PresenterObserver observer = new PresenterObserver<ZalneRaBusiness.ResponseLZPPGetWallGiftList>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponseLZPPGetWallGiftList responseLZPPGetWallGiftList) {
                    if (responseLZPPGetWallGiftList.hasPrompt()) {
                        PromptUtil.getInstance().handlePrompt(responseLZPPGetWallGiftList.getPrompt());
                    }
                    // Unlike the follow request, rcode must also equal 0; a reply with rcode 1,
                    // for example, produces no view callback.
                    if (responseLZPPGetWallGiftList.hasRcode() && responseLZPPGetWallGiftList.getRcode() == 0) {
                        if (view != null) {
                            // An absent total is passed as 0 alongside the list.
                            view.onLiveGiftWallReceived(responseLZPPGetWallGiftList.getGiftsList(), responseLZPPGetWallGiftList.hasGiftTotal() ? responseLZPPGetWallGiftList.getGiftTotal() : 0);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    // Every kind of error is reported as a null list with total 0, whatever the
                    // throwable type.
                    if (view != null) {
                        view.onLiveGiftWallReceived(null, 0);
                    }
                }
            };
            model.requestLiveGiftWallScene(observer, targetId);
        }
    }

    @Override
    public void requestLiveUserDoding(long userId) {
        if (model != null) {
            PresenterObserver observer = new PresenterObserver<LZLiveBusinessPtlbuf.ResponseLiveUserDoing>(this) {
                @Override
                public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveUserDoing responseLiveUserDoing) {
                    // A missing or non-zero rcode leaves the view with no callback at all.
                    if (responseLiveUserDoing.hasRcode() && responseLiveUserDoing.getRcode() == 0) {
                        if (responseLiveUserDoing.getLivefollowuserListCount() > 0) {
                            // Only the first entry is used; with three entries, indexes 1 and 2
                            // are ignored.
                            LZModelsPtlbuf.liveFollowUser liveFollowUser = responseLiveUserDoing.getLivefollowuserListList().get(0);
                            // A null first entry produces no callback, which differs from an empty
                            // list.
                            if (liveFollowUser != null && view != null) {
                                view.renderLiveState(LiveFollowUser.parse(liveFollowUser));
                            }
                        } else {
                            if (view != null) {
                                // An empty list sends null, the same signal the error path sends.
                                view.renderLiveState(null);
                            }
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    if (view != null) {
                        view.renderLiveState(null);
                    }
                }
            };
            model.requestUserDoingScenne(observer, userId);
        }
    }

    @Override
    public void requestPropRankScene(long userId) {

    }

    @Override
    public void requestRelatedUserScene(long userId) {
        if (model != null) {
            PresenterObserver observer = new PresenterObserver<ZalneRaBusiness.ResponsePPRelatedUserList>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponsePPRelatedUserList responsePPRelatedUserList) {
                    // Handles the prompt the same way the follow request does: prompt first, then
                    // a presence-only rcode check.
                    if (responsePPRelatedUserList.hasPrompt()) {
                        PromptUtil.getInstance().handlePrompt(responsePPRelatedUserList.getPrompt());
                    }
                    if (responsePPRelatedUserList.hasRcode()) {
                        if (view != null) {
                            view.onRelatedUserReceive(responsePPRelatedUserList);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    if (e instanceof OnLogicFailedException) {
                        if (view != null) {
                            OnLogicFailedException exception = (OnLogicFailedException) e;
                            // Only logic failures reach the view, carrying the type, code, message
                            // and scene taken from the exception.
                            view.onRelatedUserFailed(exception.errType, exception.errCode, exception.errMsg, exception.scene);
                        }
                    }
                }
            };
            model.requestRelatedUserScene(observer, userId);
        }
    }

    @Override
    public void requestTargetInfo(long targetId) {
        if (model != null) {
            // Only onSuccess is overridden, so errors go only to PresenterObserver's default
            // handling and the view is not told. The response is forwarded without prompt or rcode
            // checks.
            PresenterObserver observer = new PresenterObserver<ZalneRaBusiness.ResponsePPUserTargetInfo>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponsePPUserTargetInfo responsePPUserTargetInfo) {
                    if (view != null) {
                        view.onTargetInfoReceive(responsePPUserTargetInfo);
                    }
                }
            };
            model.requestTargetInfo(observer, targetId);
        }
    }

    @Override
    public void requestUserPlusInfo(long targetId) {
        if (model != null) {
            PresenterObserver observer = new PresenterObserver<ZalneRaBusiness.ResponsePPUserPlusInfo>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponsePPUserPlusInfo responsePPUserPlusInfo) {
                    // Shows the prompt before anything else, matching the other requests.
                    if (responsePPUserPlusInfo.hasPrompt()) {
                        PromptUtil.getInstance().handlePrompt(responsePPUserPlusInfo.getPrompt());
                    }
                    // The whole response is forwarded whenever rcode is present, whatever its
                    // value.
                    if (responsePPUserPlusInfo.hasRcode()) {
                        if (view != null) {
                            view.onUserPlusInfoReceive(responsePPUserPlusInfo);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    if (e instanceof OnLogicFailedException) {
                        if (view != null) {
                            OnLogicFailedException exception = (OnLogicFailedException) e;
                            view.onUserPlusInfoFailed(exception.errType, exception.errCode, exception.errMsg, exception.scene);
                        }
                    }
                }
            };
            model.requestUserPlusInfo(observer, targetId);
        }
    }

    @Override
    public void requestUserRecentlyTrendScene(long targetId) {
        if (model != null) {
            PresenterObserver observer = new PresenterObserver<LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend>(this) {
                @Override
                public void onSuccess(LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend responseUserRecentlyTrend) {
                    // No prompt is handled here; the response goes to the view whenever rcode is
                    // present.
                    if (responseUserRecentlyTrend.hasRcode()) {
                        if (view != null) {
                            view.onUserRecentlyTrendReceive(responseUserRecentlyTrend);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    // Other throwable types stop at super.onError and never reach the view.
                    if (e instanceof OnLogicFailedException) {
                        if (view != null) {
                            OnLogicFailedException exception = (OnLogicFailedException) e;
                            view.onUserRecentlyTrendFailed(exception.errType, exception.errCode, exception.errMsg, exception.scene);
                        }
                    }
                }
            };
            model.requestUserRecentlyTrendScene(observer, targetId);
        }
    }
}
