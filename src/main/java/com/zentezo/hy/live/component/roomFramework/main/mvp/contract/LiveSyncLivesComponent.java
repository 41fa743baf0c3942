package com.zentezo.hy.live.component.roomFramework.main.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;

import java.util.List;

import reactive.RxObservable;

public interface LiveSyncLivesComponent {

    interface IModel extends IBaseModel {
        /**
         * 同步直播间列表
         */
        RxObservable syncLives(List<Long> liveIds, int scene);
    }

}
