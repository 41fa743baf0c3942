package com.zentezo.hy.basic.temp.live.bean;

/**
 * A rectangle of the H5 layer, in pixels: (x, y) its top left corner, w and h its size. Touches
 * inside it belong to the H5 widget rather than to the room.
 */
public class WidgetArea {

    public int x;
    public int y;
    public int w;
    public int h;

    @Override
    public String toString() {
        return "WidgetArea{x=" + x + ", y=" + y + ", w=" + w + ", h=" + h + "}";
    }
}
