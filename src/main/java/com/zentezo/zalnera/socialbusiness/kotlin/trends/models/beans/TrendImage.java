package com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans;

import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;

/**
 * One cell of the moment publisher's picture grid: a picked picture (imageType, media set) or
 * the slot that opens the picker (addType, no media).
 */
public class TrendImage {
    public static final int imageType = 0;
    public static final int addType = 1;

    public int type = imageType;
    public BaseMedia media;
}
