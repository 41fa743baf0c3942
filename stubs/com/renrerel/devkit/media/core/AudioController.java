// Stand-in for the devkit media library's audio controller (com.renrerel.devkit.media.core, served
// by no registry): a MediaController that plays sound only, with no surface.
package com.renrerel.devkit.media.core;

import android.content.Context;

public class AudioController extends MediaController {
    public AudioController(Context context) {
        super(context);
    }
}
