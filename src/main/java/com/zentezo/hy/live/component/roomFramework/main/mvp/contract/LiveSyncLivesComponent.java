/*
 * Declares a model call that syncs a list of live ids for a given scene integer and returns a raw
 * Observable.
 */
package com.zentezo.hy.live.component.roomFramework.main.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;

import java.util.List;

import io.reactivex.Observable;

public interface LiveSyncLivesComponent {

    interface IModel extends IBaseModel {
        /**
         * 同步直播间列表
         */
        Observable syncLives(List<Long> liveIds, int scene);
    }

}
