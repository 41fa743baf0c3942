package com.dorvinia.cylavik.model.util;

import com.zentezo.hy.common.bean.Android;

/**
 * Gson bean of an image dialog's show condition: the limits for each platform, of which the app
 * reads only android's (version range, channels, carriers).
 */
public class Condition {

    public Platform platform;

    public static class Platform {
        public Android android;
    }
}
