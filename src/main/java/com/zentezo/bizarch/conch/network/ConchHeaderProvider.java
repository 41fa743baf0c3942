package com.zentezo.bizarch.conch.network;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Supplies the request headers of the music resource service (user, device, environment, token).
 * The host fills in the abstract getters; the conch token is kept here, set by the host when it
 * refreshes the token and read when a request is signed. Kotlin callers use it both as the
 * conchToken property and through getConchToken/setConchToken, which a Java class gives them.
 */
public abstract class ConchHeaderProvider {

    private volatile String conchToken = "";

    public String getConchToken() {
        return conchToken;
    }

    public void setConchToken(String conchToken) {
        this.conchToken = conchToken;
    }

    public abstract long getAppPlatformID();

    public abstract long getUid();

    public abstract int getStage();

    public abstract String getChannel();

    public abstract String getLang();

    public abstract String getDeviceId();

    public abstract String getSessionKey();

    public abstract Map<?, ?> getExtraMap();

    public abstract ConchEnvironmentType getEnvType();

    public abstract int getRegion();

    /**
     * Asks the host for a new token; the host stores it with setConchToken and then hands it to
     * handle.
     */
    public abstract void onRefreshConchToken(Function1<? super String, Unit> handle);
}
