package com.dorvinia.lizhi.lzauthorize.contract;

import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

/**
 * Register screen (RegisterUserActivity) and its presenter: the view gives the name, birthday and
 * place typed in and shows the chosen gender; the presenter keeps the gender and portrait and
 * submits the registration.
 */
public interface RegisterUserContract {

    interface View {

        void setPresenter(Presenter presenter);

        String getName();

        long getBirthData();

        String getProvice();

        String getCity();

        String getCountry();

        void showGenderCheck(boolean isMen);
    }

    interface Presenter {

        void onCreate();

        void onDestroy();

        void selectGender(int gender);

        void selectHead(String file);

        void registerPersonInfo(String userName, String phoneNumber);

        void registerPersonInfo(String userName, String phoneNumber, String countryCode, int platform, BindPlatformInfo bindInfo);
    }
}
