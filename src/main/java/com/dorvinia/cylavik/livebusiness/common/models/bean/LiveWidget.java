package com.dorvinia.cylavik.livebusiness.common.models.bean;

import java.io.Serializable;

/**
 * One native widget of a live room's widget config (ConfigLiveNativeWidgetParam.widgets). Nothing
 * reads a widget's fields yet, so it holds none.
 */
public class LiveWidget implements Serializable {
}
