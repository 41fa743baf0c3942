/*
 * Fetches the task card info for a live session through the model, converts the protobuf response
 * into a TaskCardInfo and hands its three parts to the view: the task list as is, the banner JSON
 * and the guide action string after parsing through LiveTransformerHelper.runAction callbacks. The
 * banner path first obtains a page model from the page service, stores it in bannerModel and binds
 * it, then parses the JSON into that same stored instance and binds its view. parseLiveBannerModel
 * depends on bannerModel having been set by parseBannerInfo first. A failed fetch is reported
 * through the view's onFetchError.
 */
package com.dorvinia.cylavik.livebusiness.mylive.presenters;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.constant.IMyLivePageModel;
import com.dorvinia.cylavik.livebusiness.common.utils.LiveTransformerHelper;
import com.dorvinia.cylavik.livebusiness.mylive.component.TaskCardComponent;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import core.app.main.live.mylive.models.beans.TaskCardInfo;
import core.app.main.live.mylive.models.beans.TaskInfoItem;
import core.app.main.platform.support.router.ActionRouter;
import core.app.main.platform.support.rx.PresenterObserver;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

import k.d.h.d.a;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCardInfoPresenter extends BasePresenter implements TaskCardComponent.IPresenter {
    public TaskCardComponent.IView view;
    public TaskCardComponent.IModel model;
    /**
     * Null until parseBannerInfo receives a non-empty string; each such call replaces it with a
     * fresh model.
     */
    public IMyLivePageModel bannerModel;
    public static boolean shouldRefresh = false;


    public TaskCardInfoPresenter(TaskCardComponent.IView view,
                                 TaskCardComponent.IModel model) {
        this.view = view;
        this.model = model;
    }


    /**
     * Releases only the model; the view reference is kept.
     */
    @Override
    public void onDestory() {
        MethodTracer.enter(76756);
        model.onDestroy();
        MethodTracer.exit(76756);
    }



    @Override
    public void requestLiveTaskCardInfo(long liveId) {
        MethodTracer.enter(76757);
        model.fetchLiveTaskCardInfo(liveId).c(a.a())
                .a(a.a())
                .subscribe(new PresenterObserver(this) {
                    // The three parts are handled in turn and independently: an empty banner or
                    // guide string skips only its own step.
                    public void handleResponse(LZLiveBusinessPtlbuf.ResponseMyLiveTaskCardInfo responseMyLiveTaskCardInfo) {
                        MethodTracer.enter(80060);
                        TaskCardInfo mLiveTaskInfo = TaskCardInfo.from(responseMyLiveTaskCardInfo);
                        parseTaskInfoGroup(mLiveTaskInfo.taskInfoGroup);
                        parseBannerInfo(mLiveTaskInfo.bannerInfo);
                        parseGuideAction(mLiveTaskInfo.guideType, mLiveTaskInfo.guideAction);
                        MethodTracer.exit(80060);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MethodTracer.enter(80061);
                        // The base observer's error handling runs before the view is told, so the
                        // view's error state is set last.
                        super.onError(e);
                        view.onFetchError();
                        MethodTracer.exit(80061);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        MethodTracer.enter(80062);
                        // The result is cast to the task card response type; any other type would
                        // throw ClassCastException here.
                        handleResponse((LZLiveBusinessPtlbuf.ResponseMyLiveTaskCardInfo) o);
                        MethodTracer.exit(80062);
                    }
                });
        MethodTracer.exit(76757);
    }

    @Override
    public void parseTaskInfoGroup(List<TaskInfoItem> taskInfoItems) {
        MethodTracer.enter(76760);
        view.bindTaskList(taskInfoItems);
        MethodTracer.exit(76760);
    }

    @Override
    public void parseBannerInfo(String bannerInfoJsonStr) {
        MethodTracer.enter(76758);
        // A null or empty string skips the whole banner step, leaving bannerModel as it was and
        // binding nothing.
        if(!TextUtils.isEmpty(bannerInfoJsonStr)) {
            // Stored before parsing, since parseLiveBannerModel reads this field rather than
            // taking the model as an argument.
            bannerModel = ActionRouter.services.myLivePageService.getMyLivePageModel(
                    1
                    , null);
            // Bound before the JSON is parsed, so the view gets the model even when the string is
            // malformed and the catch below runs.
            view.bindBannerModel(bannerModel);
            try {
                JSONObject json = new JSONObject(bannerInfoJsonStr);
                // The callback's onAction turns the JSONObject into the stored model, and onReuslt
                // binds that model's view.
                LiveTransformerHelper.runAction(LiveTransformerHelper.DEFAULT_TRANSFORMER, new LiveTransformerHelper.IRxActionResultCallback() {
                    @Override
                    public Object onAction(Object o) {
                        MethodTracer.enter(96732);
                        IMyLivePageModel result = parseModel(o);
                        MethodTracer.exit(96732);
                        return result;
                    }

                    @Override
                    public void onReuslt(Object result) {
                        MethodTracer.enter(96731);
                        bindBanner((IMyLivePageModel) result);
                        MethodTracer.exit(96731);
                    }

                    public void bindBanner(IMyLivePageModel result) {
                        MethodTracer.enter(96730);
                        view.bindBannerView(result.getViewInternal());
                        MethodTracer.exit(96730);
                    }

                    public IMyLivePageModel parseModel(Object o) {
                        MethodTracer.enter(96729);
                        // The cast holds because the value handed to runAction in this method is
                        // the JSONObject built above.
                        IMyLivePageModel result = parseLiveBannerModel((JSONObject) o);
                        MethodTracer.exit(96729);
                        return result;
                    }
                },json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.exit(76758);
    }

    @Override
    public void parseGuideAction(String guideType, String guideActionStr) {
        MethodTracer.enter(76759);
        // An empty guide action means view.bindGuide is never called for this response.
        if(!TextUtils.isEmpty(guideActionStr)) {
            LiveTransformerHelper.runAction(LiveTransformerHelper.DEFAULT_TRANSFORMER, new LiveTransformerHelper.IRxActionResultCallback() {

                @Override
                public Object onAction(Object o) {
                    MethodTracer.enter(86077);
                    Action action = parseAction(o);
                    MethodTracer.exit(86077);
                    return action;
                }

                @Override
                public void onReuslt(Object result) {
                    MethodTracer.enter(86076);
                    bindGuide((Action) result);
                    MethodTracer.exit(86076);
                }

                public void bindGuide(Action result){
                    MethodTracer.enter(86075);
                    // guideType is captured from the enclosing call, so each guide is bound with
                    // the type that came with its own action string.
                    view.bindGuide(guideType, result);
                    MethodTracer.exit(86075);
                }

                public Action parseAction(Object o) {
                    MethodTracer.enter(86073);
                    Gson gson = new Gson();
                    // The cast holds because guideActionStr, a String, is the value handed to
                    // runAction.
                    Action action = gson.fromJson((String) o, Action.class);
                    MethodTracer.exit(86073);
                    return action;
                }
            },guideActionStr);
        }
        MethodTracer.exit(76759);
    }

    @Override
    public IMyLivePageModel parseLiveBannerModel(JSONObject json) {
        MethodTracer.enter(76761);
        // Parsing fills the stored model in place and returns the same instance, so the object
        // bound earlier and the one whose view is bound afterwards are one and the same.
        bannerModel.parse(json);
        IMyLivePageModel result = bannerModel;
        MethodTracer.exit(76761);
        return result;
    }
}
