/*
 * Receives layout regions: the room widget bounds as four edges, plus lists of areas that take
 * clicks and areas that take slides.
 */
package com.zentezo.hy.basic.temp.live.listener;

import com.zentezo.hy.basic.temp.live.bean.WidgetArea;

import java.util.List;

public interface WidgetFunctionInterface {
    void setRoomWidgetArea(int left, int top, int right, int bottom);

    void setClickWidgetsAreas(List<WidgetArea> widgetAreaArrayList);

    void setSlideWidgetsAreas(List<WidgetArea> widgetAreaArrayList);
}
