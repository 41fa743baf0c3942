/*
 * Renders a price label for a skill, with an optional coupon tag, in one of four visual styles.
 * The style lives in mType: it comes from the style_type XML attribute when the view is built
 * (default 1) or from setStyleType, and the constructor uses it once to size the tag and adjust
 * the price views. renderCouponData reads mType on every call. Depending on whether the coupon has
 * a positive id, it either hides the tag and shows the plain price, or shows the tag with the
 * coupon's after-value. A valid coupon gets a blue palette for coupon type 4 and a red one for any
 * other type. isCouponType is a separate check that accepts only coupon types 1 to 4.
 */
package com.zalnera.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;
import com.dorvinia.cylavik.commonbusiness.R;

import kotlin.math.MathKt;

import com.dorvinia.cylavik.common.base.utils.FontStyleHelper;
import app.ui.FontManager;
import app.common.ResourceStrings;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Label view over three inflated children: tvCouponTag, tvPrice and tvUnitPrice. The layout must
 * contain all three, because several calls use them without a null check and would throw
 * otherwise. Each render looks them up again by id rather than caching them.
 */
public final class SkillCouponView extends LinearLayout {
    /**
     * Values of coupon.getType() that isCouponType accepts. renderCouponData compares against the
     * same literals, giving 4 the blue palette and every other value, including ones outside this
     * set, the red one.
     */
    public static final int COUPON_TYPE_1 = 1;
    public static final int COUPON_TYPE_2 = 2;
    public static final int COUPON_TYPE_3 = 3;
    public static final int COUPON_TYPE_4 = 4;

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Values stored in mType. The code tests the literals 1 to 4 directly, so editing a constant
     * here changes no branch.
     */
    public static final int STYLE_TYPE_1 = 1;
    public static final int STYLE_TYPE_2 = 2;
    public static final int STYLE_TYPE_3 = 3;
    public static final int STYLE_TYPE_4 = 4;
    /**
     * Current style, 1 until the XML attribute or setStyleType changes it. The constructor reads
     * it once and renderCouponData reads it on each call. A value outside 1 to 4 makes both skip
     * every style-specific step.
     */
    public int mType;

    /**
     * For views built in code. Call setStyleType before the first renderCouponData to pick a
     * style, bearing in mind that the constructor's tag sizing has already been applied for the
     * starting style.
     */
    public SkillCouponView(@Nullable Context context) {
        this(context, null);
    }

