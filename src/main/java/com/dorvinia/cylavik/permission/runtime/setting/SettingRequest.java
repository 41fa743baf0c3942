package com.dorvinia.cylavik.permission.runtime.setting;

/**
 * Opens the settings page where the user grants the app's runtime permissions; the page's result
 * comes back with the given request code.
 */
public interface SettingRequest {
    void start(int requestCode);
}
