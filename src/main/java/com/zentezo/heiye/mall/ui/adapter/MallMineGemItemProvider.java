/*
 * Binds gem type rows in a multi-type list, where each row shows the gem's name, a collected
 * count, an SVGA icon and an optional corner mark image. The list matches MallMineGemItemBean
 * items through isInstance, uses the layout id as the view type, and builds a ViewHolder that
 * looks up its child views once. convert then fills those cached views for each bound item, using
 * two background drawables that the provider creates once.
 */
package com.zentezo.heiye.mall.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.heiye.mall.R;
import com.zentezo.heiye.mall.bean.MallMineGemItemBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import kotlin.text.StringsKt;

import shared.common.base.module.support.drawable.shape.ShapeBuilder;
import shared.media.image.loader.ImageLoadUtil;

public final class MallMineGemItemProvider extends ItemProvider<MallMineGemItemBean, MallMineGemItemProvider.ViewHolder> {

    /**
     * Built once per provider and set as the background on every row it binds, so all rows share
     * these two Drawable instances.
     */
    public final Drawable bgShape = ShapeBuilder.create(0)
            .cornerRadius(8.0f)
            .solidColor("#198858ff")
            .build();
    public final Drawable iconViewBgShape = ShapeBuilder.create(0)
            .cornerRadius(8.0f)
            .solidColor("#0a875aff")
            .build();

    @Override // com.dorvinia.cylavik.common.base.views.multiadapter.provider.ItemProvider
    @SuppressLint({"SetTextI18n"})
    public void convert(Context context, ViewHolder viewHolder, MallMineGemItemBean mallMineGemItemBean, int position) {
        viewHolder.itemView.setBackground(this.bgShape);
        viewHolder.getIconViewBg().setBackground(this.iconViewBgShape);
        viewHolder.getTvName().setText(mallMineGemItemBean.getName());
        // The count is joined into the label; for example, a collect count of 3 gives "已收集3个".
        // This joining is why SetTextI18n is suppressed.
        viewHolder.getTvCount().setText("已收集" + mallMineGemItemBean.getCollectCount() + "个");
        // The SVGA icon is loaded again from the bean's svgaCover on every bind.
        CommSvgaResEasyUtil.INSTANCE.loadSvga(context, viewHolder.getSvgaIcon(), mallMineGemItemBean.getSvgaCover(), null);
        String cornerMarkUrl = mallMineGemItemBean.getCornerMarkUrl();
        boolean hasCornerMark = true;
        // The corner mark image is loaded only when the URL is non-null and not whitespace-only.
        // Otherwise nothing is loaded and the image is cleared.
        if (cornerMarkUrl == null || StringsKt.isBlank(cornerMarkUrl)) {
            hasCornerMark = false;
            // Only the drawable is dropped here; no Glide request is cleared, unlike in the detail
            // view.
            viewHolder.getIvCornerMark().setImageDrawable(null);
        }
        if (hasCornerMark) {
            ImageLoadUtil imageLoadUtil = ImageLoadUtil.instance;
            String imageUrl = mallMineGemItemBean.getCornerMarkUrl();
            ImageView ivCornerMark = viewHolder.getIvCornerMark();
            // Loading goes through the shared ImageLoadUtil instance, using the context passed to
            // convert.
            imageLoadUtil.loadImage(context, imageUrl, ivCornerMark);
        }
    }

    @Override // com.dorvinia.cylavik.common.base.views.multiadapter.provider.ItemProvider
    public int layout() {
        return R.layout.mall_item_mine_gem_type;
    }

    @Override // com.dorvinia.cylavik.common.base.views.multiadapter.provider.ItemProvider
    public boolean isInstance(Object item, int position) {
        boolean matches = item instanceof MallMineGemItemBean;
        return matches;
    }

    @Override
    public int viewType() {
        // The layout id doubles as the view type.
        int layout = layout();
        return layout;
    }

    @Override
    public ViewHolder create(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up each child once at construction, so binds avoid repeated view searches.
     */
    public final class ViewHolder extends LzViewHolder<MallMineGemItemBean> {
        public final TextView tvName;
        public final TextView tvCount;
        public final View iconViewBg;
        public final SVGAImageView svgaIcon;
        public final ImageView ivCornerMark;

        public ViewHolder(View view) {
            super(view);
            // Each cast throws ClassCastException if the id resolves to a view of another type,
            // for example if svgaIcon is not an SVGAImageView.
            View nameView = getView(R.id.tvName);
            this.tvName = (TextView) nameView;
            View countView = getView(R.id.tvCount);
            this.tvCount = (TextView) countView;
            View iconBgView = getView(R.id.iconViewBg);
            this.iconViewBg = iconBgView;
            View svgaView = getView(R.id.svgaIcon);
            this.svgaIcon = (SVGAImageView) svgaView;
            View cornerMarkView = getView(R.id.ivCornerMark);
            this.ivCornerMark = (ImageView) cornerMarkView;
        }

        /**
         * The getters only return the views cached in the constructor.
         */
        public final View getIconViewBg() {
            return this.iconViewBg;
        }

        public final ImageView getIvCornerMark() {
            return this.ivCornerMark;
        }

        public final SVGAImageView getSvgaIcon() {
            return this.svgaIcon;
        }

        public final TextView getTvCount() {
            return this.tvCount;
        }

        public final TextView getTvName() {
            return this.tvName;
        }
    }
}
