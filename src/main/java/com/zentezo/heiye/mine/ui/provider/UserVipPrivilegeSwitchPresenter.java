/*
 * Reads and changes the user's VIP privilege switches through a PrivacyPrivilegeModel and reports
 * the results to a PrivacyPrivilegeComponent view. getUserVipPrivilegeSwitch requests the switch
 * list and, on rcode 0, passes the converted switches to showPrivacy. updateUserVipPrivilegeSwitch
 * first lets the view log an event for the switch type, then sends the change. Any outcome other
 * than rcode 0, including a transport error, ends in showUpdateError for that switch type.
 * onDestroy clears the view and forwards destruction to the model.
 */
package com.zentezo.heiye.mine.ui.provider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.bean.StructLZPPVipPrivilegeSwitch;
import com.zentezo.heiye.mine.mvvm.component.PrivacyPrivilegeComponent;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import subscriber.LiveConfigSubscriber;

import app.common.AppContextHolder;

import analytics.CobubTracker;

import mine.user.list.PrivacyPrivilegeModel;

public class UserVipPrivilegeSwitchPresenter extends BasePresenter implements PrivacyPrivilegeComponent.IPresenter {

    public PrivacyPrivilegeComponent.IModel model;
    public PrivacyPrivilegeComponent.IView view;

    public UserVipPrivilegeSwitchPresenter(PrivacyPrivilegeComponent.IView view) {
        this.view = view;
        this.model = new PrivacyPrivilegeModel();
    }

    @Override
    public void getUserVipPrivilegeSwitch() {
        MethodTracer.i(30017);
        if (null != model) {
            LiveConfigSubscriber<ZalneRaBusiness.ResponseLZPPGetUserVipPrivilegeSwitch> subscriber = new LiveConfigSubscriber<ZalneRaBusiness.ResponseLZPPGetUserVipPrivilegeSwitch>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponseLZPPGetUserVipPrivilegeSwitch response) {
                    MethodTracer.i(30011);
                    handleSwitchResponse(response);
                    MethodTracer.o(30011);
                }

                void handleSwitchResponse(ZalneRaBusiness.ResponseLZPPGetUserVipPrivilegeSwitch response) {
                    MethodTracer.i(30009);
                    // Only rcode 0 shows the switches; other codes leave the view untouched, and
                    // errors are only logged.
                    if (response.hasRcode() && response.getRcode() == 0) {
                        view.showPrivacy(StructLZPPVipPrivilegeSwitch.from(response.getSwitchesList()));
                    }
                    MethodTracer.o(30009);
                }

                @Override
                public void onError(Throwable e) {
                    MethodTracer.i(30010);
                    super.onError(e);
                    Logz.d("getUserVipPrivilegeSwitch：获取vip权限开关失败");
                    MethodTracer.o(30010);
                }
            };
            model.requestLZPPGetUserVipPrivilegeSwitch(subscriber);
        }
        MethodTracer.o(30017);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(30019);
        super.onDestroy();
        // Clearing the view and then destroying the model releases both references this presenter
        // holds.
        view = null;
        model.onDestroy();
        MethodTracer.o(30019);
    }

    @Override
    public void updateUserVipPrivilegeSwitch(StructLZPPVipPrivilegeSwitch vipPrivilegeSwitch) {
        MethodTracer.i(30018);
        // The analytics hook runs before the request is sent and is skipped when the view is gone
        // or the switch is null.
        if (null != view && null != vipPrivilegeSwitch) {
            view.onCobubEvent(vipPrivilegeSwitch.switchType);
        }
        if (model != null) {
            model.requestLZPPUpdateUserVipPrivilegeSwitch(new LiveConfigSubscriber<ZalneRaBusiness.ResponseLZPPUpdateUserVipPrivilegeSwitch>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponseLZPPUpdateUserVipPrivilegeSwitch response) {
                    MethodTracer.i(30016);
                    handleUpdateResponse(response);
                    MethodTracer.o(30016);
                }

                void handleUpdateResponse(ZalneRaBusiness.ResponseLZPPUpdateUserVipPrivilegeSwitch response) {
                    MethodTracer.i(30014);
                    // Rcode 3 with a prompt shows that prompt on the main thread with two
                    // callbacks: the first posts 1 and the second posts 0 to
                    // postNobeOpenDialogClick. An exposure event is tracked as soon as the prompt
                    // is requested.
                    if (response.hasRcode() && response.getRcode() == 3 && response.hasPrompt()) {   //类型为3 表示是贵族的提示
                        PromptUtil.getInstance().showPromptOnMainWithCallbacks(response.getPrompt(),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        MethodTracer.i(30012);
                                        CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postNobeOpenDialogClick(1);
                                        MethodTracer.o(30012);
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                        MethodTracer.i(30013);
                                        CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postNobeOpenDialogClick(0);
                                        MethodTracer.o(30013);
                                    }
                                });
                        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_MY_NOBLE_OPEN_TOAST_EXPOSURE");
                    } else if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(response.getPrompt());
                        Logz.d("updateUserVipPrivilegeSwitch hasPrompt = true");
                    }
                    // Success ends here, and MethodTracer.o runs before the early return so the
                    // trace opened at entry is closed on this path too.
                    if (response.hasRcode() && response.getRcode() == 0) {
                        MethodTracer.o(30014);
                        return;
                    }
                    // Reached for every nonzero or missing rcode; for example, rcode 3 first shows
                    // its dialog and then still reports the failed update for
                    // vipPrivilegeSwitch.switchType.
                    view.showUpdateError(vipPrivilegeSwitch.switchType);
                    MethodTracer.o(30014);
                }

                @Override
                public void onError(Throwable e) {
                    MethodTracer.i(30015);
                    super.onError(e);
                    // A transport error reports the same failure as a nonzero rcode, after the
                    // base subscriber has handled it.
                    view.showUpdateError(vipPrivilegeSwitch.switchType);
                    MethodTracer.o(30015);
                }
            }, vipPrivilegeSwitch);
        }
        MethodTracer.o(30018);
    }
}
