/*
 * Avatar widget that stacks a round image, a ring border and a status label, inflated from a
 * layout and wired up once in initView. Each setter changes one of these three children: the image
 * URL and size, the ring's size, width and colour, or the label's text, size and colours. The int
 * and long colour setters turn the value into a hex string and parse it back, falling back to
 * white or hiding parts when the value is negative or cannot be parsed.
 */
package com.dorvinia.cylavik.commonbusiness.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.commonbusiness.R;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import app.effect3.ImageLoaderHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveFollowUserAvaterView extends FrameLayout {

    public ImageView avatarView;             //头像控件
    public GradientBorderLayout borderLayout; //圆环
    public ShapeTvTextView stateView;       //状态
    public Context context;
    /**
     * 52 dp converted to pixels when the view is built; initView uses it for this view's own
     * square layout params.
     */
    public final int avatarSize = DimenUtils.dpToPx(52F); // 头像大小

    public LiveFollowUserAvaterView(@NonNull Context context) {
        this(context, null);
    }

    public LiveFollowUserAvaterView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveFollowUserAvaterView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        MethodTracer.enter(63017);
        this.context = context;
        inflate(context, R.layout.live_view_follow_user_avater, this);
        // Fixes this view as an avatarSize square until a parent or caller replaces the params.
        setLayoutParams(new LayoutParams(avatarSize, avatarSize));
        avatarView = findViewById(R.id.iv_user_avater);
        stateView = findViewById(R.id.tv_user_state);
        borderLayout = findViewById(R.id.iv_user_avater_layout);
        stateView.setEnableTouchEvent(false);
        MethodTracer.exit(63017);
    }

    public void setAvatarSize(int size) {
        MethodTracer.enter(63029);
        // Replaces the image's params with a centred square of size pixels; any earlier margins on
        // the image are dropped.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        avatarView.setLayoutParams(layoutParams);
        MethodTracer.exit(63029);
    }

    public void setBorderSize(int size) {
        MethodTracer.enter(63028);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        borderLayout.setLayoutParams(layoutParams);
        MethodTracer.exit(63028);
    }

    public void setBorderWidth(int px) {
        MethodTracer.enter(63030);
        borderLayout.setBorderWidth(px);
        MethodTracer.exit(63030);
    }

    public void setAvater(String faceUrl) {
        MethodTracer.enter(63033);
        ImageLoaderHelper.newBuilder().load(faceUrl).circle().centerCrop().placeholder(R.drawable.base_default_user_cover).into(avatarView);
        MethodTracer.exit(63033);
    }

    public void setBorderColor(int color) {
        MethodTracer.enter(63022);
        try {
            // Parsing succeeds only when the hex string has 6 or 8 digits. 0xFFFF0000 gives
            // #ffff0000 as it is; 0x00123456 gives #123456, which comes back opaque; 0x0000FF00
            // gives #ff00, which fails and leaves a white ring.
            String format = String.format("#%s", Integer.toHexString(color));
            borderLayout.setBorderColors(Color.parseColor(format), Color.parseColor(format));
        } catch (Exception e) {
            e.printStackTrace();
            borderLayout.setBorderColors(Color.WHITE, Color.WHITE);
        }
        MethodTracer.exit(63022);
    }

    /**
     * Takes a colour value and applies it directly to both border colours, with no hex parsing.
     */
    public void setBorderNormalColor(int color) {
        MethodTracer.enter(63024);
        borderLayout.setBorderColors(color, color);
        MethodTracer.exit(63024);
    }

    public void setState(String state) {
        MethodTracer.enter(63025);
        // Null or empty text hides the label instead of showing it blank.
        if (TextUtils.isEmpty(state)) {
            stateView.setVisibility(View.GONE);
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(state);
        }
        MethodTracer.exit(63025);
    }

    public void setStateColor(long color) {
        MethodTracer.enter(63019);
        // A negative value hides the label and makes the ring transparent. Otherwise the value is
        // parsed as hex, for example 0xFF00C853L gives #ff00c853, which colours both the label
        // background and the ring. On a parse failure only the stack trace is printed, and the
        // label has already been made visible.
        if (color >= 0) {
            try {
                String format = String.format("#%s", Long.toHexString(color));
                stateView.setVisibility(View.VISIBLE);
                stateView.setNormalBackgroundByParse(Color.parseColor(format));
                borderLayout.setBorderColors(Color.parseColor(format), Color.parseColor(format));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            stateView.setVisibility(View.GONE);
            borderLayout.setBorderColors(Color.TRANSPARENT, Color.TRANSPARENT);
        }
        MethodTracer.exit(63019);
    }

    public void setStatusTextSize(float textSize) {
        MethodTracer.enter(63032);
        stateView.setTextSize(textSize);
        MethodTracer.exit(63032);
    }

    public void setTextColor(int color) {
        MethodTracer.enter(63027);
        // Expects a colour resource id, not a colour value, and resolves it through the context.
        stateView.setNormaltextColor(ContextCompat.getColor(getContext(), color));
        MethodTracer.exit(63027);
    }

    public void setstorkeWidth(int px) {
        MethodTracer.enter(63031);
        stateView.setstorkeWidth(px);
        MethodTracer.exit(63031);
    }
}
