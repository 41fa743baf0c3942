/*
 * Binds the square_trend_publish_view_mention layout straight into a caller-supplied parent, which
 * then acts as the binding's root. inflate attaches the layout's views to parent and calls bind on
 * parent. bind finds five children by ID, in field order: an avatar, a list, a horizontal refresh
 * layout, a name text and a plain block view. It returns a binding only when all five are present,
 * and otherwise throws naming the first missing ID.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SquareTrendPublishViewMentionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshHorizontal refreshLayout;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final View viewEmptyBlock;

    /**
     * Keeps the six references as given, with checks done only in bind.
     */
    public SquareTrendPublishViewMentionBinding(@NonNull View rootView, @NonNull CircleImageView ivAvatar, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshHorizontal refreshLayout, @NonNull AppCompatTextView tvName, @NonNull View viewEmptyBlock) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvName = tvName;
        this.viewEmptyBlock = viewEmptyBlock;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root untraced. After inflate, this is the parent ViewGroup passed to
        // inflate.
        return rootView;
    }

    @NonNull
    public static SquareTrendPublishViewMentionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(38341);
        // The non-null annotation does not stop a null at runtime. This check fails with the
        // message "parent" after closing the trace.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(38341);
            throw e;
        }
        // The two-argument inflate attaches the new views to the non-null parent at once, so
        // nothing needs attaching afterwards.
        inflater.inflate(R.layout.square_trend_publish_view_mention, parent);
        // The binding is rooted at parent, so any views parent already contained are searched too.
        // A pre-existing view with one of these IDs may be found instead of the new one.
        SquareTrendPublishViewMentionBinding result = bind(parent);
        MethodTracer.o(38341);
        return result;
    }

    @NonNull
    public static SquareTrendPublishViewMentionBinding bind(@NonNull View rootView) {
        MethodTracer.i(38342);
        // Any missing child view breaks out to the error below.
        int id;
        // The first failed lookup wins. For example, if ivAvatar and recyclerView exist but
        // refreshLayout does not, id stays at R.id.refreshLayout and tvName and viewEmptyBlock are
        // never searched.
        missingId: {
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshHorizontal refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.viewEmptyBlock;
            // Typed as plain View, so any view class with this ID satisfies the lookup.
            View viewEmptyBlock = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyBlock == null) {
                break missingId;
            }
            // rootView is passed on uncast, so the root's own class never makes bind fail.
            SquareTrendPublishViewMentionBinding squareTrendPublishViewMentionBinding = new SquareTrendPublishViewMentionBinding(rootView, ivAvatar, recyclerView, refreshLayout, tvName, viewEmptyBlock);
            MethodTracer.o(38342);
            return squareTrendPublishViewMentionBinding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(38342);
        throw e;
    }
}
