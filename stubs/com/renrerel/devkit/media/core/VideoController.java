// Stand-in for the devkit media library's video controller (com.renrerel.devkit.media.core, served
// by no registry): a MediaController whose subclass puts up the JZTextureView in initTextureView();
// the engine prepares once that surface is available.
package com.renrerel.devkit.media.core;

import android.content.Context;

public abstract class VideoController extends MediaController {
    public VideoController(Context context) {
        super(context);
    }

    @Override
    public int getVideoImageType() {
        return 2;
    }
}
