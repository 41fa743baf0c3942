/*
 * Shows one gem detail row: an SVGA icon, a name, a description and an optional corner mark. The
 * constructor inflates the row layout and sets up the SVGA view and two shape drawables once.
 * setData runs for each bound item, stores the SVGA source in svgaCover and starts loading it
 * through loadRes. onAttachedToWindow restarts the animation when the view is attached again and
 * the icon is not already running.
 */
package com.zentezo.heiye.mall.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zentezo.heiye.mall.R;
import com.zentezo.heiye.mall.bean.MallMineGemDetailItemBean;
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

import kotlin.text.StringsKt;

import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder;
import com.zentezo.hy.common.glide.GlideImageLoader;

public final class MallMineGemDetailItemView extends ConstraintLayout {

    /**
     * setData assigns this and loadRes reads it, so the assignment must come before the loadRes
     * call.
     */
    public String svgaCover;
    public final Drawable cornerMarkBgShape;
    public final Drawable iconViewBgShape;

    public MallMineGemDetailItemView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Inflates into this view, then sets up the svgaIcon child: it is not cleared on detach,
        // uses 80 by 80 frames, and is cached under the key "cacheMallMineGem".
        ViewGroup.inflate(getContext(), R.layout.mall_item_mine_gem_detail, this);
        ((LtSvgaImageView) findViewById(R.id.svgaIcon)).setClearsAfterDetached(false);
        ((LtSvgaImageView) findViewById(R.id.svgaIcon)).setFrameHeight(80);
        ((LtSvgaImageView) findViewById(R.id.svgaIcon)).setFrameWidth(80);
        ((LtSvgaImageView) findViewById(R.id.svgaIcon)).setNeedCache(true);
        ((LtSvgaImageView) findViewById(R.id.svgaIcon)).setMemoryKey("cacheMallMineGem");
        // Both shapes are built once per view and reused on every setData call.
        this.cornerMarkBgShape = ShapeBuilder.create(0).cornerRadius(8.0f).solidColor("#19ffffff").build();
        this.iconViewBgShape = ShapeBuilder.create(0).topLeftRadius(8.0f).bottomRightRadius(8.0f).solidColor("#875aff").build();
    }

    private final void loadRes() {
        CommSvgaResEasyUtil commSvgaResEasyUtil = CommSvgaResEasyUtil.INSTANCE;
        Context context = getContext();
        LtSvgaImageView ltSvgaImageView = (LtSvgaImageView) findViewById(R.id.svgaIcon);
        commSvgaResEasyUtil.loadSvga(context, ltSvgaImageView, this.svgaCover, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A visibility of 0 is View.VISIBLE, so a visible icon that is not animating is started
        // again after the view is reattached.
        if (((LtSvgaImageView) findViewById(R.id.svgaIcon)) != null && ((LtSvgaImageView) findViewById(R.id.svgaIcon)).getVisibility() == 0 && !((LtSvgaImageView) findViewById(R.id.svgaIcon)).isAnimating()) {
            ((LtSvgaImageView) findViewById(R.id.svgaIcon)).startAnimation();
        }
    }

    public final void setData(MallMineGemDetailItemBean mallMineGemDetailItemBean) {
        // The drawable held in cornerMarkBgShape goes into iconViewBg through Glide, while
        // iconViewBgShape becomes the background of tvCornerMark.
        Glide.with(getContext()).load(this.cornerMarkBgShape).into((ImageView) findViewById(R.id.iconViewBg));
        ((TextView) findViewById(R.id.tvName)).setText(mallMineGemDetailItemBean.getName());
        ((TextView) findViewById(R.id.tvDesc)).setText(mallMineGemDetailItemBean.getDesc());
        this.svgaCover = mallMineGemDetailItemBean.getSvgaCover();
        ((TextView) findViewById(R.id.tvCornerMark)).setBackground(this.iconViewBgShape);
        loadRes();
        TextView textView = (TextView) findViewById(R.id.tvCornerMark);
        boolean cornerMarkBlank = true;
        // A corner mark type of 1 shows tvCornerMark (0, VISIBLE), and any other value hides it
        // (8, GONE); for example, type 2 gives GONE. This does not depend on the URL check below.
        textView.setVisibility(1 == mallMineGemDetailItemBean.getCornerMarkType() ? 0 : 8);
        String cornerMarkUrl = mallMineGemDetailItemBean.getCornerMarkUrl();
        if (cornerMarkUrl != null && !StringsKt.isBlank((CharSequence) cornerMarkUrl)) {
            cornerMarkBlank = false;
        }
        // A null or blank URL skips loading, and the image view is cleared.
        if (!cornerMarkBlank) {
            GlideImageLoader imageLoadUtil = GlideImageLoader.INSTANCE;
            Context context = getContext();
            String imageUrl = mallMineGemDetailItemBean.getCornerMarkUrl();
            ImageView imageView = (ImageView) findViewById(R.id.ivCornerMark);
            imageLoadUtil.loadImage(context, imageUrl, imageView);
        } else {
            ImageView imageView = (ImageView) findViewById(R.id.ivCornerMark);
            // Clearing the Glide target and the drawable keeps a rebound view from showing the
            // previous item's corner mark.
            Glide.with(getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
