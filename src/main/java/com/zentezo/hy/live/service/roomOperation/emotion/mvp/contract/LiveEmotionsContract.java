/*
 * Declares the MVP contract for loading live emotions: the presenter is asked with an id and a
 * type, the model supplies an Observable of the data, and the view receives the resulting
 * LiveEmotion list.
 */
package com.zentezo.hy.live.service.roomOperation.emotion.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;

import java.util.List;

import io.reactivex.Observable;

public interface LiveEmotionsContract {

    interface IPresenter extends IBasePresenter {

        void getLiveEmotions(long functionId, int type);
    }

    interface IView {

        void setLiveEmotions(List<LiveEmotion> items);
    }

    interface IModel extends IBaseModel {

        Observable getLiveEmotions();

        void reset();
    }
}
