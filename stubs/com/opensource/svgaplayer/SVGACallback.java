// Stand-in for the SVGA animation player's SVGACallback: the listener a player view reports to.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
