/*
 * Callback a navigation fragment implements to be told the user has logged out.
 */
package com.zalnera.common.manager.main;

/**
 * 导航栏fragment回调
 */
public interface IOnNavFragment {

    void onLoginOutNotify();

}
