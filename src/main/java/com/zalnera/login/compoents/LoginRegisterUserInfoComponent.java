/*
 * Declares the model, presenter and view contracts for filling in a profile at registration. The
 * model sends the registration as an Observable built from a token, user data and third-party
 * auth. The presenter registers either through a bound platform or through a phone and code, and
 * the view supplies the profile fields and receives the results.
 */
package com.zalnera.login.compoents;

import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.login.beans.UserInfoCfg;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

import loginresult.LoginResult;
import io.reactivex.Observable;

public interface LoginRegisterUserInfoComponent {

    public interface IModel extends AbstractComponent.IModel {
        Observable requestPPNewRegister(String token, ZalneRaBusiness.ppUserPlus userPlus, ZalneRaBusiness.structThirdPartyAuth thirdPartyAuth);

    }

    public interface IPresenter extends AbstractComponent.IPresenter {

        void fetchUserInfoCfg();

        void registerPersonInfoOthersLogin(String name, BindPlatformInfo bindPlatformInfo, String token);

        void registerPersonInfoPhone(String name, String phone, String code, String token);

        void selectGender(int gender);

    }

    public interface IView {

        void dismissProgressAction(boolean finished);

        long getBirthData();

        String getCity();

        String getCountry();

        String getName();

        String getProvice();

        void onIgnoreViewConfig(boolean ignore);

        /**
         * Receives the token and the platform info along with the result, unlike onRegisterResult,
         * which receives only the result.
         */
        void onManualRegister(LoginResult loginResult, String token, BindPlatformInfo bindPlatformInfo);

        void onRegisterResult(LoginResult loginResult);

        void onUserInfoCfgResult(UserInfoCfg userInfoCfg);

        void showGenderCheck(boolean show);

        void showProgressAction();

    }
}
