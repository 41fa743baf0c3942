/*
 * Binds the relation item layout, which is inflated straight into a caller-supplied parent rather
 * than returned as a root of its own. inflate attaches the layout to parent and then calls bind on
 * parent, so the parent itself becomes the binding's root. bind looks up five required children in
 * a fixed order and throws a NullPointerException naming the first missing ID.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 亲密关系个人主页关系item绑定
 *
 */
public final class MineProfileMainViewCloseRelationItemBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind. With inflate that is the parent, not a view from
     * this layout, and no cast is done, so any View type is accepted.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final HYEffectView effectView;

    @NonNull
    public final ImageView bgStarView;

    @NonNull
    public final CircleImageView portraitRightView;

    @NonNull
    public final View maskView;

    @NonNull
    public final TextView closeNameView;

    public MineProfileMainViewCloseRelationItemBinding(@NonNull View rootView,
        @NonNull HYEffectView effectView, @NonNull ImageView bgStarView,
        @NonNull CircleImageView portraitRightView, @NonNull View maskView,
        @NonNull TextView closeNameView) {
        this.rootView = rootView;
        this.effectView = effectView;
        this.bgStarView = bgStarView;
        this.portraitRightView = portraitRightView;
        this.maskView = maskView;
        this.closeNameView = closeNameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineProfileMainViewCloseRelationItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(29184);
        // The parent is required because the layout is attached to it and the child views are then
        // searched from it. A null parent is rejected up front with a NullPointerException whose
        // message is just "parent".
        if (parent == null) {
          NullPointerException nullPointerException = new NullPointerException("parent");
          MethodTracer.o(29184);
          throw nullPointerException;
        }
        // The two-argument inflate attaches the result to parent, so its return value is not
        // needed here.
        inflater.inflate(R.layout.mine_profile_main_view_close_relation_item, parent);
        MineProfileMainViewCloseRelationItemBinding binding = bind(parent);
        MethodTracer.o(29184);
        return binding;
    }

    @NonNull
    public static MineProfileMainViewCloseRelationItemBinding bind(@NonNull View rootView) {
        MethodTracer.i(29185);
        int id;
        // Lookups run in this order: effect view, star background, right portrait, mask, then
        // name. The first null breaks out with id still set to that view's ID.
        missingId: {
            id = R.id.hyEffectViewBond;
            HYEffectView effectView = ViewBindings.findChildViewById(rootView, id);
            if (effectView == null) {
                break missingId;
            }

            id = R.id.ivBgStar;
            ImageView bgStarView = ViewBindings.findChildViewById(rootView, id);
            if (bgStarView == null) {
                break missingId;
            }

            id = R.id.ivPortraitRight;
            CircleImageView portraitRightView = ViewBindings.findChildViewById(rootView, id);
            if (portraitRightView == null) {
                break missingId;
            }

            id = R.id.maskView;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.tvCloseName;
            TextView closeNameView = ViewBindings.findChildViewById(rootView, id);
            if (closeNameView == null) {
                break missingId;
            }

            MineProfileMainViewCloseRelationItemBinding binding = new MineProfileMainViewCloseRelationItemBinding(rootView,
                    effectView, bgStarView, portraitRightView, maskView, closeNameView);
            MethodTracer.o(29185);
            return binding;
        }
        // getResourceName turns the numeric ID into its resource name for the message. The exit
        // trace call is made before the throw so the enter and exit calls stay paired.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(29185);
        throw nullPointerException;
    }
}
