/*
 * Binds the children of the mine_profile_collect_gem_type_item_view layout after they are inflated
 * into a caller-supplied parent, which itself becomes the binding's root. inflateInto adds the
 * layout to the parent and calls bind on that parent. bind finds an HYEffectView, two plain views,
 * a corner-mark image, and count and name texts, and throws if any is absent. getRoot returns the
 * stored view with no tracing.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class MineProfileCollectGemTypeItemViewBinding implements ViewBinding {

    public final View rootView;

    public final HYEffectView hyEffectView;

    /**
     * Typed as a plain View here, unlike the ImageView bound to the same id name in
     * MineProfileCollectGemDetailItemViewBinding.
     */
    public final View iconViewBg;

    public final ImageView ivCornerMark;

    public final TextView tvCount;

    public final TextView tvName;

    public final View viewCenter;

    public MineProfileCollectGemTypeItemViewBinding(View view, HYEffectView hYEffectView, View view2, ImageView imageView, TextView textView, TextView textView2, View view3) {
        this.rootView = view;
        this.hyEffectView = hYEffectView;
        this.iconViewBg = view2;
        this.ivCornerMark = imageView;
        this.tvCount = textView;
        this.tvName = textView2;
        this.viewCenter = view3;
    }

    /**
     * Two lookups are folded into conditions with the id assignment inside the call, so id still
     * names the view being searched when a condition fails. For example, if viewCenter is absent,
     * id is R.id.viewCenter at the throw. The view itself is stored as the root without a cast.
     */
    public static MineProfileCollectGemTypeItemViewBinding bind(View view) {
        View iconBgView;
        View centerView;
        MethodTracer.i(29109);
        int id = R.id.hyEffectView;
        HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
        if (hYEffectView != null && (iconBgView = ViewBindings.findChildViewById(view, (id = R.id.iconViewBg))) != null) {
            id = R.id.ivCornerMark;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.tvCount;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tvName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null && (centerView = ViewBindings.findChildViewById(view, (id = R.id.viewCenter))) != null) {
                        MineProfileCollectGemTypeItemViewBinding mineProfileCollectGemTypeItemViewBinding = new MineProfileCollectGemTypeItemViewBinding(view, hYEffectView, iconBgView, imageView, textView, textView2, centerView);
                        MethodTracer.o(29109);
                        return mineProfileCollectGemTypeItemViewBinding;
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(29109);
        throw nullPointerException;
    }

    public static MineProfileCollectGemTypeItemViewBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(29108);
        if (viewGroup != null) {
            // The two-argument inflate attaches to the given non-null root, so the layout's
            // content lands inside viewGroup rather than being returned as a separate tree.
            layoutInflater.inflate(R.layout.mine_profile_collect_gem_type_item_view, viewGroup);
            // Binding the parent, not a new subtree, makes viewGroup the root and scopes every
            // lookup to its children.
            MineProfileCollectGemTypeItemViewBinding bind = bind(viewGroup);
            MethodTracer.o(29108);
            return bind;
        }
        // A null parent is rejected before inflating, with the message parent.
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(29108);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
