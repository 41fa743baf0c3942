/*
 * Binds the empty-state image and text that the mine_profile_collect_gift_wall_empty_item_view
 * layout places into a caller-supplied parent, which becomes the root. inflateInto inflates into
 * that parent and binds it. bind needs both children and throws otherwise.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileCollectGiftWallEmptyItemViewBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatImageView ivEmpty;

    public final AppCompatTextView tvEmpty;

    public MineProfileCollectGiftWallEmptyItemViewBinding(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.ivEmpty = appCompatImageView;
        this.tvEmpty = appCompatTextView;
    }

    /**
     * ivEmpty is searched before tvEmpty, and id is set before each lookup. If the image is found
     * but the text is not, the message ends with the resource name of R.id.tvEmpty. view is stored
     * as the root without a cast.
     */
    public static MineProfileCollectGiftWallEmptyItemViewBinding bind(View view) {
        MethodTracer.i(29115);
        int id = R.id.ivEmpty;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.tvEmpty;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                MineProfileCollectGiftWallEmptyItemViewBinding mineProfileCollectGiftWallEmptyItemViewBinding = new MineProfileCollectGiftWallEmptyItemViewBinding(view, appCompatImageView, appCompatTextView);
                MethodTracer.o(29115);
                return mineProfileCollectGiftWallEmptyItemViewBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(29115);
        throw nullPointerException;
    }

    public static MineProfileCollectGiftWallEmptyItemViewBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(29114);
        if (viewGroup != null) {
            // With a non-null root this inflate call attaches the content to viewGroup, and the
            // parent, not a new subtree, is then bound.
            layoutInflater.inflate(R.layout.mine_profile_collect_gift_wall_empty_item_view, viewGroup);
            MineProfileCollectGiftWallEmptyItemViewBinding bind = bind(viewGroup);
            MethodTracer.o(29114);
            return bind;
        }
        // Reached only for a null parent, before any inflation.
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(29114);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        // Returns the parent passed to inflateInto, or whatever view was given to bind, without
        // MethodTracer calls.
        return this.rootView;
    }
}
