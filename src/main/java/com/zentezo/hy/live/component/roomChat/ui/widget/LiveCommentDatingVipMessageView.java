/*
 * Shows a chat comment's content in a LiveLizhiText inside a padded row with a set background. The
 * constructor inflates the layout and applies padding, background and gravity in code, not in the
 * layout file. renderView then only sets the text of liveLzTextVipName, so the look stays fixed
 * across calls.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveCommentDatingVipMessageView extends LinearLayout {

    @JvmOverloads
    public LiveCommentDatingVipMessageView(@NotNull Context context) {
        // Mask 2 makes the synthetic constructor turn the attribute set into null.
        this(context, null, 2, null);
    }

    // Bit 2 of the mask means attributeSet takes its default (null)
    public /* synthetic */ LiveCommentDatingVipMessageView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @JvmOverloads
    public LiveCommentDatingVipMessageView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.live_view_dating_vip_message, this);
        // The left padding is 33 dp against 4 dp on the other sides, which leaves extra room
        // before the text.
        setPadding(DensityUtils.dp(33), DensityUtils.dp(4), DensityUtils.dp(4), DensityUtils.dp(4));
        setBackgroundResource(R.drawable.live_bg_dating_vip_chat_comment);
        // 16 is Gravity.CENTER_VERTICAL, so the children are centred vertically within the row.
        setGravity(16);
    }

    public final void renderView(@NotNull LiveComment info) {
        MethodTracer.enter(97284);
        ((LiveLizhiText) findViewById(R.id.liveLzTextVipName)).setText(info.content);
        MethodTracer.exit(97284);
    }
}
