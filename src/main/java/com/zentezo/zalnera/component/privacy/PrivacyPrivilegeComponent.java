/*
 * Contracts for reading and changing a user's VIP privilege switches, built on the base component
 * contracts. The presenter offers a get and an update of a switch, and the model issues the
 * matching requests, with each response going to the subscriber it is given. The view lists the
 * switches, reports an update error code and takes event types.
 */
package com.zentezo.zalnera.component.privacy;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.heiye.mine.bean.StructLZPPVipPrivilegeSwitch;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import java.util.List;

public interface PrivacyPrivilegeComponent {

    interface IPresenter extends AbstractComponent.IPresenter {

        void getUserVipPrivilegeSwitch();

        void updateUserVipPrivilegeSwitch(StructLZPPVipPrivilegeSwitch privacyInfo);

    }

    interface IView extends AbstractComponent.IView {

        void showPrivacy(List<StructLZPPVipPrivilegeSwitch> data);

        void showUpdateError(int error);

        void onCobubEvent(int type);

    }

    interface IModel extends AbstractComponent.IModel {

        void requestLZPPGetUserVipPrivilegeSwitch(BaseSubscriber<ZalneRaBusiness.ResponseLZPPGetUserVipPrivilegeSwitch> baseSubscriber);

        /**
         * The switch passed in is the one carried by the update request.
         */
        void requestLZPPUpdateUserVipPrivilegeSwitch(BaseSubscriber<ZalneRaBusiness.ResponseLZPPUpdateUserVipPrivilegeSwitch> baseSubscriber, StructLZPPVipPrivilegeSwitch privacyInfo);

    }

}
