/*
 * A settings-row widget: a vertical LinearLayout whose content is inflated from a row layout
 * chosen by a type, optionally followed by a divider. Callers obtain it through fromActivity,
 * fromView or create, which call setContentView; every other setter looks children up by fixed ids
 * and so acts only on the layout inflated last, and most of them skip the work when that layout
 * lacks the id. Clicks on the inner settings_btn, button1, the switch or tvButtonDesc all pass
 * through onClick. onClick applies a shared throttle built from clickIntervalMs and lastClickTime,
 * then forwards to externalClickListener or buttonClickListener. Most methods bracket their body
 * with MethodTracer enter and exit calls under one id, and each return path calls exit first.
 */
package com.zentezo.hy.basic.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.library.LZImageLoader;

import app.common.AppContextHolder;
import common.StringUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

/**
 * Implements OnClickListener itself so that this one object can be installed on inner child views;
 * listeners the caller supplies are stored in fields and only called from onClick.
 */
public class SettingsButton extends LinearLayout implements View.OnClickListener {

    /**
     * Every constant has its own case in getLayoutRes selecting a row layout; apart from that,
     * only NORMAL_SWITCH_NEW changes behaviour, by unlocking the setSwitchTrackDrawable overloads.
     */
    public enum SettingsBtnType {
        NORMAL,
        NORMAL_TEXT,
        NORMAL_TEXT_PLUS_ICON,
        NORMAL_TEXT_PLUS,
        NORMAL_NUM,
        NORMAL_NEW,
        NORMAL_SUBTEXT,
        NORMAL_CONTAINER,
        NORMAL_BUTTON,
        NORMAL_PHOTO,
        NORMAL_SELECTOR,
        NORMAL_SWITCH,
        NORMAL_SWITCH_NEW,
        NORMAL_TEXT_NO_PADDING_HORIZONTAL,
        NORMAL_SWITCH_NO_PADDING_HORIZONTAL,
    }


    /**
     * Assigned by setContentView and null until then, so the type check in setSwitchTrackDrawable
     * rejects every call made before inflation.
     */
    public SettingsBtnType btnType;

    /**
     * Taken from the show_divider attribute, default true, and read only by setContentView;
     * setShowDivider does not write this field, so a later setContentView falls back to this
     * value.
     */
    public boolean showDivider;

    /**
     * 是否阻止点击事件
     */
    public boolean clickBlocked = false;

    /**
     * 点击间隔时间（毫秒），默认0ms
     */
    public long clickIntervalMs = 0;

    /**
     * 上次点击时间
     */
    public long lastClickTime = 0;

    /**
     * Passing null attributes makes obtainStyledAttributes return defaults, so showDivider starts
     * as true for code-created instances.
     */
    public SettingsButton(Context context) {
        this(context, null);
    }

    public SettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation stacks the inflated row layout above the divider that
        // setContentView may append after it.
        setOrientation(LinearLayout.VERTICAL);

