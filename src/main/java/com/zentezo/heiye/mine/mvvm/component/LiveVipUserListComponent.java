/*
 * Declares the model, view and presenter contracts for loading a target user's VIP user list. The
 * presenter takes a user id, the model issues the request and reports to a BaseSubscriber, and the
 * view receives the resulting list.
 */
package com.zentezo.heiye.mine.mvvm.component;

import com.zentezo.heiye.mine.bean.StructLZPPVipUser;
import com.zentezo.hy.common.mvp.component.AbstractComponent;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import java.util.List;

/**
 * 直播贵族列表
 */
public interface LiveVipUserListComponent {

    interface IModel extends AbstractComponent.IModel {
        public void requestLZPPGetLiveVipUserList(BaseSubscriber subscriber, long targetUserId);
    }

    interface IView extends AbstractComponent.IView {
        public void updateVipUserList(List<StructLZPPVipUser> vipUserList);
    }

    interface IPresenter extends AbstractComponent.IPresenter {
        public void getLiveVipUserList(long targetUserId);
    }
}
