/*
 * Declares the model-view-presenter contract for a live task card. The presenter requests card
 * info by live id and parses tasks, banner data and a guide action. The view binds lists, banners
 * and guides, reports fetch errors and toggles expansion. The model supplies the fetch as an
 * RxJava Observable of the protocol-buffer response.
 */
package com.dorvinia.cylavik.livebusiness.mylive.component;

import android.view.View;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.temp.live.constant.IMyLivePageModel;
import com.dorvinia.cylavik.livebusiness.mylive.views.widget.LiveTaskInfoCardView;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import java.util.List;

import platform.app.common.live.mylive.models.bean.TaskInfoItem;
import io.reactivex.Observable;

import org.json.JSONObject;

public interface TaskCardComponent{

    interface IPresenter {

        void requestLiveTaskCardInfo(long liveId);

        void parseTaskInfoGroup(List<TaskInfoItem> tasks);

        void parseBannerInfo(String livepushImage);

        void parseGuideAction(String action, String title);

        /**
         * Unlike the other parse methods, this one returns its result instead of returning void.
         */
        IMyLivePageModel parseLiveBannerModel(JSONObject livepushImage);

        void onDestory();
    }

    interface IView {
        void onFetchError();

        void bindTaskList(List<TaskInfoItem> tasks);

        void bindBannerView(View view);

        void bindBannerModel(IMyLivePageModel livePageModel);

        void bindGuide(String title, Action action);

        void doExpanOpreation(boolean isExpan);

        /**
         * The view is initialized with a LiveTaskInfoCardView.ITaskInfoCard that it works against.
         */
        void init(LiveTaskInfoCardView.ITaskInfoCard view);

        void onDestory();
    }

    interface IModel extends IBaseModel {
        /**
         * The model returns an Observable rather than taking a callback, so callers get the
         * response by subscribing.
         */
        Observable<LZLiveBusinessPtlbuf.ResponseMyLiveTaskCardInfo> fetchLiveTaskCardInfo(long liveId);
    }
}