    public SkillCouponView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Builds the children and applies style-dependent layout that renderCouponData never touches
     * again: the tag padding and text size, the price typeface, and, for style 2, the unit view's
     * layout params.
     */
    public SkillCouponView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default set before reading attributes, so a null context or a null typed array still
        // leaves style 1.
        this.mType = 1;
        // Inflates with this view as root and attaches the result, so the findViewById calls below
        // search the inflated children. This must precede all of them.
        LayoutInflater.from(context).inflate(R.layout.common_layout_coupon_label, this);
        if (context != null) {
            // Reads style_type from the attribute set and the defStyleAttr theme attribute; 0
            // means no default style resource.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSkillCouponView, defStyleAttr, 0);
            if (typedArray != null) {
                // Falls back to 1 when the attribute is absent. Any integer is accepted, with no
                // range check.
                this.mType = typedArray.getInt(R.styleable.CommonSkillCouponView_style_type, 1);
                // Returns the typed array to the framework, so it must not be read after this.
                typedArray.recycle();
            }
        }
        int style = this.mType;
        // Only styles 1 to 4 are handled; any other value leaves the inflated layout as it is.
        switch (style) {
            case 2: {
                // -2 is WRAP_CONTENT for both width and height. These params replace whatever the
                // layout gave tvUnitPrice.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // 16 is Gravity.CENTER_VERTICAL inside this LinearLayout.
                layoutParams.gravity = 16;
                // Converts -1dp to pixels and rounds to the nearest integer; at density 2.75,
                // -2.75 becomes -3 px.
                layoutParams.bottomMargin = MathKt.roundToInt(getResources().getDisplayMetrics().density * -1);
                TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceView != null) {
                    unitPriceView.setLayoutParams(layoutParams);
                }
                // Style 2 is the only one that passes the price view to FontStyleHelper; styles 1,
                // 3 and 4 clear its typeface instead.
                FontStyleHelper.applyFontStyle((FontTextView) findViewById(R.id.tvPrice));
                FontTextView tagView = (FontTextView) findViewById(R.id.tvCouponTag);
                // dp-to-px conversions. At density 2.75 the tag gets 6 × 2.75 = 16.5, rounded to
                // 17 px, on the left, and 27.5, rounded to 28 px, on the right.
                int tagPaddingLeft = MathKt.roundToInt(getResources().getDisplayMetrics().density * 6);
                int tagPaddingRight = MathKt.roundToInt(getResources().getDisplayMetrics().density * 10);
                // Tag text is 12sp here (unit 2 is TypedValue.COMPLEX_UNIT_SP), against 10sp for
                // the other styles.
                tagView.setPadding(tagPaddingLeft, 0, tagPaddingRight, 0);
                ((FontTextView) findViewById(R.id.tvCouponTag)).setTextSize(2, 12.0f);
                break;
            }
            case 1:
            case 3:
            case 4: {
                TextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceView != null) {
                    // null resets the price view to the default typeface.
                    priceView.setTypeface(null);
                }
                FontTextView tagView = (FontTextView) findViewById(R.id.tvCouponTag);
                // Narrower tag than style 2: 4dp left and 7dp right, for example 8 and 14 px at
                // density 2.
                int tagPaddingLeft = MathKt.roundToInt(getResources().getDisplayMetrics().density * 4);
                int tagPaddingRight = MathKt.roundToInt(getResources().getDisplayMetrics().density * 7);
                tagView.setPadding(tagPaddingLeft, 0, tagPaddingRight, 0);
                ((FontTextView) findViewById(R.id.tvCouponTag)).setTextSize(2, 10.0f);
                break;
            }
        }
    }

    /**
     * Returns true only for a non-null coupon whose type is 1, 2, 3 or 4. renderCouponData does
     * its own type test and does not call this.
     */
    public final boolean isCouponType(@Nullable ZalneRaBusiness.structPPPlayerCoupon coupon) {
        boolean result = false;
        // Every return path calls MethodTracer.exit with the same id as this enter, so any new
        // early return must do the same.
        MethodTracer.enter(88280);
        if (coupon == null) {
            MethodTracer.exit(88280);
            return false;
        }
        int type = coupon.getType();
        if (type == 1 || type == 2 || type == 3 || type == 4) {
            result = true;
        }
        MethodTracer.exit(88280);
        return result;
    }

    /**
     * Fills the price and unit texts for the current mType. The price argument is shown only when
     * the coupon is absent or invalid; a valid coupon shows getAfterValue instead and price is
     * ignored. costVal and unit form the tail of the unit text, for example costVal 10 with unit
     * "min" gives "/10min".
     */
    public final void renderCouponData(@Nullable ZalneRaBusiness.structPPPlayerCoupon coupon, int price, int costVal, @NotNull String unit) {
        // Paired with the exit at the end of the method; there is no return in between.
        MethodTracer.enter(88279);
        // A coupon counts as valid only if it is non-null, has an id set and that id is positive.
        // An id of 0 takes the plain-price path even when hasId is true.
        if (coupon == null || !coupon.hasId() || coupon.getId() <= 0) {
            // No valid coupon: hide the tag and show the plain price
            FontTextView tagView = (FontTextView) findViewById(R.id.tvCouponTag);
            // Hides the tag that a valid-coupon call may have made visible, so the same view can
            // be re-rendered with either kind of data.
            if (tagView != null) {
                ViewExtKt.gone(tagView);
            }
            int style = this.mType;
            // Styles 1 and 3 share this branch. Only style 1 gets 4dp paddings, color_3dbeff text
            // and 10sp sizes; style 3 gets zero padding, black_70 text and 12sp.
            if (style == 1 || style == 3) {
                FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceView != null) {
                    // Paddings are set on every render because the valid-coupon branch sets
                    // different ones, and the view keeps whatever the last call left.
                    ViewExtKt.setPaddingLeft(priceView, this.mType == 1 ? MathKt.roundToInt(getResources().getDisplayMetrics().density * 4) : 0);
                }
                TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceView != null) {
                    unitPriceView.setPadding(0, 0, this.mType == 1 ? MathKt.roundToInt(getResources().getDisplayMetrics().density * 4) : 0, 0);
                }
                // White rounded background, replacing the tinted one that a valid-coupon render
                // installs for these styles.
                setBackgroundResource(R.drawable.common_bg_radius_white_4);
                FontTextView priceTextView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceTextView != null) {
                    // Number and coin label share one view: price 30 gives "30" followed by the
                    // common_coin_desc string.
                    priceTextView.setText(String.valueOf(price) + ResourceStrings.getString(R.string.common_coin_desc, new Object[0]));
                }
                TextView unitPriceTextView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceTextView != null) {
                    unitPriceTextView.setText("/" + costVal + unit);
                }
                FontTextView priceColorView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceColorView != null) {
                    priceColorView.setTextColor(ContextCompat.getColor(priceColorView.getContext(), this.mType == 1 ? R.color.color_3dbeff : R.color.black_70));
                }
                TextView unitPriceColorView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceColorView != null) {
                    unitPriceColorView.setTextColor(ContextCompat.getColor(unitPriceColorView.getContext(), this.mType == 1 ? R.color.color_3dbeff : R.color.black_70));
                }
                FontTextView priceSizeView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceSizeView != null) {
                    // Style 1 gives 10sp to both texts and style 3 gives 12sp. The unit line below
                    // makes the same choice with the test inverted.
                    priceSizeView.setTextSize(2, this.mType == 1 ? 10.0f : 12.0f);
                }
                TextView unitPriceSizeView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceSizeView != null) {
                    unitPriceSizeView.setTextSize(2, this.mType != 1 ? 12.0f : 10.0f);
                }
            } else if (style == 2) {
                // Style 2 splits the text differently: tvPrice holds only the number, and the coin
                // label moves to the front of tvUnitPrice.
                FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceView != null) {
                    // 8dp left padding here, against 3dp in the valid-coupon branch for the same
                    // style.
                    ViewExtKt.setPaddingLeft(priceView, MathKt.roundToInt(getResources().getDisplayMetrics().density * 8));
                }
                TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceView != null) {
                    unitPriceView.setPadding(MathKt.roundToInt(getResources().getDisplayMetrics().density * 2), 0, MathKt.roundToInt(getResources().getDisplayMetrics().density * 8), 0);
                }
                setBackgroundResource(R.drawable.common_bg_radius_white_4);
                FontTextView priceTextView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceTextView != null) {
                    priceTextView.setText(String.valueOf(price));
                }
                TextView unitPriceTextView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceTextView != null) {
                    // costVal 10 with unit "min" gives the coin label followed by "/10min".
                    unitPriceTextView.setText(ResourceStrings.getString(R.string.common_coin_desc, new Object[0]) + "/" + costVal + unit);
                }
                TextView priceColorView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceColorView != null) {
                    // black_70 for the number and the lighter black_50 for the unit text.
                    priceColorView.setTextColor(ContextCompat.getColor(priceColorView.getContext(), R.color.black_70));
                }
                TextView unitPriceColorView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceColorView != null) {
                    unitPriceColorView.setTextColor(ContextCompat.getColor(unitPriceColorView.getContext(), R.color.black_50));
                }
                FontTextView priceSizeView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceSizeView != null) {
                    // Large 18sp number with a 10sp unit, the same sizes style 2 uses for a
                    // coupon's after-value.
                    priceSizeView.setTextSize(2, 18.0f);
                }
                TextView unitPriceSizeView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceSizeView != null) {
                    unitPriceSizeView.setTextSize(2, 10.0f);
                }
            } else if (style == 4) {
                // Within this branch mType is 4, so each mType == 1 test below is false. Both
                // paddings resolve to 0 and both text sizes to 12sp.
                FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceView != null) {
                    ViewExtKt.setPaddingLeft(priceView, this.mType == 1 ? MathKt.roundToInt(getResources().getDisplayMetrics().density * 4) : 0);
                }
                TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceView != null) {
                    unitPriceView.setPadding(0, 0, this.mType == 1 ? MathKt.roundToInt(getResources().getDisplayMetrics().density * 4) : 0, 0);
                }
                // Style 4 alone drops the background and uses white_70 text. A later valid-coupon
                // render gives it the tinted rounded background shared with styles 1 and 3.
                setBackground(null);
                FontTextView priceColorView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceColorView != null) {
                    priceColorView.setTextColor(ContextCompat.getColor(priceColorView.getContext(), R.color.white_70));
                }
                TextView unitPriceColorView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceColorView != null) {
                    unitPriceColorView.setTextColor(ContextCompat.getColor(unitPriceColorView.getContext(), R.color.white_70));
                }
                FontTextView priceTextView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceTextView != null) {
                    priceTextView.setText(String.valueOf(price) + ResourceStrings.getString(R.string.common_coin_desc, new Object[0]));
                }
                TextView unitPriceTextView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceTextView != null) {
                    unitPriceTextView.setText("/" + costVal + unit);
                }
                FontTextView priceSizeView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceSizeView != null) {
                    priceSizeView.setTextSize(2, this.mType == 1 ? 10.0f : 12.0f);
                }
                TextView unitPriceSizeView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceSizeView != null) {
                    unitPriceSizeView.setTextSize(2, this.mType != 1 ? 12.0f : 10.0f);
                }
            }
        } else {
            // Valid coupon: show the tag and the discounted value
            int style = this.mType;
            // Paddings here depend only on the style, not on the coupon type. Any other style
            // leaves them as the previous render set them.
            if (style == 2) {
                FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceView != null) {
                    // At density 3, 3dp puts 9 px left of the price, and the unit gets 6 px on the
                    // left and 24 px on the right.
                    ViewExtKt.setPaddingLeft(priceView, MathKt.roundToInt(getResources().getDisplayMetrics().density * 3));
                }
                TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceView != null) {
                    unitPriceView.setPadding(MathKt.roundToInt(getResources().getDisplayMetrics().density * 2), 0, MathKt.roundToInt(getResources().getDisplayMetrics().density * 8), 0);
                }
            } else if (style == 1 || style == 3 || style == 4) {
                // Styles 1, 3 and 4 get 2dp before the price and 4dp after the unit, for example 6
                // and 12 px at density 3.
                FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                if (priceView != null) {
                    ViewExtKt.setPaddingLeft(priceView, MathKt.roundToInt(getResources().getDisplayMetrics().density * 2));
                }
                TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitPriceView != null) {
                    unitPriceView.setPadding(0, 0, MathKt.roundToInt(getResources().getDisplayMetrics().density * 4), 0);
                }
            }
            // The tag is shown and labelled for every style, including values outside 1 to 4.
            FontTextView tagView = (FontTextView) findViewById(R.id.tvCouponTag);
            if (tagView != null) {
                ViewExtKt.visible(tagView);
            }
            TextView tagTextView = (FontTextView) findViewById(R.id.tvCouponTag);
            if (tagTextView != null) {
                // The tag shows the coupon's tag name; the numeric value appears only in the price
                // view.
                tagTextView.setText(String.valueOf(coupon.getTagName()));
            }
            // Chooses the palette. Type 4 is blue; types 1, 2 and 3 take the outer else. Any other
            // type takes the inner red branch, which sets the same drawables, texts, sizes and
            // colors as that outer else.
            int type = coupon.getType();
            if (type != 1 && type != 2 && type != 3) {
                if (type != 4) {
                    // The unit text is 10sp for every style on this path, set before the style
                    // test.
                    TextView unitSizeView = (TextView) findViewById(R.id.tvUnitPrice);
                    if (unitSizeView != null) {
                        unitSizeView.setTextSize(2, 10.0f);
                    }
                    int currentStyle = this.mType;
                    // Style 2: long red tag, white background, the bare after-value at 18sp and
                    // the coin label in the unit text.
                    if (currentStyle == 2) {
                        FontTextView tagBackgroundView = (FontTextView) findViewById(R.id.tvCouponTag);
                        if (tagBackgroundView != null) {
                            tagBackgroundView.setBackgroundResource(R.drawable.common_bg_coupon_red_long);
                        }
                        setBackgroundResource(R.drawable.common_bg_radius_white_4);
                        FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                        if (priceView != null) {
                            // Shows getAfterValue, not the price argument; an after-value of 20
                            // shows "20".
                            priceView.setText(String.valueOf(coupon.getAfterValue()));
                        }
                        TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                        if (unitPriceView != null) {
                            unitPriceView.setText(ResourceStrings.getString(R.string.common_coin_desc, new Object[0]) + "/" + costVal + unit);
                        }
                        ((FontTextView) findViewById(R.id.tvPrice)).setTextSize(2, 18.0f);
                        TextView priceColorView = (FontTextView) findViewById(R.id.tvPrice);
                        if (priceColorView != null) {
                            priceColorView.setTextColor(ContextCompat.getColor(priceColorView.getContext(), R.color.common_color_ff3f3f));
                        }
                        TextView unitPriceColorView = (TextView) findViewById(R.id.tvUnitPrice);
                        if (unitPriceColorView != null) {
                            unitPriceColorView.setTextColor(ContextCompat.getColor(unitPriceColorView.getContext(), R.color.common_color_ff3f3f_70));
                        }
                    } else if (currentStyle == 1 || currentStyle == 3 || currentStyle == 4) {
                        // Styles 1, 3 and 4: short red tag, number and coin label together at
                        // 10sp, and the ffeded rounded background, which replaces style 4's null
                        // background from a plain render.
                        FontTextView tagBackgroundView = (FontTextView) findViewById(R.id.tvCouponTag);
                        if (tagBackgroundView != null) {
                            tagBackgroundView.setBackgroundResource(R.drawable.common_bg_coupon_red_short);
                        }
                        FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                        if (priceView != null) {
                            priceView.setText("" + coupon.getAfterValue() + ResourceStrings.getString(R.string.common_coin_desc, new Object[0]));
                        }
                        TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                        if (unitPriceView != null) {
                            unitPriceView.setText("/" + costVal + unit);
                        }
                        ((FontTextView) findViewById(R.id.tvPrice)).setTextSize(2, 10.0f);
                        TextView priceColorView = (FontTextView) findViewById(R.id.tvPrice);
                        if (priceColorView != null) {
                            priceColorView.setTextColor(ContextCompat.getColor(priceColorView.getContext(), R.color.common_color_ff3f3f));
                        }
                        TextView unitPriceColorView = (TextView) findViewById(R.id.tvUnitPrice);
                        if (unitPriceColorView != null) {
                            unitPriceColorView.setTextColor(ContextCompat.getColor(unitPriceColorView.getContext(), R.color.common_color_ff3f3f_50));
                        }
                        // Background is set last on this path, after the texts and colors, so the
                        // tag and background always match the chosen palette.
                        setBackgroundResource(R.drawable.common_bg_radius_ffeded_4);
                    }
                } else {
                    ((TextView) findViewById(R.id.tvUnitPrice)).setTextSize(2, 10.0f);
                    // Blue palette for type 4. It mirrors the red branch with the blue long or
                    // short tag and common_color_4a76ff text, and, for styles 1, 3 and 4, the
                    // e2ebff background.
                    int currentStyle = this.mType;
                    if (currentStyle == 2) {
                        // Style 2 keeps the white background for both palettes; only the tag
                        // drawable and the text colors mark the coupon type.
                        FontTextView tagBackgroundView = (FontTextView) findViewById(R.id.tvCouponTag);
                        if (tagBackgroundView != null) {
                            tagBackgroundView.setBackgroundResource(R.drawable.common_bg_coupon_blue_long);
                        }
                        setBackgroundResource(R.drawable.common_bg_radius_white_4);
                        FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                        if (priceView != null) {
                            priceView.setText(String.valueOf(coupon.getAfterValue()));
                        }
                        TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                        if (unitPriceView != null) {
                            unitPriceView.setText(ResourceStrings.getString(R.string.common_coin_desc, new Object[0]) + "/" + costVal + unit);
                        }
                        ((FontTextView) findViewById(R.id.tvPrice)).setTextSize(2, 18.0f);
                        ((TextView) findViewById(R.id.tvUnitPrice)).setTextSize(2, 10.0f);
                        TextView priceColorView = (FontTextView) findViewById(R.id.tvPrice);
                        if (priceColorView != null) {
                            priceColorView.setTextColor(ContextCompat.getColor(priceColorView.getContext(), R.color.common_color_4a76ff));
                        }
                        TextView unitPriceColorView = (TextView) findViewById(R.id.tvUnitPrice);
                        if (unitPriceColorView != null) {
                            unitPriceColorView.setTextColor(ContextCompat.getColor(unitPriceColorView.getContext(), R.color.common_color_4a76ff_70));
                        }
                    } else if (currentStyle == 1 || currentStyle == 3 || currentStyle == 4) {
                        // Short blue tag for the compact styles, paired with the e2ebff background
                        // set at the end of this block.
                        FontTextView tagBackgroundView = (FontTextView) findViewById(R.id.tvCouponTag);
                        if (tagBackgroundView != null) {
                            tagBackgroundView.setBackgroundResource(R.drawable.common_bg_coupon_blue_short);
                        }
                        FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                        if (priceView != null) {
                            priceView.setText("" + coupon.getAfterValue() + ResourceStrings.getString(R.string.common_coin_desc, new Object[0]));
                        }
                        TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                        if (unitPriceView != null) {
                            unitPriceView.setText("/" + costVal + unit);
                        }
                        ((FontTextView) findViewById(R.id.tvPrice)).setTextSize(2, 10.0f);
                        TextView priceColorView = (FontTextView) findViewById(R.id.tvPrice);
                        if (priceColorView != null) {
                            priceColorView.setTextColor(ContextCompat.getColor(priceColorView.getContext(), R.color.common_color_4a76ff));
                        }
                        TextView unitPriceColorView = (TextView) findViewById(R.id.tvUnitPrice);
                        if (unitPriceColorView != null) {
                            unitPriceColorView.setTextColor(ContextCompat.getColor(unitPriceColorView.getContext(), R.color.common_color_4a76ff_50));
                        }
                        setBackgroundResource(R.drawable.common_bg_radius_e2ebff_4);
                    }
                }
            } else {
                // Types 1, 2 and 3 land here and get the red palette, the same as the inner branch
                // for unknown types.
                TextView unitSizeView = (TextView) findViewById(R.id.tvUnitPrice);
                if (unitSizeView != null) {
                    unitSizeView.setTextSize(2, 10.0f);
                }
                int currentStyle = this.mType;
                if (currentStyle == 2) {
                    FontTextView tagBackgroundView = (FontTextView) findViewById(R.id.tvCouponTag);
                    if (tagBackgroundView != null) {
                        tagBackgroundView.setBackgroundResource(R.drawable.common_bg_coupon_red_long);
                    }
                    setBackgroundResource(R.drawable.common_bg_radius_white_4);
                    FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                    if (priceView != null) {
                        priceView.setText(String.valueOf(coupon.getAfterValue()));
                    }
                    TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                    if (unitPriceView != null) {
                        unitPriceView.setText(ResourceStrings.getString(R.string.common_coin_desc, new Object[0]) + "/" + costVal + unit);
                    }
                    ((FontTextView) findViewById(R.id.tvPrice)).setTextSize(2, 18.0f);
                    FontTextView priceColorView = (FontTextView) findViewById(R.id.tvPrice);
                    if (priceColorView != null) {
                        priceColorView.setTextColor(ContextCompat.getColor(priceColorView.getContext(), R.color.common_color_ff3f3f));
                    }
                    TextView unitPriceColorView = (TextView) findViewById(R.id.tvUnitPrice);
                    if (unitPriceColorView != null) {
                        unitPriceColorView.setTextColor(ContextCompat.getColor(unitPriceColorView.getContext(), R.color.common_color_ff3f3f_70));
                    }
                } else if (currentStyle == 1 || currentStyle == 3 || currentStyle == 4) {
                    FontTextView tagBackgroundView = (FontTextView) findViewById(R.id.tvCouponTag);
                    if (tagBackgroundView != null) {
                        tagBackgroundView.setBackgroundResource(R.drawable.common_bg_coupon_red_short);
                    }
                    FontTextView priceView = (FontTextView) findViewById(R.id.tvPrice);
                    if (priceView != null) {
                        priceView.setText("" + coupon.getAfterValue() + ResourceStrings.getString(R.string.common_coin_desc, new Object[0]));
                    }
                    TextView unitPriceView = (TextView) findViewById(R.id.tvUnitPrice);
                    if (unitPriceView != null) {
                        unitPriceView.setText("/" + costVal + unit);
                    }
                    ((FontTextView) findViewById(R.id.tvPrice)).setTextSize(2, 10.0f);
                    TextView priceColorView = (FontTextView) findViewById(R.id.tvPrice);
                    if (priceColorView != null) {
                        priceColorView.setTextColor(ContextCompat.getColor(priceColorView.getContext(), R.color.common_color_ff3f3f));
                    }
                    TextView unitPriceColorView = (TextView) findViewById(R.id.tvUnitPrice);
                    if (unitPriceColorView != null) {
                        unitPriceColorView.setTextColor(ContextCompat.getColor(unitPriceColorView.getContext(), R.color.common_color_ff3f3f_50));
                    }
                    setBackgroundResource(R.drawable.common_bg_radius_ffeded_4);
                }
            }
        }
        // Every path through the branches above reaches this single exit.
        MethodTracer.exit(88279);
    }

    /**
     * Only stores the value. The constructor's tag padding, tag size, typeface and style-2 layout
     * params stay as built for the earlier style, and nothing changes on screen until
     * renderCouponData runs again.
     */
    public final void setStyleType(int style) {
        this.mType = style;
    }

    public void reset() {
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
