/*
 * Lays out and animates a tip naming a gift's sender, receiver, gift and count. showGiftTip first
 * picks the root orientation and background. It then chooses between a single configured effect
 * text and the two sender/receiver rows, fills every text and starts a spring that scales the
 * count view. The orientation rule measures the three names with their own text views' paints and
 * switches to vertical once their combined width reaches a fixed total. showRootView and
 * hideRootView toggle only the inner root layout, not this view itself.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.Logger2;
import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveSvgaGiftTipLayout extends LinearLayout {


    public static final String TAG = "LiveSvgaGiftTipLayout";  //tag

    @BindView(R2.id.llFirstContent)
    public LinearLayout llFirstContent;

    @BindView(R2.id.llSecondContent)
    public LinearLayout llSecondContent;

    @BindView(R2.id.tvFirstName)
    public TextView  tvFirstName;
    @BindView(R2.id.tvSecondName)
    public TextView  tvSecondName;

    @BindView(R2.id.tvGiftName)
    public TextView  tvGiftName;

    @BindView(R2.id.tvGiftNum)
    public TextView mGiftNum;

    @BindView(R2.id.llRootView)
    public LinearLayout llRootView;  //最外层布局

    @BindView(R2.id.tvConfigEffectTxtContent)
    public TextView tvConfigEffectTxtContent;

    public Spring scaleSpring;
    /**
     * One spring system per view; every spring created in updateGiftTexts comes from it.
     */
    public SpringSystem springSystem =  SpringSystem.create();
    /**
     * Spring values at or below this are not applied, so the count is never scaled to near zero.
     */
    public float scaleThreshold  = 0.001f;
    /**
     * Cap in dp on each of the sender and receiver widths when testing for a vertical layout.
     */
    public float nameMaxWidthDp = 90;
    /**
     * Combined width in dp at which the layout switches to vertical.
     */
    public float totalMaxWidthDp = 220;

    public LiveSvgaGiftTipLayout(Context context) {
        this(context, null);
    }

    public LiveSvgaGiftTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSvgaGiftTipLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void showGiftTip(String senderName, String receiverName, String giftName, String number,
                            String effectText, boolean isLocalSend) {
        MethodTracer.enter(95705);
        Logger2.info("LiveSvgaLayout ======= senderNamer = %s, receiverName = %s,giftName = %s, number = %s, isLocalSend = %b",
                senderName, receiverName, giftName, number, isLocalSend);
        // Orientation and background are set before the texts, and the measurement uses the passed
        // strings rather than the views' current text.
        updateLayoutStyle(senderName, receiverName, giftName, isLocalSend);
        // A non-empty effect text replaces both content rows; an empty or null effect text shows
        // the rows instead.
        if (!TextUtils.isEmpty(effectText)) {
            tvConfigEffectTxtContent.setVisibility(View.VISIBLE);
            llSecondContent.setVisibility(View.GONE);
            llFirstContent.setVisibility(View.GONE);
        } else {
            tvConfigEffectTxtContent.setVisibility(View.GONE);
            llSecondContent.setVisibility(View.VISIBLE);
            llFirstContent.setVisibility(View.VISIBLE);
        }
        updateGiftTexts(senderName, receiverName, giftName, number, effectText);
      MethodTracer.exit(95705);
    }

    /**
     * 此处只负责赋值字段，布局样式判断交由showGiftTip()做
     */
    private void updateGiftTexts(String senderName,String receiverName,String giftName,String number,String effectText) {
        MethodTracer.enter(95706);
        // The effect text is always set, even when its view is hidden.
        tvConfigEffectTxtContent.setText(effectText);
        try {
            // Only the first character of the count gets 12 sp and bold. An empty count makes
            // setSpan throw, and the catch falls back to plain text.
            SpannableString s = new SpannableString(number);
            s.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(getContext(), 12)), 0, 1, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mGiftNum.setText(s);
        } catch (Exception e) {
            mGiftNum.setText(number);
        }
        tvFirstName.setText(senderName);
        tvSecondName.setText(receiverName);
        tvGiftName.setText(giftName);

        // Each call creates a new spring and listener and destroys the previous spring, so only one
        // scales the count. The listener removes itself once the spring is at rest.
        if (scaleSpring != null) {
            scaleSpring.destroy();
        }
        scaleSpring = springSystem.createSpring();
        SpringConfig config = SpringConfig
                .fromOrigamiTensionAndFriction(100, 4);
        scaleSpring.setSpringConfig(config);
        scaleSpring.addListener(new SimpleSpringListener() {

            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.enter(52830);
                super.onSpringActivate(spring);
                MethodTracer.exit(52830);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(52831);
                float value = (float)spring.getCurrentValue();
                // Values at or below scaleThreshold are skipped, so during that part of the motion
                // the view keeps its last scale.
                if(value > scaleThreshold){
                    mGiftNum.setScaleX(value);
                    mGiftNum.setScaleY(value);
                }
                MethodTracer.exit(52831);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(52833);
                super.onSpringAtRest(spring);
                // Remove listener,不再监听spring动画值变化时回调
                spring.removeListener(this);
                spring.destroy();
                MethodTracer.exit(52833);
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {
               MethodTracer.enter(52832);
                super.onSpringEndStateChange(spring);
                MethodTracer.exit(52832);
            }
        });
        // Setting the end value starts the motion from the spring's current value toward full size
        // 1.
        scaleSpring.setEndValue(1);
        MethodTracer.exit(95706);
    }

    private void updateLayoutStyle(String senderName, String receiverName, String giftName, boolean isLocalSend) {
        MethodTracer.enter(95707);
        //动态更改布局
        if (needsVerticalLayout(senderName, receiverName, giftName)) {
            llRootView.setOrientation(VERTICAL);
        } else {
            llRootView.setOrientation(HORIZONTAL);
        }
        // 更改布局背景
        if (isLocalSend) {
            llRootView.setBackgroundResource(R.drawable.live_shape_rect_gradient_00eed3ff_806c3b8a_00e8c2ff);
        } else {
            llRootView.setBackgroundColor(SpiderUiUtil.INSTANCE.getColor(R.color.transparent));
        }
        MethodTracer.exit(95707);
    }


    /**
     * All three names must be non-null, since their lengths are read. Sender and receiver widths
     * are capped at nameMaxWidthDp, but the gift name is not. For example, measured widths of 120,
     * 60 and 80 dp sum to 90 + 60 + 80 = 230, which reaches 220 and returns true.
     */
    private boolean needsVerticalLayout(String senderName, String receiverName, String giftName) {
        MethodTracer.enter(95708);
        int nameMaxWidth = SpiderUiUtil.INSTANCE.dpToPx(nameMaxWidthDp);
        TextPaint paint1 = tvFirstName.getPaint();
        int sender = (int) Layout.getDesiredWidth(senderName, 0, senderName.length(), paint1);
        int sendMaxName = sender > nameMaxWidth ? nameMaxWidth : sender;

        TextPaint paint2 = tvSecondName.getPaint();
        int receive = (int) Layout.getDesiredWidth(receiverName, 0, receiverName.length(), paint2);
        int receiveMaxName = receive > nameMaxWidth ? nameMaxWidth : receive;

        TextPaint paint3 = tvGiftName.getPaint();
        int gift = (int) Layout.getDesiredWidth(giftName, 0, giftName.length(), paint3);

        Logz.tag(TAG).d("calLinesRule:sender== " + sendMaxName + ",receive==" + receiveMaxName + ",gift==" +
                gift + ",maxName==" + SpiderUiUtil.INSTANCE.dpToPx(totalMaxWidthDp));
        // The test is >=, so a sum exactly equal to the limit also gives a vertical layout.
        if ((sendMaxName + receiveMaxName + gift) >= SpiderUiUtil.INSTANCE.dpToPx(totalMaxWidthDp)) {
            MethodTracer.exit(95708);
            return true;
        }
        MethodTracer.exit(95708);
        return false;

    }

    private void initView(Context context) {
        MethodTracer.enter(95702);
        inflate(context, R.layout.live_layout_svga_gifttips, this);
        // Binds the annotated view fields after inflation; they are null until this runs.
        ButterKnife.bind(this);
        MethodTracer.exit(95702);
    }

    public void showRootView() {
        MethodTracer.enter(95710);
        llRootView.setVisibility(View.VISIBLE);
        MethodTracer.exit(95710);
    }

    public void hideRootView() {
        MethodTracer.enter(95709);
        llRootView.setVisibility(View.GONE);
        MethodTracer.exit(95709);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.enter(95703);
        super.onAttachedToWindow();
        MethodTracer.exit(95703);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(95704);
        super.onDetachedFromWindow();
        MethodTracer.exit(95704);
    }

}
