/*
 * Shows a circular user avatar inside a gradient border, with an optional state label on top. The
 * view sizes itself to a 52dp square. Callers set the image URL, the avatar and border sizes, the
 * border colours and the label's text and colour. setStateColor drives the label background and
 * the border together, and a negative value hides the label and sets both border colours to 0.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.effect3.ImageLoaderHelper;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFollowUserAvaterView extends FrameLayout {

    private ImageView avatarView;// 头像
    private Context context;
    private GradientBorderLayout borderLayout;// 头像外的边框
    private ShapeTvTextView stateView;
    /**
     * 52dp converted to pixels once per instance and used for both width and height.
     */
    private final int avatarSize = DensityUtils.dpToPx(52.f);

    public LiveFollowUserAvaterView(@NonNull Context context) {
        this(context, null);
    }


    private void init(@NonNull Context context) {
        this.context = context;
        inflate(context, R.layout.view_live_follow_user_avater, this);
        // The view sets its own square layout params. A parent that adds it with explicit params
        // replaces them.
        setLayoutParams(new LayoutParams(avatarSize, avatarSize));
        avatarView = findViewById(R.id.iv_user_avater);
        stateView = findViewById(R.id.tv_user_state);
        borderLayout = findViewById(R.id.iv_user_avater_layout);
        // The state label is set so it does not take touch events.
        stateView.setEnableTouchEvent(false);
    }

    public LiveFollowUserAvaterView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public LiveFollowUserAvaterView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void setBorderLayoutSize(int borderLayoutSize) {
        // A new centered square replaces the border's params, so any margins from the inflated
        // layout are dropped.
        LayoutParams layoutParams = new LayoutParams(borderLayoutSize, borderLayoutSize);
        layoutParams.gravity = Gravity.CENTER;
        borderLayout.setLayoutParams(layoutParams);
    }

    public void setBorderWidth(int borderWidth) {
        borderLayout.setBorderWidth(borderWidth);
    }

    public void setImageSize(int size) {
        // Same as the border: a centered square of the given pixel size.
        LayoutParams newavatarLayoutParams = new LayoutParams(size, size);
        newavatarLayoutParams.gravity = Gravity.CENTER;
        avatarView.setLayoutParams(newavatarLayoutParams);
    }

    /**
     * 传入头像地址
     *
     * @param cover
     */
    public void setAvater(String cover) {
        // The image is loaded with a circle crop and center crop and cached to disk, and
        // default_user_cover is shown until it arrives.
        ImageLoaderHelper.ImageLoaderBuilder builder = ImageLoaderHelper.newBuilder().load(cover).circle().centerCrop();
        builder.options.diskCacheAll();
        builder.placeholder(R.drawable.default_user_cover).into(avatarView);
    }

    /**
     * 设置边框颜色
     * @param color
     */
    public void setBorderColor(int color) {
        try {
            // The int is masked to its unsigned 32-bit value, so the hex has at most eight digits.
            // For example, 0x7F112233 gives "#7f112233". Values that parseColor rejects land in
            // the catch, which sets -1, opaque white.
            String colors = String.format("#%s", Long.toHexString(color & 0xFFFFFFFFL));
            borderLayout.setBorderColors(Color.parseColor(colors), Color.parseColor(colors));
        } catch (Exception e) {
            e.printStackTrace();
            borderLayout.setBorderColors(-1, -1);
        }
    }
    
    /**
     * 设置边框常规颜色
     *
     * @param color
     */
    public void setBorderNormalColor(int color) {
        // The int is used as is, with no hex round-trip, so no value can fail here.
        borderLayout.setBorderColors(color, color);
    }

    /**
     * 传入需要显示的状态
     *
     * @param state
     */
    public void setState(String state) {
        if (TextUtils.isEmpty(state)) {
            stateView.setVisibility(GONE);
        } else {
            stateView.setVisibility(VISIBLE);
            stateView.setText(state);
        }
    }

    /**
     * 设置状态背景颜色
     *
     * @param color
     */
    public void setStateColor(long color) {
        // Zero and up are turned into hex without masking. For example, 0xFF112233 gives
        // "#ff112233" and 0x112233 gives "#112233", both of which parseColor accepts.
        if (color >= 0L) {
            try {
                // A short value such as 0 gives "#0", which parseColor rejects. The label has
                // already been made visible by then, so it stays visible with its old background
                // and the border is unchanged.
                String colors = String.format("#%s", Long.toHexString(color));
                stateView.setVisibility(VISIBLE);
                stateView.setNormalBackgroundByParse(Color.parseColor(colors));
                borderLayout.setBorderColors(Color.parseColor(colors), Color.parseColor(colors));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//没有就隐藏
            stateView.setVisibility(GONE);
            borderLayout.setBorderColors(0, 0);
        }
    }

    /**
     * 设置文字大小
     *
     * @param size
     */
    public void setStatusTextSize(float size) {
        stateView.setTextSize(size);
    }

    public void setTextColor(int color) {
        // The argument is a colour resource id, which is turned into a colour value through the
        // context.
        stateView.setNormaltextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setstorkeWidth(int storkeWidth) {
        stateView.setstorkeWidth(storkeWidth);
    }

}
