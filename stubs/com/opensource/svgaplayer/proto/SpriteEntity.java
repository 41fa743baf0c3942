// Stand-in for the SVGA animation player's sprite (one layer of a movie); none exist here.
package com.opensource.svgaplayer.proto;

public final class SpriteEntity {
}
