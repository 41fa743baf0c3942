/*
 * Static slots for image-loader option sets, shared by every caller. Nothing here assigns them, so
 * each reads as null until some other code sets it.
 */
package com.zentezo.hy.basic.bean;

import com.dorvinia.cylavik.library.ImageLoaderOptions;

public class ImageOptionsModel {

    public static ImageLoaderOptions SDisplayImageOptions = null;
    public static ImageLoaderOptions SUserConverOptions = null;
    public static ImageLoaderOptions BDisplayImageOptions = null;
    public static ImageLoaderOptions LiveChatImageOptions = null;
    public static ImageLoaderOptions RadioDisplayImageOptions = null;
    public static ImageLoaderOptions StationDisplayImageOptions = null;
    public static ImageLoaderOptions LiveDisplayImageOptions = null;
    public static ImageLoaderOptions LivePlayImageOptions = null;
    public static ImageLoaderOptions LiveLevelImageOptions = null;

}
