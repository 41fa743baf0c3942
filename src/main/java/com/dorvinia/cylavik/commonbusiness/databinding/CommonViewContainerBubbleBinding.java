/*
 * Exposes a public, reassignable SpiderBubbleTipsView rootView via getRoot, which returns its
 * current value, null until assigned, inside a MethodTracer i/o pair.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.ui.emoji.ui.SpiderBubbleTipsView;

public final class CommonViewContainerBubbleBinding implements ViewBinding {
    public SpiderBubbleTipsView rootView;

    @Override
    public SpiderBubbleTipsView getRoot() {
        MethodTracer.i(45870);
        SpiderBubbleTipsView root = this.rootView;
        MethodTracer.o(45870);
        return root;
    }

}
