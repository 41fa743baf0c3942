// Stand-in for the SVGA animation player's parsed movie (its sprite list): empty here.
package com.opensource.svgaplayer.proto;

import java.util.ArrayList;
import java.util.List;

public final class MovieEntity {
    public final List<SpriteEntity> sprites = new ArrayList<>();
}
