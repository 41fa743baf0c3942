package com.dorvinia.cylavik.authentication.mvp.presenters;

/**
 * What every presenter of the verification pages does with its page's life: start with it and
 * release its requests when it goes.
 */
public interface IPresenter {

    void onCreate();

    void onDestroy();
}
