/*
 * Sets up item spacing for a grid-style RecyclerView from a span count and three margin values, by
 * attaching an ItemDecoration that computes each item's offsets. Values come from the setters or
 * the nested Builder, and addItemDecoration needs rcv set first. The decoration reads margins and
 * span count through the getters on every offset pass, so setter changes made after attaching
 * apply on the next layout.
 */
package com.zalnera.base.maven.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 直接设置GridLayout配置
 */
public final class LtRcvGridLayoutSpanOption {


    public RecyclerView rcv;
    public int spanCount;
    public float horizontalMargin;
    public float verticalMargin;
    public float lastRowBottomMargin;


    public LtRcvGridLayoutSpanOption(RecyclerView rcv, int spanCount) {
        this.rcv = rcv;
        this.spanCount = spanCount;

        // -1 marks each margin as unset, because the decoration acts only on values above zero.
        horizontalMargin = -1F;
        verticalMargin = -1F;
        lastRowBottomMargin = -1F;
    }

    public final void setRcv(RecyclerView recyclerView) {
        MethodTracer.enter(25176);
        this.rcv = recyclerView;
        MethodTracer.exit(25176);
    }

    public final float getHorizontalMargin() {
        return this.horizontalMargin;
    }

    public final void setVerticalMargin(float verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    public final int getSpanCount() {
        return spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final RecyclerView getRcv() {
        return this.rcv;
    }

    public final float getVerticalMargin() {
        return this.verticalMargin;
    }

    public final void setLastRowBottomMargin(float lastRowBottomMargin) {
        this.lastRowBottomMargin = lastRowBottomMargin;
    }

    public final float getLastRowBottomMargin() {
        return this.lastRowBottomMargin;
    }

    public final void setHorizontalMargin(float horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    /**
     * Each call adds another decoration to rcv, and RecyclerView adds up the offsets of all
     * decorations, so repeated calls stack the spacing.
     */
    public final void addItemDecoration() {
        MethodTracer.enter(25177);
        this.rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                MethodTracer.enter(78027);
                super.getItemOffsets(outRect, view, parent, state);
                // When any margin is positive, a spanCount of zero makes the modulo and divisions
                // below throw ArithmeticException.
                int childPosition = parent.getChildAdapterPosition(view);
                if (LtRcvGridLayoutSpanOption.this.getHorizontalMargin() > 0.0F) {
                    // Half the gap goes on each side of an inner boundary, so two neighbouring
                    // cells together give the full margin, while the outer grid edges get none.
                    int halfMargin = DensityUtils.dpToPx(LtRcvGridLayoutSpanOption.this.getHorizontalMargin() / (float) 2);

                    // Column index. With spanCount 3 and horizontalMargin 10, item 4 is column 1,
                    // a middle column, so both sides get dpToPx(5); item 5 is column 2, so only
                    // its left side is set. With spanCount 1 every item takes the first branch and
                    // gets only a right offset.
                    int position = childPosition % LtRcvGridLayoutSpanOption.this.getSpanCount();
                    if (position == 0) {
                        outRect.left = 0;
                        outRect.right = halfMargin;
                    } else if (position == LtRcvGridLayoutSpanOption.this.getSpanCount() - 1) {
                        outRect.left = halfMargin;
                        outRect.right = 0;
                    } else {
                        outRect.left = halfMargin;
                        outRect.right = halfMargin;
                    }
                }

                if (LtRcvGridLayoutSpanOption.this.getVerticalMargin() > 0.0F) {

                    // Compares this item's row with the last row. With spanCount 3 and 7 items the
                    // last row is 6/3 = 2, so items 0 to 5 get a bottom offset.
                    if (childPosition / LtRcvGridLayoutSpanOption.this.getSpanCount() < (state.getItemCount() - 1) / LtRcvGridLayoutSpanOption.this.getSpanCount()) {
                        outRect.bottom = DensityUtils.dpToPx(LtRcvGridLayoutSpanOption.this.getVerticalMargin());
                    }

                    // True when childPosition is not a multiple of spanCount, so this clears the
                    // bottom offset for every column except the first; in the example only items 0
                    // and 3 keep it.
                    if (childPosition / LtRcvGridLayoutSpanOption.this.getSpanCount() * LtRcvGridLayoutSpanOption.this.getSpanCount() < childPosition) {
                        outRect.bottom = 0;
                    }
                } else if (LtRcvGridLayoutSpanOption.this.getLastRowBottomMargin() > 0.0F) {

                    // Reached only when verticalMargin is not positive. It applies to the single
                    // final item, not the whole last row: with 7 items only position 6 gets it.
                    if (childPosition == state.getItemCount() - 1) {
                        outRect.bottom = DensityUtils.dpToPx(LtRcvGridLayoutSpanOption.this.getLastRowBottomMargin());
                    }
                }
                MethodTracer.exit(78027);
            }
        });
        MethodTracer.exit(25177);
    }


    /**
     * Chains setters on a new option, each returning this; addItemDecoration ends the chain and
     * returns nothing.
     */
    public final static class Builder {
        public final LtRcvGridLayoutSpanOption option;

        public Builder(RecyclerView rcv, int spanCount) {
            this.option = new LtRcvGridLayoutSpanOption(rcv, spanCount);
        }


        public final Builder horizontalMargin(float margin) {
            MethodTracer.enter(60319);
            this.option.setHorizontalMargin(margin);
            MethodTracer.exit(60319);
            return this;
        }

        public final Builder verticalMargin(float margin) {
            MethodTracer.enter(60320);
            this.option.setVerticalMargin(margin);
            MethodTracer.exit(60320);
            return this;
        }

        public final Builder lastRowBottomMargin(float margin) {
            MethodTracer.enter(60321);
            this.option.setLastRowBottomMargin(margin);
            MethodTracer.exit(60321);
            return this;
        }

        public final void addItemDecoration() {
            MethodTracer.enter(60322);
            this.option.addItemDecoration();
            MethodTracer.exit(60322);
        }
    }


}
