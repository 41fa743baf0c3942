/*
 * Builds a row of small circular avatars for a live card, showing at most three images from the
 * card's online-user avatar list. When the list holds more than three, a "+N" badge follows. When
 * the list is null or empty, a dimmed add icon takes their place. Each call to renderData clears
 * the row and rebuilds it from scratch. Every child is 28dp square with a 3dp end margin, so
 * images, badge and icon line up the same way.
 */
package com.zalnera.sound.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.hy.basic.temp.live.bean.LiveCard;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zalnera.sound.R;
import com.dorvinia.cylavik.library.LZImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

/**
 * Orientation is not set here, so it comes from XML attributes or from LinearLayout's horizontal
 * default.
 */
public final class SoundExpandCardAvatarView extends LinearLayout {

    /**
     * The companion object has no members of its own.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * renderData uses this value both as the cap on images and in the badge count.
     */
    public static final int MAX_SHOWN_AVATARS = 3;

    public SoundExpandCardAvatarView(Context context) {
        // Mask 2 tells the bridge constructor to drop the attribute set, so this ends in the
        // two-argument constructor with a null AttributeSet.
        this(context, null, 2, null);
    }

    // Default-argument bridge: bit 2 of mask means attributeSet was left out
    public SoundExpandCardAvatarView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * liveCard must be non-null, because its field is read directly. Its avatar list may be null,
     * which leads to the add-icon branch.
     */
    public final void renderData(LiveCard liveCard) {
        MethodTracer.onMethodEnter(48306);
        // Clearing first keeps repeated calls from appending another row after the previous one.
        removeAllViews();
        List<String> avatarUrls = liveCard.onlineUserAvatars;
        if (!(avatarUrls == null || avatarUrls.isEmpty())) {
            int size = avatarUrls.size();
            // For example, 5 avatars give shownCount 3, and 2 avatars give shownCount 2.
            int shownCount = RangesKt.coerceAtMost(MAX_SHOWN_AVATARS, size);
            if (shownCount > 0) {
                int index = 0;
                // The list is non-empty here, so shownCount is at least 1 and the do-while body
                // runs at least once.
                do {
                    int current = index;
                    index++;
                    String avatarUrl = avatarUrls.get(current);
                    CircleImageView circleImageView = new CircleImageView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(28.0f), DensityUtils.dpToPx(28.0f));
                    layoutParams.setMarginEnd(DensityUtils.dpToPx(3.0f));
                    // The Unit assignments have no effect on the view.
                    Unit paramsDone = Unit.INSTANCE;
                    circleImageView.setLayoutParams(layoutParams);
                    // Each URL is passed to the shared image loader as it stands, so the image
                    // fills the circle once the loader delivers it.
                    LZImageLoader.getInstance().displayImage(avatarUrl, circleImageView);
                    Unit avatarDone = Unit.INSTANCE;
                    addView(circleImageView);
                } while (index < shownCount);
            }
            // The badge shows the avatars left over. For example, 5 avatars show three images and
            // then "+2".
            if (size > MAX_SHOWN_AVATARS) {
                FrameLayout frameLayout = new FrameLayout(getContext());
                LinearLayout.LayoutParams badgeLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(28.0f), DensityUtils.dpToPx(28.0f));
                badgeLayoutParams.setMarginEnd(DensityUtils.dpToPx(3.0f));
                Unit moreParamsDone = Unit.INSTANCE;
                frameLayout.setLayoutParams(badgeLayoutParams);
                // The badge gets the circular background drawable so it matches the avatar shape.
                frameLayout.setBackgroundResource(R.drawable.sound_bg_circle_10ff6a4d);
                TextView textView = new TextView(frameLayout.getContext());
                textView.setText("+" + (size - MAX_SHOWN_AVATARS));
                textView.setTextSize(12.0f);
                // Gravity.CENTER centres the count inside the circle.
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ColorUtils.getColor(R.color.color_ff6a4d));
                Unit moreTextDone = Unit.INSTANCE;
                frameLayout.addView(textView);
                Unit moreLayoutDone = Unit.INSTANCE;
                addView(frameLayout);
                MethodTracer.onMethodExit(48306);
                return;
            }
            MethodTracer.onMethodExit(48306);
            return;
        }
        // This branch runs only when the avatar list is null or empty.
        IconFontTextView iconFontTextView = new IconFontTextView(getContext());
        // Alpha 0.5 together with setEnabled(false) makes the add icon look inactive.
        iconFontTextView.setAlpha(0.5f);
        LinearLayout.LayoutParams addIconLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(28.0f), DensityUtils.dpToPx(28.0f));
        addIconLayoutParams.setMarginEnd(DensityUtils.dpToPx(3.0f));
        Unit addParamsDone = Unit.INSTANCE;
        iconFontTextView.setLayoutParams(addIconLayoutParams);
        iconFontTextView.setStrokeColor(ColorUtils.getColor(R.color.color_ff6a4d));
        iconFontTextView.setStrokeWidth(DensityUtils.dpToPx(1.0f));
        // The glyph comes from a string resource rendered by the icon-font view.
        iconFontTextView.setText(iconFontTextView.getContext().getString(R.string.ic_sound_add));
        iconFontTextView.setTextSize(16.0f);
        iconFontTextView.setGravity(Gravity.CENTER);
        iconFontTextView.setTextColor(ColorUtils.getColor(R.color.color_ff6a4d));
        iconFontTextView.setEnabled(false);
        Unit addIconDone = Unit.INSTANCE;
        addView(iconFontTextView);
        MethodTracer.onMethodExit(48306);
    }

    public SoundExpandCardAvatarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void clearViewCache() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
