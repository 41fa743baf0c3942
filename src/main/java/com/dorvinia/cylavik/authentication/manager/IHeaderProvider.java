package com.dorvinia.cylavik.authentication.manager;

/**
 * Gives the verification requests the values of their protocol header. Each getter is read when a
 * request is built, so the values follow sign-in and sign-out.
 */
public interface IHeaderProvider {

    String getDeviceId();

    /**
     * Empty when nobody is signed in.
     */
    String getSessionKey();

    /**
     * 0 when nobody is signed in.
     */
    long getUserId();

    int getAppId();
}
