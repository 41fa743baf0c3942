// Stand-in for the SVGA animation player's SVGAVideoEntity (a parsed animation): always an empty
// one here (no frames, no sprites, no sounds), with a zero-size view box.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.media.SoundPool;
import com.opensource.svgaplayer.entities.SVGAAudioEntity;
import com.opensource.svgaplayer.entities.SVGAPropertyEntity;
import com.opensource.svgaplayer.proto.MovieEntity;
import com.opensource.svgaplayer.utils.SVGARect;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SVGAVideoEntity {
    /** Frames per second; callers may set it (also by reflection on this declared field). */
    public int FPS = 20;
    /** Frame count: 0 for the empty entity. */
    public int frames;
    /** Set by an app interceptor to mark an entity that must not be shown. */
    public boolean mIntercepter;

    private final SVGARect videoSize = new SVGARect(0.0, 0.0, 0.0, 0.0);
    private final List<SVGAAudioEntity> audioList = new ArrayList<>();
    private SoundPool soundPool;
    private final SVGAPropertyEntity svgaPropertyEntity = new SVGAPropertyEntity();
    private final HashMap<String, Bitmap> imageMap = new HashMap<>();
    private MovieEntity movieItem;

    public SVGAVideoEntity() {
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public List<SVGAAudioEntity> getAudioList() {
        return audioList;
    }

    public SVGAPropertyEntity getSvgaPropertyEntity() {
        return svgaPropertyEntity;
    }

    /** Images of the animation by key: none here. */
    public HashMap<String, Bitmap> getImageMap() {
        return imageMap;
    }

    /** The parsed movie: none here. */
    public MovieEntity getMovieItem() {
        return movieItem;
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }

    /** Releases sounds and images: nothing is held here beyond the audio list. */
    public void clear() {
        audioList.clear();
        soundPool = null;
    }
}
