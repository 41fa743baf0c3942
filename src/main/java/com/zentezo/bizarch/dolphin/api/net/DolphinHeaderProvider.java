package com.zentezo.bizarch.dolphin.api.net;

import com.zentezo.bizarch.dolphin.api.enums.DolphinEnvironmentType;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Supplies the dolphin SDK with the host app's request headers and its dolphin token. The host
 * implements the getters; the SDK keeps the current token here and asks the host for a new one
 * through onRefreshToken when the server rejects it.
 */
public abstract class DolphinHeaderProvider {

    private String token = "";

    public abstract String getAppId();

    public abstract String getAppPlatformId();

    public abstract long getUid();

    public abstract String getDeviceId();

    public abstract String getChannel();

    public abstract String getLang();

    public abstract String getSessionKey();

    public abstract int getStage();

    public abstract DolphinEnvironmentType getEnvironmentType();

    public abstract Map<String, String> getExtraHeaders();

    /**
     * Asks the host for a fresh token; the host calls handle with it, possibly later and on
     * another thread.
     */
    public abstract void onRefreshToken(Function1<? super String, Unit> handle);

    public String getToken() {
        return token;
    }

    /**
     * A null token is kept as empty, which the SDK reads as "no token yet".
     */
    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }
}
