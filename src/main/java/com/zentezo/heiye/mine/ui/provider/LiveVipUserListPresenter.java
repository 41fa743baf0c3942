/*
 * Fetches the VIP user list for one live room and hands it to the view. getLiveVipUserList builds
 * a subscriber and passes it, with the liveId, to the LiveVipUserListModel created in the
 * constructor. On success any prompt in the response is shown, and rcode 0 delivers the converted
 * user list; on error the view receives null. onDestroy drops the view reference after the base
 * cleanup.
 */
package com.zentezo.heiye.mine.ui.provider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.bean.StructLZPPVipUser;
import com.zentezo.heiye.mine.mvvm.component.LiveVipUserListComponent;
import com.zentezo.heiye.mine.mvvm.viewmodel.LiveVipUserListModel;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import subscriber.LiveConfigSubscriber;

public class LiveVipUserListPresenter extends BasePresenter implements LiveVipUserListComponent.IPresenter {

    public LiveVipUserListComponent.IModel model;
    public LiveVipUserListComponent.IView view;

    public LiveVipUserListPresenter(LiveVipUserListComponent.IView view) {
        this.view = view;
        this.model = new LiveVipUserListModel();
    }

    @Override
    public void getLiveVipUserList(long liveId) {
        MethodTracer.i(29988);
        if (null != model) {
            LiveConfigSubscriber<ZalneRaBusiness.ResponseLZPPGetLiveVipUserList> subscriber
                    = new LiveConfigSubscriber<ZalneRaBusiness.ResponseLZPPGetLiveVipUserList>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponseLZPPGetLiveVipUserList response) {
                    MethodTracer.i(29987);
                    handleVipUserList(response);
                    MethodTracer.o(29987);
                }

                void handleVipUserList(ZalneRaBusiness.ResponseLZPPGetLiveVipUserList response) {
                    MethodTracer.i(29985);
                    // The prompt is shown whatever the rcode, so a failed response can still
                    // display its message.
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(response.getPrompt());
                    }
                    // Only rcode 0 updates the view; any other or absent rcode leaves the current
                    // list as it is, so for example rcode 1 shows just the prompt.
                    if (response.hasRcode() && response.getRcode() == 0) {
                        view.updateVipUserList(StructLZPPVipUser.from(response.getUsersList()));
                    }
                    MethodTracer.o(29985);
                }

                @Override
                public void onError(Throwable e) {
                    MethodTracer.i(29986);
                    // Null is the view's signal that the request failed, and it is sent before the
                    // base subscriber handles the error.
                    view.updateVipUserList(null);
                    super.onError(e);
                    MethodTracer.o(29986);
                }
            };
            model.requestLZPPGetLiveVipUserList(subscriber, liveId);
        }
        MethodTracer.o(29988);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(29989);
        super.onDestroy();
        if (null != view) {
            view = null;
        }
        MethodTracer.o(29989);
    }
}
