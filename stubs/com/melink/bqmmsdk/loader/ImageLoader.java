// Stand-in for the emoji store SDK's loader ImageLoader: a request builder that loads nothing (the view is left empty).
package com.melink.bqmmsdk.loader;

import android.widget.ImageView;

public class ImageLoader {
    private final ImageView view;

    private ImageLoader(ImageView view) {
        this.view = view;
    }

    public static ImageLoader with(ImageView view) {
        return new ImageLoader(view);
    }

    public ImageLoader placeholder(String drawableName) {
        return this;
    }

    /** Loads nothing: the stand-in has no image source. */
    public void load(Object source) {
    }
}
