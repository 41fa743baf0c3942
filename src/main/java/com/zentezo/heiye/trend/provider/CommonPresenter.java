/*
 * Forwards comment-deletion and follow-user requests to an ISocialCommon model. Each caller
 * callback is wrapped in an observer (DeleteCommentObserver or FollowUserObserver) built with this
 * presenter, and that observer turns the server reply into a success or failure callback. The
 * model starts as a SocialCommonModel and can be replaced or cleared through its accessors. While
 * the model is null, requests are dropped and no callback ever fires. A static integer starting at
 * 1 is shared by every instance and is read or written through the Companion.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.mvvm.component.ISocialCommon;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.trend.social.mvvm.model.SocialCommonModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  可复用业务抽离管理
 */
public final class CommonPresenter extends BasePresenter implements ISocialCommon.IPresenter {

    @Nullable
    public ISocialCommon.IModel mModel = new SocialCommonModel();

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Static and public, so every instance and the Companion read and may change this one value.
     */
    public static int sharedValue = 1;

    public static final void access$setSharedValue$cp(int value) {
        sharedValue = value;
    }

    public static final int access$getSharedValue$cp() {
        return sharedValue;
    }

    /**
     * Holds the static getter and setter for sharedValue; each one goes through the static
     * accessors, with MethodTracer enter and exit around the access.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor and is the one used for the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getSharedValue() {
            MethodTracer.enter(55201);
            int value = CommonPresenter.access$getSharedValue$cp();
            MethodTracer.exit(55201);
            return value;
        }

        public final void setSharedValue(int val) {
            MethodTracer.enter(55202);
            CommonPresenter.access$setSharedValue$cp(val);
            MethodTracer.exit(55202);
        }
    }

    @Nullable
    public final ISocialCommon.IModel getMModel() {
        return mModel;
    }

    public final void setMModel(@Nullable ISocialCommon.IModel iModel) {
        mModel = iModel;
    }

    @Override
    public void requestPPDeleteComment(long id, long trendId, @Nullable ISocialCommon.OnDelectCommentCallBack onDelectCommentCallBack) {
        MethodTracer.enter(44078);
        DeleteCommentObserver deleteCommentObserver = new DeleteCommentObserver(onDelectCommentCallBack, this);
        ISocialCommon.IModel iModel = this.mModel;
        if (iModel != null) {
            iModel.requestPPDeleteComment(id, trendId, deleteCommentObserver);
        }
        MethodTracer.exit(44078);
    }

    @Override
    public void requestPPFollowUser(int operation, long userId, long liveId, int type, @Nullable Integer rFlag, @Nullable ISocialCommon.OnFollowCallBack followCallBack) {
        MethodTracer.enter(44079);
        FollowUserObserver followUserObserver = new FollowUserObserver(followCallBack, this);
        ISocialCommon.IModel iModel = this.mModel;
        if (iModel != null) {
            iModel.requestPPFollowUser(operation, userId, liveId, type, rFlag, followUserObserver);
        }
        MethodTracer.exit(44079);
    }
}
