/*
 * Renders one chat comment as a single text line led by a small card icon. The constructor
 * inflates the layout once, and renderView rebuilds the spannable on each call and sets it on
 * tvCPComment, so one view can show a new comment without inflating again.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.hy.basic.utils.image.BasicCenterImageSpan;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveCommentCPRoomMessageView extends ConstraintLayout {

    @JvmOverloads
    public LiveCommentCPRoomMessageView(@NotNull Context context) {
        // Mask 2 goes through the synthetic constructor, which swaps the attribute set for null.
        this(context, null, 2, null);
    }

    // Bit 2 of the mask means attributeSet takes its default (null)
    public /* synthetic */ LiveCommentCPRoomMessageView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @JvmOverloads
    public LiveCommentCPRoomMessageView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.live_view_cp_room_message, this);
    }

    public final void renderView(@NotNull LiveComment info) {
        MethodTracer.enter(101614);
        // The first of the two spaces is replaced by the icon; the second leaves a gap before the
        // comment text.
        SpannableString text = new SpannableString(Intrinsics.stringPlus("  ", info.content));
        Drawable drawable = getResources().getDrawable(R.drawable.live_icon_cp_room_min_card);
        // An image span needs explicit bounds; this is 24 by 16 dp, converted to pixels for the
        // screen density.
        drawable.setBounds(0, 0, DensityUtils.dp(24), DensityUtils.dp(16));
        // Only index 0 to 1, the first space, becomes the icon; flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not drawn as part of it.
        text.setSpan(new BasicCenterImageSpan(drawable), 0, 1, 33);
        ((TextView) findViewById(R.id.tvCPComment)).setText(text);
        MethodTracer.exit(101614);
    }
}
