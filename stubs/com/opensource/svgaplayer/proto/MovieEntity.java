// Stand-in for the SVGA animation player's protobuf MovieEntity (a whole movie: params and images).
// Its ADAPTER decodes nothing: decode throws IOException, which callers treat as a parse failure.
package com.opensource.svgaplayer.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import okio.ByteString;

public final class MovieEntity {
    public static final Adapter ADAPTER = new Adapter();

    public final MovieParams params;
    public final Map<String, ByteString> images;
    /** The movie's layers: none are decoded here. */
    public final List<SpriteEntity> sprites = Collections.<SpriteEntity>emptyList();

    public MovieEntity(MovieParams params, Map<String, ByteString> images) {
        this.params = params;
        this.images = images == null ? Collections.<String, ByteString>emptyMap() : images;
    }

    public static final class Adapter {
        private Adapter() {
        }

        public MovieEntity decode(byte[] bytes) throws IOException {
            throw new IOException("SVGA movie decoding is not available in this build");
        }
    }
}
