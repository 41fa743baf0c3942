/*
 * Binds the emoji layout, whose FrameLayout root holds a static ImageView and an SVGA image view.
 * inflate builds the view tree and hands it to bind. bind looks up both children by id, then
 * either wraps them in a binding with final fields or throws, naming the first child it could not
 * find.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public final class SpiderUiDynamicEmojiViewBinding implements ViewBinding {
    public final FrameLayout rootFrame;
    public final ImageView emojiImage;
    public final LtSvgaImageView svgaEmoji;

    /**
     * Stores the views without checks; bind is the path that ensures neither child is null.
     */
    public SpiderUiDynamicEmojiViewBinding(FrameLayout rootFrame, ImageView emojiImage, LtSvgaImageView svgaEmoji) {
        this.rootFrame = rootFrame;
        this.emojiImage = emojiImage;
        this.svgaEmoji = svgaEmoji;
    }

    public static SpiderUiDynamicEmojiViewBinding bind(View view) {
        MethodTracer.i(45949);
        // holds the id of the child currently looked up, reported if it is missing
        int id = R.id.ivEmoji;
        ImageView emojiImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (emojiImage != null) {
            id = R.id.svgaEmoji;
            LtSvgaImageView svgaEmoji = (LtSvgaImageView) ViewBindings.findChildViewById(view, id);
            if (svgaEmoji != null) {
                // The cast requires the bound root to be a FrameLayout; any other root type throws
                // ClassCastException here.
                SpiderUiDynamicEmojiViewBinding binding = new SpiderUiDynamicEmojiViewBinding((FrameLayout) view,
                        emojiImage, svgaEmoji);
                MethodTracer.o(45949);
                return binding;
            }
        }
        // Reached only after a failed lookup: if ivEmoji is found but svgaEmoji is not, id holds
        // R.id.svgaEmoji and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The exit call runs before the throw so the failure path closes the trace just as the
        // success path does.
        MethodTracer.o(45949);
        throw e;
    }

    public static SpiderUiDynamicEmojiViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.i(45948);
        // Passing false still lets parent supply layout params; the view is added by hand below
        // when asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.spider_ui_dynamic_emoji_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        SpiderUiDynamicEmojiViewBinding binding = bind(view);
        MethodTracer.o(45948);
        return binding;
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(45950);
        FrameLayout rootFrame = getRootFrame();
        MethodTracer.o(45950);
        return rootFrame;
    }
}
