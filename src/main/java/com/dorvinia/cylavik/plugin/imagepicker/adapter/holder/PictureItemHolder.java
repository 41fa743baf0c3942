/*
 * Binds one picker grid cell: a thumbnail and a selection badge. bindMedia sets the badge text and
 * its background from the item's checked state. When the media has an origin path, it calls
 * displayMedia to show the image. displayMedia shows the placeholder for an unrecognized format
 * and otherwise picks the local or remote Glide loader. Both loaders first check that the view's
 * context is a live Activity. Both center-crop to a fixed 200x200 request and use the same
 * placeholder while loading and on error.
 */
package com.dorvinia.cylavik.plugin.imagepicker.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.utils.ImageUtils;

import app.picker.model.MediaItem;
import util.ImageStorageUtils;
import resource.ResourceHelper;

public class PictureItemHolder  extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public FrameLayout selectLayout;
    public TextView selectText;

    public PictureItemHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_picture);
        selectLayout = itemView.findViewById(R.id.fl_select);
        selectText = itemView.findViewById(R.id.ic_select);
    }
    /**
     * Returns true only when the view is non-null, its context is itself an Activity, and that
     * Activity is not destroyed. A context that merely wraps an Activity fails the instanceof test
     * and yields false, so no image is loaded into that view.
     */
    public final Boolean isActivityAlive(ImageView view) {
        MethodTracer.i(95418);
        if (view == null) {
            Boolean result = false;
            MethodTracer.o(95418);
            return result;
        } else {
            if (view.getContext() instanceof Activity) {
                Activity activity = (Activity)view.getContext();
                if (activity != null && !activity.isDestroyed()) {
                    Boolean result = true;
                    MethodTracer.o(95418);
                    return result;
                }
            }

            Boolean result = false;
            MethodTracer.o(95418);
            return result;
        }
    }
    public final void loadLocalImage(ImageView view, String originPath) {
        MethodTracer.i(95415);
        if (this.isActivityAlive(view)) {
            // asBitmap makes Glide decode the file as a single static bitmap. override(200,200)
            // fixes the decode size whatever the view's size is, which keeps grid memory bounded.
            RequestBuilder options = (RequestBuilder)((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(view.getContext()).asBitmap()
                    .load(originPath)).centerCrop())
                    .placeholder(R.drawable.image_placeholder))
                    .error(R.drawable.image_placeholder)
                    .override(200,200);
            options.into(view);
        }
        MethodTracer.o(95415);

    }
    public final void loadRemoteImage(ImageView view, String loadUrl) {
        MethodTracer.i(95416);
        if (this.isActivityAlive(view)) {
            RequestBuilder options = (RequestBuilder)((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(view.getContext()).load(loadUrl).centerCrop()).placeholder(R.drawable.image_placeholder)).error(R.drawable.image_placeholder)).override(200,200);
            options.dontAnimate();
            options.into(view);
        }
        MethodTracer.o(95416);
    }
    public final void displayMedia(ImageView view, String path, BaseMedia mediaItem) {
        MethodTracer.i(95414);
        String itemImageFormat = ImageStorageUtils.getImageFormat(path);
        // The format is compared with the localized "unknown" string resource. A match skips Glide
        // entirely and sets the placeholder straight away.
        if (!itemImageFormat.equals(ResourceHelper.getString(R.string.format_unknown))) {
            boolean isLocalFile = ImageUtils.isLocalFile(path);
            if (isLocalFile) {
                this.loadLocalImage(view, path);
            } else {
                this.loadRemoteImage(view, path);
            }
        } else {
            view.setImageResource(R.drawable.image_placeholder);
        }
        MethodTracer.o(95414);
    }
    public void bindMedia(MediaItem item) {
        MethodTracer.i(95413);
        selectText.setText(item.getText());
        selectText.setBackgroundResource(item.isChecked() ? R.drawable.shape_solid_fe5353_corners_2dp : R.drawable.shape_album_image_uncheck_bg);

        BaseMedia media = item.media;
        // With no media or no origin path, the image view is left as it was.
        if (media != null && media.originPath != null) {
            this.displayMedia(this.imageView, media.originPath, media);
        }
        MethodTracer.o(95413);
    }
    /**
     * Only 0 shows the badge, and View.VISIBLE is 0. Any other value, View.INVISIBLE included,
     * hides it with GONE, so it also gives up its layout space.
     */
    public void setCheckVisible(int visible) {
        MethodTracer.i(95419);
        if (visible == 0) {
            selectText.setVisibility(View.VISIBLE);
        } else {
            selectText.setVisibility(View.GONE);
        }
        MethodTracer.o(95419);
    }
}
