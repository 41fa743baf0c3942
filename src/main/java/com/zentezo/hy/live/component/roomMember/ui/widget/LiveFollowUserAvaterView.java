/*
 * Draws a fixed-size avatar image inside a bordered frame, with an optional status label on top.
 * init inflates the layout and sizes the view; the setters then act on the three child views.
 * setBorderColor, setBorderNormalColor and setStateColor all write the same border, so whichever
 * runs last decides its color. Colors arrive either as int or long ARGB values that are turned
 * into hex strings and parsed, or as color resource ids.
 */
package com.zentezo.hy.live.component.roomMember.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.commonbusiness.R;

import ui.util.ScreenUtils;

import app.effect3.ImageLoaderHelper;

public class LiveFollowUserAvaterView extends FrameLayout {

    public Context context;
    public ImageView avatarView; // 用户头像
    public ShapeTvTextView stateView;// 头像顶部状态
    public GradientBorderLayout borderLayout;// 头像外部的框
    /**
     * Used for both width and height in init, making the view square.
     */
    public final int avatarSize = ScreenUtils.dpToPx(52);

    public LiveFollowUserAvaterView(@NonNull Context context) {
        this(context, null);
    }

    public LiveFollowUserAvaterView(@NonNull Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public LiveFollowUserAvaterView(@NonNull Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Every constructor ends here, so the child views are bound whichever constructor is used.
        init(context);
    }

    public final void init(Context context) {
        MethodTracer.i(15815);
        this.context = context;
        inflate(context, R.layout.live_view_follow_user_avater, this);
        // Square size taken from avatarSize.
        setLayoutParams(new LayoutParams(avatarSize, avatarSize));
        avatarView = findViewById(R.id.iv_user_avater);
        stateView = findViewById(R.id.tv_user_state);
        borderLayout = findViewById(R.id.iv_user_avater_layout);
        stateView.setEnableTouchEvent(false);
        MethodTracer.o(15815);
    }


    /**
     * 设置用户头像
     */
    public void setAvater(String avater) {
        MethodTracer.i(15826);
        // Circle crop with center crop, then full disk caching, a cross-fade and the default cover
        // as placeholder.
        ImageLoaderHelper.ImageLoaderBuilder builder = ImageLoaderHelper.newBuilder().load(avater).circle().centerCrop();
        builder.options.diskCacheAll();
        builder.crossFade().placeholder(R.drawable.base_default_user_cover).into(avatarView);
        MethodTracer.o(15826);
    }

    /**
     * 设置头像外部框的颜色
     */
    public void setBorderColor(int borderColor) {
        MethodTracer.i(15817);
        try {
            // 0x112233 gives "#112233" (opaque) and 0xFF112233 gives "#ff112233". A value that
            // parseColor rejects lands in the catch, which uses -1 (opaque white).
            String colorString = String.format("#%s", Integer.toHexString(borderColor));
            borderLayout.setBorderColors(Color.parseColor(colorString), Color.parseColor(colorString));
        } catch (Exception e) {
            e.printStackTrace();
            borderLayout.setBorderColors(-1, -1);
        }

        MethodTracer.o(15817);
    }

    /**
     * 设置默认的框颜色
     */
    public void setBorderNormalColor(int defaultColor) {
        MethodTracer.i(15818);
        // The same value goes to both border colors, giving a single-color border.
        borderLayout.setBorderColors(defaultColor, defaultColor);
        MethodTracer.o(15818);
    }


    /**
     * 头像顶部状态的文案
     */
    public void setState(String status) {
        MethodTracer.i(15819);
        // Null or empty text hides the label instead of showing a blank badge.
        if (TextUtils.isEmpty(status)) {
            stateView.setVisibility(GONE);
        } else {
            stateView.setVisibility(VISIBLE);
            stateView.setText(status);
        }
        MethodTracer.o(15819);
    }

    /**
     * 设置头像顶部状态的背景色
     */
    public void setStateColor(long statusColor) {
        MethodTracer.i(15816);
        // A negative value means no status: the label is hidden and the border made transparent.
        if (statusColor >= 0) {
            try {
                // For example 0xFF7B5CFFL becomes "#ff7b5cff"; a value above 32 bits gives more
                // than eight hex digits, which parseColor rejects and the catch absorbs.
                String colorString = String.format("#%s", Long.toHexString(statusColor));
                // The label is made visible before parsing, so a rejected string leaves it shown
                // with its previous background and the border unchanged.
                stateView.setVisibility(VISIBLE);
                stateView.setNormalBackgroundByParse(Color.parseColor(colorString));
                borderLayout.setBorderColors(Color.parseColor(colorString), Color.parseColor(colorString));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //没有数据就隐藏
            stateView.setVisibility(GONE);
            borderLayout.setBorderColors(Color.TRANSPARENT, Color.TRANSPARENT);
        }
        MethodTracer.o(15816);
    }

    /**
     * 设置头像顶部状态文案的字号
     */
    public void setStatusTextSize(float size) {
        MethodTracer.i(15825);
        stateView.setTextSize(size);
        MethodTracer.o(15825);
    }

    public void setTextColor(int colorRes) {
        MethodTracer.i(15820);
        // colorRes is a resource id, not an ARGB value; it is resolved against this view's
        // context.
        stateView.setNormaltextColor(ContextCompat.getColor(getContext(), colorRes));
        MethodTracer.o(15820);
    }

    public void setstorkeWidth(int stroke) {
        MethodTracer.i(15824);
        stateView.setstorkeWidth(stroke);
        MethodTracer.o(15824);
    }

}
