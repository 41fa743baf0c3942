/*
 * Binds the comment-image layout to typed fields. inflate loads the layout directly into a
 * required parent, then bind finds the delete and photo views under that parent and wraps them,
 * with the root, in one binding object. The result is either a binding with both views set, or a
 * NullPointerException from bind that names the first view it could not find.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SquareTrendDetailViewCommentImageBinding implements ViewBinding {
    /**
     * The view both children were found under. After inflate this is the parent that was passed
     * in, not a newly created view.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final RoundedImageView ivPhoto;

    public SquareTrendDetailViewCommentImageBinding(@NonNull View rootView,
                                                    @NonNull AppCompatImageView ivDelete,
                                                    @NonNull RoundedImageView ivPhoto) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendDetailViewCommentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Every way out of this method calls onMethodExit with the same number given to
        // onMethodEnter here, and that includes the throw.
        MethodTracer.onMethodEnter(38175);
        // The parent is required because the layout is added straight into it and the parent then
        // becomes the binding root. A null parent fails at once with a NullPointerException whose
        // message is "parent".
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(38175);
            throw  nullPointerException;
        }
        // LayoutInflater attaches the inflated views to a non-null root when no attach flag is
        // given, so bind can then find them under parent.
        inflater.inflate(R.layout.square_trend_detail_view_comment_image, parent);
        SquareTrendDetailViewCommentImageBinding bind = bind(parent);
        MethodTracer.onMethodExit(38175);
        return bind;
    }

    @NonNull
    public static SquareTrendDetailViewCommentImageBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38176);
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.ivDelete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            SquareTrendDetailViewCommentImageBinding binding = new SquareTrendDetailViewCommentImageBinding(rootView, ivDelete, ivPhoto);
            MethodTracer.onMethodExit(38176);
            return binding;
        }
        // For example, if ivDelete was found but ivPhoto was not, id is still R.id.ivPhoto here
        // and the message ends with its resource name, in the form package:id/ivPhoto.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(38176);
        throw  nullPointerException;
    }
}
