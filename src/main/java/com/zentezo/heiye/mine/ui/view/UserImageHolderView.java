/*
 * Holder that shows an AlbumItem's image and passes the bound item to a listener when tapped.
 * initView finds the image view. updateUI delegates to bindImage, which stores the item and loads
 * its URL through LZImageLoader with a default drawable. The click handler calls the listener and
 * then reports how long that call took to AppExitHelper.trackClick.
 */
package com.zentezo.heiye.mine.ui.view;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.zentezo.hy.common.ui.widget.convenientbanner.holder.Holder;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;

import platform.core.base.monitor.report.click.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import platform.core.business.common.album.picker.widget.model.AlbumItem;

/**
 * 显示ImageView的Holder
 * <p/>
 */
public class UserImageHolderView extends Holder<AlbumItem> {
    private ImageView imageView;
    private AlbumItem model;
    private OnImageClickListener clickListener;

    public UserImageHolderView(View itemView, OnImageClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(78387);
                // The start time is taken just before the listener runs so that the elapsed value
                // covers only the listener's work. For example, a start of 1000 ms and an end of
                // 1025 ms gives a duration of 25.
                long startClickElapse = SystemClock.elapsedRealtime();
                if (clickListener != null) {
                    // Passes the item stored by the last bindImage call, or null if the holder has
                    // never been bound.
                    clickListener.onImageClick(model);
                }
                AppExitHelper.trackClick(v, SystemClock.elapsedRealtime() - startClickElapse, 0);
                MethodTracer.exit(78387);
            }
        });
    }

    @Override
    public void initView(View itemView) {
        MethodTracer.enter(68745);
        imageView = (ImageView) itemView.findViewById(R.id.ivPost);
        MethodTracer.exit(68745);
    }

    @Override
    public void updateUI(AlbumItem data) {
        MethodTracer.enter(68747);
        bindImage(data);
        MethodTracer.exit(68747);
    }

    public void bindImage(AlbumItem albumItem) {
        MethodTracer.enter(68746);
        // The item is stored before loading, so taps report it even while the image is still
        // loading. albumItem must not be null, because getImageUrl is called on it below and a
        // null item would throw NullPointerException.
        model = albumItem;
        // The same default drawable serves as both the placeholder and the error image, so a slow
        // load and a failed load look the same.
        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .placeholder(R.drawable.base_default_image)  // resource or drawable
                .error(R.drawable.base_default_image) // resource or drawable
                .build();
        // A null image URL is turned into an empty string by toSafeString, so the loader never
        // receives null.
        LZImageLoader.getInstance().displayImage(toSafeString(albumItem.getImageUrl()), imageView, options);
        MethodTracer.exit(68746);
    }

    private String toSafeString(String text) {
        return text == null ? "" : text;
    }

    public interface OnImageClickListener {
        void onImageClick(AlbumItem albumItem);
    }

}
