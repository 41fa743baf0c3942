package com.zentezo.heiye.user.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.heiye.user.R;

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u000e\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015J\u0006\u0010\u0016\u001a\u00020\u0013J\u000e\u0010\u0017\u001a\u00020\u00132\u0006\u0010\u0018\u001a\u00020\u0007J\u000e\u0010\u0011\u001a\u00020\u00132\u0006\u0010\u0019\u001a\u00020\u0015J\u0006\u0010\u001a\u001a\u00020\u0013R\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\f\"\u0004\b\u0011\u0010\u000e\u00a8\u0006\u001b", d2 = {"Lcom/zentezo/heiye/user/ui/view/FansTabView;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "countTxt", "Landroid/widget/TextView;", "getCountTxt", "()Landroid/widget/TextView;", "setCountTxt", "(Landroid/widget/TextView;)V", "tabTitle", "getTabTitle", "setTabTitle", "setFansCount", "", "count", "", "setSelectStyle", "setTabColor", "color", "title", "setUnSelectStyle", "user_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class FansTabView extends LinearLayout {
    @Nullable
    public TextView countTxt;
    @Nullable
    public TextView tabTitle;

    @JvmOverloads
    public FansTabView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public FansTabView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public void release() {
    }

    @Nullable
    public final TextView getCountTxt() {
        return this.countTxt;
    }

    @Nullable
    public final TextView getTabTitle() {
        return this.tabTitle;
    }

    public final void setCountTxt(@Nullable TextView textView) {
        this.countTxt = textView;
    }

    public final void setFansCount(@NotNull String count) {
        MethodTracer.enter(73300);
        TextView textView = this.countTxt;
        if (textView != null) {
            textView.setText(Intrinsics.stringPlus(count, (Object) ""));
        }
        MethodTracer.exit(73300);
    }

    public final void setTabColor(int color) {
        MethodTracer.enter(73302);
        TextView textView = this.tabTitle;
        if (textView != null) {
            textView.setTextColor(color);
        }
        MethodTracer.exit(73302);
    }

    public final void setSelectStyle() {
        MethodTracer.enter(73303);
        TextView textView = this.tabTitle;
        if (textView != null) {
            textView.setTypeface(Typeface.defaultFromStyle(1));
        }
        MethodTracer.exit(73303);
    }

    public final void setUnSelectStyle() {
        MethodTracer.enter(73305);
        TextView textView = this.tabTitle;
        if (textView != null) {
            textView.setTypeface(Typeface.defaultFromStyle(0));
        }
        MethodTracer.exit(73305);
    }

    public final void setTabTitle(@Nullable TextView textView) {
        this.tabTitle = textView;
    }

    @JvmOverloads
    public FansTabView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View.inflate(context, R.layout.user_tab_item_fans, this);
        this.tabTitle = (TextView) findViewById(R.id.txt_title);
        this.countTxt = (TextView) findViewById(R.id.fans_count);
    }

    public final void setTabTitle(@NotNull String title) {
        MethodTracer.enter(73298);
        TextView textView = this.tabTitle;
        if (textView != null) {
            textView.setText(Intrinsics.stringPlus(title, (Object) ""));
        }
        MethodTracer.exit(73298);
    }

    public /* synthetic */ FansTabView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
