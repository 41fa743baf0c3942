/*
 * Builds a round live-player badge from three centred children of a FrameLayout: a circular
 * background, a rounded cover image, and an SVGA wave on top, added in that order so each draws
 * over the previous. The wave animation is loaded on each attach and shown or hidden through
 * startWave and stopWave, while setLiveImgUrl loads the cover through LZImageLoader.
 */
package com.zentezo.hy.basic.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.library.LZImageLoader;

import image.loader.SvgaLoader;

import ui.util.ScreenUtils;

public class LivePlayerView extends FrameLayout {

    public ImageView backgroundImage;
    public RoundedImageView coverImage;
    public SVGAImageView waveView;
    /**
     * Asset path handed to SvgaLoader on attach.
     */
    public String waveSvgaPath = "svga/anim_voice_listen_wave.svga";

    public LivePlayerView(Context context) {
        this(context, null);
    }

    public LivePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getDimension returns pixels as float; the casts below truncate them.
        float mWidth = getResources().getDimension(R.dimen.general_width_56dp);
        float mHeight = getResources().getDimension(R.dimen.general_height_56dp);

        //背景图,最底层
        backgroundImage = new ImageView(context);
        backgroundImage.setImageResource(R.drawable.base_bg_circle_live_player);
        LayoutParams backlayoutParams = new LayoutParams((int) mWidth, (int) mHeight);
        backlayoutParams.gravity = Gravity.CENTER;
        addView(backgroundImage, backlayoutParams);

        //封面图，中间层
        coverImage = new RoundedImageView(context);
        // A corner radius of half the width makes the cover a circle when width and height match.
        coverImage.setCornerRadius(mWidth / 2);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setImageResource(R.drawable.base_ic_default_player_circle);
        // Shrinks the cover by 4dp in each dimension, leaving a 2dp rim of background on every
        // side.
        LayoutParams coverlayoutParams = new LayoutParams((int) mWidth - ScreenUtils.dpToPx(4f), (int) mHeight - ScreenUtils.dpToPx(4f));
        coverlayoutParams.gravity = Gravity.CENTER;
        addView(coverImage, coverlayoutParams);

        //声波图，表层
        waveView = new SVGAImageView(context);
        LayoutParams waveLayoutParams = new LayoutParams(ScreenUtils.dpToPx(22f), ScreenUtils.dpToPx(22f));
        waveLayoutParams.gravity = Gravity.CENTER;
        addView(waveView, waveLayoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so reattaching loads the animation again.
        SvgaLoader.loadSvga(waveView, waveSvgaPath, true);
    }

    public void startWave() {
        // Acts only when waveView.h() is false; stopWave acts only when it is true and also hides
        // the view.
        if (waveView != null && !waveView.h()) {
            waveView.setVisibility(VISIBLE);
            waveView.q();
        }
    }

    public void stopWave() {
        if (waveView != null && waveView.h()) {
            waveView.setVisibility(GONE);
            waveView.v(false);
        }
    }

    public void setLiveImgUrl(String url){
        // A null url is swapped for an empty string before reaching the loader.
        url = url == null ? "" : url;
        coverImage.setVisibility(VISIBLE);
        LZImageLoader.getInstance().displayImage(url, coverImage, ImageOptionsModel.LivePlayImageOptions);
    }
}
