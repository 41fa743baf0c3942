/*
 * Settings row that inflates a layout with a title, description, right icon, close icon and
 * divider, and passes each setter on to one of those children. Every constructor calls initViews,
 * and all setters read the fields it assigns. Setting a click action on the close icon also makes
 * it visible, while setCloseVisbility shows or hides it on its own.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class InterpretLineItem extends RelativeLayout {

    public TextView titleView;
    public TextView descriptionView;
    public IconFontTextView rightIconView;
    public IconFontTextView closeIconView;
    public View dividerView;

    public InterpretLineItem(Context context) {
        super(context);
        initViews();
    }

    public InterpretLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InterpretLineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        MethodTracer.i(49737);
        // The children are attached to this row, and their ids must match the lookups below.
        LayoutInflater.from(getContext()).inflate(R.layout.base_view_interpret_line_item, this, true);
        titleView = (TextView) findViewById(R.id.interpret_title);
        descriptionView = (TextView) findViewById(R.id.interpret_desc);
        rightIconView = (IconFontTextView) findViewById(R.id.right_icon_font);
        dividerView = findViewById(R.id.interpret_divider_line);
        closeIconView = (IconFontTextView) findViewById(R.id.icon_font_close);
        MethodTracer.o(49737);
    }

    public void setTitle(@StringRes int title) {
        MethodTracer.i(49738);
        titleView.setText(title);
        MethodTracer.o(49738);
    }

    public void setDescription(String desc) {
        MethodTracer.i(49739);
        descriptionView.setText(desc);
        MethodTracer.o(49739);
    }

    /**
     * TextView.setText(int) treats the value as a string resource id, not a number to display.
     */
    public void setDescription(int desc) {
        MethodTracer.i(49740);
        descriptionView.setText(desc);
        MethodTracer.o(49740);
    }

    public void setDescriptionHint(String hint) {
        MethodTracer.i(49741);
        descriptionView.setHint(hint);
        MethodTracer.o(49741);
    }

    /**
     * As with setText(int), the value is a string resource id.
     */
    public void setDescriptionHint(int hint) {
        MethodTracer.i(49742);
        descriptionView.setHint(hint);
        MethodTracer.o(49742);
    }

    public void setDescriptionMaxLines(int descriptionMaxLines) {
        MethodTracer.i(49743);
        descriptionView.setMaxLines(descriptionMaxLines);
        MethodTracer.o(49743);
    }

    public void setRightIconFont(@StringRes int resId) {
        MethodTracer.i(49744);
        rightIconView.setText(resId);
        MethodTracer.o(49744);
    }

    /**
     * 右侧图标字体颜色
     */
    public void setRightIconFontColor(@ColorRes int colorId) {
        MethodTracer.i(49745);
        // Resolves a colour resource id, without a theme, to a colour value.
        rightIconView.setTextColor(getResources().getColor(colorId));
        MethodTracer.o(49745);
    }

    public void setRightIconFont(String text) {
        MethodTracer.i(49747);
        rightIconView.setText(text);
        MethodTracer.o(49747);
    }

    /**
     * 是否显示分割线
     */
    public void setDividerLinerVisible(int visible) {
        MethodTracer.i(49748);
        // Takes View visibility constants: VISIBLE, INVISIBLE or GONE.
        dividerView.setVisibility(visible);
        MethodTracer.o(49748);
    }

    /**
     * 设置分割线高度
     *
     * @param lineHeightPx 单位 PX
     */
    public void setDividerLinerHeight(int lineHeightPx) {
        MethodTracer.i(49749);
        // Inside this class LayoutParams means RelativeLayout.LayoutParams, so the cast works only
        // when the divider's parent gives it that type. setLayoutParams is called again so the new
        // height takes effect.
        LayoutParams layoutParams = (LayoutParams) dividerView.getLayoutParams();
        layoutParams.height = lineHeightPx;
        dividerView.setLayoutParams(layoutParams);
        MethodTracer.o(49749);
    }

    /**
     * 设置TitleColor
     */
    public void setTitleColor(int color) {
        MethodTracer.i(49750);
        // findViewById returns null when an id is missing from the inflated layout, so these
        // colour setters do nothing in that case.
        if (null != titleView) {
            titleView.setTextColor(color);
        }
        MethodTracer.o(49750);
    }

    /**
     * 设置descriptionColor
     */
    public void setDescriptionColor(int color) {
        MethodTracer.i(49751);
        if (null != descriptionView) {
            descriptionView.setTextColor(color);
        }
        MethodTracer.o(49751);
    }

    /**
     * 设置DividerColor
     */
    public void setDividerColor(int color) {
        MethodTracer.i(49752);
        if (null != dividerView) {
            dividerView.setBackgroundColor(color);
        }
        MethodTracer.o(49752);
    }

    /**
     * 设置右侧关闭图标的点击事件
     */
    public void setRightCloseAction(OnClickListener clickListener) {
        MethodTracer.i(49753);
        // A null listener changes nothing; it neither hides the icon nor clears an earlier
        // listener.
        if (clickListener != null) {
            closeIconView.setVisibility(View.VISIBLE);
            closeIconView.setOnClickListener(clickListener);
        }
        MethodTracer.o(49753);
    }

    /**
     * 设置右侧关闭图标显示隐藏
     */
    public void setCloseVisbility(boolean visbility) {
        MethodTracer.i(49754);
        if (null != closeIconView) {
            // false means GONE rather than INVISIBLE, so the icon's space in the row is freed.
            closeIconView.setVisibility(visbility ? View.VISIBLE : View.GONE);
        }
        MethodTracer.o(49754);
    }

}
