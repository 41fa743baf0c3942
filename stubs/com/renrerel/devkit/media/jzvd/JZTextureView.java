// Stand-in for the devkit media library's video surface (com.renrerel.devkit.media.jzvd, served by
// no registry): a TextureView that keeps the controller whose video it shows.
package com.renrerel.devkit.media.jzvd;

import android.content.Context;
import android.view.TextureView;

import com.renrerel.devkit.media.core.MediaController;

public class JZTextureView extends TextureView {
    public MediaController controller;

    public JZTextureView(Context context, MediaController controller) {
        super(context);
        this.controller = controller;
    }
}
