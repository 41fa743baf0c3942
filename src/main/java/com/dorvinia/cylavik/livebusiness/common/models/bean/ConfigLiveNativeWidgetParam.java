/*
 * Serializable Gson bean that maps the JSON keys liveId and widgets to a live ID and a LiveWidget
 * list.
 */
package com.dorvinia.cylavik.livebusiness.common.models.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfigLiveNativeWidgetParam implements Serializable {

    @SerializedName("liveId")
    public long liveId;

    @SerializedName("widgets")
    public List<LiveWidget> widgets;
}
