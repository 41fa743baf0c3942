/*
 * Loads the user's VIP privilege switches through the model and passes them to the view, and sends
 * single switch updates, telling the view when one fails. Both requests share the view and model
 * fields and report back through LiveConfigSubscriber callbacks bound to this presenter. The
 * constructor sets the view and model, the getter and updater may then be called, and onDestroy
 * clears the view and tears down the model.
 */
package com.zentezo.heiye.user.ui.provider;

import androidx.annotation.NonNull;

import com.zentezo.heiye.mine.bean.StructLZPPVipPrivilegeSwitch;
import com.zentezo.heiye.mine.mvvm.component.PrivacyPrivilegeComponent;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.lzlogan.Logz;

import subscriber.LiveConfigSubscriber;
import app.common.AppContextHolder;
import analytics.CobubTracker;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import mine.user.list.PrivacyPrivilegeModel;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;

public class UserVipPrivilegeSwitchPresenter extends BasePresenter implements PrivacyPrivilegeComponent.IPresenter {

    /**
     * Set in the constructor and released in onDestroy; public, so other code can replace it.
     */
    public PrivacyPrivilegeComponent.IModel model;
    /**
     * Becomes null in onDestroy.
     */
    public PrivacyPrivilegeComponent.IView view;

    public UserVipPrivilegeSwitchPresenter(PrivacyPrivilegeComponent.IView view) {
        this.view = view;
        model = new PrivacyPrivilegeModel();
    }

    @Override
    public void getUserVipPrivilegeSwitch() {
        MethodTracer.enter(23777);

        // No request is sent and no callback runs when the model is null.
        if (model != null) {
            LiveConfigSubscriber<ZalneRaBusiness.ResponseLZPPGetUserVipPrivilegeSwitch> observer = new LiveConfigSubscriber<ZalneRaBusiness.ResponseLZPPGetUserVipPrivilegeSwitch>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponseLZPPGetUserVipPrivilegeSwitch response) {
                    MethodTracer.enter(62279);
                    // The view receives switches only when rcode is present and equals 0; a
                    // missing or nonzero rcode shows nothing and logs nothing.
                    if (response.hasRcode() && response.getRcode() == 0) {
                        java.util.List<StructLZPPVipPrivilegeSwitch> sw = StructLZPPVipPrivilegeSwitch.from(response.getSwitchesList());
                        view.showPrivacy(sw);
                    }
                    MethodTracer.exit(62279);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MethodTracer.enter(62280);
                    // The base class handles the error before the failure is logged.
                    super.onError(e);
                    Logz.e("getUserVipPrivilegeSwitch：获取vip权限开关失败");
                    MethodTracer.exit(62280);
                }
            };
            model.requestLZPPGetUserVipPrivilegeSwitch(observer);
        }
        MethodTracer.exit(23777);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(23779);
        super.onDestroy();
        // The view is cleared before the model is destroyed.
        view = null;
        model.onDestroy();
        MethodTracer.exit(23779);
    }

    @Override
    public void updateUserVipPrivilegeSwitch(StructLZPPVipPrivilegeSwitch privilegeSwitch) {
        MethodTracer.enter(23778);
        // The tracking event fires before the request, whatever its outcome; with a null switch it
        // is skipped, but the request is still sent.
        if (view != null && privilegeSwitch != null) {
            view.onCobubEvent(privilegeSwitch.switchType);
        }
        if (model != null) {
            LiveConfigSubscriber<ZalneRaBusiness.ResponseLZPPUpdateUserVipPrivilegeSwitch> observer = new LiveConfigSubscriber<ZalneRaBusiness.ResponseLZPPUpdateUserVipPrivilegeSwitch>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponseLZPPUpdateUserVipPrivilegeSwitch response) {
                    MethodTracer.enter(75399);
                    // Rcode 3 with a prompt shows a dialog whose first callback posts 1 and whose
                    // second posts 0, then records an exposure event. For example, rcode 3 shows
                    // the dialog, then, since 3 is not 0, also reaches showUpdateError below.
                    if (response.hasRcode() && response.getRcode() == 3 && response.hasPrompt()) {
                        PromptUtil.getInstance().showPromptWithCallbacks(response.getPrompt(), new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.enter(32485);
                                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postNobeOpenDialogClick(1);
                                MethodTracer.exit(32485);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.enter(43988);
                                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postNobeOpenDialogClick(0);
                                MethodTracer.exit(43988);
                            }
                        });
                        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_MY_NOBLE_OPEN_TOAST_EXPOSURE");
                    } else if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(response.getPrompt());
                        Logz.d("updateUserVipPrivilegeSwitch hasPrompt = true");
                    }
                    // Only a present rcode of 0 returns early; any other code, or no rcode, falls
                    // through to the error.
                    if (response.hasRcode() && response.getRcode() == 0) {
                        MethodTracer.exit(75399);
                        return;
                    }

                    view.showUpdateError(privilegeSwitch.switchType);
                    MethodTracer.exit(75399);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MethodTracer.enter(75400);
                    super.onError(e);
                    // A failed request restores the same switch type through the same error path
                    // as a rejected response.
                    view.showUpdateError(privilegeSwitch.switchType);
                    MethodTracer.exit(75400);
                }
            };
            model.requestLZPPUpdateUserVipPrivilegeSwitch(observer, privilegeSwitch);
        }
        MethodTracer.exit(23778);
    }
}
