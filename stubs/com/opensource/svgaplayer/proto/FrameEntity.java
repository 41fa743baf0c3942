// Stand-in for the SVGA animation player's protobuf FrameEntity (one frame of a sprite): no fields
// are read by the app through this stand-in.
package com.opensource.svgaplayer.proto;

public final class FrameEntity {
}
