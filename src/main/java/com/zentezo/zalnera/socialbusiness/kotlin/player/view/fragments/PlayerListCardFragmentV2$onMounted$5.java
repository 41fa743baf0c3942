/*
 * Item decoration that turns fixed dp sizes into pixels using the view's display density, rounding
 * to the nearest pixel. It gives every item a 14dp top offset and a 16dp left and right offset,
 * and leaves the bottom as the base class sets it.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps a 14dp gap above each item and 16dp on its left and right.
 */
public final class PlayerListCardFragmentV2$onMounted$5 extends RecyclerView.ItemDecoration {
    public PlayerListCardFragmentV2$onMounted$5() {
    }

    @Override
    public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        // For example, at density 2.625 the top is 14 × 2.625 = 36.75, which rounds to 37 px, and
        // each side is 16 × 2.625 = 42 px.
        MethodTracer.enter(116036);
        super.getItemOffsets(rect, view, recyclerView, state);
        float space = (float) 14;
        int mTop = MathKt.roundToInt(view.getResources().getDisplayMetrics().density * space);
        rect.top = mTop;
        int mLeft = MathKt.roundToInt(view.getResources().getDisplayMetrics().density * (float) 16);
        rect.left = mLeft;
        int mRight = MathKt.roundToInt(view.getResources().getDisplayMetrics().density * (float) 16);
        rect.right = mRight;
        MethodTracer.exit(116036);
    }
}
