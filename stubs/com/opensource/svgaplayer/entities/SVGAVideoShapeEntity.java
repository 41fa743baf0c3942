// Stand-in for the SVGA animation player's shape entity of a frame (obfuscated i(): whether the
// shape keeps the previous frame's shapes). None are ever parsed here.
package com.opensource.svgaplayer.entities;

public class SVGAVideoShapeEntity {
    public boolean i() {
        return false;
    }
}
