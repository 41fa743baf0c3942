/*
 * A compound view that inflates a layout holding an image and an icon-font tip, and exposes
 * setters for both. setTipText shows the tip text in the green colour resource when the flag is
 * true and in the other colour resource otherwise.
 */
package com.dorvinia.cylavik.authentication.ui.widgets;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.dorvinia.cylavik.authentication.R;

public class TakeIdentityImage extends RelativeLayout {

    public ImageView imageView;

    public IconFontTextView tipIcon;

    public TakeIdentityImage(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here, so the layout is inflated exactly once per
     * view.
     */
    public TakeIdentityImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.authentication_view_take_identity_image, this);
        imageView = findViewById(R.id.image);
        tipIcon = findViewById(R.id.take_ic);

    }

    public void setImage(@DrawableRes int res) {
        imageView.setImageResource(res);
    }

    /**
     * The flag only selects between two colour resources; the text is set the same way in both
     * cases.
     */
    public void setTipText(String res, boolean isTrue) {
        tipIcon.setText(res);
        if (isTrue) {
            tipIcon.setTextColor(getResources().getColor(R.color.authentication_shamrock_green));
        } else {
            tipIcon.setTextColor(getResources().getColor(R.color.authentication_color_fe5353));

        }
    }
    
}
