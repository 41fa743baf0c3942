/*
 * Contracts for reading and changing a user's VIP privilege switches. The presenter's fetch and
 * single-switch update mirror the model's two requests, which report back to a BaseSubscriber. The
 * view shows the fetched list, reports a failed update by error code, and receives an integer type
 * for tracking events.
 */
package com.zentezo.heiye.mine.mvvm.component;

import com.zentezo.heiye.mine.bean.StructLZPPVipPrivilegeSwitch;
import com.zentezo.hy.common.mvp.component.AbstractComponent;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import java.util.List;

/**
 *  用户隐私设置相关component
 */
public interface PrivacyPrivilegeComponent {

    interface IModel extends AbstractComponent.IModel {
        /**
         * 获取隐私设置列表
         * @param subscriber
         */
        public void requestLZPPGetUserVipPrivilegeSwitch(BaseSubscriber subscriber);

        /**
         * 更新单一隐私设置
         * @param subscriber
         * @param vipPrivilegeSwitch
         */
        public void requestLZPPUpdateUserVipPrivilegeSwitch(BaseSubscriber subscriber, StructLZPPVipPrivilegeSwitch vipPrivilegeSwitch);
    }

    /**
     * The view declares no success callback for updates; failures alone come back, through
     * showUpdateError with the error code.
     */
    interface IView extends AbstractComponent.IView {
        /**
         * 展示隐私设置列表
         * @param vipPrivilegeSwitchList
         */
        public void showPrivacy(List<StructLZPPVipPrivilegeSwitch> vipPrivilegeSwitchList);

        /**
         * 更新隐私设置失败
         * @param errCode
         */
        public void showUpdateError(int errCode);

        /**
         * 打点
         * @param type
         */
        public void onCobubEvent(int type);
    }

    interface IPresenter extends AbstractComponent.IPresenter {
        /**
         * 获取隐私设置列表
         */
        public void getUserVipPrivilegeSwitch();

        /**
         * 更新单一隐私设置
         * @param vipPrivilegeSwitch
         */
        public void updateUserVipPrivilegeSwitch(StructLZPPVipPrivilegeSwitch vipPrivilegeSwitch);
    }
}
