package com.dorvinia.lizhi.lzauthorize.contract;

/**
 * Phone identification screen (PhoneIdentificationActivity) and its presenter: the view gives the
 * zone, number and code typed in and shows the send countdown and the check and verify results;
 * the presenter sends the code, checks the account, verifies the code and logs in.
 */
public interface PhoneIdentityContract {

    interface View {

        void setPresenter(Presenter presenter);

        String getPhoneCode();

        String getPhoneNumber();

        String getIdentityCode();

        void showSendAfterCount(int seconds);

        void showSendBtnAvailable();

        void onCheckAccountExist();

        void onCheckAccountExistFail(String errMsg);

        void onVerifyCodeSuccess(String phone, String code);

        void onVerifyCodeFail(String errorMsg);
    }

    interface Presenter {

        void onCreate();

        void onDestroy();

        void sendIdentityCode();

        void login();

        void checkAccountExistAndSend(String phone, String countryCode);

        void verifyPhoneCode(String countryCode, String phone, String code);
    }
}
