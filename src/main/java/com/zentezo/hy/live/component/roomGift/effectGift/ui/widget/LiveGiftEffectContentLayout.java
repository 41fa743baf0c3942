/*
 * Inflates a gift effect caption and fills it in one of four ways, picked by bindGiftTip in
 * priority order: a rich text list, a plain effect text, a sender, receiver and gift line, or
 * nothing. In the line mode, adjustOrientation first measures the texts to choose horizontal or
 * stacked layout. showGiftInfo then sets the texts and bounces the count in with a rebound spring.
 * The background and the vibration tip are set on every bind, whichever mode is chosen.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.common.richText.ext.BasicCommonRichTextViewExtKt;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.livebusiness.R;

import app.text.JsonUtils2;

import ui.util.ScreenUtils;

import java.util.List;

public class LiveGiftEffectContentLayout extends LinearLayout {

    /**
     * One spring system per layout; each showGiftInfo call creates its spring from it.
     */
    public SpringSystem springSystem = SpringSystem.create();
    public Spring spring;
    public LinearLayout firstContentLayout;
    public LinearLayout secondContentLayout;
    public TextView firstNameText;
    public TextView secondNameText;
    public TextView giftNameText;
    public TextView giftNumText;
    public LinearLayout rootView;
    public TextView effectTextContent;
    public AppCompatTextView richTextView;
    public TextView vibrationTipText;
    /**
     * Spring values at or below this leave the count's scale unchanged, so a value of zero is
     * never applied.
     */
    public final float minScale = 0.001f;
    public final int maxNameWidth = SpiderUiUtil.INSTANCE.dpToPx(90.0f);
    /**
     * Threshold in pixels: a measured row width at or above it switches rootView to vertical.
     */
    public final float maxTotalWidth = SpiderUiUtil.INSTANCE.dpToPx(220.0f);

    public LiveGiftEffectContentLayout(Context context) {
        this(context, null);
    }

    public LiveGiftEffectContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftEffectContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Runs from the constructor chain, since all three constructors end in the three-argument one.
     * Every view field is null until this inflation finishes.
     */
    public final void initViews(Context context) {
        MethodTracer.i(15079);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(context, R.layout.live_layout_svga_gifttips, this);
        firstContentLayout = findViewById(R.id.llFirstContent);
        secondContentLayout = findViewById(R.id.llSecondContent);
        firstNameText = findViewById(R.id.tvFirstName);
        secondNameText = findViewById(R.id.tvSecondName);
        giftNameText = findViewById(R.id.tvGiftName);
        giftNumText = findViewById(R.id.tvGiftNum);
        rootView = findViewById(R.id.llRootView);
        effectTextContent = findViewById(R.id.tvConfigEffectTxtContent);
        richTextView = findViewById(R.id.tvRichText);
        vibrationTipText = findViewById(R.id.live_room_gift_effect_gift_vibration_tip);
        MethodTracer.o(15079);
    }

    /**
     * Uses the view's own paint, so the width matches the text size and font it will draw with.
     * The result is capped, so on a screen where 90dp is 270px, a name 400px wide counts as 270.
     */
    private int calculateNameDisplayWidth(TextView nameText, String name) {
        TextPaint textPaint = nameText.getPaint();
        return Math.min((int) Layout.getDesiredWidth(name, 0, name.length(), textPaint), maxNameWidth);
    }

    /**
     * Not capped, unlike names, so a long gift name alone can push the row over the threshold.
     */
    private int calculateGiftNameDisplayWidth(String giftName) {
        TextPaint textPaint = giftNameText.getPaint();
        return (int) Layout.getDesiredWidth(giftName, 0, giftName.length(), textPaint);
    }

    private int calculateGiftNumberDisplayWidth(String giftNum) {
        if (giftNum == null) {
            return 0;
        }
        TextPaint textPaint = giftNumText.getPaint();
        return (int) Layout.getDesiredWidth(giftNum, 0, giftNum.length(), textPaint);
    }

    /**
     * The names and gift name must be non-null, because measuring calls length() on each. A null
     * gift count, which bindGiftTip does not check, measures as zero width.
     */
    public final void adjustOrientation(String firstName, String secondName, String giftName, String giftNum) {
        MethodTracer.i(15084);
        int firstNameWidth = calculateNameDisplayWidth(firstNameText, firstName);
        int secondNameWidth = calculateNameDisplayWidth(secondNameText, secondName);
        int giftNameWidth = calculateGiftNameDisplayWidth(giftName);
        int giftNumWidth = calculateGiftNumberDisplayWidth(giftNum);
        int marginStart = 0;
        int marginEnd = 0;
        ViewGroup.LayoutParams layoutParams = giftNumText.getLayoutParams();
        if (layoutParams instanceof MarginLayoutParams) {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
            marginStart = marginLayoutParams.getMarginStart();
            marginEnd = marginLayoutParams.getMarginEnd();
        }
        // Only the count text's margins are added. Example: names of 90dp and 60dp, gift name
        // 50dp, count 20dp and margins of 2dp each make 224dp, which is at least 220, so the row
        // stacks vertically. A total of exactly 220dp also stacks.
        int totalWidth = firstNameWidth + secondNameWidth + giftNameWidth + giftNumWidth + marginStart + marginEnd;
        rootView.setOrientation(totalWidth >= maxTotalWidth ? VERTICAL : HORIZONTAL);
        MethodTracer.o(15084);
    }

    public final void showGiftInfo(String firstName, String secondName, String giftName, String giftNum) {
        MethodTracer.i(15083);
        try {
            // The spans cover only the first character, making it 12sp and bold. An empty count
            // makes setSpan throw, because the span end of 1 is past the text, and the catch then
            // sets the plain text instead.
            SpannableString ss = new SpannableString(giftNum);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(12.0f));
            ss.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            ss.setSpan(styleSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            giftNumText.setText(ss);
        } catch (Exception e) {
            giftNumText.setText(giftNum);
        }
        firstNameText.setText(firstName);
        secondNameText.setText(secondName);
        giftNameText.setText(giftName);
        // Each call makes a new spring and destroys the previous one, so only one scales the count.
        // It starts at rest at 0, so setEndValue(1) grows the count from nothing to full size. The
        // low friction makes it overshoot and bounce.
        if (spring != null) {
            spring.destroy();
        }
        spring = springSystem.createSpring();
        spring.setSpringConfig(
                SpringConfig.fromOrigamiTensionAndFriction(100, 4));

        // Only the update and at-rest callbacks do work; the other two just call super between
        // trace calls.
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.i(15075);
                super.onSpringActivate(spring);
                MethodTracer.o(15075);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.i(15076);
                float scale = (float) spring.getCurrentValue();
                if (scale > minScale) {
                    giftNumText.setScaleX(scale);
                    giftNumText.setScaleY(scale);
                }
                MethodTracer.o(15076);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.i(15078);
                super.onSpringAtRest(spring);
                // Once the spring settles near 1, it detaches this listener and destroys itself,
                // so the count keeps its final scale.
                spring.removeListener(this);
                spring.destroy();
                MethodTracer.o(15078);
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {
                MethodTracer.i(15077);
                super.onSpringEndStateChange(spring);
                MethodTracer.o(15077);
            }
        });
        spring.setEndValue(1);
        MethodTracer.o(15083);
    }

    /**
     * Logs all inputs, then sets the background: a gradient for a local send, transparent
     * otherwise. The vibration tip is shown or hidden independently of the content mode.
     */
    public void bindGiftTip(String firstName, String secondName, String giftName, String giftNum, String effectContentDes, List effectDescRichTextList, boolean isLocalSend, boolean showVibrationTip) {
        MethodTracer.i(15082);
        LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider()
                .log("LiveGiftEffectContentLayout", "setGiftTip", "effectDescRichTextList = %s, extendEffectText = %s, senderName = %s receiverName = %s giftName = %s number = %s isLocalSend = %s",
                        JsonUtils2.toJson(effectDescRichTextList), effectContentDes, firstName, secondName, giftName, giftNum, isLocalSend);
        if (isLocalSend) {
            rootView.setBackgroundResource(R.drawable.live_shape_rect_gradient_00eed3ff_806c3b8a_00e8c2ff);
        } else {
            rootView.setBackgroundColor(SpiderUiUtil.INSTANCE.getColor(R.color.transparent));
        }
        vibrationTipText.setVisibility(showVibrationTip ? VISIBLE : GONE);
        // A non-empty rich text list wins over everything else; names, gift and effect text are
        // ignored, and the layout is forced vertical.
        if (effectDescRichTextList != null && !effectDescRichTextList.isEmpty()) {
            rootView.setOrientation(VERTICAL);
            secondContentLayout.setVisibility(GONE);
            firstContentLayout.setVisibility(GONE);
            effectTextContent.setVisibility(GONE);
            richTextView.setVisibility(VISIBLE);
            BasicCommonRichTextViewExtKt.setRichText(richTextView, effectDescRichTextList);
        } else if (!TextUtils.isEmpty(effectContentDes)) {
            rootView.setOrientation(VERTICAL);
            secondContentLayout.setVisibility(GONE);
            firstContentLayout.setVisibility(GONE);
            effectTextContent.setVisibility(VISIBLE);
            richTextView.setVisibility(GONE);
            effectTextContent.setText(effectContentDes);
        } else if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(secondName) && !TextUtils.isEmpty(giftName)) {
            adjustOrientation(firstName, secondName, giftName, giftNum);
            firstContentLayout.setVisibility(VISIBLE);
            secondContentLayout.setVisibility(VISIBLE);
            effectTextContent.setVisibility(GONE);
            richTextView.setVisibility(GONE);
            showGiftInfo(firstName, secondName, giftName, giftNum);
        } else {
            firstContentLayout.setVisibility(GONE);
            secondContentLayout.setVisibility(GONE);
            effectTextContent.setVisibility(GONE);
            richTextView.setVisibility(GONE);
        }
        MethodTracer.o(15082);
    }

    /**
     * Toggles only the inner root, not this layout; bindGiftTip never changes rootView's own
     * visibility, so these two calls control it alone.
     */
    public void hideRootView() {
        MethodTracer.i(15085);
        rootView.setVisibility(GONE);
        MethodTracer.o(15085);
    }

    public void showRootView() {
        MethodTracer.i(15086);
        rootView.setVisibility(VISIBLE);
        MethodTracer.o(15086);
    }


    /**
     * Both window callbacks only forward to the superclass between trace calls.
     */
    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(15080);
        super.onAttachedToWindow();
        MethodTracer.o(15080);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(15081);
        super.onDetachedFromWindow();
        MethodTracer.o(15081);
    }
}
