/*
 * Banner page holder that shows one image from a URL string and reports that URL when the image is
 * tapped. initView looks up the image view. updateUI delegates to loadImage, which records the URL
 * and loads it through GlideImageLoader. The click listener set in the constructor reads the
 * recorded URL when a tap happens.
 */
package com.zentezo.heiye.mine.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zentezo.heiye.mine.R;
import com.zentezo.hy.common.ui.widget.convenientbanner.holder.Holder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.glide.GlideImageLoader;

public final class UserImageBannerHolderView extends Holder<String> {
    private ImageView imageView;
    private String url;
    private final OnImageClickListener clickListener;

    public UserImageBannerHolderView(View itemView, OnImageClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        // The URL is read when the tap happens, not when the listener is built. A tap therefore
        // reports the URL from the most recent loadImage call, or null if nothing has been bound
        // yet.
        imageView.setOnClickListener((v) -> {
            MethodTracer.enter(81432);
            if (clickListener != null) {
                clickListener.onImageClick(url);
            }
            MethodTracer.exit(81432);
        });
    }

    @Override
    public void initView(View itemView) {
        MethodTracer.enter(81430);
        imageView = itemView.findViewById(R.id.ivPost);
        MethodTracer.exit(81430);
    }

    @Override
    public void updateUI(String data) {
        MethodTracer.enter(81433);
        loadImage(data);
        MethodTracer.exit(81433);
    }

    public void loadImage(String data) {
        MethodTracer.enter(81431);
        // The URL is stored even when it is null. A null bind skips loading, so the view keeps its
        // previous image while later taps report null.
        this.url = data;
        if (data != null && imageView != null) {
            Context context = imageView.getContext();
            if (context != null) {
                GlideImageLoader.INSTANCE.loadImage(context, url, imageView, 8);
            }
        }
        MethodTracer.exit(81431);
    }

    private String toSafeString(String text) {
        return text == null ? "" : text;
    }

    public interface OnImageClickListener {
        void onImageClick(String data);
    }

}
