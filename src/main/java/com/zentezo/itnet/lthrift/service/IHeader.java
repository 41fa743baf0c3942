package com.zentezo.itnet.lthrift.service;

import java.util.Map;

/**
 * The common values every idl request carries in its headers (see HeaderBuilder). appId and
 * deviceId must not be empty; extra holds further headers, whose keys may not contain '_'.
 */
public interface IHeader {

    String getAppId();

    String getDeviceId();

    String getSessionKey();

    String getChannel();

    long getUid();

    int getStage();

    String getLang();

    Map<String, String> getExtra();
}
