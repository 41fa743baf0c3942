/*
 * Badge that inflates a layout with a gender icon and an age text. From an integer gender code it
 * picks the background, the side padding and the icon. Codes 0 and 1 get their own icon and
 * background; any other code gets a neutral background and a hidden icon. setGenderAndAge combines
 * both parts and reports whether anything was shown. Every setter relies on the views that
 * initView looked up.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.cylavik.common.R;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;

/**
 * 性别和年龄显示view
 */

public class GenderAndAgeLayout extends RelativeLayout {
    /**
     * Assigned once in initView from the inflated layout.
     */
    public TextView ageView;
    public LinearLayout ageLayout;
    public FontTextView genderIconView;

    public GenderAndAgeLayout(Context context) {
        this(context, null);
    }

    public GenderAndAgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderAndAgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        MethodTracer.onMethodEnter(68251);
        // Inflating with this as the root attaches the layout's children directly to the badge.
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_gender_and_age, this);
        genderIconView = (FontTextView) findViewById(R.id.icon_gender_icon_view);
        ageView = (TextView) findViewById(R.id.tv_user_age);
        ageLayout = (LinearLayout) findViewById(R.id.ll_user_age_layout);
        MethodTracer.onMethodExit(68251);
    }

    public void setAge(int age) {
        MethodTracer.onMethodEnter(68257);
        // Zero clears the text; any other value, including a negative one, is shown as digits, so
        // 25 becomes "25".
        if (age == 0) {
            ageView.setText("");
            MethodTracer.onMethodExit(68257);
            return;
        }
        if (ageView != null) {
            ageView.setText(age + "");
        }
        MethodTracer.onMethodExit(68257);
    }
    /**
     * TextView.setTextSize treats the number as scaled sp.
     */
    public void setAgeSize(int size) {
        MethodTracer.onMethodEnter(68258);
        ageView.setTextSize(size);
        MethodTracer.onMethodExit(68258);
    }

    public void setContentMargin(int padding) {
        MethodTracer.onMethodEnter(68259);
        // These fresh wrap-content params replace the icon's previous layout params, so only the
        // right margin is set afterwards.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = padding;
        genderIconView.setLayoutParams(params);
        MethodTracer.onMethodExit(68259);
    }

    /**
     * 只设置性别icon
     * */
    public void setGenderAlone(int gender) {
        // Drops the gap between icon and age, since no age is expected next to the icon.
        MethodTracer.onMethodEnter(68253);
        setGenderIcon(gender);
        setContentMargin(0);
        MethodTracer.onMethodExit(68253);
    }
    public void setGenderIcon(int gender){
        MethodTracer.onMethodEnter(68252);
        // Code 0 shows the male icon, 1 the female icon; any other code hides the icon.
        if (gender == 0) {
            ageLayout.setPadding(DimenUtils.dpToPx(6.0F), 0, DimenUtils.dpToPx(6.0F), 0);
            setBackgroundResource(R.drawable.base_bg_user_gender_and_age);
            genderIconView.setText(getContext().getString(R.string.ic_male));
        } else if (gender == 1) {
            ageLayout.setPadding(DimenUtils.dpToPx(6.0F), 0, DimenUtils.dpToPx(6.0F), 0);
            setBackgroundResource(R.drawable.base_bg_user_gender_and_age_girl);
            genderIconView.setText(getContext().getString(R.string.ic_female));
        } else {
            // Neutral case: 8dp of side padding instead of 6dp.
            ageLayout.setPadding(DimenUtils.dpToPx(8.0F), 0, DimenUtils.dpToPx(8.0F), 0);
            setBackgroundResource(R.drawable.base_bg_user_gender_and_age_null);
        }
        // Only codes 0 and 1 keep the icon visible; for example, gender 2 gives GONE.
        genderIconView.setVisibility(gender == 0 || 1 == gender ? VISIBLE : GONE);
        MethodTracer.onMethodExit(68252);
    }

    public void setGenderIconSize(int size) {
        MethodTracer.onMethodEnter(68255);
        genderIconView.setTextSize(size);
        MethodTracer.onMethodExit(68255);
    }

    public Boolean setGenderAndAge(final int gender, final int age) {
        MethodTracer.onMethodEnter(68254);
        // Any positive age is shown whatever the gender. For example, (2, 30) displays "30" on the
        // neutral background and returns true.
        if (age > 0) {
            setAge(age);
            setGenderIcon(gender);
            MethodTracer.onMethodExit(68254);
            return true;
        } else {
            // With no age, the age text is left unchanged. The padding is zeroed after
            // setGenderIcon, overriding the 6dp it just set, so (1, 0) shows only the female icon
            // with no side padding.
            if (gender == 0 || gender == 1) {
                setGenderIcon(gender);
                ageLayout.setPadding(0, 0, 0, 0);
                MethodTracer.onMethodExit(68254);
                return true;
            }
        }
        MethodTracer.onMethodExit(68254);
        // Reached when age is 0 or less and the gender is neither 0 nor 1; no view has been
        // changed.
        return false;
    }
}
