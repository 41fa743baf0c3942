package com.dorvinia.cylavik.plugin.imagepicker;

/**
 * A picker screen's presenter; the screen calls destroy when it goes away.
 */
public interface ViewModel {
    void destroy();
}
