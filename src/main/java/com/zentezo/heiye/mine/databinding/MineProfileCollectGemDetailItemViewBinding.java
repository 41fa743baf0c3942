/*
 * Gives typed access to the views of the mine_profile_collect_gem_detail_item_view layout: an
 * HYEffectView, a background image, a corner-mark image and text, and description and name texts
 * under a ConstraintLayout root. The only factory is the three-argument inflate, which builds the
 * tree and hands it to bind. bind finds all six children by id and throws if any is absent, so a
 * binding made this way has no null fields. getRoot returns the root through getRootLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class MineProfileCollectGemDetailItemViewBinding implements ViewBinding {

    /**
     * bind casts the view it receives to ConstraintLayout, so a layout with a different root type
     * fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final HYEffectView hyEffectView;

    public final ImageView iconViewBg;

    public final ImageView ivCornerMark;

    public final TextView tvCornerMark;

    public final TextView tvDesc;

    public final TextView tvName;

    public MineProfileCollectGemDetailItemViewBinding(ConstraintLayout constraintLayout, HYEffectView hYEffectView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.hyEffectView = hYEffectView;
        this.iconViewBg = imageView;
        this.ivCornerMark = imageView2;
        this.tvCornerMark = textView;
        this.tvDesc = textView2;
        this.tvName = textView3;
    }

    /**
     * Lookups run in the order hyEffectView, iconViewBg, ivCornerMark, tvCornerMark, tvDesc,
     * tvName, and id is updated before each one. If, say, only tvDesc is missing, the first four
     * succeed, id holds R.id.tvDesc, and that id's resource name is appended to the exception
     * message.
     */
    public static MineProfileCollectGemDetailItemViewBinding bind(View view) {
        MethodTracer.i(29090);
        int id = R.id.hyEffectView;
        HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
        if (hYEffectView != null) {
            id = R.id.iconViewBg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ivCornerMark;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.tvCornerMark;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvDesc;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tvName;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                MineProfileCollectGemDetailItemViewBinding mineProfileCollectGemDetailItemViewBinding = new MineProfileCollectGemDetailItemViewBinding((ConstraintLayout) view, hYEffectView, imageView, imageView2, textView, textView2, textView3);
                                MethodTracer.o(29090);
                                return mineProfileCollectGemDetailItemViewBinding;
                            }
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(29090);
        throw nullPointerException;
    }

    /**
     * Uses viewGroup for layout params without attaching. When z is true the view is attached with
     * addView before binding, which requires viewGroup to be non-null.
     */
    public static MineProfileCollectGemDetailItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(29089);
        View inflate = layoutInflater.inflate(R.layout.mine_profile_collect_gem_detail_item_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        MineProfileCollectGemDetailItemViewBinding bind = bind(inflate);
        MethodTracer.o(29089);
        return bind;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        // Keeps the same numbered i/o pairing as the other methods around a plain field read.
        MethodTracer.i(29091);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29091);
        return rootLayout;
    }
}
