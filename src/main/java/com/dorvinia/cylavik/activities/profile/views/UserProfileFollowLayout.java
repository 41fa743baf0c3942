/*
 * Shows one followed user as an image plus a name, and inflates its own child layout when it is
 * constructed. The layout holds a rectangular and a round image view. Each load method makes its
 * target visible, hides the other and passes the URL to the shared image loader, so only the most
 * recently loaded shape is shown. Construction must finish before any load or setUserName call,
 * since the views are looked up there.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 关注用户的条目资源
 */
public class UserProfileFollowLayout extends LinearLayout {

    public ImageView rectImage;
    public RoundImageView roundImage;
    public TextView followUserName;

    public UserProfileFollowLayout(Context context) {
        this(context, null);
    }

    public UserProfileFollowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserProfileFollowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        MethodTracer.enter(1209);
        // Inflating with this view as root attaches the children to it, so the findViewById
        // lookups below can find them.
        inflate(getContext(), R.layout.layout_user_profile_follow, this);
        rectImage = findViewById(R.id.rect_img);
        roundImage = findViewById(R.id.round_img);
        followUserName = findViewById(R.id.follow_user_name);
        MethodTracer.exit(1209);
    }

    public void loadRectImage(String imgUrl) {
        MethodTracer.enter(1214);
        // Hiding the round view first keeps both shapes from showing at once.
        roundImage.setVisibility(GONE);
        rectImage.setVisibility(VISIBLE);
        // Center crop with no fade animation; loadRoundImage builds the same options.
        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .centerCrop()
                .dontAnimate()
                .build();
        LZImageLoader.getInstance().displayImage(imgUrl, rectImage, options);
        MethodTracer.exit(1214);
    }

    public void loadRoundImage(String imgUrl) {
        MethodTracer.enter(1212);
        roundImage.setVisibility(VISIBLE);
        rectImage.setVisibility(GONE);
        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .centerCrop()
                .dontAnimate()
                .build();
        LZImageLoader.getInstance().displayImage(imgUrl, roundImage, options);
        MethodTracer.exit(1212);
    }

    public void setUserName(String userName) {
        MethodTracer.enter(1216);
        followUserName.setText(userName);
        MethodTracer.exit(1216);
    }
}
