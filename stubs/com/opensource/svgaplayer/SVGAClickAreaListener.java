// Stand-in for the SVGA animation player's SVGAClickAreaListener (told the key of the clickable
// layer the user tapped).
package com.opensource.svgaplayer;

public interface SVGAClickAreaListener {
    void onClick(String clickKey);
}
