/*
 * Contracts for the VIP user list of a live session: the presenter is asked for the list of a live
 * id, the model requests it with a subscriber for the response, and the view receives the new
 * entries.
 */
package com.zentezo.zalnera.component.vipuser;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.heiye.mine.bean.StructLZPPVipUser;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import java.util.List;

public interface LiveVipUserListComponent {

    interface IModel extends AbstractComponent.IModel {

        void requestLZPPGetLiveVipUserList(BaseSubscriber<ZalneRaBusiness.ResponseLZPPGetLiveVipUserList> baseSubscriber, long liveId);

    }

    interface IPresenter extends AbstractComponent.IPresenter {

        void getLiveVipUserList(long liveId);

    }

    interface IView extends AbstractComponent.IView {

        void updateVipUserList(List<StructLZPPVipUser> newData);
    }


}
