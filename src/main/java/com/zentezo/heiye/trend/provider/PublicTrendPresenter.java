/*
 * Connects the trend-publishing screen to its network model. It turns the caller's media or
 * mentioned users into request structures, marks the view as sending, and passes the request with
 * a response observer to the model. For a new trend, a response with rcode 0 is not reported
 * straight away: it goes to a SaveTrendTask, which stores the trend locally and then reports
 * success or error through this presenter's current view. A shared trend is reported directly from
 * its response. Every callback reads the view when it fires, so replacing or clearing it with
 * setMView changes or silences later callbacks.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.bean.AtUser;
import com.zentezo.heiye.trend.bean.ITrendMedia;
import com.zentezo.heiye.trend.mvvm.component.IPublicTrendComponent;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import com.zentezo.heiye.trend.data.model.PublicTrendModel;
import com.zentezo.heiye.trend.helper.TrendHelper;
import app.common.net.rx.observer.base.ApiObserver;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * 使用协议：
 * 1.这个类实现的是协议MVP，所以IPublicTrendComponent就相当于一个协议，通过这个协议我们将
 * view , presenter, model关联起来
 */
public final class PublicTrendPresenter extends BasePresenter implements IPublicTrendComponent.IPresenter {

    /**
     * Nullable, and every callback checks it before use, so a presenter without a view still sends
     * requests.
     */
    public @Nullable
    IPublicTrendComponent.IView mView;
    /**
     * The constructor sets this to a new PublicTrendModel. When it is null, no request is sent.
     */
    public @Nullable
    IPublicTrendComponent.IModel mModel;

    @Override
    public void sendTrend(int trendType, @Nullable String trendContent, @Nullable List<? extends ITrendMedia> trendMedia) {
        try {
            ArrayList<ZalneRaBusiness.structPPUploadInfo> infoList = new ArrayList<>();
            // Null or empty media gives an empty upload list, and the trend is still sent with
            // content only.
            if (trendMedia != null && !trendMedia.isEmpty()) {
                for (ITrendMedia fileInfo : trendMedia) {
                    // Media that toUploadInfo turns into null is dropped, so the list can be
                    // shorter than trendMedia. For example, three media with one that cannot be
                    // converted give two entries.
                    ZalneRaBusiness.structPPUploadInfo info = TrendHelper.play.toUploadInfo(fileInfo);
                    if (info != null) {
                        infoList.add(info);
                    }
                }
            }

            ApiObserver<ZalneRaBusiness.ResponsePPPublicTrends> apiObserver = new ApiObserver<ZalneRaBusiness.ResponsePPPublicTrends>(this) {
                @Override
                public void handleResponse(@NotNull ZalneRaBusiness.ResponsePPPublicTrends rsp) {
                    // The server prompt is shown before the result code is checked, on success and
                    // on failure alike.
                    if (rsp.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(rsp.getPrompt());
                    }
                    // trendType, content and media are captured from this call, so the local copy
                    // is built from what was actually sent.
                    doSendTrendResponse(trendType, rsp, trendContent, trendMedia);
                }

                @Override
                public void onError(@NotNull Throwable throwable) {
                    // Transport or network failures end here and ask the view for a toast. A
                    // non-zero rcode instead ends in onSendTrendError.
                    super.onError(throwable);
                    Logz.Companion.e(throwable);
                    IPublicTrendComponent.IView view = getMView();
                    if (view != null) {
                        view.onSendTrendErrorNeedToast();
                    }
                    Logz.Companion.e("on sendTrend onError = ");
                }
            };

            // The sending state is shown only after the observer is built and just before the
            // model call.
            IPublicTrendComponent.IView view = mView;
            if (view != null) {
                view.onSendingTrend();
            }

            if (mModel != null) {
                // The last two arguments, the origin trend id and the mentioned users, are null
                // for an original trend.
                mModel.sendTrend(trendContent, infoList, trendType, null, null, apiObserver);
            }
        } catch (Exception e) {
            Logz.Companion.e(e);
        }
    }

