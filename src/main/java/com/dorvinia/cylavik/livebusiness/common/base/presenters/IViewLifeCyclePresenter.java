/*
 * Lets a presenter follow its view's resume, stop and destroy.
 */
package com.dorvinia.cylavik.livebusiness.common.base.presenters;

public interface IViewLifeCyclePresenter {
    void onResume();

    void onStop();

    void onDestroy();
}
