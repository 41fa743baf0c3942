// Stand-in for the SVGA animation player's IClickAreaListener: told where a clickable layer of an
// animation is drawn (never called here, since nothing is drawn).
package com.opensource.svgaplayer;

public interface IClickAreaListener {
    void onResponseArea(String key, int x, int y, int width, int height);
}
