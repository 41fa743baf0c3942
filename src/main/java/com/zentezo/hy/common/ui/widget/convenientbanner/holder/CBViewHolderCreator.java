/*
 * Pairs an item layout id with a factory that wraps a view in a Holder.
 */
package com.zentezo.hy.common.ui.widget.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator{
    Holder createHolder(View itemView);
    int getLayoutId();
}
