/*
 * Sends a comment on a trend through the model and maps the reply onto the view. The observer
 * shows any server prompt first. It then calls onSendCommentSuccessed with the new comment id when
 * rcode is 0, onSendCommentFail for a non-zero or missing code, and onSendException when the
 * request itself fails. The comment type values are static fields shared by every instance. They
 * can be reached directly or through the Companion object, whose methods only forward to the
 * static accessors.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.mvvm.component.ISendCommentComponent;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.heiye.trend.data.model.SendCommentModel;
import app.common.net.rx.observer.base.ApiObserver;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendCommentPresenter extends BasePresenter implements ISendCommentComponent.IPresenter {

    /**
     * Read through getMView when the reply arrives, so clearing it beforehand suppresses the
     * callbacks.
     */
    public @Nullable
    ISendCommentComponent.IView mView;
    public @Nullable
    ISendCommentComponent.IModel mModel;

    public SendCommentPresenter(@Nullable ISendCommentComponent.IView mView) {
        this.mView = mView;
        // The model is always a SendCommentModel at first. Passing null to setMModel stops all
        // requests.
        mModel = new SendCommentModel();
    }

    @Override
    public void requestPPSendComment(long toTrendId, int type,
                                     @Nullable Long toCommentId, @Nullable List<ZalneRaBusiness.structPPAtUser> atUsers, @Nullable String content) {
        // Unlike the trend presenter, no sending state is shown here and nothing is caught around
        // the model call.
        ApiObserver<ZalneRaBusiness.ResponsePPSendComment> apiObserver = new ApiObserver<ZalneRaBusiness.ResponsePPSendComment>(this) {
            @Override
            public void handleResponse(@NotNull ZalneRaBusiness.ResponsePPSendComment rsp) {
                if (rsp.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(rsp.getPrompt());
                }
                if (rsp.hasRcode() && rsp.getRcode() == 0) {
                    // With rcode 0 but no id, the view gets no callback at all; only the success
                    // log line is written.
                    if (rsp.hasId()) {
                        ISendCommentComponent.IView view = getMView();
                        if (view != null) {
                            view.onSendCommentSuccessed(rsp.getId());
                        }
                    }
                    Logz.Companion.e("on requestPPSendComment onSuccess = rcode = %s",rsp.getRcode());
                } else {
                    // A missing rcode takes this branch, the same as a non-zero one.
                    Logz.Companion.e("on requestPPSendComment onFailed = rcode = %s",rsp.getRcode());
                    ISendCommentComponent.IView view = getMView();
                    if (view != null) {
                        view.onSendCommentFail();
                    }
                }
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                super.onError(throwable);
                Logz.Companion.e(throwable);
                Logz.Companion.e("on requestPPSendComment onError = ");
                ISendCommentComponent.IView view = getMView();
                if (view != null) {
                    // Transport errors use their own view callback, kept apart from
                    // server-reported failures.
                    view.onSendException();
                }
            }
        };
        // Without a model the observer is built but never used, and the view hears nothing.
        if (mModel != null) {
            mModel.requestPPSendComment(toTrendId, type, toCommentId, atUsers, content, apiObserver);
        }
    }

    public final void setMView(@Nullable ISendCommentComponent.IView mView) {
        this.mView = mView;
    }

    @Nullable
    public final ISendCommentComponent.IView getMView() {
        return mView;
    }

    @Nullable
    public final ISendCommentComponent.IModel getMModel() {
        return mModel;
    }

    public final void setMModel(@Nullable ISendCommentComponent.IModel mModel) {
        this.mModel = mModel;
    }

    /**
     * Single shared instance whose accessors read and write the same static fields as the static
     * methods.
     */
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Both type fields are mutable and static, so a setter changes the value for every presenter
     * and caller in the process.
     */
    public static int primaryCommentType = 1; // 一级评论
    public static int secondaryCommentType = 2; // 二级评论

    public static final class Companion {
        /**
         * Forwards to the static getter, so it always matches the current secondaryCommentType.
         */
        public final int getSecondaryCommentType() {
            return SendCommentPresenter.getSecondaryCommentType();
        }

        /**
         * 获取一级评论类型
         *
         * @return 返回一级评论id标识
         */
        public final int getPrimaryCommentType() {
            return SendCommentPresenter.getPrimaryCommentType();
        }

        /**
         * 设置二级评论类型
         *
         * @param secondaryCommentType ：二级评论id标识
         */
        public final void setSecondaryCommentType(int secondaryCommentType) {
            SendCommentPresenter.setSecondaryCommentType(secondaryCommentType);
        }

        /**
         * 设置一级评论类型
         *
         * @param primaryCommentType ：一级评论id标识
         */
        public final void setPrimaryCommentType(int primaryCommentType) {
            SendCommentPresenter.setPrimaryCommentType(primaryCommentType);
        }


        public Companion () {

        }
    }

    /**
     * Returns the live static value, which starts at 2 unless a setter has changed it.
     */
    public static final int getSecondaryCommentType() {
        return secondaryCommentType;
    }

    public static final int getPrimaryCommentType() {
        return primaryCommentType;
    }


    /**
     * The value is not checked. For example, setSecondaryCommentType(3) makes every later
     * getSecondaryCommentType call return 3.
     */
    public static final void setSecondaryCommentType(int type) {
        secondaryCommentType = type;
    }


    /**
     * Like the secondary setter, this overwrites the shared value that starts at 1, with no check.
     */
    public static final void setPrimaryCommentType(int type) {
        primaryCommentType = type;
    }


}
