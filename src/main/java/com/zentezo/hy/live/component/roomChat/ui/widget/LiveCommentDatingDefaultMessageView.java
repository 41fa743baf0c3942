/*
 * Shows a chat comment's content as plain text. The constructor inflates the message layout into
 * this view once, and renderView only replaces the text of tvDatingDefMsg, so the same instance
 * can be reused for each new comment.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveCommentDatingDefaultMessageView extends LinearLayout {

    @JvmOverloads
    public LiveCommentDatingDefaultMessageView(@NotNull Context context) {
        // Mask 2 makes the synthetic constructor pass a null attribute set on to the two-argument
        // one.
        this(context, null, 2, null);
    }

    // Bit 2 of the mask means attributeSet takes its default (null)
    public /* synthetic */ LiveCommentDatingDefaultMessageView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @JvmOverloads
    public LiveCommentDatingDefaultMessageView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the root attaches the children here, so renderView can find
        // tvDatingDefMsg.
        LayoutInflater.from(context).inflate(R.layout.live_view_dating_default_message, this);
    }

    public final void renderView(@NotNull LiveComment info) {
        // Enter and exit use the same id, 100077, so a change to one must be matched in the other.
        MethodTracer.enter(100077);
        ((TextView) findViewById(R.id.tvDatingDefMsg)).setText(info.content);
        MethodTracer.exit(100077);
    }
}
