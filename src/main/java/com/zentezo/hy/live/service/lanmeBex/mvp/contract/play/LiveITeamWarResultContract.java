/*
 * Declares the team war result contract. The presenter fetches a result by room id, the model
 * exposes it as an Observable of the protobuf response, and the view receives the winning team
 * type with its list of users.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.play;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import io.reactivex.Observable;

import java.util.List;

public interface LiveITeamWarResultContract {

    interface IView {

        void onUpdateWinInfo(int type, List<LiveTeamWarResultUserBean> list);
    }

    interface IPresenter extends IBasePresenterV2<LiveITeamWarResultContract.IView> {

        void fetchLiveFunModeTeamWarResult(long roomId);
    }

    interface IModel extends IBaseModel {

        Observable<LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarResult> fetchLiveTeamWarResult(
            long roomId);
    }
}
