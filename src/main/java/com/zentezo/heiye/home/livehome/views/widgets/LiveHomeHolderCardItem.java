/*
 * Inflates a fixed card-item layout into this FrameLayout when constructed, with no data binding
 * of its own.
 */
package com.zentezo.heiye.home.livehome.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zentezo.heiye.home.R;

public class LiveHomeHolderCardItem extends FrameLayout {
    public LiveHomeHolderCardItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveHomeHolderCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before inflation, so at this point none of the layout's children exist yet.
        initCardView();
        View.inflate(context, R.layout.home_live_view_holder_card_item, this);
    }

    public final void initCardView() {
    }
}
