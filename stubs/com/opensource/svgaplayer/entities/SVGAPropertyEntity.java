// Stand-in for the SVGA animation player's property summary of a parsed entity (obfuscated a(): the
// memory its images need, in bytes): 0 for the empty entities of this stand-in.
package com.opensource.svgaplayer.entities;

public class SVGAPropertyEntity {
    public int a() {
        return 0;
    }
}
