/*
 * Inflates a badge holding a gender icon and an age label, and styles it from a gender code. Codes
 * 0 and 1 each choose their own background and icon glyph with 6dp side padding; any other code
 * chooses a neutral background with 8dp padding and hides the icon. updateGenderAndAge combines
 * age binding with this styling and reports whether anything was shown. The setters use the child
 * fields that initViews fills in from each constructor.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.common.util.AgeValidator;
import com.dorvinia.cylavik.common.R;

import ui.util.ScreenUtils;

public class GenderAndAgeLayout extends RelativeLayout {

    public FontTextView genderIconView;
    public TextView ageView;
    public LinearLayout ageLayout;

    public GenderAndAgeLayout(Context context) {
        this(context, null);
    }

    public GenderAndAgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderAndAgeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        MethodTracer.i(49623);
        // The two-argument inflate with a root attaches the inflated children to this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_gender_and_age, this);
        genderIconView = (FontTextView) findViewById(R.id.icon_gender_icon_view);
        ageView = (TextView) findViewById(R.id.tv_user_age);
        ageLayout = (LinearLayout)findViewById(R.id.ll_user_age_layout);
        MethodTracer.o(49623);
    }

    /**
     * 设置性别按钮的样式
     *
     * @param gender 1是女，0是男
     */
    public void setGenderIcon(int gender) {
        MethodTracer.i(49624);
        if (0 == gender) {
            ageLayout.setPadding(ScreenUtils.dpToPx(6f), 0, ScreenUtils.dpToPx(6f), 0);
            setBackgroundResource(R.drawable.base_bg_user_gender_and_age);
            genderIconView.setText(getContext().getString(R.string.ic_male));
        } else if (1 == gender) {
            ageLayout.setPadding(ScreenUtils.dpToPx(6f), 0, ScreenUtils.dpToPx(6f), 0);
            setBackgroundResource(R.drawable.base_bg_user_gender_and_age_girl);
            genderIconView.setText(getContext().getString(R.string.ic_female));
        } else {
            // For an unknown code the icon text is left as it was; the icon is hidden below
            // instead.
            ageLayout.setPadding(ScreenUtils.dpToPx(8f), 0, ScreenUtils.dpToPx(8f), 0);
            setBackgroundResource(R.drawable.base_bg_user_gender_and_age_null);
        }

        genderIconView.setVisibility((0 == gender || 1 == gender) ? View.VISIBLE : View.GONE);
        MethodTracer.o(49624);
    }

    /**
     * 单独设置性别，不带年龄
     */
    public void setGenderAlone(int gender) {
        MethodTracer.i(49625);
        // A zero margin removes the gap the icon would leave before an age that is not shown here.
        setGenderIcon(gender);
        setContentMargin(0);
        MethodTracer.o(49625);
    }

    /**
     * Returns TRUE when age is positive, or when there is no age but gender is 0 or 1; otherwise
     * it changes nothing and returns FALSE. For example, (2, 25) shows the age on the neutral
     * background with the icon hidden, while (2, 0) returns FALSE.
     */
    public Boolean updateGenderAndAge(int gender, int age) {
        MethodTracer.i(49626);
        if (age > 0) {
            setAge(age);
            setGenderIcon(gender);
            MethodTracer.o(49626);
            return Boolean.TRUE;
        } else if (gender == 0 || gender == 1) {
            setGenderIcon(gender);
            // Must come after setGenderIcon, which would otherwise put back its 6dp padding; the
            // zero padding suits a badge with no age text.
            ageLayout.setPadding(0, 0, 0, 0);
            MethodTracer.o(49626);
            return Boolean.TRUE;
        }
        MethodTracer.o(49626);
        return Boolean.FALSE;
    }

    /**
     * 设置性别图标字体大小
     */
    public void setGenderIconSize(int sizeDp) {
        MethodTracer.i(49627);
        // TextView.setTextSize(float) treats the value as scaled pixels.
        genderIconView.setTextSize(sizeDp);
        MethodTracer.o(49627);
    }

    /**
     * 设置年龄数字大小
     */
    public void setAgeSize(int sizeDp) {
        MethodTracer.i(49629);
        ageView.setTextSize(sizeDp);
        MethodTracer.o(49629);
    }

    /**
     * 设置年龄
     */
    public void setAge(int age) {
        MethodTracer.i(49628);
        // How the age is turned into text is left to AgeValidator.
        AgeValidator.INSTANCE.bindAge(ageView, age);
        MethodTracer.o(49628);
    }

    /**
     * 设置性别图标的右边距
     */
    public void setContentMargin(int marginDp) {
        MethodTracer.i(49630);
        // Fresh WRAP_CONTENT params replace any earlier params on the icon. The margin is converted
        // from dp to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ScreenUtils.dpToPx(marginDp);
        genderIconView.setLayoutParams(params);
        MethodTracer.o(49630);
    }

}
