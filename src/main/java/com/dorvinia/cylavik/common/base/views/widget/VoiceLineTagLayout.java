package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.cylavik.common.R;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

@Metadata(d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001a\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\n\u00a8\u0006\f"}, d2 = {"Lcom/dorvinia/cylavik/common/base/views/widget/VoiceLineTagLayout;", "Landroid/widget/RelativeLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "setVoiceLine", "", "voiceLine", "", "color", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class VoiceLineTagLayout extends RelativeLayout {
    
    public VoiceLineTagLayout(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_layout_gender_and_age, this);
        ((FontTextView) findViewById(R.id.icon_gender_icon_view)).setVisibility(GONE);
        setVisibility(GONE);
    }
    
    public final void setVoiceLine(@Nullable String voiceLine, @Nullable String color) {
        MethodTracer.enter(82305);
        if (voiceLine != null && !StringsKt.isBlank(voiceLine) && color != null && !StringsKt.isBlank(color)) {
            setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.tv_user_age)).setText(voiceLine);
            try {
                // Background in the given color with a translucent stroke of the same color
                ShapeBuilder.create(0).solidColor(color).stroke(2, StringsKt.replace(color, "#", "#b3", false)).cornerRadius(10.0f).into(this);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        MethodTracer.exit(82305);
    }
}
