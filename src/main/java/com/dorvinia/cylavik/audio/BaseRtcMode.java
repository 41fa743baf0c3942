package com.dorvinia.cylavik.audio;

/**
 * How the RTC server mixes streams: forwarded one by one (sfu) or mixed on the server (mcu).
 */
public enum BaseRtcMode {
    sfu,
    mcu
}