    @Override
    public void shareTrend(@Nullable String content, @Nullable Long originTrendId, @Nullable List<AtUser> atUserList) {
        try {
            ArrayList<ZalneRaBusiness.structPPAtUser> infoList = new ArrayList<>();
            Logz.Companion.e("shareTrend.....%s ", String.valueOf(atUserList));
            if (atUserList != null && !atUserList.isEmpty()) {
                for (AtUser atUser : atUserList) {
                    // Each AtUser becomes one structPPAtUser with its name and user id, so two
                    // mentioned users give a list of two.
                    ZalneRaBusiness.structPPAtUser.Builder info = ZalneRaBusiness.structPPAtUser.newBuilder();
                    info.setName(atUser.getName());
                    info.setUserId(atUser.getUserId());
                    infoList.add(info.build());
                }
            }

            ApiObserver<ZalneRaBusiness.ResponsePPPublicTrends> apiObserver = new ApiObserver<ZalneRaBusiness.ResponsePPPublicTrends>(this) {
                @Override
                public void handleResponse(@NotNull ZalneRaBusiness.ResponsePPPublicTrends rsp) {
                    if (rsp.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(rsp.getPrompt());
                    }
                    // Unlike sendTrend, a shared trend is not saved locally; rcode 0 reports
                    // success to the view right here.
                    if (rsp.hasRcode() && rsp.getRcode() == 0) {
                        Logz.Companion.e("on sendTrend onSuccess = rcode = %s",rsp.getRcode());
                        IPublicTrendComponent.IView view = mView;
                        if (view != null) {
                            view.onSendTrendSuccess();
                        }
                    } else {
                        Logz.Companion.e("on sendTrend onFailed = rcode = %s",rsp.getRcode());
                        IPublicTrendComponent.IView view = mView;
                        if (view != null) {
                            view.onSendTrendError();
                        }
                    }
                }

                @Override
                public void onError(@NotNull Throwable throwable) {
                    super.onError(throwable);
                    Logz.Companion.e(throwable);
                    IPublicTrendComponent.IView view = mView;
                    if (view != null) {
                        view.onSendTrendErrorNeedToast();
                    }
                    Logz.Companion.e("on sendTrend onError = ");
                }
            };

            IPublicTrendComponent.IView view = mView;
            if (view != null) {
                view.onSendingTrend();
            }

            if (mModel != null) {
                // A share carries no media, the fixed type 2, the id of the trend being shared and
                // the mention list.
                mModel.sendTrend(content, null, 2, originTrendId, infoList, apiObserver);
            }
        } catch (Exception e) {
            Logz.Companion.e(e);
        }
    }

    private void doSendTrendResponse(int trendType, ZalneRaBusiness.ResponsePPPublicTrends rsp, String trendContent, List<? extends ITrendMedia> trendMedia) {
        // A response without an rcode counts as a failure, as does any non-zero code.
        if (rsp.hasRcode() && rsp.getRcode() == 0) {
            Logz.Companion.e("on sendTrend onSuccess = rcode = %s",rsp.getRcode());
            // The view hears of success only after the save, through SaveTrendTask's onSucceed or
            // onFail.
            RxDB.execute(new SaveTrendTask(rsp, trendType, trendContent, trendMedia, this));
        } else {
            Logz.Companion.e("on sendTrend onFailed = rcode = %s",rsp.getRcode());
            IPublicTrendComponent.IView view = mView;
            if (view != null) {
                view.onSendTrendError();
            }
        }
    }

    /**
     * The view may be null. The model is always created here and can later be swapped with
     * setMModel.
     */
    public PublicTrendPresenter(@Nullable IPublicTrendComponent.IView baseView) {
        mView = baseView;
        mModel = new PublicTrendModel();
    }

    @Nullable
    public final IPublicTrendComponent.IView getMView() {
        return mView;
    }

    public final void setMView(@Nullable IPublicTrendComponent.IView mView) {
        this.mView = mView;
    }

    @Nullable
    public final IPublicTrendComponent.IModel getMModel() {
        return mModel;
    }

    public final void setMModel(@Nullable IPublicTrendComponent.IModel mModel) {
        this.mModel = mModel;
    }

}
