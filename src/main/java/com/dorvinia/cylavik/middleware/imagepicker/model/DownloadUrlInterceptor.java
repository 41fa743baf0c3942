package com.dorvinia.cylavik.middleware.imagepicker.model;

/**
 * Rewrites the url of an image before it is downloaded (FunctionConfig's http download url hook).
 */
public interface DownloadUrlInterceptor {

    String onIntercept(String url);
}
