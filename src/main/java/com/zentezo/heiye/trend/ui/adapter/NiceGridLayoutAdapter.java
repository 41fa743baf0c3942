/*
 * Binds a list of DetailImage items to grid cells inflated from item_square_trend_grid. convert
 * casts each element to DetailImage and hands it to loadImage, which finds the iv_pic view in the
 * cell and passes the image URL to LZImageLoader. The images are decoded as RGB_565, get a load
 * animation and a white rounded placeholder, and are resized to 120x120. A static Companion
 * exposes a shared options instance that is built once with the same settings but with no resize.
 */
package com.zentezo.heiye.trend.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.bean.DetailImage;
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NiceGridLayoutAdapter extends BaseQuickAdapter {

    @NotNull
    public static final Companion companion;
    /**
     * Built once in the static initializer and returned unchanged by getImageOptions, so every
     * caller gets the same instance.
     */
    public static final ImageLoaderOptions imageOptions;

    public static final class Companion {
        public Companion() {
        }

        public final ImageLoaderOptions getImageOptions() {
            MethodTracer.enter(52482);
            ImageLoaderOptions options = NiceGridLayoutAdapter.imageOptions;
            MethodTracer.exit(52482);
            return options;
        }
    }

    static {
        companion = new Companion();
        imageOptions = new ImageLoaderOptions.Builder().decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565).animation(com.dorvinia.cylavik.common.R.anim.base_anim_load_img).placeholder(R.drawable.base_bg_white_radius_4).build();
    }

    /**
     * If helper or its itemView is null, imageView becomes null, and a null detailImage gives a
     * null URL. Both nulls are forwarded unchanged to displayImage.
     */
    public void loadImage(@Nullable BaseViewHolder helper, @Nullable DetailImage detailImage) {
        MethodTracer.enter(49477);
        View itemView = helper != null ? helper.itemView : null;
        // The cast requires the iv_pic view in item_square_trend_grid to be an ImageView, or it
        // throws ClassCastException.
        ImageView imageView = itemView != null ? (ImageView) itemView.findViewById(R.id.iv_pic) : null;
        // Each grid cell is loaded with its own 120x120 sized options
        LZImageLoader.getInstance().displayImage(detailImage != null ? detailImage.url : null, imageView, new ImageLoaderOptions.Builder().decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565).animation(com.dorvinia.cylavik.common.R.anim.base_anim_load_img).placeholder(R.drawable.base_bg_white_radius_4).resize(120, 120).build());
        MethodTracer.exit(49477);
    }

    /**
     * The list may be null and is passed straight to BaseQuickAdapter. Every cell uses the single
     * layout item_square_trend_grid.
     */
    public NiceGridLayoutAdapter(@Nullable List<DetailImage> list) {
        super(R.layout.item_square_trend_grid, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object detailImage) {
        MethodTracer.enter(49479);
        loadImage(baseViewHolder, (DetailImage) detailImage);
        MethodTracer.exit(49479);
    }
}
