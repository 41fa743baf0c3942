/*
 * Groups the view, presenter and model interfaces for loading live emotions. The presenter is
 * asked by emotion id and seversideId, the model returns an e_2 of EmotionsResponse and can be
 * reset, and the view receives the resulting list.
 */
package com.zentezo.hy.live.service.roomChat.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;

import com.zentezo.hy.live.service.roomChat.network.response.EmotionsResponse;

import java.util.List;

import k.d.e_2;

/**
 * 直播表情契约类
 */
public interface LiveEmotionsContract {

    interface IView {
        void setLiveEmotions(List<LiveEmotion> list);
    }

    interface IPresenter extends IBasePresenter {
        void getLiveEmotions(long emotionId, int seversideId);
    }

    interface IModel extends IBaseModel {
        e_2<EmotionsResponse> getLiveEmotions();
        void reset();
    }
}
