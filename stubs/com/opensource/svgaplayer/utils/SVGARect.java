// Stand-in for the SVGA animation player's view-box rectangle of an entity (obfuscated getters:
// a() is the height, b() the width, as the callers read them).
package com.opensource.svgaplayer.utils;

public class SVGARect {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public SVGARect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Height. */
    public double a() {
        return height;
    }

    /** Width. */
    public double b() {
        return width;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
