/*
 * MVP contract for minor authentication before going live. The model uploads the auth info, checks
 * minor status by a state id and requests live permission, each reporting through its own
 * BaseSubscriber. Results go to three separate view interfaces: one for permission with progress
 * display, one for the minor check, and one for the upload.
 */
package com.dorvinia.cylavik.livebusiness.mylive.component;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.dorvinia.cylavik.livebusiness.common.models.bean.MinorAuthInfo;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

public interface MinorAuthComponent {

    public interface IModel extends IBaseModel {

        void requestUploadMinorAuth(MinorAuthInfo minorAuthInfo,
                                    BaseSubscriber<LZLiveBusinessPtlbuf.ResponseUploadMinorAuth> responseUploadMinorAuth);

        void requestCheckMinor(String stateId, BaseSubscriber<LZLiveBusinessPtlbuf.ResponseCheckMinor> responseCheckMinor);

        void requestOpenLivePermission(BaseSubscriber<LZLiveBusinessPtlbuf.ResponseOpenLivePermission> responseOpenLivePermission);
    }

    /**
     * Adds no methods of its own beyond IBasePresenter.
     */
    public interface IPresenter extends IBasePresenter {

    }

    public interface IOpenLiveView {

        void showProgress();

        void dissmissProgress();

        /**
         * Called once the open-live permission request returns with its status, result type,
         * result status and display flag.
         */
        void onOpenLivePermission(int status, int resultType, int resultStatus, boolean isDisplay);
    }

    public interface ICheckMinorView {

        void isMinor(boolean isMinor);
    }

    public interface IUploadMinorView {

        void upLoadSuccess(boolean isSuccess);
    }
}
