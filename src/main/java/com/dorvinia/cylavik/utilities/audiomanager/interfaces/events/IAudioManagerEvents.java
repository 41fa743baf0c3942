/*
 * Callback contract that joins three event interfaces and adds audio focus handling, device and
 * route change notifications, error reporting and access to the interactive audio engine.
 */
package com.dorvinia.cylavik.utilities.audiomanager.interfaces.events;

import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;

public interface IAudioManagerEvents extends IBuiltinEvents, IMultiEvents, IAgoraEvents {

    void registerAudioFocus();

    int obtainAudioFocus();

    void onAudioDeviceChanged(boolean isHeadSetOn);

    void onAudioRouteChanged(int route);

    void onAudioError(int bizVal);

    InteractiveAudioEngine obtainEngine();
}
