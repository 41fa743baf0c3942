package com.dorvinia.cylavik.liveinteractive;

import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;

/**
 * Made when the engine is initialised: if no RTC engine could be loaded when the engine class was
 * loaded, the loaders run again now that the app is up.
 */
public class LiveEngineLoader {

    public LiveEngineLoader() {
        if (RtcEngineLoader.engines.isEmpty()) {
            RtcEngineLoader.loadAll();
        }
    }
}
