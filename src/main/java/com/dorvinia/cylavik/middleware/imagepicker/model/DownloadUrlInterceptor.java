package com.dorvinia.cylavik.middleware.imagepicker.model;

/**
 * Set on a FunctionConfig to rewrite the url of an image before the picker's loader downloads it.
 */
public interface DownloadUrlInterceptor {
    String onIntercept(String url);
}