        // Only one attribute is needed, so the TypedArray is recycled straight away, as the
        // platform requires once values are read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsButton);
        showDivider = a.getBoolean(R.styleable.SettingsButton_show_divider, true);
        a.recycle();

    }

    /** The name most pages use for fromActivity. */
    public static SettingsButton create(final Activity activity, final int btnId, final SettingsBtnType type) {
        // Same lookup, cast and inflation as fromActivity, with no tracing of its own.
        return fromActivity(activity, btnId, type);
    }

    /**
     * btnId must name a SettingsButton in the activity's current content, or the cast fails. Each
     * call re-inflates the content, which discards children, texts and listeners set up by earlier
     * calls.
     */
    public static SettingsButton fromActivity(final Activity activity, final int btnId, final SettingsBtnType type) {
        MethodTracer.onMethodEnter(49804);
        SettingsButton btn = (SettingsButton) activity.findViewById(btnId);
        btn.setContentView(type);
        MethodTracer.onMethodExit(49804);
        return btn;
    }

    /**
     * Same as fromActivity but searches only the given view's subtree, so the id must be unique
     * within that subtree.
     */
    public static SettingsButton fromView(final View view, final int btnId, final SettingsBtnType type) {
        MethodTracer.onMethodEnter(49806);
        SettingsButton btn = (SettingsButton) view.findViewById(btnId);
        btn.setContentView(type);
        MethodTracer.onMethodExit(49806);
        return btn;
    }

    /**
     * Returns the text1 child cast to TextView, or null when the current row layout has none;
     * setTitleViewTextStyle relies on that null to skip.
     */
    private TextView getTitleView() {
        MethodTracer.onMethodEnter(49823);
        View title = findViewById(android.R.id.text1);
        if (title != null) {
            TextView titleView = (TextView) title;
            MethodTracer.onMethodExit(49823);
            return titleView;
        }
        MethodTracer.onMethodExit(49823);
        return null;
    }

    /**
     * Each case copies the layout id into a local so the exit call can run before the return. For
     * example, NORMAL_SWITCH_NEW yields base_inc_settings_btn_switch_new. default gives the same
     * simple layout as NORMAL. A null type throws NullPointerException from the switch.
     */
    public int getLayoutRes(SettingsBtnType type) {
        MethodTracer.onMethodEnter(49811);
        switch (type) {
            case NORMAL:
                int base_inc_settings_btn_simple = R.layout.base_inc_settings_btn_simple;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_simple;
            case NORMAL_TEXT:
                int base_inc_settings_btn_text = R.layout.base_inc_settings_btn_text;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_text;
            case NORMAL_TEXT_PLUS_ICON:
                int base_inc_settings_btn_text_plus_icon = R.layout.base_inc_settings_btn_text_plus_icon;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_text_plus_icon;
            case NORMAL_TEXT_PLUS:
                int base_inc_settings_btn_text_plus = R.layout.base_inc_settings_btn_text_plus;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_text_plus;
            case NORMAL_NUM:
                int base_inc_settings_btn_num = R.layout.base_inc_settings_btn_num;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_num;
            case NORMAL_NEW:
                int base_inc_settings_btn_new = R.layout.base_inc_settings_btn_new;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_new;
            case NORMAL_SUBTEXT:
                int base_inc_settings_btn_subtext = R.layout.base_inc_settings_btn_subtext;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_subtext;
            case NORMAL_CONTAINER:
                int base_inc_settings_btn_container = R.layout.base_inc_settings_btn_container;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_container;
            case NORMAL_BUTTON:
                int base_inc_settings_btn_button = R.layout.base_inc_settings_btn_button;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_button;
            case NORMAL_PHOTO:
                int base_inc_settings_btn_photo = R.layout.base_inc_settings_btn_photo;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_photo;
            case NORMAL_SELECTOR:
                int base_inc_settings_btn_selector = R.layout.base_inc_settings_btn_selector;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_selector;
            case NORMAL_SWITCH:
                int base_inc_settings_btn_switch = R.layout.base_inc_settings_btn_switch;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_switch;
            case NORMAL_SWITCH_NO_PADDING_HORIZONTAL:
                int base_inc_settings_btn_switch_no_padding_horizontal = R.layout.base_inc_settings_btn_switch_no_padding_horizontal;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_switch_no_padding_horizontal;
            case NORMAL_SWITCH_NEW:
                int base_inc_settings_btn_switch_new = R.layout.base_inc_settings_btn_switch_new;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_switch_new;



            case NORMAL_TEXT_NO_PADDING_HORIZONTAL:
                int base_inc_settings_btn_text_no_padding_horizontal = R.layout.base_inc_settings_btn_text_no_padding_horizontal;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_text_no_padding_horizontal;
            default:
                int base_inc_settings_btn_simple2 = R.layout.base_inc_settings_btn_simple;
                MethodTracer.onMethodExit(49811);
                return base_inc_settings_btn_simple2;
        }
    }

    /**
     * 是否switch buutton选中
     */
    public boolean isSwitchChecked() {
        // When the current layout has no settings_switch this returns true, so a caller cannot
        // tell "no switch" from "checked".
        MethodTracer.onMethodEnter(49853);
        Switch switchBtn = (Switch) findViewById(R.id.settings_switch);
        if (switchBtn != null) {
            boolean isChecked = switchBtn.isChecked();
            MethodTracer.onMethodExit(49853);
            return isChecked;
        } else {
            MethodTracer.onMethodExit(49853);
            return true;
        }
    }

    /**
     * Receives clicks that onClick gets from button1, settings_switch or tvButtonDesc. The parent
     * argument is always this widget.
     */
    public interface OnButtonClickListener {
        /**
         * 按钮点击事件
         *
         * @param parent 本控件
         * @param view   被点击的控件（实际是button控件）
         */
        void onButtonClick(SettingsButton parent, View view);
    }

    /**
     * Set by setOnButtonClickListener; onClick skips it while null.
     */
    public OnButtonClickListener buttonClickListener;

    /**
     * 点击间隔过小（或连点）
     *
     * @return true: 阻止点击响应
     */
    public final boolean isClickTooFast() {
        // A permitted click moves lastClickTime forward, so this must run once per click. With an
        // interval of 500 and lastClickTime 1000, a click at 1300 is blocked and leaves
        // lastClickTime at 1000; a click at 1600 passes and sets it to 1600. Blocked clicks never
        // extend the window.
        MethodTracer.onMethodEnter(49839);
        // 未设置则永远不阻止
        if (clickIntervalMs <= 0) {
            MethodTracer.onMethodExit(49839);
            return false;
        }

        // elapsedRealtime is monotonic, so changing the wall clock cannot open or close the
        // throttle window.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < clickIntervalMs) {
            // 距离上次点击的时间小于设置的间隔，阻止响应
            MethodTracer.onMethodExit(49839);
            return true;
        } else {
            // 大于间隔，允许响应，并更新上次点击的时间
            lastClickTime = now;
            MethodTracer.onMethodExit(49839);
            return false;
        }
    }

    /**
     * text and color are resource ids, size is in dp. The size is converted to pixels and applied
     * to both width and height, and only when the parent uses RelativeLayout or LinearLayout
     * params; under any other parent the icon keeps its size.
     */
    public void setIconText(int text, int size, int color) {
        MethodTracer.onMethodEnter(49834);
        IconFontTextView iconText = (IconFontTextView) findViewById(R.id.settings_btn_icon_text);
        if (iconText != null) {
            iconText.setText(text);
            iconText.setTextColor(getResources().getColor(color));
            iconText.setVisibility(VISIBLE);

            if (iconText.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconText.getLayoutParams();
                params.width = DensityUtils.dpToPx(AppContextHolder.getContext(), size);
                params.height = DensityUtils.dpToPx(AppContextHolder.getContext(), size);
                iconText.setLayoutParams(params);
            } else if (iconText.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconText.getLayoutParams();
                params.width = DensityUtils.dpToPx(AppContextHolder.getContext(), size);
                params.height = DensityUtils.dpToPx(AppContextHolder.getContext(), size);
                iconText.setLayoutParams(params);
            }
        }
        MethodTracer.onMethodExit(49834);
    }

    /**
     * Both arguments are resource ids, resolved here; button1 must be an IconFontTextView in the
     * layouts that contain it.
     */
    public void setButtonTextAndColor(int text, int color) {
        MethodTracer.onMethodEnter(49846);
        IconFontTextView iconText = (IconFontTextView) findViewById(android.R.id.button1);
        if (iconText != null) {
            iconText.setText(getResources().getString(text));
            iconText.setTextColor(getResources().getColor(color));
        }
        MethodTracer.onMethodExit(49846);
    }

    /**
     * findViewById yields null when the current layout has no settings_btn_part_container, and the
     * cast passes that null through to the caller.
     */
    public LinearLayout getContainer() {
        MethodTracer.onMethodEnter(49841);
        LinearLayout container = (LinearLayout) findViewById(R.id.settings_btn_part_container);
        MethodTracer.onMethodExit(49841);
        return container;
    }

    /**
     * Like setIconText but for the right-hand icon, and it resizes only under LinearLayout params.
     */
    public void setRightIconText(int text, int size, int color) {
        MethodTracer.onMethodEnter(49835);
        IconFontTextView iconText = (IconFontTextView) findViewById(R.id.settings_btn_right_icon);
        if (iconText != null) {
            iconText.setText(text);
            iconText.setTextColor(getResources().getColor(color));
            iconText.setVisibility(VISIBLE);

            if (iconText.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconText.getLayoutParams();
                params.width = DensityUtils.dpToPx(AppContextHolder.getContext(), size);
                params.height = DensityUtils.dpToPx(AppContextHolder.getContext(), size);
                iconText.setLayoutParams(params);
            }
        }
        MethodTracer.onMethodExit(49835);
    }

    @Override
    public void onClick(View view) {
        MethodTracer.onMethodEnter(49840);
        CobraClickReport.startTrace(view);
        if (isClickTooFast()) {
            CobraClickReport.reportSafely(0);
            MethodTracer.onMethodExit(49840);
            return;
        }
        // The view passed in is the inner child that was clicked, never this widget, since this
        // object is only installed on children.
        final int id = view.getId();

        // clickBlocked suppresses only the row listener; button clicks below still reach
        // buttonClickListener.
        if (id == R.id.settings_btn) {
            if (externalClickListener != null && !clickBlocked) {
                // 点击间隔没有过小，且未阻止，才回调到外部监听器
                externalClickListener.onClick(view);
            }
        } else if (id == android.R.id.button1|| id == R.id.settings_switch ||id ==  R.id.tvButtonDesc) {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(this, view);
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(49840);
    }

    /**
     * Takes a colour value, not a resource id as setIconText does, but targets the same
     * settings_btn_icon_text view.
     */
    public void setArrowColor(int color) {
        MethodTracer.onMethodEnter(49836);
        IconFontTextView arrowTv = (IconFontTextView) findViewById(R.id.settings_btn_icon_text);
        if (arrowTv != null) {
            arrowTv.setTextColor(color);
        }
        MethodTracer.onMethodExit(49836);
    }

    /**
     * Checked and unchecked states are drawn as icon-font glyphs from string resources, each with
     * its own fixed colour.
     */
    public void setButtonCheckBoxStyles(boolean isChecked) {
        MethodTracer.onMethodEnter(49844);
        IconFontTextView iconText = (IconFontTextView) findViewById(android.R.id.button1);
        if (iconText != null) {
            if (isChecked) {
                iconText.setText(getResources().getString(R.string.ic_select_check_box));
                iconText.setTextColor(getResources().getColor(R.color.color_fe5353));
            } else {
                iconText.setText(getResources().getString(R.string.ic_unselected_check_box));
                iconText.setTextColor(getResources().getColor(R.color.color_8066625b));
            }
        }
        MethodTracer.onMethodExit(49844);
    }

    /**
     * The layout must contain tvButtonDesc. Null or blank content leaves the view's current text
     * and visibility unchanged rather than hiding it.
     */
    public void setButtonDesc(String content) {
        MethodTracer.onMethodEnter(49847);
        TextView textTv = (TextView) findViewById(R.id.tvButtonDesc);

        if (null != content && !StringUtils.isBlank(content)) {
            textTv.setVisibility(VISIBLE);
            textTv.setText(content);
        }
        MethodTracer.onMethodExit(49847);
    }

    /**
     * Affects only button1, not the row; see setEnabled for the row.
     */
    public void setButtonEnabled(boolean enabled) {
        MethodTracer.onMethodEnter(49848);
        IconFontTextView iconText = (IconFontTextView) findViewById(android.R.id.button1);
        if (iconText != null) {
            iconText.setEnabled(enabled);
        }
        MethodTracer.onMethodExit(49848);
    }

    /**
     * Sets the button text with the fixed colour black_50.
     */
    public void setButtonStyle(int text) {

        MethodTracer.onMethodEnter(49845);
        setButtonTextAndColor(text, R.color.black_50);
        MethodTracer.onMethodExit(49845);
    }


    /**
     * Resolves the string resource and delegates to the String overload, which also forces a
     * single line with the start ellipsized.
     */
    public void setButtonText(int text) {
        MethodTracer.onMethodEnter(49812);
        setButtonText(getContext().getString(text));
        MethodTracer.onMethodExit(49812);
    }

    /**
     * Resolves the string resource and delegates to the String overload, which leaves line and
     * ellipsis settings alone.
     */
    public void setButtonText2(int text) {
        MethodTracer.onMethodEnter(49813);
        setButtonText2(getContext().getString(text));
        MethodTracer.onMethodExit(49813);
    }

    /**
     * Expects a colour value, not a resource id.
     */
    public void setButtonText2Color(int color) {
        MethodTracer.onMethodEnter(49827);
        View buttonText2 = findViewById(android.R.id.text2);
        if (buttonText2 != null) {
            ((TextView) buttonText2).setTextColor(color);
        }
        MethodTracer.onMethodExit(49827);
    }

    /**
     * The listener goes straight onto text2, so those clicks bypass onClick: no throttle, no
     * clickBlocked check and no click tracing.
     */
    public void setButtonText2OnClick(OnClickListener listener) {
        MethodTracer.onMethodEnter(49819);
        View buttonText2 = findViewById(android.R.id.text2);
        if (buttonText2 != null) {
            buttonText2.setOnClickListener(listener);
        }
        MethodTracer.onMethodExit(49819);
    }

    /**
     * The size is interpreted as sp.
     */
    public void setButtonText2TextSize(int size) {
        MethodTracer.onMethodEnter(49828);
        View buttonText2 = findViewById(android.R.id.text2);
        if (buttonText2 != null) {
            ((TextView) buttonText2).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        MethodTracer.onMethodExit(49828);
    }

    /**
     * The sign of resId picks the state. A positive id becomes text2's background and shows it; a
     * negative one sets the text to "0" and hides it with GONE; zero makes it INVISIBLE, so it
     * keeps its space.
     */
    public void setButtonTextBackground(int resId) {
        MethodTracer.onMethodEnter(49820);
        View buttonText2 = findViewById(android.R.id.text2);
        if (buttonText2 != null) {
            if (resId > 0) {
                ((TextView) buttonText2).setBackgroundResource(resId);
                buttonText2.setVisibility(VISIBLE);
            } else if (resId < 0) {
                ((TextView) buttonText2).setText("0");
                buttonText2.setVisibility(GONE);
            } else {
                buttonText2.setVisibility(INVISIBLE);
            }
        }
        MethodTracer.onMethodExit(49820);
    }

    /**
     * Resolves the string resource and delegates to the String overload, which also resizes the
     * content area.
     */
    public void setButtonTitle(int title) {
        MethodTracer.onMethodEnter(49821);
        setButtonTitle(getContext().getString(title));
        MethodTracer.onMethodExit(49821);
    }

    /**
     * Expects a colour value, not a resource id.
     */
    public void setButtonTitleColor(int color) {
        MethodTracer.onMethodEnter(49825);
        View buttonTitle = findViewById(android.R.id.text1);
        if (buttonTitle != null) {
            ((TextView) buttonTitle).setTextColor(color);
        }
        MethodTracer.onMethodExit(49825);
    }

    /**
     * The size is interpreted as sp.
     */
    public void setButtonTitleTextSize(int size) {
        MethodTracer.onMethodEnter(49826);
        View buttonTitle = findViewById(android.R.id.text1);
        if (buttonTitle != null) {
            ((TextView) buttonTitle).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        MethodTracer.onMethodExit(49826);
    }


    /**
     * Expects one of View's VISIBLE, INVISIBLE or GONE; it is applied to button1 unchanged.
     */
    public void setButtonVisibilty(int visibilty) {
        MethodTracer.onMethodEnter(49849);
        IconFontTextView iconText = (IconFontTextView) findViewById(android.R.id.button1);
        if (iconText != null) {
            iconText.setVisibility(visibilty);
        }
        MethodTracer.onMethodExit(49849);
    }

    /**
     * 设置点击时间间隔，避免连点，默认0ms
     */
    public void setClickInterval(long ms) {
        MethodTracer.onMethodEnter(49838);
        // A negative interval is clamped to 0, which makes isClickTooFast always allow the click.
        clickIntervalMs = Math.max(0, ms);
        MethodTracer.onMethodExit(49838);
    }

    /**
     * Removing the old children discards any listeners set on them. externalClickListener and
     * buttonClickListener stay in their fields, but the new settings_btn, button1 and tvButtonDesc
     * have no listener until setOnClickListener or setOnButtonClickListener is called again.
     * Inflating with this as root attaches the views directly.
     */
    public void setContentView(SettingsBtnType btnType) {
        MethodTracer.onMethodEnter(49807);
        this.btnType = btnType;
        if (getChildCount() > 0) {
            removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(getLayoutRes(btnType), this);
        if (showDivider) {
            inflater.inflate(R.layout.base_inc_settings_btn_part_divider, this);
        }
        MethodTracer.onMethodExit(49807);
    }

    /**
     * Colours the settings_btn_divider view, which is separate from the divider_new view used by
     * setDividerNewColor.
     */
    public void setDivederColor(int color) {
        MethodTracer.onMethodEnter(49808);
        View divider = findViewById(R.id.settings_btn_divider);
        if (divider != null) {
            divider.setBackgroundColor(color);
        }
        MethodTracer.onMethodExit(49808);
    }

    public void setDividerNewColor(int color) {
        MethodTracer.onMethodEnter(49809);
        View divider = findViewById(R.id.divider_new);
        if (divider != null) {
            divider.setBackgroundColor(color);
        }
        MethodTracer.onMethodExit(49809);
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodTracer.onMethodEnter(49830);
        findViewById(R.id.settings_btn).setEnabled(enabled);
        MethodTracer.onMethodExit(49830);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        MethodTracer.onMethodEnter(49854);
        if (getChildCount() > 0) {
            getChildAt(0).setMinimumHeight(minHeight);
        }
        MethodTracer.onMethodExit(49854);
    }

    public void setNewBadgeVisivility(boolean visible) {
        MethodTracer.onMethodEnter(49832);
        View badgeView = findViewById(R.id.settings_btn_part_new);
        if (badgeView != null) {
            // Hiding uses INVISIBLE, so the badge keeps its space in the row.
            badgeView.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
        MethodTracer.onMethodExit(49832);
    }

    /**
     * 为button1和tvButtonDesc添加点击事件
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        // Must be called after setContentView, since it installs this object on the children
        // present now. The switch id is handled in onClick, but this method installs this object
        // only on button1 and tvButtonDesc.
        MethodTracer.onMethodEnter(49843);
        buttonClickListener = listener;

        IconFontTextView button1 = (IconFontTextView) findViewById(android.R.id.button1);
        TextView tvButtonDesc = findViewById(R.id.tvButtonDesc);
        if (button1 != null) {
            button1.setOnClickListener(this);
        }
        if (tvButtonDesc != null) {
            tvButtonDesc.setOnClickListener(this);
        }
        MethodTracer.onMethodExit(49843);
    }

    /**
     * Set through setOnClickListener; onClick calls it for settings_btn clicks while clickBlocked
     * is false.
     */
    public OnClickListener externalClickListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        MethodTracer.onMethodEnter(49837);
        externalClickListener = l;
        if (l != null) {
            findViewById(R.id.settings_btn).setOnClickListener(this);
        } else {
            findViewById(R.id.settings_btn).setOnClickListener(null);
            findViewById(R.id.settings_btn).setClickable(false);
        }
        MethodTracer.onMethodExit(49837);
    }

    /**
     * The current layout must contain inc_setting_part_photo.
     */
    public void setPhoto(Bitmap bitmap) {
        MethodTracer.onMethodEnter(49815);
        ImageView photo = (ImageView) findViewById(R.id.inc_setting_part_photo);
        photo.setImageBitmap(bitmap);
        MethodTracer.onMethodExit(49815);
    }

    /**
     * Replaces the inner settings_btn background rather than this view's own background.
     */
    public void setSettingBtnBackgroundDrawable(Drawable d) {
        MethodTracer.onMethodEnter(49831);
        View view = findViewById(R.id.settings_btn);
        if (view != null) {
            view.setBackground(d);
        }
        MethodTracer.onMethodExit(49831);
    }

    /**
     * Inflates a divider on demand when the current layout has none, because View.inflate with
     * this as root attaches it. The parameter shadows the showDivider field, which stays
     * unchanged.
     */
    public void setShowDivider(boolean showDivider) {
        MethodTracer.onMethodEnter(49810);
        View divider = findViewById(R.id.settings_btn_divider);
        if (showDivider) {
            if (divider == null) {
                inflate(getContext(), R.layout.base_inc_settings_btn_part_divider, this);
                divider = findViewById(R.id.settings_btn_divider);
            }
            divider.setVisibility(VISIBLE);
        } else if (divider != null) {
            divider.setVisibility(GONE);
        }
        MethodTracer.onMethodExit(49810);
    }

    /**
     * The text goes to text2 through setButtonText, which also hides text2 when the text is empty.
     * sub_content and sub_line are then shown or hidden together by the same emptiness test.
     */
    public void setSubText(String text) {
        MethodTracer.onMethodEnter(49833);
        setButtonText(text);
        View subContent = findViewById(R.id.sub_content);
        View subLine = findViewById(R.id.sub_line);
        boolean visibility = !StringUtils.isEmpty(text);
        if (subContent != null) {
            subContent.setVisibility(visibility ? VISIBLE : GONE);
        }
        if (subLine != null) {
            subLine.setVisibility(visibility ? VISIBLE : GONE);
        }
        MethodTracer.onMethodExit(49833);
    }

    public void setSubTitle(String text) {
        MethodTracer.onMethodEnter(49814);
        View subTitle = findViewById(R.id.tvSubTitle);
        if (subTitle != null) {
            // Empty or null text hides the subtitle with GONE, so the row collapses around it.
            if (!StringUtils.isEmpty(text)) {
                subTitle.setVisibility(VISIBLE);
                ((TextView) subTitle).setText(text);
            } else {
                subTitle.setVisibility(GONE);
            }
        }
        MethodTracer.onMethodExit(49814);
    }

    /**
     * setChecked on the platform Switch notifies any checked-change listener attached to it.
     */
    public void setSwitchStyles(boolean isOpen) {
        MethodTracer.onMethodEnter(49850);
        Switch switchBtn = (Switch) findViewById(R.id.settings_switch);
        if (switchBtn != null) {
            switchBtn.setChecked(isOpen);
        }
        MethodTracer.onMethodExit(49850);
    }

    /**
     * The value is passed to setTrackResource, so it must be a drawable resource id. It is ignored
     * unless btnType is NORMAL_SWITCH_NEW and the id is positive.
     */
    public void setSwitchTrackDrawable(int color) {
        MethodTracer.onMethodEnter(49851);
        if (btnType != SettingsBtnType.NORMAL_SWITCH_NEW) {
            MethodTracer.onMethodExit(49851);
            return;
        }
        if (color <= 0) {
            MethodTracer.onMethodExit(49851);
            return;
        }
        Switch switchBtn = (Switch) findViewById(R.id.settings_switch);
        if (switchBtn != null) {
            switchBtn.setTrackResource(color);
        }
        MethodTracer.onMethodExit(49851);
    }

    /**
     * Ignored unless btnType is NORMAL_SWITCH_NEW, and ignored for a null drawable.
     */
    public void setSwitchTrackDrawable(Drawable drawable) {
        MethodTracer.onMethodEnter(49852);
        if (btnType != SettingsBtnType.NORMAL_SWITCH_NEW) {
            MethodTracer.onMethodExit(49852);
            return;
        }
        if (drawable == null) {
            MethodTracer.onMethodExit(49852);
            return;
        }
        Switch switchBtn = (Switch) findViewById(R.id.settings_switch);
        if (switchBtn != null) {
            switchBtn.setTrackDrawable(drawable);
        }
        MethodTracer.onMethodExit(49852);
    }

    /**
     * Switches the title between the platform's default and default-bold typefaces, leaving size
     * and colour alone.
     */
    public void setTitleViewTextStyle(boolean isBold) {
        MethodTracer.onMethodEnter(49824);
        TextView titleView = this.getTitleView();
        if (titleView != null) {
            titleView.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        MethodTracer.onMethodExit(49824);
    }

    /**
     * Forces a single line ellipsized at the start, so the end of long text stays visible: a long
     * path shows as "…/folder/file". Empty or null text hides text2 with GONE.
     */
    public void setButtonText(String text) {
        MethodTracer.onMethodEnter(49817);
        View button2 = findViewById(android.R.id.text2);
        if (button2 != null) {
            if (!StringUtils.isEmpty(text)) {
                button2.setVisibility(VISIBLE);
                ((TextView)button2).setText(text);
                ((TextView)button2).setSingleLine(true);
                ((TextView)button2).setEllipsize(TextUtils.TruncateAt.START);
            } else {
                button2.setVisibility(GONE);
            }
        }
        MethodTracer.onMethodExit(49817);
    }

    /**
     * Unlike setButtonText(String), this keeps text2's existing line and ellipsis settings.
     */
    public void setButtonText2(String text) {
        MethodTracer.onMethodEnter(49818);
        View button2 = findViewById(android.R.id.text2);
        if (button2 != null) {
            if (!StringUtils.isEmpty(text)) {
                button2.setVisibility(VISIBLE);
                ((TextView) button2).setText(text);
            } else {
                button2.setVisibility(GONE);
            }
        }
        MethodTracer.onMethodExit(49818);
    }

    /**
     * After setting the title, the content area gets the width left over: this widget's width
     * minus padding, title width and icon width. For example, 1080 − 48 − 48 − 300 − 60 = 624. All
     * these widths come from the last layout pass, so titleWidth belongs to the previous title.
     */
    public void setButtonTitle(String title) {
        MethodTracer.onMethodEnter(49822);
        View buttonTitle = findViewById(android.R.id.text1);
        if (buttonTitle != null) {
            ((TextView) buttonTitle).setText(title);

            View layout = findViewById(android.R.id.content);
            if (layout != null) {
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                int titleWidth = buttonTitle.getWidth();
                int iconWidth = 0;
                if (findViewById(R.id.settings_btn_icon_text) != null) {
                    iconWidth = findViewById(R.id.settings_btn_icon_text).getWidth();
                }
                width = width - titleWidth - iconWidth;
                layout.getLayoutParams().width = width;
            }
        }
        MethodTracer.onMethodExit(49822);
    }

    /**
     * Hands the path and the photo view to LZImageLoader; the layout must contain
     * inc_setting_part_photo.
     */
    public void setPhoto(String path) {
        MethodTracer.onMethodEnter(49816);
        ImageView photo = (ImageView) findViewById(R.id.inc_setting_part_photo);
        LZImageLoader.getInstance().displayImage(path, photo);
        MethodTracer.onMethodExit(49816);
    }
}
