// Stand-in for the SVGA animation player's protobuf SpriteEntity (a layer of a movie): fields only.
package com.opensource.svgaplayer.proto;

import java.util.Collections;
import java.util.List;

public final class SpriteEntity {
    public final String imageKey;
    public final String matteKey;
    public final List<FrameEntity> frames;

    public SpriteEntity(String imageKey, String matteKey, List<FrameEntity> frames) {
        this.imageKey = imageKey;
        this.matteKey = matteKey;
        this.frames = frames == null ? Collections.<FrameEntity>emptyList() : frames;
    }
}
